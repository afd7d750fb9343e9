/*
 * Drives a photo-reduction wizard whose window planes act as steps: 1 lists photos and the target
 * size, 2 shows reduction, 3 picks a destination, 5 holds the e-mail form, 4 and 6 track sending
 * or copying, and 7 ends the run. fWD_lancement walks a project-wide CRLF list of queued paths,
 * and fWD_reduction shrinks each one through the hidden IMG_image and adds a record holding the
 * JPEG to the data file photo. The repeat zone, tick images, summary label and both delivery
 * routes share that file, whose coche item marks the photos to deliver. E-mail runs
 * fWD_envoyer_vers_Email in a thread, while zip and folder call fWD_envoyer_vers_autre.
 */
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.WDZoneRepeteeFichierAccesDirect;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.api.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIZip;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException;

public class GWDFFEN_principal extends WDFenetre
{

   /**
    * Cancel flag for the reduction loop. fWD_lancement sets it false before starting, BTN_annuler
    * sets it true, and the loop leaves after the current photo once it reads true. Until
    * declarerGlobale stores a WDBooleen here, it holds the unallocated placeholder, so handlers
    * that call setValeur on it depend on that declaration having run.
    */
   public WDObjet vWD_gbAnnuler = WDVarNonAllouee.ref;

