/*
 * Builds a window that lists the customer_accounts file in a table and offers New, Modify, Delete
 * and Close buttons. The framework calls creerChamps to create the controls, initialiserObjet to
 * configure and register them, and init once they exist. The table's nested column classes each
 * set their own properties, and the table initialises them before it finishes its own setup.
 * Modify and Delete join the shared group mWD_GR_ACTION, whose state the table's row-entry
 * handlers change. A user level read from GWDPLogistics_Manager_4_Java decides whether init blocks
 * the editing buttons and whether leaving row entry resets the group.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window class. Its control fields stay null until creerChamps runs, so every nested
 * initialiserObjet and handler relies on creerChamps having been called first.
 */
public class GWDFWIN_Table_Customer_Accounts extends WDFenetre
{
	/**
	 * Group that holds BTN_Modify and BTN_Delete, which attach through setGroupe. Setting its
	 * state here changes both buttons at once. It is created first in creerChamps and given its
	 * name in initialiserObjet before either button's setup runs.
	 */
	public WDGroupe mWD_GR_ACTION;

	/**
	 * Table control bound directly to the customer_accounts file. Its six columns are nested
	 * classes so they can reach the table's creerPolice_GEN and the window's getWDFenetreThis.
	 */
	class GWDTABLE_Customer_Accounts extends WDTableFichierAccesDirect
	{
		/**
		 * Combo column that shows and edits the accref item of customer_accounts, with its choice
		 * list drawn from a second file, account.
		 */
		class GWDCOL_Accref extends WDColonneComboFichierAccesDirect
		{
			@Override
			public void initialiserObjet()
			{
				// The base setup runs before any property is set. If the order were reversed, the
				// later setters could be overwritten or fail on an object that is not yet
				// initialised.
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
				super.setQuid(2544151958565201280L);
				super.setNom("COL_Accref");
				super.setType(10002);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(99);
				super.setTitre("Master\r\nAccount");
				// Binds the column to the accref item of customer_accounts. Reads and writes of
				// the cell go through this file and item.
				super.setLiaisonFichier("customer_accounts", "accref");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				// The associated-field settings (font, alignment, fill source) must be applied
				// before terminerInitialisation closes the column's setup. The same call order
				// recurs in the other five columns.
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				// The font comes from the enclosing table instance, so this column can only be
				// initialised through the table that owns it.
				super.setPoliceColonne(GWDTABLE_Customer_Accounts.this.creerPolice_GEN("Trebuchet MS", (-11.0), 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setSaisieObligatoire(false);
				super.setTriee(false);
				super.setContenuInitial("");
				super.setAvecSaisie(false);
				super.setTaille(0);
				super.setMasqueSaisie(new WDChaineU(""));
				// Gives account as the fill source, with accref passed in three positions, so the
				// combo offers values from that file rather than from customer_accounts.
				super.setSourceRemplissage("account", "accref", "accref", "accref", true, "");
			}
		}

		/**
		 * Each column object is built when the table object is constructed in creerChamps. None is
		 * configured until initialiserSousObjets calls its initialiserObjet.
		 */
		public GWDCOL_Accref mWD_COL_Accref = new GWDCOL_Accref();

		/**
		 * Plain text column bound to cust_accref. The name, town and postcode columns below use
		 * the same setup and differ only in quid, name, width, title, bound item and setTaille
		 * value.
		 */
		class GWDCOL_Cust_Accref extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
				super.setQuid(2544151958565266816L);
				super.setNom("COL_Cust_Accref");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(90);
				super.setTitre("Customer\r\nAccount");
				super.setLiaisonFichier("customer_accounts", "cust_accref");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_Customer_Accounts.this.creerPolice_GEN("Trebuchet MS", (-11.0), 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				// Passes 10 here, the same as postcode, while name and town pass 50.
				super.setTaille(10);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}

		/**
		 * Built together with the table object, like every other column field.
		 */
		public GWDCOL_Cust_Accref mWD_COL_Cust_Accref = new GWDCOL_Cust_Accref();

		/**
		 * Text column for the cust_name item, with setTaille(50).
		 */
		class GWDCOL_Cust_Name extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
				super.setQuid(2544151958565332352L);
				super.setNom("COL_Cust_Name");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(138);
				super.setTitre("Name");
				super.setLiaisonFichier("customer_accounts", "cust_name");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_Customer_Accounts.this.creerPolice_GEN("Trebuchet MS", (-11.0), 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(50);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}

		/**
		 * Built together with the table object.
		 */
		public GWDCOL_Cust_Name mWD_COL_Cust_Name = new GWDCOL_Cust_Name();

		/**
		 * Text column for the cust_town item. It has the widest initial width of the six columns,
		 * 282.
		 */
		class GWDCOL_Cust_Town extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
				super.setQuid(2544151958565397888L);
				super.setNom("COL_Cust_Town");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(282);
				super.setTitre("Town");
				super.setLiaisonFichier("customer_accounts", "cust_town");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_Customer_Accounts.this.creerPolice_GEN("Trebuchet MS", (-11.0), 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(50);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}

		/**
		 * Built together with the table object.
		 */
		public GWDCOL_Cust_Town mWD_COL_Cust_Town = new GWDCOL_Cust_Town();

		/**
		 * Text column for the cust_postcode item, with setTaille(10).
		 */
		class GWDCOL_Cust_Postcode extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
				super.setQuid(2544151958565463424L);
				super.setNom("COL_Cust_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(75);
				super.setTitre("Postcode");
				super.setLiaisonFichier("customer_accounts", "cust_postcode");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_Customer_Accounts.this.creerPolice_GEN("Trebuchet MS", (-11.0), 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(10);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}

		/**
		 * Built together with the table object.
		 */
		public GWDCOL_Cust_Postcode mWD_COL_Cust_Postcode = new GWDCOL_Cust_Postcode();

		/**
		 * Switch column bound to cust_on_hold. Unlike the text columns, its associated-field setup
		 * sets only the font and alignment.
		 */
		class GWDCOL_Cust_On_Hold extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
				super.setQuid(2544151958565528960L);
				super.setNom("COL_Cust_On_Hold");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(78);
				super.setTitre("On hold");
				super.setLiaisonFichier("customer_accounts", "cust_on_hold");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setPoliceColonne(GWDTABLE_Customer_Accounts.this.creerPolice_GEN("Trebuchet MS", (-11.0), 0));
				// Uses horizontal alignment 1, while the other five columns use 0.
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
			}
		}

