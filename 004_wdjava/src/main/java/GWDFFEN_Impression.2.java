import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;

/**
 * Print selection window: one multi-select check box group listing the printable sections, and a
 * close button.
 */
public class GWDFFEN_Impression extends WDFenetre
{

    /**
     * Check box group whose fourteen options are declared as nested classes. Each option is
     * created when the group is constructed, but it is only styled when its own initialiserObjet
     * runs.
     */
    class GWDSEL_Impression extends WDInterrupteur
    {
        /**
         * Option 0. Options 1 to 13 follow the same pattern and differ only in their label. A
         * style change meant for every option must be repeated in all fourteen classes.
         */
        class GWDSEL_Impression_Option_0 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                // The base initialisation runs first so the setters below act on a prepared
                // object. terminerInitialisation comes last and closes the setup.
                super.initialiserObjet();
                super.setLibelle("1\u00e8re Page Dossier");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                // The option gets an empty name, so code has no name to address it by. It is
                // reached through its position in the group instead.
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_0
        public GWDSEL_Impression_Option_0 mWD_SEL_Impression_Option_0 = new GWDSEL_Impression_Option_0();


        class GWDSEL_Impression_Option_1 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Analyse situation financi\u00e8re");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_1
        public GWDSEL_Impression_Option_1 mWD_SEL_Impression_Option_1 = new GWDSEL_Impression_Option_1();


        class GWDSEL_Impression_Option_2 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Descriptif Projet + Plan de financement");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_2
        public GWDSEL_Impression_Option_2 mWD_SEL_Impression_Option_2 = new GWDSEL_Impression_Option_2();


        class GWDSEL_Impression_Option_3 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Comparatif de mensualit\u00e9s");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_3
        public GWDSEL_Impression_Option_3 mWD_SEL_Impression_Option_3 = new GWDSEL_Impression_Option_3();


        class GWDSEL_Impression_Option_4 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Comparatif montants de pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_4
        public GWDSEL_Impression_Option_4 mWD_SEL_Impression_Option_4 = new GWDSEL_Impression_Option_4();


        class GWDSEL_Impression_Option_5 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("D\u00e9tails Pr\u00eat principal");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_5
        public GWDSEL_Impression_Option_5 mWD_SEL_Impression_Option_5 = new GWDSEL_Impression_Option_5();


        class GWDSEL_Impression_Option_6 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Pr\u00eat principal : Amortissement Annuel");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_6
        public GWDSEL_Impression_Option_6 mWD_SEL_Impression_Option_6 = new GWDSEL_Impression_Option_6();


        class GWDSEL_Impression_Option_7 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Pr\u00eat principal : Amortissement Mensuel");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_7
        public GWDSEL_Impression_Option_7 mWD_SEL_Impression_Option_7 = new GWDSEL_Impression_Option_7();


        class GWDSEL_Impression_Option_8 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // The doubled backslash in the Java literal puts a single backslash into the
                // label, between the two rate names.
                super.setLibelle("Synth\u00e8se TEG \\ TAEG");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_8
        public GWDSEL_Impression_Option_8 mWD_SEL_Impression_Option_8 = new GWDSEL_Impression_Option_8();


        class GWDSEL_Impression_Option_9 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Rachat de pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_9
        public GWDSEL_Impression_Option_9 mWD_SEL_Impression_Option_9 = new GWDSEL_Impression_Option_9();


        class GWDSEL_Impression_Option_10 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Amortissement mensuel Rachat pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_10
        public GWDSEL_Impression_Option_10 mWD_SEL_Impression_Option_10 = new GWDSEL_Impression_Option_10();


        class GWDSEL_Impression_Option_11 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Lissage de pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_11
        public GWDSEL_Impression_Option_11 mWD_SEL_Impression_Option_11 = new GWDSEL_Impression_Option_11();


        class GWDSEL_Impression_Option_12 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Lissage de pr\u00eat Diff\u00e9r\u00e9");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_12
        public GWDSEL_Impression_Option_12 mWD_SEL_Impression_Option_12 = new GWDSEL_Impression_Option_12();


        class GWDSEL_Impression_Option_13 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Pr\u00eats Duo");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_13
        public GWDSEL_Impression_Option_13 mWD_SEL_Impression_Option_13 = new GWDSEL_Impression_Option_13();


        /**
         * Adds the options to the group in this exact order. Reordering these calls changes which
         * position each label occupies, and with it whatever value the group reports for that
         * position.
         */
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            super.ajouterOption(mWD_SEL_Impression_Option_0);
            super.ajouterOption(mWD_SEL_Impression_Option_1);
            super.ajouterOption(mWD_SEL_Impression_Option_2);
            super.ajouterOption(mWD_SEL_Impression_Option_3);
            super.ajouterOption(mWD_SEL_Impression_Option_4);
            super.ajouterOption(mWD_SEL_Impression_Option_5);
            super.ajouterOption(mWD_SEL_Impression_Option_6);
            super.ajouterOption(mWD_SEL_Impression_Option_7);
            super.ajouterOption(mWD_SEL_Impression_Option_8);
            super.ajouterOption(mWD_SEL_Impression_Option_9);
            super.ajouterOption(mWD_SEL_Impression_Option_10);
            super.ajouterOption(mWD_SEL_Impression_Option_11);
            super.ajouterOption(mWD_SEL_Impression_Option_12);
            super.ajouterOption(mWD_SEL_Impression_Option_13);
            // Lays the options out only after all fourteen have been added. Called earlier, it
            // would place an incomplete list.
            positionnerOptions();
        }//Fin fonction initialiserSousObjets

