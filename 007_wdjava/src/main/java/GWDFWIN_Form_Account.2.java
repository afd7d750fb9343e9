import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class GWDFWIN_Form_Account extends WDFenetre {
	class GWDSC_Form extends WDSuperChamp {
		class GWDEDT_Account_Phone extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				super.setRectCompPrincipal( 107, 2, 257, 21 );
				super.setQuid( 2544144850295092187L );
				super.setChecksum( "776541614" );
				super.setNom( "EDT_Account_Phone" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Phone" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 50 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 6, 316 );
				super.setTailleInitiale( 364, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 0 );
				super.setMotDePasse( false );
				super.setLiaisonFichier( "account", "account_phone" );
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie( new WDChaineU("0") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 11 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 11 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		public GWDEDT_Account_Phone mWD_EDT_Account_Phone = new GWDEDT_Account_Phone();

		class GWDEDT_Account_Fax extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				super.setRectCompPrincipal( 107, 2, 257, 21 );
				super.setQuid( 2544144850295157723L );
				super.setChecksum( "776607150" );
				super.setNom( "EDT_Account_Fax" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Fax" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 50 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 6, 347 );
				super.setTailleInitiale( 364, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 0 );
				super.setMotDePasse( false );
				super.setLiaisonFichier( "account", "account_fax" );
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie( new WDChaineU("0") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 12 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 12 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		public GWDEDT_Account_Fax mWD_EDT_Account_Fax = new GWDEDT_Account_Fax();

		class GWDEDT_Account_Email extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				super.setRectCompPrincipal( 107, 2, 257, 21 );
				super.setQuid( 2544144850295223259L );
				super.setChecksum( "776672686" );
				super.setNom( "EDT_Account_Email" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Email" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 128 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 6, 378 );
				super.setTailleInitiale( 364, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 0 );
				super.setMotDePasse( false );
				super.setLiaisonFichier( "account", "account_email" );
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie( new WDChaineU("0") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 13 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 20 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		public GWDEDT_Account_Email mWD_EDT_Account_Email = new GWDEDT_Account_Email();

		class GWDCBOX_Account_Valid extends WDInterrupteur {
			class GWDCBOX_Account_Valid_Option_0 extends WDCaseACocher {
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle( "Status OK" );
					super.setImage( "" );
					super.setSousLibelle( "" );
					super.setHauteurOption( 0 );
					super.setStyleCoche( 15, 2960685, 16777215, 786444, 786444 );
					super.setStyleLibelleOption( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
					super.setStyleLibelleSousOption( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
					super.terminerInitialisation();
				}

			}
			public GWDCBOX_Account_Valid_Option_0 mWD_CBOX_Account_Valid_Option_0 = new GWDCBOX_Account_Valid_Option_0();

			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption( mWD_CBOX_Account_Valid_Option_0 );
				positionnerOptions();
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 0, 101, 1 );
				super.setRectCompPrincipal( 1, 1, 99, 26 );
				super.setQuid( 2544144850295288795L );
				super.setChecksum( "776739590" );
				super.setNom( "CBOX_Account_Valid" );
				super.setType( 5 );
				super.setBulle( "" );
				super.setLibelle( "On hold" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 500, 6 );
				super.setTailleInitiale( 101, 28 );
				super.setValeurInitiale( "0" );
				super.setPlan( 0 );
				super.setLiaisonFichier( "account", "account_valid" );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 14 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setNumTab( 20 );
				super.setLettreAppel( 65535 );
				super.setPersistant( false );
				super.setParamOptions( false, 1, true, true, false );
				super.setLookVista( false );
				super.setPresenceLibelle( false );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), -1 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6 );
				super.setStyleModeVista( 64, 1, 1, 2, true, 16777215 );
				super.setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1} , new int[] {4, 4, 4, 4} , 14983806, 1, 5 ) );
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		public GWDCBOX_Account_Valid mWD_CBOX_Account_Valid = new GWDCBOX_Account_Valid();

		class GWDEDT_Account_Renewal extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				super.setRectCompPrincipal( 107, 2, 117, 21 );
				super.setQuid( 2544144850295419867L );
				super.setChecksum( "776962216" );
				super.setNom( "EDT_Account_Renewal" );
				super.setType( 20002 );
				super.setBulle( "" );
				super.setLibelle( "Renewal" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 0 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 393, 40 );
				super.setTailleInitiale( 224, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				super.setLiaisonFichier( "account", "account_renewal" );
				super.setTypeSaisie( 2 );
				super.setFormatMemorise( "AAAAMMJJ" );
				super.setMasqueSaisie( new WDChaineU("JJ/MM/AAAA") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 15 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( true );
				super.setNumTab( 20 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}

			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					public void initialiserObjet() {
						super.initialiserObjet();
						super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
						super.setQuid( 2544144850289718157L );
						super.setChecksum( "771188114" );
						super.setNom( "EDT_Account_Renewal" );
						super.setType( 47 );
						super.setBulle( "" );
						super.setLibelle( "" );
						super.setMenuContextuelSysteme();
						super.setNote( "" );
						super.setCouleur( 0 );
						super.setCouleurFond( -1 );
						super.setNavigable( true );
						super.setEtatInitial( 0 );
						super.setPositionInitiale( 0, 0 );
						super.setTailleInitiale( 0, 0 );
						super.setPlan( 0 );
						super.setImage( "" );
						super.setBorneMin( "" );
						super.setBorneMax( "" );
						super.setTailleMin( 0, 0 );
						super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
						super.setVisibleInitial( true );
						super.setFormatMemorise( "AAAAMMJJ" );
						super.setAltitude( 0 );
						super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
						super.setMultiselection( false );
						super.setDateDebut( "" );
						super.setDateFin( "" );
						super.setNumTab( 0 );
						super.setModeSelection( 0 );
						super.setLettreAppel( 0 );
						super.setPremierJourSemaine( 1 );
						super.setParamJourHorsMois( true, true, true );
						super.setFormatAffichageMois( "MMMM AAAA" );
						super.setParamBtnAjourdhui( true, "today" );
						super.setPresenceLibelle( false );
						super.setStyleCadreCalendrier( WDCadreFactory.creerCadre_GEN( 2, -251658240, -218103808, 15790320, 4, 4, 1, 1 ), 15790320, 0, creerPolice_GEN( "MS Shell Dlg", -11.0, 0 ), -1 );
						super.setStyleDefaut( WDCadreFactory.creerCadre_GEN( 2, 16771031, 8349527, -1, 4, 4, 1, 1 ), -1, 0, creerPolice_GEN( "MS Shell Dlg", -11.0, 0 ) );
						super.setStyleLignePaire( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -234881024, 4, 4, 1, 1 ), -234881024, -1, null );
						super.setStyleLigneImpaire( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -251658240, 4, 4, 1, 1 ), -251658240, -1, null );
						super.setStyleSamedi( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, -1, null );
						super.setStyleDimanche( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 11337689, 4, 4, 1, 1 ), 11337689, -1, null );
						super.setStyleJourFerie( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 11337689, 4, 4, 1, 1 ), 11337689, -1, null );
						super.setStyleJourHorsBorne( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 16777215, 4, 4, 1, 1 ), 16777215, 12632256, creerPolice_GEN( "", 0.0, 2, 4 ) );
						super.setStyleJourHorsMois( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 16771031, 4, 4, 1, 1 ), 16771031, 12632256, null );
						super.setStyleAjourdhui( WDCadreFactory.creerCadre_GEN( 2, 255, 255, -1, 4, 4, 1, 1 ), -1, -1, null );
						super.setStyleJourSelectionne( WDCadreFactory.creerCadre_GEN( 2, 16771031, 8349527, -184549376, 4, 4, 1, 1 ), -184549376, -1, null );
						super.setStyleBtnSuivPrec( WDCadreFactory.creerCadre_GEN( 17, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, 0 );
						super.setStyleBtnAjourdhui( WDCadreFactory.creerCadre_GEN( 17, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, -1, null );
						super.setStyleLibJourSemaine( WDCadreFactory.creerCadre_GEN( 13, 16771031, 16771031, -1, 4, 4, 1, 1 ), -1, 0, null );
						super.setStyleLibMois( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, -1, null );
						activerEcoute();
						super.terminerInitialisation();
					}

				};
			}

		}

	}
}
