import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
    public WDGroupe mWD_GR_RAZ;

    /**
     * This tab holds five input fields for the property: address, postal code, town, year and age.
     * Each one loads its value from the shared project on init and writes it back to the same
     * project member.
     */
    class GWDONG_SansNom1 extends WDOnglet {
        class GWDSAI_AdresseBien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 84, 21);
                // The input area starts where the label ends. Label width 84 plus input width 328
                // gives 412, matching the initial width 412 set below, so the two widths must
                // change together.
                super.setRectCompPrincipal(84, 2, 328, 21);
                // The group is read from the enclosing window's mWD_GR_RAZ field at the moment
                // this runs. The field is attached to whatever that member holds then.
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393504638701877318L);
                super.setChecksum("-1085625441");
                super.setNom("SAI_AdresseBien");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Adresse");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(134, 356);
                super.setTailleInitiale(412, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.sAdresse_Bien");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                // Altitudes 3 to 7 are distinct across the five fields of this tab, which keeps
                // their stacking order fixed.
                super.setAltitude(3);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                // Tab order puts the address, postal code and town at 23, 24 and 25, after the
                // year and age fields at 14 and 15. Renumbering one of them changes the keyboard
                // path through the whole tab.
                super.setNumTab(23);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                // Automatic clearing is on for the address but off for the postal code. The two
                // fields do not behave the same on entry.
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236,
                        -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4,
                                1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                // - Ascenseurs
                super.setStyleAscenseur9Images(16777215,15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",
                        0);
                // - Champ
                super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                // Listeners are registered before terminerInitialisation, so the field is wired
                // for its change events by the time initialisation is declared finished.
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The field is loaded from the project instance held by
                // GWDPFox_Simulateur_Mac.getInstance(), so every screen reading this instance sees
                // the same address. checkType is applied on each access rather than cached, so the
                // project object may be replaced between calls.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sAdresse_Bien));
            }

            /**
             * The address is written back to the project on leaving the field, not on each
             * keystroke. This works only because activerEcoute below registers the focus listener.
             * Until the user leaves the field, PROJET.sAdresse_Bien still holds the previous text.
             */
            @Override
            public void sortieChamp() {
                super.sortieChamp();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sAdresse_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            /**
             * The address field registers a focus listener rather than a modification listener, so
             * its value reaches the project only when the user leaves the field, through
             * sortieChamp. If this is changed to the modification listener, sortieChamp would have
             * to be replaced by a modification handler, or edits would stop reaching the project.
             */
            @Override
            public void activerEcoute() {
                super.activerEcouteurFocus();
            }
        }

        /**
         * Each field is created as an instance member of the tab, in declaration order. The inner
         * class can therefore reach the enclosing window through
         * GWDFFEN_Info_Perso_Complement.this.
         */
        public GWDSAI_AdresseBien mWD_SAI_AdresseBien = new GWDSAI_AdresseBien();
        class GWDSAI_Code_postal_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 84, 21);
                // Label 84 plus input 145 gives 229, the initial width set below. The town field
                // is placed at x 365, just after 134 + 229 = 363, which leaves a 2-pixel gap
                // between the two fields.
                super.setRectCompPrincipal(84, 2, 145, 21);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393504638702008406L);
                super.setChecksum("-1085494353");
                super.setNom("SAI_Code_postal_Bien");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Code postal");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                // Unlike the other fields, which use 0, this field passes 5 here.
                super.setTaille(5);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(134, 389);
                super.setTailleInitiale(229, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.xCode_Postal_Bien");
                super.setTypeSaisie(0);
                // This field uses a different input mask from the address and town fields, which
                // use "0".
                super.setMasqueSaisie(new WDChaineU("29"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(4);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(24);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                // Automatic clearing is off here, while the address, town, year and age fields
                // have it on.
                super.setEffacementAutomatique(false);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236,
                        -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4,
                                1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                // - Ascenseurs
                super.setStyleAscenseur9Images(16777215,15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",
                        0);
                // - Champ
                super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The postal code is loaded from the shared project when the field starts. It is
                // the same member that modification writes back, so the two stay paired.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xCode_Postal_Bien));
            }

            /**
             * The postal code is pushed to the shared project on every modification, so the
             * project value follows the field keystroke by keystroke. This handler fires only
             * because activerEcoute registers the modification listener.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xCode_Postal_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            /**
             * This listener must match the handler overridden above. Here that is modification,
             * unlike the address field, which uses the focus listener.
             */
            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAI_Code_postal_Bien mWD_SAI_Code_postal_Bien = new GWDSAI_Code_postal_Bien();
        class GWDSAI_Ville_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 43, 21);
                // Label 43 plus input 138 gives 181, matching the initial width 181.
                super.setRectCompPrincipal(43, 2, 138, 21);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393504638702139509L);
                super.setChecksum("-1085363250");
                super.setNom("SAI_Ville_Bien");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Ville");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(365, 389);
                super.setTailleInitiale(181, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.sVille_Bien");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(5);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(25);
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
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236,
                        -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4,
                                1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                // - Ascenseurs
                super.setStyleAscenseur9Images(16777215,15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",
                        0);
                // - Champ
                super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The town is loaded from PROJET.sVille_Bien, the variable also named in
                // setLiaisonVariable above.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sVille_Bien));
            }

            /**
             * The town is written back on each modification, the same way as the postal code. The
             * modification listener in activerEcoute is what makes this run.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sVille_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAI_Ville_Bien mWD_SAI_Ville_Bien = new GWDSAI_Ville_Bien();
        class GWDSAIS_Annee_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 85, 18);
                // Label 85 plus input 94 gives 179, matching the initial width 179. The age field
                // uses the same total with a different split.
                super.setRectCompPrincipal(85, 2, 94, 18);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393499073530982954L);
                super.setChecksum("21140976");
                super.setNom("SAIS_Annee_Bien");
                super.setType(20004);
                super.setBulle("= 6\u00a0553,01 F\r\n");
                super.setLibelle("Année du Bien :");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(134, 303);
                super.setTailleInitiale(179, 22);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(2);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.nAnnee_Bien");
                // Input type 1 and right alignment (2) set this field apart from the three text
                // fields above, which use type 0 and alignment 0. The age field shares these
                // settings.
                super.setTypeSaisie(1);
                // The mask for the year is "9 999"; the age field uses "999".
                super.setMasqueSaisie(new WDChaineU("9 999"));
                super.setTailleMin(0, 0);
                super.setTailleMax(2147483647, 2147483647);
                super.setVisibleInitial(true);
                super.setAltitude(6);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
                super.setLettreAppel(0);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(0);
                // With this set, a zero year is displayed as blank, unlike the text fields, which
                // have it off.
                super.setMiseABlancSiZero(true);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(0,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240,
                        -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800,
                        16777215, 2.0, 2.0, 1, 1));
                // - Ascenseurs
                super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0,
                        2.0);
                // - Champ
                super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The field starts from the project's year. An edit on one screen is seen by any
                // other field bound to the same member.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAnnee_Bien));
            }

            /**
             * The year is written back on each modification. With the blank-if-zero setting, a
             * zero year shows as an empty field, but what is stored is whatever value the field
             * holds.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAnnee_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAIS_Annee_Bien mWD_SAIS_Annee_Bien = new GWDSAIS_Annee_Bien();
        class GWDSAIS_Age_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 93, 18);
                // Label 93 plus input 86 gives 179, matching the initial width 179, so this field
                // lines up in size with the year field.
                super.setRectCompPrincipal(93, 2, 86, 18);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393499494611546580L);
                super.setChecksum("194909692");
                super.setNom("SAIS_Age_Bien");
                super.setType(20004);
                super.setBulle("= 6\u00a0553,01 F\r\n");
                super.setLibelle("Age du Bien (ans) :");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(405, 303);
                super.setTailleInitiale(179, 22);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(2);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.xAge_Bien");
                super.setTypeSaisie(1);
                super.setMasqueSaisie(new WDChaineU("999"));
                super.setTailleMin(0, 0);
                super.setTailleMax(2147483647, 2147483647);
                super.setVisibleInitial(true);
                super.setAltitude(7);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(15);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(0);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(0);
                // A zero age is displayed as blank, as in the year field.
                super.setMiseABlancSiZero(true);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(0,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240,
                        -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800,
                        16777215, 2.0, 2.0, 1, 1));
                // - Ascenseurs
                super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0,
                        2.0);
                // - Champ
                super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The field starts from the project's age value and is written back by
                // modification below.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xAge_Bien));
            }

            /**
             * The age is written back on each modification, in the same way as the year field.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xAge_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAIS_Age_Bien mWD_SAIS_Age_Bien = new GWDSAIS_Age_Bien();
    }
}
