/*
 * Defines the application object as a single static instance that owns three windows and registers
 * them by name. It also declares a web service and the associated resource files, and it starts
 * the program. main runs initialisation with the command-line arguments and then launches the
 * window registered as getdocketdetails. The window getters return the shared field only after
 * calling verifierOuverte. The static termination method clears the instance, and any later use of
 * ms_Project then fails with NullPointerException.
 */
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ws.WDWSManager;

// DECLARATION PROJET
public class GWDPTpnUkPodViewer4Java extends WDProjet
{
	/**
	 * Created when the class loads and before the static block below, since static initialisers
	 * run in textual order; the block can therefore call methods on it.
	 */
	public static GWDPTpnUkPodViewer4Java ms_Project = new GWDPTpnUkPodViewer4Java();

	/**
	 * Instance field initialisers run before the constructor body, so all three windows already
	 * exist when the constructor registers them.
	 */
	public GWDFgetdocketdetails mWD_getdocketdetails = new GWDFgetdocketdetails();
	public GWDFWinDevDialogBox mWD_WinDevDialogBox = new GWDFWinDevDialogBox();
	public GWDFWinDevMessageBox mWD_WinDevMessageBox = new GWDFWinDevMessageBox();
	@Override
	public String getVersionApplication()
	{
		return "0.0.9.0";
	}

	@Override
	public String getNomApplication()
	{
		return "TpnUkPodViewer4Java";
	}

	@Override
	public boolean isModeAnsi()
	{
		return false;
	}

	@Override
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}
	
	static {
		ms_Project.setLangueProjet(new int[]{2},new int[]{0},2);
		ms_Project.setNomCollectionProcedure(new String[]{"GWDCPGlobal_Procedures_of_GetTpnPod"});
	}

	/**
	 * Each getter calls verifierOuverte on its window and then returns the same field instance,
	 * never a new one.
	 */
	public GWDFgetdocketdetails getgetdocketdetails()
	{
		mWD_getdocketdetails.verifierOuverte();
		return mWD_getdocketdetails;
	}
	
	public GWDFWinDevDialogBox getWinDevDialogBox()
	{
		mWD_WinDevDialogBox.verifierOuverte();
		return mWD_WinDevDialogBox;
	}
	
	public GWDFWinDevMessageBox getWinDevMessageBox()
	{
		mWD_WinDevMessageBox.verifierOuverte();
		return mWD_WinDevMessageBox;
	}
	
	
	public GWDPTpnUkPodViewer4Java()
	{
		super();
		// These keys are the names used to refer to the windows; main launches by the key
		// getdocketdetails.
		ajouterFenetre("getdocketdetails",mWD_getdocketdetails);
		ajouterFenetre("WinDevDialogBox",mWD_WinDevDialogBox);
		ajouterFenetre("WinDevMessageBox",mWD_WinDevMessageBox);
		WDWSManager.declarerWebService("ThirdPartyServices","http://services.provider.example:3268/ThirdPartyServices.svc?wsdl");
	}
	
	/**
	 * Pairs each source, either a local file path or a service address, with a second name. The
	 * numeric suffixes in those names count down from 23 at the first entry to 0 at the last, one
	 * per entry, 24 in all.
	 */
	@Override
	protected void declarerRessources()
	{
		// Declaration des ressources du projet
		ajouterFichierAssocie("C:\\MY PROJECTS\\TPNUKPODVIEWER4JAVA\\ZIPZAP.JPG","zipzap_23.jpg");
		ajouterFichierAssocie("C:\\MY PROJECTS\\TPNUKPODVIEWER4JAVA\\ZIPZAP.ICO","zipzap_22.ico");
		ajouterFichierAssocie("C:\\MY PROJECTS\\TPNUKPODVIEWER4JAVA\\TPNIELOGO.GIF","tpnielogo_21.gif");
		ajouterFichierAssocie("C:\\MY PROJECTS\\TPNUKPODVIEWER4JAVA\\COPYCAT.PNG","copycat_20.png");
		ajouterFichierAssocie("C:\\MY PROJECTS\\TPNUKPODVIEWER4JAVA\\BTN_STD_OK.GIF","btn_std_ok_19.gif");
		ajouterFichierAssocie("C:\\MY PROJECTS\\TPNUKPODVIEWER4JAVA\\BTN_STD_CLOSE.GIF","btn_std_close_18.gif");
		ajouterFichierAssocie("C:\\MY PROJECTS\\TPNUKPODVIEWER4JAVA\\BTN_CUT.GIF","btn_cut_17.gif");
		ajouterFichierAssocie("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-QUESTION.GIF","wdmsgbox_question_16.gif");
		ajouterFichierAssocie("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-INFO.GIF","wdmsgbox_info_15.gif");
		ajouterFichierAssocie("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-ERROR.GIF","wdmsgbox_error_14.gif");
		ajouterFichierAssocie("C:\\My Projects\\TpnUkPodViewer4Java\\RESIZE_ACTIVVISTA.GIF","resize_activvista_13.gif");
		ajouterFichierAssocie("C:\\My Projects\\TpnUkPodViewer4Java\\BTN_STD_ACTIVVISTA.PNG","btn_std_activvista_12.png");
		ajouterFichierAssocie("C:\\My Projects\\TpnUkPodViewer4Java\\BTN_BRW_ACTIVVISTA.PNG","btn_brw_activvista_11.png");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd3","thirdpartyservices_10.svc_xsd_xsd3");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd2","thirdpartyservices_9.svc_xsd_xsd2");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd7","thirdpartyservices_8.svc_xsd_xsd7");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd6","thirdpartyservices_7.svc_xsd_xsd6");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd1","thirdpartyservices_6.svc_xsd_xsd1");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd0","thirdpartyservices_5.svc_xsd_xsd0");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd9","thirdpartyservices_4.svc_xsd_xsd9");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd4","thirdpartyservices_3.svc_xsd_xsd4");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd5","thirdpartyservices_2.svc_xsd_xsd5");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?xsd=xsd8","thirdpartyservices_1.svc_xsd_xsd8");
		ajouterFichierAssocie("http://services.provider.example:3268/ThirdPartyServices.svc?wsdl","thirdpartyservices_0.svc_wsdl");
	}
	/**
	 * Must run before lancerProjet, as main does; it passes the application name and the arguments
	 * on.
	 */
	static void GWDPTpnUkPodViewer4Java_InitProjet(String[] args) { 
		ms_Project.initialiserProjet("TpnUkPodViewer4Java","Java Archive",args);
	}
	/**
	 * Sets the shared instance to null, so any later call to the init method, to main, or to
	 * anything else through ms_Project throws NullPointerException.
	 */
	protected static void GWDPTpnUkPodViewer4Java_TermineProjet() {
		ms_Project = null;
	}	
	public static void main(String[] args)
	{
		GWDPTpnUkPodViewer4Java_InitProjet(args);
		ms_Project.lancerProjet("getdocketdetails");
	}
}
