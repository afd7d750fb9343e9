/*
 * Handles plain string SOAP values for ksoap2. register binds one XML Schema type name, computed
 * once at class load, to SoapStringType with this instance. Reading returns the element text
 * unchanged, and writing emits the object's toString as text.
 */
package fr.pcsoft.wdjava.framework.ws.soap.marshal;

import fr.pcsoft.wdjava.framework.ws.soap.SoapStringType;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Classe de gestion du Marshal de chaîne de caractères.
 */
public class StringMarshal implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
		// nextText returns the text of the current element and moves the parser to its end tag,
		// ready for ksoap2 to continue.
		return parser.nextText();
	}

	/*
	 * (non-Javadoc)
	 * @see org.ksoap2.serialization.Marshal#writeInstance(org.xmlpull.v1.XmlSerializer, java.lang.Object)
	 */
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		// Any object is accepted here, because only its toString is used.
		writer.text(obj.toString());
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.Marshal#register(org.ksoap2.serialization.SoapSerializationEnvelope)
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping(envelope.xsd, typeName, SoapStringType.class, this);
	}

	/**
	 * PRIVATE - Texte constant obfusqué.
	 */
	private static final String typeName = decrypt(toCharArray(""));
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
	private static char[] toCharArray(String chaine) {
        char[] resultat = chaine.toCharArray();
        // A single-character input gets an extra XOR with a fixed constant before decrypt runs.
        if (resultat.length == 1) {
            resultat[0] ^= 0x3e;
        }
        return resultat;
    }
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
    private static String decrypt(char[] chaine) {
        // Each character is XORed with a key picked by index modulo 5; index 8 falls in case 3,
        // key 110.
        for (int i = 0, taille = chaine.length; taille > i; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 109;
                    break;
                case 1:
                    cle = 93;
                    break;
                case 2:
                    cle = 15;
                    break;
                case 3:
                    cle = 110;
                    break;
                default:
                    cle = 62;
                    break;
            }
            chaine[i] ^= cle;
        }
        return new String(chaine).intern();
    }	
}
