import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;

/**
 * Main window. It declares its fields as inner classes, so each field can reach the window through
 * GWDFFEN_principal.this. The Return button switches the window to plan 1, and a double click in
 * the destination selector runs the handler of the Next button.
 */
public class GWDFFEN_principal extends WDFenetre {

   /**
    * <b>Rôle :</b>mémorise le bouton suivant <i>BTN_suivant</i>. Son traitement est exécuté lors
    * d'un double clic sur le sélecteur <i>INT_destination</i>.
    */
   public GWDBTN_suivant mWD_BTN_suivant;

   /**
    * Gauge field JAUGE_email on plan 4. It is hidden and outside the tab order when the window
    * opens.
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

         // The base initialisation must run first, before any property is set on the field.
         // Calling it later would overwrite the settings below.
         super.initialiserObjet();

         // The field is attached to this window before its properties are set, so later setters
         // can refer to the owning window.
         super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());

         // The main component rectangle matches the initial size of 459 by 20 set further down.
         // Both values must change together.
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
         // 134217727 is 2^27 - 1, so the maximum size is effectively unbounded in both directions.
         // Every field in this window uses the same value.
         super.setTailleMax(134217727,134217727);

         // The gauge is hidden at startup and cannot be reached with Tab (tab number -1), so it
         // only appears when code shows it.
         super.setVisibleInitial(false);

         super.setAltitude(9);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         // numéro de tabulation
         super.setNumTab(-1);

         // The gauge parameters are set before its images and styles, which are drawn against this
         // range.
         super.setParamJauge(0,100,0,false,false);

         // Image (de la jauge)
         super.setImage("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Activ.jpg",3,0,1,new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},4,4,4,4);

         super.setImageFond("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Bg.gif",3,0,1,new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},4,4,4,4);

         super.setStyleJauge(16750899,3355647,16750899,14408667,true);

         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         super.setCadreInterne(23,14408667,9800841,1379337,4,4);
         // Listeners are registered before terminerInitialisation in every field. Registering them
         // later could leave the control finished without its event handlers.
         activerEcoute();

         super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
      }


   }

   /**
    * Large image field on plan 4, visible at startup, with no event handling.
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
         // Clicking is enabled on the image even though no handler is registered for it.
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
    * Return button on plan 3. Clicking it switches the window to plan 1.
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

         // The call letter is 0x10000 - 1 = 65535, while the image fields use 0. The two values
         // should not be treated as interchangeable.
         super.setLettreAppel(0x10000-1);
         super.setTypeBouton(0);
         super.setTypeActionPredefinie(0);

         super.setTailleHalo(0,0);
         super.setBoutonOnOff(false);
         super.setDessinLisereFocus(true);

         super.setLibelleVAlign(1);


         super.setLibelleHAlign(1);

         super.setPresenceLibelle(true);
         // The button has no foreground image, only a text label and a background image.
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

      @Override
      public void clicSurBoutonGauche() {
         // The base click handling runs first, then the plan switch.
         super.clicSurBoutonGauche();
         // This switches the whole current window to plan 1, which hides fields on other plans.
         // The selector and this button are on plan 3 and the gauge and large image are on plan 4,
         // while the three 24-pixel icons are on plan 1.
         WDContexte.getMaFenetre().setPlan(1);
      }

      /**
       * Only the click listener is registered. Without it, clicks would not reach
       * clicSurBoutonGauche.
       */
      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements du champ
         super.activerEcouteurClic();
      }


   }

   /**
    * Three-option destination selector on plan 3. A double click on it forwards to the Next
    * button's handler.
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
            // The sub-label is a plain string, not a multilingual one, so it is shown in the same
            // language whatever the current language is.
            super.setSousLibelle("Le logiciel se charge d'envoyer vos photos par e-mail");

            super.setHauteurOption(0);

            // All three options return the same empty string. Code that reads this selector cannot
            // tell the options apart by their returned value and has to use another property.
            super.setValeurRenvoyee(new WDChaineU(""));
            super.setStyleCoche(14,0,14408667,9800841,9800841);

            super.setStyleLibelleOption(0,creerPolice("Verdana",-11.0,0));
            super.setStyleLibelleSousOption(0,creerPolice("Verdana",-11.0,0));
            super.terminerInitialisation();

         }

      }

      /**
       * The option objects are created with the selector instance, so they already exist when
       * initialiserSousObjets adds them. Each option is initialised through its own
       * initialiserObjet.
       */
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
            // The sub-label is a plain string, not a multilingual one, so it is shown in the same
            // language whatever the current language is.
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
            // The sub-label is a plain string, not a multilingual one, so it is shown in the same
            // language whatever the current language is.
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

      /**
       * This adds the three radio options in display order 0, 1, 2, then lays them out.
       * positionnerOptions must run after the last ajouterOption so every option gets a position.
       */
      @Override
      public void initialiserSousObjets() {

         super.initialiserSousObjets();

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

         // The main component rectangle matches the initial size of 513 by 313. Both values must
         // change together.
         super.setRectCompPrincipal(0,0,513,313);
         // Paramètres généraux du champ
         super.setQuid(2326320402005687430L);
         super.setChecksum("-1416378550");

         super.setNom("INT_destination");
         super.setType(6);

         super.setBulle(WDChaineMultilangue.getString("",""));

         // The label text is "vv" in the first language and empty in the second. It is never shown
         // because the label is turned off further down.
         super.setLibelle(WDChaineMultilangue.getString("vv",""));
         //Association du menu contextuel
         super.setMenuContextuelSysteme();


         super.setNote(WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(86,96);
         super.setTailleInitiale(513,313);

         // The initial value is stored as the string "0" rather than as a number.
         super.setValeurInitiale("0");
         super.setPlan(3);

         super.setTailleMin(0,0);
         super.setTailleMax(134217727,134217727);

         super.setVisibleInitial(true);

         super.setAltitude(12);

         super.setAncrageInitial(0,1000,1000,1000,1000);

         // numéro de tabulation
         super.setNumTab(8);

         // Options are laid out in a single column, one below the other.
         super.setNombreColonne(1);

         super.setLettreAppel(0x10000-1);
         super.setColonneProportionnelle(true);
         super.setPersistant(false);
         super.setLibelleMultiligne(false);
         super.setHauteurOptionAuto(true);

         super.setLookVista(true);

         // Returned values are not used when the selector is set from code.
         super.setValeurRenvoyeeParProgrammation(false);
         super.setPresenceLibelle(false);
         super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);

         super.setCadreExterieur(1,-1,9800841,1379337,4,4);
         super.setCadreInterne(1,-1,9800841,1379337,4,4);

         // The checkmark image is set after the frames so it is drawn with the selector's final
         // style.
         super.setImageCoche(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Radio.png",
                             "E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Radio.png"),6);

         super.setStyleModeVista(78,1,1,2,false,0);

         // The selection band uses nine-slice tiling with 4-pixel margins on each side.
         super.setBandeauSelectionVista9Images("E:\\Dev\\Windev\\Projets\\Fabrikam\\Mac\\Photo Réducteur\\Elegant_Select.gif",new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},new int[] {4, 4, 4, 4},1,5);
         activerEcoute();

         // Options are added only after the selector's own properties and listeners are set, and
         // before terminerInitialisation. Adding them after that call would leave them outside the
         // initialised control.
         initialiserSousObjets() ;    // Initialisation des options
         super.terminerInitialisation();
      }

      @Override
      public void doubleClicSurBoutonGauche() {
         // Calling the base class first keeps its default double-click behaviour, such as
         // selecting the option under the cursor, ahead of the delegated handler.
         super.doubleClicSurBoutonGauche();
         // Double clic : exécute le traitement du bouton suivant
         WDAPIVM.executeTraitement(GWDFFEN_principal.this.mWD_BTN_suivant, 18);
      }

      /**
       * Only the click listener is registered explicitly. The double click is handled by
       * overriding doubleClicSurBoutonGauche above.
       */
      @Override
      public void activerEcoute() {
         // Association des traitements aux évènements
         super.activerEcouteurClic();
      }


   }

   /**
    * Small image field on plan 1. It is hidden and placed off-screen at startup, with no event
    * handling.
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
         // The icon starts at a negative position, outside the visible client area, and is also
         // hidden at startup (see setVisibleInitial below). Both must change before it can be
         // seen.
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
    * Small image field on plan 1. It is hidden and placed off-screen at startup, with no event
    * handling.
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
         // The icon starts at a negative position and hidden, like the other 24-pixel icons on
         // plan 1.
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
    * Small image field on plan 1. It is hidden and placed off-screen at startup, with no event
    * handling.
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
         // The icon starts at a negative position and hidden, like the other 24-pixel icons on
         // plan 1.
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

}
