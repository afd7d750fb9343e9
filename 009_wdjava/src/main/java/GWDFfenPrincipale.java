import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;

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
   static class GWDoglParametres extends WDOnglet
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

      GWDoglParametres( GWDFfenPrincipale aFenetre )
      {
         fenetrePrincipale = aFenetre;
      }


   }

}
