/*
 * Models one WSDL operation and works out its signature lazily. Package-access setters fill in
 * binding, style, input, output, headers and flags while the model is built. getParameters and
 * getDefaultValue later go from the input or output to its owning PortType. They turn each part's
 * type into either a BuiltinType or a declaration found through the root WsdlDocument, and cache
 * the result on the first call. getWrappedName and getSoapName derive SOAP element names from the
 * style.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ws.model.schema.BuiltinType;
import fr.pcsoft.wdjava.ws.model.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.model.schema.NoType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The Class Operation.
 */
@SuppressWarnings("javadoc")
public class Operation implements WsdlElement
{
  /**
   * Decoded once at class load; inputSuffix and outputSuffix feed getWrappedName, and nameSuffix
   * feeds getSoapName.
   */
  private static final String inputSuffix = decode( toChars(""));
  private static final String outputSuffix= decode( toChars(""));
  private static final String nameSuffix  = decode( toChars(""));

  private Service binding                 = null;
  private String name                     = "";
  private OperationStyle style            = OperationStyle.NONE;
  private QualifiedComponent input        = null;
  private NamedElement output             = null;
  private LinkedList<SimpleNamedComponent> headers   = null;
  private String soapAction               = null;
  private boolean optional                = false;
  /**
   * Cache for getParameters; null means not yet computed.
   */
  private ArgumentList parameters            = null;
  /**
   * Cache for getDefaultValue; null means either not yet computed or the last lookup found
   * nothing.
   */
  private Object defaultValue             = null;
  
  private static final String assertMessage     = decode( toChars(""));
  
  /**
   * Shared by every operation without input parts, so all of them return this same instance.
   */
  private static final ArgumentList EMPTY_PARAMETERS = new ArgumentList(0);
  
  public Operation( String name )
  {
    super();
    // A null name becomes an empty string, so getName does not return null until reset.
    this.name = name != null ? name : "";
  }

  /*
   * (non-Javadoc)
   * 
   * @see fr.pcsoft.wdjava.ws.model.WsdlElement#reset()
   */
  @Override
  public void reset()
  {
    binding = null;
    // After reset getName returns null, while parameters and defaultValue keep their cached
    // values.
    name = null;
    if( input != null )
    {
      input.reset();
      input = null;
    }
    if( output != null )
    {
      output.reset();
      output = null;
    }
    if( headers != null )
    {
      for( SimpleNamedComponent header : headers )
        header.reset();
      headers.clear();
      headers = null;
    }
  }

  /**
   * Gets the name.
   * 
   * @return the name
   */
  public final String getName()
  {
    return name;
  }

  /**
   * Sets the binding.
   * 
   * @param binding
   *          the new binding
   */
  final void setBinding( Service binding )
  {
    this.binding = binding;
  }

  /**
   * Gets the binding.
   * 
   * @return the binding
   */
  public final Service getBinding()
  {
    return binding;
  }

  /*
   * (non-Javadoc)
   * 
   * @see fr.pcsoft.wdjava.ws.model.WsdlElement#getRoot()
   */
  @Override
  public WsdlDocument getRoot()
  {
    // Null until setBinding has been called; getDefaultValue and getParameters reach the root
    // through this for non-builtin types.
    return binding != null ? binding.getRoot() : null;
  }

  /**
   * Sets the style.
   * 
   * @param style
   *          the new style
   */
  final void setStyle( OperationStyle style )
  {
    this.style = style;
  }

  /**
   * Gets the style.
   * 
   * @return the style
   */
  public final OperationStyle getStyle()
  {
    return style;
  }

  /**
   * Sets the input.
   * 
   * @param input
   *          the new input
   */
  final void setInput( QualifiedComponent input )
  {
    this.input = input;
  }

  /**
   * Gets the input.
   * 
   * @return the input
   */
  public final QualifiedComponent getInput()
  {
    return input;
  }

  /**
   * Sets the soap action.
   * 
   * @param soapAction
   *          the new soap action
   */
  final void setSoapAction( String soapAction )
  {
    this.soapAction = soapAction;
  }

  final String getWrappedName()
  {
    // With the name "Add": SOAP_WRAPPED gives "Add" plus inputSuffix, SOAP_RESPONSE gives "Add"
    // plus outputSuffix, and any other style gives "Add" unchanged.
    switch( style )
    {
    case SOAP_WRAPPED:
    {
      return name + inputSuffix;
    }
    case SOAP_RESPONSE:
    {
      return name + outputSuffix;
    }
    default:
    {
      break;
    }
    }
    return name;
  }

  final void setOutput( NamedElement output )
  {
    this.output = output;
  }

  public final NamedElement getOutput()
  {
    return output;
  }

