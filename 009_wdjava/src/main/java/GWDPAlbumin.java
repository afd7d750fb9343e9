/*
 * Bootstraps the Albumin application on the wdjava project framework. main builds the single
 * project instance, registers its procedure collections and then starts the window named
 * fenPrincipale. The constructor registers three window objects by name and maps bundled image
 * files to flat names. initProjet fills the static globals in dependency order before calling the
 * global procedures' fWD_initAppli. ms_Project is the shared static handle: it is set at start and
 * cleared by GWDPAlbumin_TermineProjet.
 */
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class GWDPAlbumin extends WDProjet
{

	public static GWDPAlbumin ms_Project = null;

	public GWDPAlbumin()
	{
		// Java runs field initializers before the constructor body, so the three window fields
		// declared further down already exist when they are registered here under the names other
		// code looks up.
		ajouterFenetre("fenPrincipale", mWD_fenPrincipale);
		ajouterFenetre("fenSaisie", mWD_fenSaisie);
		ajouterFenetre("fenGaleries", mWD_fenGaleries);
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\CANCEL.PNG", "CANCEL_12.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\LOGO_ORIGINAL.PNG", "LOGO_ORIGINAL_11.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\WRENCH.PNG", "WRENCH_10.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\INFORMATION.PNG", "INFORMATION_9.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\DOOR_OUT.PNG", "DOOR_OUT_8.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\DISCONNECT.PNG", "DISCONNECT_7.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\CONNECT.PNG", "CONNECT_6.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\BIN_EMPTY.PNG", "BIN_EMPTY_5.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\ARROW_UNDO.PNG", "ARROW_UNDO_4.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\DISK.PNG", "DISK_3.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\CROSS.PNG", "CROSS_2.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\ADD.PNG", "ADD_1.PNG");
		ajouterFichierAssocie("D:\\MES DOCUMENTS\\PROJETS WINDEV\\ALBUMIN\\IMAGES\\FAM\\ACCEPT.PNG", "ACCEPT_0.PNG");
	}

	public GWDFfenPrincipale mWD_fenPrincipale = new GWDFfenPrincipale();

	/**
	 * Each of the three getters runs verifierOuverte on its window before returning it, whereas
	 * reading the public field directly skips that call.
	 */
	public GWDFfenPrincipale getfenPrincipale()
	{
		mWD_fenPrincipale.verifierOuverte();
		return mWD_fenPrincipale;
	}

	public GWDFfenSaisie mWD_fenSaisie = new GWDFfenSaisie();

	public GWDFfenSaisie getfenSaisie()
	{
		mWD_fenSaisie.verifierOuverte();
		return mWD_fenSaisie;
	}

	public GWDFfenGaleries mWD_fenGaleries = new GWDFfenGaleries();

	public GWDFfenGaleries getfenGaleries()
	{
		mWD_fenGaleries.verifierOuverte();
		return mWD_fenGaleries;
	}

	// ***** Variables globales au projet *****
	public static WDObjet vWD_ga_sSlash = new WDChaine();
	/**
	 * Starts null and only receives a GWDCParametresConnexion instance in initProjet, so reading
	 * it before then yields null.
	 */
	public static WDObjet vWD_ga_strParametresCnxCourant = null;
	public static WDObjet vWD_ga_sDossierDataAdresse = new WDChaine();
	public static WDObjet vWD_ga_sConfAdresseTemp = new WDChaine();

	public void initProjet()
	{
		// The framework's own initialization runs first. The globals follow in dependency order,
		// since the data folder path concatenates ga_sSlash and the config path concatenates the
		// data folder path.
		super.initProjet();
		// Picks the separator from the executable's directory: a non-zero position of
		// colon-backslash, as in a drive path like C:\app, selects a backslash; anything else
		// selects a forward slash.
		vWD_ga_sSlash.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepExe(), new WDChaine(":\\")).opDiff(0)?new WDChaine("\\"):new WDChaine("/"));
		ajouterVariableGlobale("ga_sSlash", vWD_ga_sSlash);
		vWD_ga_strParametresCnxCourant = new GWDCParametresConnexion();
		ajouterVariableGlobale("ga_strParametresCnxCourant", vWD_ga_strParametresCnxCourant);
		vWD_ga_sDossierDataAdresse.setValeur(fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier.fRepExe().opPlus(vWD_ga_sSlash).opPlus("AlbuminData"));
		ajouterVariableGlobale("ga_sDossierDataAdresse", vWD_ga_sDossierDataAdresse);
		// Example: if the executable directory is returned as /opt/app with separator /, the data
		// folder is /opt/app/AlbuminData and this value is /opt/app/AlbuminData/config.php.
		vWD_ga_sConfAdresseTemp.setValeur(vWD_ga_sDossierDataAdresse.opPlus(vWD_ga_sSlash).opPlus("config.php"));
		ajouterVariableGlobale("ga_sConfAdresseTemp", vWD_ga_sConfAdresseTemp);
		// Exécution de l'initialisation affectée à la collection de procédures
		GWDCProcedures_globales_de_Albumin.fWD_initAppli();
	}

	// Enregistrement de l'initialisation automatiques
	protected static void GWDPAlbumin_InitProjet(String[] origine)
	{
		// The static is assigned before initialiserProjet and the configuration collection's init,
		// so code run from those steps can reach the project through ms_Project.
		ms_Project = new GWDPAlbumin();
		ms_Project.initialiserProjet("Albumin", "Albumin", origine);
		// Appel à l'initialisation de la collection : GWDCGestionConfiguration
		GWDCGestionConfiguration.GWDCGestionConfiguration_Init();
		// Affectation des initialisations par défaut aux collections de procédures
		ms_Project.setNomCollectionProcedure(new String[] {
				"GWDCGestionConfiguration", 
				"GWDCProcedures_globales_de_Albumin", 
				"GWDCFTP", 
				""});
	}

	protected static void GWDPAlbumin_TermineProjet()
	{
		ms_Project = null;
	}

	public static void main(String[] origine)
	{
		GWDPAlbumin_InitProjet(origine);
		// The start window name must match one registered in the constructor.
		ms_Project.lancerProjet("fenPrincipale");
	}
}
