import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

/**
 * The SMTP server Photo Réducteur sends to when it is run by hand: GreenMail on this machine
 * (the port given, 3025 by default), with the account photo / secret for a sign-in; each message
 * that arrives is listed once (GreenMail keeps a copy for each recipient) with the addresses it was
 * delivered to (the blind copies included) and its attachments.
 */
public class ServeurSmtp
{
	public static void main(String[] args) throws Exception
	{
		GreenMail serveur = new GreenMail(new ServerSetup(args.length > 0 ? Integer.parseInt(args[0]) : 3025, "127.0.0.1", "smtp"));
		serveur.setUser("photo@localhost", "photo", "secret");
		serveur.start();
		System.out.println("SMTP server on 127.0.0.1:" + serveur.getSmtp().getPort());
		// Message IDs already printed. Every copy of a message carries the same ID, so only the
		// first copy of each message is listed.
		Set<String> listes = new HashSet<>();
		// Polls every half second with no exit; the process ends only when it is stopped from
		// outside.
		for (;; Thread.sleep(500))
		{
			MimeMessage[] recus;
			// a message is read once its copies are all delivered (GreenMail delivers them under this lock)
			synchronized (serveur.getManagers().getSmtpManager())
			{
				recus = serveur.getReceivedMessages();
			}
			for (int vus = 0; vus < recus.length; vus++)
			{
				if (!listes.add(recus[vus].getMessageID()))
					continue;
				// livreA looks in every mailbox, so the list includes blind-copy recipients, whom
				// the headers do not show.
				StringBuilder ligne = new StringBuilder(livreA(serveur, recus[vus].getMessageID()) + ": " + recus[vus].getSubject());
				if (recus[vus].getContent() instanceof Multipart)
				{
					Multipart parties = (Multipart) recus[vus].getContent();
					for (int i = 0; i < parties.getCount(); i++)
						if (parties.getBodyPart(i).getFileName() != null)
							ligne.append(", ").append(parties.getBodyPart(i).getFileName());
				}
				System.out.println(ligne);
			}
		}
	}

	/** The addresses the message was delivered to: those whose mailbox holds a copy of it. */
	private static List<String> livreA(GreenMail serveur, String id) throws Exception
	{
		List<String> adresses = new ArrayList<>();
		for (GreenMailUser utilisateur : serveur.getUserManager().listUser())
			for (StoredMessage copie : serveur.getManagers().getImapHostManager().getInbox(utilisateur).getMessages())
				if (id.equals(copie.getMimeMessage().getMessageID()))
					adresses.add(utilisateur.getEmail());
		return adresses;
	}
}
