package fr.pcsoft.wdjava.framework.ws.soap;

import java.io.IOException;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Classe d'enveloppe SOAP pour le style de service DOCUMENT.
 * <p>
 */
class DocumentSoapEnvelope extends SoapSerializationEnvelope {
    /**
     * Le constructeur d'appel auquel cette enveloppe est associée.
     * <p>
     */
    final SoapCallBuilder callBuilder;
    /**
     * Constructeur de la classe.
     * <p>
     * 
     * @param callBuilder Le constructeur d'appel associé à cette enveloppe.
     * @param verSoap La version de SOAP à utiliser pour ce service.
     */
    DocumentSoapEnvelope(SoapCallBuilder callBuilder, int verSoap) {
        super(verSoap);
        this.callBuilder = callBuilder;
    }
    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        Object qName = getInfo(null, bodyOut)[3];
        if (qName != null)
            ((Marshal) qName).writeInstance(writer, bodyOut);
        else if (bodyOut instanceof SoapObject)
            writeObjectBody(writer, (SoapObject) bodyOut);
        else if (bodyOut instanceof KvmSerializable)
            writeObjectBody(writer, (KvmSerializable) bodyOut);
        else {
            throw new RuntimeException(STR_MSG_0 + bodyOut);
        }
    }
	/**
	 * Message d'erreur.
	 */
	private static final String STR_MSG_0;
/**
 * Convertit la chaine en tableau de caractères ; pour une chaine de moins de deux
 * caractères, le premier caractère est XORé avec une clé fixe.
 * 
 * @param DATA La chaine à convertir.
 * @return char[] Le tableau de caractères.
 */
@SuppressWarnings("nls") private static char [] decodeChars (String DATA) { final char [] arrayChar = DATA.toCharArray (); if(  arrayChar.length < 2  ) { arrayChar [ 0 ] ^= 'W'; } return arrayChar; }
/**
 * Convertit le tableau de caractères en une chaine.
 * <p>
 * Chaque caractère est XORé avec une clé liée à sa position dans le tableau.
 * 
 * @param CHAINE Le tableau de caractères à décrypter.
 * @return String La chaine contenant la valeur.
 */
@SuppressWarnings("nls") private static String decodeString(char [] CHAINE) { int longueur = CHAINE.length; for(int index = 0 ; index < longueur ; index ++){ int cle = 'W'; switch ( index % 5 ) { case 0: cle= 'Z'; break; case 1: cle= 'm'; break; case 2: cle= 'g'; break; case 3: cle= 'J'; break; } CHAINE[ index ] = (char)( CHAINE [ index ] ^ cle ); } return new String(CHAINE).intern( ); }
// ***
// INITIALISATION DE LA TABLE DE STRINGS DE LA CLASSE
// ***
static{
	String[] stringTable = new String[1];
	char[][] tableChar = new char[1][];
// ***
// VALEURS
// ***
 	tableChar [ 0 ] = decodeChars( "" ); 
// ***
// APPEL DES METHODES DE DECRYPTAGES DES VALEURS
// ***
	for(int i = 0 ; i < stringTable.length ; i ++){
 		stringTable [ i ] = decodeString( tableChar [ i ] ); 
	}
// ***
// AFFECTATION DES MESSAGES
// ***
 	STR_MSG_0 = stringTable [ 0 ]; 
}
}
