package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.support.Base64Encoder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.requete.QueryDefinition;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;
import fr.pcsoft.wdjava.database.hf.rmi.RemoteHFService;
import fr.pcsoft.wdjava.database.hf.rmi.RmiLookup;
import fr.pcsoft.wdjava.database.hf.rmi.WDStructureHF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

/**
 * Les fonctions HF du runtime (WDAPIHF) sur le moteur HF (IWDHF_RMI, installé par
 * WDHF.setMoteur) : le moteur ouvre l'analyse du projet (setNomAnalyseProjet) à la première
 * fonction HF ; les fichiers et les requêtes du projet (ajouterRequeteWDR) se désignent par leur
 * nom sans casse ni accent ; leurs rubriques lisent et écrivent l'enregistrement courant.
 * Les fonctions que le moteur local ne sert pas (serveur, utilisateurs, groupes, sauvegardes,
 * triggers...) échouent avec l'erreur du moteur (hErreurInfo).
 */
public class WDHF_Manager
{
	/** Mode de HExecuteRequeteSQL qui donne au moteur le SQL d'une requête sans l'exécuter. */
	public static final int DECLARATION_REQUETE = -1;

	private static final Map<String, TableDefinition> fichiers = new HashMap<String, TableDefinition>();
	private static final Map<String, IWDHF_RMI> connexions = new HashMap<String, IWDHF_RMI>();
	private static IWDHF_RMI moteur = null;
	private static TableDefinition courant = null;
	private static String repertoire = null;
	private static String erreurLocale = "";

	/** Nom sans casse ni accent. */
	public static String sansCasseNiAccent(String nom)
	{
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	/** Installe le moteur HF (la bibliothèque de l'éditeur, ou ce qui la remplace). */
	public static void setMoteur(IWDHF_RMI m)
	{
		WDHF.setMoteur(m);
		moteur = null;
		fichiers.clear();
		courant = null;
	}

	/** Le moteur, qui ouvre l'analyse du projet la première fois. */
	static IWDHF_RMI moteur()
	{
		if (moteur == null)
		{
			IWDHF_RMI m = WDHF.getMoteur();
			if (m == null)
				WDErreurManager.declencherErreur("HF engine not available");
			try
			{
				WDProjet projet = WDProjet.getInstance();
				if (projet != null && projet.getNomAnalyseProjet().length() > 0)
					m.HOuvreAnalyse(projet.getNomAnalyseProjet(), "");
				if (repertoire != null)
					m.HChangeRepTous(repertoire);
			}
			catch (Exception e)
			{
				WDErreurManager.declencherErreur(e.getMessage());
			}
			moteur = m;
		}
		return moteur;
	}

	/** Identifiant du fichier au moteur ; le fichier s'ouvre (et se crée s'il manque) à son premier accès. */
	static long idFichier(TableDefinition f)
	{
		try
		{
			if (f instanceof QueryDefinition)
				return moteur().enregistrerFichier(f.getNomFichier(), new fr.pcsoft.wdjava.database.hf.rmi.WDRubriqueDescription[0]);
			long id = moteur().getIdFichierHF(f.getNomFichier());
			moteur().HOuvre(id, "", 0);
			return id;
		}
		catch (Exception e)
		{
			return erreur(e, -1L);
		}
	}

	static long idRubrique(TableDefinition f, String nom)
	{
		try
		{
			int point = nom.lastIndexOf('.');
			return moteur().getIdRubriqueHF(f.getId(), point >= 0 ? nom.substring(point + 1) : nom);
		}
		catch (Exception e)
		{
			return erreur(e, -1L);
		}
	}

	static int nbRubriques(TableDefinition f)
	{
		try
		{
			String l = moteur().HListeRubrique(f.getId(), "", "\n", 0);
			return l.length() == 0 ? 0 : l.split("\n").length;
		}
		catch (Exception e)
		{
			return erreur(e, 0);
		}
	}

	private static <T> T erreur(Exception e, T valeur)
	{
		erreurLocale = e.getMessage() == null ? e.toString() : e.getMessage();
		return valeur;
	}

	private static boolean nonDisponible(String fonction)
	{
		erreurLocale = fonction + ": not available with the local HF engine";
		return false;
	}

	/** Le fichier désigné (objet fichier, requête ou nom) ; null : le fichier en cours. La fonction HF
	 *  sur ce fichier part d'un état d'erreur vide. */
	static TableDefinition fichier(Object f)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		erreurLocale = "";
		if (f instanceof ColumnDefinition)
			f = ((ColumnDefinition) f).getFichier();
		if (f instanceof TableDefinition)
			courant = (TableDefinition) f;
		else if (f instanceof WDObjet && !(f instanceof ColumnDefinition))
			courant = getFichierSansCasseNiAccent(((WDObjet) f).getString());
		else if (f instanceof String)
			courant = getFichierSansCasseNiAccent((String) f);
		if (courant == null)
			WDErreurManager.declencherErreur("no HF file");
		return courant;
	}

	static TableDefinition fichierCourant()
	{
		return courant;
	}

	/** Indice de la rubrique (clé de parcours) donnée, 0 sans rubrique. */
	private static int cle(TableDefinition f, WDObjet rubrique)
	{
		if (rubrique == null)
			return 0;
		String nom = rubrique instanceof ColumnDefinition ? ((ColumnDefinition) rubrique).getNomRubrique() : rubrique.getString();
		return nom.length() == 0 ? 0 : (int) Math.max(idRubrique(f, nom), 0);
	}

	public static TableDefinition getFichierSansCasseNiAccent(String nom)
	{
		String cle = sansCasseNiAccent(nom);
		TableDefinition f = fichiers.get(cle);
		if (f == null)
		{
			f = new TableDefinition(nom);
			if (WDProjet.getInstance() != null)
				for (Object r : WDProjet.getInstance().getRequetesWDR())
					if (r instanceof WDDescRequeteWDR && sansCasseNiAccent(((WDDescRequeteWDR) r).getNomLogique()).equals(cle))
						f = new QueryDefinition((WDDescRequeteWDR) r);
			fichiers.put(cle, f);
		}
		return f;
	}

	public static QueryDefinition getRequeteSansCasseNiAccent(String nom)
	{
		TableDefinition f = getFichierSansCasseNiAccent(nom);
		return f instanceof QueryDefinition ? (QueryDefinition) f : null;
	}

