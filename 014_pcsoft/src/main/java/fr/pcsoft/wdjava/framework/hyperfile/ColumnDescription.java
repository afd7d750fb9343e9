package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichier;

import java.util.Map;

/**
 * Une rubrique d'une source de données : son nom, son type, et sa valeur, celle de l'enregistrement en cours de
 * sa source (le buffer de son fichier).
 */
public class ColumnDescription extends WDDataAccess
{
	private String name;
	private final int type;
	private HyperFileSourceData source = null;
	private String sourceName = "";
	private String alias = null;
	private String originalName = null;
	private boolean ascending = true;
	private long fileId = 0L;

	public ColumnDescription(String name)
	{
		// A column built without a type gets type 2.
		this(name, 2);
	}

	public ColumnDescription(String name, int type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		// The alias, once set, is also the key the source uses for this column's buffer value, so
		// changing it hides the values stored under the old name.
		return alias != null ? alias : name;
	}

	@Override
	public WDChaine getNom()
	{
		return new WDChaine(getName());
	}

	public String getSourceName()
	{
		// Once attached to a source, the source's name wins over the name set with setSourceName.
		return source != null ? source.getSourceName() : sourceName;
	}

	/** Le nom du fichier de la rubrique. */
	public String getNomFichier()
	{
		return getSourceName();
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}

	public void setSource(HyperFileSourceData source)
	{
		this.source = source;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public void setOriginalName(String originalName)
	{
		this.originalName = originalName;
	}

	public void setDirection(boolean ascending)
	{
		this.ascending = ascending;
	}

	public void setFileId(long fileId)
	{
		this.fileId = fileId;
	}

	/** La valeur de la rubrique dans l'enregistrement en cours de sa source. */
	@Override
	public WDObjet getValeur()
	{
		// A column with no source reads as a new empty string on each call.
		return source != null ? source.getValeurRubrique(this) : new WDChaine("");
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// A column with no source ignores writes silently.
		if (source != null)
			source.setValeurRubrique(this, valeur);
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	/** La liaison fichier de la rubrique (une rubrique reliée à un autre fichier) : aucune ici. */
	public LiaisonFichier getLiaison()
	{
		return null;
	}

	/** Le cache des enregistrements lus par la rubrique : le fichier n'en tient pas. */
	public Map getRecordCache()
	{
		return null;
	}

	public long getRecordCount()
	{
		return source != null ? source.count(0, "", null, true) : 0;
	}

	public boolean isIndexed()
	{
		return false;
	}

	/** Vrai si la valeur se compare à la rubrique par égalité (une valeur complète, non générique). */
	public boolean isExactMatch(WDObjet valeur)
	{
		// A value ending in '*' is generic, so it matches by prefix; a null value throws.
		return !valeur.getString().endsWith("*");
	}

	public boolean isModified()
	{
		return false;
	}

	/** Le nom de la rubrique dans le SQL, qualifié par sa source si demandé. */
	public String toSql(boolean qualifie)
	{
		// SQL uses the original name, never the alias.
		String nom = originalName != null ? originalName : name;
		// The name is qualified only when asked and the source name is not empty: "Client" and
		// "Nom" give "Client.Nom".
		return qualifie && !getSourceName().equals("") ? getSourceName() + "." + nom : nom;
	}

	public ColumnDescription copy()
	{
		// The copy shares the same source, so it reads and writes the same current-record buffer.
		ColumnDescription copie = new ColumnDescription(name, type);
		copie.source = source;
		copie.sourceName = sourceName;
		copie.alias = alias;
		copie.originalName = originalName;
		copie.ascending = ascending;
		copie.fileId = fileId;
		return copie;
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
