import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Form window whose fields are declared as nested classes; each field object is built when its
 * enclosing tab is instantiated, but its properties are only applied when initialiserObjet runs.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre {

    /**
     * Tab control holding the customer contact fields and the account combo; the field members
     * below are created in declaration order, which is also the order they exist on the tab.
     */
    class GWDTAB_Job extends WDOnglet {

        public GWDEDT_Cust_Phone mWD_EDT_Cust_Phone = new GWDEDT_Cust_Phone();

        class GWDEDT_Cust_Phone extends WDChampSaisieSimple {

            /**
             * Left empty, so the activerEcoute() call near the end of initialiserObjet registers
             * no event handling for this field.
             */
            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                // The base initialisation must run before any setter, since every following call
                // writes into state the base class prepares.
                super.initialiserObjet();
                // Binds the field to the enclosing window instance; it comes right after base
                // initialisation so later setters already have their owning window.
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                // The label occupies x 0 to 118 and the entry box starts at x 118, so the two
                // rectangles meet without overlap; together they span 118 + 246 = 364, matching
                // the initial width set below.
                super.setRectLibelle(0, 2, 118, 21);
                super.setRectCompPrincipal(118, 2, 246, 21);
                // The id and checksum differ per field and must stay paired with the field name;
                // copying a field block without changing them would give two fields the same
                // identity.
                super.setQuid(2544426587337658503l);
                super.setChecksum("849457815");
                super.setNom("EDT_Cust_Phone");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Phone");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                // Maximum length of 50 characters; it should not exceed the size of the bound
                // cust_phone item, or stored values may be cut.
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                // Vertical positions step by 31 from field to field (401, 432, 463, 494), which is
                // the 25-pixel height plus a 6-pixel gap; inserting a field means shifting the
                // ones after it.
                super.setPositionInitiale(6, 401);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Binds the value to the cust_phone item of the jobs file, so reading or saving a
                // jobs record moves this text without extra code.
                super.setLiaisonFichier("jobs", "cust_phone");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                // 134217727 is 2^27 - 1 and is used on every field here as the "no upper limit"
                // size.
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                // Altitude and tab number both rise by one per field (12/11, 13/12, 14/13, 15/14),
                // so z-order and keyboard order follow the same top-to-bottom sequence.
                super.setAltitude(12);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(11);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                // Empty input is stored as an empty string rather than null, so code reading
                // cust_phone sees "" for a blank field.
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                // The inner frame is drawn from a nine-slice image at an absolute build-machine
                // path; the file has to exist at that path wherever the frame is loaded, or the
                // field is drawn without it.
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                // Called after all properties are set, so any listener attached here would see the
                // final configuration.
                activerEcoute();
                // Must be the last step; setters called after it are not part of the initial state
                // the field is created with.
                super.terminerInitialisation();
            }
        }


        public GWDEDT_Cust_Fax mWD_EDT_Cust_Fax = new GWDEDT_Cust_Fax();

        class GWDEDT_Cust_Fax extends WDChampSaisieSimple {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 118, 21);
                // Entry box 246 wide from x 118 gives the same 364 total width as the phone field,
                // so both right edges line up.
                super.setRectCompPrincipal(118, 2, 246, 21);
                super.setQuid(2544426587337724039l);
                super.setChecksum("849523351");
                super.setNom("EDT_Cust_Fax");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Fax");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(6, 432);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound to cust_fax of the jobs file; same 50-character limit as the phone field.
                super.setLiaisonFichier("jobs", "cust_fax");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(13);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(12);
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
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                activerEcoute();
                super.terminerInitialisation();
            }
        }


        public GWDEDT_Cust_Email mWD_EDT_Cust_Email = new GWDEDT_Cust_Email();

        class GWDEDT_Cust_Email extends WDChampSaisieSimple {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 118, 21);
                // Wider entry box: 118 + 334 = 452, the initial width below, to fit the
                // 128-character limit.
                super.setRectCompPrincipal(118, 2, 334, 21);
                super.setQuid(2544426587337789575l);
                super.setChecksum("849588887");
                super.setNom("EDT_Cust_Email");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Email");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(128);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(6, 463);
                super.setTailleInitiale(452, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound to cust_email of the jobs file.
                super.setLiaisonFichier("jobs", "cust_email");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(14);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(13);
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
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                activerEcoute();
                super.terminerInitialisation();
            }
        }


        public GWDEDT_Cust_Identity mWD_EDT_Cust_Identity = new GWDEDT_Cust_Identity();

        class GWDEDT_Cust_Identity extends WDChampSaisieSimple {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 118, 21);
                // Narrower box: 118 + 126 = 244 matches the initial width, sized for the
                // 20-character limit.
                super.setRectCompPrincipal(118, 2, 126, 21);
                super.setQuid(2544426587337855111l);
                super.setChecksum("849654423");
                super.setNom("EDT_Cust_Identity");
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
                super.setPositionInitiale(6, 494);
                super.setTailleInitiale(244, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound to cust_identity of the jobs file.
                super.setLiaisonFichier("jobs", "cust_identity");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(15);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(14);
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
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                activerEcoute();
                super.terminerInitialisation();
            }
        }


        public GWDCOMBO_Accref mWD_COMBO_Accref = new GWDCOMBO_Accref();

        /**
         * Read-only combo whose list comes straight from the account file while its selected value
         * is saved into jobs.accref.
         */
        class GWDCOMBO_Accref extends WDComboFichierAccesDirect {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                // The label here is only 45 wide, and 45 + 120 = 165 gives the initial width.
                super.setRectLibelle(0, 2, 45, 21);
                super.setRectCompPrincipal(45, 2, 120, 21);
                super.setQuid(2544426587336806535l);
                super.setChecksum("849507568");
                super.setNom("COMBO_Accref");
                super.setType(10002);
                super.setBulle("");
                super.setLibelle("Master");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setMasqueSaisie(new WDChaineU(""));
                // Size 0 together with no free text entry further down means the value can only be
                // one of the listed account references.
                super.setTaille(0);
                // Not navigable and tab number -1, so the keyboard never stops on this combo; it
                // is reached only with the mouse or from code.
                super.setNavigable(false);
                super.setEtatInitial(0);
                // Placed near the top of the tab at (255, 57), away from the stacked contact
                // fields, so its altitude of 16 does not fix its visual position.
                super.setPositionInitiale(255, 57);
                super.setTailleInitiale(165, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setLiaisonFichier("jobs", "accref");
                // Filled from the account file, using accref both as the shown text and as the
                // stored value; the stored value must match the jobs.accref binding for the
                // current record to show as selected.
                super.setSourceRemplissage("account", "accref", "accref", "accref", true, "");
                super.setContenuInitial("");
                // Entries are left unsorted, so they appear in the order the account source
                // returns them.
                super.setTriee(false);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(16);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setAvecSaisie(false);
                super.setSaisieAssistee(false);
                super.setDefilementHorizontal(false);
                super.setSaisieObligatoire(false);
                super.setLettreAppel(65535);
                super.setNullSiVide(false);
                // The display value is returned when the combo is read from code; because display
                // and stored item are both accref here, the two give the same result.
                super.setRetourneValeurProgrammation(false);
                super.setPersistant(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                // The combo frame keeps 24 pixels on the right, against 4 for the edit fields,
                // leaving room for the drop-down button.
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Combo.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 24, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleElement(2960685, 0xffffff, creerPolice_GEN("Trebuchet MS", -11.00, 0), 15);
                super.setStyleSelection(0xffffff, 14983806, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                super.setStyleTexteSaisie(2960685, 0xffffff, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                super.setStyleBouton(1, 2960685, 0xffffffff, 11842740, 3421236, 4, 4);
                activerEcoute();
                super.terminerInitialisation();
            }
        }


    }
}
