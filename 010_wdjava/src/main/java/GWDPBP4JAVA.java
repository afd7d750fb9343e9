/*
 * Defines the single project object that the base WDProjet class drives. The class's static
 * initializer builds that object, and its constructor registers one window object per window under
 * a string key. Global variables sit in static fields that hold WDVarNonAllouee.ref until
 * initProjet creates typed objects and registers them by name. Startup runs main, which passes the
 * command-line arguments to GWDPBP4JAVA_InitProjet and then calls lancerProjet with the key
 * "main", so that key must stay among those registered in the constructor. Callers reach windows
 * through accessors that call verifierOuverte before returning the object, and declarerRessources
 * pairs image file paths with lowercase resource names.
 */
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Subclass of WDProjet. The base class supplies ajouterFenetre, ajouterVariableGlobale,
 * initialiserProjet and lancerProjet, and the overrides below answer its queries with fixed values
 * that take no input.
 */
@SuppressWarnings("all")
public class GWDPBP4JAVA extends WDProjet {
  @Override
  public String getVersionApplication() {
    return "0.0.6.0";
  }

  /**
   * Returns the same literal that GWDPBP4JAVA_InitProjet passes to initialiserProjet, so the two
   * strings need to be changed together.
   */
  @Override
  public String getNomApplication() {
    return "BP4JAVA";
  }

  /**
   * Returns false on every call; nothing in this class branches on it, so any effect lies with
   * whatever in the base class reads it.
   */
  @Override
  public boolean isModeAnsi() {
    return false;
  }

  /**
   * Returns true on every call, with no condition.
   */
  @Override
  public boolean isAffectationTableauParCopie() {
    return true;
  }

