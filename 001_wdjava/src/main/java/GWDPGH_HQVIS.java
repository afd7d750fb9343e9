/*
 * Sets up the application object: one shared instance, ms_Project, holds every window and the
 * global variables, and the static main starts it. The constructor registers each window under its
 * name, along with the bundled image and cursor files. The static block then sets the project
 * languages and the procedure collection. initProjet registers the globals and opens F_Langue to
 * choose the runtime language or end the program. It also turns the current directory into ch_REP
 * so that it ends in a separator, and main initializes the project with the arguments before
 * launching the viewer window.
 */
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * <p>Cette classe est le projet WinDev : GH_HQVIS.</p>
 * 
 */
public class GWDPGH_HQVIS extends WDProjet {
	
	/**
	 * Projet.
	 */
	public static GWDPGH_HQVIS ms_Project = new GWDPGH_HQVIS();
	/**
	 * Fenêtre.
	 */
	public GWDFEdit_ordre mWD_Edit_ordre = new GWDFEdit_ordre();
	/**
	 * Fenêtre.
	 */
	public GWDFWinDevMessageBox mWD_WinDevMessageBox = new GWDFWinDevMessageBox();
	/**
	 * Fenêtre.
	 */
	public GWDFHelp_d mWD_Help_d = new GWDFHelp_d();
	/**
	 * Fenêtre.
	 */
	public GWDFviewer mWD_viewer = new GWDFviewer();
	/**
	 * Fenêtre.
	 */
	public GWDFF_Langue mWD_F_Langue = new GWDFF_Langue();
	/**
	 * Fenêtre.
	 */
	public GWDFHelp mWD_Help = new GWDFHelp();
	/**
	 * Fenêtre.
	 */
	public GWDFN_pers mWD_N_pers = new GWDFN_pers();
	/**
	 * Fenêtre.
	 */
	public GWDFWinDevDialogBox mWD_WinDevDialogBox = new GWDFWinDevDialogBox();
	/**
	 * Fenêtre.
	 */
	public GWDFedit_comm mWD_edit_comm = new GWDFedit_comm();

	static {
		// Runs once ms_Project exists, because static initializers run in text order and that
		// field is declared above this block; the static globals declared below are created only
		// after this block finishes.
		ms_Project.setLangueProjet(new int[] {1, 3}, 1);
		ms_Project.setNomCollectionProcedure(new String[] {"GWDCPProcedures_globales_de_GH_HQVIS"});
	}
	
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_rech_filtre = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_ztaille = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_rep_choisi = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_yadesnum = new WDBooleen();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_ret_larg = new WDEntier();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_ret_haut = new WDEntier();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_gsNom_image_g = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_gnchlangue = new WDEntier();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_gspers_encours = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_gsPath_exiftool = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_gsTitrecommun = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_gnCh_nation = new WDEntier();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_gsExiftool_info = new WDChaine();
	/**
	 * Variable globale.
	 */
	public static WDObjet vWD_ch_REP = new WDChaine();


	/**
	 * Retourne la fenêtre "Edit_ordre".
	 * @return Fenêtre "Edit_ordre".
	 */
	public GWDFEdit_ordre getEdit_ordre() {
		// Each getter first calls verifierOuverte on its window, then returns the single instance
		// held in the field; no getter creates a new window.
		mWD_Edit_ordre.verifierOuverte();
		return mWD_Edit_ordre;
	}

	/**
	 * Retourne la fenêtre "WinDevMessageBox".
	 * @return Fenêtre "WinDevMessageBox".
	 */
	public GWDFWinDevMessageBox getWinDevMessageBox() {
		mWD_WinDevMessageBox.verifierOuverte();
		return mWD_WinDevMessageBox;
	}

	/**
	 * Retourne la fenêtre "Help_d".
	 * @return Fenêtre "Help_d".
	 */
	public GWDFHelp_d getHelp_d() {
		mWD_Help_d.verifierOuverte();
		return mWD_Help_d;
	}

	/**
	 * Retourne la fenêtre "viewer".
	 * @return Fenêtre "viewer".
	 */
	public GWDFviewer getviewer() {
		mWD_viewer.verifierOuverte();
		return mWD_viewer;
	}

	/**
	 * Retourne la fenêtre "F_Langue".
	 * @return Fenêtre "F_Langue".
	 */
	public GWDFF_Langue getF_Langue() {
		mWD_F_Langue.verifierOuverte();
		return mWD_F_Langue;
	}

	/**
	 * Retourne la fenêtre "Help".
	 * @return Fenêtre "Help".
	 */
	public GWDFHelp getHelp() {
		mWD_Help.verifierOuverte();
		return mWD_Help;
	}

