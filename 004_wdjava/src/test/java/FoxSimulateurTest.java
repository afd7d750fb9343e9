/*
 * Drives the Fox_Simulateur_Mac program end to end through its real Swing windows, from a single
 * launch shared by every test. demarrer starts the program once and keeps FEN_PRINCIPALE in a
 * static field, so values typed by one test stay in the fields for the next unless a finally block
 * restores them. Each test changes fields and clicks buttons on the event thread inside
 * invokeAndWait, then reads the program's global structures or its fields from the test thread.
 * The helpers saisir, saisirCellule and cliquerCellule act like keyboard and mouse input, so the
 * fields' own event code runs. ouvrirPar opens modal windows without blocking the test thread.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;

import java.io.File;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Fox_Simulateur_Mac as its main starts it: FEN_PRINCIPALE opens, its Calculer button simulates
 * the main loan from the fields typed in, FEN_Info_Perso_Complement takes the borrowers' details,
 * and FEN_Impression's Imprimer writes the dossier's PDF with the sections chosen.
 */
class FoxSimulateurTest
{
	/**
	 * Set once by demarrer; every test reads and changes this same window.
	 */
	static GWDFFEN_PRINCIPALE fenetre;

	@BeforeAll
	static void demarrer() throws Exception
	{
		// main returns before the window is ready, so the loop below polls up to 20 s, every 100
		// ms, for the instance to exist and FEN_PRINCIPALE to be open.
		GWDPFox_Simulateur_Mac.main(new String[0]);
		long fin = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < fin && (GWDPFox_Simulateur_Mac.getInstance() == null || !GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_PRINCIPALE.isOuverte()))
			Thread.sleep(100);
		// An empty task run with invokeAndWait returns only after every event queued before it, so
		// the window's opening code has finished before its fields are read.
		SwingUtilities.invokeAndWait(() -> { });
		fenetre = GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_PRINCIPALE;
	}

	@Test
	void demarrageOuvreLaFenetrePrincipale()
	{
		assertTrue(fenetre.isOuverte());
		// Passes when the name field's component is on screen, or at least displayable.
		assertTrue(fenetre.mWD_ONG_CHOIX.mWD_SAI_Nom.getCompPrincipal().isShowing() || fenetre.mWD_ONG_CHOIX.mWD_SAI_Nom.getCompPrincipal().isDisplayable());
	}

	@Test
	void calculerSimuleLePretPrincipal() throws Exception
	{
		// Sets the values directly rather than by typing, then runs the Calculer click's code on
		// the event thread before the assertions below.
		SwingUtilities.invokeAndWait(() -> {
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Montant_Emprunte.setValeur("200000");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Nb_Mensualite.setValeur("240");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Taux.setValeur("3");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Taux_Assurance.setValeur("0.36");
			fenetre.mWD_BTN_Calculer.clicSurBoutonGauche();
		});
		GWDCST_Pret pret = GWDPFox_Simulateur_Mac.getInstance().vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class);
		// The expected 1109.20 is the monthly payment without insurance on 200000 over 240 months
		// at 3 %. The insurance 60.00 is 200000 × 0.0036 / 12.
		assertEquals(1109.20, pret.mWD_moMensualite_HA.getDouble(), 0.005);
		assertEquals(60.00, pret.mWD_moMensualite_Assu.getDouble(), 0.005);
		// 1109.20 × 240 − 200000 = 66208. The tolerance of 1.5 covers the payment being rounded to
		// the cent, which can drift by up to 240 × 0.005 = 1.2 over the loan.
		assertEquals(1109.20 * 240 - 200000, pret.mWD_moTotal_Interets.getDouble(), 1.5);
		assertEquals(240, WDAPIZoneRepetee.zoneRepeteeOccurrence(fenetre.mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL));
		// One row per year: 240 months / 12 = 20.
		assertEquals(20, WDAPIZoneRepetee.zoneRepeteeOccurrence(fenetre.mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL));
		// get(240) wraps index 240 in WDZoneRepetee's Occurrence, whose get("SAI_ZR_Palier9")
		// calls getValeurAttribut(240, …). That index is 1-based, so 240 is the last row; an index
		// above Occurrence throws.
		assertEquals(0, fenetre.mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(new fr.pcsoft.wdjava.core.types.WDEntier4(240)).get("SAI_ZR_Palier9").getDouble(), 0.01);
		// the same payments bear the average rate of the loan itself
		assertEquals(3.0, fenetre.fWD_calcul_Taux_Moyen(pret.mWD_moMontant_Emprunte, pret.mWD_nNb_Mensualite, pret.mWD_moTotal_Interets, pret.mWD_xTaux).getDouble(), 0.01);
	}

	@Test
	void rachatAvecDiffere() throws Exception
	{
		try
		{
			// Typed key by key through saisir so that each field's modification code runs, which
			// setValeur may not trigger.
			SwingUtilities.invokeAndWait(() -> {
				saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Montant_Emprunte, "200000");
				saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Nb_Mensualite, "300");
				saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Taux, "4.2");
				saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Taux_Assurance, "0.3");
				saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Differe, "12");
				saisir(fenetre.mWD_ONG_CHOIX.mWD_SAIS_MOIS_ECOULES, "60");
				saisir(fenetre.mWD_ONG_CHOIX.mWD_SAIS_MONTANT_PENALITES_RACHAT, "3000");
				fenetre.mWD_BTN_Calculer.clicSurBoutonGauche();
			});
			// the capital still due after 12 months of interest only and 48 payments, plus the penalties
			assertEquals(178955.76 + 3000, GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte.getDouble(), 0.005);
			// Tolerances are half a cent, or 1.5 cents for the gain, which is derived from several
			// rounded amounts.
			assertEquals(85857.84, fenetre.mWD_ONG_CHOIX.mWD_SAIS_INTERETS_RESTANT.getDouble(), 0.005);
			assertEquals(-3356.37, fenetre.mWD_ONG_CHOIX.mWD_SAIS_Gain_Rachat.getDouble(), 0.015);
		}
		finally
		{
			// The window is shared, so the 12-month deferral is reset even when an assertion
			// fails; otherwise the following tests would run with a deferral.
			SwingUtilities.invokeAndWait(() -> saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Differe, "0"));
		}
	}

	@Test
	void imprimerEcritLeDossierPdf() throws Exception
	{
		// The PDF's name comes from SAI_Texte ("DossierTest"), and the file is expected in the
		// executable's directory.
		File pdf = new File(WDAPIFichier.fRepExe().getString(), "DossierTest.pdf");
		SwingUtilities.invokeAndWait(() -> {
			((javax.swing.JList<?>) fenetre.mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.getCompPrincipal()).setSelectedIndex(0);
			// The first civility entry must print as "M." before the name, as checked below.
			saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Prenom, "Jean");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Nom.setValeur("Dupont");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Texte.setValeur("DossierTest");
			// Contributions of 20000 plus the 150000 borrowed make the financing total of 170000
			// checked further down.
			saisir(fenetre.mWD_ONG_CHOIX.mWD_SAI_Montant_Apports, "20000");
			saisir(fenetre.mWD_ONG_CHOIX.mWD_SAIS_Salaires_EM, "2700");
			saisir(fenetre.mWD_ONG_CHOIX.mWD_SAIS_MOIS_ECOULES, "24");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Montant_Emprunte.setValeur("150000");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Nb_Mensualite.setValeur("180");
			fenetre.mWD_ONG_CHOIX.mWD_SAI_Taux.setValeur("2.5");
			fenetre.mWD_BTN_Calculer.clicSurBoutonGauche();
		});
		GWDFFEN_Impression impression = GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_Impression;
		SwingUtilities.invokeAndWait(() -> {
			// Opened directly as a sibling window, not through a button. All 14 section selectors
			// are then ticked so that every section is printed.
			FenetreChamp.ouvrirFenetre(impression, ModeOuverture.SOEUR, null);
			for (int i = 1; i <= 14; i++)
				impression.mWD_SEL_Impression.get(i).setValeur(true);
		});
		// Deleted first, so the wait loops below cannot be satisfied by a file left by an earlier
		// run.
		pdf.delete();
		// the associated program is the stand-in reader, which logs each file it opens
		File ouvertures = new File("../stubs/bin/ouvertures.log");
		ouvertures.delete();
		// Queued with invokeLater, not invokeAndWait, so this thread stays free to poll for the
		// file while printing runs on the event thread.
		SwingUtilities.invokeLater(() -> impression.mWD_BTN_Imprimer.clicSurBoutonGauche());
		long fin = System.currentTimeMillis() + 30000, taille = -1;
		// Waits up to 30 s until the PDF is non-empty and its size has not changed over one 500 ms
		// interval, so that the file is read only after writing stops.
		while (System.currentTimeMillis() < fin && (pdf.length() == 0 || pdf.length() != taille))
		{
			taille = pdf.length();
			Thread.sleep(500);
		}
		fin = System.currentTimeMillis() + 20000;
		// After the PDF is written, the program's opening of it shows up as the log file, which
		// may appear later; this waits up to 20 s more.
		while (System.currentTimeMillis() < fin && !ouvertures.isFile())
			Thread.sleep(200);
		// Proves the program asked the system to open this exact PDF path.
		assertTrue(ouvertures.isFile() && java.nio.file.Files.readString(ouvertures.toPath()).contains(pdf.getPath()));
		ouvertures.delete();
		// pdftotext with "-" writes the text to standard output. Error output is merged into it,
		// and it is read to the end before waitFor so the process never blocks on a full pipe.
		Process p = new ProcessBuilder("pdftotext", pdf.getPath(), "-").redirectErrorStream(true).start();
		String texte = new String(p.getInputStream().readAllBytes(), "UTF-8");
		p.waitFor();
		pdf.delete();
		assertTrue(texte.contains("M. Jean Dupont"), texte);
		// 150000 at 2.5 % over 180 months gives a payment of 1000.18.
		assertTrue(texte.contains("1000.18"), texte);
		// the schedule's first row under "N° : Echeance Mensualité HA Intérêts Mensuels Capital Amorti"
		assertTrue(java.util.regex.Pattern.compile("(?m)^\\s*1 1/1 1000\\.180* 312\\.50* 687\\.680* ").matcher(texte).find(), texte);
		assertTrue(java.util.regex.Pattern.compile("Salaires nets :[^€]*2700\\.0* €").matcher(texte).find(), texte);
		// 150000 borrowed + 20000 contributions = 170000, possibly after a run of leader dots.
		assertTrue(java.util.regex.Pattern.compile("Montant Total du Financement\\s+\\.*170000").matcher(texte).find(), texte);
		// The insurance type must be the default one based on the initial capital, with no text
		// for the remaining-capital type.
		assertTrue(texte.contains("Sur Capital Initial") && !texte.contains("sur CRD"), texte);
		// the loan's lines: the main loan's insurance and deferral types, the buy-back's months remaining (180 less the 24 elapsed)
		String simulation = texte.substring(texte.indexOf("Simulation du Pr\u00eat :"));
		// pdftotext ends each page with a form feed, so this keeps only the page that starts with
		// the loan simulation.
		simulation = simulation.substring(0, simulation.indexOf('\f'));
		assertTrue(simulation.contains("Type d'assurance : : Sur Capital Initial") && simulation.contains("Type de Diff\u00e9r\u00e9 :: Pas de Diff\u00e9r\u00e9"), simulation);
		assertTrue(java.util.regex.Pattern.compile("Nombre de mois restant :\\s+156\\b").matcher(texte).find(), texte);
		// the buy-back's total gain, not overprinted by the legal notice below it
		assertTrue(java.util.regex.Pattern.compile("Gain total sur Pr\u00eat :\\s+\\.*-?\\d").matcher(texte).find(), texte);
		// the monthly, buy-back and duo schedules run over pages, their last rows under their column titles
		for (String[] ligne : new String[][] { { "180 15/12 1001.010000 2.08", "Int\u00e9r\u00eats Mensuels" }, { "156 13/12 1022.570000", "Int\u00e9r\u00eats Mensuels" }, { "180 15/12 1001.010000 0.00", "Echeance Mens. Pr\u00eat 1" } })
			assertTrue(java.util.Arrays.stream(texte.split("\f")).anyMatch(page -> page.contains(ligne[0]) && page.contains(ligne[1])), ligne[0]);
	}

	/** Types into a field as a user does, key by key over its selected text (the field's modification code runs). */
	static void saisir(fr.pcsoft.wdjava.ui.champs.ChampBase champ, String texte)
	{
		// Every field passed in must have a text component as its main component, or this cast
		// fails.
		JTextComponent saisie = (JTextComponent) champ.getCompPrincipal();
		// Selecting everything first makes the first character replace the old text. Each later
		// character is inserted at the caret, one document event per key.
		saisie.selectAll();
		for (char c : texte.toCharArray())
			saisie.replaceSelection(String.valueOf(c));
	}

	/** Clicks a button that opens a modal window, and waits for the window to be open. */
	static void ouvrirPar(fr.pcsoft.wdjava.ui.champs.ChampBase bouton, FenetreChamp f) throws Exception
	{
		// The button opens a modal window, whose display does not return until it closes.
		// invokeLater therefore keeps this thread free, and it polls up to 20 s for isOuverte.
		SwingUtilities.invokeLater(bouton::clicSurBoutonGauche);
		long fin = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < fin && !f.isOuverte())
			Thread.sleep(100);
		// Two empty tasks in turn: the first flushes the events queued by the opening, the second
		// flushes those the first batch queued in turn.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	void choixHlmResteApresFermer() throws Exception
	{
		// The same window object is reopened on each pass of the loop.
		GWDFFEN_Info_Perso_Complement info = GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_Info_Perso_Complement;
		for (String choix : new String[] {"1", "0"})
		{
			ouvrirPar(fenetre.mWD_BTN_Info_Perso, info);
			SwingUtilities.invokeAndWait(() -> {
				(choix.equals("1") ? info.mWD_ONG_SansNom1.mWD_SEL_Selecteur_HLM.mWD_SEL_Selecteur_HLM_Option_0 : info.mWD_ONG_SansNom1.mWD_SEL_Selecteur_HLM.mWD_SEL_Selecteur_HLM_Option_1).getCompOption().doClick();
				info.mWD_BTN_Fermer.clicSurBoutonGauche();
			});
			assertEquals(choix, fenetre.mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.getString());
			assertTrue(fenetre.mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.get(choix.equals("1") ? 1 : 2).getCompOption().isSelected());
		}
	}

	@Test
	void informationsComplementairesRevienentDansLaFenetrePrincipale() throws Exception
	{
		GWDFFEN_Info_Perso_Complement info = GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_Info_Perso_Complement;
		ouvrirPar(fenetre.mWD_BTN_Info_Perso, info);
		SwingUtilities.invokeAndWait(() -> {
			saisir(info.mWD_ONG_SansNom1.mWD_SAI_Nom, "Martin");
			saisir(info.mWD_ONG_SansNom1.mWD_SAI_NomCO, "Durand");
			saisir(info.mWD_ONG_SansNom1.mWD_SAIS_Salaires_EM, "2500");
			saisir(info.mWD_ONG_SansNom1.mWD_SAIS_Alloc_Famille_EM, "150");
			saisir(info.mWD_ONG_SansNom1.mWD_SAI_Anciennete6, "36");
			saisir(info.mWD_ONG_SansNom1.mWD_SAI_Date_Naissance, "13/12/1980");
		});
		// 2500 of salary + 150 of family allowance = 2650, totalled as the fields are typed.
		assertEquals(2650, info.mWD_ONG_SansNom1.mWD_SAIS_Total_Revenus_EM.getDouble(), 0.001);
		GWDCST_Emprunteur emprunteur = GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class);
		assertEquals("Martin", emprunteur.mWD_sNom.getString());
		assertEquals(36, emprunteur.mWD_nAnciennetee.getInt());
		// the birth date typed takes, in the field's mask, and the structure holds it
		assertEquals("13/12/1980", info.mWD_ONG_SansNom1.mWD_SAI_Date_Naissance.getTexteAffiche());
		// The date held in the structure reads as year, month, day: 13/12/1980 becomes 19801213.
		assertEquals("19801213", emprunteur.mWD_dDateNais.getString());
		// RAZ empties the window's fields; Fermer shows the structures in FEN_PRINCIPALE
		SwingUtilities.invokeAndWait(() -> info.mWD_BTN_RAZ.clicSurBoutonGauche());
		// RAZ empties the window's fields only. The Fermer click below still copies Martin to the
		// main window, so the structure kept its values.
		assertEquals("", info.mWD_ONG_SansNom1.mWD_SAI_Nom.getString());
		SwingUtilities.invokeAndWait(() -> info.mWD_BTN_Fermer.clicSurBoutonGauche());
		assertTrue(!info.isOuverte());
		assertEquals("Martin", fenetre.mWD_ONG_CHOIX.mWD_SAI_Nom.getString());
		assertEquals("Durand", fenetre.mWD_ONG_CHOIX.mWD_SAI_NomCO.getString());
		assertEquals(2500, fenetre.mWD_ONG_CHOIX.mWD_SAIS_Salaires_EM.getDouble(), 0.001);
		// the simulation totals the borrowers' incomes for the dossier
		SwingUtilities.invokeAndWait(() -> fenetre.mWD_BTN_Calculer.clicSurBoutonGauche());
		// The income total reaches the structure only after a new calculation.
		assertEquals(2650, emprunteur.mWD_moTotal_Revenus.getDouble(), 0.001);
		// opened again, the window shows what the structures hold
		ouvrirPar(fenetre.mWD_BTN_Info_Perso, info);
		// Reopening refills the emptied field from the structure, not from what was typed before
		// RAZ.
		assertEquals("Martin", info.mWD_ONG_SansNom1.mWD_SAI_Nom.getString());
		SwingUtilities.invokeAndWait(() -> info.mWD_BTN_Fermer.clicSurBoutonGauche());
	}

	/** Types into the cell's editor as a user does, then leaves the cell. */
	static void saisirCellule(javax.swing.JTable table, int ligne, int colonne, String texte)
	{
		// The row is selected first, as a click would do, before its cell editor opens.
		table.setRowSelectionInterval(ligne, ligne);
		table.editCellAt(ligne, colonne);
		JTextComponent saisie = (JTextComponent) table.getEditorComponent();
		saisie.selectAll();
		for (char c : texte.toCharArray())
			saisie.replaceSelection(String.valueOf(c));
		// Stopping the editor commits the typed text to the table's model; without this the value
		// stays only in the editor.
		table.getCellEditor().stopCellEditing();
	}

	@Test
	void garantiesCouteesDepuisLesGrillesDeTaux() throws Exception
	{
		// the CAMCA grid: from 0 to 300000, 1.2 %
		SwingUtilities.invokeAndWait(() -> {
			// This adds a row to the CAMCA grid; the new last row is then filled with its bounds
			// and rate.
			fenetre.mWD_ONG_CHOIX.mWD_BTN_Tranche_CAMCA.clicSurBoutonGauche();
			javax.swing.JTable grille = (javax.swing.JTable) fenetre.mWD_ONG_CHOIX.mWD_ZR_CAMCA.getCompPrincipal();
			int ligne = grille.getRowCount() - 1;
			grille.setValueAt("0", ligne, 0);
			grille.setValueAt("300000", ligne, 1);
			grille.setValueAt("0.012", ligne, 2);
		});
		GWDFFEN_garanties garanties = GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_garanties;
		ouvrirPar(fenetre.mWD_BTN_Garanties, garanties);
		// The guarantees table is read through its Swing JTable.
		javax.swing.JTable table = garanties.mWD_TABLE_SansNom1.getTable();
		SwingUtilities.invokeAndWait(() -> {
			// RAZ empties the table, then each PLUS adds one row.
			garanties.mWD_BTN_RAZ.clicSurBoutonGauche();
			garanties.mWD_BTN_PLUS.clicSurBoutonGauche();
			garanties.mWD_BTN_PLUS.clicSurBoutonGauche();
			// row 1: CAMCA (the combo's third element), 150000 borrowed
			table.setRowSelectionInterval(0, 0);
			// Opening the guarantee column's editor makes getEditorComponent the combo.
			table.editCellAt(0, 1);
			((javax.swing.JComboBox<?>) table.getEditorComponent()).setSelectedIndex(2);
			saisirCellule(table, 0, 4, "150000");
			// row 2 deleted
			table.setRowSelectionInterval(1, 1);
			// PLUS1 deletes the selected row, here the second one.
			garanties.mWD_BTN_PLUS1.clicSurBoutonGauche();
		});
		assertEquals(1, table.getRowCount());
		// 150000 × 0.012 = 1800, from the CAMCA rate range that covers 0 to 300000. Row indices
		// are 1-based.
		assertEquals(1800, garanties.mWD_TABLE_SansNom1.mWD_COL_MtGarantie.get(new fr.pcsoft.wdjava.core.types.WDEntier4(1)).getDouble(), 0.001);
		// closing writes the rows back to the global GARANTIE
		SwingUtilities.invokeAndWait(() -> garanties.mWD_BTN_Fermer.clicSurBoutonGauche());
		GWDCST_garantie garantie = GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(new fr.pcsoft.wdjava.core.types.WDEntier4(1)).checkType(GWDCST_garantie.class);
		// Closing copied exactly the one remaining row into the global array.
		assertEquals(1, GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals(1800, garantie.mWD_moMontantGarantie.getDouble(), 0.001);
		assertEquals(150000, garantie.mWD_moMontant.getDouble(), 0.001);
		// Combo index 2 is stored as type 3, one more than the index.
		assertEquals(3, garantie.mWD_sTypegarantie.getInt());
	}

	@Test
	void supprimerSansLigneChoisieNeSupprimeRien() throws Exception
	{
		GWDFFEN_garanties garanties = GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_garanties;
		ouvrirPar(fenetre.mWD_BTN_Garanties, garanties);
		javax.swing.JTable table = garanties.mWD_TABLE_SansNom1.getTable();
		SwingUtilities.invokeAndWait(() -> {
			garanties.mWD_BTN_RAZ.clicSurBoutonGauche();
			garanties.mWD_BTN_PLUS.clicSurBoutonGauche();
			// With no row selected, the PLUS1 delete must leave the one row in place.
			table.clearSelection();
			garanties.mWD_BTN_PLUS1.clicSurBoutonGauche();
		});
		assertEquals(1, table.getRowCount());
		SwingUtilities.invokeAndWait(() -> {
			// RAZ before closing, so no row reaches the shared global array.
			garanties.mWD_BTN_RAZ.clicSurBoutonGauche();
			garanties.mWD_BTN_Fermer.clicSurBoutonGauche();
		});
	}

	/** Clicks the table's cell with the mouse's left button, as a user does. */
	static void cliquerCellule(javax.swing.JTable table, int ligne, int colonne)
	{
		// The press, release and click events all aim at the cell's centre. Only the press carries
		// the button-down mask, and each event has a click count of 1.
		java.awt.Rectangle r = table.getCellRect(ligne, colonne, false);
		for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED})
			table.dispatchEvent(new java.awt.event.MouseEvent(table, id, System.currentTimeMillis(), id == java.awt.event.MouseEvent.MOUSE_PRESSED ? java.awt.event.InputEvent.BUTTON1_DOWN_MASK : 0,
				r.x + r.width / 2, r.y + r.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
	}

	@Test
	void supprimerLigneEnSaisieGardeLesAutresGaranties() throws Exception
	{
		GWDFFEN_garanties garanties = GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_garanties;
		ouvrirPar(fenetre.mWD_BTN_Garanties, garanties);
		javax.swing.JTable table = garanties.mWD_TABLE_SansNom1.getTable();
		try
		{
			// Rows get combo indices 1, 2 and 3, stored as types 2, 3 and 4.
			SwingUtilities.invokeAndWait(() -> {
				garanties.mWD_BTN_RAZ.clicSurBoutonGauche();
				// CASDEN, CAMCA, SACCEF: the combo's second, third and fourth elements
				for (int ligne = 0; ligne < 3; ligne++)
				{
					garanties.mWD_BTN_PLUS.clicSurBoutonGauche();
					table.editCellAt(ligne, 1);
					((javax.swing.JComboBox<?>) table.getEditorComponent()).setSelectedIndex(ligne + 1);
				}
				// row 2's guarantee clicked, its combo open, then X
				cliquerCellule(table, 1, 1);
				// Row 2's combo is still being edited when PLUS1 deletes it. The two remaining
				// rows must keep their own types, 2 and 4.
				garanties.mWD_BTN_PLUS1.clicSurBoutonGauche();
			});
			// Clicking another cell afterwards must not write the deleted row's editor value into
			// a remaining row.
			SwingUtilities.invokeAndWait(() -> cliquerCellule(table, 0, 1));
			assertEquals(2, table.getRowCount());
			assertEquals("2", table.getModel().getValueAt(0, 1).toString());
			assertEquals("4", table.getModel().getValueAt(1, 1).toString());
		}
		finally
		{
			// Emptied and closed even on failure, so later tests start with an empty table and a
			// closed window.
			SwingUtilities.invokeAndWait(() -> {
				garanties.mWD_BTN_RAZ.clicSurBoutonGauche();
				garanties.mWD_BTN_Fermer.clicSurBoutonGauche();
			});
		}
	}
}
