/*
 * Provides a minimal dialect in which most operations are placeholders. Table and column
 * definitions, range clauses and name escaping return null, countRows and mapErrorCode return 0,
 * and the identity and auto-increment checks return false. Only formatKeyList, formatForeignKey
 * and the two name getters produce text; the getters return entries of a static fragment table
 * decoded at class load by the same XOR scheme the other dialects use, but with this class's own
 * keys.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.sqlformat.Column;
import fr.pcsoft.wdjava.database.sqlformat.Dialect;
import fr.pcsoft.wdjava.database.sqlformat.Table;

import java.util.Iterator;

public class GenericDialect extends AbstractDialect implements Dialect {
	/**
	 * Entries are read by position, and every index from 0 to 5 is used below.
	 */
	private static final String[] sqlFragments = { //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars(""))//
	};

	@Override
	public String[] buildCreateTable(Table table) {
		return null;
	}

	@Override
	public String buildColumnDefinition(Table table, Column column) {
		return null;
	}

	public String getPrimaryKeyClause() {
		return sqlFragments[0];
	}


	@Override
	public String formatKeyList(Table table) {
		// The result always begins with a single space, and for a table with no columns that space
		// is all that is returned.
		StringBuffer sb = new StringBuffer(" ");
		int i = 0;
		// Keys of the table's column map are appended in the map's own iteration order, so the
		// order of the list follows the map type that Table uses.
		for (Iterator<String> iterator = table.getColumns().keySet().iterator(); iterator.hasNext();) {
			if (i > 0) {
				sb.append("");
			}
			sb.append("").append(iterator.next()).append("");
			i++;
		}
		return sb.toString();
	}

	@Override
	public String formatForeignKey(String tableName, String columnName, String primaryTableName, String primaryColumnName, int actionOnDelete) {
		StringBuffer sb = new StringBuffer("");
		// Pieces are joined in a fixed order: fragment 4, the table, fragment 3, the column, the
		// referenced table and column, fragment 5, the delete action number and then fragment 2.
		sb.append(sqlFragments[4]).append(tableName).append(sqlFragments[3]).append(columnName).append(primaryTableName).append(primaryColumnName).append(sqlFragments[5]).append(actionOnDelete).append(sqlFragments[2]);
		return sb.toString();
	}

	@Override
	public String formatRangeClause(String tableName, String columnName, String primaryTableName, String primaryColumnName, long sequenceNr, long countHint, String prefix, boolean ordered) {
		return null;
	}

	@Override
	public String getDialectName() {
		return sqlFragments[1];
	}

	@Override
	public String escapeName(String name) {
		return null;
	}

	@Override
	public int mapErrorCode() {
		// Always 0, whatever error occurred.
		return 0;
	}


	@Override
	public boolean isAutoIncrement(Table table, Column column) {
		return false;
	}

	@Override
	public long countRows(Table table, Column column) {
		return 0;
	}

	@Override
	public boolean supportsIdentity() {
		return false;
	}

	/**
	 * One-character entries get an extra XOR with 2 here before decodeLiterals runs.
	 */
	private static char[] decodeChars(String sqlFragment) {
		char[] r = sqlFragment.toCharArray();
		if (r.length < 2) {
			r[0] ^= 2;
		}
		return r;
	}

	/**
	 * The key cycle is 66, 108, 113, 30, 2 by position modulo 5, so positions 4 and 9 both use key
	 * 2.
	 */
	private static String decodeLiterals(char[] encryptedString) {
		char[] r = encryptedString;
		for (int i = 0, length = r.length; i < length; i++) {
			int decryptionKey;
			switch (i % 5) {
				case 0:
					decryptionKey = 66;
					break;
				case 1:
					decryptionKey = 108;
					break;
				case 2:
					decryptionKey = 113;
					break;
				case 3:
					decryptionKey = 30;
					break;
				default:
					decryptionKey = 2;
					break;
			}
			r[i] ^= decryptionKey;
		}
		return new String(r).intern();
	}

}
