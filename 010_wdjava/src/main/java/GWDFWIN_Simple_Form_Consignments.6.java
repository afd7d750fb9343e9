import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * This window holds the recipient part of a consignment. Each input is bound to an item of the
 * consignments file, and all inputs belong to the GP_CONTROL group.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre {
  public WDGroupe mWD_GP_CONTROL;
  /**
   * This tab contains the recipient inputs. The postcode field's exit handler writes into the
   * other fields by their member names, so renaming those members affects that handler.
   */
  class GWD_Form_ extends WDOnglet {
 
   public GWDOn_Service mWD_On_Service = new GWDOn_Service();   
   public GWDBTN_Button9 mWD_BTN_Button9 = new GWDBTN_Button9();      
   public GWDIMG_Image2 mWD_IMG_Image2 = new GWDIMG_Image2();      
   public GWDTo_Address_4 mWD_To_Address_4 = new GWDTo_Address_4();      
      /**
       * This input holds the recipient county. It is bound to consignments.to_county and is
       * overwritten by the gazetteer lookup when the postcode field is left.
       */
      class GWDT2o_Cnty extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,172,20);
          super.setQuid(3027596892352433950l);
          super.setChecksum("1438810627");
          super.setNom("T2o_Cnty");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To County");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(40);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,387);
          super.setTailleInitiale(300,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_county");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("2"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(24);
          super.setAncrageInitial(4,1000,1000,1000,1000);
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
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }

    public GWDT2o_Cnty mWD_T2o_Cnty = new GWDT2o_Cnty();       
      /**
       * This input holds the recipient postcode. It is bound to consignments.to_postcode and is
       * the only field here with exit processing.
       */
      class GWDTo_Postcode extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,91,20);
          super.setQuid(3027596892352565038l);
          super.setChecksum("1438941715");
          super.setNom("To_Postcode");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Postcode");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(9);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,417);
          super.setTailleInitiale(219,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_postcode");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("8"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(25);
          super.setAncrageInitial(4,1000,1000,1000,1000);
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
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
          // Focus events drive the field-exit handler below. The other fields on this tab register
          // no listener.
          super.activerEcouteurFocus();
        }
        /**
         * Runs when the user leaves the postcode field. It builds a search key from the postcode
         * and looks it up in bp_gazetteer. On a match it fills the town and county. It then checks
         * that the service chosen in On_Service is offered at that postcode.
         */
        public void sortieChamp() {
          super.sortieChamp();
          // The working values are local and reset on every exit. The results of an earlier lookup
          // do not carry over.
          WDObjet wL0_postcode=new WDChaineU();
          WDObjet wL0_postcode_search=new WDChaineU();
          WDObjet wL0_postcode_space=new WDEntier();
          WDObjet wL0_postcode_outward=new WDChaineU();
          WDObjet wL0_postcode_inward=new WDChaineU();
          WDObjet wL0_cutoff_time=new WDEntier();
          WDObjet wL0_service_level_key=new WDEntier();
          WDObjet wL0_service_level_description=new WDChaineU();
          // The postcode is taken from this field's own current value. All later work uses this
          // local copy.
          wL0_postcode.setValeur(WDAPIChaine.sansEspace(this));
          wL0_postcode_space.setValeur(0);
          wL0_postcode_outward.setValeur("");
          wL0_postcode_inward.setValeur("");
          wL0_cutoff_time.setValeur(0);
          // The requested service key comes from the On_Service field on the same tab. It is read
          // once, when this field is left.
          wL0_service_level_key.setValeur(mWD_On_Service);
          wL0_service_level_description.setValeur("");
          // Only a non-blank entry triggers the gazetteer and service lookups.
          if (WDAPIChaine.sansEspace(wL0_postcode).opDiff("")) {
            // Search key: outward code followed by the first character of the inward code
            wL0_postcode_space.setValeur(WDAPIChaine.position(wL0_postcode,new WDChaineU(" ")));
            // With no inner space the key is the whole trimmed entry, with no inward character
            // added.
            wL0_postcode_outward.setValeur(WDAPIChaine.sansEspace(wL0_postcode));
            if (wL0_postcode_space.opDiff(0)) {
              // Worked examples of the key. "SW1A 1AA" has its space at 5, so the outward part is
              // the 4 characters "SW1A" and the key is "SW1A1". "B33 8TH" has its space at 4,
              // which is not above 4, so 4 characters are kept, the space included, and the key is
              // "B33 8". "M1 1AE" gives "M1 1". Only outward parts of four characters lose the
              // space.
              if (wL0_postcode_space.opSup(4)) {
                wL0_postcode_outward.setValeur(WDAPIChaine.gauche(wL0_postcode,(wL0_postcode_space.opMoins(1)).getInt()));
              }
              else {
                wL0_postcode_outward.setValeur(WDAPIChaine.gauche(wL0_postcode,wL0_postcode_space.getInt()));
              }
              // Only the single character after the first space is used. Any further spaces or
              // characters are ignored.
              wL0_postcode_inward.setValeur(WDAPIChaine.milieu(wL0_postcode,(wL0_postcode_space.opPlus(1)).getInt(),1));
            }
            wL0_postcode_search.setValeur(wL0_postcode_outward.opPlus(wL0_postcode_inward));
            WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
            if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),wL0_postcode_search).opEgal(true)) {
              // Town and county are copied from the matched gazetteer record with their spaces
              // stripped. This overwrites whatever the user typed in To_Address_4 and T2o_Cnty.
              mWD_To_Address_4.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown")));
              mWD_T2o_Cnty.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_county")));
              // Best service level offered at this postcode
              if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_9am").opEgal(1)) {
                wL0_cutoff_time.setValeur(30);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_1030am").opEgal(1)) {
                wL0_cutoff_time.setValeur(40);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_am").opEgal(1)) {
                wL0_cutoff_time.setValeur(50);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_nextday").opEgal(1)) {
                wL0_cutoff_time.setValeur(60);
              }
              else if (WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_48hour").opEgal(1)) {
                wL0_cutoff_time.setValeur(70);
              }
              else {
                wL0_cutoff_time.setValeur(80);
              }
              // The gazetteer items used are all read above this point. The file is closed before
              // bp_service is opened.
              WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
              WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
              WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),wL0_service_level_key);
              // If no service record matches the key, Image2 is moved to plane 1 but no message is
              // shown.
              if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean()) {
                // Lower numbers stand for faster services. A requested level below the postcode's
                // cutoff is refused. With bp_am as the best flag, the cutoff is 50: a level of 40
                // is refused, while 50 or 60 is accepted.
                if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_level").opInf(wL0_cutoff_time)) {
                  WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
                  mWD_IMG_Image2.setPlan(1);
                  WDAPIDialogue.info("You cannot get the level of service that you are requesting to this postcode");
                }
                else {
                  // Image2 goes to plane 0 and Button9 to plane 0 only on this path. Every other
                  // failure path moves Image2 to plane 1, and Button9 is never moved back from
                  // here.
                  mWD_IMG_Image2.setPlan(0);
                  mWD_BTN_Button9.setPlan(0);
                }
              }
              else {
                mWD_IMG_Image2.setPlan(1);
              }
              WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
            }
            else {
              // If the postcode is not in bp_gazetteer, the field is cleared and focus is sent
              // back to it, so that a new postcode can be entered.
              WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
              mWD_IMG_Image2.setPlan(1);
              WDAPIDialogue.info("Unable to match postcode");
              setValeur("");
              WDAPIDivers.repriseSaisie(this);
            }
          }
          // This line also runs when the field is empty. An empty postcode therefore skips the
          // lookup, leaves the town, county and Image2 as they were, and moves the cursor to
          // To_Telephone.
          WDAPIDivers.repriseSaisie(mWD_To_Telephone);
        }
      }

    public GWDTo_Postcode mWD_To_Postcode = new GWDTo_Postcode();       
      /**
       * This input holds the recipient telephone number. It is bound to consignments.to_telephone
       * and receives focus after the postcode field is left.
       */
      class GWDTo_Telephone extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,168,20);
          super.setQuid(3027596892352696110l);
          super.setChecksum("1439072787");
          super.setNom("To_Telephone");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Telephone");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(20);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,447);
          super.setTailleInitiale(296,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_telephone");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("0"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(26);
          super.setAncrageInitial(4,1000,1000,1000,1000);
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
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }

    public GWDTo_Telephone mWD_To_Telephone = new GWDTo_Telephone();       
      /**
       * This input holds the recipient email address and is bound to consignments.to_email.
       */
      class GWDTo_Email extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,172,20);
          super.setQuid(3027596892352827198l);
          super.setChecksum("1439203875");
          super.setNom("To_Email");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Email");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(30);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,477);
          super.setTailleInitiale(300,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_email");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("0"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(27);
          super.setAncrageInitial(4,1000,1000,1000,1000);
          super.setEllipse(0);
          super.setIndication("");
          super.setBoutonCalendrier(false);
          super.setNumTab(11);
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
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }

    public GWDTo_Email mWD_To_Email = new GWDTo_Email();       
      /**
       * This input holds the recipient contact name and is bound to consignments.to_contact.
       */
      class GWDTo_Contact extends WDChampSaisieSimple {
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
          super.setGroupe(GWDFWIN_Simple_Form_Consignments.this.mWD_GP_CONTROL);
          super.setRectLibelle(0,2,128,20);
          super.setRectCompPrincipal(128,2,172,20);
          super.setQuid(3027596892352958270l);
          super.setChecksum("1439334947");
          super.setNom("To_Contact");
          super.setType(20001);
          super.setBulle("");
          super.setLibelle("To Contact");
          super.setMenuContextuelSysteme();
          super.setNote("");
          super.setCurseurSouris(0);
          super.setDndCible(0);
          super.setDndSource(0);
          super.setTaille(40);
          super.setNavigable(true);
          super.setEtatInitial(0);
          super.setPositionInitiale(396,507);
          super.setTailleInitiale(300,24);
          super.setValeurInitiale("");
          super.setPlan(0);
          super.setCadrageHorizontal(0);
          super.setMotDePasse(false);
          super.setLiaisonFichier("consignments","to_contact");
          super.setTypeSaisie(0);
          super.setMasqueSaisie(new WDChaineU("2"));
          super.setTailleMin(0,0);
          super.setTailleMax(134217727,134217727);
          super.setVisibleInitial(true);
          super.setAltitude(28);
          super.setAncrageInitial(4,1000,1000,1000,1000);
          super.setEllipse(0);
          super.setIndication("");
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
          super.setPersistant(false);
          super.setMasqueAffichage(new WDChaineU(""));
          super.setPresenceLibelle(true);
          super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d,0),4);
          super.setCadreExterieur(1,-1,14737632,8421504,4,4);
          super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
          super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
          super.setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d,0));
          activerEcoute();
          super.terminerInitialisation();
        }
        public void activerEcoute() {
        }
      }

    public GWDTo_Contact mWD_To_Contact = new GWDTo_Contact();       
  }
}
