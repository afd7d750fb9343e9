/*
 * Prepares one SOAP call from a WSDL binding operation. The constructor first checks project
 * compatibility. It then takes the namespace from the WSDL definition and uses the operation's
 * SOAP action as the endpoint, falling back to a name built from the namespace. It picks SOAP 1.1
 * or 1.2 and a document or plain envelope, registers the shared marshals, and sets an empty body
 * named after the operation. Credentials are stored last and only turned into an HTTP header when
 * buildHeaders is called.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ws.model.BindingStyle;
import fr.pcsoft.wdjava.ws.model.WsdlBindingOperation;
import fr.pcsoft.wdjava.ws.marshal.Base64BinaryMarshal;
import fr.pcsoft.wdjava.ws.marshal.DateMarshal;
import fr.pcsoft.wdjava.ws.marshal.TextMarshal;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SoapRequest {

  /**
   * These three marshal instances are shared by every request and registered on each new envelope.
   */
  private final static DateMarshal marshalRegistry = new DateMarshal();
  private final static Base64BinaryMarshal attributeRegistry = new Base64BinaryMarshal();
  private final static TextMarshal typeRegistry = new TextMarshal();
  
  private String endpoint;
  private SoapSerializationEnvelope envelope;
  private String namespace;
  private String username = null;
  private String password = null;
	
	public SoapRequest(WsdlBindingOperation operation,String aUserName,String aPssword) {
		// configure runs before the credentials are stored, but it never reads them, so the order
		// does not matter for the envelope.
		configure(operation);
		username = aUserName;
    password = aPssword;
	}
	
	private final void configure(WsdlBindingOperation operation) {
		if (!WDProjet.getInstance().isVersionCompatible(160)) {
			WDErreurManager.raiseError(new String[] { MessageFormatter.getMessage(m_aMessages[2]) });
		}

		namespace = operation.getBinding().getService().getDefinition().getTargetNamespace();
		endpoint = operation.getSoapAction();
		if (endpoint == null) {
			// Used only when the operation has no SOAP action: the operation name is appended to
			// the target namespace.
			endpoint = namespace + (namespace.endsWith("") ? "" : "") + operation.getName();
		}

		// Any protocol version other than VERSION_12 falls back to SOAP 1.1.
		int version = operation.getProtocol().getVersion() == SoapVersion.VERSION_12 ? SoapEnvelope.VER12 : SoapEnvelope.VER11;
		if (operation.getStyle() == BindingStyle.DOCUMENT) {
			// Document-style operations get a DocumentEnvelope, which writes the body through a
			// registered Marshal when one exists.
			envelope = new DocumentEnvelope(this,version);
		} else {
			envelope = new SoapSerializationEnvelope(version);
		}
		marshalRegistry.register(envelope);
		attributeRegistry.register(envelope);
		typeRegistry.register(envelope);
		
		// The outgoing body starts with no properties. Callers fill it through getBody before
		// sending.
		SoapObject body = new SoapObject(namespace,operation.getName());
		
		envelope.setOutputSoapObject(body);
		
		// The .NET flag is set only when the marker is found after the first character of the WSDL
		// source. A match at index 0 does not count.
		if (operation.getWsdl().getSource().indexOf(m_aMessages[1]) > 0) {
			envelope.dotNet = true;
		}
		envelope.implicitTypes = true;
	}
	
	public final String getEndpoint() {
		return endpoint;
	}
	
	public final SoapSerializationEnvelope getEnvelope() {
		return envelope;
	}
	
	/**
	 * The cast holds as long as the body set in configure has not been replaced with something
	 * else.
	 */
	public final SoapObject getBody() {
		return (SoapObject) envelope.bodyOut;
	}
	
	public final List<HeaderProperty> buildHeaders() {
	  List<HeaderProperty> headers = null;
    // A header is built if either the user name or the password is non-null and non-empty.
    if ((username != null && !username.equals("")) || (password != null && !password.equals(""))) {
      headers = new ArrayList<HeaderProperty>(1);
      headers.add(new HeaderProperty(m_aMessages[0], fr.pcsoft.wdjava.net.Credentials.encode(username, password)));
    }
	  // Returns null rather than an empty list when there are no credentials.
	  return headers;
	}

	private static final String[] m_aMessages;
	
	private static char[] s2c(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1)
			result[0] ^= 0x54;
		return result;
	}
	
	private static String c2s(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= 0x42;
					break;
				case 1:
					chars[i] ^= 0x0D;
					break;
				case 2:
					chars[i] ^= 0x40;
					break;
				case 3:
					chars[i] ^= 0x2F;
					break;
				default:
					chars[i] ^= 0x54;
					break;
			}
		}
		return new String(chars).intern();
	}
	
	static {
		m_aMessages = new String[] {
				c2s(s2c("")),
				c2s(s2c("")),
				c2s(s2c("")) };
	}
}
