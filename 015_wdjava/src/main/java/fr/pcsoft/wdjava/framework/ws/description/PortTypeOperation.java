/*
 * Describes one operation of a WSDL port type: its name, kind, input message node, output node,
 * parts, SOAP action and one-way flag, linked to its owning PortType for document access.
 * Package-private setters fill it during parsing. resolveValue and resolveParamTable use the
 * Operation owning the output and input nodes to build a result type and a table of parameter
 * names and types. Each XML element is resolved either as a built-in type name or through the
 * document's type lookup, and each method caches its answer on the first successful call.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ws.schema.ElementBase;
import fr.pcsoft.wdjava.framework.ws.schema.ElementDecl;
import fr.pcsoft.wdjava.framework.ws.schema.NullValue;
import fr.pcsoft.wdjava.framework.ws.schema.TypeDescriptor;
import fr.pcsoft.wdjava.framework.xml.QualifiedName;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class PortTypeOperation implements WsdlElement 
{
	private PortType service = null;
	private String name = "";
	private OperationKind kind = OperationKind.NONE;
	private QualifiedNode message = null;
	private NamespacedNode output = null;
	private LinkedList<PlainNode> parts = null;
	private String soapAction = null;
	private boolean oneway = false;
	private ParameterTable paramTable = null;
	private Object cachedValue = null;

	public PortTypeOperation(String name)
	{
		// A null name is stored as an empty string.
		this.name = name != null ? name : "";
	}

	@Override
	public void clear()
	{
		service = null;
		name = null;
		if (message != null)
		{
			message.clear();
			message = null;
		}
		if (output != null)
		{
			output.clear();
			output = null;
		}
		if (parts != null)
		{
			// Each node is cleared before the list is emptied.
			for (PlainNode part : parts)
				part.clear();
			parts.clear();
			parts = null;
		}
	}

	public final String getName()
	{
		return name;
	}
	
	final void setService(PortType service)
	{
		this.service = service;
	}
	public final PortType getService()
	{
		return service;
	}
	@Override
	public WsdlDocument getDocument()
	{
		return (service != null)?service.getDocument():null;
	}
	final void setKind(OperationKind kind)
	{
		this.kind = kind;
	}
	public final OperationKind getKind()
	{
		return kind;
	}
	final void setMessage(QualifiedNode message)
	{
		this.message = message;
	}
	public final QualifiedNode getMessage()
	{
		return message;
	}
	final void setSoapAction(String soapAction)
	{
		this.soapAction = soapAction;
	}
	/**
	 * Suffixes that getLookupName appends for kinds ONE and TWO.
	 */
	private final static String kindOneSuffix = decodeString(decodeChars(""));
	private final static String kindTwoSuffix = decodeString(decodeChars(""));
	// Retourne le nom de l'opération, suffixé selon le Kind
	final String getLookupName()
	{
		// NONE and any unlisted kind give the bare name; ONE and TWO each append their own suffix
		// constant.
		switch(kind)
		{
			default:
			case NONE:
				return name;
			case ONE:
				return name + kindOneSuffix;
			case TWO:
				return name + kindTwoSuffix;
		}
	}
	final void setOutput(NamespacedNode output)
	{
		this.output = output;
	}
	public final NamespacedNode getOutput()
	{
		return output;
	}
	
	final static private String defaultSuffix = decodeString(decodeChars(""));
	final String getAlternateName()
	{
		// Unlike getLookupName, kinds ONE and TWO share one suffix here, and NONE returns the bare
		// name.
		switch(kind)
		{
			case ONE:
			case TWO:
				return name + defaultSuffix;
			default:
			case NONE:
				return name;
		}
	}
	
	final void setParts(Collection<PlainNode> parts)
	{
		// Copies the collection, so later changes by the caller do not affect this operation.
		this.parts = new LinkedList<PlainNode>(parts);
	}
	final void setOneway(boolean oneway)
	{
		this.oneway = oneway;
	}
	public final boolean isOneway()
	{
		return oneway;
	}

	private final static String failureMessage = decodeString(decodeChars(""));
	public final Object resolveValue()
	{
		// A missing output or owner caches NullValue.SINGLETON, so later calls return it at once.
		// A failed document lookup leaves the cache null, so the next call tries again.
		if (cachedValue != null)
			return cachedValue;
			
		NamespacedNode output = getOutput();
		if (output!=null)
		{
			Operation op = output.getOwner();
			if (op!=null)
			{
				// Only the first parameter of the owning operation defines the result type.
				QualifiedName target = op.getParameter(0).getXmlElement();
				
				// Built-in type elements map straight to a TypeDescriptor by local name. Other
				// names go through getDocument().findType, which needs service to be set.
				if (TypeDescriptor.isTypeElement(target))
				{
					cachedValue = TypeDescriptor.fromString(target.getLocalName());
				}
				else
				{
					cachedValue = getDocument().findType(target);
					DebugLog.log(cachedValue != null,failureMessage);
				}
				
				return cachedValue;
			}
		}
		cachedValue = NullValue.SINGLETON;
		return cachedValue;
	}

    /**
     * Shared empty table, returned when there is no message, no owner or no parameters.
     */
    private final static ParameterTable emptyParams = new ParameterTable( 0 );

	public final ParameterTable resolveParamTable()
    {
        // A table built once is reused on every later call, including the shared empty one.
        if ( null != paramTable )
        {
            return paramTable;
        }

        QualifiedNode message = getMessage();
        if ( null != message )
        {
            Operation op = message.getOwner();
            if ( null != op && op.getParameterCount() > 0 )
            {
                // The table is sized to the full parameter count, but index only advances for
                // parameters that resolve. Example: with three parameters where the second lookup
                // fails, the first fills slot 0, the third fills slot 1, and slot 2 keeps null.
                paramTable = new ParameterTable( op.getParameterCount() );
                int index = 0;
                
                Iterator<Parameter> parameters = op.getParameters();
                while ( parameters.hasNext() )
                {
                    Parameter p = parameters.next();
                    QualifiedName target = p.getXmlElement();
                    if ( TypeDescriptor.isTypeElement( target ) )
                    {
                        paramTable.names[ index ] = p.getName();
                        paramTable.types[ index++ ] = TypeDescriptor.fromString( target.getLocalName() );
                    }
                    else
                    {
                        // Non-built-in elements need the document, so service must be set.
                        ElementBase param = getDocument().findType( target );
        
                        DebugLog.log( null != param, failureMessage );
                        if ( null != param )
                        {
                            // Element declarations contribute their own local name; other element
                            // kinds fall back to the parameter's name.
                            paramTable.names[ index ] = param instanceof ElementDecl ?
                                    ( ( ElementDecl )param ).getLocalName() :
                                    p.getName();
                            paramTable.types[ index++ ] = param.getType();
                        }
                    }
                }
                return paramTable;
            }
        }

        paramTable = emptyParams;
        return paramTable;
    }

    // Décodage des chaînes de caractères
    private static char[] decodeChars( String s )
    {
        // A one-character input is XORed with 26 here, before decodeString applies its
        // per-position XOR.
        char[] chs = s.toCharArray();
        if ( chs.length == 1 )
        {
            chs[ 0 ] ^= 26;
        }

        return chs;
    }

    private static String decodeString( char[] ss )
    {
        // Each character is XORed with a value chosen by its position modulo 5 (116, 37, 22, 37,
        // 26). The result is interned.
        for ( int i = 0, len = ss.length; i < len; i++ )
        {
            switch ( i % 5 )
            {
                case 0:
                    ss[ i ] ^= 116;
                    break;
                case 1:
                    ss[ i ] ^= 37;
                    break;
                case 2:
                    ss[ i ] ^= 22;
                    break;
                case 3:
                    ss[ i ] ^= 37;
                    break;
                default:
                    ss[ i ] ^= 26;
                    break;
            }
        }

        return new String( ss ).intern();
    }
}
