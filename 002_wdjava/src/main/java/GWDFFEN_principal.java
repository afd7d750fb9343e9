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

public class GWDFFEN_principal extends WDFenetre
{

   /**
    * Holds the cancellation flag raised by BTN_annuler. It stays unallocated until the first
    * cancel.
    */
   public WDObjet vWD_gbAnnuler = WDVarNonAllouee.ref;

   public WDGroupe mWD_GRFAA_BTNETATRTF;
   public WDGroupe mWD_GR_formatperso;
   public GWDFRM_SansNom1 mWD_FRM_SansNom1;
   public GWDIMG_image mWD_IMG_image;
   public GWDCOMBO_format mWD_COMBO_format;
   public GWDJAUGE_progression mWD_JAUGE_progression;
   public GWDBTN_annuler mWD_BTN_annuler;
   public GWDZR_Photo mWD_ZR_Photo;
   public GWDBTN_SansNom6 mWD_BTN_SansNom6;
   public GWDLIB_info mWD_LIB_info;
   public GWDJAUGE_email mWD_JAUGE_email;
   public GWDIMG__0_256x256 mWD_IMG__0_256x256;
   public GWDBTN_SansNom7 mWD_BTN_SansNom7;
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
   public GWDSAI_perso_largeur mWD_SAI_perso_largeur;
   public GWDSAI_perso_hauteur mWD_SAI_perso_hauteur;
   public GWDIMG_Cadre24 mWD_IMG_Cadre24;
   public GWDIMG_Perso24 mWD_IMG_Perso24;
   public GWDIMG_Tv24 mWD_IMG_Tv24;
   public GWDIMG_autre mWD_IMG_autre;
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
   class GWDFRM_SansNom1 extends WDForme
   {

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         // Every control binds to the enclosing window before any other property is set, and
         // terminerInitialisation comes last, after activerEcoute. This pattern repeats in each
         // initialiserObjet and the order should be kept.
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
         // The negative x places the shape 9 pixels past the window's left edge.
         super.setPositionInitiale(-9, 512);
         super.setTailleInitiale(687, 53);
         super.setPlan(0);
         super.setTailleMin(0, 0);
         // Integer.MAX_VALUE for both maxima leaves the shape's size unbounded. The other controls
         // cap theirs at 134217727.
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
         // The position is negative on y, and the control is built invisible. It is meant to be
         // shown or moved from elsewhere.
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
   class GWDCOMBO_format extends WDCombo
   {

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
         // The main component is 26 high inside a control 30 high, so 2 pixels are left above and
         // below (2 + 26 + 2 = 30).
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
         // Typing is disabled, so the value can only be one of the six lines added in init.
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
         // The nine-image frame and its slice margins load from an absolute local path. The image
         // is only found where that path exists.
         super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo R\u00e9ducteur\\Elegant_Combo.png", new int []{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int []{6, 24, 6, 6}, 1, 5);
         super.setStyleAscenseur(1, 14408667, 16777215, 9800841, 1379337, 4, 4);
         super.setStyleElement(0, -1, creerPolice("Verdana", -13.0, 0), 26);
         super.setStyleSelection(0, -150994943, creerPolice("Verdana", -13.0, 0));
         super.setStyleTexteSaisie(0, -1, creerPolice("Verdana", -11.0, 0));
         super.setStyleBouton(1, 0, -1, 9800841, 1379337, 4, 4);
         activerEcoute();
         super.terminerInitialisation();
      }
      @Override
      public void init()
      {
         super.init();
         // Each entry joins a caption to a tab-separated "width<TAB>height" pair through gLien, so
         // the dimensions travel with the line as its link value while only the caption is shown.
         // Adding a format means appending a line in the same shape.
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour l'envoi par e-mail", "Perfect size for sending via email")).opPlus(WDAPIDessin.gLien("1920\t1200")).getString());
         // The printing entry carries 2000 by 2000, a square bound; the e-mail and HD TV entries
         // both carry 1920 by 1200.
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour l'impression en 10x15", "Ideal size for printing 10x15")).opPlus(WDAPIDessin.gLien("2000\t2000")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour un cadre num\u00e9rique", "Ideal size for a digital frame")).opPlus(WDAPIDessin.gLien("1024\t768")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour un affichage sur une TV HD", "Ideal size for display on HD TV")).opPlus(WDAPIDessin.gLien("1920\t1200")).getString());
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille id\u00e9ale pour le Web", "Ideal size for the Web")).opPlus(WDAPIDessin.gLien("500\t500")).getString());
         // The custom entry carries 0 by 0 because its real dimensions come from the width and
         // height inputs in GR_formatperso. It must stay the sixth line, since selectionLigne
         // shows that group only when the selected index equals 6.
         WDAPIListe.listeAjoute(this, new WDChaineU(WDChaineMultilangue.getString("Taille personnalis\u00e9e", "Custom size")).opPlus(WDAPIDessin.gLien("0\t0")).getString());
         // Line 1, the e-mail size, is preselected, so a format is always chosen before the user
         // touches the combo.
         WDAPIListe.listeSelectPlus(this, new int []{1});
      }
      @Override
      public void selectionLigne()
      {
         super.selectionLigne();
         // Line 6 is the custom size: show its width/height inputs
         if(WDContexte.getMoiMeme().opEgal(6))
         {
            // GR_formatperso is declared on the window rather than as a member class here, so it
            // must already be initialised by the time a selection fires.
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
         // Selection events reach selectionLigne only because the selection listener is switched
         // on here. The constructed combo has no click listener.
         super.activerEcouteurSelection();
      }
   }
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
         // Tab index -1 keeps the gauge out of keyboard navigation, consistent with
         // setNavigable(false).
         super.setNumTab(-1);
         // The gauge runs from 0 to 100 and starts at 0, so progress must be given as a
         // percentage.
         super.setParamJauge(0, 100, 0, false, false);
         // The fill and background images are also absolute local paths, sliced with 4-pixel
         // borders on each side.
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
         // Tab index 7 places Cancel after the combo, which has tab index 1, in keyboard order.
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
      @Override
      public void clicSurBoutonGauche()
      {
         // The base handler runs before the cancellation steps, keeping the framework's default
         // click behaviour.
         super.clicSurBoutonGauche();
         // Empty the list of files to process and flag the cancellation
         GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur("");
         // vWD_gbAnnuler starts unallocated and is only set to true here. Whatever reads it must
         // treat the unallocated state as "not cancelled", and must reset it before a new run,
         // since nothing shown sets it back.
         vWD_gbAnnuler.setValeur(true);
      }
      @Override
      public void activerEcoute()
      {
         // Without the click listener, clicSurBoutonGauche is never called and Cancel does
         // nothing.
         super.activerEcouteurClic();
      }
   }
}
