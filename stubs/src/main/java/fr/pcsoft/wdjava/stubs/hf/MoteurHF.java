/*
 * Stand-in (stubs/) for the HF database engine, the maker's native library behind the older
 * runtime's HF access. Each HF data file of the analysis is kept as a table of an embedded H2
 * database stored in the program's data folder, or in the folder given to that file
 * (changerRepertoire: one database a folder); the databases and the tables are created when
 * missing. The engine keeps, per file, the current record and the indicators that the HF functions
 * read (found, out of the file).
 */
package fr.pcsoft.wdjava.stubs.hf;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class MoteurHF
{
	/** Colonne technique : numéro d'enregistrement, dans l'ordre des ajouts. */
	private static final String NUM = "HF_NUM";

	/** Un fichier de données : ses rubriques et sa position courante. */
	static class Fichier
	{
		final String nom;
		final String[] rubriques;
		final int auto;
		/** Types SQL des rubriques (null : toutes en texte). */
		String[] types;
		/** Condition du filtre actif (SQL), ou null, et ses paramètres. */
		String filtre;
		Object[] parametresFiltre = new Object[0];
		Object[] courant;
		long num = -1;
		boolean trouve;
		boolean enDehors = true;
		/** Le dossier du fichier (hChangeRep), null : celui du moteur. */
		File repertoire;

		Fichier(String nom, String[] rubriques, int auto)
		{
			this.nom = nom;
			this.rubriques = rubriques;
			this.auto = auto;
		}
	}

	private final File repertoire;
	private final String base;
	/** Les bases ouvertes, une par dossier. */
	private final java.util.Map<String, Connection> connexions = new java.util.HashMap<String, Connection>();
	private final List<Fichier> fichiers = new ArrayList<Fichier>();

	/** La base du dossier de données ; elle est ouverte (ou créée) à la première demande. */
	public MoteurHF(File repertoire, String base)
	{
		this.repertoire = repertoire;
		this.base = base;
	}

	/** Ouvre (ou crée) la base du dossier de données. */
	public Connection ouvrir() throws SQLException
	{
		return ouvrir(repertoire);
	}

	/** Ouvre (ou crée) la base du dossier donné. */
	private Connection ouvrir(File dossier) throws SQLException
	{
		String cle = dossier.getAbsoluteFile().toPath().normalize().toString();
		Connection connexion = connexions.get(cle);
		if (connexion == null) {
			dossier.mkdirs();
			connexion = DriverManager.getConnection("jdbc:h2:file:" + new File(dossier, base).getAbsolutePath(), "", "");
			connexions.put(cle, connexion);
		}
		return connexion;
	}

	/** La base du dossier du fichier. */
	private Connection ouvrir(Fichier f) throws SQLException
	{
		return ouvrir(f.repertoire != null ? f.repertoire : repertoire);
	}

	/** Le fichier est désormais dans le dossier donné. */
	public void changerRepertoire(long id, File dossier)
	{
		fichier(id).repertoire = dossier;
		fichier(id).num = -1;
	}

	public void fermer() throws SQLException
	{
		for (Connection connexion : connexions.values()) connexion.close();
		connexions.clear();
	}

	/** Déclare un fichier ; auto est l'indice de sa rubrique identifiant automatique, ou -1. */
	public long declarer(String nom, String[] rubriques, int auto)
	{
		for (int i = 0; i < fichiers.size(); i++)
			if (fichiers.get(i).nom.equalsIgnoreCase(nom)) return i + 1;
		fichiers.add(new Fichier(nom, rubriques, auto));
		return fichiers.size();
	}

	Fichier fichier(long id)
	{
		return fichiers.get((int) id - 1);
	}

	private static String q(String nom)
	{
		return '"' + nom.toUpperCase() + '"';
	}

	/** Déclare un fichier dont les rubriques ont chacune leur type SQL. */
	public long declarer(String nom, String[] rubriques, String[] types, int auto)
	{
		long id = declarer(nom, rubriques, auto);
		fichier(id).types = types;
		return id;
	}

	/** Pose (ou enlève, avec null) le filtre du fichier : les lectures ne voient que ses lignes. */
	public void filtrer(long id, String condition, Object... parametres)
	{
		fichier(id).filtre = condition;
		fichier(id).parametresFiltre = parametres;
	}

	/** Exécute une requête SQL (paramètres donnés) : les lignes lues, ou null pour une mise à jour. */
	public List<Object[]> executer(String sql, List<String> colonnes, Object... parametres) throws SQLException
	{
		return executer(ouvrir(), sql, colonnes, parametres);
	}

	/** Exécute une requête SQL sur la base du dossier du fichier. */
	public List<Object[]> executer(long id, String sql, List<String> colonnes, Object... parametres) throws SQLException
	{
		return executer(ouvrir(fichier(id)), sql, colonnes, parametres);
	}

	/** L'enregistrement vide des colonnes du dernier SQL exécuté : 0 pour une colonne numérique, "" sinon. */
	public Object[] vide = new Object[0];

	private List<Object[]> executer(Connection connexion, String sql, List<String> colonnes, Object... parametres) throws SQLException
	{
		try (PreparedStatement ps = connexion.prepareStatement(sql)) {
			for (int i = 0; i < parametres.length; i++) ps.setObject(i + 1, parametres[i]);
			if (!ps.execute()) return null;
			try (ResultSet rs = ps.getResultSet()) {
				int n = rs.getMetaData().getColumnCount();
				for (int i = 1; i <= n; i++) colonnes.add(rs.getMetaData().getColumnLabel(i));
				vide = new Object[n];
				for (int i = 1, t; i <= n; i++) {
					t = rs.getMetaData().getColumnType(i);
					vide[i - 1] = t == java.sql.Types.TINYINT || t == java.sql.Types.BIGINT || t >= java.sql.Types.NUMERIC && t <= java.sql.Types.DOUBLE ? (Object) 0 : "";
				}
				List<Object[]> lignes = new ArrayList<Object[]>();
				while (rs.next()) {
					Object[] l = new Object[n];
					for (int i = 0; i < n; i++) l[i] = valeur(rs.getObject(i + 1));
					lignes.add(l);
				}
				return lignes;
			}
		}
	}

	/** Une rubrique calculée (une clé composée) : la base la calcule, elle ne s'écrit pas. */
	private static boolean calculee(Fichier f, int i)
	{
		return f.types != null && f.types[i].contains(" GENERATED ");
	}

	/** Crée la table du fichier si elle n'existe pas ; vrai si elle vient d'être créée. Comme le moteur,
	 * il laisse un fichier <nom>.FIC dans le dossier des données pour chaque fichier de données. */
	public boolean creerSiInexistant(long id) throws SQLException
	{
		Fichier f = fichier(id);
		StringBuilder sql = new StringBuilder("CREATE TABLE " + q(f.nom) + " (" + NUM + " BIGINT AUTO_INCREMENT PRIMARY KEY");
		for (int i = 0; i < f.rubriques.length; i++)
			sql.append(", ").append(q(f.rubriques[i])).append(i == f.auto ? " BIGINT" : f.types != null ? " " + f.types[i] : " VARCHAR");
		Connection connexion = ouvrir(f);
		boolean cree;
		try (ResultSet rs = connexion.getMetaData().getTables(null, connexion.getSchema(), f.nom.toUpperCase(), null)) {
			cree = !rs.next();
		}
		if (cree)
			try (Statement st = connexion.createStatement()) {
				st.execute(sql.append(')').toString());
			}
		try {
			new File(f.repertoire != null ? f.repertoire : repertoire, f.nom + ".FIC").createNewFile();
		} catch (java.io.IOException e) {
			throw new SQLException(e.getMessage(), e);
		}
		return cree;
	}

	private String colonnes(Fichier f)
	{
		StringBuilder s = new StringBuilder(NUM);
		for (String r : f.rubriques) s.append(", ").append(q(r));
		return s.toString();
	}

	/** Lit la première ligne de la requête (paramètres donnés) dans l'enregistrement courant. */
	private boolean lire(Fichier f, String suite, Object... parametres) throws SQLException
	{
		if (f.filtre != null)
			suite = suite.startsWith("WHERE ") ? "WHERE (" + f.filtre + ") AND (" + (suite.contains(" ORDER BY ") ? suite.substring(6).replace(" ORDER BY ", ") ORDER BY ") : suite.substring(6) + ")") : "WHERE " + f.filtre + suite;
		int n = f.filtre != null ? f.parametresFiltre.length : 0;
		try (PreparedStatement ps = ouvrir(f).prepareStatement("SELECT " + colonnes(f) + " FROM " + q(f.nom) + " " + suite + " LIMIT 1")) {
			for (int i = 0; i < n; i++) ps.setObject(i + 1, f.parametresFiltre[i]);
			for (int i = 0; i < parametres.length; i++) ps.setObject(n + i + 1, parametres[i]);
			try (ResultSet rs = ps.executeQuery()) {
				f.trouve = rs.next();
				f.enDehors = !f.trouve;
				if (!f.trouve) return false;
				f.num = rs.getLong(1);
				f.courant = new Object[f.rubriques.length];
				for (int i = 0; i < f.rubriques.length; i++) {
					Object v = valeur(rs.getObject(i + 2));
					f.courant[i] = v == null && i != f.auto && f.types == null ? "" : v;
				}
				return true;
			}
		}
	}

	private static String ordre(String cle, boolean croissant)
	{
		String sens = croissant ? "" : " DESC";
		return " ORDER BY " + cle + sens + ", " + NUM + sens;
	}

	/** Lit le premier (ou le dernier) enregistrement dans l'ordre de la rubrique cle. */
	public boolean lirePremierDernier(long id, int cle, boolean premier) throws SQLException
	{
		Fichier f = fichier(id);
		return lire(f, ordre(q(f.rubriques[cle]), premier));
	}

	/** Lit l'enregistrement suivant (ou précédent) de l'enregistrement courant selon la rubrique cle. */
	public boolean lireSuivantPrecedent(long id, int cle, boolean suivant) throws SQLException
	{
		Fichier f = fichier(id);
		if (f.num < 0) return lirePremierDernier(id, cle, suivant);
		String c = q(f.rubriques[cle]), op = suivant ? ">" : "<";
		Object v = f.courant[cle];
		return lire(f, "WHERE " + c + " " + op + " ? OR (" + c + " = ? AND " + NUM + " " + op + " ?)" + ordre(c, suivant), v, v, f.num);
	}

	/** Cherche le premier (ou le dernier) enregistrement dont la rubrique cle vaut valeur. */
	public boolean rechercher(long id, int cle, Object valeur, boolean premier) throws SQLException
	{
		Fichier f = fichier(id);
		if (cle == f.auto) valeur = entier(String.valueOf(valeur));
		return lire(f, "WHERE " + q(f.rubriques[cle]) + " = ?" + ordre(NUM, premier), valeur);
	}

	/** Lit l'enregistrement de numéro donné. */
	public boolean rechercherNumero(long id, long numero) throws SQLException
	{
		return lire(fichier(id), "WHERE " + NUM + " = ?", numero);
	}

	/** Une valeur lue : un mémo binaire (BLOB) se lit en octets. */
	static Object valeur(Object v) throws SQLException
	{
		return v instanceof java.sql.Blob ? ((java.sql.Blob) v).getBytes(1, (int) ((java.sql.Blob) v).length()) : v;
	}

	/** Valeur numérique d'un texte, comme HF la lit : son début numérique, 0 s'il n'en a pas. */
	static long entier(String texte)
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*([-+]?\\d+)").matcher(texte);
		return m.find() ? Long.parseLong(m.group(1).replace("+", "")) : 0L;
	}

	/** Ajoute un enregistrement ; l'identifiant automatique reçoit la plus grande valeur plus un. */
	public boolean ajouter(long id, Object[] valeurs) throws SQLException
	{
		Fichier f = fichier(id);
		Object[] v = valeurs.clone();
		if (f.auto >= 0) {
			try (Statement st = ouvrir(f).createStatement();
			     ResultSet rs = st.executeQuery("SELECT COALESCE(MAX(" + q(f.rubriques[f.auto]) + "), 0) + 1 FROM " + q(f.nom))) {
				rs.next();
				v[f.auto] = rs.getLong(1);
			}
		}
		StringBuilder sql = new StringBuilder("INSERT INTO " + q(f.nom) + " (");
		StringBuilder marques = new StringBuilder();
		for (int i = 0; i < f.rubriques.length; i++) {
			if (calculee(f, i)) continue;
			sql.append(marques.length() > 0 ? ", " : "").append(q(f.rubriques[i]));
			marques.append(marques.length() > 0 ? ", ?" : "?");
		}
		try (PreparedStatement ps = ouvrir(f).prepareStatement(sql + ") VALUES (" + marques + ")", Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0, n = 0; i < v.length; i++) if (!calculee(f, i)) ps.setObject(++n, valeurColonne(f, i, v[i]));
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				rs.next();
				f.num = rs.getLong(1);
			}
		}
		f.courant = v;
		f.enDehors = false;
		return true;
	}

	/** La valeur écrite dans la colonne : un réel entier dans une rubrique texte s'écrit sans décimales, comme HF le fait. */
	private static Object valeurColonne(Fichier f, int i, Object v)
	{
		if (v instanceof Double && f.types != null && f.types[i].startsWith("VARCHAR") && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1.0E15)
			return String.valueOf(((Double) v).longValue());
		return v == null || f.types != null ? v : v.toString();
	}

	/** Remplace les valeurs de l'enregistrement courant. */
	public boolean modifier(long id, Object[] valeurs) throws SQLException
	{
		Fichier f = fichier(id);
		if (f.num < 0 || f.enDehors) return false;
		StringBuilder sql = new StringBuilder("UPDATE " + q(f.nom) + " SET ");
		int n = 0;
		for (int i = 0; i < f.rubriques.length; i++)
			if (!calculee(f, i))
				sql.append(n++ > 0 ? ", " : "").append(q(f.rubriques[i])).append(" = ?");
		try (PreparedStatement ps = ouvrir(f).prepareStatement(sql + " WHERE " + NUM + " = ?")) {
			n = 0;
			for (int i = 0; i < valeurs.length; i++) if (!calculee(f, i)) ps.setObject(++n, valeurColonne(f, i, valeurs[i]));
			ps.setLong(n + 1, f.num);
			if (ps.executeUpdate() != 1) return false;
		}
		f.courant = valeurs.clone();
		return true;
	}

	/** Supprime l'enregistrement courant. */
	public boolean supprimer(long id) throws SQLException
	{
		Fichier f = fichier(id);
		if (f.num < 0 || f.enDehors) return false;
		try (PreparedStatement ps = ouvrir(f).prepareStatement("DELETE FROM " + q(f.nom) + " WHERE " + NUM + " = ?")) {
			ps.setLong(1, f.num);
			return ps.executeUpdate() == 1;
		}
	}

	/** Nombre d'enregistrements du fichier (ceux du filtre actif). */
	public long nbEnr(long id) throws SQLException
	{
		Fichier f = fichier(id);
		try (PreparedStatement st = ouvrir(f).prepareStatement("SELECT COUNT(*) FROM " + q(f.nom) + (f.filtre != null ? " WHERE " + f.filtre : ""))) {
			for (int i = 0; f.filtre != null && i < f.parametresFiltre.length; i++) st.setObject(i + 1, f.parametresFiltre[i]);
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getLong(1);
		}
	}

	/** Vide l'enregistrement courant (valeurs par défaut), sans changer de position. */
	public Object[] raz(long id)
	{
		Fichier f = fichier(id);
		Object[] v = new Object[f.rubriques.length];
		for (int i = 0; i < v.length; i++)
			v[i] = i == f.auto ? Long.valueOf(0) : f.types == null || f.types[i].startsWith("VARCHAR") ? "" : f.types[i].equals("BLOB") ? null : Integer.valueOf(0);
		return v;
	}

	/** Numéro de l'enregistrement courant. */
	public long numero(long id)
	{
		return fichier(id).num;
	}

	public Object[] courant(long id)
	{
		return fichier(id).courant;
	}

	public boolean isTrouve(long id)
	{
		return fichier(id).trouve;
	}

	public boolean isEnDehors(long id)
	{
		return fichier(id).enDehors;
	}
}
