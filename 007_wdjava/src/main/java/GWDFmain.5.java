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

public class GWDFmain extends WDFenetre
{
    class GWDM_Menu extends WDMenuPrincipal
    {
        class GWDMOPT_Actions extends WDOptionMenu
        {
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
                    // The account values are converted to ANSI because the filter is built into
                    // ANSI string holders. A character with no ANSI equivalent will not match the
                    // stored value exactly.
                    vWD_Temp_acc_ref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount));
                    vWD_Temp_acc_ref_cust.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_mycustomeraccount));
                    vWD_Filter.setValeur("");
                    // Branches are tested from the highest level down, so a level above 2 never
                    // reaches the "> 1" branch, and level 2 takes only the account-reference
                    // filter. The last branch matches exactly 1. Any level below 1 leaves the
                    // filter empty and opens no window at all.
                    if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2))
                    {
                        // Both account references are quoted as strings in the filter text. A
                        // quote character inside either account value would therefore end the
                        // literal early and change the filter. The third placeholder takes the
                        // text form of a false boolean, so that the "Delivered" column is compared
                        // against that value.
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Delivered = %3"), new String[]
                        {
                            vWD_Temp_acc_ref.getString(), vWD_Temp_acc_ref_cust.getString(), new WDBooleen(false).getString()
                        }));
                        // The filter must be set and activated before the window opens. The window
                        // then browses only the filtered "jobs" rows.
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        // The filter is switched off straight after this call. It only stays in
                        // force for the table window if the call returns once that window closes;
                        // otherwise the window would see the unfiltered file.
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                    else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1))
                    {
                        // The double space before AND is harmless in the filter text. This level
                        // filters on the user's own account reference only, not on the customer
                        // reference.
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
                        // Level 1 sees every undelivered job, whatever its account. This is a
                        // wider view than levels 2 and above get.
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Delivered = %1"), new WDBooleen(false)));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                }
            }

            public GWDMOPT_Jobs_SUB0 mWD_OPT_Jobs_SUB0 = new GWDMOPT_Jobs_SUB0(true);
            public GWDMOPT_Browse_for_Date_SUB0 mWD_OPT_Browse_for_Date_SUB0 = new GWDMOPT_Browse_for_Date_SUB0(true);
            public GWDMOPT_Separator_SUB0 mWD_OPT_Separator_SUB0 = new GWDMOPT_Separator_SUB0(true);
            public GWDMOPT_Browse_Uncollected_SUB0 mWD_OPT_Browse_Uncollected_SUB0 = new GWDMOPT_Browse_Uncollected_SUB0(true);
            public GWDMOPT_Browse_Undelivered_SUB0 mWD_OPT_Browse_Undelivered_SUB0 = new GWDMOPT_Browse_Undelivered_SUB0(true);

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
                    // This uses the same level ladder as Browse Undelivered, only testing
                    // "Invoiced" instead of "Delivered". Any change to the level rules should be
                    // made in both menu options.
                    if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2))
                    {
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
                        // The extra spaces around "Invoiced" and "=" are accepted by the filter
                        // syntax. The conditions are the same as in the Undelivered handler apart
                        // from the column.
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
                        // As with undelivered jobs, level 1 is not limited to any account.
                        vWD_Filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"), new WDBooleen(false)));
                        WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_Filter.getString());
                        WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                        WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                    }
                }
            }

            public GWDMOPT_Browse_Unpaid_SUB0 mWD_OPT_Browse_Unpaid_SUB0 = new GWDMOPT_Browse_Unpaid_SUB0(true);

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
                    // Only levels below 3 may open the POD upload window. For level 3 and above,
                    // selecting this option does nothing.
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
                // Each option is initialised before it is added, and the order of the calls sets
                // the order of the submenu entries. The numbers and identifiers each option sets
                // for itself stay independent of this order.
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
                // The second argument marks this option as a submenu container, unlike the leaf
                // options, which pass only pbInit.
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
                // The listener is activated before the child options are built.
                // initialiserSousObjets then adds the children under this option.
                activerEcoute();
                initialiserSousObjets();
            }
        }

        /**
         * This option is built with pbInit false, while its children are built with true. Its
         * setup runs only through the explicit initialiserObjet call, which in turn initialises
         * the children.
         */
        public GWDMOPT_Actions mWD_OPT_Actions = new GWDMOPT_Actions(false);

        class GWDMOPT_Utilities extends WDOptionMenu
        {
            class GWDMOPT_Export_Jobs_SUB0 extends WDOptionMenu
            {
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
                        vWD_Temp_acc_ref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_myaccount));
                        vWD_Temp_acc_ref_cust.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.ms_Project.vWD_mycustomeraccount));
                        vWD_Filter.setValeur("");
                        if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(2))
                        {
                            // For levels above 2, a composite key value is built from the account
                            // reference and the customer reference, in the order the
                            // "accrefcust_accref" key expects. Swapping the two arguments would
                            // filter on a different pair.
                            vWD_Filter.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), new String[]
                            {
                                vWD_Temp_acc_ref.getString(), vWD_Temp_acc_ref_cust.getString()
                            }));
                            // This filter works on a key item rather than on a condition string,
                            // so the value is passed as an object and nothing is quoted.
                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), vWD_Filter);
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                        else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opSup(1))
                        {
                            // Level 2 filters on the single "accref" key using the user's own
                            // account reference, with no customer restriction.
                            vWD_Filter.setValeur(vWD_Temp_acc_ref);
                            WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), vWD_Filter);
                            WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                            WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                        }
                        else if (GWDPLogistics_Manager_4_Java.ms_Project.vWD_myuserlevel.opEgal(1))
                        {
                            // Level 1 opens the export window with no filter, so it exports every
                            // job. Levels below 1 open nothing.
                            WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                        }
                    }
                }

                public GWDMOPT_All_Jobs_SUB1 mWD_OPT_All_Jobs_SUB1 = new GWDMOPT_All_Jobs_SUB1(true);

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
                        // Export for Date opens its window with no level check and no filter. Any
                        // restriction by account has to come from that window itself.
                        WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_EXPORTDATE);
                    }
                }

                public GWDMOPT_Export_for_Date_SUB1 mWD_OPT_Export_for_Date_SUB1 = new GWDMOPT_Export_for_Date_SUB1(true);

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
                        // The separator still carries a menu type, label and number like a normal
                        // option. It does not override the listener hook, so it has no selection
                        // handler.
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

            }

        }

    }

}
