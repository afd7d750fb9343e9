/*
 * Tests HF data access through WDAPIHF on the photo file of the photo_reduction analysis. Each
 * test calls ouvrir to register three queries, set the AccesHFRMI engine and point every file at a
 * fresh temporary folder, then adds rows with ajouter. The first test reads photo by key, search,
 * filter and saved position, and moves memo content to and from disk. The second runs the
 * registered queries and a named SQL query on the same rows.
 */
import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.stubs.hf.AccesHFRMI;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The newer family's HF access as the program uses it: the analysis photo_reduction opened by
 * the project, the photo file kept in the data folder by the engine stand-in, its queries.
 */
class HFAccessTest
{
	@TempDir
	File donnees;

	/**
	 * hChangeRep with "*" sends every file of the analysis to the temporary folder, so each test
	 * starts from an empty store; the returned definition is the buffer that ajouter and the reads
	 * fill.
	 */
	private TableDefinition ouvrir()
	{
		WDProjet projet = new WDProjet() {
			public String getNomApplication()
			{
				return "Photo-R";
			}
		};
		projet.setNomAnalyseProjet("photo_reduction");
		projet.ajouterRequeteWDR(new GWDRREQ_info());
		projet.ajouterRequeteWDR(new GWDRREQ_supprimer());
		projet.ajouterRequeteWDR(new GWDRREQ_EnvoiCoche());
		WDHF_Manager.setMoteur(new AccesHFRMI());
		WDAPIHF.hChangeRep(new WDChaineU("*"), donnees.getPath() + "/");
		return WDAPIHF.getFichierSansCasseNiAccent("photo");
	}

	/**
	 * hRaz resets the record before the five fields are set, and the engine's error text is the
	 * assertion message, so a refused add shows its reason.
	 */
	private void ajouter(TableDefinition photo, String nom, int taille, boolean coche)
	{
		WDAPIHF.hRaz(photo);
		photo.getRubriqueSansCasseNiAccent("nom").setValeur(nom);
		photo.getRubriqueSansCasseNiAccent("image").setValeur(new WDBuffer(new byte[] { 1, 2, 3 }));
		photo.getRubriqueSansCasseNiAccent("tailleimage").setValeur(taille);
		photo.getRubriqueSansCasseNiAccent("gain").setValeur(50.5);
		photo.getRubriqueSansCasseNiAccent("coche").setValeur(coche);
		assertTrue(WDAPIHF.hAjoute(photo).getBoolean(), WDAPIHF.hErreurInfo().getString());
	}

