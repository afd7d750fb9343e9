/*
 * Builds the account window, whose controls are bound to items of the account data file, and the
 * handlers that load, edit and save one account record. The window owns three children: a Save
 * button, a Cancel button and a container holding every entry field, checkbox, image and helper
 * button. creerChamps constructs them and the initialiserObjet chain configures them; each control
 * sets its layout and style, binds to its item with setLiaisonFichier, and is registered by name.
 * On open, init copies the current record into the controls and sets control states from the
 * new-record flag and a global user level. Save copies the controls back, requires a non-blank
 * key, adds or modifies the record and sets the returned value to true; Cancel leaves it false.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Window class. Its three child fields stay null until creerChamps assigns them, and
 * initialiserObjet below uses all three, so creerChamps has to run before it. Every nested control
 * class is a non-static inner class, which is why each one can reach this window through
 * GWDFWIN_Form_Account.this when it sets its owning window.
 */
public class GWDFWIN_Form_Account extends WDFenetre {

  /**
   * Container for every data-entry control. Validate and init reach individual fields through this
   * reference, for example mWD_SC_Form.mWD_EDT_Accref, so renaming a child field also means
   * updating those access paths.
   */
  public GWDSC_Form mWD_SC_Form;
  /**
   * Save button, registered as BTN_Validate at x=774, just right of the container. Only its click
   * handler sets the window's returned value to true.
   */
  public GWDBTN_Validate mWD_BTN_Validate;
  /**
   * Cancel button, stacked under Save at y=38, which is 6 + 24 + 8. It ends the window through the
   * same predefined action as Save but leaves the returned value alone.
   */
  public GWDBTN_Cancel mWD_BTN_Cancel;
	
  
  /**
   * Container grouping all the form's fields and helper buttons. Its child objects are created by
   * field initializers when the container itself is constructed. They are configured later in
   * initialiserSousObjets, which runs each child's initialiserObjet and registers it under its
   * control name. Children that act on siblings, such as the Upload and postcode buttons, reach
   * them through the enclosing container instance.
   */
  class GWDSC_Form extends WDSuperChamp {

    /**
     * Java runs these field initializers in textual order whenever a GWDSC_Form is built, so every
     * child object exists before initialiserObjet calls initialiserSousObjets. That is why
     * declarations placed further down, such as Address 3 or Contact near the end, still get
     * configured.
     */
    public GWDEDT_Accref mWD_EDT_Accref = new GWDEDT_Accref();
    public GWDEDT_Account_Name mWD_EDT_Account_Name = new GWDEDT_Account_Name();
    public GWDEDT_Account_Address_1 mWD_EDT_Account_Address_1 = new GWDEDT_Account_Address_1();
    public GWDEDT_Account_Address_2 mWD_EDT_Account_Address_2 = new GWDEDT_Account_Address_2();

    /**
     * Entry field for the account key, the one value Save refuses when blank. For an existing
     * record, init gives it state 1; for a new record it keeps its initial state.
     */
    class GWDEDT_Accref extends WDChampSaisieSimple {

      /**
       * Empty listener hook. initialiserObjet calls it between the property setters and
       * terminerInitialisation, so any listener added here would be in place before the field is
       * finalized.
       */
      public void activerEcoute() {
      }

      /**
       * Configures the field in a fixed order: base initialization first, then the owning window,
       * geometry, binding and style setters, then the listener hook, and terminerInitialisation
       * last, after every property has been set. SC_Form's initialiserSousObjets calls this once,
       * just before registering the field under EDT_Accref.
       */
      public void initialiserObjet() {
        super.initialiserObjet();
        // Every control in the form sets its owning window right after base initialization,
        // through the enclosing window instance rather than its container.
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        // The caption box starts at x=0 and is 107 wide. The entry area on the next line starts at
        // exactly x=107, so caption and entry meet edge to edge. All labelled single-line entries
        // in the form share this 107 offset.
        super.setRectLibelle(0,2,107,21);
        // The entry area is 89 wide: 107 + 89 = 196, the width passed to setTailleInitiale below,
        // so caption and entry together fill the control.
        super.setRectCompPrincipal(107,2,89,21);
        super.setQuid(2544144850294436811L);
        super.setChecksum("775886238");
        // The same string is passed to ajouter when SC_Form registers this field; the two
        // spellings are kept identical.
        super.setNom("EDT_Accref");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Key 1");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(8);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // First row of the left column, at (6,6). Each row below is 31 pixels further down, the
        // 25-pixel field height plus a 6-pixel gap: Name at 37, Address 1 at 68, Address 2 at 99,
        // and so on to Email at 378.
        super.setPositionInitiale(6,6);
        super.setTailleInitiale(196,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // Binds the field to the accref item of the account file. The window's file-to-screen and
        // screen-to-file copies move the key through this binding, and Validate checks the field
        // for blankness after that copy.
        super.setLiaisonFichier("account","accref");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        // Tab position 1 makes the key the first stop. Name, Address 1 and the following fields
        // take 2, 3, 4 and upward, the same numbers as their altitudes.
        super.setNumTab(1);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Accref
    
    /**
     * Second address line. The postcode lookup overwrites it with the uppercased road element from
     * its reverse-geocoding answer, so a hand-typed value is replaced whenever that lookup gets a
     * non-blank answer.
     */
    class GWDEDT_Account_Address_2 extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        // Full-width entry: 107 + 257 = 364, the width given to every full-width field in the left
        // column.
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294633419L);
        super.setChecksum("776082846");
        super.setNom("EDT_Account_Address_2");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Address 2");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(50);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // Row at y=99, one 31-pixel step below Address 1 at 68.
        super.setPositionInitiale(6,99);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // The screen-to-file copy in Validate stores whatever the lookup or the user put here into
        // account_address_2.
        super.setLiaisonFichier("account","account_address_2");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(4);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        // Altitude and tab position are both 4, continuing the sequence after Address 1 at 3.
        super.setNumTab(4);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Account_Address_2
    
    /**
     * Third address line. The postcode lookup fills it with the uppercased suburb element.
     */
    class GWDEDT_Account_Address_3 extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294634419L);
        super.setChecksum("776083846");
        super.setNom("EDT_Account_Address_3");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Address 3");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(50);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // y=130 is 99 + 31, directly below Address 2.
        super.setPositionInitiale(6,130);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // Bound item for the suburb text written by the postcode lookup.
        super.setLiaisonFichier("account","account_address_3");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(5);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(5);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Account_Address_3
    
    /**
     * Town entry, filled by the postcode lookup from the city element. Its altitude and tab
     * position are both 6, following Address 3 at 5.
     */
    class GWDEDT_Account_Town extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294634420L);
        super.setChecksum("776083847");
        super.setNom("EDT_Account_Town");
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
        // y=161 is 130 + 31.
        super.setPositionInitiale(6,161);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // The lookup's city text reaches the file through this binding when Validate copies the
        // screen back.
        super.setLiaisonFichier("account","account_town");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(6);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(6);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Account_Town
    
    /**
     * County entry. The postcode lookup writes the uppercased county element here.
     */
    class GWDEDT_Account_County extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294634421L);
        super.setChecksum("776083848");
        super.setNom("EDT_Account_County");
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
        // y=192 is 161 + 31.
        super.setPositionInitiale(6,192);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // Bound item for the county text.
        super.setLiaisonFichier("account","account_county");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(7);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(7);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Account_County
    
