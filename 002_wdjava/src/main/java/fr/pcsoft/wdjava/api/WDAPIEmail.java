package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Fonctions Email (SMTP) : la structure Email (expéditeur, destinataires, copies cachées, sujet,
 * message, pièces jointes) et les sessions SMTP, par JavaMail.
 */
public class WDAPIEmail
{
	/** Un membre tableau de la structure Email : ses éléments sont créés au premier accès. */
	public static class ListeEmail
	{
		private final List<WDObjet> elements = new ArrayList<>();

		public WDObjet get(int indice)
		{
			while (elements.size() < indice)
				elements.add(new WDChaineU());
			return elements.get(indice - 1);
		}

		public WDObjet get(WDObjet indice)
		{
			return get(indice.getInt());
		}

		void raz()
		{
			elements.clear();
		}

		/** Le membre affecté sans indice : son premier élément. */
		public void setValeur(WDObjet valeur)
		{
			get(1).setValeur(valeur);
		}
	}

	public static final WDObjet Expediteur = new WDChaineU();
	public static final WDObjet NbDestinataire = new WDEntier();
	public static final ListeEmail Destinataire = new ListeEmail();
	public static final WDObjet NbCci = new WDEntier();
	public static final ListeEmail Cci = new ListeEmail();
	public static final WDObjet NbAttache = new WDEntier();
	public static final ListeEmail Attache = new ListeEmail();
	public static final ListeEmail AttacheContentType = new ListeEmail();
	public static final WDObjet Sujet = new WDChaineU();
	public static final WDObjet Message_2 = new WDChaineU();
	public static final WDObjet HTML = new WDChaineU();
	/** L'adresse de l'expéditeur (l'enveloppe) ; Expediteur vide, c'est elle qui signe le message. */
	public static final WDObjet AdresseExpediteur = new WDChaineU();
	/** Le code de la dernière erreur d'envoi (0 : aucune). */
	public static final WDObjet Erreur = new WDEntier();
	private static String dernierMessageErreur = "";

	/** Les sessions ouvertes, par nom d'utilisateur. */
	private static final Map<String, Transport> sessions = new HashMap<>();
	private static int delai = 30;

	/** EmailRAZ : vide la structure Email. */
	public static void emailRAZ()
	{
		Expediteur.setValeur("");
		NbDestinataire.setValeur(0);
		Destinataire.raz();
		NbCci.setValeur(0);
		Cci.raz();
		NbAttache.setValeur(0);
		Attache.raz();
		AttacheContentType.raz();
		Sujet.setValeur("");
		Message_2.setValeur("");
		HTML.setValeur("");
		AdresseExpediteur.setValeur("");
	}

	/** EmailChangeTimeOut : le délai des échanges avec le serveur, en secondes. */
	public static void emailChangeTimeOut(int secondes)
	{
		delai = secondes;
	}

	/**
	 * EmailOuvreSessionSMTP(utilisateur, mot de passe, serveur, port) : se connecte au serveur ;
	 * un échec positionne ErreurDétectée (ErreurInfo donne le message).
	 */
	public static WDBooleen emailOuvreSessionSMTP(String utilisateur, String motDePasse, String serveur, int port)
	{
		return emailOuvreSessionSMTP(utilisateur, motDePasse, serveur, port, false);
	}

