/*
 * Drives the program through its own windows as a user would, and checks both what the windows
 * show and what ends up stored, read back through Logistique. Most tests log in through the login
 * window, work through main's buttons and the windows they open, and end with seDeconnecter so
 * that the next test starts with no session. Each window is a field of the one project object
 * returned by projet(), so a window opened again is the same object, and a test can keep a
 * reference to it across opens. Helpers such as exportes, travauxAffiches and attacherPod each
 * wrap a click, the wait for the window it opens, and the reading of its result. Messages and
 * questions are caught by calling fermerProchainMessage or repondreProchainMessage before the
 * click that raises them, and waiting on the reference they return.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.prefs.Preferences;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;


/**
 * The program's jobs through its own windows, on the HF server stand-in: log in at each level and a
 * refused login (login's Log in opens main for the session, which ends when main closes); a level-2
 * user's Account Master shows only its account; its Export All writes its jobs (WIN_Export_Jobs) to the
 * file picked.
 */
class LogisticsManagerTest
{
	/**
	 * The one project instance shared by every test; the windows and the session variables the
	 * tests check are all reached through it.
	 */
	private static final GWDPLogistics_Manager_4_Java projet()
	{
		return GWDPLogistics_Manager_4_Java.ms_Project;
	}

	@AfterAll
	static void fin() throws Exception
	{
		// Runs once, after the last test of the class; every test before it works on the same
		// running program.
		Logistique.arreter();
	}

	/** A test that fails leaves no window of its own open for the next one. */
	@AfterEach
	void fermerFenetres() throws Exception
	{
		// Runs even when a test's assertions fail, so a window left open by a failed step does not
		// change what the next test sees.
		Logistique.fermerTout();
	}

	/** File > Log out. */
	private static void seDeconnecter() throws Exception
	{
		// Read once, so that both waits below check the same window object that the menu choice
		// closes.
		GWDFmain main = projet().mWD_main;
		// The Close option under File; closing main is what ends the session.
		Logistique.choisir(main.mWD__Menu.mWD_OPT_Menu.mWD_OPT_Close_SUB0);
		assertTrue(Logistique.attendre(() -> !main.isOuverte()), "main closes");
		// A level of zero is the sign that no one is logged in, as aWrongPasswordIsRefused also
		// checks; it is waited for as its own condition after main has closed.
		assertTrue(Logistique.attendre(() -> GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt() == 0), "the session ends with main");
	}

