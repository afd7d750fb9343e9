import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

/**
 * The SMTP server Photo Réducteur sends to when it is run by hand: GreenMail on this machine
 * (the port given, 3025 by default), with the account photo / secret for a sign-in; each message
 * that arrives is listed once (GreenMail keeps a copy for each recipient) with its attachments.
 */
public class ServeurSmtp
{
	public static void main(String[] args) throws Exception
	{
		GreenMail serveur = new GreenMail(new ServerSetup(args.length > 0 ? Integer.parseInt(args[0]) : 3025, "127.0.0.1", "smtp"));
		serveur.setUser("photo@localhost", "photo", "secret");
		serveur.start();
		System.out.println("SMTP server on 127.0.0.1:" + serveur.getSmtp().getPort());
		Set<String> listes = new HashSet<>();
		for (int vus = 0;; Thread.sleep(500))
		{
			MimeMessage[] recus = serveur.getReceivedMessages();
			for (; vus < recus.length; vus++)
			{
				if (!listes.add(recus[vus].getMessageID()))
					continue;
				StringBuilder ligne = new StringBuilder(Arrays.toString(recus[vus].getAllRecipients()) + ": " + recus[vus].getSubject());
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
}