   public WDGroupe mWD_GRFAA_BTNETATRTF;
   /**
    * Group holding the custom width and height inputs. COMBO_format shows or hides it, and both
    * entry fields attach to it inside their own initialiserObjet, so it has to be created and
    * initialised before them, as creerChamps and the window's initialiserObjet do.
    */
   public WDGroupe mWD_GR_formatperso;
   public GWDFRM_SansNom1 mWD_FRM_SansNom1;
   public GWDIMG_image mWD_IMG_image;
   public GWDCOMBO_format mWD_COMBO_format;
   public GWDJAUGE_progression mWD_JAUGE_progression;
   public GWDBTN_annuler mWD_BTN_annuler;
   /**
    * Repeat zone with one row per record of the data file photo. Handlers that add, tick, untick
    * or delete records redisplay it through WDAPIZoneRepetee.zoneRepeteeAffiche, because the zone
    * does not follow file changes by itself.
    */
   public GWDZR_Photo mWD_ZR_Photo;
   public GWDBTN_SansNom6 mWD_BTN_SansNom6;
   public GWDLIB_info mWD_LIB_info;
   public GWDJAUGE_email mWD_JAUGE_email;
   public GWDIMG__0_256x256 mWD_IMG__0_256x256;
   public GWDBTN_SansNom7 mWD_BTN_SansNom7;
   /**
    * Destination selector on plane 3. Its numeric value picks e-mail, zip archive or folder in
    * BTN_suivant, and the window's init restores it from the configuration file.
    */
   public GWDINT_destination mWD_INT_destination;
   public GWDIMG_Web24 mWD_IMG_Web24;
   public GWDIMG_Mail24 mWD_IMG_Mail24;
   public GWDIMG_Imprimante24 mWD_IMG_Imprimante24;
   public GWDIMG_Moins24 mWD_IMG_Moins24;
   public GWDIMG_Plus24 mWD_IMG_Plus24;
   public GWDIMG_corbeil mWD_IMG_corbeil;
   public GWDIMG_indicateur mWD_IMG_indicateur;
   public GWDIMG_apercu mWD_IMG_apercu;
   public GWDLIB_SansNom4 mWD_LIB_SansNom4;
   public GWDLIB_SansNom5 mWD_LIB_SansNom5;
   public GWDLIB_SansNom6 mWD_LIB_SansNom6;
   public GWDLIB_SansNom7 mWD_LIB_SansNom7;
   public GWDIMG_Recadrage mWD_IMG_Recadrage;
   public GWDSAI_expediteur mWD_SAI_expediteur;
   public GWDSAI_destinataire mWD_SAI_destinataire;
   public GWDSAI_destinataire_copy mWD_SAI_destinataire_copy;
   public GWDSAI_sujet mWD_SAI_sujet;
   public GWDSAI_message mWD_SAI_message;
   public GWDBTN_BOUTON mWD_BTN_BOUTON;
   public GWDBTN_Lien mWD_BTN_Lien;
   public GWDBTN_suivant mWD_BTN_suivant;
   public GWDBTN_SansNom8 mWD_BTN_SansNom8;
   public GWDJAUGE_autre mWD_JAUGE_autre;
   /**
    * Custom width entry. fWD_lancement reads it only when the chosen COMBO_format entry stores a
    * width of 0, and it sits inside GR_formatperso, which is visible only for that entry.
    */
   public GWDSAI_perso_largeur mWD_SAI_perso_largeur;
   public GWDSAI_perso_hauteur mWD_SAI_perso_hauteur;
   public GWDIMG_Cadre24 mWD_IMG_Cadre24;
   public GWDIMG_Perso24 mWD_IMG_Perso24;
   public GWDIMG_Tv24 mWD_IMG_Tv24;
   public GWDIMG_autre mWD_IMG_autre;
   /**
    * Hidden picture holder. BTN_suivant copies either this one or IMG_autre_dossier64 into
    * IMG_autre, so the copy step on plane 6 shows an icon matching the chosen delivery.
    */
   public GWDIMG_autre_zip mWD_IMG_autre_zip;
   public GWDIMG_autre_dossier64 mWD_IMG_autre_dossier64;
   public GWDBTN_emjysoft mWD_BTN_emjysoft;
   public GWDIMG__ mWD_IMG__;
   public GWDIMG__1 mWD_IMG__1;
   public GWDIMG__2 mWD_IMG__2;
   public GWDIMG__13_256x256 mWD_IMG__13_256x256;
   public GWDBTN_suivant1 mWD_BTN_suivant1;
   public GWDBTN_suivant2 mWD_BTN_suivant2;
   public GWDIMG_langue mWD_IMG_langue;
   public GWDIMG_info mWD_IMG_info;
   public GWDIMG_SansNom1 mWD_IMG_SansNom1;
   public GWDLIB_SansNom8 mWD_LIB_SansNom8;
   public GWDLIB_SansNom9 mWD_LIB_SansNom9;
   public GWDIMG__3 mWD_IMG__3;
   public GWDBTN_selection mWD_BTN_selection;
   public GWDIMG_SansNom2 mWD_IMG_SansNom2;
   /**
    * Decorative framed shape along the bottom of the window (y 512, 53 high). It registers no
    * listener and sits on plane 0 rather than on one of the step planes 1 to 7.
    */
   class GWDFRM_SansNom1 extends WDForme
   {

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
         super.setQuid(2328085881661589342L);
         super.setChecksum("1868148932");
         super.setNom("FRM_SansNom1");
         super.setType(20);
         super.setBulle(WDChaineMultilangue.getString("", ""));
         super.setLibelle(WDChaineMultilangue.getString("", ""));
         super.setMenuContextuelSysteme();
         super.setNote(WDChaineMultilangue.getString("", ""));
         super.setEtatInitial(0);
         super.setPositionInitiale(-9, 512);
         super.setTailleInitiale(687, 53);
         super.setPlan(0);
         super.setTailleMin(0, 0);
         super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
         super.setVisibleInitial(true);
         super.setAltitude(1);
         super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
         super.setNavigable(false);
         super.setAntiAliasing(true);
         super.setPresenceLibelle(true);
         super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0));
         super.setTypeForme(3);
         super.setStyleForme(1, 0, 8421504, false);
         activerEcoute();
         super.terminerInitialisation();
      }
      @Override
      public void activerEcoute()
      {
      }
   }
   /**
    * Off-screen work image used by fWD_reduction. That procedure resizes it to the target
    * dimensions, loads the source file into it and saves it as an in-memory JPEG, so the control's
    * size at that moment fixes the output resolution of every stored photo.
    */
   class GWDIMG_image extends WDChampImage
   {

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
         super.setQuid(2326186861794528954L);
         super.setChecksum("1790567322");
         super.setNom("IMG_image");
         super.setType(30001);
         super.setBulle(WDChaineMultilangue.getString("", ""));
         super.setLibelle(WDChaineMultilangue.getString("", ""));
         super.setMenuContextuelSysteme();
         super.setNote(WDChaineMultilangue.getString("", ""));
         super.setCurseurSouris(0);
         super.setNavigable(false);
         super.setEtatInitial(0);
         // At x 849 in a window 671 wide, the control lies outside the client area, and
         // setVisibleInitial(false) below also keeps it hidden, since it is only a drawing
         // surface.
         super.setPositionInitiale(849, -6);
         super.setTailleInitiale(100, 100);
         super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
         super.setPlan(0);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(false);
         super.setAltitude(2);
         super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
         super.setTransparence(1);
         super.setPositionImage(2097155);
         super.setSymetrie(0);
         super.setLettreAppel(0);
         super.setZoneClicage(true);
         super.setOrientationExif(false);
         super.setPresenceLibelle(false);
         super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
         super.setCadreExterieur(1, 16777215, 9800841, 1379337, 4, 4);
         activerEcoute();
         super.terminerInitialisation();
      }
      @Override
      public void activerEcoute()
      {
      }
   }
   /**
    * Target-size list on plane 1. Each entry carries a tab-separated width and height as its
    * stored value, which fWD_lancement reads through getValeurMemorisee instead of the displayed
    * text.
    */
   class GWDCOMBO_format extends WDCombo
   {

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
         super.setRectCompPrincipal(0, 2, 370, 26);
         super.setQuid(2326249590086134318L);
         super.setChecksum("2086496030");
         super.setNom("COMBO_format");
         super.setType(10002);
         super.setBulle(WDChaineMultilangue.getString("", ""));
         super.setLibelle(WDChaineMultilangue.getString("", ""));
         super.setMenuContextuelSysteme();
         super.setNote(WDChaineMultilangue.getString("", ""));
         super.setCurseurSouris(0);
         super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("", "")));
         super.setTaille(0);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(83, 52);
         super.setTailleInitiale(370, 30);
         super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
         super.setPlan(1);
         super.setCadrageHorizontal(0);
         super.setContenuInitial(WDChaineMultilangue.getString("", ""));
         super.setTriee(false);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(3);
         super.setAncrageInitial(0, 1000, 1000, 500, 1000);
         super.setNumTab(1);
         // Free typing is off, so the stored value always comes from one of the six entries added
         // in init and always has the width, tab, height shape that fWD_lancement splits.
         super.setAvecSaisie(false);
         super.setSaisieAssistee(false);
         super.setDefilementHorizontal(false);
         super.setSaisieObligatoire(false);
         super.setLettreAppel(65535);
         super.setNullSiVide(false);
         super.setRetourneValeurProgrammation(false);
         super.setPersistant(false);
         super.setPresenceLibelle(true);
         super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -2);
         super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
         super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo R\u00e9ducteur\\Elegant_Combo.png", new int []{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int []{6, 24, 6, 6}, 1, 5);
         super.setStyleAscenseur(1, 14408667, 16777215, 9800841, 1379337, 4, 4);
         super.setStyleElement(0, -1, creerPolice("Verdana", -13.0, 0), 26);
         super.setStyleSelection(0, -150994943, creerPolice("Verdana", -13.0, 0));
         super.setStyleTexteSaisie(0, -1, creerPolice("Verdana", -11.0, 0));
         super.setStyleBouton(1, 0, -1, 9800841, 1379337, 4, 4);
         activerEcoute();
         super.terminerInitialisation();
      }
      /**
       * Fills the list once the control exists: six entries whose visible text follows the current
       * language and whose stored value, attached with WDAPIDessin.gLien, is width, tab, height.
       * The last entry stores 0 and 0, which fWD_lancement takes as a request to read
       * SAI_perso_largeur and SAI_perso_hauteur instead.
       */
      @Override
      public void init()
      {
         super.init();
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour l'envoi par e-mail", "Perfect size for sending via email")).opPlus(WDAPIDessin.gLien("1920\t1200")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour l'impression en 10x15", "Ideal size for printing 10x15")).opPlus(WDAPIDessin.gLien("2000\t2000")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour un cadre num\u00e9rique", "Ideal size for a digital frame")).opPlus(WDAPIDessin.gLien("1024\t768")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour un affichage sur une TV HD", "Ideal size for display on HD TV")).opPlus(WDAPIDessin.gLien("1920\t1200")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour le Web", "Ideal size for the Web")).opPlus(WDAPIDessin.gLien("500\t500")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille personnalis\u00e9e", "Custom size")).opPlus(WDAPIDessin.gLien("0\t0")).getString());
         // Selects the first entry, so a fresh window targets 1920 by 1200 unless the user picks
         // another size.
         WDAPIListe.listeSelectPlus(this, new int []{1});
      }
      @Override
      public void selectionLigne()
      {
         // Any line other than the sixth hides the group again; the custom fields keep whatever
         // was typed, but fWD_lancement ignores them unless the stored size is 0.
         super.selectionLigne();
         // Line 6 is the custom size: show its width/height inputs
         if(WDContexte.getMoiMeme().opEgal(6))
         {
            mWD_GR_formatperso.setVisible(true);
         }
         else
         {
            mWD_GR_formatperso.setVisible(false);
         }
      }
      @Override
      public void activerEcoute()
      {
         // Only the selection listener is activated, which is what makes selectionLigne run when
         // the user changes the entry.
         super.activerEcouteurSelection();
      }
   }
   /**
    * Progress bar on plane 2. It is configured here for 0 to 100, but fWD_lancement sets the value
    * back to 0 and the maximum to the number of queued entries before each run, then increments it
    * once per entry.
    */
   class GWDJAUGE_progression extends WDJauge
   {

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
         super.setRectCompPrincipal(0, 0, 520, 26);
         super.setQuid(2326260483389201627L);
         super.setChecksum("-944129984");
         super.setNom("JAUGE_progression");
         super.setType(10);
         super.setBulle(WDChaineMultilangue.getString("", ""));
         super.setLibelle(WDChaineMultilangue.getString("Jauge", "Jauge"));
         super.setNote(WDChaineMultilangue.getString("", ""));
         super.setCurseurSouris(0);
         super.setNavigable(false);
         super.setEtatInitial(0);
         super.setPositionInitiale(72, 463);
         super.setTailleInitiale(520, 26);
         super.setPlan(2);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(4);
         super.setAncrageInitial(0, 1000, 1000, 500, 500);
         super.setNumTab(-1);
         // These bounds only apply until fWD_lancement overrides the maximum with the entry count
         // of the queued list.
         super.setParamJauge(0, 100, 0, false, false);
         super.setImage("E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo R\u00e9ducteur\\Elegant_PROGBAR_Activ.jpg", 3, 0, 1, new int []{1, 2, 1, 2, 2, 2, 1, 2, 1}, 4, 4, 4, 4);
         super.setImageFond("E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo R\u00e9ducteur\\Elegant_PROGBAR_Bg.gif", 3, 0, 1, new int []{1, 2, 1, 2, 2, 2, 1, 2, 1}, 4, 4, 4, 4);
         super.setStyleJauge(16750899, 3355647, 16750899, 14408667, true);
         super.setPresenceLibelle(false);
         super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
         super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
         super.setCadreInterne(23, 14408667, 9800841, 1379337, 4, 4);
         activerEcoute();
         super.terminerInitialisation();
      }
      @Override
      public void activerEcoute()
      {
      }
   }
   /**
    * Cancel button on plane 2, the plane shown while fWD_lancement reduces photos.
    */
   class GWDBTN_annuler extends WDBouton
   {

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
         super.setQuid(2326281902966191021L);
         super.setChecksum("-369043491");
         super.setNom("BTN_annuler");
         super.setType(4);
         super.setBulle(WDChaineMultilangue.getString("", ""));
         super.setLibelle(WDChaineMultilangue.getString("&Annuler", "&Cancel"));
         super.setMenuContextuelSysteme();
         super.setNote(WDChaineMultilangue.getString("", ""));
         super.setCurseurSouris(0);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(299, 519);
         super.setTailleInitiale(93, 34);
         super.setPlan(2);
         super.setImageEtat(1);
         super.setImageFondEtat(5);
         super.setTailleMin(0, 0);
         super.setTailleMax(134217727, 134217727);
         super.setVisibleInitial(true);
         super.setAltitude(5);
         super.setAncrageInitial(0, 1000, 1000, 500, 500);
         super.setNumTab(7);
         super.setLettreAppel(65535);
         super.setTypeBouton(0);
         super.setTypeActionPredefinie(0);
         super.setTailleHalo(0, 0);
         super.setBoutonOnOff(false);
         super.setDessinLisereFocus(true);
         super.setLibelleVAlign(1);
         super.setLibelleHAlign(1);
         super.setPresenceLibelle(true);
         super.setImage(WDChaineMultilangue.getString("", ""), 0, 1);
         super.setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
         super.setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
         super.setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
         super.setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
         super.setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
         super.setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
         super.setImageFond9Images();
         super.setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo R\u00e9ducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo R\u00e9ducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
         activerEcoute();
         super.terminerInitialisation();
      }
      /**
       * Can run in the middle of fWD_lancement's loop because that loop calls WDAPIVM.multitache
       * after each photo, which lets pending user events such as this click be processed.
       */
      @Override
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Empty the list of files to process and flag the cancellation
         GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur("");
         // fWD_lancement tests this flag right after multitache and breaks out, so the photo
         // already reduced when the click arrives stays stored; clearing the global list does not
         // stop the loop, which iterates over a string taken before it started.
         vWD_gbAnnuler.setValeur(true);
      }
      @Override
      public void activerEcoute()
      {
         super.activerEcouteurClic();
      }
   }

	/**
	 * Average gain percentage of the selected photos, copied from req_info by BTN_SansNom6 and
	 * written, rounded to two decimals, into every e-mail body by fWD_envoie_email.
	 * declarerGlobale allocates it.
	 */
	public WDObjet vWD_gnGainTailleMail = WDVarNonAllouee.ref;

		/**
		 * Repeat zone bound to the data file photo: each row shows the stored JPEG, the name, a
		 * gain label rebuilt at display time and a tick box bound to the coche item.
		 */
		class GWDZR_Photo extends WDZoneRepeteeFichierAccesDirect
			{

			/**
			 * Row thumbnail bound to the image item of the photo record, which holds the JPEG
			 * buffer written by fWD_reduction.
			 */
			class GWDimage extends WDChampImage
				{
				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setQuid(2326289484503787600L);
					super.setChecksum("551279238");
					super.setNom("image");
					super.setType(8);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("Image", "Image"));
					super.setMenuContextuelSysteme();
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(23,6);
					super.setTailleInitiale(133,100);
					super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
					super.setPlan(0);
					// This file link is what lets the zone display the stored buffer without any
					// code in the row.
					super.setLiaisonFichier("photo","image");
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0x00,1000,1000,1000,1000);
					super.setTransparence(1);
					super.setPositionImage(2097162);
					super.setSymetrie(0);
					super.setLettreAppel(0);
					super.setZoneClicage(false);
					super.setOrientationExif(false);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0x00),-1);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					activerEcoute();
					super.terminerInitialisation();
					}
                                public void activerEcoute()
						{}
					}

			public GWDimage mWD_image=new GWDimage();

			/**
			 * Row label showing the photo name.
			 */
			class GWDLIB_nom extends WDLibelle
				{
				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setQuid(2326289854123702226L);
					super.setChecksum("804004214");
					super.setNom("LIB_nom");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString("100_5122", "100_5122"));
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(6,110);
					super.setTailleInitiale(167,18);
					super.setPlan(0);
					super.setCadrageHorizontal(1);
					super.setCadrageVertical(0);
					// Bound to the nom item, which fWD_reduction fills from part of the source
					// path and which later names the .jpg files extracted for e-mail, zip or
					// folder delivery.
					super.setLiaisonFichier("photo","nom");
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(0x00,1000,1000,1000,1000);
					super.setEllipse(32768);
					super.setAnimationInitiale(false);
					super.setTypeAnimation(2);
					super.setCouleurClignotement(-1);
					super.setDureeAnimation(300);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(0,-1,creerPolice("Verdana",-11.0,0x00),3);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					activerEcoute();
					super.terminerInitialisation();
					}
                                public void activerEcoute()
						{}
					}

			public GWDLIB_nom mWD_LIB_nom=new GWDLIB_nom();

			/**
			 * Unbound row label; its text is rebuilt for every row in ZR_Photo's affichageLigne,
			 * so the caption set here is only a design-time placeholder.
			 */
			class GWDLIB_reduction extends WDLibelle
				{
				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setQuid(2326298781941967599L);
					super.setChecksum("-614736719");
					super.setNom("LIB_reduction");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString("Taille réduite de %", "Reduced size of %"));
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(6,123);
					super.setTailleInitiale(167,20);
					super.setPlan(0);
					super.setCadrageHorizontal(1);
					super.setCadrageVertical(1);
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(3);
					super.setAncrageInitial(0x00,1000,1000,1000,1000);
					super.setEllipse(0);
					super.setAnimationInitiale(false);
					super.setTypeAnimation(2);
					super.setCouleurClignotement(-1);
					super.setDureeAnimation(300);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(0x8000,-1,creerPolice("Verdana",-11.0,0x00),3);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					activerEcoute();
					super.terminerInitialisation();
					}
                                public void activerEcoute()
						{}
					}

			public GWDLIB_reduction mWD_LIB_reduction=new GWDLIB_reduction();

			/**
			 * Single-option tick box in each row, bound to the coche item that marks a photo for
			 * delivery.
			 */
			class GWDINT_selection extends WDInterrupteur
				{
				class GWDINT_selection_Option_0 extends WDCaseACocher
					{
					public void initialiserObjet()
						{
						super.initialiserObjet();
						super.setLibelle(WDChaineMultilangue.getString("", ""));
						super.setImage(WDChaineMultilangue.getString("", ""));
						super.setSousLibelle("");
						super.setHauteurOption(0);
						super.setStyleCoche(15,0,16777215,786444,786444);
						super.setStyleLibelleOption(0,creerPolice("Verdana",-11.0,0x00));
						super.setStyleLibelleSousOption(0,creerPolice("Verdana",-11.0,0x00));
						super.terminerInitialisation();
						}
					}

				public GWDINT_selection_Option_0 mWD_INT_selection_Option_0=new GWDINT_selection_Option_0();
				/**
				 * Adds the only option and lets the control lay it out; the control's
				 * initialiserObjet calls this after its own settings and before
				 * terminerInitialisation.
				 */
				public void initialiserSousObjets()
					{
					super.initialiserSousObjets();
					super.ajouterOption(mWD_INT_selection_Option_0);
					positionnerOptions();
					}

				public void initialiserObjet()
					{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
					super.setRectCompPrincipal(0,0,21,24);
					super.setQuid(2326295021817024728L);
					super.setChecksum("1651671743");
					super.setNom("INT_selection");
					super.setType(5);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("", ""));
					super.setMenuContextuelSysteme();
					super.setNote(WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(3,6);
					super.setTailleInitiale(21,24);
					super.setValeurInitiale("0");
					super.setPlan(0);
					// The binding shows the stored tick in each row; the modification handler
					// still writes the value back to the record itself.
					super.setLiaisonFichier("photo","coche");
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(4);
					super.setAncrageInitial(0x00,1000,1000,500,1000);
					super.setNumTab(1);
					super.setNombreColonne(1);
					super.setLettreAppel(0xFFFF);
					super.setColonneProportionnelle(true);
					super.setPersistant(false);
					super.setLibelleMultiligne(false);
					super.setHauteurOptionAuto(true);
					super.setLookVista(false);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0x00),-1);
					super.setCadreExterieur(1,-1,9800841,1379337,4,4);
					super.setCadreInterne(1,-1,9800841,1379337,4,4);
					super.setImageCoche(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif"),6);
					super.setStyleModeVista(0x00000040,1,1,2,true,0);
					super.setBandeauSelectionVista9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Select.gif", new int []{1,2,1,2,2,2,1,2,1}, new int []{4,4,4,4},1,5);
					activerEcoute();
					initialiserSousObjets();
					super.terminerInitialisation();
					}
                                // Saves the checkbox state into the current photo record, then refreshes the summary
                                public void modification()
						{
						super.modification();
						WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(WDContexte.getMoiMeme());
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
						// Re-running req_info through fWD_actualise_info keeps the photo count,
						// total size and e-mail count on LIB_info in step with the tick just
						// changed.
						GWDFFEN_principal.this.fWD_actualise_info();
						}
					public void activerEcoute()
						{
						super.activerEcouteurModification();
						}
					}

			public GWDINT_selection mWD_INT_selection=new GWDINT_selection();
			/**
			 * Each row control is initialised and then registered under the name the zone uses for
			 * it; creerAttributAuto runs last, once all four are registered.
			 */
			public void initialiserSousObjets()
				{
				super.initialiserSousObjets();
				mWD_image.initialiserObjet();
				super.ajouterChamp("image",mWD_image);
				mWD_LIB_nom.initialiserObjet();
				super.ajouterChamp("LIB_nom",mWD_LIB_nom);
				mWD_LIB_reduction.initialiserObjet();
				super.ajouterChamp("LIB_reduction",mWD_LIB_reduction);
				mWD_INT_selection.initialiserObjet();
				super.ajouterChamp("INT_selection",mWD_INT_selection);
				creerAttributAuto();
				}

			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
				super.setRectCompPrincipal(1,1,179,149);
				super.setQuid(2326289484502738899L);
				super.setChecksum("550240569");
				super.setNom("ZR_Photo");
				super.setType(30);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("&Zone répétée", "&Zone répétée"));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(83,334);
				super.setTailleInitiale(583,152);
				super.setValeurInitiale("");
				super.setPlan(1);
				// Fills the zone from file photo browsed on idphoto, so rows follow that key and
				// reflect records added by fWD_reduction or removed by the trash image once the
				// zone is redisplayed.
				super.setSourceRemplissage("photo","idphoto", "idphoto", true,"",false);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0x00,1000,1000,1000,1000);
				super.setNumTab(4);
				super.setModeAscenseur(1,1);
				super.setModeSelection(5);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(0xFFFF);
				super.setEnregistrementSortieLigne(false);
				super.setPersistant(false);
				super.setParamAffichage(1,3,179,149);
				super.setSelectionMultipleParSimpleClic(false);
				super.setDeplacementAuPixel(true);
				super.setHauteurLigneRedimensionnable(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0x00),-1);
				super.setCadreExterieur(2,-1,9800841,1379337,4,4);
				super.setCadreInterne(1,0xFFFFFF,9800841,1379337,4,4);
				super.setStyleSeparateurVerticaux(true,9800841);
				super.setStyleSeparateurHorizontaux(3,9800841);
				super.setStyleAscenseur9Images(14408667,0xFFFFFF,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif",20);
				super.setDessinerLigneVide(false);
				super.setCadreCelluleSurvol9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Rollover.gif", new int []{1,2,1,2,2,2,1,2,1}, new int []{4,4,4,4},1,1);
				super.setCadreCelluleSelection9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Select.gif", new int []{1,2,1,2,2,2,1,2,1}, new int []{4,4,4,4},1,5);
				super.setCouleurCellule(16777215,16777215,0,16750899);
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
				}
                        /**
                         * Runs for each displayed row and writes the gain item of that row's photo
                         * record into the template; a stored gain of 75 gives the text "Reduced
                         * size of 75%".
                         */
                        public void affichageLigne()
					{
					super.affichageLigne();
					mWD_LIB_reduction.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Taille réduite de %1%", "Reduced size of %1%")),WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("gain")));
					}
				public void activerEcoute()
					{
					// Activating the row-display listener is what makes affichageLigne run for
					// each row.
					super.activerEcouteurAffichageLigne();
					}
				}

		/**
		 * Next button on plane 1, leading from the photo list to the destination choice on plane
		 * 3.
		 */
		class GWDBTN_SansNom6 extends WDBouton
			{
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
				super.setQuid(2326295573045626728L);
				super.setChecksum("-1170507769");
				super.setNom("BTN_SansNom6");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("Suivant", "Next"));
				super.setMenuContextuelSysteme();
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(550,516);
				super.setTailleInitiale(109,37);
				super.setPlan(1);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0x00,1000,1000,500,1000);
				super.setNumTab(5);
				super.setLettreAppel(0xFFFF);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("", ""),0,1);
				super.setStyleLibelleRepos(0,creerPolice("Verdana",-11.0,0x00));
				super.setStyleLibelleSurvol(0,creerPolice("Verdana",-11.0,0x00));
				super.setStyleLibelleEnfonce(0,creerPolice("Verdana",-11.0,0x00));
				super.setStyleCadreRepos(0x02,14408667,0,0,4,4);
				super.setStyleCadreSurvol(0x02,14408667,0,0,4,4);
				super.setStyleCadreEnfonce(0x02,14408667,0,0,4,4);
				super.setImageFond9Images();
				super.setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"),1,0,1,6);
				activerEcoute();
				super.terminerInitialisation();
				}
                        // Moves on to plane 3 only when at least one photo is selected
                        public void clicSurBoutonGauche()
					{
					super.clicSurBoutonGauche();
					// req_info is re-run on each click so comptage_1 and la_moyenne_gain describe
					// the records as they are now, not as they were at an earlier count.
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_info"),new WDEntier(0));
					if(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("comptage_1").opEgal(0))
						{
						WDAPIDialogue.info(WDChaineMultilangue.getString("Veuillez sélectionner des photographies à envoyer...", "Please select photographs to send..."));
						return;
						}
					// The average gain is kept in gnGainTailleMail because fWD_envoie_email,
					// running later in a thread, quotes it in every message body.
					GWDFFEN_principal.this.vWD_gnGainTailleMail.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("la_moyenne_gain"));
					WDContexte.getMaFenetre().setPlan(3);
					}
				public void activerEcoute()
					{
					super.activerEcouteurClic();
					}
				}

		/**
		 * Summary line under the repeat zone. fWD_actualise_info hides it when no photo is counted
		 * and otherwise writes the count, total size in megabytes and number of e-mails needed.
		 */
		class GWDLIB_info extends WDLibelle
			{
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
				super.setQuid(2326310616957532928L);
				super.setChecksum("1765930886");
				super.setNom("LIB_info");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Lib info", "-"));
				super.setNote(WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(87,491);
				super.setTailleInitiale(572,20);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0x00,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice("Verdana",-11.0,0x00),3);
				super.setCadreExterieur(1,-1,9800841,1379337,4,4);
				activerEcoute();
				super.terminerInitialisation();
				}
                        public void activerEcoute()
					{}
				}

   /**
    * Progress bar on plane 4, the e-mail sending step, hidden at start; fWD_creation_email sets
    * its value back to 0 at the start of each sending run.
    */
   class GWDJAUGE_email
         extends
            WDJauge
   {
      /**
       * <b>Rôle :</b>Initialisation de la Jauge <i>JAUGE_email</i>
       */
      @Override
      public void initialiserObjet() {

         super.initialiserObjet();

         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         super.setRectCompPrincipal(0,0,459,20);
         // Paramètres généraux du champ
         super.setQuid(2326372828096379551L);
         super.setChecksum("303512625");

         super.setNom("JAUGE_email");
         super.setType(10);

         super.setBulle(WDChaineMultilangue.getString("",""));

         super.setLibelle(WDChaineMultilangue.getString("Jauge","Jauge"));

         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(false);
         super.setEtatInitial(0);
         super.setPositionInitiale(103,413);
         super.setTailleInitiale(459,20);
         super.setPlan(4);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(false);

         super.setAltitude(9);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         // numéro de tabulation
         super.setNumTab(-1);

         super.setParamJauge(0,100,0,false,false);

         // Image (de la jauge)
         super.setImage("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Activ.jpg",3,0,1,new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},4,4,4,4);

         super.setImageFond("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Bg.gif",3,0,1,new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},4,4,4,4);

         super.setStyleJauge(16750899,3355647,16750899,14408667,true);

         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         super.setCadreInterne(23,14408667,9800841,1379337,4,4);
         activerEcoute();

         super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
      }


   }

   /**
    * Large decorative picture on plane 4, the sending step; it has no event handlers.
    */
   class GWDIMG__0_256x256
         extends
            WDChampImage
   {
      /**
       * <b>Rôle :</b>Initialisation du champ <i>IMG__0_256x256</i>
       */
      @Override
      public void initialiserObjet() {

         super.initialiserObjet();

         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         // Paramètres généraux du champ
         super.setQuid(2326375821837196959L);
         super.setChecksum("452124506");

         super.setNom("IMG__0_256x256");
         super.setType(30001);

         super.setBulle(WDChaineMultilangue.getString("",""));

         super.setLibelle(WDChaineMultilangue.getString("",""));
         //Association du menu contextuel
         super.setMenuContextuelSysteme();


         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(false);
         super.setEtatInitial(0);
         super.setPositionInitiale(204,114);
         super.setTailleInitiale(256,256);

         super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\60_256x256.png",
                                 "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\60_256x256.png"));
         super.setPlan(4);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(true);

         super.setAltitude(10);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         super.setTransparence(1);
         super.setPositionImage(1);
         super.setSymetrie(0);

         // lettre d'appel
         super.setLettreAppel(0);
         super.setZoneClicage(true);
         super.setOrientationExif(false);

         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         activerEcoute();

         super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
      }


   }

   /**
    * Return button on plane 3 that sends the wizard back to the photo list on plane 1.
    */
   class GWDBTN_SansNom7
         extends
            WDBouton
   {
      /**
       * <b>Rôle :</b>Initialisation du bouton <i>BTN_SansNom7</i>
       */
      @Override
      public void initialiserObjet() {

         super.initialiserObjet();

         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         // Paramètres généraux du champ
         super.setQuid(2327050597676390226L);
         super.setChecksum("-1725434206");

         super.setNom("BTN_SansNom7");
         super.setType(4);

         super.setBulle(WDChaineMultilangue.getString("",""));

         super.setLibelle(WDChaineMultilangue.getString("Retour","Return"));
         //Association du menu contextuel
         super.setMenuContextuelSysteme();


         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(6,516);
         super.setTailleInitiale(109,37);
         super.setPlan(3);
         super.setImageEtat(1);
         super.setImageFondEtat(5);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(true);

         super.setAltitude(11);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         // numéro de tabulation
         super.setNumTab(9);

         super.setLettreAppel(0x10000-1);
         super.setTypeBouton(0);
         super.setTypeActionPredefinie(0);

         super.setTailleHalo(0,0);
         super.setBoutonOnOff(false);
         super.setDessinLisereFocus(true);

         super.setLibelleVAlign(1);


         super.setLibelleHAlign(1);

         super.setPresenceLibelle(true);
         super.setImage(WDChaineMultilangue.getString("","") ,0,1);

         super.setStyleLibelleRepos(0,creerPolice("Verdana",-11.0,0));
         super.setStyleLibelleSurvol(0,creerPolice("Verdana",-11.0,0));
         super.setStyleLibelleEnfonce(0,creerPolice("Verdana",-11.0,0));

         super.setStyleCadreRepos(2,14408667,0x0,0,4,4);
         super.setStyleCadreSurvol(2,14408667,0x0,0,4,4);
         super.setStyleCadreEnfonce(2,14408667,0x0,0,4,4);

         // Association d'une image neufs tranches
         super.setImageFond9Images();
         super.setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png",
                            "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png") ,1,0,1,6);
         activerEcoute();

         super.terminerInitialisation();
      }

      /**
       * Only switches the plane; the photo records and their ticks are left as they are.
       */
      @Override
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         WDContexte.getMaFenetre().setPlan(1);
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements du champ
         super.activerEcouteurClic();
      }


   }

   /**
    * Radio selector on plane 3 with three options: send by e-mail, store in a zip archive, or copy
    * to a folder. BTN_suivant reads its value to pick the route.
    */
   class GWDINT_destination
         extends
            WDSelecteur
   {
      class GWDINT_destination_Option_0
            extends
               WDBoutonRadio
      {
         /**
          * <b>Rôle :</b>Initialisation du bouton radio <i>Envoyer directement par e-mail</i>
          */
         @Override
         public void initialiserObjet() {

            super.initialiserObjet();

            super.setLibelle(WDChaineMultilangue.getString("Envoyer directement par e-mail","Send email directly"));
            super.setImage(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\mail64.png",
                           "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\mail64.png"));
            super.setSousLibelle("Le logiciel se charge d'envoyer vos photos par e-mail");

            super.setHauteurOption(0);

            super.setValeurRenvoyee(new WDChaineU(""));
            super.setStyleCoche(14,0,14408667,9800841,9800841);

            super.setStyleLibelleOption(0,creerPolice("Verdana",-11.0,0));
            super.setStyleLibelleSousOption(0,creerPolice("Verdana",-11.0,0));
            super.terminerInitialisation();

         }

      }

      public GWDINT_destination_Option_0 mWD_INT_destination_Option_0 = new GWDINT_destination_Option_0();

      class GWDINT_destination_Option_1
            extends
               WDBoutonRadio
      {
         /**
          * <b>Rôle :</b>Initialisation du bouton radio <i>Enregistrer vos photos dans un fichier compressé</i>
          */
         @Override
         public void initialiserObjet() {

            super.initialiserObjet();

            super.setLibelle(WDChaineMultilangue.getString("Enregistrer vos photos dans un fichier compressé",
                             "Save your images in a compressed file"));
            super.setImage(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\zip64.png",
                           "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\zip64.png"));
            super.setSousLibelle("Toutes vos photos seront enregistrées dans un seul fichier compressé (ZIP)");

            super.setHauteurOption(0);

            super.setValeurRenvoyee(new WDChaineU(""));
            super.setStyleCoche(14,0,14408667,9800841,9800841);

            super.setStyleLibelleOption(0,creerPolice("Verdana",-11.0,0));
            super.setStyleLibelleSousOption(0,creerPolice("Verdana",-11.0,0));
            super.terminerInitialisation();

         }

      }

      public GWDINT_destination_Option_1 mWD_INT_destination_Option_1 = new GWDINT_destination_Option_1();

      class GWDINT_destination_Option_2
            extends
               WDBoutonRadio
      {
         /**
          * <b>Rôle :</b>Initialisation du bouton radio <i>Copier dans un dossier</i>
          */
         @Override
         public void initialiserObjet() {

            super.initialiserObjet();

            super.setLibelle(WDChaineMultilangue.getString("Copier dans un dossier","Copy to folder"));
            super.setImage(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\dossier64.png",
                           "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\dossier64.png"));
            super.setSousLibelle("Vos photos réduites seront copiées dans un dossier de votre choix");

            super.setHauteurOption(0);

            super.setValeurRenvoyee(new WDChaineU(""));
            super.setStyleCoche(14,0,14408667,9800841,9800841);

            super.setStyleLibelleOption(0,creerPolice("Verdana",-11.0,0));
            super.setStyleLibelleSousOption(0,creerPolice("Verdana",-11.0,0));
            super.terminerInitialisation();

         }

      }

      public GWDINT_destination_Option_2 mWD_INT_destination_Option_2 = new GWDINT_destination_Option_2();

      @Override
      public void initialiserSousObjets() {

         super.initialiserSousObjets();

         // The order of these three calls fixes the option numbers that BTN_suivant compares
         // against, so reordering them changes which route each option starts.
         super.ajouterOption(mWD_INT_destination_Option_0);
         super.ajouterOption(mWD_INT_destination_Option_1);
         super.ajouterOption(mWD_INT_destination_Option_2);
         positionnerOptions();

      }

      /**
       * <b>Rôle :</b>Initialisation du sélecteur <i>INT_destination</i>
       */
      @Override
      public void initialiserObjet() {

         super.initialiserObjet();

         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         super.setRectCompPrincipal(0,0,513,313);
         // Paramètres généraux du champ
         super.setQuid(2326320402005687430L);
         super.setChecksum("-1416378550");

         super.setNom("INT_destination");
         super.setType(6);

         super.setBulle(WDChaineMultilangue.getString("",""));

         super.setLibelle(WDChaineMultilangue.getString("vv",""));
         //Association du menu contextuel
         super.setMenuContextuelSysteme();


         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(86,96);
         super.setTailleInitiale(513,313);

         // Starts with no option chosen, but the window's init immediately restores the saved
         // choice from the configuration file, defaulting to 1.
         super.setValeurInitiale("0");
         super.setPlan(3);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(true);

         super.setAltitude(12);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         // numéro de tabulation
         super.setNumTab(8);

         super.setNombreColonne(1);

         super.setLettreAppel(0x10000-1);
         super.setColonneProportionnelle(true);
         super.setPersistant(false);
         super.setLibelleMultiligne(false);
         super.setHauteurOptionAuto(true);

         super.setLookVista(true);

         super.setValeurRenvoyeeParProgrammation(false);
         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         super.setCadreInterne(1,-1,9800841,1379337,4,4);

         super.setImageCoche(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Radio.png",
                             "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Radio.png"),6);

         super.setStyleModeVista(78,1,1,2,false,0);

         super.setBandeauSelectionVista9Images("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Select.gif",new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},new int[] {4, 4, 4, 4},1,5);
         activerEcoute();

         initialiserSousObjets() ;    // Initialisation des options
         super.terminerInitialisation();
      }

      /**
       * A double-click on an option runs BTN_suivant's processing, so the option just chosen is
       * used at once, as if Next had been pressed.
       */
      @Override
      public void doubleClicSurBoutonGauche() {
         super.doubleClicSurBoutonGauche();
         // Double clic : exécute le traitement du bouton suivant
         WDAPIVM.executeTraitement(GWDFFEN_principal.this.mWD_BTN_suivant, 18);
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
         super.activerEcouteurClic();
      }


   }

   /**
    * Small web icon on plane 1, placed at negative coordinates and initially hidden; it has no
    * event handlers.
    */
   class GWDIMG_Web24
         extends
            WDChampImage
   {
      /**
       * <b>Rôle :</b>Initialisation du champ <i>IMG_Web24</i>
       */
      @Override
      public void initialiserObjet() {

         super.initialiserObjet();

         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         // Paramètres généraux du champ
         super.setQuid(2327078246091771616L);
         super.setChecksum("-14528907");

         super.setNom("IMG_Web24");
         super.setType(30001);

         super.setBulle(WDChaineMultilangue.getString("",""));

         super.setLibelle(WDChaineMultilangue.getString("",""));
         //Association du menu contextuel
         super.setMenuContextuelSysteme();


         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(false);
         super.setEtatInitial(0);
         super.setPositionInitiale(-434,-41);
         super.setTailleInitiale(26,26);

         super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\web24.png",
                                 "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\web24.png"));
         super.setPlan(1);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(false);

         super.setAltitude(13);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         super.setTransparence(1);
         super.setPositionImage(1);
         super.setSymetrie(0);

         // lettre d'appel
         super.setLettreAppel(0);
         super.setZoneClicage(true);
         super.setOrientationExif(false);

         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         activerEcoute();

         super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
      }


   }

   /**
    * Small mail icon on plane 1, placed at negative coordinates and initially hidden; it has no
    * event handlers.
    */
   class GWDIMG_Mail24
         extends
            WDChampImage
   {
      /**
       * <b>Rôle :</b>Initialisation du champ <i>IMG_Mail24</i>
       */
      @Override
      public void initialiserObjet() {

         super.initialiserObjet();

         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         // Paramètres généraux du champ
         super.setQuid(2327078250393752342L);
         super.setChecksum("-7515476");

         super.setNom("IMG_Mail24");
         super.setType(30001);

         super.setBulle(WDChaineMultilangue.getString("",""));

         super.setLibelle(WDChaineMultilangue.getString("",""));
         //Association du menu contextuel
         super.setMenuContextuelSysteme();


         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(false);
         super.setEtatInitial(0);
         super.setPositionInitiale(-428,-9);
         super.setTailleInitiale(26,26);

         super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\mail24.png",
                                 "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\mail24.png"));
         super.setPlan(1);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(false);

         super.setAltitude(14);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         super.setTransparence(1);
         super.setPositionImage(1);
         super.setSymetrie(0);

         // lettre d'appel
         super.setLettreAppel(0);
         super.setZoneClicage(true);
         super.setOrientationExif(false);

         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         activerEcoute();

         super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
      }


   }

   /**
    * Small printer icon on plane 1, placed at negative coordinates and initially hidden; it has no
    * event handlers.
    */
   class GWDIMG_Imprimante24
         extends
            WDChampImage
   {
      /**
       * <b>Rôle :</b>Initialisation du champ <i>IMG_Imprimante24</i>
       */
      @Override
      public void initialiserObjet() {

         super.initialiserObjet();

         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         // Paramètres généraux du champ
         super.setQuid(2327078254695929286L);
         super.setChecksum("-305827");

         super.setNom("IMG_Imprimante24");
         super.setType(30001);

         super.setBulle(WDChaineMultilangue.getString("",""));

         super.setLibelle(WDChaineMultilangue.getString("",""));
         //Association du menu contextuel
         super.setMenuContextuelSysteme();


         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(false);
         super.setEtatInitial(0);
         super.setPositionInitiale(-382,-45);
         super.setTailleInitiale(26,26);

         super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\imprimante24.png",
                                 "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\imprimante24.png"));
         super.setPlan(1);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(false);

         super.setAltitude(15);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         super.setTransparence(1);
         super.setPositionImage(1);
         super.setSymetrie(0);

         // lettre d'appel
         super.setLettreAppel(0);
         super.setZoneClicage(true);
         super.setOrientationExif(false);

         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         activerEcoute();

         super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
      }


   }

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_Moins24 (Image moins)
	// ------------------------------------------------------------------------------------
	class GWDIMG_Moins24 extends WDChampImage
	{
		/**
		 * Minus image on plane 1 acting as an untick-all button: it has a tooltip, a changed mouse
		 * cursor and a click listener.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image moins*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327080514832162878L);
			super.setChecksum("983130596");
			super.setNom("IMG_Moins24");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("Tout d\u00E9s\u00E9lectionner", "Deselect All"));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuel(null);
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(113, 304);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\moins24.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\moins24.png"));
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Walks every record of photo on idphoto and saves each one with coche false. The finally
		 * block ends the browse even if a write raises an error, so no browse stays open.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			/* Décoche tout*/
			IWDParcours parcours=null;
			try
			{
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"),true);
				while (parcours.testParcours())
				{
					/* Coche modifié*/
					WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(false);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				}
			}
			finally
			{
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}
			// Redisplaying the zone makes each row's tick box show the stored false value.
			WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFFEN_principal.this.mWD_ZR_Photo);
			
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_Plus24 (Image plus)
	// ------------------------------------------------------------------------------------
	class GWDIMG_Plus24 extends WDChampImage
	{
		/**
		 * Plus image on plane 1 acting as a tick-all button, the counterpart of IMG_Moins24.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image plus*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327080523427801837L);
			super.setChecksum("988834965");
			super.setNom("IMG_Plus24");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("Tout s\u00E9lectionner", "Select all"));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuel(null);
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 304);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\plus24.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\plus24.png"));
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Same walk as IMG_Moins24 but storing true, so every photo becomes a candidate for
		 * delivery.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			/* Coche tout*/
			IWDParcours parcours=null;
			try
			{
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"),true);
				while (parcours.testParcours())
				{
					/* Coche modifié*/
					WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(true);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				}
			}
			finally
			{
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}
			// Redisplayed with the "Reset" option so every row is rebuilt from the updated
			// records.
			WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFFEN_principal.this.mWD_ZR_Photo, new WDChaineU("Reset"));
			
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_corbeil (Image corbeille)
	// ------------------------------------------------------------------------------------
	class GWDIMG_corbeil extends WDChampImage
	{
		/**
		 * Trash image on plane 1 that removes the ticked photos from the data file.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image corbeille*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327081184877494921L);
			super.setChecksum("1013564619");
			super.setNom("IMG_corbeil");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("Supprimer la s\u00E9lection", "Delete selected"));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuel(null);
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(625, 296);
			super.setTailleInitiale(34, 34);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\78_32x32.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\78_32x32.png"));
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Walks all records of photo and deletes only those whose coche is true; unticked records
		 * stay. Deleted photos are gone from the file, not only from the display.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			/* Supprime les photos cochées*/
			IWDParcours parcours=null;
			try
			{
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"),true);
				while (parcours.testParcours())
				{
					/* Coche vrai*/
					if(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").opEgal(true))
					{
						// hSupprime removes the current record of the browse; the finally block
						// below still ends the browse on every path.
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("photo"));
					}
				}
			}
			finally
			{
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}
			// Rebuilding the zone with "Reset" removes the rows of the deleted records.
			WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFFEN_principal.this.mWD_ZR_Photo, new WDChaineU("Reset"));
			
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_indicateur (Image indicateur)
	// ------------------------------------------------------------------------------------
	class GWDIMG_indicateur extends WDChampImage
	{
		/**
		 * Animated indicator on plane 4, hidden at start; fWD_envoie_email makes it visible just
		 * before opening the SMTP session.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image indicateur*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327738898927851985L);
			super.setChecksum("952234563");
			super.setNom("IMG_indicateur");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(316, 378);
			super.setTailleInitiale(32, 32);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\ANI_Indicator32.gif", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\ANI_Indicator32.gif"));
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(19);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_apercu (Image aperçu)
	// ------------------------------------------------------------------------------------
	class GWDIMG_apercu extends WDChampImage
	{
		/**
		 * Preview on plane 2. fWD_reduction puts each freshly encoded JPEG buffer here, and
		 * fWD_lancement empties it once the run is over.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image aperçu*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327788435415634879L);
			super.setChecksum("-712763074");
			super.setNom("IMG_apercu");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(41, 48);
			super.setTailleInitiale(582, 409);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(2097162);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom4 (Libellé Réduction en cours...)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom4 extends WDLibelle
	{
		/**
		 * Caption "Reduction in progress" on plane 2, shown with the progress bar and the cancel
		 * button.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Réduction en cours...*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327791437938933475L);
			super.setChecksum("-371605963");
			super.setNom("LIB_SansNom4");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("R\u00E9duction en cours...", "Reduction in progress ..."));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(653, 19);
			super.setPlan(2);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -16.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom5 (Libellé Choisissiez le taux de réduction)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom5 extends WDLibelle
	{
		/**
		 * Heading above the size list on plane 1.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Choisissiez le taux de réduction*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2328085413373467788L);
			super.setChecksum("1731454781");
			super.setNom("LIB_SansNom5");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Choisissiez le taux de r\u00E9duction", "Choose the reduction rate"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 14);
			super.setTailleInitiale(370, 32);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom6 (Libellé Sélectionnez vos fichiers et cliquez sur suivant)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom6 extends WDLibelle
	{
		/**
		 * Instruction line above the repeat zone on plane 1.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Sélectionnez vos fichiers et cliquez sur suivant*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2328085666864873963L);
			super.setChecksum("1819790551");
			super.setNom("LIB_SansNom6");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("S\u00E9lectionnez vos fichiers et cliquez sur suivant", "Select your files and click Next"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 258);
			super.setTailleInitiale(536, 42);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom7 (Libellé Sélectionnez des photos)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom7 extends WDLibelle
	{
		/**
		 * Heading above the file-selection button on plane 1.
		 */
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Sélectionnez des photos*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2328089155133974744L);
			super.setChecksum("-1719519504");
			super.setNom("LIB_SansNom7");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("S\u00E9lectionnez des photos", "Select photos"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 109);
			super.setTailleInitiale(370, 32);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(24);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}
    /**
     * Sender address entry on plane 5. BTN_BOUTON checks it with emailVerifieAdresse, derives a
     * guessed SMTP server from its domain when none is configured, and fWD_envoie_email copies it
     * into the message sender.
     */
    class GWDSAI_expediteur extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 60, 20);
            super.setRectCompPrincipal(60, 2, 315, 20);
            super.setQuid(2326321881921306263L);
            super.setChecksum("1030488980");
            super.setNom("SAI_expediteur");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("De","From"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,96);
            super.setTailleInitiale(375,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(26);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            super.setNumTab(12);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            // The only entry field in this window set persistent, so the sender address survives
            // between runs while recipient, copy, subject and message start empty.
            super.setPersistant(true);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Single-recipient entry on plane 5, checked by BTN_BOUTON and copied into the first and only
     * Destinataire slot by fWD_envoie_email.
     */
    class GWDSAI_destinataire extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 60, 20);
            super.setRectCompPrincipal(60, 2, 315, 20);
            super.setQuid(2326321993655821570L);
            super.setChecksum("1095854617");
            super.setNom("SAI_destinataire");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("A","To"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,126);
            super.setTailleInitiale(375,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(27);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            super.setNumTab(13);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Copy entry on plane 5; fWD_envoie_email splits it on semicolons and adds each well-formed
     * address as a blind-copy recipient.
     */
    class GWDSAI_destinataire_copy extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 60, 20);
            super.setRectCompPrincipal(60, 2, 583, 20);
            super.setQuid(2326377630395944735L);
            super.setChecksum("829638352");
            super.setNom("SAI_destinataire_copy");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Copie \u00e0","Copy to"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,161);
            super.setTailleInitiale(643,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(28);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            // The hint tells the user to separate addresses with semicolons, the separator
            // fWD_envoie_email splits on.
            super.setIndication(WDChaineMultilangue.getString("s\u00e9par\u00e9 par des ;","separated by ;"));
            super.setBoutonCalendrier(false);
            super.setNumTab(14);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Subject entry on plane 5; when it is left empty BTN_BOUTON puts "No subject" in it before
     * sending.
     */
    class GWDSAI_sujet extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 60, 20);
            super.setRectCompPrincipal(60, 2, 583, 20);
            super.setQuid(2326322049555749170L);
            super.setChecksum("1161207382");
            super.setNom("SAI_sujet");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Sujet","Subject"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,191);
            super.setTailleInitiale(643,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(29);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            super.setNumTab(15);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Multi-line message entry on plane 5; fWD_envoie_email puts its text at the top of each
     * e-mail body, before the fixed sentence about the size reduction.
     */
    class GWDSAI_message extends WDChampSaisieMultiLigne
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setRectLibelle(0, 0, 643, 15);
            super.setRectCompPrincipal(0, 15, 643, 262);
            super.setQuid(2326322174175103031L);
            super.setChecksum("1226517546");
            super.setNom("SAI_message");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Message","Message"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,223);
            super.setTailleInitiale(643,279);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(30);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            super.setNumTab(16);
            super.setModeAscenseur(2,1);
            super.setDefilementHorizontal(false);
            super.setDefilementVertical(true);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),0);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Logo picture on plane 1, with no event handlers.
     */
    class GWDIMG_Recadrage extends WDChampImage
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setQuid(2328090568287136561L);
            super.setChecksum("-1610595462");
            super.setNom("IMG_Recadrage");
            super.setType(30001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(459,6);
            super.setTailleInitiale(200,139);
            super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\logo.png","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\logo.png"));
            super.setPlan(1);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(25);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setTransparence(1);
            super.setPositionImage(3);
            super.setSymetrie(0);
            super.setLettreAppel(0);
            super.setZoneClicage(true);
            super.setOrientationExif(false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),-1);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }
    }


	/**
	 * Send button on plane 5. It checks the addresses, fills a default subject, sets up an SMTP
	 * server on first use and starts the background sending run.
	 */
	class GWDBTN_BOUTON extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2326322840274708153l);
			setChecksum("1606184997");
			setNom("BTN_BOUTON");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Envoyer", "Send"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(550, 516);
			setTailleInitiale(109, 37);
			setPlan(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(31);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(18);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Holds the guessed SMTP server name while it is being tested.
			WDObjet vWD_sNom = new WDChaineU();
			// Both address checks show a message and move focus back to the field; RepriseSaisie
			// ends the click there, so a bad address is never sent to.
			if(WDAPIEmail.emailVerifieAdresse(mWD_SAI_expediteur.getString(),0).opDiff(0)) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("Votre adresse e-mail est incorrecte", "Your email address is invalid"));
				WDAPIDivers.repriseSaisie(mWD_SAI_expediteur);
			}
			if(WDAPIEmail.emailVerifieAdresse(mWD_SAI_destinataire.getString(),0).opDiff(0)) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("L'adresse e-mail du destinataire est incorrecte", "The recipient email address is incorrect"));
				WDAPIDivers.repriseSaisie(mWD_SAI_destinataire);
			}
			// An empty subject is replaced so every message leaves with a subject line.
			if(mWD_SAI_sujet.opEgal("")) {
				mWD_SAI_sujet.setValeur(WDChaineMultilangue.getString("Sans sujet", "No subject"));
			}
			// No SMTP server configured yet: guess it from the sender's domain and save it if it answers
			if(WDAPIReg.iniLit("SMTP", "SERVEUR", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()).opEgal("")) {
				// The server name is "smtp." followed by the part of the sender address after the
				// @, so a sender at domain d gives smtp.d.
				vWD_sNom.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("smtp.%1"), WDAPIChaine.extraitChaine(mWD_SAI_expediteur, 2, new WDChaineU("@"))));
				// The guess is tried on port 25 with no user name or password and the last flag
				// false; when the test fails, the configuration window opens and this click ends
				// without sending and without writing the configuration file.
				if(GWDCPCOL_smtp.fWD_smtp_test(vWD_sNom, new WDEntier(25), new WDChaineU(""), new WDChaineU(""), new WDBooleen(false)).opEgal(false)) {
					WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_email_configuration);
					return;
				}
				else {
					// After a successful test, six SMTP keys are written: the server, port 25,
					// empty user and password, and 0 for AUTHEN and SECURE, which are also the
					// defaults fWD_envoie_email uses when a key is missing.
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("SERVEUR"), vWD_sNom, GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("PORT"), new WDChaineU("25"), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("UTILISATEUR"), new WDChaineU(""), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("MDP"), new WDChaineU(""), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("AUTHEN"), new WDChaineU("0"), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("SECURE"), new WDChaineU("0"), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				}
			}
			// Plane 4 is shown before the thread starts, so the progress step is visible while
			// fWD_envoyer_vers_Email works.
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(4);
			// Sending runs in a background thread
			WDAPIThread.threadExecute("Envoie", 1, new WDChaineU("fWD_envoyer_vers_Email"));
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Link-style Configuration button on plane 5 that opens the e-mail configuration window on
	 * demand.
	 */
	class GWDBTN_Lien extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2326323196805311264l);
			setChecksum("1654502623");
			setNom("BTN_Lien");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Configuration", "Configuration"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(32649);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(513, 6);
			setTailleInitiale(146, 20);
			setPlan(5);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(32);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(11);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			// Set as an on/off button without a focus outline, with underlined coloured text, so
			// it looks like a link rather than a push button.
			setBoutonOnOff(true);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(2);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(13395456, creerPolice("Verdana", -11.0, 4));
			setStyleLibelleSurvol(13395456, creerPolice("Verdana", -11.0, 4));
			setStyleLibelleEnfonce(13395456, creerPolice("Verdana", -11.0, 4));
			setStyleCadreRepos(1, -1, 9800841, 1379337, 4, 4);
			setStyleCadreSurvol(1, -1, 9800841, 1379337, 4, 4);
			setStyleCadreEnfonce(1, -1, 9800841, 1379337, 4, 4);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		/**
		 * Opens the same configuration window that BTN_BOUTON opens when its guessed server fails
		 * the test.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_email_configuration);
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Next button on plane 3 that dispatches the chosen destination.
	 */
	class GWDBTN_suivant extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328102200916409884l);
			setChecksum("247241177");
			setNom("BTN_suivant");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Suivant", "Next"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(550, 516);
			setTailleInitiale(109, 37);
			setPlan(3);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(33);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(10);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// One variable holds the zip archive path, the other the chosen folder.
			WDObjet vWD_sRepertoire = new WDChaineU();
			WDObjet vWD_sRepertoireChoisi = new WDChaineU();
			// 1: e-mail, 2: zip archive, 3: folder
			if(mWD_INT_destination.opEgal(1)) {
				// E-mail delivery only moves to the form on plane 5; sending starts later from
				// BTN_BOUTON.
				WDContexte.getMaFenetre().setPlan(5);
			}
			else if(mWD_INT_destination.opEgal(2)) {
				// fSelecteur with a Zip filter asks for the archive path; an empty result means
				// the dialog was dismissed, and then nothing happens and the wizard stays on plane
				// 3.
				vWD_sRepertoire.setValeur(WDAPIFichier.fSelecteur("", "", "", "Zip\t*.zip", "*.zip", 5));
				if(vWD_sRepertoire.opDiff("")) {
					// IMG_autre on plane 6 takes the zip picture so the copy step shows which kind
					// of delivery is running.
					mWD_IMG_autre.setValeur(mWD_IMG_autre_zip);
					// The second argument true selects archive mode in fWD_envoyer_vers_autre.
					GWDFFEN_principal.this.fWD_envoyer_vers_autre(vWD_sRepertoire, new WDBooleen(true));
				}
			}
			else if(mWD_INT_destination.opEgal(3)) {
				// fRepSelecteur returns an empty string when the dialog is dismissed, which skips
				// the whole branch.
				vWD_sRepertoireChoisi.setValeur(WDAPIFichier.fRepSelecteur("", ""));
				if(vWD_sRepertoireChoisi.opDiff("")) {
					// completeRep makes the path end with a separator, because
					// fWD_envoyer_vers_autre joins it directly with the photo name and ".jpg"; a
					// chosen folder /tmp/out becomes /tmp/out/.
					vWD_sRepertoireChoisi.setValeur(WDAPIChaine.completeRep(vWD_sRepertoireChoisi.getString()));
					// A folder that cannot be found is reported and the click ends before any
					// plane change or copy.
					if(WDAPIFichier.fRepertoireExiste(vWD_sRepertoireChoisi.getString()).opEgal(false)) {
						WDAPIDialogue.erreur(WDChaineMultilangue.getString("Le répertoire n'est pas accessible", "The directory is not available"));
						return;
					}
					mWD_IMG_autre.setValeur(mWD_IMG_autre_dossier64);
					// The second argument false selects folder mode, where each photo is extracted
					// directly into the chosen folder.
					GWDFFEN_principal.this.fWD_envoyer_vers_autre(vWD_sRepertoireChoisi, new WDBooleen(false));
				}
			}
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Return button on plane 5 that goes back to the destination choice on plane 3.
	 */
	class GWDBTN_SansNom8 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328103099331425111l);
			setChecksum("1014091750");
			setNom("BTN_SansNom8");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Retour", "Return"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(6, 516);
			setTailleInitiale(109, 37);
			setPlan(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(34);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(17);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		
		/**
		 * Only the plane changes, so the form fields keep their contents if the user comes back.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDContexte.getMaFenetre().setPlan(3);
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Progress bar on plane 6; fWD_envoyer_vers_autre sets its maximum from req_info's count and
	 * adds one per extracted photo.
	 */
	class GWDJAUGE_autre extends WDJauge
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setRectCompPrincipal(0,0,459,20);
			setQuid(2328125265473204697l);
			setChecksum("829664577");
			setNom("JAUGE_autre");
			setType(10);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Jauge", "Jauge"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(103, 416);
			setTailleInitiale(459, 20);
			setPlan(6);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(35);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(-1);
			setParamJauge(0, 100, 0, false, false);
			setImage("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Activ.jpg", 3, 0, 1, new int[]{1,2,1,2,2,2,1,2,1}, 4, 4, 4, 4);
			setImageFond("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Bg.gif", 3, 0, 1, new int[]{1,2,1,2,2,2,1,2,1}, 4, 4, 4, 4);
			setStyleJauge(16750899, 3355647, 16750899, 14408667, true);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			setCadreInterne(23, 14408667, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

 //Contrôles de la fenêtre

//Champ de type Saisie simple
class GWDSAI_perso_largeur extends WDChampSaisieSimple
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Custom width field inside GR_formatperso on plane 1; the setGroupe call below needs that
    // group to exist already, which creerChamps guarantees by building the group before this
    // field.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
     //Groupe contenant le champ
     super.setGroupe(mWD_GR_formatperso);
     //Coordonnées du libellé du champ
     super.setRectLibelle(0,2,105,20);
     //Coordonnées du control principal du champ
     super.setRectCompPrincipal(105,2,43,20);
    //Identifiant unique du champ
    super.setQuid(2328148557737899087L);
    //Checksum
    super.setChecksum("1486714534");
    //Nom du champ
    super.setNom("SAI_perso_largeur");
    //Type du champ
    super.setType(20001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("Largeur en pixels","Width in pixels"));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Cible du glisser-déplacer
    super.setDndCible(0);
    //Source du glisser-déplacer
    super.setDndSource(0);
    super.setTaille(0);
    //Champ navigable
    super.setNavigable(true);
    //Etat initial du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(89,88);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(148,24);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("",""));
    //Plan
    super.setPlan(1);
    //Cadrage du champ
    super.setCadrageHorizontal(0);
    //Saisie en mode mot de passe
    super.setMotDePasse(false);
    //Type de saisie (pour le clavier de saisie)
    super.setTypeSaisie(0);
    //Masque de saisie
    super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(36);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Forme ellipse
    super.setEllipse(0);
    //Texte explicatif
    super.setIndication(WDChaineMultilangue.getString("",""));
    //Bouton calendrier
    super.setBoutonCalendrier(false);
    //Ordre du champ durant la navigation "tab"
    super.setNumTab(2);
    //Mode d'ascenseur
    super.setModeAscenseur(2,2);
    //Défilement horizontal
    super.setDefilementHorizontal(true);
    //Défilement vertical
    super.setDefilementVertical(false);
    //Saisie obligatoire
    super.setSaisieObligatoire(false);
    //Effacement automatique
    super.setEffacementAutomatique(true);
    //Fin de saisie automatique
    super.setFinSaisieAutomatique(false);
    //Lettre d'appel
    super.setLettreAppel(65535);
    //Sélection en affichage
    super.setSelectionEnAffichage(true);
    //NULL si vide
    super.setNullSiVide(false);
    //Champ persistant
    super.setPersistant(false);
    //Masque d'affichage
    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
    //Retrait gauche
    super.setRetraitGauche(2);
    //Présence du libellé
    super.setPresenceLibelle(true);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),4);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
    //Image de fond du cadre interne
    super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Edt.png",new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},new int[]{4, 4, 4, 4},1,5);
    //Style ascenseur
    super.setStyleAscenseur9Images(14408667,0xFFFFFF,"E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif",0);
    //Style de la saisie
    super.setStyleSaisie(0, 0xFFFFFF, creerPolice("Verdana",-11.0,0));
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ SAI_perso_largeur

