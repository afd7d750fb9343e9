/*
 * Reads and writes date, time and date-time SOAP values for ksoap2. register binds three XML
 * Schema type names, one to each of the three value classes, with this single instance. Reading
 * parses the element text as an ISO date-time and returns a java.util.Date. Writing emits the
 * value's own toString.
 */
package fr.pcsoft.wdjava.framework.ws.soap.marshal;

import fr.pcsoft.wdjava.framework.ws.soap.DateSoapValue;
import fr.pcsoft.wdjava.framework.ws.soap.DateTimeSoapValue;
import fr.pcsoft.wdjava.framework.ws.soap.TimeSoapValue;

import java.io.IOException;

import org.kobjects.isodate.IsoDate;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Classe de gestion du Marshal des dates, heures et dates-heures.
 */
public class DateMarshal implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException,	XmlPullParserException {
		// The same DATE_TIME format is used whichever of the three mapped types is being read, and
		// nextText leaves the parser on the element's end tag.
		return IsoDate.stringToDate(parser.nextText(), IsoDate.DATE_TIME);
	}

	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		// The text written is whatever the value class's toString produces, so the wire format
		// depends on those classes.
		writer.text(obj.toString());
	}

	public void register(SoapSerializationEnvelope envelope) {
		// Names are taken from the table in the order 0, 2, 1, pairing each one with its own value
		// class.
		envelope.addMapping(envelope.xsd, strings[0], DateTimeSoapValue.class, this);
		envelope.addMapping(envelope.xsd, strings[2], TimeSoapValue.class, this);
		envelope.addMapping(envelope.xsd, strings[1], DateSoapValue.class, this);
	}

	/**
	 * PRIVATE - Les tableaux constants suivant sont utilisés pour l'obfuscation des champs 
	 * textes.
	 */
	private static final String[] strings = new String[] {decrypt(toCharArray("")),decrypt(toCharArray("")),decrypt(toCharArray(""))};
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
	private static char[] toCharArray(String chaine) {
        char[] resultat = chaine.toCharArray();
        if (resultat.length == 1) {
            resultat[0] ^= 0x4;
        }
        return resultat;
    }
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
    private static String decrypt(char[] chaine) {
        // Every character is XORed with a key cycling through five values by index; index 6 uses
        // case 1, key 119. The result is interned.
        for (int i = 0, taille = chaine.length; taille > i; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 7;
                    break;
                case 1:
                    cle = 119;
                    break;
                case 2:
                    cle = 116;
                    break;
                case 3:
                    cle = 12;
                    break;
                default:
                    cle = 4;
                    break;
            }
            chaine[i] ^= cle;
        }
        return new String(chaine).intern();
    }	
}
