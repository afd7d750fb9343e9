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

public class GWDFmain extends WDFenetre
{
    /**
     * Account Master button: opens the account table with visibility limited by the user level.
     */
    class GWDButton6 extends WDBouton
    {
        @Override
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }

        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDObjet local_WDObjet = new WDChaineA();
            local_WDObjet.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            // Level 2 opens the account table filtered to its own account. Any other level below 3
            // opens it unfiltered. Level 3 or above falls through both tests and opens nothing.
            if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opInf(3))
                if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(2)) {
                    // Level 2 sees only accounts whose accref equals the logged-in account,
                    // converted to ANSI first so it is compared as the same string type the filter
                    // key uses.
                    WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), local_WDObjet);
                    WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"));
                    // The filter is switched on just before the window is opened and switched off
                    // right after, so it covers the opening of the table and does not stay on the
                    // shared account file for later reads.
                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Account);
                    // This must follow the open call in every branch that set a filter. Otherwise
                    // the account file keeps showing only this account to every other window.
                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("account"));
                } else {
                    WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Account);
                }
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // The button is attached to its window before any other property is set.
            super.setFenetre(GWDFmain.this.getWDFenetreThis());
            super.setQuid(2547400209146346126L);
            super.setChecksum("2051453100");
            super.setNom("Button6");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Account Master");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The buttons are 156 wide on a 6-pixel grid: 6, then 6+156+6=168 for All Jobs, then
            // 168+156+6=330 for Export All.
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
            // The tab number matches the altitude, so keyboard order follows stacking order: Jobs
            // Unpaid 5, Account Master 6, All Jobs 7, Export All 8.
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
            super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11d, 0));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
            // The nine values describe a background image cut into a 3x3 grid, with 12/12/10/10
            // pixel margins, so corners stay fixed while the button resizes.
            super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 12, 12, 10, 10);
            // The background image is read from an absolute Windows path. It must exist at that
            // path on the machine that runs the program.
            super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png", 1, 0, 1, 6);
            // Click listening is enabled before terminerInitialisation, so the button answers
            // clicks as soon as it is ready.
            activerEcoute();
            // This must be the last step. Every property above has to be set before initialisation
            // is finished.
            super.terminerInitialisation();
        }
    }
    /**
     * Jobs Unpaid button: opens the jobs table showing uninvoiced jobs, restricted by account
     * according to the user level.
     */
    class GWDButton10 extends WDBouton {
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            WDObjet local_VAR_accref = new WDChaineA();
            WDObjet local_VAR_cust_accref = new WDChaineA();
            WDObjet local_VAR_filtre = new WDChaineA();

            local_VAR_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
            local_VAR_cust_accref.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
            local_VAR_filtre.setValeur("");

            // The branches run from the highest level down, so each level matches exactly one
            // branch. Above 2 gets account plus customer account, above 1 but not above 2 gets
            // account only, exactly 1 gets every unpaid job. Any other level opens nothing.
            if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
                // Placeholders are replaced in order: %1 by accref, %2 by cust_accref and %3 by
                // the text of a false boolean. The values are inserted as they are between the
                // quotes, so the condition only restricts rows as intended while they hold no
                // quote of their own.
                local_VAR_filtre.setValeur(
                        WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Invoiced = %3"),
                                new String[]{local_VAR_accref.getString(), local_VAR_cust_accref.getString(), new WDBooleen(false).getString()})
                );
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), local_VAR_filtre.getString());
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                // Each branch turns the jobs filter off after the open call, so the next window
                // reading jobs starts unfiltered.
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
                // Same condition without the customer account. The doubled spaces do not change
                // the condition.
                local_VAR_filtre.setValeur(
                        WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Invoiced  = %2"),
                                new String[]{local_VAR_accref.getString(), new WDBooleen(false).getString()})
                );
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), local_VAR_filtre.getString());
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
                // Level 1 is limited only by the invoiced flag, not by account, so it sees every
                // unpaid job.
                local_VAR_filtre.setValeur(
                        WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"), new WDBooleen(false))
                );
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), local_VAR_filtre.getString());
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            }

        }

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
            // Jobs Unpaid shares the x position of All Jobs at 168, lower down the window at
            // y=234.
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
     * All Jobs button: opens the jobs table, restricted by account keys according to the user
     * level.
     */
    class GWDButton11 extends WDBouton {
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
                // The composite key value is built from accref then cust_accref. That order must
                // match the component order of the accrefcust_accref key, or the filter matches no
                // rows.
                local_VAR_wc.setValeur(WDAPIHF.hConstruitValCle(
                        WDAPIHF.getFichierSansCasseNiAccent("jobs"),
                        WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"),
                        new String[]{local_VAR_accref.getString(), local_VAR_cust_accref.getString()}
                ));
                // The filter is applied on the composite key with the built value, so only jobs
                // for this account and this customer account pass.
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), local_VAR_wc);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
                // Level 2 filters on the accref key alone, so it sees all customer accounts under
                // its own account.
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), local_VAR_accref);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
                // Level 1 opens the full jobs table with no filter and so has nothing to turn off
                // afterwards.
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Table_Jobs);
            }

        }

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
     * Export All button: opens the export window over jobs, restricted the same way as All Jobs.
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
                // Same composite key as the All Jobs button, built in the same component order,
                // but here it feeds the export window.
                local_VAR_wc.setValeur(WDAPIHF.hConstruitValCle(
                        WDAPIHF.getFichierSansCasseNiAccent("jobs"),
                        WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"),
                        new String[]{local_VAR_accref.getString(), local_VAR_cust_accref.getString()}
                ));
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), local_VAR_wc);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                // The filter has to be active before the export window opens, or the export covers
                // every job.
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
                // The plain account value is copied into the key variable because the filter here
                // is on the single accref key.
                local_VAR_wc.setValeur(local_VAR_accref);
                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), local_VAR_wc);
                WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
                WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
            } else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
                // Level 1 exports every job with no filter.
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
}
