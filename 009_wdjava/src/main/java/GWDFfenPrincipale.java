import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTexteMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
/**
 * Main window of the program. Each control is a static nested class that keeps a reference to this
 * window, so its click handlers can call the window's procedures (fWD_quitter, fWD_connexion, and
 * so on) instead of holding logic of their own.
 */

public class GWDFfenPrincipale extends WDFenetre
{
   /**
    * These groups are plain WDGroupe fields with no nested subclass, so they carry no setup or
    * handlers of their own here.
    */
   public WDGroupe         mWD_grpEntete;
   public WDGroupe         mWD_grpJsModeDiaporama;
   public WDGroupe         mWD_grpPanier;
   public WDGroupe         mWD_grpCentre;
   public WDGroupe         mWD_grpAvecJS;

   /**
    * Each control field is typed with its own nested class rather than the framework base type, so
    * the window can reach the overridden initialisation and click handlers directly.
    */
   public GWDbtnQuitter mWD_btnQuitter;
   public GWDcbGaleries mWD_cbGaleries;
   public GWDbtnGererGallerie mWD_btnGererGallerie;
   public GWDbtnConnexion mWD_btnConnexion;
   public GWDbtnDeconnexion mWD_btnDeconnexion;
   public GWDoglParametres mWD_oglParametres;
   public GWDbtnEnregistrer mWD_btnEnregistrer;
   public GWDbtnConfigurationParDefaut mWD_btnConfigurationParDefaut;
   public GWDbtnPurgerMiniatures mWD_btnPurgerMiniatures;
   public GWDImage1 mWD_Image1;
   public GWDtableLog mWD_tableLog;
   public GWDLibelle5 mWD_Libelle5;

   /**
    * "Quitter" button. Its only behaviour is to hand the click to the window's fWD_quitter
    * procedure.
    */
   static class GWDbtnQuitter extends WDBouton
   {
      private final GWDFfenPrincipale fenetrePrincipale;

      /**
       * The window reference is stored once and never reassigned; every later call in this class
       * goes through it.
       */
      GWDbtnQuitter( GWDFfenPrincipale aFenetre )
      {
         fenetrePrincipale = aFenetre;
      }

