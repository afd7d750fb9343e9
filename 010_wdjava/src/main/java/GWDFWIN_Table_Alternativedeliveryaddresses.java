/*
 * Builds and runs a browse window over the alternativedeliveryaddresses data file. The window
 * holds a table bound to four items of that file, navigation buttons, New, Modify and Delete
 * buttons that open the WIN_Simple_Form_Alternativedeliveryaddresses form window, and Close
 * buttons. Each control is an inner class: its initialiserObjet sets layout and style, and its
 * clicSurBoutonGauche holds its click action. creerChamps constructs the controls, and the
 * window's initialiserObjet initialises them and registers them by name. declarerGlobale reads an
 * optional item=value window parameter, uses it to restrict the table, and starts a system timer
 * that periodically runs the Refresh procedure. That timer and the fields vWD_gnTimerNum,
 * vWD_gbManageAutoRef and vWD_gnFileVersionNum are shared by ManageRefresh, SuspendRefresh and
 * Refresh, and the buttons that open a dialog or form suspend the timer around it.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.font.FontFactory;

/**
 * The window itself. The control fields below stay null until creerChamps runs, and the global
 * variables are usable only after declarerGlobale has run.
 */
public class GWDFWIN_Table_Alternativedeliveryaddresses extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	// ----------------------------------------------------------------------------

    // declaration des champs
	public  fr.pcsoft.wdjava.ui.champs.WDGroupe 	                mWD_GP_BUTTON;
	public  fr.pcsoft.wdjava.ui.champs.WDGroupe 	                mWD_GP_CONTROL;
	public  fr.pcsoft.wdjava.ui.champs.WDGroupe 	                mWD_GP_LINK;
    /**
     * Super control that contains the button BTN_SYST_CLOSE. Unlike the window's own controls, its
     * child is created when the super control object is constructed, and it is initialised and
     * registered in initialiserSousObjets.
     */
    class GWDSCSystemButtons extends fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp
    {
        /**
         * Close button inside the super control: a click closes the window and then runs
         * predefined action 1, the same code passed to setTypeActionPredefinie below.
         */
        class GWDBTN_SYST_CLOSE extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
        {
            @Override
            public void initialiserObjet()
            {
                // The base initialisation runs before any setter, activerEcoute comes after the
                // properties are set, and terminerInitialisation closes the sequence; every
                // control class in this window keeps this order.
                super.initialiserObjet();

                // Attaches the control to the enclosing window instance through the outer-class
                // reference, because the inner class is not itself the window.
                setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
                setQuid(3029015487887962122L);
                setChecksum("-658427725");
                setNom("BTN_SYST_CLOSE");
                setType(4);
                setBulle("Close");
                setLibelle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setNavigable(false);
                setEtatInitial(0);
                setPositionInitiale(769, 3);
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
                setTypeActionPredefinie(1);
                setTailleHalo(0, 0);
                setBoutonOnOff(false);
                setDessinLisereFocus(false);
                setLibelleVAlign(1);
                setLibelleHAlign(1);
                setPresenceLibelle(false);
                setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
                setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS",-11,0));
                setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS",-11,0));
                setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS",-11,0));
                setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
                setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
                setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
                setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1,0,2,0);

                // activerEcoute below calls activerEcouterClic, which connects left clicks to
                // clicSurBoutonGauche; controls whose activerEcoute is empty get no click
                // handling.
                activerEcoute();

                terminerInitialisation();
            }

            @Override
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // The window is closed first, and the predefined action runs only after the close
                // call has returned.
                fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
                fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(1,null);
            }

            // ------------------------------------------------------------
            // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

            @Override
            public void activerEcoute()
            {
                activerEcouteurClic();
            }
        }
        /**
         * Created when the super control is constructed, so it already exists when
         * initialiserSousObjets initialises it.
         */
        public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

        @Override
        public void initialiserSousObjets()
        {
        	// The base sub-object setup runs first; the child button is then fully initialised
        	// before it is added under the name BTN_SYST_CLOSE.
        	super.initialiserSousObjets();
            // Initialisation des sous-objets
            mWD_BTN_SYST_CLOSE.initialiserObjet();            ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setQuid(3029015487887896586L);
            setChecksum("-658476845");
            setNom("SCSystemButtons");
            setBulle("");
            setMenuContextuelSysteme();
            setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
            setNumTab(11);
            setEtatInitial(0);
            setPositionInitiale(721, 3);
            setTailleInitiale(72, 24);
            setValeurInitiale("");
            setPlan(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setPersistant(false);
            setTailleUtile(72, 24);
            setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);

            activerEcoute();
            // Sub-objects are initialised after the super control's own window, position and frame
            // are set, and before terminerInitialisation.
            initialiserSousObjets();

            terminerInitialisation();
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
        }
    }
    public GWDSCSystemButtons mWD_SCSystemButtons;
    /**
     * Static text label showing the window heading; its activerEcoute is empty, so it reacts to no
     * events.
     */
    class GWDRadTitle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setQuid(3029015487888158730L);
            setChecksum("-658231573");
            setNom("RadTitle");
            setType(3);
            setBulle("");
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU("0"));
            setLibelle("Browse Alternative Del Addresses");
            setNote("");
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(62, 11);
            setTailleInitiale(222, 51);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(2);
            setAncrageInitial(0, 1000, 1000, 1000, 1000);
            setEllipse(32768);
            setAnimationInitiale(false);
            setTypeAnimation(2);
            setCouleurClignotement(-1);
            setDureeAnimation(300);
            setPresenceLibelle(true);
            setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS",-13,0), 3);
            setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);

            activerEcoute();

            terminerInitialisation();
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
        }
    }
    public GWDRadTitle mWD_RadTitle;
    /**
     * Image control showing a restore picture; its activerEcoute is empty, so it has no click
     * handling.
     */
    class GWDBtnSyst_Restore extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setQuid(3029015487888289802L);
            setChecksum("-658098221");
            setNom("BtnSyst_Restore");
            setType(30001);
            setBulle("");
            setLibelle("");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(240, -18);
            setTailleInitiale(13, 12);
            setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
            setPlan(0);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(3);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setTransparence(1);
            setPositionImage(1);
            setSymetrie(0);
            setLettreAppel(0);
            setZoneClicage(true);
            setOrientationExif(false);
            setPresenceLibelle(false);
            setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11,0), -1);
            setCadreExterieur(1, -1, 2960685, 0, 4, 4);

            activerEcoute();

            terminerInitialisation();
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
        }
    }
    public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
    /**
     * Table filled directly from the alternativedeliveryaddresses file. Each column class binds
     * one item of that file, and the window's buttons read and move the table's selection through
     * WDAPITable.
     */
    class GWDTable extends fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect
    {
        /**
         * Column bound to the account_number item and titled Accref; the same item is the key that
         * setSourceRemplissage fills the table by.
         */
        class GWDAccount_Number extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();

                setFenetre(GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis());
                setQuid(3029015487891828777L);
                setNom("Account_Number");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(92);
                setTitre("Accref");
                // Binds this column to item account_number of file alternativedeliveryaddresses,
                // so each row shows that item of its record.
                setLiaisonFichier("alternativedeliveryaddresses", "account_number");
                setLargeurMin(14);
                setVisibleInitial(true);
                // The user can sort, move, resize and search this column; the other three columns
                // use the same settings.
                setTriable(true);
                setDeplacable(true);
                setTauxAncrageLargeur(0);
                setAjustable(true);
                setAvecRecherche(true);
                setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setModeAscenseur(2, 2);
                setSaisieObligatoire(false);
                setMotDePasse(false);
                setTaille(15);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU("8"));
                setEllipse(0);
                setMasqueAffichage(new WDChaineU(""));

                terminerInitialisation();
            }

        }
        /**
         * Column instances are created together with the table object, before
         * initialiserSousObjets adds and initialises them.
         */
        public GWDAccount_Number mWD_Account_Number = new GWDAccount_Number();

        /**
         * Column for item alt_name, titled Name; it is set up like Account_Number apart from
         * width, size and input mask.
         */
        class GWDAlt_Name extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();

                setFenetre(GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis());
                setQuid(3029015487891959849L);
                setNom("Alt_Name");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(242);
                setTitre("Name");
                setLiaisonFichier("alternativedeliveryaddresses", "alt_name");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true);
                setDeplacable(true);
                setTauxAncrageLargeur(0);
                setAjustable(true);
                setAvecRecherche(true);
                setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setModeAscenseur(2, 2);
                setSaisieObligatoire(false);
                setMotDePasse(false);
                setTaille(40);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU("2"));
                setEllipse(0);
                setMasqueAffichage(new WDChaineU(""));

                terminerInitialisation();
            }

        }
        public GWDAlt_Name mWD_Alt_Name = new GWDAlt_Name();

        /**
         * Column for item alt_address_4, shown under the title Town.
         */
        class GWDAlt_Address_4 extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();

                setFenetre(GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis());
                setQuid(3029015487892090921L);
                setNom("Alt_Address_4");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(242);
                setTitre("Town");
                setLiaisonFichier("alternativedeliveryaddresses", "alt_address_4");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true);
                setDeplacable(true);
                setTauxAncrageLargeur(0);
                setAjustable(true);
                setAvecRecherche(true);
                setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setModeAscenseur(2, 2);
                setSaisieObligatoire(false);
                setMotDePasse(false);
                setTaille(40);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU("2"));
                setEllipse(0);
                setMasqueAffichage(new WDChaineU(""));

                terminerInitialisation();
            }

        }
        public GWDAlt_Address_4 mWD_Alt_Address_4 = new GWDAlt_Address_4();

        /**
         * Column for item alt_postcode, titled Postcode; at an initial width of 84 it is the
         * narrowest of the four.
         */
        class GWDAlt_Postcode extends fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();

                setFenetre(GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis());
                setQuid(3029015487892221993L);
                setNom("Alt_Postcode");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(84);
                setTitre("Postcode");
                setLiaisonFichier("alternativedeliveryaddresses", "alt_postcode");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true);
                setDeplacable(true);
                setTauxAncrageLargeur(0);
                setAjustable(true);
                setAvecRecherche(true);
                setPoliceColonne(FontFactory.creerPolice("Trebuchet MS",-11,0));
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setModeAscenseur(2, 2);
                setSaisieObligatoire(false);
                setMotDePasse(false);
                setTaille(8);
                setEffacementAutomatique(true);
                setFinSaisieAutomatique(false);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU("8"));
                setEllipse(0);
                setMasqueAffichage(new WDChaineU(""));

                terminerInitialisation();
            }

        }
        public GWDAlt_Postcode mWD_Alt_Postcode = new GWDAlt_Postcode();

        @Override
        public void initialiserSousObjets()
        {
        	// After the base setup, each column is first added to the table under its name, and
        	// then all four are initialised in the same order that ajouterColonne used.
        	super.initialiserSousObjets();
            // Initialisation des sous-objets
            super.ajouterColonne("Account_Number", mWD_Account_Number);
            super.ajouterColonne("Alt_Name", mWD_Alt_Name);
            super.ajouterColonne("Alt_Address_4", mWD_Alt_Address_4);
            super.ajouterColonne("Alt_Postcode", mWD_Alt_Postcode);
            mWD_Account_Number.initialiserObjet();
            mWD_Alt_Name.initialiserObjet();
            mWD_Alt_Address_4.initialiserObjet();
            mWD_Alt_Postcode.initialiserObjet();        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setQuid(3029015487891763225L);
            setChecksum("-654624341");
            setNom("Table");
            setType(9);
            setBulle("");
            setLibelle("Alternativedeliveryaddresses");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setCouleur(2960685);
            setCouleurFond(0);
            setNavigable(true);
            setEtatInitial(1);
            setPositionInitiale(18, 75);
            setTailleInitiale(679, 479);
            setValeurInitiale("");
            setPlan(0);
            // A double-click on a row is routed to BTN_Modify, so it goes through the same checks
            // and form opening as that button. mWD_BTN_Modify must already be constructed here;
            // creerChamps constructs it, so creerChamps has to run before this initialisation.
            setDoubleClic(mWD_BTN_Modify);
            // Fills the table from file alternativedeliveryaddresses browsed on item
            // account_number; fWD_initialFilter may later replace the browsed item and add a
            // filter value.
            setSourceRemplissage("alternativedeliveryaddresses", "account_number","",true,"",false);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(4);
            setHauteurLigne(18);
            setAncrageInitial(10, 1000, 1000, 1000, 1000);
            setNumTab(1);
            setModeAscenseur(1, 0);
            setModeSelection(3);
            // Cascading input is enabled. The Modify and Delete handlers treat a selected index
            // above tableOccurrence as the direct-input row and refuse to act on it.
            setSaisieEnCascade(true);
            setLettreAppel(0);
            setNumColonneAncree(2);
            setRetourLigneParEntree(true);
            setEnregistrementSortieLigne(true);
            setPersistant(true);
            setPresenceLibelle(false);
            setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11,0), 3);
            setCadreExterieur(1, -1, 12632256, 8421504, 4, 4);
            setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif", new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1},new int[]{2, 2, 2, 2},1,5);
            setStyleAscenseur9Images(14737632, -159383552, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif", "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
            setStyleSelection(2960685, 3657980, creerPolice("Trebuchet MS",-11,0));
            setCouleurFondLignePaire(16777215);
            setCouleurFondLigneImpaire(16709614);
            setCouleurLignePaire(2960685);
            setCouleurLigneImpaire(2960685);
            setStyleSeparateurVerticaux(true, 14737632);
            setStyleSeparateurHorizontaux(false, 14737632);
            setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},new int[]{4, 4, 4, 4},0,5,true);
            setStyleTitreColonne(2960685, creerPolice("Trebuchet MS",-11,0), 1, true);
            setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},new int[]{4, 4, 4, 4},1);
            setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
            setDessinerLigneVide(true);

            activerEcoute();
            // Columns are added and initialised only after the table's own properties, including
            // its fill source, are set.
            initialiserSousObjets();

            terminerInitialisation();
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
        }
    }
    public GWDTable mWD_Table;
    /**
     * Navigation button that selects the first row.
     */
    class GWDBTN_First extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487892418601L);
            setChecksum("-653971246");
            setNom("BTN_First");
            setType(4);
            setBulle("");
            setLibelle("<<");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(703, 75);
            setTailleInitiale(18, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(5);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(2);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setPresenceLibelle(false);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_First.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
            setImageFondTroisImage();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Selects row 1 whatever the current selection is; row numbers here start at 1, as the
            // lower bound used by BTN_Previous also shows.
            fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(mWD_Table,new int[]{1});
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_First mWD_BTN_First;
    /**
     * Navigation button that moves the selection one row up and stops at the first row.
     */
    class GWDBTN_Previous extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487892549688L);
            setChecksum("-653840159");
            setNom("BTN_Previous");
            setType(4);
            setBulle("");
            setLibelle("<");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(721, 75);
            setTailleInitiale(18, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(6);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(3);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setPresenceLibelle(false);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_Forward.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
            setImageFondTroisImage();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // tableSelect returns the selected row index, and the previous row is selected only
            // when that index is above 1. Example: with row 5 selected, 5 > 1, so row 4 becomes
            // selected; with row 1 selected nothing happens. With no selection tableSelect gives
            // -1, which fails the test.
            if (fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table)
    			.opSup(1)
    		)
    		{
    			fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(mWD_Table,new int[]{fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table).opMoins(1).getInt()});
    		}
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_Previous mWD_BTN_Previous;
    /**
     * Navigation button that moves the selection one row down and stops at the last record row.
     */
    class GWDBTN_Next extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487892680760L);
            setChecksum("-653709087");
            setNom("BTN_Next");
            setType(4);
            setBulle("");
            setLibelle(">");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(739, 75);
            setTailleInitiale(18, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(7);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(4);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setPresenceLibelle(false);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_Next.gif", 0, 1);
            setStyleLibelleRepos(16711680, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(16711680, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(16711680, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
            setImageFondTroisImage();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // The move happens only while the selected index is below tableOccurrence, the row
            // count, and it selects index + 1. Example: in a 10-row table row 3 becomes row 4,
            // while row 10 stays selected because 10 < 10 is false.
            if (fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table)
    			.opInf(fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(mWD_Table))
    		)
    		{
    			fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(mWD_Table,new int[]{fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table).opPlus(1).getInt()});
    		}
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_Next mWD_BTN_Next;
    /**
     * Navigation button that jumps to the last row.
     */
    class GWDBTN_Last extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487892811832L);
            setChecksum("-653578015");
            setNom("BTN_Last");
            setType(4);
            setBulle("");
            setLibelle(">>");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(757, 75);
            setTailleInitiale(18, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(8);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(5);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setPresenceLibelle(false);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_Last.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
            setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
            setImageFondTroisImage();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,2,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Selects the row whose index equals tableOccurrence; for a 10-row table that is row
            // 10.
            fr.pcsoft.wdjava.api.WDAPITable.tableSelectPlus(mWD_Table,new int[]{fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(mWD_Table).getInt()});
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_Last mWD_BTN_Last;
    /**
     * Creation button: opens the form window in creation mode and then redisplays the table.
     */
    class GWDBTN_NewLine extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487892942904L);
            setChecksum("-653446943");
            setNom("BTN_NewLine");
            setType(4);
            setBulle("");
            setLibelle("New");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(703, 105);
            setTailleInitiale(80, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(9);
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
            setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
            setImageFond9Images();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,1,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // The refresh timer is stopped while the form is open, so Refresh cannot redisplay the
            // table underneath it; the timer is resumed at the end of this handler.
            fWD_suspendRefresh(new WDBooleen(true));
    		// An empty FilterValue means the window was opened without a filter, so the form
    		// receives just Creation. Otherwise the text before the first '=' of FilterValue is
    		// appended. Example: for account_number=ABC123 the form receives
    		// Creation=Alternativedeliveryaddresses.account_number.
    		if (vWD_FilterValue.opEgalSouple("") ) {
    			// Simple entry
    			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_Alternativedeliveryaddresses"), new fr.pcsoft.wdjava.core.WDObjet[]{new WDChaineU("Creation")});
    		} else {
    			// Nested table entry
    			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_Alternativedeliveryaddresses"), new fr.pcsoft.wdjava.core.WDObjet[]{new WDChaineU("Creation=Alternativedeliveryaddresses.").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vWD_FilterValue,1,(new WDChaineU("="))))});
    		}
    		// Redisplays the whole table with option * after the form has closed, whatever the
    		// form returned.
    		fr.pcsoft.wdjava.api.WDAPITable.tableAffiche(mWD_Table,new WDChaineU("*"));
    		// Resumes the timer, which starts again only if vWD_gbManageAutoRef is true.
    		fWD_suspendRefresh(new WDBooleen(false));
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_NewLine mWD_BTN_NewLine;
    /**
     * Modification button; a double-click on a table row also reaches it through setDoubleClic.
     */
    class GWDBTN_Modify extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487893073992L);
            setChecksum("-653315855");
            setNom("BTN_Modify");
            setType(4);
            setBulle("");
            setLibelle("Modify");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(703, 135);
            setTailleInitiale(80, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(10);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(7);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(false);
            setLibelleVAlign(1);
            setLibelleHAlign(5);
            setPresenceLibelle(true);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_Modif.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
            setImageFond9Images();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,1,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // There are three cases. No selection (-1) returns at once. An index above
            // tableOccurrence is the direct-input row and only gets an information message. Any
            // other row is edited in the form.
            if (fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table)
    			.opEgal(-1)
    		)
    		{
    			return;
    		}
    		else if (fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table)
    			.opSup(fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(mWD_Table))
    		)
    		{
    			// Informs the user and leaves both the table and the timer untouched.
    			fr.pcsoft.wdjava.api.WDAPIDialogue.info("The selected row is used for direct input in the table",new String[]{"This row cannot be modified"});
    		}
    		else {
    			// The table is redisplayed with option P before the form opens, and again after
    			// the form closes only when the form returns true.
    			fr.pcsoft.wdjava.api.WDAPITable.tableAffiche(mWD_Table,new WDChaineU("P"));
    			// The timer is suspended only in this branch, after the early return and the
    			// direct-input case, so this suspension is always matched by the resume below.
    			fWD_suspendRefresh(new WDBooleen(true));
    			// ouvre returns the form's result; it is read as a boolean, and only a true result
    			// triggers the second redisplay.
    			if ( fr.pcsoft.wdjava.api.WDAPIFenetre.ouvre(new WDChaineU("WIN_Simple_Form_Alternativedeliveryaddresses"), new fr.pcsoft.wdjava.core.WDObjet[]{new WDChaineU("Modif")}).getBoolean()) {
    				fr.pcsoft.wdjava.api.WDAPITable.tableAffiche(mWD_Table,new WDChaineU("P"));
    			}
    			fWD_suspendRefresh(new WDBooleen(false));
    		}
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_Modify mWD_BTN_Modify;
    /**
     * Deletion button: asks for confirmation, deletes the selected row through the table, and
     * reports an integrity error if the deletion was refused.
     */
    class GWDBTN_DeleteLine extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487893205080L);
            setChecksum("-653184767");
            setNom("BTN_DeleteLine");
            setType(4);
            setBulle("");
            setLibelle("Delete");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(703, 165);
            setTailleInitiale(80, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(11);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(8);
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
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
            setImageFond9Images();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,1,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Same guard as BTN_Modify: -1 means no selection and returns at once, and an index
            // above tableOccurrence is the direct-input row.
            if (fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table)
    			.opEgal(-1)
    		)
    		{
    			return;
    		}
    		else if (fr.pcsoft.wdjava.api.WDAPITable.tableSelect(mWD_Table)
    			.opSup(fr.pcsoft.wdjava.api.WDAPITable.tableOccurrence(mWD_Table))
    		)
    		{
    			// Nothing is deleted in this case, and the timer is not touched.
    			fr.pcsoft.wdjava.api.WDAPIDialogue.info("The selected row is used for direct input in the table",new String[]{"This row cannot be deleted"});
    		}
    		else {
    			// The timer is stopped before the confirmation dialog, so no timed refresh runs
    			// while the question is open.
    			fWD_suspendRefresh(new WDBooleen(true));
    			// Only a yes answer deletes; a no answer goes straight to resuming the timer.
    			if (fr.pcsoft.wdjava.api.WDAPIDialogue.ouiNon("Do you want to delete the row?").getBoolean()) 
    			{
    				// Deletes the selected row, the one the guards above checked.
    				fr.pcsoft.wdjava.api.WDAPITable.tableSupprime(mWD_Table);
    				// hErreurIntegrite tells whether the last data operation hit an integrity
    				// error; in that case hErreurInfo supplies the detail text shown with the
    				// error message.
    				if (fr.pcsoft.wdjava.api.WDAPIHF.hErreurIntegrite().getBoolean()) {
    					fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("The selected row has not been deleted: ",new String[]{fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});
    				}
    			}
    			// Reached after either answer, so the suspension above is always undone.
    			fWD_suspendRefresh(new WDBooleen(false));
    		}
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_DeleteLine mWD_BTN_DeleteLine;
    /**
     * Print button; unlike the other action buttons it does not join GP_BUTTON.
     */
    class GWDBTN_Print extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setQuid(3029015487893336152L);
            setChecksum("-653053695");
            setNom("BTN_Print");
            setType(4);
            setBulle("");
            setLibelle("Print");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(4);
            setPositionInitiale(703, 195);
            setTailleInitiale(80, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(12);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(9);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(false);
            setLibelleVAlign(1);
            setLibelleHAlign(5);
            setPresenceLibelle(true);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
            setImageFond9Images();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,1,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Suspending and then resuming at once stops the timer and, when auto refresh is on,
            // starts a new one, so the next Refresh is counted from this click.
            fWD_suspendRefresh(new WDBooleen(true));
    		fWD_suspendRefresh(new WDBooleen(false));
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_Print mWD_BTN_Print;
    /**
     * Close button; fermetureFenetre below is where the refresh timer gets stopped.
     */
    class GWDBTN_Close extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();

            setFenetre( GWDFWIN_Table_Alternativedeliveryaddresses.this.getWDFenetreThis() );
            setGroupe(GWDFWIN_Table_Alternativedeliveryaddresses.this.mWD_GP_BUTTON);
            setQuid(3029015487893467239L);
            setChecksum("-652922608");
            setNom("BTN_Close");
            setType(4);
            setBulle("");
            setLibelle("Close");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(703, 225);
            setTailleInitiale(80, 24);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(13);
            setAncrageInitial(4, 1000, 1000, 1000, 1000);
            setNumTab(10);
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setTailleHalo(0, 0);
            setBoutonOnOff(false);
            setDessinLisereFocus(false);
            setLibelleVAlign(1);
            setLibelleHAlign(5);
            setPresenceLibelle(true);
            setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
            setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11,0));
            setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
            setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
            setImageFond9Images();
            setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1,0,1,1);

            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Only closes the window; unlike BTN_SYST_CLOSE, it runs no predefined action
            // afterwards.
            fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
        }

        // ------------------------------------------------------------
        // Préparation de la mise à l'écoute des actions pouvant être réalisées sur le champ

        @Override
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    public GWDBTN_Close mWD_BTN_Close;

	// ----------------------------------------------------------------------------

	// declaration des procédures et fonctions
    public void fWD_deleteRow()  
    {
        initExecProcLocale("DeleteRow");
        finExecProcLocale();
    }

    /**
     * Stores the auto-refresh flag and creates, restarts or stops the system timer to match it.
     * The id of the running timer is kept in vWD_gnTimerNum, where 0 means none.
     */
    public void fWD_manageRefresh(fr.pcsoft.wdjava.core.WDObjet p_bActive) 
    {
        initExecProcLocale("ManageRefresh");
    	try {
    		// The flag is stored first because SuspendRefresh and Refresh read it later to decide
    		// whether to restart the timer.
    		vWD_gbManageAutoRef.setValeur(p_bActive);
    		
    		// A positive id means a timer is running.
    		if (vWD_gnTimerNum.opSup(0)) {
    			// If there's already one, set or remove it
    			if (vWD_gbManageAutoRef.opEgal(true) ) {
        			// Starts a timer on procedure Refresh with the vWD_gnNoRef interval (1500, as
        			// set in declarerGlobale) and keeps the new id.
        			vWD_gnTimerNum.setValeur(fr.pcsoft.wdjava.api.WDAPITimer.timerSys((new WDChaineU("Refresh")),vWD_gnNoRef.getInt()));
    			} else {
        			// Turning the flag off stops the running timer and resets the id to 0, so
        			// later calls see that no timer is running.
        			fr.pcsoft.wdjava.api.WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
            		vWD_gnTimerNum.setValeur(0);
    			}
    		} else {
    			// If there's none and it's set, create it
        		if (vWD_gbManageAutoRef.opEgal(true) ) {
        			// With no timer and the flag on, a timer is created; with no timer and the
        			// flag off, nothing needs doing.
        			vWD_gnTimerNum.setValeur(fr.pcsoft.wdjava.api.WDAPITimer.timerSys((new WDChaineU("Refresh")),vWD_gnNoRef.getInt()));
            	}
    		}
    	}
        finally {
            finExecProcLocale();
        }
    }

    /**
     * Form of ManageRefresh without a parameter; it passes false and so turns auto refresh off.
     */
    public void fWD_manageRefresh()  
    {
        fWD_manageRefresh(new WDBooleen(false));
    }

    /**
     * Pauses or resumes the refresh timer without changing vWD_gbManageAutoRef. true stops any
     * running timer; false restarts the timer only if auto refresh is enabled.
     */
    public void fWD_suspendRefresh(fr.pcsoft.wdjava.core.WDObjet p_bSuspend) 
    {
        initExecProcLocale("SuspendRefresh");
    	try {
    		// On suspend le rafraichissement
    		if (p_bSuspend.opEgal(true) ) {
    			// Si il y a déja un timer
    			if (vWD_gnTimerNum.opDiff(0) ) {
    				// The timer is stopped only when an id is stored; either way the id becomes 0
    				// afterwards.
    				fr.pcsoft.wdjava.api.WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
    			}
        		vWD_gnTimerNum.setValeur(0);
    		} else {
            	// Si il est activé on enclenche le refresh 
        		if (vWD_gbManageAutoRef.opEgal(true) ) {
        			// Si il y a déja un timer on le kill
            		if (vWD_gnTimerNum.opDiff(0) ) {
            			// Any timer still recorded is stopped before a new one starts, so
            			// vWD_gnTimerNum holds the id of at most one running Refresh timer.
            			fr.pcsoft.wdjava.api.WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
            		}
        			// Starts the timer on Refresh with the vWD_gnNoRef interval and records its
        			// id.
        			vWD_gnTimerNum.setValeur(fr.pcsoft.wdjava.api.WDAPITimer.timerSys((new WDChaineU("Refresh")),vWD_gnNoRef.getInt()));
           		}
    		}
    	}
        finally {
            finExecProcLocale();
        }
    }

    /**
     * Form of SuspendRefresh without a parameter; it suspends.
     */
    public void fWD_suspendRefresh()  
    {
        fWD_suspendRefresh(new WDBooleen(true));
    }

    /**
     * Timer procedure: stops the current timer, redisplays the table only when the file has
     * changed and no row is being edited, and then starts a new timer if auto refresh is still on.
     * Because the timer is stopped first and recreated last, each run schedules the next one.
     */
    public void fWD_refresh()  
    {
        // Refresh is the same procedure name that every timerSys call in this window passes.
        initExecProcLocale("Refresh");
    	try {
    		// Kill the actual timer
    		fr.pcsoft.wdjava.api.WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());

    		// Refresh the display only if there's no record manipulation on the table
    		if (fr.pcsoft.wdjava.api.WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false) 
    				&& vWD_gnFileVersionNum.opInf(fr.pcsoft.wdjava.api.WDAPIHF.hVersion(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")))) {
    			// The stored version is raised to the file's current hVersion before redisplaying,
    			// so the same change is not shown twice. Example: stored 7 and file at 9 gives a
    			// redisplay and stores 9; the next run sees 9 < 9 false and skips. While
    			// tableSaisieEnCours is true the redisplay waits and the stored version is left
    			// unchanged.
    			vWD_gnFileVersionNum.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hVersion(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")));
    			fr.pcsoft.wdjava.api.WDAPITable.tableAffiche(mWD_Table,new WDChaineU("P"));
    		}
    		
    		// Start a new timer
    		if (vWD_gbManageAutoRef.opEgal(true) ) {
        		// The timer is restarted even when nothing was redisplayed, as long as the flag is
        		// on; with the flag off, this run is the last one.
        		vWD_gnTimerNum.setValeur(fr.pcsoft.wdjava.api.WDAPITimer.timerSys((new WDChaineU("Refresh")),vWD_gnNoRef.getInt()));
    		}
    	}
        finally {
            finExecProcLocale();
        }
    }

    /**
     * Splits a filter of the form item=value. The part before the first '=' becomes the item the
     * table browses, and the part after it becomes the filter value. An empty filter leaves the
     * table as setSourceRemplissage set it.
     */
    public void fWD_initialFilter(fr.pcsoft.wdjava.core.WDObjet p_sFilter) 
    {
        initExecProcLocale("InitialFilter");
    	try {
    		// Position of the '=' separating the browsed item from the filter value
    		WDObjet p_sFilter2 = new WDEntier();
    		// Position of '=' counted from 1. Example: for account_number=ABC123, the '=' is at
    		// position 15.
    		p_sFilter2.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(p_sFilter,(new WDChaineU("="))));

    		// Continuing the example, characters 1 to 14 (position minus 1) give the browsed item
    		// account_number.
    		if (!p_sFilter.opEgalSouple("")) {
    			// Nested table
    			mWD_Table.setRubriqueParcourue(p_sFilter.extraireSousChaine(1,p_sFilter2.opMoins(1).getInt()).getString());
    			// The text from position 16 (position plus 1) to the end of the string gives the
    			// filter value ABC123.
    			mWD_Table.setFiltre( p_sFilter.extraireSousChaine(p_sFilter2.opPlus(1).getInt(),fr.pcsoft.wdjava.api.WDAPIChaine.taille(p_sFilter).getInt()));
    		}
    	}
        finally {
            finExecProcLocale();
        }
    }

    /**
     * Creates the window's global variables from the window parameters, then applies the initial
     * filter and turns auto refresh on; the procedures above use these variables, so this method
     * has to have run first.
     */
    @Override
    public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] p_tabParamFenetre)
    {
        super.declarerGlobale(p_tabParamFenetre);

        int intIdxParam = 0;
		int intNbElementtabParamFenetre = 0;
		
		// A null parameter array is treated as no parameters.
		if (p_tabParamFenetre != null) {
			intNbElementtabParamFenetre = p_tabParamFenetre.length;
		}

		// Only the first parameter is used, and it becomes FilterValue; with no parameter,
		// FilterValue is an empty string, which means no filter.
		if (intIdxParam < intNbElementtabParamFenetre) {
			vWD_FilterValue = p_tabParamFenetre[intIdxParam++];
		} else {
			vWD_FilterValue = new WDChaineU("");
		}
		super.ajouterVariableGlobale("FilterValue", vWD_FilterValue);

        vWD_gbLocalQuery = new WDBooleen();
		vWD_gbLocalQuery.setValeur(false);
		super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);

        // No value is set here; the refresh procedures compare it with 0 to tell whether a timer
        // exists.
        vWD_gnTimerNum = new WDEntier();
		super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);

        vWD_gnNoRef = new WDEntier();
		// Interval passed to every timerSys call in this window.
		vWD_gnNoRef.setValeur(1500);
		super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);

        vWD_gbManageAutoRef = new WDBooleen();
		// Auto refresh starts off; fWD_manageRefresh(true) at the end of this method turns it on.
		vWD_gbManageAutoRef.setValeur(false);
		super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);

        vWD_gnFileVersionNum = new WDEntier();
		// Records the file's version at opening, so Refresh redisplays only after a later change
		// to the file.
		vWD_gnFileVersionNum.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hVersion(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("alternativedeliveryaddresses")));
		// Once every global exists, the initial filter is applied before auto refresh starts, so
		// the first timed Refresh already works on the filtered table.
		super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);

    	// Set the initial filter
    	fWD_initialFilter(vWD_FilterValue);
    	
    	// Activate the auto refresh
    	fWD_manageRefresh(new WDBooleen(true));
    }

    /**
     * Runs when the window closes: after the base handling, auto refresh is turned off, which
     * stops any running timer and clears its id.
     */
    @Override
    public void fermetureFenetre()
    {
		super.fermetureFenetre();

		// Kill the Auto refresh timer if there's one
		fWD_manageRefresh(new WDBooleen(false));
    }

    @Override
    public void activerEcoute()
    {
    }

    // déclaration des variables globales
    public WDObjet vWD_FilterValue = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
    /**
     * Like FilterValue above, these globals refer to WDVarNonAllouee.ref until declarerGlobale
     * gives each its own variable.
     */
    public WDObjet vWD_gbLocalQuery = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
    /**
     * Id of the running refresh timer, or 0 when none is running.
     */
    public WDObjet vWD_gnTimerNum = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
    /**
     * Timer interval passed to timerSys; declarerGlobale sets it to 1500.
     */
    public WDObjet vWD_gnNoRef = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
    /**
     * Whether auto refresh is wanted; suspension leaves it unchanged, so resuming can tell whether
     * to restart the timer.
     */
    public WDObjet vWD_gbManageAutoRef = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
    /**
     * Last file version the table was redisplayed for; Refresh compares it with hVersion.
     */
    public WDObjet vWD_gnFileVersionNum = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;


    /**
     * Constructs every group and control object without initialising them; initialiserObjet later
     * initialises them in a fixed order. Construction has to come first because control
     * initialisers read other fields: the buttons read mWD_GP_BUTTON and the table reads
     * mWD_BTN_Modify.
     */
    @Override
    protected void creerChamps()
    {
        mWD_GP_BUTTON = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
        mWD_GP_CONTROL = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
        mWD_GP_LINK = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
        mWD_SCSystemButtons = new GWDSCSystemButtons();
        mWD_RadTitle = new GWDRadTitle();
        mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
        // The table is constructed before BTN_Modify, but it reads that field only in its own
        // initialiserObjet, not here.
        mWD_Table = new GWDTable();
        mWD_BTN_First = new GWDBTN_First();
        mWD_BTN_Previous = new GWDBTN_Previous();
        mWD_BTN_Next = new GWDBTN_Next();
        mWD_BTN_Last = new GWDBTN_Last();
        mWD_BTN_NewLine = new GWDBTN_NewLine();
        mWD_BTN_Modify = new GWDBTN_Modify();
        mWD_BTN_DeleteLine = new GWDBTN_DeleteLine();
        mWD_BTN_Print = new GWDBTN_Print();
        mWD_BTN_Close = new GWDBTN_Close();
    }

    /**
     * Sets the window's own properties, then initialises and registers the groups, and then each
     * control in a set order.
     */
    @Override
    public void initialiserObjet()
    {
        super.setQuid(3029015487887765514L);
        super.setChecksum("-651805148");
        super.setNom("WIN_Table_Alternativedeliveryaddresses");
        super.setType(1);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCouleur(0);
        super.setCouleurFond(14922381);
        super.setPositionInitiale(0, 0);
        super.setTailleInitiale(801, 602);
        super.setTitre("Browse Alternative Del Addresses");
        super.setTailleMin(-1, -1);
        super.setTailleMax(-1, -1);
        super.setVisibleInitial(true);
        super.setBarreDeMessage(false);
        super.setPositionFenetre(2);
        super.setBarreDeTitre(true);
        super.setTypeCadre(2);
        super.setRedimensionnable(true);
        super.setDeplacementParLeFond(true);
        super.setMode9Images(new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1},90,107,142,23);
        super.setMenuOfficeXP(true);
        super.setThemeXP(false);
        super.setPersistant(true);
        super.setGFI(true);
        super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1,0,2);
        super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
        super.setMargeZoneCliente(56,23,5,5);

        // The window's activerEcoute is empty, so the window itself registers no listener.
        activerEcoute();

        // Groups are initialised and registered before any control, because the button
        // initialisers pass mWD_GP_BUTTON to setGroupe.
        mWD_GP_BUTTON.init("GP_BUTTON");
        ajouter("GP_BUTTON",mWD_GP_BUTTON);
        mWD_GP_CONTROL.init("GP_CONTROL");
        ajouter("GP_CONTROL",mWD_GP_CONTROL);
        mWD_GP_LINK.init("GP_LINK");
        ajouter("GP_LINK",mWD_GP_LINK);
        // Each control is fully initialised before it is added; the name given to ajouter matches
        // the name the control sets with setNom.
        mWD_SCSystemButtons.initialiserObjet();        super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
        mWD_RadTitle.initialiserObjet();        super.ajouter("RadTitle", mWD_RadTitle);
        mWD_BtnSyst_Restore.initialiserObjet();        super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
        // The table is initialised after the super control, label and image but before every
        // button; its setDoubleClic needs BTN_Modify only constructed, not initialised.
        mWD_Table.initialiserObjet();        super.ajouter("Table", mWD_Table);
        mWD_BTN_First.initialiserObjet();        super.ajouter("BTN_First", mWD_BTN_First);
        mWD_BTN_Previous.initialiserObjet();        super.ajouter("BTN_Previous", mWD_BTN_Previous);
        mWD_BTN_Next.initialiserObjet();        super.ajouter("BTN_Next", mWD_BTN_Next);
        mWD_BTN_Last.initialiserObjet();        super.ajouter("BTN_Last", mWD_BTN_Last);
        mWD_BTN_NewLine.initialiserObjet();        super.ajouter("BTN_NewLine", mWD_BTN_NewLine);
        mWD_BTN_Modify.initialiserObjet();        super.ajouter("BTN_Modify", mWD_BTN_Modify);
        mWD_BTN_DeleteLine.initialiserObjet();        super.ajouter("BTN_DeleteLine", mWD_BTN_DeleteLine);
        mWD_BTN_Print.initialiserObjet();        super.ajouter("BTN_Print", mWD_BTN_Print);
        mWD_BTN_Close.initialiserObjet();        super.ajouter("BTN_Close", mWD_BTN_Close);

        // Completes the window once every group and control has been added.
        terminerInitialisation();
    }

}