//Champ de type Saisie simple
class GWDSAI_perso_hauteur extends WDChampSaisieSimple
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Custom height field inside GR_formatperso; fWD_lancement reads it only when the chosen size
    // stores a height of 0.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
     //Groupe contenant le champ
     super.setGroupe(mWD_GR_formatperso);
     //Coordonnées du libellé du champ
     super.setRectLibelle(0,2,105,20);
     //Coordonnées du control principal du champ
     super.setRectCompPrincipal(105,2,43,20);
    //Identifiant unique du champ
    super.setQuid(2328148764036951687L);
    //Checksum
    super.setChecksum("1627336974");
    //Nom du champ
    super.setNom("SAI_perso_hauteur");
    //Type du champ
    super.setType(20001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("Hauteur en pixels","Height in pixels"));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Cible du glisser-déplacer
    super.setDndCible(0);
    //Source du glisser-déplacer
    super.setDndSource(0);
    super.setTaille(0);
    //Champ navigable
    super.setNavigable(true);
    //Etat initial du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(243,88);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(148,24);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("",""));
    //Plan
    super.setPlan(1);
    //Cadrage du champ
    super.setCadrageHorizontal(0);
    //Saisie en mode mot de passe
    super.setMotDePasse(false);
    //Type de saisie (pour le clavier de saisie)
    super.setTypeSaisie(0);
    //Masque de saisie
    super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(37);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Forme ellipse
    super.setEllipse(0);
    //Texte explicatif
    super.setIndication(WDChaineMultilangue.getString("",""));
    //Bouton calendrier
    super.setBoutonCalendrier(false);
    //Ordre du champ durant la navigation "tab"
    super.setNumTab(3);
    //Mode d'ascenseur
    super.setModeAscenseur(2,2);
    //Défilement horizontal
    super.setDefilementHorizontal(true);
    //Défilement vertical
    super.setDefilementVertical(false);
    //Saisie obligatoire
    super.setSaisieObligatoire(false);
    //Effacement automatique
    super.setEffacementAutomatique(true);
    //Fin de saisie automatique
    super.setFinSaisieAutomatique(false);
    //Lettre d'appel
    super.setLettreAppel(65535);
    //Sélection en affichage
    super.setSelectionEnAffichage(true);
    //NULL si vide
    super.setNullSiVide(false);
    //Champ persistant
    super.setPersistant(false);
    //Masque d'affichage
    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
    //Retrait gauche
    super.setRetraitGauche(2);
    //Présence du libellé
    super.setPresenceLibelle(true);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),4);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
    //Image de fond du cadre interne
    super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Edt.png",new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},new int[]{4, 4, 4, 4},1,5);
    //Style ascenseur
    super.setStyleAscenseur9Images(14408667,0xFFFFFF,"E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif",0);
    //Style de la saisie
    super.setStyleSaisie(0, 0xFFFFFF, creerPolice("Verdana",-11.0,0));
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ SAI_perso_hauteur