	@Test
	void filesAreAddedReadFilteredAndKeptInTheDataFolder() throws Exception
	{
		TableDefinition photo = ouvrir();
		ajouter(photo, "a", 100, true);
		ajouter(photo, "b", 300, false);
		// After two adds the buffer holds the second record, whose automatic id is 2, so ids count
		// from 1.
		assertEquals(2, photo.getRubriqueSansCasseNiAccent("idphoto").getInt());
		// The store file appearing in the data folder shows the path given to hChangeRep is the
		// one used.
		assertTrue(new File(donnees, "hf.mv.db").exists());

		assertTrue(WDAPIHF.hLitPremier(photo, WDAPIHF.getRubriqueSansCasseNiAccent("idphoto")).getBoolean());
		assertEquals("a", photo.getRubriqueSansCasseNiAccent("nom").getString());
		assertArrayEquals(new byte[] { 1, 2, 3 }, photo.getRubriqueSansCasseNiAccent("image").getDonneeBinaire());
		File memo = new File(donnees, "a.jpg");
		assertTrue(WDAPIHF.hExtraitMemo(photo, WDAPIHF.getRubriqueSansCasseNiAccent("image"), memo.getPath()).getBoolean());
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(memo.toPath()));
		assertTrue(WDAPIHF.hLitSuivant(photo, WDAPIHF.getRubriqueSansCasseNiAccent("idphoto")).getBoolean());
		assertEquals("b", photo.getRubriqueSansCasseNiAccent("nom").getString());
		photo.getRubriqueSansCasseNiAccent("coche").setValeur(true);
		assertTrue(WDAPIHF.hModifie(photo).getBoolean());
		WDAPIHF.hLitSuivant(photo, WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"));
		// Reading past b, the last record, leaves the file out of range, which hEnDehors without a
		// file argument reports.
		assertTrue(WDAPIHF.hEnDehors().getBoolean());

		assertTrue(WDAPIHF.hLitRecherchePremier(photo, WDAPIHF.getRubriqueSansCasseNiAccent("nom"), new WDChaineU("a")).getBoolean());
		assertEquals(1, photo.getRubriqueSansCasseNiAccent("idphoto").getInt());
		assertFalse(WDAPIHF.hLitRecherchePremier(photo, WDAPIHF.getRubriqueSansCasseNiAccent("nom"), new WDChaineU("z")).getBoolean());
		// A failed search also leaves the file out of range.
		assertTrue(WDAPIHF.hEnDehors(photo).getBoolean());

		WDAPIHF.hFiltre(photo, "nom='b'");
		assertEquals(1, WDAPIHF.hNbEnr(photo).getInt());
		// The filter is turned off before the next one so the second count of 1 is not limited by
		// the first.
		WDAPIHF.hDesactiveFiltre(photo);
		WDAPIHF.hFiltreIdentique(photo, WDAPIHF.getRubriqueSansCasseNiAccent("nom"), new WDChaineU("a"));
		assertEquals(1, WDAPIHF.hNbEnr(photo).getInt());
		WDAPIHF.hDesactiveFiltre(photo);

		// a saved position is read back; a file on disk goes into a memo
		WDAPIHF.hLitPremier(photo, WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"));
		// The position is saved on a, then the last record is read; hRetourPosition must bring the
		// buffer back to a.
		int position = WDAPIHF.hSauvePosition(photo).getInt();
		WDAPIHF.hLitDernier(photo, WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"));
		assertTrue(WDAPIHF.hRetourPosition(position).getBoolean());
		assertEquals("a", photo.getRubriqueSansCasseNiAccent("nom").getString());
		Files.write(memo.toPath(), new byte[] { 9, 8 });
		assertTrue(WDAPIHF.hAttacheMemo(photo, WDAPIHF.getRubriqueSansCasseNiAccent("image"), memo.getPath()).getBoolean());
		// Attaching the file only changes the buffer; hModifie writes the bytes 9, 8 so that
		// reading the first record again returns them.
		WDAPIHF.hModifie(photo);
		WDAPIHF.hLitPremier(photo, WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"));
		assertArrayEquals(new byte[] { 9, 8 }, photo.getRubriqueSansCasseNiAccent("image").getDonneeBinaire());

		// a name the analysis doesn't hold is an error, not a file
		assertFalse(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("album")).getBoolean());
		// A name outside the analysis fails the read, and the error text names it.
		assertTrue(WDAPIHF.hErreurInfo().getString().contains("album"));

		int n = 0;
		// The browse on idphoto visits each record once, so two rows give n = 2.
		IWDParcours parcours = WDParcoursFichier.pourTout(photo, WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"), true);
		while (parcours.testParcours())
			n++;
		assertEquals(2, n);
	}

	@Test
	void queriesRunTheirSqlOnTheStore()
	{
		TableDefinition photo = ouvrir();
		ajouter(photo, "a", 100, true);
		ajouter(photo, "b", 300, true);
		ajouter(photo, "c", 50, false);

		// From rows a (100, ticked), b (300, ticked) and c (50, not ticked), req_info gives a
		// count of 2 and a sum of 400 = 100 + 300; c would have made it 450.
		assertTrue(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_info"), new WDEntier(0)).getBoolean(), WDAPIHF.hErreurInfo().getString());
		WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_info"));
		assertEquals(2, WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("comptage_1").getInt());
		assertEquals(400, WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("la_somme_tailleimage").getInt());

		// a query's row modified updates the photo it selects
		IWDParcours parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"), null, true);
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"), new WDEntier(8192));
		while (parcours.testParcours())
		{
			WDAPIHF.getFichierSansCasseNiAccent("req_envoicoche").getRubriqueSansCasseNiAccent("envoieencours").setValeur(true);
			WDAPIHF.hModifie(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"));
		}
		WDAPIHF.hFiltre(photo, "envoieencours=1");
		assertEquals(2, WDAPIHF.hNbEnr(photo).getInt());
		WDAPIHF.hDesactiveFiltre(photo);

		// an SQL query the code names: hExecuteRequeteSQL(query, connection, mode, SQL)
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1"), WDAPIHF.getConnexion("locale").getString(), 0, "SELECT nom FROM photo WHERE coche = 0").getBoolean());
		assertTrue(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("query1")).getBoolean());
		assertEquals("c", WDAPIHF.getFichierSansCasseNiAccent("query1").getRubriqueSansCasseNiAccent("nom").getString());

		assertTrue(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_supprimer"), new WDEntier(0)).getBoolean());
		// After req_supprimer only one of the three rows is left.
		assertEquals(1, WDAPIHF.hNbEnr(photo).getInt());
	}
}
