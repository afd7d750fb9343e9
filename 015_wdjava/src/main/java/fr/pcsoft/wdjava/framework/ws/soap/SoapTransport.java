package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ws.WsException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Classe gérant l'envoi d'un requête SOAP via HTTP.
 */
public class SoapTransport extends HttpTransportSE {

	/** Connexion. */
	private ServiceConnection itsConnection = null;

	/**
	 * Crée une nouvelle instance de la classe SoapTransport.
	 * @param url l'URL correspondant au point d'entrée du service Web.
	 */
	public SoapTransport(String url) {
		super(url);
	}

	/**
	 * Crée une nouvelle instance de la classe SoapTransport.
	 * @param url l'URL correspondant au point d'entrée du service Web.
	 * @param timeout le time out de la requête.
	 */
	public SoapTransport(String url,int timeout) {
		super(url,timeout);
	}
	/**
	 * Envoie la requête SOAP.
	 * @param request requête SOAP à envoyer.
	 * @throws WsException en cas d'erreur lors de l'envoi de la requête.
	 */
	public void invoke(SoapRequest request) throws WsException {
		try {
		    debug = DebugLog.isDebugEnabled();				
			call(request.getEndpoint(),request.getEnvelope(), request.getHeaders());			
		} catch (XmlPullParserException e) {
			WDErreurManager.reportError( e.getMessage(), new String[]{WDMSG.getMessage( strings[2])});
		} catch (IOException e) {
			throw new WsException(WDMSG.formatMessage( strings[1], e.getMessage()));
		} finally {
			if( debug) {
				System.out.println( this.requestDump);				
			}
		}
	}

	
	
	/**
	 * Fonction d'appel du HTTP Post Request interceptant plus 
	 * spécifiquement les NullPointerException.
	 */
	@Override
	public List call(String soapAction, SoapEnvelope envelope,List headers) throws IOException, XmlPullParserException {
		List result = null;
		try {
			result = super.call(soapAction, envelope,headers);
		} catch (NullPointerException e) { 
	        // Remplacement du msg d'erreur par défaut plus compréhensible
            throw new IOException( WDMSG.formatMessage(strings[0], this.getPath()));	
		}
		return result;
	}

	/**
	 * Fournit une connexion vers le service Web.
	 * @return la connexion vers le service Web.
	 */
	public final ServiceConnection getConnection() {
		return itsConnection;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.transport.HttpTransportSE#getServiceConnection()
	 */
	@Override
	protected ServiceConnection getServiceConnection() throws IOException {
		try {
			if ( itsConnection == null) {
				itsConnection = super.getServiceConnection();
			}	
		} catch (IOException ex) {
			throw ex;			
		}
		return itsConnection;
	}

	private static final String[] strings = new String[] {
		xorDecode(toCharArray("")),
		xorDecode(toCharArray("")),
		xorDecode(toCharArray(""))
	};
	
    private static char[] toCharArray(String chaine) {
        char[] resultat = chaine.toCharArray();
        if (resultat.length == 1) {
            resultat[0] ^= 0x17;
        }
        return resultat;
    }
    private static String xorDecode(char[] chaine) {
        for (int i = 0, taille = chaine.length; taille > i; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 92;
                    break;
                case 1:
                    cle = 124;
                    break;
                case 2:
                    cle = 26;
                    break;
                case 3:
                    cle = 9;
                    break;
                default:
                    cle = 23;
                    break;
            }
            chaine[i] ^= cle;
        }
        return new String(chaine).intern();
    }	
}
