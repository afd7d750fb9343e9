/*
 * SOAP envelope used for document-style operations, replacing only how the body is written. A
 * Marshal registered for the outgoing body's class takes priority. Otherwise SoapObject and
 * KvmSerializable bodies are written by the base envelope's object writer, and any other body type
 * aborts serialization.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.io.IOException;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

class DocumentEnvelope extends SoapSerializationEnvelope {

  /**
   * The SoapRequest that created this envelope.
   */
  final SoapRequest request;
	
	DocumentEnvelope(SoapRequest r,int soapVersion) {
    super(soapVersion);
    request = r;
	}
	
  @Override
  public void writeBody(XmlSerializer writer) throws IOException {
    // In ksoap2, slot 3 of the info array returned by getInfo holds the Marshal registered for the
    // object's class, or null if none is registered.
    Object version = getInfo(null,bodyOut)[3];
    if (version != null) {
        ((Marshal) version).writeInstance(writer,bodyOut);
    }
    else {
	    // The SoapObject test comes first, so a SoapObject is always written through the
	    // SoapObject overload.
	    if (bodyOut instanceof SoapObject) {
		    writeObjectBody(writer,(SoapObject) bodyOut);
	    } else if (bodyOut instanceof KvmSerializable) {
		    writeObjectBody(writer,(KvmSerializable) bodyOut);
	    } else {
		    // The thrown message ends with the offending body object's string form.
		    throw new RuntimeException(m_aBodyOutMessage + bodyOut);
	    }
	  }
  }
  
  private static final String m_aBodyOutMessage;
  
  private static char[] s2c(String s) {
  	char[] result = s.toCharArray();
  	if (result.length == 1)
  		result[0] ^= 0x53;
  	return result;
  }
  
  private static String c2s(char[] chars) {
  	int len = chars.length;
  	for (int i = 0; len > i; ++i) {
  		switch (i % 5) {
  			case 0:
  				chars[i] ^= 0x07;
  				break;
  			case 1:
  				chars[i] ^= 0x7C;
  				break;
  			case 2:
  				chars[i] ^= 0x40;
  				break;
  			case 3:
  				chars[i] ^= 0x03;
  				break;
  			default:
  				chars[i] ^= 0x53;
  				break;
  		}
  	}
  	return new String(chars).intern();
  }
  
  static {
    m_aBodyOutMessage = c2s(s2c(""));
  }
}