      /**
       * Applies the button's design-time properties. super.initialiserObjet() runs first, so the
       * base-class defaults are in place before they are overridden here.
       */
      public void initialiserObjet()
      {
         super.initialiserObjet();
         // The control is attached to the window before any other property is set. setFenetre
         // reads the reference stored by the constructor, so that reference must be non-null by
         // the time this runs.
         setFenetre( fenetrePrincipale.getWDFenetreThis() );
         setNouvellePolice( "Arial", 8.25, false, false );
         setQuid( 2762558256785347485L );
         setChecksum( "895086294" );
         setNom( "btnQuitter" );
         setType( 4 );
         setBulle( "" );
         setLibelle( "Quitter" );
         setMenuContextuelSysteme();
         setNote( "" );
         setCurseurSouris( 0 );
         setCouleur( -201326592 );
         setCouleurFond( 15132390 );
         setNavigable( true );
         setEtatInitial( 0 );
         setXInitial( 6 );
         setYInitial( 6 );
         setLargeurInitiale( 90 );
         setHauteurInitiale( 26 );
         setPlan( 0 );
         setClicDroit( "" );
         setAncrage( 0 );
         setImageEtat( 1 );
         setImageFondEtat( 1 );
         setLargeurMin( 0 );
         setHauteurMin( 0 );
         // 134217727 equals 2^27 - 1. Used for both maximums, it is the largest size allowed, so
         // the button's growth is effectively unbounded.
         setLargeurMax( 134217727 );
         setHauteurMax( 134217727 );
         setVisibleInitial( true );
         setNumTab( 1 );
         setAltitude( 1 );
         setTauxAncrageDroite( 1000 );
         setTauxAncrageLargeur( 1000 );
         setTauxAncrageBas( 1000 );
         setTauxAncrageHauteur( 1000 );
         setLettreAppel( 65535 );
         setTypeBouton( 0 );
         setTypeActionPredefinie( 0 );
         setLargeurHalo( 0 );
         setHauteurHalo( 0 );
         setPresenceLibelle( true );
         // The image path is absolute, so it resolves only where that directory exists.
         setImage( "D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\door_out.png", 0, 1 );
         setLibelleVAlign( 1 );
         setLibelleHAlign( 4 );
         setStyleLibelleRepos( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleSurvol( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleEnfonce( -201326592, "Arial", -11.0, false, false );
         setStyleCadreRepos( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreSurvol( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreEnfonce( 5, -234881024, -234881024, -218103808, 4, 4 );
         setImageFondTroisImage( false );
         setImageFond9Images( false );
         setImageFond( "", 1, 0, 2, 1 );
         // Must stay last: the click listener is switched on only after every property has been
         // applied.
         activerEcoute();
      }
      
      /**
       * The base handler runs before the window procedure, so any default click processing happens
       * first.
       */
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         fenetrePrincipale.fWD_quitter();
      }

      /**
       * Without activerEcouteurClic the clicSurBoutonGauche override would never be called.
       */
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }

   /**
    * Gallery selection combo. It defines no click or selection handler, so choosing an entry
    * triggers no code from this class.
    */
   static class GWDcbGaleries extends WDCombo
   {
      private final GWDFfenPrincipale fenetrePrincipale;

      GWDcbGaleries( GWDFfenPrincipale aFenetre )
      {
         fenetrePrincipale = aFenetre;
      }

      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre( fenetrePrincipale.getWDFenetreThis() );
         // The label occupies x 0 to 112. setXInterne(112) starts the input area exactly where the
         // label ends, so the two do not overlap.
         setRectLibelle( 0, 2, 112, 18 );
         setXInterne( 112 );
         setYInterne( 2 );
         setNouvellePolice( "MS Shell Dlg", 8.25, false, false );
         setQuid( 2762560558984888403L );
         setChecksum( "992417754" );
         setNom( "cbGaleries" );
         setType( 10002 );
         setBulle( "" );
         setLibelle( "Choisir une galerie :" );
         setMenuContextuelSysteme();
         setNote( "" );
         setCurseurSouris( 0 );
         setMasqueSaisie( new WDChaine( "" ) );
         setTaille( 0 );
         setCouleur( -167772160 );
         setCouleurFond( 16777215 );
         setNavigable( true );
         setEtatInitial( 0 );
         setXInitial( 102 );
         setYInitial( 8 );
         setLargeurInitiale( 221 );
         setHauteurInitiale( 22 );
         setValeurInitiale( "" );
         setPlan( 0 );
         setClicDroit( "" );
         setCadrageHorizontal( 0 );
         setAncrage( 0 );
         setTriee( false );
         setLargeurMin( 0 );
         setHauteurMin( 0 );
         setLargeurMax( 134217727 );
         setHauteurMax( 134217727 );
         setVisibleInitial( true );
         setNumTab( 2 );
         setAltitude( 2 );
         setTauxAncrageDroite( 1000 );
         setTauxAncrageLargeur( 1000 );
         setTauxAncrageBas( 1000 );
         setTauxAncrageHauteur( 1000 );
         // With entry disabled, the user can only pick from the list and cannot type a new value.
         setAvecSaisie( false );
         setSaisieAssistee( false );
         setDefilementHorizontal( false );
         setSaisieObligatoire( false );
         setLettreAppel( 65535 );
         setNullSiVide( false );
         setRetourneValeurProgrammation( false );
         setPersistant( false );
         setPresenceLibelle( true );
         setStyleLibelle( -201326592, "MS Shell Dlg", -11.0, false, false, 262144 );
         setCadreExterieur( 1, -1, -251658240, -218103808, 4, 4 );
         setCadreInterne( 2, -1, 8421504, 0, 4, 4 );
         setStyleBouton( 14, -201326592, -234881024, -234881024, -218103808, 4, 4 );
         setStyleAscenseur( 14, -159383552, -234881024, -251658240, -218103808, 4, 4 );
         setHauteurLigne( 15 );
         setStyleSelection( -176160768, -184549376, "MS Shell Dlg", -11.0, false, false );
         setStyleTexteSaisie( -167772160, -192937984, "MS Shell Dlg", -11.0, false, false );
         activerEcoute();
      }
      /**
       * Left empty on purpose: this combo registers no listeners. It still keeps the same call at
       * the end of initialisation as the buttons do.
       */
      public void activerEcoute()
      {
      }
   }

   /**
    * Button that opens the gallery management window.
    */
   static class GWDbtnGererGallerie extends WDBouton
   {
      private final GWDFfenPrincipale fenetrePrincipale;

      GWDbtnGererGallerie( GWDFfenPrincipale aFenetre )
      {
         fenetrePrincipale = aFenetre;
      }

      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre( fenetrePrincipale.getWDFenetreThis() );
         setNouvellePolice( "Arial", 8.25, false, false );
         setQuid( 2762562230094622136L );
         setChecksum( "1359613070" );
         setNom( "btnGererGallerie" );
         setType( 4 );
         setBulle( "" );
         setLibelle( "Gérer les galleries" );
         setMenuContextuelSysteme();
         setNote( "" );
         setCurseurSouris( 0 );
         setCouleur( -201326592 );
         setCouleurFond( 15132390 );
         setNavigable( true );
         setEtatInitial( 0 );
         setXInitial( 585 );
         setYInitial( 6 );
         setLargeurInitiale( 148 );
         setHauteurInitiale( 26 );
         setPlan( 0 );
         setClicDroit( "" );
         setAncrage( 0 );
         setImageEtat( 1 );
         setImageFondEtat( 1 );
         setLargeurMin( 0 );
         setHauteurMin( 0 );
         setLargeurMax( 134217727 );
         setHauteurMax( 134217727 );
         setVisibleInitial( true );
         setNumTab( 3 );
         setAltitude( 3 );
         setTauxAncrageDroite( 1000 );
         setTauxAncrageLargeur( 1000 );
         setTauxAncrageBas( 1000 );
         setTauxAncrageHauteur( 1000 );
         setLettreAppel( 65535 );
         setTypeBouton( 0 );
         setTypeActionPredefinie( 0 );
         setLargeurHalo( 0 );
         setHauteurHalo( 0 );
         setPresenceLibelle( true );
         setImage( "D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\wrench.png", 0, 1 );
         setLibelleVAlign( 1 );
         setLibelleHAlign( 4 );
         setStyleLibelleRepos( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleSurvol( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleEnfonce( -201326592, "Arial", -11.0, false, false );
         setStyleCadreRepos( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreSurvol( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreEnfonce( 5, -234881024, -234881024, -218103808, 4, 4 );
         setImageFondTroisImage( false );
         setImageFond9Images( false );
         setImageFond( "", 1, 0, 2, 1 );
         activerEcoute();
      }
      
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // The list refresh runs on the next line, after this call. That order assumes the gallery
         // window may have changed the galleries by the time the refresh happens.
         WDAPIFenetre.ouvre( GWDPAlbumin.ms_Project.mWD_fenGaleries );
         // Reloads the combo so that galleries added, renamed or removed in the management window
         // show up.
         fenetrePrincipale.fWD_actualiserListeGaleries();
      }

      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }

   /**
    * "Connexion" button. It starts in state 0, unlike the disconnect button, which starts in state
    * 4.
    */
   static class GWDbtnConnexion extends WDBouton
   {
      private final GWDFfenPrincipale fenetrePrincipale;

      GWDbtnConnexion( GWDFfenPrincipale aFenetre )
      {
         fenetrePrincipale = aFenetre;
      }

      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre( fenetrePrincipale.getWDFenetreThis() );
         setNouvellePolice( "Arial", 8.25, false, false );
         setQuid( 2762562483526063137L );
         setChecksum( "1387983666" );
         setNom( "btnConnexion" );
         setType( 4 );
         setBulle( "" );
         setLibelle( "Connexion" );
         setMenuContextuelSysteme();
         setNote( "" );
         setCurseurSouris( 0 );
         setCouleur( -201326592 );
         setCouleurFond( 15132390 );
         setNavigable( true );
         setEtatInitial( 0 );
         setXInitial( 329 );
         setYInitial( 6 );
         setLargeurInitiale( 122 );
         setHauteurInitiale( 26 );
         setPlan( 0 );
         setClicDroit( "" );
         setAncrage( 0 );
         setImageEtat( 1 );
         setImageFondEtat( 1 );
         setLargeurMin( 0 );
         setHauteurMin( 0 );
         setLargeurMax( 134217727 );
         setHauteurMax( 134217727 );
         setVisibleInitial( true );
         setNumTab( 4 );
         setAltitude( 4 );
         setTauxAncrageDroite( 1000 );
         setTauxAncrageLargeur( 1000 );
         setTauxAncrageBas( 1000 );
         setTauxAncrageHauteur( 1000 );
         setLettreAppel( 65535 );
         setTypeBouton( 0 );
         setTypeActionPredefinie( 0 );
         setLargeurHalo( 0 );
         setHauteurHalo( 0 );
         setPresenceLibelle( true );
         setImage( "D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\connect.png", 0, 1 );
         setLibelleVAlign( 1 );
         setLibelleHAlign( 4 );
         setStyleLibelleRepos( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleSurvol( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleEnfonce( -201326592, "Arial", -11.0, false, false );
         setStyleCadreRepos( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreSurvol( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreEnfonce( 5, -234881024, -234881024, -218103808, 4, 4 );
         setImageFondTroisImage( false );
         setImageFond9Images( false );
         setImageFond( "", 1, 0, 2, 1 );
         activerEcoute();
      }
      
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // The connection logic lives in the window procedure. This handler only forwards the
         // click to it.
         fenetrePrincipale.fWD_connexion();
      }

      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }

   /**
    * "Déconnexion" button. It shares the same tab-order chain as the other buttons, with
    * setNumTab(5) placing it after Connexion.
    */
   static class GWDbtnDeconnexion extends WDBouton
   {
      private final GWDFfenPrincipale fenetrePrincipale;

      GWDbtnDeconnexion( GWDFfenPrincipale aFenetre )
      {
         fenetrePrincipale = aFenetre;
      }

      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre( fenetrePrincipale.getWDFenetreThis() );
         setNouvellePolice( "Arial", 8.25, false, false );
         setQuid( 2762562556568901319L );
         setChecksum( "1416377833" );
         setNom( "btnDeconnexion" );
         setType( 4 );
         setBulle( "" );
         setLibelle( "Déconnexion" );
         setMenuContextuelSysteme();
         setNote( "" );
         setCurseurSouris( 0 );
         setCouleur( -201326592 );
         setCouleurFond( 15132390 );
         setNavigable( true );
         // Initial state 4, whereas the other buttons start at 0. So this button does not start in
         // the same state as Connexion, which sits right next to it.
         setEtatInitial( 4 );
         setXInitial( 457 );
         setYInitial( 6 );
         setLargeurInitiale( 122 );
         setHauteurInitiale( 26 );
         setPlan( 0 );
         setClicDroit( "" );
         setAncrage( 0 );
         setImageEtat( 1 );
         setImageFondEtat( 1 );
         setLargeurMin( 0 );
         setHauteurMin( 0 );
         setLargeurMax( 134217727 );
         setHauteurMax( 134217727 );
         setVisibleInitial( true );
         setNumTab( 5 );
         setAltitude( 5 );
         setTauxAncrageDroite( 1000 );
         setTauxAncrageLargeur( 1000 );
         setTauxAncrageBas( 1000 );
         setTauxAncrageHauteur( 1000 );
         setLettreAppel( 65535 );
         setTypeBouton( 0 );
         setTypeActionPredefinie( 0 );
         setLargeurHalo( 0 );
         setHauteurHalo( 0 );
         setPresenceLibelle( true );
         setImage( "D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\disconnect.png", 0, 1 );
         setLibelleVAlign( 1 );
         setLibelleHAlign( 4 );
         setStyleLibelleRepos( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleSurvol( -201326592, "Arial", -11.0, false, false );
         setStyleLibelleEnfonce( -201326592, "Arial", -11.0, false, false );
         setStyleCadreRepos( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreSurvol( 6, -234881024, -234881024, -218103808, 4, 4 );
         setStyleCadreEnfonce( 5, -234881024, -234881024, -218103808, 4, 4 );
         setImageFondTroisImage( false );
         setImageFond9Images( false );
         setImageFond( "", 1, 0, 2, 1 );
         activerEcoute();
      }
      
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Forwards the click to the window procedure, which holds the disconnection logic.
         fenetrePrincipale.fWD_deconnexion();
      }

      public void activerEcoute()
      {
         activerEcouteurClic();
      }
   }

   /**
    * Settings tab control. It holds the child controls of all its panes as fields, with Volet1 to
    * Volet6 marking the six panes. The controls declared just before each Volet field are the ones
    * grouped with that pane.
    */
   class GWDoglParametres extends WDOnglet
   {
      public GWDlibZoneCopyright mWD_libZoneCopyright;
      public GWDintVersion mWD_intVersion;
      public GWDlibZoneArborescence mWD_libZoneArborescence;
      public GWDintNbPhotos mWD_intNbPhotos;
      public GWDintAfficherSiVide mWD_intAfficherSiVide;
      public GWDintDeroulerTout mWD_intDeroulerTout;
      public GWDlibZoneMaintenance mWD_libZoneMaintenance;
      public GWDintFermer mWD_intFermer;
      public GWDsaiMessageFermeture mWD_saiMessageFermeture;
      public GWDlibZoneEntete mWD_libZoneEntete;
      public GWDsaiTitre mWD_saiTitre;
      public GWDsaiSousTitre mWD_saiSousTitre;
      public GWDintAfficherEntete mWD_intAfficherEntete;
      public GWDoglParametres_Volet1 mWD_oglParametres_Volet1;
      public GWDlibGrpData mWD_libGrpData;
      public GWDsaiRepData mWD_saiRepData;
      public GWDsaiRepPhotos mWD_saiRepPhotos;
      public GWDsaiRepMiniatures mWD_saiRepMiniatures;
      public GWDsaiRepOriginales mWD_saiRepOriginales;
      public GWDsaiFichierAccueil mWD_saiFichierAccueil;
      public GWDlibFondAideDonnees mWD_libFondAideDonnees;
      public GWDimgAideDonnees mWD_imgAideDonnees;
      public GWDlibAideDonnees mWD_libAideDonnees;
      public GWDlibGrpthemes mWD_libGrpthemes;
      public GWDlibFondAideThemes mWD_libFondAideThemes;
      public GWDlibAideThemes mWD_libAideThemes;
      public GWDimgAideThemes mWD_imgAideThemes;
      public GWDsaiThemeActif mWD_saiThemeActif;
      public GWDsaiRepThemes mWD_saiRepThemes;
      public GWDlibGrpCompat mWD_libGrpCompat;
      public GWDintFichiersUtf8 mWD_intFichiersUtf8;
      public GWDoglParametres_Volet2 mWD_oglParametres_Volet2;
      public GWDlibZoneVignettes mWD_libZoneVignettes;
      public GWDsaiNbVignettesParPage mWD_saiNbVignettesParPage;
      public GWDsaiLargeur mWD_saiLargeur;
      public GWDsaiHauteur mWD_saiHauteur;
      public GWDsaiDPLargeur mWD_saiDPLargeur;
      public GWDsaiDPHauteur mWD_saiDPHauteur;
      public GWDsaiQualite mWD_saiQualite;
      public GWDLibelle1 mWD_Libelle1;
      public GWDLibelle2 mWD_Libelle2;
      public GWDintNomPhoto mWD_intNomPhoto;
      public GWDintPoids mWD_intPoids;
      public GWDintTiretsBas mWD_intTiretsBas;
      public GWDintDimensions mWD_intDimensions;
      public GWDintExtension mWD_intExtension;
      public GWDlibFondAideQualite mWD_libFondAideQualite;
      public GWDimgAideQualite mWD_imgAideQualite;
      public GWDlibAideQualite mWD_libAideQualite;
      public GWDlibGrpSousRep mWD_libGrpSousRep;
      public GWDintSousRep mWD_intSousRep;
      public GWDintSousRepSiVide mWD_intSousRepSiVide;
      public GWDlibGrpTri mWD_libGrpTri;
      public GWDintTri mWD_intTri;
      public GWDsaiSeparateur mWD_saiSeparateur;
      public GWDoglParametres_Volet3 mWD_oglParametres_Volet3;
      public GWDlibGrpAvecJs mWD_libGrpAvecJs;
      public GWDlibFondAideJS mWD_libFondAideJS;
      public GWDintOuvertureJS mWD_intOuvertureJS;
      public GWDimgAideDonneesJS mWD_imgAideDonneesJS;
      public GWDlibAideJS mWD_libAideJS;
      public GWDintOuvertureLbx mWD_intOuvertureLbx;
      public GWDsaiPopupLargeurMax mWD_saiPopupLargeurMax;
      public GWDsaiPopupHauteurMax mWD_saiPopupHauteurMax;
      public GWDLibelle3 mWD_Libelle3;
      public GWDlibFondAideJSTaille mWD_libFondAideJSTaille;
      public GWDlibAideJSTaille mWD_libAideJSTaille;
      public GWDimgAideDonneesJSTaille mWD_imgAideDonneesJSTaille;
      public GWDlibGrpSansJs mWD_libGrpSansJs;
      public GWDlibFondAideBlk mWD_libFondAideBlk;
      public GWDintOuvertureBlk mWD_intOuvertureBlk;
      public GWDimgAideDonneesBlk mWD_imgAideDonneesBlk;
      public GWDlibAideBlk mWD_libAideBlk;
      public GWDlibGrpOouvertureDP mWD_libGrpOouvertureDP;
      public GWDintOuvertureBlkDP mWD_intOuvertureBlkDP;
      public GWDintOuvertureJSDP mWD_intOuvertureJSDP;
      public GWDintOuvertureLbxDP mWD_intOuvertureLbxDP;
      public GWDintModeDiapoDefaut mWD_intModeDiapoDefaut;
      public GWDoglParametres_Volet4 mWD_oglParametres_Volet4;
      public GWDlibGrpPanierGeneral mWD_libGrpPanierGeneral;
      public GWDintActiverPanier mWD_intActiverPanier;
      public GWDsaiPanierCapaMax mWD_saiPanierCapaMax;
      public GWDsaiPanierPoidsMax mWD_saiPanierPoidsMax;
      public GWDsaiPanierNomArchive mWD_saiPanierNomArchive;
      public GWDLibelle4 mWD_Libelle4;
      public GWDlibGrpPanierAvance mWD_libGrpPanierAvance;
      public GWDintNoReadFile mWD_intNoReadFile;
      public GWDlibFondAideJS1 mWD_libFondAideJS1;
      public GWDlibAideJS1 mWD_libAideJS1;
      public GWDimgAideDonneesJS1 mWD_imgAideDonneesJS1;
      public GWDoglParametres_Volet5 mWD_oglParametres_Volet5;
      public GWDlibGrpIntegration mWD_libGrpIntegration;
      public GWDlibGrpCentre mWD_libGrpCentre;
      public GWDlibGrpHome mWD_libGrpHome;
      public GWDlibGrpChmod mWD_libGrpChmod;
      public GWDintIntegrationSite mWD_intIntegrationSite;
      public GWDintSortieISO mWD_intSortieISO;
      public GWDintConserverUrlHote mWD_intConserverUrlHote;
      public GWDintModeCentre mWD_intModeCentre;
      public GWDsaiDossierCentre mWD_saiDossierCentre;
      public GWDsaiCentreExtension mWD_saiCentreExtension;
      public GWDsaiHomeHref mWD_saiHomeHref;
      public GWDsaiHomeTexte mWD_saiHomeTexte;
      public GWDlibFondAideJSTaille1 mWD_libFondAideJSTaille1;
      public GWDlibAideJSTaille1 mWD_libAideJSTaille1;
      public GWDimgAideDonneesJSTaille1 mWD_imgAideDonneesJSTaille1;
      public GWDsaiChmodFichiers mWD_saiChmodFichiers;
      public GWDoglParametres_Volet6 mWD_oglParametres_Volet6;
      /**
       * Same back-reference pattern as the buttons. It is set once in the constructor and is
       * final.
       */
      private final GWDFfenPrincipale fenetrePrincipale;

		GWDoglParametres(GWDFfenPrincipale fenetre)
		{
			// The window must be stored before any control is built. Every control's
			// initialiserObjet reaches its window and the configuration through this field.
			this.fenetrePrincipale = fenetre;
			this.fenetre = fenetre;
			this.fenetreParente = fenetre;
			// Controls are created in tab-page order, from page 1 to page 6. Each one receives
			// this tab so it can reach the main window later; nothing here initialises them yet.
			mWD_libZoneCopyright = new GWDlibZoneCopyright(this);
			mWD_intVersion = new GWDintVersion(this);
			mWD_libZoneArborescence = new GWDlibZoneArborescence(this);
			mWD_intNbPhotos = new GWDintNbPhotos(this);
			mWD_intAfficherSiVide = new GWDintAfficherSiVide(this);
			mWD_intDeroulerTout = new GWDintDeroulerTout(this);
			mWD_libZoneMaintenance = new GWDlibZoneMaintenance(this);
			mWD_intFermer = new GWDintFermer(this);
			mWD_saiMessageFermeture = new GWDsaiMessageFermeture(this);
			mWD_libZoneEntete = new GWDlibZoneEntete(this);
			mWD_saiTitre = new GWDsaiTitre(this);
			mWD_saiSousTitre = new GWDsaiSousTitre(this);
			mWD_intAfficherEntete = new GWDintAfficherEntete(this);
			mWD_oglParametres_Volet1 = new GWDoglParametres_Volet1(this);
			mWD_libGrpData = new GWDlibGrpData(this);
			mWD_saiRepData = new GWDsaiRepData(this);
			mWD_saiRepPhotos = new GWDsaiRepPhotos(this);
			mWD_saiRepMiniatures = new GWDsaiRepMiniatures(this);
			mWD_saiRepOriginales = new GWDsaiRepOriginales(this);
			mWD_saiFichierAccueil = new GWDsaiFichierAccueil(this);
			mWD_libFondAideDonnees = new GWDlibFondAideDonnees(this);
			mWD_imgAideDonnees = new GWDimgAideDonnees(this);
			mWD_libAideDonnees = new GWDlibAideDonnees(this);
			mWD_libGrpthemes = new GWDlibGrpthemes(this);
			mWD_libFondAideThemes = new GWDlibFondAideThemes(this);
			mWD_libAideThemes = new GWDlibAideThemes(this);
			mWD_imgAideThemes = new GWDimgAideThemes(this);
			mWD_saiThemeActif = new GWDsaiThemeActif(this);
			mWD_saiRepThemes = new GWDsaiRepThemes(this);
			mWD_libGrpCompat = new GWDlibGrpCompat(this);
			mWD_intFichiersUtf8 = new GWDintFichiersUtf8(this);

			mWD_oglParametres_Volet2 = new GWDoglParametres_Volet2(this);
			mWD_libZoneVignettes = new GWDlibZoneVignettes(this);
			mWD_saiNbVignettesParPage = new GWDsaiNbVignettesParPage(this);
			mWD_saiLargeur = new GWDsaiLargeur(this);
			mWD_saiHauteur = new GWDsaiHauteur(this);
			mWD_saiDPLargeur = new GWDsaiDPLargeur(this);
			mWD_saiDPHauteur = new GWDsaiDPHauteur(this);
			mWD_saiQualite = new GWDsaiQualite(this);
			mWD_Libelle1 = new GWDLibelle1(this);
			mWD_Libelle2 = new GWDLibelle2(this);
			mWD_intNomPhoto = new GWDintNomPhoto(this);
			mWD_intPoids = new GWDintPoids(this);
			mWD_intTiretsBas = new GWDintTiretsBas(this);
			mWD_intDimensions = new GWDintDimensions(this);
			mWD_intExtension = new GWDintExtension(this);
			mWD_libFondAideQualite = new GWDlibFondAideQualite(this);
			mWD_imgAideQualite = new GWDimgAideQualite(this);
			mWD_libAideQualite = new GWDlibAideQualite(this);
			mWD_libGrpSousRep = new GWDlibGrpSousRep(this);
			mWD_intSousRep = new GWDintSousRep(this);
			mWD_intSousRepSiVide = new GWDintSousRepSiVide(this);
			mWD_libGrpTri = new GWDlibGrpTri(this);
			mWD_intTri = new GWDintTri(this);
			mWD_saiSeparateur = new GWDsaiSeparateur(this);

			mWD_oglParametres_Volet3 = new GWDoglParametres_Volet3(this);
			mWD_libGrpAvecJs = new GWDlibGrpAvecJs();
			mWD_libFondAideJS = new GWDlibFondAideJS();
			mWD_intOuvertureJS = new GWDintOuvertureJS();
			mWD_imgAideDonneesJS = new GWDimgAideDonneesJS();
			mWD_libAideJS = new GWDlibAideJS();
			mWD_intOuvertureLbx = new GWDintOuvertureLbx();
			mWD_saiPopupLargeurMax = new GWDsaiPopupLargeurMax();
			mWD_saiPopupHauteurMax = new GWDsaiPopupHauteurMax();
			mWD_Libelle3 = new GWDLibelle3();
			mWD_libFondAideJSTaille = new GWDlibFondAideJSTaille();
			mWD_libAideJSTaille = new GWDlibAideJSTaille(this);
			mWD_imgAideDonneesJSTaille = new GWDimgAideDonneesJSTaille(this);
			mWD_libGrpSansJs = new GWDlibGrpSansJs(this);
			mWD_libFondAideBlk = new GWDlibFondAideBlk(this);
			mWD_intOuvertureBlk = new GWDintOuvertureBlk(this);
			mWD_imgAideDonneesBlk = new GWDimgAideDonneesBlk(this);
			mWD_libAideBlk = new GWDlibAideBlk(this);
			mWD_libGrpOouvertureDP = new GWDlibGrpOouvertureDP(this);
			mWD_intOuvertureBlkDP = new GWDintOuvertureBlkDP(this);
			mWD_intOuvertureJSDP = new GWDintOuvertureJSDP(this);
			mWD_intOuvertureLbxDP = new GWDintOuvertureLbxDP();
			mWD_intModeDiapoDefaut = new GWDintModeDiapoDefaut();
			mWD_oglParametres_Volet4 = new GWDoglParametres_Volet4();
			mWD_libGrpPanierGeneral = new GWDlibGrpPanierGeneral();
			mWD_intActiverPanier = new GWDintActiverPanier();
			mWD_saiPanierCapaMax = new GWDsaiPanierCapaMax();
			mWD_saiPanierPoidsMax = new GWDsaiPanierPoidsMax();
			mWD_saiPanierNomArchive = new GWDsaiPanierNomArchive(this);
			mWD_Libelle4 = new GWDLibelle4(this);
			mWD_libGrpPanierAvance = new GWDlibGrpPanierAvance(this);
			mWD_intNoReadFile = new GWDintNoReadFile(this);
			mWD_libFondAideJS1 = new GWDlibFondAideJS1(this);
			mWD_libAideJS1 = new GWDlibAideJS1(this);
			mWD_imgAideDonneesJS1 = new GWDimgAideDonneesJS1(this);

			mWD_oglParametres_Volet5 = new GWDoglParametres_Volet5(this);
			mWD_libGrpIntegration = new GWDlibGrpIntegration(this);
			mWD_libGrpCentre = new GWDlibGrpCentre(this);
			mWD_libGrpHome = new GWDlibGrpHome(this);
			mWD_libGrpChmod = new GWDlibGrpChmod(this);
			mWD_intIntegrationSite = new GWDintIntegrationSite(this);
			mWD_intSortieISO = new GWDintSortieISO(this);
			mWD_intConserverUrlHote = new GWDintConserverUrlHote(this);
			mWD_intModeCentre = new GWDintModeCentre(this);
			mWD_saiDossierCentre = new GWDsaiDossierCentre(this);
			mWD_saiCentreExtension = new GWDsaiCentreExtension(this);
			mWD_saiHomeHref = new GWDsaiHomeHref(this);
			mWD_saiHomeTexte = new GWDsaiHomeTexte(this);
			mWD_libFondAideJSTaille1 = new GWDlibFondAideJSTaille1(this);
			mWD_libAideJSTaille1 = new GWDlibAideJSTaille1(this);
			mWD_imgAideDonneesJSTaille1 = new GWDimgAideDonneesJSTaille1(this);
			mWD_saiChmodFichiers = new GWDsaiChmodFichiers(this);

			mWD_oglParametres_Volet6 = new GWDoglParametres_Volet6(this);
		}

		static class GWDlibZoneCopyright extends WDLibelle
		{
			private final GWDoglParametres oglParametres;

			GWDlibZoneCopyright(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Attaches the control to the window instance returned by getWDFenetreThis. This
				// depends on fenetrePrincipale having been set in the tab's constructor.
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762641146123766615L);
				setChecksum("1659678763");
				setNom("libZoneCopyright");
				// Type 3 marks a label, and switches use type 5. The value has to match the base
				// class being extended.
				setType(3);
				setBulle("");
				setLibelle("Copyright");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// The label frames the switches below it. At x=442 with width 338 it spans up to
				// x=780, and the switches sit at x=449 with width 324, inside that frame with a
				// 7-pixel margin.
				setXInitial(442);
				setYInitial(171);
				setLargeurInitiale(338);
				setHauteurInitiale(51);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// 134217727 is 2^27 − 1 and is used as the size ceiling on every control here.
				// Width and height are effectively unbounded while staying far below the int
				// range.
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(1);
				// All four anchoring rates are 1000 and the anchoring mode is 0. Together these
				// leave the control at its initial position and size when the window is resized.
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				// The negative size -11.0 differs from the 8.25 font set above. Both size styles
				// appear together on every control in this tab.
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
				activerEcoute();
			}

			/**
			 * Labels react to no events, so listening is left empty on purpose. It is still called
			 * at the end of initialiserObjet to keep the same initialisation order as the
			 * switches.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDintVersion extends WDInterrupteur
		{
			private final GWDoglParametres oglParametres;

			GWDintVersion(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25D, false, false);
				setQuid(2762641206253585466L);
				setChecksum("1659956396");
				setNom("intVersion");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(449);
				setYInitial(191);
				setLargeurInitiale(324);
				setHauteurInitiale(23);
				// The switch starts unchecked ("0"). The configuration only changes once the user
				// toggles it, because modification() is the only writer shown.
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Tab order 21 is followed by 22 for intNbPhotos. Keep the numbers consecutive
				// when inserting switches in this frame.
				setNumTab(21);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				// One option in a single column, so getBoolean() on this switch reflects just that
				// one box.
				ajouterOption("Afficher le numéro de version");
				setNombreColonne(1);
				setLettreAppel(65535);
				// The state is not persisted between sessions, so the checkbox does not restore
				// itself on its own. The stored configuration string is the record of the choice.
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
				activerEcoute();
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)oglParametres.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherVersion.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}

			@Override
			public void activerEcoute()
			{
				// Registers the change listener; without it modification() never fires and the
				// configuration is not updated when the box is toggled.
				activerEcouteurModification();
			}
		}

		static class GWDlibZoneArborescence extends WDLibelle
		{
			private final GWDoglParametres oglParametres;

			GWDlibZoneArborescence(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762643830590100562L);
				setChecksum("1771453335");
				setNom("libZoneArborescence");
				setType(3);
				setBulle("");
				setLibelle("Arborescence des dossiers");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// The frame runs from y=228 to y=344, a height of 116. It surrounds intNbPhotos at
				// y=248 and the other switches created after it.
				setXInitial(442);
				setYInitial(228);
				setLargeurInitiale(338);
				setHauteurInitiale(116);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDintNbPhotos extends WDInterrupteur
		{
			private final GWDoglParametres oglParametres;

			GWDintNbPhotos(GWDoglParametres onglet)
			{
				this.oglParametres = onglet;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(oglParametres.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25D, false, false);
				setQuid(2762644887190182154L);
				setChecksum("1809581269");
				setNom("intNbPhotos");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(449);
				setYInitial(248);
				setLargeurInitiale(324);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(22);
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher le nombre de photos dans chaque dossier");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
				activerEcoute();
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)oglParametres.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherNbPhotos.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}

			@Override
			public void activerEcoute()
			{
				// Without this registration the photo-count setting would never reach the
				// configuration object.
				activerEcouteurModification();
			}
		}
    /**
     * Checkbox that saves the "show count even when the folder is empty" setting into the
     * configuration.
     */
    static class GWDintAfficherSiVide extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintAfficherSiVide(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        /**
         * Every control follows the same order. super.initialiserObjet() runs first, then
         * setFenetre, then the design properties, and activerEcoute() runs last. The listener is
         * therefore attached only after the initial value of "0" has been set.
         */
        public void initialiserObjet()
        {
          super.initialiserObjet();
          // This dereferences onglet.fenetrePrincipale, which throws if the tab has not been
          // attached to its window yet.
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762653738007955544L);
          setChecksum("699759664");
          setNom("intAfficherSiVide");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          // Sits in the right column at x 449, with width 324, so it reaches x 773. The next
          // checkbox sits 29 px lower, at y 306.
          setXInitial(449);
          setYInitial(277);
          setLargeurInitiale(324);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(23);
          setAltitude(5);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Afficher ce nombre même si le dossier est vide");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Stores the state as the text "true" or "false" rather than as a boolean, so whatever
         * reads mWD_sbAfficherNbSiVide must compare strings. The checked value comes from the
         * object currently being handled in the call context, not from a field of this class.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherNbSiVide.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Checkbox that saves the "expand folders automatically" setting, using the same string
     * encoding as intAfficherSiVide.
     */
    static class GWDintDeroulerTout extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintDeroulerTout(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762653965683349438L);
          setChecksum("741886923");
          setNom("intDeroulerTout");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(449);
          setYInitial(306);
          setLargeurInitiale(324);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(24);
          setAltitude(6);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Dérouler automatiquement les dossiers");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Writes "true" or "false" into mWD_sbDeroulerTout, in the same way as the other
         * checkboxes.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbDeroulerTout.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Framed caption that visually encloses the Maintenance controls. It spans y 171 to 344 (171 +
     * 173), which contains intFermer at y 192 and the message field, whose bottom edge is at 220 +
     * 117 = 337.
     */
    static class GWDlibZoneMaintenance extends WDLibelle
    {
        private final GWDoglParametres onglet;
        GWDlibZoneMaintenance(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762655026627288510L);
          setChecksum("828903218");
          setNom("libZoneMaintenance");
          setType(3);
          setBulle("");
          setLibelle("Maintenance");
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setEtatInitial(0);
          setXInitial(12);
          setYInitial(171);
          setLargeurInitiale(424);
          setHauteurInitiale(173);
          setPlan(0);
          setCadrageHorizontal(0);
          setCadrageVertical(0);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setAltitude(7);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setTypeAnimation(2);
          setCouleurClignotement(-1);
          setDureeAnimation(300);
          setAnimationInitiale(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(23,-1,8421504,0,4,4);
          activerEcoute();
        }
        /**
         * Left empty on purpose. A caption registers no modification listener, so it never reports
         * changes.
         */
        public void activerEcoute()
        {
            
        }
    }
    /**
     * Checkbox that turns closing the gallery on or off. It also enables or disables the
     * closing-message field.
     */
    static class GWDintFermer extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintFermer(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762570507300100125L);
          setChecksum("-2131853246");
          setNom("intFermer");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(19);
          setYInitial(192);
          setLargeurInitiale(410);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(9);
          setAltitude(8);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Fermer la galerie");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Two effects happen from one event. First the string flag is saved. Then
         * saiMessageFermeture's state is set to 0 when the box is checked and to 4 when it is not.
         * Both branches read getObjetEnCours() separately, so they see the same current object
         * only while this handler is running.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbFermer.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
          // The state is driven only from this handler. The message field keeps its initial state
          // until the checkbox is changed at least once.
          onglet.mWD_saiMessageFermeture.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDEntier(0):new WDEntier(4)).getInt());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Multi-line closing message. Its value is copied into mWD_ssMessageFermeture on every
     * modification.
     */
    static class GWDsaiMessageFermeture extends WDChampSaisieMultiLigne
    {
        private final GWDoglParametres onglet;
        GWDsaiMessageFermeture(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          // The caption takes the top 16 px, matching setYInterne(16), so the text area starts
          // below it.
          setRectLibelle(0,0,408,16);
          setXInterne(0);
          setYInterne(16);
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762571194628589916L);
          setChecksum("-1998124165");
          setNom("saiMessageFermeture");
          setType(20001);
          setBulle("");
          setLibelle("Message de fermeture :");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setDndCible(0);
          setDndSource(0);
          setTypeSaisie(0);
          setMasqueSaisie(new WDEntier(0));
          setTaille(0);
          setCouleur(-167772160);
          setCouleurFond(16777215);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(19);
          setYInitial(220);
          setLargeurInitiale(408);
          setHauteurInitiale(117);
          setValeurInitiale("");
          setPlan(0);
          setClicDroit("");
          setCadrageHorizontal(0);
          setMotDePasse(false);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(10);
          setAltitude(9);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setDefilementHorizontal(false);
          setDefilementVertical(true);
          setAscenseurHorizontal(2);
          setAscenseurVertical(0);
          setSaisieObligatoire(false);
          setEffacementAutomatique(true);
          setFinSaisieAutomatique(false);
          setLettreAppel(65535);
          setSelectionEnAffichage(true);
          setNullSiVide(false);
          setPersistant(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,0);
          setCadreExterieur(1,-1,-251658240,-218103808,4,4);
          setCadreInterne(2,-1,8421504,0,4,4);
          setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
          activerEcoute();
        }
        /**
         * Passes the current object itself to setValeur rather than a string built from it. This
         * differs from the checkboxes, which build new WDChaine values.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssMessageFermeture.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Framed caption around the header controls. It spans y 76 to 154 (76 + 78), which contains
     * Titre, ending at 97 + 22 = 119, and Sous-titre, ending at 124 + 22 = 146.
     */
    static class GWDlibZoneEntete extends WDLibelle
    {
        private final GWDoglParametres onglet;
        GWDlibZoneEntete(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762657118348348532L);
          setChecksum("900890575");
          setNom("libZoneEntete");
          setType(3);
          setBulle("");
          setLibelle("Entête");
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setEtatInitial(0);
          setXInitial(12);
          setYInitial(76);
          setLargeurInitiale(768);
          setHauteurInitiale(78);
          setPlan(0);
          setCadrageHorizontal(0);
          setCadrageVertical(0);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setAltitude(10);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setTypeAnimation(2);
          setCouleurClignotement(-1);
          setDureeAnimation(300);
          setAnimationInitiale(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(23,-1,8421504,0,4,4);
          activerEcoute();
        }
        /**
         * Left empty on purpose, as in libZoneMaintenance. Captions never raise modification().
         */
        public void activerEcoute()
        {
            
        }
    }
    /**
     * Gallery title input. It is a member of mWD_grpEntete, so intAfficherEntete enables or
     * disables it together with Sous-titre.
     */
    static class GWDsaiTitre extends WDChampSaisieSimple
    {
        private final GWDoglParametres onglet;
        GWDsaiTitre(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          // Needs fenetrePrincipale.mWD_grpEntete to be non-null at this point. Otherwise the
          // field is not attached to the group that intAfficherEntete toggles.
          setGroupe(onglet.fenetrePrincipale.mWD_grpEntete);
          // The caption is 123 px wide and the input starts at internal x 123. With
          // setXInitial(155), the editable part therefore begins at window x 278.
          setRectLibelle(0,2,123,18);
          setXInterne(123);
          setYInterne(2);
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762570176462170590L);
          setChecksum("2037664862");
          setNom("saiTitre");
          setType(20001);
          setBulle("");
          setLibelle("Titre de la galerie :");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setDndCible(0);
          setDndSource(0);
          setTypeSaisie(0);
          setMasqueSaisie(new WDEntier(0));
          setTaille(0);
          setCouleur(-167772160);
          setCouleurFond(16777215);
          setNavigable(true);
          setEtatInitial(0);
          // x 155 places this field to the right of intAfficherEntete, which ends at 19 + 130 =
          // 149.
          setXInitial(155);
          setYInitial(97);
          setLargeurInitiale(409);
          setHauteurInitiale(22);
          setValeurInitiale("");
          setPlan(0);
          setClicDroit("");
          setCadrageHorizontal(0);
          setMotDePasse(false);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(7);
          setAltitude(11);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setDefilementHorizontal(true);
          setDefilementVertical(false);
          setAscenseurHorizontal(2);
          setAscenseurVertical(2);
          setSaisieObligatoire(false);
          setEffacementAutomatique(true);
          setFinSaisieAutomatique(false);
          setLettreAppel(65535);
          setSelectionEnAffichage(true);
          setNullSiVide(false);
          setPersistant(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,262144);
          setCadreExterieur(1,-1,-251658240,-218103808,4,4);
          setCadreInterne(2,-1,8421504,0,4,4);
          setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
          activerEcoute();
        }
        /**
         * Copies the current object into mWD_ssTitre on each edit. The framework runs this after
         * super.modification().
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssTitre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Subtitle input. It uses the same group, caption width and save path as saiTitre, but is
     * wider (618 px) and sits one row lower at y 124.
     */
    static class GWDsaiSousTitre extends WDChampSaisieSimple
    {
        private final GWDoglParametres onglet;
        GWDsaiSousTitre(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setGroupe(onglet.fenetrePrincipale.mWD_grpEntete);
          setRectLibelle(0,2,123,18);
          setXInterne(123);
          setYInterne(2);
          setNouvellePolice("Arial",8.25,false,false);
          setQuid(2762570318274177828L);
          setChecksum("2115751365");
          setNom("saiSousTitre");
          setType(20001);
          setBulle("");
          setLibelle("Sous-titre de la galerie :");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setDndCible(0);
          setDndSource(0);
          setTypeSaisie(0);
          setMasqueSaisie(new WDEntier(0));
          setTaille(0);
          setCouleur(-167772160);
          setCouleurFond(16777215);
          setNavigable(true);
          setEtatInitial(0);
          setXInitial(155);
          setYInitial(124);
          setLargeurInitiale(618);
          setHauteurInitiale(22);
          setValeurInitiale("");
          setPlan(0);
          setClicDroit("");
          setCadrageHorizontal(0);
          setMotDePasse(false);
          setAncrage(0);
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          setNumTab(8);
          setAltitude(12);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          setDefilementHorizontal(true);
          setDefilementVertical(false);
          setAscenseurHorizontal(2);
          setAscenseurVertical(2);
          setSaisieObligatoire(false);
          setEffacementAutomatique(true);
          setFinSaisieAutomatique(false);
          setLettreAppel(65535);
          setSelectionEnAffichage(true);
          setNullSiVide(false);
          setPersistant(false);
          setPresenceLibelle(true);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,262144);
          setCadreExterieur(1,-1,-251658240,-218103808,4,4);
          setCadreInterne(2,-1,8421504,0,4,4);
          setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
          activerEcoute();
        }
        /**
         * Saves into mWD_ssSousTitre on each change, as saiTitre does for the title.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssSousTitre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }
    /**
     * Checkbox that shows or hides the header section. Its handler changes both the configuration
     * and the group that contains Titre and Sous-titre.
     */
    static class GWDintAfficherEntete extends WDInterrupteur
    {
        private final GWDoglParametres onglet;
        GWDintAfficherEntete(GWDoglParametres onglet)
        {
          this.onglet=onglet;
        }
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
          setNouvellePolice("MS Shell Dlg",8.25,false,false);
          setQuid(2762657595089895002L);
          setChecksum("901068212");
          setNom("intAfficherEntete");
          setType(5);
          setBulle("");
          setLibelle("");
          setMenuContextuelSysteme();
          setNote("");
          setCurseurSouris(0);
          setCouleur(-201326592);
          setCouleurFond(-1);
          setNavigable(true);
          setEtatInitial(0);
          // Placed at x 19 with width 130, leaving a 6 px gap before the Titre field at x 155.
          setXInitial(19);
          setYInitial(96);
          setLargeurInitiale(130);
          setHauteurInitiale(23);
          setValeurInitiale("0");
          setPlan(0);
          setClicDroit("");
          setAncrage(0);
          setImage("");
          setLargeurMin(0);
          setHauteurMin(0);
          setLargeurMax(134217727);
          setHauteurMax(134217727);
          setVisibleInitial(true);
          // The tab order (25) and altitude (13) continue the sequence of the tab's other
          // controls. Altitudes rise by one for each control in the order they are declared.
          setNumTab(25);
          setAltitude(13);
          setTauxAncrageDroite(1000);
          setTauxAncrageLargeur(1000);
          setTauxAncrageBas(1000);
          setTauxAncrageHauteur(1000);
          ajouterOption("Afficher l'entête");
          setNombreColonne(1);
          setLettreAppel(65535);
          setPersistant(false);
          setPresenceLibelle(false);
          setStyleLibelle(-201326592,"Arial",-11.0,false,false,131072);
          setCadreExterieur(1,-1,-218103808,-209715200,4,4);
          setCadreInterne(1,-1,-251658240,-218103808,4,4);
          setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
          activerEcoute();
        }
        /**
         * Saves "true" or "false" into mWD_sbAfficherEntete, then sets the header group's state to
         * 0 when checked and 4 when unchecked. This is the same mapping intFermer applies to the
         * closing message. Because the group is changed rather than each field, both header inputs
         * follow the checkbox together.
         */
        public void modification()
        {
          super.modification();
          ((GWDCConfiguration)onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbAfficherEntete.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));
          // The group reflects the checkbox only after a change event. At start-up its state comes
          // from elsewhere, not from this handler.
          onglet.fenetrePrincipale.mWD_grpEntete.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDEntier(0):new WDEntier(4)).getInt());
        }
        public void activerEcoute()
        {
          activerEcouteurModification();    
        }
    }

		private final GWDFfenPrincipale fenetre;

		/**
		 * First pane of the tab control, titled "Général". It initialises the control fields of
		 * its tab control and attaches them as children.
		 */
		static class GWDoglParametres_Volet1 extends WDVoletOnglet
		{
			private final GWDoglParametres parametres;

			GWDoglParametres_Volet1(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserSousObjets()
			{
				// Each control is initialised before it is attached under its name. All thirteen
				// fields must already be assigned when this runs, or the first call on a null
				// field fails. The order of the pairs is the order in which children are added.
				parametres.mWD_libZoneCopyright.initialiserObjet();
				ajouterFils("libZoneCopyright", parametres.mWD_libZoneCopyright);
				parametres.mWD_intVersion.initialiserObjet();
				ajouterFils("intVersion", parametres.mWD_intVersion);
				parametres.mWD_libZoneArborescence.initialiserObjet();
				ajouterFils("libZoneArborescence", parametres.mWD_libZoneArborescence);
				parametres.mWD_intNbPhotos.initialiserObjet();
				ajouterFils("intNbPhotos", parametres.mWD_intNbPhotos);
				parametres.mWD_intAfficherSiVide.initialiserObjet();
				ajouterFils("intAfficherSiVide", parametres.mWD_intAfficherSiVide);
				parametres.mWD_intDeroulerTout.initialiserObjet();
				ajouterFils("intDeroulerTout", parametres.mWD_intDeroulerTout);
				parametres.mWD_libZoneMaintenance.initialiserObjet();
				ajouterFils("libZoneMaintenance", parametres.mWD_libZoneMaintenance);
				parametres.mWD_intFermer.initialiserObjet();
				ajouterFils("intFermer", parametres.mWD_intFermer);
				parametres.mWD_saiMessageFermeture.initialiserObjet();
				ajouterFils("saiMessageFermeture", parametres.mWD_saiMessageFermeture);
				parametres.mWD_libZoneEntete.initialiserObjet();
				ajouterFils("libZoneEntete", parametres.mWD_libZoneEntete);
				parametres.mWD_saiTitre.initialiserObjet();
				ajouterFils("saiTitre", parametres.mWD_saiTitre);
				parametres.mWD_saiSousTitre.initialiserObjet();
				ajouterFils("saiSousTitre", parametres.mWD_saiSousTitre);
				parametres.mWD_intAfficherEntete.initialiserObjet();
				ajouterFils("intAfficherEntete", parametres.mWD_intAfficherEntete);
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				// The window and tab control are set only after super.initialiserObjet(), so the
				// base initialisation cannot overwrite them. mWD_oglParametres must already be
				// assigned on the window at this point.
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setOnglet(parametres.fenetre.mWD_oglParametres);

				setQuid(2871282471821017080L);
				setType(0);
				setLibelle("G\u00e9n\u00e9ral");
				setEtatInitial(0);
				setVisibleInitial(true);
				setLettreAppel(0);

				// Child controls are initialised last, once this pane has its window and tab
				// control.
				initialiserSousObjets();
			}
		}

		/**
		 * Group label framing the data folder fields. It spans x 12 to 343 and y 76 to 312. That
		 * range covers the input fields below, from y 97 down to 283 + 22 = 305.
		 */
		static class GWDlibGrpData extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpData(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				// Base initialisation comes first. The window and every property set afterwards
				// would otherwise risk being reset by it.
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762664398358866722L);
				setChecksum("941843740");
				setNom("libGrpData");
				setType(3);
				setBulle("");
				setLibelle("Donn\u00e9es");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(12);
				setYInitial(76);
				setLargeurInitiale(331);
				setHauteurInitiale(236);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// 134217727 is 2^27 − 1, the same maximum size used by every control in this file.
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);

				activerEcoute();
			}

