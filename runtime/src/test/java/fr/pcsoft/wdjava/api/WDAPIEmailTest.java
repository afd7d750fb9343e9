/*
 * Sends a message with one attachment through the runtime's Email functions to a GreenMail SMTP
 * server on a free loopback port. It then checks what the server received, and that a wrong
 * password sets ErreurDetectee. The message is built in shared static fields after emailRAZ clears
 * them, and it is sent and closed through the session named "moi".
 */
package fr.pcsoft.wdjava.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Part 002's e-mail sending (BTN_BOUTON "Envoyer" of FEN_principal) on the newer family's Email functions, against GreenMail. */
class WDAPIEmailTest
{
	@TempDir
	File dossier;

	@Test
	void envoieLesPhotosEnPiecesJointesEtRefuseUneMauvaiseAdresse() throws Exception
	{
		int port;
		// Binding port 0 lets the system choose a free port. It is released at once so GreenMail
		// can bind it.
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		GreenMail serveur = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		serveur.start();
		try
		{
			serveur.setUser("moi@photo.example", "moi", "secret");
			File photo = new File(dossier, "vacances.jpg");
			Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

			// Here a valid address gives 0 and one without an at sign gives 1.
			assertEquals(0, WDAPIEmail.emailVerifieAdresse("ami@photo.example", 0).getInt());
			assertEquals(1, WDAPIEmail.emailVerifieAdresse("ami.photo.example", 0).getInt());

			WDAPIEmail.emailRAZ();
			WDAPIEmail.emailOuvreSessionSMTP("moi", "secret", "127.0.0.1", port);
			assertFalse(WDObjet.ErreurDetectee.getBoolean());
			WDAPIEmail.Expediteur.setValeur("moi@photo.example");
			// The recipient and attachment arrays are indexed from 1, and their counts say how
			// many entries are used.
			WDAPIEmail.NbDestinataire.setValeur(1);
			WDAPIEmail.Destinataire.get(1).setValeur("ami@photo.example");
			WDAPIEmail.Attache.get(1).setValeur(photo.getAbsolutePath());
			WDAPIEmail.AttacheContentType.get(1).setValeur("image/jpeg");
			WDAPIEmail.NbAttache.setValeur(1);
			WDAPIEmail.Sujet.setValeur("Photos");
			WDAPIEmail.Message_2.setValeur("Voici");
			assertTrue(WDAPIEmail.emailEnvoieMessage("moi").getBoolean());
			WDAPIEmail.emailFermeSession("moi");

			MimeMessage[] recus = serveur.getReceivedMessages();
			assertEquals(1, recus.length);
			assertEquals("Photos", recus[0].getSubject());
			Multipart corps = (Multipart) recus[0].getContent();
			// There are two parts: the text first, then the attachment, which keeps the file's
			// name and the content type given.
			assertEquals(2, corps.getCount());
			assertEquals("vacances.jpg", corps.getBodyPart(1).getFileName());
			assertTrue(corps.getBodyPart(1).getContentType().startsWith("image/jpeg"));

			// The server user's password is "secret", so this login is refused and the error flag
			// must be raised.
			WDAPIEmail.emailOuvreSessionSMTP("moi", "faux", "127.0.0.1", port);
			assertTrue(WDObjet.ErreurDetectee.getBoolean());
		}
		finally
		{
			// The server is stopped in finally so its port is freed even when an assertion fails.
			serveur.stop();
		}
	}
}
