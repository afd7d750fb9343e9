/*
 * Lets the user keep a list of loan guarantees in an editable table and computes each row's
 * guarantee amount from tier tables held on the main window. When the window opens, init copies
 * the project-wide GARANTIE collection into the table. Leaving the amount cell of a row runs
 * fWD_pl_calculgarantie. That procedure reads the row's guarantee, loan type, duration and amount,
 * plus the main window's contribution amount, to choose a tier and a rate. When the window closes,
 * fermetureFenetre rebuilds the collection from the table rows. The RAZ button empties both the
 * table and the collection so the two stay in step.
 */
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneCombo;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Field objects for the controls are built in creerChamps and configured in initialiserObjet, so
 * creerChamps must run before initialiserObjet dereferences them. Every inner control binds itself
 * to this outer instance through getWDFenetreThis.
 */
public class GWDFFEN_garanties extends WDFenetre
{
	/**
	 * Close button; its click handler only closes the window. The table rows reach the shared
	 * collection through fermetureFenetre, not through this button.
	 */
	class GWDBTN_Fermer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Inner classes reach the enclosing window instance through GWDFFEN_garanties.this;
			// the control must be attached to it before the remaining setters and
			// terminerInitialisation run.
			super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
			super.setQuid(3282088488228166350L);
			super.setChecksum("1808364549");
			super.setNom("BTN_Fermer");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Fermer");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(464, 6);
			super.setTailleInitiale(80, 27);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			// 134217728 - 1 is 2^27 - 1, which is 134217727, the same maximum on both axes and
			// repeated for every control here.
			super.setTailleMax(134217728 - 1, 134217728 - 1);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Pict_Close_16_5.gif",0,1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,2.0d,2.0d,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,15255216,2.0d,2.0d,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,14983806,2.0d,2.0d,0,1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png",4,0,1,6);
			// Registers the click listener before terminerInitialisation; without it
			// clicSurBoutonGauche is never reached.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Runs the inherited click processing first, then closes the current window.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		/**
		 * Enables only the click listener, which is the single event this button handles.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Reset button: it clears the window's fields, the table and the shared GARANTIE collection in
	 * one click.
	 */
	class GWDBTN_RAZ extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
			super.setQuid(3282088488228231886L);
			super.setChecksum("1808430085");
			super.setNom("BTN_RAZ");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("RAZ");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(319, 6);
			super.setTailleInitiale(80, 27);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217728 - 1, 134217728 - 1);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Pict_Modify_16_5.gif",0,1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,2.0d,2.0d,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,15255216,2.0d,2.0d,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,14983806,2.0d,2.0d,0,1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png",4,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * All three clears run in sequence. Clearing the collection as well as the table means the
		 * empty state also holds for code that reads the collection before the window closes.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The generic reset comes first. The table and the collection are then emptied
			// explicitly, whatever the reset has left in them.
			WDAPIDivers.raz();
			WDAPITable.tableSupprimeTout(mWD_TABLE_SansNom1);
			// The collection lives on the project singleton, so other windows reading vWD_GARANTIE
			// see it empty after this.
			WDAPICollection.supprimeTout(GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Six-column table bound to the GARANTIE collection. The columns are declared as inner classes
	 * and instantiated as fields, so they exist before initialiserSousObjets registers them.
	 */
	class GWDTABLE_SansNom1 extends WDTable
	{
		/**
		 * Loan-number column, bound to the xNumpret member of each GARANTIE element. BTN_PLUS
		 * fills it with a row count when it adds a row.
		 */
		class GWDCOL_NumPret extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
				super.setQuid(3282088720203115763L);
				super.setNom("COL_NumPret");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(46);
				super.setTitre("N° Prêt");
				// The binding string names the structure member this column reads and writes, so
				// renaming that member needs this string changed too.
				super.setLiaisonVariable("GARANTIE.xNumpret");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_SansNom1.this.creerPolice_GEN("Trebuchet MS",-11.0d, 0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				// Input mask of four digits, so numbers up to 9999 can be typed.
				super.setMasqueSaisie(new WDChaineU("9999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}
		public GWDCOL_NumPret mWD_COL_NumPret = new GWDCOL_NumPret();

		/**
		 * Guarantee-body combo; fWD_pl_calculgarantie compares this column's value with 2, 3 and 4
		 * to pick the tier tables.
		 */
		class GWDCOL_Garantie extends WDColonneCombo
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
				super.setQuid(3282088720203246835L);
				super.setNom("COL_Garantie");
				super.setType(10002);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(131);
				super.setTitre("Garantie");
				super.setLiaisonVariable("GARANTIE.sTypegarantie");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_SansNom1.this.creerPolice_GEN("Trebuchet MS",-11.0d, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setSaisieObligatoire(false);
				super.setTriee(false);
				// The leading CRLF makes an empty first entry, so the three named bodies sit at
				// positions 2, 3 and 4, which are the values the calculation tests.
				super.setContenuInitial("\r\nCASDEN\r\nCAMCA \r\nSACCEF ");
				super.setAvecSaisie(false);
				super.setTaille(0);
				super.setMasqueSaisie(new WDChaineU(""));
			}
		}
		public GWDCOL_Garantie mWD_COL_Garantie = new GWDCOL_Garantie();

		/**
		 * Duration combo whose entries are built at run time in init rather than from an initial
		 * content string; setContenuInitial here is empty.
		 */
		class GWDCOL_Duree extends WDColonneCombo
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
				super.setQuid(3282108511439895952L);
				super.setNom("COL_Durée");
				super.setType(10002);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(100);
				super.setTitre("Durée");
				super.setLiaisonVariable("GARANTIE.xMoDurée");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Fills the list after the inherited init. Entry 1 is empty and entries 2 to 41 read
			 * "1 an(s)" to "40 an(s)". The gLien part attaches the year count as each entry's
			 * linked value, for example "3 an(s)" carries 3.
			 */
			@Override
			public void init()
			{
				super.init();
				// The empty first entry keeps the positions shifted by one, so position k+1 holds
				// k years, the same empty-first layout as the other combos.
				WDAPIListe.listeAjoute(this, (new WDChaineU("")).opPlus(WDAPIDessin.gLien("")).getString());
				// Counter runs from 1 to 40 inclusive; opInfEgal stops the loop after the entry
				// for 40 is added.
				WDObjet mWD_i = new WDEntier4(1);
				while (mWD_i.opInfEgal(40)) 
				{
					WDAPIListe.listeAjoute(this, mWD_i.opPlus(" an(s)").opPlus(WDAPIDessin.gLien(mWD_i.getString())).getString());
					mWD_i.opInc();
				}
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_SansNom1.this.creerPolice_GEN("Trebuchet MS",-11.0d, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setSaisieObligatoire(false);
				super.setTriee(false);
				super.setContenuInitial("");
				super.setAvecSaisie(false);
				super.setTaille(0);
				super.setMasqueSaisie(new WDChaineU(""));
			}
		}
		public GWDCOL_Duree mWD_COL_Duree = new GWDCOL_Duree();

		/**
		 * Loan-type combo; the SACCEF branch of the calculation splits on this column's value into
		 * groups 2-6, 7-10, 11 and 12.
		 */
		class GWDCOL_type extends WDColonneCombo
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
				super.setQuid(3282088995083905505L);
				super.setNom("COL_type");
				super.setType(10002);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(161);
				super.setTitre("Type de Prêt");
				super.setLiaisonVariable("GARANTIE.sTypepret");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_SansNom1.this.creerPolice_GEN("Trebuchet MS",-11.0d, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setSaisieObligatoire(false);
				super.setTriee(false);
				// Counting the empty first entry as 1, Acquisition (neuf ou ancien) is 2, Terrain
				// + construction is 6, Travaux seuls is 7, Parts de SCPI is 10, Prêts relais is 11
				// and Prêts aux syndicats des copropriétaires is 12.
				super.setContenuInitial("\r\nAcquisition (neuf ou ancien)\r\nAcquisition + travaux\r\nRachat de prêts\r\nAcquisition d'un terrain\r\nTerrain + construction\r\nTravaux seuls\r\nPaiement de soultes\r\nSCI\r\nParts de SCPI\r\nPrêts relais\r\nPrêts aux syndicats des copropriétaires");
				super.setAvecSaisie(false);
				super.setTaille(0);
				super.setMasqueSaisie(new WDChaineU(""));
			}
		}
		public GWDCOL_type mWD_COL_type = new GWDCOL_type();

		/**
		 * Loan-amount column. It is the only control here whose exit triggers the guarantee
		 * calculation.
		 */
		class GWDCOL_Montant extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
				super.setQuid(3282088720203181299L);
				super.setNom("COL_Montant");
				super.setType(20005);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(100);
				super.setTitre("Montant Prêts");
				super.setLiaisonVariable("GARANTIE.moMontant");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				initChampAssocie();
				super.terminerInitialisation();
			}

			/**
			 * Fires when focus leaves an amount cell. Changing the guarantee, type or duration of
			 * a row does not recompute on its own; the amount cell has to be left again.
			 */
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// The procedure reads the row's current column values, so the inherited exit
				// handling above must run first.
				fWD_pl_calculgarantie();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_SansNom1.this.creerPolice_GEN("Trebuchet MS",-11.0d, 0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}
		public GWDCOL_Montant mWD_COL_Montant = new GWDCOL_Montant();

		/**
		 * Guarantee-amount column written by fWD_pl_calculgarantie and saved back to
		 * moMontantGarantie on close. It starts in a different initial state (1) from the other
		 * columns (0).
		 */
		class GWDCOL_MtGarantie extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
				super.setQuid(3282088720203312371L);
				super.setNom("COL_MtGarantie");
				super.setType(20005);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(1);
				super.setLargeurInitiale(100);
				super.setTitre("Montant Garantie");
				super.setLiaisonVariable("GARANTIE.moMontantGarantie");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_SansNom1.this.creerPolice_GEN("Trebuchet MS",-11.0d, 0));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}
		public GWDCOL_MtGarantie mWD_COL_MtGarantie = new GWDCOL_MtGarantie();

		/**
		 * Registers each column under its name, then initialises it. The six columns are added in
		 * the same order as the values init passes to tableAjouteLigne and as fermetureFenetre
		 * reads them back, so reordering any of these lists shifts data between columns.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// All columns are added before any is initialised, so each column's initialiserObjet
			// runs with the table already holding every sibling.
			super.ajouterColonne("COL_NumPret", mWD_COL_NumPret);
			super.ajouterColonne("COL_Garantie", mWD_COL_Garantie);
			super.ajouterColonne("COL_Durée", mWD_COL_Duree);
			super.ajouterColonne("COL_type", mWD_COL_type);
			super.ajouterColonne("COL_Montant", mWD_COL_Montant);
			super.ajouterColonne("COL_MtGarantie", mWD_COL_MtGarantie);
			// Column initialisation sets the binding, width and mask; it runs after registration
			// and before the table's terminerInitialisation.
			mWD_COL_NumPret.initialiserObjet();
			mWD_COL_Garantie.initialiserObjet();
			mWD_COL_Duree.initialiserObjet();
			mWD_COL_type.initialiserObjet();
			mWD_COL_Montant.initialiserObjet();
			mWD_COL_MtGarantie.initialiserObjet();
		}

		/**
		 * Configures the table itself; the columns are registered only near the end, through
		 * initialiserSousObjets, just before terminerInitialisation.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
			super.setQuid(3282088720203050227L);
			super.setChecksum("1855016776");
			super.setNom("TABLE_SansNom1");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 66);
			super.setTailleInitiale(651, 186);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Table-level binding to the GARANTIE collection; the columns bind to members of the
			// same structure by name.
			super.setLiaisonVariable("GARANTIE[1]");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217728 - 1, 134217728 - 1);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setTailleCellule(17, 1, 0, 3, 0, 2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0);
			super.setNumColonneAncree(1);
			super.setRetourLigneParEntree(true);
			// Rows are saved when the user leaves a row, and the table is persistent, so its
			// layout settings can be kept between sessions.
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0d,2.0d,1,1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 11842740);
			super.setStyleSeparateurHorizontaux(0, 11842740);
			super.setStyleAscenseur9Images(15461355, 15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0d,2.0d,1,1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(2960685, 15461355, 2960685, 16053492);
			super.setStyleSelectionMode9Images(16777215,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Select.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 5, creerPolice_GEN("Trebuchet MS",-11.0d, 0));
			super.setCadreTitreColonne9Images(22,"D:\\Mes Projets\\Version_ExemplePC\\ATTIMAGESTYLECADRE1.gif", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 1, 5, true);
			super.setStyleTitreColonne(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0), 1, true);
			super.setStyleSurvolMode9Images("D:\\Mes Projets\\Version_ExempleMac\\ATTIMAGESTYLECADRE4.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 1);
			super.setImagePictoTitreBarreTitre("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Table_ColPict.gif");
			activerEcoute();
			// Columns must be set up before terminerInitialisation finalises the table.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Intentionally registers no listener; the amount column's exit handler covers the table's
		 * only event logic.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Add-row button placed beside the table, with an image and no label text.
	 */
	class GWDBTN_PLUS extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
			super.setQuid(3289510062213909929L);
			super.setChecksum("1157366978");
			super.setNom("BTN_PLUS");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(678, 90);
			super.setTailleInitiale(26, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217728 - 1, 134217728 - 1);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\plus.png",0,2);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,2.0d,2.0d,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,2.0d,2.0d,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,2.0d,2.0d,1,1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\ImageFond.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Appends one row whose first column, the loan number, is the current row count plus one.
		 * With 3 rows the new row gets "4". After deleting row 2 of 3, the next added row gets "3"
		 * again, because numbering follows the count and not the highest existing number.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// tableOccurrence is cast to WDObjet so opPlus can add 1. The result is passed as a
			// string, so only the first column is filled.
			WDAPITable.tableAjoute(mWD_TABLE_SansNom1, ((WDObjet)WDAPITable.tableOccurrence(mWD_TABLE_SansNom1)).opPlus(1).getString());
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Delete-row button placed under the add button; it removes the selected row.
	 */
	class GWDBTN_PLUS1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_garanties.this.getWDFenetreThis());
			super.setQuid(3289510062214041032L);
			super.setChecksum("1157498081");
			super.setNom("BTN_PLUS1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(678, 120);
			super.setTailleInitiale(26, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217728 - 1, 134217728 - 1);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\supprime.png",0,2);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS",-11.0d, 0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,2.0d,2.0d,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,2.0d,2.0d,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,2.0d,2.0d,1,1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\ImageFond.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Deletes the selected row only when one is selected; otherwise it does nothing.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The table's value is its selected row index. Testing greater than 0 skips both 0 and
			// negative values, so tableSupprime always gets a valid index.
			if (mWD_TABLE_SansNom1.opSup(0)) 
			{
				// getInt returns the same selected index tested just above.
				WDAPITable.tableSupprime(mWD_TABLE_SansNom1, mWD_TABLE_SansNom1.getInt());
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * One field per control. Each is null until creerChamps runs and is used by the handlers and
	 * procedures below.
	 */
	public WDGroupe mWD_GR_RAZ;
	public GWDFFEN_garanties.GWDBTN_Fermer mWD_BTN_Fermer;
	public GWDFFEN_garanties.GWDBTN_RAZ mWD_BTN_RAZ;
	public GWDFFEN_garanties.GWDTABLE_SansNom1 mWD_TABLE_SansNom1;
	public GWDFFEN_garanties.GWDBTN_PLUS mWD_BTN_PLUS;
	public GWDFFEN_garanties.GWDBTN_PLUS1 mWD_BTN_PLUS1;

	/**
	 * Procédure pl_calculgarantie
	 */
	public void fWD_pl_calculgarantie()
	{
		// Computes the guarantee amount for the current row. The procedure frame is opened here
		// and closed in finally, so each early return inside the loop still closes it.
		initExecProcLocale("pl_calculgarantie");
		try 
		{
			// Reset to 0 first, so a row whose guarantee is not 2, 3 or 4, or whose amount fits no
			// tier, ends with a guarantee of 0.
			mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(0);
			{
				// Organisme de garantie : 2 = CASDEN, 3 = CAMCA, 4 = SACCEF
				WDObjet mWD_VarSansNomSwitch_Case = mWD_TABLE_SansNom1.mWD_COL_Garantie;
				// CASDEN walks the CASDEN tier table from index 1 to its row count and stops at
				// the first tier whose bounds contain the amount.
				if (mWD_VarSansNomSwitch_Case.opEgal(2, 0)) 
				{
					// The tier count is read once, before the loop. An empty tier table gives 0,
					// the loop never runs, and the value stays 0.
					WDEntier4 mWD_Sans_Nom = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CASDEN));
					WDObjet mWD_j = new WDEntier4(1);
					while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
					{
						// Unlike the other branches, the lower bound here is inclusive (>=). With
						// tiers [0,100000] and [100000,200000], an amount of 100000 matches the
						// first tier. Both comparisons are evaluated because they are joined with
						// the non-short-circuit &.
						if (mWD_TABLE_SansNom1.mWD_COL_Montant.opSupEgal(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CASDEN.get(mWD_j).get("SAI_ZR_Palier1")) & mWD_TABLE_SansNom1.mWD_COL_Montant.opInfEgal(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CASDEN.get(mWD_j).get("SAI_ZR_Palier2"))) 
						{
							// The guarantee column receives the tier's SAI_ZR_TAUX value as it is,
							// without multiplying by the amount.
							mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CASDEN.get(mWD_j).get("SAI_ZR_TAUX"));
							return;
						}
						mWD_j.opInc();
					}
				}
				else
				{
					if (mWD_VarSansNomSwitch_Case.opEgal(3, 0)) 
					{
						WDEntier4 mWD_Sans_Nom = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CAMCA));
						WDObjet mWD_j = new WDEntier4(1);
						while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
						{
							// CAMCA tiers use Palier1 < amount <= Palier2. An amount equal to the
							// first tier's lower bound, such as 0 with a tier [0,50000], matches
							// no tier and stays 0.
							if (mWD_TABLE_SansNom1.mWD_COL_Montant.opSup(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CAMCA.get(mWD_j).get("SAI_ZR_Palier1")) & mWD_TABLE_SansNom1.mWD_COL_Montant.opInfEgal(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CAMCA.get(mWD_j).get("SAI_ZR_Palier2"))) 
							{
								// Guarantee = amount × tier rate. For example, 150000 with a
								// hypothetical SAI_ZR_TAUX of 0.01 gives 1500.
								mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_CAMCA.get(mWD_j).get("SAI_ZR_TAUX")));
								return;
							}
							mWD_j.opInc();
						}
					}
					else
					{
						if (mWD_VarSansNomSwitch_Case.opEgal(4, 0)) 
						{
							// SACCEF first splits on loan type, and each type group uses its own
							// tier table on the main window.
							WDObjet mWD_TypePret = mWD_TABLE_SansNom1.mWD_COL_type;
							// Types 2 to 6 use the SACCEF1 tiers, types 7 to 10 the SACCEF2 tiers,
							// type 11 saccef3 and type 12 saccef4. Any other type, including the
							// empty entry 1, leaves the guarantee at 0.
							if (mWD_TypePret.opEgal(2, 0) || mWD_TypePret.opEgal(3, 0) || mWD_TypePret.opEgal(4, 0) || mWD_TypePret.opEgal(5, 0) || mWD_TypePret.opEgal(6, 0)) 
							{
								WDEntier4 mWD_Sans_Nom = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF1));
								WDObjet mWD_j = new WDEntier4(1);
								while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
								{
									if (mWD_TABLE_SansNom1.mWD_COL_Montant.opSup(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF1.get(mWD_j).get("SAI_ZR_Palier1")) & mWD_TABLE_SansNom1.mWD_COL_Montant.opInfEgal(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF1.get(mWD_j).get("SAI_ZR_Palier2"))) 
									{
										// Within the matched tier, the rate depends on the
										// contribution-to-amount ratio. The contribution is one
										// value from the main window, shared by all rows. For
										// example, 80000 / 200000 = 0.4 is above 0.3, so
										// SAI_ZR_TAUX3 is used.
										if (GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Montant_Apports.opDiv(mWD_TABLE_SansNom1.mWD_COL_Montant).opSup(0.3d)) 
										{
											mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF1.get(mWD_j).get("SAI_ZR_TAUX3")));
											return;
										}
										else
										{
											// This test is reached only when the ratio is at most
											// 0.3. A ratio of 0.25, such as 50000 / 200000, is
											// above 0.1 and selects SAI_ZR_TAUX2.
											if (GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Montant_Apports.opDiv(mWD_TABLE_SansNom1.mWD_COL_Montant).opSup(0.1d)) 
											{
												mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF1.get(mWD_j).get("SAI_ZR_TAUX2")));
												return;
											}
											else
											{
												// A ratio of at most 0.1, for example 10000 / 200000
												// = 0.05, falls back to the base SAI_ZR_TAUX.
												mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF1.get(mWD_j).get("SAI_ZR_TAUX")));
												return;
											}
										}
									}
									mWD_j.opInc();
								}
							}
							else
							{
								// Same tier search and contribution-ratio rate choice as the
								// SACCEF1 branch, applied to the SACCEF2 tier table.
								if (mWD_TypePret.opEgal(7, 0) || mWD_TypePret.opEgal(8, 0) || mWD_TypePret.opEgal(9, 0) || mWD_TypePret.opEgal(10, 0)) 
								{
									WDEntier4 mWD_Sans_Nom = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF2));
									WDObjet mWD_j = new WDEntier4(1);
									while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
									{
										if (mWD_TABLE_SansNom1.mWD_COL_Montant.opSup(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF2.get(mWD_j).get("SAI_ZR_Palier1")) & mWD_TABLE_SansNom1.mWD_COL_Montant.opInfEgal(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF2.get(mWD_j).get("SAI_ZR_Palier2"))) 
										{
											if (GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Montant_Apports.opDiv(mWD_TABLE_SansNom1.mWD_COL_Montant).opSup(0.3d)) 
											{
												mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF2.get(mWD_j).get("SAI_ZR_TAUX3")));
												return;
											}
											else
											{
												if (GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Montant_Apports.opDiv(mWD_TABLE_SansNom1.mWD_COL_Montant).opSup(0.1d)) 
												{
													mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF2.get(mWD_j).get("SAI_ZR_TAUX2")));
													return;
												}
												else
												{
													mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SACCEF2.get(mWD_j).get("SAI_ZR_TAUX")));
													return;
												}
											}
										}
										mWD_j.opInc();
									}
								}
								else
								{
									// Type 11 uses a single rate per tier, with no
									// contribution-ratio test.
									if (mWD_TypePret.opEgal(11, 0)) 
									{
										WDEntier4 mWD_Sans_Nom = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef3));
										WDObjet mWD_j = new WDEntier4(1);
										while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
										{
											if (mWD_TABLE_SansNom1.mWD_COL_Montant.opSup(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef3.get(mWD_j).get("SAI_ZR_Palier1")) & mWD_TABLE_SansNom1.mWD_COL_Montant.opInfEgal(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef3.get(mWD_j).get("SAI_ZR_Palier2"))) 
											{
												mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef3.get(mWD_j).get("SAI_ZR_TAUX")));
												return;
											}
											mWD_j.opInc();
										}
									}
									else
									{
										// Type 12 picks its tier by duration instead of by amount.
										if (mWD_TypePret.opEgal(12, 0)) 
										{
											WDEntier4 mWD_Sans_Nom = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef4));
											WDObjet mWD_j = new WDEntier4(1);
											while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
											{
												// Compares the duration column's value property with
												// the tier bounds, using Palier1 < duration <=
												// Palier2. The result is still the amount times the
												// tier's SAI_ZR_TAUX.
												if (mWD_TABLE_SansNom1.mWD_COL_Duree.getProp(EWDPropriete.PROP_VALEUR).opSup(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef4.get(mWD_j).get("SAI_ZR_Palier1")) & mWD_TABLE_SansNom1.mWD_COL_Duree.getProp(EWDPropriete.PROP_VALEUR).opInfEgal(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef4.get(mWD_j).get("SAI_ZR_Palier2"))) 
												{
													mWD_TABLE_SansNom1.mWD_COL_MtGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.opMult(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_saccef4.get(mWD_j).get("SAI_ZR_TAUX")));
													return;
												}
												mWD_j.opInc();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		finally
		{
			// Runs on normal completion, on every early return and on exceptions, keeping
			// procedure entry and exit paired.
			finExecProcLocale();
		}
	}

	/**
	 * Loads the table from the shared collection each time the window initialises. It clears the
	 * table first, so rows are never doubled.
	 */
	@Override
	public void init()
	{
		super.init();
		// Without this clear, rows restored by the persistent table or the variable binding would
		// sit in front of the copied ones.
		WDAPITable.tableSupprimeTout(mWD_TABLE_SansNom1);
		WDEntier4 mWD_Sans_Nom = new WDEntier4(GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.getProp(EWDPropriete.PROP_OCCURRENCE));
		WDObjet mWD_j = new WDEntier4(1);
		while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
		{
			// Values are passed in column order: number, guarantee, duration, type, amount,
			// guarantee amount. checkType casts each element to the garantie structure.
			WDAPITable.tableAjouteLigne(mWD_TABLE_SansNom1, new Object[]{GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_xNumpret, GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_sTypegarantie, GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_xMoDuree, GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_sTypepret, GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_moMontant, GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_moMontantGarantie});
			mWD_j.opInc();
		}
	}

	/**
	 * Writes the table back to the shared collection on close. This is the counterpart of init, so
	 * a reopened window shows the same rows.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		// The collection is emptied first, so element j corresponds to table row j in the loop
		// below.
		WDAPICollection.supprimeTout(GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE);
		// The row count is read once, before any element is added.
		WDEntier4 mWD_Sans_Nom = new WDEntier4(WDAPITable.tableOccurrence(mWD_TABLE_SansNom1));
		WDObjet mWD_j = new WDEntier4(1);
		while (mWD_j.opInfEgal(mWD_Sans_Nom)) 
		{
			// Appends an empty element that the next six lines fill. It must come before
			// get(mWD_j), which would otherwise address an element that does not exist yet.
			WDAPICollection.ajoute(GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE);
			// Each member is copied from the same-numbered row of the matching column, in the
			// column order used by init.
			GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_xNumpret.setValeur(mWD_TABLE_SansNom1.mWD_COL_NumPret.get(mWD_j));
			GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_sTypegarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_Garantie.get(mWD_j));
			GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_xMoDuree.setValeur(mWD_TABLE_SansNom1.mWD_COL_Duree.get(mWD_j));
			GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_sTypepret.setValeur(mWD_TABLE_SansNom1.mWD_COL_type.get(mWD_j));
			GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_moMontant.setValeur(mWD_TABLE_SansNom1.mWD_COL_Montant.get(mWD_j));
			GWDPFox_Simulateur_Mac.getInstance().vWD_GARANTIE.get(mWD_j).checkType(GWDCST_garantie.class).mWD_moMontantGarantie.setValeur(mWD_TABLE_SansNom1.mWD_COL_MtGarantie.get(mWD_j));
			mWD_j.opInc();
		}
	}

	/**
	 * The window registers no listeners of its own; events are handled by the buttons and the
	 * amount column.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Creates the control objects only. Their configuration happens in initialiserObjet, which
	 * depends on these fields being non-null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_RAZ = new WDGroupe();
		mWD_BTN_Fermer = new GWDFFEN_garanties.GWDBTN_Fermer();
		mWD_BTN_RAZ = new GWDFFEN_garanties.GWDBTN_RAZ();
		mWD_TABLE_SansNom1 = new GWDFFEN_garanties.GWDTABLE_SansNom1();
		mWD_BTN_PLUS = new GWDFFEN_garanties.GWDBTN_PLUS();
		mWD_BTN_PLUS1 = new GWDFFEN_garanties.GWDBTN_PLUS1();
	}

	/**
	 * Sets the window's properties, then initialises each control and adds it under its name, with
	 * terminerInitialisation last.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3282088488214534847L);
		super.setChecksum("1798242687");
		super.setNom("FEN_garanties");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(732, 318);
		super.setTitre("Dossier Immobilier : Garanties");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(true);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("", 1, 0,1);
		super.setPoigneeRedimensionnement("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(716, 279);
		// The window's listener registration is empty and is called before the controls are set
		// up.
		activerEcoute();
		mWD_GR_RAZ.init("GR_RAZ");
		ajouter("GR_RAZ", mWD_GR_RAZ);
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
		mWD_BTN_RAZ.initialiserObjet();
		super.ajouter("BTN_RAZ", mWD_BTN_RAZ);
		// Each control is initialised before it is added, so the window receives fully configured
		// controls. The table's initialisation also builds its six columns.
		mWD_TABLE_SansNom1.initialiserObjet();
		super.ajouter("TABLE_SansNom1", mWD_TABLE_SansNom1);
		mWD_BTN_PLUS.initialiserObjet();
		super.ajouter("BTN_PLUS", mWD_BTN_PLUS);
		mWD_BTN_PLUS1.initialiserObjet();
		super.ajouter("BTN_PLUS1", mWD_BTN_PLUS1);
		// Closes initialisation once every control has been added.
		super.terminerInitialisation();
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Both the project and the element set are the project singleton, the same instance whose
	 * vWD_GARANTIE collection the window reads and writes.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	/**
	 * Returns the fixed mode value 1 for this window.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
