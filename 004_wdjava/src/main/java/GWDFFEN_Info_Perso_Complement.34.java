import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre {

	public WDGroupe mWD_GR_RAZ;

	/**
	 * The tab page holds the co-borrower charge fields. All of them are instance fields of the
	 * page, so each handler can reach its siblings directly when totalling.
	 */
	class GWDONG_SansNom1 extends WDOnglet {

		/**
		 * Monthly car-credit input for the co-borrower, bound to COEMPRNTEUR.moCreditVoiture.
		 */
		class GWDSAIS_Credit_Voiture_CO extends WDChampSaisieSimple {

			/**
			 * Focus listening is needed so that sortieChamp() fires on exit, and modification
			 * listening so that modification() fires on each change; dropping either silences the
			 * matching handler.
			 */
			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 18 );
				super.setRectCompPrincipal( 107, 2, 119, 18 );
				// Membership in mWD_GR_RAZ lets the field be handled together with the rest of
				// that group. mWD_GR_RAZ must already be assigned when this runs, or the group set
				// here is null.
				super.setGroupe( mWD_GR_RAZ );
				super.setQuid( 2389787570001774675L );
				super.setChecksum( "1069841538" );
				super.setNom( "SAIS_Credit_Voiture_CO" );
				super.setType( 20005 );
				super.setBulle( "= 6\u00a0553,01 F\r\n" );
				super.setLibelle( "Cr\u00e9dit Voiture :" );
				super.setMenuContextuelSysteme();
				super.setNote( "", "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 32 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 696, 102 );
				super.setTailleInitiale( 271, 22 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				// The binding name has to match the member read in init() and written in
				// modification(); if one is renamed alone, the display and the stored value drift
				// apart.
				super.setLiaisonVariable( "COEMPRNTEUR.moCreditVoiture" );
				super.setTypeSaisie( 4 );
				// The money mask combined with setMiseABlancSiZero(true) below means a zero amount
				// is shown as an empty field rather than as 0.
				super.setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
				super.setVisibleInitial( true );
				super.setAltitude( 13 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				// Tab order runs 9, 10, 11 for car credit, other credit and rent, matching their
				// vertical positions 102, 134 and 166, which are 32 pixels apart.
				super.setNumTab( 9 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 0 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 0 );
				super.setMiseABlancSiZero( true );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0), 
						4, 
						0, 
						0x808080);
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
					1, 
					0xf1000000, 
					0xf3000000, 
					-1, 
					2.0, 
					2.0, 
					1, 1), 
					0, 
					0, 
					0, 
					0);
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 
					2, 
					0xc58b52, 
					0x450b00, 
					0xffffff, 
					2.0, 
					2.0, 
					1, 1));
				super.setStyleAscenseur( 2, 
					0xd8e9ec, 
					0xfdd5c3, 
					0xffffff, 
					0x7f7f7f, 
					2.0, 
					2.0);
				super.setStyleSaisie( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0));

				// Listeners are switched on only after every property is set, and before
				// terminerInitialisation(), so no handler runs against a half-configured field.
				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// init() loads the field from the co-borrower structure held by the project
				// singleton. checkType presumes that variable holds a GWDCST_Emprunteur; the field
				// then displays whatever amount that member already carries.
				WDContexte
					.getMoiMeme()
					.setValeur( 
							GWDPFox_Simulateur_Mac
								.getInstance()
								.vWD_COEMPRNTEUR
								.checkType( GWDCST_Emprunteur.class )
								.mWD_moCreditVoiture);
			}

			@Override
			public void sortieChamp() {
				// On leaving the field, the total is recomputed once more, and then the value is
				// copied to the field of the same name on the choice tab of the main window.
				// Changes typed here reach that window only through this step; modification()
				// never updates it.
				super.sortieChamp();
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + SAIS_Loyer_CO +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							mWD_SAIS_Autre_Credit_CO
							.opPlus( mWD_SAIS_Autres_Charges_CO )
							.opPlus( this )
							.opPlus( mWD_SAIS_Loyer_CO )
							.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
							.opPlus( mWD_SAIS_PImmo_CO )
							.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
				GWDPFox_Simulateur_Mac
					.getInstance()
					.getFEN_PRINCIPALE()
					.mWD_ONG_CHOIX
					.mWD_SAIS_Credit_Voiture_CO
					.setValeur( WDContexte.getMoiMeme() );
			}

			@Override
			public void modification() {
				super.modification();
				// COEMPRNTEUR.moCreditVoiture = SAIS_Credit_Voiture_CO
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + SAIS_Loyer_CO +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				GWDPFox_Simulateur_Mac
					.getInstance()
					.vWD_COEMPRNTEUR
					.checkType( GWDCST_Emprunteur.class)
					.mWD_moCreditVoiture
					.setValeur( WDContexte.getMoiMeme() );
				// The total is recomputed after the write-back, and it always sums the current
				// values of all seven co-borrower charge fields, so it stays right whichever field
				// the user edits. Adding a charge field means adding it to the chain in every
				// handler that recomputes the total.
				mWD_SAIS_Total_Charge_CO
					.setValeur(mWD_SAIS_Autre_Credit_CO
							.opPlus( mWD_SAIS_Autres_Charges_CO )
							.opPlus( this )
							.opPlus( mWD_SAIS_Loyer_CO )
							.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
							.opPlus( mWD_SAIS_PImmo_CO )
							.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
			}
		}

		/**
		 * Input for the co-borrower's other credit, bound to COEMPRNTEUR.moAutreCredit.
		 */
		class GWDSAIS_Autre_Credit_CO extends WDChampSaisieSimple {

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 18 );
				super.setRectCompPrincipal( 107, 2, 119, 18 );
				super.setGroupe( mWD_GR_RAZ );
				super.setQuid( 2389787570001905762L );
				super.setChecksum( "1069972625" );
				super.setNom( "SAIS_Autre_Credit_CO" );
				super.setType( 20005 );
				super.setBulle( "= 6\u00a0553,01 F\r\n" );
				super.setLibelle( "Autre Cr\u00e9dit :" );
				super.setMenuContextuelSysteme();
				super.setNote( "", "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 32 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 696, 134 );
				super.setTailleInitiale( 271, 22 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "COEMPRNTEUR.moAutreCredit" );
				super.setTypeSaisie( 4 );
				super.setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
				super.setVisibleInitial( true );
				super.setAltitude( 14 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 10 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 0 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 0 );
				super.setMiseABlancSiZero( true );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0), 
						4, 
						0, 
						0x808080);
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
					1, 
					0xf1000000, 
					0xf3000000, 
					-1, 
					2.0, 
					2.0, 
					1, 1), 
					0, 
					0, 
					0, 
					0);
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 
					2, 
					0xc58b52, 
					0x450b00, 
					0xffffff, 
					2.0, 
					2.0, 
					1, 1));
				super.setStyleAscenseur( 2, 
					0xd8e9ec, 
					0xfdd5c3, 
					0xffffff, 
					0x7f7f7f, 
					2.0, 
					2.0);
				super.setStyleSaisie( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0));

				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				WDContexte
					.getMoiMeme()
					.setValeur( 
							GWDPFox_Simulateur_Mac
								.getInstance()
								.vWD_COEMPRNTEUR
								.checkType( GWDCST_Emprunteur.class)
								.mWD_moAutreCredit);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// mWD_SAIS_Total_Charge_CO =
				// this + SAIS_Autres_Charges_CO + SAIS_Credit_Voiture_CO +
				// SAIS_Loyer_CO + SAIS_Pension_Alimentaire_CO +
				// SAIS_PImmo_CO + SAIS_Pret_Immo_Locatif_CO
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							opPlus( mWD_SAIS_Autres_Charges_CO )
								.opPlus( mWD_SAIS_Credit_Voiture_CO )
								.opPlus( mWD_SAIS_Loyer_CO )
								.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
								.opPlus( mWD_SAIS_PImmo_CO )
								.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
				// Mirrors the value into the matching field on the main window's choice tab after
				// the total has been refreshed.
				GWDPFox_Simulateur_Mac
					.getInstance()
					.getFEN_PRINCIPALE()
					.mWD_ONG_CHOIX
					.mWD_SAIS_Autre_Credit_CO
					.setValeur( WDContexte.getMoiMeme() );
			}

			@Override
			public void modification() {
				super.modification();
				// COEMPRNTEUR.moAutreCredit = SAIS_Autre_Credit_CO
				// mWD_SAIS_Total_Charge_CO =
				// this + SAIS_Autres_Charges_CO + SAIS_Credit_Voiture_CO +
				// SAIS_Loyer_CO + SAIS_Pension_Alimentaire_CO +
				// SAIS_PImmo_CO + SAIS_Pret_Immo_Locatif_CO
				GWDPFox_Simulateur_Mac
					.getInstance()
					.vWD_COEMPRNTEUR
					.checkType( GWDCST_Emprunteur.class)
					.mWD_moAutreCredit
					.setValeur( WDContexte.getMoiMeme() );
				// Same seven-term sum as in sortieChamp(), starting from this field; keep both
				// chains in step when a charge field is added or removed.
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							opPlus( mWD_SAIS_Autres_Charges_CO )
								.opPlus( mWD_SAIS_Credit_Voiture_CO )
								.opPlus( mWD_SAIS_Loyer_CO )
								.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
								.opPlus( mWD_SAIS_PImmo_CO )
								.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
			}
		}

		/**
		 * Input for the rent the co-borrower pays, bound to COEMPRNTEUR.moLoyer.
		 */
		class GWDSAIS_Loyer_CO extends WDChampSaisieSimple {

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 18 );
				super.setRectCompPrincipal( 107, 2, 119, 18 );
				super.setGroupe( mWD_GR_RAZ );
				super.setQuid( 2389787570002036850L );
				super.setChecksum( "1070103713" );
				super.setNom( "SAIS_Loyer_CO" );
				super.setType( 20005 );
				super.setBulle( "= 6\u00a0553,01 F\r\n" );
				super.setLibelle( "Loyer \u00e0 payer :" );
				super.setMenuContextuelSysteme();
				super.setNote( "", "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 32 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 696, 166 );
				super.setTailleInitiale( 271, 22 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "COEMPRNTEUR.moLoyer" );
				super.setTypeSaisie( 4 );
				super.setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
				super.setVisibleInitial( true );
				super.setAltitude( 15 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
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
				super.setLettreAppel( 0 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 0 );
				super.setMiseABlancSiZero( true );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0), 
						4, 
						0, 
						0x808080);
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
					1, 
					0xf1000000, 
					0xf3000000, 
					-1, 
					2.0, 
					2.0, 
					1, 1), 
					0, 
					0, 
					0, 
					0);
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 
					2, 
					0xc58b52, 
					0x450b00, 
					0xffffff, 
					2.0, 
					2.0, 
					1, 1));
				super.setStyleAscenseur( 2, 
					0xd8e9ec, 
					0xfdd5c3, 
					0xffffff, 
					0x7f7f7f, 
					2.0, 
					2.0);
				super.setStyleSaisie( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0));

				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				WDContexte
					.getMoiMeme()
					.setValeur( 
							GWDPFox_Simulateur_Mac
								.getInstance()
								.vWD_COEMPRNTEUR
								.checkType( GWDCST_Emprunteur.class)
								.mWD_moLoyer);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + this +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							mWD_SAIS_Autre_Credit_CO
							.opPlus( mWD_SAIS_Autres_Charges_CO )
							.opPlus( mWD_SAIS_Credit_Voiture_CO )
							.opPlus( this )
							.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
							.opPlus( mWD_SAIS_PImmo_CO )
							.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
				// Copies the rent amount to the matching field on the main window's choice tab;
				// without it, that window would keep the old value.
				GWDPFox_Simulateur_Mac
					.getInstance()
					.getFEN_PRINCIPALE()
					.mWD_ONG_CHOIX
					.mWD_SAIS_Loyer_CO
					.setValeur( WDContexte.getMoiMeme() );
			}

			@Override
			public void modification() {
				super.modification();
				// COEMPRNTEUR.moLoyer = SAIS_Loyer_CO
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + this +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				GWDPFox_Simulateur_Mac
					.getInstance()
					.vWD_COEMPRNTEUR
					.checkType( GWDCST_Emprunteur.class)
					.mWD_moLoyer
					.setValeur( WDContexte.getMoiMeme() );
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							mWD_SAIS_Autre_Credit_CO
								.opPlus( mWD_SAIS_Autres_Charges_CO )
								.opPlus( mWD_SAIS_Credit_Voiture_CO )
								.opPlus( this )
								.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
								.opPlus( mWD_SAIS_PImmo_CO )
								.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
			}
		}

		
		/**
		 * Target of every recomputed sum. The sibling fields are created as the page is
		 * constructed, before any handler can run.
		 */
		public GWDSAIS_Total_Charge_CO mWD_SAIS_Total_Charge_CO = new GWDSAIS_Total_Charge_CO();

		
		public GWDSAIS_PImmo_CO mWD_SAIS_PImmo_CO = new GWDSAIS_PImmo_CO();

		
		public GWDSAIS_Pension_Alimentaire_CO mWD_SAIS_Pension_Alimentaire_CO = new GWDSAIS_Pension_Alimentaire_CO();

		
		public GWDSAIS_Pret_Immo_Locatif_CO mWD_SAIS_Pret_Immo_Locatif_CO = new GWDSAIS_Pret_Immo_Locatif_CO();

		
		public GWDSAIS_Autres_Charges_CO mWD_SAIS_Autres_Charges_CO = new GWDSAIS_Autres_Charges_CO();

		
		public GWDSAIS_Credit_Voiture_CO mWD_SAIS_Credit_Voiture_CO = new GWDSAIS_Credit_Voiture_CO();

		public GWDSAIS_Autre_Credit_CO mWD_SAIS_Autre_Credit_CO = new GWDSAIS_Autre_Credit_CO();

		public GWDSAIS_Loyer_CO mWD_SAIS_Loyer_CO = new GWDSAIS_Loyer_CO();
	}
}
