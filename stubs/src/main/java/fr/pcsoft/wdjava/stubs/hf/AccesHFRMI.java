/*
 * Stand-in (stubs/) for the HF engine of the newer runtime: the maker's native library behind
 * database.hf.WDHF, reached through IWDHF_RMI. Each HF data file of the analysis is a table of an
 * embedded H2 database in the data folder (MoteurHF, shared with the older runtime's stand-in),
 * or in the folder HChangeRep gives that file (one database a folder; queries run on the data
 * folder's);
 * the analysis is read from the file named like it (a resource of the program, or a file): lines
 * "fichier <nom>", then one line per item "<nom> <type> <taille> [cle|unique]" or "... cle unique"
 * (a unique key refuses a second record of the same value; "cle composite <rubrique>..." is a
 * composite key, its value computed from its parts' as the runtime's hConstruitValCle builds it),
 * types 2 text, 24
 * automatic identifier, 8 integer, 1 boolean, 11 real, 12 binary memo.
 * Queries are run as SQL on the same database: HExecuteRequeteSQL runs (or, mode DECLARATION,
 * only keeps) a query's SQL; HExecuteRequete runs the kept SQL, its parameters {nom#i} bound in
 * order. A query's rows are read like a file's; modifying one of its rows updates the row of the
 * file whose automatic identifier the query selects, which becomes that file's current record.
 * Functions the programs don't reach answer "not handled by the stand-in" (HErreurInfo).
 * Install it with WDHF_Manager.setMoteur(new AccesHFRMI()) before the program opens its analysis
 * (LanceurHF does it for a program it starts).
 */