  /**
   * Shared project instance. It is null until the static block at the end of the class runs, and
   * GWDPBP4JAVA_TermineProjet sets it back to null. Any code that reaches windows or launches the
   * project through it must run between those two points.
   */
  public static GWDPBP4JAVA ms_Project;
  // fenetre globale 'about'
  public GWDFabout mWD_about=new GWDFabout();
  /**
   * Pattern shared by every window accessor below: verifierOuverte is called on the field before
   * the field is returned, so reading the public field directly skips that call. Each window
   * object is created once by its field initializer when the project is constructed, and nothing
   * in this class reassigns it.
   */
  public GWDFabout getabout()
  {
    mWD_about.verifierOuverte();
    return mWD_about;
  }
  // fenetre globale 'changedirectory'
  public GWDFchangedirectory mWD_changedirectory=new GWDFchangedirectory();
  public GWDFchangedirectory getchangedirectory()
  {
    mWD_changedirectory.verifierOuverte();
    return mWD_changedirectory;
  }
  // fenetre globale 'checkservices'
  public GWDFcheckservices mWD_checkservices=new GWDFcheckservices();
  public GWDFcheckservices getcheckservices()
  {
    mWD_checkservices.verifierOuverte();
    return mWD_checkservices;
  }
  // fenetre globale 'createfiles'
  public GWDFcreatefiles mWD_createfiles=new GWDFcreatefiles();
  public GWDFcreatefiles getcreatefiles()
  {
    mWD_createfiles.verifierOuverte();
    return mWD_createfiles;
  }
  // fenetre globale 'dayend'
  public GWDFdayend mWD_dayend=new GWDFdayend();
  public GWDFdayend getdayend()
  {
    mWD_dayend.verifierOuverte();
    return mWD_dayend;
  }
  // fenetre globale 'filefix'
  public GWDFfilefix mWD_filefix=new GWDFfilefix();
  public GWDFfilefix getfilefix()
  {
    mWD_filefix.verifierOuverte();
    return mWD_filefix;
  }
  // fenetre globale 'filterconsbydate'
  public GWDFfilterconsbydate mWD_filterconsbydate=new GWDFfilterconsbydate();
  public GWDFfilterconsbydate getfilterconsbydate()
  {
    mWD_filterconsbydate.verifierOuverte();
    return mWD_filterconsbydate;
  }
  // fenetre globale 'findpcde'
  public GWDFfindpcde mWD_findpcde=new GWDFfindpcde();
  public GWDFfindpcde getfindpcde()
  {
    mWD_findpcde.verifierOuverte();
    return mWD_findpcde;
  }
  // fenetre globale 'Form_BP_SERVICE'
  public GWDFForm_BP_SERVICE mWD_Form_BP_SERVICE=new GWDFForm_BP_SERVICE();
  public GWDFForm_BP_SERVICE getForm_BP_SERVICE()
  {
    mWD_Form_BP_SERVICE.verifierOuverte();
    return mWD_Form_BP_SERVICE;
  }
  // fenetre globale 'Form_Local_Parameters'
  public GWDFForm_Local_Parameters mWD_Form_Local_Parameters=new GWDFForm_Local_Parameters();
  public GWDFForm_Local_Parameters getForm_Local_Parameters()
  {
    mWD_Form_Local_Parameters.verifierOuverte();
    return mWD_Form_Local_Parameters;
  }
  // fenetre globale 'healthcheck'
  public GWDFhealthcheck mWD_healthcheck=new GWDFhealthcheck();
  public GWDFhealthcheck gethealthcheck()
  {
    mWD_healthcheck.verifierOuverte();
    return mWD_healthcheck;
  }
  // fenetre globale 'importBPgaz'
  public GWDFimportBPgaz mWD_importBPgaz=new GWDFimportBPgaz();
  public GWDFimportBPgaz getimportBPgaz()
  {
    mWD_importBPgaz.verifierOuverte();
    return mWD_importBPgaz;
  }
  // fenetre globale 'importservices'
  public GWDFimportservices mWD_importservices=new GWDFimportservices();
  public GWDFimportservices getimportservices()
  {
    mWD_importservices.verifierOuverte();
    return mWD_importservices;
  }
  // fenetre globale 'main'
  public GWDFmain mWD_main=new GWDFmain();
  /**
   * This is the window registered under "main", the key that main() hands to lancerProjet at
   * startup.
   */
  public GWDFmain getmain()
  {
    mWD_main.verifierOuverte();
    return mWD_main;
  }
  // fenetre globale 'passwindow'
  public GWDFpasswindow mWD_passwindow=new GWDFpasswindow();
  public GWDFpasswindow getpasswindow()
  {
    mWD_passwindow.verifierOuverte();
    return mWD_passwindow;
  }
  // fenetre globale 'PCDE2'
  public GWDFPCDE2 mWD_PCDE2=new GWDFPCDE2();
  public GWDFPCDE2 getPCDE2()
  {
    mWD_PCDE2.verifierOuverte();
    return mWD_PCDE2;
  }
  // fenetre globale 'printalllabels'
  public GWDFprintalllabels mWD_printalllabels=new GWDFprintalllabels();
  public GWDFprintalllabels getprintalllabels()
  {
    mWD_printalllabels.verifierOuverte();
    return mWD_printalllabels;
  }
  // fenetre globale 'printthemanifest'
  public GWDFprintthemanifest mWD_printthemanifest=new GWDFprintthemanifest();
  public GWDFprintthemanifest getprintthemanifest()
  {
    mWD_printthemanifest.verifierOuverte();
    return mWD_printthemanifest;
  }
  // fenetre globale 'Simple_Form_NextNumber'
  public GWDFSimple_Form_NextNumber mWD_Simple_Form_NextNumber=new GWDFSimple_Form_NextNumber();
  public GWDFSimple_Form_NextNumber getSimple_Form_NextNumber()
  {
    mWD_Simple_Form_NextNumber.verifierOuverte();
    return mWD_Simple_Form_NextNumber;
  }
  // fenetre globale 'Simple_Form_Parameters'
  public GWDFSimple_Form_Parameters mWD_Simple_Form_Parameters=new GWDFSimple_Form_Parameters();
  public GWDFSimple_Form_Parameters getSimple_Form_Parameters()
  {
    mWD_Simple_Form_Parameters.verifierOuverte();
    return mWD_Simple_Form_Parameters;
  }
  // fenetre globale 'Table_BP_SERVICE'
  public GWDFTable_BP_SERVICE mWD_Table_BP_SERVICE=new GWDFTable_BP_SERVICE();
  public GWDFTable_BP_SERVICE getTable_BP_SERVICE()
  {
    mWD_Table_BP_SERVICE.verifierOuverte();
    return mWD_Table_BP_SERVICE;
  }
  // fenetre globale 'Table_Consignments'
  public GWDFTable_Consignments mWD_Table_Consignments=new GWDFTable_Consignments();
  public GWDFTable_Consignments getTable_Consignments()
  {
    mWD_Table_Consignments.verifierOuverte();
    return mWD_Table_Consignments;
  }
  // fenetre globale 'Vision_BP_SERVICE'
  public GWDFVision_BP_SERVICE mWD_Vision_BP_SERVICE=new GWDFVision_BP_SERVICE();
  public GWDFVision_BP_SERVICE getVision_BP_SERVICE()
  {
    mWD_Vision_BP_SERVICE.verifierOuverte();
    return mWD_Vision_BP_SERVICE;
  }
  // fenetre globale 'WinDevDialogBox'
  public GWDFWinDevDialogBox mWD_WinDevDialogBox=new GWDFWinDevDialogBox();
  public GWDFWinDevDialogBox getWinDevDialogBox()
  {
    mWD_WinDevDialogBox.verifierOuverte();
    return mWD_WinDevDialogBox;
  }
  // fenetre globale 'WinDevMessageBox'
  public GWDFWinDevMessageBox mWD_WinDevMessageBox=new GWDFWinDevMessageBox();
  public GWDFWinDevMessageBox getWinDevMessageBox()
  {
    mWD_WinDevMessageBox.verifierOuverte();
    return mWD_WinDevMessageBox;
  }
  // fenetre globale 'WIN_Browse_Accounts'
  public GWDFWIN_Browse_Accounts mWD_WIN_Browse_Accounts=new GWDFWIN_Browse_Accounts();
  public GWDFWIN_Browse_Accounts getWIN_Browse_Accounts()
  {
    mWD_WIN_Browse_Accounts.verifierOuverte();
    return mWD_WIN_Browse_Accounts;
  }
  // fenetre globale 'WIN_Browse_Gazetteer'
  public GWDFWIN_Browse_Gazetteer mWD_WIN_Browse_Gazetteer=new GWDFWIN_Browse_Gazetteer();
  public GWDFWIN_Browse_Gazetteer getWIN_Browse_Gazetteer()
  {
    mWD_WIN_Browse_Gazetteer.verifierOuverte();
    return mWD_WIN_Browse_Gazetteer;
  }
  // fenetre globale 'WIN_deldata'
  public GWDFWIN_deldata mWD_WIN_deldata=new GWDFWIN_deldata();
  public GWDFWIN_deldata getWIN_deldata()
  {
    mWD_WIN_deldata.verifierOuverte();
    return mWD_WIN_deldata;
  }
  // fenetre globale 'WIN_Form_Accounts'
  public GWDFWIN_Form_Accounts mWD_WIN_Form_Accounts=new GWDFWIN_Form_Accounts();
  public GWDFWIN_Form_Accounts getWIN_Form_Accounts()
  {
    mWD_WIN_Form_Accounts.verifierOuverte();
    return mWD_WIN_Form_Accounts;
  }
  // fenetre globale 'WIN_Simple_Form_Alternativedeliveryaddresses'
  public GWDFWIN_Simple_Form_Alternativedeliveryaddresses mWD_WIN_Simple_Form_Alternativedeliveryaddresses=new GWDFWIN_Simple_Form_Alternativedeliveryaddresses();
  public GWDFWIN_Simple_Form_Alternativedeliveryaddresses getWIN_Simple_Form_Alternativedeliveryaddresses()
  {
    mWD_WIN_Simple_Form_Alternativedeliveryaddresses.verifierOuverte();
    return mWD_WIN_Simple_Form_Alternativedeliveryaddresses;
  }
  // fenetre globale 'WIN_Simple_Form_Consignments'
  public GWDFWIN_Simple_Form_Consignments mWD_WIN_Simple_Form_Consignments=new GWDFWIN_Simple_Form_Consignments();
  public GWDFWIN_Simple_Form_Consignments getWIN_Simple_Form_Consignments()
  {
    mWD_WIN_Simple_Form_Consignments.verifierOuverte();
    return mWD_WIN_Simple_Form_Consignments;
  }
  // fenetre globale 'WIN_Simple_Form_PTCODES'
  public GWDFWIN_Simple_Form_PTCODES mWD_WIN_Simple_Form_PTCODES=new GWDFWIN_Simple_Form_PTCODES();
  public GWDFWIN_Simple_Form_PTCODES getWIN_Simple_Form_PTCODES()
  {
    mWD_WIN_Simple_Form_PTCODES.verifierOuverte();
    return mWD_WIN_Simple_Form_PTCODES;
  }
  // fenetre globale 'WIN_Table_Accounts'
  public GWDFWIN_Table_Accounts mWD_WIN_Table_Accounts=new GWDFWIN_Table_Accounts();
  public GWDFWIN_Table_Accounts getWIN_Table_Accounts()
  {
    mWD_WIN_Table_Accounts.verifierOuverte();
    return mWD_WIN_Table_Accounts;
  }
  // fenetre globale 'WIN_Table_Alternativedeliveryaddresses'
  public GWDFWIN_Table_Alternativedeliveryaddresses mWD_WIN_Table_Alternativedeliveryaddresses=new GWDFWIN_Table_Alternativedeliveryaddresses();
  public GWDFWIN_Table_Alternativedeliveryaddresses getWIN_Table_Alternativedeliveryaddresses()
  {
    mWD_WIN_Table_Alternativedeliveryaddresses.verifierOuverte();
    return mWD_WIN_Table_Alternativedeliveryaddresses;
  }
  // fenetre globale 'WIN_Table_PTCODES'
  public GWDFWIN_Table_PTCODES mWD_WIN_Table_PTCODES=new GWDFWIN_Table_PTCODES();
  public GWDFWIN_Table_PTCODES getWIN_Table_PTCODES()
  {
    mWD_WIN_Table_PTCODES.verifierOuverte();
    return mWD_WIN_Table_PTCODES;
  }
  // fenetre globale 'WIN_Vision_Accounts'
  public GWDFWIN_Vision_Accounts mWD_WIN_Vision_Accounts=new GWDFWIN_Vision_Accounts();
  public GWDFWIN_Vision_Accounts getWIN_Vision_Accounts()
  {
    mWD_WIN_Vision_Accounts.verifierOuverte();
    return mWD_WIN_Vision_Accounts;
  }
  // fenetre globale 'WIN_Vision_Alternativedeliveryaddresses'
  public GWDFWIN_Vision_Alternativedeliveryaddresses mWD_WIN_Vision_Alternativedeliveryaddresses=new GWDFWIN_Vision_Alternativedeliveryaddresses();
  public GWDFWIN_Vision_Alternativedeliveryaddresses getWIN_Vision_Alternativedeliveryaddresses()
  {
    mWD_WIN_Vision_Alternativedeliveryaddresses.verifierOuverte();
    return mWD_WIN_Vision_Alternativedeliveryaddresses;
  }
  // fenetre globale 'WIN_Vision_BP_GAZETTEER'
  public GWDFWIN_Vision_BP_GAZETTEER mWD_WIN_Vision_BP_GAZETTEER=new GWDFWIN_Vision_BP_GAZETTEER();
  public GWDFWIN_Vision_BP_GAZETTEER getWIN_Vision_BP_GAZETTEER()
  {
    mWD_WIN_Vision_BP_GAZETTEER.verifierOuverte();
    return mWD_WIN_Vision_BP_GAZETTEER;
  }
  // fenetre globale 'WIN_Vision_BP_SERVICE'
  public GWDFWIN_Vision_BP_SERVICE mWD_WIN_Vision_BP_SERVICE=new GWDFWIN_Vision_BP_SERVICE();
  public GWDFWIN_Vision_BP_SERVICE getWIN_Vision_BP_SERVICE()
  {
    mWD_WIN_Vision_BP_SERVICE.verifierOuverte();
    return mWD_WIN_Vision_BP_SERVICE;
  }
  // fenetre globale 'importaccounts'
  public GWDFimportaccounts mWD_importaccounts=new GWDFimportaccounts();
  public GWDFimportaccounts getimportaccounts()
  {
    mWD_importaccounts.verifierOuverte();
    return mWD_importaccounts;
  }

