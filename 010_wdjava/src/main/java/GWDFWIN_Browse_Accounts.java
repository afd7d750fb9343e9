/*
 * Shows the records of the accounts data file in a file-bound table inside a fixed-size window,
 * with buttons that close the window or hand a record to a form window for adding, editing or
 * deleting. Each control is an inner subclass whose initialiserObjet sets its layout and style,
 * registers any listener through activerEcoute, and ends with terminerInitialisation. creerChamps
 * instantiates the window-level controls, and the window's initialiserObjet then initializes each
 * one and registers it by name with ajouter, so creerChamps must run first. The New, Modify and
 * Delete handlers all work on the shared mWD_TABLE_Accounts field and refresh it after the form
 * window or the delete dialog returns.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Every control class below is a non-static inner class, so each can reach
 * GWDFWIN_Browse_Accounts.this, both to attach itself to the window through setFenetre and, for
 * the action buttons, to read the mWD_TABLE_Accounts field.
 */
public class GWDFWIN_Browse_Accounts extends WDFenetre {
	/**
	 * A supercontrol that holds a single sub-control, the close button. Because mWD_BTN_SYST_CLOSE
	 * is created by a field initializer, the button exists as soon as the supercontrol is
	 * constructed in creerChamps, before initialiserSousObjets dereferences it.
	 */
	class GWDSCSystemButtons extends WDSuperChamp {

		/**
		 * Close button nested in the supercontrol. Its position is given in the same coordinate
		 * space as the supercontrol's own position, and its click handler closes the window before
		 * running predefined action 1.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The button is attached to the outer window, not to the enclosing supercontrol,
				// even though it is registered with ajouter on the supercontrol.
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682062834657L );
				setChecksum( "-226396675" );
				setNom( "BTN_SYST_CLOSE" );
				setType( 4 );
				setBulle( "Close" );
				setLibelle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setNavigable( false );
				setEtatInitial( 0 );
				// The supercontrol sits at x=1042 with width 72, so it spans 1042 to 1114. This
				// button sits at x=1090 with width 24, so it spans 1090 to 1114, and its right
				// edge meets the supercontrol's right edge. Both start at y=3 with height 24, so
				// the button fills the full height of the strip.
				setPositionInitiale( 1090, 3 );
				setTailleInitiale( 24, 24 );
				setPlan( 0 );
				setImageEtat( 1 );
				setImageFondEtat( 5 );
				setTailleMin( 0, 0 );
				// This maximum, 134217727, is also used by every other control in the window. The
				// enclosing supercontrol alone passes Integer.MAX_VALUE instead.
				setTailleMax( 134217727, 134217727 );
				setVisibleInitial( true );
				setAltitude( 1 );
				setAncrageInitial( 0, 1000, 1000, 500, 1000 );
				// A tab number of -1 differs from the positive tab numbers the other controls use
				// (1 to 7). Together with setNavigable(false) above, this keeps the button apart
				// from the tab order that those controls follow.
				setNumTab( -1 );
				setLettreAppel( 1073741824 );
				setTypeBouton( 0 );
				// Predefined action 1 is the same number that clicSurBoutonGauche passes to
				// executeActionPredefinie. BTN_CLOSE registers the same action type.
				setTypeActionPredefinie( 1 );
				setTailleHalo( 0, 0 );
				setBoutonOnOff( false );
				setDessinLisereFocus( false );
				setLibelleVAlign( 1 );
				setLibelleHAlign( 1 );
				setPresenceLibelle( false );
				setImage( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1 );
				setStyleLibelleRepos( -201326592,creerPolice( "Trebuchet MS", -11D, 0 ) );
				setStyleLibelleSurvol( -201326592,creerPolice( "Trebuchet MS", -11D, 0 ) );
				setStyleLibelleEnfonce( -201326592,creerPolice( "Trebuchet MS", -11D, 0 ) );
				setStyleCadreRepos( 1, -1, -251658240, -218103808, 4, 4 );
				setStyleCadreSurvol( 1, -1, -251658240, -218103808, 4, 4 );
				setStyleCadreEnfonce( 1, -1, -251658240, -218103808, 4, 4 );
				setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0 );
 
				// activerEcoute must run before terminerInitialisation so that the click listener
				// is in place by the time the control finishes initializing.
				activerEcoute();
				terminerInitialisation(); 
			}
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDAPIFenetre.ferme();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			@Override
			public void activerEcoute() {
				// Registers the click listener that serves the clicSurBoutonGauche override. In
				// this window, every control whose activerEcoute is empty also has no click
				// override, and every control with a click override registers the listener this
				// way.
				activerEcouteurClic();
			}
		}
		/**
		 * This instance is created when the supercontrol is constructed, and it is configured only
		 * later, when initialiserSousObjets calls its initialiserObjet.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			ajouter( "BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE );
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682062769121L );
			setChecksum( "-226445795" );
			setNom( "SCSystemButtons" );
			setBulle( "" );
			setMenuContextuelSysteme();
			setNote( "This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize" );
			setNumTab( 7 );
			setEtatInitial( 0 );
			// At x=1042 with width 72, the strip ends at 1114, which leaves 8 pixels before the
			// 1122-pixel window width set in the window's initialiserObjet.
			setPositionInitiale( 1042, 3 );
			setTailleInitiale( 72, 24 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setTailleMin( 0, 0 );
			// Unlike every other control here, which caps its size at 134217727, the supercontrol
			// passes Integer.MAX_VALUE for its maximum size.
			setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
			setVisibleInitial( true );
			setAltitude( 1 );
			setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
			// The supercontrol is not persistent, while the window and the table both call
			// setPersistant(true).
			setPersistant( false );
			// The usable size, 72 by 24, is the same as the initial size, so the nested button's
			// 24-pixel height fills the whole strip.
			setTailleUtile( 72, 24 );
			setCadreExterieur( 1, -1, -251658240, -218103808, 4, 4 );
 
			activerEcoute();
			// The child button is configured only after the container's own position and size are
			// set, and before terminerInitialisation.
			initialiserSousObjets();
			terminerInitialisation(); 
		}

		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * These control fields stay null until creerChamps assigns them. Any method that reads them,
	 * such as the window's initialiserObjet or a button handler reading mWD_TABLE_Accounts,
	 * depends on creerChamps having run first.
	 */
	public GWDSCSystemButtons mWD_SCSystemButtons;
	public GWDRadTitle mWD_RadTitle;

