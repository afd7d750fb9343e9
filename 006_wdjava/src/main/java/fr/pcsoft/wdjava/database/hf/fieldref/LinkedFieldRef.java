package fr.pcsoft.wdjava.database.hf.fieldref;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.QueryTarget;
import fr.pcsoft.wdjava.database.sql.StateInfo;
import fr.pcsoft.wdjava.database.sql.WDHF_Contexte;
import fr.pcsoft.wdjava.database.sql.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.requete.Query;

/**
 * Représente une référence à un champ d'une table liée à une autre table.
 */
public class LinkedFieldRef extends BaseFieldRef {

	/**
	 * Le nom de la table liée à la table de base.
	 */
	protected String linkTable = null;
	/**
	 * Le nom du champ de liaison dans la table liée.
	 */
	protected String linkField = null;
	/**
	 * Le nom du champ lié dans la table liée.
	 */
	protected String targetField = null;

	// Constante de séparation
	private static final String separator = xorDecode(toXorKey(""));

	/**
	 * Constructeur par défaut.
	 */
	public LinkedFieldRef() {
		super();
	}

	/**
	 * Constructeur à partir d'une variable non typée correspondant à une colonne
	 * d'une source {@link DataSourceDef}.
	 * 
	 * @param sKey
	 *            le nom de la table, suivi du nom du champ correspondant à la
	 *            variable.
	 * @param sLinkKey
	 *            le nom de la table liée suivie du nom du champ source et du champ
	 *            lié.
	 */
	public LinkedFieldRef(String sKey, String sLinkKey) {
		super();

		if (sKey != null) {
			String[] aKeys = sKey.split(separator);
			if (aKeys.length > 1) {
				tableName = StringUtils.normalize(aKeys[0].toLowerCase());
				fieldName = StringUtils.normalize(aKeys[1].toLowerCase());

				if (sLinkKey != null) {
					String[] aLinkKeys = sLinkKey.split(separator);
					if (aLinkKeys.length > 2) {
						linkTable = StringUtils.normalize(aLinkKeys[0].toLowerCase());
						linkField = StringUtils.normalize(aLinkKeys[1].toLowerCase());
						targetField = StringUtils.normalize(aLinkKeys[2].toLowerCase());
					}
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
	 *            le nom correspondant au champ de la table source.
	 * @param sTargetTable
	 *            le nom ou raccourci de la table liée à la table de base.
	 * @param sLinkField
	 *            le nom du champ de jointure dans la table liée.
	 * @param sTargetField
	 *            le nom du champ de la table liée.
	 */
	public LinkedFieldRef(String sTable, String sField, String sTargetTable,
			String sLinkField, String sTargetField) {
		super(sTable, sField);

		linkTable = sTargetTable;
		linkField = sLinkField;
		targetField = sTargetField;
	}

	@Override
	public void clear() {
		super.clear();
		linkTable = null;
		linkField = null;
		targetField = null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.BaseFieldRef#getSource()
	 */
	@Override
	public QueryTarget getSource() {
		QueryTarget ds = null;
		ds = WDHF_Contexte.getInstance().getDataSource(linkTable);
		if (ds != null) {
			return ds;
		}
		Query r = WDHF_Contexte.getInstance().getQuery(linkTable);
		if (r != null) {
			return r;
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.BaseFieldRef#setFieldName(java.lang.
	 * String)
	 */
	@Override
	public void setFieldName(String sFieldName) {
		targetField = StringUtils.normalize(sFieldName.toLowerCase());
		// On vérifie la validité de la colonne (champ)
		DataSourceDef ds = (DataSourceDef) getSource();
		setValid(ds != null && ((ParameterSet) ds.getItem(sFieldName)) != null);
		alias = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#getTargetColumn()
	 */
	@Override
	public StateInfo getTargetColumn() {
		DataSourceDef ds = (DataSourceDef) getSource();
		if (ds != null) {
			return ds.getItem(targetField);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#getFieldName()
	 */
	@Override
	public String getFieldName() {
		return targetField;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.BaseFieldRef#getValue()
	 */
	@Override
	public WDObjet getValue() {
		DataSourceDef ds = (DataSourceDef) resolveSource();
		if (ds == null) {
			return defaultValue;
		}
		ParameterSet vp = (ParameterSet) ds.getItem(fieldName);
		if (vp == null) {
			return defaultValue;
		}
		// On récupère la table liée
		DataSourceDef vl = (DataSourceDef) getSource();
		if (vl == null) {
			return defaultValue;
		}

		// On récupère le paramètre lui-même
		ParameterSet vpl = (ParameterSet) vl.getItem(linkField);
		if (vpl == null) {
			return defaultValue;
		}

		ParameterSet vps = (ParameterSet) vl.getItem(targetField);
		if (vps == null) {
			return defaultValue;
		}

		int iIdxEdit = vl.savePosition(vpl);
		WDObjet v = null;
		WDObjet val = vp.getValeur();
		if(vl.seek(vpl, val, true, true, 0) && vl.isFound()) {
			v = vps.getValeur();
		}
		else if(isEmpty(val)) {
			v = new WDChaine();
		}
		
		if (iIdxEdit >= 0) {
			WDHF_Manager.restorePosition(iIdxEdit, 0);
		}

		if (v != null) {
			return v;
		}
		return defaultValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.FieldRef#isComputed()
	 */
	@Override
	public boolean isComputed() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.database.hf.fieldref.BaseFieldRef#buildKey()
	 */
	@Override
	protected String buildKey() {
		StringBuffer sdBuffer = new StringBuffer(tableName);
		sdBuffer.append("").append(fieldName).append(
				"\t");
		sdBuffer.append(linkTable).append("").append(linkField).append(
				"").append(targetField);
		return sdBuffer.toString();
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
			cPass[0] = (char) (cPass[0] ^ (char) 56);
		}
		return cPass;
	}

	/**
	 * Décode le tableau de caractères XorKey passé en paramètre.
	 * 
	 * @param cPass
	 *            le tableau de caractères à décoder.
	 * @return String la chaine décodée.
	 * @see LinkedFieldRef#toXorKey(String)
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
	 * @see LinkedFieldRef#xorDecode(char[])
	 */
	private static int xorKey(int iOffset) {
		switch (iOffset) {
			case 0: return 95; // _
			case 1: return 126; // ~
			case 2: return 113; // q
			case 3: return 64; // @
			default: return 56; // 8
		}
	}
}