	/**
	 * Retourne la fenêtre "N_pers".
	 * @return Fenêtre "N_pers".
	 */
	public GWDFN_pers getN_pers() {
		mWD_N_pers.verifierOuverte();
		return mWD_N_pers;
	}

	/**
	 * Retourne la fenêtre "WinDevDialogBox".
	 * @return Fenêtre "WinDevDialogBox".
	 */
	public GWDFWinDevDialogBox getWinDevDialogBox() {
		mWD_WinDevDialogBox.verifierOuverte();
		return mWD_WinDevDialogBox;
	}

	/**
	 * Retourne la fenêtre "edit_comm".
	 * @return Fenêtre "edit_comm".
	 */
	public GWDFedit_comm getedit_comm() {
		mWD_edit_comm.verifierOuverte();
		return mWD_edit_comm;
	}

	/**
	 * Enregistre les fenêtres et les fichiers associés du projet.
	 */
	public GWDPGH_HQVIS() {
		// The window fields are already set here, because instance field initializers run before
		// the constructor body, so each name maps to a live window object; main later starts
		// viewer by the same string used here.
		ajouterFenetre("Edit_ordre", mWD_Edit_ordre);
		ajouterFenetre("WinDevMessageBox", mWD_WinDevMessageBox);
		ajouterFenetre("Help_d", mWD_Help_d);
		ajouterFenetre("viewer", mWD_viewer);
		ajouterFenetre("F_Langue", mWD_F_Langue);
		ajouterFenetre("Help", mWD_Help);
		ajouterFenetre("N_pers", mWD_N_pers);
		ajouterFenetre("WinDevDialogBox", mWD_WinDevDialogBox);
		ajouterFenetre("edit_comm", mWD_edit_comm);
		// Each associated file pairs a source path with the lowercase name it is stored under; the
		// pairs are not listed in the order of their numeric suffixes.
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\GH_ICO.ICO", "gh_ico_17.ico");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\FILM1-.BMP", "film1__16.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\FICHIER.BMP", "fichier_15.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\FERME1-.BMP", "ferme1__14.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\ENGRENA-.BMP", "engrena__13.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\ECRITUR-.BMP", "ecritur__12.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\DEPART1-.BMP", "depart1__11.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\AIDE6-.BMP", "aide6__10.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\ABANDON-.BMP", "abandon__9.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP", "copie2__8.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\COLLE2-.BMP", "colle2__7.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-QUESTION.GIF", "wdmsgbox_question_6.gif");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-INFO.GIF", "wdmsgbox_info_5.gif");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-ERREUR.GIF", "wdmsgbox_erreur_4.gif");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\APPLET GH_IFVIS\\QUICKIDENT_D2.JPG", "quickident_d2_3.jpg");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\QUICKIDENT_AIDES\\QUICKIDENT_F2.JPG", "quickident_f2_2.jpg");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\SXPFR.PNG", "sxpfr_1.png");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\SXPDE.PNG", "sxpde_0.png");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP", "imprim2__18.bmp");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\LOUPE.CUR", "loupe_19.cur");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\MAIN5.CUR", "main5_20.cur");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\VST01043B.PNG", "vst01043b_21.png");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\VST01043C.PNG", "vst01043c_22.png");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\VST01055CB.PNG", "vst01055cb_23.png");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\VST01510.PNG", "vst01510_24.png");
		ajouterFichierAssocie("C:\\MES PROJETS\\GH_HQVIS\\VST01620B.PNG", "vst01620b_25.png");
	}

	@Override()
	public String getVersionApplication() {
		// Fixed strings; the name returned below matches the second argument passed to
		// initialiserProjet.
		return "0.0.0.11";
	}

	@Override()
	public String getNomApplication() {
		return "QuickIdent";
	}

	@Override()
	public void initProjet() {
		// Base initialization runs first, before any global is registered or any window is opened.
		super.initProjet();

		// When enModeJava compares equal to false, erreurGeneration receives a fixed message;
		// nothing here returns after it, so the rest of initProjet follows unless that call stops
		// execution.
		if (WDAPIVM.enModeJava().opEgal(false)) {
			WDAPIJava.erreurGeneration(
"Erreur sur l'objet: GH_HQVIS" + "\r\n" +
"\tTraitement : Initialisation de GH_HQVIS" + "\r\n" +
"\tCode: 1000012" + "\r\n" +
"\tMessage: La fonction <EspaceSignificatif> n'a pas d'\u00e9quivalent dans le framework WL/Java." + "\r\n" +
"\tLigne : 2, Colonne : 2" + "\r\n" + 
"\r\n" + 
""
);
		}
		ajouterVariableGlobale("rech_filtre", vWD_rech_filtre);
		ajouterVariableGlobale("ztaille", vWD_ztaille);
		// rep_choisi is given the current directory before it is registered, while the other
		// globals keep the value they were created with.
		vWD_rep_choisi.setValeur(WDAPIFichier.fRepEnCours());
		ajouterVariableGlobale("rep_choisi", vWD_rep_choisi);
		ajouterVariableGlobale("yadesnum", vWD_yadesnum);
		ajouterVariableGlobale("ret_larg", vWD_ret_larg);
		ajouterVariableGlobale("ret_haut", vWD_ret_haut);
		ajouterVariableGlobale("gsNom_image_g", vWD_gsNom_image_g);
		ajouterVariableGlobale("gnchlangue", vWD_gnchlangue);
		ajouterVariableGlobale("gspers_encours", vWD_gspers_encours);
		ajouterVariableGlobale("gsPath_exiftool", vWD_gsPath_exiftool);
		ajouterVariableGlobale("gsTitrecommun", vWD_gsTitrecommun);
		// ouvre returns the window's result, which becomes gnCh_nation; this relies on F_Langue
		// having been registered in the constructor and on ms_Project being set.
		vWD_gnCh_nation.setValeur(WDAPIFenetre.ouvre(ms_Project.mWD_F_Langue));
		ajouterVariableGlobale("gnCh_nation", vWD_gnCh_nation);
		
		// Only 1 and 5 are accepted and passed unchanged to nation; any other value, such as 3,
		// ends the program.
		if (vWD_gnCh_nation.opEgal(1)) {
			WDAPIVM.nation(1);
		}
		else if (vWD_gnCh_nation.opEgal(5)) {
			WDAPIVM.nation(5);
		}
		else {
			WDAPIVM.finProgramme();
		}
		// gsExiftool_info is registered before ch_REP is computed because the final else branch
		// may write into it.
		ajouterVariableGlobale("gsExiftool_info", vWD_gsExiftool_info);
		vWD_ch_REP.setValeur(WDAPIFichier.fRepEnCours());
		ajouterVariableGlobale("ch_REP", vWD_ch_REP);
		// Strips one trailing backslash so the separator tests below see a bare path; for example,
		// C:\ has length 3 and character 3 is a backslash, so it becomes C:.
		if (vWD_ch_REP.extraireChaine(WDAPIChaine.taille(vWD_ch_REP).getInt()).opEgal("\\")) {
			vWD_ch_REP.setValeur(vWD_ch_REP.extraireSousChaine(1, WDAPIChaine.taille(vWD_ch_REP).opMoins(1).getInt()));
		}
		// A path that still contains a backslash gets one appended: C:\data\ is trimmed to C:\data
		// above and ends here as C:\data\ again.
		if (WDAPIChaine.position(vWD_ch_REP, new WDChaine("\\")).opSup(0)) {
			vWD_ch_REP.setValeur(vWD_ch_REP.opPlus("\\"));
		}
		else if (WDAPIChaine.taille(vWD_ch_REP).opEgal(2) & vWD_ch_REP.extraireChaine(2).opEgal(":")) {
			vWD_ch_REP.setValeur(vWD_ch_REP.opPlus("\\"));
		}
		else if (WDAPIChaine.position(vWD_ch_REP, new WDChaine("/")).opSup(0)) {
			vWD_ch_REP.setValeur(vWD_ch_REP.opPlus("/"));
		}
		else {
			// For any other form, ch_REP stays without a separator, and gsExiftool_info is
			// replaced by the path followed by a space, a question mark and a line break.
			vWD_gsExiftool_info.setValeur(vWD_ch_REP.opPlus(" ?").opPlus("\r\n"));
		}
	}

	/**
	 * Initialise le projet.
	 * <p>
	 *	@param args Arguments du programme.
	 */
	protected static void GWDPGH_HQVIS_InitProjet(String[] args) {
		// Passes the project name, the same application name that getNomApplication returns, and
		// the raw program arguments to the base initializer.
		ms_Project.initialiserProjet("GH_HQVIS", "QuickIdent", args);
	}

	/**
	 * Termine le projet.
	 */
	protected static void GWDPGH_HQVIS_TermineProjet() {
		// Clears the shared instance; initProjet and main reach the project through ms_Project, so
		// neither may run after this.
		ms_Project = null;
	}
	
	/**
	 * Lanceur du projet.
	 * @param args Arguments du projet.
	 */
	public static void main(String[] args) {
		GWDPGH_HQVIS_InitProjet(args);
		// Initialization must come first; viewer is the window started, named by the same string
		// it was registered under in the constructor.
		ms_Project.lancerProjet("viewer");
	}
}