  /**
   * Java runs the window field initializers after super() returns and before the rest of this
   * body, so every object passed to ajouterFenetre below is already constructed. Each key is the
   * same text as the field's suffix, and 40 windows are registered, each once.
   */
  public GWDPBP4JAVA()
  {
    super();

    // Ajout de toutes les fenetres du projet
    ajouterFenetre("about",mWD_about);
    ajouterFenetre("changedirectory",mWD_changedirectory);
    ajouterFenetre("checkservices",mWD_checkservices);
    ajouterFenetre("createfiles",mWD_createfiles);
    ajouterFenetre("dayend",mWD_dayend);
    ajouterFenetre("filefix",mWD_filefix);
    ajouterFenetre("filterconsbydate",mWD_filterconsbydate);
    ajouterFenetre("findpcde",mWD_findpcde);
    ajouterFenetre("Form_BP_SERVICE",mWD_Form_BP_SERVICE);
    ajouterFenetre("Form_Local_Parameters",mWD_Form_Local_Parameters);
    ajouterFenetre("healthcheck",mWD_healthcheck);
    ajouterFenetre("importBPgaz",mWD_importBPgaz);
    ajouterFenetre("importservices",mWD_importservices);
    // This key must match the string that main() passes to lancerProjet; renaming one without the
    // other separates startup from this window.
    ajouterFenetre("main",mWD_main);
    ajouterFenetre("passwindow",mWD_passwindow);
    ajouterFenetre("PCDE2",mWD_PCDE2);
    ajouterFenetre("printalllabels",mWD_printalllabels);
    ajouterFenetre("printthemanifest",mWD_printthemanifest);
    ajouterFenetre("Simple_Form_NextNumber",mWD_Simple_Form_NextNumber);
    ajouterFenetre("Simple_Form_Parameters",mWD_Simple_Form_Parameters);
    ajouterFenetre("Table_BP_SERVICE",mWD_Table_BP_SERVICE);
    ajouterFenetre("Table_Consignments",mWD_Table_Consignments);
    ajouterFenetre("Vision_BP_SERVICE",mWD_Vision_BP_SERVICE);
    ajouterFenetre("WinDevDialogBox",mWD_WinDevDialogBox);
    ajouterFenetre("WinDevMessageBox",mWD_WinDevMessageBox);
    ajouterFenetre("WIN_Browse_Accounts",mWD_WIN_Browse_Accounts);
    ajouterFenetre("WIN_Browse_Gazetteer",mWD_WIN_Browse_Gazetteer);
    ajouterFenetre("WIN_deldata",mWD_WIN_deldata);
    ajouterFenetre("WIN_Form_Accounts",mWD_WIN_Form_Accounts);
    ajouterFenetre("WIN_Simple_Form_Alternativedeliveryaddresses",mWD_WIN_Simple_Form_Alternativedeliveryaddresses);
    ajouterFenetre("WIN_Simple_Form_Consignments",mWD_WIN_Simple_Form_Consignments);
    ajouterFenetre("WIN_Simple_Form_PTCODES",mWD_WIN_Simple_Form_PTCODES);
    ajouterFenetre("WIN_Table_Accounts",mWD_WIN_Table_Accounts);
    ajouterFenetre("WIN_Table_Alternativedeliveryaddresses",mWD_WIN_Table_Alternativedeliveryaddresses);
    ajouterFenetre("WIN_Table_PTCODES",mWD_WIN_Table_PTCODES);
    ajouterFenetre("WIN_Vision_Accounts",mWD_WIN_Vision_Accounts);
    ajouterFenetre("WIN_Vision_Alternativedeliveryaddresses",mWD_WIN_Vision_Alternativedeliveryaddresses);
    ajouterFenetre("WIN_Vision_BP_GAZETTEER",mWD_WIN_Vision_BP_GAZETTEER);
    ajouterFenetre("WIN_Vision_BP_SERVICE",mWD_WIN_Vision_BP_SERVICE);
    // Registration order follows field declaration order, with importaccounts declared and
    // registered last.
    ajouterFenetre("importaccounts",mWD_importaccounts);
  }

