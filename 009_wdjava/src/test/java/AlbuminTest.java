/*
 * Runs Albumin once, as main starts it, and plays its jobs in a fixed @Order on that one instance
 * and its main window fen, so each test starts from the state the one before left. Tests 2 to 5
 * rewrite the gallery profile with profil and connect, first with bad settings, then against the
 * fake FTP server. Tests 6 to 8 work in the connected state, 9 disconnects, and 10 drives the
 * galleries window. Test 11 runs the program in a second JVM. Log lines come from the log table
 * through journal, and modal question boxes are answered by the background thread that repondre
 * starts.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.filesystem.FileEntry;

/**
 * The jobs of Albumin, started as main starts it, in the program's folder (surefire runs in
 * target/), with one gallery profile in AlbuminData.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AlbuminTest
{
	/**
	 * fen is set once in demarrer; serveur is the fake FTP server started there and stopped in
	 * arreter.
	 */
	static GWDFfenPrincipale fen;
	static File donnees = new File("AlbuminData");
	static FakeFtpServer serveur;

	static void profil(String fichier, String nom, String serveur, int port) throws Exception
	{
		profil(fichier, nom, serveur, port, "secret");
	}

	/** A gallery profile: its connection settings and one setting of its own (the title). */
	static void profil(String fichier, String nom, String serveur, int port, String mdp) throws Exception
	{
		// Written as INI text in ISO-8859-1 with CRLF line ends. The [config] title Montagne is
		// what test 5 expects to see loaded.
		Files.write(new File(donnees, fichier).toPath(), ("[connexion]\r\nnom=" + nom + "\r\nserveur=" + serveur + "\r\nport=" + port
				+ "\r\nutilisateur=albumin\r\nmdp=" + mdp + "\r\nalbulle_rep=albulle\r\n[config]\r\ntitre=Montagne\r\n").getBytes(StandardCharsets.ISO_8859_1));
	}

	@AfterAll
	static void arreter()
	{
		serveur.stop();
	}

	@BeforeAll
	static void demarrer() throws Exception
	{
		// Files from earlier runs are deleted, so the program finds only the profiles written
		// here.
		if (donnees.exists())
			for (File f : donnees.listFiles()) f.delete();
		donnees.mkdirs();
		// The first profile points at port 1 of localhost, where test 3 expects no FTP server to
		// answer.
		profil("ma_galerie.albumin", "Ma galerie", "localhost", 1);
		serveur = ServeurFtpGalerie.demarrer(0);
		// Waits up to about 5 seconds for the FTP server to report that it has started.
		for (int i = 0; i < 100 && !serveur.isStarted(); i++) Thread.sleep(50);
		// the program's archive, as the build leaves it in its folder at package time
		File archive = new File("Albumin");
		// The archive is built only when missing, holding config.php copied from the test
		// resources.
		if (!archive.exists())
			try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
				InputStream modele = AlbuminTest.class.getResourceAsStream("/config.php"))
			{
				zip.putNextEntry(new ZipEntry("config.php"));
				modele.transferTo(zip);
			}
		GWDPAlbumin.main(new String[0]);
		// Polls up to about 10 seconds, since main returns before the project exists or is loaded.
		for (int i = 0; i < 100 && (GWDPAlbumin.ms_Project == null || !GWDPAlbumin.ms_Project.estCharge()); i++) Thread.sleep(100);
		fen = GWDPAlbumin.ms_Project.mWD_fenPrincipale;
		// An empty invokeAndWait returns only after the events already queued on the event thread
		// have run.
		SwingUtilities.invokeAndWait(() -> { });
	}

	static void surEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	static List<String> journal() throws Exception
	{
		List<String> lignes = new ArrayList<>();
		surEdt(() -> {
			// Only non-null first-column values are kept; reading happens on the event thread.
			JTable t = trouverTable(fen.mWD_tableLog.getCompPrincipal());
			for (int i = 0; i < t.getRowCount(); i++)
				if (t.getValueAt(i, 0) != null) lignes.add(String.valueOf(t.getValueAt(i, 0)));
		});
		return lignes;
	}

	/**
	 * Depth-first search returning the first JTable found in the component tree, or null.
	 */
	static JTable trouverTable(Component c)
	{
		if (c instanceof JTable) return (JTable) c;
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents())
			{
				JTable t = trouverTable(f);
				if (t != null) return t;
			}
		return null;
	}

	@Test
	@Order(1)
	void leDemarrageListeLesGaleries() throws Exception
	{
		assertTrue(donnees.isDirectory());
		surEdt(() -> {
			// At start the gallery list selects the file of the one profile, and the window is in
			// plan 1, the plan test 9 returns to after a disconnection.
			assertEquals("ma_galerie.albumin", fen.mWD_cbGaleries.getValeurMemorisee().getString());
			assertEquals(1, fen.getPlan().getInt());
		});
		assertTrue(journal().contains("Bienvenue dans Albumin !"));
	}

	@Test
	@Order(2)
	void uneConnexionSansServeurDonneLeMessageDeValidation() throws Exception
	{
		// An empty server address gives the validation message and leaves plan 1 shown.
		profil("ma_galerie.albumin", "Ma galerie", "", 21);
		surEdt(() -> fen.mWD_btnConnexion.clicSurBoutonGauche());
		assertTrue(journal().contains("[Erreur] >> Veuillez renseigner l'adresse du serveur pour la connexion."), journal().toString());
		surEdt(() -> assertEquals(1, fen.getPlan().getInt()));
	}

	@Test
	@Order(3)
	void unServeurInjoignableLaisseDeconnecte() throws Exception
	{
		profil("ma_galerie.albumin", "Ma galerie", "localhost", 1);
		surEdt(() -> fen.mWD_btnConnexion.clicSurBoutonGauche());
		List<String> j = journal();
		assertTrue(j.contains("Connexion au site Ma galerie..."), j.toString());
		assertTrue(j.stream().anyMatch(l -> l.startsWith("[Erreur] >> Connexion impossible")), j.toString());
		surEdt(() -> {
			assertEquals(1, fen.getPlan().getInt());
			// After a failed connection the disconnect button keeps state 4; a successful one sets
			// it to 0 (test 5).
			assertEquals(4, fen.mWD_btnDeconnexion.getEtat().getInt());
		});
	}

	@Test
	@Order(4)
	void unMauvaisMotDePasseLaisseDeconnecte() throws Exception
	{
		// The right port with the password "faux": the connection must fail and its error must be
		// the last log line.
		profil("ma_galerie.albumin", "Ma galerie", "localhost", serveur.getServerControlPort(), "faux");
		surEdt(() -> fen.mWD_btnConnexion.clicSurBoutonGauche());
		List<String> j = journal();
		assertTrue(j.get(j.size() - 1).startsWith("[Erreur] >> Connexion impossible"), j.toString());
		surEdt(() -> assertEquals(1, fen.getPlan().getInt()));
	}

	@Test
	@Order(5)
	void laConnexionPasseAuPlan2AvecLesReglages() throws Exception
	{
		profil("ma_galerie.albumin", "Ma galerie", "localhost", serveur.getServerControlPort());
		// a gallery folder holding only another name that ends in config.php: not found
		serveur.getFileSystem().rename(ServeurFtpGalerie.DOSSIER + "/config.php", ServeurFtpGalerie.DOSSIER + "/ancien_config.php");
		surEdt(() -> fen.mWD_btnConnexion.clicSurBoutonGauche());
		serveur.getFileSystem().rename(ServeurFtpGalerie.DOSSIER + "/ancien_config.php", ServeurFtpGalerie.DOSSIER + "/config.php");
		assertTrue(journal().contains("[Erreur] >> Le fichier de configuration d'Albulle n'a pas été trouvé. Vérifez l'installation d'Albulle."), journal().toString());
		surEdt(() -> fen.mWD_btnConnexion.clicSurBoutonGauche());
		List<String> j = journal();
		assertEquals("Vous êtes connecté. Vous pouvez paramétrer votre installation.", j.get(j.size() - 1), j.toString());
		surEdt(() -> {
			assertEquals(2, fen.getPlan().getInt());
			assertEquals("Montagne", fen.mWD_oglParametres.mWD_saiTitre.getValeur().getString());
			assertTrue(fen.mWD_oglParametres.mWD_intAfficherEntete.getValeur().getBoolean());
			assertEquals(0, fen.mWD_btnDeconnexion.getEtat().getInt());
		});
	}

	@Test
	@Order(6)
	void enregistrerEcritLaGalerieEtPublieConfigPhp() throws Exception
	{
		surEdt(() -> {
			fen.mWD_oglParametres.mWD_saiTitre.setValeur("Vacances");
			// modification() runs the field's change processing, as typing would after setValeur.
			fen.mWD_oglParametres.mWD_saiTitre.modification();
			// a number typed into a masked field (999), a letter refused
			JTextField nombre = trouver(fen.mWD_oglParametres.mWD_saiNbVignettesParPage.getCompPrincipal(), JTextField.class);
			nombre.selectAll();
			// replaceSelection sends each key through the masked field: "x" is refused, leaving
			// 35, which the published file must carry.
			for (String touche : new String[] {"3", "x", "5"}) nombre.replaceSelection(touche);
			fen.mWD_oglParametres.mWD_saiNbVignettesParPage.sortieChamp();
			fen.mWD_btnEnregistrer.clicSurBoutonGauche();
		});
		List<String> j = journal();
		assertEquals("Configuration enregistrée et publiée.", j.get(j.size() - 1), j.toString());
		// The saved profile uses "key = value" with spaces, unlike the lines profil writes.
		String albumin = new String(Files.readAllBytes(new File(donnees, "ma_galerie.albumin").toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(albumin.contains("titre = Vacances"), albumin);
		FileEntry publie = (FileEntry) serveur.getFileSystem().getEntry(ServeurFtpGalerie.DOSSIER + "/config.php");
		String php = new String(publie.createInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(php.contains("define('TITRE', 'Vacances');"), php);
		assertTrue(php.contains("define('VIGNETTES_PAR_PAGE', 35);"), php);
		assertTrue(php.contains("define('VIGNETTES_LARGEUR_DIAPO', 78);"), php);
		assertFalse(php.contains("$"), php);
	}

	@Test
	@Order(7)
	void unDossierSaisiEstVerifieEnSortie() throws Exception
	{
		surEdt(() -> {
			// " Été\photos " is trimmed, loses its accent, has its backslash turned into a slash
			// and gains a trailing slash when the field is left.
			fen.mWD_oglParametres.mWD_saiRepPhotos.setValeur(" Été\\photos ");
			fen.mWD_oglParametres.mWD_saiRepPhotos.sortieChamp();
			assertEquals("Ete/photos/", fen.mWD_oglParametres.mWD_saiRepPhotos.getValeur().getString());
			assertEquals("Ete/photos/", ((GWDCConfiguration) fen.vWD_gf_strConf).mWD_ssDossierPhotos.getString());
		});
	}

	@Test
	@Order(8)
	void lAideDeLaQualiteSeLitSurSonFond() throws Exception
	{
		// the user opens the Vignettes pane: the help text stands over its framed background
		surEdt(() -> ((javax.swing.JTabbedPane) fen.mWD_oglParametres.getCompPrincipal()).setSelectedIndex(2));
		surEdt(() -> {
			// The pane is painted into an image, and every colour inside the help label's bounds
			// is collected.
			Component texte = fen.mWD_oglParametres.mWD_libAideQualite.getPanel(), volet = texte.getParent();
			java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(volet.getWidth(), volet.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
			volet.paint(image.getGraphics());
			java.awt.Rectangle r = texte.getBounds();
			java.util.Set<Integer> couleurs = new java.util.HashSet<>();
			for (int x = r.x; x < r.x + r.width; x++)
				for (int y = r.y; y < r.y + r.height; y++) couleurs.add(image.getRGB(x, y));
			// its grey letters (8421504) show among the background's colour
			assertTrue(couleurs.contains(0xff000000 | 8421504), couleurs.toString());
		});
	}

	@Test
	@Order(9)
	void laDeconnexionRevientAuPlan1() throws Exception
	{
		surEdt(() -> {
			// Disconnecting returns to plan 1 with the connect button in state 0.
			fen.mWD_btnDeconnexion.clicSurBoutonGauche();
			assertEquals(1, fen.getPlan().getInt());
			assertEquals(0, fen.mWD_btnConnexion.getEtat().getInt());
		});
		assertTrue(journal().contains("Vous êtes déconnecté."));
	}
	/** Waits for the program's question box, keeps its text and presses its button (0: yes, 1: no). */
	static Thread repondre(List<String> textes, int bouton)
	{
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++)
			{
				for (Window w : Window.getWindows())
				{
					JOptionPane q = w.isShowing() ? trouver(w, JOptionPane.class) : null;
					if (q == null) continue;
					textes.add(String.valueOf(q.getMessage()));
					List<AbstractButton> boutons = new ArrayList<>();
					boutons(q, boutons);
					SwingUtilities.invokeLater(() -> boutons.get(bouton).doClick());
					return;
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	static <T> T trouver(Component c, Class<T> type)
	{
		if (type.isInstance(c)) return type.cast(c);
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents())
			{
				T t = trouver(f, type);
				if (t != null) return t;
			}
		return null;
	}

	/**
	 * Buttons are gathered depth first, so their indices follow the component order.
	 */
	static void boutons(Component c, List<AbstractButton> l)
	{
		if (c instanceof AbstractButton) l.add((AbstractButton) c);
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents()) boutons(f, l);
	}

	static void attendreOuverte(fr.pcsoft.wdjava.framework.ihm.WDFenetre f) throws Exception
	{
		// Waits up to about 10 seconds, then asserts that the window shows.
		for (int i = 0; i < 100 && (f.getFenetre() == null || !f.getFenetre().isShowing()); i++) Thread.sleep(100);
		assertTrue(f.getFenetre().isShowing());
	}

	@Test
	@Order(10)
	void lesGaleriesSAjoutentSEnregistrentEtSeSuppriment() throws Exception
	{
		GWDFfenGaleries gal = GWDPAlbumin.ms_Project.mWD_fenGaleries;
		GWDFfenSaisie saisie = GWDPAlbumin.ms_Project.mWD_fenSaisie;
		// invokeLater keeps the test thread free while the click opens the galleries window.
		SwingUtilities.invokeLater(() -> fen.mWD_btnGererGallerie.clicSurBoutonGauche());
		attendreOuverte(gal);
		// Ajouter : the name asked in fenSaisie
		SwingUtilities.invokeLater(() -> gal.mWD_btnAjouter.clicSurBoutonGauche());
		attendreOuverte(saisie);
		surEdt(() -> {
			// " Alpha été " becomes the file alpha_ete.albumin and the name "Alpha ete".
			saisie.mWD_saiSaisie.setValeur(" Alpha été ");
			saisie.mWD_btnValider.clicSurBoutonGauche();
		});
		File fichier = new File(donnees, "alpha_ete.albumin");
		for (int i = 0; i < 50 && !fichier.exists(); i++) Thread.sleep(100);
		assertTrue(fichier.exists());
		// its connection settings, saved
		surEdt(() -> {
			assertEquals("Alpha ete", gal.mWD_saiNom.getValeur().getString());
			gal.mWD_saiServeur.setValeur("ftp.example.org");
			gal.mWD_saiServeur.sortieChamp();
			gal.mWD_saiAlbulleRep.setValeur("\\albulle");
			gal.mWD_saiAlbulleRep.sortieChamp();
			assertEquals("albulle/", gal.mWD_saiAlbulleRep.getValeur().getString());
			gal.mWD_btnEnregistrer.clicSurBoutonGauche();
		});
		assertTrue(new String(Files.readAllBytes(fichier.toPath()), StandardCharsets.ISO_8859_1).contains("serveur = ftp.example.org"));
		// Supprimer, confirmed
		List<String> questions = new ArrayList<>();
		// The answering thread starts before the click, so it is already polling when the
		// confirmation box shows.
		Thread t = repondre(questions, 0);
		SwingUtilities.invokeLater(() -> gal.mWD_btnSupprimer.clicSurBoutonGauche());
		t.join(10000);
		for (int i = 0; i < 50 && fichier.exists(); i++) Thread.sleep(100);
		assertFalse(fichier.exists());
		assertTrue(questions.get(0).contains("Confirmez-vous la suppression"), questions.toString());
		// an unsaved change: the question when closing
		surEdt(() -> {
			gal.mWD_lstGaleries.getValeur();
			// Selecting list item 1 and loading it, then changing the user without saving, makes
			// closing ask about unsaved changes.
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeSelectPlus(gal.mWD_lstGaleries, new int[]{1});
			gal.fWD_selectionnerGalerie();
			gal.mWD_saiUtilisateur.setValeur("quelqu'un");
			gal.mWD_saiUtilisateur.sortieChamp();
		});
		// "no" keeps the window open with the change
		t = repondre(questions, 1);
		SwingUtilities.invokeLater(() -> gal.mWD_btnFermer.clicSurBoutonGauche());
		t.join(10000);
		// The pause leaves time for the close handling to finish before the window is checked.
		Thread.sleep(500);
		surEdt(() -> {
			assertTrue(gal.getFenetre() != null && gal.getFenetre().isShowing());
			assertEquals("quelqu'un", gal.mWD_saiUtilisateur.getValeur().getString());
		});
		// Answering yes this time lets the window close, and questions[1] holds this second
		// question.
		t = repondre(questions, 0);
		SwingUtilities.invokeLater(() -> gal.mWD_btnFermer.clicSurBoutonGauche());
		t.join(10000);
		assertTrue(questions.get(1).contains("Vous n'avez pas enregistré les modifications"), questions.toString());
		for (int i = 0; i < 50 && gal.getFenetre() != null && gal.getFenetre().isShowing(); i++) Thread.sleep(100);
		// With alpha_ete deleted, only the first profile is left in the main window's gallery
		// list.
		surEdt(() -> assertEquals(1, fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeOccurrence(fen.mWD_cbGaleries).getInt()));
	}

	@Test
	@Order(11)
	void quitterConnecteDemandeConfirmationPuisFerme() throws Exception
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The program runs in a separate JVM with the same class path, so whatever ends that
		// process does not end this one; stderr is merged into the output.
		Process p = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "LanceurAlbumin")
				.redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe.
		String sortie = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, p.waitFor(), sortie);
		assertTrue(sortie.contains("Vous êtes actuellement connecté."), sortie);
		assertFalse(sortie.contains("encore"), sortie);
	}
}