	/**
	 * A static caption label that shows the window title text at the top-left of the client area.
	 * It has no listener.
	 */
	class GWDRadTitle extends WDLibelle {

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682062900193L );
			setChecksum( "-226331595" );
			setNom( "RadTitle" );
			setType( 3 );
			setBulle( "" );
			setTypeSaisie( 0 );
			// The label's input type is 0 and its mask string is "0", the same pair that
			// STC_NoName1 uses.
			setMasqueSaisie( new WDChaineU( "0" ) );
			setLibelle( "Browse Accounts" );
			setNote( "" );
			setCurseurSouris( 0 );
			setEtatInitial( 0 );
			setPositionInitiale( 58, 6 );
			// The label starts at y=6 and is 51 high, so it ends at y=57. That leaves 5 pixels
			// above the table, which starts at y=62.
			setTailleInitiale( 390, 51 );
			setPlan( 0 );
			setCadrageHorizontal( 0 );
			setCadrageVertical( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			// Altitudes run from 1 to 10 in the same order in which the window's initialiserObjet
			// registers its controls. This label is second.
			setAltitude( 2 );
			setAncrageInitial( 8, 1000, 1000, 1000, 1000 );
			setEllipse( 32768 );
			setAnimationInitiale( false );
			setTypeAnimation( 2 );
			setCouleurClignotement( -1 );
			setDureeAnimation( 300 );
			setPresenceLibelle( true );
			// The text colour 2960685 is the same value used for the table text, the column titles
			// and the button captions, so every caption in the window is drawn in one colour.
			setStyleLibelle( 2960685, -1, creerPolice( "Trebuchet MS", -13D, 0 ), 3 );
			setCadreExterieur( 1, -1, 14737632, 8421504, 4, 4 );
 
			activerEcoute();
			terminerInitialisation(); 
		}

		@Override
		public void activerEcoute() {
		}
	}
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;

