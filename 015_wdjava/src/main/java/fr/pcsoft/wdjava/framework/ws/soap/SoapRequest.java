package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.ws.description.BindingOperation;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.ByteArrayMarshal;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.DateMarshal;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.StringMarshal;
import fr.pcsoft.wdjava.net.Credentials;
import fr.pcsoft.wdjava.ws.model.BindingStyle;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Cette classe sert à préparer une requête SOAP en créant et paramétrant un objet
 * SoapSerializationEnvelope avec :<br>
 * <ul>
 * <li>l'url du service WEB et le nom de la méthode</li>
 * <li>le style de communication (document ou RPC)</li>
 * <li>les bons marshal utilisés pour la sérialisation/désérialisation des
 * données</li>
 * <li>le type de plateforme cible (.NET ou non)</li>
 * </ul>
 */
public class SoapRequest
{
	/**
	 * Marshal des dates
	 */
	private static final DateMarshal objectMarshal = new DateMarshal();

	/**
	 * Marshal des données binaires
	 */
	private static final ByteArrayMarshal binaryMarshal = new ByteArrayMarshal();

	/**
	 * Marshal des chaînes
	 */
	private static final StringMarshal xmlMarshal = new StringMarshal();

	private static final String s[] = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")) };

	/**
	 * Login utilisé pour l'authentification
	 */
	private String userName = null;
	/**
	 * Mot de passe utilisé pour l'authentification
	 */
	private String password = null;

	/**
	 * Cible de namespace
	 */
	private String targetNamespace = null;
	/**
	 * Adresse physique du service
	 */
	private String endpoint = null;
	/**
	 * Prépare l'enveloppe SOAP pour l'appel de la méthode
	 */
	private SoapSerializationEnvelope envelope = null;

	/**
	 * Constructeur
	 * @param pBinding objet de description d'une opération
	 */
	public SoapRequest(BindingOperation pBinding, final String pLogin, final String pPasswd)
	{
		configure(pBinding);
		userName = pLogin;
		password = pPasswd;
	}

	/**
	 * Configure l'enveloppe de la requête.
	 *
	 * @param pBinding l'opération associée à la requête
	 */
	private final void configure(BindingOperation pBinding)
	{
		/*Vérification de la compatibilité de version*/
		if (!WDProjet.getInstance().isVersionCompatible(160))
		{
			WDErreurManager.raiseError(new String[] { WDMSG.getMessage(s[0]) });
		}

		/*Récupération de la cible du namespace*/
		targetNamespace = pBinding.getOperation().getService().getSection().getTargetNamespace();
		/*Récupération de l'adresse physique du service soap*/
		endpoint = pBinding.getAddress();
		if (endpoint == null)
		{
			endpoint = targetNamespace
					+ (targetNamespace.endsWith("") ? "" : "") + pBinding.getName();
		}

		/*Détermination de la version Soap (SOAP 1.1 ou SOAP 1.2)*/
		int soapVersion = (pBinding.getPort().getVersion() == SoapVersion.VERSION_12) ? SoapEnvelope.VER12
				: SoapEnvelope.VER11;
		/*Préparation de l'enveloppe en version RPC ou Document*/
		if (pBinding.getBindingStyle() == BindingStyle.DOCUMENT)
		{
			envelope = new DocumentEnvelope(this, soapVersion);
		}
		else
		{
			envelope = new SoapSerializationEnvelope(soapVersion);
		}

		/*Enregistrement des marshal*/
		objectMarshal.register(envelope);
		binaryMarshal.register(envelope);
		xmlMarshal.register(envelope);

		SoapObject request = new SoapObject(targetNamespace, pBinding.getName());
		/*Initialisation du corps du message*/
		envelope.setOutputSoapObject(request);

		/*Détection d'une web-cible .NET*/
		if (pBinding.getDocument().getContent()
				.indexOf(s[1]) > 0)
			envelope.dotNet = true;

		/*
		 * Types implicites : pas d'attribut de type dans le message.
		 */
		envelope.implicitTypes = true;
	}

	/**
	 * Retourne l'adresse physique du web service.
	 *
	 * @return l'adresse physique
	 */
	public final String getEndpoint()
	{
		return endpoint;
	}

	/**
	 * Retourne l'enveloppe du message SOAP.
	 *
	 * @return l'enveloppe
	 */
	public final SoapSerializationEnvelope getEnvelope()
	{
		return envelope;
	}

	/**
	 * Retourne le corps de la requête.
	 *
	 * @return le corps de la requête.
	 */
	public final SoapObject getBody()
	{
		return (SoapObject) envelope.bodyOut;
	}

	/**
	 * Retourne la liste des entêtes optionnels de la requête SOAP
	 * @return la liste des entêtes, null si ni login ni mot de passe
	 */
	public final List<HeaderProperty> getHeaders()
	{
		List<HeaderProperty> headers = null;
		if ((userName != null && !userName.equals("")) || (password != null && !password.equals("")))
		{
			headers = new ArrayList<HeaderProperty>(1);
			headers.add(new HeaderProperty(s[2], Credentials.encode(userName, password)));
		}
		return headers;
	}

	/*
	 * Déchiffrement XOR des chaînes
	 */
	private static final char[] toXorChars(String pString)
	{
		final char[] cc = pString.toCharArray();
		if (cc.length == 1)
			cc[0] ^= 'f';
		return cc;
	}

	private static final String xorDecode(char[] pString)
	{
		final char[] cc = pString;
		int len = cc.length;
		for (int i = 0; i < len; i++)
		{
			cc[i] ^= (i % 5 == 0 ? 37 : (i % 5 == 1 ? 41 : (i % 5 == 2 ? 6
					: (i % 5 == 3 ? 13 : 102))));
		}
		return new String(cc).intern();
	}

}
