import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window class holding the "Jobs" form; its fields are declared as inner classes so each one can
 * reach the enclosing window through GWDFWIN_Form_Jobs.this when it initialises.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre {
	/**
	 * Tab control grouping the delivery and price fields of a job. Each field is a nested class
	 * plus one public instance, and that instance is created as soon as the tab object is built.
	 */
	class GWDTAB_Job extends WDOnglet {
		class GWDEDT_Delivery_Contact extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				// The input area starts at x = 118, which is exactly where the 118-pixel label
				// ends, so the two sit side by side. Their widths add up to the control width: 118
				// + 245 = 363, the width passed to setTailleInitiale.
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339690119L );
				setChecksum( "851489431" );
				setNom( "EDT_Delivery_Contact" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Contact" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 286 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				// Binds this field to the delivery_contact item of the jobs file. Renaming or
				// removing that item breaks the binding between the screen and the stored record.
				setLiaisonFichier( "jobs" , "delivery_contact" );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "2" ) );
				setTailleMin( 0 , 0 );
				// The maximum size is set identically on every field of this tab; only the minimum
				// of 0,0 and this maximum bound any resizing.
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 30 );
				// Apart from altitude, tab order, position, name, binding and masks, the five
				// delivery-style fields carry the same settings. A style change made to one of
				// them has to be repeated on the others to keep the form consistent.
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				// Tab order is not the same as the vertical order on screen: Price is tab 5, while
				// the delivery fields below it are 9 to 12. Keep these numbers unique when adding
				// fields.
				setNumTab( 9 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				// The same font and colour values appear in both setStyleLibelle and
				// setStyleSaisie, so the label and the input text look alike.
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				// Image paths are absolute paths on the design machine. If the file is not found
				// at that path at run time, the frame image cannot be loaded from it.
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				// activerEcoute is overridden further down with an empty body, so this call
				// registers no listeners for this field.
				activerEcoute();
				// Runs last, after every property above has been set; any new setter has to go
				// before this call.
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		/**
		 * Created eagerly when the tab is instantiated; its initialiserObjet runs separately, when
		 * the framework calls it.
		 */
		public GWDEDT_Delivery_Contact mWD_EDT_Delivery_Contact = new GWDEDT_Delivery_Contact();
		class GWDEDT_Delivery_Phone extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339755655L );
				setChecksum( "851554967" );
				setNom( "EDT_Delivery_Phone" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Phone" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				// Rows are 31 pixels apart (286, 317, 348, 379, 410), which is a 25-pixel control
				// height plus a 6-pixel gap; a new row would go at 441.
				setPositionInitiale( 378 , 317 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "delivery_phone" );
				setTypeSaisie( 0 );
				// This field uses mask "0", whereas Delivery Contact uses "2". Keep the mask that
				// matches the kind of data stored in the bound item.
				setMasqueSaisie( new WDChaineU( "0" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				// Altitude rises by one per field (30 to 34), which gives each control its own
				// stacking level on the tab.
				setAltitude( 31 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 10 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Phone mWD_EDT_Delivery_Phone = new GWDEDT_Delivery_Phone();
		class GWDEDT_Delivery_Fax extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339821191L );
				setChecksum( "851620503" );
				setNom( "EDT_Delivery_Fax" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Fax" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 348 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "delivery_fax" );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 32 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 11 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Fax mWD_EDT_Delivery_Fax = new GWDEDT_Delivery_Fax();
		class GWDEDT_Delivery_Email extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339886727L );
				setChecksum( "851686039" );
				setNom( "EDT_Delivery_Email" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Email" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 379 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "delivery_email" );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 33 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 12 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Email mWD_EDT_Delivery_Email = new GWDEDT_Delivery_Email();
		class GWDEDT_Price extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				// The input area here is only 84 pixels wide, so the control width is 118 + 84 =
				// 202, the same as setTailleInitiale below.
				setRectCompPrincipal( 118 , 2 , 84 , 21 );
				setQuid( 2544426587340738695L );
				setChecksum( "852584468" );
				setNom( "EDT_Price" );
				// Type 20005 and input type 4 differ from the text fields (20001 and 0), together
				// with the money mask. These values have to be changed together, or the bound
				// price item will be entered with the wrong kind of mask.
				setType( 20005 );
				setBulle( "" );
				setLibelle( "Price w/o VAT" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				// The size is 0 here, while the text fields use 50; this field relies on its
				// numeric mask rather than on a character length.
				setTaille( 0 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 410 );
				setTailleInitiale( 202 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				// Horizontal alignment 2 differs from the 0 used by the text fields, so amounts
				// are aligned differently from text.
				setCadrageHorizontal( 2 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "price" );
				setTypeSaisie( 4 );
				// Uses the system money mask rather than a fixed pattern, so the way amounts
				// appear follows the regional settings of the machine it runs on.
				setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 34 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 5 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		/**
		 * The price field is declared after the delivery fields, but its tab position (5) comes
		 * before theirs.
		 */
		public GWDEDT_Price mWD_EDT_Price = new GWDEDT_Price();
	}
}