			/**
			 * Intentionally registers no listener, so this label reacts to no events.
			 */
			public void activerEcoute()
			{
			}
		}

		/**
		 * Input field for the data folder. While typing, the raw text is copied into the
		 * configuration. On leaving the field, the value is replaced by the result of
		 * fWD_verifierDossier.
		 */
		static class GWDsaiRepData extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepData(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				// The caption occupies the first 163 pixels. The text area starts at x 163 inside
				// the control, so with a total width of 317 the input part is 317 − 163 = 154
				// pixels wide.
				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574209800469756L);
				setChecksum("-1893293273");
				setNom("saiRepData");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des donn\u00e9es :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(97);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Tab order is given by these numbers, 15 to 19, across the five input fields. The
				// altitudes, 2 to 6, set their stacking above the group label, which has altitude
				// 1.
				setNumTab(15);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			/**
			 * Fires when focus leaves the field. It runs after every modification() call for the
			 * same edit, so the checked value is the one left in the configuration. Removing this
			 * override would leave the unchecked typed text stored.
			 */
			@Override
			public void sortieChamp()
			{
				// The base handler runs before the configuration is updated. The value read is the
				// current control's content, taken from the call context.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierData
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			/**
			 * Fires on each change of content. It stores the text unchecked, so until focus leaves
			 * the field the configuration may hold a partial path.
			 */
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierData
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			/**
			 * Without these two listeners, neither sortieChamp() nor modification() above would be
			 * triggered, and the configuration would never be updated from this field.
			 */
			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Same behaviour as the data folder field, applied to the photo folder entry of the
		 * configuration.
		 */
		static class GWDsaiRepPhotos extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepPhotos(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574261340220130L);
				setChecksum("-1893150439");
				setNom("saiRepPhotos");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des photos :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(187);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(16);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			@Override
			public void sortieChamp()
			{
				// The checked value overwrites whatever modification() stored during typing.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierPhotos
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierPhotos
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Same behaviour as the data folder field, applied to the thumbnail folder entry.
		 */
		static class GWDsaiRepMiniatures extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepMiniatures(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574291405195560L);
				setChecksum("-1892946074");
				setNom("saiRepMiniatures");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des miniatures :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(243);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(17);
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			@Override
			public void sortieChamp()
			{
				// The checked value overwrites whatever modification() stored during typing.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierMiniatures
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierMiniatures
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Same behaviour as the data folder field, applied to the original photos folder entry.
		 */
		static class GWDsaiRepOriginales extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiRepOriginales(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574347239979953L);
				setChecksum("-1892736516");
				setNom("saiRepOriginales");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des photos originales :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(215);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(18);
				setAltitude(5);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			@Override
			public void sortieChamp()
			{
				// The checked value overwrites whatever modification() stored during typing.
				super.sortieChamp();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierOriginales
						.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssDossierOriginales
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		/**
		 * Home page name field. Unlike the folder fields, it is not passed through
		 * fWD_verifierDossier. On leaving the field it is normalised by removing accents and
		 * spaces.
		 */
		static class GWDsaiFichierAccueil extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiFichierAccueil(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet() 
			{
				super.initialiserObjet();

				setFenetre(parametres.fenetre.getWDFenetreThis());

				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762574373009986009L);
				setChecksum("-1892534230");
				setNom("saiFichierAccueil");
				setType(20001);
				setBulle("");
				setLibelle("Page d'accueil :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie((new WDEntier(0)));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(283);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(19);
				setAltitude(6);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			@Override
			public void sortieChamp()
			{
				// Accents are removed first, then spaces. For example, "Page été" becomes
				// "Pageete". Empty input stays empty.
				super.sortieChamp();
				// Le nom de la page d'accueil est enregistré sans accents ni espaces
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssTexteAccueil
						.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte()
						.getObjetEnCours())));
			}

			/**
			 * Stores the raw text while typing, accents and spaces included. The normalised form
			 * is written only when focus leaves the field, so code reading the configuration
			 * before that may see the raw text.
			 */
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).mWD_ssTexteAccueil
						.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}
		}

