package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFEngine;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.support.DatabaseNames;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Une source de données HyperFileSQL : un fichier de données (ses rubriques et ses enregistrements, que les
 * liaisons des champs parcourent dans l'ordre d'une rubrique : premier, suivant, précédent, par position, par
 * identifiant, hors fichier) ou une requête (RequeteHyperFile), que rend getMaSource.
 * Le fichier de données garde ses enregistrements en mémoire ; les membres du moteur HF (handle, connexion,
 * sélection, validation) ne servent qu'à la requête : le moteur n'est pas là (voir HFEngine), ils le disent.
 */
public class HyperFileSourceData extends WDDataAccess
{
	/** Indicateur mort lu par la requête dans ses parcours. */
	public static boolean singlePass = false;

	/** Le nom de la source (du fichier, ou le texte de la requête). */
	protected String sourceText;
	/** Les rubriques, par nom en minuscules sans accents, dans l'ordre de leur description. */
	protected LinkedHashMap columns = new LinkedHashMap();
	protected ColumnDescription primaryColumn = null;
	protected HFEngine engine = null;
	protected int engineMode = 0;
	protected long queryHandle = -1L;
	protected int openOptions = 0;
	protected String delimiter = "";
	protected static String defaultDelimiter = "";
	protected boolean validated = false;

	/** Les enregistrements (une valeur par rubrique) ; un enregistrement supprimé reste null : son identifiant ne sert plus. */
	private final ArrayList<HashMap<String, WDObjet>> enregistrements = new ArrayList<HashMap<String, WDObjet>>();
	/** Le buffer de l'enregistrement en cours (lu ou à ajouter). */
	private HashMap<String, WDObjet> buffer = new HashMap<String, WDObjet>();
	/** L'identifiant de l'enregistrement en cours, -1 hors fichier. */
	private int idCourant = -1;
	private ColumnDescription rubriqueCourante = null;
	/** Vrai si la dernière recherche (rechercher) a trouvé un enregistrement. */
	private boolean trouve = false;

	public HyperFileSourceData(String nom)
	{
		sourceText = nom;
	}

	/** Décrit une rubrique du fichier (son nom et son type). */
	public ColumnDescription ajouterRubrique(String nom, int type)
	{
		// Attaching the column to this source routes its value reads and writes to this file's
		// buffer.
		ColumnDescription rub = new ColumnDescription(nom, type);
		rub.setSource(this);
		// Describing a column again under the same key replaces the earlier description but keeps
		// its place in the order.
		columns.put(cle(nom), rub);
		return rub;
	}

	/** Ajoute le buffer comme nouvel enregistrement (HAjoute) : il devient l'enregistrement en cours. */
	public int ajouter()
	{
		// The buffer object itself becomes the stored record; it is replaced by a copy right
		// after, so later edits to the buffer leave the stored record unchanged.
		enregistrements.add(buffer);
		// A record's id is its index in the list; ids are never reused, because deletion leaves a
		// null slot.
		idCourant = enregistrements.size() - 1;
		buffer = new HashMap<String, WDObjet>(buffer);
		return idCourant;
	}

	WDObjet getValeurRubrique(ColumnDescription rub)
	{
		// A column with no stored value reads as an empty string.
		WDObjet valeur = buffer.get(cle(rub.getName()));
		return valeur != null ? valeur : new WDChaine("");
	}

	void setValeurRubrique(ColumnDescription rub, WDObjet valeur)
	{
		// A clone is stored, so later changes to the caller's object do not reach the record.
		buffer.put(cle(rub.getName()), valeur.getClone());
	}

	private static String cle(String nom)
	{
		return StringUtils.convert(nom.toLowerCase(), 4);
	}

	public boolean isRequete()
	{
		return false;
	}

	public boolean open(String motDePasse, int mode)
	{
		return true;
	}

	public String getName()
	{
		return sourceText;
	}

	public String getSourceName()
	{
		return sourceText;
	}

	public String getFileName()
	{
		return sourceText;
	}

	@Override
	public WDChaine getNom()
	{
		return new WDChaine(sourceText);
	}

	@Override
	public WDObjet getValeur()
	{
		return this;
	}

	@Override
	public String getString()
	{
		return sourceText;
	}

	public LinkedHashMap getColumnMap()
	{
		return columns;
	}

	public ColumnDescription getColumn(String nom)
	{
		// A null or empty name has no column.
		if (nom == null || nom.equals(""))
			return null;
		return (ColumnDescription) columns.get(cle(nom));
	}

