package fr.pcsoft.wdjava.database.hf.fieldref;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.QueryTarget;
import fr.pcsoft.wdjava.database.sql.StateInfo;
import fr.pcsoft.wdjava.database.sql.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.requete.Query;

/**
 * Implémentation de base des références aux colonnes. Contient toutes les
 * méthodes communes à ces références.
 */
public class BaseFieldRef implements FieldRef {

	/**
	 * Le nom de la table référencée par la référence à la colonne.
	 */
	protected String tableName = null;
	/**
	 * Le nom de la colonne représentée par la référence.
	 */
	protected String fieldName = null;

	private boolean valid = true;

	/**
	 * Le surnom éventuel à utiliser pour la colonne référencée.
	 */
	protected String alias;

	// Constante de séparation
	private static final String separator = xorDecode(toXorKey(""));

	/**
	 * Constructeur par défaut.
	 */
	public BaseFieldRef() {
		super();
	}

	/**
	 * Constructeur à partir d'une variable non typée correspondant à une colonne
	 * d'une source {@link DataSourceDef} ou à {@link ParameterSet paramètre} d'une
	 * source {@link Query}.
	 * 
	 * @param sKey
	 *            le nom de la table, suivi du nom du champ (ou le nom du paramètre
	 *            d'une requête) correspondant à la variable.
	 */
	public BaseFieldRef(String sKey) {
		super();

		if (sKey != null) {
			// Cas d'un champ
			String[] aKeys = sKey.split(separator);
			if (aKeys.length > 1) {
				tableName = StringUtils.normalize(aKeys[0].toLowerCase());
				fieldName = StringUtils.normalize(aKeys[1].toLowerCase());
			}
			else {
				// Cas d'un paramètre
				ParameterSet v = (ParameterSet) WDIndirection.get2(sKey, 6);
				if (v != null) {
					tableName = StringUtils.normalize(v.getOwner().getName().toLowerCase());
					fieldName = StringUtils.normalize(v.getName().toLowerCase());
				}
			}
		}
	}

	/**
	 * Constructeur complet avec les définitions de table et colonne associées à la
	 * référence à la colonne.
	 * <p>
	 * La référence à la table peut être le nom de la table définie dans la source
	 * de données ou le raccourci associée à la table. Ces définitions doivent
	 * ensuite être résolues par la méthode {@link #resolveSource()}.
	 * </p>
	 * 
	 * @param sTable
	 *            le nom ou raccourci de la table référencée par la clé.
	 * @param sField
	 *            le nom correspondant au champ de la table.
	 */
	public BaseFieldRef(String sTable, String sField) {
		super();

		tableName = sTable;
		fieldName = sField;
	}

	@Override
	public void clear() {
		tableName = null;
		fieldName = null;
		alias = null;
	}

