package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Socle du projet : ses fenêtres, ses variables globales, la ligne de commande, et le lancement
 * (initialiserProjet puis lancerProjet, ou WDJavaApp.demarrerApplication).
 */
public abstract class WDApplicationBase
{
	/**
	 * Null until a WDProjet is constructed; each later WDProjet replaces it.
	 */
	private static WDProjet instance;

	/**
	 * Keyed by lower-cased name; LinkedHashMap keeps declaration order for getFenetres.
	 */
	private final Map<String, FenetreChamp> fenetres = new LinkedHashMap<>();
	private final Map<String, WDObjet> variablesGlobales = new LinkedHashMap<>();
	private String nomProjet = "";
	private String[] parametres = new String[0];
	private String[] nomsCollections = new String[0];
	private String nomAnalyse = "";
	private final java.util.List<Object> requetes = new java.util.ArrayList<>();
	private int delaiAvantFermeture;
	/** La palette de couleurs du gabarit du projet (016 : ColorUtils, palette PALETTE_TEMPLATE), donnée par le projet. */
	protected int[] paletteCouleurGabarit;

	protected WDApplicationBase()
	{
		// The project is published here, before the subclass constructor body has run, so its own
		// fields may not be set yet.
		if (this instanceof WDProjet)
			instance = (WDProjet) this;
	}

	/** Le projet en cours. */
	public static WDProjet getInstance()
	{
		return instance;
	}

	public int[] getPaletteCouleurGabarit()
	{
		return paletteCouleurGabarit;
	}

	// --- Déclarations du code généré ------------------------------------------------

	public void ajouterFenetre(String nom, FenetreChamp fenetre)
	{
		// A later window whose name differs only in case replaces the earlier one; a null name
		// throws.
		fenetres.put(nom.toLowerCase(), fenetre);
	}

	/** La fenêtre de ce nom ("" : la première fenêtre), ou null. */
	public FenetreChamp getFenetre(String nom)
	{
		// Falls back to each window's own name, for windows registered under a different key.
		FenetreChamp f = fenetres.get(nom.toLowerCase());
		if (f == null)
			for (FenetreChamp g : fenetres.values())
				if (g.getNom().getString().equalsIgnoreCase(nom))
					return g;
		return f;
	}

	public Collection<FenetreChamp> getFenetres()
	{
		return fenetres.values();
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		// Keys keep their case, so names differing only in case are stored as separate entries.
		variablesGlobales.put(nom, valeur);
	}

	/** La variable globale du projet de ce nom (sans casse), ou null. */
	public WDObjet getVariableGlobale(String nom)
	{
		// Linear scan: the first entry in declaration order whose name matches ignoring case wins.
		for (Map.Entry<String, WDObjet> e : variablesGlobales.entrySet())
			if (e.getKey().equalsIgnoreCase(nom))
				return e.getValue();
		return null;
	}

	private int[] langues = new int[0];
	private int langueDefaut;

