/*
 * Turns a DOM node into XML text with a JAXP Transformer that writes into a StringWriter. The
 * output properties come from a string table filled when the class loads. They are three fixed
 * settings, the document's DOCTYPE public and system ids when present, a standalone setting, and
 * an encoding picked from a numeric code.
 */
package fr.pcsoft.wdjava.framework.xml;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DomSerializer {

	/**
	 * Property names and values for the transformer, indexed by serialize.
	 */
	private static String[] decodedStrings = null;
	static {
		decodedStrings = new String[] {
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
		};
	}

	/**
	 * Permet de serialiser une node DOM au format texte.
	 * 
	 * @param document
	 *            l'objet Document la Node a sérialiser.
	 * @param node
	 *            la Node conténant les données a sérialiser
	 * @param standalone
	 *            indique si le xml sérialisé doit être standalone ou non
	 * @param charsetCode le code de l'encoding, -1 pour ne pas fixer d'encoding
	 * @return une chaéne représentant la node DOM
	 * @throws TransformerException
	 *             lancée en cas d'erreur de sérialisation
	 */
	public static String serialize(Document document, Node node, boolean standalone, int charsetCode ) throws TransformerException {
	  	boolean flag = XmlSettings.controlFlag;
        String text = null;
        StringWriter stringWriter = new StringWriter();
        try {
            DOMSource domSource = new DOMSource(node);
            StreamResult streamResult = new StreamResult(stringWriter);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(decodedStrings[8],decodedStrings[21]);
            transformer.setOutputProperty(decodedStrings[0],decodedStrings[7]);
            transformer.setOutputProperty(decodedStrings[16],decodedStrings[3]);
            
            // DOCTYPE
			String docSystem;
			String docPublic;
			// Only ids the document declares are passed on, so a node from a document without a
			// DOCTYPE is written without one.
			if (document.getDoctype() != null) {
				docSystem = document.getDoctype().getSystemId();
				docPublic = document.getDoctype().getPublicId();
				
				if (docPublic != null) {
                	transformer.setOutputProperty(decodedStrings[11], docPublic);
				}
				if (docSystem != null) {
                	transformer.setOutputProperty(decodedStrings[5], docSystem);
				}
			}
                        
            // Non-standalone output sets property 9 to entry 21, then overwrites it with entry 12
            // when XmlSettings.controlFlag is set; entry 12 is also the value standalone output
            // gets.
            if (!standalone) {
                transformer.setOutputProperty(decodedStrings[9],decodedStrings[21]);
                if (flag) {
                	transformer.setOutputProperty(decodedStrings[9],decodedStrings[12]);
                }
            } else {
            	transformer.setOutputProperty(decodedStrings[9],decodedStrings[12]);
            }
            
        	String stringEncoding = "";

            // A code of -1 leaves the transformer's own encoding.
            if(charsetCode!=-1)
            {
	            // With XmlSettings.controlFlag false, each code picks its own entry and unknown
	            // codes give an empty string. With it set, every case falls through to case 3, so
	            // any code ends with entry 1.
	            switch( charsetCode )
	            {
	            	default : stringEncoding =  "";if( !flag ) break;
	            	case 6 : stringEncoding =  decodedStrings[13];if( !flag ) break;
		            case 7 : stringEncoding =  decodedStrings[10];if( !flag ) break;
		            case 8 : stringEncoding =  decodedStrings[15];if( !flag ) break;
		            case 9 : stringEncoding =  decodedStrings[4];if( !flag ) break;
		            case 10 : stringEncoding =  decodedStrings[14];if( !flag ) break;
		            case 11 : stringEncoding =  decodedStrings[2];if( !flag ) break;
		            case 12 : stringEncoding =  decodedStrings[6];if( !flag ) break;
		            case 13 : stringEncoding =  decodedStrings[18];if( !flag ) break;
		            case 14 : stringEncoding =  decodedStrings[17];if( !flag ) break;
		            case 2 : stringEncoding =  decodedStrings[20];if( !flag ) break;
		            case 3 : stringEncoding =  decodedStrings[1];break;
	            }
	            // An empty or unsupported name falls back to entry 13, the one code 6 uses; for
	            // example, code 7 keeps entry 10 only if Charset.isSupported accepts it.
	            if(stringEncoding.equals("") || !Charset.isSupported(stringEncoding)) 
	            {	
	            	stringEncoding =  decodedStrings[13];
	            }
	            transformer.setOutputProperty(decodedStrings[19],stringEncoding);
            }
            // A TransformerException leaves the method after the finally block runs, and the
            // writer is closed either way.
            transformer.transform(domSource, streamResult);
            text = stringWriter.toString();
        } finally {
            if (stringWriter != null) {
                try {
                    stringWriter.close();
                } catch (IOException ignoreMe) {
                }
            }
        }
        return text;
    }


	/**
	 * Obfuscation de chaines.
	 */
	private static char[] toXorChars(String texte) {
		char[] chars = texte.toCharArray();
		if (chars.length<2) {
			chars[0]^=50;
		}
		return chars;
	}

	// Décode une chaîne masquée par XOR
	private static String xorDecode(char[] chars ) {
		int masque = 0;
		for(int index=0,size=chars.length;index<size;index++) {

			switch( index%5 ) {
				case 0 :masque = 56;break;
				case 1 :masque = 34;break;
				case 2 :masque = 24;break;
				case 3 :masque = 38;break;
				default :masque = 50;
			}
			chars[index] = (char)(chars[index]^ masque);
		}
		return new String(chars).intern();
	}

}
