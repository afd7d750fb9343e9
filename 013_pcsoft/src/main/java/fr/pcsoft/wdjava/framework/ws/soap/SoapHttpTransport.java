package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.ws.WSException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Classe permettant de communiquer à la couche HTTP pour les appels de méthodes via les protocoles SOAP.
 * <p>
 * Cette classe gère les exceptions levées lors des appels et traduit les messages d'erreur.
 */
public class SoapHttpTransport extends HttpTransportSE {
	/**
	 * The connection
	 */
    private ServiceConnection connection = null;
    /**
     * Constructeur de la classe.
     * 
     * @param url L'url du service.
     */
    public SoapHttpTransport(String url) {
		super(url);
	}
    /**
     * Constructeur de la classe.
     * 
     * @param url L'url du service.
     * @param timeout Le délai d'attente en milli-secondes.
     */
    public SoapHttpTransport(String url, int timeout) {
		super(url, timeout);
	}

    public void performCall(SoapCallBuilder callBuilder) throws WSException {
        try {
            debug = ErrorLog.isDebugMode();
            call(callBuilder.getSoapAction(), callBuilder.getEnvelope(), callBuilder.getHeaders());
        } catch (XmlPullParserException e) {
            String msg = e.getMessage();
            WDErreurManager.reportError(msg, new String[] { WDMSG.getMessage(STR_ERROR_1) });
        } catch (IOException e) {
            throw new WSException(WDMSG.formatMessage(STR_ERROR_0, e.getMessage() ) );
        } finally {
            if (debug) {
                System.out.println(requestDump);
            }
        }
    }
    
	/**
	 * Message d'erreur.
	 */
	private static final String STR_ERROR_0;
	/**
	 * Message d'erreur.
	 */
	private static final String STR_ERROR_1;
	/**
	 * Message d'erreur.
	 */
	private static final String STR_ERROR_2;
	/**
     * {@inheritDoc}
     * <p>
     * Une NullPointerException levée pendant l'appel est convertie en IOException.
     * @see org.ksoap2.transport.HttpTransportSE#call(java.lang.String, org.ksoap2.SoapEnvelope, java.util.List)
     */
    @Override
	public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
    	try {
			return super.call(soapAction, envelope, headers);
		} catch (NullPointerException e) {
            throw new IOException(WDMSG.formatMessage(STR_ERROR_2, getPath()));
		}
    }
    /**
     * Méthode accesseur de l'objet connection.
     * <p>
     */
    public final ServiceConnection getConnection(){
    	return connection;
    }
    /**
     * {@inheritDoc}
     * <p>
     * La connexion créée est mémorisée et réutilisée lors des appels suivants.
     * @see org.ksoap2.transport.HttpTransportSE#getServiceConnection()
     */
    @Override
	protected ServiceConnection getServiceConnection() throws IOException {
		try {
			if (connection == null) {
				connection = super.getServiceConnection();
			}
		} catch (IOException e) {
			throw e;
		}
		return connection;
	}
/**
 * Convertit la chaine en tableau de caractères ; pour une chaine de moins de deux
 * caractères, le premier caractère est XORé avec une clé fixe.
 * 
 * @param DATA La chaine à convertir.
 * @return char[] Le tableau de caractères.
 */
@SuppressWarnings("nls") private static char [] decodeChars (String DATA) { final char [] arrayChar = DATA.toCharArray (); if(  arrayChar.length < 2  ) { arrayChar [ 0 ] ^= '5'; } return arrayChar; }
/**
 * Convertit le tableau de caractères en une chaine.
 * <p>
 * Chaque caractère est XORé avec une clé liée à sa position dans le tableau.
 * 
 * @param CHAINE Le tableau de caractères à décrypter.
 * @return String La chaine contenant la valeur.
 */
@SuppressWarnings("nls") private static String decodeString(char [] CHAINE) { int longueur = CHAINE.length; for(int index = 0 ; index < longueur ; index ++){ int cle = '\u0035'; switch ( index % 5 ) { case 0: cle= 'P'; break; case 1: cle= '\u0010'; break; case 2: cle= 'n'; break; case 3: cle= 'X'; break; } CHAINE[ index ] = (char)( CHAINE [ index ] ^ cle ); } return new String(CHAINE).intern( ); }
// ***
// INITIALISATION DE LA TABLE DE STRINGS DE LA CLASSE
// ***
static{
    String[] stringTable = new String[3];
    char[][] tableChar = new char[3][];
// ***
// VALEURS
// ***
     tableChar [ 0 ] = decodeChars( "" ); 
     tableChar [ 1 ] = decodeChars( "" ); 
     tableChar [ 2 ] = decodeChars( "" ); 
// ***
// APPEL DES METHODES DE DECRYPTAGES DES VALEURS
// ***
    for(int i = 0 ; i < stringTable.length ; i ++){
         stringTable [ i ] = decodeString( tableChar [ i ] ); 
    }
// ***
// AFFECTATION DES MESSAGES
// ***
     STR_ERROR_0 = stringTable [ 0 ]; 
     STR_ERROR_1 = stringTable [ 1 ]; 
     STR_ERROR_2 = stringTable [ 2 ]; 
}
}
