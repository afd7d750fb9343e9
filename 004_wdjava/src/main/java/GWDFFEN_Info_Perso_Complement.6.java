import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	/**
	 * Group shared by the four entry fields; it is assigned in their initialiserObjet, so it must
	 * be set before those run.
	 */
	public WDGroupe mWD_GR_RAZ;
	/**
	 * Tab holding the borrower's extra details: name, country, mobile and e-mail, plus an
	 * "Emprunteur" title label.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		/**
		 * Country entry field bound to EMPRUNTEUR.sPays; it reads and writes that member directly.
		 */
		class GWDSAI_Pays extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The owning window must be set first, since the group, styles and binding set
				// below belong to it.
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				// The caption takes the first 43 pixels and the entry zone starts at 43, together
				// filling the 181-pixel width: 43 + 138 = 181.
				super.setRectLibelle(0,2,43,21 );
				super.setRectCompPrincipal(43,2,138,21 );
				// Joins the field to group GR_RAZ so that anything acting on the group, such as a
				// reset, also reaches this field.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364978553259L );
				super.setChecksum( "1065197111" );
				super.setNom( "SAI_Pays" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Pays" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(0 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(337,278 );
				super.setTailleInitiale(181,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sPays" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "0" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 24 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				// Tab order is 28, so the country field comes after the others in this tab in
				// keyboard order (name 3, mobile 11, e-mail 12).
				super.setNumTab( 28 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( false );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last: it finishes setup only after every property above is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from the borrower held by the project singleton; checkType fixes
				// the variable to GWDCST_Emprunteur before sPays is read.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays);

			}
			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Writes each keystroke straight back into EMPRUNTEUR.sPays, so the shared
				// borrower structure always holds the field's current text without a separate save
				// step.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_Pays mWD_SAI_Pays = new GWDSAI_Pays();
		/**
		 * Mobile entry field bound to EMPRUNTEUR.sMobile; it reads and writes that member
		 * directly.
		 */
		class GWDSAI_Mobile extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,43,21 );
				super.setRectCompPrincipal(43,2,138,21 );
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364977373611L );
				super.setChecksum( "1064017463" );
				super.setNom( "SAI_Mobile" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Mobile" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(14 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(337,309 );
				super.setTailleInitiale(181,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sMobile" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "21" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 25 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 11 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( false );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after listening is enabled and every property is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.sMobile of the project singleton when the field
				// is initialised.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile);

			}
			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Writes each keystroke straight back into EMPRUNTEUR.sMobile, keeping the shared
				// borrower structure in step with the field.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_Mobile mWD_SAI_Mobile = new GWDSAI_Mobile();
		/**
		 * E-mail entry field bound to EMPRUNTEUR.sEmail for loading; its edits go to the main
		 * window.
		 */
		class GWDSAI_E_Mail extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				// The caption takes the first 84 pixels and the entry starts at 84, together
				// filling the 412-pixel width: 84 + 328 = 412.
				super.setRectLibelle(0,2,84,21 );
				super.setRectCompPrincipal(84,2,328,21 );
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364977439147L );
				super.setChecksum( "1064082999" );
				super.setNom( "SAI_E_Mail" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "E-Mail" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(260 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(107,339 );
				super.setTailleInitiale(412,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sEmail" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "17" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 26 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 12 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				// Unlike Pays and Mobile, existing text is cleared automatically when the user
				// starts typing here.
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after listening is enabled and every property is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.sEmail, while modification sends edits to the
				// main window instead.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail);

			}
			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Unlike Pays and Mobile, this handler copies the typed e-mail into the SAI_E_Mail
				// field of the tab ONG_CHOIX in the main window, not into EMPRUNTEUR.sEmail; any
				// change to EMPRUNTEUR.sEmail has to come from that main-window field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_E_Mail.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_E_Mail mWD_SAI_E_Mail = new GWDSAI_E_Mail();
		/**
		 * Static title label; it has no bound variable and listens to no events.
		 */
		class GWDEmprunteur2 extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setQuid( 2378187027547200685L );
				super.setChecksum( "2070259333" );
				super.setNom( "Emprunteur2" );
				super.setType( 3 );
				super.setBulle( "" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "0" ) );
				super.setLibelle( "Emprunteur" );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setEtatInitial(0 );
				super.setPositionInitiale(270,38 );
				super.setTailleInitiale(171,33 );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setCadrageVertical(0 );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 27 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setAnimationInitiale( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 12946258,-1,creerPolice_GEN("MS Shell Dlg", -19.000000, 0), 3,2, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,-234881024, -218103808,-1, 2.000000 , 2.000000, 0,1 ),0,0,0,0 );
				super.setTypeAnimation(2 );
				super.setCouleurClignotement( -1 );
				super.setDureeAnimation( 300 );
				// Blank-if-zero is on only for this label; the entry fields set it to false.
				super.setMiseABlancSiZero( true );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after every label property is set.
				super.terminerInitialisation();
			}

			// Activation de l'ecoute des evenements

			public void activerEcoute()
			{

			}
		}
		public GWDEmprunteur2 mWD_Emprunteur2 = new GWDEmprunteur2();
		/**
		 * Name entry field bound to EMPRUNTEUR.sNom for loading; its edits go to the main window.
		 */
		class GWDSAI_Nom extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				// The caption takes the first 42 pixels and the entry starts at 42, together
				// filling the 187-pixel width: 42 + 145 = 187.
				super.setRectLibelle(0,2,42,21 );
				super.setRectCompPrincipal(42,2,145,21 );
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364976783787L );
				super.setChecksum( "1063427639" );
				super.setNom( "SAI_Nom" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Nom" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(0 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(148,68 );
				super.setTailleInitiale(187,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sNom" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "0" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 28 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				// Hint text shown in the empty field; it is the only field in this tab with a
				// hint.
				super.setIndication( "Nom d'usage emprunteur" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 3 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				// Existing text is cleared automatically when the user starts typing, as for the
				// e-mail field.
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after listening is enabled and every property is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.sNom of the project singleton when the field is
				// initialised.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom);
			}

			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Unlike Pays and Mobile, this handler copies the typed name into the SAI_Nom
				// field of the tab ONG_CHOIX in the main window, not into EMPRUNTEUR.sNom; init
				// still reads EMPRUNTEUR.sNom, so the two directions use different sources.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Nom.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_Nom mWD_SAI_Nom = new GWDSAI_Nom();
	}
}