	/**
	 * The alphabets, and the flag in the next overload, are not stored; only the languages and the
	 * default language are kept.
	 */
	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut)
	{
		setLangueProjet(langues, langueDefaut);
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean b)
	{
		setLangueProjet(langues, langueDefaut);
	}

	public void setLangueProjet(int[] langues, int langueDefaut)
	{
		// The array is kept by reference, so later changes by the caller show through getLangues.
		this.langues = langues;
		this.langueDefaut = langueDefaut;
	}

	/** Les langues du projet, dans l'ordre des textes multilingues. */
	public int[] getLangues()
	{
		return langues;
	}

	public int getLangueDefaut()
	{
		return langueDefaut;
	}

	/** La langue en cours (Nation). */
	public void setLangueDefaut(int langue)
	{
		langueDefaut = langue;
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		nomsCollections = noms;
	}

	public void setNomAnalyseProjet(String nom)
	{
		nomAnalyse = nom;
	}

	private boolean modeGestionFichier, creationAutomatiqueFichierDonnees;

	/** Les options HF du projet (gestion des fichiers, création automatique des fichiers de données). */
	public void setModeGestionFichier(boolean b)
	{
		modeGestionFichier = b;
	}

	public void setCreationAutomatiqueFichierDonnees(boolean b)
	{
		creationAutomatiqueFichierDonnees = b;
	}

	/** Les dialogues du projet (Dialogue(n)), que le projet généré définit ; aucun ici. */
	public WDObjet afficherDialogue(int nTypeDialogue, String... langues)
	{
		return null;
	}

	public WDObjet afficherSaisie(int nTypeDialogue, WDObjet param, String... langues)
	{
		return null;
	}

	public String getNomAnalyseProjet()
	{
		return nomAnalyse;
	}

	/** Déclare une requête du projet (GWDR*) : les fonctions HF la trouvent par son nom. */
	public void ajouterRequeteWDR(Object requete)
	{
		requetes.add(requete);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public java.util.List<Object> getRequetesWDR()
	{
		return requetes;
	}

	public String[] getNomsCollections()
	{
		return nomsCollections;
	}

	/** Une collection de procédures globales du projet (sa déclaration s'exécute à l'ajout). */
	public void ajouterCollectionProcedures(WDCollProc collection)
	{
		collectionsProcedures.add(collection);
	}

	private final java.util.List<WDCollProc> collectionsProcedures = new java.util.ArrayList<>();

	/** Titre imposé à la prochaine boîte de dialogue, ou null. */
	public String getTitreSuivant()
	{
		return null;
	}

	/** DelaiAvantFermeture du projet (0 : aucun). */
	public void setDelaiAvantFermeture(int delai)
	{
		delaiAvantFermeture = delai;
	}

	public int getDelaiAvantFermeture()
	{
		return delaiAvantFermeture;
	}

	protected void declarerRessources()
	{
	}

	/** La fenêtre que WDJavaApp ouvre en premier (null : celle qu'ouvre le code d'initialisation). */
	public String getNomPremiereFenetre()
	{
		return null;
	}

	/** Code d'initialisation du projet. */
	public void initProjet()
	{
	}

	/** Initialisation des classes, des collections de procédures et des variables globales du projet (avant son code d'initialisation), terminaison des collections (à la fin). */
	public void initClasses()
	{
	}

	public void initCollections()
	{
	}

	public void trtInitProjet()
	{
	}

	public void terminaisonCollections()
	{
	}

	/** Code de fermeture du projet. */
	public void fermerProjet()
	{
	}

	public String getNomProjet()
	{
		return nomProjet;
	}

	public String getAdresseEmail()
	{
		return "";
	}

	public String getVersionApplication()
	{
		return "";
	}

	public String getFormatMasqueDate()
	{
		return "";
	}

	public String getFormatMasqueHeure()
	{
		return "";
	}

	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		return false;
	}

	public String getNomSociete()
	{
		return "";
	}

	public boolean isAssistanceAutoHFActive()
	{
		return false;
	}

	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public String getJourSemaine()
	{
		return "";
	}

	public String getMoisAnnee()
	{
		return "";
	}

	// --- Ligne de commande ----------------------------------------------------------

	/** La ligne de commande : les paramètres séparés par un espace. */
	public String getParametresLigneCommande()
	{
		// An empty parameter list gives "".
		return String.join(" ", parametres);
	}

	/** Le paramètre de rang n (1 : le premier), "" au-delà. */
	public String getParametreLigneCommande(int n)
	{
		// 1-based: with {"a", "b"}, n = 2 gives "b", while n = 0 or n = 3 gives "".
		return n >= 1 && n <= parametres.length ? parametres[n - 1] : "";
	}

	/** La valeur du paramètre "/nom=valeur" ou "/nom valeur", sinon la valeur par défaut. */
	public String getParametreLigneCommande(String nom, String defaut)
	{
		// The first match wins, ignoring case. "/mode=test" or "-mode=test" gives "test"; "/mode"
		// followed by "x" gives "x", even if "x" itself starts with "/"; "/mode" as the last
		// parameter gives "".
		for (int i = 0; i < parametres.length; i++)
		{
			String p = parametres[i];
			// Only one leading '/' or '-' is removed; p is shortened, so the offset below does not
			// count the prefix.
			if (p.startsWith("/") || p.startsWith("-"))
				p = p.substring(1);
			if (p.toLowerCase().startsWith(nom.toLowerCase() + "="))
				return p.substring(nom.length() + 1);
			if (p.equalsIgnoreCase(nom))
				return i + 1 < parametres.length ? parametres[i + 1] : "";
		}
		return defaut;
	}

	// --- Lancement ------------------------------------------------------------------

	public void initialiserProjet(String nom, String nomApplication, String[] args)
	{
		nomProjet = nom;
		// Cloned, so later changes to the caller's array do not alter the parameters; null becomes
		// an empty array.
		parametres = args == null ? new String[0] : args.clone();
		// Runs after the name and parameters are set, so overrides can read them.
		declarerRessources();
	}

	/**
	 * Lance le projet : son code d'initialisation, puis la première fenêtre (null : celle que le
	 * code d'initialisation ouvre). Rend la main quand la première fenêtre est fermée.
	 */
	public void lancerProjet(String premiereFenetre)
	{
		// Order: classes and global variables, then collections, then the project's initialization
		// code, all before the first window opens. The window opens MODALE, so the call waits
		// until it closes.
		Runnable lancement = () -> {
			initClasses();
			initCollections();
			trtInitProjet();
			initProjet();
			if (premiereFenetre != null)
				FenetreChamp.ouvrirFenetre(new WDChaine(premiereFenetre), ModeOuverture.MODALE, null);
		};
		try
		{
			// SwingUtilities.invokeAndWait throws an Error when called on the event dispatch
			// thread, so the launch runs inline there.
			if (SwingUtilities.isEventDispatchThread())
				lancement.run();
			else
				SwingUtilities.invokeAndWait(lancement);
		}
		catch (InterruptedException | InvocationTargetException e)
		{
			// Off the EDT, an exception from the launch arrives wrapped in
			// InvocationTargetException; on the EDT it propagates unwrapped.
			throw new IllegalStateException(e);
		}
		finally
		{
			// Closing code, then collection termination, run even when initialization throws, and
			// on the calling thread.
			fermerProjet();
			terminaisonCollections();
		}
	}

	/** FinProgramme : ferme les fenêtres du projet (avec leur code de fermeture) et termine l'application. */
	public void terminerApplication()
	{
		// Iterates over a snapshot, so closing code that changes the window map does not disturb
		// the loop.
		for (FenetreChamp f : new ArrayList<>(fenetres.values()))
			f.fermer();
		// Disposes every window of the JVM, including windows not registered in fenetres.
		List<Window> ouvertes = new ArrayList<>(List.of(Window.getWindows()));
		for (Window w : ouvertes)
			w.dispose();
		// Always exit status 0; this method never returns.
		System.exit(0);
	}
}
