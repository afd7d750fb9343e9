import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenuSeparateur;

/**
 * Main window. Its nested classes build the main menu, and each option's selection handler opens a
 * table window limited to what the current user level may see.
 */
public class GWDFmain extends WDFenetre
{
    /**
     * Main menu container. Options created under it pass GWDM_Menu.this as their menu container,
     * so each option is tied to this menu instance.
     */
    class GWDM_Menu extends WDMenuPrincipal
    {

        /**
         * "Setup" parent option. It is built with the extra true argument to the superclass and
         * adds its children in initialiserSousObjets.
         */
        class GWDMOPT_Setup extends WDOptionMenu
        {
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

                    // The window and container must be set before the option is registered by the
                    // parent's ajouterOptionMenu.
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
                    // Selection events reach selectionOptionMenu only after this listener is
                    // activated.
                    activerEcoute();

                }

                @Override 
                public void selectionOptionMenu() 
                {
                    super.selectionOptionMenu();
                    WDObjet vWD_wdvaccount = new WDChaineA();

                    vWD_wdvaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
                    // Only levels below 3 get a window from this option. Level 3 and above fall
                    // through and nothing opens.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3))
                    {
                        // Level 2 sees only rows whose accref equals the logged-in account. Every
                        // other level below 3 gets the unfiltered table.
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2))
                            { 
                                // The account is converted to ANSI before filtering, so the filter
                                // value matches an ANSI accref key.
                                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), vWD_wdvaccount);
                                // The filter is active while the window opens and is removed once
                                // ouvre returns. Reordering these steps would show either all rows
                                // or a filtered file left behind for later readers.
                                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"));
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
                    // The same level rules as Account Master apply: below 3 only, with level 2
                    // restricted to its own accref.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3))
                    {
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2))
                            { 
                                // The customer_accounts file is filtered on the same accref key,
                                // so a level-2 user sees only customer accounts under their own
                                // account.
                                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), vWD_wdvaccount);
                                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"));
                                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Customer_Accounts);
                                // The filter is removed after the window call so that later reads
                                // of customer_accounts are not restricted.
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
                // Each child must be initialised before it is added. Add order fixes the order of
                // the submenu entries.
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

                // Parent and children share the same window and menu container.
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

                // Children are built last, after this option's own properties and listener are
                // set.
                initialiserSousObjets();
            }

        }
        /**
         * Only the top-level option is built with false. The submenu entries use true.
         */
        public GWDMOPT_Setup mWD_OPT_Setup = new GWDMOPT_Setup(false);

        /**
         * "Actions" parent option, holding the job browsers, a date browser and a separator.
         */
        class GWDMOPT_Actions extends WDOptionMenu
        {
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
                    // The levels cascade from most to least restricted. Above 2 filters on account
                    // plus customer account, exactly 2 filters on account only, and 1 is
                    // unfiltered. Levels of 0 or below open nothing.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
                        { 
                            // A composite key value is built from the two parts in the order the
                            // accrefcust_accref key expects: account first, then customer account.
                            vWD_wdvstring.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), new String[]{ vWD_wdvaccount.getString(),vWD_wdvcustaccount.getString()}));

                            // The filter uses the composite key, so only jobs matching both the
                            // account and the customer account are listed.
                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), vWD_wdvstring);
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                    else
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
                                { 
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
                    // No level check is made here. Every user can open the date view.
                    super.selectionOptionMenu();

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
             * Separator entry. It has no selection handler or listener override.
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
                    // The separator uses the same type code as the regular options. Its class
                    // alone makes it render as a separator.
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
                    // The levels follow the same cascade as Browse All Jobs, but here every
                    // branch, including level 1, also restricts to uncollected jobs.
                    if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
                        { 
                            // This builds a condition string rather than a key filter. For
                            // example, with account A1 and customer C9 the result is "Accref =
                            // 'A1' AND Cust_Accref = 'C9' AND Collected = " followed by the text
                            // of a false boolean.
                            vWD_wdvstring.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Collected = %3"), new String[]{ vWD_wdvaccount.getString(),vWD_wdvcustaccount.getString(),new WDBooleen(false).getString()}));

                            // This is the string-condition form of hFiltre, with no key item
                            // given, unlike the key-based filters above.
                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_wdvstring.getString());
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                    else
                        if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
                                { 
                                    // Level 2 drops the customer-account clause. The double space
                                    // in the template is kept as it stands in the condition text.
                                    vWD_wdvstring.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Collected = %2"), new String[]{ vWD_wdvaccount.getString(),new WDBooleen(false).getString()}));

                                    WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_wdvstring.getString());
                                    WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                }
                            else
                                if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
                                    { 
                                        // Level 1 still filters, but only on the Collected flag,
                                        // so it sees uncollected jobs for all accounts.
                                        vWD_wdvstring.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Collected = %1"), new WDBooleen(false)));

                                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_wdvstring.getString());
                                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                                        // Each branch removes its own filter once the window
                                        // returns, so the jobs file is left unfiltered for other
                                        // options.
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

        }

    }

}