		/**
		 * Last column field. Its position in the ajouterColonne sequence matches the declaration
		 * order.
		 */
		public GWDCOL_Cust_On_Hold mWD_COL_Cust_On_Hold = new GWDCOL_Cust_On_Hold();

		/**
		 * All six columns are registered under their names before any of them is initialised. Each
		 * initialiserObjet therefore runs on a column that the table already holds. The names
		 * match the setNom calls inside the columns.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_Accref", mWD_COL_Accref);
			super.ajouterColonne("COL_Cust_Accref", mWD_COL_Cust_Accref);
			super.ajouterColonne("COL_Cust_Name", mWD_COL_Cust_Name);
			super.ajouterColonne("COL_Cust_Town", mWD_COL_Cust_Town);
			super.ajouterColonne("COL_Cust_Postcode", mWD_COL_Cust_Postcode);
			super.ajouterColonne("COL_Cust_On_Hold", mWD_COL_Cust_On_Hold);
			// Columns are initialised in the same order in which they were added.
			mWD_COL_Accref.initialiserObjet();
			mWD_COL_Cust_Accref.initialiserObjet();
			mWD_COL_Cust_Name.initialiserObjet();
			mWD_COL_Cust_Town.initialiserObjet();
			mWD_COL_Cust_Postcode.initialiserObjet();
			mWD_COL_Cust_On_Hold.initialiserObjet();
		}

		/**
		 * Configures the table, then runs initialiserSousObjets before terminerInitialisation.
		 * This ensures the columns are fully set up before the table's own setup completes.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
			super.setQuid(2544151958565135744L);
			super.setChecksum("875715138");
			super.setNom("TABLE_Customer_Accounts");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("Customer_Accounts Table");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(781, 530);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Double-clicking a row triggers BTN_Modify. This works only because creerChamps has
			// already created mWD_BTN_Modify before the window's initialiserObjet reaches the
			// table.
			super.setDoubleClic(mWD_BTN_Modify);
			// Browses customer_accounts through the item named accrefcust_accref. That item's
			// order sets the initial row order.
			super.setSourceRemplissage("customer_accounts", "accrefcust_accref", "accrefcust_accref", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(1);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0), (-1));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, (-1), 4, 4, 1, 1));
			super.setStyleSeparateurVerticaux(true, 11842740);
			super.setStyleSeparateurHorizontaux(3, 11842740);
			super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 4, 4, 1, 1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(2960685, 16053492, 2960685, 16053492);
			super.setStyleSelectionMode9Images(16777215, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 5, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setCadreTitreColonne9Images(24, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Table_ColTitle.gif", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 1, 5, true);
			super.setStyleTitreColonne(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0), 1, true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Rollover.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Table_ColPict.gif");
			// activerEcoute is empty in this class, so the table registers no listeners of its own
			// here.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void entreeSaisieLigne()
		{
			super.entreeSaisieLigne();
			// Only entering a new row changes the group. Entering an existing row leaves
			// BTN_Modify and BTN_Delete in whatever state they already have.
			if(WDContexte.getMoiMeme().getNouveau().getBoolean())
			{
				// Changes both grouped buttons together while a new row is being entered.
				mWD_GR_ACTION.setEtat(4);
			}
		}

		@Override
		public void sortieSaisieLigne()
		{
			super.sortieSaisieLigne();
			// Every exit from row entry puts the group back to state 0, including the exit from an
			// existing row, which never changed it, unless init blocked the buttons for this user.
			if(!GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				mWD_GR_ACTION.setEtat(0);
			}
		}
	}

	/**
	 * Set in creerChamps. Button handlers read it when they run, so it must be non-null before any
	 * click.
	 */
	public GWDTABLE_Customer_Accounts mWD_TABLE_Customer_Accounts;

