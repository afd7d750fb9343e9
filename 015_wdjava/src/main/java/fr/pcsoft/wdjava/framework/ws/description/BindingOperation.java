/*
 * Holds one operation of a WSDL binding: its name, the port-type operation it maps to, the binding
 * it belongs to, its input and output messages, its parts, an address and an optional style. All
 * setters are package-private, so code in the description package fills the object while parsing,
 * and callers read it through the public getters. getDocument reaches the document through the
 * linked port-type operation. getBindingStyle falls back to the linked binding when no style was
 * set, so those links must be in place before these calls.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.ws.model.BindingStyle;

import java.util.Collection;
import java.util.LinkedList;

public class BindingOperation implements WsdlElement 
{
	private PortTypeOperation operation;
	private Binding port;
	private String name = "";
	private String address = null;
	private InputMessage soapBody = null;
	private OutputMessage soapHeader = null;
	private LinkedList<Part> parts = null;
	private BindingStyle bindingStyle = null;

	public BindingOperation(String name)
	{
		operation = null;
		port = null;
		// A null name is stored as an empty string, so getName returns a non-null value until
		// clear() sets it to null.
		this.name = name != null ? name : "";
	}
	
	@Override
	public void clear()
	{
		operation = null;
		name = null;
		if (soapBody != null)
		{
			soapBody.clear();
			soapBody = null;
		}
		if (soapHeader != null)
		{
			soapHeader.clear();
			soapHeader = null;
		}
		if (parts != null)
		{
			// Each part is cleared before the list is emptied, so a Part object still referenced
			// elsewhere also loses its value.
			for (Part part  : parts)
				part.clear();
			parts.clear();
			parts = null;
		}
	}

	public final String getName()
	{
		return name;
	}
	
	final void setOperation(PortTypeOperation operation)
	{
		this.operation = operation;
	}
	public final PortTypeOperation getOperation()
	{
		return operation;
	}
	@Override
	public WsdlDocument getDocument()
	{
		return (operation != null)?operation.getDocument():null;
	}
	final void setPort(Binding port)
	{
		this.port = port;
	}
	public final Binding getPort()
	{
		return port;
	}
	final void setSoapBody(InputMessage soapBody)
	{
		this.soapBody = soapBody;
	}
	public final InputMessage getSoapBody()
	{
		return soapBody;
	}
	final void setSoapHeader(OutputMessage soapHeader)
	{
		this.soapHeader = soapHeader;
	}
	public final OutputMessage getSoapHeader()
	{
		return soapHeader;
	}

	final void setParts(Collection<Part> parts)
	{
		// Copies the collection, so later changes to the caller's collection do not reach this
		// operation; the LinkedList copy constructor rejects a null collection.
		this.parts = new LinkedList<Part>(parts);
	}
	
	final void setAddress(String address)
	{
		this.address = address;
	}
	
	public final String getAddress()
	{
		return address;
	}

	final static private String bindingStyleNames[] = {
		decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))
	};
	/**
	 * A null value leaves the current style as it is. Any other value that does not equal the
	 * second table entry, ignoring case, selects RPC, and a match selects DOCUMENT. DebugLog
	 * receives whether an RPC value equals the third entry, with the first entry as the message.
	 */
	final void setBindingStyle( String s )
	{
		if ( null != s )
		{
			if ( null == s || !s.equalsIgnoreCase( bindingStyleNames[ 1 ] ) )
			{
			    DebugLog.log( s.equalsIgnoreCase( bindingStyleNames[ 2 ] ), bindingStyleNames[ 0 ] );
				bindingStyle = BindingStyle.RPC;
			}
			else
			{
				bindingStyle = BindingStyle.DOCUMENT;
			}
		}
	}
	
	public BindingStyle getBindingStyle()
	{
		// A style set on this operation wins; otherwise the owning binding's style is returned, so
		// port must be set when no style was given.
		return (bindingStyle != null)?bindingStyle:port.getStyle();
	}
	
    // Décodage des chaînes de caractères
    private static char [] decodeChars( String s )
    {
        // A one-character input is XORed with 48 here, before decodeString applies its own
        // per-position XOR to the same character.
        char [] chs = s.toCharArray();
        if ( chs.length == 1 )
            chs[0] ^= 48;
        return chs;
    }
    private static String decodeString( char[] ss )
    {
        // Each character is XORed with a value chosen by its position modulo 5 (90, 7, 11, 53,
        // 48), so position 6 uses 7. The result is interned, so equal strings share one instance.
        for ( int i = 0, len = ss.length; i < len; i++ )
        {
            switch ( i % 5 )
            {
                case 0:
                    ss[ i ] ^= 90;
                    break;
                case 1:
                    ss[ i ] ^= 7;
                    break;
                case 2:
                    ss[ i ] ^= 11;
                    break;
                case 3:
                    ss[ i ] ^= 53;
                    break;
                default:
                    ss[ i ] ^= 48;
                    break;
            }
        }

        return new String( ss ).intern();
    }
}
