/*
 * Shows the records of the ptcodes data file in a browsing table with three columns, each bound to
 * one file item, and adds buttons that move the selection, open a form window to create or modify
 * a record, delete the selected record, print and close the window. creerChamps instantiates the
 * groups and controls, and initialiserObjet then configures the window and initialises and
 * registers them one by one. declarerGlobale reads an optional "item=value" filter from the first
 * window parameter and applies it to the table. It also records the file's current version and
 * starts a system timer under the name Refresh, which is the name fWD_refresh runs under. On a
 * tick, fWD_refresh redisplays the table only when the file version has grown; the edit buttons
 * turn the timer off and on around their work through fWD_suspendRefresh, and closing the window
 * stops it through fWD_manageRefresh.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Browsing window for ptcodes; its inner control classes reach the window's fields directly, which
 * is why the buttons can act on mWD_Table and the shared timer variables.
 */
public class GWDFWIN_Table_PTCODES extends WDFenetre
{
  // Definition des 3 groupes
  public WDGroupe mWD_GP_BUTTON;
  public WDGroupe mWD_GP_CONTROL;
  public WDGroupe mWD_GP_LINK;

  /**
   * Super control holding the window's close button; it registers the button as its sub-object so
   * that the button is placed and initialised with it.
   */
  class GWDSCSystemButtons extends WDSuperChamp 
  {
    /**
     * Runs from this super control's initialiserObjet after its own properties are set; the close
     * button is initialised before it is added under the name BTN_SYST_CLOSE.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
      mWD_BTN_SYST_CLOSE.initialiserObjet();
      super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
    }

    /**
     * Close button of the super control; its click closes the window and then runs a predefined
     * action.
     */
    class GWDBTN_SYST_CLOSE extends WDBouton 
    {
      public void initialiserObjet() {
        super.initialiserObjet();
        // getWDFenetreThis of the enclosing window instance ties this control to the window; the
        // same call appears in every control and column initialiser in this file.
        super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
        super.setQuid(3029007299267057359l);
        super.setChecksum("1223299078");
        super.setNom("BTN_SYST_CLOSE");
        super.setType(4);
        super.setBulle("Close");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(294, 3);
        super.setTailleInitiale(24, 24);
        super.setPlan(0);
        super.setImageEtat(1);
        super.setImageFondEtat(5);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(0, 1000, 1000, 500, 1000);
        super.setNumTab(-1);
        super.setLettreAppel(1073741824);
        super.setTypeBouton(0);
        super.setTypeActionPredefinie(1);
        super.setTailleHalo(0, 0);
        super.setBoutonOnOff(false);
        super.setDessinLisereFocus(false);
        super.setLibelleVAlign(1);
        super.setLibelleHAlign(1);
        super.setPresenceLibelle(false);
        super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
        super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11, 0x0));
        super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11, 0x0));
        super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11, 0x0));
        super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
        super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
        super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
        super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
        activerEcoute();
        super.terminerInitialisation();
      }


    /**
     * Runs the inherited click handling first, then closes the window and executes predefined
     * action 1, the same action number set by setTypeActionPredefinie(1) above, passing null as
     * its argument.
     */
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      WDAPIFenetre.ferme();
      WDActionPredefinie.executeActionPredefinie(1, null);
    }



      /**
       * Registers the click listener. The controls here that override clicSurBoutonGauche do this,
       * and the label, image, table and super control leave activerEcoute empty.
       */
      public void activerEcoute() {
        super.activerEcouteurClic();
      }
    }
    
    /**
     * Created inline when the super control is constructed, so the field is non-null by the time
     * initialiserSousObjets dereferences it.
     */
    public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setQuid(3029007299266991807l);
      super.setChecksum("1223249942");
      super.setNom("SCSystemButtons");
      super.setBulle("");
      super.setMenuContextuelSysteme();
      super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
      super.setNumTab(11);
      super.setEtatInitial(0);
      super.setPositionInitiale(246, 3);
      super.setTailleInitiale(72, 24);
      super.setValeurInitiale("");
      super.setPlan(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(2147483647, 2147483647);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setPersistant(false);
      super.setTailleUtile(72, 24);
      super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
      activerEcoute();
      // Sub-objects are set up after the super control's own properties and listener and before
      // terminerInitialisation closes its setup.
      initialiserSousObjets();
      super.terminerInitialisation();
    }
    public void activerEcoute() {
    }
  }


  /**
   * Assigned in creerChamps and initialised in the window's initialiserObjet.
   */
  public GWDSCSystemButtons mWD_SCSystemButtons;


  /**
   * Static caption label showing the window heading; it has no event handling.
   */
  class GWDRadTitle extends WDLibelle 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setQuid(3029007299267253967l);
      super.setChecksum("1223495230");
      super.setNom("RadTitle");
      super.setType(3);
      super.setBulle("");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Browse PT Codes");
      super.setNote("");
      super.setCurseurSouris(0);
      super.setEtatInitial(0);
      super.setPositionInitiale(54, 10);
      super.setTailleInitiale(147, 51);
      super.setPlan(0);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(32768);
      super.setAnimationInitiale(false);
      super.setTypeAnimation(2);
      super.setCouleurClignotement(-1);
      super.setDureeAnimation(300);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13, 0x0), 3);
      super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
      activerEcoute();
      super.terminerInitialisation();
    }
    public void activerEcoute() {
    }
  }



  public GWDRadTitle mWD_RadTitle;



  /**
   * Image control that loads the restore picture as its initial value; it has no click handler.
   */
  class GWDBtnSyst_Restore extends WDChampImage 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setQuid(3029007299267385039l);
      super.setChecksum("1223628582");
      super.setNom("BtnSyst_Restore");
      super.setType(30001);
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      // The initial position has negative coordinates, so the control starts above and to the left
      // of the window's origin.
      super.setPositionInitiale(-235, -18);
      super.setTailleInitiale(13, 12);
      super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
      super.setPlan(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setTransparence(1);
      super.setPositionImage(1);
      super.setSymetrie(0);
      super.setLettreAppel(0);
      super.setZoneClicage(true);
      super.setOrientationExif(false);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0x0), -1);
      super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
      activerEcoute();
      super.terminerInitialisation();
    }
    public void activerEcoute() {
    }
  }


  public GWDBtnSyst_Restore mWD_BtnSyst_Restore;


  /**
   * Table filled directly from the ptcodes file. The navigation and edit buttons read its selected
   * index and row count, and the refresh procedures redisplay it.
   */
  class GWDTable extends WDTableFichierAccesDirect 
  {
    /**
     * The three columns are registered in display order and then initialised. Their fields are
     * created inline with the table object, so they exist when this runs.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
      super.ajouterColonne("BPCODE", mWD_BPCODE);
      super.ajouterColonne("PTCODE", mWD_PTCODE);
      super.ajouterColonne("PTABC", mWD_PTABC);
      mWD_BPCODE.initialiserObjet();
      mWD_PTCODE.initialiserObjet();
      mWD_PTABC.initialiserObjet();
    }

    /**
     * Column bound to the bpcode item; it is the first column and matches the table's browse item
     * in setSourceRemplissage.
     */
    class GWDBPCODE extends WDColonneTexteSimple 
    {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
        super.setQuid(3029007299272300270l);
        super.setNom("BPCODE");
        super.setType(20004);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setLargeurInitiale(74);
        super.setTitre("BPCODE");
        // Binds this column to file ptcodes, item bpcode; the other two columns bind ptcode and
        // ptabc the same way.
        super.setLiaisonFichier("ptcodes", "bpcode");
        super.setLargeurMin(14);
        super.setVisibleInitial(true);
        super.setTriable(true);
        super.setDeplacable(true);
        super.setTauxAncrageLargeur(0);
        super.setAjustable(true);
        super.setAvecRecherche(true);
        super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0x0));
        super.setCadrageHorizontal(2);
        super.setCadrageVertical(1);
        super.setModeAscenseur(2, 2);
        super.setSaisieObligatoire(false);
        super.setMotDePasse(false);
        super.setTaille(0);
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setTypeSaisie(1);
        super.setMasqueSaisie(new WDChaineU("+999 999 999"));
        super.setEllipse(0);
        super.setMasqueAffichage(new WDChaineU(""));
        super.terminerInitialisation();
      }
    }
    
    /**
     * Inline instance, so initialiserSousObjets can register it before initialising it.
     */
    public GWDBPCODE mWD_BPCODE = new GWDBPCODE();


    /**
     * Column bound to the ptcode item of ptcodes, titled "PT code".
     */
    class GWDPTCODE extends WDColonneTexteSimple 
    {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
        super.setQuid(3029007299272431342l);
        super.setNom("PTCODE");
        super.setType(20001);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setLargeurInitiale(73);
        super.setTitre("PT code");
        // Column data comes from item ptcode of the ptcodes file.
        super.setLiaisonFichier("ptcodes", "ptcode");
        super.setLargeurMin(14);
        super.setVisibleInitial(true);
        super.setTriable(true);
        super.setDeplacable(true);
        super.setTauxAncrageLargeur(0);
        super.setAjustable(true);
        super.setAvecRecherche(true);
        super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0x0));
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setModeAscenseur(2, 2);
        super.setSaisieObligatoire(false);
        super.setMotDePasse(false);
        super.setTaille(4);
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setEllipse(0);
        super.setMasqueAffichage(new WDChaineU(""));
        super.terminerInitialisation();
      }
    }
    
    public GWDPTCODE mWD_PTCODE = new GWDPTCODE();

    /**
     * Column bound to the ptabc item of ptcodes, titled "A B C".
     */
    class GWDPTABC extends WDColonneTexteSimple 
    {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
        super.setQuid(3029007299272562429l);
        super.setNom("PTABC");
        super.setType(20001);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setLargeurInitiale(38);
        super.setTitre("A B C");
        // Column data comes from item ptabc of the ptcodes file.
        super.setLiaisonFichier("ptcodes", "ptabc");
        super.setLargeurMin(14);
        super.setVisibleInitial(true);
        super.setTriable(true);
        super.setDeplacable(true);
        super.setTauxAncrageLargeur(0);
        super.setAjustable(true);
        super.setAvecRecherche(true);
        super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11, 0x0));
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setModeAscenseur(2, 2);
        super.setSaisieObligatoire(false);
        super.setMotDePasse(false);
        super.setTaille(1);
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setEllipse(0);
        super.setMasqueAffichage(new WDChaineU(""));
        super.terminerInitialisation();
      }
    }
    
    public GWDPTABC mWD_PTABC = new GWDPTABC();


    /**
     * Sets the table's own properties, then its listener, then its columns through
     * initialiserSousObjets, and finishes with terminerInitialisation.
     */
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setQuid(3029007299272234718l);
      super.setChecksum("1228478718");
      super.setNom("Table");
      super.setType(9);
      super.setBulle("");
      super.setLibelle("PTCODES");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setCouleur(2960685);
      super.setCouleurFond(0);
      super.setNavigable(true);
      super.setEtatInitial(1);
      super.setPositionInitiale(18, 75);
      super.setTailleInitiale(204, 302);
      super.setValeurInitiale("");
      super.setPlan(0);
      // A double click on a row is routed to the Modify button. The window field mWD_BTN_Modify is
      // read at this point, so creerChamps must have created that button before this initialiser
      // runs.
      super.setDoubleClic(mWD_BTN_Modify);
      // Fills the table from file ptcodes, browsed on item bpcode; fWD_initialFilter can later
      // replace the browse item and set a filter when the window gets a parameter.
      super.setSourceRemplissage("ptcodes", "bpcode", "", true, "", false);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setHauteurLigne(18);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
      super.setNumTab(1);
      super.setModeAscenseur(1, 0);
      super.setModeSelection(3);
      super.setSaisieEnCascade(true);
      super.setLettreAppel(0);
      super.setNumColonneAncree(2);
      super.setRetourLigneParEntree(true);
      super.setEnregistrementSortieLigne(true);
      super.setPersistant(true);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0x0), 3);
      super.setCadreExterieur(1, -1, 12632256, 8421504, 4, 4);
      super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, new int[]{2, 2, 2, 2}, 1, 5);
      super.setStyleAscenseur9Images(14737632, -159383552, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
      super.setStyleSelection(2960685, 3657980, creerPolice("Trebuchet MS", -11, 0x0));
      super.setCouleurFondLignePaire(16777215);
      super.setCouleurFondLigneImpaire(16709614);
      super.setCouleurLignePaire(2960685);
      super.setCouleurLigneImpaire(2960685);
      super.setStyleSeparateurVerticaux(true, 14737632);
      super.setStyleSeparateurHorizontaux(false, 14737632);
      super.setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 0, 5, true);
      super.setStyleTitreColonne(2960685, creerPolice("Trebuchet MS", -11, 0x0), 1, true);
      super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1);
      super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
      super.setDessinerLigneVide(true);
      activerEcoute();
      // Columns are added after the table properties above, so they attach to a configured table.
      initialiserSousObjets();
      super.terminerInitialisation();
    }
    public void activerEcoute() {
    }
  }


  /**
   * The window's table field, used by every button handler below and by fWD_refresh.
   */
  public GWDTable mWD_Table;


  /**
   * Selects the first row of the table.
   */
  class GWDBTN_First extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      // Joins GP_BUTTON, which is why creerChamps creates the groups before any control and
      // initialiserObjet initialises them first.
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299273152253l);
      super.setChecksum("1229393972");
      super.setNom("BTN_First");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("<<");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(228, 75);
      super.setTailleInitiale(18, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(2);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(true);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(false);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_First.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
      super.setImageFondTroisImage();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Row indexes start at 1 here: passing 1 selects the top row without looking at the current
      // selection.
      WDAPITable.tableSelectPlus(mWD_Table,  new int[]{1});
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_First mWD_BTN_First;


  /**
   * Moves the selection one row up.
   */
  class GWDBTN_Previous extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299273348861l);
      super.setChecksum("1229590580");
      super.setNom("BTN_Previous");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("<");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(246, 75);
      super.setTailleInitiale(18, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(3);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(true);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(false);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Forward.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
      super.setImageFondTroisImage();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Steps back only when the selected index is above 1, so on the first row nothing happens.
      // The Modify and Delete handlers treat -1 as "no selection", and -1 also fails this test.
      if(WDAPITable.tableSelect(mWD_Table).opSup( 1))
      {
        // Selects the current index minus one, read afresh from tableSelect; for example, selected
        // row 5 becomes row 4.
        WDAPITable.tableSelectPlus(mWD_Table,  new int[]{WDAPITable.tableSelect(mWD_Table).opMoins( 1).getInt()});
      }
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_Previous mWD_BTN_Previous;


  /**
   * Moves the selection one row down.
   */
  class GWDBTN_Next extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299273545485l);
      super.setChecksum("1229787204");
      super.setNom("BTN_Next");
      super.setType(4);
      super.setBulle("");
      super.setLibelle(">");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(264, 75);
      super.setTailleInitiale(18, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(7);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(4);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(true);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(false);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Next.gif", 0, 1);
      super.setStyleLibelleRepos(16711680, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(16711680, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(16711680, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
      super.setImageFondTroisImage();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Compares the selected index with tableOccurrence, the table's row count, and advances only
      // while the selection is below it.
      if(WDAPITable.tableSelect(mWD_Table).opInf( WDAPITable.tableOccurrence(mWD_Table)))
      {
        // Example: with 20 rows, selected row 19 becomes 20; with row 20 selected the test above
        // fails and the selection stays.
        WDAPITable.tableSelectPlus(mWD_Table,  new int[]{WDAPITable.tableSelect(mWD_Table).opPlus( 1).getInt()});
      }
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_Next mWD_BTN_Next;


  /**
   * Selects the last row of the table.
   */
  class GWDBTN_Last extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299273742093l);
      super.setChecksum("1229983812");
      super.setNom("BTN_Last");
      super.setType(4);
      super.setBulle("");
      super.setLibelle(">>");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(282, 75);
      super.setTailleInitiale(18, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(8);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(5);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(true);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(false);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Last.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
      super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
      super.setImageFondTroisImage();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Uses the row count as the index of the last row; with 20 rows, row 20 is selected.
      WDAPITable.tableSelectPlus(mWD_Table,  new int[]{WDAPITable.tableOccurrence(mWD_Table).getInt()});
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_Last mWD_BTN_Last;



  /**
   * Opens the form window in creation mode and then reloads the whole table.
   */
  class GWDBTN_NewLine extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299273938717l);
      super.setChecksum("1230180436");
      super.setNom("BTN_NewLine");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("New");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(228, 105);
      super.setTailleInitiale(80, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(9);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(6);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
      super.setImageFond9Images();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Stops the Refresh timer before opening the form. The matching call at the end restarts it
      // if automatic refresh is on, so no periodic redisplay runs during this handler.
      fWD_suspendRefresh(new WDBooleen(true));
      // An empty FilterValue means the window was opened without a filter, so the form gets the
      // plain creation argument.
      if (vWD_FilterValue.opEgalSouple(""))
  {
    // The form window receives the single string "Creation".
    WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_PTCODES"), new WDObjet[]{new WDChaineU("Creation")});
  }
  else
  {
    // The form receives "Creation=PTCODES." followed by the first "="-delimited piece of
    // FilterValue. Example: FilterValue "bpcode=12" gives "Creation=PTCODES.bpcode".
    WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_PTCODES"), new WDObjet[]{new WDChaineU("Creation=PTCODES.").opPlus(WDAPIChaine.extraitChaine(vWD_FilterValue, 1, new WDChaineU("=")))});
  }
  
  // "*" redisplays the table as a whole after the form returns, so a newly created record can
  // appear.
  WDAPITable.tableAffiche(mWD_Table,  new WDChaineU("*"));
  // Resumes the timer; with gbManageAutoRef false it stays stopped.
  fWD_suspendRefresh(new WDBooleen(false));
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_NewLine mWD_BTN_NewLine;


  /**
   * Opens the form window on the selected record; the table's double click is also routed here.
   */
  class GWDBTN_Modify extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299274200876l);
      super.setChecksum("1230442595");
      super.setNom("BTN_Modify");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Modify");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(228, 135);
      super.setTailleInitiale(80, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(10);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(7);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Modif.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
      super.setImageFond9Images();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // -1 from tableSelect is treated as "no row selected", and the handler returns without any
      // message.
      if(WDAPITable.tableSelect(mWD_Table).opEgal( -1))
      {
        
        return;
      }
      
      // A selected index above the row count is the row that the message calls the direct-input
      // row. Example: with 12 rows, index 13 is refused with an information box.
      if(WDAPITable.tableSelect(mWD_Table).opSup( WDAPITable.tableOccurrence(mWD_Table)))
      {
        WDAPIDialogue.info("The selected row is used for direct input in the table", new String[]{"This row cannot be modified"});
        return;
      }
      
      // "P" redisplays the table from the current position before the form opens.
      WDAPITable.tableAffiche(mWD_Table,  new WDChaineU("P"));
      
      fWD_suspendRefresh(new WDBooleen(true));
      // The form gets the string "Modif". Its return value, read with getBoolean, decides whether
      // the table is redisplayed again.
      if (WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_PTCODES"), new WDObjet[]{new WDChaineU("Modif")}).getBoolean())
  {
    // Second "P" redisplay, so changes saved by the form show in the table.
    WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
  }
  // Resumes the timer after the form closes, whether or not the form reported a change.
  fWD_suspendRefresh(new WDBooleen(false));
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_Modify mWD_BTN_Modify;


  /**
   * Deletes the selected record after a yes/no confirmation.
   */
  class GWDBTN_DeleteLine extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299274463036l);
      super.setChecksum("1230704755");
      super.setNom("BTN_DeleteLine");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Delete");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(228, 165);
      super.setTailleInitiale(80, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(11);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(8);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
      super.setImageFond9Images();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // With no selection (-1) the handler returns at once.
      if(WDAPITable.tableSelect(mWD_Table).opEgal( -1))
      {
        
        return;
      }
      
      // Same direct-input row guard as Modify: an index above the row count is refused.
      if(WDAPITable.tableSelect(mWD_Table).opSup( WDAPITable.tableOccurrence(mWD_Table)))
      {
        WDAPIDialogue.info("The selected row is used for direct input in the table", new String[]{"This row cannot be deleted"});
        return;
      }
      
      // The timer is stopped before the confirmation dialog and restarted after the deletion
      // attempt.
      fWD_suspendRefresh(new WDBooleen(true));
       // Deletes only when the yes/no dialog returns true.
       if(WDAPIDialogue.ouiNon("Do you want to delete the row?").getBoolean())
     {
       // Removes the selected row through the table.
       WDAPITable.tableSupprime(mWD_Table);
       // After the deletion, the integrity error flag is checked. If it is set, an error box shows
       // the fixed message followed by the text from hErreurInfo.
       if(WDAPIHF.hErreurIntegrite().getBoolean())
       {
         WDAPIDialogue.erreur("The selected row has not been deleted: ", new String[]{WDAPIHF.hErreurInfo().getString()});
       }
     }
     // Reached on both the confirmed and the cancelled path, so the timer is resumed either way.
     fWD_suspendRefresh(new WDBooleen(false));
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_DeleteLine mWD_BTN_DeleteLine;


  /**
   * Unlike the edit and navigation buttons, Print is not placed in GP_BUTTON.
   */
  class GWDBTN_Print extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setQuid(3029007299274725195l);
      super.setChecksum("1230966914");
      super.setNom("BTN_Print");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Print");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(4);
      super.setPositionInitiale(228, 195);
      super.setTailleInitiale(80, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(12);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(9);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
      super.setImageFond9Images();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    /**
     * The handler only turns the refresh timer off and back on. With automatic refresh on, the net
     * effect is a new Refresh timer with a fresh period; with it off, the timer stays stopped.
     */
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      fWD_suspendRefresh(new WDBooleen(true));
      fWD_suspendRefresh(new WDBooleen(false));
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_Print mWD_BTN_Print;


  /**
   * Closes the window; fermetureFenetre then stops the refresh timer.
   */
  class GWDBTN_Close extends WDBouton 
  {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFWIN_Table_PTCODES.this.getWDFenetreThis());
      super.setGroupe(mWD_GP_BUTTON);
      super.setQuid(3029007299274987355l);
      super.setChecksum("1231229074");
      super.setNom("BTN_Close");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Close");
      super.setMenuContextuelSysteme();
      super.setNote("");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(228, 225);
      super.setTailleInitiale(80, 24);
      super.setPlan(0);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(13);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(10);
      super.setLettreAppel(65535);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      super.setTailleHalo(0, 0);
      super.setBoutonOnOff(false);
      super.setDessinLisereFocus(false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
      super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0x0));
      super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
      super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
      super.setImageFond9Images();
      super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }


    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Closing leads to fermetureFenetre, which turns automatic refresh off.
      WDAPIFenetre.ferme();
    }



    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }


  public GWDBTN_Close mWD_BTN_Close;

  public void fWD_deleteRow()
{
  initExecProcLocale("DeleteRow");
  finExecProcLocale();
}


  /**
   * Turns automatic refresh on or off. The flag is stored in gbManageAutoRef, and the timer is
   * started or stopped according to the flag and whether gnTimerNum holds a positive number.
   */
  public void fWD_manageRefresh(WDObjet param1)
{
  initExecProcLocale("ManageRefresh");
  try
  {
    // The stored flag is read later by fWD_suspendRefresh(false) and fWD_refresh to decide whether
    // to restart the timer.
    vWD_gbManageAutoRef.setValeur(param1);
    // A positive gnTimerNum is taken to mean that a Refresh timer is running.
    if (vWD_gnTimerNum.opSup(0))
    {
      if (vWD_gbManageAutoRef.opEgal(true))
      {
        // Starts a timer that calls Refresh with gnNoRef as its period argument, and stores the
        // number timerSys returns.
        vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
      }
      else
      {
        // Stops the running timer and sets the number to 0, so later calls see that no timer is
        // running.
        WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
        vWD_gnTimerNum.setValeur(0);
      }
    }
    else
    {
      // No timer is running: only a true flag starts one, and a false flag leaves things as they
      // are.
      if (vWD_gbManageAutoRef.opEgal(true))
      {
        vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
      }
    }
  }
  finally
  {
    finExecProcLocale();
  }
}
/**
 * The parameterless form turns automatic refresh off.
 */
public void fWD_manageRefresh()
{
  fWD_manageRefresh(new WDBooleen(false));
}



  /**
   * Called in pairs, true before work and false after it. True stops any running Refresh timer;
   * false restarts it only when automatic refresh is on.
   */
  public void fWD_suspendRefresh(WDObjet param1)
{
  initExecProcLocale("SuspendRefresh");
  try
  {
    if (param1.opEgal(true))
    {
      // Only a non-zero number is passed to finTimerSys; gnTimerNum is then set to 0 in both
      // cases.
      if (vWD_gnTimerNum.opDiff(0))
      {
        WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
      }
      vWD_gnTimerNum.setValeur(0);
    }
    else
    {
      // With gbManageAutoRef false, resuming leaves the timer stopped, so the timer set up by
      // fWD_manageRefresh decides whether refresh ever comes back.
      if (vWD_gbManageAutoRef.opEgal(true))
      {
        // Any timer still recorded is stopped before a new one is started, so gnTimerNum holds the
        // number of the newest timer.
        if (vWD_gnTimerNum.opDiff(0))
        {
          WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
        }
        // Restarts Refresh with period gnNoRef and keeps the new number for the next stop.
        vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
      }
    }
  }
  finally
  {
    finExecProcLocale();
  }
}
/**
 * The parameterless form suspends, like passing true.
 */
public void fWD_suspendRefresh()
{
  fWD_suspendRefresh(new WDBooleen(true));
}



  /**
   * Timer procedure registered under the name "Refresh". On each tick it stops the timer,
   * redisplays the table if the ptcodes file has changed, and restarts the timer if automatic
   * refresh is on.
   */
  public void fWD_refresh()
{
  initExecProcLocale("Refresh");
  try
  {
    // Stops the timer at once, so a slow redisplay cannot overlap the next tick; the timer is
    // started again at the end.
    WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
    // Skips the check while a row of the table is being edited, so an edit in progress is not
    // redisplayed over.
    if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false))
    {
      // Redisplays only when the file's current hVersion is greater than the value stored last
      // time. Example: stored 7 and current 8 leads to storing 8 and redisplaying; 8 and 8 leads
      // to nothing.
      if (vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"))))
      {
        vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")));
        // "P" redisplays from the current position rather than reloading the whole table.
        WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
      }
    }
    // The timer is only restarted when automatic refresh is enabled.
    if (vWD_gbManageAutoRef.opEgal(true))
    {
      vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"), vWD_gnNoRef.getInt()));
    }
  }
  finally
  {
    finExecProcLocale();
  }
}


  /**
   * Splits an "item=value" parameter at its first "=". The part before it becomes the table's
   * browse item and the rest becomes the table filter.
   */
  public void fWD_initialFilter(WDObjet param1)
{
  initExecProcLocale("InitialFilter");
  try
  {
    WDObjet L_nPos2well;
    L_nPos2well = new WDEntier();
    // Position of "=" in the parameter. Example: "bpcode=12" gives 7.
    L_nPos2well.setValeur(WDAPIChaine.position(param1, new WDChaineU("=")));
    // An empty parameter leaves the browse item bpcode from setSourceRemplissage and sets no
    // filter.
    if (!param1.opEgalSouple(""))
    {
      // Characters 1 to position-1; for "bpcode=12" that is 6 characters, "bpcode".
      mWD_Table.setRubriqueParcourue(param1.extraireSousChaine(1, L_nPos2well.opMoins(1).getInt()).getString());
      // Starts after the "=" and passes the whole string length as the count, which reaches to the
      // end; for "bpcode=12" the filter is "12".
      mWD_Table.setFiltre(param1.extraireSousChaine(L_nPos2well.opPlus(1).getInt(), WDAPIChaine.taille(param1).getInt()));
    }
  }
  finally
  {
    finExecProcLocale();
  }
}

	/**
	 * First window parameter, an "item=value" filter string, or an empty string when there is
	 * none. declarerGlobale assigns this and the following fields and registers each under its
	 * name.
	 */
	public WDObjet vWD_FilterValue = WDVarNonAllouee.ref ;
	public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref ;
	/**
	 * Number of the running Refresh timer, set to 0 after it is stopped by
	 * fWD_manageRefresh(false) or fWD_suspendRefresh(true).
	 */
	public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref ;
	/**
	 * Period argument passed to timerSys each time the Refresh timer starts; set to 1500 in
	 * declarerGlobale.
	 */
	public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref ;
	/**
	 * True while automatic refresh is enabled; only fWD_manageRefresh changes it.
	 */
	public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref ;
	/**
	 * Last hVersion of ptcodes seen, compared on each Refresh tick to detect changes.
	 */
	public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref ;

  /**
   * Sets up the window variables from the open parameters, then applies the filter and starts
   * automatic refresh. The order matters because both of those calls read variables assigned above
   * them.
   */
  public void declarerGlobale(WDObjet[] param1)
  {
    super.declarerGlobale(param1);
    int L_nNbParam;
    L_nNbParam = 0;
    // A null parameter array is treated like an empty one, so FilterValue falls back to "".
    if(param1 != null)
    {
      L_nNbParam = param1.length;
    }
    if(0 < L_nNbParam)
    {
      vWD_FilterValue = param1[0];
    }
    else
    {
      vWD_FilterValue = new WDChaineU("");
    }
    super.ajouterVariableGlobale("FilterValue", vWD_FilterValue);
    vWD_gbLocalQuery = new WDBooleen();
    vWD_gbLocalQuery.setValeur(false);
    super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);
    vWD_gnTimerNum = new WDEntier();
    super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);
    vWD_gnNoRef = new WDEntier();
    // Every timerSys call in this file takes its period from this variable.
    vWD_gnNoRef.setValeur(1500);
    super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);
    vWD_gbManageAutoRef = new WDBooleen();
    vWD_gbManageAutoRef.setValeur(false);
    super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);
    vWD_gnFileVersionNum = new WDEntier();
    // The baseline version is captured at opening, so the first tick redisplays only if the file
    // changed after the window opened.
    vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")));
    super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);
    // Runs after FilterValue is assigned; an empty value leaves the table unfiltered.
    fWD_initialFilter(vWD_FilterValue);
    // Passing true starts the Refresh timer in both branches of fWD_manageRefresh, whatever
    // gnTimerNum holds at this point.
    fWD_manageRefresh(new WDBooleen(true));
  }


  /**
   * On close, passing false to fWD_manageRefresh clears gbManageAutoRef and stops the timer
   * whenever gnTimerNum is positive, so no later call restarts it.
   */
  public void fermetureFenetre() {
    super.fermetureFenetre();
    fWD_manageRefresh(new WDBooleen(false));
  }
  public void activerEcoute() {
  }
  /**
   * Instantiates the groups first and then the controls. initialiserObjet dereferences all of
   * these fields, and the buttons' initialisers read mWD_GP_BUTTON.
   */
  protected void creerChamps()
  {
    mWD_GP_BUTTON = new WDGroupe();
    mWD_GP_CONTROL = new WDGroupe();
    mWD_GP_LINK = new WDGroupe();
    mWD_SCSystemButtons = new GWDSCSystemButtons();
    mWD_RadTitle = new GWDRadTitle();
    mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
    mWD_Table = new GWDTable();
    mWD_BTN_First = new GWDBTN_First();
    mWD_BTN_Previous = new GWDBTN_Previous();
    mWD_BTN_Next = new GWDBTN_Next();
    mWD_BTN_Last = new GWDBTN_Last();
    mWD_BTN_NewLine = new GWDBTN_NewLine();
    mWD_BTN_Modify = new GWDBTN_Modify();
    mWD_BTN_DeleteLine = new GWDBTN_DeleteLine();
    mWD_BTN_Print = new GWDBTN_Print();
    mWD_BTN_Close = new GWDBTN_Close();
  }


  /**
   * Configures the window, then initialises and registers the groups and then each control under
   * its name, and finally calls terminerInitialisation.
   */
  public void initialiserObjet() {
    super.setQuid(3029007299266860735l);
    super.setChecksum("1227676639");
    super.setNom("WIN_Table_PTCODES");
    super.setType(1);
    super.setBulle("");
    super.setMenuContextuelSysteme();
    super.setNote("");
    super.setCouleur(0);
    super.setCouleurFond(14922381);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(326, 425);
    super.setTitre("Browse PT Codes");
    super.setTailleMin(-1, -1);
    super.setTailleMax(-1, -1);
    super.setVisibleInitial(true);
    super.setBarreDeMessage(false);
    super.setPositionFenetre(2);
    super.setBarreDeTitre(true);
    super.setTypeCadre(2);
    super.setRedimensionnable(false);
    super.setDeplacementParLeFond(true);
    super.setMode9Images(new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1}, 90, 107, 142, 23);
    super.setMenuOfficeXP(true);
    super.setThemeXP(false);
    super.setPersistant(true);
    super.setGFI(true);
    super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
    super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
    super.setMargeZoneCliente(56, 23, 5, 5);

    activerEcoute();

    // Groups are initialised and registered before the controls whose initialisers call setGroupe
    // with them.
    mWD_GP_BUTTON.init("GP_BUTTON");
    ajouter("GP_BUTTON", mWD_GP_BUTTON);
    mWD_GP_CONTROL.init("GP_CONTROL");
    ajouter("GP_CONTROL", mWD_GP_CONTROL);
    mWD_GP_LINK.init("GP_LINK");
    ajouter("GP_LINK", mWD_GP_LINK);
    // Each control is initialised and then added under its name. The table is initialised before
    // the Modify button; its double-click setting only needs the button object that creerChamps
    // already made.
    mWD_SCSystemButtons.initialiserObjet();
    super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
    mWD_RadTitle.initialiserObjet();
    super.ajouter("RadTitle", mWD_RadTitle);
    mWD_BtnSyst_Restore.initialiserObjet();
    super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
    mWD_Table.initialiserObjet();
    super.ajouter("Table", mWD_Table);
    mWD_BTN_First.initialiserObjet();
    super.ajouter("BTN_First", mWD_BTN_First);
    mWD_BTN_Previous.initialiserObjet();
    super.ajouter("BTN_Previous", mWD_BTN_Previous);
    mWD_BTN_Next.initialiserObjet();
    super.ajouter("BTN_Next", mWD_BTN_Next);
    mWD_BTN_Last.initialiserObjet();
    super.ajouter("BTN_Last", mWD_BTN_Last);
    mWD_BTN_NewLine.initialiserObjet();
    super.ajouter("BTN_NewLine", mWD_BTN_NewLine);
    mWD_BTN_Modify.initialiserObjet();
    super.ajouter("BTN_Modify", mWD_BTN_Modify);
    mWD_BTN_DeleteLine.initialiserObjet();
    super.ajouter("BTN_DeleteLine", mWD_BTN_DeleteLine);
    mWD_BTN_Print.initialiserObjet();
    super.ajouter("BTN_Print", mWD_BTN_Print);
    mWD_BTN_Close.initialiserObjet();
    super.ajouter("BTN_Close", mWD_BTN_Close);
    // Completes window setup once every control has been added.
    super.terminerInitialisation();
  }
}
