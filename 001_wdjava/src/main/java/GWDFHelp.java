/**
 *  Fenêtre d'aide
 */
public class GWDFHelp extends fr.pcsoft.wdjava.framework.ihm.WDFenetre {

   /**
    *  code de la classe image
    */
   class GWDimage extends fr.pcsoft.wdjava.framework.ihm.WDImage {
      /**
       * Sets up the image control that covers most of the window. At position 6,6 with size
       * 1004x602 it reaches 1010x608, inside the 1039x674 window.
       */
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFHelp.this.getWDFenetreThis());
         setQuid(3216430819840715649l);
         setChecksum("970754187");
         setNom("image");
         setType(30001);
         setBulle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setMenuContextuelSysteme();
         setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setEtatInitial(0);
         setPositionInitiale(6,6);
         setTailleInitiale(1004,602);
         // The picture is given as the control's initial value, and both language entries name the
         // same file. The copy button later puts this control's content on the clipboard.
         setValeurInitiale(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets\\GH_HQVIS\\QuickIdent_aides\\quickident_f2.jpg", "C:\\Mes Projets\\GH_HQVIS\\QuickIdent_aides\\quickident_f2.jpg"));
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setTailleMin(0,0);
         setTailleMax(134217727,134217727);
         setVisibleInitial(true );
         setAltitude(1);
         setTauxAncrage(1000,1000,1000,1000);
         setTransparence(1);
         setLettreAppel(0);
         setPositionImage(2097158);
         setZoneClicage(true);
         setSymetrie(0);
         setPresenceLibelle(false);
         setStyleLibelle(0, creerPolice("MS Shell Dlg",-11.0, 0), 0);
         setCadreExterieur(4, -234881024, -251658240, -218103808, 4, 4);
         activerEcoute( );
      }
      public void activerEcoute() {
      }
   }


   /**
    *  code de la classe BTN_Bouton1
    */
   class GWDBTN_Bouton1 extends fr.pcsoft.wdjava.framework.ihm.WDBouton {
      /**
       * Sets up the copy button. Its label comes in a French and a German form, and it is laid out
       * beside the quit button below the image.
       */
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFHelp.this.getWDFenetreThis());
         setQuid(3216430819840781185l);
         setChecksum("970817899");
         setNom("BTN_Bouton1");
         setType(4);
         setBulle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         // The multilingual string holds the French label first and the German label second,
         // matching the order used in every getString call here.
         setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("&Copier", "&Kopieren"));
         setMenuContextuelSysteme();
         setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(0);
         // The image's bottom edge is at 6 + 602 = 608, so y 619 leaves an 11-pixel band above the
         // buttons. This button spans 362 to 480, and quitter starts at 486, six pixels further
         // on.
         setPositionInitiale(362,619);
         setTailleInitiale(118,24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0,0);
         setTailleMax(134217727,134217727);
         setVisibleInitial(true );
         setNumTab(1);
         setAltitude(2);
         setTauxAncrage(1000,1000,1000,1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0,0);
         setPresenceLibelle(true);
         setImage(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 0, 1);
         setDessinLisereFocus(true);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg",-11.0, 0));
         setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg",-11.0, 0));
         setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg",-11.0, 0));
         setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 1, 0, 2,1 );
         activerEcoute( );
      }
      /**
       * Copies the outer window's image control to the clipboard and then shows a confirmation in
       * both languages. It reaches mWD_image through the enclosing instance, so that field must
       * already have been created by creerChamps before any click.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD.versPressePapier(mWD_image);
         // The message only tells the user that the copy happened. The code does not check the
         // result of versPressePapier before showing it.
         fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.info(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Le help est dans le presse-papier, vous pouvez le coller dans un autre programme", "Das Help wurde kopiert, Sie können es in ein anderes Programm einfügen."));
      }
      public void activerEcoute() {
         // Ecoutes souris conventionnelles
         activerEcouteurClic( );
      }
   }


   /**
    *  code de la classe quitter
    */
   class GWDquitter extends fr.pcsoft.wdjava.framework.ihm.WDBouton {
      /**
       * Sets up the quit button; only its label, position, tab order, altitude and identifiers
       * differ from the copy button.
       */
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFHelp.this.getWDFenetreThis());
         setQuid(3216430819840846721l);
         setChecksum("970883435");
         setNom("quitter");
         setType(4);
         setBulle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("&Quitter", "&Verlassen"));
         setMenuContextuelSysteme();
         setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(486,619);
         setTailleInitiale(118,24);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(1);
         setTailleMin(0,0);
         setTailleMax(134217727,134217727);
         setVisibleInitial(true );
         setNumTab(2);
         setAltitude(3);
         setTauxAncrage(1000,1000,1000,1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0,0);
         setPresenceLibelle(true);
         setImage(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 0, 1);
         setDessinLisereFocus(true);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg",-11.0, 0));
         setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg",-11.0, 0));
         setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg",-11.0, 0));
         setStyleCadreRepos(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreSurvol(6, -234881024, -234881024, -218103808, 4, 4);
         setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, 4, 4);
         setImageFondTroisImage(false);
         setImageFond9Images(false);
         setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 1, 0, 2,1 );
         activerEcoute( );
      }
      /**
       * Closes the window held in the project's mWD_Help field rather than this instance directly.
       * The button closes its own window only when that field refers to this same window.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme(GWDPGH_HQVIS.ms_Project.mWD_Help);
      }
      public void activerEcoute() {
         // Ecoutes souris conventionnelles
         activerEcouteurClic( );
      }
   }



   /**
    * Created in creerChamps and read by the copy button's click handler, so it must exist before
    * the window reacts to input.
    */
   public GWDimage mWD_image ;

   public GWDBTN_Bouton1 mWD_BTN_Bouton1 ;

   public GWDquitter mWD_quitter ;


   public GWDFHelp() {
      super();
   }


   public void activerEcoute() {
   }


   /**
    * Instantiates the three controls. They are only created here; initialiserObjet then sets each
    * one up and registers it.
    */
   protected void creerChamps() {
      mWD_image = new GWDimage() ;
      mWD_BTN_Bouton1 = new GWDBTN_Bouton1() ;
      mWD_quitter = new GWDquitter() ;
   }


   /**
    * Sets up a fixed-size window of 1039x674 with an empty title, then initialises and registers
    * its controls in order: image, copy, quit.
    */
   public void initialiserObjet() {
      setQuid(3216430819840650113l);
      setChecksum("978464012");
      setNom("Help");
      setType(1);
      setBulle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
      setMenuContextuelSysteme();
      setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
      setCouleur(0);
      setCouleurFond(-234881024);
      setPositionInitiale(0,0);
      setTailleInitiale(1039,674);
      setTitre(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
      setClicDroit("");
      setTailleMin(-1,-1);
      setTailleMax(20000,20000);
      setBarreDeMessage(false);
      setPositionFenetre(3);
      setBarreDeTitre(true);
      setTypeCadre(0);
      // The window cannot be resized, so the absolute positions of the image and buttons stay
      // valid.
      setRedimensionnable(false);
      setDeplacementParLeFond(false);
      setMenuOfficeXP(true);
      setThemeXP(false);
      setPersistant(true);
      setGFI(true);
      setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 1, 0, 1);
      setPoigneeRedimensionnement("");
      setMargeZoneCliente(0, 0,0, 0);
      // The window's own activerEcoute is empty; click handling belongs to each button, which
      // registers its own listener.
      activerEcoute( );
      // Instanciation des contrôles
      mWD_image.initialiserObjet();
      ajouter("image",mWD_image);
      mWD_BTN_Bouton1.initialiserObjet();
      ajouter("BTN_Bouton1",mWD_BTN_Bouton1);
      mWD_quitter.initialiserObjet();
      ajouter("quitter",mWD_quitter);
   }

}