		static class GWDlibFondAideDonnees extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibFondAideDonnees(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The window has to be attached right after the base initialisation, before the
				// remaining properties, as in every control of this tab.
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764426683860816094L);
				setChecksum("1233112482");
				setNom("libFondAideDonnees");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				// The background colour is shared with the themes help background, so both help
				// boxes look the same.
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(125);
				setLargeurInitiale(317);
				setHauteurInitiale(56);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// The maximum width and height are left at the same large bound on every control,
				// so no real size cap applies.
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Altitudes run 7 to 16 across this tab, in the order the controls are created, so
				// later controls draw above earlier ones such as this background.
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
				// activerEcoute is overridden empty here, so this label listens to no events.
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		static class GWDimgAideDonnees extends WDImage
		{
			private final GWDoglParametres parametres;

			GWDimgAideDonnees(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("", 0.0D, false, false);
				setQuid(2764427890862643111L);
				setChecksum("1349131884");
				setNom("imgAideDonnees");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-16777216);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(26);
				setYInitial(132);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				// The image is loaded from an absolute path, so it shows only where that file
				// exists at the same location.
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				// The same position value is used for the twin image of the themes block, so both
				// help icons render alike.
				setPositionImage(327681);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, "MS Shell Dlg", -11.0D, false, false, 0);
				setCadreExterieur(1, -1, 0, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDlibAideDonnees extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibAideDonnees(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764428251717116144L);
				setChecksum("1426349857");
				setNom("libAideDonnees");
				setType(3);
				setBulle("");
				// Help text for the data paths: the paths set below are relative to the data
				// folder and must not repeat it.
				setLibelle("Les chemins qui suivent doivent être relatifs au dossier des données ci-dessus. Vous n'avez pas à réécrire le dossier des données dans ces chemins.");
				setNote("");
				setCurseurSouris(0);
				setCouleur(8421504);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(50);
				setYInitial(132);
				setLargeurInitiale(279);
				setHauteurInitiale(42);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDlibGrpthemes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpthemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764429329801933762L);
				setChecksum("1474376430");
				setNom("libGrpthemes");
				setType(3);
				setBulle("");
				setLibelle("Thèmes");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// This frame spans x 361 to 692 and y 76 to 205, enclosing the themes folder
				// field, its help and the active theme field.
				setXInitial(361);
				setYInitial(76);
				setLargeurInitiale(331);
				setHauteurInitiale(129);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(10);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDlibFondAideThemes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibFondAideThemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764429583205129340L);
				setChecksum("1474501603");
				setNom("libFondAideThemes");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				// Same background and frame as the data help box, and the same 317 pixel width as
				// the input fields at x 368.
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(368);
				setYInitial(125);
				setLargeurInitiale(317);
				setHauteurInitiale(45);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(11);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDlibAideThemes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibAideThemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2764429583205260412L);
				setChecksum("1474632675");
				setNom("libAideThemes");
				setType(3);
				setBulle("");
				// The active theme must name a folder that exists inside the themes folder set
				// above; the field itself only checks it on leaving, through fWD_verifierDossier.
				setLibelle("Le thème actif doit être le nom d'un dossier existant dans le dossier des thèmes défini ci-dessus.");
				setNote("");
				setCurseurSouris(0);
				setCouleur(8421504);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(399);
				setYInitial(132);
				setLargeurInitiale(279);
				setHauteurInitiale(31);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(12);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDimgAideThemes extends WDImage
		{
			private final GWDoglParametres parametres;

			GWDimgAideThemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("", 0.0D, false, false);
				setQuid(2764429583205391484L);
				setChecksum("1474766027");
				setNom("imgAideThemes");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-16777216);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(375);
				setYInitial(132);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(13);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				setPositionImage(327681);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, "MS Shell Dlg", -11.0D, false, false, 0);
				setCadreExterieur(1, -1, 0, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		static class GWDsaiThemeActif extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiThemeActif(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				// The caption takes the first 163 pixels, which is why the internal input area
				// starts at x 163 and y 2 below.
				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762574192620400589L);
				setChecksum("-1893493260");
				setNom("saiThemeActif");
				setType(20001);
				setBulle("");
				setLibelle("Thème actif :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(0));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(368);
				setYInitial(176);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Tab order puts the themes folder (13) before the active theme (14), matching the
				// help text that refers to the folder defined above.
				setNumTab(14);
				setAltitude(14);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				// An empty field stays an empty string rather than null, so the configuration
				// receives empty text when cleared.
				setNullSiVide(false);
				// Not persistent: the field does not restore its own value between runs; it starts
				// empty from setValeurInitiale.
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			// On leaving the field, store the checked folder in the configuration
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssThemeActif.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			// Each edit is copied as typed into the configuration
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssThemeActif.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override
			public void activerEcoute()
			{
				// Focus listening is what makes sortieChamp run; without it the checked value
				// would never replace the raw one stored by modification.
				activerEcouteurFocus();
				// Modification listening drives modification(); removing it leaves the
				// configuration unchanged until the field is left.
				activerEcouteurModification();
			}
		}

		static class GWDsaiRepThemes extends WDChampSaisieSimple
		{

			private final GWDoglParametres parametres;

			GWDsaiRepThemes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setRectLibelle(0, 2, 163, 18);
				setXInterne(163);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2762574179735299030L);
				setChecksum("-1893692934");
				setNom("saiRepThemes");
				setType(20001);
				setBulle("");
				setLibelle("Dossier des thèmes :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(0));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(368);
				setYInitial(97);
				setLargeurInitiale(317);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// Tab position 13, just before the active theme field at 14.
				setNumTab(13);
				setAltitude(15);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			// On leaving the field, store the checked folder in the configuration
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssDossierThemes.setValeur(parametres.fenetre.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));
			}

			// Each edit is copied as typed into the configuration
			@Override
			public void modification()
			{
				super.modification();
				((GWDCConfiguration)parametres.fenetre.vWD_gf_strConf).mWD_ssDossierThemes.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override
			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}

		}

		static class GWDlibGrpCompat extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpCompat(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setQuid(2871282970091735140L);
				setChecksum("835397218");
				setNom("libGrpCompat");
				setType(3);
				setBulle("");
				setLibelle("Compatibilité");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// This frame starts at y 211, just below the themes frame ending at y 205, at the
				// same x and width.
				setXInitial(361);
				setYInitial(211);
				setLargeurInitiale(331);
				setHauteurInitiale(54);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(16);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * The second pane of the settings tab. It builds and registers the folder, theme and
		 * compatibility controls held by GWDoglParametres.
		 */
		static class GWDoglParametres_Volet2 extends WDVoletOnglet
		{
			private final GWDoglParametres _fenetre;
			GWDoglParametres_Volet2(GWDoglParametres _parent)
			{
				_fenetre=_parent;
			}
			@Override
			public void initialiserObjet()
			{
				// The tab is configured before initialiserSousObjets runs at the end, so the
				// children attach to a fully set-up tab.
				super.initialiserObjet();
				// Reads fenetreParente from the enclosing GWDoglParametres. That parent and its
				// mWD_oglParametres must already exist when this runs.
				setFenetre(_fenetre.fenetreParente.getWDFenetreThis());
				setOnglet(_fenetre.fenetreParente.mWD_oglParametres);
				setQuid(2871282471822393336L);
				setType(0);
				// The doubled ampersand shows one literal "&", because a single "&" marks the
				// access letter, as in "&Interrupteur".
				setLibelle("Dossiers && fichiers");
				setEtatInitial(0);
				setVisibleInitial(true);
				setLettreAppel(0);
				initialiserSousObjets();
			}
			@Override
			public void initialiserSousObjets()
			{
				_fenetre.mWD_libGrpData.initialiserObjet();
				ajouterFils("libGrpData",_fenetre.mWD_libGrpData);
				_fenetre.mWD_saiRepData.initialiserObjet();
				ajouterFils("saiRepData",_fenetre.mWD_saiRepData);
				_fenetre.mWD_saiRepPhotos.initialiserObjet();
				ajouterFils("saiRepPhotos",_fenetre.mWD_saiRepPhotos);
				_fenetre.mWD_saiRepMiniatures.initialiserObjet();
				ajouterFils("saiRepMiniatures",_fenetre.mWD_saiRepMiniatures);
				_fenetre.mWD_saiRepOriginales.initialiserObjet();
				ajouterFils("saiRepOriginales",_fenetre.mWD_saiRepOriginales);
				_fenetre.mWD_saiFichierAccueil.initialiserObjet();
				ajouterFils("saiFichierAccueil",_fenetre.mWD_saiFichierAccueil);
				_fenetre.mWD_libFondAideDonnees.initialiserObjet();
				ajouterFils("libFondAideDonnees",_fenetre.mWD_libFondAideDonnees);
				_fenetre.mWD_imgAideDonnees.initialiserObjet();
				ajouterFils("imgAideDonnees",_fenetre.mWD_imgAideDonnees);
				_fenetre.mWD_libAideDonnees.initialiserObjet();
				ajouterFils("libAideDonnees",_fenetre.mWD_libAideDonnees);
				_fenetre.mWD_libGrpthemes.initialiserObjet();
				ajouterFils("libGrpthemes",_fenetre.mWD_libGrpthemes);
				_fenetre.mWD_libFondAideThemes.initialiserObjet();
				ajouterFils("libFondAideThemes",_fenetre.mWD_libFondAideThemes);
				_fenetre.mWD_libAideThemes.initialiserObjet();
				ajouterFils("libAideThemes",_fenetre.mWD_libAideThemes);
				_fenetre.mWD_imgAideThemes.initialiserObjet();
				ajouterFils("imgAideThemes",_fenetre.mWD_imgAideThemes);
				_fenetre.mWD_saiThemeActif.initialiserObjet();
				ajouterFils("saiThemeActif",_fenetre.mWD_saiThemeActif);
				_fenetre.mWD_saiRepThemes.initialiserObjet();
				ajouterFils("saiRepThemes",_fenetre.mWD_saiRepThemes);
				_fenetre.mWD_libGrpCompat.initialiserObjet();
				ajouterFils("libGrpCompat",_fenetre.mWD_libGrpCompat);
				_fenetre.mWD_intFichiersUtf8.initialiserObjet();
				ajouterFils("intFichiersUtf8",_fenetre.mWD_intFichiersUtf8);
			}
		}
		/**
		 * This is the owning window. Every child reaches the shared configuration and
		 * getWDFenetreThis through it.
		 */
		private final GWDFfenPrincipale fenetreParente;

		/**
		 * The height input for gallery thumbnails. Its value is mirrored into the configuration as
		 * soon as it changes.
		 */
		static class GWDsaiHauteur extends WDChampSaisieSimple
		{
			/**
			 * This is the tab that owns the field. It is used to reach fenetreParente, both for
			 * setFenetre and for the configuration written on edit.
			 */
			private final GWDoglParametres parametres;

			GWDsaiHauteur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The label rectangle is 13 px wide, matching setXInterne(13). So "x " takes up
				// 0..13 and typing starts at 13 inside the 40 px field.
				setRectLibelle( 0,2,13,18);
				setXInterne(13);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437400099267490L);
				setChecksum("1528208858");
				setNom("saiHauteur");
				setType(20004);
				setBulle("");
				setLibelle("x ");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				// The "999" mask allows at most three digits, so the value is 0 to 999 and never
				// negative. The same mask is used on every size and count input in this tab.
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				// The field sits at x=275, just right of saiLargeur (19 + 250 = 269), leaving a 6
				// px gap. Together they read as "width x height" on the row at y=200.
				setXInitial(275);
				setYInitial(200);
				setLargeurInitiale(40);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				// The tab order runs 26 (count), 27 (gallery width), 28 (gallery height), 29
				// (slideshow width), 30 (slideshow height). Keep these numbers in sequence when
				// moving fields.
				setNumTab(28);
				// Altitudes 2 to 6 place these inputs above libZoneVignettes at altitude 1, so the
				// frame never hides them.
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				// With false, clearing the field gives an empty value rather than null, and that
				// empty value is still copied on modification.
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			public void modification()
			{
				// Runs on every edit because activerEcoute registers the modification listener.
				// The cast requires vWD_gf_strConf to be set to a GWDCConfiguration before the
				// user can type. It stays null until then, so an earlier edit would fail here. The
				// value copied is the field currently being edited, taken from the call context,
				// so each edit overwrites mWD_siVignettesHauteur right away.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesHauteur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiNbVignettesParPage extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiNbVignettesParPage(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The label takes 171 px, so the input area starts at x=171 of the 198 px field.
				// That leaves 27 px for the three masked digits.
				setRectLibelle( 0,2,171,18);
				setXInterne(171);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437271249825347L);
				setChecksum("1527785565");
				setNom("saiNbVignettesParPage");
				setType(20004);
				setBulle("");
				setLibelle("Nombre de vignettes par page :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(97);
				setLargeurInitiale(198);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(26);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			public void modification()
			{
				// Same rule as the other inputs: vWD_gf_strConf must already hold a
				// GWDCConfiguration. The edited value goes straight into mWD_siVignettesParPage
				// with no separate save step.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesParPage.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiLargeur extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiLargeur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The label width of 223 px leaves 27 px of input in the 250 px field, the same
				// input width as the other three-digit fields.
				setRectLibelle( 0,2,223,18);
				setXInterne(223);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437391509133743L);
				setChecksum("1528009701");
				setNom("saiLargeur");
				setType(20004);
				setBulle("");
				setLibelle("Taille des miniatures en mode galerie :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(200);
				setLargeurInitiale(250);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(27);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			public void modification()
			{
				// Copies the gallery width into mWD_siVignettesLargeur on every change. This needs
				// vWD_gf_strConf to be non-null and of type GWDCConfiguration.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesLargeur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiDPLargeur extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiDPLargeur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				setRectLibelle( 0,2,223,18);
				setXInterne(223);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437412984368704L);
				setChecksum("1528408187");
				setNom("saiDPLargeur");
				setType(20004);
				setBulle("");
				setLibelle("Taille des miniatures en mode diaporama :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(228);
				setLargeurInitiale(250);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(29);
				setAltitude(5);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			public void modification()
			{
				// Copies the slideshow width into mWD_siVignettesLargeurDiapo on every change,
				// under the same precondition on vWD_gf_strConf.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesLargeurDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDsaiDPHauteur extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiDPHauteur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				// The layout matches saiHauteur: a 13 px "x" label, then the input at x=275. This
				// forms the slideshow row at y=228, 28 px below the gallery row.
				setRectLibelle( 0,2,13,18);
				setXInterne(13);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764437425869469794L);
				setChecksum("1528607392");
				setNom("saiDPHauteur");
				setType(20004);
				setBulle("");
				setLibelle("x");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(275);
				setYInitial(228);
				setLargeurInitiale(40);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(30);
				setAltitude(6);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			public void modification()
			{
				// Copies the slideshow height into mWD_siVignettesHauteurDiapo on every change,
				// under the same precondition on vWD_gf_strConf.
				super.modification();
				((GWDCConfiguration)parametres.fenetreParente.vWD_gf_strConf).mWD_siVignettesHauteurDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			@Override public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * A framed title box with no behaviour, grouping the five thumbnail inputs.
		 */
		static class GWDlibZoneVignettes extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibZoneVignettes(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2762640884130635445L);
				setChecksum("1659552588");
				setNom("libZoneVignettes");
				setType(3);
				setBulle("");
				setLibelle("Vignettes");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				// The box spans x 12..413 and y 76..356. It encloses all five inputs, whose rows
				// lie between y=97 and y=250.
				setXInitial(12);
				setYInitial(76);
				setLargeurInitiale(401);
				setHauteurInitiale(280);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
				activerEcoute();
			}

			/**
			 * The body is empty because this label is only a frame and reacts to no edits.
			 */
			public void activerEcoute()
			{
			}

		}

		/**
		 * A one-option switch. Its state is not synced to the configuration by this class.
		 */
		static class GWDintFichiersUtf8 extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintFichiersUtf8(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2871282879865026124L);
				setChecksum("803002309");
				setNom("intFichiersUtf8");
				setType(5);
				setBulle("");
				setLibelle("&Interrupteur");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(368);
				setYInitial(232);
				setLargeurInitiale(317);
				setHauteurInitiale(26);
				// "0" makes the single option start unchecked.
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(66);
				setAltitude(17);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				// This is the only option, which matches setNombreColonne(1).
				ajouterOption("Mon hébergeur utilise un système de fichiers en Utf-8");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				// No separate label is drawn. The visible text comes from the option added by
				// ajouterOption, not from setLibelle.
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
				activerEcoute();
			}

			/**
			 * The body is empty, so no listener is registered and toggling this switch never
			 * writes anything into vWD_gf_strConf.
			 */
			public void activerEcoute()
			{
			}
		}
		
		static class GWDsaiQualite extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiQualite(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setRectLibelle(0,2,171,18);

				setXInterne(171);
				setYInterne(2);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764438353613816694L);
				setChecksum("1560018572");
				setNom("saiQualite");
				setType(20004);
				setBulle("");
				setLibelle("Qualité des miniatures :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(0xf6000000);
				setCouleurFond(0x00ffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(125);
				setLargeurInitiale(198);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(32);
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel('\uffff');
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00040000);
				setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setCadreInterne(2, 0xffffffff, 0x00808080, 0x00000000, 4, 4);
				setStyleAscenseur(14, 0xf6800000, 0xf2000000, 0xf1000000, 0xf3000000, 4, 4);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_siVignettesQualite.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDLibelle1 extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDLibelle1(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764440801985869912L);
				setChecksum("1800667635");
				setNom("Libellé1");
				setType(3);
				setBulle("");
				setLibelle("pixels");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setEtatInitial(0);
				setXInitial(320);
				setYInitial(200);
				setLargeurInitiale(32);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xffffffff);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00030100);
				setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		static class GWDLibelle2 extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDLibelle2(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764442254008115337L);
				setChecksum("2123967350");
				setNom("Libellé2");
				setType(3);
				setBulle("");
				setLibelle("pixels");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setEtatInitial(0);
				setXInitial(320);
				setYInitial(228);
				setLargeurInitiale(32);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xffffffff);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00030100);
				setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		static class GWDintNomPhoto extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintNomPhoto(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764445372229481061L);
				setChecksum("-2095889480");
				setNom("intNomPhoto");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(268);
				setLargeurInitiale(171);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(33);
				setAltitude(10);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher le nom des photos");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherNoms.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintPoids extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintPoids(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764446192696877017L);
				setChecksum("-1967246869");
				setNom("intPoids");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(297);
				setLargeurInitiale(171);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(36);
				setAltitude(11);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher le poids");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherPoids.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintTiretsBas extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintTiretsBas(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764445668627251963L);
				setChecksum("-2050861933");
				setNom("intTiretsBas");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(326);
				setLargeurInitiale(387);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(34);
				setAltitude(12);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Remplacer les '_' par des espaces");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbRemplacerTiretsBas.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintDimensions extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintDimensions(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764446386011869104L);
				setChecksum("-1925783057");
				setNom("intDimensions");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(196);
				setYInitial(297);
				setLargeurInitiale(210);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(37);
				setAltitude(13);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher les dimensions");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherDimensions.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintExtension extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintExtension(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764445853352831293L);
				setChecksum("-2008876288");
				setNom("intExtension");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(196);
				setYInitial(268);
				setLargeurInitiale(210);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(35);
				setAltitude(14);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher l'extension des photos");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherExtension.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDlibFondAideQualite extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibFondAideQualite(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764447442641834129L);
				setChecksum("-1857773514");
				setNom("libFondAideQualite");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0x00e8ffff);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(152);
				setLargeurInitiale(202);
				setHauteurInitiale(42);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(15);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xffffffff);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00030000);
				setCadreExterieur(23, 0x00e8ffff, 0x00808080, 0x00000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		static class GWDimgAideQualite extends WDImage
		{
			private final GWDoglParametres parametres;

			GWDimgAideQualite(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("",0.0,false,false);
				setQuid(2764447442641965216L);
				setChecksum("-1857640147");
				setNom("imgAideQualite");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xff000000);
				setCouleurFond(0xffffffff);
				setEtatInitial(0);
				setXInitial(26);
				setYInitial(159);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(16);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel('\u0000');
				setPositionImage(0x00050001);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0x00000000,"MS Shell Dlg",-11.0, false, false, 0x00000000);
				setCadreExterieur(1, 0xffffffff, 0x00000000, 0x00000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		class GWDlibGrpAvecJs extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			/**
			 * Frame label titled for the JavaScript section. At 24,76 with size 295x208 it spans
			 * down to y 284, which encloses every other control of the tab (the lowest,
			 * intOuvertureLbx, ends at 254+23 = 277).
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764498074758427606l);
				setChecksum("1184346504");
				setNom("libGrpAvecJs");
				setType(3);
				setBulle("");
				setLibelle("Ouverture des images : avec Javascript");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(24);
				setYInitial(76);
				setLargeurInitiale(295);
				setHauteurInitiale(208);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				// Font size is given here as -11, while setNouvellePolice above uses 8.25. The two
				// calls carry the size in different forms.
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		/**
		 * Untitled coloured box drawn behind the help image and text. Its altitude 2 is lower than
		 * the image (4) and the help text (5), so it stays underneath them.
		 */
		class GWDlibFondAideJS extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764498843629841643l);
				setChecksum("1256614736");
				setNom("libFondAideJS");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(126);
				setLargeurInitiale(281);
				setHauteurInitiale(56);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		
		/**
		 * Checkbox that switches JavaScript opening on and off. It is the only control here
		 * outside grpAvecJS that drives the group.
		 */
		class GWDintOuvertureJS extends fr.pcsoft.wdjava.framework.ihm.WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764498255174751667l);
				setChecksum("1212045087");
				setNom("intOuvertureJS");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(97);
				setLargeurInitiale(281);
				setHauteurInitiale(23);
				// Starts unchecked. The group state is only recomputed in modification(), so
				// nothing here aligns the group with this initial value.
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(43);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Ouvrir dans une popup Javascript");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            	activerEcoute();
				
			}
			
			/**
			 * Runs on each change of the checkbox, after the framework's own handling (super
			 * first). The config field receives the string "true" or "false", not a boolean. The
			 * group gets state 0 when checked and 4 when unchecked, so one call reaches all five
			 * grouped controls.
			 */
			public void modification(){
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_sbOuvertureJs.setValeur((WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ) ? (new WDChaine("true")) : (new WDChaine("false")));
				GWDFfenPrincipale.this.mWD_grpAvecJS.setEtat(((WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ) ? (new WDEntier(0)) : (new WDEntier(4))).getInt());
			}			
			
			/**
			 * Registers the modification listener. Without it, the modification() handler above
			 * would not run on user changes.
			 */
			public void activerEcoute(){
				activerEcouteurModification();
			}
		}
		
		/**
		 * Small help icon (18x18) at 38,133, inside the help background (31..312 wide, 126..182
		 * high).
		 */
		class GWDimgAideDonneesJS extends fr.pcsoft.wdjava.framework.ihm.WDImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("",0,false,false);
				setQuid(2764498843629579499l);
				setChecksum("1256354872");
				setNom("imgAideDonneesJS");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-16777216);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(38);
				setYInitial(133);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				// The image is loaded from an absolute path on a local drive, so it only shows
				// where that file exists.
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				setPositionImage(327681);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, "MS Shell Dlg", -11d, false, false, 0);
				setCadreExterieur(1, -1, 0, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		class GWDlibAideJS extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764498843629710571l);
				setChecksum("1256483664");
				setNom("libAideJS");
				setType(3);
				setBulle("");
				// Help text starts at x 62, which is the icon's left edge 38 plus its width 18
				// plus a 6 pixel gap. The \r\n pairs split it into three lines within the 42 pixel
				// height.
				setLibelle("Ouvre une popup adapt\u00e9e sans barre d'outils.\r\nJavascript doit \u00eatre activ\u00e9 chez le visiteur.\r\nConserve la validit\u00e9 XHTML Strict.");
				setNote("");
				setCurseurSouris(0);
				setCouleur(8421504);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(62);
				setYInitial(133);
				setLargeurInitiale(243);
				setHauteurInitiale(42);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, "Arial", -11d, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		/**
		 * Lightbox option. It belongs to grpAvecJS, so it follows the state set by intOuvertureJS.
		 * No handler is attached, so its value is not copied into the configuration here.
		 */
		class GWDintOuvertureLbx extends fr.pcsoft.wdjava.framework.ihm.WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764500278340879630l);
				setChecksum("1448577105");
				setNom("intOuvertureLbx");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(254);
				setLargeurInitiale(281);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(44);
				setAltitude(6);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Utiliser le diaporama Lightbox !");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}

		/**
		 * Maximum popup width entry, also in grpAvecJS.
		 */
		class GWDsaiPopupLargeurMax extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				// The caption takes the first 148 pixels and the entry starts at x 148 inside the
				// control. With a total width of 175, that leaves 27 pixels for the digits.
				setRectLibelle(0, 2, 148, 18);
				setXInterne(148);
				setYInterne(2);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764507262081292063l);
				setChecksum("1572212961");
				setNom("saiPopupLargeurMax");
				setType(20004);
				setBulle("");
				setLibelle("Taille maximum de la popup :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				// Input mask "999" limits the entry to at most three digits, so the stored width
				// cannot exceed 999.
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(188);
				setLargeurInitiale(175);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(45);
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			/**
			 * Copies the field's current value as is into siPopupLargeur on every change, with no
			 * range check beyond the mask. An emptied field is passed along too, since
			 * setNullSiVide(false) applies.
			 */
			public void modification(){
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPopupLargeur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}			
			
			/**
			 * Needed so that modification() is called.
			 */
			public void activerEcoute(){
				activerEcouteurModification();
			}
		}

		/**
		 * Maximum popup height entry. It sits right of the width field, whose right edge is 31+175
		 * = 206, leaving a 6 pixel gap before x 212.
		 */
		class GWDsaiPopupHauteurMax extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				// Caption "x" takes 13 pixels and the entry starts at 13, so 40-13 = 27 pixels
				// remain for the digits, the same as the width field.
				setRectLibelle(0, 2, 13, 18);
				setXInterne(13);
				setYInterne(2);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764507262081423166l);
				setChecksum("1572344064");
				setNom("saiPopupHauteurMax");
				setType(20004);
				setBulle("");
				setLibelle("x");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(212);
				setYInitial(188);
				setLargeurInitiale(40);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(46);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			/**
			 * Same rule as the width field: the raw value goes into siPopupHauteur on each change,
			 * limited to three digits by the mask.
			 */
			public void modification(){
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPopupHauteur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}			
			
			public void activerEcoute(){
				activerEcouteurModification();
			}
		}
		/**
		 * Unit caption placed after the height field, at 212+40+5 = 257. It is vertically centred
		 * (setCadrageVertical(1)) to line up with the 22 pixel entries.
		 */
		class GWDLibelle3 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764507262081554238l);
				setChecksum("1572429131");
				setNom("Libell\u00e93");
				setType(3);
				setBulle("");
				setLibelle("pixels");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(257);
				setYInitial(188);
				setLargeurInitiale(55);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 196864);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}
		/**
		 * Second help background, sized 281x32 at y 216, between the size row (ending at 188+22 =
		 * 210) and the Lightbox option at 254. Being in grpAvecJS, it follows the group state
		 * along with the controls above it.
		 */
		class GWDlibFondAideJSTaille extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());
				setGroupe(GWDFfenPrincipale.this.mWD_grpAvecJS);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764508988860987400l);
				setChecksum("1775009703");
				setNom("libFondAideJSTaille");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(15269887);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(216);
				setLargeurInitiale(281);
				setHauteurInitiale(32);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(10);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11d, false, false, 196608);
				setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
            	activerEcoute();
				
			}
			
			public void activerEcoute(){
			}
		}

    static class GWDlibAideJSTaille extends WDLibelle
    {
        
        GWDlibAideJSTaille(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // The window and group are fetched at initialisation time, so the parent window's
            // fields must be filled before the tab's children are initialised.
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setGroupe(__ogl.fenetrePrincipale.mWD_grpAvecJS);
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764508988860725256L);
            this.setChecksum("1774747559");
            this.setNom("libAideJSTaille");
            this.setType(3);
            this.setBulle("");
            // The 0 value here is the one the help text refers to; keep the wording in step with
            // how the size setting treats zero.
            this.setLibelle("Laisser à 0 pour ne pas limiter la taille.");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(8421504);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(62);
            // Sits just right of the help icon imgAideDonneesJSTaille: the icon spans x 38 to 56
            // (38 + 18), and the text starts at 62, leaving a 6 px gap. Its y of 225 is two pixels
            // below the icon's 223.
            this.setYInitial(225);
            this.setLargeurInitiale(187);
            this.setHauteurInitiale(14);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(11);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(8421504, "Arial", -11.0, false, false, 196608);
            this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            // Called last so that listeners are only enabled once every property above is in
            // place. The empty activerEcoute bodies mean these plain labels and images react to
            // nothing.
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDimgAideDonneesJSTaille extends WDImage
    {
        
        GWDimgAideDonneesJSTaille(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setGroupe(__ogl.fenetrePrincipale.mWD_grpAvecJS);
            this.setNouvellePolice("", 0.0, false, false);
            this.setQuid(2764508988860856328L);
            this.setChecksum("1774880911");
            this.setNom("imgAideDonneesJSTaille");
            this.setType(30001);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-16777216);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(38);
            this.setYInitial(223);
            this.setLargeurInitiale(18);
            this.setHauteurInitiale(18);
            this.setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(12);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTransparence(1);
            this.setLettreAppel(0);
            this.setPositionImage(327681);
            this.setZoneClicage(true);
            this.setSymetrie(0);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(0, "MS Shell Dlg", -11.0, false, false, 0);
            this.setCadreExterieur(1, -1, 0, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibGrpSansJs extends WDLibelle
    {
        
        GWDlibGrpSansJs(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // Unlike the neighbouring help controls, no setGroupe call is made here, so this frame
            // does not follow mWD_grpAvecJS.
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764490266393605608L);
            this.setChecksum("1070066816");
            this.setNom("libGrpSansJs");
            this.setType(3);
            this.setBulle("");
            this.setLibelle("Ouverture des images : sans Javascript");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            // Frame around the no-Javascript section: it spans x 337 to 766 (337 + 429) and y 76
            // to 189 (76 + 113). It encloses intOuvertureBlk and the libFondAideBlk panel, which
            // must stay inside these bounds if moved.
            this.setXInitial(337);
            this.setYInitial(76);
            this.setLargeurInitiale(429);
            this.setHauteurInitiale(113);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(13);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(23, -1, 8421504, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibFondAideBlk extends WDLibelle
    {
        
        GWDlibFondAideBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764490567072449736L);
            this.setChecksum("1101200294");
            this.setNom("libFondAideBlk");
            this.setType(3);
            this.setBulle("");
            this.setLibelle("");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            // Same background colour as the frame fill passed to setCadreExterieur below; change
            // both together.
            this.setCouleurFond(15269887);
            this.setEtatInitial(0);
            // Background panel covering x 344 to 759 (344 + 415) and y 126 to 182 (126 + 56). This
            // covers the help icon at 351,133 and the help text at 375..752, 133..175.
            this.setXInitial(344);
            this.setYInitial(126);
            this.setLargeurInitiale(415);
            this.setHauteurInitiale(56);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            // Altitude 14 places this panel below the help icon (16) and help text (17), which
            // must stay higher or they are hidden by it.
            this.setAltitude(14);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 196608);
            this.setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDintOuvertureBlk extends WDInterrupteur
    {
        
        GWDintOuvertureBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("MS Shell Dlg", 8.25, false, false);
            this.setQuid(2764489952814979311L);
            this.setChecksum("1024053966");
            this.setNom("intOuvertureBlk");
            this.setType(5);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setNavigable(true);
            this.setEtatInitial(0);
            this.setXInitial(344);
            this.setYInitial(97);
            this.setLargeurInitiale(398);
            this.setHauteurInitiale(23);
            // Starts unchecked; the stored configuration value is only written when the user
            // changes the switch.
            this.setValeurInitiale("0");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setImage("");
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            // Tab order: 42 here, then 47 and 48 for the diaporama switches, so keyboard focus
            // moves through the sections top to bottom.
            this.setNumTab(42);
            this.setAltitude(15);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            ajouterOption("Afficher les images dans une nouvelle fenêtre");
            setNombreColonne(1);
            this.setLettreAppel(65535);
            this.setPersistant(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
            this.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
            this.setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            activerEcoute();
        }

        @Override
        public void modification()
        {
            // The base handler runs first, then the new checked state is read from the current
            // call context.
            super.modification();
            ((GWDCConfiguration)__ogl.fenetrePrincipale.vWD_gf_strConf).mWD_sbOuvertureBlk.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
        }

        public void activerEcoute()
        {
            // Only the switches register a modification listener; this is what makes
            // modification() run.
            activerEcouteurModification();
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDimgAideDonneesBlk extends WDImage
    {
        
        GWDimgAideDonneesBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("", 0.0, false, false);
            this.setQuid(2764490567072580808L);
            this.setChecksum("1101333646");
            this.setNom("imgAideDonneesBlk");
            this.setType(30001);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-16777216);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(351);
            this.setYInitial(133);
            this.setLargeurInitiale(18);
            this.setHauteurInitiale(18);
            this.setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(16);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTransparence(1);
            this.setLettreAppel(0);
            this.setPositionImage(327681);
            this.setZoneClicage(true);
            this.setSymetrie(0);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(0, "MS Shell Dlg", -11.0, false, false, 0);
            this.setCadreExterieur(1, -1, 0, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibAideBlk extends WDLibelle
    {
        
        GWDlibAideBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764490567072318664L);
            this.setChecksum("1101069222");
            this.setNom("libAideBlk");
            this.setType(3);
            this.setBulle("");
            // Three lines separated by \r\n. The control height of 42 gives 14 px per line, the
            // same height as the one-line label libAideJSTaille.
            this.setLibelle("Ouvre une fenêtre non adaptée avec barres d'outils. \r\nOuverture garantie pour tous les visiteurs.\r\nPerte de la compatibilité XHTML Strict à cause de l'attribut target=\"_blank\".");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(8421504);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(375);
            this.setYInitial(133);
            this.setLargeurInitiale(377);
            this.setHauteurInitiale(42);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(17);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(8421504, "Arial", -11.0, false, false, 196608);
            this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibGrpOouvertureDP extends WDLibelle
    {
        
        GWDlibGrpOouvertureDP(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764510852979660475L);
            this.setChecksum("1877876748");
            this.setNom("libGrpOouvertureDP");
            this.setType(3);
            this.setBulle("");
            this.setLibelle("Ouvertures pour le mode diaporama");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            // Frame around the diaporama section: it spans x 337 to 766 (337 + 429) and y 207 to
            // 284 (207 + 77). It holds both diaporama switches at y 228.
            this.setXInitial(337);
            this.setYInitial(207);
            this.setLargeurInitiale(429);
            this.setHauteurInitiale(77);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(18);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(23, -1, 8421504, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDintOuvertureBlkDP extends WDInterrupteur
    {
        
        GWDintOuvertureBlkDP(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("MS Shell Dlg", 8.25, false, false);
            this.setQuid(2764511192316038612L);
            this.setChecksum("1911839492");
            this.setNom("intOuvertureBlkDP");
            this.setType(5);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setNavigable(true);
            this.setEtatInitial(0);
            // Left of the pair: it spans x 344 to 546 (344 + 202), and intOuvertureJSDP starts at
            // 552, leaving a 6 px gap.
            this.setXInitial(344);
            this.setYInitial(228);
            this.setLargeurInitiale(202);
            this.setHauteurInitiale(23);
            this.setValeurInitiale("0");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setImage("");
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setNumTab(47);
            this.setAltitude(19);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            ajouterOption("Nouvelle fenêtre, sans Javascript");
            setNombreColonne(1);
            this.setLettreAppel(65535);
            this.setPersistant(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
            this.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
            this.setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            activerEcoute();
        }

        @Override
        public void modification()
        {
            // Both statements below read the current object from the context again, so they see
            // the same checked state only because nothing in between changes it.
            super.modification();
            ((GWDCConfiguration)__ogl.fenetrePrincipale.vWD_gf_strConf).mWD_sbOuvertureBlkDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
            // Le groupe Javascript du diaporama change d'etat quand la case est cochee
            __ogl.fenetrePrincipale.mWD_grpJsModeDiaporama.setEtat((!WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDEntier(0) : new WDEntier(4)).getInt());
        }

        public void activerEcoute()
        {
            activerEcouteurModification();
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDintOuvertureJSDP extends WDInterrupteur
    {
        
        GWDintOuvertureJSDP(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            // This switch belongs to mWD_grpJsModeDiaporama, so its state also follows what
            // intOuvertureBlkDP sets on that group.
            this.setGroupe(__ogl.fenetrePrincipale.mWD_grpJsModeDiaporama);
            this.setNouvellePolice("MS Shell Dlg", 8.25, false, false);
            this.setQuid(2764511394222146002L);
            this.setChecksum("1954484017");
            this.setNom("intOuvertureJSDP");
            this.setType(5);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setNavigable(true);
            this.setEtatInitial(0);
            // Right of the pair: it spans x 552 to 759 (552 + 207), ending inside the section
            // frame at 766.
            this.setXInitial(552);
            this.setYInitial(228);
            this.setLargeurInitiale(207);
            this.setHauteurInitiale(23);
            this.setValeurInitiale("0");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setImage("");
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setNumTab(48);
            this.setAltitude(20);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            ajouterOption("Ouvrir dans une popup Javascript");
            setNombreColonne(1);
            this.setLettreAppel(65535);
            this.setPersistant(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
            this.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
            this.setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            activerEcoute();
        }

        @Override
        public void modification()
        {
            super.modification();
            ((GWDCConfiguration)__ogl.fenetrePrincipale.vWD_gf_strConf).mWD_sbOuvertureJsDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
            // L'interrupteur de la lightbox change d'etat quand la case est cochee
            __ogl.mWD_intOuvertureLbxDP.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDEntier(0) : new WDEntier(4)).getInt());
        }

        public void activerEcoute()
        {
            activerEcouteurModification();
        }

        private final GWDoglParametres __ogl;
    }

		/**
		 * The Lightbox slideshow option. Ticking it turns on the JavaScript opening switch.
		 */
		class GWDintOuvertureLbxDP extends WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This switch belongs to grpJsModeDiaporama. Enabling or disabling that group
				// therefore also affects this control.
				setGroupe(GWDFfenPrincipale.this.mWD_grpJsModeDiaporama);
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2764511432877057805L);
				setChecksum("1954690165");
				setNom("intOuvertureLbxDP");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(552);
				setYInitial(254);
				setLargeurInitiale(207);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(49);
				setAltitude(21);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Utiliser le diaporama Lightbox !");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);

				// Listening is turned on only after all the properties have been set. Its override
				// below registers the modification listener, and that is what makes modification()
				// run.
				activerEcoute();
			}

			public void modification()
			{
				// Only ticking the box acts here: it forces intOuvertureJSDP on. Clearing it
				// leaves intOuvertureJSDP as it is, so that switch never gets turned back off from
				// this handler.
				super.modification();
				// Lightbox needs the JavaScript opening mode
				if (WDAppelContexte.getContexte().getObjetEnCours().getBoolean())
				{
					GWDoglParametres.this.mWD_intOuvertureJSDP.setValeur(true);
				}
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * Help text beside the quality field: the quality is a JPEG percentage.
		 */
		static class GWDlibAideQualite extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibAideQualite(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setNom("libAideQualite");
				setType(3);
				setBulle("");
				setLibelle("Qualité JPEG des miniatures, de 0 à 100.");
				setNote("");
				setCurseurSouris(0);
				setCouleur(8421504);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(50);
				setYInitial(159);
				setLargeurInitiale(165);
				setHauteurInitiale(30);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setVisibleInitial(true);
				setAltitude(17);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, "Arial", -11.0D, false, false, 196608);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Group label framing the sub-folder switches.
		 */
		static class GWDlibGrpSousRep extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpSousRep(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setNom("libGrpSousRep");
				setType(3);
				setBulle("");
				setLibelle("Sous-dossiers");
				setNote("");
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(419);
				setYInitial(76);
				setLargeurInitiale(350);
				setHauteurInitiale(85);
				setPlan(0);
				setVisibleInitial(true);
				setAltitude(1);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Recalls the sub-folders on the gallery pages: rappeler_sous_dossiers.
		 */
		static class GWDintSousRep extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintSousRep(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setNom("intSousRep");
				setType(5);
				setBulle("");
				setLibelle("");
				setNote("");
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(426);
				setYInitial(97);
				setLargeurInitiale(330);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setVisibleInitial(true);
				setNumTab(38);
				setAltitude(10);
				ajouterOption("Rappeler les sous-dossiers dans les pages");
				setNombreColonne(1);
				setPresenceLibelle(false);
				activerEcoute();
			}

			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbRappelerSousDossiers.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * Recalls the sub-folders even when they hold no photo: rappeler_si_vide.
		 */
		static class GWDintSousRepSiVide extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintSousRepSiVide(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setNom("intSousRepSiVide");
				setType(5);
				setBulle("");
				setLibelle("");
				setNote("");
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(426);
				setYInitial(126);
				setLargeurInitiale(330);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setVisibleInitial(true);
				setNumTab(39);
				setAltitude(10);
				ajouterOption("Rappeler aussi les sous-dossiers vides");
				setNombreColonne(1);
				setPresenceLibelle(false);
				activerEcoute();
			}

			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbRappelerSiVide.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * Group label framing the sort settings.
		 */
		static class GWDlibGrpTri extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibGrpTri(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25D, false, false);
				setNom("libGrpTri");
				setType(3);
				setBulle("");
				setLibelle("Tri");
				setNote("");
				setCouleur(-201326592);
				setCouleurFond(-1);
				setEtatInitial(0);
				setXInitial(419);
				setYInitial(170);
				setLargeurInitiale(350);
				setHauteurInitiale(85);
				setPlan(0);
				setVisibleInitial(true);
				setAltitude(1);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0D, false, false, 196608);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				activerEcoute();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Sorts by the name prefixes, which the gallery hides: filtre_prefixes_actif.
		 */
		static class GWDintTri extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintTri(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setNom("intTri");
				setType(5);
				setBulle("");
				setLibelle("");
				setNote("");
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(426);
				setYInitial(191);
				setLargeurInitiale(330);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setVisibleInitial(true);
				setNumTab(40);
				setAltitude(10);
				ajouterOption("Trier sur les préfixes des noms (masqués)");
				setNombreColonne(1);
				setPresenceLibelle(false);
				activerEcoute();
			}

			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbFiltresPrefixesActif.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * Separator between a name's sort prefix and the name: prefixe_separateur.
		 */
		static class GWDsaiSeparateur extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiSeparateur(GWDoglParametres parametres)
			{
				this.parametres = parametres;
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setRectLibelle(0, 2, 171, 18);
				setXInterne(171);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setNom("saiSeparateur");
				setType(20001);
				setBulle("");
				setLibelle("Séparateur de préfixe :");
				setNote("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(0));
				setTaille(0);
				setCouleur(0xf6000000);
				setCouleurFond(0x00ffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(426);
				setYInitial(220);
				setLargeurInitiale(230);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setVisibleInitial(true);
				setNumTab(41);
				setAltitude(7);
				setPresenceLibelle(true);
				setStyleLibelle(0xf4000000, "Arial", -11.0, false, false, 0x00040000);
				setCadreInterne(2, 0xffffffff, 0x00808080, 0x00000000, 4, 4);
				activerEcoute();
			}

			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_ssPrefixeSeparateur.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		/**
		 * Third pane of the settings tab, the thumbnails: their count, quality and sizes, what
		 * the gallery shows of each photo, the sub-folders and the sort.
		 */
		static class GWDoglParametres_Volet3 extends WDVoletOnglet
		{
			private final GWDoglParametres _fenetre;

			GWDoglParametres_Volet3(GWDoglParametres _parent)
			{
				_fenetre = _parent;
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(_fenetre.fenetre.getWDFenetreThis());
				setOnglet(_fenetre.fenetre.mWD_oglParametres);
				setType(0);
				setLibelle("Vignettes");
				setEtatInitial(0);
				setVisibleInitial(true);
				setLettreAppel(0);
				initialiserSousObjets();
			}

			@Override
			public void initialiserSousObjets()
			{
				_fenetre.mWD_libZoneVignettes.initialiserObjet();
				ajouterFils("libZoneVignettes", _fenetre.mWD_libZoneVignettes);
				_fenetre.mWD_saiNbVignettesParPage.initialiserObjet();
				ajouterFils("saiNbVignettesParPage", _fenetre.mWD_saiNbVignettesParPage);
				_fenetre.mWD_saiLargeur.initialiserObjet();
				ajouterFils("saiLargeur", _fenetre.mWD_saiLargeur);
				_fenetre.mWD_saiHauteur.initialiserObjet();
				ajouterFils("saiHauteur", _fenetre.mWD_saiHauteur);
				_fenetre.mWD_saiDPLargeur.initialiserObjet();
				ajouterFils("saiDPLargeur", _fenetre.mWD_saiDPLargeur);
				_fenetre.mWD_saiDPHauteur.initialiserObjet();
				ajouterFils("saiDPHauteur", _fenetre.mWD_saiDPHauteur);
				_fenetre.mWD_saiQualite.initialiserObjet();
				ajouterFils("saiQualite", _fenetre.mWD_saiQualite);
				_fenetre.mWD_Libelle1.initialiserObjet();
				ajouterFils("Libelle1", _fenetre.mWD_Libelle1);
				_fenetre.mWD_Libelle2.initialiserObjet();
				ajouterFils("Libelle2", _fenetre.mWD_Libelle2);
				_fenetre.mWD_intNomPhoto.initialiserObjet();
				ajouterFils("intNomPhoto", _fenetre.mWD_intNomPhoto);
				_fenetre.mWD_intPoids.initialiserObjet();
				ajouterFils("intPoids", _fenetre.mWD_intPoids);
				_fenetre.mWD_intTiretsBas.initialiserObjet();
				ajouterFils("intTiretsBas", _fenetre.mWD_intTiretsBas);
				_fenetre.mWD_intDimensions.initialiserObjet();
				ajouterFils("intDimensions", _fenetre.mWD_intDimensions);
				_fenetre.mWD_intExtension.initialiserObjet();
				ajouterFils("intExtension", _fenetre.mWD_intExtension);
				_fenetre.mWD_libFondAideQualite.initialiserObjet();
				ajouterFils("libFondAideQualite", _fenetre.mWD_libFondAideQualite);
				_fenetre.mWD_imgAideQualite.initialiserObjet();
				ajouterFils("imgAideQualite", _fenetre.mWD_imgAideQualite);
				_fenetre.mWD_libAideQualite.initialiserObjet();
				ajouterFils("libAideQualite", _fenetre.mWD_libAideQualite);
				_fenetre.mWD_libGrpSousRep.initialiserObjet();
				ajouterFils("libGrpSousRep", _fenetre.mWD_libGrpSousRep);
				_fenetre.mWD_intSousRep.initialiserObjet();
				ajouterFils("intSousRep", _fenetre.mWD_intSousRep);
				_fenetre.mWD_intSousRepSiVide.initialiserObjet();
				ajouterFils("intSousRepSiVide", _fenetre.mWD_intSousRepSiVide);
				_fenetre.mWD_libGrpTri.initialiserObjet();
				ajouterFils("libGrpTri", _fenetre.mWD_libGrpTri);
				_fenetre.mWD_intTri.initialiserObjet();
				ajouterFils("intTri", _fenetre.mWD_intTri);
				_fenetre.mWD_saiSeparateur.initialiserObjet();
				ajouterFils("saiSeparateur", _fenetre.mWD_saiSeparateur);
			}
		}

		/**
		 * This switch records the default slideshow mode in the configuration. It has no group, so
		 * it is not affected by the state of grpJsModeDiaporama.
		 */
		class GWDintModeDiapoDefaut extends WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2770062264831091858L);
				setChecksum("996797038");
				setNom("intModeDiapoDefaut");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(24);
				setYInitial(300);
				setLargeurInitiale(236);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(64);
				setAltitude(22);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Mode diaporama par d\u00e9faut");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);

				activerEcoute();
			}

			public void modification()
			{
				// This writes the ticked state into the configuration object's
				// mWD_sbModeDiapoDefaut as the text "true" or "false". vWD_gf_strConf starts as
				// null and is cast to GWDCConfiguration here, so it has to hold that object before
				// the user can change this switch.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_sbModeDiapoDefaut.setValeur(((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()) ? new WDChaine("true") : new WDChaine("false")));
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		// Classe interne representant une page de l'onglet
		class GWDoglParametres_Volet4 extends WDVoletOnglet
		{
			public void initialiserSousObjets()
			{
				mWD_libGrpAvecJs.initialiserObjet();
				ajouterFils("libGrpAvecJs", mWD_libGrpAvecJs);
				mWD_libFondAideJS.initialiserObjet();
				ajouterFils("libFondAideJS", mWD_libFondAideJS);
				mWD_intOuvertureJS.initialiserObjet();
				ajouterFils("intOuvertureJS", mWD_intOuvertureJS);
				mWD_imgAideDonneesJS.initialiserObjet();
				ajouterFils("imgAideDonneesJS", mWD_imgAideDonneesJS);
				mWD_libAideJS.initialiserObjet();
				ajouterFils("libAideJS", mWD_libAideJS);
				mWD_intOuvertureLbx.initialiserObjet();
				ajouterFils("intOuvertureLbx", mWD_intOuvertureLbx);
				mWD_saiPopupLargeurMax.initialiserObjet();
				ajouterFils("saiPopupLargeurMax", mWD_saiPopupLargeurMax);
				mWD_saiPopupHauteurMax.initialiserObjet();
				ajouterFils("saiPopupHauteurMax", mWD_saiPopupHauteurMax);
				mWD_Libelle3.initialiserObjet();
				ajouterFils("Libell\u00e93", mWD_Libelle3);
				mWD_libFondAideJSTaille.initialiserObjet();
				ajouterFils("libFondAideJSTaille", mWD_libFondAideJSTaille);
				mWD_libAideJSTaille.initialiserObjet();
				ajouterFils("libAideJSTaille", mWD_libAideJSTaille);
				mWD_imgAideDonneesJSTaille.initialiserObjet();
				ajouterFils("imgAideDonneesJSTaille", mWD_imgAideDonneesJSTaille);
				mWD_libGrpSansJs.initialiserObjet();
				ajouterFils("libGrpSansJs", mWD_libGrpSansJs);
				mWD_libFondAideBlk.initialiserObjet();
				ajouterFils("libFondAideBlk", mWD_libFondAideBlk);
				mWD_intOuvertureBlk.initialiserObjet();
				ajouterFils("intOuvertureBlk", mWD_intOuvertureBlk);
				mWD_imgAideDonneesBlk.initialiserObjet();
				ajouterFils("imgAideDonneesBlk", mWD_imgAideDonneesBlk);
				mWD_libAideBlk.initialiserObjet();
				ajouterFils("libAideBlk", mWD_libAideBlk);
				mWD_libGrpOouvertureDP.initialiserObjet();
				ajouterFils("libGrpOouvertureDP", mWD_libGrpOouvertureDP);
				mWD_intOuvertureBlkDP.initialiserObjet();
				ajouterFils("intOuvertureBlkDP", mWD_intOuvertureBlkDP);
				mWD_intOuvertureJSDP.initialiserObjet();
				ajouterFils("intOuvertureJSDP", mWD_intOuvertureJSDP);
				mWD_intOuvertureLbxDP.initialiserObjet();
				ajouterFils("intOuvertureLbxDP", mWD_intOuvertureLbxDP);
				// intModeDiapoDefaut is the last child added. Children are initialised in the
				// order listed, so intOuvertureJSDP already exists by the time intOuvertureLbxDP
				// is set up.
				mWD_intModeDiapoDefaut.initialiserObjet();
				ajouterFils("intModeDiapoDefaut", mWD_intModeDiapoDefaut);
			}

			/**
			 * The page is configured first, and initialiserSousObjets is called only at the end.
			 * That way the children are attached to a page whose window and tab are already set.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// The page is bound to the window's mWD_oglParametres field. That field must be
				// assigned before this page is initialised.
				setOnglet(GWDFfenPrincipale.this.mWD_oglParametres);
				setQuid(2871282471825670136L);
				setType(0);
				setLibelle("Mode d'affichage des images");

				setEtatInitial(0);

				setVisibleInitial(true);

				setLettreAppel(0);

				initialiserSousObjets();
			}
		}

		class GWDlibGrpPanierGeneral extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This frame label is part of grpPanier, so it is shown or hidden together with
				// the basket settings that intActiverPanier switches.
				setGroupe(GWDFfenPrincipale.this.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513541739521254L);
				setChecksum("1988210857");
				setNom("libGrpPanierGeneral");
				setType(3);
				setBulle("");
				setLibelle("Param\u00e8tres");
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);

				setEtatInitial(0);

				setXInitial(24);
				setYInitial(112);
				setLargeurInitiale(377);
				setHauteurInitiale(110);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(23, -1, 8421504, 0, 4, 4);

				activerEcoute();
			}

			/**
			 * This label has an empty listener method, so no handler is registered for it.
			 */
			public void activerEcoute()
			{
			}
		}

		/**
		 * The basket on/off switch. It has no group of its own, which keeps it usable while
		 * grpPanier is disabled.
		 */
		class GWDintActiverPanier extends WDInterrupteur
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2764513674914274345L);
				setChecksum("2018978715");
				setNom("intActiverPanier");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(-201326592);
				setCouleurFond(-1);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(24);
				setYInitial(76);
				setLargeurInitiale(363);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(50);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Activer le panier");
				setNombreColonne(1);
				setLettreAppel(65535);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
				setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
				setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
				setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);

				activerEcoute();
			}

			public void modification()
			{
				// The base handler runs first, then the current value is read back from the
				// calling context. The configuration flag is written as the text "true" or
				// "false", not as a boolean.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_sbPanierActif.setValeur(((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()) ? new WDChaine("true") : new WDChaine("false")));
				// The group's state follows the same checkbox value: state 0 while the box is
				// ticked, state 4 once it is cleared. The value is boxed in a WDEntier only to be
				// read back with getInt(), so only the 0 or 4 reaches setEtat.
				GWDFfenPrincipale.this.mWD_grpPanier.setEtat((((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()) ? new WDEntier(0) : new WDEntier(4))).getInt());
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		class GWDsaiPanierCapaMax extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This field belongs to grpPanier. Its availability follows the intActiverPanier
				// switch.
				setGroupe(GWDFfenPrincipale.this.mWD_grpPanier);
				setRectLibelle(0, 2, 226, 18);
				setXInterne(226);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513868231494704L);
				setChecksum("2062715892");
				setNom("saiPanierCapaMax");
				setType(20004);
				setBulle("");
				setLibelle("Nombre de fichiers maximum (0 = illimit\u00e9) :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);

				setTypeSaisie(1);
				// The "999" mask limits input to three digits, so the largest value that can be
				// typed is 999.
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(31);
				setYInitial(133);
				setLargeurInitiale(254);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(51);
				setAltitude(3);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			public void modification()
			{
				// The field's current object is passed straight to mWD_siPanierCapaMax, with no
				// conversion. The mask allows at most three digits, and the label says 0 means no
				// limit.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPanierCapaMax.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		class GWDsaiPanierPoidsMax extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFfenPrincipale.this.getWDFenetreThis());

				// This field also belongs to grpPanier and is switched with the basket option.
				setGroupe(GWDFfenPrincipale.this.mWD_grpPanier);
				setRectLibelle(0, 2, 226, 18);
				setXInterne(226);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513876821628701L);
				setChecksum("2062915299");
				setNom("saiPanierPoidsMax");
				setType(20004);
				setBulle("");
				setLibelle("Poids maximum de l'archive (0 = illimit\u00e9) :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);

				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(-167772160);
				setCouleurFond(16777215);
				setNavigable(true);

				setEtatInitial(0);

				setXInitial(31);
				setYInitial(163);
				setLargeurInitiale(254);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(134217727);
				setHauteurMax(134217727);
				setVisibleInitial(true);
				setNumTab(52);
				setAltitude(4);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, "Arial", -11.0, false, false, 262144);
				setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
				setCadreInterne(2, -1, 8421504, 0, 4, 4);
				setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);

				activerEcoute();
			}

			public void modification()
			{
				// The field's current object is passed straight to mWD_siPanierPoidsMax, with no
				// conversion. It has the same three-digit mask as the file-count field, and 0
				// again means no limit.
				super.modification();
				((GWDCConfiguration)GWDFfenPrincipale.this.vWD_gf_strConf).mWD_siPanierPoidsMax.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}

			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}

		static class GWDoglParametres_Volet5 extends WDVoletOnglet
		{
			private final GWDoglParametres ongletParametres;

			GWDoglParametres_Volet5(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			/**
			 * Each child is initialised before it is registered with the pane. The name given to
			 * ajouterFils matches the one each control passes to setNom, including "Libellé4" with
			 * its accent, so renaming a control means changing both places. Every field read here
			 * must already be constructed by the tab, or this throws a NullPointerException.
			 */
			public void initialiserSousObjets()
			{
				ongletParametres.mWD_libGrpPanierGeneral.initialiserObjet();
				ajouterFils("libGrpPanierGeneral", ongletParametres.mWD_libGrpPanierGeneral); 
				ongletParametres.mWD_intActiverPanier.initialiserObjet();
				ajouterFils("intActiverPanier", ongletParametres.mWD_intActiverPanier); 
				ongletParametres.mWD_saiPanierCapaMax.initialiserObjet();
				ajouterFils("saiPanierCapaMax", ongletParametres.mWD_saiPanierCapaMax); 
				ongletParametres.mWD_saiPanierPoidsMax.initialiserObjet();
				ajouterFils("saiPanierPoidsMax", ongletParametres.mWD_saiPanierPoidsMax); 
				ongletParametres.mWD_saiPanierNomArchive.initialiserObjet();
				ajouterFils("saiPanierNomArchive", ongletParametres.mWD_saiPanierNomArchive); 
				ongletParametres.mWD_Libelle4.initialiserObjet();
				ajouterFils("Libellé4", ongletParametres.mWD_Libelle4); 
				ongletParametres.mWD_libGrpPanierAvance.initialiserObjet();
				ajouterFils("libGrpPanierAvance", ongletParametres.mWD_libGrpPanierAvance); 
				ongletParametres.mWD_intNoReadFile.initialiserObjet();
				ajouterFils("intNoReadFile", ongletParametres.mWD_intNoReadFile); 
				ongletParametres.mWD_libFondAideJS1.initialiserObjet();
				ajouterFils("libFondAideJS1", ongletParametres.mWD_libFondAideJS1); 
				ongletParametres.mWD_libAideJS1.initialiserObjet();
				ajouterFils("libAideJS1", ongletParametres.mWD_libAideJS1); 
				ongletParametres.mWD_imgAideDonneesJS1.initialiserObjet();
				ajouterFils("imgAideDonneesJS1", ongletParametres.mWD_imgAideDonneesJS1); 
			}


			/**
			 * Base initialisation runs first, then the pane's own window, tab and caption are set.
			 * Children are attached last, so they join a pane that is already configured.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setOnglet(ongletParametres.fenetreParente.mWD_oglParametres);
				setQuid(2871282471827701752l);
				setType(0);
				setLibelle("Panier");
				setEtatInitial(0);
				setVisibleInitial(true);
				setLettreAppel(0);

				initialiserSousObjets();
			}
		} // Fin de la classe Volet


		static class GWDsaiPanierNomArchive extends WDChampSaisieSimple
		{
			private final GWDoglParametres ongletParametres;

			GWDsaiPanierNomArchive(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			/**
			 * Both listeners are enabled because this class overrides both sortieChamp and
			 * modification. The other labels and the image leave activerEcoute empty because they
			 * handle no events.
			 */
			public void activerEcoute()
			{
				activerEcouteurFocus();
				activerEcouteurModification();
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				// The caption occupies x 0 to 226 and the text area starts at internal x 226. With
				// a total width of 361, this leaves 361 - 226 = 135 pixels for typing.
				setRectLibelle(0, 2, 226, 18);
				setXInterne(226);
				setYInterne(2);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764513889706729619l);
				setChecksum("2063067871");
				setNom("saiPanierNomArchive");
				setType(20001);
				setBulle("");
				setLibelle("Nom à donner à l\'archive générée :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(6));
				setTaille(0);
				setCouleur(0xF6000000);
				setCouleurFond(0xFFFFFF);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(31);
				setYInitial(193);
				setLargeurInitiale(361);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				// 0x7ffffff is 134217727, which in practice means no upper size limit. The other
				// controls use the same bound.
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				// Tab order 53 is followed by intNoReadFile at 54, so keyboard focus moves from
				// the archive name to the switch.
				setNumTab(53);
				setAltitude(5);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0xffff);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 262144);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				setCadreInterne(2, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				setStyleAscenseur(14, 0xF6800000, 0xF2000000, 0xF1000000, 0xF3000000, 4, 4);
				activerEcoute();
			}


			public void sortieChamp()
			{
				super.sortieChamp();
				((GWDCConfiguration)ongletParametres.fenetreParente.vWD_gf_strConf).mWD_ssPanierNomArchive.setValeur(
						WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte().getObjetEnCours())));
			}


			public void modification()
			{
				super.modification();
				((GWDCConfiguration)ongletParametres.fenetreParente.vWD_gf_strConf).mWD_ssPanierNomArchive.setValeur(
						WDAppelContexte.getContexte().getObjetEnCours());
			}
		} // Fin de la classe saiPanierNomArchive


		static class GWDLibelle4 extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDLibelle4(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764514937824680511l);
				setChecksum("-2085968057");
				setNom("Libellé4");
				setType(3);
				setBulle("");
				// This unit label sits at x 291, which is on the row of y 163, just above the
				// archive-name field at y 193.
				setLibelle("Mo");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				setXInitial(291);
				setYInitial(163);
				setLargeurInitiale(18);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(6);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 196864);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe Libellé4


		static class GWDlibGrpPanierAvance extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibGrpPanierAvance(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764515174106001906l);
				setChecksum("-2027847887");
				setNom("libGrpPanierAvance");
				setType(3);
				setBulle("");
				setLibelle("Avancé");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				// This frame spans x 421 to 764 and y 112 to 239. It encloses the switch and the
				// help block below it, which all stay inside that rectangle.
				setXInitial(421);
				setYInitial(112);
				setLargeurInitiale(343);
				setHauteurInitiale(127);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(23, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libGrpPanierAvance


		static class GWDintNoReadFile extends WDInterrupteur
		{
			private final GWDoglParametres ongletParametres;

			GWDintNoReadFile(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
				activerEcouteurModification();
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("MS Shell Dlg", 8.25, false, false);
				setQuid(2764515500551183167l);
				setChecksum("-2000180134");
				setNom("intNoReadFile");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(428);
				setYInitial(133);
				setLargeurInitiale(329);
				setHauteurInitiale(23);
				// "0" starts the switch unchecked, so readfile stays in use until the user ticks
				// the option.
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(54);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				// A single option on one column makes this switch a lone checkbox. Its own caption
				// is hidden by setPresenceLibelle(false), so the option text is the only visible
				// label.
				ajouterOption("Ne pas utiliser \"readfile\"");
				setNombreColonne(1);
				setLettreAppel(0xffff);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF3000000, 0xF3800000, 4, 4);
				setCadreInterne(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				setStyleCoche(15, 0xF4000000, 0xF4800000, 0xF1000000, 0xF3000000);
				activerEcoute();
			}

			public void modification()
			{
				super.modification();
				((GWDCConfiguration)ongletParametres.fenetreParente.vWD_gf_strConf).mWD_sbPanierNoReadFile.setValeur(
						WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
		} // Fin de la classe intNoReadFile


		static class GWDlibFondAideJS1 extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibFondAideJS1(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764516664531368588l);
				setChecksum("-1956132570");
				setNom("libFondAideJS1");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xE8FFFF);
				setEtatInitial(0);
				// This background runs from x 428 to 757 and y 162 to 232. The help text (x 459 to
				// 751, y 169 to 225) and the icon (x 435 to 453, y 169 to 187) both fall inside
				// it. Altitudes 9, 10 and 11 put the background first, then the text, then the
				// icon.
				setXInitial(428);
				setYInitial(162);
				setLargeurInitiale(329);
				setHauteurInitiale(70);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 196608);
				setCadreExterieur(23, 0xE8FFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libFondAideJS1


		static class GWDlibAideJS1 extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibAideJS1(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764516664531106444l);
				setChecksum("-1956394714");
				setNom("libAideJS1");
				setType(3);
				setBulle("");
				setLibelle("Si les archives téléchargées supérieures à 10Mo sont corrompues, essayez d\'activer cette option.\r\nAttention : en l\'activant, le script consommera plus de temps d\'exécution (temps souvent limité à 30s par défaut).");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0x808080);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				// The text starts at x 459, which leaves room for the 18-pixel icon at x 435 to
				// its left with a 6-pixel gap.
				setXInitial(459);
				setYInitial(169);
				setLargeurInitiale(292);
				setHauteurInitiale(56);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(10);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0x808080, "Arial", -11, false, false, 196608);
				setCadreExterieur(1, 0xFFFFFFFF, 0xF1000000, 0xF3000000, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libAideJS1


		static class GWDimgAideDonneesJS1 extends WDImage
		{
			private final GWDoglParametres ongletParametres;

			GWDimgAideDonneesJS1(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setGroupe(ongletParametres.fenetreParente.mWD_grpPanier);
				setNouvellePolice("", 0, false, false);
				setQuid(2764516664531237516l);
				setChecksum("-1956261362");
				setNom("imgAideDonneesJS1");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xFF000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				setXInitial(435);
				setYInitial(169);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(11);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel(0);
				setPositionImage(0x50001);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0, "MS Shell Dlg", -11, false, false, 0);
				setCadreExterieur(1, 0xFFFFFFFF, 0, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe imgAideDonneesJS1


		static class GWDlibGrpIntegration extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibGrpIntegration(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				// Unlike the basket controls, this frame and libGrpCentre are not placed in
				// grpPanier. They belong to the window directly.
				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764517716826060817l);
				setChecksum("-1928427616");
				setNom("libGrpIntegration");
				setType(3);
				setBulle("");
				setLibelle("Intégration dans un site");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				// The two upper frames sit side by side on y 76. This one ends at x 376 and
				// libGrpCentre starts at x 394, which leaves an 18-pixel gap between them.
				setXInitial(24);
				setYInitial(76);
				setLargeurInitiale(352);
				setHauteurInitiale(109);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(23, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		} // Fin de la classe libGrpIntegration


		static class GWDlibGrpCentre extends WDLibelle
		{
			private final GWDoglParametres ongletParametres;

			GWDlibGrpCentre(GWDoglParametres _ongletParametres)
			{
				ongletParametres = _ongletParametres;
			}


			public void activerEcoute()
			{
			}


			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(ongletParametres.fenetreParente.getWDFenetreThis());
				setNouvellePolice("Arial", 8.25, false, false);
				setQuid(2764517746893984788l);
				setChecksum("-1925274710");
				setNom("libGrpCentre");
				setType(3);
				setBulle("");
				setLibelle("Centre de téléchargement");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xF4000000);
				setCouleurFond(0xFFFFFFFF);
				setEtatInitial(0);
				setXInitial(394);
				setYInitial(76);
				setLargeurInitiale(373);
				setHauteurInitiale(109);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xFFFFFFFF);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000, "Arial", -11, false, false, 131072);
				setCadreExterieur(23, 0xFFFFFFFF, 0x808080, 0, 4, 4);
				activerEcoute();
			}
		}
      
      /**
       * Static text on the tab. It has no listeners, and activerEcoute() is left empty.
       */
      static class GWDlibGrpHome extends WDLibelle
   	{
         private final GWDoglParametres onglet;
         
   		GWDlibGrpHome(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			// Binding to the owning window goes through the tab's fenetrePrincipale. This is why
   			// every control keeps a reference to its tab.
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés du libellé
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764517815616689335L);
   			setChecksum("-1922046883");
   			setNom("libGrpHome");
   			setType(3);
   			setBulle("");
   			setLibelle("Lien vers votre site principal");
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setEtatInitial(0);
   			setXInitial(24);
   			setYInitial(206);
   			setLargeurInitiale(352);
   			setHauteurInitiale(118);
   			setPlan(0);
   			setCadrageHorizontal(0);
   			setCadrageVertical(0);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setAltitude(3);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			setTypeAnimation(2);
   			setCouleurClignotement(-1);
   			setDureeAnimation(300);
   			setAnimationInitiale(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(23,-1,8421504,0,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   
   		}
   	}
      
      /**
       * Static text on the tab. It has no listeners, and activerEcoute() is left empty.
       */
      static class GWDlibGrpChmod extends WDLibelle
   	{
         private final GWDoglParametres onglet;
         
   		GWDlibGrpChmod(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés du libellé
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764517837094741423L);
   			setChecksum("-1918831270");
   			setNom("libGrpChmod");
   			setType(3);
   			setBulle("");
   			setLibelle("Génération des miniatures");
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setEtatInitial(0);
   			setXInitial(394);
   			setYInitial(206);
   			setLargeurInitiale(373);
   			setHauteurInitiale(50);
   			setPlan(0);
   			setCadrageHorizontal(0);
   			setCadrageVertical(0);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setAltitude(4);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			setTypeAnimation(2);
   			setCouleurClignotement(-1);
   			setDureeAnimation(300);
   			setAnimationInitiale(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(23,-1,8421504,0,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   
   		}
   	}
      
      /**
       * Switch whose toggle writes mWD_sbIntegrationSite in the configuration.
       */
      static class GWDintIntegrationSite extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintIntegrationSite(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764518069026437623L);
   			setChecksum("-1915368088");
   			setNom("intIntegrationSite");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(31);
   			setYInitial(97);
   			setLargeurInitiale(338);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(55);
   			setAltitude(5);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Passer Albulle en mode intégré");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// Only modification is listened to, so the configuration changes only on user toggles.
   			// The initial value "0" is never pushed into it.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// The boolean is stored in the configuration as the strings "true" and "false", not as
   			// a boolean value. Any reader of mWD_sbIntegrationSite must compare against those
   			// strings.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbIntegrationSite.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
   		}
   	}
      
      /**
       * Switch whose toggle writes mWD_sbSortieIso in the configuration.
       */
      static class GWDintSortieISO extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintSortieISO(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764518077616636734L);
   			setChecksum("-1915103567");
   			setNom("intSortieISO");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(31);
   			setYInitial(126);
   			setLargeurInitiale(338);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(56);
   			setAltitude(6);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Convertir le contenu au format ISO-8859-1 (Utf-8 sinon)");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The configuration is updated only when the user toggles this switch. It is not
   			// synced at startup.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// mWD_sbSortieIso receives "true" or "false" as text, taken from the switch's current
   			// state.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbSortieIso.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
   		}
   	}
      
      /**
       * Switch whose toggle writes mWD_sbConserverUrl in the configuration.
       */
      static class GWDintConserverUrlHote extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintConserverUrlHote(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764518090501803141L);
   			setChecksum("-1914839045");
   			setNom("intConserverUrlHote");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(31);
   			setYInitial(155);
   			setLargeurInitiale(338);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(57);
   			setAltitude(7);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Conserver les paramètres de l'Url du site hôte");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The configuration is updated only when the user toggles this switch. It is not
   			// synced at startup.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// mWD_sbConserverUrl receives "true" or "false" as text, taken from the switch's
   			// current state.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbConserverUrl.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
   		}
   	}
      
      /**
       * Switch that writes mWD_sbModeCentre and also enables or disables mWD_grpCentre.
       */
      static class GWDintModeCentre extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintModeCentre(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764525035655068150L);
   			setChecksum("-1723690051");
   			setNom("intModeCentre");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(401);
   			setYInitial(97);
   			setLargeurInitiale(359);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(58);
   			setAltitude(8);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Activer le mode centre de téléchargement");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// Only user toggles run modification(). The group state at opening therefore does not
   			// follow this switch automatically.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// The configuration member is written before the group state, so the stored flag is
   			// updated even if the state call fails.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbModeCentre.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
            // Checked switch gives group state 0, unchecked gives 4. The group holds
            // saiDossierCentre and saiCentreExtension, so both fields follow this switch together.
            onglet.fenetrePrincipale.mWD_grpCentre.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDEntier(0):new WDEntier(4)).getInt());  //evenement 
   		}
   	}
      
      /**
       * Folder field in mWD_grpCentre. It stores raw text on edit and the checked value on exit.
       */
      static class GWDsaiDossierCentre extends WDChampSaisieSimple
   	{
         private final GWDoglParametres onglet;
         
   		GWDsaiDossierCentre(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			// Joins mWD_grpCentre, so intModeCentre can change this field's state. mWD_grpCentre
   			// must already exist when this object is initialized.
   			setGroupe(onglet.fenetrePrincipale.mWD_grpCentre);
   			setRectLibelle(0,2,209,18);
   			setXInterne(209);
   			setYInterne(2);
   			
   			// Définition des propriétés de la zone de saisie simple
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764532934144625054L);
   			setChecksum("-1678990020");
   			setNom("saiDossierCentre");
   			setType(20001);
   			setBulle("");
   			setLibelle("Dossier du centre de téléchargement :");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setDndCible(0);
   			setDndSource(0);
   			setTypeSaisie(0);
   			// Mask 0 and size 0 leave the folder path unconstrained here. Validation is left to
   			// fWD_verifierDossier on exit.
   			setMasqueSaisie(new WDEntier(0));
   			setTaille(0);
   			setCouleur(-167772160);
   			setCouleurFond(0xffffff);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(401);
   			setYInitial(126);
   			setLargeurInitiale(358);
   			setHauteurInitiale(22);
   			setValeurInitiale("");
   			setPlan(0);
   			setClicDroit("");
   			setCadrageHorizontal(0);
   			setMotDePasse(false);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(59);
   			setAltitude(9);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			setDefilementHorizontal(true);
   			setDefilementVertical(false);
   			setAscenseurHorizontal(2);
   			setAscenseurVertical(2);
   			setSaisieObligatoire(false);
   			setEffacementAutomatique(true);
   			setFinSaisieAutomatique(false);
   			setLettreAppel(0xffff);
   			setSelectionEnAffichage(true);
   			setNullSiVide(false);
   			setPersistant(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x40000);
   			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
   			setCadreInterne(2,-1,8421504,0,4,4);
   			setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The focus listener is what makes sortieChamp() run. Without it, only the raw value
   			// from modification() would reach the configuration.
   			activerEcouteurFocus();
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void sortieChamp()
   		{
   			// On leaving the field, the typed value goes through fWD_verifierDossier before being
   			// stored. Edits made in modification() meanwhile store the raw text, so this replaces
   			// it on exit.
   			super.sortieChamp();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssDossierCentre.setValeur(onglet.fenetrePrincipale.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));  //evenement 
   		}
   		
   		@Override
   		public void modification()
   		{
   			// Stores the raw text on every edit. The stored value is only the checked form after
   			// sortieChamp() has run, so readers before focus loss see unchecked input.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssDossierCentre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());  //evenement 
   		}
   	}
      
      /**
       * Extension field in mWD_grpCentre. It stores raw text on edit and the normalized value on
       * exit.
       */
      static class GWDsaiCentreExtension extends WDChampSaisieSimple
   	{
         private final GWDoglParametres onglet;
         
   		GWDsaiCentreExtension(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			// Same group as saiDossierCentre, so both fields follow the intModeCentre switch.
   			setGroupe(onglet.fenetrePrincipale.mWD_grpCentre);
   			setRectLibelle(0,2,209,18);
   			setXInterne(209);
   			setYInterne(2);
   			
   			// Définition des propriétés de la zone de saisie simple
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764533599867790860L);
   			setChecksum("-1675754939");
   			setNom("saiCentreExtension");
   			setType(20001);
   			setBulle("");
   			setLibelle("Extension des fichiers :");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setDndCible(0);
   			setDndSource(0);
   			setTypeSaisie(0);
   			// Input mask given as a string, together with setTaille(9), limits what can be typed
   			// for the extension.
   			setMasqueSaisie(new WDChaine(".+Lettres"));
   			setTaille(9);
   			setCouleur(-167772160);
   			setCouleurFond(0xffffff);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(401);
   			setYInitial(156);
   			setLargeurInitiale(288);
   			setHauteurInitiale(22);
   			setValeurInitiale("");
   			setPlan(0);
   			setClicDroit("");
   			setCadrageHorizontal(0);
   			setMotDePasse(false);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(60);
   			setAltitude(10);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			setDefilementHorizontal(true);
   			setDefilementVertical(false);
   			setAscenseurHorizontal(2);
   			setAscenseurVertical(2);
   			setSaisieObligatoire(false);
   			setEffacementAutomatique(true);
   			setFinSaisieAutomatique(false);
   			setLettreAppel(0xffff);
   			setSelectionEnAffichage(true);
   			setNullSiVide(false);
   			setPersistant(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x40000);
   			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
   			setCadreInterne(2,-1,8421504,0,4,4);
   			setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The focus listener is needed for sortieChamp() to normalize the extension. Removing
   			// it leaves accents and spaces in the stored value.
   			activerEcouteurFocus();
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void sortieChamp()
   		{
   			// On exit the stored extension has accents and then spaces removed. The order matters:
   			// accents are removed first, then spaces, on the current value.
   			super.sortieChamp();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssExtensionCentre.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte().getObjetEnCours())));  //evenement 
   		}
         
   		@Override
   		public void modification()
   		{
   			// Raw typed text is stored on each edit and replaced by the normalized form when the
   			// field loses focus.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssExtensionCentre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());  //evenement 
   		}
   	}

        // ------------------------------ Champs de saisie ------------------------------

        static class GWDsaiHomeHref extends WDChampSaisieSimple {
            private final GWDoglParametres oglParametres;

            /**
             * The tab must already be linked to its window, since initialisation reads the window
             * through it.
             */
            GWDsaiHomeHref(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            /**
             * The label occupies the first 39 pixels and the input area starts at x = 39, so the
             * label rectangle width and setXInterne must change together.
             */
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setRectLibelle(0, 2, 39, 18);
                setXInterne(39);
                setYInterne(2);

                setNouvellePolice("Arial", 8.25, false, false);

                // Identifier and checksum belong to this control's description; keep them as they
                // are unless the matching description changes too.
                setQuid(2764537585777284297L);
                setChecksum("-1495911262");
                setNom("saiHomeHref");
                setType(20001); // Saisie simple
                setBulle("");
                setLibelle("URL :");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setDndCible(0);
                setDndSource(0);
                setTypeSaisie(0);
                // Input mask for a URL, with the prefix fixed in the mask.
                setMasqueSaisie(new WDChaine("http://"));
                setTaille(7);
                setCouleur(-167772160);
                setCouleurFond(16777215);
                setNavigable(true);
                setEtatInitial(0);
                setXInitial(31);
                setYInitial(227);
                setLargeurInitiale(338);
                setHauteurInitiale(22);
                setValeurInitiale("");
                setPlan(0);
                setClicDroit("");
                setCadrageHorizontal(0);
                setMotDePasse(false);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                // Tab order: this field comes right after tab number 60 and before the "Lien"
                // field at 62.
                setNumTab(61);
                setAltitude(11);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setDefilementHorizontal(true);
                setDefilementVertical(false);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setLettreAppel(65535);
                setSelectionEnAffichage(true);
                setNullSiVide(false);
                setPersistant(false);
                setPresenceLibelle(true);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 262144);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                setCadreInterne(2, -1, 8421504, 0, 4, 4);
                setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
                // Turns on the focus and modification listeners; without this call sortieChamp and
                // modification are never invoked.
                activerEcoute();
            }

            /**
             * When the field loses focus, the stored URL is replaced by the text with accents and
             * spaces stripped. For example, "é x" is stored as "ex". Keystrokes store the raw
             * text, so this cleaned value wins only until the next edit.
             */
            public void sortieChamp() {
                super.sortieChamp();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeHref.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte()
                        .getObjetEnCours())));
            }

            /**
             * Copies every keystroke into the configuration as typed, so the configuration follows
             * the field even if focus never leaves it.
             */
            public void modification() {
                super.modification();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeHref.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
            }

            public void activerEcoute() {
                activerEcouteurFocus();
                activerEcouteurModification();
            }
        }

        /**
         * Link text field. It follows the same pattern as the URL field but has no mask, and it is
         * placed 30 pixels lower, at y = 257 instead of 227.
         */
        static class GWDsaiHomeTexte extends WDChampSaisieSimple {
            private final GWDoglParametres oglParametres;

            GWDsaiHomeTexte(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setRectLibelle(0, 2, 39, 18);
                setXInterne(39);
                setYInterne(2);

                setNouvellePolice("Arial", 8.25, false, false);

                setQuid(2764537594367417372L);
                setChecksum("-1495712777");
                setNom("saiHomeTexte");
                setType(20001); // Saisie simple
                setBulle("");
                setLibelle("Lien :");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setDndCible(0);
                setDndSource(0);
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(0));
                setTaille(0);
                setCouleur(-167772160);
                setCouleurFond(16777215);
                setNavigable(true);
                setEtatInitial(0);
                setXInitial(31);
                setYInitial(257);
                setLargeurInitiale(338);
                setHauteurInitiale(22);
                setValeurInitiale("");
                setPlan(0);
                setClicDroit("");
                setCadrageHorizontal(0);
                setMotDePasse(false);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setNumTab(62);
                setAltitude(12);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setDefilementHorizontal(true);
                setDefilementVertical(false);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setLettreAppel(65535);
                setSelectionEnAffichage(true);
                setNullSiVide(false);
                setPersistant(false);
                setPresenceLibelle(true);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 262144);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                setCadreInterne(2, -1, 8421504, 0, 4, 4);
                setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
                activerEcoute();
            }

            /**
             * On exit, the text is stored with accents and spaces removed, overwriting the raw
             * value written during typing.
             */
            public void sortieChamp() {
                super.sortieChamp();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeTexte.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte()
                        .getObjetEnCours())));
            }

            /**
             * Keeps the configuration in step with each keystroke, before the cleanup done on
             * exit.
             */
            public void modification() {
                super.modification();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeTexte.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
            }

            public void activerEcoute() {
                activerEcouteurFocus();
                activerEcouteurModification();
            }
        }

        // ------------------------------ Libellés ------------------------------

        static class GWDlibFondAideJSTaille1 extends WDLibelle {
            private final GWDoglParametres oglParametres;

            GWDlibFondAideJSTaille1(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setNouvellePolice("Arial", 8.25, false, false);
                setQuid(2764544410604786297L);
                setChecksum("-1371440561");
                setNom("libFondAideJSTaille1");
                setType(3); // Libellé
                setBulle("");
                setLibelle("");
                setNote("");
                setCurseurSouris(0);
                setCouleur(-201326592);
                setCouleurFond(15269887);
                setEtatInitial(0);
                setXInitial(31);
                setYInitial(285);
                setLargeurInitiale(338);
                setHauteurInitiale(32);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                // Altitude 13 draws this box below the help text (14) and the icon (15); a higher
                // value would hide them.
                setAltitude(13);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setTypeAnimation(2);
                setCouleurClignotement(-1);
                setDureeAnimation(300);
                setAnimationInitiale(false);
                setPresenceLibelle(false);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 196608);
                setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
                activerEcoute();
            }

            /**
             * Static label with no events, so no listener is enabled.
             */
            public void activerEcoute() {

            }
        }

        /**
         * Help text explaining that an empty value disables the option; it is drawn over the
         * background box.
         */
        static class GWDlibAideJSTaille1 extends WDLibelle {
            private final GWDoglParametres oglParametres;

            GWDlibAideJSTaille1(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setNouvellePolice("Arial", 8.25, false, false);
                setQuid(2764544410604917385L);
                setChecksum("-1371309473");
                setNom("libAideJSTaille1");
                setType(3); // Libellé
                setBulle("");
                setLibelle("Laisser vide pour ne pas utiliser cette option.");
                setNote("");
                setCurseurSouris(0);
                setCouleur(8421504);
                setCouleurFond(-1);
                setEtatInitial(0);
                setXInitial(62);
                setYInitial(294);
                setLargeurInitiale(220);
                setHauteurInitiale(14);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setAltitude(14);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setTypeAnimation(2);
                setCouleurClignotement(-1);
                setDureeAnimation(300);
                setAnimationInitiale(false);
                setPresenceLibelle(true);
                setStyleLibelle(8421504, "Arial", -11D, false, false, 196608);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                activerEcoute();
            }

            public void activerEcoute() {

            }
        }

        // ------------------------------ Images ------------------------------

        static class GWDimgAideDonneesJSTaille1 extends WDImage {
            private final GWDoglParametres oglParametres;

            GWDimgAideDonneesJSTaille1(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setNouvellePolice("", 0D, false, false);
                setQuid(2764544410605048473L);
                setChecksum("-1371176105");
                setNom("imgAideDonneesJSTaille1");
                setType(30001); // Image
                setBulle("");
                setLibelle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setCouleur(-16777216);
                setCouleurFond(-1);
                setEtatInitial(0);
                setXInitial(38);
                setYInitial(292);
                setLargeurInitiale(18);
                setHauteurInitiale(18);
                // Initial image given as an absolute path on the development machine; the icon
                // shows only where that path resolves.
                setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
                setPlan(0);
                setClicDroit("");
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setAltitude(15);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setTransparence(1);
                setLettreAppel(0);
                setPositionImage(327681);
                setZoneClicage(true);
                setSymetrie(0);
                setPresenceLibelle(false);
                setStyleLibelle(0, "MS Shell Dlg", -11D, false, false, 0);
                setCadreExterieur(1, -1, 0, 0, 4, 4);
                activerEcoute();
            }

            public void activerEcoute() {
            }
        }

        // ------------------------------ Autres ------------------------------

        static class GWDsaiChmodFichiers extends WDChampSaisieSimple {
            private final GWDoglParametres oglParametres;

            GWDsaiChmodFichiers(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                // Wider label, so the input area starts at x = 193.
                setRectLibelle(0, 2, 193, 18);
                setXInterne(193);
                setYInterne(2);

                setNouvellePolice("Arial", 8.25, false, false);

                setQuid(2764558526106256917L);
                setChecksum("867544695");
                setNom("saiChmodFichiers");
                setType(20004);
                setBulle("");
                setLibelle("Chmod par défaut des miniatures :");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setDndCible(0);
                setDndSource(0);
                setTypeSaisie(1);
                setMasqueSaisie(new WDChaine("999"));
                setTaille(0);
                setCouleur(-167772160);
                setCouleurFond(16777215);
                setNavigable(true);
                setEtatInitial(0);
                setXInitial(401);
                setYInitial(227);
                setLargeurInitiale(222);
                setHauteurInitiale(22);
                setValeurInitiale("");
                setPlan(0);
                setClicDroit("");
                // Right-aligns the number in the field.
                setCadrageHorizontal(2);
                setMotDePasse(false);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setNumTab(63);
                setAltitude(16);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setDefilementHorizontal(true);
                setDefilementVertical(false);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setLettreAppel(65535);
                setSelectionEnAffichage(true);
                setNullSiVide(false);
                setPersistant(false);
                setPresenceLibelle(true);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 262144);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                setCadreInterne(2, -1, 8421504, 0, 4, 4);
                setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
                activerEcoute();
            }

            /**
             * Only modification is handled: there is no exit handler, so the typed value is stored
             * as is and is not cleaned.
             */
            public void modification() {
                super.modification();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_siChmodFichiers.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
            }

            /**
             * Only the modification listener is needed, because no focus handler is defined for
             * this field.
             */
            public void activerEcoute() {
                activerEcouteurModification();
            }
        }

        /**
         * "Avancé" pane. It initialises and attaches the controls listed below, all of which the
         * tab control owns.
         */
        static class GWDoglParametres_Volet6 extends WDVoletOnglet {
            private final GWDoglParametres oglParametres;

            GWDoglParametres_Volet6(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            /**
             * Each control is initialised before it is attached under its name. The names must
             * match each control's setNom value so that lookups by name find it.
             */
            public void initialiserSousObjets() {
                oglParametres.mWD_libGrpIntegration.initialiserObjet();
                ajouterFils("libGrpIntegration", oglParametres.mWD_libGrpIntegration);
                oglParametres.mWD_libGrpCentre.initialiserObjet();
                ajouterFils("libGrpCentre", oglParametres.mWD_libGrpCentre);
                oglParametres.mWD_libGrpHome.initialiserObjet();
                ajouterFils("libGrpHome", oglParametres.mWD_libGrpHome);
                oglParametres.mWD_libGrpChmod.initialiserObjet();
                ajouterFils("libGrpChmod", oglParametres.mWD_libGrpChmod);
                oglParametres.mWD_intIntegrationSite.initialiserObjet();
                ajouterFils("intIntegrationSite", oglParametres.mWD_intIntegrationSite);
                oglParametres.mWD_intSortieISO.initialiserObjet();
                ajouterFils("intSortieISO", oglParametres.mWD_intSortieISO);
                oglParametres.mWD_intConserverUrlHote.initialiserObjet();
                ajouterFils("intConserverUrlHote", oglParametres.mWD_intConserverUrlHote);
                oglParametres.mWD_intModeCentre.initialiserObjet();
                ajouterFils("intModeCentre", oglParametres.mWD_intModeCentre);
                oglParametres.mWD_saiDossierCentre.initialiserObjet();
                ajouterFils("saiDossierCentre", oglParametres.mWD_saiDossierCentre);
                oglParametres.mWD_saiCentreExtension.initialiserObjet();
                ajouterFils("saiCentreExtension", oglParametres.mWD_saiCentreExtension);
                oglParametres.mWD_saiHomeHref.initialiserObjet();
                ajouterFils("saiHomeHref", oglParametres.mWD_saiHomeHref);
                oglParametres.mWD_saiHomeTexte.initialiserObjet();
                ajouterFils("saiHomeTexte", oglParametres.mWD_saiHomeTexte);
                oglParametres.mWD_libFondAideJSTaille1.initialiserObjet();
                ajouterFils("libFondAideJSTaille1", oglParametres.mWD_libFondAideJSTaille1);
                oglParametres.mWD_libAideJSTaille1.initialiserObjet();
                ajouterFils("libAideJSTaille1", oglParametres.mWD_libAideJSTaille1);
                oglParametres.mWD_imgAideDonneesJSTaille1.initialiserObjet();
                ajouterFils("imgAideDonneesJSTaille1", oglParametres.mWD_imgAideDonneesJSTaille1);
                oglParametres.mWD_saiChmodFichiers.initialiserObjet();
                ajouterFils("saiChmodFichiers", oglParametres.mWD_saiChmodFichiers);
            }

            /**
             * The window and the owning tab are set before the children are built, because the
             * children take the window from the same tab control.
             */
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setOnglet(oglParametres.fenetre.mWD_oglParametres);
                setQuid(2871282471828684792L);
                setType(0);
                setLibelle("Avancé");
                setEtatInitial(0);
                setVisibleInitial(true);
                setLettreAppel(0);
                // Building the children last guarantees that the pane is fully set up before its
                // controls are added.
                initialiserSousObjets();
            }
        }

        /**
         * Adds the panes in display order. The index of each pane is its position here, so
         * reordering the calls changes which pane value "1" selects.
         */
        public void initialiserSousObjets() {
            mWD_oglParametres_Volet1.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet1);
            mWD_oglParametres_Volet2.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet2);
            mWD_oglParametres_Volet3.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet3);
            mWD_oglParametres_Volet4.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet4);
            mWD_oglParametres_Volet5.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet5);
            mWD_oglParametres_Volet6.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet6);
        }

        /**
         * Initialises the tab control itself first and then builds its panes;
         * initialiserSousObjets must stay last.
         */
        public void initialiserObjet() {
            super.initialiserObjet();

            setFenetre(fenetre.getWDFenetreThis());
            setQuid(2762569768406103907L);
            setChecksum("2003497588");
            setNom("oglParametres");
            setType(16); // Onglet
            setBulle("");
            setLibelle("&Onglet");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setCouleurFond(-1);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(6);
            setYInitial(38);
            setLargeurInitiale(782);
            setHauteurInitiale(332);
            // Initial value "1" opens the first pane added in initialiserSousObjets.
            setValeurInitiale("1");
            setPlan(2);
            setClicDroit("");
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(6);
            setAltitude(6);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(65535);
            setPersistant(false);
            setPresenceLibelle(false);
            setCadreExterieur(2, 14737632, 8421504, 0, 4, 4);
            // The active pane is drawn with a lighter background (14737632) than the inactive
            // panes (12632256).
            setStyleVoletActif(1, 0, 14737632, -201326592, "Arial", -11D, false, false, 0);
            setStyleVoletInactif(1, 0, 12632256, -201326592, "MS Shell Dlg", -11D, false, false, 0);
            setImage("", false);
            activerEcoute();
            initialiserSousObjets();
        }

        /**
         * The tab control handles no events of its own.
         */
        public void activerEcoute() {
        }


   }
  /**
   * Starts as null. Every modification() handler in the tab casts this field to GWDCConfiguration
   * without checking it first. It must therefore hold a GWDCConfiguration before the user touches
   * any control. If it is still null, the handlers throw instead of saving the setting.
   */
  public WDObjet vWD_gf_strConf=null;
	public WDObjet vWD_gf_sIniConf = new WDChaine();
	/**
	 * Button that saves the configuration; a left click first runs the base handling and then
	 * fWD_enregistrer on the owning window.
	 */
	static class GWDbtnEnregistrer extends WDBouton
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDbtnEnregistrer(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",8.25,false,false);
			setQuid(2762573806016499679L);
			setChecksum("-1950336708");
			setNom("btnEnregistrer");
			setType(4);
			setBulle("");
			setLibelle("Enregistrer la configuration");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(378);
			setLargeurInitiale(194);
			setHauteurInitiale(26);
			setPlan(2);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(11);
			setAltitude(7);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(536870995);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\disk.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleSurvol(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleEnfonce(-201326592,"Arial",-11.0,false,false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			// Only this button registers a click listener; the other buttons here have empty
			// activerEcoute bodies, so clicking them runs no code from this class.
			activerEcoute();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fenetrePrincipale.fWD_enregistrer();
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Button that reloads the default configuration; it starts in state 4 and has no click handler
	 * of its own in this class.
	 */
	static class GWDbtnConfigurationParDefaut extends WDBouton
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDbtnConfigurationParDefaut(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",8.25,false,false);
			setQuid(2762573917713986849L);
			setChecksum("-1921999208");
			setNom("btnConfigurationParDefaut");
			setType(4);
			setBulle("");
			setLibelle("Recharger la configuration par défaut");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(4);
			setXInitial(206);
			setYInitial(378);
			setLargeurInitiale(240);
			setHauteurInitiale(26);
			setPlan(2);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(12);
			setAltitude(8);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\arrow_undo.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleSurvol(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleEnfonce(-201326592,"Arial",-11.0,false,false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Button that purges the thumbnails folder; it starts in state 4 and has no click handler of
	 * its own in this class.
	 */
	static class GWDbtnPurgerMiniatures extends WDBouton
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDbtnPurgerMiniatures(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",8.25,false,false);
			setQuid(2764437653502920570L);
			setChecksum("1528745984");
			setNom("btnPurgerMiniatures");
			setType(4);
			setBulle("");
			setLibelle("Purger le dossier des miniatures");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(15132390);
			setNavigable(true);
			setEtatInitial(4);
			setXInitial(452);
			setYInitial(378);
			setLargeurInitiale(190);
			setHauteurInitiale(26);
			setPlan(2);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(30);
			setAltitude(9);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\bin_empty.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleSurvol(-201326592,"Arial",-11.0,false,false);
			setStyleLibelleEnfonce(-201326592,"Arial",-11.0,false,false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	static class GWDImage1 extends WDImage
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDImage1(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("",0.0,false,false);
			setQuid(2764953448874499071L);
			setChecksum("1392967874");
			setNom("Image1");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-16777216);
			setCouleurFond(-1);
			setEtatInitial(0);
			setXInitial(271);
			setYInitial(78);
			setLargeurInitiale(250);
			setHauteurInitiale(250);
			setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\Logo_original.png");
			setPlan(1);
			setClicDroit("");
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setTransparence(1);
			setLettreAppel(0);
			setPositionImage(327681);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,"MS Shell Dlg",-11.0,false,false,0);
			setCadreExterieur(1,-1,0,0,4,4);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Log table with one multi-line text column; fWD_logAjouter appends rows to it and
	 * fWD_logEffacer empties it.
	 */
	static class GWDtableLog extends WDTable
	{
		public GWDcol_texte mWD_col_texte;
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDtableLog(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
			// The column object is created in the constructor, but it is only attached and set up
			// later, in initialiserSousObjets.
			mWD_col_texte = new GWDcol_texte() ;
		}

		class GWDcol_texte extends WDColonneTexteMultiLigne
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDtableLog.this.fenetrePrincipale.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2772204418336324121L);
				setNom("col_texte");
				setType(20001);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(1);
				setLargeurInitiale(758);
				setTitre("col_texte");
				setClicDroit("");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(false);
				setDeplacable(false);
				setTauxAncrageLargeur(0);
				setAjustable(false);
				setAvecRecherche(false);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDEntier(0));
				activerEcoute();
			}

			public void activerEcoute()
			{
			}
		}

		public void initialiserSousObjets()
		{
			// The column is added to the table before its own initialiserObjet runs, so it is
			// already attached when its settings are applied.
			ajouterColonne("col_texte",mWD_col_texte);

			mWD_col_texte.initialiserObjet(); 
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setRectLibelle(0,0,782,13);
			setXInterne(0);
			setYInterne(13);
			setNouvellePolice("",0.0,false,false);
			setQuid(2772204414040045605L);
			setChecksum("907632999");
			setNom("tableLog");
			setType(9);
			setBulle("");
			setLibelle("Log :");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(16777215);
			setNavigable(true);
			setEtatInitial(1);
			setXInitial(6);
			setYInitial(410);
			setLargeurInitiale(782);
			setHauteurInitiale(105);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setDoubleClic("");
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(65);
			setAltitude(11);
			setHauteurLigne(16);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setAscenseurHorizontal(1);
			setAscenseurVertical(0);
			setModeSelection(5);
			setSaisieEnCascade(true);
			setLettreAppel(0);
			setNumColonneAncree(0);
			setRetourLigneParEntree(true);
			setEnregistrementSortieLigne(true);
			setPersistant(true);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592,"MS Shell Dlg",-11.0,false,false,0);
			setCouleurFondLignePaire(16777215);
			setCouleurFondLigneImpaire(16777215);
			setCouleurLignePaire(-201326592);
			setCouleurLigneImpaire(-201326592);
			setStyleSeparateurVerticaux(false,8421504);
			setStyleSeparateurHorizontaux(false,0);
			setCadreTitreColonne(1,17,-234881024,-234881024,-218103808,4,4,false);
			setStyleTitreColonne(-201326592,"MS Shell Dlg",-11.0,false,false,-1);
			setCadreExterieur(1,-1,-234881024,-218103808,4,4);
			setCadreInterne(2,16777215,8421504,0,4,4);
			setStyleAscenseur(2,14737632,12632256,-251658240,-218103808,4,4,0);
			setStyleSelection(-176160768,-184549376,"MS Shell Dlg",-11.0,false,false);
			activerEcoute();
			// Sub-objects are set up last, after the table's own properties, so the column is
			// added to a fully configured table.
			initialiserSousObjets();
		}

		public void activerEcoute()
		{
		}
	}

	static class GWDLibelle5 extends WDLibelle
	{
		private final GWDFfenPrincipale fenetrePrincipale;

		GWDLibelle5(GWDFfenPrincipale fenetrePrincipale)
		{
			this.fenetrePrincipale = fenetrePrincipale;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenetrePrincipale.getWDFenetreThis());
			setNouvellePolice("Arial",14.25,false,true);
			setQuid(2772218218534437542L);
			setChecksum("1377136070");
			setNom("Libellé5");
			setType(3);
			setBulle("");
			setLibelle("Albumin bêta");
			setNote("");
			setCurseurSouris(0);
			setCouleur(-201326592);
			setCouleurFond(-1);
			setEtatInitial(0);
			setXInitial(307);
			setYInitial(334);
			setLargeurInitiale(180);
			setHauteurInitiale(22);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592,"Arial",-19.0,true,false,196865);
			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			activerEcoute();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Closes the main window; when connected it asks for confirmation and disconnects first.
	 */
	public void fWD_quitter()
	{
		initExecProcLocale("fWD_quitter");
		try
		{
			// Plan 2 is the configuration mode set after a successful connection, so only a
			// connected session asks for confirmation before closing.
			if(WDAppelContexte.getContexte().getFenetreEnCours().getPlan().opEgal(2))
			{
				// Only a "yes" answer (1) closes the window; in any other case the window stays
				// open and the connection is kept.
				if(WDAPIFenetre.ouiNon(false,"Vous êtes actuellement connecté. Si vous quittez maintenant, vous perdrez les modifications apportées.",new String[] { "Voulez-vous vraiment quitter ?" }).opEgal(1))
				{
					// Disconnects before closing so the FTP session is not left open when the main
					// window goes away.
					fWD_deconnexion();
					WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenPrincipale);
				}
			}
			else
			{
				WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenPrincipale);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Sets up the window in disconnected mode, fills the gallery list and writes the welcome lines
	 * to the log.
	 */
	public void fWD_init()
	{
		initExecProcLocale("fWD_init");
		try
		{
			// Starts on plan 1, the disconnected layout; fWD_connexion switches to plan 2 only
			// once the whole check sequence has passed.
			WDAppelContexte.getContexte().getFenetreEnCours().setPlan(1);
			fWD_actualiserListeGaleries() ;
			
			fWD_logAjouter(new WDChaine("Bienvenue dans Albumin !"));
			fWD_logAjouter(new WDChaine("Albumin vous permettra de configurer vos installations d'Albulle."));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Appends one message as a new row of the log table and keeps the newest row visible.
	 */
	public void fWD_logAjouter(WDObjet param_sMessage)
	{
		initExecProcLocale("fWD_logAjouter");
		try
		{
			WDAPITable.tableAjouteLigne(mWD_tableLog,new String[] { param_sMessage.getString() });
			// Selects the last row, the one just added, so the table scrolls to show the newest
			// message.
			WDAPITable.tableSelectPlus(mWD_tableLog,new int[]{ WDAPITable.tableOccurrence(mWD_tableLog).getInt() });
			// Lets the interface process pending events so each log line is drawn at once, even
			// while a long FTP sequence keeps this thread busy.
			WDAPIVM.multitache(-1);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_logEffacer()
	{
		initExecProcLocale("fWD_logEffacer");
		try
		{
			WDAPITable.tableSupprimeTout(mWD_tableLog);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Connects to the selected gallery over FTP, checks the Albulle install, loads its
	 * configuration and switches the window to configuration mode; any failure is logged instead
	 * of being thrown further.
	 */
	public void fWD_connexion()
	{
		// Holds the error text returned by fWD_ftpConnecter; it stays empty when the connection
		// works.
		WDObjet chaine = new WDChaine();
		initExecProcLocale("fWD_connexion");
		try
		{
			// An empty stored value means no gallery is selected, and the whole connection attempt
			// is skipped without any log message.
			if(mWD_cbGaleries.getValeurMemorisee().opDiff(""))
			{
				// The connection parameters are loaded into the project-wide current-connection
				// variable before the FTP calls, because fWD_ftpConnecter and the cast below both
				// read them from there.
				GWDPAlbumin.vWD_ga_strParametresCnxCourant.setValeur(GWDCGestionConfiguration.fWD_chargerParametresConnexion(mWD_cbGaleries.getValeurMemorisee()));
	
				try
				{
					fWD_logAjouter(new WDChaine("Connexion au site ").opPlus(((GWDCParametresConnexion)GWDPAlbumin.vWD_ga_strParametresCnxCourant).mWD_sNom).opPlus("..."));
					chaine.setValeur(GWDCFTP.fWD_ftpConnecter(GWDPAlbumin.vWD_ga_strParametresCnxCourant));
					// fWD_ftpConnecter returns an empty string on success; any other text is
					// treated as the error message and raised as exception 1.
					if(chaine.opDiff(""))
					{
						WDAPIVM.exceptionDeclenche(1,chaine.getString()) ;
					}

					fWD_logAjouter(new WDChaine("Connexion établie."));
					fWD_logAjouter(new WDChaine("Vérification installation Albulle..."));
	
					// Raise an exception if the Albulle folder cannot be entered
					if(!WDAPIFtp.ftpRepEnCours(GWDCFTP.vWD_ga_iFTPConnexion.getInt(),((GWDCParametresConnexion)GWDPAlbumin.vWD_ga_strParametresCnxCourant).mWD_sAlbulleRep.getString()).getBoolean())
					{
						WDAPIVM.exceptionDeclenche(2,"Le répertoire d'Albulle est introuvable. Vérifiez la configuration de la galerie.") ;
					}
	
					// Raise an exception if the configuration file does not exist
					if(!GWDCFTP.fWD_ftpFichierExiste(new WDChaine("config.php")).getBoolean())
					{
						WDAPIVM.exceptionDeclenche(3,"Le fichier de configuration d'Albulle n'a pas été trouvé. Vérifez l'installation d'Albulle.");
					}
					
					// Charger le config.php de la galerie
					vWD_gf_strConf.setValeur(GWDCGestionConfiguration.fWD_chargerConf(mWD_cbGaleries.getValeurMemorisee()));
					
					fWD_actualiserChamps();
	
					fWD_logAjouter(new WDChaine("Vous êtes connecté. Vous pouvez paramétrer votre installation."));
					
					// Change windows' plan to configuration mode
					WDAppelContexte.getContexte().getFenetreEnCours().setPlan(2);	
					
					// Path of the gallery's local configuration file
					vWD_gf_sIniConf.setValeur(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(mWD_cbGaleries.getValeurMemorisee()));
									
					// Enable / Disable GUI components
					mWD_cbGaleries.setEtat(4);
					mWD_btnConnexion.setEtat(4);
					mWD_btnGererGallerie.setEtat(4);
					mWD_btnDeconnexion.setEtat(0);
				}
				catch(WDException e)
				{
					fWD_logAjouter(new WDChaine("[Erreur] >> ").opPlus(WDAPIVM.exceptionInfo(1)));
					// Codes 2 and 3 are raised after the FTP connection succeeded, so that session
					// is closed here; code 1 means fWD_ftpConnecter returned an error text, so the
					// connection is left as is.
					if(WDAPIVM.exceptionInfo(0).opSup(1))
					{
						fWD_deconnexion();
					}
				}
				finally
				{
					// Clears the pending WLanguage exception state so the error handled above does
					// not carry over to later procedures.
					WDException.reset();
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Creates the window's groups and controls; initialiserObjet sets them up afterwards. The groups
	 * come first, because the controls join them while they are set up.
	 */
	protected void creerChamps()
	{
		mWD_grpEntete = new WDGroupe();
		mWD_grpJsModeDiaporama = new WDGroupe();
		mWD_grpPanier = new WDGroupe();
		mWD_grpCentre = new WDGroupe();
		mWD_grpAvecJS = new WDGroupe();
		mWD_btnQuitter = new GWDbtnQuitter(this);
		mWD_cbGaleries = new GWDcbGaleries(this);
		mWD_btnGererGallerie = new GWDbtnGererGallerie(this);
		mWD_btnConnexion = new GWDbtnConnexion(this);
		mWD_btnDeconnexion = new GWDbtnDeconnexion(this);
		mWD_oglParametres = new GWDoglParametres(this);
		mWD_btnEnregistrer = new GWDbtnEnregistrer(this);
		mWD_btnConfigurationParDefaut = new GWDbtnConfigurationParDefaut(this);
		mWD_btnPurgerMiniatures = new GWDbtnPurgerMiniatures(this);
		mWD_Image1 = new GWDImage1(this);
		mWD_tableLog = new GWDtableLog(this);
		mWD_Libelle5 = new GWDLibelle5(this);
	}

	/*variables globales WINDEV*/
	public void declarerGlobale(WDObjet[] tabProps)
	{
		/* gf_strConf : the settings of the connected gallery, which the tab's fields edit */
		vWD_gf_strConf = new GWDCConfiguration();
		ajouterVariableGlobale("gf_strConf", vWD_gf_strConf);
		ajouterVariableGlobale("gf_sIniConf", vWD_gf_sIniConf);
	}

	public void init()
	{
		initialiserAction();
		fWD_init();
	}

	public void activerEcoute()
	{
	}

	public void initialiserObjet()
	{
		setNom("fenPrincipale");
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(-234881024);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(794);
		setHauteurInitiale(521);
		setTitre("Albumin");
		setClicDroit("");
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setRedimensionnable(false);
		setDeplacementParLeFond(false);
		setImageFond("", 1, 0, 1);
		setMargeZoneCliente(0, 0, 0, 0);

		/* Groupes de champs */
		mWD_grpEntete.init("grpEntete", this);
		mWD_grpJsModeDiaporama.init("grpJsModeDiaporama", this);
		mWD_grpPanier.init("grpPanier", this);
		mWD_grpCentre.init("grpCentre", this);
		mWD_grpAvecJS.init("grpAvecJS", this);

		/* Gestion des evenements */
		activerEcoute();
		/* Initialisation des controles de la fenetre */
		mWD_btnQuitter.initialiserObjet();
		m_conteneur.ajouterFils("btnQuitter", mWD_btnQuitter);
		mWD_cbGaleries.initialiserObjet();
		m_conteneur.ajouterFils("cbGaleries", mWD_cbGaleries);
		mWD_btnGererGallerie.initialiserObjet();
		m_conteneur.ajouterFils("btnGererGallerie", mWD_btnGererGallerie);
		mWD_btnConnexion.initialiserObjet();
		m_conteneur.ajouterFils("btnConnexion", mWD_btnConnexion);
		mWD_btnDeconnexion.initialiserObjet();
		m_conteneur.ajouterFils("btnDeconnexion", mWD_btnDeconnexion);
		mWD_oglParametres.initialiserObjet();
		m_conteneur.ajouterFils("oglParametres", mWD_oglParametres);
		mWD_btnEnregistrer.initialiserObjet();
		m_conteneur.ajouterFils("btnEnregistrer", mWD_btnEnregistrer);
		mWD_btnConfigurationParDefaut.initialiserObjet();
		m_conteneur.ajouterFils("btnConfigurationParDefaut", mWD_btnConfigurationParDefaut);
		mWD_btnPurgerMiniatures.initialiserObjet();
		m_conteneur.ajouterFils("btnPurgerMiniatures", mWD_btnPurgerMiniatures);
		mWD_Image1.initialiserObjet();
		m_conteneur.ajouterFils("Image1", mWD_Image1);
		mWD_tableLog.initialiserObjet();
		m_conteneur.ajouterFils("tableLog", mWD_tableLog);
		mWD_Libelle5.initialiserObjet();
		m_conteneur.ajouterFils("Libelle5", mWD_Libelle5);
	}

	/**
	 * Rebuilds the gallery combo from the profiles in the data folder and selects the first one.
	 * Called when the window opens and after the gallery management window closes.
	 */
	public void fWD_actualiserListeGaleries()
	{
		initExecProcLocale("fWD_actualiserListeGaleries");
		try
		{
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeSupprimeTout(mWD_cbGaleries);
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeAjoute(mWD_cbGaleries, GWDCGestionConfiguration.fWD_listeGaleries().getString());
			if (fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeOccurrence(mWD_cbGaleries).opSup(0))
			{
				fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe.listeSelectPlus(mWD_cbGaleries, new int[]{1});
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Fills the settings fields from the loaded configuration (gf_strConf); the switches are on
	 * where the setting holds "true".
	 */
	public void fWD_actualiserChamps()
	{
		initExecProcLocale("fWD_actualiserChamps");
		try
		{
			mWD_oglParametres.mWD_intVersion.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherVersion.opEgal("true"));
			mWD_oglParametres.mWD_intNbPhotos.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherNbPhotos.opEgal("true"));
			mWD_oglParametres.mWD_intAfficherSiVide.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherNbSiVide.opEgal("true"));
			mWD_oglParametres.mWD_intDeroulerTout.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbDeroulerTout.opEgal("true"));
			mWD_oglParametres.mWD_intFermer.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbFermer.opEgal("true"));
			mWD_oglParametres.mWD_saiMessageFermeture.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssMessageFermeture);
			mWD_oglParametres.mWD_saiTitre.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssTitre);
			mWD_oglParametres.mWD_saiSousTitre.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssSousTitre);
			mWD_oglParametres.mWD_intAfficherEntete.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherEntete.opEgal("true"));
			mWD_oglParametres.mWD_saiRepData.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssDossierData);
			mWD_oglParametres.mWD_saiRepPhotos.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssDossierPhotos);
			mWD_oglParametres.mWD_saiRepMiniatures.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssDossierMiniatures);
			mWD_oglParametres.mWD_saiRepOriginales.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssDossierOriginales);
			mWD_oglParametres.mWD_saiFichierAccueil.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssTexteAccueil);
			mWD_oglParametres.mWD_saiThemeActif.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssThemeActif);
			mWD_oglParametres.mWD_saiRepThemes.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssDossierThemes);
			mWD_oglParametres.mWD_saiHauteur.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siVignettesHauteur);
			mWD_oglParametres.mWD_saiNbVignettesParPage.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siVignettesParPage);
			mWD_oglParametres.mWD_saiLargeur.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siVignettesLargeur);
			mWD_oglParametres.mWD_saiDPLargeur.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siVignettesLargeurDiapo);
			mWD_oglParametres.mWD_saiDPHauteur.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siVignettesHauteurDiapo);
			mWD_oglParametres.mWD_intFichiersUtf8.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbFichiersUtf8.opEgal("true"));
			mWD_oglParametres.mWD_saiQualite.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siVignettesQualite);
			mWD_oglParametres.mWD_intNomPhoto.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherNoms.opEgal("true"));
			mWD_oglParametres.mWD_intPoids.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherPoids.opEgal("true"));
			mWD_oglParametres.mWD_intTiretsBas.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbRemplacerTiretsBas.opEgal("true"));
			mWD_oglParametres.mWD_intDimensions.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherDimensions.opEgal("true"));
			mWD_oglParametres.mWD_intExtension.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbAfficherExtension.opEgal("true"));
			mWD_oglParametres.mWD_intOuvertureJS.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbOuvertureJs.opEgal("true"));
			mWD_oglParametres.mWD_intOuvertureLbx.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbOuvertureLbx.opEgal("true"));
			mWD_oglParametres.mWD_saiPopupLargeurMax.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siPopupLargeur);
			mWD_oglParametres.mWD_saiPopupHauteurMax.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siPopupHauteur);
			mWD_oglParametres.mWD_intOuvertureBlk.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbOuvertureBlk.opEgal("true"));
			mWD_oglParametres.mWD_intOuvertureBlkDP.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbOuvertureBlkDiapo.opEgal("true"));
			mWD_oglParametres.mWD_intOuvertureJSDP.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbOuvertureJsDiapo.opEgal("true"));
			mWD_oglParametres.mWD_intOuvertureLbxDP.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbOuvertureLbxDiapo.opEgal("true"));
			mWD_oglParametres.mWD_intSousRep.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbRappelerSousDossiers.opEgal("true"));
			mWD_oglParametres.mWD_intSousRepSiVide.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbRappelerSiVide.opEgal("true"));
			mWD_oglParametres.mWD_intTri.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbFiltresPrefixesActif.opEgal("true"));
			mWD_oglParametres.mWD_saiSeparateur.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssPrefixeSeparateur);
			mWD_oglParametres.mWD_intModeDiapoDefaut.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbModeDiapoDefaut.opEgal("true"));
			mWD_oglParametres.mWD_intActiverPanier.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbPanierActif.opEgal("true"));
			mWD_oglParametres.mWD_saiPanierCapaMax.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siPanierCapaMax);
			mWD_oglParametres.mWD_saiPanierPoidsMax.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siPanierPoidsMax);
			mWD_oglParametres.mWD_saiPanierNomArchive.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssPanierNomArchive);
			mWD_oglParametres.mWD_intNoReadFile.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbPanierNoReadFile.opEgal("true"));
			mWD_oglParametres.mWD_intIntegrationSite.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbIntegrationSite.opEgal("true"));
			mWD_oglParametres.mWD_intSortieISO.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbSortieIso.opEgal("true"));
			mWD_oglParametres.mWD_intConserverUrlHote.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbConserverUrl.opEgal("true"));
			mWD_oglParametres.mWD_intModeCentre.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_sbModeCentre.opEgal("true"));
			mWD_oglParametres.mWD_saiDossierCentre.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssDossierCentre);
			mWD_oglParametres.mWD_saiCentreExtension.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssExtensionCentre);
			mWD_oglParametres.mWD_saiHomeHref.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssHomeHref);
			mWD_oglParametres.mWD_saiHomeTexte.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_ssHomeTexte);
			mWD_oglParametres.mWD_saiChmodFichiers.setValeur(((GWDCConfiguration) vWD_gf_strConf).mWD_siChmodFichiers);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Saves the settings to the gallery's .albumin file, builds config.php from them and publishes
	 * it on the gallery's FTP folder. A failure is logged.
	 */
	public void fWD_enregistrer()
	{
		initExecProcLocale("fWD_enregistrer");
		try
		{
			try
			{
				fWD_logAjouter(new WDChaine("Enregistrement de la configuration..."));
				GWDCGestionConfiguration.fWD_enregistrerConf(mWD_cbGaleries.getValeurMemorisee(), vWD_gf_strConf);
				GWDCGestionConfiguration.fWD_parserConfiguration(vWD_gf_strConf);
				fWD_logAjouter(new WDChaine("Publication de la configuration..."));
				if (!GWDCFTP.fWD_publierConfiguration().getBoolean())
				{
					WDAPIVM.exceptionDeclenche(1, new WDChaine("La publication de la configuration a échoué :\r\n").opPlus(WDAPIVM.erreurInfo(1)).getString());
				}
				fWD_logAjouter(new WDChaine("Configuration enregistrée et publiée."));
			}
			catch (WDException e)
			{
				fWD_logAjouter(new WDChaine("[Erreur] >> ").opPlus(WDAPIVM.exceptionInfo(1)));
			}
			finally
			{
				WDException.reset();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Closes the FTP connection and puts the window back in disconnected mode (plan 1).
	 */
	public void fWD_deconnexion()
	{
		WDObjet vWD_sErreur = new WDChaine();
		initExecProcLocale("fWD_deconnexion");
		try
		{
			fWD_logAjouter(new WDChaine("Déconnexion..."));
			// fWD_ftpDeconnecter returns no value when no connection is open
			if (GWDCFTP.vWD_ga_iFTPConnexion.opDiff(-1))
			{
				vWD_sErreur.setValeur(GWDCFTP.fWD_ftpDeconnecter());
				if (vWD_sErreur.opDiff(""))
				{
					fWD_logAjouter(new WDChaine("[Erreur] >> ").opPlus(vWD_sErreur));
				}
				GWDCFTP.vWD_ga_iFTPConnexion.setValeur(-1);
			}
			fWD_logAjouter(new WDChaine("Vous êtes déconnecté."));
			WDAppelContexte.getContexte().getFenetreEnCours().setPlan(1);
			mWD_cbGaleries.setEtat(0);
			mWD_btnConnexion.setEtat(0);
			mWD_btnGererGallerie.setEtat(0);
			mWD_btnDeconnexion.setEtat(4);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Checks a folder field on exit: no accents, no surrounding spaces, "/" as separator and a
	 * final "/" (an empty field stays empty). The field shows the checked value, which is returned.
	 */
	public WDObjet fWD_verifierDossier(WDObjet param_champ)
	{
		WDObjet vWD_sDossier = new WDChaine();
		initExecProcLocale("fWD_verifierDossier");
		try
		{
			vWD_sDossier.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(param_champ)));
			vWD_sDossier.setValeur(WDAPIChaine.remplace(vWD_sDossier, new WDChaine("\\"), new WDChaine("/")));
			if (vWD_sDossier.opDiff("") && WDAPIChaine.droite(vWD_sDossier, 1).opDiff("/"))
			{
				vWD_sDossier.setValeur(vWD_sDossier.opPlus("/"));
			}
			param_champ.setValeur(vWD_sDossier);
			return vWD_sDossier;
		}
		finally
		{
			finExecProcLocale();
		}
	}
}
