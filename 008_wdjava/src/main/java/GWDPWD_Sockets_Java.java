/*
 * Defines the application's project object, a single static instance that owns the client, server
 * and menu windows, sets the project language and procedure collection, and lists the image files
 * shipped with the program. main initialises this instance with the command-line arguments and
 * then launches it. initProjet chooses which window opens first from the command line. The getters
 * call verifierOuverte on a window before returning it, while the public fields hand the window
 * out without that call.
 */
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDPWD_Sockets_Java extends WDProjet 
{
	/**
	 * Single shared instance, used by every static method and by initProjet. Creating it runs the
	 * constructor, which registers the three windows. Java runs this initialiser before the static
	 * block below, so the block always sees a non-null instance.
	 */
	public static GWDPWD_Sockets_Java ms_Project = new GWDPWD_Sockets_Java();
	
	static
	{
		ms_Project.setLangueProjet( new int[] {1}, new int[] {0}, 1);
		// Names the procedure collection class as a string, so renaming that class means changing
		// this string as well.
		ms_Project.setNomCollectionProcedure( new String[] {"GWDCPProcedures_globales_de_WD_Sockets_Java"});
	}
	
	public GWDFFEN_Client mWD_FEN_Client = new GWDFFEN_Client();
	/**
	 * Calls verifierOuverte on the client window before returning it; the server and menu getters
	 * follow the same pattern.
	 */
	public GWDFFEN_Client getFEN_Client()
	{
		mWD_FEN_Client.verifierOuverte();
		return mWD_FEN_Client;
	}
	public GWDFFEN_Serveur mWD_FEN_Serveur = new GWDFFEN_Serveur();
	public GWDFFEN_Serveur getFEN_Serveur()
	{
		mWD_FEN_Serveur.verifierOuverte();
		return mWD_FEN_Serveur;
	}
	public GWDFFEN_Menu mWD_FEN_Menu = new GWDFFEN_Menu();
	public GWDFFEN_Menu getFEN_Menu()
	{
		mWD_FEN_Menu.verifierOuverte();
		return mWD_FEN_Menu;
	}

	
	
	
	/**
	 * Constructeur. 
	 */
	public GWDPWD_Sockets_Java() 
	{
		// The window fields are initialised before this constructor body runs, so each registered
		// object is non-null. The menu window is registered under an empty name, unlike the other
		// two.
		ajouterFenetre( "FEN_Client", mWD_FEN_Client);
		ajouterFenetre( "FEN_Serveur", mWD_FEN_Serveur);
		ajouterFenetre( "", mWD_FEN_Menu);
	}
	
	
	@Override
	public void initProjet()
	{
		// The command line returned here is the only input that decides which window opens first.
		WDObjet wVar_Serveur = WDAPIVM.ligneCommande();

		// Checked in order: /SERVEUR opens the server window, then /CLIENT opens the client
		// window, and any other value opens the menu.
		if (wVar_Serveur.opEgal("/SERVEUR"))
		{
			// Reaches the window through the static instance rather than this, so it needs
			// ms_Project not to have been cleared by GWDPWD_Sockets_Java_TermineProjet.
			WDAPIFenetre.ouvre(ms_Project.mWD_FEN_Serveur);
		}
		else
		{
			if (wVar_Serveur.opEgal("/CLIENT"))
			{
				WDAPIFenetre.ouvre(ms_Project.mWD_FEN_Client);
			}
			else
			{
				WDAPIFenetre.ouvre(ms_Project.mWD_FEN_Menu);
			}
		}	
	}
	
	
	
	@Override
	public String getVersionApplication() 
	{
		return "";
	}
	@Override
	public String getNomApplication() 
	{
		return "WD Sockets Java";
	}
	@Override
	public String getFormatMasqueDate() 	
	{
		return "";
	}
	@Override
	public boolean isModeAnsi() 
	{
		return false;
	}
	@Override
	public boolean isAffectationTableauParCopie() 
	{
		return false;
	}
	@Override
	public String getJourSemaine() 
	{
		// Seven day names separated by semicolons, in the order the string gives, starting with
		// Lundi.
		return "Lundi;Mardi;Mercredi;Jeudi;Vendredi;Samedi;Dimanche";
	}
	@Override
	public String getMoisAnnee() 
	{
		// Twelve month names separated by semicolons, starting with Janvier.
		return "Janvier;Février;Mars;Avril;Mai;Juin;Juillet;Août;Septembre;Octobre;Novembre;Décembre";	
	}  


	
	@Override
	protected void declarerRessources() 
	{

		// Each call pairs a source image path with the lowercase name it is stored under. The
		// numeric suffixes run from 23 on this entry down to 0 on the last one.
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\TITRECOLONNE_ACTIVVISTA.GIF", "titrecolonne_activvista_23.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\SURVOL_ACTIVVISTA.PNG", "survol_activvista_22.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\SELECTION_ACTIVVISTA.PNG", "selection_activvista_21.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\PICTOTITRETABLE_ACTIVVISTA.GIF", "pictotitretable_activvista_20.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\LIFT_V_ACTIVVISTA.GIF", "lift_v_activvista_19.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\LIFT_H_ACTIVVISTA.GIF", "lift_h_activvista_18.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\CADREEXT_ACTIVVISTA.GIF", "cadreext_activvista_17.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\SERVEUR.PNG", "serveur_16.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\CLIENT.PNG", "client_15.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\RESIZE_ACTIVVISTA.GIF", "resize_activvista_14.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\ENVOYER.PNG", "envoyer_13.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTN_SYSTMINIMIZE_ACTIVVISTA_ANIM.PNG", "btn_systminimize_activvista_anim_12.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTN_SYSTMCU_ACTIVVISTA_ANIM.PNG", "btn_systmcu_activvista_anim_11.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTN_SYSTINCREASE_ACTIVVISTA_ANIM.PNG", "btn_systincrease_activvista_anim_10.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTN_SYSTCLOSE_ACTIVVISTA_ANIM.PNG", "btn_systclose_activvista_anim_9.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTN_MCU_ACTIVVISTA.GIF", "btn_mcu_activvista_8.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTN_ACTIVVISTA_ANIM.GIF", "btn_activvista_anim_7.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTNSYST_RESTORE.GIF", "btnsyst_restore_6.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTNSYST_MINIMIZE.GIF", "btnsyst_minimize_5.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTNSYST_MAXIMISE.GIF", "btnsyst_maximise_4.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BTNSYST_CLOSE.GIF", "btnsyst_close_3.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BLUR-TITLE_ACTIVVISTA.PNG", "blur_title_activvista_2.png");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\BG_ACTIVVISTA.GIF", "bg_activvista_1.gif");
		ajouterFichierAssocie("D:\\WXSPOOLER\\EXEMPLES\\WD SOCKETS JAVA\\ARRÊTER.PNG", "arreter_0.png");

	}

	
	public static void main(String[] pArgs)
	{
		// Initialises the shared instance with the application name and the raw arguments before
		// launching it; lancerProjet is passed null.
		GWDPWD_Sockets_Java_InitProjet(pArgs);
		ms_Project.lancerProjet(null);
	}
	static void GWDPWD_Sockets_Java_InitProjet(String[] pArgs)
	{
		ms_Project.initialiserProjet("WD Sockets Java",	"WD Sockets Java", pArgs);
	}
	protected static void GWDPWD_Sockets_Java_TermineProjet()
	{
		// Clears the shared instance, so a later use of ms_Project, for example in initProjet or
		// main, would hit a null reference.
		ms_Project = null;
	}
}