	/** EmailOuvreSessionSMTP(utilisateur, mot de passe, serveur, port, connexion sécurisée) : en SSL si demandé. */
	public static WDBooleen emailOuvreSessionSMTP(String utilisateur, String motDePasse, String serveur, int port, boolean securise)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		Properties p = new Properties();
		p.put("mail.smtp.host", serveur);
		p.put("mail.smtp.port", String.valueOf(port));
		p.put("mail.smtp.connectiontimeout", String.valueOf(delai * 1000));
		p.put("mail.smtp.timeout", String.valueOf(delai * 1000));
		boolean auth = motDePasse.length() > 0;
		p.put("mail.smtp.auth", String.valueOf(auth));
		p.put("mail.smtp.ssl.enable", String.valueOf(securise));
		try
		{
			Transport t = Session.getInstance(p).getTransport("smtp");
			if (auth)
				t.connect(serveur, port, utilisateur, motDePasse);
			else
				t.connect();
			sessions.put(utilisateur, t);
			return new WDBooleen(true);
		}
		catch (MessagingException e)
		{
			signalerEchec(e);
			return new WDBooleen(false);
		}
	}

	/** EmailOuvreSessionSMTP(utilisateur, serveur) : sans mot de passe, sur le port SMTP (25). */
	public static WDBooleen emailOuvreSessionSMTP(String utilisateur, String serveur)
	{
		return emailOuvreSessionSMTP(utilisateur, "", serveur, 25);
	}

	public static WDBooleen emailOuvreSessionSMTP(String utilisateur, String motDePasse, WDObjet serveur)
	{
		return emailOuvreSessionSMTP(utilisateur, motDePasse, serveur.getString(), 25);
	}

	/** EmailMsgErreur : le message de la dernière erreur (celle du code donné). */
	public static WDChaineU emailMsgErreur(int code)
	{
		return new WDChaineU(code == 0 ? "" : dernierMessageErreur);
	}

	/** EmailVérifieAdresse : 0 si l'adresse est valide, 1 sinon. */
	public static WDEntier emailVerifieAdresse(String adresse, int options)
	{
		try
		{
			if (adresse.indexOf('@') > 0 && adresse.indexOf('.', adresse.indexOf('@')) > 0)
			{
				new InternetAddress(adresse, true);
				return new WDEntier(0);
			}
		}
		catch (AddressException e)
		{
		}
		return new WDEntier(1);
	}

	/** EmailEnvoieMessage : envoie la structure Email sur la session de l'utilisateur. */
	public static WDBooleen emailEnvoieMessage(String utilisateur)
	{
		Transport t = sessions.get(utilisateur);
		if (t == null)
			return new WDBooleen(false);
		try
		{
			MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
			m.setFrom(new InternetAddress(Expediteur.getString().length() > 0 ? Expediteur.getString() : AdresseExpediteur.getString()));
			for (int i = 1; i <= NbDestinataire.getInt(); i++)
				m.addRecipient(Message.RecipientType.TO, new InternetAddress(Destinataire.get(i).getString()));
			for (int i = 1; i <= NbCci.getInt(); i++)
				m.addRecipient(Message.RecipientType.BCC, new InternetAddress(Cci.get(i).getString()));
			m.setSubject(Sujet.getString(), "UTF-8");
			MimeMultipart corps = new MimeMultipart();
			MimeBodyPart texte = new MimeBodyPart();
			if (HTML.getString().length() > 0)
				texte.setContent(HTML.getString(), "text/html; charset=UTF-8");
			else
				texte.setText(Message_2.getString(), "UTF-8");
			corps.addBodyPart(texte);
			for (int i = 1; i <= NbAttache.getInt(); i++)
			{
				MimeBodyPart piece = new MimeBodyPart();
				File f = new File(Attache.get(i).getString());
				FileDataSource source = new FileDataSource(f);
				String type = AttacheContentType.get(i).getString();
				if (type.length() > 0)
					source.setFileTypeMap(new javax.activation.MimetypesFileTypeMap() {
						@Override
						public String getContentType(String nom)
						{
							return type;
						}
					});
				piece.setDataHandler(new DataHandler(source));
				piece.setFileName(f.getName());
				corps.addBodyPart(piece);
			}
			m.setContent(corps);
			m.saveChanges();
			t.sendMessage(m, m.getAllRecipients());
			return new WDBooleen(true);
		}
		catch (MessagingException e)
		{
			signalerEchec(e);
			return new WDBooleen(false);
		}
	}

	/** EmailFermeSession : ferme la session de l'utilisateur. */
	public static void emailFermeSession(String utilisateur)
	{
		Transport t = sessions.remove(utilisateur);
		try
		{
			if (t != null)
				t.close();
		}
		catch (MessagingException e)
		{
		}
	}

	private static void signalerEchec(MessagingException e)
	{
		WDObjet.ErreurDetectee.setValeur(true);
		Erreur.setValeur(1);
		dernierMessageErreur = e.getMessage();
		WDContexte c = GestionnaireContexte.getContexte("Email");
		try
		{
			c.setErreur(e.getMessage());
		}
		finally
		{
			c.exit();
		}
	}
}
