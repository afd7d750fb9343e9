import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.stubs.hf.AccesHFRMI;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * BP4JAVA as main starts it, in the test's working folder (target/run): local.dat and the data
 * files at the first start, the licence refused; then the jobs behind it, each opened by the
 * handler that main's menu runs.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Bp4JavaTest
{
	/**
	 * Set by test 1, so every later test needs test 1 to have run first in the same JVM.
	 */
	static GWDPBP4JAVA projet;

	@BeforeAll
	static void dossierVide() throws Exception
	{
		// The folder name is checked before anything is deleted, so a run from any other working
		// folder stops here and leaves that folder untouched. File.delete removes only files and
		// empty folders.
		File dossier = new File(System.getProperty("user.dir"));
		assertEquals("run", dossier.getName(), "the tests run in target/run (surefire's workingDirectory)");
		for (File f : dossier.listFiles())
			f.delete();
		// The data engine is set before main or any helper opens a data file.
		WDHF_Manager.setMoteur(new AccesHFRMI());
	}

	static void attendre(String quoi, Callable<Boolean> condition) throws Exception
	{
		// Up to 400 polls 50 ms apart, about 20 s in all. The condition runs on the event thread,
		// so it reads UI state between events. A null answer counts as not yet. An exception
		// thrown by the condition comes back through surEdt and ends the wait at once, without
		// further polling.
		for (int i = 0; i < 400; i++)
		{
			Boolean ok = surEdt(condition);
			if (ok != null && ok)
				return;
			Thread.sleep(50);
		}
		fail("timed out waiting for " + quoi);
	}

	static <T> T surEdt(Callable<T> c) throws Exception
	{
		// Must be called from a thread other than the event thread, because invokeAndWait throws
		// an Error there. The one-element array carries the result out of the Runnable.
		Object[] r = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				r[0] = c.call();
			}
			catch (Exception e)
			{
				// A checked exception from the callable is wrapped, and invokeAndWait then throws
				// it to the caller inside an InvocationTargetException.
				throw new IllegalStateException(e);
			}
		});
		// The cast is unchecked, so a caller that expects the wrong type fails with a
		// ClassCastException where it uses the value, not here.
		@SuppressWarnings("unchecked")
		T t = (T) r[0];
		return t;
	}

	static void cliquer(ChampBase bouton)
	{
		// invokeLater rather than invokeAndWait, because a click often opens a modal window or
		// message box. That would hold the event thread until closed, while the test thread must
		// stay free to answer it. Only fields whose main component is an AbstractButton can be
		// clicked this way.
		SwingUtilities.invokeLater(() -> ((AbstractButton) bouton.getCompPrincipal()).doClick());
	}

	/** Types the text into the field as a user does: what it shows selected, then key events to its text component. */
	static void taper(ChampBase champ, String texte) throws Exception
	{
		// Unlike setValeur, the key events pass through the field's key listeners and input mask.
		// Focus and selectAll make the typed characters replace the current text. The pressed,
		// typed and released events of each character share one timestamp and are dispatched
		// synchronously inside invokeAndWait.
		javax.swing.text.JTextComponent c = (javax.swing.text.JTextComponent) champ.getCompPrincipal();
		SwingUtilities.invokeAndWait(() -> {
			c.requestFocusInWindow();
			c.selectAll();
			for (char ch : texte.toCharArray())
			{
				long t = System.currentTimeMillis();
				c.dispatchEvent(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED, t, 0, java.awt.event.KeyEvent.getExtendedKeyCodeForChar(ch), ch));
				c.dispatchEvent(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_TYPED, t, 0, java.awt.event.KeyEvent.VK_UNDEFINED, ch));
				c.dispatchEvent(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_RELEASED, t, 0, java.awt.event.KeyEvent.getExtendedKeyCodeForChar(ch), ch));
			}
		});
	}

	static void ouverte(FenetreChamp f) throws Exception
	{
		// Fails after about 20 s. The window's class name is given in the failure message.
		attendre(f.getClass().getName(), f::isOuverte);
	}

	static void fermee(FenetreChamp f) throws Exception
	{
		attendre(f.getClass().getName() + " closed", () -> !f.isOuverte());
	}

	/** The text of the showing message box, which is then closed. */
	static String fermerMessage() throws Exception
	{
		// Finds a showing dialog whose content pane starts with a JOptionPane and keeps its
		// message as text. Disposing the dialog ends the program's modal wait without choosing an
		// option, so this suits plain messages, and repondreOui is used for questions.
		String[] texte = new String[1];
		attendre("a message box", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
				{
					texte[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
					w.dispose();
					return true;
				}
			return false;
		});
		return texte[0];
	}

	/**
	 * First start. A wrong answer in the licence window gives an error and the window stays open,
	 * then Button2 makes main return with licenceok at 0. local.dat must name the working folder,
	 * and each of the 13 data files must open.
	 */
	@Test
	@Order(1)
	void premierDemarrageEtLicenceRefusee() throws Exception
	{
		Thread programme = new Thread(() -> GWDPBP4JAVA.main(new String[0]));
		programme.start();
		// The wait ends only when the licence window is open, so the fields set next already exist
		// on screen.
		attendre("the project", () -> GWDPBP4JAVA.ms_Project != null && GWDPBP4JAVA.ms_Project.mWD_passwindow.isOuverte());
		projet = GWDPBP4JAVA.ms_Project;
		GWDFpasswindow mot = projet.mWD_passwindow;
		SwingUtilities.invokeAndWait(() -> mot.mWD_Edit2.setValeur("1"));
		cliquer(mot.mWD_Button1);
		assertEquals("That is the wrong answer", fermerMessage());
		assertTrue(surEdt(mot::isOuverte));
		cliquer(mot.mWD_Button2);
		programme.join(20000);
		assertFalse(programme.isAlive(), "main closes when the challenge is not met");
		assertEquals(0, GWDPBP4JAVA.vWD_licenceok.getInt());
		String dossier = new File(System.getProperty("user.dir")).getCanonicalPath() + File.separator;
		// local.dat's first line is the data folder, here the canonical working folder with a
		// trailing separator, as main wrote it at this first start.
		assertEquals(dossier, Files.readAllLines(new File("local.dat").toPath()).get(0));
		for (String fichier : new String[] { "accounts", "alternativedeliveryaddresses", "bp_gazetteer", "bp_service", "parameters", "ptcodes", "nextnumber", "consignments", "local_parameters", "tempimport", "tempimport1", "tempimport2", "trans" })
			assertTrue(surEdt(() -> WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent(fichier)).getBoolean()), fichier);
		// what main's check at the next start looks for in the data folder
		assertTrue(new File(dossier, "parameters.FIC").exists(), "parameters.FIC");
	}

	/** The value of the item of the file's first record (read by hLitPremier on that item). */
	static String lire(String fichier, String rubrique) throws Exception
	{
		// Runs on the event thread. hLitPremier reads in that item's key order, so with several
		// records the value comes from the record that sorts first on that item. The file is left
		// open.
		return surEdt(() -> {
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent(fichier), WDAPIHF.getRubriqueSansCasseNiAccent(rubrique));
			return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubrique).getString();
		});
	}

	/**
	 * The next number form shows 1 when the record is new. A 0 typed in is saved as 1, and a later
	 * 42 is saved as typed. Test 7 relies on 42 being the next docket.
	 */
	@Test
	@Order(2)
	void numeroSuivantCreeSonEnregistrementPuisLeModifie() throws Exception
	{
		GWDFSimple_Form_NextNumber form = projet.mWD_Simple_Form_NextNumber;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Next_Number_SUB0.selectionOptionMenu());
		ouverte(form);
		assertEquals(1, surEdt(() -> form.mWD_Numbertouse.getInt()));
		SwingUtilities.invokeAndWait(() -> form.mWD_Numbertouse.setValeur(0));
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals("1", lire("nextnumber", "numbertouse"), "0 is saved as 1");
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Next_Number_SUB0.selectionOptionMenu());
		ouverte(form);
		SwingUtilities.invokeAndWait(() -> form.mWD_Numbertouse.setValeur(42));
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals("42", lire("nextnumber", "numbertouse"));
	}

	/**
	 * Creates ACC001 from the accounts table's New button. The table must show that one row after
	 * the form closes. Later tests use this account by number.
	 */
	@Test
	@Order(3)
	void unCompteCreeDepuisLaTableDesComptes() throws Exception
	{
		GWDFWIN_Table_Accounts table = projet.mWD_WIN_Table_Accounts;
		GWDFWIN_Form_Accounts form = projet.mWD_WIN_Form_Accounts;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Accounts_SUB0.mWD_OPT_Browse_Accounts_SUB1.selectionOptionMenu());
		ouverte(table);
		cliquer(table.mWD_BTN_NewLine);
		ouverte(form);
		SwingUtilities.invokeAndWait(() -> {
			form.mWD_Account_Number.setValeur("ACC001");
			form.mWD_Account_Name.setValeur("Acme Parcels");
		});
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals("ACC001", lire("accounts", "account_number"));
		assertEquals(1, surEdt(() -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt()));
	}

	/**
	 * The local parameters combos must list every print service on the machine. The first one, or
	 * "" when there are none, is saved for labels and manifests, together with an FTP server name.
	 * Values written straight into the file must then show in the form and survive OK even when
	 * they are not the combos' first entry.
	 */
	@Test
	@Order(4)
	void parametresLocauxListentLesImprimantesEtSontEnregistres() throws Exception
	{
		GWDFForm_Local_Parameters form = projet.mWD_Form_Local_Parameters;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Local_Parameters_SUB0.selectionOptionMenu());
		ouverte(form);
		// With null flavor and attributes, the lookup returns every print service, which is what
		// the combo's count is compared with.
		javax.print.PrintService[] imprimantes = javax.print.PrintServiceLookup.lookupPrintServices(null, null);
		javax.swing.JComboBox<?> combo = (javax.swing.JComboBox<?>) form.mWD_Combo2.getCompPrincipal();
		javax.swing.JComboBox<?> comboManifeste = (javax.swing.JComboBox<?>) form.mWD_Combo1.getCompPrincipal();
		assertEquals(imprimantes.length, surEdt(combo::getItemCount).intValue());
		SwingUtilities.invokeAndWait(() -> {
			if (imprimantes.length > 0)
			{
				combo.setSelectedIndex(0);
				comboManifeste.setSelectedIndex(0);
			}
			form.mWD_FTP_Server.setValeur("localhost");
		});
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals(imprimantes.length > 0 ? imprimantes[0].getName() : "", lire("local_parameters", "label_printer"));
		assertEquals(imprimantes.length > 0 ? imprimantes[0].getName() : "", lire("local_parameters", "manifest_printer"));
		assertEquals("localhost", lire("local_parameters", "ftp_server"));
		// stored: the last printer (not the first on a machine with two), a printer not on this machine;
		// the combos' filling leaves them, OK saves them
		String derniere = imprimantes.length > 0 ? imprimantes[imprimantes.length - 1].getName() : "";
		// These values are written behind the form's back, so the reopened form has to load them
		// from the file rather than from the combos' default selection.
		ecrire("local_parameters", "label_printer", derniere, "manifest_printer", "Zebra LP2844");
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Local_Parameters_SUB0.selectionOptionMenu());
		ouverte(form);
		assertEquals(derniere, surEdt(form.mWD_Label_printer::getString));
		assertEquals("Zebra LP2844", surEdt(form.mWD_Manifest_printer::getString));
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals(derniere, lire("local_parameters", "label_printer"));
		assertEquals("Zebra LP2844", lire("local_parameters", "manifest_printer"));
	}

	/** Sets these items of the file's first record (added when the file has none). */
	static void ecrire(String fichier, String... rubriquesValeurs) throws Exception
	{
		// Reads record number 1. hEnDehors is true when there is none, and then the buffer is
		// cleared and the record is added. Otherwise the named items are changed and the record is
		// modified, so an existing record 1 is overwritten, not added to. Item names and values
		// alternate. The file is closed at the end.
		surEdt(() -> {
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent(fichier), 1L);
			boolean nouveau = WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent(fichier)).getBoolean();
			if (nouveau)
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			for (int i = 0; i < rubriquesValeurs.length; i += 2)
				WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubriquesValeurs[i]).setValeur(rubriquesValeurs[i + 1]);
			if (nouveau)
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			else
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			return null;
		});
	}

	/**
	 * Starts an in-memory FTP server with user bp and folder /upload, points the parameters and
	 * local parameters at it, and writes today's consignment 12345 (2 items, weight 10). Day end's
	 * FTP button must then report 1 consignment sent, and exactly one customermanifestBP01…dat
	 * file must arrive.
	 */
	@Test
	@Order(5)
	void finDeJourenvoieLeFichierBpParFtp() throws Exception
	{
		org.mockftpserver.fake.FakeFtpServer serveur = new org.mockftpserver.fake.FakeFtpServer();
		// Port 0 lets the server take a free port. The real port is known only after start, which
		// is why ecrire below runs after start.
		serveur.setServerControlPort(0);
		serveur.addUserAccount(new org.mockftpserver.fake.UserAccount("bp", "secret", "/"));
		org.mockftpserver.fake.filesystem.UnixFakeFileSystem fs = new org.mockftpserver.fake.filesystem.UnixFakeFileSystem();
		fs.add(new org.mockftpserver.fake.filesystem.DirectoryEntry("/upload"));
		serveur.setFileSystem(fs);
		serveur.start();
		try
		{
			// BASIC_ISO_DATE gives yyyyMMdd, the form that despatch_date holds, so day end finds
			// this consignment as today's.
			String aujourdhui = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
			ecrire("parameters", "allowftp", "1", "our_account", "ACC001", "bp_account", "BP01");
			ecrire("local_parameters", "ftp_server", "localhost", "ftp_username", "bp", "ftp_password", "secret", "ftp_port", String.valueOf(serveur.getServerControlPort()), "ftp_remote_directory", "/upload", "ftp_transfer_type", "1", "ftp_passive", "1", "communication_timeout", "10", "export_directory", System.getProperty("user.dir"));
			// The consignments file is empty at this point in this class, so ecrire adds the
			// record.
			ecrire("consignments", "despatch_date", aujourdhui, "docket", "12345", "to_name", "John Smith", "to_postcode", "AB12 3CD", "items", "2", "weight", "10", "on_service", "1");
			GWDFdayend finDeJour = projet.mWD_dayend;
			SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Day_End_SUB0.selectionOptionMenu());
			ouverte(finDeJour);
			// The FTP button is enabled by the window's code from allowftp, so its state is polled
			// after the window opens.
			attendre("BP FTP enabled", () -> finDeJour.mWD_BTN_Button6.getCompPrincipal().isEnabled());
			cliquer(finDeJour.mWD_BTN_Button6);
			assertEquals("Sent 1 consignments to FTP site OK", fermerMessage());
			java.util.List<?> envoyes = fs.listNames("/upload");
			assertEquals(1, envoyes.size(), envoyes.toString());
			assertTrue(envoyes.get(0).toString().startsWith("customermanifestBP01") && envoyes.get(0).toString().endsWith(".dat"), envoyes.toString());
			// the transfer's progress procedure was called back: the gauge is full (its maximum is the file's size)
			assertEquals(((org.mockftpserver.fake.filesystem.FileEntry) fs.getEntry("/upload/" + envoyes.get(0))).getSize(), finDeJour.mWD_progressbar1.getValeur().getInt());
			SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(finDeJour));
			fermee(finDeJour);
		}
		finally
		{
			serveur.stop();
		}
	}

	/**
	 * These two options open no window. Each only shows a message, which fermerMessage reads and
	 * closes.
	 */
	@Test
	@Order(6)
	void lesOptionsIndisponiblesLeDisent() throws Exception
	{
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Day_Start_SUB0.selectionOptionMenu());
		assertEquals("Not needed in this version", fermerMessage());
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_Import_CSV_file_SUB0.mWD_OPT_PT_CSV_file_SUB1.selectionOptionMenu());
		assertEquals("Not available in Java", fermerMessage());
	}

	/** The text of the PDFs that cups-pdf wrote in ~/PDF since that time, once it holds what is awaited. */
	static String pdfsDepuis(long debut, String... attendus) throws Exception
	{
		// Polls up to 300 times, 100 ms apart. Each pass runs pdftotext -raw on every PDF in ~/PDF
		// modified at or after debut, in path order, and joins their text. It returns as soon as
		// every expected string is present, and fails with the last text otherwise. The output is
		// read fully before waitFor, so a full pipe cannot hold the process. fail is generic, so
		// returning it compiles.
		java.nio.file.Path dossier = java.nio.file.Path.of(System.getProperty("user.home"), "PDF");
		String texte = "";
		for (int i = 0; i < 300; i++)
		{
			StringBuilder t = new StringBuilder();
			if (Files.isDirectory(dossier))
				try (var l = Files.list(dossier))
				{
					for (java.nio.file.Path pdf : l.filter(f -> f.toString().endsWith(".pdf") && f.toFile().lastModified() >= debut).sorted().toList())
					{
						Process p = new ProcessBuilder("pdftotext", "-raw", pdf.toString(), "-").start();
						t.append(new String(p.getInputStream().readAllBytes()));
						p.waitFor();
					}
				}
			texte = t.toString();
			if (java.util.Arrays.stream(attendus).allMatch(texte::contains))
				return texte;
			Thread.sleep(100);
		}
		return fail("not printed in " + dossier + ": " + String.join(", ", attendus) + "\n" + texte);
	}

	/**
	 * With the printers set to the PDF queue, a new consignment takes docket 42, the number set in
	 * test 2, and moves the next number to 43. Saving it with 2 items prints one label per item.
	 * The consignments table then holds 12345 and 42.
	 */
	@Test
	@Order(7)
	void uneExpeditionSaisieImprimeUneEtiquetteParColis() throws Exception
	{
		ecrire("bp_gazetteer", "bp_postcode", "AB123", "bp_postaltown", "ABERDEEN");
		ecrire("local_parameters", "label_printer", "PDF", "manifest_printer", "PDF");
		GWDFTable_Consignments table = projet.mWD_Table_Consignments;
		GWDFWIN_Simple_Form_Consignments form = projet.mWD_WIN_Simple_Form_Consignments;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Consignments_SUB0.mWD_OPT_Browse_Consignments_SUB1.selectionOptionMenu());
		ouverte(table);
		cliquer(table.mWD_BTN_NewLine);
		ouverte(form);
		// The form takes the docket when it opens, so the next number has already moved on before
		// anything is saved.
		assertEquals(42, surEdt(() -> form.mWD__Form_.mWD_Docket.getInt()), "the next docket number");
		assertEquals("43", lire("nextnumber", "numbertouse"));
		SwingUtilities.invokeAndWait(() -> {
			form.mWD__Form_.mWD_Account_Ref.setValeur("ACC001");
			form.mWD__Form_.mWD_From_Postcode.setValeur("AB12");
			form.mWD__Form_.mWD_To_Name.setValeur("Jane Doe");
			form.mWD__Form_.mWD_To_Address_1.setValeur("1 High Street");
			form.mWD__Form_.mWD_To_Address_4.setValeur("ABERDEEN");
			form.mWD__Form_.mWD_To_Postcode.setValeur("AB12 3CD");
			form.mWD__Form_.mWD_EDT_Items.setValeur(2);
			form.mWD__Form_.mWD_EDT_Weight.setValeur(7);
		});
		// debut is set one second early so that a PDF written within the file system's timestamp
		// rounding still counts.
		long debut = System.currentTimeMillis() - 1000;
		cliquer(form.mWD_BTN_OK1);
		fermee(form);
		String etiquettes = pdfsDepuis(debut, "Cons Number: 42", "Item: 1 of 2", "Item: 2 of 2");
		// the text under the barcode: "A", the outward code on 4, the inward digit, the docket on 14, the item on 3
		assertTrue(etiquettes.contains("AAB123" + "00000000000042" + "001"), etiquettes);
		// createbarcode's Code 128: start B (209), "AAB", to C (204), the 20 digits in pairs ("12" is ',', "30" '>')
		assertTrue(etiquettes.contains("\u00d1AAB\u00cc,>"), etiquettes);
		assertEquals(2, surEdt(() -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt()));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		fermee(table);
	}

	/**
	 * The manifest for today lists both consignments and a totals line: 2 + 2 items and 10 + 7
	 * weight, hence "4 17".
	 */
	@Test
	@Order(8)
	void leManifesteDuJourEstImprime() throws Exception
	{
		GWDFprintthemanifest manifeste = projet.mWD_printthemanifest;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Reports.mWD_OPT_Manifest_SUB0.selectionOptionMenu());
		ouverte(manifeste);
		// the day typed, with the field's mask
		taper(manifeste.mWD_EDT_Edit1, java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("ddMMyyyy")));
		long debut = System.currentTimeMillis() - 1000;
		cliquer(manifeste.mWD_BTN_Button1);
		fermee(manifeste);
		String texte = pdfsDepuis(debut, "Outbound manifest for ACC001", "Page 1");
		// a line per consignment of the day (docket, name, postcode, items, weight), then the totals
		assertTrue(texte.contains("12345 John Smith AB12 3CD 2 10") && texte.contains("42 JANE DOE AB12 3CD 2 7") && texte.contains("4 17"), texte);
	}

	/**
	 * Starts the geocoder server on port 80 and looks up LS1 4AP in the postcode locator. The
	 * street, town, country, latitude and longitude must fill the five fields. The server is
	 * stopped in finally, even when an assertion fails.
	 */
	@Test
	@Order(9)
	void leLocalisateurDeCodePostalInterrogeLeGeocodeur() throws Exception
	{
		stubs.bp.GeocodeStandIn geocodeur = stubs.bp.GeocodeStandIn.start(80);
		try
		{
			GWDFfindpcde localisateur = projet.mWD_findpcde;
			SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Postcode_Locator_SUB0.selectionOptionMenu());
			ouverte(localisateur);
			SwingUtilities.invokeAndWait(() -> localisateur.mWD_EDT_Edit0.setValeur("LS1 4AP"));
			cliquer(localisateur.mWD_BTN_Button1);
			// The lookup finishes after the click returns, so the first field is polled before the
			// others are read once.
			attendre("the address", () -> "Park Row".equals(localisateur.mWD_EDT_Edit5.getString()));
			assertEquals("Leeds", surEdt(localisateur.mWD_EDT_Edit1::getString));
			assertEquals("United Kingdom", surEdt(localisateur.mWD_EDT_Edit2::getString));
			assertEquals("53.7986", surEdt(localisateur.mWD_EDT_Edit3::getString));
			assertEquals("-1.5469", surEdt(localisateur.mWD_EDT_Edit4::getString));
			cliquer(localisateur.mWD_BTN_Button2);
			fermee(localisateur);
		}
		finally
		{
			geocodeur.stop();
		}
	}

	/**
	 * Opening a new consignment form takes 43 and moves the next number to 44. The form's postcode
	 * search for BT1 5GS shows its address in the search window. Cancel must then set the next
	 * number back to 43.
	 */
	@Test
	@Order(10)
	void laRechercheDuFormulaireDExpeditionPuisAnnulerRendLeNumero() throws Exception
	{
		stubs.bp.GeocodeStandIn geocodeur = stubs.bp.GeocodeStandIn.start(80);
		try
		{
			GWDFTable_Consignments table = projet.mWD_Table_Consignments;
			GWDFWIN_Simple_Form_Consignments form = projet.mWD_WIN_Simple_Form_Consignments;
			GWDFPCDE2 recherche = projet.mWD_PCDE2;
			SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Consignments_SUB0.mWD_OPT_Browse_Consignments_SUB1.selectionOptionMenu());
			ouverte(table);
			cliquer(table.mWD_BTN_NewLine);
			ouverte(form);
			assertEquals("44", lire("nextnumber", "numbertouse"));
			SwingUtilities.invokeAndWait(() -> form.mWD__Form_.mWD_To_Postcode.setValeur("BT1 5GS"));
			cliquer(form.mWD__Form_.mWD_BTN_Button10);
			ouverte(recherche);
			assertEquals("Donegall Square", surEdt(recherche.mWD_EDT_Edit5::getString));
			assertEquals("Belfast", surEdt(recherche.mWD_EDT_Edit1::getString));
			assertEquals("54.5964", surEdt(recherche.mWD_EDT_Edit3::getString));
			SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(recherche));
			fermee(recherche);
			cliquer(form.mWD_BTN_Cancel);
			fermee(form);
			assertEquals("43", lire("nextnumber", "numbertouse"), "Cancel gives the number back");
			SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
			fermee(table);
		}
		finally
		{
			geocodeur.stop();
		}
	}

	@Test
	@Order(11)
	void finDeJourEnvoieSesFichiersParCourriel() throws Exception
	{
		com.icegreen.greenmail.util.GreenMail serveur = new com.icegreen.greenmail.util.GreenMail(new com.icegreen.greenmail.util.ServerSetup(25, "127.0.0.2", "smtp"));
		serveur.start();
		try
		{
			ecrire("parameters", "allowemail", "1", "email_to", "manifests@bp.example");
			ecrire("local_parameters", "our_email_username", "acme", "our_email_address", "despatch@acme.example", "our_email_server", "127.0.0.2");
			GWDFdayend finDeJour = projet.mWD_dayend;
			SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Day_End_SUB0.selectionOptionMenu());
			ouverte(finDeJour);
			attendre("BP Email enabled", () -> finDeJour.mWD_BTN_Button3.getCompPrincipal().isEnabled());
			cliquer(finDeJour.mWD_BTN_Button3);
			attendre("the e-mail", () -> serveur.getReceivedMessages().length == 1);
			javax.mail.internet.MimeMessage courriel = serveur.getReceivedMessages()[0];
			assertEquals("manifests@bp.example", courriel.getAllRecipients()[0].toString());
			assertEquals("BP Customer Implant data from account ACC001", courriel.getSubject());
			// Part 0 of the multipart is the message body, and part 1 is the attached file, whose
			// name and content are checked.
			javax.mail.BodyPart fichier = ((javax.mail.internet.MimeMultipart) courriel.getContent()).getBodyPart(1);
			assertTrue(fichier.getFileName().startsWith("customermanifestBP01"), fichier.getFileName());
			// the fixed-format file: its header, a line per consignment of the day, its footer
			String contenu = new String(fichier.getInputStream().readAllBytes());
			assertTrue(contenu.contains("JANE DOE") && contenu.contains("John Smith") && contenu.contains("FOOTER"), contenu);
			// EMAIL DATA: the day's CSV, mailed the same way
			cliquer(finDeJour.mWD_BTN_Button9);
			// EMAIL DATA first shows a count message, which must be closed before the mail it
			// sends can be awaited.
			assertEquals("Exported 2 consignments.", fermerMessage());
			attendre("the second e-mail", () -> serveur.getReceivedMessages().length == 2);
			javax.mail.BodyPart csv = ((javax.mail.internet.MimeMultipart) serveur.getReceivedMessages()[1].getContent()).getBodyPart(1);
			assertEquals("ACC001.CSV", csv.getFileName());
			assertTrue(new String(csv.getInputStream().readAllBytes()).contains("\"JANE DOE\""));
			// PT Email: the day's file for PT, mailed the same way
			cliquer(finDeJour.mWD_BTN_Button7);
			attendre("the third e-mail", () -> serveur.getReceivedMessages().length == 3);
			assertEquals("PT/BP Customer Implant data from account ACC001", serveur.getReceivedMessages()[2].getSubject());
			SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(finDeJour));
			fermee(finDeJour);
		}
		finally
		{
			serveur.stop();
		}
	}

	/** The files of the export folder (the test's folder) whose names start so. */
	static java.util.List<String> fichiersExportes(String debut)
	{
		// Lists only names, not paths. Callers open them relative to the working folder, which is
		// also the export folder set in test 5.
		java.util.List<String> noms = new java.util.ArrayList<>();
		for (String nom : new File(System.getProperty("user.dir")).list())
			if (nom.startsWith(debut))
				noms.add(nom);
		return noms;
	}

	/**
	 * Earlier manifests are deleted first, so exactly one new one proves that the disk button
	 * wrote it. Then SAVE DATA, PT DISK and Gateway each write their file for the day's two
	 * consignments, 12345 and 42.
	 */
	@Test
	@Order(12)
	void finDeJourEcritSesFichiersDuJour() throws Exception
	{
		for (String nom : fichiersExportes("customermanifestBP01"))
			new File(nom).delete();
		GWDFdayend finDeJour = projet.mWD_dayend;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Day_End_SUB0.selectionOptionMenu());
		ouverte(finDeJour);
		cliquer(finDeJour.mWD_BTN_Button1);
		assertEquals("Exported 2 consignments", fermerMessage());
		java.util.List<String> apres = fichiersExportes("customermanifestBP01");
		assertEquals(1, apres.size(), apres.toString());
		String bp = Files.readString(new File(apres.get(0)).toPath());
		assertTrue(bp.contains("JANE DOE") && bp.contains("FOOTER"), bp);
		// SAVE DATA: the day's CSV, a line per consignment (added to the file, which EMAIL DATA wrote before)
		new File("ACC001.CSV").delete();
		cliquer(finDeJour.mWD_BTN_Button10);
		assertEquals("Exported 2 consignments.", fermerMessage());
		java.util.List<String> csv = Files.readAllLines(new File("ACC001.CSV").toPath());
		assertEquals(2, csv.size(), csv.toString());
		assertTrue(csv.get(0).startsWith("\"") && String.join("\n", csv).contains("\"JANE DOE\",\"1 HIGH STREET\""), csv.toString());
		// PT DISK: the day's file for PT, the docket on 6 digits
		new File("ACC001.CSV").delete();
		cliquer(finDeJour.mWD_BTN_Button5);
		assertEquals("Exported 2 consignments", fermerMessage());
		String pt = Files.readString(new File("ACC001.CSV").toPath());
		// PT DISK pads dockets to 6 digits: 42 becomes "000042" and 12345 becomes "012345".
		assertTrue(pt.contains("\"000042\"") && pt.contains("\"012345\""), pt);
		// Gateway: gateway.txt, a line per consignment, its fields joined by ~, the docket last
		new File("gateway.txt").delete();
		cliquer(finDeJour.mWD_BTN_Button4);
		// Gateway shows no message box, so its file is polled until it exists and holds both
		// lines.
		attendre("gateway.txt", () -> new File("gateway.txt").exists() && Files.readAllLines(new File("gateway.txt").toPath()).size() == 2);
		// The line for docket 42 must end in "~42" and carry its 2 items and weight 7 as adjacent
		// fields.
		assertTrue(Files.readAllLines(new File("gateway.txt").toPath()).stream().anyMatch(l -> l.endsWith("~42") && l.contains("~2~7~")));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(finDeJour));
		fermee(finDeJour);
	}

	/** Answers Yes to the showing question, whose text is given back. */
	static String repondreOui() throws Exception
	{
		// Setting the pane's value to YES_OPTION closes its dialog through the pane's own
		// listener, and the program's question call returns Yes. The dialog is not disposed here.
		String[] texte = new String[1];
		attendre("a question", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
				{
					JOptionPane question = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					texte[0] = String.valueOf(question.getMessage());
					question.setValue(JOptionPane.YES_OPTION);
					return true;
				}
			return false;
		});
		return texte[0];
	}

	/**
	 * Creates an alternative address whose account is picked from the accounts list, where ACC001
	 * is the only row. It then changes the postcode through Modify and deletes the row after
	 * answering Yes. The file must end with no record.
	 */
	@Test
	@Order(13)
	void uneAdresseDeLivraisonPourUnCompteChoisiEstCreeeModifieeSupprimee() throws Exception
	{
		GWDFWIN_Table_Alternativedeliveryaddresses table = projet.mWD_WIN_Table_Alternativedeliveryaddresses;
		GWDFWIN_Simple_Form_Alternativedeliveryaddresses form = projet.mWD_WIN_Simple_Form_Alternativedeliveryaddresses;
		GWDFWIN_Vision_Accounts choix = projet.mWD_WIN_Vision_Accounts;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Accounts_SUB0.mWD_OPT_Alternative_Addresses_SUB1.selectionOptionMenu());
		ouverte(table);
		cliquer(table.mWD_BTN_NewLine);
		ouverte(form);
		// the account is picked from the accounts' list
		cliquer(form.mWD_BTN_Button1);
		ouverte(choix);
		attendre("the accounts", () -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(choix.mWD_Table).getInt() == 1);
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(choix.mWD_Table, new int[] { 1 }));
		cliquer(choix.mWD_BTN_Validate);
		fermee(choix);
		assertEquals("ACC001", surEdt(form.mWD_Account_Number::getString));
		SwingUtilities.invokeAndWait(() -> {
			form.mWD_Alt_Name.setValeur("Warehouse 2");
			form.mWD_Alt_Postcode.setValeur("LS1 4AP");
		});
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		attendre("the new address", () -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt() == 1);
		assertEquals("ACC001", lire("alternativedeliveryaddresses", "account_number"));
		assertEquals("LS1 4AP", lire("alternativedeliveryaddresses", "alt_postcode"));
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		cliquer(table.mWD_BTN_Modify);
		ouverte(form);
		SwingUtilities.invokeAndWait(() -> form.mWD_Alt_Postcode.setValeur("BT1 5GS"));
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals("BT1 5GS", lire("alternativedeliveryaddresses", "alt_postcode"));
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		cliquer(table.mWD_BTN_DeleteLine);
		assertEquals("Do you want to delete the row?", repondreOui());
		attendre("the address deleted", () -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt() == 0);
		assertEquals(0, surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")).getInt()));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		fermee(table);
	}

	/** Adds a record with these items to the file. */
	static void ajouter(String fichier, String... rubriquesValeurs) throws Exception
	{
		// Always adds a new record, unlike ecrire, which changes record 1 when there is one. The
		// file is left open.
		surEdt(() -> {
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			for (int i = 0; i < rubriquesValeurs.length; i += 2)
				WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubriquesValeurs[i]).setValeur(rubriquesValeurs[i + 1]);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			return null;
		});
	}

	/**
	 * Adds an older consignment, 999 with 3 items on 20240105. Browse by date must show only
	 * today's two. Labels for that day must count its 3 items. Delete Data for Day must remove
	 * nothing with one box ticked and only that day's consignment with both, leaving 12345 and 42.
	 */
	@Test
	@Order(14)
	void lesExpeditionsDUnJourSeulesSontMontreesEtImprimeesPuisSupprimees() throws Exception
	{
		ajouter("consignments", "despatch_date", "20240105", "docket", "999", "to_name", "Old Parcel", "items", "3", "weight", "4");
		// Browse by date: the table of the consignments filtered on the date (today)
		GWDFfilterconsbydate parDate = projet.mWD_filterconsbydate;
		GWDFTable_Consignments table = projet.mWD_Table_Consignments;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Consignments_SUB0.mWD_OPT_Browse_by_date_SUB1.selectionOptionMenu());
		ouverte(parDate);
		cliquer(parDate.mWD_BTN_Button1);
		ouverte(table);
		attendre("today's two consignments", () -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt() == 2);
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		// The date filter window closes once its table is closed, so that is the window awaited.
		fermee(parDate);
		// Labels for a day: each item of each consignment of that date, as the code has it (its loop prints nothing)
		GWDFprintalllabels etiquettes = projet.mWD_printalllabels;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Reports.mWD_OPT_Labels_for_a_day_SUB0.selectionOptionMenu());
		ouverte(etiquettes);
		SwingUtilities.invokeAndWait(() -> etiquettes.mWD_EDT_Edit1.setValeur("20240105"));
		cliquer(etiquettes.mWD_BTN_Button1);
		assertEquals("Print all labels?", repondreOui());
		fermee(etiquettes);
		assertEquals(3, GWDPBP4JAVA.vWD_gnUseitem.getInt());
		// Delete Data for Day: nothing until both boxes are ticked, then that day's consignments only
		GWDFWIN_deldata suppression = projet.mWD_WIN_deldata;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_Delete_Data_for_Day_SUB0.mWD_OPT_Selective_Delete_SUB1.selectionOptionMenu());
		ouverte(suppression);
		SwingUtilities.invokeAndWait(() -> {
			suppression.mWD_EDT_Datebox.setValeur("20240105");
			suppression.mWD_CBOX_1.setValeur(true);
		});
		// clicSurBoutonGauche runs the button's code synchronously through invokeAndWait, so the
		// count checked next is final. This works only because the click opens no modal box.
		SwingUtilities.invokeAndWait(() -> suppression.mWD_BTN_NoName1.clicSurBoutonGauche());
		assertEquals(3, surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getInt()));
		SwingUtilities.invokeAndWait(() -> suppression.mWD_CBOX_2.setValeur(true));
		SwingUtilities.invokeAndWait(() -> suppression.mWD_BTN_NoName1.clicSurBoutonGauche());
		assertEquals(2, surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getInt()));
		assertEquals("12345", lire("consignments", "docket"));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(suppression));
		fermee(suppression);
	}

	/**
	 * The health check must fail with an error naming Login, then tick its file boxes. Box 10 is
	 * awaited, boxes 1-6, 8 and 9 must be ticked and box 7 must not. Re-indexing with two boxes
	 * ticked must end with "Complete" and leave both consignments in place.
	 */
	@Test
	@Order(15)
	void leControleEtLaReindexationDesFichiers() throws Exception
	{
		GWDFhealthcheck controle = projet.mWD_healthcheck;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_File_Utilities_SUB0.mWD_OPT_Healthcheck_SUB1.selectionOptionMenu());
		ouverte(controle);
		cliquer(controle.mWD_Button1);
		// the code checks a "login" file too, which the program never creates: its check fails
		String message = fermerMessage();
		assertTrue(message.startsWith("Hyper File error on Login"), message);
		// The boxes are ticked as the check goes on after its message is closed, so the last one
		// is polled before the others are read.
		attendre("the boxes of the 9 files", () -> controle.mWD_checkbox10.getBoolean());
		for (ChampBase caseACocher : new ChampBase[] { controle.mWD_checkbox1, controle.mWD_checkbox2, controle.mWD_checkbox3, controle.mWD_checkbox4, controle.mWD_checkbox5, controle.mWD_checkbox6, controle.mWD_checkbox8, controle.mWD_checkbox9 })
			assertTrue(surEdt(caseACocher::getBoolean), caseACocher.getClass().getName());
		assertFalse(surEdt(controle.mWD_checkbox7::getBoolean));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(controle));
		fermee(controle);
		GWDFfilefix reindexation = projet.mWD_filefix;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_File_Utilities_SUB0.mWD_OPT_Filefix_SUB1.selectionOptionMenu());
		ouverte(reindexation);
		SwingUtilities.invokeAndWait(() -> {
			reindexation.mWD_CheckBox1.setValeur(true);
			reindexation.mWD_CheckBox5.setValeur(true);
		});
		cliquer(reindexation.mWD_Button1);
		assertEquals("Complete", fermerMessage());
		assertEquals(2, surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getInt()));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(reindexation));
		fermee(reindexation);
	}

	@Test
	@Order(16)
	void aProposMontreLesInformationsDuProgramme() throws Exception
	{
		GWDFabout aPropos = projet.mWD_about;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Help.mWD_OPT_About_SUB0.selectionOptionMenu());
		ouverte(aPropos);
		assertEquals("Acme Widgets Co", surEdt(aPropos.mWD_CAP_COPYRIGHT::getString));
		String nom = surEdt(aPropos.mWD_CAP_NAME::getString);
		assertTrue(nom.startsWith("Module Name: ") && !nom.contains("%1"), nom);
		cliquer(aPropos.mWD_BTN_OK);
		fermee(aPropos);
	}

	/**
	 * ACC001's postcode is looked up in the gazetteer, which fills the town and the upper-cased
	 * county, and its default service is picked from a list of one. Both must be saved. The
	 * service's item limit of 5 is what test 18 hits.
	 */
	@Test
	@Order(17)
	void unCompteModifieTrouveSaVillePuisSonServiceParDefaut() throws Exception
	{
		// the form's key for a postcode whose space is at 3: what stands before it, the space and the next character
		ajouter("bp_gazetteer", "bp_postcode", "B1 2", "bp_postaltown", "BIRMINGHAM", "bp_county", "West Midlands");
		ajouter("bp_service", "bp_servicekey", "1", "bp_service_description", "Next Day", "bp_item_limit", "5");
		GWDFWIN_Table_Accounts table = projet.mWD_WIN_Table_Accounts;
		GWDFWIN_Form_Accounts form = projet.mWD_WIN_Form_Accounts;
		GWDFVision_BP_SERVICE services = projet.mWD_Vision_BP_SERVICE;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Accounts_SUB0.mWD_OPT_Browse_Accounts_SUB1.selectionOptionMenu());
		ouverte(table);
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		cliquer(table.mWD_BTN_Modify);
		ouverte(form);
		// the postcode lookup in the gazetteer gives the town and the county
		SwingUtilities.invokeAndWait(() -> form.mWD_Account_Postcode.setValeur("B1 2CD"));
		cliquer(form.mWD_BTN_Button6);
		attendre("the town", () -> "BIRMINGHAM".equals(form.mWD_Account_Address_4.getString()));
		// The county was stored as "West Midlands", so the form upper-cases what it copies.
		assertEquals("WEST MIDLANDS", surEdt(form.mWD_Account_County::getString));
		// the default service, picked from the services' list
		cliquer(form.mWD_BTN_Button1);
		ouverte(services);
		attendre("the services", () -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(services.mWD_Table).getInt() == 1);
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(services.mWD_Table, new int[] { 1 }));
		cliquer(services.mWD_BTN_Validate);
		fermee(services);
		assertEquals(1, surEdt(() -> form.mWD_Preferred_service.getInt()));
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals("BIRMINGHAM", lire("accounts", "account_address_4"));
		assertEquals("1", lire("accounts", "preferred_service"));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		fermee(table);
	}

	/**
	 * Nine items on service 1, whose limit is 5, must be refused with the limit in the message,
	 * and the form must stay open. After Cancel, the file still holds the 2 consignments.
	 */
	@Test
	@Order(18)
	void uneExpeditionAuDelaDeLaLimiteDuServiceEstRefusee() throws Exception
	{
		GWDFTable_Consignments table = projet.mWD_Table_Consignments;
		GWDFWIN_Simple_Form_Consignments form = projet.mWD_WIN_Simple_Form_Consignments;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Consignments_SUB0.mWD_OPT_Browse_Consignments_SUB1.selectionOptionMenu());
		ouverte(table);
		cliquer(table.mWD_BTN_NewLine);
		ouverte(form);
		SwingUtilities.invokeAndWait(() -> {
			form.mWD__Form_.mWD_Account_Ref.setValeur("ACC001");
			form.mWD__Form_.mWD_From_Postcode.setValeur("AB12");
			form.mWD__Form_.mWD_To_Name.setValeur("Big Order");
			form.mWD__Form_.mWD_To_Address_4.setValeur("ABERDEEN");
			form.mWD__Form_.mWD_To_Postcode.setValeur("AB12 3CD");
			form.mWD__Form_.mWD_On_Service.setValeur(1);
			form.mWD__Form_.mWD_EDT_Items.setValeur(9);
			form.mWD__Form_.mWD_EDT_Weight.setValeur(20);
		});
		cliquer(form.mWD_BTN_OK);
		assertEquals("Exceeds item limit of 5", fermerMessage());
		assertTrue(surEdt(form::isOuverte), "the form stays open");
		cliquer(form.mWD_BTN_Cancel);
		fermee(form);
		assertEquals(2, surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getInt()));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		fermee(table);
	}

	/**
	 * Adding a second ACC001 must be refused by the unique key and leave the form open, with the
	 * first account's name unchanged. Retyping the name through key events and saving must then
	 * store it upper-cased.
	 */
	@Test
	@Order(19)
	void unNumeroDeCompteEnDoubleNEstPasEnregistre() throws Exception
	{
		GWDFWIN_Table_Accounts table = projet.mWD_WIN_Table_Accounts;
		GWDFWIN_Form_Accounts form = projet.mWD_WIN_Form_Accounts;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Accounts_SUB0.mWD_OPT_Browse_Accounts_SUB1.selectionOptionMenu());
		ouverte(table);
		cliquer(table.mWD_BTN_NewLine);
		ouverte(form);
		SwingUtilities.invokeAndWait(() -> {
			form.mWD_Account_Number.setValeur("ACC001");
			form.mWD_Account_Name.setValeur("Someone Else");
		});
		cliquer(form.mWD_BTN_OK);
		// the add is refused (the account number is a unique key): ErreurDétectée, the form stays open
		assertTrue(surEdt(() -> WDObjet.ErreurDetectee.getBoolean() && form.isOuverte()));
		cliquer(form.mWD_BTN_Cancel);
		fermee(form);
		assertEquals(1, surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getInt()));
		assertEquals("ACME PARCELS", lire("accounts", "account_name"));
		// a modify afterwards is saved and closes the form
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		cliquer(table.mWD_BTN_Modify);
		ouverte(form);
		// taper is used instead of setValeur so that the field's own key handling runs, as it
		// would for a user.
		taper(form.mWD_Account_Name, "Acme Carriers");
		cliquer(form.mWD_BTN_OK);
		fermee(form);
		assertEquals("ACME CARRIERS", lire("accounts", "account_name"));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		fermee(table);
	}

	/**
	 * A sibling folder run-data is created and emptied, then set as the data folder. local.dat
	 * must then name it. createfiles must build the data files there with no accounts, while
	 * local_parameters keeps the FTP server written in earlier tests.
	 */
	@Test
	@Order(20)
	void unAutreDossierDeDonneesRecoitLesFichiersDeDonnees() throws Exception
	{
		File donnees = new File(System.getProperty("user.dir"), "../run-data").getCanonicalFile();
		donnees.mkdirs();
		for (File f : donnees.listFiles())
			f.delete();
		GWDFchangedirectory fenetre = projet.mWD_changedirectory;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_Data_Directory_SUB0.selectionOptionMenu());
		ouverte(fenetre);
		SwingUtilities.invokeAndWait(() -> fenetre.mWD_EDIT1.setValeur(donnees.getPath() + File.separator));
		cliquer(fenetre.mWD_BUTTON1);
		fermee(fenetre);
		// Changing the folder opens the createfiles window, which closes itself when done. The
		// file checks wait for that.
		attendre("createfiles done", () -> !projet.mWD_createfiles.isOuverte());
		assertEquals(donnees.getPath() + File.separator, Files.readAllLines(new File("local.dat").toPath()).get(0));
		// the data files are created in the new folder (no account there), the start folder's keep theirs
		assertTrue(new File(donnees, "hf.mv.db").exists());
		assertEquals(0, surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getInt()));
		assertEquals("localhost", lire("local_parameters", "ftp_server"));
	}
}