	@Test
	void anAccountsUserLogsInAtLevel2AndACustomerAtLevel3() throws Exception
	{
		// The same login window serves both logins; after seDeconnecter it is used again for the
		// second user.
		GWDFlogin login = Logistique.login();
		Logistique.connecter(login, "boss", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		// boss logs in as an accounts user: level 2 under account ACME.
		assertEquals(2, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
		assertEquals("ACME", GWDPLogistics_Manager_4_Java.vWD_myaccount.getString());
		seDeconnecter();

		Logistique.connecter(login, "shop", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		// shop is a customer: level 3 under the same account ACME, with its own customer account
		// C001.
		assertEquals(3, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
		assertEquals("ACME", GWDPLogistics_Manager_4_Java.vWD_myaccount.getString());
		assertEquals("C001", GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount.getString());
		// Customer Accounts opens below level 3 only: a customer sees no customer accounts
		Logistique.cliquer(projet().mWD_main.mWD_Button5);
		// An empty job on the event thread lets the work queued by the click run first, so the
		// check below sees its outcome.
		Logistique.surEdt(() -> { });
		// Checked once rather than waited for, because attendre has nothing to wait for when a
		// window must stay closed.
		assertFalse(projet().mWD_WIN_Table_Customer_Accounts.isOuverte());
		seDeconnecter();
	}

	/** The base was empty when the server created it: it holds the program's starting data. */
	@Test
	void theStartingDataUsersLogIn() throws Exception
	{
		GWDFlogin login = Logistique.login();
		// typed: the password shows one mask character a typed character, and logs in with what was typed
		// a word of a plain field is selected alone (a double-click's select-word)
		javax.swing.text.JTextComponent id = (javax.swing.text.JTextComponent) login.mWD_EDT_Identity.getCompPrincipal();
		Logistique.surEdt(() -> {
			login.mWD_EDT_Identity.setValeur("DEMO CUSTOMER");
			// In "DEMO CUSTOMER", position 7 falls inside the second word (D0 E1 M2 O3, space 4,
			// C5 U6 S7), so select-word must pick "CUSTOMER" and nothing of "DEMO".
			id.setCaretPosition(7);
			id.getActionMap().get(javax.swing.text.DefaultEditorKit.selectWordAction).actionPerformed(new java.awt.event.ActionEvent(id, 0, ""));
			assertEquals("CUSTOMER", id.getSelectedText());
			// Both fields are emptied so that the typing below starts from blank fields and the
			// mask count is exact.
			login.mWD_EDT_Identity.setValeur("");
			login.mWD_EDT_Password.setValeur("");
		});
		// Typed key by key rather than set with setValeur, so the password mask and the login run
		// on real keystrokes.
		Logistique.taper(login.mWD_EDT_Identity, "DEMO");
		Logistique.taper(login.mWD_EDT_Password, "DEMO");
		// Four characters typed give four mask characters, while the login below still succeeds
		// with the typed text.
		Logistique.surEdt(() -> assertEquals("****", ((javax.swing.text.JTextComponent) login.mWD_EDT_Password.getCompPrincipal()).getText(), "four mask characters shown"));
		Logistique.cliquer(login.mWD_BTN_Login);
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		assertEquals(2, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
		// The DEMO user of the starting data is an accounts user: level 2 under account ACC1.
		assertEquals("ACC1", GWDPLogistics_Manager_4_Java.vWD_myaccount.getString());
		seDeconnecter();

		// The CUSTOMER user logs in at level 3 with customer account CUST1.
		Logistique.connecter(login, "CUSTOMER", "CUSTOMER");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		assertEquals(3, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
		assertEquals("CUST1", GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount.getString());
		seDeconnecter();
	}

	@Test
	void aWrongPasswordIsRefused() throws Exception
	{
		GWDFlogin login = Logistique.login();
		// Registered before the click, so the message is caught whenever it appears.
		AtomicReference<String> message = Logistique.fermerProchainMessage();
		Logistique.connecter(login, "boss", "wrong");
		assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
		assertEquals("Invalid identity or password.", message.get());
		// Flushes work queued on the event thread before the negative checks below.
		Logistique.surEdt(() -> { });
		assertFalse(projet().mWD_main.isOuverte());
		// No session was started by the refused login.
		assertEquals(0, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
	}

	@Test
	void aLevel2UserBrowsesOnlyItsAccount() throws Exception
	{
		GWDFlogin login = Logistique.login();
		Logistique.connecter(login, "boss", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		// Button6 opens Account Master.
		Logistique.cliquer(projet().mWD_main.mWD_Button6);
		GWDFWIN_Table_Account comptes = projet().mWD_WIN_Table_Account;
		// The window opens before its table is filled, so the wait covers both.
		assertTrue(Logistique.attendre(() -> comptes.isOuverte() && comptes.mWD_TABLE_Account._tableOccurrence(1).getInt() > 0), "the table shows the account");
		Logistique.surEdt(() -> {
			// Exactly one row: a level-2 user sees its own account only.
			assertEquals(1, comptes.mWD_TABLE_Account._tableOccurrence(1).getInt());
			// Column 0 holds the account reference and column 1 its name.
			assertEquals("ACME", comptes.mWD_TABLE_Account.getTable().getValueAt(0, 0));
			assertEquals("Acme Ltd", comptes.mWD_TABLE_Account.getTable().getValueAt(0, 1));
		});
		// Closed on the event thread before logging out.
		Logistique.surEdt(comptes::fermer);
		seDeconnecter();
	}

	/** Runs the click that opens WIN_Export_Jobs, picks the file and exports: the customer names of the jobs written. */
	private static List<String> exportes(WDBouton bouton, File xml) throws Exception
	{
		// The button given decides which jobs WIN_Export_Jobs exports; the callers pass the five
		// export buttons of main or the date window's button.
		Logistique.cliquer(bouton);
		GWDFWIN_Export_Jobs export = projet().mWD_WIN_Export_Jobs;
		assertTrue(Logistique.attendre(export::isOuverte), "WIN_Export_Jobs opens");
		// Set before the export click, so the file is ready when the export asks for it.
		Logistique.choisirFichier(xml);
		// Registered before the export click, so the end-of-export message is caught and closed.
		AtomicReference<String> message = Logistique.fermerProchainMessage();
		Logistique.cliquer(export.mWD_BTN_Export);
		assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
		// The message comes first, and the window then closes by itself.
		assertTrue(Logistique.attendre(() -> !export.isOuverte()), "the window closes");
		// Each exported job is one enregistrement element, in the order the export wrote them,
		// which the callers compare as a list.
		NodeList enregistrements = lireXml(xml).getElementsByTagName("enregistrement");
		List<String> noms = new ArrayList<String>();
		// Takes the first cust_name element of each record; a record without one would make
		// item(0) null and fail the test.
		for (int i = 0; i < enregistrements.getLength(); i++)
			noms.add(((Element) enregistrements.item(i)).getElementsByTagName("cust_name").item(0).getTextContent());
		return noms;
	}

	/** The file exported, read by an XML parser. */
	private static Document lireXml(File xml) throws Exception
	{
		// A plain DOM parse; malformed XML makes it throw and fails the calling test.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
	}

	@Test
	void aLevel2UserExportsAllItsJobs(@TempDir File rep) throws Exception
	{
		// boss belongs to ACME, whose four jobs J1 to J4 the tests below expect.
		GWDFmain main = connecterBoss();
		Logistique.cliquer(main.mWD_Button20);
		GWDFWIN_POD_Upload pod = projet().mWD_WIN_POD_Upload;
		assertTrue(Logistique.attendre(pod::isOuverte), "WIN_POD_Upload opens");
		// A POD is attached to J3 first so that the export has a binary memo to carry; valeurs
		// returns J3's jobsid, and the attach message confirms it went to customer account C001.
		assertTrue(attacherPod(pod, Logistique.valeurs("jobs", "cust_name", "J3", "jobsid").get(0), Logistique.image(new File(rep, "pod.png"))).startsWith("Account C001 from"));
		Logistique.surEdt(pod::fermer);
		File xml = new File(rep, "jobs.xml");
		// All four ACME jobs, in this order: J1, J2, J3, J4.
		assertEquals(List.of("J1", "J2", "J3", "J4"), exportes(main.mWD_Button12, xml));
		// the POD image (a binary memo) is in the file as Base64 text
		String image = ((Element) lireXml(xml).getElementsByTagName("enregistrement").item(2)).getElementsByTagName("pod_image").item(0).getTextContent();
		// The decoded text must equal the stored memo byte for byte.
		assertArrayEquals(Logistique.memo("jobs", "cust_name", "J3", "pod_image"), Base64.getDecoder().decode(image));
		// The decoded bytes still read as an image, 8 pixels wide like the one attached.
		assertEquals(8, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(image))).getWidth());
		seDeconnecter();
	}

	@Test
	void exportUncollected(@TempDir File rep) throws Exception
	{
		GWDFmain main = connecterBoss();
		// Only J1 is uncollected; together with the next two tests, J1 falls under all three
		// filters, J2 under undelivered and unpaid, J3 under unpaid only, and J4 under none.
		assertEquals(List.of("J1"), exportes(main.mWD_Button14, new File(rep, "jobs.xml")));
		seDeconnecter();
	}

	@Test
	void exportUndelivered(@TempDir File rep) throws Exception
	{
		GWDFmain main = connecterBoss();
		// J1 and J2 are undelivered.
		assertEquals(List.of("J1", "J2"), exportes(main.mWD_Button15, new File(rep, "jobs.xml")));
		seDeconnecter();
	}

	@Test
	void exportUnpaid(@TempDir File rep) throws Exception
	{
		GWDFmain main = connecterBoss();
		// J1, J2 and J3 are unpaid.
		assertEquals(List.of("J1", "J2", "J3"), exportes(main.mWD_Button16, new File(rep, "jobs.xml")));
		seDeconnecter();
	}

	@Test
	void exportForADate(@TempDir File rep) throws Exception
	{
		GWDFmain main = connecterBoss();
		Logistique.cliquer(main.mWD_Button13);
		GWDFWIN_EXPORTDATE date = projet().mWD_WIN_EXPORTDATE;
		assertTrue(Logistique.attendre(date::isOuverte), "WIN_EXPORTDATE opens");
		// Set directly with setValeur in its stored eight-digit form, unlike jobsBrowseForADate,
		// which types it.
		Logistique.surEdt(() -> date.mWD_EDT_Date.setValeur("20260111"));
		// The date window's button runs the export for that date; J2 and J3 match it.
		assertEquals(List.of("J2", "J3"), exportes(date.mWD_BTN_NoName1, new File(rep, "jobs.xml")));
		// The date window stays open after the export and is closed here.
		Logistique.surEdt(date::fermer);
		seDeconnecter();
	}

	/** boss (ACME) logs in; main is open. */
	private static GWDFmain connecterBoss() throws Exception
	{
		// A fresh call to login() for each test, since the previous test logged out.
		Logistique.connecter(Logistique.login(), "boss", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		return projet().mWD_main;
	}

	/** Runs the click that opens WIN_Table_Jobs, reads the customer names of its rows and closes it. */
	private static List<String> travauxAffiches(WDBouton bouton) throws Exception
	{
		Logistique.cliquer(bouton);
		GWDFWIN_Table_Jobs t = projet().mWD_WIN_Table_Jobs;
		// The wait is on the window only; a caller whose rows load late would read a short list.
		assertTrue(Logistique.attendre(t::isOuverte), "WIN_Table_Jobs opens");
		List<String> noms = new ArrayList<String>();
		Logistique.surEdt(() -> {
			// Column 3 holds the customer name; String.valueOf keeps a null cell from failing the
			// read.
			for (int i = 0; i < t.mWD_TABLE_Jobs.getTable().getRowCount(); i++)
				noms.add(String.valueOf(t.mWD_TABLE_Jobs.getTable().getValueAt(i, 3)));
		});
		// Closed each time, so the next open of WIN_Table_Jobs starts again from its button.
		Logistique.surEdt(t::fermer);
		return noms;
	}

	@Test
	void jobsBrowseAll() throws Exception
	{
		GWDFmain main = connecterBoss();
		// Browsing gives the same lists as the export tests above for the same filter.
		assertEquals(List.of("J1", "J2", "J3", "J4"), travauxAffiches(main.mWD_Button11));
		seDeconnecter();
	}

	@Test
	void jobsBrowseUnpaid() throws Exception
	{
		GWDFmain main = connecterBoss();
		assertEquals(List.of("J1", "J2", "J3"), travauxAffiches(main.mWD_Button10));
		seDeconnecter();
	}

	@Test
	void jobsBrowseUncollected() throws Exception
	{
		GWDFmain main = connecterBoss();
		assertEquals(List.of("J1"), travauxAffiches(main.mWD_Button8));
		seDeconnecter();
	}

	@Test
	void jobsBrowseUndelivered() throws Exception
	{
		GWDFmain main = connecterBoss();
		assertEquals(List.of("J1", "J2"), travauxAffiches(main.mWD_Button9));
		seDeconnecter();
	}

	@Test
	void jobsBrowseForADate() throws Exception
	{
		GWDFmain main = connecterBoss();
		Logistique.cliquer(main.mWD_Button7);
		GWDFWIN_VIEWDATE date = projet().mWD_WIN_VIEWDATE;
		assertTrue(Logistique.attendre(date::isOuverte), "WIN_VIEWDATE opens");
		// Emptied first so that the typed digits are not added to an existing value.
		Logistique.surEdt(() -> date.mWD_EDT_Date.setValeur(""));
		// Eight digits, typed day first, as a user would key them.
		Logistique.taper(date.mWD_EDT_Date, "11012026");
		// The field shows the digits typed with its mask's separators added.
		Logistique.surEdt(() -> assertEquals("11/01/2026", date.mWD_EDT_Date.getTexteAffiche(), "the date takes the keys typed, with the field's mask"));
		// The date window's button opens WIN_Table_Jobs for that date, which holds J2 and J3.
		assertEquals(List.of("J2", "J3"), travauxAffiches(date.mWD_BTN_NoName1));
		Logistique.surEdt(date::fermer);
		seDeconnecter();
	}

	/** The user logs in (level 1: an administrator, a level that no login gives: see README) and opens
	 *  Account Master (main's Button6): its table. */
	private static GWDFWIN_Table_Account comptes(String identite, int niveau) throws Exception
	{
		// Every user of these tests logs in with the password "pw".
		Logistique.connecter(Logistique.login(), identite, "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		// Set after main has opened and before Account Master opens, so the window reads the level
		// the test chose rather than the one the login gave.
		Logistique.surEdt(() -> GWDPLogistics_Manager_4_Java.vWD_myuserlevel.setValeur(niveau));
		Logistique.cliquer(projet().mWD_main.mWD_Button6);
		GWDFWIN_Table_Account t = projet().mWD_WIN_Table_Account;
		// Waits for rows because the table fills after the window has opened.
		assertTrue(Logistique.attendre(() -> t.isOuverte() && t.mWD_TABLE_Account.getTable().getRowCount() > 0), "the table shows the accounts");
		return t;
	}

	/** New in Account Master: types the reference and name in WIN_Form_Account and saves; a refusal
	 *  (its message given) keeps the form open, which is then closed. */
	private static void creerCompte(GWDFWIN_Table_Account t, String accref, String nom, String refus) throws Exception
	{
		// Btn_New opens WIN_Form_Account empty for a new account.
		Logistique.cliquer(t.mWD_Btn_New);
		GWDFWIN_Form_Account f = projet().mWD_WIN_Form_Account;
		assertTrue(Logistique.attendre(f::isOuverte), "WIN_Form_Account opens");
		Logistique.surEdt(() -> {
			f.mWD_SC_Form.mWD_EDT_Accref.setValeur(accref);
			f.mWD_SC_Form.mWD_EDT_Account_Name.setValeur(nom);
		});
		// Null when the save is expected to succeed; the reference is only read in the refusal
		// branch, where it is set.
		AtomicReference<String> message = refus == null ? null : Logistique.fermerProchainMessage();
		Logistique.cliquer(f.mWD_BTN_Validate);
		if (refus != null)
		{
			assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
			assertEquals(refus, message.get());
			// Checked on the event thread while the refused form is still open, before the test
			// closes it.
			Logistique.surEdt(() -> assertTrue(f.isOuverte(), "the form stays open"));
			Logistique.surEdt(f::fermer);
		}
		// Holds in both cases: a saved form closes itself, and a refused one is closed by the test
		// just above.
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
	}

	/** Selects the table's row whose first column has the value given. */
	private static void selectionner(WDTableFichierAccesDirect t, String valeur) throws Exception
	{
		Logistique.surEdt(() -> {
			// Each match replaces the selection, so with several matching rows the last one stays
			// selected; with none, the selection is left as it was.
			for (int i = 0; i < t.getTable().getRowCount(); i++)
				if (valeur.equals(t.getTable().getValueAt(i, 0)))
					t.getTable().setRowSelectionInterval(i, i);
		});
	}

	@Test
	void anAdministratorCreatesAnAccountAndADuplicateIsRefused() throws Exception
	{
		// Level 1 is set by comptes after boss logs in.
		GWDFWIN_Table_Account t = comptes("boss", 1);
		// BETA already exists, so the save is refused and the form stays open until the helper
		// closes it.
		creerCompte(t, "BETA", "Second Beta", "The account already exists");
		creerCompte(t, "EPSILON", "Epsilon Ltd", null);
		Logistique.surEdt(t::fermer);
		seDeconnecter();
		// The refused duplicate left the stored name of BETA unchanged.
		assertEquals(List.of("Beta plc"), Logistique.valeurs("account", "accref", "BETA", "account_name"));
		// The new account is stored with its name in capitals.
		assertEquals(List.of("EPSILON LTD"), Logistique.valeurs("account", "accref", "EPSILON", "account_name"));
	}

	@Test
	void anAdministratorDeletesAnAccount() throws Exception
	{
		GWDFWIN_Table_Account t = comptes("boss", 1);
		selectionner(t.mWD_TABLE_Account, "ZETA");
		// 0 answers Yes to the delete question, as purger's doc also has it.
		AtomicReference<String> question = Logistique.repondreProchainMessage(0);
		Logistique.cliquer(t.mWD_BTN_Delete);
		assertTrue(Logistique.attendre(() -> question.get() != null), "a question");
		assertEquals("Do you want to delete the record?", question.get());
		// An empty list: no account is left with reference ZETA.
		assertEquals(List.of(), Logistique.valeurs("account", "accref", "ZETA", "account_name"));
		Logistique.surEdt(t::fermer);
		seDeconnecter();
	}

	@Test
	void anAccountsUserModifiesItAndUploadsALogo(@TempDir File rep) throws Exception
	{
		// gamma is an accounts user, opened here at its own level 2.
		GWDFWIN_Table_Account t = comptes("gamma", 2);
		File png = Logistique.image(new File(rep, "logo.png"));
		selectionner(t.mWD_TABLE_Account, "GAMMA");
		Logistique.cliquer(t.mWD_BTN_Modify);
		GWDFWIN_Form_Account f = projet().mWD_WIN_Form_Account;
		assertTrue(Logistique.attendre(f::isOuverte), "WIN_Form_Account opens");
		// The form opens on the selected account, whose name is stored in capitals.
		Logistique.surEdt(() -> assertEquals("GAMMA CO", f.mWD_SC_Form.mWD_EDT_Account_Name.getValeur().getString()));
		// the password field holds the stored password (in capitals, its mask) but shows stars
		Logistique.surEdt(() -> assertEquals("PW|**", f.mWD_SC_Form.mWD_EDT_Account_Password.getValeur().getString() + "|"
				+ ((javax.swing.text.JTextComponent) f.mWD_SC_Form.mWD_EDT_Account_Password.getCompPrincipal()).getText()));
		// Set before the upload click, so the file is ready when the upload asks for it.
		Logistique.choisirFichier(png);
		Logistique.cliquer(f.mWD_SC_Form.mWD_BTN_Upload);
		// The image field's value becomes non-empty once the picked file is loaded.
		assertTrue(Logistique.attendre(() -> f.mWD_SC_Form.mWD_IMG_Account_Logo.getValeur().getString().length() > 0), "the logo shows");
		Logistique.surEdt(() -> f.mWD_SC_Form.mWD_EDT_Account_Name.setValeur("Gamma Group"));
		Logistique.cliquer(f.mWD_BTN_Validate);
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
		// Row 0 shows the saved name, in capitals.
		assertTrue(Logistique.attendre(() -> "GAMMA GROUP".equals(t.mWD_TABLE_Account.getTable().getValueAt(0, 1))), "the table shows the new name");
		// the logo stored is the image, shown again from the base when the form opens again
		assertEquals(8, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Logistique.memo("account", "accref", "GAMMA", "account_logo"))).getWidth());
		// The image field is emptied before the form opens again, so the next check can only pass
		// if the form loads the logo from the base.
		Logistique.surEdt(() -> f.mWD_SC_Form.mWD_IMG_Account_Logo.setValeur(""));
		selectionner(t.mWD_TABLE_Account, "GAMMA");
		Logistique.cliquer(t.mWD_BTN_Modify);
		// getImage is non-null only once the logo has been loaded again.
		assertTrue(Logistique.attendre(() -> f.isOuverte() && f.mWD_SC_Form.mWD_IMG_Account_Logo.getImage() != null), "the logo shows from the base");
		Logistique.surEdt(f::fermer);
		Logistique.surEdt(t::fermer);
		seDeconnecter();
		// Read after logging out: the new name is stored in capitals.
		assertEquals(List.of("GAMMA GROUP"), Logistique.valeurs("account", "accref", "GAMMA", "account_name"));
	}

	/** Clicks a purge button, answers Yes, and gives the message that follows. */
	private static String purger(WDBouton bouton) throws Exception
	{
		// Registered before the click, so the confirmation question is answered Yes as soon as it
		// appears.
		AtomicReference<String> question = Logistique.repondreProchainMessage(0);
		Logistique.cliquer(bouton);
		assertTrue(Logistique.attendre(() -> question.get() != null), "a question");
		// Registered only after the question has been answered, for the message that comes after
		// the purge.
		AtomicReference<String> message = Logistique.fermerProchainMessage();
		assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
		return message.get();
	}

	@Test
	void purgeInvoicedDeliveredAndOkToDeleteJobsOfTheAccount() throws Exception
	{
		// delta is an accounts user of account DELTA, whose jobs D1 to D4 are purged.
		Logistique.connecter(Logistique.login(), "delta", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		GWDFmain main = projet().mWD_main;
		// Buttons 17, 18 and 19 purge in turn; each one here removes one DELTA job: D1, then D2,
		// then D3, leaving D4.
		assertEquals("Done", purger(main.mWD_Button17));
		assertEquals(List.of("D2", "D3", "D4"), Logistique.valeurs("jobs", "accref", "DELTA", "cust_name"));
		assertEquals("Done", purger(main.mWD_Button18));
		assertEquals(List.of("D3", "D4"), Logistique.valeurs("jobs", "accref", "DELTA", "cust_name"));
		assertEquals("Done", purger(main.mWD_Button19));
		assertEquals(List.of("D4"), Logistique.valeurs("jobs", "accref", "DELTA", "cust_name"));
		// ACME still has all four jobs: a purge touches only the logged-in account's jobs.
		assertEquals(4, Logistique.valeurs("jobs", "accref", "ACME", "cust_name").size());
		seDeconnecter();
	}

	/** In WIN_POD_Upload: types the job, picks the image file, clicks the attach button and answers Yes: the message shown. */
	private static String attacherPod(GWDFWIN_POD_Upload pod, String job, File png) throws Exception
	{
		Logistique.surEdt(() -> {
			// File is emptied so that the wait after the search click sees the newly picked file
			// rather than a value left from an earlier attach.
			pod.mWD_EDT_job.setValeur(job);
			pod.mWD_EDT_File.setValeur("");
		});
		// Set before the search click, so the picker returns this file.
		Logistique.choisirFichier(png);
		Logistique.cliquer(pod.mWD_BTN_search);
		assertTrue(Logistique.attendre(() -> pod.mWD_EDT_File.getValeur().getString().length() > 0), "the file is picked");
		// The attach asks a question; 0 answers Yes, and the reference then holds the message that
		// follows.
		AtomicReference<String> message = Logistique.repondreProchainMessage(0);
		// NoName2 is the attach button.
		Logistique.cliquer(pod.mWD_BTN_NoName2);
		assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
		return message.get();
	}

	@Test
	void aPodIsAttachedToAJobOfTheAccountAndRefusedForAnotherAccountsJob(@TempDir File rep) throws Exception
	{
		GWDFmain main = connecterBoss();
		File png = Logistique.image(new File(rep, "pod.png"));
		// Both job ids are read from the base before the window opens: "Other" belongs to another
		// account, and J3 to ACME.
		String autre = Logistique.valeurs("jobs", "cust_name", "Other", "jobsid").get(0);
		String sien = Logistique.valeurs("jobs", "cust_name", "J3", "jobsid").get(0);
		Logistique.cliquer(main.mWD_Button20);
		GWDFWIN_POD_Upload pod = projet().mWD_WIN_POD_Upload;
		assertTrue(Logistique.attendre(pod::isOuverte), "WIN_POD_Upload opens");
		// Another account's job is refused with "Wrong Job".
		assertEquals("Wrong Job", attacherPod(pod, autre, png));
		String message = attacherPod(pod, sien, png);
		assertTrue(message.startsWith("Account C001 from"), message);
		// A successful attach clears the fields.
		assertTrue(Logistique.attendre(() -> pod.mWD_EDT_File.getValeur().getString().isEmpty()), "the fields are cleared");
		Logistique.surEdt(pod::fermer);
		seDeconnecter();
		// The refused job's pod_image stays empty.
		assertEquals(List.of(""), Logistique.valeurs("jobs", "cust_name", "Other", "pod_image"));
		// The stored POD reads as the 8-pixel-wide image attached.
		assertEquals(8, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Logistique.memo("jobs", "cust_name", "J3", "pod_image"))).getWidth(), "the POD stored is the image");
	}

	/** The customer references in Customer Accounts' table (read on the event thread). */
	private static List<String> clients(GWDFWIN_Table_Customer_Accounts t)
	{
		List<String> l = new ArrayList<String>();
		// Does not switch threads itself: callers run it inside surEdt or an attendre condition;
		// column 1 holds the customer reference.
		for (int i = 0; i < t.mWD_TABLE_Customer_Accounts.getTable().getRowCount(); i++)
			l.add(String.valueOf(t.mWD_TABLE_Customer_Accounts.getTable().getValueAt(i, 1)));
		return l;
	}

	/** Clicks New or Modify in Customer Accounts, types the reference (if new) and the name, and saves. */
	private static void enregistrerClient(WDBouton bouton, String reference, String nom) throws Exception
	{
		Logistique.cliquer(bouton);
		GWDFWIN_Form_Customer_Accounts f = projet().mWD_WIN_Form_Customer_Accounts;
		assertTrue(Logistique.attendre(f::isOuverte), "WIN_Form_Customer_Accounts opens");
		Logistique.surEdt(() -> {
			// Null keeps the reference the form already shows, as Modify does; New passes one.
			if (reference != null)
				f.mWD_SC_Form.mWD_EDT_Cust_Accref.setValeur(reference);
			f.mWD_SC_Form.mWD_EDT_Cust_Name.setValeur(nom);
		});
		Logistique.cliquer(f.mWD_BTN_Validate);
		// No message is caught here, so the save is expected to close the form.
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
	}

	@Test
	void aLevel2UserBrowsesCreatesModifiesAndDeletesItsCustomerAccounts() throws Exception
	{
		GWDFmain main = connecterBoss();
		Logistique.cliquer(main.mWD_Button5);
		GWDFWIN_Table_Customer_Accounts t = projet().mWD_WIN_Table_Customer_Accounts;
		// At first ACME has a single customer account, C001.
		assertTrue(Logistique.attendre(() -> t.isOuverte() && clients(t).equals(List.of("C001"))), "the table shows the account's customers");
		enregistrerClient(t.mWD_Btn_New, "C002", "New Shop");
		// Waited for because the table refreshes after the form closes.
		assertTrue(Logistique.attendre(() -> clients(t).contains("C002")), "the new customer shows");
		// A new customer account is tied to the logged-in account, ACME.
		assertEquals(List.of("ACME"), Logistique.valeurs("customer_accounts", "cust_accref", "C002", "accref"));
		// The index comes from the table as it is now; the wait above makes sure C002 is in it,
		// since an index of -1 would make setRowSelectionInterval throw.
		Logistique.surEdt(() -> t.mWD_TABLE_Customer_Accounts.getTable().setRowSelectionInterval(clients(t).indexOf("C002"), clients(t).indexOf("C002")));
		enregistrerClient(t.mWD_BTN_Modify, null, "Renamed Shop");
		// Modify keeps the reference and stores the new name in capitals.
		assertEquals(List.of("RENAMED SHOP"), Logistique.valeurs("customer_accounts", "cust_accref", "C002", "cust_name"));
		Logistique.surEdt(() -> t.mWD_TABLE_Customer_Accounts.getTable().setRowSelectionInterval(clients(t).indexOf("C002"), clients(t).indexOf("C002")));
		// 0 answers Yes to the delete question, which is registered before the click.
		AtomicReference<String> question = Logistique.repondreProchainMessage(0);
		Logistique.cliquer(t.mWD_BTN_Delete);
		assertTrue(Logistique.attendre(() -> question.get() != null), "a question");
		// Only C001 is left once the deletion has gone through.
		assertTrue(Logistique.attendre(() -> clients(t).equals(List.of("C001"))), "the customer goes");
		assertEquals(List.of(), Logistique.valeurs("customer_accounts", "cust_accref", "C002", "cust_name"));
		Logistique.surEdt(t::fermer);
		seDeconnecter();
	}

	@Test
	void theSiteSetIsKeptForTheNextStartWhichEndsWithoutAServerThere(@TempDir File rep) throws Exception
	{
		GWDFlogin login = Logistique.login();
		Logistique.cliquer(login.mWD_BTN_Site);
		GWDFWIN_setsite site = projet().mWD_WIN_setsite;
		assertTrue(Logistique.attendre(site::isOuverte), "WIN_setsite opens");
		// Typed with a space at each end; the check below shows them trimmed.
		Logistique.surEdt(() -> site.mWD_EDT_Site.setValeur(" nowhere.example "));
		Logistique.cliquer(site.mWD_BTN_NoName1);
		assertTrue(Logistique.attendre(() -> !site.isOuverte()), "Set closes the window");
		try
		{
			// the preferences are written when a program ends; this one goes on
			Preferences.userRoot().flush();
			File sortie = new File(rep, "start.txt");
			// A second JVM from the same java.home and class path runs Demarrage, with the same
			// hosts file and preferences root as this one, so it reads the site just saved; its
			// errors go into the same output file.
			Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
				"-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot"),
				"-cp", System.getProperty("java.class.path"), "Demarrage").redirectErrorStream(true).redirectOutput(sortie).start();
			// waitFor returns false if the program is still running after 60 seconds.
			assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the program ends");
			String texte = new String(Files.readAllBytes(sortie.toPath()), StandardCharsets.UTF_8);
			// The output is passed as the message, so a failure shows what the program printed.
			assertEquals(0, p.exitValue(), texte);
			// The site is trimmed and a port is added to it.
			assertTrue(texte.contains("server: nowhere.example:4900"), texte);
			// There is no server at that site, so the start reports that it cannot connect and
			// still exits with 0.
			assertTrue(texte.contains("message: The program cannot connect to the Cloud Server"), texte);
		}
		finally
		{
			// In finally, so the site set here does not carry over to later starts, even when an
			// assertion above fails.
			WDAPIPersist.sauveParametre("LOGMANname", "");
			Preferences.userRoot().flush();
		}
	}

	@Test
	void thePostcodeLookupFillsTheAddressInTheAccountAndCustomerForms() throws Exception
	{
		// delta at level 2 sees its own account DELTA.
		GWDFWIN_Table_Account comptes = comptes("delta", 2);
		selectionner(comptes.mWD_TABLE_Account, "DELTA");
		Logistique.cliquer(comptes.mWD_BTN_Modify);
		GWDFWIN_Form_Account compte = projet().mWD_WIN_Form_Account;
		assertTrue(Logistique.attendre(compte::isOuverte), "WIN_Form_Account opens");
		Logistique.surEdt(() -> compte.mWD_SC_Form.mWD_EDT_Account_Postcode.setValeur("SW1A 1AA"));
		Logistique.cliquer(compte.mWD_SC_Form.mWD_BTN_pcde);
		// The town is waited for and the other fields are then read at once; every part of the
		// address comes back in capitals.
		assertTrue(Logistique.attendre(() -> compte.mWD_SC_Form.mWD_EDT_Account_Town.getValeur().getString().equals("LONDON")), "the town is filled");
		Logistique.surEdt(() -> {
			assertEquals("THE MALL", compte.mWD_SC_Form.mWD_EDT_Account_Address_2.getValeur().getString());
			assertEquals("WESTMINSTER", compte.mWD_SC_Form.mWD_EDT_Account_Address_3.getValeur().getString());
			assertEquals("GREATER LONDON", compte.mWD_SC_Form.mWD_EDT_Account_County.getValeur().getString());
			assertEquals("UNITED KINGDOM", compte.mWD_SC_Form.mWD_EDT_Accounty_Country.getValeur().getString());
		});
		// Cancel closes the form without saving the address filled in.
		Logistique.cliquer(compte.mWD_BTN_Cancel);
		assertTrue(Logistique.attendre(() -> !compte.isOuverte()), "the form closes");
		Logistique.surEdt(comptes::fermer);
		seDeconnecter();

		GWDFmain main = connecterBoss();
		Logistique.cliquer(main.mWD_Button5);
		GWDFWIN_Table_Customer_Accounts clients = projet().mWD_WIN_Table_Customer_Accounts;
		assertTrue(Logistique.attendre(clients::isOuverte), "Customer Accounts opens");
		Logistique.cliquer(clients.mWD_Btn_New);
		GWDFWIN_Form_Customer_Accounts client = projet().mWD_WIN_Form_Customer_Accounts;
		assertTrue(Logistique.attendre(client::isOuverte), "WIN_Form_Customer_Accounts opens");
		// A postcode in lower case is also looked up.
		Logistique.surEdt(() -> client.mWD_SC_Form.mWD_EDT_Cust_Postcode.setValeur("m1 1ae"));
		Logistique.cliquer(client.mWD_BTN_pcde2);
		assertTrue(Logistique.attendre(() -> client.mWD_SC_Form.mWD_EDT_Cust_Town.getValeur().getString().equals("MANCHESTER")), "the town is filled");
		Logistique.surEdt(() -> assertEquals("PICCADILLY", client.mWD_SC_Form.mWD_EDT_Cust_Address_2.getValeur().getString()));
		// Cancel, so the new customer is not saved.
		Logistique.cliquer(client.mWD_BTN_Cancel);
		assertTrue(Logistique.attendre(() -> !client.isOuverte()), "the form closes");
		Logistique.surEdt(clients::fermer);
		seDeconnecter();
	}

	@Test
	void thePostcodeLookupFillsTheCustomerCollectionAndDeliveryAddressesInTheJobForm() throws Exception
	{
		// etashop is a customer user, as aCustomerCreatesAJobPrefilledFromItsCustomerAccount
		// shows.
		Logistique.connecter(Logistique.login(), "etashop", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		Logistique.cliquer(projet().mWD_main.mWD_Button11);
		GWDFWIN_Table_Jobs t = projet().mWD_WIN_Table_Jobs;
		assertTrue(Logistique.attendre(t::isOuverte), "WIN_Table_Jobs opens");
		Logistique.cliquer(t.mWD_Btn_New);
		GWDFWIN_Form_Jobs f = projet().mWD_WIN_Form_Jobs;
		assertTrue(Logistique.attendre(f::isOuverte), "WIN_Form_Jobs opens");
		Logistique.surEdt(() -> {
			f.mWD_TAB_Job.mWD_EDT_Cust_Postcode.setValeur("SW1A 1AA");
			f.mWD_TAB_Job.mWD_EDT_Collection_Postcode.setValeur("M1 1AE");
			f.mWD_TAB_Job.mWD_EDT_Delivery_Postcode.setValeur("EH1 1YZ");
		});
		// The customer, collection and delivery lookups are each clicked in turn.
		Logistique.cliquer(f.mWD_TAB_Job.mWD_BTN_pcde);
		Logistique.cliquer(f.mWD_TAB_Job.mWD_BTN_pcde1);
		Logistique.cliquer(f.mWD_TAB_Job.mWD_BTN_pcde2);
		// The wait is on the field of the last lookup clicked; the others are then read directly.
		assertTrue(Logistique.attendre(() -> f.mWD_TAB_Job.mWD_EDT_Delivery_Town.getValeur().getString().equals("EDINBURGH")), "the delivery town is filled");
		Logistique.surEdt(() -> {
			assertEquals("LONDON", f.mWD_TAB_Job.mWD_EDT_Cust_Town.getValeur().getString());
			assertEquals("THE MALL", f.mWD_TAB_Job.mWD_EDT_Cust_Address_2.getValeur().getString());
			assertEquals("MANCHESTER", f.mWD_TAB_Job.mWD_EDT_Collection_Town.getValeur().getString());
			assertEquals("PICCADILLY", f.mWD_TAB_Job.mWD_EDT_Collect_Address_2.getValeur().getString());
			assertEquals("PRINCES STREET", f.mWD_TAB_Job.mWD_EDT_Delivery_Address_2.getValeur().getString());
			assertEquals("CITY OF EDINBURGH", f.mWD_TAB_Job.mWD_EDT_Delivery_County.getValeur().getString());
		});
		// Cancel, so no job is created.
		Logistique.cliquer(f.mWD_BTN_Cancel);
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
		Logistique.surEdt(t::fermer);
		seDeconnecter();
	}

	/** Selects the row of the job of that customer name in WIN_Table_Jobs and clicks Modify: WIN_Form_Jobs opens. */
	private static GWDFWIN_Form_Jobs modifierTravail(GWDFWIN_Table_Jobs t, String nom) throws Exception
	{
		// The selection is made inside the wait, so it is tried again until the table has loaded
		// the job; the first matching row in column 3 is taken.
		assertTrue(Logistique.attendre(() -> {
			for (int i = 0; i < t.mWD_TABLE_Jobs.getTable().getRowCount(); i++)
				if (nom.equals(t.mWD_TABLE_Jobs.getTable().getValueAt(i, 3)))
				{
					t.mWD_TABLE_Jobs.getTable().setRowSelectionInterval(i, i);
					return true;
				}
			return false;
		}), "the table shows the job");
		Logistique.cliquer(t.mWD_BTN_Modify);
		// The same form object every time, so callers may keep using a reference they already
		// hold.
		GWDFWIN_Form_Jobs f = projet().mWD_WIN_Form_Jobs;
		assertTrue(Logistique.attendre(f::isOuverte), "WIN_Form_Jobs opens");
		return f;
	}

	@Test
	void aJobIsModifiedInWinFormJobsWithItsStampsAndValidation() throws Exception
	{
		Logistique.connecter(Logistique.login(), "eta", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		Logistique.cliquer(projet().mWD_main.mWD_Button11);
		GWDFWIN_Table_Jobs t = projet().mWD_WIN_Table_Jobs;
		assertTrue(Logistique.attendre(t::isOuverte), "WIN_Table_Jobs opens");
		// E1 is a job of the account eta, still without a delivery name.
		GWDFWIN_Form_Jobs f = modifierTravail(t, "E1");
		AtomicReference<String> message = Logistique.fermerProchainMessage();
		Logistique.cliquer(f.mWD_BTN_Validate);
		assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
		// Validation refuses a job without delivery details, and the form stays open.
		assertEquals("Enter delivery details", message.get());
		assertTrue(f.isOuverte());
		Logistique.surEdt(() -> f.mWD_TAB_Job.mWD_EDT_Delivery_Name.setValeur("Warehouse"));
		// Now ticks Delivered and colldate stamps the collection date; the stored rows below show
		// both dates set to today.
		Logistique.cliquer(f.mWD_TAB_Job.mWD_BTN_Now);
		Logistique.cliquer(f.mWD_TAB_Job.mWD_BTN_colldate);
		// Today in eight-digit year-month-day form, the form in which dates are stored.
		String aujourdhui = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
		assertTrue(Logistique.attendre(() -> f.mWD_TAB_Job.mWD_CBOX_Delivered.getValeur().getBoolean()), "Now ticks Delivered");
		Logistique.cliquer(f.mWD_BTN_Validate);
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
		Logistique.surEdt(t::fermer);
		seDeconnecter();
		// The delivery name is stored in capitals and Delivered as "1".
		assertEquals(List.of("WAREHOUSE"), Logistique.valeurs("jobs", "cust_name", "E1", "delivery_name"));
		assertEquals(List.of("1"), Logistique.valeurs("jobs", "cust_name", "E1", "delivered"));
		assertEquals(List.of(aujourdhui), Logistique.valeurs("jobs", "cust_name", "E1", "delivery_date"));
		assertEquals(List.of(aujourdhui), Logistique.valeurs("jobs", "cust_name", "E1", "collection_date"));
	}

	@Test
	void aTimeTypedInANewJobShowsInItsMaskWhenTheJobIsModified() throws Exception
	{
		// betashop is a user of account BETA.
		Logistique.connecter(Logistique.login(), "betashop", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		Logistique.cliquer(projet().mWD_main.mWD_Button11);
		GWDFWIN_Table_Jobs t = projet().mWD_WIN_Table_Jobs;
		assertTrue(Logistique.attendre(t::isOuverte), "WIN_Table_Jobs opens");
		Logistique.cliquer(t.mWD_Btn_New);
		GWDFWIN_Form_Jobs f = projet().mWD_WIN_Form_Jobs;
		assertTrue(Logistique.attendre(f::isOuverte), "WIN_Form_Jobs opens");
		Logistique.surEdt(() -> {
			f.mWD_TAB_Job.mWD_EDT_Cust_Name.setValeur("B1");
			f.mWD_TAB_Job.mWD_EDT_Delivery_Name.setValeur("Tower");
			// Emptied so that the typed digits fill the field from the start.
			f.mWD_TAB_Job.mWD_EDT_Collection_Time.setValeur("");
		});
		// The tab leaves the field after the four digits.
		Logistique.taper(f.mWD_TAB_Job.mWD_EDT_Collection_Time, "0415\t");
		Logistique.surEdt(() -> assertEquals("04:15", f.mWD_TAB_Job.mWD_EDT_Collection_Time.getTexteAffiche()));
		Logistique.cliquer(f.mWD_BTN_Validate);
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
		// Stored as the four digits, without the mask.
		assertEquals(List.of("0415"), Logistique.valeurs("jobs", "cust_name", "B1", "collection_time"));
		// Reopens the form on the job just created.
		modifierTravail(t, "B1");
		Logistique.surEdt(() -> assertEquals("04:15", f.mWD_TAB_Job.mWD_EDT_Collection_Time.getTexteAffiche(), "the time read from the file shows in its mask"));
		Logistique.cliquer(f.mWD_BTN_Cancel);
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
		Logistique.surEdt(t::fermer);
		seDeconnecter();
	}

	@Test
	void aCustomerCreatesAJobPrefilledFromItsCustomerAccount() throws Exception
	{
		Logistique.connecter(Logistique.login(), "etashop", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		assertEquals(3, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
		// travauxAffiches opens the table and closes it again, so it is opened once more below; at
		// first the customer sees only E2.
		assertEquals(List.of("E2"), travauxAffiches(projet().mWD_main.mWD_Button11));
		Logistique.cliquer(projet().mWD_main.mWD_Button11);
		GWDFWIN_Table_Jobs t = projet().mWD_WIN_Table_Jobs;
		assertTrue(Logistique.attendre(t::isOuverte), "WIN_Table_Jobs opens");
		Logistique.cliquer(t.mWD_Btn_New);
		GWDFWIN_Form_Jobs f = projet().mWD_WIN_Form_Jobs;
		assertTrue(Logistique.attendre(f::isOuverte), "WIN_Form_Jobs opens");
		Logistique.surEdt(() -> {
			// The new job is prefilled from the customer account C050: customer and collection
			// names, town and reference.
			assertEquals("ETA SHOP", f.mWD_TAB_Job.mWD_EDT_Cust_Name.getValeur().getString());
			assertEquals("ETA SHOP", f.mWD_TAB_Job.mWD_EDT_Collect_Name.getValeur().getString());
			assertEquals("YORK", f.mWD_TAB_Job.mWD_EDT_Collection_Town.getValeur().getString());
			assertEquals("C050", f.mWD_TAB_Job.mWD_EDT_Cust_Accref.getValeur().getString());
			// The same-day service box is disabled, since the account does not offer it.
			assertFalse(f.mWD_TAB_Job.mWD_CBOX_Sameday_Service.getCompPrincipal().isEnabled(), "a service the account does not offer is off");
			f.mWD_TAB_Job.mWD_EDT_Delivery_Name.setValeur("Depot");
			// Put on the clipboard from the event thread, for the paste keys typed below.
			java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection("13/12/2026"), null);
		});
		// Pastes into the date field, then tabs out of it.
		Logistique.taper(f.mWD_TAB_Job.mWD_EDT_Collection_Date, "^V\t");
		// The pasted date is still shown once the field has been left.
		Logistique.surEdt(() -> assertEquals("13/12/2026", f.mWD_TAB_Job.mWD_EDT_Collection_Date.getTexteAffiche(), "the date pasted stays once the field is left"));
		Logistique.cliquer(f.mWD_BTN_Validate);
		assertTrue(Logistique.attendre(() -> !f.isOuverte()), "the form closes");
		// Two rows: E2 and the new job.
		assertTrue(Logistique.attendre(() -> t.mWD_TABLE_Jobs.getTable().getRowCount() == 2), "the table shows the new job");
		Logistique.surEdt(t::fermer);
		seDeconnecter();
		// Found by its delivery name, stored in capitals, and tied to customer account C050 and
		// account ETA.
		assertEquals(List.of("C050"), Logistique.valeurs("jobs", "delivery_name", "DEPOT", "cust_accref"));
		assertEquals(List.of("ETA"), Logistique.valeurs("jobs", "delivery_name", "DEPOT", "accref"));
		// The pasted date is stored in eight-digit form.
		assertEquals(List.of("20261213"), Logistique.valeurs("jobs", "delivery_name", "DEPOT", "collection_date"), "the job takes the date pasted");
	}
}
