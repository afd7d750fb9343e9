/**
 *  Fenêtre de choix de la langue
 */
public class GWDFF_Langue extends fr.pcsoft.wdjava.framework.ihm.WDFenetre {

   /**
    *  code de la classe BTN_BOUTON
    */
   class GWDBTN_BOUTON extends fr.pcsoft.wdjava.framework.ihm.WDBouton {
      public void initialiserObjet() {
         super.initialiserObjet();
         // Binds the button to the enclosing window instance, so this call needs the outer
         // object's framework state to be set up. It relies on the outer initialiserObjet calling
         // this method, after creerChamps has created the button.
         setFenetre(GWDFF_Langue.this.getWDFenetreThis());
         setQuid(3203810953331586849l);
         setChecksum("-1790183593");
         setNom("BTN_BOUTON");
         setType(4);
         setBulle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setMenuContextuelSysteme();
         setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(0);
         // This button sits at x 26 and is 42 pixels wide, so it ends at 68. BTN_BOUTON1 starts at
         // 102 on the same row with the same size, which leaves a 34-pixel gap between the two.
         setPositionInitiale(26,17);
         setTailleInitiale(42,28);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(5);
         setImageFondEtat(1);
         setTailleMin(0,0);
         setTailleMax(134217727,134217727);
         setVisibleInitial(true );
         // Tab order 1 makes this the first button reached by keyboard; BTN_BOUTON1 takes 2.
         setNumTab(1);
         setAltitude(1);
         setTauxAncrage(1000,1000,1000,1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0,0);
         setPresenceLibelle(true);
         // Both language entries name the same picture file, so the button shows the same image
         // whatever language is active.
         setImage(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\SXPFR.png", "C:\\MES PROJETS\\GH_HQVIS\\SXPFR.png"), 0, 2);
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
         // Called last, once every property is set, so that left clicks are routed to the
         // clicSurBoutonGauche override below.
         activerEcoute( );
      }
      /**
       * Stores this button's code in the project-wide variable vWD_gnCh_nation and then closes the
       * window. The order matters: fermetureFenetre reads that variable as the window's return
       * value, so it must be written before ferme runs.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         // This button writes 5 and the other writes 1. A caller can only tell which button was
         // pressed from the value left in this shared variable.
         GWDPGH_HQVIS.vWD_gnCh_nation.setValeur(5);
         fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
      }
      public void activerEcoute() {
         // Ecoutes souris conventionnelles
         activerEcouteurClic( );
      }
   }


   /**
    *  code de la classe BTN_Bouton1
    */
   class GWDBTN_Bouton1 extends fr.pcsoft.wdjava.framework.ihm.WDBouton {
      /**
       * Same setup as BTN_BOUTON, except for its position, tab order, altitude, image and
       * identifiers.
       */
      public void initialiserObjet() {
         super.initialiserObjet();
         setFenetre(GWDFF_Langue.this.getWDFenetreThis());
         setQuid(3203810953331652401l);
         setChecksum("-1790118041");
         setNom("BTN_BOUTON1");
         setType(4);
         setBulle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setMenuContextuelSysteme();
         setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
         setCurseurSouris(0);
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(102,17);
         setTailleInitiale(42,28);
         setPlan(0);
         setClicDroit("");
         setAncrage(0);
         setImageEtat(5);
         setImageFondEtat(1);
         setTailleMin(0,0);
         setTailleMax(134217727,134217727);
         setVisibleInitial(true );
         setNumTab(2);
         setAltitude(2);
         setTauxAncrage(1000,1000,1000,1000);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setTailleHalo(0,0);
         setPresenceLibelle(true);
         // As with the first button, both language entries point to one image file.
         setImage(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\SXPDE.png", "C:\\MES PROJETS\\GH_HQVIS\\SXPDE.png"), 0, 2);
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
       * Same close sequence as BTN_BOUTON but with the value 1. The variable is set before ferme
       * so that fermetureFenetre returns 1.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         GWDPGH_HQVIS.vWD_gnCh_nation.setValeur(1);
         fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
      }
      public void activerEcoute() {
         // Ecoutes souris conventionnelles
         activerEcouteurClic( );
      }
   }



   /**
    * Stays null until creerChamps runs, and initialiserObjet dereferences it, so creerChamps must
    * come first.
    */
   public GWDBTN_BOUTON mWD_BTN_BOUTON ;

   public GWDBTN_Bouton1 mWD_BTN_BOUTON1 ;


   public GWDFF_Langue() {
      super();
   }


   /**
    * Only forwards the parameters; the window declares no globals of its own.
    */
   public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[] tabParams) {
      super.declarerGlobale(tabParams);
   }


   /**
    * The return value is whatever vWD_gnCh_nation holds at close time. If the window is closed
    * without either button, for example from the title bar, the caller gets the variable's
    * previous value unchanged.
    */
   public void fermetureFenetre() {
      super.fermetureFenetre();
      setValeurRenvoyee(GWDPGH_HQVIS.vWD_gnCh_nation);
   }


   public void activerEcoute() {
   }


   /**
    * Creates the inner-class controls. Their constructors only instantiate them; their properties
    * are set later by initialiserObjet.
    */
   protected void creerChamps() {
      mWD_BTN_BOUTON = new GWDBTN_BOUTON() ;
      mWD_BTN_BOUTON1 = new GWDBTN_Bouton1() ;
   }


   public void initialiserObjet() {
      setQuid(3203810953331521282l);
      setChecksum("-1789179975");
      setNom("F_Langue");
      setType(1);
      setBulle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
      setMenuContextuelSysteme();
      setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""));
      setCouleur(0);
      setCouleurFond(-234881024);
      setPositionInitiale(0,0);
      // A width of 181 fits the second button, which ends at 102 + 42 = 144 pixels.
      setTailleInitiale(181,89);
      setTitre(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Langue/Sprache", "Langue/Sprache"));
      setClicDroit("");
      setTailleMin(-1,-1);
      setTailleMax(20000,20000);
      setBarreDeMessage(false);
      setPositionFenetre(3);
      setBarreDeTitre(true);
      setTypeCadre(0);
      setRedimensionnable(true);
      setDeplacementParLeFond(false);
      setMenuOfficeXP(true);
      setThemeXP(false);
      setPersistant(true);
      setGFI(true);
      setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", ""), 1, 0, 1);
      setPoigneeRedimensionnement("");
      setMargeZoneCliente(0, 0,0, 0);
      activerEcoute( );
      // Instanciation des contrôles
      mWD_BTN_BOUTON.initialiserObjet();
      ajouter("BTN_BOUTON",mWD_BTN_BOUTON);
      mWD_BTN_BOUTON1.initialiserObjet();
      ajouter("BTN_BOUTON1",mWD_BTN_BOUTON1);
   }

}
