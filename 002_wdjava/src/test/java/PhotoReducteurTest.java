/*
 * Runs Photo Réducteur end to end inside the test JVM. demarrer builds a temporary home folder
 * holding a French language setting and a large JPEG, sets a system name containing "mac", starts
 * the program's main on a daemon thread with that photo, and waits until FEN_principal is open and
 * the first reduction has stored one record. The numbered tests then run in order against that one
 * shared window and photo file, and each relies on the records, checks and configuration that the
 * earlier tests left behind. The helpers read the window or the HF file on the Swing event thread,
 * poll with time limits, and close and collect any message boxes a handler shows, so a click never
 * stays blocked.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.WDZoneRepeteeFichier;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Photo Réducteur as its main starts it (a system named with "mac", a home folder of its own, a
 * photo on the command line), each job through FEN_principal's controls and handlers.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PhotoReducteurTest
{
	/**
	 * maison is the temporary home folder and photos is the subfolder that jpeg writes into;
	 * demarrer sets both once for the whole class.
	 */
	static File maison, photos;
	/**
	 * The program's main window, taken from the project once it is open; every test acts on this
	 * same instance.
	 */
	static GWDFFEN_principal fenetre;
	/**
	 * The HF file "photo" in which the program stores each reduced image; the tests read it with
	 * hLitPremier and hLitSuivant on the event thread.
	 */
	static TableDefinition photo;

	/**
	 * Writes a largeur x hauteur RGB JPEG named nom.jpg into photos and returns the file.
	 */
	static File jpeg(String nom, int largeur, int hauteur) throws Exception
	{
		BufferedImage image = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
		// Only every seventh row and every fifth column are set, and the rest stays black; the
		// colour comes from the position masked to 24 bits, e.g. pixel (5, 7) gives 5*31 + 7*17 =
		// 274.
		for (int y = 0; y < hauteur; y += 7)
			for (int x = 0; x < largeur; x += 5)
				image.setRGB(x, y, (x * 31 + y * 17) & 0xFFFFFF);
		File f = new File(photos, nom + ".jpg");
		ImageIO.write(image, "jpeg", f);
		return f;
	}

	@BeforeAll
	static void demarrer() throws Exception
	{
		// A fresh folder on each run, so no configuration or data left by an earlier run is ever
		// found.
		maison = Files.createTempDirectory("photo-reducteur").toFile();
		photos = new File(maison, "photos");
		photos.mkdirs();
		// 2400 x 1600 is larger than the e-mail format, which lets test 1 check the reduction to
		// 1800 x 1200.
		File rouge = jpeg("rouge", 2400, 1600);
		File logiciel = new File(maison, ".Editeur/Photo-reducteur");
		logiciel.mkdirs();
		// The configuration is written before the program starts, with language code 5; test 7
		// expects that same value back after it chooses French again.
		Files.writeString(new File(logiciel, "config.ini").toPath(), "[LANGUE]\r\nCODELANGUE=5\r\n");
		// user.home must be set before main runs, because the program makes its folder under it
		// (test 9 checks for that folder under its own home).
		System.setProperty("user.home", maison.getPath());
		// the README's setting: a system name with "mac" in it that the JVM still runs as Linux
		System.setProperty("os.name", "Linux macOS X");
		// The HF manager gets its engine before main opens any file.
		fr.pcsoft.wdjava.database.model.WDHF_Manager.setMoteur(new fr.pcsoft.wdjava.stubs.hf.AccesHFRMI());
		// main runs on a separate thread so that this method can keep polling; as a daemon, that
		// thread does not keep the JVM alive once the tests end.
		Thread programme = new Thread(() -> GWDPPhoto_Reducteur_Mac.main(new String[] { rouge.getPath() }));
		programme.setDaemon(true);
		programme.start();
		// Waits up to 30 s for the project to exist and its main window to be open; if the project
		// was never created, the next line throws.
		long fin = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < fin && (GWDPPhoto_Reducteur_Mac.ms_Project == null || !GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.isOuverte()))
			Thread.sleep(100);
		fenetre = GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal;
		// The file is looked up by name, ignoring case and accents.
		photo = WDAPIHF.getFichierSansCasseNiAccent("photo");
		// the start's reduction ends when the list of files to process is emptied
		attendre(() -> nombre() == 1 && GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.getString().isEmpty());
	}

	/**
	 * A check that may throw; attendre evaluates it on the event thread.
	 */
	interface Condition
	{
		boolean vraie() throws Exception;
	}

	/**
	 * Polls c every 100 ms for up to 20 s, each time on the event thread; an exception from c is
	 * wrapped and comes out of invokeAndWait.
	 */
	static void attendre(Condition c) throws Exception
	{
		long fin = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < fin)
		{
			// A one-element array lets the lambda hand its result back, since a local variable
			// captured by a lambda must be effectively final.
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> {
				try
				{
					ok[0] = c.vraie();
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			});
			if (ok[0])
				return;
			Thread.sleep(100);
		}
		// At the deadline c is evaluated once more, this time off the event thread, and asserted,
		// so a failure reports "timed out".
		assertTrue(c.vraie(), "timed out");
	}

	static int nombre()
	{
		// The number of records in the photo file, narrowed to int.
		return (int) WDAPIHF.hNbEnr(photo).getLong();
	}

	/** Les enregistrements de photo (nom -> coche). */
	static List<String> cochees() throws Exception
	{
		// Reads the whole file in idphoto order and keeps the names whose coche is set. It moves
		// the file's current record, which is why test 4 repositions with hLitPremier before it
		// modifies a record.
		List<String> noms = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (WDAPIHF.hLitPremier(photo, photo.getRubriqueSansCasseNiAccent("idphoto")); !WDAPIHF.hEnDehors(photo).getBoolean(); WDAPIHF.hLitSuivant(photo, photo.getRubriqueSansCasseNiAccent("idphoto")))
				if (photo.getRubriqueSansCasseNiAccent("coche").getBoolean())
					noms.add(photo.getRubriqueSansCasseNiAccent("nom").getString());
		});
		return noms;
	}

	/** Un clic sur le champ, comme l'utilisateur : son traitement s'exécute ; les messages qu'il montre sont fermés et rendus. */
	static List<String> cliquer(ChampBase champ) throws Exception
	{
		// invokeLater is used rather than invokeAndWait because a handler that shows a modal
		// message holds the event thread until the message closes; this thread closes such dialogs
		// every 50 ms until fini is set or 20 s pass.
		List<String> messages = new ArrayList<>();
		boolean[] fini = new boolean[1];
		SwingUtilities.invokeLater(() -> {
			try
			{
				champ.traiter(champ::clicSurBoutonGauche);
			}
			finally
			{
				fini[0] = true;
			}
		});
		long fin = System.currentTimeMillis() + 20000;
		while (!fini[0] && System.currentTimeMillis() < fin)
		{
			fermerMessages(messages);
			Thread.sleep(50);
		}
		return messages;
	}

	/** Les messages montrés sont fermés, leur texte ajouté à la liste. */
	static void fermerMessages(List<String> messages) throws Exception
	{
		// A showing JDialog counts as a message only when its content pane's first component is a
		// JOptionPane; its message text is recorded and the dialog disposed, and every other
		// window is left open.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0 && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
				{
					messages.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
					w.dispose();
				}
		});
	}

	/**
	 * Le bouton Envoyer envoie dans le thread "Envoie" : l'envoi a fini quand ce thread s'arrête, non
	 * quand le serveur tient le message (arrêté plus tôt, il coupe la réponse que le programme attend
	 * encore, qui prend alors son chemin d'erreur). Les messages qu'il montre sont fermés et rendus.
	 */
	static List<String> finirEnvoi() throws Exception
	{
		// Every live thread named "Envoie" is waited on in 50 ms joins, with messages closed
		// between joins, until it ends or the shared 30 s deadline passes; if no such thread
		// exists, the list comes back empty at once.
		List<String> messages = new ArrayList<>();
		long fin = System.currentTimeMillis() + 30000;
		for (Thread t : Thread.getAllStackTraces().keySet())
			while (t.getName().equals("Envoie") && t.isAlive() && System.currentTimeMillis() < fin)
			{
				fermerMessages(messages);
				t.join(50);
			}
		return messages;
	}

	static void ajouterPhoto(File f) throws Exception
	{
		// Both calls run in one event-thread task; test 2 reads the new records right after this
		// returns.
		SwingUtilities.invokeAndWait(() -> {
			fenetre.fWD_ajouteFichierAtraiter(new WDChaineU(f.getPath()));
			fenetre.fWD_lancement();
		});
	}

	static String config(String section, String cle) throws Exception
	{
		// Reads a key from the program's own configuration file, giving "" when the key is absent.
		return WDAPIReg.iniLit(section, cle, "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()).getString();
	}

	/** A port that nothing listens on now. */
	static int portLibre() throws Exception
	{
		// Port 0 lets the system pick a free port; the socket closes on return, so the port is
		// free afterwards but not reserved.
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}

	@Test
	@Order(1)
	void aPhotoGivenOnTheCommandLineIsReducedStoredAndShown() throws Exception
	{
		// Moves to the first record by idphoto, which is the command-line photo and the only
		// record at this point.
		SwingUtilities.invokeAndWait(() -> WDAPIHF.hLitPremier(photo, photo.getRubriqueSansCasseNiAccent("idphoto")));
		assertEquals("rouge", photo.getRubriqueSansCasseNiAccent("nom").getString());
		// The image field holds the bytes of the reduced JPEG.
		byte[] jpeg = ((fr.pcsoft.wdjava.core.types.WDBuffer) photo.getRubriqueSansCasseNiAccent("image").getValeur()).getDonneeBinaire();
		BufferedImage reduite = ImageIO.read(new ByteArrayInputStream(jpeg));
		// the e-mail format, 1920 x 1200 at most, keeping the proportions of 2400 x 1600
		assertEquals(1800, reduite.getWidth());
		// Ratio 2400/1600 = 1.5: capping the width at 1920 would give a height of 1280, which
		// exceeds 1200, so the height decides: 1200 x 1.5 = 1800.
		assertEquals(1200, reduite.getHeight());
		// tailleimage holds the byte count of the stored JPEG.
		assertEquals(jpeg.length, photo.getRubriqueSansCasseNiAccent("tailleimage").getInt());
		assertTrue(photo.getRubriqueSansCasseNiAccent("gain").getDouble() > 0);
		assertTrue(photo.getRubriqueSansCasseNiAccent("coche").getBoolean());
		assertTrue(fenetre.mWD_LIB_info.getValeur().getString().startsWith("1 photos"), fenetre.mWD_LIB_info.getValeur().getString());
		assertTrue(fenetre.mWD_LIB_info.getPanel().isVisible());
	}

	@Test
	@Order(2)
	void photosAreCheckedUncheckedAndTheCheckedOnesDeleted() throws Exception
	{
		// New photos arrive checked, giving the three names in idphoto order.
		ajouterPhoto(jpeg("bleu", 800, 600));
		ajouterPhoto(jpeg("vert", 640, 480));
		assertEquals(List.of("rouge", "bleu", "vert"), cochees());
		// IMG_Moins24 unchecks every photo.
		cliquer(fenetre.mWD_IMG_Moins24);
		assertEquals(List.of(), cochees());
		// with no photo checked, Suivant asks for some (REQ_info's count over no row reads 0)
		assertEquals(List.of("Veuillez sélectionner des photographies à envoyer..."), cliquer(fenetre.mWD_BTN_SansNom6));
		// a click on the switch of the second occurrence of the looper checks its photo
		WDZoneRepeteeFichier zr = fenetre.mWD_ZR_Photo;
		// x = 179 + 10 is taken as 10 pixels into the second occurrence, the first occurrence
		// being 179 wide, at the switch's height of 15.
		SwingUtilities.invokeAndWait(() -> zr.getCompPrincipal().dispatchEvent(new MouseEvent(zr.getCompPrincipal(), MouseEvent.MOUSE_CLICKED, 0, 0, 179 + 10, 15, 1, false, MouseEvent.BUTTON1)));
		assertEquals(List.of("bleu"), cochees());
		assertTrue(fenetre.mWD_LIB_info.getValeur().getString().startsWith("1 photos"), fenetre.mWD_LIB_info.getValeur().getString());
		// IMG_Plus24 checks every photo.
		cliquer(fenetre.mWD_IMG_Plus24);
		assertEquals(List.of("rouge", "bleu", "vert"), cochees());
		// This click at (10, 15) unchecks rouge, leaving bleu and vert checked; the bin then
		// deletes those two, which leaves only rouge, unchecked.
		SwingUtilities.invokeAndWait(() -> zr.getCompPrincipal().dispatchEvent(new MouseEvent(zr.getCompPrincipal(), MouseEvent.MOUSE_CLICKED, 0, 0, 10, 15, 1, false, MouseEvent.BUTTON1)));
		cliquer(fenetre.mWD_IMG_corbeil);
		assertEquals(1, nombre());
		assertEquals(List.of(), cochees());
	}

	@Test
	@Order(3)
	void theCheckedPhotosAreSentByEmailAndABadAddressIsRefused() throws Exception
	{
		// The program reads its SMTP server and port from the configuration file, so they are
		// written before the send.
		int port = portLibre();
		GreenMail serveur = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		serveur.start();
		try
		{
			ajouterPhoto(jpeg("envoi", 1000, 800));
			String fichier = GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString();
			WDAPIReg.iniEcrit("SMTP", new WDChaineU("SERVEUR"), new WDChaineU("127.0.0.1"), fichier);
			WDAPIReg.iniEcrit("SMTP", new WDChaineU("PORT"), new WDChaineU(String.valueOf(port)), fichier);
			SwingUtilities.invokeAndWait(() -> {
				// Plane 5 holds the sender and recipient fields.
				fenetre.setPlan(5);
				fenetre.mWD_SAI_expediteur.setValeur("pas une adresse");
				fenetre.mWD_SAI_destinataire.setValeur("ami@photo.example");
			});
			// An invalid sender is refused before any connection, which is why the server has
			// received nothing.
			assertEquals(List.of("Votre adresse e-mail est incorrecte"), cliquer(fenetre.mWD_BTN_BOUTON));
			assertEquals(0, serveur.getReceivedMessages().length);
			SwingUtilities.invokeAndWait(() -> {
				fenetre.mWD_SAI_expediteur.setValeur("moi@photo.example");
				// "Copie à" typed: the copy goes as a blind copy
				JTextComponent copie = (JTextComponent) fenetre.mWD_SAI_destinataire_copy.getCompPrincipal();
				for (char c : "copie@photo.example".toCharArray())
					copie.dispatchEvent(new KeyEvent(copie, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			});
			cliquer(fenetre.mWD_BTN_BOUTON);
			// An empty list means no error box was shown during the send.
			assertEquals(List.of(), finirEnvoi());
			// a send that ended well shows the end plane (7)
			assertTrue(fenetre.mWD_IMG__13_256x256.getPanel().isVisible());
			// one copy for each address it was delivered to: the recipient and the copy
			assertEquals(2, serveur.getReceivedMessages().length);
			for (String adresse : List.of("ami@photo.example", "copie@photo.example"))
				assertEquals(1, serveur.getManagers().getImapHostManager().getInbox(serveur.getUserManager().getUserByEmail(adresse)).getMessageCount(), adresse);
			// rouge was left unchecked by test 2, so the only attachment is envoi.jpg, and it is
			// the last body part.
			MimeMessage message = serveur.getReceivedMessages()[0];
			assertEquals("ami@photo.example", message.getAllRecipients()[0].toString());
			Multipart parties = (Multipart) message.getContent();
			assertEquals("envoi.jpg", parties.getBodyPart(parties.getCount() - 1).getFileName());
		}
		finally
		{
			// The copy field is cleared so that the sends in tests 10 and 11 go to the recipient
			// alone.
			SwingUtilities.invokeAndWait(() -> fenetre.mWD_SAI_destinataire_copy.setValeur(""));
			serveur.stop();
		}
	}

	@Test
	@Order(4)
	void theCheckedPhotosAreSavedIntoAZipOrAFolder() throws Exception
	{
		File zip = new File(maison, "photos.zip");
		File dossier = new File(maison, "copies");
		dossier.mkdirs();
		SwingUtilities.invokeAndWait(() -> {
			// rouge is checked again, so two photos are saved here: rouge and envoi.
			WDAPIHF.hLitPremier(photo, photo.getRubriqueSansCasseNiAccent("idphoto"));
			photo.getRubriqueSansCasseNiAccent("coche").setValeur(true);
			WDAPIHF.hModifie(photo);
			// true writes a zip archive, false copies into the folder given with a trailing "/".
			fenetre.fWD_envoyer_vers_autre(new WDChaineU(zip.getPath()), new WDBooleen(true));
			fenetre.fWD_envoyer_vers_autre(new WDChaineU(dossier.getPath() + "/"), new WDBooleen(false));
		});
		try (ZipFile z = new ZipFile(zip))
		{
			assertTrue(z.stream().anyMatch(e -> e.getName().endsWith("envoi.jpg")), zip.getPath());
		}
		assertTrue(new File(dossier, "envoi.jpg").length() > 0);
	}

	@Test
	@Order(5)
	void finishingDeletesTheCheckedPhotosAndTheOtherChoiceKeepsThem() throws Exception
	{
		// After test 4, rouge and envoi are the two records and both are checked, so the count
		// goes from 2 to 0.
		List<String> avant = cochees();
		assertFalse(avant.isEmpty());
		int total = nombre();
		// BTN_suivant2 keeps the photos; BTN_suivant1 deletes the checked ones.
		cliquer(fenetre.mWD_BTN_suivant2);
		assertEquals(total, nombre());
		cliquer(fenetre.mWD_BTN_suivant1);
		assertEquals(total - avant.size(), nombre());
		assertEquals(List.of(), cochees());
	}

	@Test
	@Order(6)
	void theSmtpSettingsAreTestedOnTheServerAndSaved() throws Exception
	{
		int port = portLibre();
		GreenMail serveur = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		// The server knows only this account; the settings are saved only when a test connection
		// with them succeeds.
		serveur.setUser("moi@photo.example", "moi", "secret");
		serveur.start();
		try
		{
			GWDFFEN_email_configuration configuration = GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_email_configuration;
			SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(configuration));
			attendre(configuration::isOuverte);
			SwingUtilities.invokeAndWait(() -> {
				configuration.mWD_SAI_smtp.setValeur("127.0.0.1");
				configuration.mWD_SAI_smtp_port.setValeur(String.valueOf(port));
				configuration.mWD_INT_smtp_mdp.setValeur(true);
				configuration.mWD_SAI_utilisateur.setValeur("moi");
				configuration.mWD_SAI_mdp.setValeur("secret");
			});
			assertEquals(List.of(), cliquer(configuration.mWD_BTN_OK));
			assertEquals("127.0.0.1", config("SMTP", "SERVEUR"));
			assertEquals(String.valueOf(port), config("SMTP", "PORT"));
			assertEquals("moi", config("SMTP", "UTILISATEUR"));
			// The password is stored encrypted; decrypte with the same key and options gives it
			// back.
			assertNotEquals("secret", config("SMTP", "MDP"));
			assertEquals("secret", WDAPICrypt.decrypte(new WDChaineU(config("SMTP", "MDP")), "CRYPT_KEY_PLACEHOLDER", 67108866, true).getString());
			// a wrong password is refused by the server: the settings are not saved
			SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(configuration));
			attendre(configuration::isOuverte);
			SwingUtilities.invokeAndWait(() -> configuration.mWD_SAI_mdp.setValeur("faux"));
			assertTrue(cliquer(configuration.mWD_BTN_OK).get(0).startsWith("Vos paramètres sont incorrecte"));
			// The wrong password left the stored one unchanged.
			assertEquals("secret", WDAPICrypt.decrypte(new WDChaineU(config("SMTP", "MDP")), "CRYPT_KEY_PLACEHOLDER", 67108866, true).getString());
			// a secure connection asked of a server without SSL fails the test: not saved either
			SwingUtilities.invokeAndWait(() -> {
				configuration.mWD_SAI_mdp.setValeur("secret");
				configuration.mWD_INT_smtp_securise.setValeur(true);
			});
			assertTrue(cliquer(configuration.mWD_BTN_OK).get(0).startsWith("Vos paramètres sont incorrecte"));
			// A secure connection that failed is not saved, so SECURE keeps "0".
			assertEquals("0", config("SMTP", "SECURE"));
			// Annuler closes the window, which test 6 opened.
			cliquer(configuration.mWD_BTN_annuler);
		}
		finally
		{
			serveur.stop();
		}
	}

	/** FEN_langue opened by IMG_langue, the language of that rank chosen and OK pressed; gives the text of its English choice. */
	static String choisirLangue(int rang) throws Exception
	{
		// The window is opened with invokeLater because it is modal. Item 1 of the combo is read
		// before the choice, so it shows the text in the current language, and OK must show
		// exactly one message.
		GWDFFEN_langue langue = GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_langue;
		SwingUtilities.invokeLater(() -> fenetre.mWD_IMG_langue.traiter(fenetre.mWD_IMG_langue::clicSurBoutonGauche));
		attendre(langue::isOuverte);
		String[] montree = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			montree[0] = String.valueOf(((javax.swing.JComboBox<?>) langue.mWD_COMBO_langue.getCompPrincipal()).getItemAt(1));
			fr.pcsoft.wdjava.api.WDAPIListe.listeSelectPlus(langue.mWD_COMBO_langue, new int[] { rang });
		});
		assertEquals(1, cliquer(langue.mWD_BTN_ok).size());
		assertFalse(langue.isOuverte());
		return montree[0];
	}

	@Test
	@Order(7)
	void theLanguageIsChosenAndStored() throws Exception
	{
		// Rank 2 stores code 3 and sets the nation to 3; after that, item 1 reads "English"
		// instead of "Anglais", which shows that the window's texts changed.
		assertEquals("Anglais", choisirLangue(2));
		assertEquals("3", config("LANGUE", "CODELANGUE"));
		assertEquals(3, WDAPIVM.nation().getInt());
		// the window's texts are then in English (French chosen again for the next tests)
		assertEquals("English", choisirLangue(1));
		assertEquals("5", config("LANGUE", "CODELANGUE"));
	}

	@Test
	@Order(8)
	void theAboutWindowOpensAndTheWebLinksGoToOpen() throws Exception
	{
		// The file named by OPEN_LOG gets one line for each link opened; it is deleted first, and
		// the test waits for two lines because the links open in the background.
		File journal = new File(System.getenv("OPEN_LOG"));
		journal.delete();
		GWDFFEN_apropos apropos = GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_apropos;
		SwingUtilities.invokeLater(() -> fenetre.mWD_IMG_info.traiter(fenetre.mWD_IMG_info::clicSurBoutonGauche));
		attendre(apropos::isOuverte);
		cliquer(apropos.mWD_BTN_WEB);
		cliquer(fenetre.mWD_BTN_emjysoft);
		attendre(() -> journal.exists() && Files.readAllLines(journal.toPath()).size() == 2);
		assertEquals(List.of("http://www.logiplex.example/", "http://www.photo-tools.example/"), Files.readAllLines(journal.toPath()));
		cliquer(apropos.mWD_BTN_OK);
		assertFalse(apropos.isOuverte());
	}

	@Test
	@Order(9)
	void aSystemWithoutMacInItsNameIsRefused() throws Exception
	{
		// Runs the program in a separate JVM through LanceurHF, with os.name set to Linux and a
		// fresh home folder; the JVM must end within 60 s without making its folder.
		File autre = Files.createTempDirectory("photo-reducteur-refus").toFile();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true", "-Duser.home=" + autre, "-Dos.name=Linux",
			"-cp", System.getProperty("java.class.path"), "fr.pcsoft.wdjava.stubs.hf.LanceurHF", "GWDPPhoto_Reducteur_Mac").directory(autre).redirectErrorStream(true).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// the program ends at the check, before it makes its folders
		assertFalse(new File(autre, ".Editeur/Photo-reducteur").exists());
	}

	@Test
	@Order(10)
	void theCheckedPhotosAreSplitIntoMessagesAtTheSizeLimit() throws Exception
	{
		int port = portLibre();
		GreenMail serveur = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		// the account that the settings test saved
		serveur.setUser("moi@photo.example", "moi", "secret");
		serveur.start();
		// The limit is a shared global, so it is read here and restored in finally.
		long limite = GWDPPhoto_Reducteur_Mac.vWD_gnLimiteTaillePieceJointe.getLong();
		try
		{
			ajouterPhoto(jpeg("grande1", 1000, 800));
			ajouterPhoto(jpeg("grande2", 1100, 700));
			ajouterPhoto(jpeg("petite", 60, 40));
			// No photo remains after test 5, so these three photos are the only checked ones;
			// tailles[0] is grande1 and tailles[1] is grande2.
			long[] tailles = new long[2];
			SwingUtilities.invokeAndWait(() -> {
				for (WDAPIHF.hLitPremier(photo, photo.getRubriqueSansCasseNiAccent("idphoto")); !WDAPIHF.hEnDehors(photo).getBoolean(); WDAPIHF.hLitSuivant(photo, photo.getRubriqueSansCasseNiAccent("idphoto")))
					if (photo.getRubriqueSansCasseNiAccent("nom").getString().startsWith("grande"))
						tailles[photo.getRubriqueSansCasseNiAccent("nom").getString().endsWith("1") ? 0 : 1] = photo.getRubriqueSansCasseNiAccent("tailleimage").getLong();
			});
			// the two large photos together reach the limit: they go in one message, the small one in the next
			GWDPPhoto_Reducteur_Mac.vWD_gnLimiteTaillePieceJointe.setValeur(tailles[0] + tailles[1]);
			String fichier = GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString();
			WDAPIReg.iniEcrit("SMTP", new WDChaineU("SERVEUR"), new WDChaineU("127.0.0.1"), fichier);
			WDAPIReg.iniEcrit("SMTP", new WDChaineU("PORT"), new WDChaineU(String.valueOf(port)), fichier);
			SwingUtilities.invokeAndWait(() -> {
				fenetre.setPlan(5);
				fenetre.mWD_SAI_expediteur.setValeur("moi@photo.example");
				fenetre.mWD_SAI_destinataire.setValeur("ami@photo.example");
			});
			cliquer(fenetre.mWD_BTN_BOUTON);
			assertEquals(List.of(), finirEnvoi());
			assertEquals(2, serveur.getReceivedMessages().length);
			List<List<String>> pieces = new ArrayList<>();
			// Only parts with a file name are counted, which skips the text body.
			for (MimeMessage message : serveur.getReceivedMessages())
			{
				List<String> noms = new ArrayList<>();
				Multipart parties = (Multipart) message.getContent();
				for (int i = 0; i < parties.getCount(); i++)
					if (parties.getBodyPart(i).getFileName() != null)
						noms.add(parties.getBodyPart(i).getFileName());
				pieces.add(noms);
			}
			assertEquals(List.of(List.of("grande1.jpg", "grande2.jpg"), List.of("petite.jpg")), pieces);
		}
		finally
		{
			GWDPPhoto_Reducteur_Mac.vWD_gnLimiteTaillePieceJointe.setValeur(limite);
			serveur.stop();
		}
	}

	@Test
	@Order(11)
	void aServerThatDoesNotAnswerShowsTheErrorAndTheFirstPlane() throws Exception
	{
		// The freshly freed port has no listener, so the connection fails; the photos from test 10
		// are still checked.
		int port = portLibre();
		// nothing listens on that port any more
		WDAPIReg.iniEcrit("SMTP", new WDChaineU("PORT"), new WDChaineU(String.valueOf(port)), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
		SwingUtilities.invokeAndWait(() -> {
			fenetre.setPlan(5);
			fenetre.mWD_SAI_expediteur.setValeur("moi@photo.example");
			fenetre.mWD_SAI_destinataire.setValeur("ami@photo.example");
		});
		cliquer(fenetre.mWD_BTN_BOUTON);
		List<String> messages = finirEnvoi();
		assertEquals(2, messages.size(), messages.toString());
		// First the connection error is shown, then the send error.
		assertTrue(messages.get(0).startsWith("Impossible d'établir la connexion"), messages.get(0));
		assertTrue(messages.get(1).startsWith("Erreur lors de l'envoie des emails"), messages.get(1));
		// the looper is redrawn and the window is back on plane 1
		assertTrue(fenetre.mWD_BTN_SansNom6.getPanel().isVisible());
	}

	@Test
	@Order(12)
	void theSelectedPhotoStaysSelectedWhenAnEarlierOneIsDeleted() throws Exception
	{
		// Every photo is unchecked first, so only the switch click below checks one.
		cliquer(fenetre.mWD_IMG_Moins24);
		WDZoneRepeteeFichier zr = fenetre.mWD_ZR_Photo;
		// the first photo checked by its switch, the second selected by a click beside its switch
		SwingUtilities.invokeAndWait(() -> zr.getCompPrincipal().dispatchEvent(new MouseEvent(zr.getCompPrincipal(), MouseEvent.MOUSE_CLICKED, 0, 0, 10, 15, 1, false, MouseEvent.BUTTON1)));
		// The click at (279, 100) falls in the second occurrence, away from its switch, so it
		// selects that photo without checking it; the bin deletes the first, checked photo.
		SwingUtilities.invokeAndWait(() -> zr.getCompPrincipal().dispatchEvent(new MouseEvent(zr.getCompPrincipal(), MouseEvent.MOUSE_CLICKED, 0, 0, 179 + 100, 100, 1, false, MouseEvent.BUTTON1)));
		cliquer(fenetre.mWD_IMG_corbeil);
		// the first photo deleted, the one selected is now the first occurrence
		assertEquals(1, zr.getValeur().getInt());
	}
}
