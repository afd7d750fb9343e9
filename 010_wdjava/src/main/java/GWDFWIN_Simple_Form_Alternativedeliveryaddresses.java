/*
 * Builds a fixed-size form for creating or amending one record of the alternativedeliveryaddresses
 * data file. It holds ten input controls bound to that file's columns, an account picker, OK and
 * Cancel buttons and a close control. declarerGlobale stores the opening mode, "Creation" by
 * default, and sets the gbModifiedWindow flag to false; init and the click handlers read both, so
 * it must run first. creerChamps instantiates the groups and controls, and initialiserObjet then
 * configures and registers them. init either blanks the record buffer for a new entry or displays
 * the current one. OK adds or modifies the record according to the mode and then closes, returning
 * gbModifiedWindow, which Cancel returns unchanged.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Each nested class configures one control, and the outer fields hold one instance of each,
 * created in creerChamps and wired up in initialiserObjet.
 */
public class GWDFWIN_Simple_Form_Alternativedeliveryaddresses
  extends WDFenetre
{

	// --- Classe de la supercontrol "SCSystemButtons"
	class GWDSCSystemButtons
	  extends WDSuperChamp
	{
		// --- Boutons de la supercontrol "SCSystemButtons"
		class GWDBTN_SYST_CLOSE
		  extends WDBouton 
		{
		
		  /**
		   * Configures the close control inside the supercontrol: 24 by 24 at (394, 3), so with
		   * the supercontrol at x 346 and 72 pixels wide it fills the rightmost 24 pixels (394 +
		   * 24 = 418). Tab number -1 and setNavigable(false) keep it out of keyboard tabbing.
		   */
		  public void initialiserObjet()
		  {
		    // Base initialisation comes first and terminerInitialisation comes last, the same
		    // bracket every control here uses; new setters belong between the two.
		    super.initialiserObjet();
		
		    // Attaches the control to the enclosing window instance through the outer-class
		    // reference, so these nested classes must stay inner (non-static) classes.
		    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
		    super.setQuid(3029016355800482620L);
		    super.setChecksum("-329300817");
		    super.setNom("BTN_SYST_CLOSE");
		    super.setType(4);
		    super.setBulle("Close");
		    super.setLibelle("");
		    super.setMenuContextuelSysteme();
		    super.setNote("");
		    super.setCurseurSouris(0);
		    super.setNavigable(false);
		    super.setEtatInitial(0);
		    super.setPositionInitiale(394, 3);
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
		    // The predefined action type set here is the same code, 1, that the click handler
		    // later passes to executeActionPredefinie.
		    super.setTypeActionPredefinie(1);
		    super.setTailleHalo(0, 0);
		    super.setBoutonOnOff(false);
		    super.setDessinLisereFocus(false);
		    super.setLibelleVAlign(1);
		    super.setLibelleHAlign(1);
		    super.setPresenceLibelle(false);
		    super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
		    super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.000, 0));
		    super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.000, 0));
		    super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.000, 0));
		
		    super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
		    super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
		    super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
		    super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
		    // activerEcoute is called before terminerInitialisation; for this control it enables
		    // the click listener, while the labels, image and inputs have empty activerEcoute
		    // bodies and enable none.
		    activerEcoute();
		
		    super.terminerInitialisation();
		  }
		  
		  // --- Ecouteurs du bouton
		  public void activerEcoute() 
		  { 
		  	super.activerEcouteurClic();
		  }
		  
		  /**
		   * On a left click the base handling runs first, then the current window is closed, then
		   * predefined action 1 is executed with a null argument.
		   */
		  public void clicSurBoutonGauche() 
		  {
		    super.clicSurBoutonGauche();
		    // This close call passes no parameters, whereas OK and Cancel pass gbModifiedWindow as
		    // the window's return value.
		    WDAPIFenetre.ferme();
		    WDActionPredefinie.executeActionPredefinie(1, null);
		  }
		} 
		
	  /**
	   * The close control belongs to the supercontrol rather than the window: it is created
	   * together with the supercontrol instance and registered under BTN_SYST_CLOSE by
	   * initialiserSousObjets.
	   */
	  public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
	  // --- Initialisation des sous-objets
	  public void initialiserSousObjets() 
	  {
	    super.initialiserSousObjets();
	    mWD_BTN_SYST_CLOSE.initialiserObjet();
	    super.ajouter("BTN_SYST_CLOSE",mWD_BTN_SYST_CLOSE);
	  }
	  
	  // --- Ecouteurs de la supercontrol
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	
	  /**
	   * Configures the supercontrol frame, calls its empty activerEcoute, then builds its child,
	   * so the close control is set up only after the container's position and size are known. Tab
	   * number 13 places it after Cancel (12) and before BTN_Button1 (14).
	   */
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setQuid(3029016355800417084L);
	    super.setChecksum("-329349937");
	    super.setNom("SCSystemButtons");
	    super.setBulle("");
	    super.setMenuContextuelSysteme();
	    super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
	    super.setNumTab(13);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(346, 3);
	    super.setTailleInitiale(72, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setTailleMin(0, 0);
	    super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	    super.setVisibleInitial(true);
	    super.setAltitude(1);
	    super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
	    super.setPersistant(false);
	    // The usable area equals the initial 72 by 24 size, so the child close control at its
	    // right end stays inside it.
	    super.setTailleUtile(72, 24);
	    super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
	    activerEcoute();
	    // Children are built after the container's own settings and before terminerInitialisation
	    // finalises the container.
	    initialiserSousObjets();
	
	    super.terminerInitialisation();
	  }
	} 
	/**
	 * Static caption at (55, 9), 245 by 51, with no listeners; its text matches the window title
	 * set in the outer initialiserObjet.
	 */
	class GWDRadTitle
	  extends WDLibelle
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setQuid(3029016355800679228L);
	    super.setChecksum("-329104665");
	    super.setNom("RadTitle");
	    super.setType(3);
	    super.setBulle("");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("0"));
	    // setTitre in the window's initialiserObjet holds the same string, so a change of wording
	    // needs both places.
	    super.setLibelle("Create/Amend Alt Del Address");
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(55, 9);
	    super.setTailleInitiale(245, 51);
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
	    super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.000, 0), 3);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du libelle
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * Image control at (447, -18), 13 by 12, whose value is an image path rather than record data;
	 * its activerEcoute is empty, so clicks on it run no code in this class.
	 */
	class GWDBtnSyst_Restore
	  extends WDChampImage
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setQuid(3029016355800810300L);
	    super.setChecksum("-328971313");
	    super.setNom("BtnSyst_Restore");
	    super.setType(30001);
	    super.setBulle("");
	    super.setLibelle("");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setNavigable(false);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(447, -18);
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
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), -1);
	    super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs de l'image
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * Input for the account reference, bound to the account_number column. Its label takes 54
	 * pixels and its edit area 94, which gives the 148-pixel width set below (54 + 94 = 148). It
	 * starts in state 1, the same state init applies in "Modif" mode, and the OK handler refuses
	 * to save while it is blank.
	 */
	class GWDAccount_Number
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    // Joining GP_CONTROL needs mWD_GP_CONTROL to exist already, which creerChamps ensures by
	    // creating the groups before any control.
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 94, 20);
	    super.setQuid(3029016355804152651L);
	    super.setChecksum("-325631698");
	    super.setNom("Account_Number");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Accref");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    // Input length 15, shorter than the 40 used by the name and address inputs.
	    super.setTaille(15);
	    super.setNavigable(true);
	    super.setEtatInitial(1);
	    // The ten bound inputs are stacked 30 pixels apart from y 75, so the input with tab number
	    // n sits at y 75 + 30 × (n − 1); this one, tab 1, is at 75.
	    super.setPositionInitiale(18, 75);
	    super.setTailleInitiale(148, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    // fichierVersEcran and ecranVersFichier use this column binding to move the value between
	    // the record buffer and the screen.
	    super.setLiaisonFichier("alternativedeliveryaddresses", "account_number");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("0"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(4);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(1);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * Name input bound to alt_name with length 40; label 54 plus edit area 244 gives the 298-pixel
	 * width shared by the address, county and contact inputs.
	 */
	class GWDAlt_Name
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 244, 20);
	    super.setQuid(3029016355804283739L);
	    super.setChecksum("-325500610");
	    super.setNom("Alt_Name");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Name");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(40);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    // Tab 2, so y = 75 + 30 × 1 = 105.
	    super.setPositionInitiale(18, 105);
	    super.setTailleInitiale(298, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    // The binding to alt_name is the only link between this control and the saved record;
	    // renaming the column requires changing this string.
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_name");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("2"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(5);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(2);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	class GWDAlt_Address_1
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 244, 20);
	    super.setQuid(3029016355804414827L);
	    super.setChecksum("-325369522");
	    super.setNom("Alt_Address_1");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Address 1");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(40);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 135);
	    super.setTailleInitiale(298, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    // Each address line binds to its own column, so all four lines round-trip independently
	    // through the record buffer.
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_address_1");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("2"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(6);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(3);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	class GWDAlt_Address_2
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 244, 20);
	    super.setQuid(3029016355804545899L);
	    super.setChecksum("-325238450");
	    super.setNom("Alt_Address_2");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Address 2");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(40);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 165);
	    super.setTailleInitiale(298, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_address_2");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("2"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(7);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(4);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	class GWDAlt_Address_3
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 244, 20);
	    super.setQuid(3029016355804676986L);
	    super.setChecksum("-325107363");
	    super.setNom("Alt_Address_3");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Address 3");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(40);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 195);
	    super.setTailleInitiale(298, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_address_3");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("2"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(8);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(5);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * Captioned "Town" but bound to alt_address_4, so tracing saved town values means looking at
	 * that column name. Tab 6 places it at y 225.
	 */
	class GWDAlt_Address_4
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 244, 20);
	    super.setQuid(3029016355804808058L);
	    super.setChecksum("-324976291");
	    super.setNom("Alt_Address_4");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Town");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(40);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 225);
	    super.setTailleInitiale(298, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_address_4");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("2"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(9);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(6);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * County input bound to alt_county, length 40; tab 7 places it at y 255.
	 */
	class GWDAlt_County
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 244, 20);
	    super.setQuid(3029016355804939146L);
	    super.setChecksum("-324845203");
	    super.setNom("Alt_County");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("County");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(40);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 255);
	    super.setTailleInitiale(298, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_county");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("2"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(10);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(7);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * Postcode input bound to alt_postcode with length 8; label 54 plus edit area 73 gives its
	 * 127-pixel width. Tab 8 places it at y 285.
	 */
	class GWDAlt_Postcode
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 73, 20);
	    super.setQuid(3029016355805070218L);
	    super.setChecksum("-324714131");
	    super.setNom("Alt_Postcode");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Postcode");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(8);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 285);
	    super.setTailleInitiale(127, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_postcode");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("8"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(11);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(8);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * Contact input bound to alt_contact, length 40; tab 9 places it at y 315.
	 */
	class GWDAlt_Contact
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 244, 20);
	    super.setQuid(3029016355805201305L);
	    super.setChecksum("-324583044");
	    super.setNom("Alt_Contact");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Contact");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(40);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 315);
	    super.setTailleInitiale(298, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_contact");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("2"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(12);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(9);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * Phone input bound to alt_phone with length 30; label 54 plus edit area 184 gives 238 pixels.
	 * Tab 10 places it at y 345, the last bound input. It uses the same input-mask string as
	 * Account_Number rather than the one the name and address inputs use.
	 */
	class GWDAlt_Phone
	  extends WDChampSaisieSimple
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_CONTROL);
	    super.setRectLibelle(0, 2, 54, 20);
	    super.setRectCompPrincipal(54, 2, 184, 20);
	    super.setQuid(3029016355805332377L);
	    super.setChecksum("-324451972");
	    super.setNom("Alt_Phone");
	    super.setType(20001);
	    super.setBulle("");
	    super.setLibelle("Phone");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setDndCible(0);
	    super.setDndSource(0);
	    super.setTaille(30);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(18, 345);
	    super.setTailleInitiale(238, 24);
	    super.setValeurInitiale("");
	    super.setPlan(0);
	    super.setCadrageHorizontal(0);
	    super.setMotDePasse(false);
	    super.setLiaisonFichier("alternativedeliveryaddresses", "alt_phone");
	    super.setTypeSaisie(0);
	    super.setMasqueSaisie(new WDChaineU("0"));
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(13);
	    super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
	    super.setEllipse(0);
	    super.setIndication("");
	    super.setBoutonCalendrier(false);
	    super.setNumTab(10);
	    super.setModeAscenseur(2, 2);
	    super.setDefilementHorizontal(true);
	    super.setDefilementVertical(false);
	    super.setSaisieObligatoire(false);
	    super.setEffacementAutomatique(true);
	    super.setFinSaisieAutomatique(false);
	    super.setLettreAppel(65535);
	    super.setSelectionEnAffichage(true);
	    super.setNullSiVide(false);
	    super.setPersistant(false);
	    super.setMasqueAffichage(new WDChaineU(""));
	    super.setPresenceLibelle(true);
	    super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.000, 0), 4);
	    super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	    super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , new int[]
	      {2,2,2,2}
	      , 1, 5);
	    super.setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
	    super.setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11.000, 0));
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du champ
	  public void activerEcoute() 
	  { 
	   
	  }
	  
	} 
	/**
	 * OK button in GP_MODIF, tab 11, at (328, 75) level with Account_Number; its click handler
	 * validates the form, writes the record and closes the window.
	 */
	class GWDBTN_OK
	  extends WDBouton 
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_MODIF);
	    super.setQuid(3029016355805463449L);
	    super.setChecksum("-324319988");
	    super.setNom("BTN_OK");
	    super.setType(4);
	    super.setBulle("");
	    super.setLibelle("OK");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(328, 75);
	    super.setTailleInitiale(80, 24);
	    super.setPlan(0);
	    super.setImageEtat(5);
	    super.setImageFondEtat(5);
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(14);
	    super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
	    super.setNumTab(11);
	    super.setLettreAppel(65535);
	    super.setTypeBouton(1);
	    super.setTypeActionPredefinie(0);
	    super.setTailleHalo(0, 0);
	    super.setBoutonOnOff(false);
	    super.setDessinLisereFocus(false);
	    super.setLibelleVAlign(1);
	    super.setLibelleHAlign(5);
	    super.setPresenceLibelle(true);
	    super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
	    super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	    super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	    super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	
	    super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
	    super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
	    super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
	    super.setImageFond9Images();
	    super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du bouton
	  public void activerEcoute() 
	  { 
	  	super.activerEcouteurClic();
	  }
	  
	  /**
	   * Two checks run in order, the RADSave result and then the account reference; either failure
	   * shows a message and returns without writing or closing. Only after both pass is the screen
	   * copied and the record written.
	   */
	  public void clicSurBoutonGauche() 
	  {
	    super.clicSurBoutonGauche();
	    // fWD_rADSave copies the screen into the buffer and returns a boolean; a false result is
	    // reported as a cancelled backup and stops the handler.
	    if (fWD_rADSave().opEgal(false))
	    	
	    {
	      WDAPIDialogue.info("Record backup cancelled");
	      return;
	    }
	    // Example: an Account_Number holding "   " becomes "" once spaces are removed, so "Select
	    // an account" is shown and nothing is written.
	    if (WDAPIChaine.sansEspace(mWD_Account_Number).opEgal(""))
	    	
	    {
	      WDAPIDialogue.info("Select an account");
	      return;
	    }
	    
	    // Copies every bound control into the alternativedeliveryaddresses record buffer, so
	    // hAjoute or hModifie write exactly what is on screen.
	    WDAPIFenetre.ecranVersFichier();
	    // Local reference to the window's opening mode, tested by both branches below.
	    WDObjet vWD_OpeningMode = GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.vWD_OpeningMode;
	    if (vWD_OpeningMode.opEgal("Creation"))
	    	
	    {
	      // In "Creation" mode the buffer is added as a new record; the file name goes through
	      // getFichierSansCasseNiAccent, as in every file call in this class.
	      WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
	      // ErreurDetectee is checked right after the write. On error the message adds hErreurInfo
	      // after a line break, and the method returns, leaving the window open and
	      // gbModifiedWindow unchanged.
	      if (WDObjet.ErreurDetectee.getBoolean())
	      	
	      {
	        WDAPIDialogue.info(new WDChaineU("Unable to add record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
	        return;
	      }
	      
	      // The flag is raised only after a successful write, so the value returned on close tells
	      // the caller whether this window saved a record.
	      GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.vWD_gbModifiedWindow.setValeur(true);
	    }
	    else if (vWD_OpeningMode.opEgal("Modif"))
	    	
	    {
	      // In "Modif" mode the buffer overwrites the current record instead of adding a new one;
	      // errors are handled exactly as in the creation branch.
	      WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
	      if (WDObjet.ErreurDetectee.getBoolean())
	      	
	      {
	        WDAPIDialogue.info(new WDChaineU("Unable to modify record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
	        return;
	      }
	      
	      GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.vWD_gbModifiedWindow.setValeur(true);
	    }
	    
	    // Reached after a successful write, or when the mode is neither "Creation" nor "Modif", in
	    // which case nothing is written and the flag keeps its earlier value. The window closes
	    // and returns gbModifiedWindow.
	    WDAPIFenetre.ferme(new WDChaineU(""), GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.vWD_gbModifiedWindow);
	  }
	  
	} 
	/**
	 * Cancel button in GP_MODIF, tab 12, at (328, 105) directly below OK.
	 */
	class GWDBTN_Cancel
	  extends WDBouton 
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setGroupe(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.mWD_GP_MODIF);
	    super.setQuid(3029016355805594568L);
	    super.setChecksum("-324188869");
	    super.setNom("BTN_Cancel");
	    super.setType(4);
	    super.setBulle("");
	    super.setLibelle("Cancel");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(328, 105);
	    super.setTailleInitiale(80, 24);
	    super.setPlan(0);
	    super.setImageEtat(5);
	    super.setImageFondEtat(5);
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(15);
	    super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
	    super.setNumTab(12);
	    super.setLettreAppel(65535);
	    super.setTypeBouton(3);
	    super.setTypeActionPredefinie(0);
	    super.setTailleHalo(0, 0);
	    super.setBoutonOnOff(false);
	    super.setDessinLisereFocus(false);
	    super.setLibelleVAlign(1);
	    super.setLibelleHAlign(5);
	    super.setPresenceLibelle(true);
	    super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
	    super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	    super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	    super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	
	    super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
	    super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
	    super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
	    super.setImageFond9Images();
	    super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du bouton
	  public void activerEcoute() 
	  { 
	  	super.activerEcouteurClic();
	  }
	  
	  /**
	   * Closes without touching the buffer or the file and returns gbModifiedWindow, which still
	   * holds false from declarerGlobale unless OK's write path has already set it.
	   */
	  public void clicSurBoutonGauche() 
	  {
	    super.clicSurBoutonGauche();
	    WDAPIFenetre.ferme(new WDChaineU(""), GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.vWD_gbModifiedWindow);
	  }
	  
	} 
	/**
	 * Picker button beside Account_Number at (167, 76), with its caption hidden and tab number 14,
	 * the last keyboard stop. In "Modif" mode init puts it in state 1 together with
	 * Account_Number.
	 */
	class GWDBTN_Button1
	  extends WDBouton 
	{
	
	  public void initialiserObjet()
	  {
	    super.initialiserObjet();
	
	    super.setFenetre(GWDFWIN_Simple_Form_Alternativedeliveryaddresses.this.getWDFenetreThis());
	    super.setQuid(3029016940450551936L);
	    super.setChecksum("205216379");
	    super.setNom("BTN_Button1");
	    super.setType(4);
	    super.setBulle("");
	    super.setLibelle("&Button");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCurseurSouris(0);
	    super.setNavigable(true);
	    super.setEtatInitial(0);
	    super.setPositionInitiale(167, 76);
	    super.setTailleInitiale(24, 24);
	    super.setPlan(0);
	    super.setImageEtat(5);
	    super.setImageFondEtat(5);
	    super.setTailleMin(0, 0);
	    super.setTailleMax(134217727, 134217727);
	    super.setVisibleInitial(true);
	    super.setAltitude(16);
	    super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
	    super.setNumTab(14);
	    super.setLettreAppel(65535);
	    super.setTypeBouton(0);
	    super.setTypeActionPredefinie(0);
	    super.setTailleHalo(0, 0);
	    super.setBoutonOnOff(false);
	    super.setDessinLisereFocus(true);
	    super.setLibelleVAlign(1);
	    super.setLibelleHAlign(2);
	    super.setPresenceLibelle(false);
	    super.setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif", 0, 1);
	    super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	    super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	    super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.000, 0));
	
	    super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
	    super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
	    super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
	    super.setImageFondTroisImage();
	    super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
	    activerEcoute();
	
	    super.terminerInitialisation();
	  }
	  
	  // --- Ecouteurs du bouton
	  public void activerEcoute() 
	  { 
	  	super.activerEcouteurClic();
	  }
	  
	  /**
	   * Passes the chosen account through the project-level variable GWDPBP4JAVA.vWD_useaccount:
	   * the handler clears it, opens the accounts window, and reads it back once ouvre returns.
	   */
	  public void clicSurBoutonGauche() 
	  {
	    super.clicSurBoutonGauche();
	    // Clearing first stops an account chosen on an earlier visit from being copied in again
	    // when nothing is picked this time.
	    GWDPBP4JAVA.vWD_useaccount.setValeur("");
	    WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_Accounts);
	    // Example: if the variable is still "" or only spaces, Account_Number keeps its current
	    // value; if it holds a reference such as " A1", that value is copied in as it is, without
	    // removing the spaces.
	    if (WDAPIChaine.sansEspace(GWDPBP4JAVA.vWD_useaccount).opDiff(""))
	    	
	    {
	      mWD_Account_Number.setValeur(GWDPBP4JAVA.vWD_useaccount);
	    }
	  }
	  
	} 
	
	  /**
	   * Copies the bound file's record buffer into the controls. initExecProcLocale and
	   * finExecProcLocale bracket the call, and the finally block ends the local-procedure context
	   * even if the copy throws.
	   */
	  public void fWD_rADDisplay()
	  {
	    initExecProcLocale("RADDisplay");
	    try
	    {
	      WDAPIFenetre.fichierVersEcran();
	      
	    }
	    finally
	    {
	      finExecProcLocale();
	    }
	  }
	
	
	  /**
	   * Resets the window's controls with raz inside the same context bracket. It touches only the
	   * screen, so fWD_initializing pairs it with hRaz for the record buffer.
	   */
	  public void fWD_rADClear()
	  {
	    initExecProcLocale("RADClear");
	    try
	    {
	      WDAPIDivers.raz();
	      
	    }
	    finally
	    {
	      finExecProcLocale();
	    }
	  }
	
	
	  /**
	   * Copies the controls into the record buffer and returns a WDBooleen set to true. No record
	   * is written here; the OK handler does the add or modify afterwards.
	   */
	  public WDObjet fWD_rADSave()
	  {
	    initExecProcLocale("RADSave");
	    try
	    {
	      WDAPIFenetre.ecranVersFichier();
	      return new WDBooleen(true);
	    }
	    finally
	    {
	      finExecProcLocale();
	    }
	  }
	
	
	  /**
	   * Called from init. In "Modif" mode with an empty file it shows a message and closes the
	   * window. In "Creation" mode it blanks both the record buffer and the controls. It then
	   * calls fWD_rADDisplay to show the buffer.
	   */
	  public void fWD_initializing()
	  {
	    initExecProcLocale("Initializing");
	    try
	    {
	      // The single & is Java's non-short-circuit operator, so the record count is fetched even
	      // when the mode is not "Modif". Example: mode "Modif" with hNbEnr returning 0 leads to
	      // the message and the close.
	      if (vWD_OpeningMode.opEgal("Modif")
	        & WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")).opEgal(0))
	      {
	        WDAPIDialogue.info("No record found in file.");
	        // Closes with gbModifiedWindow, which is still false at this point because nothing has
	        // been saved yet.
	        WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
	      }
	      
	      if (vWD_OpeningMode.opEgal("Creation"))
	      {
	        // hRaz resets the record buffer, so the display that follows shows blank values and
	        // not a record left over in the buffer.
	        WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses"));
	        fWD_rADClear();
	      }
	      
	      // In "Modif" mode this displays the record currently in the buffer, which OK later
	      // writes back with hModifie.
	      fWD_rADDisplay();
	      
	    }
	    finally
	    {
	      finExecProcLocale();
	    }
	  }
	
	
	/**
	 * Receives the window's parameters and creates its two globals. The first parameter, if
	 * present, becomes OpeningMode; a null or empty array defaults it to "Creation". Any further
	 * parameters are ignored, and gbModifiedWindow starts as false.
	 */
	public  void declarerGlobale(WDObjet[] p_tabParam)
	  {
	    super.declarerGlobale(p_tabParam);
	    // Null-safe count: a null array counts as zero parameters and therefore selects the
	    // default mode.
	    int l_iAfxtCount = 0;
	    if (p_tabParam != null)
	    	l_iAfxtCount = p_tabParam.length;
	    
	    if (l_iAfxtCount > 0)
	    {
	      // The handlers recognise "Creation" and "Modif"; with any other value init shows the
	      // current buffer, and OK closes without writing.
	      vWD_OpeningMode = p_tabParam[0];
	    }
	    else
	    {
	      vWD_OpeningMode = new WDChaineU("Creation");
	    }
	    // Registers the mode under the name "OpeningMode" so the window can look it up by that
	    // name.
	    super.ajouterVariableGlobale("OpeningMode", vWD_OpeningMode);
	    
	    vWD_gbModifiedWindow = new WDBooleen();
	    // Starts false; only a successful hAjoute or hModifie in the OK handler sets it to true.
	    vWD_gbModifiedWindow.setValeur(false);
	    super.ajouterVariableGlobale("gbModifiedWindow", vWD_gbModifiedWindow);
	  }
	
	
	/**
	 * fWD_initializing reads OpeningMode, so declarerGlobale must already have replaced the
	 * WDVarNonAllouee.ref default before this runs.
	 */
	public  void init()
	  {
	  	super.init();
	    fWD_initializing();
	    // In "Modif" mode Account_Number and its picker button are both set to state 1, the
	    // initial state Account_Number already has, so the two end up in the same state.
	    if (vWD_OpeningMode.opEgal("Modif"))
	    {
	      mWD_Account_Number.setEtat(1);
	      mWD_BTN_Button1.setEtat(1);}
	  }
	  
	
	public  void activerEcoute()
	  { 
	   
	  }
	  
	
	/**
	 * Both fields start as WDVarNonAllouee.ref and receive real objects only in declarerGlobale;
	 * code reading them earlier gets the unallocated reference.
	 */
	public  WDObjet vWD_OpeningMode = WDVarNonAllouee.ref; 
	public  WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref; 

	/**
	 * Creates the four groups before the controls, because the input and OK/Cancel initialisers
	 * pass mWD_GP_CONTROL and mWD_GP_MODIF to setGroupe. It must run before initialiserObjet,
	 * which calls initialiserObjet on every object created here.
	 */
	protected void creerChamps()
	  {
	    mWD_GP_MODIF = new WDGroupe();
	    
	    mWD_GP_BROWSE = new WDGroupe();
	    
	    mWD_GP_CONTROL = new WDGroupe();
	    
	    mWD_GP_LINK = new WDGroupe();
	    
	    // Each control is only constructed here; none of its properties is set until the window's
	    // initialiserObjet calls its own initialiserObjet.
	    mWD_SCSystemButtons = new GWDSCSystemButtons() ;
	    mWD_RadTitle = new GWDRadTitle() ;
	    mWD_BtnSyst_Restore = new GWDBtnSyst_Restore() ;
	    mWD_Account_Number = new GWDAccount_Number() ;
	    mWD_Alt_Name = new GWDAlt_Name() ;
	    mWD_Alt_Address_1 = new GWDAlt_Address_1() ;
	    mWD_Alt_Address_2 = new GWDAlt_Address_2() ;
	    mWD_Alt_Address_3 = new GWDAlt_Address_3() ;
	    mWD_Alt_Address_4 = new GWDAlt_Address_4() ;
	    mWD_Alt_County = new GWDAlt_County() ;
	    mWD_Alt_Postcode = new GWDAlt_Postcode() ;
	    mWD_Alt_Contact = new GWDAlt_Contact() ;
	    mWD_Alt_Phone = new GWDAlt_Phone() ;
	    mWD_BTN_OK = new GWDBTN_OK() ;
	    mWD_BTN_Cancel = new GWDBTN_Cancel() ;
	    mWD_BTN_Button1 = new GWDBTN_Button1() ;
	  }
	
	
	// --- Groupe
	public  WDGroupe mWD_GP_MODIF;
	
	
	// --- Groupe
	public  WDGroupe mWD_GP_BROWSE;
	
	
	// --- Groupe
	public  WDGroupe mWD_GP_CONTROL;
	
	
	// --- Groupe
	public  WDGroupe mWD_GP_LINK;
	
	
	// --- Supercontrol : SCSystemButtons
	public  GWDSCSystemButtons mWD_SCSystemButtons;
	
	
	// --- Libelle : RadTitle
	public  GWDRadTitle mWD_RadTitle;
	
	
	// --- Image : BtnSyst_Restore
	public  GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	
	
	// --- Champ : Account_Number
	public  GWDAccount_Number mWD_Account_Number;
	
	
	// --- Champ : Alt_Name
	public  GWDAlt_Name mWD_Alt_Name;
	
	
	// --- Champ : Alt_Address_1
	public  GWDAlt_Address_1 mWD_Alt_Address_1;
	
	
	// --- Champ : Alt_Address_2
	public  GWDAlt_Address_2 mWD_Alt_Address_2;
	
	
	// --- Champ : Alt_Address_3
	public  GWDAlt_Address_3 mWD_Alt_Address_3;
	
	
	// --- Champ : Alt_Address_4
	public  GWDAlt_Address_4 mWD_Alt_Address_4;
	
	
	// --- Champ : Alt_County
	public  GWDAlt_County mWD_Alt_County;
	
	
	// --- Champ : Alt_Postcode
	public  GWDAlt_Postcode mWD_Alt_Postcode;
	
	
	// --- Champ : Alt_Contact
	public  GWDAlt_Contact mWD_Alt_Contact;
	
	
	// --- Champ : Alt_Phone
	public  GWDAlt_Phone mWD_Alt_Phone;
	
	
	// --- Bouton : BTN_OK
	public  GWDBTN_OK mWD_BTN_OK;
	
	
	// --- Bouton : BTN_Cancel
	public  GWDBTN_Cancel mWD_BTN_Cancel;
	
	
	// --- Bouton : BTN_Button1
	public  GWDBTN_Button1 mWD_BTN_Button1;
	
	
	/**
	 * Sets the window properties and calls its empty activerEcoute, then registers the four groups
	 * and initialises and adds each control in creation order; terminerInitialisation comes last,
	 * after all children are in place.
	 */
	public  void initialiserObjet()
	  {
	    super.setQuid(3029016355800286012L);
	    super.setChecksum("-325023240");
	    super.setNom("WIN_Simple_Form_Alternativedeliveryaddresses");
	    super.setType(1);
	    super.setBulle("");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCouleur(0);
	    super.setCouleurFond(14922381);
	    super.setPositionInitiale(0, 0);
	    // The window is 426 by 405; the supercontrol's right edge at 418 leaves 8 pixels to the
	    // border.
	    super.setTailleInitiale(426, 405);
	    // Same text as the RadTitle caption, so changes need to be made in both places.
	    super.setTitre("Create/Amend Alt Del Address");
	    super.setTailleMin(-1, -1);
	    super.setTailleMax(-1, -1);
	    super.setVisibleInitial(true);
	    super.setBarreDeMessage(false);
	    super.setPositionFenetre(2);
	    super.setBarreDeTitre(true);
	    super.setTypeCadre(2);
	    super.setRedimensionnable(false);
	    super.setDeplacementParLeFond(true);
	    super.setMode9Images(new int[]
	      {1,4,1,4,0,4,1,4,1}
	      , 90, 107, 142, 23);
	    super.setMenuOfficeXP(true);
	    super.setThemeXP(false);
	    super.setPersistant(false);
	    super.setGFI(true);
	    super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
	    super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
	    super.setMargeZoneCliente(56, 23, 5, 5);
	    activerEcoute();
	
	    // Groups are initialised and registered before any control that joins one is initialised.
	    mWD_GP_MODIF.init("GP_MODIF");
	    ajouter("GP_MODIF", mWD_GP_MODIF);
	    mWD_GP_BROWSE.init("GP_BROWSE");
	    ajouter("GP_BROWSE", mWD_GP_BROWSE);
	    mWD_GP_CONTROL.init("GP_CONTROL");
	    ajouter("GP_CONTROL", mWD_GP_CONTROL);
	    mWD_GP_LINK.init("GP_LINK");
	    ajouter("GP_LINK", mWD_GP_LINK);
	    // Initialising the supercontrol also builds and registers its close control through
	    // initialiserSousObjets.
	    mWD_SCSystemButtons.initialiserObjet();
	    super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
	    mWD_RadTitle.initialiserObjet();
	    super.ajouter("RadTitle", mWD_RadTitle);
	    mWD_BtnSyst_Restore.initialiserObjet();
	    super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
	    // The names passed to ajouter match the names each control sets with setNom, so a rename
	    // has to change both.
	    mWD_Account_Number.initialiserObjet();
	    super.ajouter("Account_Number", mWD_Account_Number);
	    mWD_Alt_Name.initialiserObjet();
	    super.ajouter("Alt_Name", mWD_Alt_Name);
	    mWD_Alt_Address_1.initialiserObjet();
	    super.ajouter("Alt_Address_1", mWD_Alt_Address_1);
	    mWD_Alt_Address_2.initialiserObjet();
	    super.ajouter("Alt_Address_2", mWD_Alt_Address_2);
	    mWD_Alt_Address_3.initialiserObjet();
	    super.ajouter("Alt_Address_3", mWD_Alt_Address_3);
	    mWD_Alt_Address_4.initialiserObjet();
	    super.ajouter("Alt_Address_4", mWD_Alt_Address_4);
	    mWD_Alt_County.initialiserObjet();
	    super.ajouter("Alt_County", mWD_Alt_County);
	    mWD_Alt_Postcode.initialiserObjet();
	    super.ajouter("Alt_Postcode", mWD_Alt_Postcode);
	    mWD_Alt_Contact.initialiserObjet();
	    super.ajouter("Alt_Contact", mWD_Alt_Contact);
	    mWD_Alt_Phone.initialiserObjet();
	    super.ajouter("Alt_Phone", mWD_Alt_Phone);
	    mWD_BTN_OK.initialiserObjet();
	    super.ajouter("BTN_OK", mWD_BTN_OK);
	    mWD_BTN_Cancel.initialiserObjet();
	    super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
	    mWD_BTN_Button1.initialiserObjet();
	    super.ajouter("BTN_Button1", mWD_BTN_Button1);
	    // Finalises the window only after every group and control has been added.
	    super.terminerInitialisation();
	  }
	  
}
