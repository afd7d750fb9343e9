/*
 * Runs the program's client/server start against an in-process HF server on port 4900, with its
 * data in a JUnit temporary folder. connecter builds a project with the program's application and
 * analysis names, then opens the named connection. The first test moves each of the three files
 * onto that connection, creates them, adds one account record and reads it back by its identity.
 * The second test calls connecter while no server is started and expects the opening to fail.
 */
import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.stubs.hf.ServeurHFRMI;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program's start on its client/server base: hOuvreConnexion to "BigBoy" at
 * logistics-server.example:4900 (this machine through the hosts setting, where the HF server
 * stand-in listens), hChangeConnexion and hCreationSiInexistant for its three files; without the
 * server the connection fails.
 */
class ConnexionTest
{
	@TempDir
	File donnees;

	private static boolean connecter()
	{
		WDProjet projet = new WDProjet() {
			public String getNomApplication()
			{
				return "LogisticsManager4Java";
			}
		};
		projet.setNomAnalyseProjet("logisticsmanager");
		// Returns hOuvreConnexion's boolean: the test with a server asserts true, the one without
		// asserts false.
		return WDAPIHF.hOuvreConnexion(new WDChaineU("RemoteConnection"), "admin", "<PASSWORD>", "logistics-server.example:4900", "BigBoy", "WinDevClientServeurHF", 3).getBoolean();
	}

	@Test
	void theFilesAreServedByTheServer() throws Exception
	{
		// The finally block stops the server even when an assertion fails, so the port is free for
		// the next test.
		ServeurHFRMI serveur = ServeurHFRMI.demarrer(4900, "BigBoy", donnees.getPath());
		try
		{
			assertTrue(connecter(), WDAPIHF.hErreurInfo().getString());
			WDChaineU connexion = new WDChaineU("RemoteConnection");
			for (String f : new String[] { "account", "customer_accounts", "jobs" })
			{
				// Each file is put on the connection before hCreationSiInexistant, so it is
				// created through that connection.
				assertTrue(WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent(f), connexion).getBoolean());
				assertTrue(WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent(f)).getBoolean(), WDAPIHF.hErreurInfo().getString());
			}
			TableDefinition account = WDAPIHF.getFichierSansCasseNiAccent("account");
			// hRaz resets the account record buffer before the two items are set and added.
			WDAPIHF.hRaz(account);
			account.getRubriqueSansCasseNiAccent("accref").setValeur("ACME");
			account.getRubriqueSansCasseNiAccent("account_identity").setValeur("boss");
			assertTrue(WDAPIHF.hAjoute(account).getBoolean(), WDAPIHF.hErreurInfo().getString());
			// The server's store is an H2 database, whose file hf.mv.db must now exist in the data
			// folder.
			assertTrue(new File(donnees, "hf.mv.db").exists());
			// The search loads the found record into the buffer, so accref then shows the stored
			// value.
			assertTrue(WDAPIHF.hLitRecherchePremier(account, WDAPIHF.getRubriqueSansCasseNiAccent("account_identity"), new WDChaineU("boss")).getBoolean());
			assertEquals("ACME", account.getRubriqueSansCasseNiAccent("accref").getString());
		}
		finally
		{
			serveur.arreter();
		}
	}

	@Test
	void withoutTheServerTheConnectionFails()
	{
		assertFalse(connecter());
	}
}
