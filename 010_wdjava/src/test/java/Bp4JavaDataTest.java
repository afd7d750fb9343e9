/*
 * Drives the program's data jobs by running each menu option's handler on a project that main
 * builds once in the @BeforeAll method, then checks the result in the data files, table rows,
 * clipboard or a log file. The tests run in @Order order and share what they leave behind: test 2
 * imports the services, test 3 the gazetteer, test 6 two accounts that tests 7 and 10 use, and
 * test 5 creates the parameters record that test 11 overwrites. Each test queues a menu option
 * with invokeLater, waits with ouverte, acts on the event thread, and closes its window and waits
 * with fermee, so the next test starts with no window open. The waiting, clicking and
 * record-reading helpers are Bp4JavaTest's static ones; ajouter, choisirFichier and cocher are
 * defined here.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * BP4JAVA's jobs on its data (tracking, service checks, parameters, codes, imports and exports),
 * behind the licence check as Bp4JavaTest starts it (the challenge closed unanswered), each
 * opened by the handler that main's menu runs. The helpers are Bp4JavaTest's. The service check
 * comes last: it adds its own services and gazetteer entry to those the other tests import.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Bp4JavaDataTest
{
	/**
	 * The project object that main publishes in ms_Project. The tests keep using its windows and
	 * menu after main's thread has returned.
	 */
	static GWDPBP4JAVA projet;

	@BeforeAll
	static void demarrerDerriereLaLicence() throws Exception
	{
		// JUnit does not run Bp4JavaTest's @BeforeAll for this class, so it is called by hand. It
		// empties the run folder and sets the data engine, so that main creates its data files
		// fresh.
		Bp4JavaTest.dossierVide();
		// main runs on its own thread so that this thread can answer the licence window while main
		// waits on it. join below then waits for main to return.
		Thread programme = new Thread(() -> GWDPBP4JAVA.main(new String[0]));
		programme.start();
		// ms_Project is checked for null first because it is set only once main has built the
		// project. Until then, reading mWD_passwindow would throw inside the condition and fail
		// the wait at once.
		Bp4JavaTest.attendre("the licence window", () -> GWDPBP4JAVA.ms_Project != null && GWDPBP4JAVA.ms_Project.mWD_passwindow.isOuverte());
		projet = GWDPBP4JAVA.ms_Project;
		Bp4JavaTest.cliquer(projet.mWD_passwindow.mWD_Button2);
		// The join is bounded to 20 s, so a main that keeps running fails the assertion below
		// instead of hanging the suite.
		programme.join(20000);
		assertFalse(programme.isAlive(), "main closes when the challenge is not met");
	}

	/**
	 * Writes a consignment with docket 4711, opens the consignments table, selects its only row
	 * and clicks the POD button. The URL the program opens is expected as the first line of the
	 * file named by NAVIGATEUR_LOG, with the docket as the search string.
	 */
	@Test
	@Order(1)
	void leSuiviOuvreLeLienDuBordereauDansLeNavigateur() throws Exception
	{
		// NAVIGATEUR_LOG must be set in the environment, because new File(null) throws. The file
		// is deleted first so that a non-empty file below can only have been written by this
		// click.
		File journal = new File(System.getenv("NAVIGATEUR_LOG"));
		journal.delete();
		// At Order 1 the consignments file has no record yet, so ecrire adds one instead of
		// modifying record 1.
		Bp4JavaTest.ecrire("consignments", "despatch_date", "20240105", "docket", "4711", "to_name", "John Smith");
		GWDFTable_Consignments table = projet.mWD_Table_Consignments;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Consignments_SUB0.mWD_OPT_Browse_Consignments_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(table);
		// Rows are numbered from 1 here. Row 1 is the one record written above, and POD acts on
		// the selected row.
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		Bp4JavaTest.cliquer(table.mWD_BTN_POD);
		Bp4JavaTest.attendre("the browser stand-in's log", () -> journal.length() > 0);
		assertEquals("https://www.ukmail.com/applications/ConsignmentStatus/ConsignmentSearchResults.aspx?SearchType=Consignment&SearchString=4711&Redirecturl=https://www.ukmail.com/default.aspx",
			Files.readAllLines(journal.toPath()).get(0));
		// The window is closed with invokeLater because closing runs the window's own code on the
		// event thread. fermee then waits until it reports itself closed.
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		Bp4JavaTest.fermee(table);
	}

	/** Adds a record to the file with these items. */
	static void ajouter(String fichier, String... rubriquesValeurs) throws Exception
	{
		// Runs on the event thread through surEdt. hRaz clears the record buffer first, so every
		// item not named keeps its default instead of a value left over from the last record read.
		// The arguments alternate item name and value, and an odd count throws at index i + 1.
		// Unlike ecrire, this always adds a new record, and it closes the file afterwards.
		Bp4JavaTest.surEdt(() -> {
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			for (int i = 0; i < rubriquesValeurs.length; i += 2)
				WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubriquesValeurs[i]).setValeur(rubriquesValeurs[i + 1]);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent(fichier));
			return null;
		});
	}

	/**
	 * Three consignments fall on 20240210. Docket 5001 is on service 1 (level 40) and docket 5002
	 * is on service 2 (level 60), both to "AB12 3CD", which matches the gazetteer key "AB123"
	 * added here with only bp_nextday set among the given items. Docket 5003 goes to a postcode
	 * with no entry. The check must report only 5001 and put that report on the clipboard.
	 */
	@Test
	@Order(9)
	void leControleDesServicesCopieLesProblemesDuJour() throws Exception
	{
		ajouter("bp_gazetteer", "bp_postcode", "AB123", "bp_county", "Aberdeenshire", "bp_nextday", "1");
		ajouter("bp_service", "bp_servicekey", "1", "bp_service_level", "40");
		ajouter("bp_service", "bp_servicekey", "2", "bp_service_level", "60");
		ajouter("consignments", "despatch_date", "20240210", "docket", "5001", "to_postcode", "AB12 3CD", "on_service", "1");
		ajouter("consignments", "despatch_date", "20240210", "docket", "5002", "to_postcode", "AB12 3CD", "on_service", "2");
		ajouter("consignments", "despatch_date", "20240210", "docket", "5003", "to_postcode", "ZZ9 9ZZ", "on_service", "1"); // not in the gazetteer
		GWDFcheckservices controle = projet.mWD_checkservices;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_Validation_SUB0.mWD_OPT_Account_Addresses_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(controle);
		// The date is entered in the same yyyyMMdd form that despatch_date was stored in above.
		SwingUtilities.invokeAndWait(() -> controle.mWD_EDT_Edit1.setValeur("20240210"));
		Bp4JavaTest.cliquer(controle.mWD_BTN_Button1);
		// The confirmation is a modal message box. Closing it with fermerMessage lets the button's
		// code go on, after which the window closes itself.
		assertEquals("Problems pasted to clipboard", Bp4JavaTest.fermerMessage());
		Bp4JavaTest.fermee(controle);
		// The clipboard is read on the event thread. It holds exactly one report line, ending in
		// CR LF, so services 2 and docket 5003 produced nothing.
		assertEquals("Consignment 5001 on BP Service 1 exceeds available service\r\n",
			Bp4JavaTest.surEdt(() -> java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor)));
	}

	/**
	 * Opening the global parameters form on an empty parameters file leaves exactly one record, so
	 * the form creates it. OK then saves the two fields, which lire reads back from that record.
	 */
	@Test
	@Order(5)
	void lesParametresGenerauxCreentLeurEnregistrementPuisLeModifient() throws Exception
	{
		GWDFSimple_Form_Parameters form = projet.mWD_Simple_Form_Parameters;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Global_Parameters_SUB0.selectionOptionMenu());
		Bp4JavaTest.ouverte(form);
		// No earlier test in this class writes parameters, and the folder was emptied, so a count
		// of 1 means the form added the record itself.
		assertEquals(1, Bp4JavaTest.surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getInt()));
		SwingUtilities.invokeAndWait(() -> {
			form.mWD_Our_Name.setValeur("Acme Depot");
			form.mWD_BP_Account.setValeur("BP77");
		});
		Bp4JavaTest.cliquer(form.mWD_BTN_OK);
		Bp4JavaTest.fermee(form);
		assertEquals("Acme Depot", Bp4JavaTest.lire("parameters", "our_name"));
		assertEquals("BP77", Bp4JavaTest.lire("parameters", "bp_account"));
	}

	/**
	 * A new PT code saved with no BP service is refused with a message, and the form stays open.
	 * Once the service is set, OK saves it and the table shows one row. Modify then reloads PT1
	 * and 12, and the rename to PT2 must change that same record.
	 */
	@Test
	@Order(4)
	void unCodePtCreeSansServiceRefusePuisCreeEtModifie() throws Exception
	{
		GWDFWIN_Table_PTCODES table = projet.mWD_WIN_Table_PTCODES;
		GWDFWIN_Simple_Form_PTCODES form = projet.mWD_WIN_Simple_Form_PTCODES;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Services_SUB0.mWD_OPT_PT_Convert_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(table);
		Bp4JavaTest.cliquer(table.mWD_BTN_NewLine);
		Bp4JavaTest.ouverte(form);
		SwingUtilities.invokeAndWait(() -> form.mWD_PTCODE.setValeur("PT1"));
		Bp4JavaTest.cliquer(form.mWD_BTN_OK);
		// fermerMessage closes the refusal. The same form is still open, so the BPCODE set next
		// goes into it.
		assertEquals("Choose a BP Service", Bp4JavaTest.fermerMessage());
		SwingUtilities.invokeAndWait(() -> form.mWD_BPCODE.setValeur("12"));
		Bp4JavaTest.cliquer(form.mWD_BTN_OK);
		Bp4JavaTest.fermee(form);
		assertEquals(1, Bp4JavaTest.surEdt(() -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt()));
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		Bp4JavaTest.cliquer(table.mWD_BTN_Modify);
		Bp4JavaTest.ouverte(form);
		assertEquals("PT1", Bp4JavaTest.surEdt(() -> form.mWD_PTCODE.getString()));
		assertEquals(12, Bp4JavaTest.surEdt(() -> form.mWD_BPCODE.getInt()));
		SwingUtilities.invokeAndWait(() -> form.mWD_PTCODE.setValeur("PT2"));
		Bp4JavaTest.cliquer(form.mWD_BTN_OK);
		Bp4JavaTest.fermee(form);
		// If the rename had added a second record, the first record by ptcode would still be PT1.
		// Reading PT2 shows that the record was modified in place.
		assertEquals("PT2", Bp4JavaTest.lire("ptcodes", "ptcode"));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		Bp4JavaTest.fermee(table);
	}

	/** Answers the showing file chooser with this file. */
	static void choisirFichier(File fichier) throws Exception
	{
		// Polls the open windows for a showing dialog whose content pane starts with a
		// JFileChooser. When it finds one, it sets the absolute path, which is resolved against
		// the working folder, and approves it as the OK button does. Returning true ends the wait.
		Bp4JavaTest.attendre("a file chooser", () -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof javax.swing.JDialog && w.isShowing() && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JFileChooser)
				{
					javax.swing.JFileChooser choix = (javax.swing.JFileChooser) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
					choix.setSelectedFile(fichier.getAbsoluteFile());
					choix.approveSelection();
					return true;
				}
			return false;
		});
	}

	/**
	 * Imports two lines in the gazetteer's pipe-separated format through the import window's file
	 * chooser. The browse window must then list two rows, with Aberdeen's postcode and county in
	 * row 1 and its two flags read as true and false.
	 */
	@Test
	@Order(3)
	void leGazetteerImporteUnFichierDatPuisSeParcourt() throws Exception
	{
		// one line a postcode, 19 fields split by |, the service flags 0 where the service is given
		File dat = new File("gazetteer.DAT");
		// In the first line the county is "Aberdeenshire " with a trailing space, while the table
		// must show "Aberdeenshire", so the import trims the field.
		Files.writeString(dat.toPath(), "A|Aberdeen|Aberdeenshire |AB123|Z1|1|1|1|0|0|P1|S1|L1|C1|1|1|1|Dyce|V1|\r\n"
			+ "B|Bath|Somerset|BA12|Z2|1|1|1|1|0|P2|S2|L2|C2|1|1|1|Widcombe|V1|\r\n");
		GWDFimportBPgaz import_ = projet.mWD_importBPgaz;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Gazetteer_SUB0.mWD_OPT_Import_gazetteer_file_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(import_);
		// The button opens a file chooser and waits modally, so it is clicked with invokeLater
		// (inside cliquer) before choisirFichier answers the chooser.
		Bp4JavaTest.cliquer(import_.mWD_BTN_Button1);
		choisirFichier(dat);
		Bp4JavaTest.fermee(import_);
		GWDFWIN_Browse_Gazetteer gazetteer = projet.mWD_WIN_Browse_Gazetteer;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Gazetteer_SUB0.mWD_OPT_Browse_gazetteer_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(gazetteer);
		assertEquals(2, Bp4JavaTest.surEdt(() -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(gazetteer.mWD_Table).getInt()));
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(gazetteer.mWD_Table, new int[] { 1 }));
		assertEquals("AB123", Bp4JavaTest.surEdt(() -> gazetteer.mWD_Table.mWD_BP_Postcode.getString()));
		assertEquals("Aberdeenshire", Bp4JavaTest.surEdt(() -> gazetteer.mWD_Table.mWD_BP_County.getString()));
		assertTrue(Bp4JavaTest.surEdt(() -> gazetteer.mWD_Table.mWD_BP_Nextday.getBoolean()));
		assertFalse(Bp4JavaTest.surEdt(() -> gazetteer.mWD_Table.mWD_BP_9AM.getBoolean()));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(gazetteer));
		Bp4JavaTest.fermee(gazetteer);
	}

	/**
	 * Imports one fixed-format service line and browses it: key 7, description "Next Day
	 * Delivery", Saturday set, level 60. Modify then changes the description, and the bp_service
	 * file must hold the new text.
	 */
	@Test
	@Order(2)
	void lesServicesSImportentSeParcourentEtSeModifient() throws Exception
	{
		// a fixed-format line: the operation in column 21, the key in 22-25, the description in
		// 26-65, the short one in 66-85, the level in 86-87, the days in 88-89, Saturday in 91...
		File dat = new File("services.DAT");
		// Worked layout: 20 spaces, then "I" (column 21) and "0007" (columns 22-25), then the
		// 40-wide description (26-65) and the 20-wide short name (66-85). That puts "60" in 86-87,
		// "01" in 88-89, "0" in 90 and "1" in 91, which is the level of 60 and the Saturday true
		// asserted below.
		Files.writeString(dat.toPath(), " ".repeat(20) + "I0007" + String.format("%-40s%-20s", "Next Day Delivery", "Next Day")
			+ "6001010030001000000000 100000100000010000500040\r\n");
		GWDFimportservices import_ = projet.mWD_importservices;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Services_SUB0.mWD_OPT_Import_Services_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(import_);
		Bp4JavaTest.cliquer(import_.mWD_BTN_Button1);
		choisirFichier(dat);
		Bp4JavaTest.fermee(import_);
		GWDFTable_BP_SERVICE table = projet.mWD_Table_BP_SERVICE;
		GWDFForm_BP_SERVICE form = projet.mWD_Form_BP_SERVICE;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Services_SUB0.mWD_OPT_Browse_Services_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(table);
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		// The key field "0007" shows as "7", so the import stores it as a number.
		assertEquals("7", Bp4JavaTest.surEdt(() -> table.mWD_Table.mWD_BP_ServiceKey.getString()));
		Bp4JavaTest.cliquer(table.mWD_BTN_Modify);
		Bp4JavaTest.ouverte(form);
		assertEquals("Next Day Delivery", Bp4JavaTest.surEdt(() -> form.mWD__Form_.mWD_BP_Service_Description.getString()));
		assertTrue(Bp4JavaTest.surEdt(() -> form.mWD__Form_.mWD_BP_Saturday.getBoolean()));
		assertEquals(60, Bp4JavaTest.surEdt(() -> form.mWD__Form_.mWD_BP_Service_Level.getInt()));
		SwingUtilities.invokeAndWait(() -> form.mWD__Form_.mWD_BP_Service_Description.setValeur("Next Day by noon"));
		Bp4JavaTest.cliquer(form.mWD_BTN_OK);
		Bp4JavaTest.fermee(form);
		assertEquals("Next Day by noon", Bp4JavaTest.lire("bp_service", "bp_service_description"));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		Bp4JavaTest.fermee(table);
	}

	/**
	 * Three CSV lines give two accounts. ACC200 has 11 fields and is skipped. ACC100's quoted
	 * fields lose their quotes, so its name is stored as BETA STORES. ACC300's unquoted last
	 * field, 0999, must keep its leading zero and gain no CR from the line end.
	 */
	@Test
	@Order(6)
	void lesComptesSImportentDUnFichierCsv() throws Exception
	{
		// the quotes dropped, the fields upper-cased; a line of more than 10 fields is skipped
		File csv = new File("accounts.CSV");
		Files.writeString(csv.toPath(), "\"ACC100\",\"Beta Stores\",\"1 High St\",\"\",\"Bath\",\"\",\"BA1 1AA\",\"Ann\",\"0123\",\"0456\"\r\n"
			+ "ACC200,a,b,c,d,e,f,g,h,i,j\r\n"
			+ "ACC300,Gamma Ltd,2 Low Rd,,Leeds,,LS1 1AA,Bob,0789,0999\r\n");
		GWDFimportaccounts import_ = projet.mWD_importaccounts;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Accounts_SUB0.mWD_Import_Accounts_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(import_);
		// The button named Excel opens the file chooser for the CSV. It is clicked with
		// invokeLater so that choisirFichier can answer the chooser.
		Bp4JavaTest.cliquer(import_.mWD_Excel);
		choisirFichier(csv);
		Bp4JavaTest.fermee(import_);
		assertEquals(2, Bp4JavaTest.surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getInt()));
		assertEquals("ACC100", Bp4JavaTest.lire("accounts", "account_number"));
		assertEquals("BETA STORES", Bp4JavaTest.lire("accounts", "account_name"));
		assertEquals("0999", Bp4JavaTest.surEdt(() -> {
			// hLitRecherchePremier positions the accounts file on ACC300, so the item read next
			// comes from that record and not from the buffer lire left behind.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), new fr.pcsoft.wdjava.core.types.WDChaineU("ACC300"));
			return WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_fax").getString();
		}), "the last field whole");
	}

	/**
	 * Opens the accounts browse window through the export option and copies all rows with the
	 * table's header context menu. The clipboard must then hold two tab-separated lines, with
	 * ACC100's first and ACC300's second.
	 */
	@Test
	@Order(7)
	void lesComptesSExportentParLeMenuDeLaTable() throws Exception
	{
		GWDFWIN_Browse_Accounts comptes = projet.mWD_WIN_Browse_Accounts;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_Export_files_SUB0.mWD_OPT_Export_Accounts_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(comptes);
		String copie = Bp4JavaTest.surEdt(() -> {
			javax.swing.table.JTableHeader titres = comptes.mWD_TABLE_Accounts.getTable().getTableHeader();
			// A synthetic right-button press on the header, with popupTrigger true, opens the
			// table's context menu. The event is dispatched on the event thread inside surEdt.
			titres.dispatchEvent(new java.awt.event.MouseEvent(titres, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 4, 4, 1, true, java.awt.event.MouseEvent.BUTTON3));
			// While a popup is open, the first element of MenuSelectionManager's selected path is
			// that popup, which is how the menu is reached without knowing its captions.
			javax.swing.JPopupMenu menu = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
			((javax.swing.AbstractButton) menu.getComponent(5)).doClick(); // copy all (its caption is a hidden string)
			// The popup is hidden before returning, so no menu stays open over the windows that
			// the next tests open.
			menu.setVisible(false);
			return (String) java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor);
		});
		// With two accounts, one line per row and no header line, the split must give exactly 2
		// parts. The whole copy is given as the failure message.
		String[] lignes = copie.split("\n");
		assertEquals(2, lignes.length, copie);
		assertTrue(lignes[0].contains("ACC100\t") && lignes[0].contains("BETA STORES") && lignes[1].contains("ACC300\t"), copie);
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(comptes));
		Bp4JavaTest.fermee(comptes);
	}
	/** Clicks the showing check box of this caption, as a user does. */
	static void cocher(String libelle) throws Exception
	{
		// Searches all windows' component trees breadth-first, since pop takes from the head and
		// addAll appends at the tail. It looks for a showing check box whose text equals the
		// caption exactly.
		Bp4JavaTest.attendre("the check box " + libelle, () -> {
			java.util.ArrayDeque<java.awt.Component> aVoir = new java.util.ArrayDeque<>(java.util.Arrays.asList(java.awt.Window.getWindows()));
			while (!aVoir.isEmpty())
			{
				java.awt.Component c = aVoir.pop();
				if (c instanceof javax.swing.JCheckBox && c.isShowing() && libelle.equals(((javax.swing.JCheckBox) c).getText()))
				{
					// A direct doClick would run the modal message box inside this condition,
					// which attendre evaluates through invokeAndWait, and the test thread would
					// then wait forever. Queuing it lets the condition return and fermerMessage
					// close the box.
					SwingUtilities.invokeLater(((javax.swing.JCheckBox) c)::doClick); // its message box is modal
					return true;
				}
				if (c instanceof java.awt.Container)
					aVoir.addAll(java.util.Arrays.asList(((java.awt.Container) c).getComponents()));
			}
			return false;
		});
	}

	/**
	 * Adds a consignment on another day, so the unfiltered table shows 2 rows. In a new
	 * consignment form it then ticks Insure and checks the depot message, has the cube weight
	 * computed as 12 for one 50 by 40 by 30 item, and saves the address for ACC100. It then picks
	 * that address back into the emptied name and postcode.
	 */
	@Test
	@Order(8)
	void leFormulaireDExpeditionAssureCubeEtGardeEtChoisitLAdresse() throws Exception
	{
		ajouter("consignments", "despatch_date", "20240301", "docket", "4712", "to_name", "Ann Other");
		GWDFTable_Consignments table = projet.mWD_Table_Consignments;
		GWDFWIN_Simple_Form_Consignments form = projet.mWD_WIN_Simple_Form_Consignments;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Consignments_SUB0.mWD_OPT_Browse_Consignments_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(table);
		assertEquals(2, Bp4JavaTest.surEdt(() -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt()), "all the days' consignments");
		Bp4JavaTest.cliquer(table.mWD_BTN_NewLine);
		Bp4JavaTest.ouverte(form);
		cocher("Insure");
		assertEquals("Please advise local depot by telephone", Bp4JavaTest.fermerMessage());
		SwingUtilities.invokeAndWait(() -> {
			form.mWD__Form_.mWD_Account_Ref.setValeur("ACC100");
			form.mWD__Form_.mWD_To_Name.setValeur("Jane Doe");
			form.mWD__Form_.mWD_To_Postcode.setValeur("BA1 1AA");
			form.mWD__Form_.mWD_EDT_Items.setValeur(1);
			form.mWD__Form_.mWD_EDT_Item_height.setValeur(50);
			form.mWD__Form_.mWD_EDT_Item_length.setValeur(40);
			form.mWD__Form_.mWD_EDT_Item_Width.setValeur(30);
		});
		Bp4JavaTest.cliquer(form.mWD__Form_.mWD_BTN_Button8);
		// The weight is set by the button's code on the event thread after the click, so it is
		// polled rather than read once.
		Bp4JavaTest.attendre("the cube weight", () -> form.mWD__Form_.mWD_EDT_Weight.getDouble() == 12);
		Bp4JavaTest.cliquer(form.mWD__Form_.mWD_BTN_Button9);
		// The alternative address file is empty until now, so one record means Button9 saved
		// exactly this address.
		Bp4JavaTest.attendre("the alternative address", () -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")).getInt() == 1);
		assertEquals("ACC100", Bp4JavaTest.lire("alternativedeliveryaddresses", "account_number"));
		assertEquals("JANE DOE", Bp4JavaTest.lire("alternativedeliveryaddresses", "alt_name")); // the form upper-cases it
		// Emptying name and postcode first makes the values seen at the end come only from the
		// address picked in the chooser window.
		SwingUtilities.invokeAndWait(() -> {
			form.mWD__Form_.mWD_To_Name.setValeur("");
			form.mWD__Form_.mWD_To_Postcode.setValeur("");
		});
		GWDFWIN_Vision_Alternativedeliveryaddresses choix = projet.mWD_WIN_Vision_Alternativedeliveryaddresses;
		Bp4JavaTest.cliquer(form.mWD__Form_.mWD_BTN_Button3);
		Bp4JavaTest.ouverte(choix);
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(choix.mWD_Table, new int[] { 1 }));
		Bp4JavaTest.cliquer(choix.mWD_BTN_Validate);
		Bp4JavaTest.fermee(choix);
		Bp4JavaTest.attendre("the picked address", () -> form.mWD__Form_.mWD_To_Name.getString().equals("JANE DOE"));
		assertEquals("BA1 1AA", Bp4JavaTest.surEdt(() -> form.mWD__Form_.mWD_To_Postcode.getString()));
		// Cancel closes the form without saving the consignment, so the consignment count stays as
		// the test found it.
		Bp4JavaTest.cliquer(form.mWD_BTN_Cancel);
		Bp4JavaTest.fermee(form);
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		Bp4JavaTest.fermee(table);
	}

	/**
	 * Of the two accounts imported in test 6, row 1 is deleted after the confirmation is answered
	 * Yes. Both the table and the accounts file must then hold one.
	 */
	@Test
	@Order(10)
	void unCompteSupprimeDeLaTableDesComptes() throws Exception
	{
		GWDFWIN_Table_Accounts table = projet.mWD_WIN_Table_Accounts;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Accounts_SUB0.mWD_OPT_Browse_Accounts_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(table);
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		Bp4JavaTest.cliquer(table.mWD_BTN_DeleteLine);
		// The Delete button waits on a Yes/No question. repondreOui answers it and returns its
		// text, and the row count is then polled because the deletion runs after the answer.
		assertEquals("Do you want to delete the row?", Bp4JavaTest.repondreOui());
		Bp4JavaTest.attendre("one account left", () -> fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(table.mWD_Table).getInt() == 1);
		assertEquals(1, Bp4JavaTest.surEdt(() -> WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getInt()));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		Bp4JavaTest.fermee(table);
	}

	/**
	 * With allowemail and allowftp set to 0 in the parameters record, the day end window must
	 * disable its e-mail and FTP buttons, while the disk button stays enabled.
	 */
	@Test
	@Order(11)
	void finDeJourSansCourrielNiFtpGriseLeursBoutons() throws Exception
	{
		Bp4JavaTest.ecrire("parameters", "allowemail", "0", "allowftp", "0");
		GWDFdayend finDeJour = projet.mWD_dayend;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Day_End_SUB0.selectionOptionMenu());
		Bp4JavaTest.ouverte(finDeJour);
		// The buttons are enabled or disabled by the window's own code once it is open, so their
		// state is polled rather than read when ouverte returns.
		Bp4JavaTest.attendre("BP Email and BP FTP disabled", () -> !finDeJour.mWD_BTN_Button3.getCompPrincipal().isEnabled() && !finDeJour.mWD_BTN_Button6.getCompPrincipal().isEnabled());
		assertTrue(Bp4JavaTest.surEdt(() -> finDeJour.mWD_BTN_Button1.getCompPrincipal().isEnabled()), "BP Disk stays");
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(finDeJour));
		Bp4JavaTest.fermee(finDeJour);
	}
}