  /**
   * Builds each global variable as a fresh typed object, stores it in its static field, then
   * registers it under a name equal to the field's suffix. Because the field is assigned first,
   * the argument to ajouterVariableGlobale is the new object and not WDVarNonAllouee.ref. Nothing
   * in this class calls initProjet, so the fields keep WDVarNonAllouee.ref until the caller in the
   * base class does. A second call would create new objects and call ajouterVariableGlobale again
   * with the same names.
   */
  @Override
  public void initProjet()
  {
    // Variables globales
    vWD_usedate=new WDDate();
    super.ajouterVariableGlobale("usedate",vWD_usedate);
    vWD_useaccount=new WDChaineU();
    super.ajouterVariableGlobale("useaccount",vWD_useaccount);
    vWD_usename=new WDChaineU();
    super.ajouterVariableGlobale("usename",vWD_usename);
    vWD_useaddress1=new WDChaineU();
    super.ajouterVariableGlobale("useaddress1",vWD_useaddress1);
    vWD_useaddress2=new WDChaineU();
    super.ajouterVariableGlobale("useaddress2",vWD_useaddress2);
    vWD_useaddress3=new WDChaineU();
    super.ajouterVariableGlobale("useaddress3",vWD_useaddress3);
    vWD_useaddress4=new WDChaineU();
    super.ajouterVariableGlobale("useaddress4",vWD_useaddress4);
    vWD_usetown=new WDChaineU();
    super.ajouterVariableGlobale("usetown",vWD_usetown);
    vWD_usecounty=new WDChaineU();
    super.ajouterVariableGlobale("usecounty",vWD_usecounty);
    vWD_usepostcode=new WDChaineU();
    super.ajouterVariableGlobale("usepostcode",vWD_usepostcode);
    vWD_usedepot=new WDChaineU();
    super.ajouterVariableGlobale("usedepot",vWD_usedepot);
    vWD_startdirectory=new WDChaineU();
    super.ajouterVariableGlobale("startdirectory",vWD_startdirectory);
    vWD_datadirectory=new WDChaineU();
    super.ajouterVariableGlobale("datadirectory",vWD_datadirectory);
    vWD_lookfor=new WDChaineU();
    super.ajouterVariableGlobale("lookfor",vWD_lookfor);
    // licenceok is set to 0 explicitly before registration. Most other WDEntier globals get no
    // setValeur here, so they start with whatever value WDEntier holds on construction.
    vWD_licenceok=new WDEntier();
    vWD_licenceok.setValeur(0);
    super.ajouterVariableGlobale("licenceok",vWD_licenceok);
    vWD_useidentifier=new WDChaineU();
    super.ajouterVariableGlobale("useidentifier",vWD_useidentifier);
    // dllcode is the only string global given a literal value at creation; every other WDChaineU
    // global is registered without a setValeur call.
    vWD_dllcode=new WDChaineU();
    vWD_dllcode.setValeur("YOUR_DLL_CODE");
    super.ajouterVariableGlobale("dllcode",vWD_dllcode);
    // fileinuse and selected are the two WDBooleen globals, and neither is given a value here.
    vWD_fileinuse=new WDBooleen();
    super.ajouterVariableGlobale("fileinuse",vWD_fileinuse);
    vWD_usepassword=new WDChaineU();
    super.ajouterVariableGlobale("usepassword",vWD_usepassword);
    // userecord, usedocket and gnRelatedrecord are the globals built as WDEntier8, while the other
    // integer globals use WDEntier, so code moving values between them crosses the two types.
    vWD_userecord=new WDEntier8();
    super.ajouterVariableGlobale("userecord",vWD_userecord);
    vWD_usenumber=new WDEntier();
    super.ajouterVariableGlobale("usenumber",vWD_usenumber);
    vWD_usebaycode=new WDChaineU();
    super.ajouterVariableGlobale("usebaycode",vWD_usebaycode);
    vWD_useservice=new WDChaineU();
    super.ajouterVariableGlobale("useservice",vWD_useservice);
    vWD_selected=new WDBooleen();
    super.ajouterVariableGlobale("selected",vWD_selected);
    vWD_currentcopy=new WDEntier();
    super.ajouterVariableGlobale("currentcopy",vWD_currentcopy);
    vWD_username=new WDChaineU();
    super.ajouterVariableGlobale("username",vWD_username);
    vWD_usedayno=new WDEntier();
    super.ajouterVariableGlobale("usedayno",vWD_usedayno);
    vWD_usedocket=new WDEntier8();
    super.ajouterVariableGlobale("usedocket",vWD_usedocket);
    vWD_usedescription=new WDChaineU();
    super.ajouterVariableGlobale("usedescription",vWD_usedescription);
    vWD_useflag=new WDEntier();
    super.ajouterVariableGlobale("useflag",vWD_useflag);
    // gnUsebpservice and gnRelatedrecord, like licenceok, are set to 0 before registration; these
    // three are the only numeric globals given a start value in this method.
    vWD_gnUsebpservice=new WDEntier();
    vWD_gnUsebpservice.setValeur(0);
    super.ajouterVariableGlobale("gnUsebpservice",vWD_gnUsebpservice);
    vWD_gnRelatedrecord=new WDEntier8();
    vWD_gnRelatedrecord.setValeur(0);
    super.ajouterVariableGlobale("gnRelatedrecord",vWD_gnRelatedrecord);
    // gnUseitem is the last global registered and gets no initial value here.
    vWD_gnUseitem=new WDEntier();
    super.ajouterVariableGlobale("gnUseitem",vWD_gnUseitem);

  }

