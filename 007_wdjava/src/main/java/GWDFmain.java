/*
 * Builds the main window of the logistics program: sixteen buttons laid out on a grid and a main
 * menu bar whose handlers open other project windows, configure printing, close a window or delete
 * rows from the JOBS table. Most handlers read the account, customer account and user level held
 * on GWDPLogistics_Manager_4_Java. They pick a branch by level, put a filter on the jobs, account
 * or customer_accounts file, open a window from ms_Project, and lift the filter again when ouvre
 * returns. Four buttons do no work of their own and call selectionOptionMenu on a menu option, so
 * the menu tree has to be built before they are clicked. creerChamps constructs every control and
 * the whole option tree, and initialiserObjet then initializes each one and attaches it, with each
 * menu level adding its children from initialiserSousObjets. Each time the window gains focus,
 * priseDeFocus passes the account and level to WDAPIDivers.message.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenuSeparateur;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPINum;

/**
 * Every control is an inner class, so each can reach this window through GWDFmain.this and hand it
 * to setFenetre. The window keeps one public field per control and one for the menu bar, and those
 * fields are how buttons and options find each other at run time.
 */
public class GWDFmain extends WDFenetre
{
    /**
     * Account Master button. Its click handler holds the same level rules as the Setup menu's
     * Account Master option but repeats that code instead of forwarding to it, so a change to the
     * rules has to be made in both places.
     */
    class GWDButton6 extends WDBouton
    {
        /**
         * Registers the click listener through activerEcouteurClic. initialiserObjet calls this
         * once, just before terminerInitialisation, and every other button follows the same
         * pattern.
         */
        @Override
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // UnicodeVersAnsi converts the account to an ANSI string, held in a WDChaineA, so that
            // it can serve as the value of the accref filter below.
            WDObjet local_WDObjet = new WDChaineA();
            local_WDObjet.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            // The else below belongs to the inner if, not to this one. A level under 3 that equals
            // 2 gets a filtered table, any other level under 3 (for example 1 or 0) gets the table
            // unfiltered, and level 3 or above does nothing. Example: level 2 with account A1
            // opens the account table filtered on accref with A1, while level 0 opens it with no
            // filter.
            if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3))
                if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
                    // This form of hFiltre takes a file, a key item and a value, so the filter is
                    // expressed on the accref item rather than as a condition string.
                    // hActiveFiltre then switches it on for the account file.
                    WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), local_WDObjet);
                    WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"));
                    // The filter is switched on before ouvre and switched off after it returns, so
                    // the window opened here is the one that reads the account file while the
                    // filter is in force.
                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Account);
                    // Lifting the filter once ouvre returns means later reads of the account file,
                    // from this or any other window, are no longer limited to one account.
                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"));
                } else {
                    // Unfiltered path, reached for every level below 3 except 2.
                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Account);
                }
        }

        /**
         * Applies every display property of the button. super.initialiserObjet comes first, then
         * the setters, then activerEcoute, and terminerInitialisation comes last; every control in
         * this window keeps that order.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // The button has no window of its own. It is bound to the enclosing GWDFmain instance,
            // which is why the button classes are inner classes rather than static ones.
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            // Each control gets its own quid and checksum constant, and the sixteen button quids
            // are all different from one another.
            super.setQuid(2547400209146346126L);
            super.setChecksum("2051453100");
            // This name matches the one the window passes to ajouter when it registers this
            // button.
            super.setNom("Button6");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Account Master");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Buttons sit on a grid of cells 156 wide and 51 high with a gap of 6. Columns start
            // at x = 6, 168, 330 and 492 (6 + 156 + 6 = 168), and rows at y = 6, 63, 120, 177, 234
            // and 291 (6 + 51 + 6 = 63). This button takes the top-left cell.
            super.setPositionInitiale(6, 6);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(6);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            // In every button the altitude and the tab number hold the same value. Across the
            // sixteen buttons the values run from 1 to 16 with none repeated: Button5 holds 1,
            // this one 6 and Button20 16.
            super.setNumTab(6);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            // All three label states, rest, hover and pressed, share one colour and one font
            // setting, so the label text looks the same in each state.
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            // The rest, hover and pressed frames are built from identical arguments, so the frame
            // does not change between states either.
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            // The background image is given as an absolute path rather than a path relative to the
            // project. The same file and arguments appear on every button.
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            // The click listener is registered only after all properties are set, and
            // terminerInitialisation follows as the final step.
            activerEcoute();
            super.terminerInitialisation();
        }
    }
    /**
     * Customer Accounts button: does what the Setup menu's Customer Accounts option does.
     */
    class GWDButton5 extends WDBouton {
        /**
         * Forwards the click to the Setup menu option. mWD__Menu is created in creerChamps and
         * initialized after all buttons in the window's initialiserObjet, so the forward relies on
         * both having run before the first click.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Calling selectionOptionMenu directly runs that option's whole handler, including its
            // level check, just as choosing the menu item would.
            mWD__Menu.mWD_OPT_Setup.mWD_OPT_Customer_Accounts_SUB0.selectionOptionMenu();
        }

        /**
         * Same property sequence as Button6. Only the quid, checksum, name, label, grid cell,
         * altitude and tab number differ.
         */
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2547123049218393260L);
            super.setChecksum("658013879");
            super.setNom("Button5");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Customer Accounts");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Left column, second row: y = 6 + 57 = 63, where 57 is the cell height 51 plus the
            // gap 6.
            super.setPositionInitiale(6, 63);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(1);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Registers the click listener that lets clicSurBoutonGauche forward to the menu.
         */
        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }
    /**
     * Jobs For Date button: does what the Actions menu's Browse for Date option does.
     */
    class GWDButton7 extends WDBouton {
        @Override
        public void clicSurBoutonGauche() {
            // The base click handling runs before the forward, as it does in every button.
            super.clicSurBoutonGauche();
            // Browse for Date opens the view-by-date window with no level check, so any user who
            // clicks reaches it.
            mWD__Menu.mWD_OPT_Actions.mWD_OPT_Browse_for_Date_SUB0.selectionOptionMenu();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            // Binds to the enclosing window, like every other control here.
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2547123049218393262L);
            super.setChecksum("658013881");
            super.setNom("Button7");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Jobs For Date");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Second column, second row: x = 6 + 156 + 6 = 168 and y = 63.
            super.setPositionInitiale(168, 63);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(2);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            // Registers the click listener, the same as in the other buttons.
            super.activerEcouteurClic();
        }
    }
    /**
     * Jobs Uncollected button: does what the Actions menu's Browse Uncollected option does.
     */
    class GWDButton8 extends WDBouton {
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Browse Uncollected holds the level split and the Collected filter, so the rules are
            // changed there and not here.
            mWD__Menu.mWD_OPT_Actions.mWD_OPT_Browse_Uncollected_SUB0.selectionOptionMenu();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2547123049218393263L);
            super.setChecksum("658013882");
            super.setNom("Button8");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Jobs Uncollected");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Second column, third row: y = 63 + 57 = 120.
            super.setPositionInitiale(168, 120);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(3);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }
    /**
     * Jobs Undelivered button: does what the Actions menu's Browse Undelivered option does.
     */
    class GWDButton9 extends WDBouton {
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Browse Undelivered holds the level split and the Delivered filter. That option reads
            // the account values through ms_Project.
            mWD__Menu.mWD_OPT_Actions.mWD_OPT_Browse_Undelivered_SUB0.selectionOptionMenu();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2547123049218393264L);
            super.setChecksum("658013883");
            super.setNom("Button9");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Jobs Undelivered");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Second column, fourth row: y = 120 + 57 = 177.
            super.setPositionInitiale(168, 177);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(4);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }
    /**
     * Jobs Unpaid button. It filters the jobs file on the Invoiced flag with the same three-way
     * level split as the Actions menu's Browse Unpaid option, written out again here instead of
     * forwarding to it.
     */
    class GWDButton10 extends WDBouton {
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            WDObjet local_VAR_accref = new WDChaineA();
            WDObjet local_VAR_cust_accref = new WDChaineA();
            WDObjet local_VAR_filtre = new WDChaineA();

            // Both account values are taken from the static fields on GWDPLogistics_Manager_4_Java
            // and converted to ANSI before any level is tested.
            local_VAR_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            local_VAR_cust_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            // The condition starts empty. If the level matches no branch, the handler ends without
            // filtering the jobs file or opening a window.
            local_VAR_filtre.setValeur("");

            // Branches are tested from the highest level down, so a level of 3 or more never
            // reaches the opSup(1) test. Example: level 2 fails opSup(2) and passes opSup(1);
            // level 1 fails both and lands on opEgal(1); level 0 matches none, and the click does
            // nothing.
            if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
                // chaineConstruit puts the array items in place of %1, %2 and %3, in order.
                // Example: account A1 and customer C7 give Accref = 'A1' AND Cust_Accref = 'C7'
                // AND Invoiced =, followed by the string form of a false WDBooleen.
                local_VAR_filtre.setValeur(
                        WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Invoiced = %3"),
                                new String[]{local_VAR_accref.getString(), local_VAR_cust_accref.getString(), new WDBooleen(false).getString()})
                );
                // This hFiltre form takes a whole condition string instead of a key item and a
                // value, so all three tests act together as one filter.
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), local_VAR_filtre.getString());
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                // The jobs table window is opened while the Invoiced condition is active on the
                // jobs file.
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                // The filter is lifted after the window call so later reads of the jobs file are
                // no longer restricted.
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
                // The middle branch leaves out the customer account. Every unpaid job whose Accref
                // equals the user's account passes, whatever its Cust_Accref holds.
                local_VAR_filtre.setValeur(
                        WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Invoiced  = %2"),
                                new String[]{local_VAR_accref.getString(), new WDBooleen(false).getString()})
                );
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), local_VAR_filtre.getString());
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
                // Level 1 gets no account restriction at all. Its single parameter is passed as
                // the WDBooleen object itself rather than in a String array.
                local_VAR_filtre.setValeur(
                        WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"), new WDBooleen(false))
                );
                // The whole jobs file is filtered on Invoiced alone, so a level-1 user sees unpaid
                // jobs of every account.
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), local_VAR_filtre.getString());
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            }

        }

        /**
         * Label Jobs Unpaid, cell (168, 234) in the fifth row of the second column, altitude and
         * tab number 5.
         */
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2547123049218393255L);
            super.setChecksum("658013874");
            super.setNom("Button10");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Jobs Unpaid");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(168, 234);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(5);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }
    /**
     * All Jobs button. It applies the same level rules as the Actions menu's Browse All Jobs
     * option, but restricts rows through a key filter rather than a condition string, and at level
     * 1 it applies no filter.
     */
    class GWDButton11 extends WDBouton {
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            WDObjet local_VAR_accref = new WDChaineA();
            WDObjet local_VAR_cust_accref = new WDChaineA();
            WDObjet local_VAR_wc = new WDChaineA();

            // The account values are read here for the key-based filters below; the level-1 branch
            // uses neither of them.
            local_VAR_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            local_VAR_cust_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            local_VAR_wc.setValeur("");

            // Three cases, tested from the top: above 2, above 1, and exactly 1. Level 0 or below
            // opens nothing.
            if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
                // hConstruitValCle packs the account and the customer account into one value for
                // the composite accrefcust_accref key, so that the hFiltre which follows can
                // restrict on both fields through that single key.
                local_VAR_wc.setValeur(WDAPIHF.hConstruitValCle(
                        WDAPIHF.getFichierSansCasseNiAccent("jobs"),
                        WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"),
                        new String[]{local_VAR_accref.getString(), local_VAR_cust_accref.getString()}
                ));
                // The composite value built above is passed as the filter value for the
                // accrefcust_accref key of the jobs file.
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), local_VAR_wc);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
                // Here the account variable itself is the filter value for the accref item, and no
                // composite key is built.
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), local_VAR_accref);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
                // Level 1 opens the jobs table with no filter, which is why no hDesactiveFiltre
                // follows in this branch.
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
            }

        }

        /**
         * Label All Jobs, top cell of the second column at (168, 6), altitude and tab number 7.
         */
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2548545623944065230L);
            super.setChecksum("611203244");
            super.setNom("Button11");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("All Jobs");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(168, 6);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(7);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }
    /**
     * Export All button. It runs the All Jobs logic but opens the export window instead of the
     * table window, and it matches the Utilities menu's Export All Jobs option.
     */
    class GWDButton12 extends WDBouton {
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            WDObjet local_VAR_accref = new WDChaineA();
            WDObjet local_VAR_cust_accref = new WDChaineA();
            WDObjet local_VAR_wc = new WDChaineA();

            local_VAR_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            local_VAR_cust_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            local_VAR_wc.setValeur("");

            if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
                // Builds the composite accrefcust_accref value from account and customer account,
                // as the All Jobs button does.
                local_VAR_wc.setValeur(WDAPIHF.hConstruitValCle(
                        WDAPIHF.getFichierSansCasseNiAccent("jobs"),
                        WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"),
                        new String[]{local_VAR_accref.getString(), local_VAR_cust_accref.getString()}
                ));
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), local_VAR_wc);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                // The export window is opened while the composite key filter is active on the jobs
                // file.
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
                // Copies the account into the working variable before filtering. The filter that
                // results is the same as All Jobs, which passes the account variable directly.
                local_VAR_wc.setValeur(local_VAR_accref);
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), local_VAR_wc);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
                // Level 1 exports from an unfiltered jobs file.
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
            }

        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2548546186585436169L);
            super.setChecksum("611858538");
            super.setNom("Button12");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Export All");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Third column, top row: x = 168 + 156 + 6 = 330.
            super.setPositionInitiale(330, 6);
            super.setTailleInitiale(156, 51);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(8);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(8);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1);
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }
	/**
	 * Export For Date button. It opens the export-by-date window directly, with no level test and
	 * no filter, as the Utilities menu's Export for Date option also does.
	 */
	class GWDButton13 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			// From this button on, property values are written in decimal and the long literal
			// uses a lower-case suffix; the meaning is unchanged.
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548546422809019989l);
			super.setChecksum("612241133");
			super.setNom("Button13");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export For Date");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 63);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,1);
			// 2960685 is the decimal form of 0x2D2D2D, and the frame value 12566463 below is
			// 0xBFBFBF, so these buttons share the colour scheme of the earlier ones.
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// No filter is set before ouvre, unlike the other export buttons, so the window reads
			// whatever filter state the jobs file already has.
			WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_EXPORTDATE);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Export Uncollected button. It uses the same level split as the Utilities menu's Export All
	 * Uncollected option, testing the Collected flag and opening the export window.
	 */
	class GWDButton14 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548546680507446054l);
			super.setChecksum("612629498");
			super.setNom("Button14");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export Uncollected");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 120);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_myaccount = new WDChaineA();
			WDObjet vWD_mycustomeraccount = new WDChaineA();
			WDObjet vWD_filter = new WDChaineA();
			// The local variables reuse the names of the static fields they are copied from, so
			// inside this handler vWD_myaccount means the local ANSI copy.
			vWD_myaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
			vWD_mycustomeraccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
			vWD_filter.setValeur("");

			// Levels above 2 filter on account, customer account and Collected; levels above 1 on
			// account and Collected; level 1 on Collected alone. Any lower level does nothing.
			if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				// Example: account A1 and customer C7 give Accref = 'A1' AND Cust_Accref = 'C7'
				// AND Collected =, followed by the string form of a false WDBooleen.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\' AND Cust_Accref = \'%2\' AND Collected = %3"),
						new String[]{vWD_myaccount.getString(),vWD_mycustomeraccount.getString(),new WDBooleen(false).getString()}));

				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				// The export window opens while the three-part condition is active on the jobs
				// file.
				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
			{
				// Without the customer account, every uncollected job of the user's account passes
				// the filter.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\'  AND Collected = %2"),
						new String[]{vWD_myaccount.getString(),new WDBooleen(false).getString()}));

				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
			{
				// Level 1 is limited only by the Collected flag, across all accounts.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Collected = %1"),
						new WDBooleen(false)));

				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				// The filter is lifted after the window call in every branch that set one.
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Export Undelivered button. It uses the same level split as the Utilities menu's Export All
	 * Undelivered option, testing the Delivered flag.
	 */
	class GWDButton15 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548546985450521890l);
			super.setChecksum("613027389");
			super.setNom("Button15");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export Undelivered");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 177);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_myaccount = new WDChaineA();
			WDObjet vWD_mycustomeraccount = new WDChaineA();
			WDObjet vWD_filter = new WDChaineA();
			vWD_myaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
			vWD_mycustomeraccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
			vWD_filter.setValeur("");

			// The level order and the three filters follow Export Uncollected, with Delivered in
			// place of Collected.
			if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				// Example: account A1 and customer C7 give Accref = 'A1' AND Cust_Accref = 'C7'
				// AND Delivered =, followed by the string form of a false WDBooleen.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\' AND Cust_Accref = \'%2\' AND Delivered = %3"),
						new String[]{vWD_myaccount.getString(),vWD_mycustomeraccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
			{
				// The customer account is dropped at this level, so all undelivered jobs of the
				// account pass.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\'  AND Delivered = %2"),
						new String[]{vWD_myaccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
			{
				// Level 1 is limited only by the Delivered flag, across all accounts.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Delivered = %1"),
						new WDBooleen(false)));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Export Unpaid button. Its condition strings are the same as those of the Jobs Unpaid button,
	 * and only the window it opens differs; it matches the Utilities menu's Export All Unpaid
	 * option.
	 */
	class GWDButton16 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548547277508692979l);
			super.setChecksum("613422418");
			super.setNom("Button16");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export Unpaid");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 234);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_myaccount = new WDChaineA();
			WDObjet vWD_mycustomeraccount = new WDChaineA();
			WDObjet vWD_filter = new WDChaineA();
			vWD_myaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
			vWD_mycustomeraccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
			vWD_filter.setValeur("");

			// Highest level first: above 2, then above 1, then exactly 1.
			if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				// Example: account A1 and customer C7 give Accref = 'A1' AND Cust_Accref = 'C7'
				// AND Invoiced =, followed by the string form of a false WDBooleen.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\' AND Cust_Accref = \'%2\' AND Invoiced = %3"),
						new String[]{vWD_myaccount.getString(),vWD_mycustomeraccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
			{
				// Unpaid jobs of the user's account only, with no customer account test.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\'  AND Invoiced  = %2"),
						new String[]{vWD_myaccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
			{
				// Level 1 sees unpaid jobs of every account.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"),
						new WDBooleen(false)));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	
	/**
	 * Purge Invoiced button. After a level check and a confirmation, it deletes rows from JOBS
	 * with a SQL DELETE instead of opening a window. The Purge menu's Items that are invoiced only
	 * option repeats the same code.
	 */
	class GWDButton17 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(2549629093911628323L);	
			setChecksum("654093162");	
			setNom("Button17");	
			setType(4);	
			setBulle("");	
			setLibelle("Purge Invoiced");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			// Fourth column, top row: x = 330 + 156 + 6 = 492.
			setPositionInitiale(492, 6);	
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(13);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(13);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}
		
		/**
		 * Purges the JOBS rows of the logged account whose Invoiced flag is true, after
		 * a level check and a confirmation.
		 */
		public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
            final WDObjet strUSer = new WDChaineA();
            final WDObjet strCompte = new WDChaineA();
            final WDObjet strSQL = new WDChaineA();
            // The account is converted to ANSI because it becomes the Accref literal in the
            // DELETE.
            strUSer.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            strCompte.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            strSQL.setValeur("");
    		// The && short-circuits, so the yes/no question appears only to a level-2 user and
    		// every other level returns silently. A result from ouiNon equal to 1 is taken as
    		// consent to delete.
    		if ((GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) &&
            WDAPIDialogue.ouiNon("This will delete all items that are invoiced. OK?").opEgal(1)) {
       			// iTotal is a true WDBooleen. Its string form fills %2, so the DELETE keeps only
       			// rows whose Invoiced value equals that true value.
       			final WDObjet iTotal = new WDBooleen();
       			final WDObjet hctlbisql = new WDChaineU();
       			iTotal.setValeur(true);
				// quotes in the account reference are doubled so it stays inside the SQL literal
				hctlbisql.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Invoiced = %2"), new String [] {strUSer.getString().replace("'", "''"),iTotal.getString()}));
        		// Runs the statement under the query name query1 on the connection returned by
        		// getConnexion, with 0 as the third argument. Example: account X1 gives DELETE
        		// FROM JOBS WHERE JOBS.Accref =  'X1' AND JOBS.Invoiced =, followed by the true
        		// value's string. All three purge buttons and all three purge menu options reuse
        		// the name query1.
        		final WDObjet vErr = WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1") , WDAPIHF.getConnexion("BigBoy").getString() , 0 , hctlbisql.getString());
            	// The returned object's boolean value picks the message: true shows Done, false
            	// shows Failed, and no further detail is reported.
            	if(vErr.getBoolean()) {
            		WDAPIDialogue.info("Done");
            	}
            	else
            		{WDAPIDialogue.info("Failed");}
       		} 
		}

		/**
		 * activerEcouteurClic is called without super. and resolves to the inherited method, the
		 * same one the earlier buttons reach through super.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Purge Delivered button. It follows the Purge Invoiced flow with the Delivered flag, and
	 * matches the Purge menu's Items that are delivered only option.
	 */
	class GWDButton18 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(2549629729567197556L);	
			setChecksum("654502735");	
			setNom("Button18");	
			setType(4);	
			setBulle("");	
			setLibelle("Purge Delivered");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			// Fourth column, second row (492, 63).
			setPositionInitiale(492, 63);
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(14);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(14);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}
		

           	/**
           	 * Level 2 only, after confirmation: deletes the account's rows whose Delivered equals
           	 * true, then reports Done or Failed.
           	 */
           	public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
            final WDObjet strUSer = new WDChaineA();
            final WDObjet strCompte = new WDChaineA();
            final WDObjet strSQL = new WDChaineA();
            strUSer.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            strCompte.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            strSQL.setValeur("");
    		// Users of any other level never see the question, because && stops at the level test.
    		if ((GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) &&
            WDAPIDialogue.ouiNon("This will delete all items that are delivered. OK?").opEgal(1)) {
       			final WDObjet iTotal = new WDBooleen();
       			final WDObjet hctlbisql = new WDChaineU();
       			iTotal.setValeur(true);
				// quotes in the account reference are doubled so it stays inside the SQL literal
				hctlbisql.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Delivered = %2"), new String [] {strUSer.getString().replace("'", "''"),iTotal.getString()}));
        		// Example: account X1 gives DELETE FROM JOBS WHERE JOBS.Accref =  'X1' AND
        		// JOBS.Delivered =, followed by the true value's string, run as query1.
        		final WDObjet vErr = WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1") , WDAPIHF.getConnexion("BigBoy").getString() , 0 , hctlbisql.getString());
            	if(vErr.getBoolean()) {
            		WDAPIDialogue.info("Done");
            	}
            	else
            		{WDAPIDialogue.info("Failed");}
       		} 
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Purge OK to Del button. It follows the Purge Invoiced flow with the OK_to_delete flag, and
	 * matches the Purge menu's Items OK to delete only option.
	 */
	class GWDButton19 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(2549630253553592062L);	
			setChecksum("654887251");	
			setNom("Button19");	
			setType(4);	
			setBulle("");	
			setLibelle("Purge OK to Del");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			// Fourth column, third row (492, 120), which is the last cell used in that column.
			setPositionInitiale(492, 120);
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(15);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(15);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Level 2 only, after confirmation: deletes the account's rows whose OK_to_delete equals
		 * true.
		 */
		public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
            final WDObjet strUSer = new WDChaineA();
            final WDObjet strCompte = new WDChaineA();
            final WDObjet strSQL = new WDChaineA();
            strUSer.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            strCompte.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            strSQL.setValeur("");
    		if ((GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) &&
            WDAPIDialogue.ouiNon("This will delete all items that are OK to delete. OK?").opEgal(1)) {
       			final WDObjet iTotal = new WDBooleen();
       			final WDObjet hctlbisql = new WDChaineU();
       			iTotal.setValeur(true);
				// quotes in the account reference are doubled so it stays inside the SQL literal
				hctlbisql.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.OK_to_delete = %2"), new String [] {strUSer.getString().replace("'", "''"),iTotal.getString()}));
        		// Example: account X1 gives DELETE FROM JOBS WHERE JOBS.Accref =  'X1' AND
        		// JOBS.OK_to_delete =, followed by the true value's string. Done or Failed follows
        		// from the result's boolean value.
        		final WDObjet vErr = WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1") , WDAPIHF.getConnexion("BigBoy").getString() , 0 , hctlbisql.getString());
            	if(vErr.getBoolean()) {
            		WDAPIDialogue.info("Done");
            	}
            	else
            		{WDAPIDialogue.info("Failed");}
       		} 
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Enter POD button. It opens the POD upload window under the same level rule as the Actions
	 * menu's Enter POD option.
	 */
	class GWDButton20 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFmain.this.getWDFenetreThis());	
			setQuid(3132959345830026244L);	
			setChecksum("862643473");	
			setNom("Button20");	
			setType(4);	
			setBulle("");	
			setLibelle("Enter POD");	
			setMenuContextuelSysteme();	
			setNote("");	
			setCurseurSouris(0);	
			setNavigable(true);	
			setEtatInitial(0);	
			// Bottom cell of the second column: 234 + 57 = 291. No other column reaches this row.
			setPositionInitiale(168, 291);	
			setTailleInitiale(156, 51);	
			setPlan(0);	
			setImageEtat(1);	
			setImageFondEtat(5);	
			setTailleMin(0, 0);	
			setTailleMax(134217727, 134217727);	
			setVisibleInitial(true);	
			setAltitude(16);	
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(16);	
			setLettreAppel(65535);	
			setTypeBouton(0);	
			setTypeActionPredefinie(0);	
			setTailleHalo(0, 0);	
			setBoutonOnOff(false);	
			setDessinLisereFocus(true);	
			setLibelleVAlign(1);	
			setLibelleHAlign(1);	
			setPresenceLibelle(true);	
			setImage("", 0, 1);	
			setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));	
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));	
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 12, 12, 10, 10);	
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);	
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Level 3 and above get neither a window nor a message, so the click appears to do
		 * nothing.
		 */
		public void clicSurBoutonGauche() {  
            super.clicSurBoutonGauche();
	        // Only users below level 3 may open the POD upload window
	        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3)) {
	        	WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_POD_Upload);  
	        }
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Main menu bar with six top-level options: File, Edit, Window, Setup, Actions and Utilities.
	 * Each option instance lives in a public field, so code can reach any option by path, as the
	 * buttons do with mWD__Menu.mWD_OPT_Actions.mWD_OPT_Browse_for_Date_SUB0.
	 */
	class GWDM_Menu extends WDMenuPrincipal {
		/**
		 * File menu holding Print Setup and Log out. Every top-level option passes true as a
		 * second constructor argument, while nested options, even those with children, pass a
		 * single argument.
		 */
		class GWDMOPT_Menu extends WDOptionMenu {
			class GWDMOPT_Print_Setup_SUB0 extends WDOptionMenu {
				public GWDMOPT_Print_Setup_SUB0(boolean initialise) {
					super(initialise);
				}
				
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFmain.this.getWDFenetreThis());	
					// Every option, at any depth, names the menu bar itself as its container
					// rather than its parent option.
					setConteneurMenu(GWDM_Menu.this);
					setQuid(2544107871221539271L);	
					setNom("OPT_Print_Setup");	
					setType(40001);	
					setLibelle("Print Setup");
					setEtat(0);	
					setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH13130.png");	
					setVisible(true);	
					setCochee(false);	
					// setNumero values run from 1 to 29 across the 29 options in this tree, each
					// used exactly once.
					setNumero(2);	
					activerEcoute();
				}
				
				public void selectionOptionMenu() {
					super.selectionOptionMenu();
					// Selecting Print Setup hands control to WDAPIPrint.iConfigure with no level
					// check.
					WDAPIPrint.iConfigure();
				}
				
				public void activerEcoute() {
					activerEcouteurSelectionMenu();
				}
			}

			/**
			 * Constructed together with the File option object, but not initialized or attached
			 * until initialiserSousObjets runs.
			 */
			public GWDMOPT_Print_Setup_SUB0 mWD_OPT_Print_Setup_SUB0 = new GWDMOPT_Print_Setup_SUB0(true);
			
			class GWDMOPT_Close_SUB0 extends WDOptionMenu {
				public GWDMOPT_Close_SUB0(boolean initialise) {
					super(initialise);
				}
				
				public void initialiserObjet() {
					super.initialiserObjet();
					setFenetre(GWDFmain.this.getWDFenetreThis());	
					setConteneurMenu(GWDM_Menu.this);
					setQuid(2544107871221604807L);	
					setNom("OPT_Close");	
					setType(40001);	
					// The option is named OPT_Close but labelled Log out; its handler calls
					// WDAPIFenetre.ferme.
					setLibelle("Log out");
					setEtat(0);	
					setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH13320b.png");	
					setVisible(true);	
					setCochee(false);	
					setNumero(3);	
					activerEcoute();
				}
				
				public void selectionOptionMenu() {
					super.selectionOptionMenu();
					// ferme is called with no argument from inside a handler of this window.
					WDAPIFenetre.ferme();
				}
				
				public void activerEcoute() {
					activerEcouteurSelectionMenu();
				}
			}

			public GWDMOPT_Close_SUB0 mWD_OPT_Close_SUB0 = new GWDMOPT_Close_SUB0(true);
			
			public void initialiserSousObjets() {
				// Each child is fully initialized before ajouterOptionMenu receives it, first
				// Print Setup and then Log out.
				mWD_OPT_Print_Setup_SUB0.initialiserObjet();
				ajouterOptionMenu(mWD_OPT_Print_Setup_SUB0);
				mWD_OPT_Close_SUB0.initialiserObjet();
				ajouterOptionMenu(mWD_OPT_Close_SUB0);
			}

			public GWDMOPT_Menu(boolean initialise) {
				super(initialise, true);
			}

			/**
			 * The option's own properties and listener are set first, and its children are built
			 * last by initialiserSousObjets.
			 */
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFmain.this.getWDFenetreThis());	
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2544107871221408199L);	
				setNom("OPT_Menu");	
				setType(40001);	
				setLibelle("File");
				setEtat(0);	
				setImage("");	
				setVisible(true);	
				setCochee(false);	
				setNumero(1);	
				activerEcoute();
				initialiserSousObjets();
			}
		}
		
		/**
		 * Constructed with false, as are the other options that hold children: Setup, Actions,
		 * Utilities, Export Jobs and Purge. Leaf options and separators, along with Edit and
		 * Window, are constructed with true.
		 */
		public GWDMOPT_Menu mWD_OPT_Menu = new GWDMOPT_Menu(false);

		/**
		 * Edit has no children and no selection handler, and its state is set to 4 where most
		 * options use 0.
		 */
		class GWDMOPT_Edit extends WDOptionMenu {
			public GWDMOPT_Edit(boolean initialise) {
				super(initialise, true);
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFmain.this.getWDFenetreThis());	
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2544107871221670343L);	
				setNom("OPT_Edit");	
				setType(40001);	
				setLibelle("Edit");
				setEtat(4);	
				setImage("");	
				setVisible(true);	
				setCochee(false);	
				setNumero(4);	
				activerEcoute();
			}
		}
		
		public GWDMOPT_Edit mWD_OPT_Edit = new GWDMOPT_Edit(true);

		/**
		 * Window, like Edit, has no children, no handler and state 4.
		 */
		class GWDMOPT_Window extends WDOptionMenu {
			public GWDMOPT_Window(boolean initialise) {
				super(initialise, true);
			}

			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFmain.this.getWDFenetreThis());	
				setConteneurMenu(GWDM_Menu.this);
				setQuid(2544107871221735879L);	
				setNom("OPT_Window");	
				setType(40001);	
				setLibelle("Window");
				setEtat(4);	
				setImage("");	
				setVisible(true);	
				setCochee(false);	
				setNumero(5);	
				activerEcoute();
			}
		}
		
		public GWDMOPT_Window mWD_OPT_Window = new GWDMOPT_Window(true);

        /**
         * Setup menu with Account Master and Customer Accounts. Both allow levels below 3 only,
         * and filter to the user's account at level 2.
         */
        class GWDMOPT_Setup extends WDOptionMenu
        {
            /**
             * Account Master option. Its logic is the same as the Account Master button's,
             * including the unfiltered case for levels below 3 other than 2.
             */
            class GWDMOPT_Accounts_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Accounts_SUB0( boolean pbOptionParDefaut )
                {
                    super(pbOptionParDefaut);
                }

                @Override 
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2544142676870153643L);
                    super.setNom("OPT_Accounts");
                    super.setType(40001);
                    super.setLibelle("Account Master");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\ANH15020.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(10);
                    activerEcoute();

                }

                @Override 
                public void selectionOptionMenu() 
                {
                    super.selectionOptionMenu();
                    WDObjet vWD_wdvaccount = new WDChaineA();

                    // The account is held as an ANSI value for the accref filter; the customer
                    // account is not read here.
                    vWD_wdvaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
                    // Level 3 and above skip the whole block. Inside it, level 2 gets the filtered
                    // table and any other level opens it unfiltered.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3))
                    {
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2))
                            { 
                                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), vWD_wdvaccount);
                                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"));
                                // The account table window opens while the accref filter is active
                                // on the account file, and the filter is lifted once ouvre
                                // returns.
                                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Account);
                                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"));
                            }
                        else
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Account);
                    }
                }

                @Override 
                public void activerEcoute() 
                {
                    activerEcouteurSelectionMenu();
                }
            }
            public GWDMOPT_Accounts_SUB0 mWD_OPT_Accounts_SUB0 = new GWDMOPT_Accounts_SUB0(true);

            /**
             * Customer Accounts option, which the Customer Accounts button also runs through
             * selectionOptionMenu.
             */
            class GWDMOPT_Customer_Accounts_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Customer_Accounts_SUB0( boolean pbOptionParDefaut )
                {
                    super(pbOptionParDefaut);
                }

                @Override 
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2544153204147754037L);
                    super.setNom("OPT_Customer_Accounts");
                    super.setType(40001);
                    super.setLibelle("Customer Accounts");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\ANH15220D.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(11);
                    activerEcoute();

                }

                @Override 
                public void selectionOptionMenu() 
                {
                    super.selectionOptionMenu();
                    WDObjet vWD_wdvaccount = new WDChaineA();

                    vWD_wdvaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
                    // Same rule as Account Master: levels below 3 only, filtered at exactly 2.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3))
                    {
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2))
                            { 
                                // At level 2, customer_accounts is filtered on accref with the
                                // user's own account; the customer account value plays no part.
                                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), vWD_wdvaccount);
                                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"));
                                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Customer_Accounts);
                                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"));
                            }
                        else
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Customer_Accounts);
                    }
                }

                @Override 
                public void activerEcoute() 
                {
                    activerEcouteurSelectionMenu();
                }
            }
            public GWDMOPT_Customer_Accounts_SUB0 mWD_OPT_Customer_Accounts_SUB0 = new GWDMOPT_Customer_Accounts_SUB0(true);

            @Override 
            public void initialiserSousObjets() 
            {
                // Account Master is added before Customer Accounts.
                mWD_OPT_Accounts_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Accounts_SUB0);

                mWD_OPT_Customer_Accounts_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Customer_Accounts_SUB0);

            }

            public GWDMOPT_Setup( boolean pbOptionParDefaut )
            {
                super(pbOptionParDefaut, true);
            }

            @Override 
            public void initialiserObjet()
            {
                super.initialiserObjet();

                super.setFenetre(GWDFmain.this.getWDFenetreThis());
                super.setConteneurMenu(GWDM_Menu.this);
                super.setQuid(2544107871221801415L);
                super.setNom("OPT_Setup");
                super.setType(40001);
                super.setLibelle("Setup");
                super.setEtat(0);
                super.setImage("");
                super.setVisible(true);
                super.setCochee(false);
                super.setNumero(6);
                activerEcoute();

                // Children are built after this option's own properties and listener.
                initialiserSousObjets();
            }

        }
        public GWDMOPT_Setup mWD_OPT_Setup = new GWDMOPT_Setup(false);

        /**
         * Actions menu: job browsing by level, viewing by date, and Enter POD. Three buttons
         * forward their clicks to options in this menu.
         */
        class GWDMOPT_Actions extends WDOptionMenu
        {
            /**
             * Browse All Jobs option. It has the same three cases as the All Jobs button, using
             * the composite key for levels above 2.
             */
            class GWDMOPT_Jobs_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Jobs_SUB0( boolean pbOptionParDefaut )
                {
                    super(pbOptionParDefaut);
                }

                @Override 
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2544422708903170897L);
                    super.setNom("OPT_Jobs");
                    super.setType(40001);
                    super.setLibelle("Browse All Jobs");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH12442c.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(12);
                    activerEcoute();

                }

                @Override 
                public void selectionOptionMenu() 
                {
                    super.selectionOptionMenu();
                    WDObjet vWD_wdvaccount = new WDChaineA();
                    WDObjet vWD_wdvcustaccount = new WDChaineA();
                    WDObjet vWD_wdvstring = new WDChaineA();

                    vWD_wdvaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
                    vWD_wdvcustaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
                    vWD_wdvstring.setValeur("");
                    // The nested else and if form a chain: above 2, else above 1, else exactly 1.
                    // A level of 0 or below opens nothing.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
                        { 
                            // hConstruitValCle builds one value from account and customer account
                            // for the composite accrefcust_accref key; it is then used as the
                            // filter value.
                            vWD_wdvstring.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), new String[]{ vWD_wdvaccount.getString(),vWD_wdvcustaccount.getString()}));

                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), vWD_wdvstring);
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                    else
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
                                { 
                                    // Above 1 but not above 2, the account alone is the filter
                                    // value for the accref key.
                                    WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), vWD_wdvaccount);
                                    WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                }
                            else
                                if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
                                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                }

                @Override 
                public void activerEcoute() 
                {
                    activerEcouteurSelectionMenu();
                }
            }
            public GWDMOPT_Jobs_SUB0 mWD_OPT_Jobs_SUB0 = new GWDMOPT_Jobs_SUB0(true);

            /**
             * Browse for Date option, reached from both the menu and the Jobs For Date button.
             */
            class GWDMOPT_Browse_for_Date_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Browse_for_Date_SUB0( boolean pbOptionParDefaut )
                {
                    super(pbOptionParDefaut);
                }

                @Override 
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2546714224645796304L);
                    super.setNom("OPT_Browse_for_Date");
                    super.setType(40001);
                    super.setLibelle("Browse for Date");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\ANH12446a.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(26);
                    activerEcoute();

                }

                @Override 
                public void selectionOptionMenu() 
                {
                    super.selectionOptionMenu();

                    // No level check and no filter: the view-by-date window opens for any user.
                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_VIEWDATE);

                }

                @Override 
                public void activerEcoute() 
                {
                    activerEcouteurSelectionMenu();
                }
            }
            public GWDMOPT_Browse_for_Date_SUB0 mWD_OPT_Browse_for_Date_SUB0 = new GWDMOPT_Browse_for_Date_SUB0(true);

            /**
             * Separator option with no handler. It only takes its place in the Actions list
             * between Browse for Date and Browse Uncollected.
             */
            class GWDMOPT_Separator_SUB0 extends WDOptionMenuSeparateur
            {
                public GWDMOPT_Separator_SUB0( boolean pbOptionParDefaut )
                {
                    super(pbOptionParDefaut);
                }

                @Override 
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2546690284149447096L);
                    super.setNom("OPT_Separator");
                    super.setType(40001);
                    super.setLibelle("Separator");
                    super.setEtat(0);
                    super.setImage("");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(21);
                    activerEcoute();

                }

            }
            public GWDMOPT_Separator_SUB0 mWD_OPT_Separator_SUB0 = new GWDMOPT_Separator_SUB0(true);

            /**
             * Browse Uncollected option, reached from both the menu and the Jobs Uncollected
             * button. It filters the jobs file on Collected by level.
             */
            class GWDMOPT_Browse_Uncollected_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Browse_Uncollected_SUB0( boolean pbOptionParDefaut )
                {
                    super(pbOptionParDefaut);
                }

                @Override 
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2546367749544155572L);
                    super.setNom("OPT_Browse_Uncollected");
                    super.setType(40001);
                    super.setLibelle("Browse Uncollected");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH15320.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(18);
                    activerEcoute();

                }

                @Override 
                public void selectionOptionMenu() 
                {
                    super.selectionOptionMenu();
                    WDObjet vWD_wdvaccount = new WDChaineA();
                    WDObjet vWD_wdvcustaccount = new WDChaineA();
                    WDObjet vWD_wdvstring = new WDChaineA();

                    vWD_wdvaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
                    vWD_wdvcustaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
                    vWD_wdvstring.setValeur("");
                    // Above 2: account, customer account and Collected. Above 1: account and
                    // Collected. Exactly 1: Collected only. Lower levels: nothing happens.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
                        { 
                            // Example: account A1 and customer C7 give Accref = 'A1' AND
                            // Cust_Accref = 'C7' AND Collected =, followed by the string form of a
                            // false WDBooleen.
                            vWD_wdvstring.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Collected = %3"), new String[]{ vWD_wdvaccount.getString(),vWD_wdvcustaccount.getString(),new WDBooleen(false).getString()}));

                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_wdvstring.getString());
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                    else
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
                                { 
                                    vWD_wdvstring.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Collected = %2"), new String[]{ vWD_wdvaccount.getString(),new WDBooleen(false).getString()}));

                                    WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_wdvstring.getString());
                                    WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                }
                            else
                                if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
                                    { 
                                        // Level 1 passes the WDBooleen itself as the only
                                        // parameter, and sees uncollected jobs of every account.
                                        vWD_wdvstring.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Collected = %1"), new WDBooleen(false)));

                                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_wdvstring.getString());
                                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                    }
                }

                @Override 
                public void activerEcoute() 
                {
                    activerEcouteurSelectionMenu();
                }
            }
            public GWDMOPT_Browse_Uncollected_SUB0 mWD_OPT_Browse_Uncollected_SUB0 = new GWDMOPT_Browse_Uncollected_SUB0(true);
            /**
             * Browse Undelivered option, reached from both the menu and the Jobs Undelivered
             * button. It filters the jobs file on Delivered by level.
             */
            class GWDMOPT_Browse_Undelivered_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Browse_Undelivered_SUB0(boolean pbInit)
                {
                    super(pbInit);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2546367801083906524L);
                    super.setNom("OPT_Browse_Undelivered");
                    super.setType(40001);
                    super.setLibelle("Browse Undelivered");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH20451.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(19);
                    activerEcoute();
                }

                @Override
                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    WDObjet vWD_Temp_acc_ref = new WDChaineA();
                    WDObjet vWD_Temp_acc_ref_cust = new WDChaineA();
                    WDObjet vWD_Filter = new WDChaineA();
                    // Reads the account values and the level through ms_Project, whereas the
                    // Browse Uncollected option above reads the static fields on
                    // GWDPLogistics_Manager_4_Java.
                    vWD_Temp_acc_ref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount));
                    vWD_Temp_acc_ref_cust.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_mycustomeraccount));
                    vWD_Filter.setValeur("");
                    if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2))
                    {
                        // Example: account A1 and customer C7 give Accref = 'A1' AND Cust_Accref =
                        // 'C7' AND Delivered =, followed by the string form of a false WDBooleen.
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Delivered = %3"), new String[]
                        {
                            vWD_Temp_acc_ref.getString(), vWD_Temp_acc_ref_cust.getString(), new WDBooleen(false).getString()
                        }));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                    else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1))
                    {
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Delivered = %2"), new String[]
                        {
                            vWD_Temp_acc_ref.getString(), new WDBooleen(false).getString()
                        }));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                    else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opEgal(1))
                    {
                        // Level 1 is limited only by the Delivered flag, across all accounts.
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Delivered = %1"), new WDBooleen(false)));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                }
            }
            public GWDMOPT_Browse_Undelivered_SUB0 mWD_OPT_Browse_Undelivered_SUB0 = new GWDMOPT_Browse_Undelivered_SUB0(true);

            /**
             * Browse Unpaid option, with the same conditions as the Jobs Unpaid button, which does
             * not forward here but repeats the code.
             */
            class GWDMOPT_Browse_Unpaid_SUB0 extends WDOptionMenu
            {
                public GWDMOPT_Browse_Unpaid_SUB0(boolean pbInit)
                {
                    super(pbInit);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(2546653755276317507L);
                    super.setNom("OPT_Browse_Unpaid");
                    super.setType(40001);
                    super.setLibelle("Browse Unpaid");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH15450.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(20);
                    activerEcoute();
                }

                @Override
                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    WDObjet vWD_Temp_acc_ref = new WDChaineA();
                    WDObjet vWD_Temp_acc_ref_cust = new WDChaineA();
                    WDObjet vWD_Filter = new WDChaineA();
                    vWD_Temp_acc_ref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount));
                    vWD_Temp_acc_ref_cust.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_mycustomeraccount));
                    vWD_Filter.setValeur("");
                    // The level tests read vWD_myuserlevel through ms_Project, as Browse
                    // Undelivered does.
                    if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2))
                    {
                        // Example: account A1 and customer C7 give Accref = 'A1' AND Cust_Accref =
                        // 'C7' AND Invoiced =, followed by the string form of a false WDBooleen.
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Invoiced = %3"), new String[]
                        {
                            vWD_Temp_acc_ref.getString(), vWD_Temp_acc_ref_cust.getString(), new WDBooleen(false).getString()
                        }));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                    else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1))
                    {
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Invoiced  = %2"), new String[]
                        {
                            vWD_Temp_acc_ref.getString(), new WDBooleen(false).getString()
                        }));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                    else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opEgal(1))
                    {
                        // Level 1 sees unpaid jobs of every account.
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"), new WDBooleen(false)));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                }
            }

            public GWDMOPT_Browse_Unpaid_SUB0 mWD_OPT_Browse_Unpaid_SUB0 = new GWDMOPT_Browse_Unpaid_SUB0(true);

            /**
             * Enter POD option. It opens the POD upload window for levels below 3, the same rule
             * as the Enter POD button.
             */
            class GWDMEnter_POD_SUB0 extends WDOptionMenu
            {
                public GWDMEnter_POD_SUB0(boolean pbInit)
                {
                    super(pbInit);
                }

                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    super.setFenetre(GWDFmain.this.getWDFenetreThis());
                    super.setConteneurMenu(GWDM_Menu.this);
                    super.setQuid(3132959152556386731L);
                    super.setNom("Enter_POD");
                    super.setType(40001);
                    super.setLibelle("Enter POD");
                    super.setEtat(0);
                    super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH13372.png");
                    super.setVisible(true);
                    super.setCochee(false);
                    super.setNumero(29);
                    activerEcoute();
                }

                @Override
                public void activerEcoute()
                {
                    activerEcouteurSelectionMenu();
                }

                @Override
                public void selectionOptionMenu()
                {
                    super.selectionOptionMenu();
                    // Levels of 3 and above leave the handler without opening anything.
                    if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opInf(3))
                    {
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_POD_Upload);
                    }
                }
            }

            public GWDMEnter_POD_SUB0 mWD_Enter_POD_SUB0 = new GWDMEnter_POD_SUB0(true);

            @Override
            public void initialiserSousObjets()
            {
                // Options are initialized and added in this order: Browse All Jobs, Browse for
                // Date, the separator, Uncollected, Undelivered, Unpaid, Enter POD.
                mWD_OPT_Jobs_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Jobs_SUB0);
                mWD_OPT_Browse_for_Date_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Browse_for_Date_SUB0);
                mWD_OPT_Separator_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Separator_SUB0);
                mWD_OPT_Browse_Uncollected_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Browse_Uncollected_SUB0);
                mWD_OPT_Browse_Undelivered_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Browse_Undelivered_SUB0);
                mWD_OPT_Browse_Unpaid_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_OPT_Browse_Unpaid_SUB0);
                mWD_Enter_POD_SUB0.initialiserObjet();
                super.ajouterOptionMenu(mWD_Enter_POD_SUB0);
            }

            public GWDMOPT_Actions(boolean pbInit)
            {
                super(pbInit, true);
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFmain.this.getWDFenetreThis());
                super.setConteneurMenu(GWDM_Menu.this);
                super.setQuid(2544107871221866951L);
                super.setNom("OPT_Actions");
                super.setType(40001);
                super.setLibelle("Actions");
                super.setEtat(0);
                super.setImage("");
                super.setVisible(true);
                super.setCochee(false);
                super.setNumero(7);
                activerEcoute();
                // The seven children are built after this option's own properties.
                initialiserSousObjets();
            }

        }

        public GWDMOPT_Actions mWD_OPT_Actions = new GWDMOPT_Actions(false);

        /**
         * Utilities menu: an Export Jobs submenu, a separator, and a Purge submenu of delete
         * actions.
         */
        class GWDMOPT_Utilities extends WDOptionMenu
        {
            /**
             * Export submenu. Its constructor passes one argument even though it holds six
             * children, and its initialiserObjet builds them at the end.
             */
            class GWDMOPT_Export_Jobs_SUB0 extends WDOptionMenu
            {
                /**
                 * Export All Jobs option, the same logic as the Export All button.
                 */
                class GWDMOPT_All_Jobs_SUB1 extends WDOptionMenu
                {
                    public GWDMOPT_All_Jobs_SUB1(boolean pbInit)
                    {
                        super(pbInit);
                    }

                    @Override
                    public void initialiserObjet()
                    {
                        super.initialiserObjet();
                        super.setFenetre(GWDFmain.this.getWDFenetreThis());
                        super.setConteneurMenu(GWDM_Menu.this);
                        super.setQuid(2546708778555089836L);
                        super.setNom("OPT_All_Jobs");
                        super.setType(40001);
                        super.setLibelle("Export All Jobs");
                        super.setEtat(0);
                        super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH12442c.png");
                        super.setVisible(true);
                        super.setCochee(false);
                        super.setNumero(9);
                        activerEcoute();
                    }

                    @Override
                    public void activerEcoute()
                    {
                        activerEcouteurSelectionMenu();
                    }

                    @Override
                    public void selectionOptionMenu()
                    {
                        super.selectionOptionMenu();
                        WDObjet vWD_Temp_acc_ref = new WDChaineA();
                        WDObjet vWD_Temp_acc_ref_cust = new WDChaineA();
                        WDObjet vWD_Filter = new WDChaineA();
                        // Reads the account values through ms_Project, like the Browse Undelivered
                        // and Browse Unpaid options.
                        vWD_Temp_acc_ref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount));
                        vWD_Temp_acc_ref_cust.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_mycustomeraccount));
                        vWD_Filter.setValeur("");
                        if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2))
                        {
                            // Packs account and customer account into one value for the composite
                            // accrefcust_accref key of the jobs file.
                            vWD_Filter.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), new String[]
                            {
                                vWD_Temp_acc_ref.getString(), vWD_Temp_acc_ref_cust.getString()
                            }));
                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), vWD_Filter);
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                        else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1))
                        {
                            // Copies the account into the working variable, which then serves as
                            // the accref filter value.
                            vWD_Filter.setValeur(vWD_Temp_acc_ref);
                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), vWD_Filter);
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                        else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opEgal(1))
                        {
                            // Level 1 exports from an unfiltered jobs file.
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                        }
                    }
                }

                public GWDMOPT_All_Jobs_SUB1 mWD_OPT_All_Jobs_SUB1 = new GWDMOPT_All_Jobs_SUB1(true);

                /**
                 * Export for Date option. It opens the export-by-date window with no level check,
                 * as the Export For Date button does.
                 */
                class GWDMOPT_Export_for_Date_SUB1 extends WDOptionMenu
                {
                    public GWDMOPT_Export_for_Date_SUB1(boolean pbInit)
                    {
                        super(pbInit);
                    }

                    @Override
                    public void initialiserObjet()
                    {
                        super.initialiserObjet();
                        super.setFenetre(GWDFmain.this.getWDFenetreThis());
                        super.setConteneurMenu(GWDM_Menu.this);
                        super.setQuid(2546716440885154050L);
                        super.setNom("OPT_Export_for_Date");
                        super.setType(40001);
                        super.setLibelle("Export for Date");
                        super.setEtat(0);
                        super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\ANH12446a.png");
                        super.setVisible(true);
                        super.setCochee(false);
                        super.setNumero(27);
                        activerEcoute();
                    }

                    @Override
                    public void activerEcoute()
                    {
                        activerEcouteurSelectionMenu();
                    }

                    @Override
                    public void selectionOptionMenu()
                    {
                        super.selectionOptionMenu();
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_EXPORTDATE);
                    }
                }

                public GWDMOPT_Export_for_Date_SUB1 mWD_OPT_Export_for_Date_SUB1 = new GWDMOPT_Export_for_Date_SUB1(true);

                /**
                 * Separator between the two window-opening export options and the three flag-based
                 * ones.
                 */
                class GWDMOPT_Separator2_SUB1 extends WDOptionMenuSeparateur
                {
                    public GWDMOPT_Separator2_SUB1(boolean pbInit)
                    {
                        super(pbInit);
                    }

                    @Override
                    public void initialiserObjet()
                    {
                        super.initialiserObjet();
                        super.setFenetre(GWDFmain.this.getWDFenetreThis());
                        super.setConteneurMenu(GWDM_Menu.this);
                        super.setQuid(2546716612684606927L);
                        super.setNom("OPT_Separator2");
                        super.setType(40001);
                        super.setLibelle("Separator");
                        super.setEtat(0);
                        super.setImage("");
                        super.setVisible(true);
                        super.setCochee(false);
                        super.setNumero(28);
                        activerEcoute();
                    }
                }

                public GWDMOPT_Separator2_SUB1 mWD_OPT_Separator2_SUB1 = new GWDMOPT_Separator2_SUB1(true);
						
				/**
				 * Export All Uncollected option, the same logic as the Export Uncollected button.
				 */
				class GWDMOPT_All_Uncollected_SUB1 extends WDOptionMenu
				{ 
					public GWDMOPT_All_Uncollected_SUB1(boolean actif)
					{
						super(actif);		
					}		
			
					@Override
					public void initialiserObjet()
					{		
						super.initialiserObjet();	
						super.setFenetre(GWDFmain.this.getWDFenetreThis());	
						super.setConteneurMenu(GWDM_Menu.this);	
						super.setQuid(2546709036253253898L);	
						super.setNom("OPT_All_Uncollected");	
						super.setType(40001);	
						super.setLibelle("Export All Uncollected");	
						super.setEtat(0);	
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH15320.png");	
						super.setVisible(true);	
						super.setCochee(false);	
						super.setNumero(17);	
				
						activerEcoute();	
					}		
			
					@Override
					public void selectionOptionMenu() {
						super.selectionOptionMenu();
						WDObjet 
							ohwd_AccRef,	
							ohwd_Cust_AccRef,	
							ohwd_Cond;
						ohwd_AccRef = new WDChaineA();
						ohwd_Cust_AccRef = new WDChaineA();
						ohwd_Cond = new WDChaineA();
						// Back to the static fields on GWDPLogistics_Manager_4_Java for the
						// account values and the level.
						ohwd_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_myaccount));
						ohwd_Cust_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						ohwd_Cond .setValeur( "");
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
							// Example: account A1 and customer C7 give Accref = 'A1' AND
							// Cust_Accref = 'C7' AND Collected =, followed by the string form of a
							// false WDBooleen.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Collected = %3"),new String[]{ohwd_AccRef .getString(),ohwd_Cust_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Collected = %2"),new String[]{ohwd_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
							// Level 1 is limited only by Collected, across all accounts.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Collected = %1"),new WDBooleen(false)));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						}
					}		
			
					@Override
					public void activerEcoute()	{		
						activerEcouteurSelectionMenu();	
					}		
				}		
			
				public GWDMOPT_All_Uncollected_SUB1 mWD_OPT_All_Uncollected_SUB1 = new GWDMOPT_All_Uncollected_SUB1(true);
						
				/**
				 * Export All Undelivered option, the same logic as the Export Undelivered button.
				 */
				class GWDMOPT_All_Undelivered_SUB1 extends WDOptionMenu
				{ 
					public GWDMOPT_All_Undelivered_SUB1(boolean actif)
					{
						super(actif);		
					}		
			
					@Override
					public void initialiserObjet()
					{		
						super.initialiserObjet();	
						super.setFenetre(GWDFmain.this.getWDFenetreThis());	
						super.setConteneurMenu(GWDM_Menu.this);	
						super.setQuid(2546709573125994490L);	
						super.setNom("OPT_All_Undelivered");	
						super.setType(40001);	
						super.setLibelle("Export All Undelivered");	
						super.setEtat(0);	
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH20451.png");	
						super.setVisible(true);	
						super.setCochee(false);	
						super.setNumero(24);	
				
						activerEcoute();	
					}		
			
					@Override
					public void selectionOptionMenu() {
						super.selectionOptionMenu();
						WDObjet 
							ohwd_AccRef,	
							ohwd_Cust_AccRef,	
							ohwd_Cond;
						ohwd_AccRef = new WDChaineA();
						ohwd_Cust_AccRef = new WDChaineA();
						ohwd_Cond = new WDChaineA();
						ohwd_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_myaccount));
						ohwd_Cust_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						ohwd_Cond .setValeur( "");
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
							// Example: account A1 and customer C7 give Accref = 'A1' AND
							// Cust_Accref = 'C7' AND Delivered =, followed by the string form of a
							// false WDBooleen.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Delivered = %3"),new String[]{ohwd_AccRef .getString(),ohwd_Cust_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Delivered = %2"),new String[]{ohwd_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
							// Level 1 is limited only by Delivered, across all accounts.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Delivered = %1"),new WDBooleen(false)));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						}
					}		
			
					@Override
					public void activerEcoute()	{		
						activerEcouteurSelectionMenu();	
					}		
				}		
			
				public GWDMOPT_All_Undelivered_SUB1 mWD_OPT_All_Undelivered_SUB1 = new GWDMOPT_All_Undelivered_SUB1(true);
						
				/**
				 * Export All Unpaid option, the same logic as the Export Unpaid button.
				 */
				class GWDMOPT_All_Unpaid_SUB1 extends WDOptionMenu
				{ 
					public GWDMOPT_All_Unpaid_SUB1(boolean actif)
					{
						super(actif);		
					}		
			
					@Override
					public void initialiserObjet()
					{		
						super.initialiserObjet();	
						super.setFenetre(GWDFmain.this.getWDFenetreThis());	
						super.setConteneurMenu(GWDM_Menu.this);	
						super.setQuid(2546709942493922259L);	
						super.setNom("OPT_All_Unpaid");	
						super.setType(40001);	
						super.setLibelle("Export All Unpaid");	
						super.setEtat(0);	
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH15450.png");	
						super.setVisible(true);	
						super.setCochee(false);	
						super.setNumero(25);	
				
						activerEcoute();	
					}		
			
					@Override
					public void selectionOptionMenu() {
						super.selectionOptionMenu();
						WDObjet 
							ohwd_AccRef,	
							ohwd_Cust_AccRef,	
							ohwd_Cond;
						ohwd_AccRef = new WDChaineA();
						ohwd_Cust_AccRef = new WDChaineA();
						ohwd_Cond = new WDChaineA();
						ohwd_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_myaccount));
						ohwd_Cust_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						ohwd_Cond .setValeur( "");
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
							// Example: account A1 and customer C7 give Accref = 'A1' AND
							// Cust_Accref = 'C7' AND Invoiced =, followed by the string form of a
							// false WDBooleen.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Invoiced = %3"),new String[]{ohwd_AccRef .getString(),ohwd_Cust_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Invoiced  = %2"),new String[]{ohwd_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
							// Level 1 exports unpaid jobs of every account.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"),new WDBooleen(false)));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						}
					}		
			
					@Override
					public void activerEcoute()	{		
						activerEcouteurSelectionMenu();	
					}		
				}		
			
				public GWDMOPT_All_Unpaid_SUB1 mWD_OPT_All_Unpaid_SUB1 = new GWDMOPT_All_Unpaid_SUB1(true);
				
				@Override
				public void initialiserSousObjets()	{
					// The six export options are built in order: All Jobs, for Date, the
					// separator, then Uncollected, Undelivered and Unpaid.
					mWD_OPT_All_Jobs_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Jobs_SUB1);		
					mWD_OPT_Export_for_Date_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_Export_for_Date_SUB1);		
					mWD_OPT_Separator2_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_Separator2_SUB1);		
					mWD_OPT_All_Uncollected_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Uncollected_SUB1);		
					mWD_OPT_All_Undelivered_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Undelivered_SUB1);		
					mWD_OPT_All_Unpaid_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Unpaid_SUB1);		
				}	
			
				public GWDMOPT_Export_Jobs_SUB0(boolean actif)
				{
					super(actif);		
				}		
		
				@Override
				public void initialiserObjet()
				{		
						
					super.initialiserObjet();	
					super.setFenetre(GWDFmain.this.getWDFenetreThis());	
					super.setConteneurMenu(GWDM_Menu.this);	
					super.setQuid(2546701185024276670L);	
					super.setNom("OPT_Export_Jobs");	
					super.setType(40001);	
					super.setLibelle("Export Jobs");	
					super.setEtat(0);	
					super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\ANH19525c.png");	
					super.setVisible(true);	
					super.setCochee(false);	
					super.setNumero(22);	
			
					activerEcoute();	
					// Children are built only after this submenu's own properties and listener are
					// set.
					initialiserSousObjets();	
				}

            }		
			
			public GWDMOPT_Export_Jobs_SUB0 mWD_OPT_Export_Jobs_SUB0 = new GWDMOPT_Export_Jobs_SUB0(false);
						
			/**
			 * Separator between the Export Jobs submenu and the Purge submenu.
			 */
			class GWDMOPT_Separator1_SUB0 extends WDOptionMenuSeparateur
			{ 
				public GWDMOPT_Separator1_SUB0(boolean actif)
				{
					super(actif);		
				}		
		
				@Override
				public void initialiserObjet()
				{		
					super.initialiserObjet();	
					super.setFenetre(GWDFmain.this.getWDFenetreThis());	
					super.setConteneurMenu(GWDM_Menu.this);	
					super.setQuid(2546701343938169346L);	
					super.setNom("OPT_Separator1");	
					super.setType(40001);	
					super.setLibelle("Separator");	
					super.setEtat(0);	
					super.setImage("");	
					super.setVisible(true);	
					super.setCochee(false);	
					super.setNumero(23);	
			
					activerEcoute();	
				}		
			}		
			
			public GWDMOPT_Separator1_SUB0 mWD_OPT_Separator1_SUB0 = new GWDMOPT_Separator1_SUB0(true);
			/**
			 * Purge submenu. Each of its three options deletes JOBS rows of the user's account
			 * after a level-2 check and a confirmation, with the same code as the Purge buttons.
			 */
			class GWDMOPT_Purge_SUB0 extends WDOptionMenu
			{
				/**
				 * Items that are invoiced only: deletes the account's rows whose Invoiced value
				 * equals true.
				 */
				class GWDMOPT_Items_that_are_invoiced_SUB1 extends WDOptionMenu
				{
					public GWDMOPT_Items_that_are_invoiced_SUB1(boolean AObjetPrivet) { super(AObjetPrivet); }
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2546351274035557422L);
						super.setNom("OPT_Items_that_are_invoiced");
						super.setType(40001);
						super.setLibelle("Items that are invoiced only");
						super.setEtat(0);
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH18134b.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(14);
						activerEcoute();
					}
					@Override
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						//Script de "OPT_Items_that_are_invoiced"
						WDObjet LWD_Accref = new WDChaineA();
						WDObjet LWD_CustAcc = new WDChaineA();
						WDObjet LWD_Bill = new WDChaineA();
						// Only the account feeds the DELETE; the customer account is read but is
						// not part of the statement.
						LWD_Accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
						LWD_CustAcc.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						LWD_Bill.setValeur("");
						// Nested ifs replace the buttons' && with the same effect: levels other
						// than 2 never see the question.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
							if (WDAPIDialogue.ouiNon("This will delete all items that are invoiced. OK?").opEgal(1))
							{
								WDObjet LWD_True = new WDBooleen();
								LWD_True.setValeur(true);
								WDObjet LWD_SQL = new WDChaineU();
								// quotes in the account are doubled so they stay inside the SQL literal
								LWD_SQL.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Invoiced = %2"), new String[]{LWD_Accref.getString().replace("'", "''") , LWD_True.getString()}));
								// The DELETE runs as query1 on the connection returned by
								// getConnexion. A true result shows Done and anything else shows
								// Failed.
								if (WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1"), WDAPIHF.getConnexion("BigBoy").getString(), 0, LWD_SQL.getString()).getBoolean()) {
									WDAPIDialogue.info("Done");
								} else {
									WDAPIDialogue.info("Failed");
								}
							}
						}
					}
					@Override
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
				}
				public GWDMOPT_Items_that_are_invoiced_SUB1 mWD_OPT_Items_that_are_invoiced_SUB1 = new GWDMOPT_Items_that_are_invoiced_SUB1(true);
				/**
				 * Items that are delivered only: deletes the account's rows whose Delivered value
				 * equals true.
				 */
				class GWDMOPT_Items_that_are_delivered_SUB1 extends WDOptionMenu
				{
					public GWDMOPT_Items_that_are_delivered_SUB1(boolean AObjetPrivet) { super(AObjetPrivet); }
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2546351321280339953L);
						super.setNom("OPT_Items_that_are_delivered");
						super.setType(40001);
						super.setLibelle("Items that are delivered only");
						super.setEtat(0);
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH13360.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(15);
						activerEcoute();
					}
					@Override
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						//Script de "OPT_Items_that_are_delivered"
						WDObjet LWD_Accref = new WDChaineA();
						WDObjet LWD_CustAcc = new WDChaineA();
						WDObjet LWD_Bill = new WDChaineA();
						LWD_Accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
						LWD_CustAcc.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						LWD_Bill.setValeur("");
						// Only level 2 reaches the confirmation, and only a result of 1 from
						// ouiNon leads to the delete.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
							if (WDAPIDialogue.ouiNon("This will delete all items that are delivered. OK?").opEgal(1))
							{
								WDObjet LWD_True = new WDBooleen();
								LWD_True.setValeur(true);
								WDObjet LWD_SQL = new WDChaineU();
								// quotes in the account are doubled so they stay inside the SQL literal
								LWD_SQL.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.Delivered = %2"), new String[]{LWD_Accref.getString().replace("'", "''") , LWD_True.getString()}));
								// Example: account X1 gives DELETE FROM JOBS WHERE JOBS.Accref =
								// 'X1' AND JOBS.Delivered =, followed by the true value's string.
								if (WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1"), WDAPIHF.getConnexion("BigBoy").getString(), 0, LWD_SQL.getString()).getBoolean()) {
									WDAPIDialogue.info("Done");
								} else {
									WDAPIDialogue.info("Failed");
								}
							}
						}
					}
					@Override
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
				}
				public GWDMOPT_Items_that_are_delivered_SUB1 mWD_OPT_Items_that_are_delivered_SUB1 = new GWDMOPT_Items_that_are_delivered_SUB1(true);
				/**
				 * Items OK to delete only: deletes the account's rows whose OK_to_delete value
				 * equals true.
				 */
				class GWDMOPT_Items_OK_to_delete_only_SUB1 extends WDOptionMenu
				{
					public GWDMOPT_Items_OK_to_delete_only_SUB1(boolean AObjetPrivet) { super(AObjetPrivet); }
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFmain.this.getWDFenetreThis());
						super.setConteneurMenu(GWDM_Menu.this);
						super.setQuid(2546364287787717736L);
						super.setNom("OPT_Items_OK_to_delete_only");
						super.setType(40001);
						super.setLibelle("Items OK to delete only");
						super.setEtat(0);
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH01680.png");
						super.setVisible(true);
						super.setCochee(false);
						super.setNumero(16);
						activerEcoute();
					}
					@Override
					public void selectionOptionMenu()
					{
						super.selectionOptionMenu();
						//Script de "OPT_Items_OK_to_delete_only"
						WDObjet LWD_Accref = new WDChaineA();
						WDObjet LWD_CustAcc = new WDChaineA();
						WDObjet LWD_Bill = new WDChaineA();
						LWD_Accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
						LWD_CustAcc.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						LWD_Bill.setValeur("");
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
							if (WDAPIDialogue.ouiNon("This will delete all items that are OK to delete. OK?").opEgal(1))
							{
								WDObjet LWD_True = new WDBooleen();
								LWD_True.setValeur(true);
								WDObjet LWD_SQL = new WDChaineU();
								// quotes in the account are doubled so they stay inside the SQL literal
								LWD_SQL.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("DELETE FROM JOBS WHERE JOBS.Accref =  '%1' AND JOBS.OK_to_delete = %2"), new String[]{LWD_Accref.getString().replace("'", "''") , LWD_True.getString()}));
								// Example: account X1 gives DELETE FROM JOBS WHERE JOBS.Accref =
								// 'X1' AND JOBS.OK_to_delete =, followed by the true value's
								// string. The result's boolean value picks Done or Failed.
								if (WDAPIHF.hExecuteRequeteSQL(new WDChaineU("query1"), WDAPIHF.getConnexion("BigBoy").getString(), 0, LWD_SQL.getString()).getBoolean()) {
									WDAPIDialogue.info("Done");
								} else {
									WDAPIDialogue.info("Failed");
								}
							}
						}
					}
					@Override
					public void activerEcoute()
					{
						activerEcouteurSelectionMenu();
					}
				}
				public GWDMOPT_Items_OK_to_delete_only_SUB1 mWD_OPT_Items_OK_to_delete_only_SUB1 = new GWDMOPT_Items_OK_to_delete_only_SUB1(true);
				public GWDMOPT_Purge_SUB0(boolean AObjetPrivet) { super(AObjetPrivet); }
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFmain.this.getWDFenetreThis());
					super.setConteneurMenu(GWDM_Menu.this);
					super.setQuid(2546351205315736881L);
					super.setNom("OPT_Purge");
					super.setType(40001);
					super.setLibelle("Purge ");
					super.setEtat(0);
					super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH12205.png");
					super.setVisible(true);
					super.setCochee(false);
					super.setNumero(13);
					activerEcoute();
					// The three delete options are built after the Purge option's own properties.
					initialiserSousObjets();
				}
				@Override
				public void initialiserSousObjets()
				{
					// Order in the submenu: invoiced, delivered, then OK to delete.
					mWD_OPT_Items_that_are_invoiced_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Items_that_are_invoiced_SUB1);
					mWD_OPT_Items_that_are_delivered_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Items_that_are_delivered_SUB1);
					mWD_OPT_Items_OK_to_delete_only_SUB1.initialiserObjet();
					super.ajouterOptionMenu(mWD_OPT_Items_OK_to_delete_only_SUB1);
				}
			}
			public GWDMOPT_Purge_SUB0 mWD_OPT_Purge_SUB0 = new GWDMOPT_Purge_SUB0(false);
			public GWDMOPT_Utilities(boolean AObjetPrivet) { super(AObjetPrivet, true); }
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFmain.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2544107871221932487L);
				super.setNom("OPT_Utilities");
				super.setType(40001);
				super.setLibelle("Utilities");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(8);
				activerEcoute();
				initialiserSousObjets();
			}
			@Override
			public void initialiserSousObjets()
			{
				// Export Jobs, the separator and Purge are each initialized, and their own
				// children built, before ajouterOptionMenu receives them.
				mWD_OPT_Export_Jobs_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Export_Jobs_SUB0);
				mWD_OPT_Separator1_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Separator1_SUB0);
				mWD_OPT_Purge_SUB0.initialiserObjet();
				super.ajouterOptionMenu(mWD_OPT_Purge_SUB0);
			}

        }
		public GWDMOPT_Utilities mWD_OPT_Utilities = new GWDMOPT_Utilities(false);
		//}
		@Override
		public void initialiserSousObjets()
		{
			// Top-level options go to ajouterMenu, while options nested below them are added with
			// ajouterOptionMenu.
			mWD_OPT_Menu.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Menu);
			mWD_OPT_Edit.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Edit);
			mWD_OPT_Window.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Window);
			mWD_OPT_Setup.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Setup);
			mWD_OPT_Actions.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Actions);
			mWD_OPT_Utilities.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Utilities);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The menu bar binds to the window first, so that every option initialized below finds
			// it already bound.
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2544107871221342663L);
			super.setNom("_Menu");
			super.setType(40001);
			// Option styles use the same font in the rest and hover states.
			super.setStyleOptionRepos(-150994944, -16777215, GWDFmain.this.creerPolice_GEN("Tahoma", -11.0, 0));
			super.setStyleOptionSurvol(-150994944, -16777215, GWDFmain.this.creerPolice_GEN("Tahoma", -11.0, 0));
			// Calls the window's activerEcoute, not a menu method, which registers the focus
			// listener again; the window's own initialiserObjet has already called it once.
			GWDFmain.this.activerEcoute();
			setPositionMenu(6, 28);
			// The option tree is built last, after the bar's position is set.
			initialiserSousObjets();
		}
	}

	//{ Liste des champs de la fenêtre
	public GWDButton5 mWD_Button5;
	public GWDButton7 mWD_Button7;
	public GWDButton8 mWD_Button8;
	public GWDButton9 mWD_Button9;
	public GWDButton10 mWD_Button10;
	/**
	 * Fields, creation in creerChamps and registration in initialiserObjet all follow this order,
	 * with Button6 coming after Button10.
	 */
	public GWDButton6 mWD_Button6;
	public GWDButton11 mWD_Button11;
	public GWDButton12 mWD_Button12;
	public GWDButton13 mWD_Button13;
	public GWDButton14 mWD_Button14;
	public GWDButton15 mWD_Button15;
	public GWDButton16 mWD_Button16;
	public GWDButton17 mWD_Button17;
	public GWDButton18 mWD_Button18;
	public GWDButton19 mWD_Button19;
	public GWDButton20 mWD_Button20;
	/**
	 * The forwarding buttons reach menu options through this field. It stays null until
	 * creerChamps runs, and its options have no properties until the window's initialiserObjet
	 * reaches the menu.
	 */
	public GWDM_Menu mWD__Menu;
	//}

	@Override
	public void priseDeFocus()
	{
		// Runs each time the window gains focus. It reads the level and account from the static
		// fields on GWDPLogistics_Manager_4_Java, and a level outside 1 to 3 shows no message.
		super.priseDeFocus();
		//Script de la fenêtre - Prise de focus
if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
	// Level 1 passes a fixed text that includes neither the account nor the customer account.
	WDAPIDivers.message("ZiPZAP : 1");
} else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
	// Level 2 builds Master  : then the account, then  : , then the level as converted by
	// numeriqueVersChaine. Example: account A1 gives Master  : A1 :  followed by that level text.
	WDAPIDivers.message(new WDChaineU("Master  : ").opPlus(GWDPLogistics_Manager_4_Java.vWD_myaccount).opPlus(" : ").opPlus(WDAPINum.numeriqueVersChaine(GWDPLogistics_Manager_4_Java.vWD_myuserlevel)).getString());
} else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3)) {
	// Level 3 adds the customer account after  Sub : , so account A1 and customer C7 give Master :
	// A1 Sub : C7 :  followed by the level text.
	WDAPIDivers.message(new WDChaineU("Master : ").opPlus(GWDPLogistics_Manager_4_Java.vWD_myaccount).opPlus(" Sub : ").opPlus(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount).opPlus(" : ").opPlus(WDAPINum.numeriqueVersChaine(GWDPLogistics_Manager_4_Java.vWD_myuserlevel)).getString());
}
	}

	@Override
	public void activerEcoute()
	{
		// The window listens for focus, which is what triggers priseDeFocus. initialiserObjet
		// calls this before any control is initialized.
		super.activerEcouteurFocus();
	}

	@Override
	protected void creerChamps()
	{
		// Creates every control and the menu bar but sets none of their properties.
		// initialiserObjet dereferences each field, so this has to run first, or those calls meet
		// null fields.
		mWD_Button5 = new GWDButton5();
		mWD_Button7 = new GWDButton7();
		mWD_Button8 = new GWDButton8();
		mWD_Button9 = new GWDButton9();
		mWD_Button10 = new GWDButton10();
		mWD_Button6 = new GWDButton6();
		mWD_Button11 = new GWDButton11();
		mWD_Button12 = new GWDButton12();
		mWD_Button13 = new GWDButton13();
		mWD_Button14 = new GWDButton14();
		mWD_Button15 = new GWDButton15();
		mWD_Button16 = new GWDButton16();
		mWD_Button17 = new GWDButton17();
		mWD_Button18 = new GWDButton18();
		mWD_Button19 = new GWDButton19();
		mWD_Button20 = new GWDButton20();
		// Constructing the menu bar also constructs the whole option tree, because every option's
		// children are field initializers. None of them is initialized until the menu's
		// initialiserObjet runs.
		mWD__Menu = new GWDM_Menu();
	}

	/**
	 * Sets the window's own properties, then initializes each control and registers it under its
	 * name, then initializes the menu and attaches it as the main menu, and ends with
	 * terminerInitialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2544107871220621767L);
		super.setChecksum("1376764241");
		super.setNom("main");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// The window is 896 by 595, with a client area of 894 by 539. The button grid reaches x =
		// 492 + 156 = 648 and y = 291 + 51 = 342, so it fits inside the client area.
		super.setTailleInitiale(896, 595);
		super.setTitre("Logistics Manager");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 19998);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(true);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		// The window is not resizable, which fits the fixed coordinates given to every button.
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(894, 539);
		activerEcoute();
		//Liste des champs de la fenêtre
		mWD_Button5.initialiserObjet();
		// The name given to ajouter repeats the one each button sets with setNom.
		super.ajouter("Button5", mWD_Button5);
		mWD_Button7.initialiserObjet();
		super.ajouter("Button7", mWD_Button7);
		mWD_Button8.initialiserObjet();
		super.ajouter("Button8", mWD_Button8);
		mWD_Button9.initialiserObjet();
		super.ajouter("Button9", mWD_Button9);
		mWD_Button10.initialiserObjet();
		super.ajouter("Button10", mWD_Button10);
		mWD_Button6.initialiserObjet();
		super.ajouter("Button6", mWD_Button6);
		mWD_Button11.initialiserObjet();
		super.ajouter("Button11", mWD_Button11);
		mWD_Button12.initialiserObjet();
		super.ajouter("Button12", mWD_Button12);
		mWD_Button13.initialiserObjet();
		super.ajouter("Button13", mWD_Button13);
		mWD_Button14.initialiserObjet();
		super.ajouter("Button14", mWD_Button14);
		mWD_Button15.initialiserObjet();
		super.ajouter("Button15", mWD_Button15);
		mWD_Button16.initialiserObjet();
		super.ajouter("Button16", mWD_Button16);
		mWD_Button17.initialiserObjet();
		super.ajouter("Button17", mWD_Button17);
		mWD_Button18.initialiserObjet();
		super.ajouter("Button18", mWD_Button18);
		mWD_Button19.initialiserObjet();
		super.ajouter("Button19", mWD_Button19);
		mWD_Button20.initialiserObjet();
		super.ajouter("Button20", mWD_Button20);
		// The menu is initialized after all buttons, so its options receive their properties only
		// at this point. ajouterMenuPrincipal then attaches the menu to the window.
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		// Finishes initialization once every control and the menu are attached.
		super.terminerInitialisation();
	}

	/**
	 * Answers this framework query with a constant false.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
