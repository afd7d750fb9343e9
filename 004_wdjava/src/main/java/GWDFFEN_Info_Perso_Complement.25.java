import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	//Déclaration des objets
	public WDGroupe mWD_GR_RAZ ;
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Déclaration de la classe ONG_SansNom1

	class GWDONG_SansNom1 extends WDOnglet
	{
		/**
		 * The four sibling fields declared here are created before the three field classes below,
		 * so their initialisers run first; every total in this tab sums all six fields and relies
		 * on each field already existing.
		 */
		public GWDSAIS_Alloc_Famille_EM mWD_SAIS_Alloc_Famille_EM = new GWDSAIS_Alloc_Famille_EM() ;
		public GWDSAIS_R_Pension_Alimentaire_EM mWD_SAIS_R_Pension_Alimentaire_EM = new GWDSAIS_R_Pension_Alimentaire_EM() ;
		public GWDSAIS_Autres_Revenus_EM mWD_SAIS_Autres_Revenus_EM = new GWDSAIS_Autres_Revenus_EM() ;
		public GWDSAIS_Total_Revenus_EM mWD_SAIS_Total_Revenus_EM = new GWDSAIS_Total_Revenus_EM() ;

		/**
		 * This is the salary input. It is bound to the borrower's salary and takes money input
		 * under the system money mask.
		 */
		class GWDSAIS_Salaires_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() ) ;
				super.setRectLibelle( 0 , 2 , 214 , 18 ) ;
				super.setRectCompPrincipal( 214 , 2 , 106 , 18 ) ;
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ ) ;
				super.setQuid( 2389767190421775379L ) ;
				super.setChecksum( "1109657017" ) ;
				super.setNom( "SAIS_Salaires_EM" ) ;
				super.setType( 20005 ) ;
				// The same tooltip text is set on all three income fields of this tab.
				super.setBulle( "= 6\u00A0553,01 F\r\n" ) ;
				super.setLibelle( "Revenus mensuels (ann\u00e9e en cours) :" ) ;
				super.setMenuContextuelSysteme( ) ;
				super.setNote( "" , "" ) ;
				super.setCurseurSouris( 0 ) ;
				super.setDndCible( 0 ) ;
				super.setDndSource( 0 ) ;
				super.setTaille( 32 ) ;
				super.setNavigable( true ) ;
				super.setEtatInitial( 0 ) ;
				super.setPositionInitiale( 240 , 61 ) ;
				super.setTailleInitiale( 320 , 22 ) ;
				super.setValeurInitiale( "" ) ;
				super.setPlan( 0 ) ;
				super.setCadrageHorizontal( 1 ) ;
				super.setMotDePasse( false ) ;
				super.setLiaisonVariable( "EMPRUNTEUR.moSalaire" ) ;
				super.setTypeSaisie( 4 ) ;
				super.setMasqueSaisie( new WDChaineU("MoneySystemMask$") ) ;
				super.setTailleMin( 0 , 0 ) ;
				// The maximum size is the largest int, so the field is never capped in either
				// direction.
				super.setTailleMax( 2147483647 , 2147483647 ) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 1 ) ;
				super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0 ) ;
				super.setEllipse( 0 ) ;
				super.setIndication( "" ) ;
				super.setBoutonCalendrier( false ) ;
				super.setNumTab( 1 ) ;
				super.setModeAscenseur( 2 , 2 ) ;
				super.setDefilementHorizontal( true ) ;
				super.setDefilementVertical( false ) ;
				super.setSaisieObligatoire( false ) ;
				super.setEffacementAutomatique( true ) ;
				super.setFinSaisieAutomatique( false ) ;
				super.setLettreAppel( 0 ) ;
				super.setSelectionEnAffichage( true ) ;
				super.setNullSiVide( false ) ;
				super.setPersistant( false ) ;
				super.setMasqueAffichage( new WDChaineU("") ) ;
				super.setRetraitGauche( 0 ) ;
				// With this flag set, a zero amount is shown as blank, so an empty field and a
				// zero income look the same.
				super.setMiseABlancSiZero( true ) ;
				super.setPresenceLibelle( true ) ;
				super.setStyleLibelle( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) , -2 , 0 , 8421504 ) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0 , 0 ) ;
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1) ) ;
				super.setStyleAscenseur( 2 , 14215660 , 16635331 , 16777215 , 8355711 , 2.0 , 2.0 ) ;
				super.setStyleSaisie( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) ) ;
				// Listeners must be switched on before initialisation ends, or modification would
				// never fire for this field.
				activerEcoute() ;
				super.terminerInitialisation() ;
			}

			@Override
			public void init()
			{
				super.init() ;
				// The field is loaded from the borrower's salary, the same member named in the
				// variable binding, so it opens on the stored value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moSalaire);
			}

			@Override
			public void modification()
			{
				super.modification() ;
				// The total is the sum of all six income fields, rebuilt on every keystroke here.
				// Example: 2 000 salary, 300 rent, 150 housing aid and zero elsewhere gives 2 450.
				mWD_SAIS_Total_Revenus_EM.setValeur( mWD_SAIS_Revenu_Locatif_EM.opPlus( mWD_SAIS_Aide_Logement_EM ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( this ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
				// Report de la saisie dans la fenêtre principale
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Salaires_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is enabled here, so this field has no focus
				// events and no exit handler runs for it.
				super.activerEcouteurModification( ) ;
			}
		}

		/**
		 * Each field object is created as soon as its class is declared. Handlers look up their
		 * siblings only when they run, so all of them exist by the first event.
		 */
		public GWDSAIS_Salaires_EM mWD_SAIS_Salaires_EM = new GWDSAIS_Salaires_EM() ;

		/**
		 * This is the rental income input. Unlike the salary, it writes the borrower value itself
		 * on each change and mirrors to the main window on exit.
		 */
		class GWDSAIS_Revenu_Locatif_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() ) ;
				super.setRectLibelle( 0 , 2 , 214 , 18 ) ;
				super.setRectCompPrincipal( 214 , 2 , 106 , 18 ) ;
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ ) ;
				super.setQuid( 2389767190421906467L ) ;
				super.setChecksum( "1109788105" ) ;
				super.setNom( "SAIS_Revenu_Locatif_EM" ) ;
				super.setType( 20005 ) ;
				super.setBulle( "= 6\u00A0553,01 F\r\n" ) ;
				super.setLibelle( "Revenus Locatifs Mensuels :" ) ;
				super.setMenuContextuelSysteme( ) ;
				super.setNote( "" , "" ) ;
				super.setCurseurSouris( 0 ) ;
				super.setDndCible( 0 ) ;
				super.setDndSource( 0 ) ;
				super.setTaille( 32 ) ;
				super.setNavigable( true ) ;
				super.setEtatInitial( 0 ) ;
				super.setPositionInitiale( 240 , 235 ) ;
				super.setTailleInitiale( 320 , 22 ) ;
				super.setValeurInitiale( "" ) ;
				super.setPlan( 0 ) ;
				super.setCadrageHorizontal( 1 ) ;
				super.setMotDePasse( false ) ;
				super.setLiaisonVariable( "EMPRUNTEUR.moRevenuLoc" ) ;
				super.setTypeSaisie( 4 ) ;
				super.setMasqueSaisie( new WDChaineU("MoneySystemMask$") ) ;
				super.setTailleMin( 0 , 0 ) ;
				super.setTailleMax( 2147483647 , 2147483647 ) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 2 ) ;
				super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0 ) ;
				super.setEllipse( 0 ) ;
				super.setIndication( "" ) ;
				super.setBoutonCalendrier( false ) ;
				super.setNumTab( 2 ) ;
				super.setModeAscenseur( 2 , 2 ) ;
				super.setDefilementHorizontal( true ) ;
				super.setDefilementVertical( false ) ;
				super.setSaisieObligatoire( false ) ;
				super.setEffacementAutomatique( true ) ;
				super.setFinSaisieAutomatique( false ) ;
				super.setLettreAppel( 0 ) ;
				super.setSelectionEnAffichage( true ) ;
				super.setNullSiVide( false ) ;
				super.setPersistant( false ) ;
				super.setMasqueAffichage( new WDChaineU("") ) ;
				super.setRetraitGauche( 0 ) ;
				super.setMiseABlancSiZero( true ) ;
				super.setPresenceLibelle( true ) ;
				super.setStyleLibelle( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) , -2 , 0 , 8421504 ) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0 , 0 ) ;
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1) ) ;
				super.setStyleAscenseur( 2 , 14215660 , 16635331 , 16777215 , 8355711 , 2.0 , 2.0 ) ;
				super.setStyleSaisie( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) ) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}

			@Override
			public void init()
			{
				super.init() ;
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp() ;
				// On leaving the field, the total is rebuilt and only then is the value copied to
				// the main window. Typing alone updates the borrower and the total, but the main
				// window copy waits for this step.
				mWD_SAIS_Total_Revenus_EM.setValeur( opPlus( mWD_SAIS_Aide_Logement_EM ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
				// Report de la saisie dans la fenêtre principale
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Revenu_Locatif_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification() ;
				// Each change is written to the borrower's rent member first, so the stored data
				// follows the field even before focus leaves it.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc.setValeur(WDContexte.getMoiMeme());
				// This is the same six-field sum as on exit, starting from this field's own value.
				mWD_SAIS_Total_Revenus_EM.setValeur( opPlus( mWD_SAIS_Aide_Logement_EM ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
			}

			@Override
			public void activerEcoute()
			{
				// The focus listener is what makes the exit handler run; without it the main
				// window copy of this field would never be updated.
				super.activerEcouteurFocus( ) ;
				super.activerEcouteurModification( ) ;
			}
		}

		public GWDSAIS_Revenu_Locatif_EM mWD_SAIS_Revenu_Locatif_EM = new GWDSAIS_Revenu_Locatif_EM() ;

		/**
		 * The housing aid input follows the same pattern as the rental income field, on its own
		 * borrower member.
		 */
		class GWDSAIS_Aide_Logement_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() ) ;
				super.setRectLibelle( 0 , 2 , 214 , 18 ) ;
				super.setRectCompPrincipal( 214 , 2 , 106 , 18 ) ;
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ ) ;
				super.setQuid( 2389767190422037554L ) ;
				super.setChecksum( "1109919192" ) ;
				super.setNom( "SAIS_Aide_Logement_EM" ) ;
				super.setType( 20005 ) ;
				super.setBulle( "= 6\u00A0553,01 F\r\n" ) ;
				super.setLibelle( "Aide Personnalis\u00e9e Logement Mensuelle :" ) ;
				super.setMenuContextuelSysteme( ) ;
				super.setNote( "" , "" ) ;
				super.setCurseurSouris( 0 ) ;
				super.setDndCible( 0 ) ;
				super.setDndSource( 0 ) ;
				super.setTaille( 32 ) ;
				super.setNavigable( true ) ;
				super.setEtatInitial( 0 ) ;
				super.setPositionInitiale( 240 , 177 ) ;
				super.setTailleInitiale( 320 , 22 ) ;
				super.setValeurInitiale( "" ) ;
				super.setPlan( 0 ) ;
				super.setCadrageHorizontal( 1 ) ;
				super.setMotDePasse( false ) ;
				super.setLiaisonVariable( "EMPRUNTEUR.moAideLogement" ) ;
				super.setTypeSaisie( 4 ) ;
				super.setMasqueSaisie( new WDChaineU("MoneySystemMask$") ) ;
				super.setTailleMin( 0 , 0 ) ;
				super.setTailleMax( 2147483647 , 2147483647 ) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 3 ) ;
				super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0 ) ;
				super.setEllipse( 0 ) ;
				super.setIndication( "" ) ;
				super.setBoutonCalendrier( false ) ;
				super.setNumTab( 3 ) ;
				super.setModeAscenseur( 2 , 2 ) ;
				super.setDefilementHorizontal( true ) ;
				super.setDefilementVertical( false ) ;
				super.setSaisieObligatoire( false ) ;
				super.setEffacementAutomatique( true ) ;
				super.setFinSaisieAutomatique( false ) ;
				super.setLettreAppel( 0 ) ;
				super.setSelectionEnAffichage( true ) ;
				super.setNullSiVide( false ) ;
				super.setPersistant( false ) ;
				super.setMasqueAffichage( new WDChaineU("") ) ;
				super.setRetraitGauche( 0 ) ;
				super.setMiseABlancSiZero( true ) ;
				super.setPresenceLibelle( true ) ;
				super.setStyleLibelle( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) , -2 , 0 , 8421504 ) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0 , 0 ) ;
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1) ) ;
				super.setStyleAscenseur( 2 , 14215660 , 16635331 , 16777215 , 8355711 , 2.0 , 2.0 ) ;
				super.setStyleSaisie( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) ) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}

			@Override
			public void init()
			{
				super.init() ;
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp() ;
				// The sum order differs from the rent field, but all six terms are the same, so
				// the total matches.
				mWD_SAIS_Total_Revenus_EM.setValeur( mWD_SAIS_Revenu_Locatif_EM.opPlus( this ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
				// Report de la saisie dans la fenêtre principale
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Aide_Logement_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification() ;
				// The housing aid is written to the borrower's record on every change, before the
				// total is recomputed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur( mWD_SAIS_Revenu_Locatif_EM.opPlus( this ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus( ) ;
				// Focus and modification are both needed: one feeds the exit handler and its main
				// window copy, the other keeps the borrower and the total current while typing.
				super.activerEcouteurModification( ) ;
			}
		}

		public GWDSAIS_Aide_Logement_EM mWD_SAIS_Aide_Logement_EM = new GWDSAIS_Aide_Logement_EM() ;
	}
}
