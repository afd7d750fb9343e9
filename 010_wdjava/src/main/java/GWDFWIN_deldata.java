/**
 * Builds a small window for deleting every consignment record dated on a chosen day. The window
 * contains a close supercontrol, a title label, a date entry with a popup calendar, two
 * checkboxes, Confirm and Close buttons, and a warning label. creerChamps allocates one instance
 * of each control class into the fields, so it has to run before initialiserObjet, which
 * dereferences those fields. initialiserObjet sets the window's own properties, then configures
 * each control and registers it by name. Each control's initialiserObjet sets its properties,
 * calls activerEcoute, and ends with terminerInitialisation. Only the three buttons override
 * clicSurBoutonGauche, and only their activerEcoute bodies call activerEcouteurClic. The Confirm
 * click reads the date and both checkbox states, then walks the consignments file, deleting
 * records whose despatch_date equals that date.
 */
public class GWDFWIN_deldata extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {
    /**
     * Each control field stays null until creerChamps assigns it, and is configured only later by
     * initialiserObjet.
     */
    public GWDSCSystemButtons mWD_SCSystemButtons;
    public GWDRadTitle mWD_RadTitle;
    public GWDEDT_Datebox mWD_EDT_Datebox;
    public GWDCBOX_1 mWD_CBOX_1;
    public GWDCBOX_2 mWD_CBOX_2;
    public GWDBTN_NoName1 mWD_BTN_NoName1;
    public GWDBTN_NoName2 mWD_BTN_NoName2;
    public GWDSTC_NoName1 mWD_STC_NoName1;