	/**
	 * An image control that shows a restore picture. Its picture is passed as the initial value,
	 * not through setImage as the buttons do, and it registers no listener.
	 */
	class GWDBtnSyst_Restore extends WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682062965729L );
			setChecksum( "-226263779" );
			setNom( "BtnSyst_Restore" );
			setType( 30001 );
			setBulle( "" );
			setLibelle( "" );
			setMenuContextuelSysteme();
			setNote( "" );
			setCurseurSouris( 0 );
			setNavigable( false );
			setEtatInitial( 0 );
			// With y=-18 and height 12, the image spans y=-18 to y=-6, entirely above the vertical
			// origin of the coordinate space. Horizontally it spans x=545 to 558.
			setPositionInitiale( 545, (-18) );
			setTailleInitiale( 13, 12 );
			setValeurInitiale( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif" );
			setPlan( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 3 );
			setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
			setTransparence( 1 );
			setPositionImage( 1 );
			setSymetrie( 0 );
			setLettreAppel( 0 );
			// The clickable zone is enabled, but with an empty activerEcoute and no click override
			// nothing in this class reacts to a click.
			setZoneClicage( true );
			setOrientationExif( false );
			setPresenceLibelle( false );
			setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11D, 0 ), -1 );
			setCadreExterieur( 1, -1, 2960685, 0, 4, 4 );
 
			activerEcoute();
			terminerInitialisation(); 
		}

		@Override
		public void activerEcoute() {
		}
	}
	public GWDTABLE_Accounts mWD_TABLE_Accounts;

	/**
	 * A table tied directly to the accounts data file through setSourceRemplissage. It declares
	 * thirty columns as eagerly created fields, and each column binds to one item of that file
	 * through setLiaisonFichier.
	 */
	class GWDTABLE_Accounts extends WDTableFichierAccesDirect {
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// Each of the ten COL_ columns binds a file item that a later column binds again. For
			// example, COL_Account_Number (width 92) and Account_Number (width 122) both bind
			// account_number. The later set also covers items the first set lacks, such as county,
			// email and the instruction items.
			ajouterColonne( "COL_Account_Number", mWD_COL_Account_Number );
			ajouterColonne( "COL_Account_Name", mWD_COL_Account_Name );
			ajouterColonne( "COL_Account_Address_1", mWD_COL_Account_Address_1 );
			ajouterColonne( "COL_Account_Address_2", mWD_COL_Account_Address_2 );
			ajouterColonne( "COL_Account_Address_3", mWD_COL_Account_Address_3 );
			ajouterColonne( "COL_Account_Address_4", mWD_COL_Account_Address_4 );
			ajouterColonne( "COL_Account_Postcode", mWD_COL_Account_Postcode );
			ajouterColonne( "COL_Account_Contact", mWD_COL_Account_Contact );
			ajouterColonne( "COL_Account_Phone", mWD_COL_Account_Phone );
			ajouterColonne( "COL_Account_Fax", mWD_COL_Account_Fax );
			ajouterColonne( "AccountsID", mWD_AccountsID );
			ajouterColonne( "Account_Number", mWD_Account_Number );
			ajouterColonne( "Account_Name", mWD_Account_Name );
			ajouterColonne( "Account_Address_1", mWD_Account_Address_1 );
			ajouterColonne( "Account_Address_2", mWD_Account_Address_2 );
			ajouterColonne( "Account_Address_3", mWD_Account_Address_3 );
			ajouterColonne( "Account_Address_4", mWD_Account_Address_4 );
			ajouterColonne( "Account_County", mWD_Account_County );
			ajouterColonne( "Account_Postcode", mWD_Account_Postcode );
			ajouterColonne( "Account_Phone", mWD_Account_Phone );
			ajouterColonne( "Account_Fax", mWD_Account_Fax );
			ajouterColonne( "Account_Email", mWD_Account_Email );
			ajouterColonne( "Account_last_used", mWD_Account_last_used );
			ajouterColonne( "Account_Contact", mWD_Account_Contact );
			ajouterColonne( "Preferred_service", mWD_Preferred_service );
			ajouterColonne( "Account_FLAG", mWD_Account_FLAG );
			ajouterColonne( "Account_Coll_Instr1", mWD_Account_Coll_Instr1 );
			ajouterColonne( "Account_Coll_Instr2", mWD_Account_Coll_Instr2 );
			ajouterColonne( "Account_Del_Instr1", mWD_Account_Del_Instr1 );
			ajouterColonne( "Account_Del_Instr2", mWD_Account_Del_Instr2 );
			// The columns are initialized in the same sequence in which they were registered
			// above, one initialiserObjet call for each ajouterColonne.
			mWD_COL_Account_Number.initialiserObjet();
			mWD_COL_Account_Name.initialiserObjet();
			mWD_COL_Account_Address_1.initialiserObjet();
			mWD_COL_Account_Address_2.initialiserObjet();
			mWD_COL_Account_Address_3.initialiserObjet();
			mWD_COL_Account_Address_4.initialiserObjet();
			mWD_COL_Account_Postcode.initialiserObjet();
			mWD_COL_Account_Contact.initialiserObjet();
			mWD_COL_Account_Phone.initialiserObjet();
			mWD_COL_Account_Fax.initialiserObjet();
			mWD_AccountsID.initialiserObjet();
			mWD_Account_Number.initialiserObjet();
			mWD_Account_Name.initialiserObjet();
			mWD_Account_Address_1.initialiserObjet();
			mWD_Account_Address_2.initialiserObjet();
			mWD_Account_Address_3.initialiserObjet();
			mWD_Account_Address_4.initialiserObjet();
			mWD_Account_County.initialiserObjet();
			mWD_Account_Postcode.initialiserObjet();
			mWD_Account_Phone.initialiserObjet();
			mWD_Account_Fax.initialiserObjet();
			mWD_Account_Email.initialiserObjet();
			mWD_Account_last_used.initialiserObjet();
			mWD_Account_Contact.initialiserObjet();
			mWD_Preferred_service.initialiserObjet();
			mWD_Account_FLAG.initialiserObjet();
			mWD_Account_Coll_Instr1.initialiserObjet();
			mWD_Account_Coll_Instr2.initialiserObjet();
			mWD_Account_Del_Instr1.initialiserObjet();
			mWD_Account_Del_Instr2.initialiserObjet();
		}
		/**
		 * Every column field is created when the table itself is constructed in creerChamps, so
		 * all thirty exist before initialiserSousObjets runs.
		 */
		public GWDCOL_Account_Number mWD_COL_Account_Number = new GWDCOL_Account_Number();

		/**
		 * Shows the pattern that most text columns repeat: attach to the window, set name, type,
		 * width, title and file binding, enable sorting, moving, resizing and search, set the font
		 * and alignment, then set size and masks, and finish with terminerInitialisation. The text
		 * columns differ only in name, title, width, bound item, size, mask and alignment. Unlike
		 * the controls, none of them calls activerEcoute.
		 */
		class GWDCOL_Account_Number extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063096801L );
				setNom( "COL_Account_Number" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 92 );
				setTitre( "Accref" );
				// The column binds item account_number of file accounts. The table's
				// setSourceRemplissage uses the same item as its browse item.
				setLiaisonFichier( "accounts", "account_number" );
				// Every column uses 14 as its minimum width, so a width set below 14 is below the
				// floor the column declares.
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				// The size 15 matches the Account_Number column, which binds the same item. The
				// two columns differ in width (92 against 122) and in mask string ("2" against
				// "0").
				setTaille( 15 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				// Six of the ten COL_ columns use mask string "2". COL_Account_Address_3,
				// COL_Account_Contact, COL_Account_Phone and COL_Account_Fax use "0", which is the
				// string every Account_ text column uses except Account_last_used and
				// Preferred_service.
				setMasqueSaisie( new WDChaineU( "2" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Name mWD_COL_Account_Name = new GWDCOL_Account_Name();

		class GWDCOL_Account_Name extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063162337L );
				setNom( "COL_Account_Name" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// At width 141, this column is much narrower than Account_Name, which binds the
				// same account_name item at width 322. The two columns share the size 40 and the
				// title "Name".
				setLargeurInitiale( 141 );
				setTitre( "Name" );
				setLiaisonFichier( "accounts", "account_name" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				// Size 40 is the value most name, address and contact columns use. The postcode
				// columns use 8, the phone, fax and instruction columns use 30, and the email
				// column uses 50.
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "2" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Address_1 mWD_COL_Account_Address_1 = new GWDCOL_Account_Address_1();

		class GWDCOL_Account_Address_1 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063227873L );
				setNom( "COL_Account_Address_1" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 112 );
				// The title follows the item name here. In the Address 4 columns, by contrast, the
				// title "Postal Town" differs from the bound item account_address_4.
				setTitre( "Address 1" );
				setLiaisonFichier( "accounts", "account_address_1" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "2" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Address_2 mWD_COL_Account_Address_2 = new GWDCOL_Account_Address_2();

		class GWDCOL_Account_Address_2 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063293409L );
				setNom( "COL_Account_Address_2" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 100 );
				setTitre( "Address 2" );
				setLiaisonFichier( "accounts", "account_address_2" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				// This column sets size 0, while Account_Address_2, which binds the same
				// account_address_2 item, sets 40. COL_Account_Contact likewise uses 0 where
				// Account_Contact uses 40.
				setTaille( 0 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "2" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Address_3 mWD_COL_Account_Address_3 = new GWDCOL_Account_Address_3();

		class GWDCOL_Account_Address_3 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063358945L );
				setNom( "COL_Account_Address_3" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 107 );
				setTitre( "Address 3" );
				setLiaisonFichier( "accounts", "account_address_3" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				// This is the first COL_ column whose mask string is "0" rather than "2". Its size
				// of 40 still matches its Account_Address_3 counterpart.
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Address_4 mWD_COL_Account_Address_4 = new GWDCOL_Account_Address_4();

		class GWDCOL_Account_Address_4 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063424497L );
				setNom( "COL_Account_Address_4" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 104 );
				// The title shown to the user differs from the bound item name. A change to the
				// file's account_address_4 item therefore has to be made in setLiaisonFichier, not
				// matched against the title.
				setTitre( "Postal Town" );
				setLiaisonFichier( "accounts", "account_address_4" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "2" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Postcode mWD_COL_Account_Postcode = new GWDCOL_Account_Postcode();

		class GWDCOL_Account_Postcode extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063490033L );
				setNom( "COL_Account_Postcode" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// The postcode columns are among the narrowest text columns here. This one is 71
				// wide and Account_Postcode is 66 wide, and both use size 8.
				setLargeurInitiale( 71 );
				setTitre( "Postcode" );
				setLiaisonFichier( "accounts", "account_postcode" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 8 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "2" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Contact mWD_COL_Account_Contact = new GWDCOL_Account_Contact();

		class GWDCOL_Account_Contact extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063555569L );
				setNom( "COL_Account_Contact" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 100 );
				setTitre( "Contact" );
				setLiaisonFichier( "accounts", "account_contact" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 0 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				// This column uses size 0 and mask string "0", while the other Account_Contact
				// column uses size 40 with the same mask.
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Phone mWD_COL_Account_Phone = new GWDCOL_Account_Phone();

		class GWDCOL_Account_Phone extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063621105L );
				setNom( "COL_Account_Phone" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// The phone and fax pair in the COL_ set are 77 and 82 wide, while the
				// Account_Phone and Account_Fax columns bind the same items at width 242. All four
				// use size 30.
				setLargeurInitiale( 77 );
				setTitre( "Phone" );
				setLiaisonFichier( "accounts", "account_phone" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDCOL_Account_Fax mWD_COL_Account_Fax = new GWDCOL_Account_Fax();

		class GWDCOL_Account_Fax extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063686641L );
				setNom( "COL_Account_Fax" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 82 );
				setTitre( "Fax" );
				setLiaisonFichier( "accounts", "account_fax" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccountsID mWD_AccountsID = new GWDAccountsID();

		/**
		 * This column is bound to the file's accountsid item. Its type is 3, while every other
		 * text column uses a type in the 20001 to 20004 range, and it sets only the common column
		 * properties. It has no alignment, size, input type or mask calls.
		 */
		class GWDAccountsID extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063752177L );
				setNom( "AccountsID" );
				setType( 3 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 30 );
				setTitre( "Identifier of Accounts" );
				setLiaisonFichier( "accounts", "accountsid" );
				setLargeurMin( 14 );
				// The column starts hidden, so its width of 30 and its title apply only if other
				// code shows it.
				setVisibleInitial( false );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Number mWD_Account_Number = new GWDAccount_Number();

		class GWDAccount_Number extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063817713L );
				setNom( "Account_Number" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// This column binds account_number, the same item as COL_Account_Number, and is
				// wider at 122. It starts the second set of columns that restates the first set's
				// items.
				setLargeurInitiale( 122 );
				setTitre( "Accref" );
				setLiaisonFichier( "accounts", "account_number" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 15 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Name mWD_Account_Name = new GWDAccount_Name();

		class GWDAccount_Name extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063883249L );
				setNom( "Account_Name" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// Width 322 is shared by the name, address, county and contact columns in this
				// second set, so these columns line up at the same width.
				setLargeurInitiale( 322 );
				setTitre( "Name" );
				setLiaisonFichier( "accounts", "account_name" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Address_1 mWD_Account_Address_1 = new GWDAccount_Address_1();

		class GWDAccount_Address_1 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682063948785L );
				setNom( "Account_Address_1" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 322 );
				setTitre( "Address 1" );
				setLiaisonFichier( "accounts", "account_address_1" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Address_2 mWD_Account_Address_2 = new GWDAccount_Address_2();

		class GWDAccount_Address_2 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064014321L );
				setNom( "Account_Address_2" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 322 );
				setTitre( "Address 2" );
				setLiaisonFichier( "accounts", "account_address_2" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Address_3 mWD_Account_Address_3 = new GWDAccount_Address_3();

		class GWDAccount_Address_3 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064079857L );
				setNom( "Account_Address_3" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 322 );
				setTitre( "Address 3" );
				setLiaisonFichier( "accounts", "account_address_3" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Address_4 mWD_Account_Address_4 = new GWDAccount_Address_4();

		class GWDAccount_Address_4 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064145393L );
				setNom( "Account_Address_4" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 322 );
				setTitre( "Postal Town" );
				setLiaisonFichier( "accounts", "account_address_4" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_County mWD_Account_County = new GWDAccount_County();

		class GWDAccount_County extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064210929L );
				setNom( "Account_County" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 322 );
				// The county item is bound only here. The COL_ set has no county column.
				setTitre( "County" );
				setLiaisonFichier( "accounts", "account_county" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Postcode mWD_Account_Postcode = new GWDAccount_Postcode();

		class GWDAccount_Postcode extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064276465L );
				setNom( "Account_Postcode" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 66 );
				setTitre( "Postcode" );
				setLiaisonFichier( "accounts", "account_postcode" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 8 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Phone mWD_Account_Phone = new GWDAccount_Phone();

		class GWDAccount_Phone extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064342001L );
				setNom( "Account_Phone" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// Width 242 is shared by the phone, fax and four instruction columns in this set.
				setLargeurInitiale( 242 );
				setTitre( "Phone" );
				setLiaisonFichier( "accounts", "account_phone" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Fax mWD_Account_Fax = new GWDAccount_Fax();

		class GWDAccount_Fax extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064407537L );
				setNom( "Account_Fax" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 242 );
				setTitre( "Fax" );
				setLiaisonFichier( "accounts", "account_fax" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Email mWD_Account_Email = new GWDAccount_Email();

		class GWDAccount_Email extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064473073L );
				setNom( "Account_Email" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// At width 402 and size 50, the email column is both the widest and the
				// largest-sized column in the table.
				setLargeurInitiale( 402 );
				setTitre( "Email" );
				setLiaisonFichier( "accounts", "account_email" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 50 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_last_used mWD_Account_last_used = new GWDAccount_last_used();

		/**
		 * The only date-style column. Its type is 20002 instead of 20001, and its input type is 2
		 * instead of 0. It declares a stored format with setFormatMemorise and uses the system
		 * mask instead of a fixed mask string.
		 */
		class GWDAccount_last_used extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064538609L );
				setNom( "Account_last_used" );
				setType( 20002 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 82 );
				setTitre( "Account_last_used" );
				setLiaisonFichier( "accounts", "account_last_used" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				// Horizontal alignment 2 is used only by this column and Preferred_service. All
				// other text columns use 0.
				setCadrageHorizontal( 2 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 0 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 2 );
				// The stored format string is used only by this column. No other column in this
				// file calls setFormatMemorise.
				setFormatMemorise( "AAAAMMJJ" );
				setMasqueSaisie( new WDChaineU( "UseSystemMask" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Contact mWD_Account_Contact = new GWDAccount_Contact();

		class GWDAccount_Contact extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064604145L );
				setNom( "Account_Contact" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 322 );
				setTitre( "Contact" );
				setLiaisonFichier( "accounts", "account_contact" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 40 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDPreferred_service mWD_Preferred_service = new GWDPreferred_service();

		/**
		 * A column with type 20004 and input type 1, set apart from the text columns by its
		 * numeric-looking mask "9 999". At width 37, it is the narrowest visible column apart from
		 * the flag column.
		 */
		class GWDPreferred_service extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064669697L );
				setNom( "Preferred_service" );
				setType( 20004 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 37 );
				setTitre( "Preferred service" );
				setLiaisonFichier( "accounts", "preferred_service" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 2 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 0 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 1 );
				// The input mask "9 999" is the only mask in the table made of digit placeholders.
				// Every other mask is "0", "2" or the system mask.
				setMasqueSaisie( new WDChaineU( "9 999" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_FLAG mWD_Account_FLAG = new GWDAccount_FLAG();

		/**
		 * Built on the switch column class rather than the text column class. It sets only the
		 * shared column properties, with type 5, and ends after the alignment calls, without any
		 * size, input-type or mask settings.
		 */
		class GWDAccount_FLAG extends WDColonneInterrupteur {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064735233L );
				setNom( "Account_FLAG" );
				setType( 5 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 31 );
				setTitre( "Account_FLAG" );
				setLiaisonFichier( "accounts", "account_flag" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				// Horizontal alignment 1 is used by this column alone. The text columns use 0 or
				// 2.
				setCadrageHorizontal( 1 );
				setCadrageVertical( 1 );
				terminerInitialisation();
			}
		}
		public GWDAccount_Coll_Instr1 mWD_Account_Coll_Instr1 = new GWDAccount_Coll_Instr1();

		class GWDAccount_Coll_Instr1 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064800769L );
				setNom( "Account_Coll_Instr1" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				// The two collection-instruction and two delivery-instruction columns share width
				// 242 and size 30. They differ only in name, title and bound item.
				setLargeurInitiale( 242 );
				setTitre( "Collection Instructions 1" );
				setLiaisonFichier( "accounts", "account_coll_instr1" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Coll_Instr2 mWD_Account_Coll_Instr2 = new GWDAccount_Coll_Instr2();

		class GWDAccount_Coll_Instr2 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064866305L );
				setNom( "Account_Coll_Instr2" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 242 );
				setTitre( "Collection Instructions 2" );
				setLiaisonFichier( "accounts", "account_coll_instr2" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Del_Instr1 mWD_Account_Del_Instr1 = new GWDAccount_Del_Instr1();

		class GWDAccount_Del_Instr1 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682064931841L );
				setNom( "Account_Del_Instr1" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 242 );
				setTitre( "Delivery Instructions 1" );
				setLiaisonFichier( "accounts", "account_del_instr1" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}
		public GWDAccount_Del_Instr2 mWD_Account_Del_Instr2 = new GWDAccount_Del_Instr2();

		class GWDAccount_Del_Instr2 extends WDColonneTexteSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
				setQuid( 2676900682065390593L );
				setNom( "Account_Del_Instr2" );
				setType( 20001 );
				setBulle( "" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setLargeurInitiale( 242 );
				setTitre( "Delivery Instructions 2" );
				setLiaisonFichier( "accounts", "account_del_instr2" );
				setLargeurMin( 14 );
				setVisibleInitial( true );
				setTriable( true );
				setDeplacable( true );
				setTauxAncrageLargeur( 0 );
				setAjustable( true );
				setAvecRecherche( true );
				setPoliceColonne( FontFactory.creerPolice( "Trebuchet MS", -11D, 0 ) );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setModeAscenseur( 2, 2 );
				setSaisieObligatoire( false );
				setMotDePasse( false );
				setTaille( 30 );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setEllipse( 0 );
				setMasqueAffichage( new WDChaineU( "" ) );
				terminerInitialisation();
			}
		}

		/**
		 * Sets the table's frame, file source, scrolling, selection and style properties. It then
		 * builds the columns through initialiserSousObjets and finishes with
		 * terminerInitialisation. The column build comes after setSourceRemplissage, so the file
		 * source is already declared when the bound columns are configured.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682063031265L );
			setChecksum( "-226197787" );
			setNom( "TABLE_Accounts" );
			setType( 9 );
			setBulle( "" );
			setLibelle( "Accounts Table" );
			setMenuContextuelSysteme();
			setNote( "" );
			setCurseurSouris( 0 );
			setCouleur( 2960685 );
			setCouleurFond( 0 );
			setNavigable( true );
			// Initial state 5 is used by the table alone. Every other control in this file starts
			// with state 0.
			setEtatInitial( 5 );
			setPositionInitiale( 11, 62 );
			// The table starts at (11, 62) with size 1005 by 650, so it spans x=11 to 1016 and
			// y=62 to 712. The buttons are placed relative to these edges.
			setTailleInitiale( 1005, 650 );
			setValeurInitiale( "" );
			setPlan( 0 );
			// Fills the table from file accounts, with account_number as the browse item. Renaming
			// that item in the file means changing it here as well as in the two columns that bind
			// it.
			setSourceRemplissage( "accounts", "account_number", "account_number", true, "", false );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 4 );
			setHauteurLigne( 18 );
			setAncrageInitial( 10, 1000, 1000, 1000, 1000 );
			// Tab number 1 puts the table first in the tab sequence. It is followed by BTN_CLOSE
			// (2), New (3), Modify (4), Delete (5), Print (6) and the system-button strip (7).
			setNumTab( 1 );
			setModeAscenseur( 1, 0 );
			setModeSelection( 3 );
			setSaisieEnCascade( true );
			setLettreAppel( 0 );
			setNumColonneAncree( 1 );
			setRetourLigneParEntree( true );
			setEnregistrementSortieLigne( true );
			// The table is persistent, like the window. The supercontrol is not.
			setPersistant( true );
			setPresenceLibelle( false );
			setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11D, 0 ), 3 );
			setCadreExterieur( 1, -1, 12632256, 8421504, 4, 4 );
			setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5 );
			setStyleAscenseur9Images( 14737632, -159383552, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
			setStyleSelection( 2960685, 3657980, creerPolice( "Trebuchet MS", -11D, 0 ) );
			setCouleurFondLignePaire( 16777215 );
			// The even and odd row backgrounds differ, while both row text colours are 2960685.
			// Rows therefore alternate only in background.
			setCouleurFondLigneImpaire( 16709614 );
			setCouleurLignePaire( 2960685 );
			setCouleurLigneImpaire( 2960685 );
			// Vertical separators are drawn between columns, and horizontal separators between
			// rows are turned off. Both use colour 14737632.
			setStyleSeparateurVerticaux( true, 14737632 );
			setStyleSeparateurHorizontaux( false, 14737632 );
			setCadreTitreColonne9Images( 25, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},0,5,true );
			setStyleTitreColonne( 2960685, creerPolice( "Trebuchet MS", -11D, 0 ), 1, true );
			setStyleSurvolMode9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1 );
			setImagePictoTitreBarreTitre( "C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif" );
			setDessinerLigneVide( true );
 
			activerEcoute();
			// Builds the thirty columns only after the table's own properties are set, and before
			// terminerInitialisation seals the table.
			initialiserSousObjets();
			terminerInitialisation(); 
		}

		@Override
		public void activerEcoute() {
		}
	}
	public GWDBTN_CLOSE mWD_BTN_CLOSE;

	/**
	 * Close button on the right of the table. Its handler runs predefined action 1, the same
	 * action type it registers with setTypeActionPredefinie(1).
	 */
	class GWDBTN_CLOSE extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682064997377L );
			setChecksum( "-224233955" );
			setNom( "BTN_CLOSE" );
			setType( 4 );
			setBulle( "" );
			setLibelle( "Close" );
			setMenuContextuelSysteme();
			setNote( "" );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			// The table's right edge is at x=1016, so x=1026 leaves a 10-pixel gap. The button's y
			// of 62 equals the table's top, so the two are top-aligned.
			setPositionInitiale( 1026, 62 );
			setTailleInitiale( 90, 24 );
			setPlan( 0 );
			setImageEtat( 5 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 5 );
			setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
			setNumTab( 2 );
			setLettreAppel( 65535 );
			// This is the only button with button type 3. The other buttons, including the system
			// close button, use type 0.
			setTypeBouton( 3 );
			setTypeActionPredefinie( 1 );
			setTailleHalo( 0, 0 );
			setBoutonOnOff( false );
			setDessinLisereFocus( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 5 );
			setPresenceLibelle( true );
			setImage( "C:\\My Projects\\BP4JAVA\\Btn_Close.gif",0,1 );
			setStyleLibelleRepos( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleSurvol( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleEnfonce( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleCadreRepos( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreSurvol( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreEnfonce( 1, -1, 14737632, 8421504, 4, 4 );
			setImageFond9Images();
			setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1 );
			activerEcoute();
			terminerInitialisation(); 
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Runs predefined action 1 after the base click handling. Unlike the system close
			// button, this handler does not call WDAPIFenetre.ferme itself.
			WDActionPredefinie.executeActionPredefinie(1, null);
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	public GWDBtn_New mWD_Btn_New;

	/**
	 * Button that starts a new account. It resets the accounts record, opens the form window held
	 * by the project object, and refreshes the table only when that window reports true.
	 */
	class GWDBtn_New extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682065062913L );
			setChecksum( "-224168419" );
			setNom( "Btn_New" );
			setType( 4 );
			setBulle( "" );
			setLibelle( "New" );
			setMenuContextuelSysteme();
			setNote( "" );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			// The bottom row buttons sit at x=638, 734, 830 and 926, each 90 wide, so the step is
			// 96 and the gaps are 6 pixels. Print ends at 926+90=1016, the table's right edge. At
			// y=718 the row starts 6 pixels below the table's bottom, 712.
			setPositionInitiale( 638, 718 );
			setTailleInitiale( 90, 24 );
			setPlan( 0 );
			setImageEtat( 5 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			// New, Modify, Delete and Print all start hidden. Only BTN_CLOSE and the system close
			// button start visible among the buttons.
			setVisibleInitial( false );
			setAltitude( 6 );
			setAncrageInitial( 5, 1000, 1000, 1000, 1000 );
			setNumTab( 3 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setTailleHalo( 0, 0 );
			setBoutonOnOff( false );
			setDessinLisereFocus( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 5 );
			setPresenceLibelle( true );
			setImage( "C:\\My Projects\\BP4JAVA\\Btn_New.gif",0,1 );
			setStyleLibelleRepos( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleSurvol( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleEnfonce( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleCadreRepos( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreSurvol( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreEnfonce( 1, -1, 14737632, 8421504, 4, 4 );
			setImageFond9Images();
			setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1 );
			activerEcoute();
			terminerInitialisation(); 
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Resets the record of the accounts file, found by a case- and accent-insensitive name
			// lookup, before the form opens. This way the form starts from a reset record and not
			// from the row last read by the table.
			WDAPIHF.hRaz( WDAPIHF.getFichierSansCasseNiAccent( "accounts" ) );
			// The form window's return value decides whether to refresh. For example, if the form
			// returns false, the table is left as it was, so a cancelled entry causes no
			// redisplay.
			if (WDAPIFenetre.ouvre( GWDPBP4JAVA.ms_Project.mWD_WIN_Form_Accounts ).getBoolean()) {
				// Redisplays the table with mode string "*". The Delete handler uses the same
				// string, while Modify uses "P".
				WDAPITable.tableAffiche(GWDFWIN_Browse_Accounts.this.mWD_TABLE_Accounts, new WDChaineU( "*" ));
			}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	public GWDBTN_Modify mWD_BTN_Modify;

	/**
	 * Button that edits the selected account in the form window and then redisplays the table. It
	 * stops early when no row is selected.
	 */
	class GWDBTN_Modify extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682065128449L );
			setChecksum( "-224102883" );
			setNom( "BTN_Modify" );
			setType( 4 );
			setBulle( "" );
			setLibelle( "Modify" );
			setMenuContextuelSysteme();
			setNote( "" );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 734, 718 );
			setTailleInitiale( 90, 24 );
			setPlan( 0 );
			setImageEtat( 5 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( false );
			setAltitude( 7 );
			setAncrageInitial( 5, 1000, 1000, 1000, 1000 );
			setNumTab( 4 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setTailleHalo( 0, 0 );
			setBoutonOnOff( false );
			setDessinLisereFocus( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 5 );
			setPresenceLibelle( true );
			setImage( "C:\\My Projects\\BP4JAVA\\Btn_Modif.gif",0,1 );
			setStyleLibelleRepos( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleSurvol( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleEnfonce( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleCadreRepos( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreSurvol( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreEnfonce( 1, -1, 14737632, 8421504, 4, 4 );
			setImageFond9Images();
			setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1 );
			activerEcoute();
			terminerInitialisation(); 
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// nothing to modify when no row is selected
			if (WDAPITable.tableSelect(GWDFWIN_Browse_Accounts.this.mWD_TABLE_Accounts).opEgal(-1)) {
				return;
			}
			// The form window's return value is ignored here. Unlike New, Modify always continues
			// to the refresh below, whatever the form returns.
			WDAPIFenetre.ouvre( GWDPBP4JAVA.ms_Project.mWD_WIN_Form_Accounts );
			// Redisplays with mode string "P", unlike the "*" that New and Delete pass after their
			// changes.
			WDAPITable.tableAffiche(GWDFWIN_Browse_Accounts.this.mWD_TABLE_Accounts, new WDChaineU( "P" ));
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	public GWDBTN_Delete mWD_BTN_Delete;

	/**
	 * Button that deletes the selected row after asking the user for confirmation. It refreshes
	 * the table only when the user picks the delete choice.
	 */
	class GWDBTN_Delete extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682065193985L );
			setChecksum( "-224037347" );
			setNom( "BTN_Delete" );
			setType( 4 );
			setBulle( "" );
			setLibelle( "Deleting" );
			setMenuContextuelSysteme();
			setNote( "" );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 830, 718 );
			setTailleInitiale( 90, 24 );
			setPlan( 0 );
			setImageEtat( 5 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( false );
			setAltitude( 8 );
			setAncrageInitial( 5, 1000, 1000, 1000, 1000 );
			setNumTab( 5 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setTailleHalo( 0, 0 );
			setBoutonOnOff( false );
			setDessinLisereFocus( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 5 );
			setPresenceLibelle( true );
			setImage( "C:\\My Projects\\BP4JAVA\\Btn_Close.gif",0,1 );
			setStyleLibelleRepos( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleSurvol( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleEnfonce( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleCadreRepos( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreSurvol( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreEnfonce( 1, -1, 14737632, 8421504, 4, 4 );
			setImageFond9Images();
			setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1 );
			activerEcoute();
			terminerInitialisation(); 
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Turns on the context's automatic handling of non-fatal errors, with mode 4, before
			// the selection check. This means it is already active on the early-return path and
			// during the dialog, the delete and the refresh.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
			// nothing to delete when no row is selected
			if (WDAPITable.tableSelect(GWDFWIN_Browse_Accounts.this.mWD_TABLE_Accounts).opEgal(-1)) {
				return;
			}
			// The answer starts as null and is replaced by the dialog's return value. opEgal is
			// called on it only after dialogue has returned.
			WDObjet vWD_Reponse = null;
			// The button captions map to return values through the parallel array: "&Delete"
			// returns 1 and "Do &not delete" returns 2. The two arrays must stay the same length
			// and in the same order.
			vWD_Reponse = WDAPIDialogue.dialogue( "Do you want to delete the record?", new String[]{ "&Delete", "Do &not delete"}, new int[]{ 1, 2 }, 0, 1, 1, "" );
			// On choice 1, tableSupprime acts on the table's current selection, and the table is
			// then redisplayed so that the removed row no longer shows. The selection check above
			// guarantees a row is selected at this point.
			if (vWD_Reponse.opEgal(1)) {
				WDAPITable.tableSupprime(GWDFWIN_Browse_Accounts.this.mWD_TABLE_Accounts);
				WDAPITable.tableAffiche(GWDFWIN_Browse_Accounts.this.mWD_TABLE_Accounts, new WDChaineU( "*" ));
			} else if (vWD_Reponse.opEgal(2)) { 
			}
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}
	public GWDBTN_Print mWD_BTN_Print;

	/**
	 * Print button, placed last in the bottom row. It starts hidden, has no click override, and
	 * its activerEcoute registers nothing.
	 */
	class GWDBTN_Print extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682065259521L );
			setChecksum( "-223971811" );
			setNom( "BTN_Print" );
			setType( 4 );
			setBulle( "" );
			setLibelle( "Print" );
			setMenuContextuelSysteme();
			setNote( "" );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 926, 718 );
			setTailleInitiale( 90, 24 );
			setPlan( 0 );
			setImageEtat( 5 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( false );
			setAltitude( 9 );
			setAncrageInitial( 5, 1000, 1000, 1000, 1000 );
			setNumTab( 6 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setTailleHalo( 0, 0 );
			setBoutonOnOff( false );
			setDessinLisereFocus( false );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 5 );
			setPresenceLibelle( true );
			setImage( "C:\\My Projects\\BP4JAVA\\Btn_Print.gif",0,1 );
			setStyleLibelleRepos( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleSurvol( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleLibelleEnfonce( 2960685,creerPolice( "Trebuchet MS", -11D, 0 ) );
			setStyleCadreRepos( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreSurvol( 1, -1, 14737632, 8421504, 4, 4 );
			setStyleCadreEnfonce( 1, -1, 14737632, 8421504, 4, 4 );
			setImageFond9Images();
			setImageFond( "C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1 );
			activerEcoute();
			terminerInitialisation(); 
		}

		@Override
		public void activerEcoute() {
		}
	}
	public GWDSTC_NoName1 mWD_STC_NoName1;

	/**
	 * Static hint label below the table. It describes the right-click menu of the table and
	 * registers no listener.
	 */
	class GWDSTC_NoName1 extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre( GWDFWIN_Browse_Accounts.this.getWDFenetreThis() );
			setQuid( 2676900682065325057L );
			setChecksum( "-223906731" );
			setNom( "STC_NoName1" );
			setType( 3 );
			setBulle( "" );
			setTypeSaisie( 0 );
			setMasqueSaisie( new WDChaineU( "0" ) );
			setLibelle( "Right-click on the above and a menu will appear where you can export/print" );
			setNote( "" );
			setCurseurSouris( 0 );
			setEtatInitial( 0 );
			// At x=11 the label lines up with the table's left edge. Spanning 11 to 523 at y=718,
			// it shares the bottom row with the buttons and leaves 115 pixels before New at x=638.
			setPositionInitiale( 11, 718 );
			setTailleInitiale( 512, 20 );
			setPlan( 0 );
			setCadrageHorizontal( 0 );
			setCadrageVertical( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 10 );
			setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			setEllipse( 0 );
			setAnimationInitiale( false );
			setTypeAnimation( 2 );
			setCouleurClignotement( -1 );
			setDureeAnimation( 300 );
			setPresenceLibelle( true );
			setStyleLibelle( 2960685, -1, creerPolice( "Trebuchet MS", -11D, 0 ), 3 );
			setCadreExterieur( 1, -1, 14737632, 8421504, 4, 4 );
 
			activerEcoute();
			terminerInitialisation(); 
		}

		@Override
		public void activerEcoute() {
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] tabGlobal) {
		super.declarerGlobale(tabGlobal);
		if (tabGlobal != null)
		{
		}
		
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_TABLE_Accounts = new GWDTABLE_Accounts();
		mWD_BTN_CLOSE = new GWDBTN_CLOSE();
		mWD_Btn_New = new GWDBtn_New();
		mWD_BTN_Modify = new GWDBTN_Modify();
		mWD_BTN_Delete = new GWDBTN_Delete();
		mWD_BTN_Print = new GWDBTN_Print();
		mWD_STC_NoName1 = new GWDSTC_NoName1();
	}

	@Override
	public void initialiserObjet() {
		super.setQuid( 2676900682062703585L );
		super.setChecksum( "-217727562" );
		super.setNom( "WIN_Browse_Accounts" );
		super.setType( 1 );
		super.setBulle( "" );
		super.setMenuContextuelSysteme();
		super.setNote( "" );
		super.setCouleur( 0 );
		super.setCouleurFond( 14922381 );
		super.setPositionInitiale( 0, 0 );
		// The window is 1122 by 768. The system-button strip ends at x=1114, and the bottom row of
		// buttons ends at y=718+24=742, so all controls fit inside this size.
		super.setTailleInitiale( 1122, 768 );
		super.setTitre( "Browse Accounts" );
		super.setTailleMin( -1, -1 );
		super.setTailleMax( -1, -1 );
		super.setVisibleInitial( true );
		super.setBarreDeMessage( false );
		super.setPositionFenetre( 2 );
		super.setBarreDeTitre( true );
		super.setTypeCadre( 2 );
		// The window is not resizable, so the anchoring values that each control sets do not come
		// into play through user resizing.
		super.setRedimensionnable( false );
		super.setDeplacementParLeFond( true );
		super.setMode9Images( new int[]{1,4,1,4,0,4,1,4,1}, 90, 107, 142, 23 );
		super.setMenuOfficeXP( true );
		super.setThemeXP( false );
		super.setPersistant( true );
		super.setGFI( true );
		super.setImageFond( "C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2 );
		super.setPoigneeRedimensionnement( "C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif" );
		super.setMargeZoneCliente( 56, 23, 5, 5 );
 
		// After activerEcoute, each control is initialized and then registered under the same
		// string as its setNom, in the order of altitudes 1 to 10. Registering a control before
		// its initialiserObjet would add it with none of its settings.
		activerEcoute();
		mWD_SCSystemButtons.initialiserObjet();
		ajouter( "SCSystemButtons", mWD_SCSystemButtons );
		mWD_RadTitle.initialiserObjet();
		ajouter( "RadTitle", mWD_RadTitle );
		mWD_BtnSyst_Restore.initialiserObjet();
		ajouter( "BtnSyst_Restore", mWD_BtnSyst_Restore );
		// The table is initialized here, which in turn builds its thirty columns. Only then is it
		// registered under "TABLE_Accounts".
		mWD_TABLE_Accounts.initialiserObjet();
		ajouter( "TABLE_Accounts", mWD_TABLE_Accounts );
		mWD_BTN_CLOSE.initialiserObjet();
		ajouter( "BTN_CLOSE", mWD_BTN_CLOSE );
		mWD_Btn_New.initialiserObjet();
		ajouter( "Btn_New", mWD_Btn_New );
		mWD_BTN_Modify.initialiserObjet();
		ajouter( "BTN_Modify", mWD_BTN_Modify );
		mWD_BTN_Delete.initialiserObjet();
		ajouter( "BTN_Delete", mWD_BTN_Delete );
		mWD_BTN_Print.initialiserObjet();
		ajouter( "BTN_Print", mWD_BTN_Print );
		mWD_STC_NoName1.initialiserObjet();
		ajouter( "STC_NoName1", mWD_STC_NoName1 );
		// Called only after all ten controls are initialized and registered, so the window
		// finishes initializing with its full control set in place.
		terminerInitialisation(); 
	}
}
