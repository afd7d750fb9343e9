import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

/**
 * Window class for the complementary borrower information screen; children are created in
 * creerChamps and only configured and registered in initialiserObjet, so creerChamps must run
 * first or every mWD_ field is still null.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
    public WDGroupe mWD_GR_RAZ;

    public GWDBTN_Fermer mWD_BTN_Fermer;

    public GWDBTN_RAZ mWD_BTN_RAZ;

    public GWDONG_SansNom1 mWD_ONG_SansNom1;

    /**
     * Tab control with nine panes; each pane object exists from construction, but it is configured
     * and attached only in initialiserSousObjets.
     */
    class GWDONG_SansNom1 extends WDOnglet {
        public GWDONG_SansNom1_Volet1 mWD_ONG_SansNom1_Volet1 = new GWDONG_SansNom1_Volet1();

        public GWDONG_SansNom1_Volet2 mWD_ONG_SansNom1_Volet2 = new GWDONG_SansNom1_Volet2();

        public GWDONG_SansNom1_Volet3 mWD_ONG_SansNom1_Volet3 = new GWDONG_SansNom1_Volet3();

        public GWDONG_SansNom1_Volet4 mWD_ONG_SansNom1_Volet4 = new GWDONG_SansNom1_Volet4();

        public GWDONG_SansNom1_Volet5 mWD_ONG_SansNom1_Volet5 = new GWDONG_SansNom1_Volet5();

        public GWDONG_SansNom1_Volet6 mWD_ONG_SansNom1_Volet6 = new GWDONG_SansNom1_Volet6();

        public GWDONG_SansNom1_Volet7 mWD_ONG_SansNom1_Volet7 = new GWDONG_SansNom1_Volet7();

        public GWDONG_SansNom1_Volet8 mWD_ONG_SansNom1_Volet8 = new GWDONG_SansNom1_Volet8();

        public GWDONG_SansNom1_Volet9 mWD_ONG_SansNom1_Volet9 = new GWDONG_SansNom1_Volet9();

        @Override
        public void initialiserSousObjets() {
            // Base sub-objects are set up before any pane is attached.
            super.initialiserSousObjets();
            // Each pane is initialised before ajouterVolet hands it to the tab, and panes are
            // added in field order, so pane 1 comes first and pane 9 last.
            mWD_ONG_SansNom1_Volet1.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet1);
            mWD_ONG_SansNom1_Volet2.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet2);
            mWD_ONG_SansNom1_Volet3.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet3);
            mWD_ONG_SansNom1_Volet4.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet4);
            mWD_ONG_SansNom1_Volet5.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet5);
            mWD_ONG_SansNom1_Volet6.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet6);
            mWD_ONG_SansNom1_Volet7.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet7);
            mWD_ONG_SansNom1_Volet8.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet8);
            mWD_ONG_SansNom1_Volet9.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet9);
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            // Binds the tab to the enclosing window instance; this must precede the remaining
            // setters and the sub-object setup that follows.
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setQuid(3242405669907327188L);
            super.setChecksum("1233738779");
            super.setNom("ONG_SansNom1");
            super.setType(16);
            super.setBulle("");
            super.setLibelle("&Onglet");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setCurseurSouris(0);
            super.setCouleurFond(-1);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(6, 33);
            super.setTailleInitiale(1231, 637);
            // The initial value is 1, which appears to select the first of the nine panes at
            // start-up.
            super.setValeurInitiale(1);
            super.setPlan(0);
            super.setTailleMin(0, 0);
            // 134217727 equals 2^27 - 1, used here as an effectively unbounded maximum size.
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
            super.setNumTab(5);
            super.setLettreAppel(65535);
            super.setPersistant(false);
            super.setImageEtat(1);
            super.setStyleVoletActif(2960685, 4243711, creerPolice_GEN("Trebuchet MS", -11.0, 1), 1, 0, 0);
            super.setStyleVoletInactif(2960685, 11842740, creerPolice_GEN("Trebuchet MS", -11.0, 0), 1, 0, 0);
            super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Tab_Top.gif", true);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\WINDEV 22\\Personnel\\Gabarits\\WD\\140 iStyle\\iStyle_Tab_Top_Bg.png", new int[]{1,2,1,2,2,2,1,2,1}, new int[]{8,8,8,8}, 15461355, 1, 1));
            // Listening is enabled before the panes are built; both activerEcoute overrides here
            // are empty, so no handler is registered at this level.
            activerEcoute();
            // Panes are built only after the tab's own properties are set, then
            // terminerInitialisation closes the setup.
            initialiserSousObjets();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }

    }

    @Override
    public void activerEcoute() {
    }

    @Override
    protected void creerChamps() {
        // Only instantiation happens here; names and registration with the window happen in
        // initialiserObjet.
        mWD_GR_RAZ = new WDGroupe();
        mWD_BTN_Fermer = new GWDBTN_Fermer();
        mWD_BTN_RAZ = new GWDBTN_RAZ();
        mWD_ONG_SansNom1 = new GWDONG_SansNom1();
    }

    @Override
    public void initialiserObjet() {
        super.setQuid(2378174364976587164L);
        super.setChecksum("1071238569");
        super.setNom("FEN_Info_Perso_Complement");
        super.setType(1);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCouleur(0);
        super.setCouleurFond(16053492);
        super.setPositionInitiale(0, 0);
        super.setTailleInitiale(1259, 715);
        super.setTitre("Dossier Immobilier : Informations complémentaires emprunteurs");
        // A minimum size of -1, -1 differs from the tab's 0, 0 and is passed through as is.
        super.setTailleMin(-1, -1);
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        super.setBarreDeMessage(false);
        super.setPositionFenetre(3);
        super.setBarreDeTitre(true);
        super.setTypeCadre(0);
        super.setRedimensionnable(true);
        super.setDeplacementParLeFond(false);
        super.setMenuOfficeXP(true);
        super.setThemeXP(false);
        super.setPersistant(true);
        super.setGFI(true);
        super.setImageFond("", 1, 0, 1);
        super.setPoigneeRedimensionnement("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Resize.gif");
        super.setMargeZoneCliente(0, 0, 0, 0);
        super.setTailleZoneCliente(1243, 676);
        activerEcoute();
        // The group uses init with its name, unlike the other children, which use
        // initialiserObjet; each child is registered under the same name its own setNom or init
        // uses.
        mWD_GR_RAZ.init("GR_RAZ");
        ajouter("GR_RAZ", mWD_GR_RAZ);
        mWD_BTN_Fermer.initialiserObjet();
        super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
        mWD_BTN_RAZ.initialiserObjet();
        super.ajouter("BTN_RAZ", mWD_BTN_RAZ);
        // The tab is registered last, after both buttons; its own initialiserObjet builds all nine
        // panes before it is added.
        mWD_ONG_SansNom1.initialiserObjet();
        super.ajouter("ONG_SansNom1", mWD_ONG_SansNom1);
        // Called only after every child has been added.
        super.terminerInitialisation();
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false;
    }

    @Override
    public WDProjet getProjet() {
        // Project and element set both resolve to the same singleton instance.
        return GWDPFox_Simulateur_Mac.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble() {
        return GWDPFox_Simulateur_Mac.getInstance();
    }

    @Override
    public int getModeContexteHF() {
        return 1;
    }

}
