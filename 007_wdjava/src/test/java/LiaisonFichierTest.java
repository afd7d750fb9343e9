/*
 * Checks that a window field bound with setLiaisonFichier follows its file's current record both
 * ways, using the local HF engine in a temporary folder. Fen creates two edit fields in
 * creerChamps. In initialiserObjet it names them, binds only EDT_Account_Name to
 * account.account_name, and finishes each field and the window. The test adds ACME and copies it
 * to the screen. It then edits the bound field, copies back, modifies, and re-reads the record
 * from the file.
 */
import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.stubs.hf.AccesHFRMI;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The form windows' fields bound to a file item (setLiaisonFichier, as WIN_Form_Account's are):
 * FichierVersEcran shows the current record's items, EcranVersFichier writes the fields back
 * before hAjoute/hModifie; an unbound field is left alone.
 */
class LiaisonFichierTest
{
	@TempDir
	File donnees;

	static class Fen extends WDFenetre
	{
		/**
		 * Null until creerChamps runs.
		 */
		WDChampSaisieSimple nom, libre;

		@Override
		protected void creerChamps()
		{
			nom = new WDChampSaisieSimple();
			libre = new WDChampSaisieSimple();
		}

		@Override
		public void initialiserObjet()
		{
			setNom("WIN_Form_Account");
			nom.setNom("EDT_Account_Name");
			// Only this field is bound; EDT_Free, with no binding, is the control case.
			nom.setLiaisonFichier("account", "account_name");
			nom.terminerInitialisation();
			ajouter("EDT_Account_Name", nom);
			libre.setNom("EDT_Free");
			libre.terminerInitialisation();
			ajouter("EDT_Free", libre);
			terminerInitialisation();
		}
	}

	@Test
	void boundFieldsReadAndWriteTheCurrentRecord()
	{
		WDProjet projet = new WDProjet() {
			public String getNomApplication()
			{
				return "LogisticsManager4Java";
			}
		};
		projet.setNomAnalyseProjet("logisticsmanager");
		// Installs the local engine and points every file ("*") at the temporary folder.
		WDHF_Manager.setMoteur(new AccesHFRMI());
		WDAPIHF.hChangeRep(new WDChaineU("*"), donnees.getPath() + "/");
		TableDefinition account = WDAPIHF.getFichierSansCasseNiAccent("account");
		// After hAjoute the buffer still holds ACME, which is what fichierVersEcran copies to the
		// bound field.
		WDAPIHF.hRaz(account);
		account.getRubriqueSansCasseNiAccent("accref").setValeur("ACME");
		account.getRubriqueSansCasseNiAccent("account_name").setValeur("Acme Ltd");
		assertTrue(WDAPIHF.hAjoute(account).getBoolean(), WDAPIHF.hErreurInfo().getString());

		Fen fen = new Fen();
		// creerChamps must come first, since initialiserObjet uses the fields it creates.
		fen.creerChamps();
		fen.initialiserObjet();
		// Set before fichierVersEcran, so the assertion shows whether the unbound field is
		// overwritten.
		fen.libre.setValeur("kept");
		WDAPIFenetre.fichierVersEcran(fen);
		assertEquals("Acme Ltd", fen.nom.getValeur().getString());
		assertEquals("kept", fen.libre.getValeur().getString());

		fen.nom.setValeur("Acme Logistics");
		// ecranVersFichier only fills the buffer; hModifie writes it, and the search by accref
		// re-reads it so the assertion sees the stored value.
		WDAPIFenetre.ecranVersFichier(fen);
		assertTrue(WDAPIHF.hModifie(account).getBoolean(), WDAPIHF.hErreurInfo().getString());
		assertTrue(WDAPIHF.hLitRecherchePremier(account, WDAPIHF.getRubriqueSansCasseNiAccent("accref"), new WDChaineU("ACME")).getBoolean());
		assertEquals("Acme Logistics", account.getRubriqueSansCasseNiAccent("account_name").getString());
	}
}