	/** Une rubrique nommée seule : celle du fichier en cours au moment où elle se lit. */
	public static ColumnDefinition getRubriqueSansCasseNiAccent(WDHF_Contexte contexte, String nom)
	{
		return new ColumnDefinition(null, nom);
	}

	/** La connexion du nom donné (le moteur local sert toutes les connexions sur son stockage). */
	public static WDHF_Connexion getConnexion(String nom)
	{
		return new WDHF_Connexion(nom == null ? "" : nom);
	}

	/** Dossier des données des fichiers ("*" : tous), ou du fichier donné. */
	public static boolean changerRepertoire(WDObjet fichiers, String rep)
	{
		try
		{
			if (!fichiers.getString().equals("*"))
				return moteur().HChangeRep(moteur().getIdFichierHF(fichiers.getString()), rep);
			repertoire = rep;
			return moteur == null || moteur.HChangeRepTous(rep);
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean ouvre(WDObjet f, WDObjet motDePasse, int mode)
	{
		try
		{
			return moteur().HOuvre(fichier(f).getId(), motDePasse == null ? "" : motDePasse.getString(), mode);
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean ferme(WDObjet f)
	{
		try
		{
			return f == null || moteur().HFerme(fichier(f).getId());
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean creationSiInexistant(WDObjet f, String motDePasse, String nomPhysique, String rep, int options)
	{
		try
		{
			return moteur().HCreationSiInexistant(fichier(f).getId(), motDePasse, nomPhysique, rep, options);
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean creation(WDObjet f, String motDePasse, String nomPhysique, String rep, int options)
	{
		try
		{
			return moteur().HCreation(fichier(f).getId(), motDePasse, nomPhysique, rep, options);
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	/** Premier ou dernier enregistrement selon la rubrique clé (lire : il est lu). */
	private static boolean premierDernier(WDObjet f, WDObjet rubrique, boolean premier)
	{
		TableDefinition t = fichier(f);
		try
		{
			t.rubriqueCherchee = null;
			return t.lu(moteur().HLitPremierDernier(premier, t.getId(), cle(t, rubrique), 0));
		}
		catch (Exception e)
		{
			return erreur(e, t.lu(null));
		}
	}

	private static boolean suivantPrecedent(WDObjet f, WDObjet rubrique, boolean suivant)
	{
		TableDefinition t = fichier(f);
		try
		{
			boolean lu = t.lu(moteur().HLitSuivantPrecedent(suivant, t.getId(), cle(t, rubrique), 0));
			// une recherche sur cette rubrique se poursuit : hTrouve dit si l'enregistrement lu a encore la valeur cherchée
			if (lu && t.rubriqueCherchee != null && cle(t, rubrique) == idRubrique(t, t.rubriqueCherchee))
				t.trouve = t.getRubriqueSansCasseNiAccent(t.rubriqueCherchee).getString().equals(t.valeurCherchee);
			return lu;
		}
		catch (Exception e)
		{
			return erreur(e, t.lu(null));
		}
	}

	public static boolean searchFirst(WDObjet f, WDObjet rubrique, boolean lire, long n)
	{
		return premierDernier(f, rubrique, true);
	}

	public static boolean searchLast(WDObjet f, WDObjet rubrique, boolean lire, long n)
	{
		return premierDernier(f, rubrique, false);
	}

	public static boolean dernier(WDObjet f, WDObjet rubrique, boolean lire, long n)
	{
		return premierDernier(f, rubrique, false);
	}

	public static boolean suivant(WDObjet f, WDObjet rubrique, boolean lire, long n)
	{
		return suivantPrecedent(f, rubrique, true);
	}

	public static boolean precedent(WDObjet f, WDObjet rubrique, boolean lire, long n)
	{
		return suivantPrecedent(f, rubrique, false);
	}

	/** Recherche dans le fichier, sur la rubrique clé, la valeur donnée (hLitRecherchePremier(fichier, rubrique, valeur)). */
	private static boolean rechercher(WDObjet f, WDObjet rubrique, WDObjet valeur, boolean premier)
	{
		TableDefinition t = fichier(f);
		try
		{
			String nom = rubrique instanceof ColumnDefinition ? ((ColumnDefinition) rubrique).getNomRubrique() : rubrique.getString();
			t.rubriqueCherchee = nom.substring(nom.lastIndexOf('.') + 1);
			t.valeurCherchee = valeur.getString();
			return t.lu(moteur().HLitRecherchePremierDernier(premier, t.getId(), cle(t, rubrique), valeur.getString(), 0));
		}
		catch (Exception e)
		{
			return erreur(e, t.lu(null));
		}
	}

	public static boolean recherchePremier(WDObjet f, WDObjet rubrique, WDObjet valeur, boolean lire, long n)
	{
		return rechercher(f, rubrique, valeur, true);
	}

	public static boolean rechercheDernier(WDObjet f, WDObjet rubrique, WDObjet valeur, boolean lire, long n)
	{
		return rechercher(f, rubrique, valeur, false);
	}

	public static boolean recherche(WDObjet f, WDObjet rubrique, WDObjet valeur, boolean lire, long n)
	{
		return rechercher(f, rubrique, valeur, true);
	}

	/** Lit l'enregistrement de numéro donné. */
	public static boolean lit(WDObjet f, long numero, long options)
	{
		TableDefinition t = fichier(f);
		try
		{
			return t.lu(moteur().HLit(t.getId(), numero, (int) options));
		}
		catch (Exception e)
		{
			return erreur(e, t.lu(null));
		}
	}

	public static boolean ajoute(WDObjet f, WDObjet enregistrement, long options)
	{
		TableDefinition t = fichier(f);
		try
		{
			WDStructureHF s = t.structure();
			boolean ok = moteur().HAjoute(s, t.getId(), (int) options);
			if (ok)
			{
				t.valeurs = s.getValues();
				t.enDehors = false;
				t.nouveau = false;
			}
			// an add the engine refuses (a duplicate on a unique key) is a non-fatal error
			WDObjet.ErreurDetectee.setValeur(!ok);
			return ok;
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean modifie(WDObjet f, long numero, long options)
	{
		TableDefinition t = fichier(f);
		try
		{
			boolean ok = moteur().HModifie(t.structure(), t.getId(), (int) options);
			// through a query, the modified record becomes the current record of each file it reads
			for (int i = 0; ok && t instanceof QueryDefinition && ((QueryDefinition) t).getDescription() != null && ((QueryDefinition) t).getDescription().getNomFichier(i) != null; i++)
			{
				TableDefinition lu = getFichierSansCasseNiAccent(((QueryDefinition) t).getDescription().getNomFichier(i));
				lu.lu(moteur().HLit(lu.getId(), moteur().HNumEnr(lu.getId()), 0));
			}
			return ok;
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean supprime(WDObjet f, long numero, long options)
	{
		TableDefinition t = fichier(f);
		try
		{
			return moteur().HSupprime(t.getId(), numero, (int) options);
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	/** Vide l'enregistrement courant du fichier (ses valeurs par défaut). */
	public static boolean raz(WDObjet f, WDObjet rubriques)
	{
		TableDefinition t = fichier(f);
		try
		{
			t.valeurs = moteur().HRazTous(t.getId()).getValues();
			t.nouveau = true;
			return true;
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean enDehors(WDObjet f)
	{
		return fichier(f).enDehors;
	}

	public static boolean trouve(WDObjet f)
	{
		return fichier(f).trouve;
	}

	public static long nbEnr(WDObjet f, int options)
	{
		TableDefinition t = fichier(f);
		try
		{
			return moteur().HNbEnr(t.getId(), options);
		}
		catch (Exception e)
		{
			return erreur(e, 0L);
		}
	}

	public static long numEnr(WDObjet f)
	{
		TableDefinition t = fichier(f);
		try
		{
			return moteur().HNumEnr(t.getId());
		}
		catch (Exception e)
		{
			return erreur(e, 0L);
		}
	}

	public static int version(WDObjet f)
	{
		try
		{
			return moteur().HVersion(fichier(f).getId());
		}
		catch (Exception e)
		{
			return erreur(e, 0);
		}
	}

	/** Filtre le fichier : la condition donnée (ou la rubrique, de la borne min à la borne max). */
	public static String filtre(WDObjet f, WDObjet condition, WDObjet min, WDObjet max, String sousTables)
	{
		TableDefinition t = fichier(f);
		String c = condition == null ? sousTables : min == null ? condition.getString()
			: (condition instanceof ColumnDefinition ? ((ColumnDefinition) condition).getNomRubrique() : condition.getString()) + " BETWEEN '" + min.getString().replace("'", "''") + "' AND '" + (max == null ? min : max).getString().replace("'", "''") + "'";
		try
		{
			return moteur().HFiltre(t.getId(), c);
		}
		catch (Exception e)
		{
			return erreur(e, "");
		}
	}

	public static boolean activeFiltre(WDObjet f)
	{
		try
		{
			return moteur().HActiveFiltre(fichier(f).getId());
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean desactiveFiltre(WDObjet f)
	{
		try
		{
			return moteur().HDesactiveFiltre(fichier(f).getId());
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	/** Exécute une requête du projet : son SQL, ses paramètres liés dans l'ordre ; son premier enregistrement est lu. */
	public static boolean executeRequete(WDObjet requete, String connexion, int mode, WDObjet[] parametres, ParcoursCallback fin, ParcoursCallback erreur)
	{
		TableDefinition t = fichier(requete);
		if (!(t instanceof QueryDefinition))
			return nonDisponible(requete.getString());
		String[] p = new String[parametres == null ? 0 : parametres.length];
		for (int i = 0; i < p.length; i++)
			p[i] = parametres[i].getString();
		try
		{
			IWDHF_RMI m = moteur();
			m.HExecuteRequeteSQL(t.getId(), DECLARATION_REQUETE, ((QueryDefinition) t).getDescription().getCodeSQLOriginal());
			boolean ok = m.HExecuteRequete(t.getId(), mode, p);
			if (!t.lu(ok ? m.HLitPremierDernier(true, t.getId(), cle(t, null), 0) : null))
				t.valeurs = m.HRazTous(t.getId()).getValues(); // sans enregistrement, ses rubriques sont vides (0 si numériques)
			return ok;
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	/** Exécute sur le moteur le texte SQL donné, sous le nom de requête donné (hExecuteRequeteSQL(requête, connexion, mode, SQL)). */
	public static boolean executerRequeteSQL(WDObjet requete, String connexion, int mode, String texteSQL, Object fin, Object progression)
	{
		String cle = sansCasseNiAccent(requete.getString());
		TableDefinition t = fichiers.get(cle);
		if (!(t instanceof QueryDefinition))
		{
			t = new QueryDefinition(requete.getString());
			fichiers.put(cle, t);
		}
		courant = t;
		try
		{
			boolean ok = moteur().HExecuteRequeteSQL(t.getId(), mode, texteSQL);
			t.lu(null);
			return ok;
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	/** Ecrit le mémo binaire de la rubrique dans le fichier disque donné. */
	public static boolean extraitMemoFichier(WDObjet f, WDObjet rubrique, String chemin)
	{
		TableDefinition t = fichier(f);
		byte[] contenu = t.getRubriqueSansCasseNiAccent(rubrique instanceof ColumnDefinition ? ((ColumnDefinition) rubrique).getNomRubrique() : rubrique.getString()).getDonneeBinaire();
		try (FileOutputStream out = new FileOutputStream(new File(chemin)))
		{
			out.write(contenu);
			return true;
		}
		catch (IOException e)
		{
			return erreur(e, false);
		}
	}

	public static boolean extraitMemoRubrique(WDObjet f, String rubrique)
	{
		return nonDisponible("hExtraitMemo");
	}

	public static int erreur(int info)
	{
		try
		{
			return moteur == null ? 0 : moteur.HErreur(info);
		}
		catch (Exception e)
		{
			return erreur(e, 0);
		}
	}

	/** Message de la dernière erreur : celle du moteur, sinon celle de l'accès. */
	public static String erreurInfo(int info)
	{
		try
		{
			String m = moteur == null ? "" : moteur.HErreurInfo(info);
			return m != null && m.length() > 0 ? m : erreurLocale;
		}
		catch (Exception e)
		{
			return erreurLocale;
		}
	}

	/** Valeur d'une variable HF (H.xxx) tenue par le moteur. */
	public static WDObjet getVariableHF(int code)
	{
		try
		{
			return moteur().getVariableHF(code);
		}
		catch (Exception e)
		{
			return erreur(e, new WDChaine(""));
		}
	}

	public static boolean reindexer(WDObjet f, int options, WDObjet nouveauNom, int ressources)
	{
		try
		{
			return moteur().HReindexe(fichier(f).getId(), options, null, 0);
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	/** Vérifie les index du fichier : 0 s'ils sont bons. */
	public static int verifieIndex(WDObjet f, WDObjet rubrique, WDObjet jauge)
	{
		TableDefinition t = fichier(f);
		try
		{
			return moteur().HVerifieIndex(t.getId(), rubrique == null ? -1 : cle(t, rubrique), null);
		}
		catch (Exception e)
		{
			return erreur(e, 1);
		}
	}

	/** Filtre le fichier sur les enregistrements dont la rubrique vaut la valeur donnée. */
	public static String filtreIdentique(WDObjet f, WDObjet rubrique, WDObjet valeur)
	{
		TableDefinition t = fichier(f);
		try
		{
			return moteur().HFiltreIdentique(t.getId(), cle(t, rubrique), new String[] { valeur.getString() });
		}
		catch (Exception e)
		{
			return erreur(e, "");
		}
	}

	public static String filtreIdentiqueValeurs(WDObjet f, WDObjet rubrique, String[] valeurs)
	{
		TableDefinition t = fichier(f);
		try
		{
			return moteur().HFiltreIdentique(t.getId(), cle(t, rubrique), valeurs);
		}
		catch (Exception e)
		{
			return erreur(e, "");
		}
	}

	private static final Map<Integer, TableDefinition> positions = new HashMap<Integer, TableDefinition>();

	/** Sauve la position du fichier ; retourPosition y revient. */
	public static int sauvePosition(WDObjet f, WDObjet rubrique, int options)
	{
		TableDefinition t = fichier(f);
		try
		{
			int p = moteur().HSauvePosition(t.getId());
			positions.put(p, t);
			return p;
		}
		catch (Exception e)
		{
			return erreur(e, 0);
		}
	}

	public static boolean retourPosition(int position, int options)
	{
		TableDefinition t = positions.get(position);
		if (t == null)
			return nonDisponible("hRetourPosition");
		try
		{
			courant = t;
			return t.lu(moteur().HRetourPosition(t.getId(), position, options));
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean erreurIntegrite()
	{
		try
		{
			return moteur != null && moteur.HErreurIntegrite();
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	/** Met dans la rubrique mémo de l'enregistrement courant le contenu du fichier disque donné. */
	public static boolean attacheMemo(WDObjet f, WDObjet rubrique, String chemin, int type, String info)
	{
		TableDefinition t = fichier(f);
		try
		{
			t.getRubriqueSansCasseNiAccent(rubrique instanceof ColumnDefinition ? ((ColumnDefinition) rubrique).getNomRubrique() : rubrique.getString())
				.setValeur(java.nio.file.Files.readAllBytes(new File(chemin).toPath()));
			return true;
		}
		catch (IOException e)
		{
			return erreur(e, false);
		}
	}

	/** Remplace un dossier de l'analyse par un autre ("." : le dossier des données). */
	public static boolean substituerRepertoire(Object alias, Object repertoire)
	{
		try
		{
			return moteur().HSubstRep(String.valueOf(alias), String.valueOf(repertoire));
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	// Fonctions que le moteur local ne sert pas.

	public static Object activeTriggerServeur(WDObjet p1, String p2, String p3)
	{
		nonDisponible("activeTriggerServeur");
		return null;
	}

	public static Object ajouteGroupe(WDObjet p1)
	{
		nonDisponible("ajouteGroupe");
		return null;
	}

	public static Object ajouteUtilisateur(WDObjet p1)
	{
		nonDisponible("ajouteUtilisateur");
		return null;
	}

	public static boolean annuleRecherche(WDObjet p1, WDObjet p2)
	{
		nonDisponible("annuleRecherche");
		return false;
	}

	public static boolean annulerAlias(String p1)
	{
		nonDisponible("annulerAlias");
		return false;
	}

	public static boolean annulerDeclaration(WDObjet p1)
	{
		nonDisponible("annulerDeclaration");
		return false;
	}

	public static boolean annulerTransaction(Object p1)
	{
		nonDisponible("annulerTransaction");
		return false;
	}

	public static boolean avance(WDObjet p1, WDObjet p2, long p3, int p4)
	{
		nonDisponible("avance");
		return false;
	}

	public static boolean bloquerFichier(WDObjet p1, int p2)
	{
		nonDisponible("bloquerFichier");
		return false;
	}

	public static boolean bloquerNumEnr(WDObjet p1, long p2, int p3)
	{
		nonDisponible("bloquerNumEnr");
		return false;
	}

	public static boolean changeCle(WDObjet p1, WDObjet p2, int p3)
	{
		nonDisponible("changeCle");
		return false;
	}

	/** Le fichier p1 passe sur la connexion p2 : son moteur devient celui des fichiers. */
	public static boolean changeConnexion(WDObjet p1, WDObjet p2)
	{
		IWDHF_RMI m = connexions.get(sansCasseNiAccent(p2.getString()));
		if (m == null)
		{
			erreurLocale = p2.getString() + ": unknown connection";
			return false;
		}
		if (WDHF.getMoteur() != m)
			setMoteur(m);
		return true;
	}

	public static Object changeMotDePasse(WDObjet p1, String p2)
	{
		nonDisponible("changeMotDePasse");
		return null;
	}

	public static boolean changerMotDePasse(WDObjet p1, Object p2)
	{
		nonDisponible("changerMotDePasse");
		return false;
	}

	public static boolean changerNom(WDObjet p1, String p2)
	{
		nonDisponible("changerNom");
		return false;
	}

	public static WDObjet chargeParametre(WDObjet p1, String p2, WDObjet p3)
	{
		nonDisponible("chargeParametre");
		return null;
	}

	public static Object compareRubrique(WDObjet p1, WDObjet p2, WDObjet p3, WDObjet p4)
	{
		nonDisponible("compareRubrique");
		return null;
	}

	/** La valeur d'une clé composée : la valeur de chacune de ses composantes, suivie du caractère 1. */
	public static WDChaine construitValCle(Object p1, Object p2, String[] p3)
	{
		StringBuilder cle = new StringBuilder();
		for (String v : p3)
			cle.append(v).append('\u0001');
		return new WDChaine(cle.toString());
	}

	public static boolean copieEnreg(WDObjet p1, WDObjet p2, String p3, String p4, int p5)
	{
		nonDisponible("copieEnreg");
		return false;
	}

	public static boolean copierFichier(WDObjet p1, String p2, WDObjet p3, String p4, int p5, WDObjet p6, String p7)
	{
		nonDisponible("copierFichier");
		return false;
	}

	public static boolean creeTriggerServeur(String p1)
	{
		nonDisponible("creeTriggerServeur");
		return false;
	}

	public static boolean creerAlias(WDObjet p1, WDObjet p2)
	{
		nonDisponible("creerAlias");
		return false;
	}

	public static boolean creerAliasAuto(WDObjet p1)
	{
		nonDisponible("creerAliasAuto");
		return false;
	}

	public static String dateEnreg(WDObjet p1, long p2)
	{
		nonDisponible("dateEnreg");
		return "";
	}

	public static String dbg(WDObjet p1, int p2, String p3)
	{
		nonDisponible("dbg");
		return "";
	}

	public static boolean debloquerFichier(WDObjet p1)
	{
		nonDisponible("debloquerFichier");
		return false;
	}

	public static boolean debloquerNumEnr(WDObjet p1, long p2)
	{
		nonDisponible("debloquerNumEnr");
		return false;
	}

	public static boolean debuterTransaction(String p1, String p2, String p3)
	{
		nonDisponible("debuterTransaction");
		return false;
	}

	public static boolean debuterTransactionSimple(String p1, String p2)
	{
		nonDisponible("debuterTransactionSimple");
		return false;
	}

	public static boolean declarerExterne(Object p1, Object p2, Object p3)
	{
		nonDisponible("declarerExterne");
		return false;
	}

	public static Object deconnecteClient(WDObjet p1, String p2, Object p3)
	{
		nonDisponible("deconnecteClient");
		return null;
	}

	public static boolean decritConnexion(WDObjet p1, String p2, String p3, String p4, String p5, String p6, int p7, String p8, int p9)
	{
		nonDisponible("decritConnexion");
		return false;
	}

	public static Object decritTriggerServeur(WDObjet p1, String p2, String p3, int p4, String p5, String p6)
	{
		nonDisponible("decritTriggerServeur");
		return null;
	}

	public static Object desactiveTriggerServeur(WDObjet p1, String p2, String p3)
	{
		nonDisponible("desactiveTriggerServeur");
		return null;
	}

	public static Object detruitTriggerServeur(WDObjet p1, String p2, String p3)
	{
		nonDisponible("detruitTriggerServeur");
		return null;
	}

	public static Object dupliqueBaseDeDonnees(WDObjet p1, String p2, WDObjet p3)
	{
		nonDisponible("dupliqueBaseDeDonnees");
		return null;
	}

	public static boolean ecrit(WDObjet p1, long p2, int p3)
	{
		nonDisponible("ecrit");
		return false;
	}

	public static boolean enregistre(WDObjet p1, long p2)
	{
		nonDisponible("enregistre");
		return false;
	}

	public static String enregistrementVersChaine(WDObjet p1, String p2, String p3)
	{
		nonDisponible("enregistrementVersChaine");
		return "";
	}

	public static String enregistrementVersJSON(WDObjet p1, String p2)
	{
		nonDisponible("enregistrementVersJSON");
		return "";
	}

	public static Object enregistrementVersXML(WDObjet p1, String p2, int p3)
	{
		nonDisponible("enregistrementVersXML");
		return null;
	}

	public static Object envoieMessageVersClient(WDObjet p1, String p2, Object p3)
	{
		nonDisponible("envoieMessageVersClient");
		return null;
	}

	public static boolean erreurBlocage()
	{
		nonDisponible("erreurBlocage");
		return false;
	}

	public static boolean erreurDoublon()
	{
		nonDisponible("erreurDoublon");
		return false;
	}

	public static boolean erreurMotDePasse()
	{
		nonDisponible("erreurMotDePasse");
		return false;
	}

	public static int etatEnreg(WDObjet p1, long p2)
	{
		nonDisponible("etatEnreg");
		return 0;
	}

	public static WDObjet executeProcedure(WDObjet p1, String p2, WDObjet... p3)
	{
		nonDisponible("executeProcedure");
		return null;
	}

	public static Object exporteJSON(WDObjet p1, String p2, String p3, int p4, WDObjet p5)
	{
		nonDisponible("exporteJSON");
		return null;
	}

	/** hExporteXML : les enregistrements du fichier (son filtre actif appliqué) dans le fichier XML donné,
	 *  une balise par rubrique ; l'enregistrement en cours reste le même. */
	public static Object exporteXML(WDObjet p1, String p2, String p3, int p4, WDObjet p5)
	{
		TableDefinition t = fichier(p1);
		try
		{
			String[] rubriques = moteur().HListeRubrique(t.getId(), "", "\n", 0).split("\n");
			long courant = numEnr(p1);
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + t.getNomFichier() + ">\n");
			for (boolean ok = premierDernier(p1, null, true); ok && !t.enDehors; ok = suivantPrecedent(p1, null, true))
			{
				xml.append("\t<enregistrement>\n");
				for (String r : rubriques)
				{
					// mémo binaire en Base64 ; un texte perd les caractères que XML n'admet pas (le 1 qui suit chaque composante d'une clé composée)
					ColumnDefinition rubrique = t.getRubriqueSansCasseNiAccent(r);
					String valeur = rubrique.isMemoBinaire() ? new String(Base64Encoder.encode(rubrique.getDonneeBinaire()), java.nio.charset.StandardCharsets.US_ASCII)
						: rubrique.getString().replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\uFFFE\\uFFFF]", "");
					xml.append("\t\t<").append(r).append('>').append(valeur.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</").append(r).append(">\n");
				}
				xml.append("\t</enregistrement>\n");
			}
			xml.append("</").append(t.getNomFichier()).append(">\n");
			java.nio.file.Files.write(java.nio.file.Paths.get(p2), xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
			if (courant > 0)
				lit(p1, courant, 0);
			return true;
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}


	public static boolean fermeConnexion(WDObjet p1)
	{
		nonDisponible("fermeConnexion");
		return false;
	}

	public static Object fichierExiste(WDObjet p1)
	{
		nonDisponible("fichierExiste");
		return null;
	}

	public static Object fichierExiste(WDObjet p1, String p2)
	{
		nonDisponible("fichierExiste");
		return null;
	}

	public static void fichierVersTableau(WDObjet p1, WDObjet p2, WDObjet p3)
	{
		nonDisponible("fichierVersTableau");
	}

	public static String filtreCommencePar(WDObjet p1, WDObjet p2, WDObjet p3)
	{
		nonDisponible("filtreCommencePar");
		return "";
	}

	public static String filtreCommenceParValeurs(WDObjet p1, WDObjet p2, String[] p3)
	{
		nonDisponible("filtreCommenceParValeurs");
		return "";
	}

	public static Object filtreComprisEntre(WDObjet p1, WDObjet p2, Object p3)
	{
		nonDisponible("filtreComprisEntre");
		return null;
	}

	public static String filtreContient(WDObjet p1, WDObjet p2, WDObjet p3)
	{
		nonDisponible("filtreContient");
		return "";
	}

	public static Object finInterditAccesBaseDeDonnees(WDObjet p1, String p2)
	{
		nonDisponible("finInterditAccesBaseDeDonnees");
		return null;
	}

	public static void forceEcriture(WDObjet p1)
	{
		nonDisponible("forceEcriture");
	}

	public static String ftListeMot(WDObjet p1, String p2)
	{
		nonDisponible("ftListeMot");
		return "";
	}

	public static Object gereCache(int p1, WDObjet p2, WDObjet p3, int p4)
	{
		nonDisponible("gereCache");
		return null;
	}

	public static Object gereDoublon(WDObjet p1, WDObjet p2, boolean p3)
	{
		nonDisponible("gereDoublon");
		return null;
	}

	public static Object gereIntegrite(String p1, WDObjet p2, int p3, boolean p4)
	{
		nonDisponible("gereIntegrite");
		return null;
	}

	public static Object gereMemo(WDObjet p1, WDObjet p2, int p3)
	{
		nonDisponible("gereMemo");
		return null;
	}

	public static Object gereServeur(WDObjet p1, int p2, WDObjet p3)
	{
		nonDisponible("gereServeur");
		return null;
	}

	public static boolean gererTransaction(Object p1, Object p2)
	{
		nonDisponible("gererTransaction");
		return false;
	}

	public static Object importeJSON(WDObjet p1, String p2, String p3, String p4, int p5, WDObjet p6)
	{
		nonDisponible("importeJSON");
		return null;
	}

	public static Object importeTexte(WDObjet p1, String p2, String p3, String p4, int p5, WDObjet p6)
	{
		nonDisponible("importeTexte");
		return null;
	}

	public static Object infoAnalyse(String p1, String p2)
	{
		nonDisponible("infoAnalyse");
		return null;
	}

	public static Object infoBlocage(WDObjet p1, String p2, long p3)
	{
		nonDisponible("infoBlocage");
		return null;
	}

	public static Object infoDroitBaseDeDonnees(WDObjet p1, String p2, String p3, String p4, int p5)
	{
		nonDisponible("infoDroitBaseDeDonnees");
		return null;
	}

	public static Object infoDroitFichier(WDObjet p1, String p2, String p3, String p4, String p5, int p6)
	{
		nonDisponible("infoDroitFichier");
		return null;
	}

	public static Object infoDroitServeur(WDObjet p1, String p2, String p3, int p4)
	{
		nonDisponible("infoDroitServeur");
		return null;
	}

	public static Object infoDroitVue(WDObjet p1, String p2, String p3, String p4, String p5, int p6)
	{
		nonDisponible("infoDroitVue");
		return null;
	}

	public static WDObjet infoFichier(WDObjet p1, Object p2)
	{
		nonDisponible("infoFichier");
		return null;
	}

	public static WDObjet infoFichierParNom(WDObjet p1, String p2, int p3)
	{
		nonDisponible("infoFichierParNom");
		return null;
	}

	public static Object infoGroupe(WDObjet p1, String p2)
	{
		nonDisponible("infoGroupe");
		return null;
	}

	public static String infoMemo(WDObjet p1, WDObjet p2)
	{
		nonDisponible("infoMemo");
		return "";
	}

	public static Object infoProprieteBaseDeDonnees(WDObjet p1, String p2, String p3)
	{
		nonDisponible("infoProprieteBaseDeDonnees");
		return null;
	}

	public static Object infoProprieteFichier(WDObjet p1, String p2, String p3, String p4)
	{
		nonDisponible("infoProprieteFichier");
		return null;
	}

	public static Object infoProprieteServeur(WDObjet p1, String p2)
	{
		nonDisponible("infoProprieteServeur");
		return null;
	}

	public static String infoRubrique(Object p1, Object p2)
	{
		nonDisponible("infoRubrique");
		return "";
	}

	public static String infoRubriqueParIndice(Object p1, int p2)
	{
		nonDisponible("infoRubriqueParIndice");
		return "";
	}

	public static Object infoSauvegarde(WDObjet p1, int p2)
	{
		nonDisponible("infoSauvegarde");
		return null;
	}

	public static Object infoServeur(WDObjet p1, int p2)
	{
		nonDisponible("infoServeur");
		return null;
	}

	public static Object infoUtilisateur(WDObjet p1, String p2)
	{
		nonDisponible("infoUtilisateur");
		return null;
	}

	public static Object interditAccesBaseDeDonnees(WDObjet p1, String p2)
	{
		nonDisponible("interditAccesBaseDeDonnees");
		return null;
	}

	public static boolean jsonVersEnregistrement(WDObjet p1, WDObjet p2, String p3, String p4)
	{
		nonDisponible("jsonVersEnregistrement");
		return false;
	}

	public static boolean libere(WDObjet p1)
	{
		nonDisponible("libere");
		return false;
	}

	public static boolean liberePosition(int p1)
	{
		nonDisponible("liberePosition");
		return false;
	}

	public static boolean libererTransaction(WDObjet p1, long p2)
	{
		nonDisponible("libererTransaction");
		return false;
	}

	public static Object listeBaseDeDonnees(WDObjet p1, int p2)
	{
		nonDisponible("listeBaseDeDonnees");
		return null;
	}

	public static Object listeCle(WDObjet p1, String p2, String p3, int p4)
	{
		nonDisponible("listeCle");
		return null;
	}

	public static String listeConnexion(int p1)
	{
		nonDisponible("listeConnexion");
		return "";
	}

	public static Object listeElementStocke(Object p1, Object p2)
	{
		nonDisponible("listeElementStocke");
		return null;
	}

	public static Object listeFichier(String p1, String p2, int p3)
	{
		nonDisponible("listeFichier");
		return null;
	}

	public static Object listeFichierConnexion(WDObjet p1, int p2)
	{
		nonDisponible("listeFichierConnexion");
		return null;
	}

	public static Object listeGroupe(WDObjet p1)
	{
		nonDisponible("listeGroupe");
		return null;
	}

	public static Object listeIndexFullText(WDObjet p1, String p2, String p3, int p4)
	{
		nonDisponible("listeIndexFullText");
		return null;
	}

	public static Object listeLiaison(WDObjet p1, String p2, String p3, int p4)
	{
		nonDisponible("listeLiaison");
		return null;
	}

	public static Object listeMotVide(WDObjet p1, String p2, String p3, String p4)
	{
		nonDisponible("listeMotVide");
		return null;
	}

	public static Object listeParametre(Object p1)
	{
		nonDisponible("listeParametre");
		return null;
	}

	public static String listeRubrique(WDObjet p1, String p2, String p3, int p4)
	{
		nonDisponible("listeRubrique");
		return "";
	}

	public static Object listeServeur(String p1, int p2)
	{
		nonDisponible("listeServeur");
		return null;
	}

	public static Object listeSynonyme(WDObjet p1, String p2, String p3, String p4)
	{
		nonDisponible("listeSynonyme");
		return null;
	}

	public static Object listeTache(Object p1)
	{
		nonDisponible("listeTache");
		return null;
	}

	public static Object listeTriggerServeur(WDObjet p1, String p2)
	{
		nonDisponible("listeTriggerServeur");
		return null;
	}

	public static Object listeUtilisateur(WDObjet p1)
	{
		nonDisponible("listeUtilisateur");
		return null;
	}

	public static Object listeUtilisateurConnecte(WDObjet p1, String p2, String p3)
	{
		nonDisponible("listeUtilisateurConnecte");
		return null;
	}

	public static String listerTransactions(Object p1)
	{
		nonDisponible("listerTransactions");
		return "";
	}

	public static Object maintenanceServeur(WDObjet p1, String p2)
	{
		nonDisponible("maintenanceServeur");
		return null;
	}

	public static Object miseAJourCollection(WDObjet p1, String p2, boolean p3)
	{
		nonDisponible("miseAJourCollection");
		return null;
	}

	public static Object miseAJourRequete(WDObjet p1, String p2, boolean p3)
	{
		nonDisponible("miseAJourRequete");
		return null;
	}

	public static int mode(WDObjet p1, int p2, int p3)
	{
		nonDisponible("mode");
		return 0;
	}

	public static Object modifieDroitBaseDeDonnees(WDObjet p1, String p2, String p3, String p4, String p5)
	{
		nonDisponible("modifieDroitBaseDeDonnees");
		return null;
	}

	public static Object modifieDroitFichier(WDObjet p1, String p2, String p3, String p4, String p5, String p6)
	{
		nonDisponible("modifieDroitFichier");
		return null;
	}

	public static Object modifieDroitServeur(WDObjet p1, String p2, String p3, String p4)
	{
		nonDisponible("modifieDroitServeur");
		return null;
	}

	public static Object modifieDroitVue(WDObjet p1, String p2, String p3, String p4, String p5, String p6)
	{
		nonDisponible("modifieDroitVue");
		return null;
	}

	public static Object modifieGroupe(WDObjet p1, String p2)
	{
		nonDisponible("modifieGroupe");
		return null;
	}

	public static Object modifieProprieteBaseDeDonnees(Object p1, Object p2, Object p3, Object p4)
	{
		nonDisponible("modifieProprieteBaseDeDonnees");
		return null;
	}

	public static Object modifieProprieteFichier(Object p1, Object p2, Object p3, Object p4, Object p5)
	{
		nonDisponible("modifieProprieteFichier");
		return null;
	}

	public static Object modifieProprieteServeur(Object p1, Object p2, Object p3)
	{
		nonDisponible("modifieProprieteServeur");
		return null;
	}

	public static Object modifieUtilisateur(WDObjet p1, String p2)
	{
		nonDisponible("modifieUtilisateur");
		return null;
	}

	public static boolean modifierStructure(WDObjet p1, int p2, Object p3, String p4)
	{
		nonDisponible("modifierStructure");
		return false;
	}

	/**
	 * Connexion p1 à la base p5 du serveur HF p4 (hôte:port), utilisateur p2, mot de passe p3 :
	 * le serveur publie par RMI, sous le nom de la base, le service qui donne son moteur.
	 */
	public static boolean ouvreConnexion(WDObjet p1, String p2, String p3, String p4, String p5, String p6, int p7, String p8, int p9)
	{
		try
		{
			RemoteHFService service = (RemoteHFService) RmiLookup.lookup("//" + p4 + "/" + p5);
			service.connection();
			connexions.put(sansCasseNiAccent(p1.getString()), service.getHF());
			return true;
		}
		catch (Exception e)
		{
			return erreur(e, false);
		}
	}

	public static boolean ouvreConnexionDescription(WDObjet p1)
	{
		nonDisponible("ouvreConnexionDescription");
		return false;
	}

	public static int positionCourante(WDObjet p1, WDObjet p2, int p3)
	{
		nonDisponible("positionCourante");
		return 0;
	}

	public static Object positionne(WDObjet p1, WDObjet p2, int p3, int p4)
	{
		nonDisponible("positionne");
		return null;
	}

	public static Object priorite(WDObjet p1)
	{
		nonDisponible("priorite");
		return null;
	}

	public static Object priorite(WDObjet p1, int p2)
	{
		nonDisponible("priorite");
		return null;
	}

	public static Object prioriteClient(WDObjet p1, int p2)
	{
		nonDisponible("prioriteClient");
		return null;
	}

	public static boolean raye(WDObjet p1, long p2, int p3)
	{
		nonDisponible("raye");
		return false;
	}

	public static Object razClient()
	{
		nonDisponible("razClient");
		return null;
	}

	public static Object razGroupe()
	{
		nonDisponible("razGroupe");
		return null;
	}

	public static Object razUtilisateur()
	{
		nonDisponible("razUtilisateur");
		return null;
	}

	public static boolean reconnecte()
	{
		nonDisponible("reconnecte");
		return false;
	}

	public static boolean recule(WDObjet p1, WDObjet p2, long p3, int p4)
	{
		nonDisponible("recule");
		return false;
	}

	public static WDObjet recupereRubrique(Object p1, Object p2, Object p3)
	{
		nonDisponible("recupereRubrique");
		return null;
	}

	public static Object recupereSauvegarde(Object p1, Object p2, Object p3, Object p4)
	{
		nonDisponible("recupereSauvegarde");
		return null;
	}

	public static int reindexationEnCours(WDObjet p1, WDObjet p2)
	{
		nonDisponible("reindexationEnCours");
		return 0;
	}

	public static Object restaureSauvegarde(Object p1, Object p2, Object p3, Object p4, Object p5)
	{
		nonDisponible("restaureSauvegarde");
		return null;
	}

	public static Object restaureSauvegardeAvecJauge(Object p1, String p2, Object p3, Object p4)
	{
		nonDisponible("restaureSauvegardeAvecJauge");
		return null;
	}

	public static Object restaureSauvegardeParDefaut(Object p1, Object p2, Object p3)
	{
		nonDisponible("restaureSauvegardeParDefaut");
		return null;
	}

	public static Object sauveParametre(WDObjet p1, String p2, WDObjet p3)
	{
		nonDisponible("sauveParametre");
		return null;
	}

	public static Object sauvegarde(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6)
	{
		nonDisponible("sauvegarde");
		return null;
	}

	public static Object securite(WDObjet p1, int p2)
	{
		nonDisponible("securite");
		return null;
	}

	public static Object simuleReseau(WDObjet p1, int p2)
	{
		nonDisponible("simuleReseau");
		return null;
	}

	public static boolean sqlTransaction(Object p1, Object p2)
	{
		nonDisponible("sqlTransaction");
		return false;
	}

	public static Object statCalcule(WDObjet p1, WDObjet p2, int p3)
	{
		nonDisponible("statCalcule");
		return null;
	}

	public static Object statDate(WDObjet p1, WDObjet p2)
	{
		nonDisponible("statDate");
		return null;
	}

	public static Object statHeure(WDObjet p1, WDObjet p2)
	{
		nonDisponible("statHeure");
		return null;
	}

	public static Object statNbDoublon(WDObjet p1, WDObjet p2)
	{
		nonDisponible("statNbDoublon");
		return null;
	}

	public static Object statNbEnr(WDObjet p1, WDObjet p2)
	{
		nonDisponible("statNbEnr");
		return null;
	}

	public static Object statNbEnrIntervalle(WDObjet p1, WDObjet p2, WDObjet p3, WDObjet p4)
	{
		nonDisponible("statNbEnrIntervalle");
		return null;
	}

	public static Object supprimeBaseDeDonnees(WDObjet p1, String p2, int p3)
	{
		nonDisponible("supprimeBaseDeDonnees");
		return null;
	}

	public static Object supprimeCollection(WDObjet p1, String p2)
	{
		nonDisponible("supprimeCollection");
		return null;
	}

	public static Object supprimeGroupe(WDObjet p1, String p2)
	{
		nonDisponible("supprimeGroupe");
		return null;
	}

	public static Object supprimeParametre(Object p1, Object p2)
	{
		nonDisponible("supprimeParametre");
		return null;
	}

	public static Object supprimeRequete(Object p1, Object p2)
	{
		nonDisponible("supprimeRequete");
		return null;
	}

	public static Object supprimeSauvegarde(Object p1, Object p2)
	{
		nonDisponible("supprimeSauvegarde");
		return null;
	}

	public static Object supprimeTache(Object p1, Object p2)
	{
		nonDisponible("supprimeTache");
		return null;
	}

	public static Object supprimeUtilisateur(WDObjet p1, String p2)
	{
		nonDisponible("supprimeUtilisateur");
		return null;
	}

	public static boolean supprimerFichier(WDObjet p1, String p2, int p3)
	{
		nonDisponible("supprimerFichier");
		return false;
	}

	public static boolean supprimerRepertoire(WDObjet p1, String p2)
	{
		nonDisponible("supprimerRepertoire");
		return false;
	}

	public static boolean supprimerTout(WDObjet p1)
	{
		nonDisponible("supprimerTout");
		return false;
	}

	public static Object surAppelServeur(int p1, ParcoursCallback p2, int p3)
	{
		nonDisponible("surAppelServeur");
		return null;
	}

	public static boolean surErreur(WDObjet p1, int p2)
	{
		nonDisponible("surErreur");
		return false;
	}

	public static boolean surErreur(WDObjet p1, int p2, ParcoursCallback p3)
	{
		nonDisponible("surErreur");
		return false;
	}

	public static boolean surveille(WDObjet p1, ParcoursCallback p2, long p3, int p4)
	{
		nonDisponible("surveille");
		return false;
	}

	public static boolean surveilleStop(WDObjet p1, ParcoursCallback p2, long p3)
	{
		nonDisponible("surveilleStop");
		return false;
	}

	public static boolean terminerTransaction(WDObjet p1)
	{
		nonDisponible("terminerTransaction");
		return false;
	}

	public static boolean transactionInterrompue(String p1)
	{
		nonDisponible("transactionInterrompue");
		return false;
	}

	public static Object transactionIsolation(WDObjet p1, int p2)
	{
		nonDisponible("transactionIsolation");
		return null;
	}

	public static boolean verifieInaltere(WDObjet p1, Object p2, Object p3)
	{
		nonDisponible("verifieInaltere");
		return false;
	}

	public static int verifieStructure(WDObjet p1, int p2)
	{
		nonDisponible("verifieStructure");
		return 0;
	}

	public static Object versFichier(WDObjet p1, String p2)
	{
		nonDisponible("versFichier");
		return null;
	}

	public static void versRubrique(WDObjet p1, int p2, WDObjet p3, WDObjet p4)
	{
		nonDisponible("versRubrique");
	}
}
