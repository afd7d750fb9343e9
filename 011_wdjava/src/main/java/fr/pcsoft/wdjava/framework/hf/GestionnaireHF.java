/*
 * Central registry for the project's files, executed requests and connections. Each is held in an
 * insertion-ordered map keyed by its lower-cased, accent-stripped name, so lookups ignore case and
 * accents. It also tracks the current file, whether the analysis is loaded, and a lazily resolved
 * HF engine access. It keeps the last error with its remote and integrity flags, and a counter
 * that hands out position tokens. A single instance is shared through getInstance.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Gestionnaire des données HF du projet : les fichiers et les connexions de l'analyse, les
 * requêtes exécutées, le fichier courant, l'accès au moteur HF et la dernière erreur.
 */
public class GestionnaireHF
{
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static GestionnaireHF instance = null;

	// Fichiers, requetes et connexions, indexes par leur nom en minuscules sans accent
	private final LinkedHashMap fichiers = new LinkedHashMap();
	private final LinkedHashMap requetes = new LinkedHashMap();
	private final LinkedHashMap connexions = new LinkedHashMap();
	private FichierHyperFile fichierCourant = null;
	private IWDHF_RMI accesHF = null;
	private boolean schemaCharge = false;
	private ErreurHF erreur = null;
	private boolean erreurDistante = false;
	private boolean erreurIntegrite = false;
	private int dernierJeton = 0;

	public static GestionnaireHF getInstance()
	{
		if (instance == null) instance = new GestionnaireHF();
		return instance;
	}

	private static String cle(String nom)
	{
		// A null name throws NullPointerException from toLowerCase. A name with capitals and
		// accents and its plain lower-case form give the same key, so a second add under either
		// spelling replaces the first.
		return WDAPIChaine.supprimerAccent_fast(nom.toLowerCase());
	}

	public void ajouterFichier(FichierHyperFile fichier)
	{
		fichiers.put(cle(fichier.getNomFichier()), fichier);
	}

	public FichierHyperFile getFichier(String nom)
	{
		return (FichierHyperFile) fichiers.get(cle(nom));
	}

	/**
	 * Expects a key already in the form cle produces; a raw name with capitals finds no match.
	 */
	public FichierHyperFile getFichierParCle(String cle)
	{
		return (FichierHyperFile) fichiers.get(cle);
	}

	public Iterator getFichiers()
	{
		return fichiers.values().iterator();
	}

	public void ajouterRequete(Requete requete)
	{
		// Requests are keyed by getNomFichier, so another request with the same name replaces the
		// earlier entry.
		requetes.put(cle(requete.getNomFichier()), requete);
	}

	public Requete getRequete(String nom)
	{
		return (Requete) requetes.get(cle(nom));
	}

	public void supprimerRequete(String nom)
	{
		requetes.remove(cle(nom));
	}

	public Iterator getRequetes()
	{
		return requetes.values().iterator();
	}

	public void ajouterConnexion(ConnexionHF connexion)
	{
		connexions.put(cle(connexion.getConnectionName()), connexion);
	}

	public ConnexionHF getConnexion(String nom)
	{
		return (ConnexionHF) connexions.get(cle(nom));
	}

	public Iterator getConnexions()
	{
		return connexions.values().iterator();
	}

	public void setFichierCourant(FichierHyperFile fichier)
	{
		fichierCourant = fichier;
	}

	public FichierHyperFile getFichierCourant()
	{
		return fichierCourant;
	}

	public void setSchemaCharge(boolean charge)
	{
		schemaCharge = charge;
	}

	public boolean isAnalyseChargee()
	{
		return schemaCharge;
	}

	/**
	 * L'accès au moteur HF : celui que le programme a initialisé pour ses connexions SQL s'il y en
	 * a un, sinon celui que crée WDAPIHF.creerAccesHF.
	 */
	public IWDHF_RMI getConnexionHF()
	{
		// Resolved once: after the first call the cached access is returned, even if WDAPISQL.m_HF
		// changes later.
		if (accesHF == null) accesHF = WDAPISQL.m_HF != null ? WDAPISQL.m_HF : WDAPIHF.creerAccesHF();
		return accesHF;
	}

	public IWDHF_RMI getAccesHF()
	{
		return getConnexionHF();
	}

	public IWDHF_RMI getServeurRmi()
	{
		return getConnexionHF();
	}

	public boolean isAccesHFActif()
	{
		// False until getConnexionHF or one of its aliases has been called.
		return accesHF != null;
	}

	public void razErreur()
	{
		erreur = null;
		erreurDistante = false;
		erreurIntegrite = false;
	}

	public void ajouterErreur(ErreurHF erreur)
	{
		// Replaces any previous error without touching the remote or integrity flags; razErreur
		// resets all three.
		this.erreur = erreur;
	}

	public ErreurHF getErreur()
	{
		return erreur;
	}

	public void signalerErreurDistante()
	{
		erreurDistante = true;
	}

	public boolean isErreurDistante()
	{
		return erreurDistante;
	}

	public void setErreurIntegrite(boolean erreurIntegrite)
	{
		this.erreurIntegrite = erreurIntegrite;
	}

	public boolean isErreurDoublon()
	{
		// Compares the stored error's type (getCodeDriver) with 3; false when no error is
		// recorded.
		return erreur != null && erreur.getCodeDriver() == 3;
	}

	public String getTraceErreur()
	{
		return erreur == null ? "" : erreur.getDescription();
	}

	public int genererJeton()
	{
		// Pre-increment: the first token is 1, and 0 is not issued until the counter overflows.
		return ++dernierJeton;
	}
}
