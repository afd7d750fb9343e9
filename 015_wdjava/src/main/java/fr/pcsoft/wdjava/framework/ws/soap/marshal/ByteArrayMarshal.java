/*
 * Converts binary SOAP content between element text and Java byte arrays for ksoap2. register
 * binds two XML Schema type names to byte[] with this instance, so the envelope calls readInstance
 * while parsing and writeInstance while serializing. Reading Base64-decodes the element text after
 * turning it into bytes, and writing runs the same steps in reverse.
 */
package fr.pcsoft.wdjava.framework.ws.soap.marshal;

import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Classe permettant de traiter les données binaires d'un webservice.<br>
 */
public class ByteArrayMarshal implements Marshal {
	public static Class BYTE_ARRAY_CLASS=byte[].class;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.Marshal#readInstance(org.xmlpull.v1.XmlPullParser,
	 *      java.lang.String, java.lang.String,
	 *      org.ksoap2.serialization.PropertyInfo)
	 */
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException,	XmlPullParserException {
		// nextText returns the element's text and leaves the parser on its end tag, which is where
		// ksoap2 expects a marshal to stop.
		return Base64Codec.decode(CalendarFactory.stringToBytes(parser.nextText()));
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.Marshal#writeInstance(org.xmlpull.v1.XmlSerializer,
	 *      java.lang.Object)
	 */
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		// The cast holds for values that reach this marshal through the byte[] mapping.
		writer.text(CalendarFactory.bytesToString(Base64Codec.encode( (byte[]) obj)));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.Marshal#register(org.ksoap2.serialization.SoapSerializationEnvelope)
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// Both names map to the same class, so both are decoded here; the later call decides which
		// name is kept for byte[] when writing.
		envelope.addMapping(envelope.xsd,strings[1], BYTE_ARRAY_CLASS, this);
		envelope.addMapping(envelope.xsd,strings[0], BYTE_ARRAY_CLASS, this);
	}


	/**
	 * PRIVATE - Les tableaux constants suivant sont utilisés pour l'obfuscation des champs 
	 * textes.
	 */
	private static final String[] strings = new String[] {decrypt(toCharArray("")),decrypt(toCharArray(""))};
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
	private static char[] toCharArray(String chaine) {
        char[] resultat = chaine.toCharArray();
        if (resultat.length == 1) {
            resultat[0] ^= 0x67;
        }
        return resultat;
    }
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
    private static String decrypt(char[] chaine) {
        // Each character is XORed with a key chosen by its position modulo 5; position 7, for
        // example, takes case 2, key 66.
        for (int i = 0, taille = chaine.length; taille > i; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 45;
                    break;
                case 1:
                    cle = 121;
                    break;
                case 2:
                    cle = 66;
                    break;
                case 3:
                    cle = 103;
                    break;
                default:
                    cle = 103;
                    break;
            }
            chaine[i] ^= cle;
        }
        return new String(chaine).intern();
    }
	
}
