/*
 * Builds and runs an account browsing window: a table filled from the "account" data file through
 * five bound columns, plus Close, New, Modify and Delete buttons. creerChamps allocates every
 * control, then initialiserObjet sets the window's properties and initialises each control before
 * registering it under its name. The action group must exist and be initialised before Modify and
 * Delete join it during their own initialisation. Button clicks use the "account" file and the
 * form window held by the project object, and refresh the table afterwards. init and the table's
 * row handlers set the states of New, Modify and Delete from the project's vWD_myuserlevel and
 * from whether the entered row is new.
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
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Every control is a non-static inner class, so each can reach the window through
 * GWDFWIN_Table_Account.this, both to pass it to setFenetre and, in the table's case, to reach
 * mWD_GR_ACTION and the buttons.
 */
@SuppressWarnings("all")
public class GWDFWIN_Table_Account extends WDFenetre
{
	/**
	 * Table bound to the "account" file. Its five column objects are fields created with the
	 * table, so they exist before initialiserSousObjets registers and initialises them. Its row
	 * entry and exit overrides link editing to the state of the action group and the buttons.
	 */
	class GWDTABLE_Account extends WDTableFichierAccesDirect
	{
		/**
		 * Text column bound to item "accref" of "account", the same item the table's
		 * setSourceRemplissage uses as its browse key.
		 */
		class GWDCOL_Accref extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				// Base initialisation runs first and terminerInitialisation runs last. Every
				// setter in between, initChampAssocie included, configures the column while it is
				// still being built.
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
				super.setQuid(2544143686239016501L);
				super.setNom("COL_Accref");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(84);
				super.setTitre("Accref");
				// This item name and the browse key in the table's setSourceRemplissage name the
				// same item, so renaming it in the file affects both strings.
				super.setLiaisonFichier("account", "accref");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				// Called before terminerInitialisation, so the font, alignment and input settings
				// are in place when the column finishes initialising.
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				// The font is built by the enclosing table's creerPolice_GEN with the same
				// arguments the table uses for its own styles, so this column's text matches the
				// rest of the table.
				super.setPoliceColonne(GWDTABLE_Account.this.creerPolice_GEN("Trebuchet MS", -11, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				// This is the only input setting that differs between the four text columns: 8
				// here, 50 for name and town, and 10 for postcode.
				super.setTaille(8);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}
		/**
		 * Created when the table object is constructed, so it is non-null by the time
		 * initialiserSousObjets registers it.
		 */
		public GWDCOL_Accref mWD_COL_Accref = new GWDCOL_Accref();
		
		/**
		 * Same setup as the Accref column, but bound to account_name, with an initial width of 243
		 * and setTaille(50).
		 */
		class GWDCOL_Account_Name extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
				super.setQuid(2544143686239082037L);
				super.setNom("COL_Account_Name");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(243);
				super.setTitre("Name");
				super.setLiaisonFichier("account", "account_name");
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
				super.setPoliceColonne(GWDTABLE_Account.this.creerPolice_GEN("Trebuchet MS", -11, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(50);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}
		public GWDCOL_Account_Name mWD_COL_Account_Name = new GWDCOL_Account_Name();
		
		/**
		 * Bound to account_town. It differs from the name column only in its quid, name, title and
		 * initial width of 237.
		 */
		class GWDCOL_Account_Town extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
				super.setQuid(2544143686239147573L);
				super.setNom("COL_Account_Town");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(237);
				super.setTitre("Town");
				super.setLiaisonFichier("account", "account_town");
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
				super.setPoliceColonne(GWDTABLE_Account.this.creerPolice_GEN("Trebuchet MS", -11, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(50);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}
		public GWDCOL_Account_Town mWD_COL_Account_Town = new GWDCOL_Account_Town();
		
		/**
		 * Bound to account_postcode, with an initial width of 94 and setTaille(10).
		 */
		class GWDCOL_Account_Postcode extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
				super.setQuid(2544143686239213109L);
				super.setNom("COL_Account_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(94);
				super.setTitre("Postcode");
				super.setLiaisonFichier("account", "account_postcode");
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
				super.setPoliceColonne(GWDTABLE_Account.this.creerPolice_GEN("Trebuchet MS", -11, 0));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(10);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
			}
		}
		public GWDCOL_Account_Postcode mWD_COL_Account_Postcode = new GWDCOL_Account_Postcode();
		
		/**
		 * A switch column, not a text column, bound to account_valid and titled "Status". Its
		 * initChampAssocie sets only the font and alignment, with horizontal alignment 1 where the
		 * text columns use 0.
		 */
		class GWDCOL_Account_Valid extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
				super.setQuid(2544143686239278645L);
				super.setNom("COL_Account_Valid");
				super.setType(5);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(94);
				super.setTitre("Status");
				super.setLiaisonFichier("account", "account_valid");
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
				super.setPoliceColonne(GWDTABLE_Account.this.creerPolice_GEN("Trebuchet MS", -11, 0));
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
			}
		}
		public GWDCOL_Account_Valid mWD_COL_Account_Valid = new GWDCOL_Account_Valid();
		
