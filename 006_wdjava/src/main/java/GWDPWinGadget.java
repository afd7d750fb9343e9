/*
 * Sets up and starts the application project on the WDProjet runtime base class. One static
 * instance is created at class load. The static block then sets its language arrays and an empty
 * procedure-collection list, and the constructor registers the single window under the name
 * "FEN_Simulation". main calls the init helper, which hands the project names and command-line
 * arguments to initialiserProjet, and then launches the project by that same window name, so the
 * registered name and the launch name must match. The overridden getters return fixed application
 * settings, and declarerRessources maps source image paths to packaged file names.
 */
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDPWinGadget extends WDProjet
{
	/**
	 * Static fields and blocks run in textual order, so this instance exists before the static
	 * block below configures it. Creating it also runs the constructor, which registers the
	 * window.
	 */
	public static GWDPWinGadget ms_Project = new GWDPWinGadget();
	/*Fenetres du projet */
	public GWDFFEN_Simulation mWD_FEN_Simulation = new GWDFFEN_Simulation();

	static
	{
		// The two arrays are passed in parallel, with three entries each.
		ms_Project.setLangueProjet(new int[] { 1, 2, 31 }, new int[] { 0, 0, 178 }, 1, false);
		// An empty array means no procedure collections are declared.
		ms_Project.setNomCollectionProcedure(new String[] {  });
	}

	public GWDFFEN_Simulation getFEN_Simulation()
	{
		// verifierOuverte runs on every access before the shared window object is handed out.
		mWD_FEN_Simulation.verifierOuverte();
		return mWD_FEN_Simulation;
	}

	/**
	 * Runs once for ms_Project during class initialization, and again for any other instance
	 * created with new.
	 */
	public GWDPWinGadget()
	{
		/* Ajout de la description des fenetres du projet */
		this.ajouterFenetre("FEN_Simulation", mWD_FEN_Simulation);
	}

	@Override
	public String getVersionApplication()
	{
		return "0.0.4.0";
	}

	@Override
	public String getNomSociete()
	{
		return "Exemple Logiciels";
	}

	@Override
	public String getNomApplication()
	{
		return "Java Simulateur Paie";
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

	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	@Override
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void declarerRessources()
	{
		// Each call pairs an absolute source path with a packaged file name. The numeric suffixes
		// on the packaged names cover 0 to 20 with each value used once, so a new entry needs a
		// name that does not clash with these.
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 ELLIPSIS\\ELLIPSIS_CBOX_TABLE.GIF", "ellipsis_cbox_table_17.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 ELLIPSIS\\ELLIPSIS_BG_MENU.GIF", "ellipsis_bg_menu_16.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_SELECT.GIF", "aquablue_select_15.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_SCROLL_V.GIF", "aquablue_scroll_v_14.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_SCROLL_H.GIF", "aquablue_scroll_h_13.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_RADIO.PNG", "aquablue_radio_12.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_EDT.PNG", "aquablue_edt_11.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_CBOX.GIF", "aquablue_cbox_10.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_BTN_STD.PNG", "aquablue_btn_std_9.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_BTN_MENU3.PNG", "aquablue_btn_menu3_8.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 AQUABLUE\\AQUABLUE_BTN_MENU.PNG", "aquablue_btn_menu_7.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\FERMER1.PNG", "fermer1_6.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\ELLIPSIS_SCROLL_V.GIF", "ellipsis_scroll_v_5.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\ELLIPSIS_SCROLL_H.GIF", "ellipsis_scroll_h_4.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\CALCULER8.PNG", "calculer8_3.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\AQUABLUE_SCROLL_V.GIF", "aquablue_scroll_v_2.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\AQUABLUE_SCROLL_H.GIF", "aquablue_scroll_h_1.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\AQUABLUE_EDT_READONLY.PNG", "aquablue_edt_readonly_0.png");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 ELLIPSIS\\ELLIPSIS_RESIZE.GIF", "ellipsis_resize_18.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\GABARITS\\WD\\170 ELLIPSIS\\ELLIPSIS_SELECT.GIF", "ellipsis_select_19.gif");
		super.ajouterFichierAssocie("C:\\MES PROJETS\\WINGADGET\\ICONFINDER_USER_ACCOUNTS_67352.PNG", "iconfinder_user_accounts_67352_20.png");
	}

	/*! Gere l'initialisation du projet. */
	static void GWDPWinGadget_InitProjet(String[] param)
	{
		// The same argument array that main received is passed through.
		ms_Project.initialiserProjet("WinGadget", "Java Simulateur Paie", param);
	}

	/*! Gere la terminaison du projet. */
	protected static void GWDPWinGadget_TermineProjet()
	{
		// After this call ms_Project is null, so nothing may use it afterwards, including the
		// lancerProjet call in main.
		ms_Project = null;
	}

	public static void main(String[] param)
	{
		// Initialization must come first, because lancerProjet is called on the configured
		// ms_Project.
		GWDPWinGadget.GWDPWinGadget_InitProjet(param);
		ms_Project.lancerProjet("FEN_Simulation");
	}
}