	/**
	 * Button whose click runs a predefined framework action rather than its own logic.
	 */
	class GWDBTN_CLOSE extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
			super.setQuid(2544151958565594496L);
			super.setChecksum("876171610");
			super.setNom("BTN_CLOSE");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(793, 94);
			super.setTailleInitiale(90, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			// Action type 1 is the same number that clicSurBoutonGauche passes to
			// executeActionPredefinie.
			super.setTypeActionPredefinie(1);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Runs predefined action 1 with no argument. The button holds no other behaviour.
			WDActionPredefinie.executeActionPredefinie(1, null);
		}
	}

	/**
	 * Created in creerChamps and configured in the window's initialiserObjet.
	 */
	public GWDBTN_CLOSE mWD_BTN_CLOSE;

	/**
	 * Button that opens the customer account form on a reset record and refreshes the table if the
	 * form reports success.
	 */
	class GWDBtn_New extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
			super.setQuid(2544151958565660032L);
			super.setChecksum("876237146");
			super.setNom("Btn_New");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(793, 6);
			super.setTailleInitiale(90, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_New_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Resets the current record of customer_accounts, which is looked up without regard to
			// case or accents. The form therefore does not start from the row currently selected
			// in the table.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"));
			// The table is redisplayed only when the form's return value is true. Any other result
			// leaves the table as it was.
			if(WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Form_Customer_Accounts).getBoolean())
			{
				// Redisplays with the "*" option, the same option Delete uses after removing a
				// row.
				WDAPITable.tableAffiche(mWD_TABLE_Customer_Accounts, new WDChaineU("*"));
			}
		}
	}

	/**
	 * Created in creerChamps. Its state is set directly in init, not through the group.
	 */
	public GWDBtn_New mWD_Btn_New;

	/**
	 * Button that opens the customer account form for the selected row. Double-clicking a table
	 * row also triggers it.
	 */
	class GWDBTN_Modify extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
			// Joins mWD_GR_ACTION, so the group's setEtat calls in the table's row-entry handlers
			// reach this button. The group must already be initialised when this line runs.
			super.setGroupe(mWD_GR_ACTION);
			super.setQuid(2544151958565725568L);
			super.setChecksum("876302682");
			super.setNom("BTN_Modify");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Modify");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(793, 36);
			super.setTailleInitiale(90, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Modify_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Nothing to modify when no row is selected
			if(WDAPITable.tableSelect(mWD_TABLE_Customer_Accounts).opEgal(-1))
			{
				return ;
			}
			// The form's return value is not checked, unlike in Btn_New.
			WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Form_Customer_Accounts);
			// The table is always redisplayed after the form returns, using the "P" option rather
			// than the "*" that Btn_New and Delete use.
			WDAPITable.tableAffiche(mWD_TABLE_Customer_Accounts, new WDChaineU("P"));
		}
	}

	/**
	 * Created in creerChamps and referenced by the table's setDoubleClic.
	 */
	public GWDBTN_Modify mWD_BTN_Modify;

	/**
	 * Button that confirms with a dialogue and then removes the selected row. It is also a member
	 * of mWD_GR_ACTION.
	 */
	class GWDBTN_Delete extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Customer_Accounts.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_ACTION);
			super.setQuid(2544151958565791104L);
			super.setChecksum("876368218");
			super.setNom("BTN_Delete");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Delete");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(793, 65);
			super.setTailleInitiale(90, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Delete_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", (-11.0), 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Turns on automatic non-fatal error handling with mode 4 for this handler, before any
			// table or file call is made.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
			// Nothing to delete when no row is selected
			if(WDAPITable.tableSelect(mWD_TABLE_Customer_Accounts).opEgal(-1))
			{
				return ;
			}
			// Shows dialogue 0 and keeps the user's choice. Only a result equal to 1 leads to
			// deletion.
			WDObjet lresult = WDAPIDialogue.dialogue(0);
			if(lresult.opEgal(1))
			{
				// Deletes the selected row, then redisplays with "*" so the table reflects the
				// removal.
				WDAPITable.tableSupprime(mWD_TABLE_Customer_Accounts);
				WDAPITable.tableAffiche(mWD_TABLE_Customer_Accounts, new WDChaineU("*"));
			}
			else
			{
				if(lresult.opEgal(2))
				{
					;
				}
			}
		}
	}

	/**
	 * Created in creerChamps. Its state is set directly in init when the user level exceeds 2.
	 */
	public GWDBTN_Delete mWD_BTN_Delete;

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public void declarerGlobale(WDObjet [] poRefVariables)
	{
		super.declarerGlobale(poRefVariables);
		int liIndex = 0;
		if(poRefVariables != null)
		{
			int liIndexMax = poRefVariables.length;
			while(liIndex < liIndexMax){
				switch(liIndex)
				{
				}
				liIndex++;
			}
		}
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Creates every control object before initialiserObjet or init touches them. The group comes
	 * first, and all buttons exist before the table's setup refers to mWD_BTN_Modify.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_ACTION = new WDGroupe();
		mWD_TABLE_Customer_Accounts = new GWDTABLE_Customer_Accounts();
		mWD_BTN_CLOSE = new GWDBTN_CLOSE();
		mWD_Btn_New = new GWDBtn_New();
		mWD_BTN_Modify = new GWDBTN_Modify();
		mWD_BTN_Delete = new GWDBTN_Delete();
	}

	/**
	 * Runs after the base init, so the controls are already configured. States set here override
	 * the initial state 0 given in each button's initialiserObjet.
	 */
	@Override
	public void init()
	{
		super.init();
		// Users above level 2 may not create, delete or modify accounts
		if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
		{
			// A user level of 3 makes opSup(2) true and puts all three buttons in state 4. A level
			// of 2 or lower leaves them at state 0.
			mWD_Btn_New.setEtat(4);
			mWD_BTN_Delete.setEtat(4);
			mWD_BTN_Modify.setEtat(4);
		}
	}

	/**
	 * Sets the window's properties, then initialises each control and registers it with ajouter
	 * under the same name as its setNom. Finally it calls terminerInitialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2544151958565070208L);
		super.setChecksum("882189507");
		super.setNom("WIN_Table_Customer_Accounts");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(896, 597);
		super.setTitre("Browse Customer Accounts");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(894, 565);
		activerEcoute();
		// The group gets its name and is added before any button is initialised, because Modify
		// and Delete call setGroupe with it during their own setup.
		mWD_GR_ACTION.init("GR_ACTION");
		ajouter("GR_ACTION", mWD_GR_ACTION);
		// Each control is initialised before it is added. The table comes before the buttons,
		// which only works because creerChamps has already created mWD_BTN_Modify for the table's
		// double-click.
		mWD_TABLE_Customer_Accounts.initialiserObjet();
		super.ajouter("TABLE_Customer_Accounts", mWD_TABLE_Customer_Accounts);
		mWD_BTN_CLOSE.initialiserObjet();
		super.ajouter("BTN_CLOSE", mWD_BTN_CLOSE);
		mWD_Btn_New.initialiserObjet();
		super.ajouter("Btn_New", mWD_Btn_New);
		mWD_BTN_Modify.initialiserObjet();
		super.ajouter("BTN_Modify", mWD_BTN_Modify);
		mWD_BTN_Delete.initialiserObjet();
		super.ajouter("BTN_Delete", mWD_BTN_Delete);
		// Closes the window's setup only after all five controls and the group have been
		// registered.
		super.terminerInitialisation();
	}
}
