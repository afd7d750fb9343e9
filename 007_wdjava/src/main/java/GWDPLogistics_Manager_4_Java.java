/*
 * Starts the desktop logistics application on the wdjava runtime. A static initializer builds the
 * single project instance, and constructing it creates and registers every window. main then
 * initialises the project and launches the login window. initProjet declares the shared global
 * variables and picks the database host, where a saved site name can override the default. It then
 * opens the client/server connection, points the account, customer_accounts and jobs files at it
 * and creates any that are missing, ending the program if the connection fails. The project also
 * lists bundled image resources and supplies the text of one delete-confirmation dialog.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * The one project object for the application. Its window fields, global variables and settings are
 * public or static so code outside this class can reach them through ms_Project and the static
 * vWD_ fields.
 */
@SuppressWarnings("all")
public class GWDPLogistics_Manager_4_Java extends WDProjet
{
    /**
     * Set once by the static block below, before main runs, and cleared only by
     * GWDPLogistics_Manager_4_Java_TermineProjet. Every static entry point here dereferences it,
     * so those calls fail after it is nulled.
     */
    public static GWDPLogistics_Manager_4_Java ms_Project;
    /**
     * Each window object is created eagerly when the project instance is constructed. Its getter
     * calls verifierOuverte before handing it out, so every access made through a getter passes
     * that check first.
     */
    public GWDFlogin mWD_login= new GWDFlogin();
    public GWDFlogin getlogin() {mWD_login.verifierOuverte(); return mWD_login; }
    public GWDFmain mWD_main= new GWDFmain();
    public GWDFmain getmain() {mWD_main.verifierOuverte(); return mWD_main; }
    public GWDFWIN_EXPORTDATE mWD_WIN_EXPORTDATE= new GWDFWIN_EXPORTDATE();
    public GWDFWIN_EXPORTDATE getWIN_EXPORTDATE() {mWD_WIN_EXPORTDATE.verifierOuverte(); return mWD_WIN_EXPORTDATE; }
    public GWDFWIN_Export_Jobs mWD_WIN_Export_Jobs= new GWDFWIN_Export_Jobs();
    public GWDFWIN_Export_Jobs getWIN_Export_Jobs() {mWD_WIN_Export_Jobs.verifierOuverte(); return mWD_WIN_Export_Jobs; }
    public GWDFWIN_Form_Account mWD_WIN_Form_Account= new GWDFWIN_Form_Account();
    public GWDFWIN_Form_Account getWIN_Form_Account() {mWD_WIN_Form_Account.verifierOuverte(); return mWD_WIN_Form_Account; }
    public GWDFWIN_Form_Customer_Accounts mWD_WIN_Form_Customer_Accounts= new GWDFWIN_Form_Customer_Accounts();
    public GWDFWIN_Form_Customer_Accounts getWIN_Form_Customer_Accounts() {mWD_WIN_Form_Customer_Accounts.verifierOuverte(); return mWD_WIN_Form_Customer_Accounts; }
    public GWDFWIN_Form_Jobs mWD_WIN_Form_Jobs= new GWDFWIN_Form_Jobs();
    public GWDFWIN_Form_Jobs getWIN_Form_Jobs() {mWD_WIN_Form_Jobs.verifierOuverte(); return mWD_WIN_Form_Jobs; }
    public GWDFWIN_Table_Account mWD_WIN_Table_Account= new GWDFWIN_Table_Account();
    public GWDFWIN_Table_Account getWIN_Table_Account() {mWD_WIN_Table_Account.verifierOuverte(); return mWD_WIN_Table_Account; }
    public GWDFWIN_Table_Customer_Accounts mWD_WIN_Table_Customer_Accounts= new GWDFWIN_Table_Customer_Accounts();
    public GWDFWIN_Table_Customer_Accounts getWIN_Table_Customer_Accounts() {mWD_WIN_Table_Customer_Accounts.verifierOuverte(); return mWD_WIN_Table_Customer_Accounts; }
    public GWDFWIN_Table_Jobs mWD_WIN_Table_Jobs= new GWDFWIN_Table_Jobs();
    public GWDFWIN_Table_Jobs getWIN_Table_Jobs() {mWD_WIN_Table_Jobs.verifierOuverte(); return mWD_WIN_Table_Jobs; }
    public GWDFWIN_VIEWDATE mWD_WIN_VIEWDATE= new GWDFWIN_VIEWDATE();
    public GWDFWIN_VIEWDATE getWIN_VIEWDATE() {mWD_WIN_VIEWDATE.verifierOuverte(); return mWD_WIN_VIEWDATE; }
    public GWDFWIN_setsite mWD_WIN_setsite= new GWDFWIN_setsite();
    public GWDFWIN_setsite getWIN_setsite() {mWD_WIN_setsite.verifierOuverte(); return mWD_WIN_setsite; }
    public GWDFWIN_POD_Upload mWD_WIN_POD_Upload= new GWDFWIN_POD_Upload();
    public GWDFWIN_POD_Upload getWIN_POD_Upload() {mWD_WIN_POD_Upload.verifierOuverte(); return mWD_WIN_POD_Upload; }
    /**
     * Registers each window under a string name. The name "login" must match the one passed to
     * lancerProjet in main, so renaming a window here means changing the launch call as well.
     */
    public GWDPLogistics_Manager_4_Java()
    {
        ajouterFenetre("login",mWD_login);
        ajouterFenetre("main",mWD_main);
        ajouterFenetre("WIN_EXPORTDATE",mWD_WIN_EXPORTDATE);
        ajouterFenetre("WIN_Export_Jobs",mWD_WIN_Export_Jobs);
        ajouterFenetre("WIN_Form_Account",mWD_WIN_Form_Account);
        ajouterFenetre("WIN_Form_Customer_Accounts",mWD_WIN_Form_Customer_Accounts);
        ajouterFenetre("WIN_Form_Jobs",mWD_WIN_Form_Jobs);
        ajouterFenetre("WIN_Table_Account",mWD_WIN_Table_Account);
        ajouterFenetre("WIN_Table_Customer_Accounts",mWD_WIN_Table_Customer_Accounts);
        ajouterFenetre("WIN_Table_Jobs",mWD_WIN_Table_Jobs);
        ajouterFenetre("WIN_VIEWDATE",mWD_WIN_VIEWDATE);
        ajouterFenetre("WIN_setsite",mWD_WIN_setsite);
        ajouterFenetre("WIN_POD_Upload",mWD_WIN_POD_Upload);
    }
    /**
     * These overrides return fixed constants that the runtime reads as project-wide settings.
     * Changing one changes behaviour for every window, not just one form.
     */
    public String getVersionApplication() {return "0.0.65.0";}
    public String getNomSociete() {return "Acme Logistics Software";}
    public String getNomApplication() {return "LogisticsManager4Java";}
    public boolean isModeAnsi() {return false;}
    public boolean isAffectationTableauParCopie() {return true;} 
    public boolean isAssistanceAutoHFActive() {return true;}
    public boolean isIgnoreErreurCertificatHTTPS() {return false;}
    public boolean isUniteAffichageLogique() {return false;}
    /**
     * Pairs each source image path with the file name it is bundled under. The numeric suffixes
     * run down from 57 to 2, one per entry. The two scroll images appear twice, once from the
     * project folder and once from the template folder, under distinct bundled names (_33/_6 and
     * _32/_5), so both copies are kept.
     */
    protected void declarerRessources()
    {
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH20451.PNG", "wnh20451_57.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH18134B.PNG", "wnh18134b_56.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH15450.PNG", "wnh15450_55.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH15320.PNG", "wnh15320_54.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH13372.PNG", "wnh13372_53.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH13360.PNG", "wnh13360_52.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH13320B.PNG", "wnh13320b_51.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH13130.PNG", "wnh13130_50.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH12442C.PNG", "wnh12442c_49.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH12205.PNG", "wnh12205_48.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH01680.PNG", "wnh01680_47.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_BTN_MENU.PNG", "istyle_btn_menu_46.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\ANH19525C.PNG", "anh19525c_45.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\ANH15220D.PNG", "anh15220d_44.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\ANH15020.PNG", "anh15020_43.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\ANH12446A.PNG", "anh12446a_42.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\VST18435.PNG", "vst18435_41.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_CORRECT_16_5.GIF", "istyle_pict_correct_16_5_40.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_NEW_16_5.GIF", "istyle_pict_new_16_5_39.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_MODIFY_16_5.GIF", "istyle_pict_modify_16_5_38.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_DELETE_16_5.GIF", "istyle_pict_delete_16_5_37.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_LINK_16_5.GIF", "istyle_pict_link_16_5_36.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_BROWSE_16_5.GIF", "istyle_pict_browse_16_5_35.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_BTN_BRW.PNG", "istyle_btn_brw_34.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\ISTYLE_SCROLL_V.GIF", "istyle_scroll_v_33.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\ISTYLE_SCROLL_H.GIF", "istyle_scroll_h_32.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TAB_TOP_BG.PNG", "istyle_tab_top_bg_31.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TAB_TOP.GIF", "istyle_tab_top_30.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TAB_RIGHT.GIF", "istyle_tab_right_29.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TAB_MDI_BTN-NEW.PNG", "istyle_tab_mdi_btn_new_28.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TAB_LEFT.GIF", "istyle_tab_left_27.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TAB_BOTTOM.GIF", "istyle_tab_bottom_26.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_TAB_CLOSE_16_5.PNG", "istyle_pict_tab_close_16_5_25.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_TAB_ADD_16_5.PNG", "istyle_pict_tab_add_16_5_24.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_PRINT_16_5.GIF", "istyle_pict_print_16_5_23.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_COMBO.PNG", "istyle_combo_22.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_RESIZE.GIF", "istyle_resize_21.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_OK_16_5.GIF", "istyle_pict_ok_16_5_20.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_CANCEL_16_5.GIF", "istyle_pict_cancel_16_5_19.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\VST18135.PNG", "vst18135_18.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\VST18134H.PNG", "vst18134h_17.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\VST18134CM.PNG", "vst18134cm_16.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TABLE_COLTITLE.GIF", "istyle_table_coltitle_15.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_TABLE_COLPICT.GIF", "istyle_table_colpict_14.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_SELECT.PNG", "istyle_select_13.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_ROLLOVER.PNG", "istyle_rollover_12.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_CBOX_TABLE.GIF", "istyle_cbox_table_11.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_BREAK_PICT.PNG", "istyle_break_pict_10.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\ANH01370D.PNG", "anh01370d_9.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH12440.PNG", "wnh12440_8.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\WNH01377.ICO", "wnh01377_7.ico");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_SCROLL_V.GIF", "istyle_scroll_v_6.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_SCROLL_H.GIF", "istyle_scroll_h_5.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_PICT_CLOSE_16_5.GIF", "istyle_pict_close_16_5_4.gif");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_EDT.PNG", "istyle_edt_3.png");
        super.ajouterFichierAssocie("C:\\MY PROJECTS\\LOGISTICS MANAGER 4 JAVA\\TEMPLATES\\WD\\140 ISTYLE\\ISTYLE_BTN_STD.PNG", "istyle_btn_std_2.png");
    }
    /**
     * Supplies the text for numbered dialogs. Only type 0 is defined here: a delete confirmation
     * whose two buttons are paired with the values 1 and 2. Any other number falls through to the
     * base class.
     */
    public WDObjet afficherDialogue(int nTypeDialogue, String ... langues)
    {
        switch(nTypeDialogue)
        {
            case 0:
            {
                return WDAPIDialogue.dialogue("Do you want to delete the record?",new String[]{"&Delete","Do &not delete"}, new int []{1,2}, 0, 1, 1, "",  0, langues);
            }
            default :
            {
                return super.afficherDialogue(nTypeDialogue, langues);
            }
        }
    }
    /**
     * Same delete-confirmation text as afficherDialogue, but built with WDAPIDialogue.saisie. The
     * extra param is forwarded, so both the type-0 and default paths receive it.
     */
    public WDObjet afficherSaisie(int nTypeDialogue, WDObjet param, String ... langues)
    {
        switch(nTypeDialogue)
        {
            case 0:
            {
                return WDAPIDialogue.saisie("Do you want to delete the record?",new String[]{"&Delete","Do &not delete"}, new int []{1,2}, 0, 1, 1, "",  0, param, langues);
            }
            default :
            {
                return super.afficherSaisie(nTypeDialogue, param, langues);
            }
        }
    }
    /**
     * Relies on the static block having already assigned ms_Project. Calling this any other way
     * before class initialisation would hit a null reference.
     */
    static void GWDPLogistics_Manager_4_Java_InitProjet(String[] args)
    {
        ms_Project.initialiserProjet("Logistics Manager 4 Java", "Java Archive",args);
    }
    /**
     * Drops the project reference. Afterwards main, the InitProjet helper and any code using
     * ms_Project would fail with a null reference.
     */
    protected static void GWDPLogistics_Manager_4_Java_TermineProjet()
    {
        ms_Project= null;
    }
    /**
     * The order matters: initialiserProjet must run before lancerProjet opens the "login" window
     * registered in the constructor.
     */
    public static void main(String[] args)
    {
        GWDPLogistics_Manager_4_Java_InitProjet(args);
        ms_Project.lancerProjet("login");
    }
    /**
     * Replaces each static placeholder with a fresh typed variable, gives it an initial value and
     * registers it by name with ajouterVariableGlobale. This makes the same object reachable both
     * through the field and through its registered name.
     */
    public void initProjet() {
        // The user level starts at 0 and the account identifiers start empty, so nothing is tied
        // to a user until something else assigns them.
        vWD_myuserlevel= new WDEntier();
        vWD_myuserlevel.setValeur(0);
        super.ajouterVariableGlobale("myuserlevel", vWD_myuserlevel);
        vWD_myaccount= new WDChaineU();
        vWD_myaccount.setValeur("");
        super.ajouterVariableGlobale("myaccount", vWD_myaccount);
        vWD_mycustomeraccount= new WDChaineU();
        vWD_mycustomeraccount.setValeur("");
        super.ajouterVariableGlobale("mycustomeraccount", vWD_mycustomeraccount);
        // Connection settings used by the hOuvreConnexion call further down. sConnectionName also
        // labels the connection that the three data files are switched to.
        vWD_sConnectionName= new WDChaineU();
        vWD_sConnectionName.setValeur("RemoteConnection");
        super.ajouterVariableGlobale("sConnectionName", vWD_sConnectionName);
        vWD_sConnectionCaption= new WDChaineU();
        vWD_sConnectionCaption.setValeur("Connection to BigBoy");
        super.ajouterVariableGlobale("sConnectionCaption", vWD_sConnectionCaption);
        vWD_sConnectionType= new WDChaineU();
        vWD_sConnectionType.setValeur("WinDevClientServeurHF");
        super.ajouterVariableGlobale("sConnectionType", vWD_sConnectionType);
        vWD_sAccesType= new WDEntier();
        vWD_sAccesType.setValeur(3);
        super.ajouterVariableGlobale("sAccesType", vWD_sAccesType);
        vWD_sSourceName= new WDChaineU();
        // Default host and port. The block after gsTempsite replaces it when a site name has been
        // saved.
        vWD_sSourceName.setValeur("logistics-server.example:4900");
        super.ajouterVariableGlobale("sSourceName", vWD_sSourceName);
        vWD_gsBaseName= new WDChaineU();
        vWD_gsBaseName.setValeur("BigBoy");
        super.ajouterVariableGlobale("gsBaseName", vWD_gsBaseName);
        vWD_sUserName= new WDChaineU();
        vWD_sUserName.setValeur("admin");
        super.ajouterVariableGlobale("sUserName", vWD_sUserName);
        vWD_sPassword= new WDChaineU();
        vWD_sPassword.setValeur("<PASSWORD>");
        super.ajouterVariableGlobale("sPassword", vWD_sPassword);
        vWD_sDetailedInfo= new WDChaineU();
        vWD_sDetailedInfo.setValeur(";Encryption = none;Initial Catalog=BigBoy");
        super.ajouterVariableGlobale("sDetailedInfo", vWD_sDetailedInfo);
        // Counters all start at 0 each time the project is initialised.
        vWD_gnPassitem= new WDEntier();
        vWD_gnPassitem.setValeur(0);
        super.ajouterVariableGlobale("gnPassitem", vWD_gnPassitem);
        vWD_gnTotalItems= new WDEntier();
        vWD_gnTotalItems.setValeur(0);
        super.ajouterVariableGlobale("gnTotalItems", vWD_gnTotalItems);
        vWD_gnTOTALSUBTYPE= new WDEntier();
        vWD_gnTOTALSUBTYPE.setValeur(0);
        super.ajouterVariableGlobale("gnTOTALSUBTYPE", vWD_gnTOTALSUBTYPE);
        vWD_gnCurrentsubtype= new WDEntier();
        vWD_gnCurrentsubtype.setValeur(0);
        super.ajouterVariableGlobale("gnCurrentsubtype", vWD_gnCurrentsubtype);
        vWD_gsServiceDescription= new WDChaineU();
        vWD_gsServiceDescription.setValeur("");
        super.ajouterVariableGlobale("gsServiceDescription", vWD_gsServiceDescription);
        // Loads the persisted site name stored under the key "LOGMANname". This value drives the
        // host override below.
        vWD_gsTempsite= new WDChaineU();
        vWD_gsTempsite.setValeur(WDAPIPersist.chargeParametre("LOGMANname"));
        super.ajouterVariableGlobale("gsTempsite", vWD_gsTempsite);
        // A saved site name overrides the default server host
        if (WDAPIChaine.sansEspace(vWD_gsTempsite).opDiff(""))
        {
            vWD_sSourceName.setValeur(vWD_gsTempsite.opPlus(":4900"));
        }
        // Uses the source chosen above, so a saved site name takes effect here. On failure the
        // user is told the server or the internet is unavailable and finProgramme is called, so
        // none of the file setup below is meant to run without a connection.
        if (!WDAPIHF.hOuvreConnexion(vWD_sConnectionName, vWD_sUserName.getString(), vWD_sPassword.getString(), vWD_sSourceName.getString(), vWD_gsBaseName.getString(), vWD_sConnectionType.getString(),vWD_sAccesType.getInt()).getBoolean())
        {
            WDAPIDialogue.info("The program cannot connect to the Cloud Server via the internet. Either the server is DOWN or the internet is not available.");
            WDAPIVM.finProgramme();
        }
        // Switches the three data files to the named connection before the create-if-missing
        // calls, so those calls act on the opened connection rather than on each file's own
        // default.
        WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("account"), vWD_sConnectionName);
        WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), vWD_sConnectionName);
        WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("jobs"), vWD_sConnectionName);
        // Each file is checked on its own. A failure only shows a message carrying hErreurInfo and
        // does not stop the program, so a later file can still be set up after an earlier one
        // fails.
        if (!WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("account")).getBoolean())
        {
            WDAPIDialogue.info("Unable to create or initialize access to file: Accounts", new String[] {WDAPIHF.hErreurInfo().getString()});
        }
        if (!WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts")).getBoolean())
        {
            WDAPIDialogue.info("Unable to create or initialize access to file: Customers", new String[] {WDAPIHF.hErreurInfo().getString()});
        }
        if (!WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("jobs")).getBoolean())
        {
            WDAPIDialogue.info("Unable to create or initialize access to file: Jobs", new String[] {WDAPIHF.hErreurInfo().getString()});
        }
    }
    /**
     * Every global starts as WDVarNonAllouee.ref and is replaced with a real typed value only
     * inside initProjet. These static initialisers appear before the static block, so they already
     * hold the placeholder when the block constructs ms_Project.
     */
    static public WDObjet vWD_myuserlevel= WDVarNonAllouee.ref;
    static public WDObjet vWD_myaccount= WDVarNonAllouee.ref;
    static public WDObjet vWD_mycustomeraccount= WDVarNonAllouee.ref;
    static public WDObjet vWD_sConnectionName= WDVarNonAllouee.ref;
    static public WDObjet vWD_sConnectionCaption= WDVarNonAllouee.ref;
    static public WDObjet vWD_sConnectionType= WDVarNonAllouee.ref;
    static public WDObjet vWD_sAccesType= WDVarNonAllouee.ref;
    static public WDObjet vWD_sSourceName= WDVarNonAllouee.ref;
    static public WDObjet vWD_gsBaseName= WDVarNonAllouee.ref;
    static public WDObjet vWD_sUserName= WDVarNonAllouee.ref;
    static public WDObjet vWD_sPassword= WDVarNonAllouee.ref;
    static public WDObjet vWD_sDetailedInfo= WDVarNonAllouee.ref;
    static public WDObjet vWD_gnPassitem= WDVarNonAllouee.ref;
    static public WDObjet vWD_gnTotalItems= WDVarNonAllouee.ref;
    static public WDObjet vWD_gnTOTALSUBTYPE= WDVarNonAllouee.ref;
    static public WDObjet vWD_gnCurrentsubtype= WDVarNonAllouee.ref;
    static public WDObjet vWD_gsServiceDescription= WDVarNonAllouee.ref;
    static public WDObjet vWD_gsTempsite= WDVarNonAllouee.ref;
    /**
     * Runs once at class load, before main. The constructor call builds every window and registers
     * it, then the remaining calls set the project languages, the analysis name
     * "logisticsmanager", the file-management and automatic data-file creation flags, and an empty
     * procedure-collection list.
     */
    static
    {
        ms_Project = new GWDPLogistics_Manager_4_Java();
        ms_Project.setLangueProjet(new int[]{2},new int[]{0},2,false);
        ms_Project.setNomAnalyseProjet("logisticsmanager");
        ms_Project.setModeGestionFichier(true);
        ms_Project.setCreationAutomatiqueFichierDonnees(true);
        ms_Project.setNomCollectionProcedure(new String[] {  });
    }
}
