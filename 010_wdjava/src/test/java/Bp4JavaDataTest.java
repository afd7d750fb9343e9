import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
}