		/**
		 * Registers the five columns in display order, then initialises them in the same order.
		 * Each name passed to ajouterColonne equals the one that column gives itself in setNom, so
		 * the two must be changed together.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_Accref", mWD_COL_Accref);
			super.ajouterColonne("COL_Account_Name", mWD_COL_Account_Name);
			super.ajouterColonne("COL_Account_Town", mWD_COL_Account_Town);
			super.ajouterColonne("COL_Account_Postcode", mWD_COL_Account_Postcode);
			super.ajouterColonne("COL_Account_Valid", mWD_COL_Account_Valid);
			mWD_COL_Accref.initialiserObjet();
			mWD_COL_Account_Name.initialiserObjet();
			mWD_COL_Account_Town.initialiserObjet();
			mWD_COL_Account_Postcode.initialiserObjet();
			mWD_COL_Account_Valid.initialiserObjet();
		}
		
		/**
		 * Configures the table itself, then builds its columns. It is called from the window's
		 * initialiserObjet after the group has been initialised.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
			super.setQuid(2544143686238950965L);
			super.setChecksum("656540529");
			super.setNom("TABLE_Account");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("Account Table");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(775 ,530);
			super.setValeurInitiale("");
			super.setPlan(0);
			// A double click on a row goes to the Modify button, so mWD_BTN_Modify must already be
			// assigned here. creerChamps assigns it together with the table, and the window needs
			// the table assigned before it can call this method at all.
			super.setDoubleClic(mWD_BTN_Modify);
			// Fills the table from the "account" file, browsed on item "accref". Each column's
			// setLiaisonFichier names an item of this same file.
			super.setSourceRemplissage("account", "accref", "accref", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7ffffff, 0x7ffffff);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 000000000);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(1);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11, 0), 0xffffffff);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
			super.setStyleSeparateurVerticaux(true, 11842740);
			super.setStyleSeparateurHorizontaux(3, 11842740);
			super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 000000000);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 4, 4, 1, 1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(2960685, 16053492, 2960685, 16053492);
			super.setStyleSelectionMode9Images(0xffffff, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 5, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setCadreTitreColonne9Images(24, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Table_ColTitle.gif", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 1, 5, true);
			super.setStyleTitreColonne(2960685, creerPolice_GEN("Trebuchet MS", -11, 0), 1, true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Rollover.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Table_ColPict.gif");
			// Columns are registered and initialised only after all table-level settings are
			// applied, and terminerInitialisation closes the sequence.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * On entering a row, asks the current context whether that row is new. Only in that case
		 * is the whole action group, which holds Modify and Delete through setGroupe, put into
		 * state 4. Entering an existing row leaves the group unchanged.
		 */
		@Override
		public void entreeSaisieLigne()
		{
			super.entreeSaisieLigne();
			if (WDContexte.getMoiMeme().getNouveau().getBoolean()) {
				mWD_GR_ACTION.setEtat(4);
			}
		}
		