    /**
     * Supercontrol that groups window-style system buttons; initialiserSousObjets adds only the
     * single close button declared below.
     */
    class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp {
        /**
         * Inner button class. It is declared inside the supercontrol, so its instance is created
         * along with each GWDSCSystemButtons.
         */
        class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
            public void initialiserObjet() {
                super.initialiserObjet();
                // The qualified GWDFWIN_deldata.this is needed because this is a nested inner
                // class; it attaches the button to the enclosing window rather than to the
                // supercontrol.
                setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
                setQuid(2359651526763969218L);
                setChecksum("-415716239");
                setNom("BTN_SYST_CLOSE");
                setType(4);
                setBulle("Close");
                setLibelle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setNavigable(false);
                setEtatInitial(0);
                setPositionInitiale(237, 3);
                setTailleInitiale(24, 24);
                setPlan(0);
                setImageEtat(1);
                setImageFondEtat(5);
                setTailleMin(0, 0);
                setTailleMax(134217727, 134217727);
                setVisibleInitial(true);
                setAltitude(1);
                setAncrageInitial(0, 1000, 1000, 500, 1000);
                setNumTab(-1);
                setLettreAppel(1073741824);
                setTypeBouton(0);
                // Predefined action code 1 is the same value the click handler passes to
                // executeActionPredefinie.
                setTypeActionPredefinie(1);
                setTailleHalo(0, 0);
                setBoutonOnOff(false);
                setDessinLisereFocus(false);
                setLibelleVAlign(1);
                setLibelleHAlign(1);
                setPresenceLibelle(false);
                setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
                setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11, 0));
                setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11, 0));
                setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11, 0));
                setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
                setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
                setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
                setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
                // Hooks up click delivery through activerEcouteurClic before
                // terminerInitialisation closes the setup sequence.
                activerEcoute();
                terminerInitialisation();
            }


            /**
             * Calls the base handler first, then closes the window with ferme, and only after that
             * runs predefined action 1 with a null argument, in that order.
             */
            public void clicSurBoutonGauche() {
                super.clicSurBoutonGauche();
                fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
                fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(1, null);
            }

            public void activerEcoute() {
                super.activerEcouteurClic();
            }
        }

        /**
         * Instantiated when the supercontrol object is constructed, but left unconfigured until
         * initialiserSousObjets calls its initialiserObjet.
         */
        public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

        /**
         * Configures the child before adding it, and registers it under the same string it gave
         * itself in setNom, so a lookup by name finds the configured button.
         */
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_BTN_SYST_CLOSE.initialiserObjet();
            ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
        }

        /**
         * Empty on purpose: the supercontrol itself handles no clicks, and clicks are handled by
         * its child button.
         */
        public void activerEcoute() {
        }

        /**
         * Sets the container's properties first, then builds its child through
         * initialiserSousObjets, and finishes with terminerInitialisation. The child is therefore
         * complete before the container is marked initialised.
         */
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            setQuid(2359651526763903682L);
            setChecksum("-415765359");
            setNom("SCSystemButtons");
            setBulle("");
            setMenuContextuelSysteme();
            setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
            setNumTab(1);
            setEtatInitial(0);
            setPositionInitiale(189, 3);
            // The 72x24 box starts at x 189, so its right edge is 261. The close button, at x 237
            // with width 24, also ends at 261, which places it flush with the right side of the
            // group.
            setTailleInitiale(72, 24);
            setValeurInitiale("");
            setPlan(0);
            setTailleMin(0, 0);
            setTailleMax(2147483647, 2147483647);
            setVisibleInitial(true);
            setAltitude(1);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setPersistant(false);
            setTailleUtile(72, 24);
            setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            activerEcoute();
            initialiserSousObjets();
            terminerInitialisation();
        }
    }

    /**
     * Static label showing the window's heading text.
     */
    class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            setQuid(2359651526764165826L);
            setChecksum("-415520087");
            setNom("RadTitle");
            setType(3);
            setBulle("");
            setTypeSaisie(0);
            setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
            setLibelle("Delete Data for Day");
            setNote("");
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(82, 6);
            setTailleInitiale(-146, 51);
            setPlan(0);
            setCadrageHorizontal(1);
            setCadrageVertical(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(2);
            setAncrageInitial(8, 1000, 1000, 1000, 1000);
            setEllipse(32768);
            setAnimationInitiale(false);
            setTypeAnimation(2);
            setCouleurClignotement(-1);
            setDureeAnimation(300);
            setPresenceLibelle(true);
            setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13, 0), 3);
            setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }

    /**
     * Single-line entry control holding the date that the Confirm button uses as its deletion
     * filter.
     */
    class GWDEDT_Datebox extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            // Caption area is 34 wide and the input area starts at 34 with width 96; 34 + 96 =
            // 130, matching the control width given to setTailleInitiale.
            setRectLibelle(0, 2, 34, 20);
            setRectCompPrincipal(34, 2, 96, 20);
            setQuid(2359651672863473890L);
            setChecksum("-345007587");
            setNom("EDT_Datebox");
            setType(20002);
            setBulle("");
            setLibelle("Date");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setDndCible(0);
            setDndSource(0);
            setTaille(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(6, 62);
            setTailleInitiale(130, 24);
            setValeurInitiale("");
            setPlan(0);
            setCadrageHorizontal(0);
            setMotDePasse(false);
            setTypeSaisie(2);
            // The value is stored as year-month-day digits, while the input mask shows
            // day/month/year. The popup calendar declares the same stored format, so a day picked
            // there and a day typed here are held the same way.
            setFormatMemorise("AAAAMMJJ");
            setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("JJ/MM/AAAA"));
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(3);
            setAncrageInitial(0, 1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication("");
            // Enables the calendar button; the calendar it opens is described by
            // creerChampCalendrierPopup.
            setBoutonCalendrier(true);
            setNumTab(2);
            setModeAscenseur(2, 2);
            setDefilementHorizontal(true);
            setDefilementVertical(false);
            setSaisieObligatoire(false);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setNullSiVide(false);
            setPersistant(false);
            setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
            setPresenceLibelle(true);
            setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 4);
            setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
            setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{0x1, 0x4, 0x1, 0x4, 0x0, 0x4, 0x1, 0x4, 0x1}, new int[]{0x2, 0x2, 0x2, 0x2}, 1, 5);
            setStyleAscenseur9Images(14737632, 16777215, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
            setStyleSaisie(2960685, 16511722, creerPolice("Trebuchet MS", -11, 0));
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute() {
        }

        /**
         * Each call returns a new anonymous WDCalendrier configured inline. It carries the entry's
         * name "EDT_Datebox" and the same stored date format.
         */
        public fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier creerChampCalendrierPopup() {
            return new fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier() {
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
                    setQuid(2359651754542779084L);
                    setChecksum("-270153390");
                    setNom("EDT_Datebox");
                    setType(47);
                    setBulle("");
                    setLibelle("");
                    setMenuContextuelSysteme();
                    setNote("");
                    setCouleur(0);
                    setCouleurFond(-1);
                    setNavigable(true);
                    setEtatInitial(0);
                    setPositionInitiale(0, 0);
                    setTailleInitiale(0, 0);
                    setPlan(0);
                    setImage("");
                    setBorneMin("");
                    setBorneMax("");
                    setTailleMin(0, 0);
                    setTailleMax(2147483647, 2147483647);
                    setVisibleInitial(true);
                    setFormatMemorise("AAAAMMJJ");
                    setAltitude(0);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000);
                    setMultiselection(false);
                    setDateDebut("");
                    setDateFin("");
                    setNumTab(0);
                    setModeSelection(0);
                    setLettreAppel(0);
                    setPremierJourSemaine(1);
                    setParamJourHorsMois(true, true, true);
                    setFormatAffichageMois("MMMM AAAA");
                    // Shows a button captioned "today" in the calendar.
                    setParamBtnAjourdhui(true, "today");
                    setPresenceLibelle(false);
                    setStyleCadreCalendrier(creerCadre(2, -251658240, -218103808, 4, 4), 15790320, 0, creerPolice("MS Shell Dlg", -11, 0), -1);
                    setStyleDefaut(creerCadre(2, 16771031, 8349527, 4, 4), -1, 0, creerPolice("MS Shell Dlg", -11, 0));
                    setStyleLignePaire(creerCadre(1, -251658240, -218103808, 4, 4), -234881024, -1, null);
                    setStyleLigneImpaire(creerCadre(1, -251658240, -218103808, 4, 4), -251658240, -1, null);
                    setStyleSamedi(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
                    setStyleDimanche(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
                    setStyleJourFerie(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
                    setStyleJourHorsBorne(creerCadre(1, -251658240, -218103808, 4, 4), 16777215, 12632256, creerPolice("MS Shell Dlg", -11, 2, 4));
                    setStyleJourHorsMois(creerCadre(1, -251658240, -218103808, 4, 4), 16771031, 12632256, null);
                    setStyleAjourdhui(creerCadre(2, 255, 255, 4, 4), -1, -1, null);
                    setStyleJourSelectionne(creerCadre(2, 16771031, 8349527, 4, 4), -184549376, -1, null);
                    setStyleBtnSuivPrec(creerCadre(17, -251658240, -218103808, 4, 4), -1, 0, creerPolice("MS Shell Dlg", -11, 0));
                    setStyleBtnAjourdhui(creerCadre(17, -251658240, -218103808, 4, 4), -1, -1, null);
                    setStyleLibJourSemaine(creerCadre(13, 16771031, 16771031, 4, 4), -1, 0, null);
                    setStyleLibMois(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
                    activerEcoute();
                    terminerInitialisation();
                }
            };
        }
    }

    /**
     * Checkbox control with one option. The Confirm handler compares the whole control with true,
     * so this box must be ticked for any deletion to happen.
     */
    class GWDCBOX_1 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur {
        class GWDCBOX_1_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher {
            public void initialiserObjet() {
                super.initialiserObjet();
                setLibelle("Confirm");
                setImage("");
                setSousLibelle("");
                setHauteurOption(0);
                setStyleCoche(15, 2960685, 16777215, 8421504, 8421504);
                setStyleLibelleOption(2960685, creerPolice("Trebuchet MS", -11, 0));
                setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11, 0));
                terminerInitialisation();
            }
        }

        /**
         * The control's only option, created with the control and added in initialiserSousObjets.
         */
        public GWDCBOX_1_Option_0 mWD_CBOX_1_Option_0 = new GWDCBOX_1_Option_0();

        /**
         * Options are added first, then laid out by positionnerOptions; with setNombreColonne(1),
         * the single option sits in one column.
         */
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            ajouterOption(mWD_CBOX_1_Option_0);
            positionnerOptions();
        }

        public void activerEcoute() {
        }

        /**
         * Configures the checkbox frame, then builds its option through initialiserSousObjets
         * before terminerInitialisation.
         */
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 100, 24);
            setQuid(2359651896352295777L);
            setChecksum("-194576594");
            setNom("CBOX_1");
            setType(5);
            setBulle("");
            setLibelle("&Check box");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(39, 88);
            setTailleInitiale(100, 24);
            // Starts with the value "0", so the box is unticked when the window opens and Confirm
            // does nothing until the user ticks it.
            setValeurInitiale("0");
            setPlan(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(4);
            setAncrageInitial(0, 1000, 1000, 1000, 1000);
            setNumTab(3);
            setNombreColonne(1);
            setLettreAppel(65535);
            setColonneProportionnelle(true);
            setPersistant(false);
            setLibelleMultiligne(false);
            setHauteurOptionAuto(true);
            setLookVista(false);
            setPresenceLibelle(false);
            setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 2);
            setCadreExterieur(1, -1, 8421504, 2960685, 4, 4);
            setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
            setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif", 1);
            setStyleModeVista(64, 1, 1, 2, true, -176160768);
            setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
            activerEcoute();
            initialiserSousObjets();
            terminerInitialisation();
        }
    }

    /**
     * Second confirmation checkbox. It is configured like CBOX_1 apart from position, altitude,
     * tab order and identifiers. The handler requires both to be true, which makes deletion a
     * two-tick action.
     */
    class GWDCBOX_2 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur {
        class GWDCBOX_2_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher {
            public void initialiserObjet() {
                super.initialiserObjet();
                setLibelle("Confirm");
                setImage("");
                setSousLibelle("");
                setHauteurOption(0);
                setStyleCoche(15, 2960685, 16777215, 8421504, 8421504);
                setStyleLibelleOption(2960685, creerPolice("Trebuchet MS", -11, 0));
                setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11, 0));
                terminerInitialisation();
            }
        }

        public GWDCBOX_2_Option_0 mWD_CBOX_2_Option_0 = new GWDCBOX_2_Option_0();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            ajouterOption(mWD_CBOX_2_Option_0);
            positionnerOptions();
        }

        public void activerEcoute() {
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 100, 24);
            setQuid(2359652043043524587L);
            setChecksum("467764186");
            setNom("CBOX_2");
            setType(5);
            setBulle("");
            setLibelle("&Check box");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            // Placed just below CBOX_1 (y 110 against 88), with tab order 4 following CBOX_1's 3.
            setPositionInitiale(38, 110);
            setTailleInitiale(100, 24);
            setValeurInitiale("0");
            setPlan(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(5);
            setAncrageInitial(0, 1000, 1000, 1000, 1000);
            setNumTab(4);
            setNombreColonne(1);
            setLettreAppel(65535);
            setColonneProportionnelle(true);
            setPersistant(false);
            setLibelleMultiligne(false);
            setHauteurOptionAuto(true);
            setLookVista(false);
            setPresenceLibelle(false);
            setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11, 0), 2);
            setCadreExterieur(1, -1, 8421504, 2960685, 4, 4);
            setCadreInterne(1, -1, 14737632, 8421504, 4, 4);
            setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Cbox_Anim.gif", 1);
            setStyleModeVista(64, 1, 1, 2, true, -176160768);
            setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
            activerEcoute();
            initialiserSousObjets();
            terminerInitialisation();
        }
    }

    /**
     * Confirm button; its click handler performs the deletion.
     */
    class GWDBTN_NoName1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            setQuid(2359652151867192455L);
            setChecksum("1917249224");
            setNom("BTN_NoName1");
            setType(4);
            setBulle("");
            setLibelle("Confirm");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(158, 62);
            setTailleInitiale(80, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(6);
            setAncrageInitial(0, 1000, 1000, 1000, 1000);
            setNumTab(5);
            setLettreAppel(65535);
            setTypeBouton(0);
            // Uses predefined action 0, unlike the system close button's 1, so only the overridden
            // click code gives it behaviour.
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(false);
            setLibelleVAlign(1);
            setLibelleHAlign(5);
            setPresenceLibelle(true);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0));
            setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
            setImageFond9Images();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }


        // Deletes every consignment whose despatch date matches the entered date, once both boxes are ticked
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // vDateOfCons holds the filter date as a WDDate; vRecnum holds the current record
            // number as an eight-byte integer so that hSupprime can target it.
            fr.pcsoft.wdjava.core.WDObjet vDateOfCons = new fr.pcsoft.wdjava.core.types.WDDate();
            fr.pcsoft.wdjava.core.WDObjet vRecnum = new fr.pcsoft.wdjava.core.types.WDEntier8();
            // The date is read from the entry on every click, before the checkbox test, so the
            // latest typed or picked value is used.
            vDateOfCons.setValeur(mWD_EDT_Datebox);
            // If either box is unticked, the whole body is skipped: no file is opened, nothing is
            // deleted and no message appears.
            if (((mWD_CBOX_1.opEgal(true)) && (mWD_CBOX_2.opEgal(true)))) {
                fr.pcsoft.wdjava.api.WDAPIHF.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"));
                // Positions on the first record in consignmentsid key order; the loop then
                // advances along that same key.
                fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(
                        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"),
                        fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("consignmentsid"));
                // Runs while the file is still positioned on a record. If hEnDehors is already
                // true after the first read, the loop is skipped, and the file is closed and "All
                // Done" shown.
                while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(
                        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"))).getBoolean()) {
                    // Captures the current record's number before any comparison, because
                    // hSupprime needs it to identify which record to remove.
                    vRecnum.setValeur(fr.pcsoft.wdjava.api.WDAPIHF
                            .hNumEnr(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments")));
                    // Shows progress by joining "Checking " with the current record's id, so a
                    // record with id 42 would display "Checking 42".
                    fr.pcsoft.wdjava.api.WDAPIDivers.message((new fr.pcsoft.wdjava.core.types.WDChaineU("Checking "))
                            .opPlus(fr.pcsoft.wdjava.api.WDAPIHF
                                    .getFichierSansCasseNiAccent("consignments")
                                    .getRubriqueSansCasseNiAccent("consignmentsid")).getString());
                    // Compares the current record's despatch_date with the date taken from the
                    // entry; only an equal date leads to deletion.
                    if (((fr.pcsoft.wdjava.api.WDAPIHF
                            .getFichierSansCasseNiAccent("consignments")
                            .getRubriqueSansCasseNiAccent("despatch_date")).opEgal(vDateOfCons))) {
                        // Deletes the record by the number saved in vRecnum, passed as a long
                        // through getLong.
                        fr.pcsoft.wdjava.api.WDAPIHF.hSupprime(
                                fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"),
                                vRecnum.getLong());
                    }
                    // Advances along the consignmentsid key; skipping this call would leave the
                    // loop on the same record.
                    fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(
                            fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"),
                            fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("consignmentsid"));
                }
                // Closes the file after the walk ends, whether or not any record matched.
                fr.pcsoft.wdjava.api.WDAPIHF
                        .hFerme(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"));
                // Reached only inside the confirmed branch, so it appears only after a walk has
                // actually run.
                fr.pcsoft.wdjava.api.WDAPIDivers.message("All Done");
            }
        }

        /**
         * Registers click handling so that clicSurBoutonGauche runs for this button.
         */
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Plain close button. Its click only calls ferme, whereas the system close button also runs
     * predefined action 1.
     */
    class GWDBTN_NoName2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            setQuid(2359652439682235304L);
            setChecksum("1969483308");
            setNom("BTN_NoName2");
            setType(4);
            setBulle("");
            setLibelle("Close");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(158, 92);
            setTailleInitiale(80, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(7);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(6);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(false);
            setLibelleVAlign(1);
            setLibelleHAlign(5);
            setPresenceLibelle(true);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11, 0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11, 0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11, 0));
            setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
            setImageFond9Images();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
            activerEcoute();
            terminerInitialisation();
        }


        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Static label placed under the buttons, warning that a whole day's consignments will be
     * removed.
     */
    class GWDSTC_NoName1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFWIN_deldata.this.getWDFenetreThis());
            setQuid(2359655064292953377L);
            setChecksum("-1939783616");
            setNom("STC_NoName1");
            setType(3);
            setBulle("");
            setTypeSaisie(0);
            setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
            setLibelle("Warning: This process deletes ALL consignments for a specified date");
            setNote("");
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(22, 140);
            setTailleInitiale(232, 34);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(8);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setEllipse(0);
            setAnimationInitiale(false);
            setTypeAnimation(2);
            setCouleurClignotement(-1);
            setDureeAnimation(300);
            setPresenceLibelle(true);
            setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -11, 0), 3);
            setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }

    /**
     * The window itself listens for nothing; every handler belongs to a control.
     */
    public void activerEcoute() {
    }

    /**
     * The control classes are non-static inner classes, so they are instantiated here through the
     * window instance. Each object stays unconfigured until initialiserObjet runs.
     */
    protected void creerChamps() {
        mWD_SCSystemButtons = new GWDSCSystemButtons();
        mWD_RadTitle = new GWDRadTitle();
        mWD_EDT_Datebox = new GWDEDT_Datebox();
        mWD_CBOX_1 = new GWDCBOX_1();
        mWD_CBOX_2 = new GWDCBOX_2();
        mWD_BTN_NoName1 = new GWDBTN_NoName1();
        mWD_BTN_NoName2 = new GWDBTN_NoName2();
        mWD_STC_NoName1 = new GWDSTC_NoName1();
    }

    /**
     * Window properties are set first, then each control is configured and registered in altitude
     * order 1 to 8, and terminerInitialisation comes last. Because of that order, the window
     * finishes setup only after every control has been added.
     */
    public void initialiserObjet() {
        setQuid(2359651526763838146L);
        setChecksum("-413300126");
        setNom("WIN_deldata");
        setType(1);
        setBulle("");
        setMenuContextuelSysteme();
        setNote("");
        setCouleur(0);
        setCouleurFond(14922381);
        setPositionInitiale(0, 0);
        // The window is 269 wide, which leaves room for the system buttons ending at x 261.
        setTailleInitiale(269, 228);
        setTitre("Delete Data for Day");
        setTailleMin(-1, -1);
        setTailleMax(-1, -1);
        setVisibleInitial(true);
        setBarreDeMessage(true);
        setPositionFenetre(2);
        setBarreDeTitre(true);
        setTypeCadre(2);
        setRedimensionnable(false);
        setDeplacementParLeFond(true);
        setMode9Images(new int[]{0x1, 0x4, 0x1, 0x4, 0x0, 0x4, 0x1, 0x4, 0x1}, 90, 107, 142, 23);
        setMenuOfficeXP(true);
        setThemeXP(false);
        setPersistant(true);
        setGFI(true);
        setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
        setMargeZoneCliente(56, 23, 5, 5);
        // The window's empty activerEcoute is called before any control is initialised.
        activerEcoute();
        // Each control is initialised before ajouter, and is registered under the same name it set
        // with setNom.
        mWD_SCSystemButtons.initialiserObjet();
        ajouter("SCSystemButtons", mWD_SCSystemButtons);
        mWD_RadTitle.initialiserObjet();
        ajouter("RadTitle", mWD_RadTitle);
        mWD_EDT_Datebox.initialiserObjet();
        ajouter("EDT_Datebox", mWD_EDT_Datebox);
        mWD_CBOX_1.initialiserObjet();
        ajouter("CBOX_1", mWD_CBOX_1);
        mWD_CBOX_2.initialiserObjet();
        ajouter("CBOX_2", mWD_CBOX_2);
        mWD_BTN_NoName1.initialiserObjet();
        ajouter("BTN_NoName1", mWD_BTN_NoName1);
        mWD_BTN_NoName2.initialiserObjet();
        ajouter("BTN_NoName2", mWD_BTN_NoName2);
        mWD_STC_NoName1.initialiserObjet();
        ajouter("STC_NoName1", mWD_STC_NoName1);
        // Runs only after all eight controls have been added, so the window completes its setup
        // with its full control set in place.
        terminerInitialisation();
    }
}
