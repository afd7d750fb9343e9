import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Main window; holds the shared configuration object that the tab's input fields write into as the
 * user edits.
 */
public class GWDFfenPrincipale extends WDFenetre {
    /**
     * Must hold a GWDCConfiguration before any field event fires: the handlers cast it without a
     * check, so a null here throws when the user types in or leaves a field, and an object of
     * another type throws a ClassCastException.
     */
    public WDObjet vWD_gf_strConf = null;

    public GWDoglParametres mWD_oglParametres;

    /**
     * Tab control with six panes. It owns every control of the sixth pane as a field, so each
     * control reaches the window and the configuration through this object.
     */
    static class GWDoglParametres extends WDOnglet {
        public GWDoglParametres_Volet1 mWD_oglParametres_Volet1;
        public GWDoglParametres_Volet2 mWD_oglParametres_Volet2;
        public GWDoglParametres_Volet3 mWD_oglParametres_Volet3;
        public GWDoglParametres_Volet4 mWD_oglParametres_Volet4;
        public GWDoglParametres_Volet5 mWD_oglParametres_Volet5;
        public GWDlibGrpIntegration mWD_libGrpIntegration;
        public GWDlibGrpCentre mWD_libGrpCentre;
        public GWDlibGrpHome mWD_libGrpHome;
        public GWDlibGrpChmod mWD_libGrpChmod;
        public GWDintIntegrationSite mWD_intIntegrationSite;
        public GWDintSortieISO mWD_intSortieISO;
        public GWDintConserverUrlHote mWD_intConserverUrlHote;
        public GWDintModeCentre mWD_intModeCentre;
        public GWDsaiDossierCentre mWD_saiDossierCentre;
        public GWDsaiCentreExtension mWD_saiCentreExtension;
        public GWDsaiHomeHref mWD_saiHomeHref;
        public GWDsaiHomeTexte mWD_saiHomeTexte;
        public GWDlibFondAideJSTaille1 mWD_libFondAideJSTaille1;
        public GWDlibAideJSTaille1 mWD_libAideJSTaille1;
        public GWDimgAideDonneesJSTaille1 mWD_imgAideDonneesJSTaille1;
        public GWDsaiChmodFichiers mWD_saiChmodFichiers;
        /**
         * Every control field above that the sixth pane uses must be assigned before the sixth
         * pane is initialised, because that pane dereferences them without a null check.
         */
        public GWDoglParametres_Volet6 mWD_oglParametres_Volet6;

        // Window that owns this tab control
        private final GWDFfenPrincipale fenetre;

        /**
         * Keeps the owning window so that nested controls can reach it through their reference to
         * this tab.
         */
        GWDoglParametres(GWDFfenPrincipale _fenetre) {
            fenetre = _fenetre;
        }

        // ------------------------------ Champs de saisie ------------------------------

        static class GWDsaiHomeHref extends WDChampSaisieSimple {
            private final GWDoglParametres oglParametres;

            /**
             * The tab must already be linked to its window, since initialisation reads the window
             * through it.
             */
            GWDsaiHomeHref(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            /**
             * The label occupies the first 39 pixels and the input area starts at x = 39, so the
             * label rectangle width and setXInterne must change together.
             */
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setRectLibelle(0, 2, 39, 18);
                setXInterne(39);
                setYInterne(2);

                setNouvellePolice("Arial", 8.25, false, false);

                // Identifier and checksum belong to this control's description; keep them as they
                // are unless the matching description changes too.
                setQuid(2764537585777284297L);
                setChecksum("-1495911262");
                setNom("saiHomeHref");
                setType(20001); // Saisie simple
                setBulle("");
                setLibelle("URL :");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setDndCible(0);
                setDndSource(0);
                setTypeSaisie(0);
                // Input mask for a URL, with the prefix fixed in the mask.
                setMasqueSaisie(new WDChaine("http://"));
                setTaille(7);
                setCouleur(-167772160);
                setCouleurFond(16777215);
                setNavigable(true);
                setEtatInitial(0);
                setXInitial(31);
                setYInitial(227);
                setLargeurInitiale(338);
                setHauteurInitiale(22);
                setValeurInitiale("");
                setPlan(0);
                setClicDroit("");
                setCadrageHorizontal(0);
                setMotDePasse(false);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                // Tab order: this field comes right after tab number 60 and before the "Lien"
                // field at 62.
                setNumTab(61);
                setAltitude(11);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setDefilementHorizontal(true);
                setDefilementVertical(false);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setLettreAppel(65535);
                setSelectionEnAffichage(true);
                setNullSiVide(false);
                setPersistant(false);
                setPresenceLibelle(true);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 262144);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                setCadreInterne(2, -1, 8421504, 0, 4, 4);
                setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
                // Turns on the focus and modification listeners; without this call sortieChamp and
                // modification are never invoked.
                activerEcoute();
            }