//Champ de type Image
class GWDIMG_Cadre24 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Small frame icon on plane 1, placed at negative coordinates and initially hidden, with no
    // event handlers.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328157023785337947L);
    //Checksum
    super.setChecksum("-2141349611");
    //Nom du champ
    super.setNom("IMG_Cadre24");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-397,-13);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(26,26);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\cadre24.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\cadre24.png"));
    //Plan
    super.setPlan(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(38);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_Cadre24

//Champ de type Image
class GWDIMG_Perso24 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Small custom-size icon on plane 1, placed at negative coordinates and initially hidden, with
    // no event handlers.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328157045269813484L);
    //Checksum
    super.setChecksum("-2131710549");
    //Nom du champ
    super.setNom("IMG_Perso24");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-426,27);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(26,26);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\perso24.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\perso24.png"));
    //Plan
    super.setPlan(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(39);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_Perso24

//Champ de type Image
class GWDIMG_Tv24 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Small TV icon on plane 1, placed at negative coordinates and initially hidden, with no event
    // handlers.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328163695072770309L);
    //Checksum
    super.setChecksum("-938126384");
    //Nom du champ
    super.setNom("IMG_Tv24");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-383,20);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(26,26);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\tv24.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\tv24.png"));
    //Plan
    super.setPlan(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(40);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_Tv24

//Champ de type Image
class GWDIMG_autre extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Visible picture on plane 6 whose image BTN_suivant replaces with the zip or the folder icon
    // before the copy starts.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328171364168121022L);
    //Checksum
    super.setChecksum("1640602755");
    //Nom du champ
    super.setNom("IMG_autre");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(300,247);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(64,64);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png"));
    //Plan
    super.setPlan(6);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(41);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_autre

//Champ de type Image
class GWDIMG_autre_zip extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Hidden zip icon at a negative position on plane 6, kept only as the source that BTN_suivant
    // copies into IMG_autre.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328171518886790428L);
    //Checksum
    super.setChecksum("1740449541");
    //Nom du champ
    super.setNom("IMG_autre_zip");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-113,135);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(64,64);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png"));
    //Plan
    super.setPlan(6);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(42);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_autre_zip

