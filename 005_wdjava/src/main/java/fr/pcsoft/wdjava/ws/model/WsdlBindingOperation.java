package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class WsdlBindingOperation.
 */
public class WsdlBindingOperation implements WsdlElement
{
  private Operation           operation        = null;
  private SoapBinding               soapBinding      = null;
  private String              name             = "";
  private String              soapAction       = null;
  private QualifiedBaseComponent          input            = null;
  private StringItem  output           = null;
  private LinkedList<SimpleBaseComponent>   headers          = null;
  private BindingStyle          style            = null;
  private static final String[] assertMessages = new String[]{decode( toChars("")), decode( toChars("")), decode( toChars(""))};

  public WsdlBindingOperation( String name )
  {
    super();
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
    operation = null;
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
      for( SimpleBaseComponent header : headers )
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
   * Sets the operation.
   * 
   * @param operation
   *          the new operation
   */
  final void setOperation( Operation operation )
  {
    this.operation = operation;
  }

  /**
   * Gets the operation.
   * 
   * @return the operation
   */
  public final Operation getOperation()
  {
    return operation;
  }

  /*
   * (non-Javadoc)
   * 
   * @see fr.pcsoft.wdjava.ws.model.WsdlElement#getRoot()
   */
  @Override
  public WsdlDocument getRoot()
  {
    return operation != null ? operation.getRoot() : null;
  }

  /**
   * Sets the binding.
   * 
   * @param binding
   *          the new binding
   */
  final void setSoapBinding( SoapBinding binding )
  {
    soapBinding = binding;
  }

  /**
   * Gets the binding.
   * 
   * @return the binding
   */
  public final SoapBinding getSoapBinding()
  {
    return soapBinding;
  }

  public final SoapBinding getBinding()
  {
    return soapBinding;
  }

  public final SoapBinding getProtocol()
  {
    return soapBinding;
  }

  public final WsdlDocument getWsdl()
  {
    return getRoot();
  }

  /**
   * Sets the input.
   * 
   * @param link
   *          the new input
   */
  final void setInput( QualifiedBaseComponent link )
  {
    input = link;
  }

  /**
   * Gets the input.
   * 
   * @return the input
   */
  public final QualifiedBaseComponent getInput()
  {
    return input;
  }

  /**
   * Sets the output.
   * 
   * @param link
   *          the new output
   */
  final void setOutput( StringItem link )
  {
    output = link;
  }

  /**
   * Gets the output.
   * 
   * @return the output
   */
  public final StringItem getOutput()
  {
    return output;
  }

  /**
   * Sets the headers.
   * 
   * @param headers
   *          the new headers
   */
  final void setHeaders( Collection<SimpleBaseComponent> headers )
  {
    this.headers = new LinkedList<SimpleBaseComponent>( headers );
  }

  /**
   * Sets the soap action.
   * 
   * @param action
   *          the new soap action
   */
  final void setSoapAction( String action )
  {
    soapAction = action;
  }

  /**
   * Gets the soap action.
   * 
   * @return the soap action
   */
  public final String getSoapAction()
  {
    return soapAction;
  }

  /**
   * Sets the style.
   * 
   * @param style
   *          the new style
   */
  final void setStyle( String style )
  {
    if( style != null )
    {
      if( style != null
              && style.equalsIgnoreCase( assertMessages[2] ) )
      {
        this.style = BindingStyle.DOCUMENT;
      }
      else
      {
        DebugLog.logMessage( style.equalsIgnoreCase( assertMessages[0] ),
                     assertMessages[1] );
        this.style = BindingStyle.RPC;
      }
    }
  }

  /**
   * Gets the style.
   * 
   * @return the style
   */
  public BindingStyle getStyle()
  {
    return style != null ? style : soapBinding.getStyle();
  }

 private static char[] toChars(String s)
 {
   char[] tmp = s.toCharArray();
   if (tmp.length == 1)
   {
     tmp[0] ^= 0x4D;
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
         tmp[z] ^= 0X35;
       }
       break;
       case 0B00000000000000000000000000000001:
       {
         tmp[z] ^= 0X30;
       }
       break;
       case 0B00000000000000000000000000000010:
       {
         tmp[z] ^= 0X2E;
       }
       break;
       case 0B00000000000000000000000000000011:
       {
         tmp[z] ^= 0X36;
       }
       break;
       default:
       {
         tmp[z] ^= 0X4D;
       }
       break;
     }
   }
   return new String(tmp).intern();
 }
}