package fr.pcsoft.wdjava.stubs.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Jauge;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;
import fr.pcsoft.wdjava.database.hf.rmi.WDRubriqueDescription;
import fr.pcsoft.wdjava.database.hf.rmi.WDRubriqueDescriptionEtendu;
import fr.pcsoft.wdjava.database.hf.rmi.WDStructureHF;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccesHFRMI extends WDHF
{
	/** Mode de HExecuteRequeteSQL qui garde le SQL de la requête sans l'exécuter. */
	public static final int DECLARATION = -1;
	/** Les identifiants des requêtes suivent ceux des fichiers. */
	private static final long REQUETE = 100000;

	/** Une requête : son SQL, ses colonnes, ses lignes et la ligne courante. */
	private static class Requete
	{
		final String nom;
		String sql;
		List<String> colonnes = new ArrayList<String>();
		List<Object[]> lignes = new ArrayList<Object[]>();
		Object[] vide = new Object[0];
		int position = -1;

		Requete(String nom)
		{
			this.nom = nom;
		}
	}

	/** Un fichier de l'analyse : ses rubriques et leurs types SQL. */
	private static class Description
	{
		String nom;
		List<String> rubriques = new ArrayList<String>();
		List<String> types = new ArrayList<String>();
		int auto = -1;
	}

	private MoteurHF moteur = new MoteurHF(new File(System.getProperty("user.dir")), "hf");
	private final List<Description> analyse = new ArrayList<Description>();
	/** Le nom de l'analyse ouverte (celui de sa ressource). */
	private String nomAnalyse;
	private final List<Requete> requetes = new ArrayList<Requete>();
	private final java.util.Map<Long, Object[]> filtres = new java.util.HashMap<Long, Object[]>();
	/** Positions sauvées (hSauvePosition) : numéro d'enregistrement de chacune. */
	private final List<Long> positions = new ArrayList<Long>();
	private String erreur = "";
	private int codeErreur = 0;

	private boolean echec(Exception e)
	{
		erreur = e.getMessage() == null ? e.toString() : e.getMessage();
		codeErreur = e instanceof SQLException ? ((SQLException) e).getErrorCode() : 1;
		return false;
	}

	private void nonGere()
	{
		erreur = "not handled by the HF engine stand-in";
		codeErreur = 70000;
	}

	private boolean ok()
	{
		erreur = "";
		codeErreur = 0;
		return true;
	}

	private static String typeSQL(int type)
	{
		switch (type) {
			case 24: return "BIGINT";
			case 8: case 1: return "INTEGER";
			case 11: return "DOUBLE PRECISION";
			case 12: return "BLOB";
			default: return "VARCHAR";
		}
	}

	/** Lit l'analyse : une ressource du programme, ou un fichier, du nom donné. */
	public boolean HOuvreAnalyse(String analyse, String motDePasse)
	{
		try {
			InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(analyse);
			if (in == null) in = new FileInputStream(analyse);
			this.analyse.clear();
			nomAnalyse = analyse;
			try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
				Description d = null;
				for (String l; (l = r.readLine()) != null;) {
					String[] m = l.trim().split("\\s+");
					if (m[0].length() == 0 || m[0].startsWith("#")) continue;
					if (m[0].equals("fichier")) {
						d = new Description();
						d.nom = m[1];
						this.analyse.add(d);
					} else {
						int type = Integer.parseInt(m[1]);
						if (type == 24) d.auto = d.rubriques.size();
						d.rubriques.add(m[0]);
						List<String> options = java.util.Arrays.asList(m);
						int composee = options.indexOf("composite");
						d.types.add(composee > 0 ? typeSQL(type) + " GENERATED ALWAYS AS (" + composantes(options.subList(composee + 1, options.size())) + ")"
							: typeSQL(type) + (options.contains("unique") ? " UNIQUE" : ""));
					}
				}
			}
			declarer();
			return ok();
		} catch (Exception e) {
			return echec(e);
		}
	}

	public boolean HOuvreAnalyse(String analyse, String motDePasse, String serveur, String utilisateur, String motDePasseUtilisateur)
	{
		return HOuvreAnalyse(analyse, motDePasse);
	}

	private void declarer()
	{
		for (Description d : analyse)
			moteur.declarer(d.nom, d.rubriques.toArray(new String[0]), d.types.toArray(new String[0]), d.auto);
	}

	/** Le dossier des données de tous les fichiers. */
	public boolean HChangeRepTous(String repertoire)
	{
		try {
			moteur.fermer();
		} catch (SQLException e) {
			return echec(e);
		}
		moteur = new MoteurHF(new File(repertoire), "hf");
		declarer();
		return ok();
	}

	/** Le dossier "." (ou vide) des fichiers est remplacé par le dossier donné. */
	public boolean HSubstRep(String alias, String repertoire)
	{
		if (alias.equals(".") || alias.length() == 0) return HChangeRepTous(repertoire);
		nonGere();
		return false;
	}

	/** Identifiant d'un fichier de l'analyse ou d'une requête enregistrée ; un autre nom est une erreur. */
	public long getIdFichierHF(String nom) throws WDExceptionJNI
	{
		for (int i = 0; i < analyse.size(); i++)
			if (analyse.get(i).nom.equalsIgnoreCase(nom)) return moteur.declarer(nom, null, -1);
		for (int i = 0; i < requetes.size(); i++)
			if (requetes.get(i).nom.equalsIgnoreCase(nom)) return REQUETE + i;
		erreur = "unknown HF file: " + nom;
		codeErreur = 70001;
		throw new WDExceptionJNI(erreur);
	}

	/** Enregistre une requête (ses colonnes viennent de son exécution) ; renvoie son identifiant. */
	public long enregistrerFichier(String nom, WDRubriqueDescription[] rubriques)
	{
		for (int i = 0; i < requetes.size(); i++)
			if (requetes.get(i).nom.equalsIgnoreCase(nom)) return REQUETE + i;
		requetes.add(new Requete(nom));
		return REQUETE + requetes.size() - 1;
	}

	private Requete requete(long id)
	{
		return id >= REQUETE ? requetes.get((int) (id - REQUETE)) : null;
	}

	private List<String> rubriques(long id)
	{
		Requete q = requete(id);
		return q != null ? q.colonnes : java.util.Arrays.asList(moteur.fichier(id).rubriques);
	}

	/** Indice (à partir de 0) de la rubrique, -1 si le fichier ne l'a pas. */
	public long getIdRubriqueHF(long idFichier, String nom)
	{
		List<String> r = rubriques(idFichier);
		for (int i = 0; i < r.size(); i++)
			if (r.get(i).equalsIgnoreCase(nom)) return i;
		return -1;
	}

	/** Les rubriques du fichier, séparées par le séparateur donné (un retour à la ligne par défaut). */
	public String HListeRubrique(long idFichier, String nom, String separateur, int options)
	{
		return String.join(separateur == null || separateur.length() == 0 ? "\r\n" : separateur, rubriques(idFichier));
	}

	public boolean HCreationSiInexistant(long idFichier, String motDePasse, String nomPhysique, String repertoire, int options)
	{
		try {
			if (moteur.creerSiInexistant(idFichier)) chargerDonneesDepart(idFichier);
			return ok();
		} catch (Exception e) {
			return echec(e);
		}
	}

	/** Un fichier créé vide reçoit les données de départ du programme, s'il en livre : la ressource
	 * "<analyse>.donnees" ("fichier <nom>", la ligne de ses rubriques, puis un enregistrement par ligne,
	 * les valeurs séparées par des tabulations). */
	private void chargerDonneesDepart(long idFichier) throws Exception
	{
		InputStream in = nomAnalyse == null ? null : Thread.currentThread().getContextClassLoader().getResourceAsStream(nomAnalyse + ".donnees");
		if (in == null) return;
		List<String> rubriques = java.util.Arrays.asList(moteur.fichier(idFichier).rubriques);
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			boolean ceFichier = false;
			String[] entete = null;
			for (String l; (l = r.readLine()) != null;) {
				if (l.trim().length() == 0 || l.startsWith("#")) continue;
				if (l.startsWith("fichier ")) {
					ceFichier = l.substring(8).trim().equalsIgnoreCase(moteur.fichier(idFichier).nom);
					entete = null;
				} else if (ceFichier && entete == null) {
					entete = l.split("\t");
				} else if (ceFichier) {
					String[] m = l.split("\t");
					Object[] valeurs = moteur.raz(idFichier);
					for (int i = 0; i < entete.length; i++) valeurs[rubriques.indexOf(entete[i])] = m[i];
					moteur.ajouter(idFichier, valeurs);
				}
			}
		}
	}

	public boolean HCreation(long idFichier, String motDePasse, String nomPhysique, String repertoire, int options)
	{
		try {
			moteur.executer(idFichier, "DROP TABLE IF EXISTS \"" + moteur.fichier(idFichier).nom.toUpperCase() + "\"", new ArrayList<String>());
		} catch (SQLException e) {
			return echec(e);
		}
		return HCreationSiInexistant(idFichier, motDePasse, nomPhysique, repertoire, options);
	}

	/** Ouvre le fichier : il est créé s'il n'existe pas (création automatique des fichiers). */
	public boolean HOuvre(long idFichier, String motDePasse, int mode)
	{
		return requete(idFichier) != null || HCreationSiInexistant(idFichier, motDePasse, null, null, 0);
	}

	public boolean HFerme(long idFichier)
	{
		// Only clears the error state: nothing is closed here, unlike HF's HFerme, which closes
		// the file and frees what it holds.
		return ok();
	}

	private WDStructureHF lecture(long id, boolean lu)
	{
		WDStructureHF s = new WDStructureHF();
		s.setValid(lu);
		Requete q = requete(id);
		if (lu) s.setValues(q != null ? q.lignes.get(q.position).clone() : moteur.courant(id).clone());
		ok();
		return s;
	}

	/** Déplace la ligne courante d'une requête (premier/dernier, suivant/précédent). */
	private WDStructureHF deplacer(Requete q, long id, Integer position)
	{
		q.position = position == null ? q.position : position;
		boolean lu = q.position >= 0 && q.position < q.lignes.size();
		if (!lu) q.position = q.position < 0 ? -1 : q.lignes.size();
		return lecture(id, lu);
	}

	public WDStructureHF HLitPremierDernier(boolean premier, long idFichier, int rubrique, int options)
	{
		Requete q = requete(idFichier);
		if (q != null) return deplacer(q, idFichier, premier ? 0 : q.lignes.size() - 1);
		try {
			return lecture(idFichier, moteur.lirePremierDernier(idFichier, Math.max(rubrique, 0), premier));
		} catch (SQLException e) {
			echec(e);
			return lecture(idFichier, false);
		}
	}

	public WDStructureHF HPremierDernier(boolean premier, long idFichier, int rubrique, int options)
	{
		// Reads as it moves, so the returned structure carries the record's values, whereas HF's
		// HPremier and HDernier only reposition without reading the record.
		return HLitPremierDernier(premier, idFichier, rubrique, options);
	}

	public WDStructureHF HLitSuivantPrecedent(boolean suivant, long idFichier, int rubrique, int options)
	{
		Requete q = requete(idFichier);
		if (q != null) return deplacer(q, idFichier, q.position + (suivant ? 1 : -1));
		try {
			return lecture(idFichier, moteur.lireSuivantPrecedent(idFichier, Math.max(rubrique, 0), suivant));
		} catch (SQLException e) {
			echec(e);
			return lecture(idFichier, false);
		}
	}

	public WDStructureHF HSuivantPrecedent(boolean suivant, long idFichier, int rubrique, int options)
	{
		// Reads as it moves, unlike HF's HSuivant and HPrecedent, which only reposition without
		// reading the record.
		return HLitSuivantPrecedent(suivant, idFichier, rubrique, options);
	}

	public WDStructureHF HLitRecherchePremierDernier(boolean premier, long idFichier, int rubrique, String valeur, int options)
	{
		Requete q = requete(idFichier);
		if (q != null) {
			for (int i = 0; i < q.lignes.size(); i++) {
				int n = premier ? i : q.lignes.size() - 1 - i;
				if (String.valueOf(q.lignes.get(n)[rubrique]).equals(valeur)) return deplacer(q, idFichier, n);
			}
			return deplacer(q, idFichier, q.lignes.size());
		}
		try {
			return lecture(idFichier, moteur.rechercher(idFichier, rubrique, valeur, premier));
		} catch (SQLException e) {
			echec(e);
			return lecture(idFichier, false);
		}
	}

	public WDStructureHF HRecherchePremierDernier(boolean premier, long idFichier, int rubrique, String valeur, int options)
	{
		// Reads the found record, unlike HF's HRecherchePremier and HRechercheDernier, which
		// position without reading it.
		return HLitRecherchePremierDernier(premier, idFichier, rubrique, valeur, options);
	}

	public WDStructureHF HLit(long idFichier, long numero, int options)
	{
		try {
			return lecture(idFichier, moteur.rechercherNumero(idFichier, numero));
		} catch (SQLException e) {
			echec(e);
			return lecture(idFichier, false);
		}
	}

	public WDStructureHF HRazTous(long idFichier)
	{
		WDStructureHF s = new WDStructureHF();
		Requete q = requete(idFichier);
		s.setValues(q != null ? java.util.Arrays.copyOf(q.vide, q.colonnes.size()) : moteur.raz(idFichier));
		s.setValid(true);
		return s;
	}

	public boolean HAjoute(WDStructureHF valeurs, long idFichier, int options)
	{
		try {
			if (!moteur.ajouter(idFichier, valeurs.getValues())) return false;
			valeurs.setValues(moteur.courant(idFichier).clone());
			return ok();
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public boolean HModifie(WDStructureHF valeurs, long idFichier, int options)
	{
		Requete q = requete(idFichier);
		try {
			if (q == null) return moteur.modifier(idFichier, valeurs.getValues()) && ok();
			if (q.position < 0 || q.position >= q.lignes.size()) return false;
			q.lignes.set(q.position, valeurs.getValues().clone());
			// the row of each file whose automatic identifier the query selects
			for (Description d : analyse) {
				int cle = d.auto < 0 ? -1 : q.colonnes.indexOf(d.rubriques.get(d.auto).toUpperCase());
				if (cle < 0) continue;
				List<Object> v = new ArrayList<Object>();
				StringBuilder sql = new StringBuilder();
				for (int i = 0; i < q.colonnes.size(); i++) {
					if (i == cle || !d.rubriques.stream().anyMatch(q.colonnes.get(i)::equalsIgnoreCase)) continue;
					sql.append(sql.length() == 0 ? "" : ", ").append('"').append(q.colonnes.get(i)).append("\" = ?");
					v.add(valeurs.getValues()[i]);
				}
				v.add(valeurs.getValues()[cle]);
				moteur.executer("UPDATE \"" + d.nom.toUpperCase() + "\" SET " + sql + " WHERE \"" + q.colonnes.get(cle) + "\" = ?", new ArrayList<String>(), v.toArray());
				moteur.rechercher(moteur.declarer(d.nom, null, -1), d.auto, valeurs.getValues()[cle], true);
			}
			return ok();
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public boolean HModifie(WDStructureHF valeurs, long idFichier, long numero, int options)
	{
		// The record number is ignored and the current record, or the query's current row, is
		// modified, whereas HF modifies the numbered record when one is given.
		return HModifie(valeurs, idFichier, options);
	}

	public boolean HSupprime(long idFichier, long numero, int options)
	{
		try {
			// The record number is ignored and the engine's current record is deleted, whereas HF
			// deletes the numbered record when one is given.
			return moteur.supprimer(idFichier) && ok();
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public boolean HSupprimeTout(long idFichier)
	{
		try {
			moteur.executer(idFichier, "DELETE FROM \"" + moteur.fichier(idFichier).nom.toUpperCase() + "\"", new ArrayList<String>());
			return ok();
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public long HNbEnr(long idFichier, int options)
	{
		Requete q = requete(idFichier);
		if (q != null) return q.lignes.size();
		try {
			return moteur.nbEnr(idFichier);
		} catch (SQLException e) {
			echec(e);
			return 0;
		}
	}

	public long HNumEnr(long idFichier)
	{
		Requete q = requete(idFichier);
		return q != null ? q.position + 1 : moteur.numero(idFichier);
	}

	/** Filtre le fichier sur la condition (SQL) donnée ; renvoie la condition. */
	public String HFiltre(long idFichier, String condition)
	{
		filtres.put(idFichier, new Object[] { condition });
		moteur.filtrer(idFichier, condition);
		ok();
		return condition;
	}

	public boolean HActiveFiltre(long idFichier)
	{
		Object[] f = filtres.get(idFichier);
		if (f != null) moteur.filtrer(idFichier, (String) f[0], java.util.Arrays.copyOfRange(f, 1, f.length));
		return ok();
	}

	/** Filtre le fichier sur les enregistrements dont la rubrique vaut l'une des valeurs données. */
	public String HFiltreIdentique(long idFichier, long rubrique, String[] valeurs)
	{
		String r = "\"" + moteur.fichier(idFichier).rubriques[(int) rubrique].toUpperCase() + "\"";
		StringBuilder c = new StringBuilder();
		for (int i = 0; i < valeurs.length; i++) c.append(i == 0 ? "" : " OR ").append(r).append(" = ?");
		Object[] f = new Object[valeurs.length + 1];
		f[0] = "(" + c + ")";
		System.arraycopy(valeurs, 0, f, 1, valeurs.length);
		filtres.put(idFichier, f);
		moteur.filtrer(idFichier, (String) f[0], (Object[]) valeurs);
		ok();
		return (String) f[0];
	}

	/** Sauve la position (l'enregistrement courant) du fichier ; renvoie son identifiant. */
	public int HSauvePosition(long idFichier)
	{
		positions.add(moteur.numero(idFichier));
		return positions.size();
	}

	public int HSauvePosition(long idFichier, long rubrique)
	{
		// The key item is ignored: only the record number is saved, whereas HF keeps the position
		// along the given item.
		return HSauvePosition(idFichier);
	}

	/** Relit l'enregistrement de la position sauvée. */
	public WDStructureHF HRetourPosition(long idFichier, int position, int options)
	{
		return HLit(idFichier, positions.get(position - 1), options);
	}

	/** Le stockage tient ses index à jour : il n'y a rien à réindexer ni d'index abîmé. */
	public boolean HReindexe(long idFichier, int options, WDHF_Jauge jauge, int densite)
	{
		return ok();
	}

	public int HVerifieIndex(long idFichier, long rubrique, WDHF_Jauge jauge)
	{
		// a file the analysis lacks (no identifier) has no index to check: an error during the test
		if (idFichier < 0) {
			erreur = "unknown HF file";
			codeErreur = 70001;
			return 2;
		}
		ok();
		return 0;
	}

	public boolean HErreurIntegrite()
	{
		// Always false in this stub, unlike HF, where it tells whether the last operation failed
		// on an integrity constraint.
		return false;
	}

	public boolean HDesactiveFiltre(long idFichier)
	{
		moteur.filtrer(idFichier, null);
		return ok();
	}

	private static final Pattern PARAMETRE = Pattern.compile("\\{[^}#]*#\\d+\\}");

	/** Exécute le SQL de la requête ; avec le mode DECLARATION, le garde seulement. */
	public boolean HExecuteRequeteSQL(long idRequete, int mode, String sql)
	{
		Requete q = requete(idRequete);
		q.sql = sql;
		return mode == DECLARATION ? ok() : HExecuteRequete(idRequete, mode, new String[0]);
	}

	public boolean HExecuteRequeteSQL(long idRequete, long connexion, int mode, String sql)
	{
		return HExecuteRequeteSQL(idRequete, mode, sql);
	}

	/** Exécute le SQL gardé de la requête, ses paramètres liés dans l'ordre. */
	public boolean HExecuteRequete(long idRequete, int mode, String[] parametres)
	{
		Requete q = requete(idRequete);
		Matcher m = PARAMETRE.matcher(q.sql);
		List<Object> valeurs = new ArrayList<Object>();
		while (m.find()) {
			int i = Integer.parseInt(m.group().replaceAll(".*#(\\d+)\\}", "$1"));
			valeurs.add(parametres != null && i < parametres.length ? parametres[i] : null);
		}
		try {
			q.colonnes = new ArrayList<String>();
			List<Object[]> lignes = moteur.executer(m.replaceAll("?"), q.colonnes, valeurs.toArray());
			q.vide = moteur.vide;
			q.lignes = lignes != null ? lignes : new ArrayList<Object[]>();
			q.position = -1;
			return ok();
		} catch (SQLException e) {
			return echec(e);
		}
	}

	public boolean HExecuteRequete(long idRequete, long connexion, int mode, String[] parametres)
	{
		return HExecuteRequete(idRequete, mode, parametres);
	}

	public int HErreur(int info)
	{
		// The info argument is ignored and the last code is always returned, whereas in HF this
		// argument picks which detail of the error is given.
		return codeErreur;
	}

	public String HErreurInfo(int info)
	{
		return erreur;
	}

	public int HVersion(long idFichier)
	{
		// Always 0 in this stub, unlike HF, whose HVersion returns a number that changes each time
		// the file is modified.
		return 0;
	}

	public boolean isDistant()
	{
		return false;
	}

	public long getRemoteHandle()
	{
		return 0;
	}

	public IWDHF_RMI getClone()
	{
		return this;
	}

	// Le reste de l'interface : fonctions que les programmes n'atteignent pas.

	public int nSQLConnecte(String source, String user, String password, String database, String type, String provider, String info)
	{
		nonGere();
		return 0;
	}

	public void SQLDeconnecte()
	{
		nonGere();
	}

	public boolean sqlTransaction(int mode)
	{
		nonGere();
		return false;
	}

	public boolean sqlTransactionSurConnexion(int mode, String connection)
	{
		nonGere();
		return false;
	}

	public void sqlInfoGene(String queryName)
	{
		nonGere();
	}

	public String sqlListeTable(boolean includeSystem, boolean includeViews)
	{
		nonGere();
		return null;
	}

	public String sqlColonne(String table, boolean detailed)
	{
		nonGere();
		return null;
	}

	public String sqlColonne(int connection, String table, boolean detailed)
	{
		nonGere();
		return null;
	}

	public int SQLAvance(String queryName)
	{
		nonGere();
		return 0;
	}

	public void SQLSuivant(String queryName)
	{
		nonGere();
	}

	public void SQLPrecedent(String queryName)
	{
		nonGere();
	}

	public String SQLLitCol(String queryName, int column)
	{
		nonGere();
		return null;
	}

	public String SQLCol(String queryName, int column)
	{
		nonGere();
		return null;
	}

	public byte[] SQLLitMemo(String queryName, int column)
	{
		nonGere();
		return null;
	}

	public String SQLLitMemoTexte(String queryName, int column)
	{
		nonGere();
		return null;
	}

	public String getSQLBase()
	{
		nonGere();
		return null;
	}

	public int getSQLConnexion()
	{
		nonGere();
		return 0;
	}

	public int getSQLEnCours()
	{
		nonGere();
		return 0;
	}

	public boolean getSQLEnDehors()
	{
		nonGere();
		return false;
	}

	public String getSQLErreur()
	{
		nonGere();
		return null;
	}

	public String getSQLMesErreur()
	{
		nonGere();
		return null;
	}

	public int getSQLNbCol()
	{
		nonGere();
		return 0;
	}

	public int getSQLNbLig()
	{
		nonGere();
		return 0;
	}

	public boolean getSQLRecupEnCours()
	{
		nonGere();
		return false;
	}

	public int getSQLRequete()
	{
		nonGere();
		return 0;
	}

	public String[] getSQLTitreCol()
	{
		nonGere();
		return null;
	}

	public int SQLExec(String query, String queryName)
	{
		nonGere();
		return 0;
	}

	public void SQLFerme(String queryName)
	{
		nonGere();
	}

	public void SQLPremier(String queryName, int count)
	{
		nonGere();
	}

	public void SQLDernier(String queryName)
	{
		nonGere();
	}

	public void SQLModifie(String queryName, int column, String value)
	{
		nonGere();
	}

	public void SQLPositionne(String queryName, int row)
	{
		nonGere();
	}

	public boolean HPasse(String fileName, String password)
	{
		nonGere();
		return false;
	}

	public boolean HPasseTous(String password)
	{
		nonGere();
		return false;
	}

	public boolean HPasseSQL(String password)
	{
		nonGere();
		return false;
	}

	public boolean HPasseSQL(String name, String password)
	{
		nonGere();
		return false;
	}

	public boolean HChangeRepSQL(String name, String directory)
	{
		nonGere();
		return false;
	}

	/** Le dossier des données du fichier donné. */
	public boolean HChangeRep(long fileId, String directory)
	{
		moteur.changerRepertoire(fileId, new File(directory));
		return ok();
	}

	public boolean HDecritConnexion(String connection, String user, String password, String server, String database, String provider, int access, String extendedInfo, int options)
	{
		nonGere();
		return false;
	}

	public boolean HReconnecte()
	{
		nonGere();
		return false;
	}

	public WDStructureHF HAvanceRecule(boolean forward, long fileId, int itemIndex, long count, int options)
	{
		nonGere();
		return null;
	}

	public WDStructureHF HLitRecherchePremierDernierBin(boolean first, long fileId, int itemIndex, byte[] value, int options)
	{
		nonGere();
		return null;
	}

	public WDStructureHF HRecherchePremierDernierBin(boolean first, long fileId, int itemIndex, byte[] value, int options)
	{
		nonGere();
		return null;
	}

	public boolean isErreurFatale()
	{
		nonGere();
		return false;
	}

	public long getIdConnexionHF(String connectionName)
	{
		nonGere();
		return 0;
	}

	public long getIdRubriqueHF2(long fileId, int itemIndex, boolean flag)
	{
		nonGere();
		return 0;
	}

	public void libererIdFichierEtRubrique(long fileId)
	{
		nonGere();
	}

	public void libererIdConnexionHF(long connectionId)
	{
		nonGere();
	}

	public boolean HOuvreConnexion(long connectionId)
	{
		nonGere();
		return false;
	}

	public boolean HOuvreConnexion(long connectionId, String user, String password, String server, String database, String provider, int access, String extendedInfo, int options)
	{
		nonGere();
		return false;
	}

	public boolean HChangeConnexion(long fileId, long connectionId)
	{
		nonGere();
		return false;
	}

	public boolean HChangeConnexionTous(long connectionId)
	{
		nonGere();
		return false;
	}

	public boolean HFermeConnexion(long connectionId)
	{
		nonGere();
		return false;
	}

	public WDStructureHF HRaz(long fileId, int value)
	{
		nonGere();
		return null;
	}

	public boolean HAnnuleRecherche(long fileId, long itemId)
	{
		nonGere();
		return false;
	}

	public boolean HLiberePosition(int positionId)
	{
		nonGere();
		return false;
	}

	public WDStructureHF HAjouteAvecMaj(WDStructureHF record, int flags, long fileId, int options)
	{
		nonGere();
		return null;
	}

	public boolean HEcrit(long fileId, long recordNumber, int options)
	{
		nonGere();
		return false;
	}

	public WDStructureHF HModifieAvecMaj(WDStructureHF record, int flags, long fileId, int options)
	{
		nonGere();
		return null;
	}

	public WDStructureHF HModifieAvecMaj(WDStructureHF record, int flags, long fileId, long recordNumber, int options)
	{
		nonGere();
		return null;
	}

	public boolean HRaye(long fileId, long recordNumber, int options)
	{
		nonGere();
		return false;
	}

	public boolean HLibere(long fileId)
	{
		nonGere();
		return false;
	}

	public boolean HErreurDoublon()
	{
		nonGere();
		return false;
	}

	public String HFiltre(long fileId, long itemId, byte[] minValue, byte[] maxValue, String condition)
	{
		nonGere();
		return null;
	}

	public String HFiltre(long fileId, long itemId, byte[] minValue, String maxValue, String condition)
	{
		nonGere();
		return null;
	}

	public String HFiltre(long fileId, long itemId, String minValue, byte[] maxValue, String condition)
	{
		nonGere();
		return null;
	}

	public String HFiltre(long fileId, long itemId, String minValue, String maxValue, String condition)
	{
		nonGere();
		return null;
	}

	public String HFiltreCommencePar(long fileId, long itemId, String[] values)
	{
		nonGere();
		return null;
	}

	public String HFiltreCommenceParBin(long fileId, long itemId, byte[] value)
	{
		nonGere();
		return null;
	}

	public String HFiltreIdentiqueBin(long fileId, long itemId, byte[] value)
	{
		nonGere();
		return null;
	}

	public WDChaine HConstruitValCle(long fileId, long itemId, String[] values)
	{
		nonGere();
		return null;
	}

	/** The SQL of a composite key: its parts' values, each followed by the character 1, as the runtime's
	 *  hConstruitValCle (WDHF_Manager.construitValCle) builds a key's value. */
	private static String composantes(List<String> rubriques)
	{
		StringBuilder sql = new StringBuilder();
		for (String r : rubriques)
			sql.append(sql.length() > 0 ? " || " : "").append("COALESCE(CAST(\"").append(r.toUpperCase()).append("\" AS VARCHAR), '') || CHAR(1)");
		return sql.toString();
	}

	public int HPositionCourante(long fileId, long itemId, int precision)
	{
		nonGere();
		return 0;
	}

	public boolean HErreurMotDePasse()
	{
		nonGere();
		return false;
	}

	public boolean HErreurBlocage()
	{
		nonGere();
		return false;
	}

	public String HDateEnreg(long fileId, long recordNumber)
	{
		nonGere();
		return null;
	}

	public int HEtat(long fileId, long recordNumber)
	{
		nonGere();
		return 0;
	}

	public int HVerifieStructure(long fileId, int mode)
	{
		nonGere();
		return 0;
	}

	public boolean HChangeCle(long fileId, long itemId, int options)
	{
		nonGere();
		return false;
	}

	public void HForceEcriture(long fileId)
	{
		nonGere();
	}

	public int HMode(long fileId, int mode, int lockMode)
	{
		nonGere();
		return 0;
	}

	public int HModeTous(int mode, int lockMode)
	{
		nonGere();
		return 0;
	}

	public boolean HAlias(long fileId, String alias)
	{
		nonGere();
		return false;
	}

	public boolean HAliasTous()
	{
		nonGere();
		return false;
	}

	public boolean HAnnuleAlias(String alias)
	{
		nonGere();
		return false;
	}

	public boolean HChangeNom(long fileId, String physicalName)
	{
		nonGere();
		return false;
	}

	public String HInfoMemo(long fileId, long itemId)
	{
		nonGere();
		return null;
	}

	public boolean HAttacheMemo(long fileId, long itemId, String path, int type, String info)
	{
		nonGere();
		return false;
	}

	public boolean HBloqueNumEnr(long fileId, long recordNumber, int mode)
	{
		nonGere();
		return false;
	}

	public boolean HBloqueFichier(long fileId, int mode)
	{
		nonGere();
		return false;
	}

	public boolean HDebloqueNumEnr(long fileId, long recordNumber)
	{
		nonGere();
		return false;
	}

	public boolean HDebloqueFichier(long fileId)
	{
		nonGere();
		return false;
	}

	public boolean HModifieStructure(long fileId, int options, String password, String directory)
	{
		nonGere();
		return false;
	}

	public boolean HModifieStructureTous(int options, String password, String directory)
	{
		nonGere();
		return false;
	}

	public boolean HCopieFichier(long sourceConnectionId, String sourceFile, long destConnectionId, String destFile, int options, WDHF_Jauge gauge, String password)
	{
		nonGere();
		return false;
	}

	public boolean HSupprimeFichier(long connectionId, String fileName, int options)
	{
		nonGere();
		return false;
	}

	public boolean HSupprimeRepertoire(long connectionId, String directory)
	{
		nonGere();
		return false;
	}

	public String getNomPhysique(long fileId)
	{
		nonGere();
		return null;
	}

	public boolean getNouvelEnregistrement(long fileId)
	{
		nonGere();
		return false;
	}

	public String getLangue(long fileId, long itemId)
	{
		nonGere();
		return null;
	}

	public String getLangueDecrit(long fileId, long itemId)
	{
		nonGere();
		return null;
	}

	public boolean HAnnuleDeclaration(long fileId)
	{
		nonGere();
		return false;
	}

	public byte[] HDeclareExterneClassic(String path, String alias, String password)
	{
		nonGere();
		return null;
	}

	public byte[] HDeclareExterneCS(String fileName, String alias, long connectionId)
	{
		nonGere();
		return null;
	}

	public String HDbg(long fileId, int command, String argument)
	{
		nonGere();
		return null;
	}

	public boolean HTransactionDebut(String logFile, String identifier)
	{
		nonGere();
		return false;
	}

	public boolean HTransactionDebut(long connectionId, String logFile, String identifier)
	{
		nonGere();
		return false;
	}

	public boolean HTransactionFin()
	{
		nonGere();
		return false;
	}

	public boolean HTransactionFin(long connectionId)
	{
		nonGere();
		return false;
	}

	public boolean HTransactionLibere(long fileId)
	{
		nonGere();
		return false;
	}

	public boolean HTransactionLibereEnreg(long fileId, long recordNumber)
	{
		nonGere();
		return false;
	}

	public String HTransactionListe(long connectionId)
	{
		nonGere();
		return null;
	}

	public boolean HTransactionAnnule(String logFile)
	{
		nonGere();
		return false;
	}

	public boolean HTransactionAnnule(long connectionId)
	{
		nonGere();
		return false;
	}

	public boolean HTransactionInterrompue(String logFile)
	{
		nonGere();
		return false;
	}

	public boolean HGereTransaction(long fileId, boolean enabled)
	{
		nonGere();
		return false;
	}

	public boolean HGereTransactionTous(boolean enabled)
	{
		nonGere();
		return false;
	}

	public int HReindexationEnCours(long fileId, WDHF_Jauge gauge)
	{
		nonGere();
		return 0;
	}

	public boolean isNbEnrNeedParse(long fileId, long itemId)
	{
		nonGere();
		return false;
	}

	public long tableVirtualMove(long fileId, long itemId, long offset, int direction)
	{
		nonGere();
		return 0;
	}

	public boolean isCanGiveNbEnrWhileFilling(long fileId)
	{
		nonGere();
		return false;
	}

	public long getNbEnrWhileFilling(long fileId)
	{
		nonGere();
		return 0;
	}

	public void setAlphabet(int alphabet)
	{
		nonGere();
	}

	public boolean isNull(long fileId, long itemId)
	{
		nonGere();
		return false;
	}

	public void setValeurNull(long fileId, long itemId)
	{
		nonGere();
	}

	public long getPropFichierLong(long fileId, int property)
	{
		nonGere();
		return 0;
	}

	public String getPropFichierString(long fileId, int property)
	{
		nonGere();
		return null;
	}

	public long getPropRubriqueLong(long fileId, long itemId, int property)
	{
		nonGere();
		return 0;
	}

	public String getPropRubriqueString(long fileId, long itemId, int property)
	{
		nonGere();
		return null;
	}

	public void setVariableHF(int variable, WDObjet value)
	{
		nonGere();
	}

	public WDObjet getVariableHF(int variable)
	{
		nonGere();
		return null;
	}

	public Object executeRequeteLiaisonMultiFichier(String query, String parameters)
	{
		nonGere();
		return null;
	}

	public void libererContexteHF()
	{
		nonGere();
	}

	public WDRubriqueDescriptionEtendu[] getDescriptionRequete(long queryId)
	{
		nonGere();
		return null;
	}

}
