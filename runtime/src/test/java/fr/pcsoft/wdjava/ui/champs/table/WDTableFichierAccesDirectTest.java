package fr.pcsoft.wdjava.ui.champs.table;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.stubs.hf.AccesHFRMI;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The file-bound table BP4JAVA's browse windows rest on (accounts, services, gazetteer...): its rows
 * are the file's records in the browsed item's order, the selected row is the file's current record
 * (what the forms then read), deleting a row deletes its record, and a filter keeps the records
 * whose browsed item has its value.
 */
class WDTableFichierAccesDirectTest
{
	@TempDir
	File donnees;

	@Test
	void rowsAreTheRecordsAndTheSelectedRowIsTheCurrentRecord() throws Exception
	{
		WDProjet projet = new WDProjet() {
			public String getNomApplication()
			{
				return "BP4JAVA";
			}
		};
		projet.setNomAnalyseProjet("tablefichier");
		WDHF_Manager.setMoteur(new AccesHFRMI());
		// "*" sends every file of the analysis to the temporary folder; the path ends with a
		// separator.
		WDAPIHF.hChangeRep(new WDChaineU("*"), donnees.getPath() + "/");
		TableDefinition comptes = WDAPIHF.getFichierSansCasseNiAccent("accounts");
		// B200 is added first, so A100 heading the table shows that rows follow the browsed item's
		// order, not insertion.
		for (String[] r : new String[][] { { "B200", "Bravo" }, { "A100", "Alpha" } })
		{
			// Clears the record buffer before each record is filled.
			WDAPIHF.hRaz(comptes);
			comptes.getRubriqueSansCasseNiAccent("account_number").setValeur(r[0]);
			comptes.getRubriqueSansCasseNiAccent("account_name").setValeur(r[1]);
			assertTrue(WDAPIHF.hAjoute(comptes).getBoolean(), WDAPIHF.hErreurInfo().getString());
		}
		// The table is built and driven on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			WDTableFichierAccesDirect table = new WDTableFichierAccesDirect();
			WDColonneTexteSimple numero = new WDColonneTexteSimple();
			WDColonneTexteSimple nom = new WDColonneTexteSimple();
			table.ajouterColonne("Account_Number", numero);
			table.ajouterColonne("Account_Name", nom);
			numero.setLiaisonFichier("accounts", "account_number");
			nom.setLiaisonFichier("accounts", "account_name");
			table.setSourceRemplissage("accounts", "account_number", "", true, "", false);
			table.terminerInitialisation();
			// Row numbers in the table functions start at 1; getValueAt's start at 0.
			assertEquals(2, table._tableOccurrence(1).getInt());
			assertEquals("A100", table.getTable().getValueAt(0, 0));
			assertEquals("Alpha", table.getTable().getValueAt(0, 1));
			// Selecting row 2 makes Bravo's record the file's current one.
			table._tableSelectPlus(new int[] { 2 });
			assertEquals("Bravo", comptes.getRubriqueSansCasseNiAccent("account_name").getString());
			// Deletes A100's row and its record in the file.
			table._tableSupprime(1);
			assertEquals(1, table._tableOccurrence(1).getInt());
			assertEquals(1, WDAPIHF.hNbEnr(comptes).getInt());
			assertEquals("B200", table.getTable().getValueAt(0, 0));
			// a filter "item=value" keeps only the records whose item has that value
			table.setRubriqueParcourue("account_number");
			table.setFiltre(new WDChaineU("A100"));
			table._tableAffiche("*");
			// A100 was deleted, so the filter keeps nothing.
			assertEquals(0, table._tableOccurrence(1).getInt());
		});
	}
}
