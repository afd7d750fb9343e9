import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program's jobs through its own windows, on the HF server stand-in: log in at each level and a
 * refused login (login's Log in opens main for the session, which ends when main closes); a level-2
 * user's Account Master shows only its account; its Export All writes its jobs (WIN_Export_Jobs) to the
 * file picked.
 */
class LogisticsManagerTest
{
	private static final GWDPLogistics_Manager_4_Java projet()
	{
		return GWDPLogistics_Manager_4_Java.ms_Project;
	}

	@AfterAll
	static void fin() throws Exception
	{
		Logistique.arreter();
	}

	/** File > Log out. */
	private static void seDeconnecter() throws Exception
	{
		GWDFmain main = projet().mWD_main;
		Logistique.choisir(main.mWD__Menu.mWD_OPT_Menu.mWD_OPT_Close_SUB0);
		assertTrue(Logistique.attendre(() -> !main.isOuverte()), "main closes");
		assertTrue(Logistique.attendre(() -> GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt() == 0), "the session ends with main");
	}

	@Test
	void anAccountsUserLogsInAtLevel2AndACustomerAtLevel3() throws Exception
	{
		GWDFlogin login = Logistique.login();
		Logistique.connecter(login, "boss", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		assertEquals(2, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
		assertEquals("ACME", GWDPLogistics_Manager_4_Java.vWD_myaccount.getString());
		seDeconnecter();

		Logistique.connecter(login, "shop", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		assertEquals(3, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
		assertEquals("ACME", GWDPLogistics_Manager_4_Java.vWD_myaccount.getString());
		assertEquals("C001", GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount.getString());
		seDeconnecter();
	}

	@Test
	void aWrongPasswordIsRefused() throws Exception
	{
		GWDFlogin login = Logistique.login();
		AtomicReference<String> message = Logistique.fermerProchainMessage();
		Logistique.connecter(login, "boss", "wrong");
		assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
		assertEquals("Invalid identity or password.", message.get());
		Logistique.surEdt(() -> { });
		assertFalse(projet().mWD_main.isOuverte());
		assertEquals(0, GWDPLogistics_Manager_4_Java.vWD_myuserlevel.getInt());
	}

	@Test
	void aLevel2UserBrowsesOnlyItsAccount() throws Exception
	{
		GWDFlogin login = Logistique.login();
		Logistique.connecter(login, "boss", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		Logistique.cliquer(projet().mWD_main.mWD_Button6);
		GWDFWIN_Table_Account comptes = projet().mWD_WIN_Table_Account;
		assertTrue(Logistique.attendre(() -> comptes.isOuverte() && comptes.mWD_TABLE_Account._tableOccurrence(1).getInt() > 0), "the table shows the account");
		Logistique.surEdt(() -> {
			assertEquals(1, comptes.mWD_TABLE_Account._tableOccurrence(1).getInt());
			assertEquals("ACME", comptes.mWD_TABLE_Account.getTable().getValueAt(0, 0));
			assertEquals("Acme Ltd", comptes.mWD_TABLE_Account.getTable().getValueAt(0, 1));
		});
		Logistique.surEdt(comptes::fermer);
		seDeconnecter();
	}

	@Test
	void aLevel2UserExportsItsJobs(@TempDir File rep) throws Exception
	{
		GWDFlogin login = Logistique.login();
		Logistique.connecter(login, "boss", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		Logistique.cliquer(projet().mWD_main.mWD_Button12);
		GWDFWIN_Export_Jobs export = projet().mWD_WIN_Export_Jobs;
		assertTrue(Logistique.attendre(export::isOuverte), "WIN_Export_Jobs opens");
		File xml = new File(rep, "jobs.xml");
		Logistique.choisirFichier(xml);
		AtomicReference<String> message = Logistique.fermerProchainMessage();
		Logistique.cliquer(export.mWD_BTN_Export);
		assertTrue(Logistique.attendre(() -> message.get() != null), "a message");
		assertTrue(Logistique.attendre(() -> !export.isOuverte()), "the window closes");
		String texte = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
		assertEquals(4, texte.split("<enregistrement>", -1).length - 1, texte);
		assertTrue(texte.contains("<accref>ACME</accref>"), texte);
		assertFalse(texte.contains("BETA"), texte);
		seDeconnecter();
	}

	/** boss (ACME) logs in; main is open. */
	private static GWDFmain connecterBoss() throws Exception
	{
		Logistique.connecter(Logistique.login(), "boss", "pw");
		assertTrue(Logistique.attendre(() -> projet().mWD_main.isOuverte()), "main opens");
		return projet().mWD_main;
	}

	/** Runs the click that opens WIN_Table_Jobs, reads the customer names of its rows and closes it. */
	private static List<String> travauxAffiches(WDBouton bouton) throws Exception
	{
		Logistique.cliquer(bouton);
		GWDFWIN_Table_Jobs t = projet().mWD_WIN_Table_Jobs;
		assertTrue(Logistique.attendre(t::isOuverte), "WIN_Table_Jobs opens");
		List<String> noms = new ArrayList<String>();
		Logistique.surEdt(() -> {
			for (int i = 0; i < t.mWD_TABLE_Jobs.getTable().getRowCount(); i++)
				noms.add(String.valueOf(t.mWD_TABLE_Jobs.getTable().getValueAt(i, 3)));
		});
		Logistique.surEdt(t::fermer);
		return noms;
	}

	@Test
	void jobsBrowseAll() throws Exception
	{
		GWDFmain main = connecterBoss();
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
		Logistique.surEdt(() -> date.mWD_EDT_Date.setValeur("20260111"));
		assertEquals(List.of("J2", "J3"), travauxAffiches(date.mWD_BTN_NoName1));
		Logistique.surEdt(date::fermer);
		seDeconnecter();
	}
}
