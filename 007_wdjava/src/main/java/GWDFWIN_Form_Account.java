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

public class GWDFWIN_Form_Account extends WDFenetre {

  public GWDSC_Form mWD_SC_Form;
  public GWDBTN_Validate mWD_BTN_Validate;
  public GWDBTN_Cancel mWD_BTN_Cancel;
	
  
  class GWDSC_Form extends WDSuperChamp {

    public GWDEDT_Accref mWD_EDT_Accref = new GWDEDT_Accref();
    public GWDEDT_Account_Name mWD_EDT_Account_Name = new GWDEDT_Account_Name();
    public GWDEDT_Account_Address_1 mWD_EDT_Account_Address_1 = new GWDEDT_Account_Address_1();
    public GWDEDT_Account_Address_2 mWD_EDT_Account_Address_2 = new GWDEDT_Account_Address_2();

    class GWDEDT_Accref extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
        super.setRectCompPrincipal(107,2,89,21);
        super.setQuid(2544144850294436811L);
        super.setChecksum("775886238");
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
        super.setPositionInitiale(6,6);
        super.setTailleInitiale(196,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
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
    
    class GWDEDT_Account_Address_2 extends WDChampSaisieSimple {

      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFWIN_Form_Account.this.getWDFenetreThis());
        super.setRectLibelle(0,2,107,21);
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
        super.setPositionInitiale(6,99);
        super.setTailleInitiale(364,25);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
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

      
    } //EDT_Account_Name
    
  } //SC_Form
  
  class GWDBTN_Validate extends WDBouton {

    public void activerEcoute() {
      super.activerEcouteurClic();
    }

	  public void clicSurBoutonGauche() {
       super.clicSurBoutonGauche();

      // Gestion des erreurs non fatales
      WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
      // Force le transfert des saisies de l'écran vers le buffer
      WDAPIFenetre.ecranVersFichier();
      
      if (WDAPIChaine.sansEspace(mWD_SC_Form.mWD_EDT_Accref).opEgal("")) {
        
        // Accref is required 
        WDAPIDialogue.info("Enter an account");
        return;
      }
      
      if (WDAPIHF.getFichierSansCasseNiAccent("account").getNouvelEnregistrement().opEgal(true)) {
        if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("account")).opEgal(false)) {
        }
      } else {
        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("account"));
      }
      
      WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(true));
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
  
  class GWDBTN_Cancel extends WDBouton {

    public void activerEcoute() {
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

}
