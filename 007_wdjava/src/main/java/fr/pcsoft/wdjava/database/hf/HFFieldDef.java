package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Définition d'un champ d'une table.
 */
public class HFFieldDef implements DatabaseDialect, Cloneable
{
	private int									index			= 0;
	private String							name			= "";
	private String							label			= "";
	private int									size			= 0;
	private String							type			= "";
	private String							format		= "";
	private String							contextId	= "";
	private String							defaultValue = "";
	private String							description = "";

	private static final String	logTag		= decodeChars(encodeChars(""));	//$NON-NLS-1$

	/**
	 * Constructeur standard.
	 * 
	 * @param pIndex
	 *          Index du champ.
	 * @param pName
	 *          Nom du champ
	 * @param pSize
	 *          Taille du champ.
	 * @param pLabel
	 *          Libellé du champ.
	 * @param pType
	 *          Type du champ.
	 * @param pFormat
	 *          Format d'affichage du champ.
	 * @param pDefaultValue
	 *          Valeur par défaut du champ.
	 * @param description
	 *          Description du champ.
	 */
	public HFFieldDef(int pIndex, String pName, int pSize, String pLabel, String pType, String pFormat, String pDefaultValue, String description)
	{
		super();
		index = pIndex;
		name = pName;
		label = pLabel;
		size = pSize;
		type = pType;
		format = pFormat;
		defaultValue = pDefaultValue;
		this.description = description;
		contextId = WDAppelContexte.getContexte().A();
	}

	/**
	 * Constructeur simplifié.
	 * 
	 * @param pIndex
	 *          Index du champ.
	 * @param pName
	 *          Nom du champ
	 * @param pType
	 *          Type du champ.
	 */
	public HFFieldDef(int pIndex, String pName, String pType)
	{
		super();
		index = pIndex;
		name = pName;
		type = pType;
		contextId = WDAppelContexte.getContexte().A();
	}

	/**
	 * Destructeur pour libérer les ressources.
	 */
	public void release()
	{
		name = null;
		label = null;
		type = null;
		format = null;
		contextId = null;
		defaultValue = null;
		description = null;
	}

	/**
	 * Retourne le nom du champ.
	 * 
	 * @return Le nom du champ.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Retourne le libellé du champ.
	 * 
	 * @return Le libellé du champ.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Retourne la taille du champ.
	 * 
	 * @return La taille du champ.
	 */
	public int getSize()
	{
		return size;
	}

	/**
	 * Retourne le type du champ.
	 * 
	 * @return Le type du champ.
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Retourne le format du champ.
	 * 
	 * @return Le format du champ.
	 */
	public String getFormat()
	{
		return format;
	}

	/**
	 * Retourne la valeur par défaut du champ.
	 * 
	 * @return La valeur par défaut du champ.
	 */
	public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Retourne la description du champ.
	 * 
	 * @return La description du champ.
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * Retourne l'index du champ.
	 * 
	 * @return L'index du champ.
	 */
	public int getIndex()
	{
		return index;
	}

	/**
	 * Retourne l'identifiant du contexte.
	 * 
	 * @return L'identifiant du contexte.
	 */
	public String getContextId()
	{
		return contextId;
	}

	/**
	 * Retourne une copie de la définition du champ.
	 * 
	 * @return Une copie de la définition du champ, ou l'objet lui-même si la copie échoue.
	 */
	public HFFieldDef copy()
	{
		try
		{
			return (HFFieldDef) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			DebugLog.reportException(logTag, e);
		}
		return this;
	}

	/**
	 * Prépare les caractères d'une chaine avant décodage.
	 * 
	 * @param pChaine
	 *          La chaine codée
	 * @return Les caracteres obtenus.
	 */
	private static char[] encodeChars(String pChaine)
	{
		char[] res = pChaine.toCharArray();
		if (res.length < 2)
		{
			res[0] ^= 5;
		}
		return res;
	}

	/**
	 * Décodage des caracteres par un XOR sur une clé de 5 valeurs.
	 * 
	 * @param pChars
	 *          Les caracteres codes
	 * @return La chaine en clair ...
	 */
	private static String decodeChars(char[] pChars)
	{
		for (int i = 0, len = pChars.length; i < len; i++)
		{
			switch (i % 5)
			{
				case 0:
					pChars[i] ^= 3;
					break;
				case 1:
					pChars[i] ^= 0x57;
					break;
				case 2:
					pChars[i] ^= 0x44;
					break;
				case 3:
					pChars[i] ^= 0x12;
					break;
				default:
					pChars[i] ^= 5;
					break;
			}
		}
		return (new String(pChars)).intern();
	}
}