    /**
     * Postcode entry, the only input of the postcode lookup button. That button trims this field's
     * value and sends a query only when the trimmed text still contains a space.
     */
    class GWDEDT_Account_Postcode extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294634422L);
        super.setChecksum("776083849");
        super.setNom("EDT_Account_Postcode");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Postcode");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        // Size 12 here, against 50 for the address lines and 40 for town, county and country.
        super.setTaille(12);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // Row y=223. The lookup button sits at (220,224) inside this row's span, with altitude 37
        // against this field's 8, so it is drawn above the entry area.
        super.setPositionInitiale(6,223);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // The postcode itself is never rewritten by the lookup; only the fields derived from it
        // change.
        super.setLiaisonFichier("account","account_postcode");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(8);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(8);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Account_Postcode
    
    /**
     * Country entry. The name EDT_Accounty_Country is spelled the same way in setNom, in the
     * mWD_EDT_Accounty_Country field and in the ajouter call, and the postcode handler writes to
     * it through that field. A rename therefore has to change all of them together.
     */
    class GWDEDT_Accounty_Country extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294634423L);
        super.setChecksum("776083850");
        super.setNom("EDT_Accounty_Country");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Country");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(40);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // y=254 is 223 + 31, right under Postcode.
        super.setPositionInitiale(6,254);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // Receives the uppercased country element from the lookup.
        super.setLiaisonFichier("account","account_country");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(9);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(9);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Accounty_Country
    
    /**
     * Contact entry at y=285 with tab 10. Its field is the last declaration in SC_Form, yet it is
     * built at construction with the others and configured in the same initialiserSousObjets pass.
     */
    class GWDEDT_Account_Contact extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294634424L);
        super.setChecksum("776083851");
        super.setNom("EDT_Account_Contact");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Contact");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(50);
        super.setNavigable(true);
        super.setEtatInitial(0);
        // y=285 is 254 + 31.
        super.setPositionInitiale(6,285);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        super.setLiaisonFichier("account","account_contact");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(10);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(10);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Account_Contact
    
    class GWDEDT_Account_Address_1 extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294567883L);
        super.setChecksum("776017310");
        super.setNom("EDT_Account_Address_1");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Address 1");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(50);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(6,68);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // Bound item for the first address line; only user input or the loaded record fills it.
        super.setLiaisonFichier("account","account_address_1");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(3);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(3);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    } //EDT_Account_Address_1
    
    /**
     * Name entry at y=37, second in tab order after the key.
     */
    class GWDEDT_Account_Name extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,257,21);
        super.setQuid(2544144850294502347L);
        super.setChecksum("775951774");
        super.setNom("EDT_Account_Name");
        super.setType(20001);
        super.setBulle("");
        super.setLibelle("Name");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(50);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(6,37);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        // Bound to the account name item; nothing in this window writes it apart from the user and
        // the file-to-screen copy in init.
        super.setLiaisonFichier("account","account_name");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("2"));
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(0,1000,1000,1000,1000);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(2);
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
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1},new int[] {4, 4, 4, 4},16777215,1,5));
        super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
        super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
        activerEcoute();
        super.terminerInitialisation();
      } //Fin initialiserObjet

      
    }
		/**
		 * Phone entry at y=316, one step below Contact. It passes input mask "0". The key, name,
		 * address, contact and password fields pass "2"; phone, fax, email, notes, identity and
		 * the reminders pass "0".
		 */
		class GWDEDT_Account_Phone extends WDChampSaisieSimple {
			/**
			 * Same setter sequence as the other entry fields, only written with the listener hook
			 * after the method instead of before it.
			 */
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				super.setRectCompPrincipal( 107, 2, 257, 21 );
				super.setQuid( 2544144850295092187L );
				super.setChecksum( "776541614" );
				super.setNom( "EDT_Account_Phone" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Phone" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 50 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				// y=316 is 285 + 31.
				super.setPositionInitiale( 6, 316 );
				super.setTailleInitiale( 364, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 0 );
				super.setMotDePasse( false );
				super.setLiaisonFichier( "account", "account_phone" );
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie( new WDChaineU("0") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 11 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 11 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		/**
		 * Created when SC_Form is constructed. initialiserSousObjets configures it and registers
		 * it as EDT_Account_Phone.
		 */
		public GWDEDT_Account_Phone mWD_EDT_Account_Phone = new GWDEDT_Account_Phone();

		/**
		 * Fax entry at y=347, which is 316 + 31, with altitude and tab 12.
		 */
		class GWDEDT_Account_Fax extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				super.setRectCompPrincipal( 107, 2, 257, 21 );
				super.setQuid( 2544144850295157723L );
				super.setChecksum( "776607150" );
				super.setNom( "EDT_Account_Fax" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Fax" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 50 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 6, 347 );
				super.setTailleInitiale( 364, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 0 );
				super.setMotDePasse( false );
				// Bound item for the fax number.
				super.setLiaisonFichier( "account", "account_fax" );
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie( new WDChaineU("0") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 12 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 12 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		/**
		 * Built with the container; registered as EDT_Account_Fax right after Phone.
		 */
		public GWDEDT_Account_Fax mWD_EDT_Account_Fax = new GWDEDT_Account_Fax();

		/**
		 * Email entry at y=378, the last row of the left column. Its tab position jumps to 20 from
		 * the 12 used by Fax.
		 */
		class GWDEDT_Account_Email extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				super.setRectCompPrincipal( 107, 2, 257, 21 );
				super.setQuid( 2544144850295223259L );
				super.setChecksum( "776672686" );
				super.setNom( "EDT_Account_Email" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Email" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				// Size 128 is the largest among the single-line entries here; the key uses 8, and
				// name, address, contact and phone use 50.
				super.setTaille( 128 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 6, 378 );
				super.setTailleInitiale( 364, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 0 );
				super.setMotDePasse( false );
				super.setLiaisonFichier( "account", "account_email" );
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie( new WDChaineU("0") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 13 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 20 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		/**
		 * Built with the container and registered as EDT_Account_Email.
		 */
		public GWDEDT_Account_Email mWD_EDT_Account_Email = new GWDEDT_Account_Email();

		/**
		 * Checkbox control holding one option, bound to account_valid with initial value "0". The
		 * outer control hides its own caption, so the option's caption is the visible text. init
		 * gives it state 4 when the global user level is above 1.
		 */
		class GWDCBOX_Account_Valid extends WDInterrupteur {
			/**
			 * Single option of the account-valid checkbox. Only its caption, image and check
			 * styles are set here; the enclosing control adds it in initialiserSousObjets.
			 */
			class GWDCBOX_Account_Valid_Option_0 extends WDCaseACocher {
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle( "Status OK" );
					super.setImage( "" );
					super.setSousLibelle( "" );
					super.setHauteurOption( 0 );
					super.setStyleCoche( 15, 2960685, 16777215, 786444, 786444 );
					super.setStyleLibelleOption( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
					super.setStyleLibelleSousOption( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
					super.terminerInitialisation();
				}

			}
			/**
			 * The option object exists as soon as the checkbox is constructed; it becomes part of
			 * the control only through ajouterOption.
			 */
			public GWDCBOX_Account_Valid_Option_0 mWD_CBOX_Account_Valid_Option_0 = new GWDCBOX_Account_Valid_Option_0();

			/**
			 * Adds the single option, then calls positionnerOptions after the add so the layout
			 * covers that option.
			 */
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption( mWD_CBOX_Account_Valid_Option_0 );
				positionnerOptions();
			}

			/**
			 * Top-right control of the container at (500,6), 101 by 28. The caption box is 1 pixel
			 * tall and hidden. The check area starts at (1,1) and measures 99 by 26, leaving 1
			 * pixel on each side: 1 + 99 + 1 = 101 and 1 + 26 + 1 = 28.
			 */
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 0, 101, 1 );
				super.setRectCompPrincipal( 1, 1, 99, 26 );
				super.setQuid( 2544144850295288795L );
				super.setChecksum( "776739590" );
				super.setNom( "CBOX_Account_Valid" );
				super.setType( 5 );
				super.setBulle( "" );
				super.setLibelle( "On hold" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 500, 6 );
				super.setTailleInitiale( 101, 28 );
				// Starts at "0", like every checkbox in the form; the loaded record then replaces
				// it through the account_valid binding.
				super.setValeurInitiale( "0" );
				super.setPlan( 0 );
				// Save stores the box state in account_valid through this binding when the screen
				// is copied to the file.
				super.setLiaisonFichier( "account", "account_valid" );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 14 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setNumTab( 20 );
				super.setLettreAppel( 65535 );
				super.setPersistant( false );
				super.setParamOptions( false, 1, true, true, false );
				super.setLookVista( false );
				super.setPresenceLibelle( false );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), -1 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6 );
				super.setStyleModeVista( 64, 1, 1, 2, true, 16777215 );
				super.setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1} , new int[] {4, 4, 4, 4} , 14983806, 1, 5 ) );
				activerEcoute();
				// The option is added after the listener hook and before terminerInitialisation,
				// so it is present when the control is finalized.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}
		}
		/**
		 * Built with the container; registered as CBOX_Account_Valid between Email and the renewal
		 * date.
		 */
		public GWDCBOX_Account_Valid mWD_CBOX_Account_Valid = new GWDCBOX_Account_Valid();

		/**
		 * Renewal date entry at (393,40) in the right column. It is the only entry with a calendar
		 * button, and its popup is built by creerChampCalendrierPopup below. init gives it state 4
		 * when the user level is above 1.
		 */
		class GWDEDT_Account_Renewal extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 21 );
				// Entry area 117 wide: 107 + 117 = 224, the control width set below, so caption
				// and entry fill the 224-pixel control.
				super.setRectCompPrincipal( 107, 2, 117, 21 );
				super.setQuid( 2544144850295419867L );
				super.setChecksum( "776962216" );
				super.setNom( "EDT_Account_Renewal" );
				// Control type 20002 here, while the text entries pass 20001; the value is kept as
				// it stands.
				super.setType( 20002 );
				super.setBulle( "" );
				super.setLibelle( "Renewal" );
				super.setMenuContextuelSysteme();
				super.setNote( "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 0 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 393, 40 );
				super.setTailleInitiale( 224, 25 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				super.setLiaisonFichier( "account", "account_renewal" );
				super.setTypeSaisie( 2 );
				// Stored format AAAAMMJJ keeps the value as year, month and day digits, while the
				// mask on the next line has the user type and read day/month/year. The popup
				// calendar uses the same stored format, so its dates match the field's storage.
				super.setFormatMemorise( "AAAAMMJJ" );
				super.setMasqueSaisie( new WDChaineU("JJ/MM/AAAA") );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( 134217727, 134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 15 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				// Enables the calendar button that pairs with the popup built in
				// creerChampCalendrierPopup.
				super.setBoutonCalendrier( true );
				super.setNumTab( 20 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU("") );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ), 4 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , new int[] {4, 4, 4, 4} , 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0, 0 ) );
				activerEcoute();
				super.terminerInitialisation();
			}

			/* Ecouteurs */
			public void activerEcoute() {
			}

			/**
			 * Returns a new anonymous calendar on every call. Its properties are set in its own
			 * initialiserObjet, not here, so nothing is configured until that method runs. It
			 * carries the same name as the entry, EDT_Account_Renewal, and the same stored format
			 * AAAAMMJJ.
			 */
			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					public void initialiserObjet() {
						super.initialiserObjet();
						// The popup also belongs to this window, set through the same enclosing
						// instance as the form controls.
						super.setFenetre( GWDFWIN_Form_Account.this.getWDFenetreThis() );
						super.setQuid( 2544144850289718157L );
						super.setChecksum( "771188114" );
						super.setNom( "EDT_Account_Renewal" );
						super.setType( 47 );
						super.setBulle( "" );
						super.setLibelle( "" );
						super.setMenuContextuelSysteme();
						super.setNote( "" );
						super.setCouleur( 0 );
						super.setCouleurFond( -1 );
						super.setNavigable( true );
						super.setEtatInitial( 0 );
						super.setPositionInitiale( 0, 0 );
						super.setTailleInitiale( 0, 0 );
						super.setPlan( 0 );
						super.setImage( "" );
						super.setBorneMin( "" );
						super.setBorneMax( "" );
						super.setTailleMin( 0, 0 );
						// Its size ceiling uses Integer.MAX_VALUE, where the form's controls use
						// 134217727.
						super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
						super.setVisibleInitial( true );
						// Must stay equal to the entry's stored format so dates picked here are
						// kept the same way as typed ones.
						super.setFormatMemorise( "AAAAMMJJ" );
						super.setAltitude( 0 );
						super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
						super.setMultiselection( false );
						super.setDateDebut( "" );
						super.setDateFin( "" );
						super.setNumTab( 0 );
						super.setModeSelection( 0 );
						super.setLettreAppel( 0 );
						super.setPremierJourSemaine( 1 );
						super.setParamJourHorsMois( true, true, true );
						// Month header shown as full month name and year.
						super.setFormatAffichageMois( "MMMM AAAA" );
						// Adds the today button with the caption "today".
						super.setParamBtnAjourdhui( true, "today" );
						super.setPresenceLibelle( false );
						super.setStyleCadreCalendrier( WDCadreFactory.creerCadre_GEN( 2, -251658240, -218103808, 15790320, 4, 4, 1, 1 ), 15790320, 0, creerPolice_GEN( "MS Shell Dlg", -11.0, 0 ), -1 );
						super.setStyleDefaut( WDCadreFactory.creerCadre_GEN( 2, 16771031, 8349527, -1, 4, 4, 1, 1 ), -1, 0, creerPolice_GEN( "MS Shell Dlg", -11.0, 0 ) );
						super.setStyleLignePaire( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -234881024, 4, 4, 1, 1 ), -234881024, -1, null );
						super.setStyleLigneImpaire( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -251658240, 4, 4, 1, 1 ), -251658240, -1, null );
						super.setStyleSamedi( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, -1, null );
						super.setStyleDimanche( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 11337689, 4, 4, 1, 1 ), 11337689, -1, null );
						super.setStyleJourFerie( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 11337689, 4, 4, 1, 1 ), 11337689, -1, null );
						super.setStyleJourHorsBorne( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 16777215, 4, 4, 1, 1 ), 16777215, 12632256, creerPolice_GEN( "", 0.0, 2, 4 ) );
						super.setStyleJourHorsMois( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, 16771031, 4, 4, 1, 1 ), 16771031, 12632256, null );
						super.setStyleAjourdhui( WDCadreFactory.creerCadre_GEN( 2, 255, 255, -1, 4, 4, 1, 1 ), -1, -1, null );
						super.setStyleJourSelectionne( WDCadreFactory.creerCadre_GEN( 2, 16771031, 8349527, -184549376, 4, 4, 1, 1 ), -184549376, -1, null );
						super.setStyleBtnSuivPrec( WDCadreFactory.creerCadre_GEN( 17, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, 0 );
						super.setStyleBtnAjourdhui( WDCadreFactory.creerCadre_GEN( 17, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, -1, null );
						super.setStyleLibJourSemaine( WDCadreFactory.creerCadre_GEN( 13, 16771031, 16771031, -1, 4, 4, 1, 1 ), -1, 0, null );
						super.setStyleLibMois( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1 ), -1, -1, null );
						activerEcoute();
						super.terminerInitialisation();
					}

				};
			}

		}
        /**
         * These eight fields are declared ahead of their classes, which Java allows for member
         * classes. The instances are created when SC_Form is built and configured in
         * initialiserSousObjets.
         */
        public GWDEDT_Account_Renewal mWD_EDT_Account_Renewal = new GWDEDT_Account_Renewal();
        public GWDEDT_Account_Notes mWD_EDT_Account_Notes = new GWDEDT_Account_Notes();
        public GWDEDT_Account_Identity mWD_EDT_Account_Identity = new GWDEDT_Account_Identity();
        public GWDEDT_Account_Password mWD_EDT_Account_Password = new GWDEDT_Account_Password();
        public GWDEDT_Account_Reminder_1 mWD_EDT_Account_Reminder_1 = new GWDEDT_Account_Reminder_1();
        public GWDEDT_Account_Reminder_2 mWD_EDT_Account_Reminder_2 = new GWDEDT_Account_Reminder_2();
        /**
         * Logo image instance; Upload reaches it as GWDSC_Form.this.mWD_IMG_Account_Logo.
         */
        public GWDIMG_Account_Logo mWD_IMG_Account_Logo = new GWDIMG_Account_Logo();
        /**
         * Caption control shown beside the logo image.
         */
        public GWDSTC_NoName1 mWD_STC_NoName1 = new GWDSTC_NoName1();

        /**
         * Multi-line notes entry at (393,71), 364 by 72. Its caption and entry boxes are each 68
         * tall starting at y=2, so they end at 70, inside the 72-pixel control.
         */
        class GWDEDT_Account_Notes extends WDChampSaisieMultiLigne {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 68);
                super.setRectCompPrincipal(107, 2, 257, 68);
                super.setQuid(2544144850295485403L);
                super.setChecksum("776942688");
                super.setNom("EDT_Account_Notes");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Notes");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(393, 71);
                super.setTailleInitiale(364, 72);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound to account_notes, so the whole multi-line text is loaded by init and
                // stored by Save.
                super.setLiaisonFichier("account", "account_notes");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(16);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
                // Scrolling is vertical only here, the reverse of the single-line fields, which
                // enable horizontal and disable vertical scrolling; the scroll mode pair also
                // changes from (2,2) to (2,0).
                super.setModeAscenseur(2, 0);
                super.setDefilementHorizontal(false);
                super.setDefilementVertical(true);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Identity entry at (393,149); 107 + 186 = 293 gives its width. init gives it state 4,
         * like the renewal date and the account-valid checkbox, when the user level is above 1.
         */
        class GWDEDT_Account_Identity extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 186, 21);
                super.setQuid(2544144850295550939L);
                super.setChecksum("777000366");
                super.setNom("EDT_Account_Identity");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Identity");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(20);
                super.setNavigable(true);
                super.setEtatInitial(0);
                // y=149 is 71 + 72 + 6, one 6-pixel gap under the notes block.
                super.setPositionInitiale(393, 149);
                super.setTailleInitiale(293, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound item for the identity text.
                super.setLiaisonFichier("account", "account_identity");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(17);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Password entry bound to account_password. It is the only field in the form with
         * setMotDePasse(true), and the only right-column entry that passes mask "2".
         */
        class GWDEDT_Account_Password extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 186, 21);
                super.setQuid(2544144850295616475L);
                super.setChecksum("777065902");
                super.setNom("EDT_Account_Password");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Password");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(30);
                super.setNavigable(true);
                super.setEtatInitial(0);
                // y=180 is 149 + 31, directly under Identity.
                super.setPositionInitiale(393, 180);
                super.setTailleInitiale(293, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                // The value still travels through the account_password binding like any other
                // field when the screen is copied to or from the file.
                super.setMotDePasse(true);
                super.setLiaisonFichier("account", "account_password");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("2"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(18);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        /**
         * First reminder entry at (393,211), a full 364-pixel entry like those in the left column.
         */
        class GWDEDT_Account_Reminder_1 extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 257, 21);
                super.setQuid(2544144850295682011L);
                super.setChecksum("777131438");
                super.setNom("EDT_Account_Reminder_1");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Account Reminder 1");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                // y=211 is 180 + 31.
                super.setPositionInitiale(393, 211);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound item for the first reminder.
                super.setLiaisonFichier("account", "account_reminder_1");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(19);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Second reminder entry at (393,242), 31 pixels below the first.
         */
        class GWDEDT_Account_Reminder_2 extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 107, 21);
                super.setRectCompPrincipal(107, 2, 257, 21);
                super.setQuid(2544144850295747547L);
                super.setChecksum("777196974");
                super.setNom("EDT_Account_Reminder_2");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Account Reminder 2");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(393, 242);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound item for the second reminder.
                super.setLiaisonFichier("account", "account_reminder_2");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(20);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(20);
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
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Image control at (501,294), 100 by 100, not reachable by keyboard navigation. Upload
         * replaces its displayed value with a loaded image and attaches the chosen file to the
         * same account_logo item.
         */
        class GWDIMG_Account_Logo extends WDChampImage {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setQuid(2546279955802945587L);
                super.setChecksum("732641940");
                super.setNom("IMG_Account_Logo");
                super.setType(30001);
                super.setBulle("");
                super.setLibelle("Logo");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                super.setPositionInitiale(501, 294);
                super.setTailleInitiale(100, 100);
                super.setValeurInitiale("");
                super.setPlan(0);
                // Loading the record in init fills the image through this binding.
                super.setLiaisonFichier("account", "account_logo");
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(21);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setTransparence(1);
                super.setPositionImage(10);
                super.setSymetrie(0);
                super.setLettreAppel(0);
                super.setZoneClicage(true);
                super.setOrientationExif(false);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Static caption "Logo" at (395,294), 100 wide, ending at x=495, just left of the image at
         * 501. It has no file binding.
         */
        class GWDSTC_NoName1 extends WDLibelle {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
                super.setQuid(2546280187734837926L);
                super.setChecksum("736298069");
                super.setNom("STC_NoName1");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("Logo");
                super.setNote("");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                super.setPositionInitiale(395, 294);
                super.setTailleInitiale(100, 20);
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setCadrageVertical(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(22);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setAnimationInitiale(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
                super.setTypeAnimation(2);
                super.setCouleurClignotement(-1);
                super.setDureeAnimation(300);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

		// Boutons
		class GWDBTN_Upload extends WDBouton
		{
			/**
			 * Upload button setup at (607,294): 607 = 501 + 100 + 6, a 6-pixel gap right of the
			 * logo image, top-aligned with it. init gives this button state 4 for a new record.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setQuid(2546280299408339263L);
				this.setChecksum("740650192");
				this.setNom("BTN_Upload");
				this.setType(4);
				this.setBulle("");
				this.setLibelle("Upload");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(607, 294);
				this.setTailleInitiale(80, 24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(23);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(4);
				this.setLettreAppel(65535);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(0);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(true);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(true);
				this.setImage("", 0, 1);
				this.setStyleLibelleRepos(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleSurvol(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleEnfonce(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setImageFond9Images();
				this.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				this.terminerInitialisation();
			}

			/**
			 * Lets the user pick an image file, shows it in the logo control and stores the file
			 * in the account_logo item of the current record. The base handler runs first. When
			 * the picker result trims to an empty string, nothing else happens.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();

				// Holds the chosen path as a Unicode string; it stays empty until the picker's
				// result is assigned on the next line.
				WDObjet LOC_ImagePath = new WDChaineU();			// Image path
				
				// Selectionner une image et l'ajouter au champ image du formulaire
				LOC_ImagePath.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fSelecteurImage( "", "", "Select your image..." ));						// Selectionner une image
				// Trimming first means a result made only of spaces counts the same as "": both
				// skip loading and saving.
				if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(LOC_ImagePath).opDiff("")) {																// Si une image à été sélectionnée (pas vide)
					// Loads the picture from the path and assigns it to the logo control through
					// the enclosing container, since the button is a sibling of the image.
					GWDSC_Form.this.mWD_IMG_Account_Logo.setValeur(fr.pcsoft.wdjava.api.WDAPIDessin.dChargeImage(LOC_ImagePath, 0) );		// Charger l'image sélectionnée dans le champ image du formulaire
					// Attaches the image file to the account_logo item. File and item are looked
					// up by name without case or accent sensitivity, so these strings only have to
					// match the item names up to case and accents.
					fr.pcsoft.wdjava.api.WDAPIHF.hAttacheMemo(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("account"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("account_logo"), LOC_ImagePath.getString(), 20 );
					
					// Writes the current account record at once with hModifie, so the logo is
					// stored when it is uploaded rather than when Save is clicked.
					fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("account"), 0L );
				}
			}

			/**
			 * Turns on click listening, which the click handler above depends on.
			 */
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}
		/**
		 * Built with the container; registered as BTN_Upload after the logo caption.
		 */
		public GWDBTN_Upload mWD_BTN_Upload = new GWDBTN_Upload();
		
		/**
		 * Remove button at (607,370): 370 = 294 + 100 - 24, so its bottom edge lines up with the
		 * bottom of the 100-pixel logo while Upload lines up with the top. init gives it state 4
		 * for a new record, as it does for Upload.
		 */
		class GWDBTN_Remove extends WDBouton
		{
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setQuid(2546280488389631841L);
				this.setChecksum("743381790");
				this.setNom("BTN_Remove");
				this.setType(4);
				this.setBulle("");
				this.setLibelle("Remove");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(607, 370);
				this.setTailleInitiale(80, 24);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(24);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(4);
				this.setLettreAppel(65535);
				this.setTypeBouton(0);
				this.setTypeActionPredefinie(0);
				this.setTailleHalo(0, 0);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(true);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(true);
				this.setImage("", 0, 1);
				this.setStyleLibelleRepos(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleSurvol(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setStyleLibelleEnfonce(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00BFBFBF, 4, 4, 1, 1));
				this.setImageFond9Images();
				this.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		/**
		 * Built with the container; registered as BTN_Remove right after Upload.
		 */
		public GWDBTN_Remove mWD_BTN_Remove = new GWDBTN_Remove();
		
		// CheckBox
		class GWDCBOX_Budget_Service extends WDInterrupteur
		{
			/**
			 * The Budget option's caption is the only visible text of this control, because the
			 * outer checkbox's caption is empty and hidden.
			 */
			class GWDCBOX_Budget_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Budget");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			/**
			 * Created with the checkbox; initialiserSousObjets adds it to the control.
			 */
			public GWDCBOX_Budget_Service_Option_0 mWD_CBOX_Budget_Service_Option_0 = new GWDCBOX_Budget_Service_Option_0();

			
			
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// The option is attached before positionnerOptions lays out the options.
				this.ajouterOption(mWD_CBOX_Budget_Service_Option_0);
				positionnerOptions();
			}

			/**
			 * Service column at x=113: Sameday at y=424, Courier 458, Overnight 492, Budget 526.
			 * Each row is 34 below the last, the 28-pixel height plus a 6-pixel gap. This box sits
			 * in the Budget row.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659647994769773L);
				this.setChecksum("635717578");
				this.setNom("CBOX_Budget_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(113, 526);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				// Stores the Budget choice in budget_service. Like the other service and packaging
				// checkboxes, it starts at "0" until the record is loaded.
				this.setLiaisonFichier("account", "budget_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(25);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				// Tab order in this column follows the rows, not the declarations: Sameday 4,
				// Courier 5, Overnight 6, Budget 7.
				this.setNumTab(7);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				// Options are attached after the listener hook and before finalization, the same
				// order the other checkboxes use.
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		/**
		 * Built with the container; registered as CBOX_Budget_Service after the Remove button.
		 */
		public GWDCBOX_Budget_Service mWD_CBOX_Budget_Service = new GWDCBOX_Budget_Service();
		
		/**
		 * Courier service checkbox, the second row of the service column at (113,458), bound to
		 * courier_service.
		 */
		class GWDCBOX_Courier_Service extends WDInterrupteur
		{
			class GWDCBOX_Courier_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Courier");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			
			/**
			 * Option created with its checkbox and added in initialiserSousObjets below.
			 */
			public GWDCBOX_Courier_Service_Option_0 mWD_CBOX_Courier_Service_Option_0 = new GWDCBOX_Courier_Service_Option_0();
			
			

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				this.ajouterOption(mWD_CBOX_Courier_Service_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659613633188287L);
				this.setChecksum("633874452");
				this.setNom("CBOX_Courier_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				// y=458 is 424 + 34, one row under Sameday.
				this.setPositionInitiale(113, 458);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				this.setLiaisonFichier("account", "courier_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(26);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(5);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		/**
		 * Built with the container; registered as CBOX_Courier_Service.
		 */
		public GWDCBOX_Courier_Service mWD_CBOX_Courier_Service = new GWDCBOX_Courier_Service();
		
		/**
		 * Overnight service checkbox at (113,492), bound to overnight_service, with tab 6.
		 */
		class GWDCBOX_Overnight_Service extends WDInterrupteur
		{
			class GWDCBOX_Overnight_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Overnight");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			
			/**
			 * Option created with the checkbox; the only option this control holds.
			 */
			public GWDCBOX_Overnight_Service_Option_0 mWD_CBOX_Overnight_Service_Option_0 = new GWDCBOX_Overnight_Service_Option_0();
			
			
			
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				this.ajouterOption(mWD_CBOX_Overnight_Service_Option_0);
				positionnerOptions();
			}
			
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659630813913377L);
				this.setChecksum("634730362");
				this.setNom("CBOX_Overnight_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				// y=492 is 458 + 34.
				this.setPositionInitiale(113, 492);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				this.setLiaisonFichier("account", "overnight_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(27);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(6);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		/**
		 * Built with the container; registered as CBOX_Overnight_Service.
		 */
		public GWDCBOX_Overnight_Service mWD_CBOX_Overnight_Service = new GWDCBOX_Overnight_Service();
		
		/**
		 * Sameday service checkbox at the top of the service column, (113,424), bound to
		 * sameday_service, with tab 4.
		 */
		class GWDCBOX_Sameday_Service extends WDInterrupteur
		{
			class GWDCBOX_Sameday_Service_Option_0 extends WDCaseACocher // Option
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					this.setLibelle("Sameday");
					this.setImage("");
					this.setSousLibelle("");
					this.setHauteurOption(0);
					this.setStyleCoche(15, 0x002D2D2D, 0x00FFFFFF, 0x000C000C, 0x000C000C);
					this.setStyleLibelleOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.setStyleLibelleSousOption(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					this.terminerInitialisation();
				}
			}
			
			/**
			 * Single Sameday option, added in initialiserSousObjets.
			 */
			public GWDCBOX_Sameday_Service_Option_0 mWD_CBOX_Sameday_Service_Option_0 = new GWDCBOX_Sameday_Service_Option_0();
			
			

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				this.ajouterOption(mWD_CBOX_Sameday_Service_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				this.setRectLibelle(0, 0, 129, 1);
				this.setRectCompPrincipal(1, 1, 127, 26);
				this.setQuid(2546659596452593942L);
				this.setChecksum("633149287");
				this.setNom("CBOX_Sameday_Service");
				this.setType(5);
				this.setBulle("");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setNavigable(true);
				this.setEtatInitial(0);
				// Top row of the checkbox block; each of the three columns starts its first box at
				// y=424.
				this.setPositionInitiale(113, 424);
				this.setTailleInitiale(129, 28);
				this.setValeurInitiale("0");
				this.setPlan(0);
				this.setLiaisonFichier("account", "sameday_service");
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(28);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setNumTab(4);
				this.setLettreAppel(65535);
				this.setPersistant(false);
				this.setParamOptions(false, 1, true, true, false);
				this.setLookVista(false);
				this.setPresenceLibelle(false);
				this.setStyleLibelle(0x002D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0x00B4B4B4, 0x00343434, -1, 4, 4, 1, 1));
				this.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				this.setStyleModeVista(64, 1, 1, 2, true, 0x00FFFFFF);
				this.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 },
						new int[] { 4, 4, 4, 4}, 0x00E4A27E, 1, 5));
				activerEcoute();
				initialiserSousObjets();
				this.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {

			}
		}
		/**
		 * Built with the container; registered as CBOX_Sameday_Service.
		 */
		public GWDCBOX_Sameday_Service mWD_CBOX_Sameday_Service = new GWDCBOX_Sameday_Service();
		/**
		 * Packaging column at x=248, which is 113 + 129 + 6: Envelope at y=424, Carton 458, Parcel
		 * 492, with tabs 21, 22 and 23. This box is Envelope, bound to envelope_type.
		 */
		class GWDCBOX_Envelope_Type extends WDInterrupteur
		{
			class GWDCBOX_Envelope_Type_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Envelope");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Envelope option created with the checkbox and attached in initialiserSousObjets.
			 */
			public GWDCBOX_Envelope_Type_Option_0 mWD_CBOX_Envelope_Type_Option_0 = new GWDCBOX_Envelope_Type_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Envelope_Type_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660167689210217L);
				super.setChecksum("639115327");
				super.setNom("CBOX_Envelope_Type");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Top of the packaging column, level with Sameday.
				super.setPositionInitiale(248, 424);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "envelope_type");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(29);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(21);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Built with the container; registered as CBOX_Envelope_Type.
		 */
		public GWDCBOX_Envelope_Type mWD_CBOX_Envelope_Type = new GWDCBOX_Envelope_Type();
		/**
		 * Carton type checkbox at (248,458), bound to carton_type, second in the packaging column.
		 */
		class GWDCBOX_Carton_Type extends WDInterrupteur
		{
			class GWDCBOX_Carton_Type_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Carton");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Carton option, added on the next method's ajouterOption call.
			 */
			public GWDCBOX_Carton_Type_Option_0 mWD_CBOX_Carton_Type_Option_0 = new GWDCBOX_Carton_Type_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Carton_Type_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660184870329054L);
				super.setChecksum("640364984");
				super.setNom("CBOX_Carton_Type");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// y=458 is 424 + 34, level with Courier.
				super.setPositionInitiale(248, 458);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "carton_type");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(30);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(22);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Built with the container; registered as CBOX_Carton_Type.
		 */
		public GWDCBOX_Carton_Type mWD_CBOX_Carton_Type = new GWDCBOX_Carton_Type();
		/**
		 * Parcel type checkbox at (248,492), the last of the packaging column, bound to
		 * parcel_type.
		 */
		class GWDCBOX_Parcel_Type extends WDInterrupteur
		{
			class GWDCBOX_Parcel_Type_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Parcel");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Parcel option created with its checkbox.
			 */
			public GWDCBOX_Parcel_Type_Option_0 mWD_CBOX_Parcel_Type_Option_0 = new GWDCBOX_Parcel_Type_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Parcel_Type_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660202051578087L);
				super.setChecksum("641744837");
				super.setNom("CBOX_Parcel_Type");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// y=492, level with Overnight in the service column.
				super.setPositionInitiale(248, 492);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "parcel_type");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(31);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(23);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Built with the container; registered as CBOX_Parcel_Type.
		 */
		public GWDCBOX_Parcel_Type mWD_CBOX_Parcel_Type = new GWDCBOX_Parcel_Type();
		/**
		 * Pallet column at x=383, which is 248 + 135: Quarter 424, Half 458, Full 492, Half
		 * Oversize 526, Full Oversize 560, with tabs 24 to 28 in that order. This box is Quarter,
		 * bound to quarter_pallet.
		 */
		class GWDCBOX_Quarter_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Quarter_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Quarter Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Quarter Pallet option, attached in initialiserSousObjets.
			 */
			public GWDCBOX_Quarter_Pallet_Option_0 mWD_CBOX_Quarter_Pallet_Option_0 = new GWDCBOX_Quarter_Pallet_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Quarter_Pallet_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660214937990944L);
				super.setChecksum("643255809");
				super.setNom("CBOX_Quarter_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Top of the pallet column.
				super.setPositionInitiale(383, 424);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "quarter_pallet");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(32);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(24);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Built with the container; registered as CBOX_Quarter_Pallet.
		 */
		public GWDCBOX_Quarter_Pallet mWD_CBOX_Quarter_Pallet = new GWDCBOX_Quarter_Pallet();
		/**
		 * Half pallet checkbox at (383,458), bound to half_pallet, with tab 25.
		 */
		class GWDCBOX_Half_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Half_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Half Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Half Pallet option created with the checkbox.
			 */
			public GWDCBOX_Half_Pallet_Option_0 mWD_CBOX_Half_Pallet_Option_0 = new GWDCBOX_Half_Pallet_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Half_Pallet_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660227824534185L);
				super.setChecksum("644897165");
				super.setNom("CBOX_Half_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// y=458 is 424 + 34.
				super.setPositionInitiale(383, 458);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "half_pallet");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(33);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(25);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Built with the container; registered as CBOX_Half_Pallet.
		 */
		public GWDCBOX_Half_Pallet mWD_CBOX_Half_Pallet = new GWDCBOX_Half_Pallet();
		/**
		 * Full pallet checkbox at (383,492), bound to full_pallet, with tab 26.
		 */
		class GWDCBOX_Full_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Full_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Full Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Full Pallet option created with the checkbox.
			 */
			public GWDCBOX_Full_Pallet_Option_0 mWD_CBOX_Full_Pallet_Option_0 = new GWDCBOX_Full_Pallet_Option_0();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Full_Pallet_Option_0);
				this.positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 129, 1);
				super.setRectCompPrincipal(1, 1, 127, 26);
				super.setQuid(2546660240711208264L);
				super.setChecksum("646669359");
				super.setNom("CBOX_Full_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// y=492 is 458 + 34.
				super.setPositionInitiale(383, 492);
				super.setTailleInitiale(129, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account", "full_pallet");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(34);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(26);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 14983806, 1, 5));
				activerEcoute();
				this.initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Built with the container; registered as CBOX_Full_Pallet.
		 */
		public GWDCBOX_Full_Pallet mWD_CBOX_Full_Pallet = new GWDCBOX_Full_Pallet();

		/**
		 * The fields for Address 3 through Country are declared here, after their classes and
		 * after several checkboxes. Placement does not change when they are configured; the
		 * sequence in initialiserSousObjets decides that.
		 */
		public GWDEDT_Account_Address_3 mWD_EDT_Account_Address_3=new GWDEDT_Account_Address_3();

		/**
		 * Town field, written by the postcode lookup from the city element.
		 */
		public GWDEDT_Account_Town mWD_EDT_Account_Town=new GWDEDT_Account_Town();

		/**
		 * County field, written by the postcode lookup.
		 */
		public GWDEDT_Account_County mWD_EDT_Account_County=new GWDEDT_Account_County();

		/**
		 * Postcode field, read by the lookup button.
		 */
		public GWDEDT_Account_Postcode mWD_EDT_Account_Postcode=new GWDEDT_Account_Postcode();

		/**
		 * Country field, spelled with "Accounty" in every reference.
		 */
		public GWDEDT_Accounty_Country mWD_EDT_Accounty_Country=new GWDEDT_Accounty_Country();

	/**
	 * Full oversize pallet checkbox at (383,560), the bottom of the pallet column, with altitude
	 * 36 and tab 28, bound to full_oversize_pallet. Its listener hook is declared before
	 * initialiserSousObjets; member order inside the class has no effect.
	 */
	class GWDCBOX_Full_Oversize_Pallet extends WDInterrupteur
	{
		class GWDCBOX_Full_Oversize_Pallet_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Full Oversize Pallet");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15,2960685,16777215,786444,786444);
				super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.terminerInitialisation();
			}
		}

		/**
		 * Full Oversize option, attached in initialiserSousObjets.
		 */
		public GWDCBOX_Full_Oversize_Pallet_Option_0 mWD_CBOX_Full_Oversize_Pallet_Option_0=new GWDCBOX_Full_Oversize_Pallet_Option_0();

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_CBOX_Full_Oversize_Pallet_Option_0);
			positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
			super.setRectLibelle(0,0,129,1);
			super.setRectCompPrincipal(1,1,127,26);
			super.setQuid(2546660262189981779L);
			super.setChecksum("650606399");
			super.setNom("CBOX_Full_Oversize_Pallet");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// y=560 is 526 + 34, one row under Half Oversize.
			super.setPositionInitiale(383,560);
			super.setTailleInitiale(129,28);
			super.setValeurInitiale("0");
			super.setPlan(0);
			super.setLiaisonFichier("account","full_oversize_pallet");
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(36);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(28);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setParamOptions(false,1,true,true,false);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
			super.setStyleModeVista(64,1,1,2,true,16777215);
			super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[] {1,2,1,2,2,2,1,2,1},new int[] {4,4,4,4},14983806,1,5));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

	}

		/**
		 * Built with the container; registered last among the checkboxes, after Half Oversize.
		 */
		public GWDCBOX_Full_Oversize_Pallet mWD_CBOX_Full_Oversize_Pallet=new GWDCBOX_Full_Oversize_Pallet();

		/**
		 * Half oversize pallet checkbox at (383,526), bound to half_oversize_pallet, with altitude
		 * 35 and tab 27.
		 */
		class GWDCBOX_Half_Oversize_Pallet extends WDInterrupteur
		{
			class GWDCBOX_Half_Oversize_Pallet_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Half Oversize Pallet");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.terminerInitialisation();
				}
			}

			/**
			 * Half Oversize option created with the checkbox.
			 */
			public GWDCBOX_Half_Oversize_Pallet_Option_0 mWD_CBOX_Half_Oversize_Pallet_Option_0=new GWDCBOX_Half_Oversize_Pallet_Option_0();

			@Override
			public void activerEcoute()
			{
			}

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Half_Oversize_Pallet_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
				super.setRectLibelle(0,0,129,1);
				super.setRectCompPrincipal(1,1,127,26);
				super.setQuid(2546660253598013274L);
				super.setChecksum("648572484");
				super.setNom("CBOX_Half_Oversize_Pallet");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// y=526 is 492 + 34.
				super.setPositionInitiale(383,526);
				super.setTailleInitiale(129,28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("account","half_oversize_pallet");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(35);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(27);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,1,true,true,false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[] {1,2,1,2,2,2,1,2,1},new int[] {4,4,4,4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

		}

			/**
			 * Built with the container; registered as CBOX_Half_Oversize_Pallet.
			 */
			public GWDCBOX_Half_Oversize_Pallet mWD_CBOX_Half_Oversize_Pallet=new GWDCBOX_Half_Oversize_Pallet();

			/**
			 * Postcode lookup button, captioned "Check". It sends two Nominatim requests, one from
			 * postcode to coordinates and one from coordinates back to an address, and fills
			 * Address 2, Address 3, Town, County and Country from the second answer.
			 */
			class GWDBTN_pcde extends WDBouton
			{
				@Override
				public void activerEcoute()
				{
					// Click listening is enabled here so the handler below runs on a click.
					super.activerEcouteurClic();
				}

				// Looks up the postcode on Nominatim, then reverse-geocodes its coordinates to fill in the address fields
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					// All locals start empty or zero. URL is reused for both requests, and rep
					// holds first the search answer and then the reverse answer.
					WDObjet URL=new WDChaineA();
					WDObjet WDVAR_cde=new WDChaineA();
					WDObjet WDVAR_rep=new WDChaineA();
					WDObjet WDVAR_lat=new WDChaineA();
					WDObjet WDVAR_lon=new WDChaineA();
					// pos and fin are scanning positions in rep; the checks below treat 0 as not
					// found.
					WDObjet WDVAR_pos=new WDEntier();
					WDObjet fin=new WDEntier();
					URL.setValeur("");
					// The trimmed postcode becomes the query text. Trimming removes outer spaces,
					// so an inner space survives for the check below.
					WDVAR_cde.setValeur(WDAPIChaine.sansEspace(mWD_EDT_Account_Postcode));
					WDVAR_rep.setValeur("");
					WDVAR_lat.setValeur("");
					WDVAR_lon.setValeur("");
					WDVAR_pos.setValeur(0);
					fin.setValeur(0);
					// The lookup runs only when the trimmed postcode contains a space. "AB1 2CD"
					// passes; "AB12CD" or an empty field fails, and the click then ends without
					// any message.
					if ((WDAPIChaine.position(WDVAR_cde,new WDChaineU(" ")).opDiff(0)))
					{
						// Builds the search query, URL-encoding the postcode as UTF-8 so its space
						// becomes a plus sign; "AB1 2CD" is sent as AB1+2CD. XML output with
						// address details is requested.
						URL.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(java.net.URLEncoder.encode(WDVAR_cde.getString(), java.nio.charset.StandardCharsets.UTF_8)).opPlus("&format=xml&polygon=1&addressdetails=1"));
						// If the search request reports failure, nothing else runs and no message
						// is shown.
						if ((WDAPIHttp.HTTPRequete(URL.getString()).getBoolean()))
						{
							// Reads the response body into rep.
							WDVAR_rep.setValeur(WDAPIHttp.HTTPDonneResultat(2));
							// A blank search answer is the only case that shows the "Check
							// Postcode" message. A non-blank answer without coordinates fills
							// nothing and stays silent.
							if ((WDAPIChaine.sansEspace(WDVAR_rep).opDiff("")))
							{
								// Finds the first lat=' marker in the XML text, so only the first
								// place in the answer is used.
								WDVAR_pos.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("lat='")));
								if ((WDVAR_pos.opSup(0)))
								{
									// Skips the five characters of lat=' so pos lands on the
									// value's first character; if the marker starts at 120, the
									// value starts at 125.
									WDVAR_pos.setValeur(WDVAR_pos.opPlus(5));
									// Finds the closing quote, searching from pos onward.
									fin.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("'"),WDVAR_pos.getInt()));
									if ((fin.opSup(0)))
									{
										// Takes fin - pos characters starting at pos, the text
										// between the quotes; with pos 125 and fin 135, the ten
										// characters 125 to 134 become the latitude.
										WDVAR_lat.setValeur(WDAPIChaine.milieu(WDVAR_rep,WDVAR_pos.getInt(),fin.opMoins(WDVAR_pos).getInt()));
									}
								}
								// Longitude is parsed the same way, searching again from the start
								// of the response.
								WDVAR_pos.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("lon='")));
								if ((WDVAR_pos.opSup(0)))
								{
									WDVAR_pos.setValeur(WDVAR_pos.opPlus(5));
									fin.setValeur(WDAPIChaine.position(WDVAR_rep,new WDChaineU("'"),WDVAR_pos.getInt()));
									if ((fin.opSup(0)))
									{
										WDVAR_lon.setValeur(WDAPIChaine.milieu(WDVAR_rep,WDVAR_pos.getInt(),fin.opMoins(WDVAR_pos).getInt()));
										// The reverse query is built only once the longitude has
										// been read, using the extracted lat and lon text
										// unchanged, with zoom 17 and address details.
										URL.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(WDVAR_lat).opPlus("&lon=").opPlus(WDVAR_lon).opPlus("&zoom=17&addressdetails=1"));
										// A failed reverse request leaves every address field as
										// it was.
										if ((WDAPIHttp.HTTPRequete(URL.getString()).getBoolean()))
										{
											// rep is overwritten with the reverse answer; the
											// search answer is not used after this.
											WDVAR_rep.setValeur(WDAPIHttp.HTTPDonneResultat(2));
											// A blank reverse answer also leaves the fields
											// untouched and, unlike the search step, shows no
											// message.
											if ((WDAPIChaine.sansEspace(WDVAR_rep).opDiff("")))
											{
												// Each target gets the uppercased text of one XML
												// element: road into Address 2, suburb into Address
												// 3, city into Town, county into County and country
												// into Country. Address 1 and Postcode are not
												// written.
												mWD_EDT_Account_Address_2.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"road",1,16)));
												mWD_EDT_Account_Address_3.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"suburb",1,16)));
												mWD_EDT_Account_Town.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"city",1,16)));
												mWD_EDT_Account_County.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"county",1,16)));
												mWD_EDT_Accounty_Country.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(WDVAR_rep.getString(),"country",1,16)));
											}
										}
									}
								}
							}
							else
							{
								WDAPIDialogue.info("Check Postcode");
							}
						}
					}
				}

				/**
				 * Button setup at (220,224), over the postcode row. It is not keyboard-navigable
				 * and has tab -1, a value Save and Cancel also use.
				 */
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
					super.setQuid(2547086546344827361L);
					super.setChecksum("711488185");
					super.setNom("BTN_pcde");
					super.setType(4);
					super.setBulle("");
					super.setLibelle("Check");
					super.setMenuContextuelSysteme();
					super.setNote("");
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(220,224);
					super.setTailleInitiale(80,24);
					super.setPlan(0);
					super.setImageEtat(1);
					super.setImageFondEtat(5);
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(true);
					super.setAltitude(37);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setNumTab(-1);
					super.setLettreAppel(65535);
					super.setTypeBouton(0);
					super.setTypeActionPredefinie(0);
					super.setTailleHalo(0,0);
					super.setBoutonOnOff(false);
					super.setDessinLisereFocus(true);
					super.setLibelleVAlign(1);
					super.setLibelleHAlign(1);
					super.setPresenceLibelle(true);
					super.setImage("",0,1);
					super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
					super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
					super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
					super.setImageFond9Images();
					super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
					activerEcoute();
					super.terminerInitialisation();
				}

			}

				/**
				 * Built with the container and registered last in initialiserSousObjets as
				 * BTN_pcde.
				 */
				public GWDBTN_pcde mWD_BTN_pcde=new GWDBTN_pcde();
		/**
		 * Configures every child and registers it under its control name, in a fixed order: key,
		 * name and address fields first, then the pallet checkboxes and the postcode button last.
		 * A child left out of this list keeps its field object but is neither configured nor
		 * registered.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// Each pair runs initialiserObjet and then ajouter, and the string given to ajouter
			// equals the name the child sets with setNom.
			mWD_EDT_Accref.initialiserObjet();
			super.ajouter("EDT_Accref",mWD_EDT_Accref);
			mWD_EDT_Account_Name.initialiserObjet();
			super.ajouter("EDT_Account_Name",mWD_EDT_Account_Name);
			mWD_EDT_Account_Address_1.initialiserObjet();
			super.ajouter("EDT_Account_Address_1",mWD_EDT_Account_Address_1);
			mWD_EDT_Account_Address_2.initialiserObjet();
			super.ajouter("EDT_Account_Address_2",mWD_EDT_Account_Address_2);
			mWD_EDT_Account_Address_3.initialiserObjet();
			super.ajouter("EDT_Account_Address_3",mWD_EDT_Account_Address_3);
			mWD_EDT_Account_Town.initialiserObjet();
			super.ajouter("EDT_Account_Town",mWD_EDT_Account_Town);
			mWD_EDT_Account_County.initialiserObjet();
			super.ajouter("EDT_Account_County",mWD_EDT_Account_County);
			mWD_EDT_Account_Postcode.initialiserObjet();
			super.ajouter("EDT_Account_Postcode",mWD_EDT_Account_Postcode);
			mWD_EDT_Accounty_Country.initialiserObjet();
			super.ajouter("EDT_Accounty_Country",mWD_EDT_Accounty_Country);
			mWD_EDT_Account_Contact.initialiserObjet();
			super.ajouter("EDT_Account_Contact",mWD_EDT_Account_Contact);
			mWD_EDT_Account_Phone.initialiserObjet();
			super.ajouter("EDT_Account_Phone",mWD_EDT_Account_Phone);
			mWD_EDT_Account_Fax.initialiserObjet();
			super.ajouter("EDT_Account_Fax",mWD_EDT_Account_Fax);
			mWD_EDT_Account_Email.initialiserObjet();
			super.ajouter("EDT_Account_Email",mWD_EDT_Account_Email);
			mWD_CBOX_Account_Valid.initialiserObjet();
			super.ajouter("CBOX_Account_Valid",mWD_CBOX_Account_Valid);
			mWD_EDT_Account_Renewal.initialiserObjet();
			super.ajouter("EDT_Account_Renewal",mWD_EDT_Account_Renewal);
			mWD_EDT_Account_Notes.initialiserObjet();
			super.ajouter("EDT_Account_Notes",mWD_EDT_Account_Notes);
			mWD_EDT_Account_Identity.initialiserObjet();
			super.ajouter("EDT_Account_Identity",mWD_EDT_Account_Identity);
			mWD_EDT_Account_Password.initialiserObjet();
			super.ajouter("EDT_Account_Password",mWD_EDT_Account_Password);
			mWD_EDT_Account_Reminder_1.initialiserObjet();
			super.ajouter("EDT_Account_Reminder_1",mWD_EDT_Account_Reminder_1);
			mWD_EDT_Account_Reminder_2.initialiserObjet();
			super.ajouter("EDT_Account_Reminder_2",mWD_EDT_Account_Reminder_2);
			mWD_IMG_Account_Logo.initialiserObjet();
			super.ajouter("IMG_Account_Logo",mWD_IMG_Account_Logo);
			mWD_STC_NoName1.initialiserObjet();
			super.ajouter("STC_NoName1",mWD_STC_NoName1);
			mWD_BTN_Upload.initialiserObjet();
			super.ajouter("BTN_Upload",mWD_BTN_Upload);
			mWD_BTN_Remove.initialiserObjet();
			super.ajouter("BTN_Remove",mWD_BTN_Remove);
			mWD_CBOX_Budget_Service.initialiserObjet();
			super.ajouter("CBOX_Budget_Service",mWD_CBOX_Budget_Service);
			mWD_CBOX_Courier_Service.initialiserObjet();
			super.ajouter("CBOX_Courier_Service",mWD_CBOX_Courier_Service);
			mWD_CBOX_Overnight_Service.initialiserObjet();
			super.ajouter("CBOX_Overnight_Service",mWD_CBOX_Overnight_Service);
			mWD_CBOX_Sameday_Service.initialiserObjet();
			super.ajouter("CBOX_Sameday_Service",mWD_CBOX_Sameday_Service);
			mWD_CBOX_Envelope_Type.initialiserObjet();
			super.ajouter("CBOX_Envelope_Type",mWD_CBOX_Envelope_Type);
			mWD_CBOX_Carton_Type.initialiserObjet();
			super.ajouter("CBOX_Carton_Type",mWD_CBOX_Carton_Type);
			mWD_CBOX_Parcel_Type.initialiserObjet();
			super.ajouter("CBOX_Parcel_Type",mWD_CBOX_Parcel_Type);
			mWD_CBOX_Quarter_Pallet.initialiserObjet();
			super.ajouter("CBOX_Quarter_Pallet",mWD_CBOX_Quarter_Pallet);
			mWD_CBOX_Half_Pallet.initialiserObjet();
			super.ajouter("CBOX_Half_Pallet",mWD_CBOX_Half_Pallet);
			mWD_CBOX_Full_Pallet.initialiserObjet();
			super.ajouter("CBOX_Full_Pallet",mWD_CBOX_Full_Pallet);
			mWD_CBOX_Half_Oversize_Pallet.initialiserObjet();
			super.ajouter("CBOX_Half_Oversize_Pallet",mWD_CBOX_Half_Oversize_Pallet);
			mWD_CBOX_Full_Oversize_Pallet.initialiserObjet();
			super.ajouter("CBOX_Full_Oversize_Pallet",mWD_CBOX_Full_Oversize_Pallet);
			mWD_BTN_pcde.initialiserObjet();
			super.ajouter("BTN_pcde",mWD_BTN_pcde);
		}
		/**
		 * Configures the container at (6,6), 762 by 609, with a usable area of the same size.
		 * Children are configured only after the listener hook, through initialiserSousObjets, and
		 * terminerInitialisation runs last.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
			super.setQuid(2544144850294371275l);
			super.setChecksum("775838030");
			super.setNom("SC_Form");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(6,6);
			// 6 + 762 + 6 = 774, the x of Save and Cancel, so the buttons sit 6 pixels right of
			// the container.
			super.setTailleInitiale(762,609);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			// The size ceiling is 2147483647, Integer.MAX_VALUE, where the child controls use
			// 134217727.
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(762,609);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			activerEcoute();
			// Runs after the container's own properties are set, so children are added to a fully
			// described container.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
		/**
		 * Declared after every method, yet constructed with the other fields whenever SC_Form is
		 * built.
		 */
		public GWDEDT_Account_Contact mWD_EDT_Account_Contact = new GWDEDT_Account_Contact() ; //EDT_Account_Name
    
  } //SC_Form
  
  /**
   * Save button. It commits the form to the account file and, on success, sets the window's
   * returned value to true.
   */
  class GWDBTN_Validate extends WDBouton {

    /**
     * Click listening is enabled so clicSurBoutonGauche runs.
     */
    public void activerEcoute() {
      super.activerEcouteurClic();
    }

	  /**
	   * Validates and stores the current account record. The screen values are copied into the
	   * record buffer first, so the key check and the add or modify see what the user typed. On a
	   * blank key or a failed add, the method returns early and the returned value stays false, as
	   * init set it.
	   */
	  public void clicSurBoutonGauche() {
       super.clicSurBoutonGauche();

      // Gestion des erreurs non fatales
      WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
      // Force le transfert des saisies de l'écran vers le buffer
      WDAPIFenetre.ecranVersFichier();
      
      // Trimmed key check: a key of spaces only is treated like "", and the user stays in the form
      // after the message.
      if (WDAPIChaine.sansEspace(mWD_SC_Form.mWD_EDT_Accref).opEgal("")) {
        
        // Accref is required 
        WDAPIDialogue.info("Enter an account");
        return;
      }
      
      // Reads the same new-record flag as init: a new record is added, and an existing one is
      // modified.
      if (WDAPIHF.getFichierSansCasseNiAccent("account").getNouvelEnregistrement().opEgal(true)) {
        // A failed add reports through fWD_duplo, whose return value is discarded, and leaves
        // without setting the returned value.
        if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("account")).opEgal(false)) {
          fWD_duplo();
          return;
        }
      } else {
        // The modify path has no early return, so after hModifie control always reaches the
        // success steps below.
        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("account"));
      }
      
      // Marks the window's result true. init set it false, so callers can tell a saved record from
      // a cancelled one.
      WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
      // Runs predefined action 36, the same one Cancel runs and both buttons declare with
      // setTypeActionPredefinie(36); the two paths differ only in the returned value.
      WDActionPredefinie.executeActionPredefinie(36, null);
    }
  	
	
  	public void initialiserObjet() {
  		super.initialiserObjet();
  		super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
  		super.setQuid(2544144850294240203L);
  		super.setChecksum("775690542");
  		super.setNom("BTN_Validate");
  		super.setType(4);
  		super.setBulle("");
  		super.setLibelle("Save");
  		super.setMenuContextuelSysteme();
  		super.setNote("");
  		super.setCurseurSouris(0);
  		super.setNavigable(false);
  		super.setEtatInitial(0);
  		// Placed at (774,6), to the right of the container; Cancel is 32 pixels below at y=38.
  		super.setPositionInitiale(774,6);
  		super.setTailleInitiale(80,24);
  		super.setPlan(0);
  		super.setImageEtat(5);
  		super.setImageFondEtat(5);
  		super.setTailleMin(0,0);
  		super.setTailleMax(134217727,134217727);
  		super.setVisibleInitial(true);
  		super.setAltitude(1);
  		super.setAncrageInitial(4,1000,1000,1000,1000);
  		super.setNumTab(-1);
  		super.setLettreAppel(65535);
  		// Button type 1 here and 3 on Cancel; both declare predefined action 36.
  		super.setTypeBouton(1);
  		super.setTypeActionPredefinie(36);
  		super.setTailleHalo(0,0);
  		super.setBoutonOnOff(false);
  		super.setDessinLisereFocus(false);
  		super.setLibelleVAlign(1);
  		super.setLibelleHAlign(5);
  		super.setPresenceLibelle(true);
  		super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_ok_16_5.gif",0,1);
  		super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
  		super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
  		super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
  		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
  		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
  		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
  		super.setImageFond9Images();
  		super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
  		activerEcoute();
  		super.terminerInitialisation();
  	} //Fin initialiserObjet 
	
  }
  
  /**
   * Cancel button. It runs predefined action 36 without touching the file or the returned value,
   * so the window keeps the false value set by init.
   */
  class GWDBTN_Cancel extends WDBouton {

    public void activerEcoute() {
      // Click listening is enabled so the handler below runs.
      super.activerEcouteurClic();
    }

  	public void clicSurBoutonGauche() {
  		super.clicSurBoutonGauche();
  		WDActionPredefinie.executeActionPredefinie(36, null);
  	}

  	public void initialiserObjet() {
  		super.initialiserObjet();
  		super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
  		super.setQuid(2544144850294305739L);
  		super.setChecksum("775756078");
  		super.setNom("BTN_Cancel");
  		super.setType(4);
  		super.setBulle("");
  		super.setLibelle("Cancel");
  		super.setMenuContextuelSysteme();
  		super.setNote("");
  		super.setCurseurSouris(0);
  		super.setNavigable(false);
  		super.setEtatInitial(0);
  		// y=38 is 6 + 24 + 8, under the 24-pixel Save button.
  		super.setPositionInitiale(774,38);
  		super.setTailleInitiale(80,24);
  		super.setPlan(0);
  		super.setImageEtat(5);
  		super.setImageFondEtat(5);
  		super.setTailleMin(0,0);
  		super.setTailleMax(134217727,134217727);
  		super.setVisibleInitial(true);
  		super.setAltitude(2);
  		super.setAncrageInitial(4,1000,1000,1000,1000);
  		super.setNumTab(-1);
  		super.setLettreAppel(65535);
  		super.setTypeBouton(3);
  		super.setTypeActionPredefinie(36);
  		super.setTailleHalo(0,0);
  		super.setBoutonOnOff(false);
  		super.setDessinLisereFocus(false);
  		super.setLibelleVAlign(1);
  		super.setLibelleHAlign(5);
  		super.setPresenceLibelle(true);
  		super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Cancel_16_5.gif",0,1);
  		super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
  		super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
  		super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
  		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
  		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
  		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
  		super.setImageFond9Images();
  		super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
  		activerEcoute();
  		super.terminerInitialisation();
  	} //Fin initialiserObjet 

  }
	
	// Tells the user that the account already exists
	public WDObjet fWD_duplo(
	) {
		// Opens the local procedure context named duplo; the finally block makes sure
		// finExecProcLocale is called even if the dialog throws.
		initExecProcLocale("duplo");
		WDObjet result = null;
		try {
			WDAPIDialogue.info("The account already exists");
			// A fixed value returned to the caller; Validate ignores it and returns right after
			// the call.
			result =  new WDEntier8(-2147483647L);
		} finally {
			finExecProcLocale();
		}
		return(result);
	}
	
	/**
	 * Passes the window parameters to the base class, then counts them: a null array leaves the
	 * end index at 0, and otherwise it equals the array length.
	 */
	@Override
	public void declarerGlobale(WDObjet[] parametres) {
		super.declarerGlobale(parametres);
		int debParametre = 0;
		int finParametre = 0;
		if (parametres != null) {
			finParametre = (parametres.length);
		}
	}
	
	/**
	 * Prepares the window for use. It loads the current record into the controls, sets control
	 * states for a new or existing record and for the user level, then sets the returned value to
	 * false, which stands unless Save succeeds.
	 */
	@Override
	public void init() {
		super.init();
		
		// Copies the account record buffer into the bound controls before any state changes, so
		// the fields show the record being edited.
		WDAPIFenetre.fichierVersEcran();
		
		// For an existing record the key field gets state 1; for a new record Upload and Remove
		// get state 4 and the key keeps its initial state. Validate reads the same flag to choose
		// between adding and modifying.
		if (WDAPIHF.getFichierSansCasseNiAccent("account").getNouvelEnregistrement().opEgal(false)) {
			// existing record
			mWD_SC_Form.mWD_EDT_Accref.setEtat(1);
		}
		else {
			// new record
			mWD_SC_Form.mWD_BTN_Upload.setEtat( 4 );
			// Remove gets the same state as Upload, so both logo buttons change together.
			mWD_SC_Form.mWD_BTN_Remove.setEtat( 4 );
		}
		
		// Project-level user level. Any value above 1 gives state 4 to the account-valid checkbox,
		// the renewal date and the identity field; 0 or 1 leaves them in their initial state.
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
			mWD_SC_Form.mWD_CBOX_Account_Valid.setEtat( 4 );
			mWD_SC_Form.mWD_EDT_Account_Renewal.setEtat( 4 );
			mWD_SC_Form.mWD_EDT_Account_Identity.setEtat( 4 );
		}
		
		// Default result for the window; only a successful Save changes it to true.
		WDContexte.getMaFenetre().setValeurRenvoyee( new WDBooleen(false) );
	}
	@Override
	public void activerEcoute() {
	}
	/**
	 * Instantiates the three direct children. Constructing GWDSC_Form also builds all of its
	 * nested controls through field initializers.
	 */
	@Override
	protected void creerChamps() {
		mWD_BTN_Validate=new GWDBTN_Validate();
		mWD_BTN_Cancel=new GWDBTN_Cancel();
		mWD_SC_Form=new GWDSC_Form();
	}
	/**
	 * Configures the window, then its children in the order Save, Cancel, container, registering
	 * each by name after its own initialiserObjet; terminerInitialisation runs last.
	 */
	@Override
	public void initialiserObjet() {
		super.setQuid(2544144850294174667l);
		super.setChecksum("782695191");
		super.setNom("WIN_Form_Account");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0,0);
		// Outer size 864 by 653, with an 862 by 621 client area set below. Inside it, the
		// container spans x 6 to 768 and y 6 to 615, and the buttons span x 774 to 854.
		super.setTailleInitiale(864,653);
		super.setTitre("Create/Amend Master Account");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("",1,0,1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0,0,0,0);
		// Client area 862 by 621 holds the 768-pixel-wide container span plus the 80-pixel buttons
		// at 774.
		super.setTailleZoneCliente(862,621);
		activerEcoute();
		// Save is configured and registered first, then Cancel, then the container with all its
		// fields.
		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate",mWD_BTN_Validate);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_SC_Form.initialiserObjet();
		super.ajouter("SC_Form",mWD_SC_Form);
		super.terminerInitialisation();
	}
	/**
	 * Returns a fixed false for this window.
	 */
	public boolean isUniteAffichageLogique() {
		return false;
	}

}
