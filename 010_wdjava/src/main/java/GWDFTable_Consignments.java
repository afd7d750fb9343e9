/*
 * Shows the records of the consignments data file in a table whose columns are each bound to one
 * of the file's items. Buttons around the table move the selection, create, modify or delete a row
 * through a separate form window, run one pass per item of the selected consignment with a label
 * printer chosen from a parameters file, and open an online status search for the selected docket.
 * creerChamps constructs the groups and the window-level controls, initialiserObjet configures and
 * registers them in display order, and declarerGlobale stores an optional filter argument, splits
 * it into a browsed item and a filter value for the table, and starts a repeating system timer.
 * The timer number, an auto-refresh flag and the last seen file version are window globals shared
 * by fWD_manageRefresh, fWD_suspendRefresh and fWD_refresh. The create, modify, delete, label and
 * status buttons stop the timer before their work and ask for a restart afterwards, and closing
 * the window stops it.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Each nested control class below is instantiated in creerChamps, or inline as a field for the
 * table columns and the close button, and is configured by its own initialiserObjet; the setters
 * only record layout, style and behaviour values that the base classes interpret.
 */
public class GWDFTable_Consignments extends WDFenetre
{
	// Source en I/O directs (ACD)

	public WDGroupe mWD_GP_BUTTON;
	public WDGroupe mWD_GP_CONTROL;
	public WDGroupe mWD_GP_LINK;

	/**
	 * Super-control holding a single close button: its initialiserObjet first configures the
	 * container itself, then calls initialiserSousObjets, which initializes the button and
	 * registers it under its name.
	 */
	class GWDSCSystemButtons extends WDSuperChamp
	{
		/**
		 * Close button inside the super-control; unlike GWDBTN_Close further down, it also
		 * triggers a predefined action after closing.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton
		{
			@Override
			public void clicSurBoutonGauche()
			{
				// The base handler runs first, so any default click behaviour of WDBouton happens
				// before this window's own reaction.
				super.clicSurBoutonGauche();

				  WDAPIFenetre.ferme();

				  // Runs predefined action number 1, the same number this button declares through
				  // setTypeActionPredefinie(1); because it comes after ferme, it runs while the
				  // window is already being closed.
				  WDActionPredefinie.executeActionPredefinie(1, null);
			}

			@Override
			public void activerEcoute()
			{
				// Registers the click listener, which is what routes left clicks to
				// clicSurBoutonGauche; controls whose activerEcoute is left empty get no click
				// handling from this class.
				super.activerEcouteurClic();
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// Binds the control to the enclosing window through the outer-class reference, so
				// these inner classes can only be instantiated from a live window instance.
				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212489119311L);
				super.setChecksum("907709245");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(976, 3);
				super.setTailleInitiale(24, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 500, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
				super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11, 0));
				super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11, 0));
				super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11, 0));
				super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4 ) ;
				super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4 ) ;
				super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4 ) ;
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);

				// The listener is installed during initialization and before
				// terminerInitialisation, so the button is clickable as soon as initialization
				// completes.
				activerEcoute();

				super.terminerInitialisation();
			}
		}

		/**
		 * Created when the super-control itself is constructed, so the button already exists when
		 * initialiserSousObjets initializes and registers it.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();


		/**
		 * Left empty, so the container reacts to no events itself; only its child button listens
		 * for clicks.
		 */
		@Override
		public void activerEcoute()
		{
		}


		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// Initialized before ajouter, so the button is registered with the super-control
			// already fully configured.
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setQuid(3027595212489053775L);
			super.setChecksum("907660125");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
			super.setNumTab(11);
			super.setEtatInitial(0);
			super.setPositionInitiale(928, 3);
			super.setTailleInitiale(72, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTailleUtile(72, 24);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);

			// Order within the container: its own listeners, then its children through
			// initialiserSousObjets, and only then terminerInitialisation, so initialization is
			// finalized after the child button exists.
			activerEcoute();

			initialiserSousObjets();