  /**
   * Static holders for the 33 globals. Java assigns WDVarNonAllouee.ref to each in textual order,
   * before the static block below runs, and each keeps that object until initProjet replaces it.
   * Because the fields are static, every piece of code sees the same objects, whichever project
   * instance ran initProjet.
   */
  public static WDObjet vWD_usedate=WDVarNonAllouee.ref;
  public static WDObjet vWD_useaccount=WDVarNonAllouee.ref;
  public static WDObjet vWD_usename=WDVarNonAllouee.ref;
  public static WDObjet vWD_useaddress1=WDVarNonAllouee.ref;
  public static WDObjet vWD_useaddress2=WDVarNonAllouee.ref;
  public static WDObjet vWD_useaddress3=WDVarNonAllouee.ref;
  public static WDObjet vWD_useaddress4=WDVarNonAllouee.ref;
  public static WDObjet vWD_usetown=WDVarNonAllouee.ref;
  public static WDObjet vWD_usecounty=WDVarNonAllouee.ref;
  public static WDObjet vWD_usepostcode=WDVarNonAllouee.ref;
  public static WDObjet vWD_usedepot=WDVarNonAllouee.ref;
  public static WDObjet vWD_startdirectory=WDVarNonAllouee.ref;
  public static WDObjet vWD_datadirectory=WDVarNonAllouee.ref;
  public static WDObjet vWD_lookfor=WDVarNonAllouee.ref;
  public static WDObjet vWD_licenceok=WDVarNonAllouee.ref;
  public static WDObjet vWD_useidentifier=WDVarNonAllouee.ref;
  public static WDObjet vWD_dllcode=WDVarNonAllouee.ref;
  public static WDObjet vWD_fileinuse=WDVarNonAllouee.ref;
  public static WDObjet vWD_usepassword=WDVarNonAllouee.ref;
  public static WDObjet vWD_userecord=WDVarNonAllouee.ref;
  public static WDObjet vWD_usenumber=WDVarNonAllouee.ref;
  public static WDObjet vWD_usebaycode=WDVarNonAllouee.ref;
  public static WDObjet vWD_useservice=WDVarNonAllouee.ref;
  public static WDObjet vWD_selected=WDVarNonAllouee.ref;
  public static WDObjet vWD_currentcopy=WDVarNonAllouee.ref;
  public static WDObjet vWD_username=WDVarNonAllouee.ref;
  public static WDObjet vWD_usedayno=WDVarNonAllouee.ref;
  public static WDObjet vWD_usedocket=WDVarNonAllouee.ref;
  public static WDObjet vWD_usedescription=WDVarNonAllouee.ref;
  public static WDObjet vWD_useflag=WDVarNonAllouee.ref;
  public static WDObjet vWD_gnUsebpservice=WDVarNonAllouee.ref;
  public static WDObjet vWD_gnRelatedrecord=WDVarNonAllouee.ref;
  public static WDObjet vWD_gnUseitem=WDVarNonAllouee.ref;

