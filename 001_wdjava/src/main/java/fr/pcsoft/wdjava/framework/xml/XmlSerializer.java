/*
 * Serializes a single DOM node to a string with a JAXP identity Transformer. It copies the owning
 * document's DOCTYPE public and system identifiers, chooses whether to emit an XML declaration,
 * and can force an output encoding picked from a numeric code. Property names and values come from
 * a position-indexed table built with the same XOR scheme as XmlManager, using its own keys.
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

public class XmlSerializer {
	/**
	 * Built once at class load; the indexes used in serialize must stay in step with this order.
	 */
	private static final String[] strings = {
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars("")),
	  decodeString(encodeChars("")), decodeString(encodeChars(""))
	};

	/**
	 * Any TransformerException propagates to the caller, and the StringWriter is closed in the
	 * finally block either way.
	 */
	public static String serialize(final Document poDocument,
	    final Node poNode, final boolean pbAddXmlDecl,
	    final int panEncodage) // Encodage à utiliser
	    throws TransformerException {
		//serialisation du contenu du noeud poNode seulement.
		String lsOnMay = null;
		StringWriter loSw = new StringWriter();
		try {
			DOMSource loSource = new DOMSource(poNode);
			StreamResult loResult = new StreamResult(loSw);
			TransformerFactory loTransFactory = TransformerFactory.newInstance();
			Transformer loTransformer = loTransFactory.newTransformer();
			// These three output properties are set on every call.
			loTransformer.setOutputProperty(strings[7], strings[3]);
			loTransformer.setOutputProperty(strings[0], strings[15]);
			loTransformer.setOutputProperty(strings[10], strings[6]);
			//pour conserver les DTD...
			if (poDocument.getDoctype() != null) {
				if (poDocument.getDoctype().getPublicId() != null) {
					loTransformer.setOutputProperty(strings[18],
					    poDocument.getDoctype().getPublicId());
				}
				if (poDocument.getDoctype().getSystemId() != null) {
					loTransformer.setOutputProperty(strings[4],
					    poDocument.getDoctype().getSystemId());
				}
			}
			// pbAddXmlDecl chooses between two values for one property: strings[3] when false,
			// strings[20] when true.
			if (!pbAddXmlDecl) {
				loTransformer.setOutputProperty(strings[16], strings[3]);
			} else {
				loTransformer.setOutputProperty(strings[16], strings[20]);
			}
			// With -1, the transformer's default encoding is left as it is. Other codes map to
			// charset names; for example, 13 maps to strings[11]. An unmapped code such as 5
			// leaves lsOnMay empty and, like an unsupported charset, falls back to strings[2], the
			// entry that code 6 also maps to.
			if (panEncodage != -1) {
				lsOnMay = "";
				switch (panEncodage) {
				case 13:
					lsOnMay = strings[11];
					break;
				case 2:
					lsOnMay = strings[8];
					break;
				case 6:
					lsOnMay = strings[2];
					break;
				case 11:
					lsOnMay = strings[21];
					break;
				case 12:
					lsOnMay = strings[1];
					break;
				case 7:
					lsOnMay = strings[12];
					break;
				case 14:
					lsOnMay = strings[17];
					break;
				case 9:
					lsOnMay = strings[14];
					break;
				case 10:
					lsOnMay = strings[13];
					break;
				case 8:
					lsOnMay = strings[19];
					break;
				case 3:
					lsOnMay = strings[9];
					break;
				}
				if (lsOnMay.equals("") || (!Charset.isSupported(lsOnMay))) {
					lsOnMay = strings[2];
				}
	      loTransformer.setOutputProperty(strings[5], lsOnMay);
			}
			loTransformer.transform(loSource, loResult);
			// lsOnMay is reused here to carry the serialized text back.
			lsOnMay = loSw.toString();
			
		} finally {
	    if (loSw != null) {
	      try {
	        loSw.close();
	      } catch (IOException e) {
	        // Erreur de fermeture ignorée
	      }
	    }
		}
		return lsOnMay;
	}
	
	/**
	 * XORs the only character with 68 for single-character input; an empty string comes back
	 * unchanged.
	 */
	private static char[] encodeChars(final String psSource) {
	  char[] loResult = psSource.toCharArray();
	  if (loResult.length < 2 && loResult.length > 0) {
	    loResult[0] = (char)(loResult[0] ^ 68);
	  }
	  return loResult;
	}

	/**
	 * Same in-place, position-modulo-5 XOR as XmlManager, with this class's five key values, and
	 * the result is interned.
	 */
	private static String decodeString(final char[] loChars) {
		int nnPos;
	  for (int i = 0, n=(nnPos=loChars.length); i < n; i++) {
	    nnPos = i % 5;
	    loChars[i] = (char)(loChars[i] ^ (nnPos==0 ? 87 : nnPos==1 ? 111 : nnPos==2 ? 27 : nnPos==3 ? 15 : 68));
	  }
	  return new String(loChars).intern();
	}
}