            /**
             * When the field loses focus, the stored URL is replaced by the text with accents and
             * spaces stripped. For example, "é x" is stored as "ex". Keystrokes store the raw
             * text, so this cleaned value wins only until the next edit.
             */
            public void sortieChamp() {
                super.sortieChamp();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeHref.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte()
                        .getObjetEnCours())));
            }

            /**
             * Copies every keystroke into the configuration as typed, so the configuration follows
             * the field even if focus never leaves it.
             */
            public void modification() {
                super.modification();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeHref.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
            }

            public void activerEcoute() {
                activerEcouteurFocus();
                activerEcouteurModification();
            }
        }

        /**
         * Link text field. It follows the same pattern as the URL field but has no mask, and it is
         * placed 30 pixels lower, at y = 257 instead of 227.
         */
        static class GWDsaiHomeTexte extends WDChampSaisieSimple {
            private final GWDoglParametres oglParametres;

            GWDsaiHomeTexte(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setRectLibelle(0, 2, 39, 18);
                setXInterne(39);
                setYInterne(2);

                setNouvellePolice("Arial", 8.25, false, false);

                setQuid(2764537594367417372L);
                setChecksum("-1495712777");
                setNom("saiHomeTexte");
                setType(20001); // Saisie simple
                setBulle("");
                setLibelle("Lien :");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setDndCible(0);
                setDndSource(0);
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(0));
                setTaille(0);
                setCouleur(-167772160);
                setCouleurFond(16777215);
                setNavigable(true);
                setEtatInitial(0);
                setXInitial(31);
                setYInitial(257);
                setLargeurInitiale(338);
                setHauteurInitiale(22);
                setValeurInitiale("");
                setPlan(0);
                setClicDroit("");
                setCadrageHorizontal(0);
                setMotDePasse(false);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setNumTab(62);
                setAltitude(12);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setDefilementHorizontal(true);
                setDefilementVertical(false);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setLettreAppel(65535);
                setSelectionEnAffichage(true);
                setNullSiVide(false);
                setPersistant(false);
                setPresenceLibelle(true);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 262144);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                setCadreInterne(2, -1, 8421504, 0, 4, 4);
                setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
                activerEcoute();
            }

            /**
             * On exit, the text is stored with accents and spaces removed, overwriting the raw
             * value written during typing.
             */
            public void sortieChamp() {
                super.sortieChamp();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeTexte.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte()
                        .getObjetEnCours())));
            }

            /**
             * Keeps the configuration in step with each keystroke, before the cleanup done on
             * exit.
             */
            public void modification() {
                super.modification();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_ssHomeTexte.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
            }

            public void activerEcoute() {
                activerEcouteurFocus();
                activerEcouteurModification();
            }
        }

        // ------------------------------ Libellés ------------------------------

        static class GWDlibFondAideJSTaille1 extends WDLibelle {
            private final GWDoglParametres oglParametres;

            GWDlibFondAideJSTaille1(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setNouvellePolice("Arial", 8.25, false, false);
                setQuid(2764544410604786297L);
                setChecksum("-1371440561");
                setNom("libFondAideJSTaille1");
                setType(3); // Libellé
                setBulle("");
                setLibelle("");
                setNote("");
                setCurseurSouris(0);
                setCouleur(-201326592);
                setCouleurFond(15269887);
                setEtatInitial(0);
                setXInitial(31);
                setYInitial(285);
                setLargeurInitiale(338);
                setHauteurInitiale(32);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                // Altitude 13 draws this box below the help text (14) and the icon (15); a higher
                // value would hide them.
                setAltitude(13);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setTypeAnimation(2);
                setCouleurClignotement(-1);
                setDureeAnimation(300);
                setAnimationInitiale(false);
                setPresenceLibelle(false);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 196608);
                setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
                activerEcoute();
            }

            /**
             * Static label with no events, so no listener is enabled.
             */
            public void activerEcoute() {

            }
        }

        /**
         * Help text explaining that an empty value disables the option; it is drawn over the
         * background box.
         */
        static class GWDlibAideJSTaille1 extends WDLibelle {
            private final GWDoglParametres oglParametres;

            GWDlibAideJSTaille1(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setNouvellePolice("Arial", 8.25, false, false);
                setQuid(2764544410604917385L);
                setChecksum("-1371309473");
                setNom("libAideJSTaille1");
                setType(3); // Libellé
                setBulle("");
                setLibelle("Laisser vide pour ne pas utiliser cette option.");
                setNote("");
                setCurseurSouris(0);
                setCouleur(8421504);
                setCouleurFond(-1);
                setEtatInitial(0);
                setXInitial(62);
                setYInitial(294);
                setLargeurInitiale(220);
                setHauteurInitiale(14);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(0);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setAltitude(14);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setTypeAnimation(2);
                setCouleurClignotement(-1);
                setDureeAnimation(300);
                setAnimationInitiale(false);
                setPresenceLibelle(true);
                setStyleLibelle(8421504, "Arial", -11D, false, false, 196608);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                activerEcoute();
            }

            public void activerEcoute() {

            }
        }

        // ------------------------------ Images ------------------------------

        static class GWDimgAideDonneesJSTaille1 extends WDImage {
            private final GWDoglParametres oglParametres;

            GWDimgAideDonneesJSTaille1(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setNouvellePolice("", 0D, false, false);
                setQuid(2764544410605048473L);
                setChecksum("-1371176105");
                setNom("imgAideDonneesJSTaille1");
                setType(30001); // Image
                setBulle("");
                setLibelle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setCouleur(-16777216);
                setCouleurFond(-1);
                setEtatInitial(0);
                setXInitial(38);
                setYInitial(292);
                setLargeurInitiale(18);
                setHauteurInitiale(18);
                // Initial image given as an absolute path on the development machine; the icon
                // shows only where that path resolves.
                setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
                setPlan(0);
                setClicDroit("");
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setAltitude(15);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setTransparence(1);
                setLettreAppel(0);
                setPositionImage(327681);
                setZoneClicage(true);
                setSymetrie(0);
                setPresenceLibelle(false);
                setStyleLibelle(0, "MS Shell Dlg", -11D, false, false, 0);
                setCadreExterieur(1, -1, 0, 0, 4, 4);
                activerEcoute();
            }

            public void activerEcoute() {
            }
        }

        // ------------------------------ Autres ------------------------------

        static class GWDsaiChmodFichiers extends WDChampSaisieSimple {
            private final GWDoglParametres oglParametres;

            GWDsaiChmodFichiers(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                // Wider label, so the input area starts at x = 193.
                setRectLibelle(0, 2, 193, 18);
                setXInterne(193);
                setYInterne(2);

                setNouvellePolice("Arial", 8.25, false, false);

                setQuid(2764558526106256917L);
                setChecksum("867544695");
                setNom("saiChmodFichiers");
                setType(20004);
                setBulle("");
                setLibelle("Chmod par défaut des miniatures :");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setDndCible(0);
                setDndSource(0);
                setTypeSaisie(1);
                setMasqueSaisie(new WDChaine("999"));
                setTaille(0);
                setCouleur(-167772160);
                setCouleurFond(16777215);
                setNavigable(true);
                setEtatInitial(0);
                setXInitial(401);
                setYInitial(227);
                setLargeurInitiale(222);
                setHauteurInitiale(22);
                setValeurInitiale("");
                setPlan(0);
                setClicDroit("");
                // Right-aligns the number in the field.
                setCadrageHorizontal(2);
                setMotDePasse(false);
                setAncrage(0);
                setLargeurMin(0);
                setHauteurMin(0);
                setLargeurMax(134217727);
                setHauteurMax(134217727);
                setVisibleInitial(true);
                setNumTab(63);
                setAltitude(16);
                setTauxAncrageDroite(1000);
                setTauxAncrageLargeur(1000);
                setTauxAncrageBas(1000);
                setTauxAncrageHauteur(1000);
                setDefilementHorizontal(true);
                setDefilementVertical(false);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setLettreAppel(65535);
                setSelectionEnAffichage(true);
                setNullSiVide(false);
                setPersistant(false);
                setPresenceLibelle(true);
                setStyleLibelle(-201326592, "Arial", -11D, false, false, 262144);
                setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
                setCadreInterne(2, -1, 8421504, 0, 4, 4);
                setStyleAscenseur(14, -159383552, -234881024, -251658240, -218103808, 4, 4);
                activerEcoute();
            }

            /**
             * Only modification is handled: there is no exit handler, so the typed value is stored
             * as is and is not cleaned.
             */
            public void modification() {
                super.modification();
                ((GWDCConfiguration)oglParametres.fenetre.vWD_gf_strConf).mWD_siChmodFichiers.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
            }

            /**
             * Only the modification listener is needed, because no focus handler is defined for
             * this field.
             */
            public void activerEcoute() {
                activerEcouteurModification();
            }
        }

        /**
         * "Avancé" pane. It initialises and attaches the controls listed below, all of which the
         * tab control owns.
         */
        static class GWDoglParametres_Volet6 extends WDVoletOnglet {
            private final GWDoglParametres oglParametres;

            GWDoglParametres_Volet6(GWDoglParametres _onglet) {
                oglParametres = _onglet;
            }

            /**
             * Each control is initialised before it is attached under its name. The names must
             * match each control's setNom value so that lookups by name find it.
             */
            public void initialiserSousObjets() {
                oglParametres.mWD_libGrpIntegration.initialiserObjet();
                ajouterFils("libGrpIntegration", oglParametres.mWD_libGrpIntegration);
                oglParametres.mWD_libGrpCentre.initialiserObjet();
                ajouterFils("libGrpCentre", oglParametres.mWD_libGrpCentre);
                oglParametres.mWD_libGrpHome.initialiserObjet();
                ajouterFils("libGrpHome", oglParametres.mWD_libGrpHome);
                oglParametres.mWD_libGrpChmod.initialiserObjet();
                ajouterFils("libGrpChmod", oglParametres.mWD_libGrpChmod);
                oglParametres.mWD_intIntegrationSite.initialiserObjet();
                ajouterFils("intIntegrationSite", oglParametres.mWD_intIntegrationSite);
                oglParametres.mWD_intSortieISO.initialiserObjet();
                ajouterFils("intSortieISO", oglParametres.mWD_intSortieISO);
                oglParametres.mWD_intConserverUrlHote.initialiserObjet();
                ajouterFils("intConserverUrlHote", oglParametres.mWD_intConserverUrlHote);
                oglParametres.mWD_intModeCentre.initialiserObjet();
                ajouterFils("intModeCentre", oglParametres.mWD_intModeCentre);
                oglParametres.mWD_saiDossierCentre.initialiserObjet();
                ajouterFils("saiDossierCentre", oglParametres.mWD_saiDossierCentre);
                oglParametres.mWD_saiCentreExtension.initialiserObjet();
                ajouterFils("saiCentreExtension", oglParametres.mWD_saiCentreExtension);
                oglParametres.mWD_saiHomeHref.initialiserObjet();
                ajouterFils("saiHomeHref", oglParametres.mWD_saiHomeHref);
                oglParametres.mWD_saiHomeTexte.initialiserObjet();
                ajouterFils("saiHomeTexte", oglParametres.mWD_saiHomeTexte);
                oglParametres.mWD_libFondAideJSTaille1.initialiserObjet();
                ajouterFils("libFondAideJSTaille1", oglParametres.mWD_libFondAideJSTaille1);
                oglParametres.mWD_libAideJSTaille1.initialiserObjet();
                ajouterFils("libAideJSTaille1", oglParametres.mWD_libAideJSTaille1);
                oglParametres.mWD_imgAideDonneesJSTaille1.initialiserObjet();
                ajouterFils("imgAideDonneesJSTaille1", oglParametres.mWD_imgAideDonneesJSTaille1);
                oglParametres.mWD_saiChmodFichiers.initialiserObjet();
                ajouterFils("saiChmodFichiers", oglParametres.mWD_saiChmodFichiers);
            }

            /**
             * The window and the owning tab are set before the children are built, because the
             * children take the window from the same tab control.
             */
            public void initialiserObjet() {
                super.initialiserObjet();
                setFenetre(oglParametres.fenetre.getWDFenetreThis());
                setOnglet(oglParametres.fenetre.mWD_oglParametres);
                setQuid(2871282471828684792L);
                setType(0);
                setLibelle("Avancé");
                setEtatInitial(0);
                setVisibleInitial(true);
                setLettreAppel(0);
                // Building the children last guarantees that the pane is fully set up before its
                // controls are added.
                initialiserSousObjets();
            }
        }

        /**
         * Adds the panes in display order. The index of each pane is its position here, so
         * reordering the calls changes which pane value "1" selects.
         */
        public void initialiserSousObjets() {
            mWD_oglParametres_Volet1.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet1);
            mWD_oglParametres_Volet2.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet2);
            mWD_oglParametres_Volet3.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet3);
            mWD_oglParametres_Volet4.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet4);
            mWD_oglParametres_Volet5.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet5);
            mWD_oglParametres_Volet6.initialiserObjet();
            ajouterVolet(mWD_oglParametres_Volet6);
        }

        /**
         * Initialises the tab control itself first and then builds its panes;
         * initialiserSousObjets must stay last.
         */
        public void initialiserObjet() {
            super.initialiserObjet();

            setFenetre(fenetre.getWDFenetreThis());
            setQuid(2762569768406103907L);
            setChecksum("2003497588");
            setNom("oglParametres");
            setType(16); // Onglet
            setBulle("");
            setLibelle("&Onglet");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setCouleurFond(-1);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(6);
            setYInitial(38);
            setLargeurInitiale(782);
            setHauteurInitiale(332);
            // Initial value "1" opens the first pane added in initialiserSousObjets.
            setValeurInitiale("1");
            setPlan(2);
            setClicDroit("");
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(6);
            setAltitude(6);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(65535);
            setPersistant(false);
            setPresenceLibelle(false);
            setCadreExterieur(2, 14737632, 8421504, 0, 4, 4);
            // The active pane is drawn with a lighter background (14737632) than the inactive
            // panes (12632256).
            setStyleVoletActif(1, 0, 14737632, -201326592, "Arial", -11D, false, false, 0);
            setStyleVoletInactif(1, 0, 12632256, -201326592, "MS Shell Dlg", -11D, false, false, 0);
            setImage("", false);
            activerEcoute();
            initialiserSousObjets();
        }

        /**
         * The tab control handles no events of its own.
         */
        public void activerEcoute() {
        }
    }
}