  /**
   * Runs once, when the class is initialised. It constructs the project, which builds and
   * registers all windows through the constructor, then configures it before main can call
   * GWDPBP4JAVA_InitProjet. Because this block does not run again, a cleared ms_Project is never
   * rebuilt.
   */
  static
  {
    ms_Project=new GWDPBP4JAVA();
    // Language settings are passed as two one-element int arrays and a count, taken as literals
    // with nothing derived from them here.
    ms_Project.setLangueProjet(new int[] {2},new int[] {0},2);
    ms_Project.setNomAnalyseProjet("bp4java");
    // Both file-handling settings are switched on with true before any window code can run,
    // because static initialisation completes before main is entered.
    ms_Project.setModeGestionFichier(true);
    ms_Project.setCreationAutomatiqueFichierDonnees(true);
    // A single procedure-collection name is registered, passed as a one-element array.
    ms_Project.setNomCollectionProcedure(new String[] { "GWDCPGlobal_Procedures_of_Business_Post_Implant" });
  }

  /**
   * First step of startup. It passes the application name, the string "Java Archive" and the raw
   * command-line arguments to initialiserProjet on the shared instance, and it relies on the
   * static block having already set ms_Project.
   */
  static void GWDPBP4JAVA_InitProjet(String[] _tvArgLigneCommandeDemarrage) {
    ms_Project.initialiserProjet("BP4JAVA", "Java Archive", _tvArgLigneCommandeDemarrage);
  }
  /**
   * Clears the shared reference. After this, calling GWDPBP4JAVA_InitProjet or main again in the
   * same JVM would throw NullPointerException on ms_Project, since the static block does not
   * repeat.
   */
  protected static void GWDPBP4JAVA_TermineProjet() {
    ms_Project = null;
  }

