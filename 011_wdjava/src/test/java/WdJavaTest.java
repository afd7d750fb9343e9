/*
 * Tests drive the client program through its own windows and buttons, in this JVM and in child
 * JVMs. demarrer fills a fresh data folder with three clients and opens one window, f, which every
 * in-process test shares. The @Order tests therefore see each other's changes: the filters, the
 * selection, then adding, modifying and deleting records. The tests without @Order come after the
 * numbered ones under JUnit's order-annotation rule. They run the program in separate JVMs and
 * check what it prints. Each test has 90 seconds, timed on a separate thread.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.framework.WDChaine;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

/** The jobs of WD_JAVA, driven through its own windows and buttons on the HF engine stand-in. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class WdJavaTest
{
	/**
	 * The one window of the in-process tests, set once in demarrer; rows added or deleted by one
	 * test shift the row numbers the next test finds.
	 */
	static GWDFFEN_ListeFichier f;

	@BeforeAll
	static void demarrer() throws Exception
	{
		// A new temporary folder each run, so the in-process data holds only the clients added
		// just below.
		Programme.demarrer(Files.createTempDirectory("wdjava").toString());
		// Added before the window opens so its table loads them: two clients in Lyon, one in
		// Paris.
		Programme.ajouter("M.", "Martin", "Paul", "69001", "Lyon");
		Programme.ajouter("Mme", "Durand", "Anne", "75002", "Paris");
		Programme.ajouter("Mlle", "Dubois", "Julie", "69003", "Lyon");
		f = Programme.ouvrir();
	}

	@Test
	@Order(1)
	void laTableListeLeFichierParNom()
	{
		// Rows come sorted by name, Dubois < Durand < Martin, and table rows are numbered from 1,
		// so row 2 is Durand, whose city is Paris.
		assertEquals(Arrays.asList("Dubois", "Durand", "Martin"), Programme.noms(f));
		assertEquals("Paris", f.mWD_TABLE_Client.mWD_COL_Ville.get(2).getString());
	}

	@Test
	@Order(2)
	void lesCriteresFiltrentEtRazLesEfface()
	{
		// The lowercase criterion "du" keeps both "Dubois" and "Durand", so the name filter
		// ignores case.
		f.mWD_CritereNom.setValeur("du");
		f.mWD_BTN_Valide_Critere.clicSurBoutonGauche();
		assertEquals(Arrays.asList("Dubois", "Durand"), Programme.noms(f));
		// Adding a department selection to the name criterion leaves only Dubois, so the criteria
		// combine.
		WDAPIListe.listeSelectPlus(f.mWD_ComboDepartement, new int[] { 70 });
		f.mWD_BTN_Valide_Critere.clicSurBoutonGauche();
		assertEquals(Arrays.asList("Dubois"), Programme.noms(f));
		// RAZ empties the name criterion and puts the department combo back on its first entry,
		// which reads back as 1.
		f.mWD_BTN_RAZ.clicSurBoutonGauche();
		assertEquals("", f.mWD_CritereNom.getString());
		assertEquals(1, WDAPIListe.listeSelect(f.mWD_ComboDepartement).getInt());
		// Validated again with no criteria, all three clients come back.
		f.mWD_BTN_Valide_Critere.clicSurBoutonGauche();
		assertEquals(3, Programme.lignes(f));
	}

	@Test
	@Order(1)
	void laFenetreMontreSonImageDeFond() throws Exception
	{
		// the window names its background by its original path (D:\...), shipped as the project's associated file
		BufferedImage i = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
		JComponent fond = f.getConteneur().getPanel();
		// Painted on the event thread; the translation puts the panel's bottom-right 40 x 40
		// corner into the image, and pixel (30, 30) is sampled inside it.
		SwingUtilities.invokeAndWait(() -> { Graphics2D g = i.createGraphics(); g.translate(40 - fond.getWidth(), 40 - fond.getHeight()); fond.paint(g); g.dispose(); });
		Color c = new Color(i.getRGB(30, 30), true);
		// The sample must be opaque, with red and blue each within 8 of the expected values.
		assertTrue(c.getAlpha() == 255 && Math.abs(c.getRed() - 0x7f) < 8 && Math.abs(c.getBlue() - 0xc8) < 8, c.toString());
	}

	@Test
	@Order(2)
	void civiliteEtVilleFiltrentAussi()
	{
		// The third civility entry alone leaves only Durand.
		WDAPIListe.listeSelectPlus(f.mWD_ComboCivilite, new int[] { 3 });
		f.mWD_BTN_Valide_Critere.clicSurBoutonGauche();
		assertEquals(Arrays.asList("Durand"), Programme.noms(f));
		f.mWD_BTN_RAZ.clicSurBoutonGauche();
		// City "LY" matches both Lyon clients; first name "p" keeps Paul and drops Julie, leaving
		// Martin.
		f.mWD_CritereVille.setValeur("LY");
		f.mWD_CriterePrenom.setValeur("p");
		f.mWD_BTN_Valide_Critere.clicSurBoutonGauche();
		assertEquals(Arrays.asList("Martin"), Programme.noms(f));
		// Reset and validated again so the later tests start from the full, unfiltered table.
		f.mWD_BTN_RAZ.clicSurBoutonGauche();
		f.mWD_BTN_Valide_Critere.clicSurBoutonGauche();
	}

	@Test
	@Order(3)
	void laLigneSelectionneeSAfficheEnDetail() throws Exception
	{
		// Selected as a user would, so the selection event runs and fills the detail fields from
		// row 2, Durand.
		choisir(2);
		assertEquals("Durand", f.mWD_DetailNom.getString());
		assertEquals("Paris", f.mWD_DetailVille.getString());
		// The civility combo's displayed text, not its stored value, is compared, both in the
		// detail and in the table column.
		assertEquals("Mme", f.mWD_DetailCivilite.getValeurAffichee().getString());
		assertEquals("Mme", f.mWD_TABLE_Client.mWD_COL_Civilite.getValeurAffichee().getString());
	}

	@Test
	@Order(4)
	void nouveauAjouteLeClient() throws Exception
	{
		choisir(1);
		// Registered before the click, so it is ready when Nouveau opens the form; it fills the
		// form and closes it with OK.
		Programme.quandFicheOuverte(() -> {
			GWDFFEN_Fiche fiche = GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche;
			fiche.mWD_Nom.setValeur("Leroy");
			fiche.mWD_Prenom.setValeur("Marc");
			fiche.mWD_Ville.setValeur("Nantes");
			fiche.mWD_OK.clicSurBoutonGauche();
		});
		f.mWD_BTN_Nouveau.clicSurBoutonGauche();
		// One more row and one more record; the name is stored in capitals, hence "LEROY".
		assertEquals(4, Programme.lignes(f));
		assertEquals(4L, Programme.nbEnr());
		assertTrue(Programme.noms(f).contains("LEROY"), Programme.noms(f).toString());
	}

	@Test
	@Order(5)
	void modifierEnregistreLeChangement() throws Exception
	{
		// indexOf counts from 0 and table rows from 1; Martin's row is looked up because the
		// earlier insertion moved it.
		int ligne = Programme.noms(f).indexOf("Martin") + 1;
		// The id is kept to find the same record in the file after the change.
		String id = f.mWD_TABLE_Client.mWD_COL_IDCLIENT.get(ligne).getString();
		choisir(ligne);
		Programme.quandFicheOuverte(() -> {
			GWDFFEN_Fiche fiche = GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche;
			// The form may show the name in another case, so it is compared ignoring case.
			assertTrue(fiche.mWD_Nom.getString().equalsIgnoreCase("Martin"), fiche.mWD_Nom.getString());
			fiche.mWD_Ville.setValeur("Nice");
			fiche.mWD_OK.clicSurBoutonGauche();
		});
		f.mWD_BTN_Modifier.clicSurBoutonGauche();
		assertEquals("Nice", f.mWD_TABLE_Client.mWD_COL_Ville.get(ligne).getString());
		// The search positions the file on the record with that id, so the next line reads that
		// record's city.
		assertTrue(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), new WDChaine(id)).getBoolean());
		assertEquals("Nice", WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("ville").getString());
	}

	@Test
	@Order(6)
	void supprimerEffaceApresOui() throws Exception
	{
		// Dubois's row and id are read before deleting, to check afterwards that the record is
		// gone.
		int ligne = Programme.noms(f).indexOf("Dubois") + 1;
		String id = f.mWD_TABLE_Client.mWD_COL_IDCLIENT.get(ligne).getString();
		choisir(ligne);
		// clicked in the interface's thread, as a user's click: the question box's modal loop runs there, and
		// Programme.repondre's Oui comes through it (from another thread, a box hidden before its loop began hung it)
		SwingUtilities.invokeLater(() -> f.mWD_BTN_Supprimer.clicSurBoutonGauche());
		// The click runs later on the event thread, so the test polls up to 300 times every 100
		// ms, about 30 s, until Dubois leaves the table.
		for (int i = 0; i < 300 && Programme.noms(f).contains("Dubois"); i++)
			Thread.sleep(100);
		// An empty task on the event thread lets every event queued before it finish before the
		// final checks.
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(Programme.noms(f).contains("Dubois"));
		// Four records before, one deleted, three left.
		assertEquals(3L, Programme.nbEnr());
		assertFalse(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), new WDChaine(id)).getBoolean());
	}

	@Test
	@Order(7)
	void leTelephoneEtLEmailTapesSontEnregistres() throws Exception
	{
		// masks 9 and 17: their patterns are hidden strings and read empty, so the typed keys go in
		choisir(1);
		// The fields are filled on the event thread; invokeAndWait's checked exceptions are
		// wrapped because the action cannot throw them.
		Programme.quandFicheOuverte(() -> {
			GWDFFEN_Fiche fiche = GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche;
			try {
				SwingUtilities.invokeAndWait(() -> {
					fiche.mWD_Nom.setValeur("Garnier");
					// Typed key by key instead of setValeur, so the text goes through the field's
					// own input handling and mask.
					taper((JTextComponent) fiche.mWD_Telephone.getCompPrincipal(), "0478123456");
					taper((JTextComponent) fiche.mWD_Email.getCompPrincipal(), "eva@exemple.fr");
				});
			} catch (Exception e) { throw new RuntimeException(e); }
			fiche.mWD_OK.clicSurBoutonGauche();
		});
		f.mWD_BTN_Nouveau.clicSurBoutonGauche();
		// Searched in capitals because names are saved uppercased.
		assertTrue(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("nom"), new WDChaine("GARNIER")).getBoolean());
		assertEquals("0478123456", WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("telephone").getString());
		assertEquals("eva@exemple.fr", WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("email").getString());
	}

	@Test
	@Order(8)
	void laCiviliteAfficheeEstCelleEnregistree() throws Exception
	{
		// A one-slot array lets the lambda hand back the civility it reads.
		String[] affichee = new String[1];
		choisir(1);
		Programme.quandFicheOuverte(() -> {
			GWDFFEN_Fiche fiche = GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche;
			// The civility a new form shows by default, before anything is chosen.
			affichee[0] = fiche.mWD_Civilite.getValeurAffichee().getString();
			fiche.mWD_Nom.setValeur("Renaud");
			fiche.mWD_OK.clicSurBoutonGauche();
		});
		f.mWD_BTN_Nouveau.clicSurBoutonGauche();
		// The new record is found by its uppercased name.
		int ligne = Programme.noms(f).indexOf("RENAUD") + 1;
		assertEquals(affichee[0], f.mWD_TABLE_Client.mWD_COL_Civilite.get(ligne).getString());
		choisir(ligne);
		assertEquals(affichee[0], f.mWD_DetailCivilite.getValeurAffichee().getString());
	}

	/** Key events, as typed, dispatched to a field's text component. */
	static void taper(JTextComponent c, String texte)
	{
		// One KEY_TYPED event per character, with no modifiers and VK_UNDEFINED as key code as
		// Swing requires for typed keys; dispatchEvent delivers it at once.
		for (char ch : texte.toCharArray())
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
	}

	/** Selects the row as the user does (the selection event runs, unlike tableSelectPlus). */
	static void choisir(int ligne) throws Exception
	{
		// Swing rows count from 0, hence ligne - 1; invokeAndWait returns only after the selection
		// listeners have run.
		javax.swing.SwingUtilities.invokeAndWait(() -> f.mWD_TABLE_Client.getTable().setRowSelectionInterval(ligne - 1, ligne - 1));
	}

	/** Runs the program in its own JVM and returns what it printed. */
	static String lancer(String mode, String donnees) throws Exception
	{
		File sortie = File.createTempFile("wdjava", ".out");
		// The same java binary and class path as the tests; UTF-8 output lets the accented
		// messages be matched.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dstdout.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "ProgrammeEnfant", mode, donnees)
			.redirectErrorStream(true).redirectOutput(sortie).start();
		// its output goes to a file: read only at the end, a full pipe would stop the program before it ends
		assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the program ended");
		// Read as UTF-8 to match the encoding the child was given.
		return Files.readString(sortie.toPath(), java.nio.charset.StandardCharsets.UTF_8);
	}

	@Test
	void lesClientsAjoutesSontLusAuLancementSuivant() throws Exception
	{
		// Both runs share this folder, so the second run sees what the first one saved.
		String donnees = Files.createTempDirectory("wdjava").toString();
		lancer("ajoute", donnees);
		// Started directly, not through LanceurHF, the folder gets no shipped clients, so only the
		// client added by the first run is listed.
		assertTrue(lancer("liste", donnees).contains("CLIENTS: [Lefort]"));
	}

	@Test
	void unDossierDeDonneesNeufRecoitLesClientsLivres() throws Exception
	{
		// the start (LanceurHF) copies the shipped data into a data folder that has none; the copy is run, the shipped file stays as it was
		String donnees = Files.createTempDirectory("wdjava").toString();
		// The shipped file's bytes, read before the run to check that it stays unchanged.
		byte[] livre = GWDPWD_JAVA.class.getResourceAsStream("/donnees/hf.mv.db").readAllBytes();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dwdjava.donnees=" + donnees, "-cp", System.getProperty("java.class.path"),
			"fr.pcsoft.wdjava.stubs.hf.LanceurHF", "ProgrammeEnfant", "ajoute", donnees).redirectErrorStream(true).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the program ended");
		// The shipped clients plus the one the run added, in sorted order.
		assertTrue(new String(p.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("CLIENTS: [Bernard, Lefort, Martin, Petit]"));
		assertTrue(Arrays.equals(livre, GWDPWD_JAVA.class.getResourceAsStream("/donnees/hf.mv.db").readAllBytes()));
	}

	@Test
	void laFicheEnModificationSignaleUnFichierVide() throws Exception
	{
		// A new, empty folder gives the form in modify mode no record to show.
		assertTrue(lancer("modif", Files.createTempDirectory("wdjava").toString()).contains("MESSAGE: Le fichier ne contient aucun enregistrement."));
	}

	@Test
	void uneConnexionImpossibleArreteLeProgramme() throws Exception
	{
		// A plain file given as the data folder makes the connection fail.
		File pasUnDossier = File.createTempFile("wdjava", ".txt");
		String sortie = lancer("liste", pasUnDossier.getPath());
		assertTrue(sortie.contains("MESSAGE: Impossible de se connecter à la base JDBC"), sortie);
		// No client list is printed, so the program stopped right after the message.
		assertFalse(sortie.contains("CLIENTS:"), sortie);
	}
}
