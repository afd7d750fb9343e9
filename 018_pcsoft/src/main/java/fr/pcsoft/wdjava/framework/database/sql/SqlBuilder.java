package fr.pcsoft.wdjava.framework.database.sql;

import fr.pcsoft.wdjava.framework.hf.ConfigListener;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;

import java.util.Iterator;

public class SqlBuilder extends SqlBuilderBase implements ConfigListener {
	/**
	 * Fragments de texte utilisés pour assembler les clauses.
	 */
	private static String[] fragments = { decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	/**
	 * Méthode assemblant une clause à partir des fragments et des paramètres fournis.
	 * 
	 * @return Clause fabriquée
	 */
	public String buildClause(String colName, String sep, String colToOrder, String colToOrderArgs, int kind) {
		StringBuffer sb = new StringBuffer("");
		sb.append(fragments[1]).append(colName).append(fragments[3]).append(sep).append(colToOrder).append(colToOrderArgs)
				.append(fragments[4]).append(kind).append(fragments[2]);
		return sb.toString();
	}

	/**
	 * Cette méthode construit et retourne la liste des clés de la source de données.
	 * 
	 * @param d
	 *            Source de données.
	 */
	@Override
	public String buildKeyList(DataSourceDef d) {
		StringBuffer sa = new StringBuffer(" ");
		int j = 0;

		Iterator it = d.getKeyMap().keySet().iterator();
		while (it.hasNext()) {
			if (j > 0) {
				sa.append("");
			}
			sa.append("").append(it.next()).append("");
			j++;
			if (enabled) {
				break;
			}
		}

		return sa.toString();
	}

	@Override
	public String buildExtra(String colName, String baseTable, String topSep, String bottomSep, long row, long col,
			String sql, boolean addOffset) {
		return null;
	}

	@Override
	public String buildName(String aTableName) {
		return null;
	}

	@Override
	public String[] buildColumns(DataSourceDef d) {
		return null;
	}

	@Override
	public String buildFilter(DataSourceDef aTableDescription, FieldDescriptor aKeys) {
		return null;
	}

	@Override
	public String getPrefix() {
		return fragments[0];
	}

	@Override
	public String getSuffix() {
		return fragments[5];
	}

	@Override
	public int getKind() {
		return 0;
	}

	@Override
	public boolean supportsRows(DataSourceDef aTableDescription, FieldDescriptor aKeys) {
		return false;
	}

	@Override
	public long countRows(DataSourceDef d, FieldDescriptor f) {
		return 0;
	}

	@Override
	public boolean isSupported() {
		return false;
	}

	// Prépare le tableau de caractères d'une chaîne chiffrée
	private static char[] decodeChars(String valeur) {
		final char[] tab = valeur.toCharArray();
		if (tab.length < 2) {
			tab[0] ^= 102;
		}
		return tab;
	}

	// Déchiffre les caractères par un XOR avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] tab) {
		final int lm = tab.length;
		for (int i = 0; i < lm; i++) {
			tab[i] = (char) (tab[i] ^ (i % 5 == 0 ? 28
					: (i % 5 == 1 ? 16 : (i % 5 == 2 ? 17 : (i % 5 == 3 ? 43 : 102)))));
		}
		return new String(tab).intern();
	}

}