//Champ de type Image
class GWDIMG_autre_dossier64 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Hidden folder icon at a negative position on plane 6, kept only as the source that
    // BTN_suivant copies into IMG_autre.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328171523192113912L);
    //Checksum
    super.setChecksum("1750805730");
    //Nom du champ
    super.setNom("IMG_autre_dossier64");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-118,211);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(64,64);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\dossier64.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\dossier64.png"));
    //Plan
    super.setPlan(6);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(43);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        activerEcoute();

    super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_autre_dossier64

//Champ de type Bouton
class GWDBTN_emjysoft extends WDBouton
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Link-style button on plane 1 with white underlined text, set as an on/off button without a
    // focus outline.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328830072044818048L);
    //Checksum
    super.setChecksum("-1026801604");
    //Nom du champ
    super.setNom("BTN_emjysoft");
    //Type du champ
    super.setType(4);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("www.photo-tools.example","www.photo-tools.example"));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(32649);
    //Champ navigable
    super.setNavigable(true);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(113,523);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(181,20);
    //Plan
    super.setPlan(1);
    //Etats de l'image
    super.setImageEtat(1);
    //Etats de l'image de fond
    super.setImageFondEtat(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(44);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Ordre du champ durant la navigation "tab"
    super.setNumTab(6);
    //Lettre d'appel
    super.setLettreAppel(65535);
    //Type du bouton
    super.setTypeBouton(0);
    //Type d'action par défaut du bouton
    super.setTypeActionPredefinie(0);
    //Taille du halo
    super.setTailleHalo(0,0);
    //Bouton "On-Off" : oui
    super.setBoutonOnOff(true);
    //Dessin du liseré de focus : non
    super.setDessinLisereFocus(false);
    //Position verticale du libellé
    super.setLibelleVAlign(1);
    //Position horizontale du libellé
    super.setLibelleHAlign(0);
    //Présence du libellé
    super.setPresenceLibelle(true);
    //Image du bouton
    super.setImage(WDChaineMultilangue.getString("",""),0,1);
    //Style du label
    super.setStyleLibelleRepos(0xFFFFFF,creerPolice("Verdana",-11.0,4));
    //Style du label au survol
    super.setStyleLibelleSurvol(0xFFFFFF,creerPolice("Verdana",-11.0,4));
    //Style du label enfoncé
    super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice("Verdana",-11.0,4));
    //Style du cadre
    super.setStyleCadreRepos(1,-1,9800841,1379337,4,4);
    //Style du cadre
    super.setStyleCadreSurvol(1,-1,9800841,1379337,4,4);
    //Style du cadre
    super.setStyleCadreEnfonce(1,-1,9800841,1379337,4,4);
    //image de fond
    super.setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
        activerEcoute();

    super.terminerInitialisation();
    }

    /**
     * The address is handed to the shared procedure fWD_ouvreNavigateurInternet, which opens it in
     * the browser.
     */
    @Override
    public void clicSurBoutonGauche()
    {
        super.clicSurBoutonGauche();

        //Ouverture du site dans le navigateur Internet
        GWDCPCOL_divers.fWD_ouvreNavigateurInternet(new WDChaineU("http://www.photo-tools.example/"));
    }

    @Override
    public void activerEcoute()
    {
        // On active l'écoute du clic du bouton gauche de la souris
        super.activerEcouteurClic();
    }

}
	/**
	 * Large decorative picture on plane 7, the final step, with no event handlers.
	 */
	class GWDIMG__13_256x256 extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328890734616973967L);
			setChecksum("-572718441");
			setNom("IMG__13_256x256");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(223,112);
			setTailleInitiale(258,258);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\113_256x256.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\113_256x256.png"));
			setPlan(7);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(48);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Step picture on plane 1 at the left edge, with no event handlers.
	 */
	class GWDIMG__ extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328084292295385661L);
			setChecksum("1639838929");
			setNom("IMG__");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-14,0);
			setTailleInitiale(97,103);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\1.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\1.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(45);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Second step picture on plane 1 at the left edge, below IMG__, with no event handlers.
	 */
	class GWDIMG__1 extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328084309483057472L);
			setChecksum("1647641560");
			setNom("IMG__1");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-14,109);
			setTailleInitiale(97,103);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\2.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\2.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(46);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Third step picture on plane 1 at the left edge, with no event handlers.
	 */
	class GWDIMG__2 extends WDChampImage
	{		
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328084322375957924L);
			setChecksum("1655640127");
			setNom("IMG__2");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-14,251);
			setTailleInitiale(97,103);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\3.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\3.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(47);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Finish button on plane 7 that clears the processed photos before returning to the start.
	 */
	class GWDBTN_suivant1 extends WDBouton
	{

		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Removes any filter still set on photo and runs req_supprimer, then rebuilds the zone and
		 * the summary from what remains and shows plane 1.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
			//Désactivation du filtre
			WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"));
			//Exécution de la requête de suppression
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_supprimer"), new WDEntier(0));
			//Actualisation des zones répétées
			WDAPIZoneRepetee.zoneRepeteeAffiche( GWDFFEN_principal.this.mWD_ZR_Photo );
			WDAPIZoneRepetee.zoneRepeteeAffiche( GWDFFEN_principal.this.mWD_ZR_Photo,new WDChaineU("Reset") );
			//Actualisation de la fenêtre (infos)
			GWDFFEN_principal.this.fWD_actualise_info();
			//Affichage du plan 1
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328890988039371593L);
			setChecksum("-553393044");
			setNom("BTN_suivant1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Terminer","Finish"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(550,518);
			setTailleInitiale(109,37);
			setPlan(7);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(49);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(20);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,1);
			setStyleLibelleRepos(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleSurvol(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana",-11.0,0));
			setStyleCadreRepos(2, 14408667,0,0,4,4);
			setStyleCadreSurvol(2, 14408667,0,0,4,4);
			setStyleCadreEnfonce(2, 14408667,0,0,4,4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"),1,0,1,6);
			activerEcoute();
			terminerInitialisation();
		}
	}	
	/**
	 * Button on plane 7 that returns to plane 1 but keeps the reduced photos.
	 */
	class GWDBTN_suivant2 extends WDBouton
	{

		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Unlike BTN_suivant1 it runs no query, so every record stays in photo and can be sent
		 * again.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
			//Actualisation de la zone répétée
			WDAPIZoneRepetee.zoneRepeteeAffiche( GWDFFEN_principal.this.mWD_ZR_Photo,new WDChaineU("Reset") );
			//Actualisation de la fenêtre (infos)
			GWDFFEN_principal.this.fWD_actualise_info();
			//Affichage du plan 1
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328891099756846915L);
			setChecksum("-505067392");
			setNom("BTN_suivant2");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Conserver les photos réduites","Retain the photos reduced"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(297,518);
			setTailleInitiale(248,37);
			setPlan(7);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(50);
			setAncrageInitial(0,1000,1000,1000,1000);
			setNumTab(19);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,1);
			setStyleLibelleRepos(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleSurvol(0, creerPolice("Verdana",-11.0,0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana",-11.0,0));
			setStyleCadreRepos(2, 14408667,0,0,4,4);
			setStyleCadreSurvol(2, 14408667,0,0,4,4);
			setStyleCadreEnfonce(2, 14408667,0,0,4,4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"),1,0,1,6);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Language picture on plane 1 that opens the language window on click.
	 */
	class GWDIMG_langue extends WDChampImage
	{
		

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
			//Ouverture de la fenêtre de langue
			WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_langue);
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
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328946789086417524L);
			setChecksum("278558071");
			setNom("IMG_langue");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(32649);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(1,507);
			setTailleInitiale(48,48);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\langue.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\langue.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(51);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Information picture on plane 1 that opens the about window on click.
	 */
	class GWDIMG_info extends WDChampImage
	{
		

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
			//Ouverture de la fenêtre À propos
			WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_apropos);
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
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328947669754212586L);
			setChecksum("478057658");
			setNom("IMG_info");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("A propos","About"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuel(null);
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(32649);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(59,509);
			setTailleInitiale(48,48);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\info48.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\info48.png"));
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(52);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	/**
	 * Mail picture on plane 5, beside the e-mail form heading, with no event handlers.
	 */
	class GWDIMG_SansNom1 extends WDChampImage
	{

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329282940015764237L);
			setChecksum("1297594315");
			setNom("IMG_SansNom1");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(6,26);
			setTailleInitiale(64,64);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\mail64.png","E:\\Dev\\Windev\\Projets\\EditeurExemple\\Mac\\Photo Réducteur\\mail64.png"));
			setPlan(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(53);
			setAncrageInitial(0,1000,1000,1000,1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("Verdana",-11.0,0), 0xFFFFFFFF);
			setCadreExterieur(1,0xFFFFFFFF,9800841,1379337,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * Heading of the e-mail form on plane 5.
	 */
	class GWDLIB_SansNom8 extends WDLibelle
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329283245051771012l);
			setChecksum("1390920865");
			setNom("LIB_SansNom8");
			setType(3);
			setBulle(WDChaineMultilangue.getString("", ""));
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Envois par e-mail", "Send by email"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(76, 32);
			setTailleInitiale(315, 32);
			setPlan(5);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(54);
			setAncrageInitial(0, 1000, 1000, 500, 1000);
			setEllipse(0);
			setAnimationInitiale(false);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setPresenceLibelle(true);
			setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	/**
	 * Question heading above the destination selector on plane 3.
	 */
	class GWDLIB_SansNom9 extends WDLibelle
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329284164343807014l);
			setChecksum("1559955737");
			setNom("LIB_SansNom9");
			setType(3);
			setBulle(WDChaineMultilangue.getString("", ""));
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Que faire de ces photos ?", "What to do with these photos?"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(86, 58);
			setTailleInitiale(383, 32);
			setPlan(3);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(55);
			setAncrageInitial(0, 1000, 1000, 500, 1000);
			setEllipse(0);
			setAnimationInitiale(false);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setPresenceLibelle(true);
			setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	/**
	 * Information picture on plane 3 beside the destination question, with no event handlers.
	 */
	class GWDIMG__3 extends WDChampImage
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329285016979620793l);
			setChecksum("-502719910");
			setNom("IMG__3");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(32, 47);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\info48.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\info48.png"));
			setPlan(3);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(56);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	/**
	 * Button on plane 1 that asks for photo files and starts reducing them.
	 */
	class GWDBTN_selection extends WDBouton
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328098996227087763l);
			setChecksum("-396478874");
			setNom("BTN_selection");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&S\u00e9lectionner vos photos", "&Select your photos"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(159, 157);
			setTailleInitiale(294, 46);
			setPlan(1);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(57);
			setAncrageInitial(0, 1000, 1000, 500, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
		/**
		 * Opens a selector for image files, queues the returned path and runs fWD_lancement at
		 * once with the current size choice.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWD_sFichier = new WDChaineU();
			// The default filter is taken from fFiltreImage: second tab-separated field, then its
			// first CRLF-separated line, so a filter text "Images<TAB>*.jpg;*.png<CR><LF>..."
			// gives "*.jpg;*.png".
			vWD_sFichier.setValeur(WDAPIFichier.fSelecteur("", "", WDChaineMultilangue.getString("S\u00e9lectionnez vos fichiers", "Select your files"), WDAPIFichier.fFiltreImage().getString(), WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(WDAPIFichier.fFiltreImage(), 2, new WDChaineU("\t")), 1, new WDChaineU("\r\n")).getString(), 20));
			// An empty result means the selector was dismissed; nothing is queued or launched.
			if (vWD_sFichier.opEgal("")) {
				return;
			}
			// Queuing first and launching second is required, because fWD_lancement only processes
			// what is already in the list.
			fWD_ajouteFichierAtraiter(vWD_sFichier);
			fWD_lancement();
			
		}
	}
	
	/**
	 * Picture on plane 1 beside the file-selection button, with no event handlers.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2525153664777082421l);
			setChecksum("995854934");
			setNom("IMG_SansNom2");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(89, 148);
			setTailleInitiale(64, 64);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\11_64x64.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\11_64x64.png"));
			setPlan(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(58);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	/**
	 * Reduces one image file and stores it as a new record of photo. Paths that do not exist or
	 * that infoBitmap reports as "BAD" are skipped silently, and fWD_lancement still advances its
	 * gauge for them.
	 */
	public void fWD_reduction(WDObjet paramChemin, WDObjet paramLargeurMax, WDObjet paramHauteurMax)
	{
		initExecProcLocale("reduction");
		try {
			WDObjet vWP_lLargeur = new WDEntier();
			WDObjet vWP_lHauteur = new WDEntier();
			WDObjet vWP_sInfo = new WDChaineU();
			WDObjet vWP_lTaille = new WDEntier();
			WDObjet vWP_mGain = new WDReel();
			WDObjet vWP_bBufferRedimensionne = new WDBuffer();
			// Path, maximum width and maximum height of the file being reduced; the maxima come
			// from COMBO_format or from the custom size fields.
			WDObjet vWP_sFichier = WDParametre.traiterParametre(paramChemin, 1, false, 16);
			WDObjet vWP_lMaxLargeur = WDParametre.traiterParametre(paramLargeurMax, 2, false, 8);
			WDObjet vWP_lMaxHauteur = WDParametre.traiterParametre(paramHauteurMax, 3, false, 8);
			
			// A path that no longer exists returns before anything is written, so no record is
			// added for it.
			if (WDAPIFichier.fFichierExiste(vWP_sFichier.getString()).opEgal(false)) {
				return;
			}
			
			// The first field of infoBitmap's result is "BAD" for an unreadable image; fields 2
			// and 3 are the width and height read below.
			vWP_sInfo.setValeur(WDAPIBitmap.infoBitmap(vWP_sFichier.getString()));
			if (WDAPIChaine.extraitChaine(vWP_sInfo, 1).opEgal("BAD")) {
				return;
			}
			// Both sizes are converted from text to numbers with val before scaling.
			vWP_lLargeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWP_sInfo, 2)));
			vWP_lHauteur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWP_sInfo, 3)));
			
			// fWD_dimension_max updates these two variables in place; the values read back right
			// after are the scaled size.
			fWD_dimension_max(vWP_lLargeur, vWP_lHauteur, vWP_lMaxLargeur, vWP_lMaxHauteur);
			
			// The hidden control takes the scaled size before the image is loaded, so the JPEG
			// saved below has that resolution.
			mWD_IMG_image.setLargeur(vWP_lLargeur.getInt());
			mWD_IMG_image.setHauteur(vWP_lHauteur.getInt());
			mWD_IMG_image.setValeur(vWP_sFichier);
			// Size in bytes of the source file, used as the reference for the gain percentage.
			vWP_lTaille.setValeur(WDAPIFichier.fTaille(vWP_sFichier.getString()));
			// New photos start ticked, so they are candidates for delivery until the user unticks
			// them.
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(1);
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom").setValeur(WDAPIFichier.fExtraitChemin(vWP_sFichier.getString(), 4));
			
			// The JPEG is encoded in memory at quality 90 from IMG_image, and no temporary file is
			// written for the reduction itself.
			vWP_bBufferRedimensionne.setValeur(WDAPIDessin.dSauveImageJPEG(mWD_IMG_image, "*EN MEMOIRE*", 90));
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("image").setValeur(vWP_bBufferRedimensionne);
			
			// tailleimage is the byte length of the encoded buffer; the batching of e-mails and
			// the summary total both add up this item.
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("tailleimage").setValeur(WDAPIChaine.taille(vWP_bBufferRedimensionne));
			
			// Percentage of size saved compared to the original file
			vWP_mGain.setValeur(WDAPIMath.arrondi(new WDEntier(100).opMoins(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("tailleimage").opMult(100).opDiv(vWP_lTaille)), 2));
			// Worked example: an original of 2,000,000 bytes re-encoded to 500,000 bytes gives 100
			// - 500000 * 100 / 2000000 = 75, stored as gain 75; a re-encode larger than the source
			// gives a negative gain.
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("gain").setValeur(vWP_mGain);
			// hAjoute always adds a record, so reducing the same file twice leaves two rows with
			// the same name.
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("photo"));
			// The preview on plane 2 shows each photo as soon as it is encoded.
			mWD_IMG_apercu.setValeur(vWP_bBufferRedimensionne);
		}
		finally {
			// Paired with initExecProcLocale on every exit path, including the two early returns
			// above.
			finExecProcLocale();
		}
	}
	
	// Scales width and height down proportionally so that both fit within the given maxima
	public void fWD_dimension_max(WDObjet paramLargeur, WDObjet paramHauteur, WDObjet paramMaxLargeur, WDObjet paramMaxHauteur)
	{
		// Only shrinks, and width is checked before height. For 4000 by 3000 with maxima 1920 by
		// 1200: width gives scale 0.48, so 1920 by 1440; height then gives scale about 0.833, so
		// about 1600 by 1200. A 800 by 600 image stays unchanged.
		initExecProcLocale("dimension_max");
		try {
			WDObjet vWP_mScale = new WDMonetaire();
			WDObjet vWP_lLargeur = WDParametre.traiterParametre(paramLargeur, 1, false, 8);
			WDObjet vWP_lHauteur = WDParametre.traiterParametre(paramHauteur, 2, false, 8);
			WDObjet vWP_lMaxLargeur = WDParametre.traiterParametre(paramMaxLargeur, 3, false, 8);
			WDObjet vWP_lMaxHauteur = WDParametre.traiterParametre(paramMaxHauteur, 4, false, 8);
			
			// When the width is over its maximum, the height is scaled by the same factor to keep
			// the aspect ratio.
			if (vWP_lLargeur.opSup(vWP_lMaxLargeur)) {
				vWP_mScale.setValeur(vWP_lMaxLargeur.opDiv(vWP_lLargeur));
				vWP_lLargeur.setValeur(vWP_lMaxLargeur);
				vWP_lHauteur.setValeur(vWP_lHauteur.opMult(vWP_mScale));
			}
			
			// Checked after the width step, so an image still too tall after the first scaling is
			// scaled again, with the width following.
			if (vWP_lHauteur.opSup(vWP_lMaxHauteur)) {
				vWP_mScale.setValeur(vWP_lMaxHauteur.opDiv(vWP_lHauteur));
				vWP_lHauteur.setValeur(vWP_lMaxHauteur);
				vWP_lLargeur.setValeur(vWP_lLargeur.opMult(vWP_mScale));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Runs a reduction on whatever is already in the project-wide list; it queues nothing itself,
	 * so paths must be added before it is called.
	 */
	public void fWD_drop()
	{
		initExecProcLocale("drop");
		try {
			fWD_lancement();
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Redisplays the repeat zone and recomputes the summary line.
	 */
	public void fWD_actualise()
	{
		initExecProcLocale("actualise");
		try {
			WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Photo);
			fWD_actualise_info();
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Reduces every queued path at the size chosen in COMBO_format, then returns to plane 1 and
	 * empties the queue. The run can stop early through gbAnnuler.
	 */
	public void fWD_lancement()
	{
		initExecProcLocale("lancement");
		try {
			WDObjet vWP_lLargeur = new WDEntier();
			WDObjet vWP_lHauteur = new WDEntier();
			WDObjet vWP_sFormat = new WDChaineU();
			WDChaineU vWD_sFichier = new WDChaineU();
			
			// The flag is cleared first, so a cancel left over from an earlier run cannot stop
			// this one.
			vWD_gbAnnuler.setValeur(false);
			vWP_sFormat.setValeur(mWD_COMBO_format.getValeurMemorisee());
			// The stored value is split on the tab: "2000<TAB>2000" gives width 2000 and height
			// 2000, and the custom entry "0<TAB>0" gives 0 and 0.
			vWP_lLargeur.setValeur(WDAPIChaine.extraitChaine(vWP_sFormat, 1, new WDChaineU("\t")));
			vWP_lHauteur.setValeur(WDAPIChaine.extraitChaine(vWP_sFormat, 2, new WDChaineU("\t")));
			
			// A 0 means the custom entry is selected, so the size comes from the custom field;
			// each dimension is handled separately.
			if (vWP_lHauteur.opEgal(0)) {
				vWP_lHauteur.setValeur(mWD_SAI_perso_hauteur);
			}
			
			if (vWP_lLargeur.opEgal(0)) {
				vWP_lLargeur.setValeur(mWD_SAI_perso_largeur);
			}
			
			// A custom field left empty or holding 0 or less ends the run before anything is
			// reduced and puts the cursor back in the width field.
			if (vWP_lHauteur.opInfEgal(0) | vWP_lLargeur.opInfEgal(0)) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("Veuillez indiquer les dimensions personnelles pour redimensionner vos photographies", "Please indicate the personal dimensions to resize your pictures"));
				WDAPIDivers.repriseSaisie(mWD_SAI_perso_largeur);
				return;
			}
			
			mWD_JAUGE_progression.setValeur(0);
			// The maximum is the number of CRLF pairs in the queue; fWD_ajouteFichierAtraiter ends
			// each single path with one, so "a.jpg<CR><LF>b.jpg<CR><LF>" gives 2.
			mWD_JAUGE_progression.setBorneMax(WDAPIChaine.chaineOccurrence(GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter, new WDChaineU("\r\n")));
			// Plane 2 shows the gauge, the preview and the cancel button during the loop.
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(2);
			IWDParcours parcoursChaine = null;
			try
			{
				// The queue is passed as a Java string taken now, so later changes to the global
				// list, such as BTN_annuler emptying it, do not alter this iteration.
				parcoursChaine = WDParcoursSousChaine.pourTout(vWD_sFichier, GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.getString(), "\r\n", 2);
				while (true)
				{
					if (!parcoursChaine.testParcours())
					{
						break;
					}
					// Each path is reduced with the same width and height; a path that
					// fWD_reduction skips still advances the gauge on the next line.
					fWD_reduction(parcoursChaine.getVariableParcours(), vWP_lLargeur, vWP_lHauteur);
					mWD_JAUGE_progression.opInc();
					// Lets pending events, such as a click on BTN_annuler, run between photos;
					// without it the cancel flag could not change during the loop.
					WDAPIVM.multitache(20);
					if (vWD_gbAnnuler.opEgal(true)) {
						break;
					}
				}
			}
			finally
			{
				if (parcoursChaine != null)
				{
					parcoursChaine.finParcours();
				}
			}
			// Reached after a normal end or a cancel alike: the wizard goes back to plane 1 and
			// the zone and summary are refreshed.
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
			fWD_actualise();
			// The preview is cleared and the queue emptied, so the next run starts with only newly
			// added paths.
			mWD_IMG_apercu.setValeur("");
			GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur("");
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Appends a path to the project-wide queue, each entry ending with CRLF, which is the
	 * separator fWD_lancement iterates on and counts.
	 */
	public void fWD_ajouteFichierAtraiter(WDObjet paramChemin)
	{
		initExecProcLocale("AjouteFichierAtraiter");
		try {
			WDObjet vWP_sListeFichier = new WDChaineU();
			WDObjet vWP_sFichier = WDParametre.traiterParametre(paramChemin, 1, false, 16);
			
			// For a folder, only its .jpg files are listed and appended, followed by one CRLF.
			if (WDAPIFichier.fRepertoireExiste(vWP_sFichier.getString()).opEgal(true))
			{
				vWP_sListeFichier.setValeur(WDAPIFichier.fListeFichier(WDAPIChaine.completeRep(vWP_sFichier.getString()).opPlus("*.jpg").getString(), new WDEntier(5)));
				GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.opPlus(vWP_sListeFichier.opPlus("\r\n")));
			}
			else {
				// A single file is appended as it is; starting from an empty queue, "a.jpg" gives
				// "a.jpg<CR><LF>".
				GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.opPlus(vWP_sFichier.opPlus("\r\n")));
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	// Declaration des procedures
	public void fWD_actualise_info()
	{
		// Runs req_info and turns its count and size total into the text of LIB_info.
		initExecProcLocale("actualise_info");
		try
		{
			// Declaration des variables
			WDObjet vWD_nb_photo = new WDEntier();
			WDObjet vWD_taille = new WDMonetaire();
			WDObjet vWD_nb_email = new WDEntier();

			// Remplissage du label et du nombre d'e-mail
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_info"), new WDEntier(0));

			// Remplissage de la taille totale
			vWD_taille.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("la_somme_tailleimage"));

			// Remplissage du nombre total de photo
			vWD_nb_photo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("comptage_1"));

			// Remplissage du nombre d'e-mail
			if (vWD_taille.opDiff(0)) {
				// The number of e-mails is the total size divided by the attachment limit, rounded
				// up; with a total of 12,582,912 bytes and a limit of 5,242,880, 2.4 gives 3. A
				// total of 0 leaves it at 0 and avoids the division.
				vWD_nb_email.setValeur(WDAPIMath.arrondiSuperieur(vWD_taille.opDiv(GWDPPhoto_Reducteur_Mac.vWD_gnLimiteTaillePieceJointe)));
			}

			// The label is hidden when no photo is counted, but its text is still rebuilt below.
			if (vWD_nb_photo.opEgal(0)) {
				mWD_LIB_info.setVisible(false);
			}
			else {
				mWD_LIB_info.setVisible(true);
			}

			// The size is shown in megabytes of 1,048,576 bytes rounded to two decimals, so
			// 12,582,912 bytes show as 12.
			mWD_LIB_info.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%1 photos pour un poids total de %2 MO. Il faut %3 emails pour envoyer ces photos.", "%1 photos for a total weight of %2 MO. Must %3 emails to send these photos.")), new String[] {vWD_nb_photo.getString(), WDAPIMath.arrondi(vWD_taille.opDiv(1048576), 2).getString(), vWD_nb_email.getString()}));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Splits the selected photos into e-mails under the attachment size limit and sends each batch
	 * through fWD_envoie_email. It returns false at the first failed send and true after the last
	 * batch goes out.
	 */
	public WDObjet fWD_creation_email()
	{
		initExecProcLocale("creation_email");
		try
		{
			WDObjet vWD_taille = new WDMonetaire();

			// The current e-mail number starts again at 0 for each sending run.
			vWD_gnNumeroEmailEncours.setValeur(0);

			mWD_JAUGE_email.setValeur(0);

			// RAZ de la sélection des pièces jointes
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			// Every record of photo is read on the envoieencours key and saved with the flag
			// false, so no photo still flagged from an interrupted earlier run joins the first
			// message.
			while (WDAPIHF.hEnDehors().getBoolean() == false) {
				WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("envoieencours").setValeur(false);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			}

			// req_envoicoche is executed and then browsed; each row it returns becomes part of the
			// current batch.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"), new WDEntier(8192));
			IWDParcours parcoursRequete = null;
			try
			{
				parcoursRequete = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"), null, true);
				while (parcoursRequete.testParcours())
				{
					// The row is flagged and saved through the query, so fWD_envoie_email, which
					// reads photo on envoieencours, attaches it.
					WDAPIHF.getFichierSansCasseNiAccent("req_envoicoche").getRubriqueSansCasseNiAccent("envoieencours").setValeur(true);
					WDAPIHF.hModifie(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"));
					vWD_taille.setValeur(vWD_taille.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("tailleimage")));
					// The photo that reaches the limit goes in the current batch. With a limit of
					// 5,242,880 and four photos of 2,000,000 bytes, totals of 2M, 4M then 6M send
					// the first three, and the fourth goes in the final send below.
					if (vWD_taille.opSupEgal(GWDPPhoto_Reducteur_Mac.vWD_gnLimiteTaillePieceJointe)) {
						vWD_taille.setValeur(0);
						// A failed send stops the whole run; the caller then reports the error and
						// returns to plane 1.
						if (fWD_envoie_email().opEgal(false)) {
							return new WDBooleen(false);
						}
					}
				} // while
			}
			finally
			{
				if (parcoursRequete != null) { parcoursRequete.finParcours(); };
			}
			// Sends the photos still flagged after the loop, that is the last batch below the
			// limit.
			if (fWD_envoie_email().opEgal(false)) {
				return new WDBooleen(false);
			}

			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Sends one message with every photo flagged envoieencours attached and clears those flags. It
	 * returns false when the SMTP session cannot be opened, when the send is refused or when an
	 * error is raised.
	 */
	public WDObjet fWD_envoie_email()
	{
		initExecProcLocale("envoie_email");
		try
		{
			// Declaration des variables
			WDObjet vWD_chemin_fichier = new WDChaineU();
			WDObjet vWD_compt_fichier = new WDEntier();
			WDObjet vWD_expediteur = new WDChaineU();
			WDObjet vWD_serveur = new WDChaineU();
			WDObjet vWD_port = new WDEntier();
			WDObjet vWD_pseudo = new WDChaineU();
			WDObjet vWD_mdp = new WDChaineU();
			WDObjet vWD_autentification = new WDBooleen();
			WDObjet vWD_ssl = new WDBooleen();
			WDObjet vWD_destin_copie = new WDChaineU();
			WDChaineU vWD_destin_copie_sep = new WDChaineU();
			WDObjet vWD_nb_copie = new WDEntier();

			vWD_expediteur.setValeur(mWD_SAI_expediteur);
			// Each SMTP setting comes from the configuration file with a fallback: empty server,
			// port 25, empty user and password, AUTHEN and SECURE 0.
			vWD_serveur.setValeur(WDAPIReg.iniLit("SMTP", "SERVEUR", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_port.setValeur(WDAPIReg.iniLit("SMTP", "PORT", "25", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_pseudo.setValeur(WDAPIReg.iniLit("SMTP", "UTILISATEUR", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_mdp.setValeur(WDAPIReg.iniLit("SMTP", "MDP", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			// Le mot de passe est stocké chiffré dans le fichier de configuration
			if (vWD_mdp.opDiff("")) {
				// Decrypted with WDAPICrypt.decrypte using the fixed key and mode given here; an
				// empty stored value skips decryption and is used as it is.
				vWD_mdp.setValeur(WDAPICrypt.decrypte(vWD_mdp, "CRYPT_KEY_PLACEHOLDER", 67108866, true));
			}
			vWD_autentification.setValeur(WDAPIReg.iniLit("SMTP", "AUTHEN", "0", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_ssl.setValeur(WDAPIReg.iniLit("SMTP", "SECURE", "0", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));

			// Lets the main window repaint before the SMTP calls start.
			WDAPIFenetre.multitacheRepeint(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal);
			// Clears the shared e-mail structure, so recipients, blind copies and attachments of
			// the previous batch do not carry over; the counters set below describe only this
			// message.
			WDAPIEmail.emailRAZ();
			WDAPIEmail.emailChangeTimeOut(60);

			mWD_IMG_indicateur.setVisible(true);
			// The session is opened with the user, decrypted password, server, port and the SECURE
			// setting; the AUTHEN value read above is not passed to it.
			WDAPIEmail.emailOuvreSessionSMTP(vWD_pseudo.getString(), vWD_mdp.getString(), vWD_serveur.getString(), vWD_port.getInt(), vWD_ssl.getBoolean());
			// Errors from the session opening are read from ErreurDetectee; the message then shows
			// erreurInfo's text and the batch is reported as failed.
			if (WDObjet.ErreurDetectee.getBoolean()) {
				WDAPIDialogue.erreur("Impossible d'\u00e9tablir la connexion", new String[] {WDAPIVM.erreurInfo().getString()});
				return new WDBooleen(false);
			}

			WDAPIEmail.Expediteur.setValeur(mWD_SAI_expediteur);

			// One recipient only, taken from SAI_destinataire; further addresses go through the
			// blind-copy list.
			WDAPIEmail.NbDestinataire.setValeur(1);
			WDAPIEmail.Destinataire.get(1).setValeur(mWD_SAI_destinataire);

			// Destinataire Copie
			vWD_destin_copie.setValeur(mWD_SAI_destinataire_copy);

			// Remplissage du nombre de copie
			IWDParcours parcoursCopies = null;
			try
			{
				// Splits the copy field on semicolons; with three entries of which one is
				// malformed, two blind copies are set and the malformed one is dropped without a
				// message.
				parcoursCopies = WDParcoursSousChaine.pourTout(vWD_destin_copie_sep, vWD_destin_copie.getString(), ";", 2);
				while (parcoursCopies.testParcours())
				{
					// emailVerifieAdresse returns 0 for a well-formed address, the same test
					// BTN_BOUTON applies with the opposite comparison.
					if (WDAPIEmail.emailVerifieAdresse(parcoursCopies.getVariableParcours().getString(), 0).opEgal(0)) {
						vWD_nb_copie.opInc();
						WDAPIEmail.Cci.get(vWD_nb_copie).setValeur(parcoursCopies.getVariableParcours());
					}
				} // while
			}
			finally
			{
				if (parcoursCopies != null) { parcoursCopies.finParcours(); };
			}
			// The blind-copy count is set after the loop, so it matches the number of slots
			// actually filled.
			WDAPIEmail.NbCci.setValeur(vWD_nb_copie);

			// Ajout des pièces jointes puis RAZ de la sélection
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			// Walks every record on envoieencours; flagged ones become attachments, and every
			// record, flagged or not, is saved with the flag cleared.
			while (WDAPIHF.hEnDehors().getBoolean() == false) {
				if (WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("envoieencours").opEgal(true)) {
					vWD_compt_fichier.opInc();
					// The path is the temporary folder, the nom item and ".jpg" joined directly,
					// so gsDossierTemporaire must already end with a separator; the memo is
					// extracted to that file so it can be attached.
					vWD_chemin_fichier.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsDossierTemporaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
					WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("image"), vWD_chemin_fichier.getString());
					WDAPIEmail.Attache.get(vWD_compt_fichier).setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsDossierTemporaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
					WDAPIEmail.AttacheContentType.get(vWD_compt_fichier).setValeur("image/jpeg");
				}
				// Clearing the flag here means a photo is attached to one batch only.
				WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("envoieencours").setValeur(false);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			}
			// The attachment count equals the number of files extracted in the loop.
			WDAPIEmail.NbAttache.setValeur(vWD_compt_fichier);

			WDAPIEmail.Sujet.setValeur(mWD_SAI_sujet);
			// The body starts with the user's message (%2) and then a fixed sentence quoting the
			// average gain (%1) rounded to two decimals; a message "Hi" and a gain of 62 give
			// "Hi", a blank line, then the sentence with 62 %.
			WDAPIEmail.Message_2.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%2\r\n\r\nCes photos ont été réduites de %1 % de leurs poids d’origine avec le logiciel Photo Réducteur disponible sur http://www.photo-tools.example/\r\n\r\nPhoto Réducteur vous permet d’envoyer un grand nombre de photos par e-mail en un temps record !", "%2\r\n\r\nThese photos have been reduced by %1 % of their original weight with the software Photo Reducer available on http://www.photo-tools.example/\r\n\r\nPhoto Reducer allows you to send a large number of pictures by email in record time !")), new String[] {WDAPIMath.arrondi(vWD_gnGainTailleMail, 2).getString(), mWD_SAI_message.getString()}));
			// An empty HTML part leaves the plain-text body above as the only content.
			WDAPIEmail.HTML.setValeur("");
			try
			{
				// The session is identified by the user name from the configuration, and the same
				// name closes it on both the failure and success paths.
				if (WDAPIEmail.emailEnvoieMessage(vWD_pseudo.getString()).opEgal(false)) {
					if (mWD_JAUGE_email.opEgal(mWD_JAUGE_email.getBorneMax())) {
						WDAPIEmail.emailFermeSession(vWD_pseudo.getString());
					}
					WDAPIEmail.emailFermeSession(vWD_pseudo.getString());
					return new WDBooleen(false);
				}
				WDAPIEmail.emailFermeSession(vWD_pseudo.getString());
			}
			catch (WDErreurException e)
			{
				// Any error raised while sending or closing becomes a false result instead of
				// propagating to fWD_creation_email.
				return new WDBooleen(false);
			}
			finally
			{
				// Clears the pending error state on every path, including the normal one, so a
				// later call does not see a stale error.
				WDErreurException.reset();
			}

			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Entry point of the sending thread started by BTN_BOUTON: it runs the batched send and then
	 * moves the wizard to plane 7 or back to plane 1.
	 */
	public void fWD_envoyer_vers_Email()
	{
		initExecProcLocale("envoyer_vers_Email");
		try
		{
			// On failure the error text is shown, the zone and summary are rebuilt and plane 1 is
			// shown again, so the user can fix the settings and resend.
			if (fWD_creation_email().opEgal(false)) {
				WDAPIDialogue.erreur("Erreur lors de l'envoie des emails", new String[] {WDAPIVM.erreurInfo().getString()});
				WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Photo, new WDChaineU("Reset"));
				fWD_actualise_info();
				GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
				return ;
			}
			// Plane 7 offers to finish, which clears the photos, or to keep them.
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(7);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Extracts every ticked photo either into a zip archive at the given path or as .jpg files
	 * into the given folder, advancing JAUGE_autre for each photo, then shows plane 7.
	 */
	public void fWD_envoyer_vers_autre(WDObjet pWD_chemin, WDObjet pWD_zip)
	{
		initExecProcLocale("envoyer_vers_autre");
		try
		{
			WDObjet vWD_chemin_fichier = new WDChaineU();
			WDObjet vWD_filtre = new WDChaineU();
			WDObjet vWD_cheminP = WDParametre.traiterParametre(pWD_chemin, 1, false, 16);
			// The first parameter is the archive path or the folder ending with a separator; the
			// second is true for zip mode.
			WDObjet vWD_zipP = WDParametre.traiterParametre(pWD_zip, 2, false, 1);

			// Plane 6 shows the gauge and the destination picture while photos are extracted.
			WDContexte.getMaFenetre().setPlan(6);

			// Calcul le nombre de fichier
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_info"), new WDEntier(0));
			// The gauge maximum is req_info's comptage_1, the count BTN_SansNom6 requires to be
			// above 0 before the wizard reaches this step.
			mWD_JAUGE_autre.setBorneMax(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("comptage_1"));

			// Filtre sur les fichiers cocher seulement
			vWD_filtre.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"), "coche=1"));

			// SELECTION des photos
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), vWD_filtre);

			// Si archive Zip, creation de l'archive
			if (vWD_zipP.opEgal(true)) {
				// The archive is created once before the loop under the handle "zip", which the
				// add and close calls below reuse.
				WDAPIZip.zipCree("zip", vWD_cheminP.getString(), 4);
			}

			// Copie les fichiers
			while (WDAPIHF.hEnDehors().getBoolean() == false) {
				// The hFiltre on coche=1 already limits the browse; this test checks each record
				// read again, so only ticked photos are extracted and counted on the gauge.
				if (WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").opEgal(true)) {
					try
					{
						if (vWD_zipP.opEgal(true)) {
							// In zip mode each photo goes through a file in the temporary folder,
							// joined directly with nom and ".jpg", so that folder must end with a
							// separator.
							vWD_chemin_fichier.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsDossierTemporaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
							WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("image"), vWD_chemin_fichier.getString());
							WDAPIZip.zipAjouteFichier("zip", vWD_chemin_fichier.getString(), new WDEntier(0));
							// The temporary copy is deleted once added, so only the archive
							// remains.
							WDAPIFichier.fSupprime(vWD_chemin_fichier.getString(), 8);
						}
						else {
							// In folder mode the memo is written directly as the folder plus nom
							// plus ".jpg"; a nom of N gives the chosen folder followed by N.jpg.
							vWD_chemin_fichier.setValeur(vWD_cheminP.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
							WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("image"), vWD_chemin_fichier.getString());
						}
					}
					catch (WDErreurException e)
					{
						// A copy error shows a message and ends the procedure at once, before
						// plane 7 is shown.
						WDAPIDialogue.erreur("Erreur lors de la copie");
						return ;
					}
					finally
					{
						WDErreurException.reset();
					}
					// Counts only photos actually extracted, so with the filter in place the gauge
					// ends at the number of ticked photos.
					mWD_JAUGE_autre.opInc();
				}
				// The next read goes through the same filter as the first, so the browse never
				// leaves the ticked subset.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), vWD_filtre);
			}
			// The filter is removed after the loop, so other browses of photo see all records
			// again.
			WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"));

			// Fermeture de l'archive
			if (vWD_zipP.opEgal(true)) {
				// The archive is closed only after every photo is added.
				WDAPIZip.zipFerme("zip");
			}
			// Plane 7 offers to finish, which clears the photos, or to keep them.
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(7);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * E-mail counter, set back to 0 by fWD_creation_email at the start of each sending run;
	 * declarerGlobale allocates it.
	 */
	public WDObjet vWD_gnNumeroEmailEncours = WDVarNonAllouee.ref;

	/**
	 * Replaces the three unallocated placeholders with real objects and registers each under its
	 * name; handlers that set or read these globals depend on this having run.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p)
	{
		// Initialisation des variables globales
		vWD_gbAnnuler = new WDBooleen();
		super.ajouterVariableGlobale("gbAnnuler", vWD_gbAnnuler);
		vWD_gnNumeroEmailEncours = new WDEntier();
		super.ajouterVariableGlobale("gnNumeroEmailEncours", vWD_gnNumeroEmailEncours);
		vWD_gnGainTailleMail = new WDEntier();
		super.ajouterVariableGlobale("gnGainTailleMail", vWD_gnGainTailleMail);
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Startup of the window: sets the title, restores saved choices, shows plane 1 with a fresh
	 * summary, and starts a reduction at once when the command line names files.
	 */
	@Override
	public void init()
	{
		super.init();
		WDObjet vWD_parametre = new WDChaineU();
		WDChaineU vWD_sep = new WDChaineU();
		// The title embeds the project-wide version string.
		WDContexte.getMaFenetre().setTitre(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Photo R\u00e9ducteur v%1", "Photo Reducer v%1")), GWDPPhoto_Reducteur_Mac.vWD_gsVersionExe).getString());
		// The tick box of the repeat zone receives the GENERAL/FORMAT value from the configuration
		// file, "1" when the key is missing.
		mWD_ZR_Photo.mWD_INT_selection.setValeur(WDAPIReg.iniLit("GENERAL", "FORMAT", "1", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		// The destination selector is restored from GENERAL/DESTINATION, defaulting to 1, the
		// e-mail option.
		mWD_INT_destination.setValeur(WDAPIReg.iniLit("GENERAL", "DESTINATION", "1", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		mWD_INT_destination.setValeur(WDAPIReg.iniLit("GENERAL", "DESTINATION", "1", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		WDAPIVM.executeTraitement(mWD_COMBO_format, 33);
		// Plane 1 is shown before the summary is computed and before any command-line reduction
		// starts.
		WDContexte.getMaFenetre().setPlan(1);
		fWD_actualise_info();
		// Any command-line text is treated as CRLF-separated paths to queue.
		vWD_parametre.setValeur(WDAPIVM.ligneCommande());
		if (vWD_parametre.opDiff("")) {
			IWDParcours parcoursParametres = null;
			try
			{
				parcoursParametres = WDParcoursSousChaine.pourTout(vWD_sep, vWD_parametre.getString(), "\r\n", 2);
				while (parcoursParametres.testParcours())
				{
					// Double quotes are removed before queuing, so a quoted path such as "My
					// Photos" is queued as My Photos; a folder argument queues its .jpg files.
					parcoursParametres.getVariableParcours().setValeur(WDAPIChaine.remplace(parcoursParametres.getVariableParcours(), new WDChaineU("\""), new WDChaineU("")));
					fWD_ajouteFichierAtraiter(parcoursParametres.getVariableParcours());
				} // while
			}
			finally
			{
				if (parcoursParametres != null) { parcoursParametres.finParcours(); };
			}
			// The reduction runs as soon as paths are queued, using the COMBO_format entry
			// selected at that moment.
			fWD_lancement();
		}
	}

	/**
	 * Only constructs the control objects; none of them is configured until initialiserObjet. The
	 * two plain WDGroupe objects are built here too, before the custom size fields that attach to
	 * GR_formatperso.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GRFAA_BTNETATRTF = new WDGroupe();
		mWD_GR_formatperso = new WDGroupe();
		mWD_FRM_SansNom1 = new GWDFRM_SansNom1();
		mWD_IMG_image = new GWDIMG_image();
		mWD_COMBO_format = new GWDCOMBO_format();
		mWD_JAUGE_progression = new GWDJAUGE_progression();
		mWD_BTN_annuler = new GWDBTN_annuler();
		mWD_ZR_Photo = new GWDZR_Photo();
		mWD_BTN_SansNom6 = new GWDBTN_SansNom6();
		mWD_LIB_info = new GWDLIB_info();
		mWD_JAUGE_email = new GWDJAUGE_email();
		mWD_IMG__0_256x256 = new GWDIMG__0_256x256();
		mWD_BTN_SansNom7 = new GWDBTN_SansNom7();
		mWD_INT_destination = new GWDINT_destination();
		mWD_IMG_Web24 = new GWDIMG_Web24();
		mWD_IMG_Mail24 = new GWDIMG_Mail24();
		mWD_IMG_Imprimante24 = new GWDIMG_Imprimante24();
		mWD_IMG_Moins24 = new GWDIMG_Moins24();
		mWD_IMG_Plus24 = new GWDIMG_Plus24();
		mWD_IMG_corbeil = new GWDIMG_corbeil();
		mWD_IMG_indicateur = new GWDIMG_indicateur();
		mWD_IMG_apercu = new GWDIMG_apercu();
		mWD_LIB_SansNom4 = new GWDLIB_SansNom4();
		mWD_LIB_SansNom5 = new GWDLIB_SansNom5();
		mWD_LIB_SansNom6 = new GWDLIB_SansNom6();
		mWD_LIB_SansNom7 = new GWDLIB_SansNom7();
		mWD_IMG_Recadrage = new GWDIMG_Recadrage();
		mWD_SAI_expediteur = new GWDSAI_expediteur();
		mWD_SAI_destinataire = new GWDSAI_destinataire();
		mWD_SAI_destinataire_copy = new GWDSAI_destinataire_copy();
		mWD_SAI_sujet = new GWDSAI_sujet();
		mWD_SAI_message = new GWDSAI_message();
		mWD_BTN_BOUTON = new GWDBTN_BOUTON();
		mWD_BTN_Lien = new GWDBTN_Lien();
		mWD_BTN_suivant = new GWDBTN_suivant();
		mWD_BTN_SansNom8 = new GWDBTN_SansNom8();
		mWD_JAUGE_autre = new GWDJAUGE_autre();
		mWD_SAI_perso_largeur = new GWDSAI_perso_largeur();
		mWD_SAI_perso_hauteur = new GWDSAI_perso_hauteur();
		mWD_IMG_Cadre24 = new GWDIMG_Cadre24();
		mWD_IMG_Perso24 = new GWDIMG_Perso24();
		mWD_IMG_Tv24 = new GWDIMG_Tv24();
		mWD_IMG_autre = new GWDIMG_autre();
		mWD_IMG_autre_zip = new GWDIMG_autre_zip();
		mWD_IMG_autre_dossier64 = new GWDIMG_autre_dossier64();
		mWD_BTN_emjysoft = new GWDBTN_emjysoft();
		mWD_IMG__ = new GWDIMG__();
		mWD_IMG__1 = new GWDIMG__1();
		mWD_IMG__2 = new GWDIMG__2();
		mWD_IMG__13_256x256 = new GWDIMG__13_256x256();
		mWD_BTN_suivant1 = new GWDBTN_suivant1();
		mWD_BTN_suivant2 = new GWDBTN_suivant2();
		mWD_IMG_langue = new GWDIMG_langue();
		mWD_IMG_info = new GWDIMG_info();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_LIB_SansNom8 = new GWDLIB_SansNom8();
		mWD_LIB_SansNom9 = new GWDLIB_SansNom9();
		mWD_IMG__3 = new GWDIMG__3();
		mWD_BTN_selection = new GWDBTN_selection();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();

	}

	/**
	 * Sets the window's own properties, then initialises and registers each control under the name
	 * it gave itself, and ends with terminerInitialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2326182334751996345L);
		super.setChecksum("1650111004");
		super.setNom("FEN_principal");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("",""));
		super.setMenuContextuel(null);
		super.setNote(WDChaineMultilangue.getString("",""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// Client area of 671 by 588; controls with negative coordinates or with x beyond 671
		// therefore lie outside the visible area.
		super.setTailleInitiale(671, 588);
		super.setTitre(WDChaineMultilangue.getString("Photo Réducteur Mac","Photo Reducer Mac"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(false);
		super.setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1);
		super.setPoigneeRedimensionnement("E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo Réducteur\\Elegant_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);

		activerEcoute();
		// Both groups are initialised and registered before any control, because the custom size
		// fields attach to GR_formatperso during their own initialisation.
		mWD_GRFAA_BTNETATRTF.init("GRFAA_BTNETATRTF");
		ajouter("GRFAA_BTNETATRTF", mWD_GRFAA_BTNETATRTF);

		mWD_GR_formatperso.init("GR_formatperso");
		ajouter("GR_formatperso", mWD_GR_formatperso);

		mWD_FRM_SansNom1.initialiserObjet();
		super.ajouter("FRM_SansNom1", mWD_FRM_SansNom1);

		mWD_IMG_image.initialiserObjet();
		super.ajouter("IMG_image", mWD_IMG_image);

		mWD_COMBO_format.initialiserObjet();
		super.ajouter("COMBO_format", mWD_COMBO_format);

		mWD_JAUGE_progression.initialiserObjet();
		super.ajouter("JAUGE_progression", mWD_JAUGE_progression);

		mWD_BTN_annuler.initialiserObjet();
		super.ajouter("BTN_annuler", mWD_BTN_annuler);

		// ZR_Photo's initialiserObjet also initialises and registers its four row controls, so
		// they need no separate call here.
		mWD_ZR_Photo.initialiserObjet();
		super.ajouter("ZR_Photo", mWD_ZR_Photo);

		mWD_BTN_SansNom6.initialiserObjet();
		super.ajouter("BTN_SansNom6", mWD_BTN_SansNom6);

		mWD_LIB_info.initialiserObjet();
		super.ajouter("LIB_info", mWD_LIB_info);

		mWD_JAUGE_email.initialiserObjet();
		super.ajouter("JAUGE_email", mWD_JAUGE_email);

		mWD_IMG__0_256x256.initialiserObjet();
		super.ajouter("IMG__0_256x256", mWD_IMG__0_256x256);

		mWD_BTN_SansNom7.initialiserObjet();
		super.ajouter("BTN_SansNom7", mWD_BTN_SansNom7);

		mWD_INT_destination.initialiserObjet();
		super.ajouter("INT_destination", mWD_INT_destination);

		mWD_IMG_Web24.initialiserObjet();
		super.ajouter("IMG_Web24", mWD_IMG_Web24);

		mWD_IMG_Mail24.initialiserObjet();
		super.ajouter("IMG_Mail24", mWD_IMG_Mail24);

		mWD_IMG_Imprimante24.initialiserObjet();
		super.ajouter("IMG_Imprimante24", mWD_IMG_Imprimante24);

		mWD_IMG_Moins24.initialiserObjet();
		super.ajouter("IMG_Moins24", mWD_IMG_Moins24);

		mWD_IMG_Plus24.initialiserObjet();
		super.ajouter("IMG_Plus24", mWD_IMG_Plus24);

		mWD_IMG_corbeil.initialiserObjet();
		super.ajouter("IMG_corbeil", mWD_IMG_corbeil);

		mWD_IMG_indicateur.initialiserObjet();
		super.ajouter("IMG_indicateur", mWD_IMG_indicateur);

		mWD_IMG_apercu.initialiserObjet();
		super.ajouter("IMG_apercu", mWD_IMG_apercu);

		mWD_LIB_SansNom4.initialiserObjet();
		super.ajouter("LIB_SansNom4", mWD_LIB_SansNom4);

		mWD_LIB_SansNom5.initialiserObjet();
		super.ajouter("LIB_SansNom5", mWD_LIB_SansNom5);

		mWD_LIB_SansNom6.initialiserObjet();
		super.ajouter("LIB_SansNom6", mWD_LIB_SansNom6);

		mWD_LIB_SansNom7.initialiserObjet();
		super.ajouter("LIB_SansNom7", mWD_LIB_SansNom7);

		mWD_IMG_Recadrage.initialiserObjet();
		super.ajouter("IMG_Recadrage", mWD_IMG_Recadrage);

		mWD_SAI_expediteur.initialiserObjet();
		super.ajouter("SAI_expediteur", mWD_SAI_expediteur);

		mWD_SAI_destinataire.initialiserObjet();
		super.ajouter("SAI_destinataire", mWD_SAI_destinataire);

		mWD_SAI_destinataire_copy.initialiserObjet();
		super.ajouter("SAI_destinataire_copy", mWD_SAI_destinataire_copy);

		mWD_SAI_sujet.initialiserObjet();
		super.ajouter("SAI_sujet", mWD_SAI_sujet);

		mWD_SAI_message.initialiserObjet();
		super.ajouter("SAI_message", mWD_SAI_message);

		mWD_BTN_BOUTON.initialiserObjet();
		super.ajouter("BTN_BOUTON", mWD_BTN_BOUTON);

		mWD_BTN_Lien.initialiserObjet();
		super.ajouter("BTN_Lien", mWD_BTN_Lien);

		mWD_BTN_suivant.initialiserObjet();
		super.ajouter("BTN_suivant", mWD_BTN_suivant);

		mWD_BTN_SansNom8.initialiserObjet();
		super.ajouter("BTN_SansNom8", mWD_BTN_SansNom8);

		mWD_JAUGE_autre.initialiserObjet();
		super.ajouter("JAUGE_autre", mWD_JAUGE_autre);

		mWD_SAI_perso_largeur.initialiserObjet();
		super.ajouter("SAI_perso_largeur", mWD_SAI_perso_largeur);

		mWD_SAI_perso_hauteur.initialiserObjet();
		super.ajouter("SAI_perso_hauteur", mWD_SAI_perso_hauteur);

		mWD_IMG_Cadre24.initialiserObjet();
		super.ajouter("IMG_Cadre24", mWD_IMG_Cadre24);

		mWD_IMG_Perso24.initialiserObjet();
		super.ajouter("IMG_Perso24", mWD_IMG_Perso24);

		mWD_IMG_Tv24.initialiserObjet();
		super.ajouter("IMG_Tv24", mWD_IMG_Tv24);

		mWD_IMG_autre.initialiserObjet();
		super.ajouter("IMG_autre", mWD_IMG_autre);

		mWD_IMG_autre_zip.initialiserObjet();
		super.ajouter("IMG_autre_zip", mWD_IMG_autre_zip);

		mWD_IMG_autre_dossier64.initialiserObjet();
		super.ajouter("IMG_autre_dossier64", mWD_IMG_autre_dossier64);

		mWD_BTN_emjysoft.initialiserObjet();
		super.ajouter("BTN_emjysoft", mWD_BTN_emjysoft);

		mWD_IMG__.initialiserObjet();
		super.ajouter("IMG__", mWD_IMG__);

		mWD_IMG__1.initialiserObjet();
		super.ajouter("IMG__1", mWD_IMG__1);

		mWD_IMG__2.initialiserObjet();
		super.ajouter("IMG__2", mWD_IMG__2);

		mWD_IMG__13_256x256.initialiserObjet();
		super.ajouter("IMG__13_256x256", mWD_IMG__13_256x256);

		mWD_BTN_suivant1.initialiserObjet();
		super.ajouter("BTN_suivant1", mWD_BTN_suivant1);

		mWD_BTN_suivant2.initialiserObjet();
		super.ajouter("BTN_suivant2", mWD_BTN_suivant2);

		mWD_IMG_langue.initialiserObjet();
		super.ajouter("IMG_langue", mWD_IMG_langue);

		mWD_IMG_info.initialiserObjet();
		super.ajouter("IMG_info", mWD_IMG_info);

		mWD_IMG_SansNom1.initialiserObjet();
		super.ajouter("IMG_SansNom1", mWD_IMG_SansNom1);

		mWD_LIB_SansNom8.initialiserObjet();
		super.ajouter("LIB_SansNom8", mWD_LIB_SansNom8);

		mWD_LIB_SansNom9.initialiserObjet();
		super.ajouter("LIB_SansNom9", mWD_LIB_SansNom9);

		mWD_IMG__3.initialiserObjet();
		super.ajouter("IMG__3", mWD_IMG__3);

		mWD_BTN_selection.initialiserObjet();
		super.ajouter("BTN_selection", mWD_BTN_selection);

		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2", mWD_IMG_SansNom2);

		// Runs once all controls are registered, closing the window's initialisation after its
		// children.
		super.terminerInitialisation();
	}

}