	public ColumnDescription findColumn(String nom)
	{
		return getColumn(nom);
	}

	public ColumnDescription findColumnIgnoreCase(String nom)
	{
		return getColumn(nom);
	}

	/** La rubrique de ce nom ; sans nom, la rubrique par défaut du fichier. */
	public ColumnDescription resolveColumn(String nom)
	{
		// A null name throws; an empty name means the default column.
		return nom.equals("") ? getDefaultColumn() : findColumn(nom);
	}

	/** La rubrique par défaut : la première décrite. */
	public ColumnDescription getDefaultColumn()
	{
		// The column described first, or null while none is described.
		Iterator it = columns.values().iterator();
		return it.hasNext() ? (ColumnDescription) it.next() : null;
	}

	public ColumnDescription getCurrentColumn()
	{
		return rubriqueCourante;
	}

	public void setCurrentColumn(ColumnDescription rub)
	{
		rubriqueCourante = rub;
	}

	/** Les identifiants des enregistrements dans l'ordre de la rubrique (dans l'ordre d'ajout sans rubrique). */
	private ArrayList<Integer> ordre(final ColumnDescription rub)
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		// Deleted (null) records are skipped.
		for (int i = 0; i < enregistrements.size(); i++)
			if (enregistrements.get(i) != null)
				ids.add(i);
		if (rub != null)
		{
			final String cle = cle(rub.getName());
			// Values are compared as strings, so "10" sorts before "9"; the sort is stable, so
			// equal values keep the order they were added in.
			Collections.sort(ids, new Comparator<Integer>() {
				public int compare(Integer a, Integer b)
				{
					WDObjet va = enregistrements.get(a).get(cle), vb = enregistrements.get(b).get(cle);
					String sa = va != null ? va.getString() : "", sb = vb != null ? vb.getString() : "";
					return sa.compareTo(sb);
				}
			});
		}
		return ids;
	}

	/** Lit l'enregistrement d'identifiant donné (-1 : hors fichier). */
	private boolean lire(int id)
	{
		// On failure the record goes off-file, but the buffer keeps its old contents.
		if (id < 0 || id >= enregistrements.size() || enregistrements.get(id) == null)
		{
			idCourant = -1;
			return false;
		}
		idCourant = id;
		// The buffer is a copy, so editing it does not change the stored record.
		buffer = new HashMap<String, WDObjet>(enregistrements.get(id));
		return true;
	}

	/** Se place sur le premier enregistrement dans l'ordre de la rubrique (ou le dernier en descendant). */
	public boolean positionner(ColumnDescription rub, boolean ascendant, boolean lecture, int options)
	{
		ArrayList<Integer> ids = ordre(rub);
		if (ids.isEmpty())
			return lire(-1);
		// Ascending goes to the first id in the order, descending to the last.
		return lire(ids.get(ascendant ? 0 : ids.size() - 1));
	}

	/** Avance de n enregistrements dans l'ordre de la rubrique (recule si suivant est faux) ; au-delà, hors fichier. */
	public boolean avancer(ColumnDescription rub, boolean suivant, boolean lecture, long n, int options)
	{
		// Off-file, there is nothing to move from: the position stays off-file.
		if (idCourant < 0)
			return false;
		ArrayList<Integer> ids = ordre(rub);
		// Example: index 2, going back by n = 3, gives -1, which puts the record off-file.
		long index = ids.indexOf(idCourant) + (suivant ? n : -n);
		return lire(index >= 0 && index < ids.size() ? ids.get((int) index) : -1);
	}

	public boolean skip(ColumnDescription rub, boolean suivant, boolean lecture, int n, int options)
	{
		// The int step is widened to the long that avancer takes.
		return avancer(rub, suivant, lecture, n, options);
	}

	public boolean isHorsFichier()
	{
		return idCourant < 0;
	}

	public boolean isPositionValid()
	{
		return !isHorsFichier();
	}

	public int memoriserPosition(ColumnDescription rub)
	{
		return idCourant;
	}

	public boolean positionnerSurId(int id, int options)
	{
		return lire(id);
	}

	public boolean goTo(int id, int options)
	{
		return lire(id);
	}

	public int getPosition(ColumnDescription rub)
	{
		return idCourant;
	}

	/** 1041 : la position de l'enregistrement en cours dans l'ordre de la rubrique, en millièmes ; -1 hors fichier. */
	public int getInfo(ColumnDescription rub, int info)
	{
		// Only info 1041 is answered; every other code, and any call while off-file, gives -1.
		if (info != 1041 || idCourant < 0)
			return -1;
		ArrayList<Integer> ids = ordre(rub);
		// The current record exists here, so ids is never empty. Example: the 3rd record of 4
		// gives 4 * 1000 / 4... no: (3) * 1000 / 4 = 750, and the last record always gives 1000.
		return (ids.indexOf(idCourant) + 1) * 1000 / ids.size();
	}

	/** Le nombre d'enregistrements du fichier. */
	public long count(int options, String motDePasse, Object filtre, boolean tous)
	{
		// Counts records that are not deleted; the arguments do not change the result.
		return ordre(null).size();
	}

	/** Se place sur le premier enregistrement dont la rubrique commence par la valeur. */
	public boolean seek(ColumnDescription rub, int options, WDChaine valeur)
	{
		final String cle = cle(rub.getName());
		for (int id : ordre(rub))
		{
			WDObjet v = enregistrements.get(id).get(cle);
			// The prefix test is case-sensitive, and an empty value matches the first record that
			// has a value for the column.
			if (v != null && v.getString().startsWith(valeur.getString()))
				return lire(id);
		}
		return lire(-1);
	}

	/**
	 * Se place sur le premier enregistrement, dans l'ordre de la rubrique, dont la rubrique est la valeur ou, avec
	 * l'option 4096, commence par elle ; hors fichier si aucun.
	 */
	public boolean rechercher(ColumnDescription rub, WDObjet valeur, boolean ascendant, boolean lecture, int options)
	{
		final String cle = cle(rub.getName()), cherchee = valeur.getString();
		ArrayList<Integer> ids = ordre(rub);
		// Descending walks the same sorted order backwards, so equal values are also met in
		// reverse order of addition.
		if (!ascendant)
			Collections.reverse(ids);
		for (int id : ids)
		{
			WDObjet v = enregistrements.get(id).get(cle);
			String s = v != null ? v.getString() : "";
			// With option 4096 the match is by prefix; otherwise it must be exact.
			if ((options & 4096) != 0 ? s.startsWith(cherchee) : s.equals(cherchee))
				return trouve = lire(id);
		}
		return trouve = lire(-1);
	}

	public boolean isTrouve()
	{
		return trouve;
	}

	/** Le parcours passe sur la rubrique depuis l'enregistrement en cours : en mémoire, l'enregistrement reste le même. */
	public void synchroniser(ColumnDescription rub)
	{
	}

	/** Le fichier de nom donné dans la source : le fichier lui-même. */
	public HyperFileSourceData getFichier(String nom)
	{
		// The name comparison ignores case.
		return nom.equalsIgnoreCase(getFileName()) ? this : null;
	}

	/** Oublie la recherche : hors fichier. */
	public void resetSeek()
	{
		lire(-1);
	}

	/** Prépare un parcours sur la rubrique : il repart du début. */
	public void initialiser(ColumnDescription rub, int options)
	{
		// Only the column is recorded; the current record and its position stay as they are.
		rubriqueCourante = rub;
	}

	/** Un fichier de données n'a pas de vue (curseur) ouverte. */
	public boolean isCurseurActif()
	{
		return false;
	}

	public Object getCurseur()
	{
		return null;
	}

	public int getEditMode()
	{
		return 0;
	}

	/** Supprime l'enregistrement en cours du fichier. */
	public boolean delete(long id, int options)
	{
		if (idCourant < 0)
			return false;
		// The slot is set to null rather than removed, so the ids of the other records stay valid.
		enregistrements.set(idCourant, null);
		idCourant = -1;
		return true;
	}

	/**
	 * Libère l'enregistrement d'identifiant donné qu'un champ lié cesse d'afficher (la liaison retire ses lignes
	 * affichées en changeant de page) : l'enregistrement reste dans le fichier, qui n'en garde pas d'autre copie.
	 */
	public boolean deleteRecord(Integer id, int mode, boolean lecture)
	{
		// True only if the id is in range and the record is not deleted; nothing is removed.
		return id >= 0 && id < enregistrements.size() && enregistrements.get(id) != null;
	}

	// --- Ce qui suit sert à la requête : le moteur HF n'est pas là (HFEngine), un fichier de données n'y passe pas.

	public HFEngine getEngine()
	{
		return engine;
	}

	public boolean usesHFEngine()
	{
		return false;
	}

	public long getHandle()
	{
		return queryHandle;
	}

	public WDHF_Connexion findConnexion(String nom, boolean parDefaut, boolean ouvrir)
	{
		// Each call builds a new connection object.
		return new WDHF_Connexion(nom);
	}

	protected void reportConnexionError(WDHF_Connexion connexion, String nom)
	{
		HyperFileAccess.reportLastError(engine);
	}

	public void setDelimiter(String delimiteur)
	{
		delimiter = delimiteur;
	}

	public void setOpenOptions(int options)
	{
		openOptions = options;
	}

	public void setExecuted(boolean executee)
	{
		validated = false;
	}

	public void markFetchedOff(boolean lu)
	{
	}

	public void refreshSelection()
	{
	}

	public void reset(boolean tout)
	{
		// The records are kept; only the primary column and the validated flag are cleared.
		primaryColumn = null;
		validated = false;
	}

	public boolean restart()
	{
		reset(true);
		return true;
	}

	public boolean validate(String blocage, int typeBlocage)
	{
		validated = true;
		return true;
	}

	public void setNomPhysique(String nom)
	{
		// Renaming does not change the key under which HyperFileAccess stores this source.
		sourceText = nom;
	}

	public WDChaine getNomPhysique()
	{
		return new WDChaine(getQualifiedName(false, null));
	}

	public String getQualifiedName(boolean requete, AbstractDatabase base)
	{
		return DatabaseNames.encoderNom(getSourceName(), false);
	}

	public String getTargetName()
	{
		return getQualifiedName(true, null);
	}

	public String getDefaultTargetName()
	{
		return getTargetName();
	}

	public WDDataAccess getRubriqueSansCasseNiAccent(String nom)
	{
		return findColumn(nom);
	}

	@Override
	public WDObjet getElement(String nom)
	{
		// An unknown name is reported, and null is still returned.
		ColumnDescription rub = findColumnIgnoreCase(nom);
		if (rub == null)
			WDAPIJava.reportError(nom);
		return rub;
	}

	public void addSelection(ColumnDescription rub)
	{
		// The key comes from getName, so an aliased column is stored under its alias.
		columns.put(cle(rub.getName()), rub);
	}

	public RequestParameter findParameter(String nom)
	{
		return null;
	}

	public RequestParameter findParameterIgnoreCase(String nom)
	{
		return null;
	}

	/** La condition SQL sur la rubrique (la rubrique égale à sa valeur, ou supérieure) : la valeur en est le paramètre. */
	public String toSqlClause(ColumnDescription rub, boolean superieur)
	{
		// Example: column Nom gives "Nom=?", or "Nom>=?" when superieur is true.
		return rub.toSql(false) + (superieur ? ">=?" : "=?");
	}

	/** La liste de sélection : les éléments sélectionnés (getSelectedElements) séparés par des virgules, chacun par son nom SQL. */
	public String formatValues(Object[] valeurs, boolean cast)
	{
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < valeurs.length; i++)
		{
			if (i > 0)
				buf.append(',');
			// Every element must be a ColumnDescription, or the cast throws; two columns give
			// "Nom,Prenom".
			buf.append(((ColumnDescription) valeurs[i]).toSql(false));
		}
		return buf.toString();
	}

	public Object[] getSelectedElements(ColumnDescription rub)
	{
		// All columns, in description order, whatever column is passed.
		return columns.values().toArray();
	}

	public ColumnDescription findPrimaryElement()
	{
		// Without a primary column set, the default (first) column stands in.
		return primaryColumn != null ? primaryColumn : getDefaultColumn();
	}

	protected HyperFileSourceData newInstance(String nom)
	{
		return new HyperFileSourceData(nom);
	}

	@Override
	public WDObjet getClone()
	{
		// The clone has none of the records, and the map copy is shallow: its columns are the same
		// objects, still attached to this source.
		HyperFileSourceData clone = newInstance(sourceText);
		clone.columns = (LinkedHashMap) columns.clone();
		return clone;
	}

	@Override
	public void release()
	{
		super.release();
		// The current-record buffer is not cleared.
		enregistrements.clear();
		idCourant = -1;
	}

	@Override
	public String getMessageAccesPropieteInterdite(String propriete)
	{
		return getMessageMauvaisePropriete(propriete);
	}

	@Override
	public String getMessageLecturePropieteInterdite(String propriete)
	{
		return getMessageMauvaisePropriete(propriete);
	}
}