  /**
   * Pairs each image path with the resource name it is stored under. The name is the file name
   * lowercased, with spaces and hyphens turned into underscores and a sequence number inserted
   * before the extension: NEW LOGO 200X80.PNG gives new_logo_200x80_43.png, and
   * WDMSGBOX-QUESTION.GIF gives wdmsgbox_question_41.gif. The 53 entries count down from 54 to 2,
   * so the number alone keeps every resource name distinct.
   */
  @Override
  protected void declarerRessources()
  {
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST01060.PNG", "vst01060_54.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\SXP13345.PNG", "sxp13345_53.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_STD_OK.GIF", "btn_std_ok_52.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_STD_ACTIVVISTA.PNG", "btn_std_activvista_51.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_REMOV.GIF", "btn_remov_50.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\ACTIVVISTA LITE_CBOX_ANIM.GIF", "activvista_lite_cbox_anim_49.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_ADD.GIF", "btn_add_48.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST13215.PNG", "vst13215_47.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST13118C.PNG", "vst13118c_46.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST05061C.PNG", "vst05061c_45.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\SXP18475.PNG", "sxp18475_44.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\NEW LOGO 200X80.PNG", "new_logo_200x80_43.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_STD_CLOSE.GIF", "btn_std_close_42.gif");
    // These six entries spell the folder in mixed case while the rest use upper case; only the
    // file-name part shapes the resource name, so they follow the same naming pattern.
    ajouterFichierAssocie("C:\\My Projects\\BP4JAVA\\WDMSGBOX-QUESTION.GIF", "wdmsgbox_question_41.gif");
    ajouterFichierAssocie("C:\\My Projects\\BP4JAVA\\WDMSGBOX-INFO.GIF", "wdmsgbox_info_40.gif");
    ajouterFichierAssocie("C:\\My Projects\\BP4JAVA\\WDMSGBOX-ERROR.GIF", "wdmsgbox_error_39.gif");
    ajouterFichierAssocie("C:\\My Projects\\BP4JAVA\\OFFICE2007_BTN_UMC.GIF", "office2007_btn_umc_38.gif");
    ajouterFichierAssocie("C:\\My Projects\\BP4JAVA\\OFFICE2007_BTN_MINIMIZE.GIF", "office2007_btn_minimize_37.gif");
    ajouterFichierAssocie("C:\\My Projects\\BP4JAVA\\OFFICE2007_BTN_MAXIMISE.GIF", "office2007_btn_maximise_36.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST01710.PNG", "vst01710_35.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST01610.PNG", "vst01610_34.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST016051.PNG", "vst016051_33.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\SXP04170.PNG", "sxp04170_32.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST15327.PNG", "vst15327_31.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_TABLE_PICTOCOL.GIF", "office2007_table_pictocol_30.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_TABLE_COLTITLE.GIF", "office2007_table_coltitle_29.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_SELECTION.GIF", "office2007_selection_28.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_ROLLOVER.GIF", "office2007_rollover_27.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_PRINT.GIF", "btn_print_26.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_NEXT.GIF", "btn_next_25.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_NEW.GIF", "btn_new_24.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_MODIF.GIF", "btn_modif_23.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_LAST.GIF", "btn_last_22.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_FORWARD.GIF", "btn_forward_21.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_FIRST.GIF", "btn_first_20.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\VST04170.PNG", "vst04170_19.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_CBOX_ANIM.GIF", "office2007_cbox_anim_18.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_VISIONPLUS.GIF", "btn_visionplus_17.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_CLOSE.GIF", "btn_close_16.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_RADIO_ANIM.GIF", "office2007_radio_anim_15.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_SEARCH.GIF", "btn_search_14.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\REZISE_OFFICE2007.GIF", "rezise_office2007_13.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_TAB_TOP.PNG", "office2007_tab_top_12.png");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_SCROLL_V.GIF", "office2007_scroll_v_11.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_SCROLL_H.GIF", "office2007_scroll_h_10.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_CB_ANIM.GIF", "office2007_cb_anim_9.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_BTN_SYSTEM.GIF", "office2007_btn_system_8.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_BTN_RESTORE.GIF", "office2007_btn_restore_7.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_BTN_CLOSE.GIF", "office2007_btn_close_6.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\OFFICE2007_BTN_ANIM.GIF", "office2007_btn_anim_5.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_OK.GIF", "btn_ok_4.gif");
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BTN_CANCEL.GIF", "btn_cancel_3.gif");
    // The last entry carries the lowest number, 2, ending the descending sequence that starts at
    // 54 on the first entry.
    ajouterFichierAssocie("C:\\MY PROJECTS\\BP4JAVA\\BG_OFFICE2007.GIF", "bg_office2007_2.gif");
  }

  /**
   * Entry point. It initialises the shared project with the arguments first and only then launches
   * it, opening with the window registered as "main"; launching first would run before
   * initialiserProjet has received the arguments.
   */
  public static void main(String[] argv) {
    GWDPBP4JAVA_InitProjet(argv);
    ms_Project.lancerProjet("main");
  }
}
