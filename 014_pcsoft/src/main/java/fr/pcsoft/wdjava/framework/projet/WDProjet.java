package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * Le projet de l'application Android : son nom (celui de l'application) et sa fin, qui prévient les
 * écouteurs de fermeture et termine l'activité en cours.
 */
public class WDProjet extends WDAbstractProjet
{
	private static WDProjet instance = null;
	private int dernierIdentifiant = 0;
	/** Les fenêtres du projet qui se sont ouvertes, sous leur nom en minuscules. */
	private final LinkedHashMap<String, WDAbstractFenetre> fenetres = new LinkedHashMap<String, WDAbstractFenetre>();

	/**
	 * Created on first call and never cleared here; the method is synchronized so two threads
	 * cannot build two projects.
	 */
	public static synchronized WDProjet getInstance()
	{
		if (instance == null)
			instance = new WDProjet();
		return instance;
	}

	/** Le niveau d'API (la version d'Android) de l'appareil. */
	public int getAPILevel()
	{
		return android.os.Build.VERSION.SDK_INT;
	}

	/** Vrai si l'appareil a au moins la version d'Android donnee (son niveau d'API). */
	public boolean isVersionCompatible(int nVersion)
	{
		return android.os.Build.VERSION.SDK_INT >= nVersion;
	}

	/** Les préférences de l'application (le systeme de persistance des paramètres), sous le nom du projet. */
	public android.content.SharedPreferences getPreferences()
	{
		Context contexte = ActiviteContext.getContext();
		// The preferences file is named after the application label, so renaming the application
		// changes which file is read.
		return contexte != null ? contexte.getSharedPreferences(getNom(), Context.MODE_PRIVATE) : null;
	}

	/** Vrai si l'application tourne dans l'émulateur d'Android (dont les images système se disent "generic"). */
	public boolean isExecDansEmulateur()
	{
		return android.os.Build.FINGERPRINT.contains("generic");
	}

	/**
	 * The project name is the application's label, or "" before any context exists.
	 */
	public String getNom()
	{
		Context contexte = ActiviteContext.getContext();
		return contexte != null ? contexte.getApplicationInfo().loadLabel(contexte.getPackageManager()).toString() : "";
	}

	/** La version de l'application (le versionName de son paquet), "" sans contexte ou sans version. */
	public String getVersionApplication()
	{
		Context contexte = ActiviteContext.getContext();
		try
		{
			// A package without a versionName gives null, which is mapped to "".
			String version = contexte != null ? contexte.getPackageManager().getPackageInfo(contexte.getPackageName(), 0).versionName : null;
			return version != null ? version : "";
		}
		catch (android.content.pm.PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}

	/** L'icône de l'application (son identifiant de ressource), 0 sans contexte. */
	public int getIdIconeApplication()
	{
		Context contexte = ActiviteContext.getContext();
		return contexte != null ? contexte.getApplicationInfo().icon : 0;
	}

	/** Un nouvel identifiant, unique dans l'application (1, 2, 3...). */
	public synchronized int getNouvelIdentifiant()
	{
		// The increment happens under the lock, so the first call gives 1 and no two callers get
		// the same value until the int wraps past 2147483647.
		return ++dernierIdentifiant;
	}

	/** Inscrit une fenêtre sous son nom : la dernière ouverte d'un nom est celle que le projet trouve. */
	public void ajouterFenetre(WDAbstractFenetre fenetre)
	{
		// Keys are lower-cased, so "FEN_Clients" and "fen_clients" are one entry. Putting a name
		// again replaces the window but keeps its first position in the LinkedHashMap.
		fenetres.put(fenetre._getNom().toLowerCase(), fenetre);
	}

	/**
	 * La fenêtre du projet de ce nom (sans tenir compte de la casse), null si aucune ne s'est ouverte sous ce nom ;
	 * une application Android ne tient pas à part ses fenêtres popup : toutes sont cherchées.
	 */
	public WDAbstractFenetre getFenetre(String sNom, boolean bPopup)
	{
		return fenetres.get(sNom.toLowerCase());
	}

	/** Les fenêtres du projet qui se sont ouvertes, dans l'ordre de leur première ouverture (EnumèreElément). */
	public Iterator getLstFenetre()
	{
		// This iterator runs over the live map: adding a window while iterating throws
		// ConcurrentModificationException.
		return fenetres.values().iterator();
	}

	/** Les noms des requêtes du projet : aucun code construit n'en déclare, la liste est vide. */
	public Iterator getLstRequete()
	{
		return Collections.emptyIterator();
	}

	public void terminerApplication()
	{
		// Close listeners are told before the activity finishes, while it is still current. With
		// no current activity, only the listeners run.
		prevenirFermeture();
		Activity activite = ActiviteContext.getCurrentActivity();
		if (activite != null)
			activite.finish();
	}

	/**
	 * Le fichier où écrire les erreurs WL : aucun n'est donné à une application Android, ses erreurs s'affichent.
	 */
	public File getFichierErrWL()
	{
		return null;
	}

	/**
	 * Le paquetage de l'application, racine de ses classes et de ses ressources.
	 */
	public String getPackageRacine()
	{
		Context contexte = ActiviteContext.getContext();
		return contexte != null ? contexte.getPackageName() : "";
	}

	/**
	 * Les classes des collections de procédures du projet, où WDCallback cherche une procédure par son nom :
	 * une application Android n'en déclare pas ici (ses procédures se cherchent dans ses fenêtres ou par leur nom qualifié).
	 */
	public String[] getNomCollectionProcedure()
	{
		return null;
	}

	/**
	 * Vrai si chaque thread a ses propres contextes : une application Android les partage.
	 */
	public boolean isMultiThread()
	{
		return false;
	}

	/**
	 * Le répertoire de l'application, où se résolvent ses chemins relatifs : le répertoire de ses fichiers.
	 */
	public String getRepertoireApplication()
	{
		Context contexte = ActiviteContext.getContext();
		return contexte != null ? contexte.getFilesDir().getPath() : "";
	}

	/**
	 * Le champ qui a le focus : celui de la fenêtre en cours dont la vue a le focus dans l'activité en cours (la vue
	 * focalisée de sa fenêtre, getCurrentFocus) ; null si aucun.
	 */
	public ElementIhm getChampFocus()
	{
		WDAbstractFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		Activity activite = ActiviteContext.getCurrentActivity();
		// Both a current window and a current activity are needed. findFocus gives null when no
		// view has focus, and that null is passed on to getChampDeVue.
		return fenetre != null && activite != null ? fenetre.getChampDeVue(activite.getWindow().getDecorView().findFocus()) : null;
	}
}