  final String getSoapName()
  {
    // Unlike getWrappedName, the wrapped and response styles both use the same suffix here.
    switch( style )
    {
    case SOAP_WRAPPED:
    case SOAP_RESPONSE:
    {
      return name + nameSuffix;
    }
    default:
    {
      break;
    }
    }
    return name;
  }

  final void setHeaders( Collection<SimpleNamedComponent> collection )
  {
    // Copies the collection into a new list, so later changes to the caller's collection do not
    // show here.
    headers = new LinkedList<SimpleNamedComponent>( collection );
  }

  final void setOptional( boolean optional )
  {
    this.optional = optional;
  }

  public final boolean isOptional()
  {
    return optional;
  }

  public final Object getDefaultValue()
  {
    // Checked first, so a resolved value is computed only once per operation.
    if( defaultValue != null )
      return defaultValue;
    final NamedElement aOutput = getOutput();
    if( aOutput != null )
    {
      final PortType messageType = aOutput.getOwner();
      if( messageType != null )
      {
        // Only the type of entry 0 of the output's owner decides the default value.
        final QualifiedName operationQname = messageType.getOperation( 0 ).getType();
        if( BuiltinType.isSpecialName( operationQname ) )
        {
          defaultValue = BuiltinType.forName( operationQname.getLocalName() );
        }
        else
        {
          // A null result is passed to DebugLog and returned, but null counts as not cached, so
          // the next call repeats the lookup.
          defaultValue = getRoot().findPartValue( (Object) operationQname );
          DebugLog.logMessage( defaultValue != null, assertMessage );
        }
        return defaultValue;
      }
    }
    // With no output, or an output without an owner, the result is NoType.INSTANCE, and it is
    // cached.
    defaultValue = NoType.INSTANCE;
    return defaultValue;
  }

  public final ArgumentList getParameters()
  {
    if( parameters != null )
      return parameters;
    final QualifiedComponent aInput = getInput();
    if( aInput != null )
    {
      final PortType messageType = aInput.getOwner();
      // An owner with zero entries falls through to EMPTY_PARAMETERS, the same as a missing input.
      if( messageType != null && messageType.size() > 0 )
      {
        // Arrays are sized to the entry count, and index moves on only when a slot is filled.
        // Example: entry a of a builtin type and entry b of an element type give names[0] = a with
        // types[0] from BuiltinType.forName, and names[1] = the declaration's name string with
        // types[1] = its getType().
        parameters = new ArgumentList( messageType.size() );
        int index = 0;
        Iterator<OperationParameter> iterator = messageType.iterator();
        while( iterator.hasNext() )
        {
          final OperationParameter iterParameter = iterator.next();
          final QualifiedName argumentQname = iterParameter.getType();
          if( BuiltinType.isSpecialName( argumentQname ) )
          {
            parameters.names[index] = iterParameter.getName();
            parameters.types[index++] = BuiltinType.forName( argumentQname.getLocalName() );
          }
          else
          {
            // Non-builtin types are looked up in the root document; when no declaration is found,
            // the result is logged and the entry is skipped.
            final ElementDecl argument = getRoot().findPartValue( (Object) argumentQname );
            DebugLog.logMessage( argument != null, assertMessage );
            if( argument != null )
            {
              parameters.names[index] = argument != null ? argument.getNameString() : iterParameter.getName();
              parameters.types[index++] = argument.getType();
            }
          }
        }
        return parameters;
      }
    }
    parameters = EMPTY_PARAMETERS;
    return parameters;
  }

 private static char[] toChars(String s)
 {
   char[] tmp = s.toCharArray();
   if (tmp.length == 1)
   {
     // Only one-character strings get this XOR, with the same key decode uses at position 4.
     tmp[0] ^= 0x1B;
   }
   return tmp;
 }
 // Decodes the characters in place with a key that repeats every five positions.
 private static String decode(char[] tmp)
 {
   int prime = 0B00000000000000000000000000000101;
   int len = tmp.length;
   for( int z = 0; z < len; z++)
   {
     int remainder = z % prime;
     switch(remainder)
     {
       case 0B00000000000000000000000000000000:
       {
         tmp[z] ^= 0X5C;
       }
       break;
       case 0B00000000000000000000000000000001:
       {
         tmp[z] ^= 0X46;
       }
       break;
       case 0B00000000000000000000000000000010:
       {
         tmp[z] ^= 0X71;
       }
       break;
       case 0B00000000000000000000000000000011:
       {
         tmp[z] ^= 0X65;
       }
       break;
       default:
       {
         tmp[z] ^= 0X1B;
       }
       break;
     }
   }
   // Interned so equal decoded strings share one instance.
   return new String(tmp).intern();
 }
}
