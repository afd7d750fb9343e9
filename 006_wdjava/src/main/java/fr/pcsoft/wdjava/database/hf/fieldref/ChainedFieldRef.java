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
 * Représente une référence à un champ d'une table liée (deuxième niveau de jointures).
 * 
 */
public class ChainedFieldRef extends LinkedFieldRef {
	protected String chainTable = null;
	protected String chainField = null;
	protected String targetField2 = null;

	// Constante de séparation
	private static final String separator = xorDecode(toXorKey(""));

	public ChainedFieldRef(String sKey, String sLinkKey, String sChainKey) {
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
						targetField = StringUtils
								.normalize(aLinkKeys[2].toLowerCase());

						if (sChainKey != null) {
							String[] aChainKeys = sChainKey.split(separator);
							if (aChainKeys.length > 2) {
								chainTable = StringUtils
										.normalize(aChainKeys[0].toLowerCase());
								chainField = StringUtils
										.normalize(aChainKeys[1].toLowerCase());
								targetField2 = StringUtils
										.normalize(aChainKeys[2].toLowerCase());
							}
						}
					}
				}
			}
		}
	}

	public ChainedFieldRef(String sTable, String sField, String sLinkTable,
			String sLinkField, String sTargetField, String sChainTable,
			String sChainField, String sTargetField2) {
		super(sTable, sField, sLinkTable, sLinkField, sTargetField);

		chainTable = sChainTable;
		chainField = sChainField;
		targetField2 = sTargetField2;
	}

	@Override
	public void clear() {
		super.clear();
		chainTable = null;
		chainField = null;
		targetField2 = null;
	}

	private DataSourceDef resolveLinkTable() {
		DataSourceDef ds = null;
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
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.BaseFieldRef#getSource()
	 */
	@Override
	public QueryTarget getSource() {
		DataSourceDef ds = null;
		ds = WDHF_Contexte.getInstance().getDataSource(chainTable);
		if (ds != null) {
			return ds;
		}
		Query q = WDHF_Contexte.getInstance().getQuery(chainTable);
		if (q != null) {
			return q;
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.LinkedFieldRef#setFieldName(java.lang
	 * .String)
	 */
	@Override
	public void setFieldName(String sFieldName) {
		targetField2 = StringUtils.normalize(sFieldName.toLowerCase());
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
			return ds.getItem(targetField2);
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
		return targetField2;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.database.hf.fieldref.BaseFieldRef#getValue()
	 */
	@Override
	public WDObjet getValue() {
		// On récupère la table source
		DataSourceDef ds = (DataSourceDef) resolveSource();
		if (ds == null)
		{
			return defaultValue;
		}
		ParameterSet vp = (ParameterSet) ds.getItem(fieldName);
		if (vp == null)
		{		
			return defaultValue;
		}

		// On récupère la table liée
		DataSourceDef dsJoinedLink = resolveLinkTable();
		if (dsJoinedLink == null) {
			return defaultValue;
		}

		// On récupère le paramètre de jointure dans la table liée
		ParameterSet vpl = (ParameterSet) dsJoinedLink.getItem(linkField);
		if (vpl == null) {
			return defaultValue;
		}

		// On récupère le paramètre lié dans la table liée
		ParameterSet vps = (ParameterSet) dsJoinedLink.getItem(targetField);
		if (vps == null) {
			return defaultValue;
		}

		// On récupère la table en deuxième position
		DataSourceDef dsSecLink = (DataSourceDef) getSource();
		if (dsSecLink == null) {
			return defaultValue;
		}

		// On récupère le paramètre de jointure dans la table
		ParameterSet vps2p = (ParameterSet) dsSecLink.getItem(chainField);
		if (vps2p == null) {
			return defaultValue;
		}

		// On récupère enfin la paramètre lié dans la table liée
		ParameterSet vps2 = (ParameterSet) dsSecLink.getItem(targetField2);
		if (vps2 == null) {
			return defaultValue;
		}

		// On valide les clés de recherche pour trouver le premier enregistrement
		// correspondant à la référence
		WDObjet valueKey = null;
		int iIdxEdit1 = dsJoinedLink.savePosition(vpl);

		WDObjet valKey = vp.getValeur();		
		if (	dsJoinedLink.seek(vpl, valKey, true, true, 0) && dsJoinedLink.isFound()) {
			// On peut exporter la valeur de la clé dans la troisième table pour en faire la recherche
			int iIdxEdit2 = dsSecLink.savePosition(vps2p);
			valKey = vps.getValeur();
			if (dsSecLink.seek(vps2p, valKey, true, true, 0) && dsSecLink.isFound()) {
				valueKey = vps2.getValeur();
			}
			
			if (iIdxEdit2 >= 0) {
				WDHF_Manager.restorePosition(iIdxEdit2, 0);
			}
		}
		else if(isEmpty(valKey)) {
			valueKey = new WDChaine();
		}
		
		if (iIdxEdit1 >= 0) {
			WDHF_Manager.restorePosition(iIdxEdit1, 0);
		}

		if (valueKey != null) {
			return valueKey;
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
		sdBuffer.append("").append(fieldName).append("\t");
		sdBuffer.append(linkTable).append("").append(linkField).append("")
				.append(targetField).append("\t");
		sdBuffer.append(chainTable).append("").append(chainField).append("")
				.append(targetField2);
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
			cPass[0] = (char) (cPass[0] ^ (char) 81);
		}
		return cPass;
	}

	/**
	 * Décode le tableau de caractères XorKey passé en paramètre.
	 * 
	 * @param cPass
	 *            le tableau de caractères à décoder.
	 * @return String la chaine décodée.
	 * @see ChainedFieldRef#toXorKey(String)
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
	 * @see ChainedFieldRef#xorDecode(char[])
	 */
	private static int xorKey(int iOffset) {
		switch (iOffset) {
			case 0: return 21; // NAK
			case 1: return 21; // NAK
			case 2: return 71; // G
			case 3: return 67; // C
			default: return 81; // Q
		}
	}
}
