/*
 * Supplies a SqlDialect in which most operations return fixed values (0, null or false). The
 * exceptions are getPrefix, getTypeKeyword, formatSqlText and listKeyNames. The SQL pieces they
 * emit come from a static fragments table, filled once when the class loads by passing each entry
 * through toXorChars and then xorDecode. formatSqlText and listKeyNames join those pieces, or the
 * source's column names, with values supplied by the caller.
 */
package fr.pcsoft.wdjava.framework.database;

import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.SqlDialect;

import java.util.Iterator;

public class GenericSqlDialect extends JdbcDatabase implements SqlDialect {
	/**
	 * The table is shared by all instances and fixed after class initialisation. Indexes 0 to 5
	 * are read by getPrefix, getTypeKeyword and formatSqlText.
	 */
	private static String[] fragments = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")) };

	@Override
	public long countRows(HyperFileSourceData source, ColumnDescription col) {
		return 0;
	}

	@Override
	public String buildColumnDefinition(HyperFileSourceData d, ColumnDescription col) {

		return null;
	}

	@Override
	public String formatRangeSpec(String prefix, String sep, String left, String op, long min, long max,
			String alias, boolean allowMax) {

		return null;
	}

	@Override
	public String formatSqlText(String left, String op, String max, String min, int length) {
		StringBuffer result = new StringBuffer("");
		// The pieces go in this order: fragment 4, left, fragment 3, op, max, min, fragment 5,
		// length as decimal digits, then fragment 2.
		result.append(fragments[4]).append(left).append(fragments[3]).append(op).append(max).append(min)
				.append(fragments[5]).append(length).append(fragments[2]);
		return result.toString();
	}

	public String getPrefix() {
		return fragments[0];
	}

	@Override
	public int getRowLimit() {
		return 0;
	}

	@Override
	public String getTypeKeyword() {
		return fragments[1];
	}

	@Override
	public boolean isAutoIncrement(HyperFileSourceData d, ColumnDescription column) {
		return false;
	}

	@Override
	public String listKeyNames(HyperFileSourceData hfDesc) {
		// The buffer starts with a single space, so a source with no columns still returns a
		// one-character string.
		StringBuffer buf = new StringBuffer(" ");
		int cpt = 0;

		// Names come from the column map's key set, so the output order follows that map's
		// iteration order.
		Iterator<String> itKeys = hfDesc.getColumns().keySet().iterator();
		while (itKeys.hasNext()) {
			if (cpt > 0) {
				buf.append("");
			}
			buf.append("").append(itKeys.next()).append("");
			cpt++;
			// A non-zero inherited abortFlag stops the loop after the first name.
			if (abortFlag != 0) {
				break;
			}
		}
		return buf.toString();
	}

	@Override
	public String quoteIdentifier(String prefix) {

		return null;
	}

	@Override
	public String[] buildStatements(HyperFileSourceData hfDesc) {
		return null;
	}

	@Override
	public boolean supportsRowLimit() {

		return false;
	}

	@SuppressWarnings("unused")
	private static char[] toXorChars(String s) {
		char[] c = s.toCharArray();
		if (c.length < 2) c[0] ^= 48;
		return c;
	}

	private static String xorDecode(char[] enc) {
		// out is the same array as enc, so the characters are rewritten in place.
		char[] out = enc;
		for (int i = 0; i < out.length; i++) {
			int k;
			// The key repeats every five positions: 124, 124, 35, 56, 48. For example, index 7
			// gives 7 % 5 = 2, so key 35.
			switch (i % 5) {
			case 0:
				k = 124;
				break;
			case 1:
				k = 124;
				break;
			case 2:
				k = 35;
				break;
			case 3:
				k = 56;
				break;
			default:
				k = 48;
				break;
			}
			out[i] ^= (char) k;
		}
		// The string is interned, so equal fragments share one instance.
		return new String(out).intern();
	}
}