	/**
	 * Indique si la valeur du paramètre passé est vide ou non.
	 * 
	 * @param v
	 *            objet à évaluer.
	 * @return boolean <code>true</code> si la valeur est nulle ou vide.
	 */
	final protected boolean isEmpty(WDObjet v) {
		if (v == null || v.isValeurNull()) {
			return true;
		}
		if (v.isNumerique() && v.getInt() == 0) {
			return true;
		}
		return v.getString().equals("");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#getTableName()
	 */
	@Override
	final public String getTableName() {
		return tableName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#resolveSource()
	 */
	final public QueryTarget resolveSource() {
		QueryTarget ds = null;
		ds = WDHF_Contexte.getInstance().getDataSource(tableName);
		if (ds != null) {
			return ds;
		}
		Query r = WDHF_Contexte.getInstance().getQuery(tableName);
		if (r != null) {
			return r;
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#isValidTable(java.lang.
	 * String)
	 */
	@Override
	public boolean isValidTable(String sTableName) {
		if (sTableName == null || sTableName.equals("")) {
			return false;
		}
		DataSourceDef ds = WDHF_Contexte.getInstance().findDataSource(sTableName, false);
		if (ds != null && StringUtils.compare(ds.getName(), getTableName(), 20) == 0) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#setTableName(java.lang.String)
	 */
	@Override
	public void setTableName(String sTableName) {
		tableName = StringUtils.normalize(sTableName.toLowerCase());
		// On vérifie la validité de la table
		setValid(resolveSource() != null);
		alias = null;
	}

	public QueryTarget getSource() {
		return resolveSource();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#setFieldName(java.lang.String)
	 */
	@Override
	public void setFieldName(String sFieldName) {
		fieldName = StringUtils.normalize(sFieldName.toLowerCase());
		// On vérifie la validité de la colonne (champ)
		DataSourceDef ds = (DataSourceDef) getSource();
		setValid(ds != null && ((ParameterSet) ds.getItem(sFieldName)) != null);
		alias = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#getColumn()
	 */
	@Override
	public StateInfo getColumn() {
		DataSourceDef ds = (DataSourceDef) resolveSource();
		if (ds != null) {
			return ds.getItem(fieldName);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#getTargetColumn()
	 */
	@Override
	public StateInfo getTargetColumn() {
		return getColumn();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#getValue()
	 */
	@Override
	public WDObjet getValue() {
		StateInfo v = getColumn();
		if (v == null) {
			return defaultValue;
		}
		return ((WDObjet) v).getValeur();
	}

	@Override
	public boolean hasTable(String sTableName) {
		return isValidTable(sTableName);
	}

	@Override
	public void setValid(boolean b) {
		valid = b;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#getFieldName()
	 */
	@Override
	public String getFieldName() {
		return fieldName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#isComputed()
	 */
	@Override
	public boolean isComputed() {
		return false;
	}

	@Override
	public void setAlias(String sAlias) {
		alias = sAlias;
	}

	@Override
	public String getLabel() {
		if (alias != null) {
			return alias;
		}
		return buildKey();
	}

	protected String buildKey() {
		return new StringBuffer(tableName).append("").append(
				fieldName).toString();
	}

	/**
	 * Permet de copier la valeur de la colonne référencée dans le
	 * {@link WDObjet objet} passé en paramètre.
	 * 
	 * @param v
	 *            le conteneur de destination de la valeur de la colonne.
	 */
	public void fetchValueInto(WDObjet v) {
		v.setValeur(getValue());
	}

	/**
	 * Permet de copier la valeur du {@link WDObjet objet} passé en paramètre dans
	 * la colonne référencée.
	 * 
	 * @param v
	 *            l'objet à copier dans la colonne référencée.
	 */
	public void storeValue(WDObjet v) {
		if (isComputed()) {
			return;
		}
		StateInfo vf = getColumn();
		if (vf != null) {
			((WDObjet) vf).setValeur(v);
		}
	}

	/**
	 * Renvoie le tableau de caractères associée à la chaine passée en paramètre
	 * (pour du décodage de chaines cachées).
	 * 
	 * @param sValue
	 *            la chaine à "décoder".
	 * @return char [] le tableau de caractères associés à la chaine.
	 */
	private static char[] toXorKey(String sValue) {
		char[] cPass = sValue.toCharArray();
		if (cPass.length < 2) {
			cPass[0] = (char) (cPass[0] ^ (char) 8);
		}
		return cPass;
	}

	/**
	 * Décode le tableau de caractères XorKey passé en paramètre.
	 * 
	 * @param cPass
	 *            le tableau de caractères à décoder.
	 * @return String la chaine décodée.
	 * @see BaseFieldRef#toXorKey(String)
	 */
	private static String xorDecode(char[] cPass) {
		int iLoop = 0;
		int iLgMdp = cPass.length;

		while (iLgMdp > iLoop) {
			cPass[iLoop] = (char) (cPass[iLoop] ^ (char) xorKey(iLoop % 5));
			iLoop = iLoop + 1;
		}
		return new String(cPass).intern();
	}

	/**
	 * Renvoie la clé correspondant à l'indice passé en paramètre.
	 * 
	 * @param iOffset
	 *            indice de la clé ou caractère associé.
	 * @return int la valeur du caractère.
	 * @see BaseFieldRef#xorDecode(char[])
	 */
	private static int xorKey(int iOffset) {
		switch (iOffset) {
			case 0: return 2;
			case 1: return 27;
			case 2: return 26;
			case 3: return 102; // f
			default: return 8; // \b
		}
	}
}
