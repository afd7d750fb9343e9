import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement
        extends WDFenetre {
    public WDGroupe mWD_GR_RAZ;
    
    

    /*******************************************************************************************
     * Onglet Projet Immobilier
     ******************************************************************************************/
    class GWDONG_SansNom1
            extends WDOnglet {
        
        class GWDONG_SansNom1_Volet9
                extends WDVoletOnglet {
            
            @Override
            public void initialiserSousObjets() {
                // Each child is initialised before it is added with ajouterFils, so the pane only
                // ever holds fully configured fields; the string passed is the name the field is
                // looked up by, and it must match the setNom value of that field.
                super.initialiserSousObjets();
                mWD_SEL_Usage.initialiserObjet();
                super.ajouterFils("SEL_Usage", mWD_SEL_Usage);
                mWD_SEL_Commercial.initialiserObjet();
                super.ajouterFils("SEL_Commercial", mWD_SEL_Commercial);
                mWD_SAI_AdresseBien.initialiserObjet();
                super.ajouterFils("SAI_AdresseBien", mWD_SAI_AdresseBien);
                mWD_SAI_Code_postal_Bien.initialiserObjet();
                super.ajouterFils("SAI_Code_postal_Bien", mWD_SAI_Code_postal_Bien);
                mWD_SAI_Ville_Bien.initialiserObjet();
                super.ajouterFils("SAI_Ville_Bien", mWD_SAI_Ville_Bien);
                mWD_SAIS_Annee_Bien.initialiserObjet();
                super.ajouterFils("SAIS_Annee_Bien", mWD_SAIS_Annee_Bien);
                mWD_SAIS_Age_Bien.initialiserObjet();
                super.ajouterFils("SAIS_Age_Bien", mWD_SAIS_Age_Bien);
                mWD_SAI_Comment_Projet2.initialiserObjet();
                super.ajouterFils("SAI_Comment_Projet2", mWD_SAI_Comment_Projet2);
                mWD_SAIS_Surface.initialiserObjet();
                super.ajouterFils("SAIS_Surface", mWD_SAIS_Surface);
                mWD_SEL_Selecteur_HLM.initialiserObjet();
                // The registered name keeps the accented "Sélecteur" while the Java member drops
                // the accent; lookups by name must use this accented spelling.
                super.ajouterFils("SEL_Sélecteur_HLM", mWD_SEL_Selecteur_HLM);
                mWD_LIB_SansNom7.initialiserObjet();
                super.ajouterFils("LIB_SansNom7", mWD_LIB_SansNom7);
                mWD_LISTE_Perf_Energ.initialiserObjet();
                super.ajouterFils("LISTE_Perf_Energ", mWD_LISTE_Perf_Energ);
                mWD_LIB_Cat_Prof8.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof8", mWD_LIB_Cat_Prof8);
                mWD_LISTE_Obj_Pret1.initialiserObjet();
                super.ajouterFils("LISTE_Obj_Pret1", mWD_LISTE_Obj_Pret1);
                mWD_LIB_Cat_Prof9.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof9", mWD_LIB_Cat_Prof9);
                mWD_LISTE_Type.initialiserObjet();
                super.ajouterFils("LISTE_Type", mWD_LISTE_Type);
                mWD_SAIS_Nbe_Pieces.initialiserObjet();
                super.ajouterFils("SAIS_Nbe_Pieces", mWD_SAIS_Nbe_Pieces);
                mWD_SEL_AncienNeuf.initialiserObjet();
                super.ajouterFils("SEL_AncienNeuf", mWD_SEL_AncienNeuf);
                mWD_LIB_Cat_Prof10.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof10", mWD_LIB_Cat_Prof10);
                mWD_LISTE_Zone.initialiserObjet();
                super.ajouterFils("LISTE_Zone", mWD_LISTE_Zone);
                mWD_SEL_TRV_Bien.initialiserObjet();
                super.ajouterFils("SEL_TRV_Bien", mWD_SEL_TRV_Bien);
                mWD_SEL_Compromis.initialiserObjet();
                super.ajouterFils("SEL_Compromis", mWD_SEL_Compromis);
                mWD_SAI_Date_Compromis.initialiserObjet();
                super.ajouterFils("SAI_Date_Compromis", mWD_SAI_Date_Compromis);
                mWD_SAI_Date_Offre.initialiserObjet();
                super.ajouterFils("SAI_Date_Offre", mWD_SAI_Date_Offre);
                mWD_SEL_Ph_Activ.initialiserObjet();
                super.ajouterFils("SEL_Ph_Activ", mWD_SEL_Ph_Activ);
                mWD_SAI_Date_Reiter.initialiserObjet();
                super.ajouterFils("SAI_Date_Reiter", mWD_SAI_Date_Reiter);
                mWD_LISTE_Delai.initialiserObjet();
                super.ajouterFils("LISTE_Delai", mWD_LISTE_Delai);
                mWD_LIB_Cat_Prof7.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof7", mWD_LIB_Cat_Prof7);
                // These three fields are declared after the volet's other children, but their
                // field initialisers still run when GWDONG_SansNom1 is constructed, so they exist
                // by the time this pane initialises them.
                mWD_SAI_Comment_Projet1.initialiserObjet();
                super.ajouterFils("SAI_Comment_Projet1", mWD_SAI_Comment_Projet1);
                mWD_LISTE_Obj_Pret.initialiserObjet();
                super.ajouterFils("LISTE_Obj_Pret", mWD_LISTE_Obj_Pret);
                mWD_LIB_Cat_Prof6.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof6", mWD_LIB_Cat_Prof6);
            }
            
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                // The tab pane must be attached to its enclosing tab control before its children
                // are built, since each child is registered on this pane in initialiserSousObjets.
                super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
                super.setLibelle("Projet Immobiliers");
                super.setEtatInitial(0);
                super.setVisibleInitial(true);
                super.setImage("");
                super.setNom("");
                // Children are built and registered only after the pane's own label, state and
                // visibility are set, and before terminerInitialisation closes the setup; moving
                // this call after it would register children on an already finished pane.
                initialiserSousObjets();
                
                
                super.terminerInitialisation();
            }
            
        }

        public GWDSEL_Usage mWD_SEL_Usage = new GWDSEL_Usage();

        public GWDSEL_Commercial mWD_SEL_Commercial = new GWDSEL_Commercial();

        public GWDSAI_AdresseBien mWD_SAI_AdresseBien = new GWDSAI_AdresseBien();

        public GWDSAI_Code_postal_Bien mWD_SAI_Code_postal_Bien = new GWDSAI_Code_postal_Bien();

        public GWDSAI_Ville_Bien mWD_SAI_Ville_Bien = new GWDSAI_Ville_Bien();

        public GWDSAIS_Annee_Bien mWD_SAIS_Annee_Bien = new GWDSAIS_Annee_Bien();

        public GWDSAIS_Age_Bien mWD_SAIS_Age_Bien = new GWDSAIS_Age_Bien();

        public GWDSAI_Comment_Projet2 mWD_SAI_Comment_Projet2 = new GWDSAI_Comment_Projet2();

        public GWDSAIS_Surface mWD_SAIS_Surface = new GWDSAIS_Surface();

        public GWDSEL_Selecteur_HLM mWD_SEL_Selecteur_HLM = new GWDSEL_Selecteur_HLM();

        public GWDLIB_SansNom7 mWD_LIB_SansNom7 = new GWDLIB_SansNom7();

        public GWDLISTE_Perf_Energ mWD_LISTE_Perf_Energ = new GWDLISTE_Perf_Energ();

        public GWDLIB_Cat_Prof8 mWD_LIB_Cat_Prof8 = new GWDLIB_Cat_Prof8();

        public GWDLISTE_Obj_Pret1 mWD_LISTE_Obj_Pret1 = new GWDLISTE_Obj_Pret1();

        public GWDLIB_Cat_Prof9 mWD_LIB_Cat_Prof9 = new GWDLIB_Cat_Prof9();

        public GWDLISTE_Type mWD_LISTE_Type = new GWDLISTE_Type();

        public GWDSAIS_Nbe_Pieces mWD_SAIS_Nbe_Pieces = new GWDSAIS_Nbe_Pieces();

        public GWDSEL_AncienNeuf mWD_SEL_AncienNeuf = new GWDSEL_AncienNeuf();

        public GWDLIB_Cat_Prof10 mWD_LIB_Cat_Prof10 = new GWDLIB_Cat_Prof10();

        public GWDLISTE_Zone mWD_LISTE_Zone = new GWDLISTE_Zone();

        public GWDSEL_TRV_Bien mWD_SEL_TRV_Bien = new GWDSEL_TRV_Bien();

        public GWDSEL_Compromis mWD_SEL_Compromis = new GWDSEL_Compromis();

        public GWDSAI_Date_Compromis mWD_SAI_Date_Compromis = new GWDSAI_Date_Compromis();

        public GWDSAI_Date_Offre mWD_SAI_Date_Offre = new GWDSAI_Date_Offre();

        public GWDSEL_Ph_Activ mWD_SEL_Ph_Activ = new GWDSEL_Ph_Activ();

        public GWDSAI_Date_Reiter mWD_SAI_Date_Reiter = new GWDSAI_Date_Reiter();

        public GWDLISTE_Delai mWD_LISTE_Delai = new GWDLISTE_Delai();

        public GWDLIB_Cat_Prof7 mWD_LIB_Cat_Prof7 = new GWDLIB_Cat_Prof7();

        /**
         * Multi-line free-text field bound to PROJET.sCommentPreci1; its value is read from and
         * written back to the shared project structure rather than kept locally.
         */
        class GWDSAI_Comment_Projet1
                extends WDChampSaisieMultiLigne {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 126, 55);
                super.setRectCompPrincipal(126, 2, 517, 55);
                // Belongs to the GR_RAZ group of the window, so any operation applied to that
                // group also reaches this field; mWD_GR_RAZ must be set before this pane is
                // initialised.
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                super.setQuid(2393491842204812304l);
                super.setChecksum("1419856504");
                super.setNom("SAI_Comment_Projet1");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Autres Précisions :");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(398, 32);
                super.setTailleInitiale(643, 59);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // The binding name must match the member read in init and written in modification,
                // otherwise the screen and the project data drift apart.
                super.setLiaisonVariable("PROJET.sCommentPreci1");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                // The maximum size is left at the largest allowed value so the field has no
                // practical upper bound when the window is resized.
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(29);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(2);
                super.setModeAscenseur(2, 1);
                super.setDefilementHorizontal(false);
                super.setDefilementVertical(true);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(false);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0,
                        0, 0);
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",
                        new int[] {1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(16777215, 15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                // Listening must be switched on before terminerInitialisation so no user edit made
                // right after display is missed by modification.
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // Loads the current project comment into this field when it is first shown;
                // getInstance is called first so the shared project structure exists before
                // vWD_PROJET is read.
                v moiMeme = WDContexte.getMoiMeme();
                GWDPFox_Simulateur_Mac.getInstance();
                // checkType fails rather than returning a wrong object if vWD_PROJET does not hold
                // a GWDCST_Projet.
                moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci1);
            }

            @Override
            public void modification() {
                // Runs on every edit, so the project structure always reflects the latest text
                // without a separate save step.
                super.modification();
                GWDPFox_Simulateur_Mac.getInstance();
                GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci1.setValeur(
                        WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                // Only modification events are listened to; selectionLigne-style events are not
                // needed for a text field.
                super.activerEcouteurModification();
            }
        }

        public GWDSAI_Comment_Projet1 mWD_SAI_Comment_Projet1 = new GWDSAI_Comment_Projet1();

        /**
         * Single-choice list bound to PROJET.sObjetPret; the choice is copied to the project
         * structure each time a line is selected.
         */
        class GWDLISTE_Obj_Pret
                extends WDListe {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                super.setQuid(2393488638009172592l);
                super.setChecksum("1269813284");
                super.setNom("LISTE_Obj_Pret");
                super.setType(7);
                super.setBulle("");
                super.setLibelle("&Liste");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(245, 35);
                super.setTailleInitiale(141, 20);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setLiaisonVariable("PROJET.sObjetPret");
                // Entries are separated by CRLF and shown in this exact order because setTriee is
                // false; adding or reordering entries changes what index-based reads of the list
                // return.
                super.setContenuInitial("Carte revolving\r\nCrédit travaux habitat\r\nCrédit auto\r\nCrédit moto\r\nCrédit bateau\r\nCrédit immobilier\r\nCrédit consommation\r\nConstruction neuve, VEFA\r\nCrédit bail\r\nEmprunt professionnel\r\nInvestissement locatif\r\nNu propriété\r\nPrêt personnel\r\nParts sociales\r\nRachat de crédit\r\nRésidence principale\r\nRéserve argent\r\nRésidence secondaire\r\nTravaux\r\nUsufruit");
                super.setTriee(false);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(30);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setNombreColonne(1);
                super.setNumTab(1);
                // Only one line can be selected at a time, so the single value stored in
                // sObjetPret always describes the whole selection.
                super.setMultiSelection(false);
                super.setModeAscenseur(2, 2);
                super.setLettreAppel(65535);
                // setRetourneValeurProgrammation is false, which governs what value the list
                // yields when read in code; the handlers here read it through getMoiMeme.
                super.setRetourneValeurProgrammation(false);
                super.setPersistant(false);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0,
                        0, 0);
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.0, 2.0, 1, 1));
                super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
                super.setStyleAscenseur9Images(15461355, 15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
                super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                v moiMeme = WDContexte.getMoiMeme();
                GWDPFox_Simulateur_Mac.getInstance();
                // Restores the previously chosen loan purpose when the list is shown, after
                // getInstance ensures the project structure exists.
                moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret);
            }

            @Override
            public void selectionLigne() {
                super.selectionLigne();
                GWDPFox_Simulateur_Mac.getInstance();
                // Written back on selection rather than on modification because a list only raises
                // selection events; activerEcoute below enables exactly that listener.
                GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret.setValeur(
                        WDContexte.getMoiMeme());
            }


            @Override
            public void activerEcoute() {
                // Only selection events are listened to, matching the selectionLigne handler
                // above.
                super.activerEcouteurSelection();
            }
        }

        public GWDLISTE_Obj_Pret mWD_LISTE_Obj_Pret = new GWDLISTE_Obj_Pret();

        /**
         * Static caption placed left of LISTE_Obj_Pret (x 148, width 88, ending at 236, before the
         * list at 245); it has no binding and no handlers.
         */
        class GWDLIB_Cat_Prof6
                extends WDLibelle {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                super.setQuid(2393488638009303680l);
                super.setChecksum("1269942548");
                super.setNom("LIB_Cat_Prof6");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("Objet du prêt :");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                super.setPositionInitiale(148, 35);
                super.setTailleInitiale(88, 20);
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(31);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setAnimationInitiale(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0,
                        0, 0);
                super.setTypeAnimation(2);
                super.setCouleurClignotement(-1);
                super.setDureeAnimation(300);
                // With this set, a zero value is displayed as blank rather than as 0.
                super.setMiseABlancSiZero(true);
                activerEcoute();
                super.terminerInitialisation();
            }


            /**
             * Deliberately empty: the caption has no event handlers, so no listener is registered.
             */
            @Override
            public void activerEcoute() {

            }
        }

        public GWDLIB_Cat_Prof6 mWD_LIB_Cat_Prof6 = new GWDLIB_Cat_Prof6();

        /**
         * Declared last so that every child field above is already constructed when the volet is
         * created; its initialiserObjet dereferences all of them.
         */
        public GWDONG_SansNom1_Volet9 mWD_ONG_SansNom1_Volet9 = new GWDONG_SansNom1_Volet9();
    }

}