		/**
		 * On leaving any row the group goes back to state 0, matching the buttons'
		 * setEtatInitial(0). This undoes the change made on entering a new row; the user-level
		 * restrictions from init() are then applied again.
		 */
		@Override
		public void sortieSaisieLigne()
		{
			super.sortieSaisieLigne();
			mWD_GR_ACTION.setEtat(0);
			// Btn_New is not in the group, so it keeps whatever state init gave it. Example: for a
			// level where opSup(1) holds but opSup(2) does not, the group goes to 0, Delete is set
			// to 4 and Modify stays at 0.
			if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1)) {
				mWD_BTN_Delete.setEtat(4);
			}
			if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2)) {
				mWD_BTN_Modify.setEtat(4);
			}
		}
		
		public void activerEcoute()
		{
		}
	}
	/**
	 * Group shared by Modify and Delete. The table's row handlers change its state in a single
	 * call, and it is created and initialised before either button.
	 */
	public WDGroupe mWD_GR_ACTION;
	public GWDTABLE_Account mWD_TABLE_Account;
	
	/**
	 * The only button with setTypeBouton(3) and setTypeActionPredefinie(1); the other buttons use
	 * 0 for both. Its click runs predefined action 1 with a null argument.
	 */
	class GWDBTN_CLOSE extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
			super.setQuid(2544143686239344181L);
			super.setChecksum("656931465");
			super.setNom("BTN_CLOSE");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(798, 94);
			super.setTailleInitiale(90 ,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7ffffff, 0x7ffffff);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(1);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			// Calls activerEcouteurClic on the base class before terminerInitialisation. Each
			// button's activerEcoute does the same.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Fermeture de la fenêtre WIN_Table_Account
			WDActionPredefinie.executeActionPredefinie(1, null);
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_CLOSE mWD_BTN_CLOSE;
	
	/**
	 * Not attached to mWD_GR_ACTION, so the group state changes made by the table's row handlers
	 * never touch it. Only init changes its state.
	 */
	class GWDBtn_New extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
			super.setQuid(2544143686239409717L);
			super.setChecksum("656997001");
			super.setNom("Btn_New");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(798, 6);
			super.setTailleInitiale(90 ,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7ffffff, 0x7ffffff);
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
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Remise à zéro des rubriques du fichier "account"
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("account"));
			// Ouverture de la fenêtre WIN_Form_Account, puis mise à jour de la table
			if (WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Form_Account).getBoolean()) {
				// Redisplays the table with "*" only when ouvre returns a true value; any other
				// result leaves the table as it was.
				WDAPITable.tableAffiche(mWD_TABLE_Account, new WDChaineU("*"));
			}
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBtn_New mWD_Btn_New;
	
	/**
	 * Joins mWD_GR_ACTION through setGroupe and is also the table's double-click target. Its state
	 * can change both through the group and through direct setEtat calls in init and
	 * sortieSaisieLigne.
	 */
	class GWDBTN_Modify extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
			// mWD_GR_ACTION must be non-null and already initialised here. creerChamps creates it
			// before the buttons, and the window's initialiserObjet initialises it before this
			// button.
			super.setGroupe(mWD_GR_ACTION);
			super.setQuid(2544143686239475253L);
			super.setChecksum("657062537");
			super.setNom("BTN_Modify");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Modify");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(798, 36);
			super.setTailleInitiale(90 ,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7ffffff, 0x7ffffff);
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
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Aucune ligne sélectionnée
			if (WDAPITable.tableSelect(mWD_TABLE_Account).opEgal(-1))
				return;
			// Ouverture de la fenêtre WIN_Form_Account, puis affichage des données
			WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Form_Account);
			// Unlike New, this redisplay with "P" runs whatever ouvre returned, so the table is
			// refreshed even when the form returns a false result.
			WDAPITable.tableAffiche(mWD_TABLE_Account, new WDChaineU("P"));
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Modify mWD_BTN_Modify;
	
	/**
	 * Also a member of mWD_GR_ACTION. Its click deletes the selected row only after the user
	 * confirms.
	 */
	class GWDBTN_Delete extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Table_Account.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_ACTION);
			super.setQuid(2544143686239540789L);
			super.setChecksum("657128073");
			super.setNom("BTN_Delete");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Delete");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(798, 65);
			super.setTailleInitiale(90 ,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7ffffff, 0x7ffffff);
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
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Enabled first, so it is active for every table and dialogue call later in this
			// handler, including the selection test.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
			// Aucune ligne sélectionnée
			if (WDAPITable.tableSelect(mWD_TABLE_Account).opEgal(-1))
				return;
			// Demande de confirmation
			WDObjet res = WDAPIDialogue.dialogue(0);
			// Only result 1 deletes the row and redisplays the table with "*". Result 2, or any
			// other value, returns without touching the table. For example, if the dialog returns
			// 2, neither tableSupprime nor tableAffiche runs.
			if (res.opEgal(1)) {
				// Suppression de la ligne sélectionnée, puis mise à jour de la table
				WDAPITable.tableSupprime(mWD_TABLE_Account);
				WDAPITable.tableAffiche(mWD_TABLE_Account, new WDChaineU("*"));
			}
			else
				if (res.opEgal(2)) {
				}
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Delete mWD_BTN_Delete;
	
	/**
	 * Passes the parameter array to the base class; it stores none of the parameters in this
	 * window's fields.
	 */
	public void declarerGlobale(WDObjet[] plstAWDObjects)
	{
		super.declarerGlobale(plstAWDObjects);
		if (plstAWDObjects!=null) {
			int i=0;
		}
	}
	
	/**
	 * Dereferences the button fields, so creerChamps must have run first. Trace: a level for which
	 * opSup(1) holds but opSup(2) does not sets New and Delete to 4 and leaves Modify at its
	 * initial 0. A level passing both checks changes all three buttons, and one passing neither
	 * changes none.
	 */
	@Override
	public void init()
	{
		super.init();
		// global vWD_myuserlevel
		if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1)) {
			mWD_Btn_New.setEtat(4);
			mWD_BTN_Delete.setEtat(4);
		}
		// global vWD_myuserlevel
		if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2)) {
			mWD_BTN_Modify.setEtat(4);
		}
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	public void activerEcoute()
	{
	}
	
	/**
	 * Only allocates the group and the controls; none of them is configured until initialiserObjet
	 * runs. All six fields must be set before initialiserObjet, init or the row handlers run,
	 * because those methods dereference them with no null checks.
	 */
	protected void creerChamps()
	{
		mWD_GR_ACTION = new WDGroupe();
		mWD_TABLE_Account = new GWDTABLE_Account();
		mWD_BTN_CLOSE = new GWDBTN_CLOSE();
		mWD_Btn_New = new GWDBtn_New();
		mWD_BTN_Modify = new GWDBTN_Modify();
		mWD_BTN_Delete = new GWDBTN_Delete();
	}
	
	/**
	 * Window properties come first. Then the group is initialised and added before the table and
	 * the buttons, because Modify and Delete join it and the table's row handlers change its
	 * state. Each control is initialised before ajouter registers it under the same name it gives
	 * itself in setNom.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2544143686238885429L);
		super.setChecksum("663014898");
		super.setNom("WIN_Table_Account");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(896, 597);
		super.setTitre("Browse Accounts");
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
		mWD_GR_ACTION.init("GR_ACTION");
		ajouter("GR_ACTION", mWD_GR_ACTION);
		mWD_TABLE_Account.initialiserObjet();
		super.ajouter("TABLE_Account", mWD_TABLE_Account);
		mWD_BTN_CLOSE.initialiserObjet();
		super.ajouter("BTN_CLOSE", mWD_BTN_CLOSE);
		mWD_Btn_New.initialiserObjet();
		super.ajouter("Btn_New", mWD_Btn_New);
		mWD_BTN_Modify.initialiserObjet();
		super.ajouter("BTN_Modify", mWD_BTN_Modify);
		mWD_BTN_Delete.initialiserObjet();
		super.ajouter("BTN_Delete", mWD_BTN_Delete);
		// Runs only after every control has been initialised and added, so the window finishes its
		// setup with all its controls registered.
		super.terminerInitialisation();
	}
}