			super.terminerInitialisation();
		}
	}

	public GWDSCSystemButtons mWD_SCSystemButtons;

	/**
	 * Static text control showing the window heading; it defines no event handling.
	 */
	class GWDRadTitle extends WDLibelle
	{

		/**
		 * Empty, so the label does not react to clicks or other input.
		 */
		@Override
		public void activerEcoute()
		{
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setQuid(3027595212489315919L);
			super.setChecksum("907905397");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Browse Consignments");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(55, 9);
			super.setTailleInitiale(292, 51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13, 0) , 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDRadTitle mWD_RadTitle;

	/**
	 * Image control whose initial value is the picture to display; its initial y position of -18
	 * places it above the top edge of the client area.
	 */
	class GWDBtnSyst_Restore extends WDChampImage
	{

		@Override
		public void activerEcoute()
		{
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setQuid(3027595212489446991L);
			super.setChecksum("908038749");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(447, -18);
			super.setTailleInitiale(13, 12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0) , -1);
			super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);

			activerEcoute();

			super.terminerInitialisation();
		}
	}

	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	/**
	 * Table fed directly from the consignments data file; each column below is bound to one item
	 * of that file through setLiaisonFichier, and the ten column objects are created inline when
	 * the table object is constructed.
	 */
	class GWDTable extends WDTableFichierAccesDirect
	{
		/**
		 * Date column: values are stored as year, month and day digits per setFormatMemorise and
		 * are typed and shown through a day/month/year input mask.
		 */
		class GWDDespatch_Date extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212494362238L);
				super.setNom("Despatch_Date");
				super.setType(20002);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(74);
				super.setTitre("Date");
				// Binds the column to the despatch_date item of the consignments file, so the
				// table reads and writes that item for each row.
				super.setLiaisonFichier("consignments", "despatch_date");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		/**
		 * Field initializers run when GWDTable is constructed, so every column exists before the
		 * table's initialiserSousObjets registers it.
		 */
		public GWDDespatch_Date mWD_Despatch_Date = new GWDDespatch_Date();

		class GWDDocket extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212494493310L);
				super.setNom("Docket");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(95);
				super.setTitre("Docket");
				// The docket item is also the item the table is filled and browsed on by default,
				// per setSourceRemplissage in the table's initialiserObjet.
				super.setLiaisonFichier("consignments", "docket");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("99999999999999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDDocket mWD_Docket = new GWDDocket();

		class GWDAccount_Ref extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212494624382L);
				super.setNom("Account_Ref");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(105);
				super.setTitre("Accref");
				// Account reference column limited to a size of 15 through setTaille; the POD and
				// label buttons read other columns of the same selected row.
				super.setLiaisonFichier("consignments", "account_ref");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(15);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDAccount_Ref mWD_Account_Ref = new GWDAccount_Ref();

		class GWDCustomers_Ref extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212494755454L);
				super.setNom("Customers_Ref");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(122);
				super.setTitre("Customers Ref");
				super.setLiaisonFichier("consignments", "customers_ref");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(20);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDCustomers_Ref mWD_Customers_Ref = new GWDCustomers_Ref();

		class GWDFrom_Name extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212494886526L);
				super.setNom("From_Name");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(163);
				super.setTitre("From");
				super.setLiaisonFichier("consignments", "from_name");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(40);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDFrom_Name mWD_From_Name = new GWDFrom_Name();

		class GWDFrom_Postcode extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212495017598L);
				super.setNom("From_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(71);
				super.setTitre("Postcode");
				super.setLiaisonFichier("consignments", "from_postcode");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(9);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("8"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDFrom_Postcode mWD_From_Postcode = new GWDFrom_Postcode();

		class GWDTo_Name extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212495148670L);
				super.setNom("To_Name");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(165);
				super.setTitre("To");
				super.setLiaisonFichier("consignments", "to_name");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(40);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDTo_Name mWD_To_Name = new GWDTo_Name();

		class GWDTo_Postcode extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3027595212495279742L);
				super.setNom("To_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(72);
				super.setTitre("Postcode");
				super.setLiaisonFichier("consignments", "to_postcode");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(9);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("8"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDTo_Postcode mWD_To_Postcode = new GWDTo_Postcode();

		class GWDConsignmentsID extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				// Hidden column bound to the consignmentsid item: setVisibleInitial(false) keeps
				// it off screen while its value is still loaded for each row.
				super.setQuid(3028650698683836883L);
				super.setNom("ConsignmentsID");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(100);
				super.setTitre("ConsignmentsID");
				super.setLiaisonFichier("consignments", "consignmentsid");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDConsignmentsID mWD_ConsignmentsID = new GWDConsignmentsID();

		/**
		 * Hidden column bound to the items item; the label button reads it from the current row to
		 * decide how many passes its loop makes.
		 */
		class GWDItems extends WDColonneTexteSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

				super.setQuid(3029122091489470521L);
				super.setNom("Items");
				super.setType(20004);
				super.setBulle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setLargeurInitiale(100);
				super.setTitre("Items");
				super.setLiaisonFichier("consignments", "items");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0) );
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setModeAscenseur(2, 2);
				super.setSaisieObligatoire(false);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));

				super.terminerInitialisation();
			}
		}

		public GWDItems mWD_Items = new GWDItems();

		@Override
		public void activerEcoute()
		{
		}


		/**
		 * Columns are first registered under their names in this order, then each is initialized
		 * in the same order, so every column is already attached to the table when its
		 * initialiserObjet runs.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			super.ajouterColonne("Despatch_Date", mWD_Despatch_Date);
			super.ajouterColonne("Docket", mWD_Docket);
			super.ajouterColonne("Account_Ref", mWD_Account_Ref);
			super.ajouterColonne("Customers_Ref", mWD_Customers_Ref);
			super.ajouterColonne("From_Name", mWD_From_Name);
			super.ajouterColonne("From_Postcode", mWD_From_Postcode);
			super.ajouterColonne("To_Name", mWD_To_Name);
			super.ajouterColonne("To_Postcode", mWD_To_Postcode);
			super.ajouterColonne("ConsignmentsID", mWD_ConsignmentsID);
			super.ajouterColonne("Items", mWD_Items);

			mWD_Despatch_Date.initialiserObjet();
			mWD_Docket.initialiserObjet();
			mWD_Account_Ref.initialiserObjet();
			mWD_Customers_Ref.initialiserObjet();
			mWD_From_Name.initialiserObjet();
			mWD_From_Postcode.initialiserObjet();
			mWD_To_Name.initialiserObjet();
			mWD_To_Postcode.initialiserObjet();
			mWD_ConsignmentsID.initialiserObjet();
			mWD_Items.initialiserObjet();
		}

		/**
		 * Configures the table itself, then initialiserSousObjets attaches and configures the
		 * columns, and terminerInitialisation finalizes it last.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setQuid(3027595212494296686L);
			super.setChecksum("912888902");
			super.setNom("Table");
			super.setType(9);
			super.setBulle("");
			super.setLibelle("Consignments");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleur(2960685);
			super.setCouleurFond(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(18, 75);
			super.setTailleInitiale(886, 629);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Double-clicking a row is delegated to the Modify button. This relies on creerChamps
			// having already created mWD_BTN_Modify, because the field is null until then.
			super.setDoubleClic(mWD_BTN_Modify);
			// Fills the table from the consignments file browsed on the docket item; when
			// declarerGlobale receives a filter, fWD_initialFilter replaces the browsed item and
			// adds a filter value.
			super.setSourceRemplissage("consignments", "docket", "", false, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setHauteurLigne(18);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 0);
			super.setModeSelection(3);
			super.setSaisieEnCascade(true);
			super.setLettreAppel(0);
			super.setNumColonneAncree(3);
			super.setRetourLigneParEntree(true);
			super.setEnregistrementSortieLigne(false);
			// The table is marked persistent, like the window itself in the window's
			// initialiserObjet.
			super.setPersistant(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0) , 3);
			super.setCadreExterieur(1, -1, 12632256, 8421504, 4, 4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}
			, new int[]{2, 2, 2, 2}
			, 1, 5);
			super.setStyleAscenseur9Images(14737632, -159383552, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
			super.setStyleSelection(2960685, 3657980, creerPolice("Trebuchet MS", -11, 0) );
			super.setCouleurFondLignePaire(16777215);
			super.setCouleurFondLigneImpaire(16709614);
			super.setCouleurLignePaire(2960685);
			super.setCouleurLigneImpaire(2960685);
			super.setStyleSeparateurVerticaux(true, 14737632);
			super.setStyleSeparateurHorizontaux(false, 14737632);
			super.setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}
			, new int[]{4, 4, 4, 4}
			, 0, 5, true);
			super.setStyleTitreColonne(2960685, creerPolice("Trebuchet MS", -11, 0) , 1, true);
			super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}
			, new int[]{4, 4, 4, 4}
			, 1);
			super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
			super.setDessinerLigneVide(true);

			// Same order as the other containers: listeners, then child columns, then
			// terminerInitialisation.
			activerEcoute();

			initialiserSousObjets();

			super.terminerInitialisation();
		}
	}

	public GWDTable mWD_Table;

	/**
	 * Jumps the table selection to its first row, whatever the current selection is.
	 */
	class GWDBTN_First extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // Selects row 1 through tableSelectPlus with a one-element index array.
			  WDAPITable.tableSelectPlus(mWD_Table, new int[]{1});
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212495476350L);
			super.setChecksum("914066284");
			super.setNom("BTN_First");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("<<");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(910, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_First.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_First mWD_BTN_First;

	class GWDBTN_Previous extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // Positionnement de l'enregistrement precedent
			  if (WDAPITable.tableSelect(mWD_Table).opSup(1) == true) {
			    // Runs only when the selected row index is above 1. For example, a selection of 5
			    // becomes 4, while a selection of 1, or -1 when nothing is selected, leaves the
			    // table unchanged.
			    WDAPITable.tableSelectPlus(mWD_Table, new int[]{WDAPITable.tableSelect(mWD_Table).opMoins(1).getInt()});
			  }
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212495672958L);
			super.setChecksum("914262892");
			super.setNom("BTN_Previous");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("<");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(928, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Forward.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_Previous mWD_BTN_Previous;

	class GWDBTN_Next extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // Moves down only while the selected index is below the row count. With 10 rows, a
			  // selection of 4 becomes 5, while a selection of 10 stays put because 10 is not
			  // below 10.
			  if (WDAPITable.tableSelect(mWD_Table).opInf(WDAPITable.tableOccurrence(mWD_Table)) == true) {
			    WDAPITable.tableSelectPlus(mWD_Table, new int[]{WDAPITable.tableSelect(mWD_Table).opPlus(1).getInt()});
			  }
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212495869582L);
			super.setChecksum("914459516");
			super.setNom("BTN_Next");
			super.setType(4);
			super.setBulle("");
			super.setLibelle(">");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(946, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Next.gif", 0, 1);
			super.setStyleLibelleRepos(16711680, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(16711680, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(16711680, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_Next mWD_BTN_Next;

	class GWDBTN_Last extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // Selects the row whose index equals the row count, for example row 10 when the
			  // table holds 10 rows.
			  WDAPITable.tableSelectPlus(mWD_Table, new int[]{WDAPITable.tableOccurrence(mWD_Table).getInt()});
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212496066190L);
			super.setChecksum("914656124");
			super.setNom("BTN_Last");
			super.setType(4);
			super.setBulle("");
			super.setLibelle(">>");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(964, 75);
			super.setTailleInitiale(18, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Last.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setImageFondTroisImage();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_Last mWD_BTN_Last;

	/**
	 * Opens the consignment form in creation mode. When the window was opened with a filter, the
	 * form also receives the name of the filtered item.
	 */
	class GWDBTN_NewLine extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // Stops the refresh timer so that a periodic redisplay cannot run while the form is
			  // open.
			  fWD_suspendRefresh(new WDBooleen(true));

			  // With no filter, the form receives just the word Creation as its parameter.
			  if (vWD_FilterValue.opEgalSouple("") == true) {
			    WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_Consignments"), new WDObjet[] {new WDChaineU("Creation")});
			  }
				else {
			    // extraitChaine takes the first "="-separated part of the filter, so a filter of
			    // account_ref=A1 sends Creation=Consignments.account_ref to the form.
			    WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_Consignments"), new WDObjet[] {new WDChaineU("Creation=Consignments.").opPlus(WDAPIChaine.extraitChaine(vWD_FilterValue,  1, new WDChaineU("=")))});
			  }

			  // Redisplays the table with the "*" mode after the form returns, whatever the form's
			  // result.
			  WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));

			  // Asks for a restart; fWD_suspendRefresh(false) starts a new timer only when
			  // gbManageAutoRef is true.
			  fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212496262798L);
			super.setChecksum("914852732");
			super.setNom("BTN_NewLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("New");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(910, 105);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_NewLine mWD_BTN_NewLine;

	/**
	 * Opens the consignment form in modification mode for the selected row; the table's
	 * double-click is routed here too.
	 */
	class GWDBTN_Modify extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // A selection of -1 means no row is selected, so there is nothing to modify.
			  if (WDAPITable.tableSelect(mWD_Table).opEgal(-1) == true) {
			    return;
			  }

			  // An index above the row count points at the row used for direct input, which has no
			  // record behind it. For example, with 10 rows a selection of 11 is refused with an
			  // information message.
			  if (WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table)) == true) {
			    WDAPIDialogue.info("The selected row is used for direct input in the table", new String[]{"This row cannot be modified"});
			    return;
			  }

			  // Redisplays the table with the "P" mode before the form opens; after the form
			  // closes, it redisplays again only when the form returns true.
			  WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));

			  // The timer is suspended only after both early returns, so leaving early needs no
			  // matching restart.
			  fWD_suspendRefresh(new WDBooleen(true));

			  // Opens the form with the Modif parameter and turns the form's return value into a
			  // boolean.
			  if (WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_Consignments"), new WDObjet[] {new WDChaineU("Modif")}).getBoolean() == true) {
			    WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
			  }

			  fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212496524957L);
			super.setChecksum("915114891");
			super.setNom("BTN_Modify");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Modify");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(910, 135);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Modif.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_Modify mWD_BTN_Modify;

	/**
	 * Deletes the selected row after confirmation, using the same selection checks as the Modify
	 * button.
	 */
	class GWDBTN_DeleteLine extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // A selection of -1 means no row is selected, so nothing is deleted.
			  if (WDAPITable.tableSelect(mWD_Table).opEgal(-1) == true) {
			    return;
			  }

			  // Refuses the direct-input row, which has an index above the row count, with an
			  // information message.
			  if (WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table)) == true) {
			    WDAPIDialogue.info("The selected row is used for direct input in the table", new String[]{"This row cannot be deleted"});
			    return;
			  }

			  fWD_suspendRefresh(new WDBooleen(true));

			  // Declining the Yes/No question skips the deletion, but the restart request at the
			  // end still runs.
			  if (WDAPIDialogue.ouiNon("Do you want to delete the row?").getBoolean() == true) {
			    // Deletes the selected row from the table; because the table is file-bound, the
			    // deletion also goes to the consignments file.
			    WDAPITable.tableSupprime(mWD_Table);
			    // After the deletion attempt, an integrity error is reported together with the
			    // HFSQL error detail returned by hErreurInfo.
			    if (WDAPIHF.hErreurIntegrite().getBoolean() == true) {
			      WDAPIDialogue.erreur("The selected row has not been deleted: ", new String[]{WDAPIHF.hErreurInfo().getString()});
			    }
			  }

			  // Reached on every path past the two early returns, so the timer is always given its
			  // restart request.
			  fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212496787117L);
			super.setChecksum("915377051");
			super.setNom("BTN_DeleteLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Delete");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(910, 165);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_DeleteLine mWD_BTN_DeleteLine;

	/**
	 * Reads the docket and item count of the selected row, chooses a printer from the
	 * local_parameters file, then loops once per item while publishing the current item number.
	 */
	class GWDBTN_Print extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();


			// gnIndex counts the item passes, vnDocket holds the current row's docket, and vnItems
			// holds the number of passes to make.
			WDObjet gnIndex;
			WDObjet vnDocket;
			WDObjet vnItems;

			gnIndex = new WDEntier();
			// Uses an 8-byte integer for the docket, which leaves room for long docket numbers.
			vnDocket = new WDEntier8();
			vnItems = new WDEntier();

				fWD_suspendRefresh(new WDBooleen(true));

				// Copies the docket and item values of the current table row from the bound
				// columns before the printer setup runs.
				vnDocket.setValeur(mWD_Table.mWD_Docket);
				vnItems.setValeur(mWD_Table.mWD_Items);

				// Fetch the label printer
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
				
				// Reads record 1 of local_parameters, after the file has been opened on the line
				// above.
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),  1L);
				
				// hEnDehors is false only when the read found a record. When the file has no
				// record 1, the no-argument iConfigure is used instead of a named printer.
				if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean() == false) {
					// The label_printer item is compared after sansEspace strips its spaces, so a
					// value made only of spaces counts as empty and falls back to the no-argument
					// iConfigure.
					if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer")).opDiff("") == true) { 
						WDAPIPrint.iConfigure(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer")).getString());
					}
					else {
						WDAPIPrint.iConfigure();
					}
				}
				else {
					WDAPIPrint.iConfigure();
				}

				// The parameters file is closed on every branch, after the printer has been
				// chosen.
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));		

				// One pass per item of the consignment
				gnIndex.setValeur(1);
				// Counts from 1 up to the item count inclusive. For example, with vnItems of 3 the
				// body runs with gnIndex 1, 2 and 3, and with 0 it never runs.
				while (gnIndex.opInfEgal(vnItems)) {

					// Stores the 1-based number of the current pass in the project-level global
					// gnUseitem before the print-window calls of that pass.
					GWDPBP4JAVA.vWD_gnUseitem.setValeur(gnIndex);

					WDAPIPrint.iFenetreAbandon(false);
					WDAPIPrint.iFenetreAbandon(true);

					gnIndex.opInc();
				}

				// Requests the timer restart once all passes are done.
				fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setQuid(3027595212497049261L);
			super.setChecksum("915639195");
			super.setNom("BTN_Print");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Label");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(4);
			super.setPositionInitiale(910, 195);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_Print mWD_BTN_Print;

	/**
	 * Plain close button; the window's fermetureFenetre then stops the refresh timer.
	 */
	class GWDBTN_Close extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			  // Closes the current window; unlike the system close button, it runs no predefined
			  // action afterwards.
			  WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setGroupe(mWD_GP_BUTTON);

			super.setQuid(3027595212497311420L);
			super.setChecksum("915901354");
			super.setNom("BTN_Close");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(910, 225);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4 ) ;
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_Close mWD_BTN_Close;

	/**
	 * Opens an online consignment status search for the selected row's docket in whatever
	 * application the system associates with web links.
	 */
	class GWDBTN_POD extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			WDObjet vcLink = new WDChaineU();

				// Stops the refresh timer while the link is being built and launched.
				fWD_suspendRefresh(new WDBooleen(true));

				    // Online url search
				    vcLink.setValeur(new WDChaineU("https://www.ukmail.com/applications/ConsignmentStatus/ConsignmentSearchResults.aspx?SearchType=Consignment&SearchString=")
				                   .opPlus(WDAPINum.numeriqueVersChaine(mWD_Table.mWD_Docket))
				                   .opPlus("&Redirecturl=https://www.ukmail.com/default.aspx"));

				  // The link is a fixed search address with the docket inserted, converted to text
				  // by numeriqueVersChaine, followed by a fixed redirect suffix.
				  // lanceAppliAssociee hands the finished text to the associated application.
				  WDAPIDiversSTD.lanceAppliAssociee(vcLink.getString());

				    // Restarts the timer only if automatic refresh is enabled.
				    fWD_suspendRefresh(new WDBooleen(false));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFTable_Consignments.this.getWDFenetreThis());

			super.setQuid(3107720288393347375L);
			super.setChecksum("907452274");
			super.setNom("BTN_POD");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("POD");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(910, 336);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST15327.png", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0) );
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4 ) ;
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);

			activerEcoute();

			super.terminerInitialisation();
		}
	}


	public GWDBTN_POD mWD_BTN_POD;

	public void fWD_deleteRow()
	{
		initExecProcLocale("DeleteRow");
		finExecProcLocale();
	}


	/**
	 * Records whether automatic refresh is wanted and starts or stops the system timer to match. A
	 * stored timer number of 0 means no timer is running.
	 */
	public void fWD_manageRefresh(WDObjet autoRefresh)
	{
		initExecProcLocale("ManageRefresh");
		try
		{
			WDObjet vcType;

		    // The flag is stored first, so the branches below and later calls to
		    // fWD_suspendRefresh and fWD_refresh see the new choice.
		    vWD_gbManageAutoRef.setValeur(autoRefresh);
		    // A timer number above 0 means a timer is currently running.
		    if (vWD_gnTimerNum.opSup(0) == true) {
		      if (vWD_gbManageAutoRef.opEgal(true) == true) {
		        vcType = new WDChaineU("Refresh");
		        // Starts the system timer on the local procedure named Refresh, which is the name
		        // fWD_refresh registers, with gnNoRef (1500) as its period, and keeps the returned
		        // timer number.
		        vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(vcType, vWD_gnNoRef.getInt()));
		      }
					else {
		        // Turning refresh off stops the running timer and resets the number to 0, so later
		        // calls see no timer.
		        WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
		        vWD_gnTimerNum.setValeur(0);
		      }
		    }
				else if (vWD_gbManageAutoRef.opEgal(true) == true) {
		        vcType = new WDChaineU("Refresh");
		      // With no timer running and refresh requested, a new timer is started. A false
		      // request while no timer runs changes only the flag.
		      vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(vcType, vWD_gnNoRef.getInt()));
		    }

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Called without an argument, this turns automatic refresh off and stops any running timer.
	 */
	public void fWD_manageRefresh()
	{
		fWD_manageRefresh(new WDBooleen(false));		
	}

	/**
	 * Pauses the refresh timer with true and resumes it with false. Resuming starts a timer only
	 * when gbManageAutoRef is true, so the flag set by fWD_manageRefresh decides whether a pause
	 * ends in a restart.
	 */
	public void fWD_suspendRefresh(WDObjet suspend)
	{
		initExecProcLocale("SuspendRefresh");
		try
		{
			WDObjet vcType;
		
		    // Suspend if necessary the tabble refresh
		    if (suspend.opEgal(true) == true) {
		      // Stops the timer only if one is running, then always stores 0, so a second suspend
		      // in a row does nothing further.
		      if (vWD_gnTimerNum.opDiff(0) == true) {
		        WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
		      }
		      vWD_gnTimerNum.setValeur(0);
		    }
				else if (vWD_gbManageAutoRef.opEgal(true) == true) {
		      // Stops any running timer before starting a new one, so repeated resumes still leave
		      // a single timer whose number is stored.
		      if (vWD_gnTimerNum.opDiff(0) == true) {
		        WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
		      }
		        vcType = new WDChaineU("Refresh");
		      vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(vcType, vWD_gnNoRef.getInt()));
		    }

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Called without an argument, this pauses the refresh.
	 */
	public void fWD_suspendRefresh()
	{
		fWD_suspendRefresh(new WDBooleen(true));		
	}

	/**
	 * Periodic refresh run by the system timer. It stops the timer, redisplays the table only when
	 * the consignments file has changed and no row is being edited, then restarts the timer if
	 * automatic refresh is on.
	 */
	public void fWD_refresh()
	{
		initExecProcLocale("Refresh");
		try
		{
			WDObjet vcType;
		
		    // Stop currently running timer
		    WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());

		    // Refresh only if no current edit session exists to avoid conflicts for the user
		    if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false) == true) {
		      // Refresh if we have a new file version (check if any database update has occured since last refresh)
		      if (vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("consignments"))) == true) {
		        // The redisplay happens only when the stored version is lower than hVersion of the
		        // consignments file. For example, with a stored 7 and a current 9, the table is
		        // redisplayed and 9 is kept, while at an equal version nothing is redrawn.
		        vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("consignments")));
		        // The "P" mode redisplays the table from the data file; the "P" mode is used
		        // before and after the Modify form as well.
		        WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
		        // Clears the framework's exception state after the redisplay.
		        WDException.reset();
		      }
		    }

		    // Restart timer if selected
		    if (vWD_gbManageAutoRef.opEgal(true) == true) {
		      // The timer was stopped at the top of this procedure, so a new one is started only
		      // when automatic refresh is enabled; otherwise gnTimerNum keeps the number of the
		      // timer that was stopped.
		      vcType = new WDChaineU("Refresh");
		      vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(vcType, vWD_gnNoRef.getInt()));
		    }

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Splits a filter written as item=value into the item the table browses on and the value it
	 * filters with; an empty filter leaves the table's fill source unchanged.
	 */
	public void fWD_initialFilter(WDObjet filter)
	{
		initExecProcLocale("InitialFilter");
		try
		{
			WDObjet gnFilterSeparatorPos;
		
		    // Compute position of the filter name / filter value separator position
		    gnFilterSeparatorPos = new WDEntier();
		    // Position of the first "=" in the filter. For account_ref=A1 this is 12.
		    gnFilterSeparatorPos.setValeur(WDAPIChaine.position(filter, new WDChaineU("=")));

		    // Compute main filtered range. No filter is applied if no filter is defined
		    if (filter.opEgalSouple("") == false) {
		      // Text before the "=" becomes the browsed item. With a position of 12 that is the
		      // first 11 characters, account_ref.
		      mWD_Table.setRubriqueParcourue((filter.extraireSousChaine(1, gnFilterSeparatorPos.opMoins(1).getInt())).getString());
		      // Text after the "=" becomes the filter value. It starts at position 13 and reaches
		      // the end of the string, so account_ref=A1 gives A1.
		      mWD_Table.setFiltre(filter.extraireSousChaine(gnFilterSeparatorPos.opPlus(1).getInt(), WDAPIChaine.taille(filter).getInt()));
		    }

		}
		finally
		{
			finExecProcLocale();
		}
	}


	// Déclaration des variables globales
	public WDObjet vWD_FilterValue = WDVarNonAllouee.ref;	//<NOM>FilterValue</NOM>
	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;	//<NOM>gbLocalQuery</NOM>
	/**
	 * Number of the running system timer, or 0 when none is running. The three refresh procedures
	 * read and update it.
	 */
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;	//<NOM>gnTimerNum</NOM>
	/**
	 * Timer period passed to timerSys; set to 1500 in declarerGlobale.
	 */
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;	//<NOM>gnNoRef</NOM>
	/**
	 * Whether the refresh timer should be restarted after a pause or a refresh. Only
	 * fWD_manageRefresh changes it.
	 */
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;	//<NOM>gbManageAutoRef</NOM>
	/**
	 * Last consignments file version the table was displayed from; fWD_refresh compares it with
	 * the current version.
	 */
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;	//<NOM>gnFileVersionNum</NOM>

	/**
	 * Creates the window's globals from the opening parameters, then applies the filter and starts
	 * automatic refresh. The globals must exist before those two calls, because both calls read
	 * them.
	 */
	@Override
	public void declarerGlobale(WDObjet[] args)
	{
		super.declarerGlobale(args);

	    
		int nb_args = 0;
		
		// A null argument array is treated like an empty one, so the window can be opened without
		// parameters.
		if (args != null) {
			
			nb_args = args.length;
			
		}		
	    
		if( 0 < nb_args ) {
			
			// The first parameter becomes the filter, in item=value form; any further parameters
			// are ignored here.
			vWD_FilterValue = args[0];
			
		}
		else {		

			// With no parameter, the filter is an empty string, and both fWD_initialFilter and the
			// New button treat it as "no filter".
			vWD_FilterValue = new WDChaineU("");
	
		}
	    
		// Each global is registered under its name so that it can also be looked up by that name.
		super.ajouterVariableGlobale("FilterValue", vWD_FilterValue);

		vWD_gbLocalQuery = new WDBooleen();
		vWD_gbLocalQuery.setValeur(false);
		super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);
		
		vWD_gnTimerNum = new WDEntier();
		super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);
		
		vWD_gnNoRef = new WDEntier();
		// Period handed to every timerSys call in this window.
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);
		
		vWD_gbManageAutoRef = new WDBooleen();
		vWD_gbManageAutoRef.setValeur(false);
		super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);
		
		vWD_gnFileVersionNum = new WDEntier();
		// Captures the consignments file version at opening, so the first timed refresh redraws
		// the table only if the file has changed since then.
		vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("consignments")));
		super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);
		
	    // Applies the filter before the timer starts, so the browsed item and filter value are set
	    // before any timed refresh.
	    fWD_initialFilter(vWD_FilterValue);
	    
		// Turns automatic refresh on; gnTimerNum is 0 at this point, so a new timer is started.
		fWD_manageRefresh(new WDBooleen(true));
		
	}

	/**
	 * Runs the base closing logic, then stops the refresh timer so that it does not keep firing
	 * once the window is closed.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();

		// Turning refresh off both clears the flag and stops any running timer.
		fWD_manageRefresh(new WDBooleen(false));		
	}

	/**
	 * Constructs the groups and every window-level control without configuring them. They must
	 * exist before initialiserObjet runs, because the buttons join mWD_GP_BUTTON and the table
	 * refers to mWD_BTN_Modify during initialization.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GP_BUTTON = new WDGroupe();
		mWD_GP_CONTROL = new WDGroupe();
		mWD_GP_LINK = new WDGroupe();
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		// Constructing the table also constructs its ten column objects, which are field
		// initializers of GWDTable.
		mWD_Table = new GWDTable();
		mWD_BTN_First = new GWDBTN_First();
		mWD_BTN_Previous = new GWDBTN_Previous();
		mWD_BTN_Next = new GWDBTN_Next();
		mWD_BTN_Last = new GWDBTN_Last();
		mWD_BTN_NewLine = new GWDBTN_NewLine();
		mWD_BTN_Modify = new GWDBTN_Modify();
		mWD_BTN_DeleteLine = new GWDBTN_DeleteLine();
		mWD_BTN_Print = new GWDBTN_Print();
		mWD_BTN_Close = new GWDBTN_Close();
		mWD_BTN_POD = new GWDBTN_POD();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Configures the window, names and registers the three groups, then initializes and registers
	 * each control in display order, and finalizes the window last.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3027595212488922703L);
		super.setChecksum("916038822");
		super.setNom("Table_Consignments");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(1008, 752);
		super.setTitre("Browse Consignments");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}
		, 90, 107, 142, 23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56, 23, 5, 5);

		// The window's activerEcoute is empty, so the window itself installs no listeners here.
		activerEcoute();

		// Initialisation des groupes de la fenêtre
		mWD_GP_BUTTON.init("GP_BUTTON");
		// Groups are named and registered before any control is initialized, so the buttons that
		// call setGroupe(mWD_GP_BUTTON) attach to an already initialized group.
		ajouter("GP_BUTTON", mWD_GP_BUTTON);
		mWD_GP_CONTROL.init("GP_CONTROL");
		ajouter("GP_CONTROL", mWD_GP_CONTROL);
		mWD_GP_LINK.init("GP_LINK");
		ajouter("GP_LINK", mWD_GP_LINK);

		// Initialisation des champs de la fenêtre
		mWD_SCSystemButtons.initialiserObjet();
		// Each control is initialized before being registered under its name, following the same
		// pattern as inside the super-control and the table.
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);
		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
		// The table is initialized before the Modify button, which is why the table's double-click
		// setting depends only on the button object existing, not on it being configured.
		mWD_Table.initialiserObjet();
		super.ajouter("Table", mWD_Table);
		mWD_BTN_First.initialiserObjet();
		super.ajouter("BTN_First", mWD_BTN_First);
		mWD_BTN_Previous.initialiserObjet();
		super.ajouter("BTN_Previous", mWD_BTN_Previous);
		mWD_BTN_Next.initialiserObjet();
		super.ajouter("BTN_Next", mWD_BTN_Next);
		mWD_BTN_Last.initialiserObjet();
		super.ajouter("BTN_Last", mWD_BTN_Last);
		mWD_BTN_NewLine.initialiserObjet();
		super.ajouter("BTN_NewLine", mWD_BTN_NewLine);
		mWD_BTN_Modify.initialiserObjet();
		super.ajouter("BTN_Modify", mWD_BTN_Modify);
		mWD_BTN_DeleteLine.initialiserObjet();
		super.ajouter("BTN_DeleteLine", mWD_BTN_DeleteLine);
		mWD_BTN_Print.initialiserObjet();
		super.ajouter("BTN_Print", mWD_BTN_Print);
		mWD_BTN_Close.initialiserObjet();
		super.ajouter("BTN_Close", mWD_BTN_Close);
		mWD_BTN_POD.initialiserObjet();
		super.ajouter("BTN_POD", mWD_BTN_POD);

		// Called last, after every group and control has been registered.
		super.terminerInitialisation();
	}
}
