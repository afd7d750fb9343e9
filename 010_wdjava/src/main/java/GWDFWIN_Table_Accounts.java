/*
 * Shows the accounts data file in a directly bound table, with buttons to move the selection, open
 * the WIN_Form_Accounts form to create or modify a record, delete the selected row and close the
 * window. Each control is an inner class configured in its own initialiserObjet; creerChamps
 * builds them and the window's initialiserObjet initialises and adds them in order.
 * declarerGlobale takes an optional "item=value" filter, sets the globals, applies the filter and
 * starts a system timer named "Refresh". Handlers that open a dialog or form pause that timer
 * first and resume it afterwards.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window class. Its controls are inner classes that reach the window through
 * GWDFWIN_Table_Accounts.this. Six window-level globals, declared near the end, are shared by the
 * button handlers and the timer procedures; the timer state in particular must stay consistent,
 * because gnTimerNum holding 0 is read as "no timer running".
 */
public class GWDFWIN_Table_Accounts extends WDFenetre {
    /**
     * Close button placed inside the SCSystemButtons super control. A click closes the window and
     * then runs the predefined action whose code matches the one set in setTypeActionPredefinie
     * below.
     */
    class GWDBTN_SYST_CLOSE extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            // Each control in this class attaches itself to the enclosing window this way, as its
            // first setting right after the base initialiserObjet call. Every later setter then
            // applies to a control that already belongs to this window.
            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435930925614L);
            super.setChecksum("1436284163");
            super.setNom("BTN_SYST_CLOSE");
            super.setType(0x0004);
            super.setBulle("Close");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            // At x=772 with width 24, the right edge falls at 796, the same as the right edge of
            // the SCSystemButtons super control (724 + 72). The button therefore fills the right
            // end of that control.
            super.setPositionInitiale(772, 3);
            super.setTailleInitiale(24, 24);
            super.setPlan(0);
            super.setImageEtat(0x0001);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(0x0000, 1000, 1000, 500, 1000);
            super.setNumTab(-1);
            super.setLettreAppel(0x40000000);
            super.setTypeBouton(0);
            // The predefined action code set here is the same value, 1, that clicSurBoutonGauche
            // passes to executeActionPredefinie after closing the window.
            super.setTypeActionPredefinie(0x0001);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0001);
            super.setPresenceLibelle(false);
            // The image path is absolute. The control therefore depends on that file existing at
            // run time, as do the other image settings in this window.
            super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0xf4000000,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0xf4000000,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0xf4000000,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0001, 0xffffffff, 0xf1000000, 0xf3000000, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0001, 0xffffffff, 0xf1000000, 0xf3000000, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0001, 0xffffffff, 0xf1000000, 0xf3000000, 0x0004, 0x0004);
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",
                               0x0001,
                               0x0000, 0x0002, 0x0000);
            // activerEcoute here calls activerEcouteurClic. Every control in this class that
            // overrides clicSurBoutonGauche defines activerEcoute this way, while the label,
            // image, super control, table and window leave theirs empty.
            activerEcoute();

            // terminerInitialisation comes last, after every setter and after the listener is
            // registered. The same closing step ends each initialiserObjet in this class.
            super.terminerInitialisation();
        }

        /**
         * The base handler runs first; the window is then closed and predefined action 1 is
         * executed. Nothing here pauses the refresh timer, because fermetureFenetre stops it when
         * the window shuts.
         */
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            WDAPIFenetre.ferme();
            WDActionPredefinie.executeActionPredefinie(1, null);
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Super control that groups the system close button. Its own initialiserObjet sets its frame
     * and size and then calls initialiserSousObjets, so the inner button is ready before the super
     * control finishes initialising.
     */
    class GWDSCSystemButtons extends WDSuperChamp {
        /**
         * Created together with the super control object, so the field is non-null before
         * initialiserSousObjets runs.
         */
        public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();

            // The button is initialised before it is registered under the name "BTN_SYST_CLOSE".
            // The ajouter call therefore receives a fully configured control.
            mWD_BTN_SYST_CLOSE.initialiserObjet();
            super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
        }

        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435930860078L);
            super.setChecksum("1436235043");
            super.setNom("SCSystemButtons");
            super.setBulle("");
            super.setMenuContextuelSysteme();
            super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
            super.setNumTab(11);
            super.setEtatInitial(0);
            // The super control spans x 724 to 796 and y 3 to 27 (72 by 24). The usable size set
            // below matches it exactly.
            super.setPositionInitiale(724, 3);
            super.setTailleInitiale(72, 24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x7fffffff, 0x7fffffff);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setPersistant(false);
            super.setTailleUtile(72, 24);
            super.setCadreExterieur(0x0001, 0xffffffff, 0xf1000000, 0xf3000000, 0x0004, 0x0004);
            activerEcoute();
            // Children are initialised after the super control's own settings and listener. This
            // keeps them inside the window and frame already configured above.
            initialiserSousObjets();

            super.terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }


    /**
     * Static label that shows the window heading. It has no click handling; its activerEcoute is
     * empty.
     */
    class GWDRadTitle extends WDLibelle {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435931122222L);
            super.setChecksum("1436480315");
            super.setNom("RadTitle");
            super.setType(0x0003);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            // The label text matches the window title set in the window's initialiserObjet.
            super.setLibelle("Browse Accounts");
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(66, 9);
            super.setTailleInitiale(179, 51);
            super.setPlan(0);
            super.setCadrageHorizontal(0x0000);
            super.setCadrageVertical(0x0000);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(0x0008, 1000, 1000, 1000, 1000);
            super.setEllipse(0x8000);
            super.setAnimationInitiale(false);
            super.setTypeAnimation(2);
            super.setCouleurClignotement(0xffffffff);
            super.setDureeAnimation(300);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0x002d2d2d, 0xffffffff,
                                  creerPolice("Trebuchet MS", -13.000000, 0x0000),
                                  0x0003);
            super.setCadreExterieur(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }


    /**
     * Image control that displays the restore image given as its initial value. It has no click
     * handler, because its activerEcoute is empty.
     */
    class GWDBtnSyst_Restore extends WDChampImage {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435931253294L);
            super.setChecksum("1436613667");
            super.setNom("BtnSyst_Restore");
            super.setType(0x7531);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(243, -18);
            super.setTailleInitiale(13, 12);
            super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setTransparence(0x0001);
            super.setPositionImage(0x0001);
            super.setSymetrie(0x0000);
            super.setLettreAppel(0x0000);
            super.setZoneClicage(true);
            super.setOrientationExif(false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(0x002d2d2d,
                                  creerPolice("Trebuchet MS", -11.000000, 0x0000),
                                  0xffffffff);
            super.setCadreExterieur(0x0001, 0xffffffff, 0x002d2d2d, 0x00000000, 0x0004, 0x0004);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }


    /**
     * First table column, titled "Accref" and bound to the account_number item of the accounts
     * file. It is sortable, movable, resizable and searchable through the flags set below.
     */
    class GWDAccount_Number extends WDColonneTexteSimple {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435936168525L);
            super.setNom("Account_Number");
            super.setType(0x4e21);
            super.setBulle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            // The four initial column widths are 92, 242, 242 and 88, which add up to 664. That is
            // 18 less than the table's initial width of 682.
            super.setLargeurInitiale(92);
            super.setTitre("Accref");
            // This binding ties the column to the item the table also uses as its fill key in
            // setSourceRemplissage. Values shown here come straight from that item.
            super.setLiaisonFichier("accounts", "account_number");
            super.setLargeurMin(14);
            super.setVisibleInitial(true);
            super.setTriable(true);
            super.setDeplacable(true);
            super.setTauxAncrageLargeur(0x0000);
            super.setAjustable(true);
            super.setAvecRecherche(true);
            super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setCadrageHorizontal(0x0000);
            super.setCadrageVertical(0x0001);
            super.setModeAscenseur(0x0002, 0x0002);
            super.setSaisieObligatoire(false);
            super.setMotDePasse(false);
            super.setTaille(15);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setTypeSaisie(0x0000);
            super.setMasqueSaisie(new WDChaineU("2"));
            super.setEllipse(0x0000);
            super.setMasqueAffichage(new WDChaineU(""));

            // No setChecksum or activerEcoute call appears in the column classes. Configuration
            // ends with terminerInitialisation, as it does for the other controls.
            super.terminerInitialisation();
        }
    }


    /**
     * Second column, titled "Name" and bound to account_name. Its width of 242 is the widest,
     * shared with the Town column.
     */
    class GWDAccount_Name extends WDColonneTexteSimple {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435936299597L);
            super.setNom("Account_Name");
            super.setType(0x4e21);
            super.setBulle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setLargeurInitiale(242);
            super.setTitre("Name");
            // Bound to the account_name item of the same accounts file as the table's fill source.
            super.setLiaisonFichier("accounts", "account_name");
            super.setLargeurMin(14);
            super.setVisibleInitial(true);
            super.setTriable(true);
            super.setDeplacable(true);
            super.setTauxAncrageLargeur(0x0000);
            super.setAjustable(true);
            super.setAvecRecherche(true);
            super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setCadrageHorizontal(0x0000);
            super.setCadrageVertical(0x0001);
            super.setModeAscenseur(0x0002, 0x0002);
            super.setSaisieObligatoire(false);
            super.setMotDePasse(false);
            super.setTaille(40);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setTypeSaisie(0x0000);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setEllipse(0x0000);
            super.setMasqueAffichage(new WDChaineU(""));

            super.terminerInitialisation();
        }
    }


    /**
     * Third column. The class and item names carry "address_4", but the column is titled "Town" on
     * screen.
     */
    class GWDAccount_Address_4 extends WDColonneTexteSimple {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435936430669L);
            super.setNom("Account_Address_4");
            super.setType(0x4e21);
            super.setBulle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setLargeurInitiale(242);
            super.setTitre("Town");
            // Binding to account_address_4. Searching or sorting on "Town" acts on this item.
            super.setLiaisonFichier("accounts", "account_address_4");
            super.setLargeurMin(14);
            super.setVisibleInitial(true);
            super.setTriable(true);
            super.setDeplacable(true);
            super.setTauxAncrageLargeur(0x0000);
            super.setAjustable(true);
            super.setAvecRecherche(true);
            super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setCadrageHorizontal(0x0000);
            super.setCadrageVertical(0x0001);
            super.setModeAscenseur(0x0002, 0x0002);
            super.setSaisieObligatoire(false);
            super.setMotDePasse(false);
            super.setTaille(40);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setTypeSaisie(0x0000);
            super.setMasqueSaisie(new WDChaineU("2"));
            super.setEllipse(0x0000);
            super.setMasqueAffichage(new WDChaineU(""));

            super.terminerInitialisation();
        }
    }


    /**
     * Fourth column, titled "Postcode" and bound to account_postcode, with the narrowest initial
     * width of 88.
     */
    class GWDAccount_Postcode extends WDColonneTexteSimple {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435936561741L);
            super.setNom("Account_Postcode");
            super.setType(0x4e21);
            super.setBulle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setLargeurInitiale(88);
            super.setTitre("Postcode");
            super.setLiaisonFichier("accounts", "account_postcode");
            super.setLargeurMin(14);
            super.setVisibleInitial(true);
            super.setTriable(true);
            super.setDeplacable(true);
            super.setTauxAncrageLargeur(0x0000);
            super.setAjustable(true);
            super.setAvecRecherche(true);
            super.setPoliceColonne(FontFactory.creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setCadrageHorizontal(0x0000);
            super.setCadrageVertical(0x0001);
            super.setModeAscenseur(0x0002, 0x0002);
            super.setSaisieObligatoire(false);
            super.setMotDePasse(false);
            // The size set here is 8, against 15 for the account number and 40 for the name and
            // town columns.
            super.setTaille(8);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setTypeSaisie(0x0000);
            super.setMasqueSaisie(new WDChaineU("8"));
            super.setEllipse(0x0000);
            super.setMasqueAffichage(new WDChaineU(""));

            super.terminerInitialisation();
        }
    }


    /**
     * Table bound straight to the accounts file. Its four columns are created with it, and its
     * double-click target is the Modify button. The navigation, Modify and Delete handlers all
     * read its selection and row count.
     */
    class GWDTable extends WDTableFichierAccesDirect {
        /**
         * The column objects are created when the table object is created, so
         * initialiserSousObjets can register them at once.
         */
        public GWDAccount_Number mWD_Account_Number = new GWDAccount_Number();
        public GWDAccount_Name mWD_Account_Name = new GWDAccount_Name();
        public GWDAccount_Address_4 mWD_Account_Address_4 = new GWDAccount_Address_4();
        public GWDAccount_Postcode mWD_Account_Postcode = new GWDAccount_Postcode();

        /**
         * The columns are registered in display order first and initialised afterwards. Both steps
         * run from initialiserObjet after the table's own settings.
         */
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            super.ajouterColonne("Account_Number", mWD_Account_Number);
            super.ajouterColonne("Account_Name", mWD_Account_Name);
            super.ajouterColonne("Account_Address_4", mWD_Account_Address_4);
            super.ajouterColonne("Account_Postcode", mWD_Account_Postcode);
            mWD_Account_Number.initialiserObjet();
            mWD_Account_Name.initialiserObjet();
            mWD_Account_Address_4.initialiserObjet();
            mWD_Account_Postcode.initialiserObjet();
        }

        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435936102973L);
            super.setChecksum("1441463803");
            super.setNom("Table");
            super.setType(0x0009);
            super.setBulle("");
            super.setLibelle("Accounts");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setCouleur(0x002d2d2d);
            super.setCouleurFond(0x00000000);
            super.setNavigable(true);
            super.setEtatInitial(0x0001);
            super.setPositionInitiale(18, 75);
            super.setTailleInitiale(682, 556);
            super.setValeurInitiale("");
            super.setPlan(0);
            // Hands the Modify button object to setDoubleClic. That object already exists from
            // creerChamps, although its initialiserObjet runs later in the window's sequence.
            super.setDoubleClic(mWD_BTN_Modify);
            // Fills the table from the accounts file using account_number as the browse key.
            // fWD_initialFilter may later replace the browsed item through setRubriqueParcourue.
            super.setSourceRemplissage("accounts", "account_number", "", true, "", false);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setHauteurLigne(0x12);
            super.setAncrageInitial(0x000a, 1000, 1000, 1000, 1000);
            // Tab order starts at the table (1), followed by the navigation buttons (2 to 5), then
            // the action buttons (6 to 10). The super control comes last at 11.
            super.setNumTab(1);
            super.setModeAscenseur(0x0001, 0x0000);
            super.setModeSelection(0x0003);
            super.setSaisieEnCascade(true);
            super.setLettreAppel(0x0000);
            super.setNumColonneAncree(2);
            super.setRetourLigneParEntree(true);
            super.setEnregistrementSortieLigne(true);
            // The table and the window are both marked persistent.
            super.setPersistant(true);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(0x002d2d2d,
                                  creerPolice("Trebuchet MS", -11.000000, 0x0000),
                                  0x0003);
            super.setCadreExterieur(0x0001, 0xffffffff, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",
                                         new int[]{0x0001, 0x0004, 0x0001, 0x0004, 0x0000,
                                                   0x0004, 0x0001, 0x0004, 0x0001}, new int[]
                                         {0x0002, 0x0002, 0x0002, 0x0002}, 0x0001, 0x0005);
            super.setStyleAscenseur9Images(0x00e0e0e0, 0xf6800000,
                                           "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif",
                                           "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",
                                           0x0000);
            super.setStyleSelection(0x002d2d2d, 0x0037d0fc,
                                    creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setCouleurFondLignePaire(0x00ffffff);
            super.setCouleurFondLigneImpaire(0x00fef7ee);
            super.setCouleurLignePaire(0x002d2d2d);
            super.setCouleurLigneImpaire(0x002d2d2d);
            super.setStyleSeparateurVerticaux(true, 0x00e0e0e0);
            super.setStyleSeparateurHorizontaux(false, 0x00e0e0e0);
            super.setCadreTitreColonne9Images(23, "C:\\My Projects\\BP4JAVA\\Office2007_Table_ColTitle.gif",
                                              new int[]{0x0001, 0x0004, 0x0001, 0x0002, 0x0002,
                                                        0x0002, 0x0001, 0x0004, 0x0001}, new int[]
                                              {0x0004, 0x0004, 0x0004, 0x0004}, 0x0000, 0x0005,
                                              true);
            super.setStyleTitreColonne(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000),
                                       0x0001, true);
            super.setStyleSurvolMode9Images("C:\\My Projects\\BP4JAVA\\Office2007_Rollover.gif",
                                            new int[]{0x0001, 0x0004, 0x0001, 0x0002, 0x0002,
                                                      0x0002, 0x0001, 0x0004, 0x0001}, new int[]
                                            {0x0004, 0x0004, 0x0004, 0x0004}, 0x0001);
            super.setImagePictoTitreBarreTitre("C:\\My Projects\\BP4JAVA\\Office2007_Table_PictoCol.gif");
            // After the styling, initialiserSousObjets runs so that the columns are configured
            // before the table's terminerInitialisation.
            super.setDessinerLigneVide(true);
            activerEcoute();
            initialiserSousObjets();

            super.terminerInitialisation();
        }

        public void activerEcoute() {
        }
    }


    /**
     * Moves the selection to the first row of the table.
     */
    class GWDBTN_First extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            // Joins the GP_BUTTON group. That group is created in creerChamps and initialised in
            // the window's initialiserObjet before any button's initialiserObjet runs.
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435937151581L);
            super.setChecksum("1442510130");
            super.setNom("BTN_First");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle("<<");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The four navigation buttons sit at x 706, 724, 742 and 760, each 18 wide. Together
            // they form an unbroken strip from 706 to 778 at y 75, level with the top of the
            // table.
            super.setPositionInitiale(706, 75);
            super.setTailleInitiale(18, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(2);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0001);
            super.setPresenceLibelle(false);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_First.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0005, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setImageFondTroisImage();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0002, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // Rows are numbered from 1 here, so selecting 1 jumps to the top whatever the current
            // selection is.
            WDAPITable.tableSelectPlus(mWD_Table, new int[]{0x0001});
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Moves the selection one row up, unless the first row is already selected.
     */
    class GWDBTN_Previous extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435937348189L);
            super.setChecksum("1442706738");
            super.setNom("BTN_Previous");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle("<");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(724, 75);
            super.setTailleInitiale(18, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(6);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(3);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0001);
            super.setPresenceLibelle(false);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Forward.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0005, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setImageFondTroisImage();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0002, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // The selection moves only when the current row is above 1. For example, row 5
            // selected gives tableSelectPlus(4), while row 1 selected leaves the selection
            // unchanged; the selection index is read twice, once for the test and once for the new
            // value.
            if (WDAPITable.tableSelect(mWD_Table).opSup(0x0001)) {
                WDAPITable.tableSelectPlus(mWD_Table,
                                           new int[]{WDAPITable.tableSelect(mWD_Table).opMoins(0x0001).getInt()});
            }
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Moves the selection one row down, unless the last filled row is already selected.
     */
    class GWDBTN_Next extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435937544812L);
            super.setChecksum("1442903361");
            super.setNom("BTN_Next");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle(">");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(742, 75);
            super.setTailleInitiale(18, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(4);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0001);
            super.setPresenceLibelle(false);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Next.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x00ff0000,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x00ff0000,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x00ff0000,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0005, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setImageFondTroisImage();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0002, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // The selection moves only while its index is below tableOccurrence. With 120 rows and
            // row 119 selected, row 120 is chosen; with row 120 selected, nothing happens.
            if (WDAPITable.tableSelect(mWD_Table).opInf(WDAPITable.tableOccurrence(mWD_Table))) {
                WDAPITable.tableSelectPlus(mWD_Table,
                                           new int[]{WDAPITable.tableSelect(mWD_Table).opPlus(0x0001).getInt()});
            }
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Jumps to the last filled row of the table.
     */
    class GWDBTN_Last extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435937741420L);
            super.setChecksum("1443099969");
            super.setNom("BTN_Last");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle(">>");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(760, 75);
            super.setTailleInitiale(18, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(8);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(5);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0001);
            super.setPresenceLibelle(false);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Last.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0006, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0005, 0x00c0c0c0, 0x00c0c0c0, 0x00808080, 0x0004, 0x0004);
            super.setImageFondTroisImage();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0002, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // The row count doubles as the last row index. With 120 rows, row 120 is selected; the
            // call uses tableOccurrence as it stands at the moment of the click.
            WDAPITable.tableSelectPlus(mWD_Table,
                                       new int[]{WDAPITable.tableOccurrence(mWD_Table).getInt()});
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Opens the WIN_Form_Accounts form in creation mode. The table is redisplayed afterwards so
     * that a new record shows up, and the refresh timer is paused while the form is open.
     */
    class GWDBTN_NewLine extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435937938028L);
            super.setChecksum("1443296577");
            super.setNom("BTN_NewLine");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle("New");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The action buttons are stacked at y 105, 135, 165, 195 and 225. Each is 24 high,
            // leaving a gap of 6 between neighbours.
            super.setPositionInitiale(706, 105);
            super.setTailleInitiale(80, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(9);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(6);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0005);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_New.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0001, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // Pausing first keeps the timer's fWD_refresh from redisplaying the table while the
            // form is open; the matching resume call comes after the redisplay.
            fWD_suspendRefresh(new WDBooleen(true));
            // With no filter the form gets plain "Creation". With FilterValue
            // "account_postcode=AB1", extraitChaine takes the text before the first "=", so the
            // form receives "Creation=Accounts.account_postcode".
            if (vWD_FilterValue.opEgalSouple("")) {
                WDAPIFenetre.ouvre(new WDChaineU("WIN_Form_Accounts"),
                                   new WDObjet[]{new WDChaineU("Creation")});
            } else {
                // Pre-fill the new record with the filtered item name
                WDAPIFenetre.ouvre(new WDChaineU("WIN_Form_Accounts"),
                                   new WDObjet[]{new WDChaineU("Creation=Accounts.").opPlus(WDAPIChaine.extraitChaine(vWD_FilterValue,
                                                                                                                      0x0001,
                                                                                                                      new WDChaineU("=")))});
            }
            // Redisplays the table with "*" once the form has closed, before the timer is resumed.
            // A record created in the form can then appear without waiting for a timer tick.
            WDAPITable.tableAffiche(mWD_Table, new WDChaineU("*"));
            // Resuming restarts the timer only when gbManageAutoRef is true. Otherwise it leaves
            // gnTimerNum at the 0 set by the pause.
            fWD_suspendRefresh(new WDBooleen(false));
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Opens the form in modify mode for the selected row. It refuses when nothing is selected or
     * when the selected row lies beyond the filled rows.
     */
    class GWDBTN_Modify extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435938200203L);
            super.setChecksum("1443558752");
            super.setNom("BTN_Modify");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle("Modify");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(706, 135);
            super.setTailleInitiale(80, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(10);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(7);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0005);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Modif.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0001, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // A selection of -1 means there is no row to edit, so the handler returns before any
            // dialog or timer change.
            if (WDAPITable.tableSelect(mWD_Table).opEgal(-1)) {
                return;
            }
            // A selection index greater than tableOccurrence points past the filled rows. The info
            // dialog explains that such a row is used for direct input, and the handler stops
            // there.
            if (WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table))) {
                WDAPIDialogue.info("The selected row is used for direct input in the table",
                                   new String[]{"This row cannot be modified"});
                return;
            }
            // The table is redisplayed with "P" before the form opens. Both this call and the one
            // after the form use the same argument.
            WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
            fWD_suspendRefresh(new WDBooleen(true));
            // The form's return value decides whether the table is redisplayed a second time. A
            // false return leaves the display as it was after the first call.
            if (WDAPIFenetre.ouvre(new WDChaineU("WIN_Form_Accounts"),
                                   new WDObjet[]{new WDChaineU("Modif")}).getBoolean()) {
                WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
            }
            // The resume call comes after both redisplays. This keeps timer ticks from
            // interleaving with the form and the redisplay.
            fWD_suspendRefresh(new WDBooleen(false));
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Deletes the selected row after a yes/no confirmation. If the database layer reports an
     * integrity error, its details are shown.
     */
    class GWDBTN_DeleteLine extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435938462363L);
            super.setChecksum("1443820912");
            super.setNom("BTN_DeleteLine");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle("Delete");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(706, 165);
            super.setTailleInitiale(80, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(11);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(8);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0005);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0001, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // A selection of -1 means there is nothing to delete, so the handler returns before
            // any dialog.
            if (WDAPITable.tableSelect(mWD_Table).opEgal(-1)) {
                return;
            }
            // The same bound check as in Modify guards against a selection past the filled rows.
            // Only the message text differs.
            if (WDAPITable.tableSelect(mWD_Table).opSup(WDAPITable.tableOccurrence(mWD_Table))) {
                WDAPIDialogue.info("The selected row is used for direct input in the table",
                                   new String[]{"This row cannot be deleted"});
                return;
            }
            // The timer is paused before the confirmation dialog opens. A refresh therefore cannot
            // redisplay the table between the question and the deletion.
            fWD_suspendRefresh(new WDBooleen(true));
            // tableSupprime runs only when the user answers yes; a no answer goes straight to the
            // resume call.
            if (WDAPIDialogue.ouiNon("Do you want to delete the row?").getBoolean()) {
                WDAPITable.tableSupprime(mWD_Table);
                // The integrity-error flag is checked right after the deletion. The message then
                // shows the text returned by hErreurInfo next to the fixed prefix.
                if (WDAPIHF.hErreurIntegrite().getBoolean()) {
                    WDAPIDialogue.erreur("The selected row has not been deleted: ",
                                         new String[]{WDAPIHF.hErreurInfo().getString()});
                }
            }
            // Reached on both the yes and the no path. When auto-refresh is on, the timer is
            // always restarted after the dialog.
            fWD_suspendRefresh(new WDBooleen(false));
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Print button. Unlike the other action buttons, it joins no group and its initial state
     * setting differs.
     */
    class GWDBTN_Print extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setQuid(3003887435938724507L);
            super.setChecksum("1444083056");
            super.setNom("BTN_Print");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle("Print");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(4);
            super.setPositionInitiale(706, 195);
            super.setTailleInitiale(80, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(12);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(9);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0005);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0001, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // The pause and the resume run back to back with no step between them. When
            // auto-refresh is on, the resume ends any timer and starts a fresh one, so the
            // interval restarts at each click.
            fWD_suspendRefresh(new WDBooleen(true));
            fWD_suspendRefresh(new WDBooleen(false));
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * Closes the window. Stopping the refresh timer is left to fermetureFenetre.
     */
    class GWDBTN_Close extends WDBouton {
        public void initialiserObjet() {
            super.initialiserObjet();

            super.setFenetre(GWDFWIN_Table_Accounts.this.getWDFenetreThis());
            super.setGroupe(mWD_GP_BUTTON);
            super.setQuid(3003887435938986682L);
            super.setChecksum("1444345231");
            super.setNom("BTN_Close");
            super.setType(0x0004);
            super.setBulle("");
            super.setLibelle("Close");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(706, 225);
            super.setTailleInitiale(80, 24);
            super.setPlan(0);
            super.setImageEtat(0x0005);
            super.setImageFondEtat(0x0005);
            super.setTailleMin(0, 0);
            super.setTailleMax(0x07ffffff, 0x07ffffff);
            super.setVisibleInitial(true);
            super.setAltitude(13);
            super.setAncrageInitial(0x0004, 1000, 1000, 1000, 1000);
            super.setNumTab(10);
            super.setLettreAppel(0xffff);
            super.setTypeBouton(0x0003);
            super.setTypeActionPredefinie(0x0000);
            super.setTailleHalo(0, 0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(0x0001);
            super.setLibelleHAlign(0x0005);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0x0000, 0x0001);
            super.setStyleLibelleRepos(0x002d2d2d,
                                       creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleSurvol(0x002d2d2d,
                                        creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleLibelleEnfonce(0x002d2d2d,
                                         creerPolice("Trebuchet MS", -11.000000, 0x0000));
            super.setStyleCadreRepos(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreSurvol(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setStyleCadreEnfonce(0x0001, 0xffffffff, 0x00e0e0e0, 0x00808080, 0x0004, 0x0004);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",
                               0x0001,
                               0x0000, 0x0001, 0x0001);
            activerEcoute();

            super.terminerInitialisation();
        }

        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();

            // Only the window is closed here. Unlike the system close button, no predefined action
            // follows.
            WDAPIFenetre.ferme();
        }

        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }


    /**
     * GP_BUTTON is joined by the navigation, New, Modify, Delete and Close buttons, but not by
     * Print. GP_CONTROL and GP_LINK are created and added to the window, but no control in this
     * class joins them.
     */
    public WDGroupe mWD_GP_BUTTON;
    public WDGroupe mWD_GP_CONTROL;
    public WDGroupe mWD_GP_LINK;
    /**
     * The control fields are filled by creerChamps. Inner-class handlers read mWD_Table and the
     * setDoubleClic call reads mWD_BTN_Modify through these fields.
     */
    public GWDSCSystemButtons mWD_SCSystemButtons;
    public GWDRadTitle mWD_RadTitle;
    public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
    public GWDTable mWD_Table;
    public GWDBTN_First mWD_BTN_First;
    public GWDBTN_Previous mWD_BTN_Previous;
    public GWDBTN_Next mWD_BTN_Next;
    public GWDBTN_Last mWD_BTN_Last;
    public GWDBTN_NewLine mWD_BTN_NewLine;
    public GWDBTN_Modify mWD_BTN_Modify;
    public GWDBTN_DeleteLine mWD_BTN_DeleteLine;
    public GWDBTN_Print mWD_BTN_Print;
    public GWDBTN_Close mWD_BTN_Close;

    /**
     * Registers a local procedure named "DeleteRow" and ends it at once, with no step between the
     * two calls.
     */
    public void fWD_deleteRow() {
        initExecProcLocale("DeleteRow");
        finExecProcLocale();
    }

    // Starts or stops the periodic "Refresh" system timer
    public void fWD_manageRefresh(WDObjet pbToggle) {
        // Each local procedure pairs initExecProcLocale with finExecProcLocale in a finally block.
        // The end call therefore runs even when a step inside throws.
        initExecProcLocale("ManageRefresh");
        try {
            // The new flag is stored before branching, so fWD_suspendRefresh and fWD_refresh see
            // it from now on.
            vWD_gbManageAutoRef.setValeur(pbToggle);
            // With a timer running (id above 0), true stores the id of a newly started "Refresh"
            // timer, and false ends the running timer and resets the id to 0. With no timer
            // running, only true has an effect, starting one with the gnNoRef interval (1500 as
            // set in declarerGlobale).
            if (vWD_gnTimerNum.opSup(0))
            {
                if (vWD_gbManageAutoRef.opEgal(true)) {
                    vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"),
                                                                 vWD_gnNoRef.getInt()));
                } else {
                    WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
                    vWD_gnTimerNum.setValeur(0);
                }
            } else
            {
                if (vWD_gbManageAutoRef.opEgal(true)) {
                    vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"),
                                                                 vWD_gnNoRef.getInt()));
                }
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * With no argument, the procedure receives false. It then stores false and stops any running
     * timer.
     */
    public void fWD_manageRefresh() {
        fWD_manageRefresh(new WDBooleen(false));
    }

    // Pauses the refresh timer (true) or restarts it when auto-refresh is on (false)
    public void fWD_suspendRefresh(WDObjet pbToggle) {
        // With true, any running timer is ended and the id is set to 0; auto-refresh stays on and
        // is simply paused. With false, a timer is started only when gbManageAutoRef is true;
        // otherwise the call does nothing.
        initExecProcLocale("SuspendRefresh");
        try {
            if (pbToggle.opEgal(true)) {
                // The id is checked against 0 so that finTimerSys is only given an id a timer call
                // returned. The id is reset to 0 whether or not a timer was running.
                if (vWD_gnTimerNum.opDiff(0)) {
                    WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
                }
                vWD_gnTimerNum.setValeur(0);
            } else if (vWD_gbManageAutoRef.opEgal(true)) {
                // Any running timer is ended before a new one starts. Without this step, a resume
                // issued while a timer is running would leave the old id overwritten by the new
                // one.
                if (vWD_gnTimerNum.opDiff(0)) {
                    WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
                }
                vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"),
                                                             vWD_gnNoRef.getInt()));
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * With no argument, the procedure pauses: it receives true and clears the timer id.
     */
    public void fWD_suspendRefresh() {
        fWD_suspendRefresh(new WDBooleen(true));
    }

    // Redisplays the table when the accounts file version changed and no input is in progress
    public void fWD_refresh() {
        // Bears the same name, "Refresh", that each timerSys call in this class gives its timer.
        // It ends the current timer, redisplays the table if the file has changed, and then
        // restarts the timer when auto-refresh is still on.
        initExecProcLocale("Refresh");
        try {
            // The timer is ended first, before the redisplay. Another tick can then not arrive
            // while this one is still working.
            WDAPITimer.finTimerSys(vWD_gnTimerNum.getInt());
            // The redisplay is skipped while input is in progress in the table, so the user's
            // typing is not overwritten. The check repeats on the next tick.
            if (WDAPITable.tableSaisieEnCours(mWD_Table).opEgal(false)) {
                // gnFileVersionNum holds the last version seen. For example, with 7 stored and the
                // file now at 9, 9 is stored and the table is redisplayed; on the next tick 9
                // equals 9 and nothing happens.
                if (vWD_gnFileVersionNum.opInf(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("accounts")))) {
                    vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent(
                                                                                                        "accounts")));
                    WDAPITable.tableAffiche(mWD_Table, new WDChaineU("P"));
                }
            }
            // The restart depends only on the flag and not on whether a redisplay happened.
            // fWD_manageRefresh(false) or a pause therefore stops the ticks from continuing.
            if (vWD_gbManageAutoRef.opEgal(true)) {
                vWD_gnTimerNum.setValeur(WDAPITimer.timerSys(new WDChaineU("Refresh"),
                                                             vWD_gnNoRef.getInt()));
            }
        } finally {
            finExecProcLocale();
        }
    }

    // Applies a filter of the form "item=value" to the table
    public void fWD_initialFilter(WDObjet pWithRefFilter) {
        // Splits the filter at the first "=". The left part becomes the item the table browses and
        // the right part becomes the filter value; an empty argument leaves the table unfiltered.
        initExecProcLocale("InitialFilter");
        try {
            WDObjet nEqu = new WDEntier();
            // The position is 1-based. For "account_postcode=AB1", nEqu is 17.
            nEqu.setValeur(WDAPIChaine.position(pWithRefFilter, new WDChaineU("=")));
            // The position is computed before this empty check, but it is only used inside the
            // branch.
            if (!pWithRefFilter.opEgalSouple("")) {
                // Characters 1 to nEqu-1 name the browsed item, replacing the account_number key
                // given in setSourceRemplissage. The example gives "account_postcode".
                mWD_Table.setRubriqueParcourue(pWithRefFilter.extraireSousChaine(1,
                                                                                  nEqu.opMoins(1).getInt()).getString());
                // The filter value is the text after the "=". The example gives "AB1", which
                // starts at position 18.
                mWD_Table.setFiltre(pWithRefFilter.extraireSousChaine(nEqu.opPlus(1).getInt(),
                                                                      WDAPIChaine.taille(pWithRefFilter)
                                                                      .getInt()));
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Each global starts as the shared WDVarNonAllouee.ref object and is replaced by a real value
     * in declarerGlobale. FilterValue is then either the caller's first parameter or an empty
     * string.
     */
    public WDObjet vWD_FilterValue = WDVarNonAllouee.ref;
    public WDObjet vWD_gbLocalQuery = WDVarNonAllouee.ref;
    /**
     * Id of the running "Refresh" system timer. Every timer procedure here reads 0 as "no timer
     * running".
     */
    public WDObjet vWD_gnTimerNum = WDVarNonAllouee.ref;
    /**
     * Interval passed to each timerSys call. It is set to 1500 in declarerGlobale.
     */
    public WDObjet vWD_gnNoRef = WDVarNonAllouee.ref;
    /**
     * True while auto-refresh is wanted. A pause through fWD_suspendRefresh leaves it set, so that
     * a later resume can restart the timer.
     */
    public WDObjet vWD_gbManageAutoRef = WDVarNonAllouee.ref;
    /**
     * Version of the accounts file last seen by fWD_refresh. The table is redisplayed only when
     * the file's current version is greater than this value.
     */
    public WDObjet vWD_gnFileVersionNum = WDVarNonAllouee.ref;

    public void declarerGlobale(WDObjet[] pParametresGlobaux) {
        super.declarerGlobale(pParametresGlobaux);

        // A null parameter array is treated like an empty one, so the window can be opened with no
        // arguments at all.
        int nbParam = (pParametresGlobaux == null) ? 0 : pParametresGlobaux.length;

        // Only the first parameter is used. It becomes FilterValue as given; when it is missing,
        // FilterValue is an empty string and no filter is applied.
        if (0 < nbParam) {
            vWD_FilterValue = pParametresGlobaux[0];
        } else {
            vWD_FilterValue = new WDChaineU("");
        }
        // Each global is registered under its name right after it is created.
        super.ajouterVariableGlobale("FilterValue", vWD_FilterValue);
        vWD_gbLocalQuery = new WDBooleen();
        vWD_gbLocalQuery.setValeur(false);
        super.ajouterVariableGlobale("gbLocalQuery", vWD_gbLocalQuery);
        // No value is set on the timer id here. The timer code treats 0 as "no timer".
        vWD_gnTimerNum = new WDEntier();
        super.ajouterVariableGlobale("gnTimerNum", vWD_gnTimerNum);
        vWD_gnNoRef = new WDEntier();
        vWD_gnNoRef.setValeur(1500);
        super.ajouterVariableGlobale("gnNoRef", vWD_gnNoRef);
        vWD_gbManageAutoRef = new WDBooleen();
        vWD_gbManageAutoRef.setValeur(false);
        super.ajouterVariableGlobale("gbManageAutoRef", vWD_gbManageAutoRef);
        vWD_gnFileVersionNum = new WDEntier();
        // The current file version is taken now. The first timer tick therefore redisplays the
        // table only if the file changes after the window opens.
        vWD_gnFileVersionNum.setValeur(WDAPIHF.hVersion(WDAPIHF.getFichierSansCasseNiAccent("accounts")));
        super.ajouterVariableGlobale("gnFileVersionNum", vWD_gnFileVersionNum);
        // The filter is applied after every global exists. fWD_manageRefresh(true) then sets
        // gbManageAutoRef and starts the first "Refresh" timer.
        fWD_initialFilter(vWD_FilterValue);
        fWD_manageRefresh(new WDBooleen(true));
    }

    /**
     * Stops the refresh timer and clears auto-refresh once the window closes. No further tick can
     * then call fWD_refresh for this window.
     */
    public void fermetureFenetre() {
        super.fermetureFenetre();
        fWD_manageRefresh(new WDBooleen(false));
    }

    /**
     * Creates the groups and every control object. The window's initialiserObjet calls methods on
     * these fields, and setGroupe and setDoubleClic pass them to the controls, so they must exist
     * before it runs.
     */
    protected void creerChamps() {
        mWD_GP_BUTTON = new WDGroupe();
        mWD_GP_CONTROL = new WDGroupe();
        mWD_GP_LINK = new WDGroupe();

        mWD_SCSystemButtons = new GWDSCSystemButtons();
        mWD_RadTitle = new GWDRadTitle();
        mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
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

    public void activerEcoute() {
    }

    /**
     * Configures the window itself and then, in a fixed order, initialises and adds the groups and
     * each control. Groups come first because the buttons join GP_BUTTON during their own
     * initialisation.
     */
    public void initialiserObjet() {
        super.setQuid(3003887435930729006L);
        super.setChecksum("1443679740");
        super.setNom("WIN_Table_Accounts");
        super.setType(0x0001);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("");
        super.setCouleur(0x00000000);
        super.setCouleurFond(0x00e3b28d);
        super.setPositionInitiale(0, 0);
        // The window is 804 by 679. The super control's right edge at 796 and the action buttons'
        // right edge at 786 (706 + 80) both fall inside that width.
        super.setTailleInitiale(804, 679);
        super.setTitre("Browse Accounts");
        super.setTailleMin(-1, -1);
        super.setTailleMax(-1, -1);
        super.setVisibleInitial(true);
        super.setBarreDeMessage(false);
        super.setPositionFenetre(0x0002);
        super.setBarreDeTitre(true);
        super.setTypeCadre(0x0002);
        super.setRedimensionnable(true);
        super.setDeplacementParLeFond(true);
        super.setMode9Images(new int[]{0x0001, 0x0004, 0x0001, 0x0004, 0x0000, 0x0004,
                                       0x0001, 0x0004, 0x0001}, 90, 107,
                             142, 23);
        super.setMenuOfficeXP(true);
        super.setThemeXP(true);
        super.setPersistant(true);
        super.setGFI(true);
        super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 0x0001, 0x0000, 0x0002);
        super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
        super.setMargeZoneCliente(56, 23, 5, 5);
        activerEcoute();

        // Each group is given its name and added before any control is initialised. This ensures
        // GP_BUTTON is ready when setGroupe is called from the buttons.
        mWD_GP_BUTTON.init("GP_BUTTON");
        ajouter("GP_BUTTON", mWD_GP_BUTTON);
        mWD_GP_CONTROL.init("GP_CONTROL");
        ajouter("GP_CONTROL", mWD_GP_CONTROL);
        mWD_GP_LINK.init("GP_LINK");
        ajouter("GP_LINK", mWD_GP_LINK);
        // Each control runs its own initialiserObjet before it is added under its name. The table
        // comes before the buttons whose handlers read it.
        mWD_SCSystemButtons.initialiserObjet();
        super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
        mWD_RadTitle.initialiserObjet();
        super.ajouter("RadTitle", mWD_RadTitle);
        mWD_BtnSyst_Restore.initialiserObjet();
        super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
        mWD_Table.initialiserObjet();
        super.ajouter("Table", mWD_Table);
        mWD_BTN_First.initialiserObjet();
        super.ajouter("BTN_First", mWD_BTN_First);
        mWD_BTN_Previous.initialiserObjet();
        super.ajouter("BTN_Previous", mWD_BTN_Previous);
        mWD_BTN_Next.initialiserObjet();
        super.ajouter("BTN_Next", mWD_BTN_Next);
        mWD_BTN_Last.initialiserObjet();
        super.ajouter("BTN_Last", mWD_BTN_Last);
        mWD_BTN_NewLine.initialiserObjet();
        super.ajouter("BTN_NewLine", mWD_BTN_NewLine);
        mWD_BTN_Modify.initialiserObjet();
        super.ajouter("BTN_Modify", mWD_BTN_Modify);
        mWD_BTN_DeleteLine.initialiserObjet();
        super.ajouter("BTN_DeleteLine", mWD_BTN_DeleteLine);
        mWD_BTN_Print.initialiserObjet();
        super.ajouter("BTN_Print", mWD_BTN_Print);
        mWD_BTN_Close.initialiserObjet();
        super.ajouter("BTN_Close", mWD_BTN_Close);

        // Final step, after every control has been added.
        super.terminerInitialisation();
    }
}
