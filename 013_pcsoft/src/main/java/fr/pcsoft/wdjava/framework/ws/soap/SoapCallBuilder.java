package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.network.CredentialEncoder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.ws.wsdl.SoapRequestConfig;
import fr.pcsoft.wdjava.framework.ws.wsdl.SoapStyle;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.DefaultMarshal;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.PrimaryMarshal;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.SecondaryMarshal;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Classe construisant les requêtes SOAP.
 * <p>
 * Elle prépare l'enveloppe SOAP (avec les marshals enregistrés), l'action SOAP
 * et les entêtes à associer à la requête, dont l'authentification.
 * <p>
 */
public class SoapCallBuilder {
	/**
	 * Marshal enregistré sur chaque enveloppe.
	 */
	private static final PrimaryMarshal primaryMarshal = new PrimaryMarshal();
	/**
	 * Marshal enregistré sur chaque enveloppe.
	 */
	private static final SecondaryMarshal secondaryMarshal = new SecondaryMarshal();
   /**
     * Marshal enregistré sur chaque enveloppe.
     */
    private static final DefaultMarshal defaultMarshal = new DefaultMarshal();
	/**
	 * Le nom d'utilisateur pour l'authentification.
	 */
	private String userName = null;
	/**
	 * Le mot de passe pour l'authentification.
	 */
	private String password = null;
    /**
     * L'action Soap utilisée pour cet appel.
     */
    private String soapAction;
    /**
     * L'enveloppe SOAP de cet appel.
     */
    private SoapSerializationEnvelope envelope;
    /**
     * L'espace de nom associé à ce service.
     */
    private String namespace;
    /**
     * Constructeur de la classe.
     * <p>
     * 
     * @param config Les données de définition de cette action de service web dynamique.
     * @param user Le nom à utiliser pour s'authentifier sur ce service web.
     * @param password Le mot de passe à utiliser avec le nom d'utilisateur précédent.
     */
	public SoapCallBuilder(SoapRequestConfig config, String user, String password){
		configure(config);
		userName = user;
		this.password = password;
	}
	/**
	 * Méthode permettant de mettre à jour l'ensemble des propriétés de cette classe.
	 * <p>
	 * 
	 * @param config Les données de configuration du web service dynamique lié à cette action.
	 */
	private final void configure(SoapRequestConfig config){
        if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero())){
            WDErreurManager.reportErrorMessages(new String[]{WDMSG.getMessage(STR_MSG_10)});
        }
		namespace = config.getService().getDescription().getDefinition().getTargetNamespace();
        soapAction = config.getSoapAction();
        if (soapAction == null){
        	soapAction = namespace + (namespace.endsWith("")?"":"") + config.getOperationName();//$NON-NLS-1$ //$NON-NLS-2$
        }
		// Affectation de la version de SOAP à utiliser
        final int soapVersion = (config.getBinding().getSoapVersion() == SoapVersion.VERSION_12)?SoapEnvelope.VER12:SoapEnvelope.VER11;
		if (config.getStyle() == SoapStyle.DOCUMENT){
			//STYLE DOCUMENT
			envelope = new DocumentSoapEnvelope(this, soapVersion);
		} else {
			envelope = new SoapSerializationEnvelope(soapVersion);
		}
        primaryMarshal.register(envelope);
        secondaryMarshal.register(envelope);
        defaultMarshal.register(envelope);
		SoapObject body = new SoapObject(namespace, config.getOperationName());
		envelope.setOutputSoapObject(body);
        if (config.getEndpoint().getAddress().indexOf(STR_MSG_15)>0) {
        	envelope.dotNet = true;
        }
        envelope.implicitTypes = true;
	}

    /**
     * Accesseur renvoyant l'action Soap utilisée pour envoyer cette requête.
     * <p>
     */
    public final String getSoapAction() {
        return soapAction;
    }
    /**
     * Renvoie l'enveloppe SOAP de cette requête.
     * <p>
     * 
     * @return SoapSerializationEnvelope L'enveloppe SOAP contenant le corps du message à envoyer.
     */
    public final SoapSerializationEnvelope getEnvelope() {
        return envelope;
    }
    /**
     * Renvoie le corps de la structure SOAP appelant cette méthode de service.
     * <p>
     * 
     * @return SoapObject Le corps du message à envoyer.
     */
    public final SoapObject getBody() {
        return (SoapObject) envelope.bodyOut;
    }
	/**
	 * Fabrique la liste des entêtes à partir des informations présentes dans cet objet.<br>
	 * <p>Une entête d'authentification est créée si un nom d'utilisateur ou un mot de passe est renseigné.
	 * 
	 * @return List Une liste d'entêtes, ou null s'il n'y en a aucune.
	 */
	public final List<HeaderProperty> getHeaders(){
        List<HeaderProperty> headers = null;
        if ((userName != null && !userName.equals("")) || (password != null && !password.equals(""))) {
            headers = new ArrayList<HeaderProperty>(1);
            headers.add(new HeaderProperty(STR_MSG_20, CredentialEncoder.encode(userName, password)));
        }
        return headers;
	}
	/**
	 * Identifiant du message d'erreur.
	 */
	private static final String STR_MSG_10;
	/**
	 * Motif recherché dans l'adresse du service.
	 */
	private static final String STR_MSG_15;
	/**
	 * Nom de l'entête.
	 */
	private static final String STR_MSG_20;
/**
 * Convertit la chaine en tableau de caractères ; pour une chaine de moins de deux
 * caractères, le premier caractère est XORé avec une clé fixe.
 * 
 * @param DATA La chaine à convertir.
 * @return char[] Le tableau de caractères.
 */
@SuppressWarnings("nls") private static char [] decodeChars (String DATA) { final char [] arrayChar = DATA.toCharArray (); if(  arrayChar.length < 2  ) { arrayChar [ 0 ] ^= '&'; } return arrayChar; }
/**
 * Convertit le tableau de caractères en une chaine.
 * <p>
 * Chaque caractère est XORé avec une clé liée à sa position dans le tableau.
 * 
 * @param CHAINE Le tableau de caractères à décrypter.
 * @return String La chaine contenant la valeur.
 */
@SuppressWarnings("nls") private static String decodeString(char [] CHAINE) { int longueur = CHAINE.length; for(int index = 0 ; index < longueur ; index ++){ int cle = '&'; switch ( index % 5 ) { case 0: cle= '\u0014'; break; case 1: cle= '>'; break; case 2: cle= '='; break; case 3: cle= 't'; break; } CHAINE[ index ] = (char)( CHAINE [ index ] ^ cle ); } return new String(CHAINE).intern( ); }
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
 	STR_MSG_20 = stringTable [ 0 ]; 
 	STR_MSG_15 = stringTable [ 1 ]; 
 	STR_MSG_10 = stringTable [ 2 ]; 
}
}
