import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import fr.pcsoft.wdjava.api.WDAPIHF;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * BP4JAVA's jobs on its data (tracking, service checks, parameters, codes, imports and exports),
 * behind the licence check as Bp4JavaTest starts it (the challenge closed unanswered), each
 * opened by the handler that main's menu runs. The helpers are Bp4JavaTest's.
 */
class Bp4JavaDataTest
{
	static GWDPBP4JAVA projet;

	@BeforeAll
	static void demarrerDerriereLaLicence() throws Exception
	{
		Bp4JavaTest.dossierVide();
		Thread programme = new Thread(() -> GWDPBP4JAVA.main(new String[0]));
		programme.start();
		Bp4JavaTest.attendre("the licence window", () -> GWDPBP4JAVA.ms_Project != null && GWDPBP4JAVA.ms_Project.mWD_passwindow.isOuverte());
		projet = GWDPBP4JAVA.ms_Project;
		Bp4JavaTest.cliquer(projet.mWD_passwindow.mWD_Button2);
		programme.join(20000);
		assertFalse(programme.isAlive(), "main closes when the challenge is not met");
	}

	@Test
	void leSuiviOuvreLeLienDuBordereauDansLeNavigateur() throws Exception
	{
		File journal = new File(System.getenv("NAVIGATEUR_LOG"));
		journal.delete();
		Bp4JavaTest.ecrire("consignments", "despatch_date", "20240105", "docket", "4711", "to_name", "John Smith");
		GWDFTable_Consignments table = projet.mWD_Table_Consignments;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Actions.mWD_OPT_Consignments_SUB0.mWD_OPT_Browse_Consignments_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(table);
		SwingUtilities.invokeAndWait(() -> fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(table.mWD_Table, new int[] { 1 }));
		Bp4JavaTest.cliquer(table.mWD_BTN_POD);
		Bp4JavaTest.attendre("the browser stand-in's log", () -> journal.length() > 0);
		assertEquals("https://www.ukmail.com/applications/ConsignmentStatus/ConsignmentSearchResults.aspx?SearchType=Consignment&SearchString=4711&Redirecturl=https://www.ukmail.com/default.aspx",
			Files.readAllLines(journal.toPath()).get(0));
		SwingUtilities.invokeLater(() -> fr.pcsoft.wdjava.api.WDAPIFenetre.ferme(table));
		Bp4JavaTest.fermee(table);
	}

	/** Adds a record to the file with these items. */
	static void ajouter(String fichier, String... rubriquesValeurs) throws Exception
	{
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

	@Test
	void leControleDesServicesCopieLesProblemesDuJour() throws Exception
	{
		ajouter("bp_gazetteer", "bp_postcode", "AB123", "bp_county", "Aberdeenshire", "bp_nextday", "1");
		ajouter("bp_service", "bp_servicekey", "1", "bp_service_level", "40");
		ajouter("bp_service", "bp_servicekey", "2", "bp_service_level", "60");
		ajouter("consignments", "despatch_date", "20240210", "docket", "5001", "to_postcode", "AB12 3CD", "on_service", "1");
		ajouter("consignments", "despatch_date", "20240210", "docket", "5002", "to_postcode", "AB12 3CD", "on_service", "2");
		GWDFcheckservices controle = projet.mWD_checkservices;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Utilities.mWD_OPT_Validation_SUB0.mWD_OPT_Account_Addresses_SUB1.selectionOptionMenu());
		Bp4JavaTest.ouverte(controle);
		SwingUtilities.invokeAndWait(() -> controle.mWD_EDT_Edit1.setValeur("20240210"));
		Bp4JavaTest.cliquer(controle.mWD_BTN_Button1);
		assertEquals("Problems pasted to clipboard", Bp4JavaTest.fermerMessage());
		Bp4JavaTest.fermee(controle);
		assertEquals("Consignment 5001 on BP Service 1 exceeds available service\r\n",
			Bp4JavaTest.surEdt(() -> java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor)));
	}

	@Test
	void lesParametresGenerauxCreentLeurEnregistrementPuisLeModifient() throws Exception
	{
		GWDFSimple_Form_Parameters form = projet.mWD_Simple_Form_Parameters;
		SwingUtilities.invokeLater(() -> projet.mWD_main.mWD__Menu.mWD_OPT_Setup.mWD_OPT_Global_Parameters_SUB0.selectionOptionMenu());
		Bp4JavaTest.ouverte(form);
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
}