        @Override
        public void initialiserObjet()
        {
            // Base setup first. Sub-objects are built near the end, after the group's own
            // properties are set.
            super.initialiserObjet();
            // Inner classes belong to an instance of the window, so the group attaches to the
            // window that encloses it.
            super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis());
            // Main rectangle of 255 x 284. This matches setTailleInitiale below, and both must
            // change together.
            super.setRectCompPrincipal(0,0,255,284);
            super.setQuid(2325185197028387616l);
            super.setChecksum("707029926");
            super.setNom("SEL_Impression");
            super.setType(5);
            super.setBulle("");
            super.setLibelle("&S\u00e9lecteur + sous libell\u00e9");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Placed at x 21, y 39. With a height of 284 the group ends at y 323, just above the
            // close button at y 325.
            super.setPositionInitiale(21,39);
            super.setTailleInitiale(255,284);
            // The initial value is passed as the string "1", not as a number.
            super.setValeurInitiale("1");
            super.setPlan(0);
            super.setTailleMin(0,0);
            // 134217727 is 2^27 - 1, used as the upper size bound in both directions. The close
            // button uses the same bound.
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(0,1000,1000,1000,1000,0);
            // Tab order 2 puts the group before the close button, which is tab 3.
            super.setNumTab(2);
            super.setLettreAppel(65535);
            // Marked persistent. The framework keeps track of the selection rather than this class
            // doing so.
            super.setPersistant(true);
            super.setParamOptions(false,1,false,true,false);
            super.setLookVista(false);
            // The group's own caption is not shown. Only the option labels appear.
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),-1,0,8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
            super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_CBox_Table.gif",6);
            super.setStyleModeVista(64,1,1,2,false,16777215);
            super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
            // Listener activation comes before the sub-objects are built. For this group
            // activerEcoute is empty, so the call registers nothing.
            activerEcoute();
            // Options are added here, after the group is configured and before
            // terminerInitialisation, so they are in place when initialisation finishes.
            initialiserSousObjets();
            super.terminerInitialisation();
        }//Fin fonction initialiserObjet


        /**
         * Deliberately empty. The group registers no listeners of its own.
         */
        @Override
        public void activerEcoute()
        {
        }//Fin fonction activerEcoute
    }//Fin classe GWDSEL_Impression


    /**
     * Close button.
     */
    class GWDBTN_Fermer extends WDBouton
    {
        @Override
        public void clicSurBoutonGauche()
        {
            // The base click handling runs before the predefined action.
            super.clicSurBoutonGauche();
            // Runs predefined action 1 with no parameter. This is the same action number set by
            // setTypeActionPredefinie, so the two must change together.
            WDActionPredefinie.executeActionPredefinie(1,null);
        }//Fin fonction clicSurBoutonGauche

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis());
            super.setQuid(2325186717895299971l);
            super.setChecksum("1155519395");
            super.setNom("BTN_Fermer");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Fermer");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // At x 179 the button spans to x 259 with its width of 80. That stays inside the
            // group's right edge at x 276 (21 + 255).
            super.setPositionInitiale(179,325);
            super.setTailleInitiale(80,24);
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(0,1000,1000,1000,1000,0);
            super.setNumTab(3);
            super.setLettreAppel(65535);
            super.setTypeBouton(3);
            // Must stay equal to the action number passed to executeActionPredefinie in
            // clicSurBoutonGauche.
            super.setTypeActionPredefinie(1);
            super.setTailleHalo(0,0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(5);
            super.setPresenceLibelle(true);
            super.setImage("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Pict_Close_16_5.gif",0,1);
            // The rest, hover and pressed label styles are identical, so only the frames below
            // change with the button state.
            super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),0,8421504);
            super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),0,8421504);
            super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),0,8421504);
            // The rest, hover and pressed frames share every argument except the fourth colour.
            // That colour is the only visual difference between the three states.
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,2.0,2.0,0,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,15255216,2.0,2.0,0,1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,14983806,2.0,2.0,0,1));
            super.setImageFond9Images();
            super.setImageFond("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Btn_Std.png",1,0,1,6);
            // Listeners are registered before terminerInitialisation, so the button reacts to
            // clicks as soon as it is ready.
            activerEcoute();
            super.terminerInitialisation();
        }//Fin fonction initialiserObjet


        @Override
        public void activerEcoute()
        {
            // Registers the click listener. This override must keep this call for clicks to reach
            // the handler.
            super.activerEcouteurClic();
        }//Fin fonction activerEcoute
    }//Fin classe GWDBTN_Fermer

}
