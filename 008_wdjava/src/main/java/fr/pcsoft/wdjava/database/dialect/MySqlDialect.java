/*
 * Generates MySQL-specific SQL. buildCreateTable walks a table's columns once: it writes each
 * plain column's definition through buildColumnDefinition and separately collects key and index
 * clauses, then joins the two parts into a single statement. Foreign-key and range clauses,
 * escaped names and version-suffixed table names are built from the static sqlFragments table,
 * decoded at class load. isAutoIncrement and countRows run queries on the inherited connection and
 * record failures in lastErrorCode instead of throwing, and mapErrorCode turns that vendor code
 * into the application's own codes.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.sqlformat.Column;
import fr.pcsoft.wdjava.database.sqlformat.Dialect;
import fr.pcsoft.wdjava.database.sqlformat.Table;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Description du dialect MySql
 */
public class MySqlDialect extends AbstractDialect implements Dialect {
	/**
	 * Holds 39 entries, indices 0 to 38, read by position; several are shared, for example
	 * fragment 3 in the foreign-key, range and auto-increment text, and fragment 5 after each
	 * column definition and between composite members.
	 */
	private static final String[] sqlFragments = { //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars("")), //
			decodeLiterals(decodeChars(""))//
	};

	public String getPrimaryKeyClause() {
		return sqlFragments[37];
	}

	@Override
	public String getDialectName() {
		return sqlFragments[38];
	}

	@Override
	public int mapErrorCode() {
		// Codes not listed give 99; a lastErrorCode of 1146, for example, maps to 70018, the same
		// value ApplicationDialect.classifyError returns for its first case.
		int r = 99;
		switch (lastErrorCode) {
			case 1062:
				r = 1;
				break;
			case 1146:
				r = 70018;
				break;
			case 1054:
				r = 3;
				break;

			default:
				break;
		}
		return r;
	}

	@Override
	public String[] buildCreateTable(Table table) {
		StringBuffer sql = new StringBuffer(sqlFragments[7]);
		sql.append(table.getSqlName(true, this)).append("");
		StringBuffer cluster = new StringBuffer();
		// Becomes true once the first identity column, or the first update-control column of a
		// table without identity, has received fragment 8; later such columns get fragment 6, so
		// fragment 8 appears at most once.
		boolean isIdOrLocalUpdate = false;

		Column c;
		for (Iterator<Column> iterator = table.getColumns().values().iterator(); iterator.hasNext();) {
			c = iterator.next();

			// Composite columns get no definition of their own and only contribute a key clause
			// that lists their member columns.
			if (!c.isComposite()) {
				sql.append(buildColumnDefinition(table, c));
				sql.append(sqlFragments[5]);
			}

			// The else-if order matters: identity wins over update control, which wins over key
			// type, so each column receives at most one key prefix.
			if (c.isIdentity()) {
				if (!isIdOrLocalUpdate) {
					cluster.append(sqlFragments[8]);
					isIdOrLocalUpdate = true;
				} else {
					cluster.append(sqlFragments[6]);
				}
			} else if (c.isUpdateControl()) {
				if (!isIdOrLocalUpdate && !table.hasIdentity()) {
					cluster.append(sqlFragments[8]);
					isIdOrLocalUpdate = true;
				} else {
					cluster.append(sqlFragments[6]);
				}
			} else if (c.getKeyType() == 1) {
				cluster.append(sqlFragments[6]);
			} else if (c.getKeyType() == 2) {
				cluster.append(sqlFragments[9]);
			}

			if (c.isComposite()) {
				// composite entry: list the names of its member columns
				cluster.append(c.getSqlName(true, this)).append("");
				// Member names come from the keys of the composite's component map, written as
				// stored rather than through getSqlName, with fragment 5 between them.
				int i = 0;
				for (Iterator<String> iterator2 = c.getComponents().keySet().iterator(); iterator2.hasNext();) {
					if (i > 0) {
						cluster.append(sqlFragments[5]);
					}
					cluster.append((String) iterator2.next());
					i++;
				}
				cluster.append("");
			} else if (c.isIndexed() || c.isIdentity()) {
				// A non-composite column enters the key list with its SQL name only when it is
				// indexed or is an identity.
				cluster.append("").append(c.getSqlName(true, this));
				int columnType = c.getType();
				// Long text gets an explicit length in the key part: a type 2 column of size 300
				// appends 300 and fragment 10, while size 256 or less appends nothing more; this
				// is the same 256 limit at which buildColumnDefinition switches to fragment 28.
				if ((columnType == 2 || columnType == 39) && c.getSize() > 256) {
					cluster.append("").append(c.getSize()).append(sqlFragments[10]);
				} else {
					cluster.append("");
				}
			}
		}

		// Trimming first lets a trailing comma followed by whitespace still be found and removed,
		// so the column list does not end with a comma before the key clauses are added.
		String sql2 = sql.toString().trim();
		if (sql2.lastIndexOf(',') == sql2.length() - 1) {
			sql2 = sql2.substring(0, sql2.length() - 1);
		}
		sql2 += cluster.toString().trim();
		// Always returns exactly one statement.
		return new String[] { sql2 + "" };
	}


	@Override
	public String buildColumnDefinition(Table table, Column column) {
		StringBuffer sql = new StringBuffer("");
		// Cleared for long text (types 2 and 39 over 256) and for types 24 and 38, so those
		// columns never get a default clause even when one is set.
		boolean applyDefaultClause = true;
		sql.append(column.getSqlName(true, this)).append(" ");
		// Each type code selects one fragment; the pairs 4 and 37, 5 and 35, 7 and 41, 29 and 40
		// get the same text, and unlisted codes leave only the name and a space.
		switch (column.getType()) {
			case 2:
			case 39:
				int l = column.getSize();
				if (l > 256) {
					sql.append(sqlFragments[28]);
					applyDefaultClause = false;
				} else {
					// Short text includes its length, so size 50 appends fragment 34 and then 50;
					// type 28 always does this whatever its size.
					sql.append(sqlFragments[34]).append(l).append("");
				}
				break;
			case 3:
				sql.append(sqlFragments[14]);
				break;
			case 4:
				sql.append(sqlFragments[23]);
				break;
			case 5:
				sql.append(sqlFragments[33]);
				break;
			case 6:
				sql.append(sqlFragments[16]);
				break;
			case 7:
			case 41:
				sql.append(sqlFragments[30]);
				break;
			case 9:
				sql.append(sqlFragments[32]);
				break;
			case 11:
				sql.append(sqlFragments[31]);
				break;
			case 12:
				sql.append(sqlFragments[27]);
				break;
			case 14:
				sql.append(sqlFragments[25]);
				break;
			case 17:
				sql.append(sqlFragments[29]);
				break;
			case 24:
				sql.append(sqlFragments[17]);
				applyDefaultClause = false;
				break;
			case 25:
				sql.append(sqlFragments[19]);
				break;
			case 26:
				sql.append(sqlFragments[20]);
				break;
			case 27:
				sql.append(sqlFragments[13]);
				break;
			case 28:
				sql.append(sqlFragments[34]).append(column.getSize()).append("");
				break;
			case 29:
			case 40:
				sql.append(sqlFragments[24]);
				break;
			case 30:
				sql.append(sqlFragments[22]);
				break;
			case 34:
				sql.append(sqlFragments[15]);
				break;
			case 35:
				sql.append(sqlFragments[33]);
				break;
			case 36:
				sql.append(sqlFragments[18]);
				break;
			case 37:
				sql.append(sqlFragments[23]);
				break;
			case 38:
				sql.append(sqlFragments[21]);
				applyDefaultClause = false;
				break;
			default:
				break;
		}
		// The mandatory clause is written only when no default clause is, so a mandatory column
		// with an applied default gets just the default, while a 300-character text column with a
		// default skips it and can still get fragment 26.
		if (column.getDefaultValue() != null && applyDefaultClause) {
			sql.append(sqlFragments[12]).append(formatValue(column, column.getDefaultValue(), 0));
		} else if (column.isMandatory()) {
			sql.append(sqlFragments[26]);
		}
		return sql.toString();
	}

	@Override
	public String escapeName(String name) {
		// Prefixes the name with fragment 11 and appends nothing after it.
		return sqlFragments[11] + name;
	}


	@Override
	public String formatForeignKey(String tableName, String columnName, String primaryTableName, String primaryColumnName, int version) {
		StringBuffer sb = new StringBuffer("");
		sb.append(sqlFragments[4]).append(tableName).append(sqlFragments[3]).append(columnName).append(primaryTableName).append(primaryColumnName);
		// Any version from 0 up is appended after fragment 0, whereas checkTableExists adds its
		// suffix only for versions above 0, so version 0 is treated differently by the two.
		if (version > -1) {
			sb.append(sqlFragments[0]).append(version);
		}
		return sb.toString();
	}

	@Override
	public String formatRangeClause(String tableName, String columnName, String primaryTableName, String primaryColumnName, long sequenceNr, long countHint, String prefix, boolean ordered) {
		StringBuffer sb = new StringBuffer("");
		// Opens like formatForeignKey, then adds fragment 0 with the sequence number and fragment
		// 5 with the count hint.
		sb.append(sqlFragments[4]).append(tableName).append(sqlFragments[3]).append(columnName).append(primaryTableName).append(primaryColumnName).append(sqlFragments[0]).append(sequenceNr)
				.append(sqlFragments[5]).append(countHint);
		return sb.toString();
	}

	@Override
	public boolean checkTableExists(String name, int version) {
		// Version 3 turns the name into name + fragment 0 + 3 before the parent check; version 0
		// or below leaves the name as given.
		if (version > 0) {
			name += sqlFragments[0] + version;
		}
		return super.checkTableExists(name, version);
	}

	/**
	 * Reads auto-increment from the first result column's metadata of a query built from fragments
	 * 1, 3 and 2; on failure it records the error and returns false.
	 */
	@Override
	public boolean isAutoIncrement(Table table, Column column) {
		Statement stmt = null;
		StringBuffer cmd = null;
		try {
			cmd = new StringBuffer();
			cmd.append(sqlFragments[1]).append(column.getSqlName(true, this)).append(sqlFragments[3]).append(table.getSqlName(true, this)).append(sqlFragments[2]);
			stmt = connection.createStatement();
			stmt.executeQuery(cmd.toString());
			ResultSetMetaData meta = stmt.getResultSet().getMetaData();
			return meta.isAutoIncrement(1);
		} catch (SQLException e) {
			lastErrorCode = e.getErrorCode();
			lastErrorMessage = e.getLocalizedMessage();
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					lastErrorCode = e.getErrorCode();
					lastErrorMessage = e.getLocalizedMessage();
				}
			}
		}
		return false;
	}

	/**
	 * Yields the first value of the first row, 0 with no row, and -1 on a failed query or failed
	 * close, since the return in finally overrides any count already read.
	 */
	@Override
	public long countRows(Table table, Column column) {
		long r = 0;
		Statement stmt = null;
		StringBuffer cmd = null;
		try {
			cmd = new StringBuffer();
			cmd.append(sqlFragments[35]).append(column.getSqlName(true, this)).append(sqlFragments[36]).append(table.getSqlName(true, this));
			stmt = connection.createStatement();
			stmt.executeQuery(cmd.toString());
			if (stmt.getResultSet().next()) {
				r = stmt.getResultSet().getLong(1);
			}

		} catch (SQLException e) {
			lastErrorCode = e.getErrorCode();
			lastErrorMessage = e.getLocalizedMessage();
			return -1;
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					lastErrorCode = e.getErrorCode();
					lastErrorMessage = e.getLocalizedMessage();
					return -1;
				}
			}
		}
		return r;
	}

	@Override
	public boolean supportsIdentity() {
		return true;
	}

	/**
	 * One-character entries get an extra XOR with 87 here before decodeLiterals runs.
	 */
	private static char[] decodeChars(String sqlFragment) {
		char[] r = sqlFragment.toCharArray();
		if (r.length < 2) {
			r[0] ^= 87;
		}
		return r;
	}

	/**
	 * Keys cycle 15, 18, 96, 48, 87 by position modulo 5; position 6, for example, gives 6 % 5 = 1
	 * and key 18.
	 */
	private static String decodeLiterals(char[] encryptedString) {
		char[] r = encryptedString;
		for (int i = 0, length = r.length; i < length; i++) {
			int decryptionKey;
			switch (i % 5) {
				case 0:
					decryptionKey = 15;
					break;
				case 1:
					decryptionKey = 18;
					break;
				case 2:
					decryptionKey = 96;
					break;
				case 3:
					decryptionKey = 48;
					break;
				default:
					decryptionKey = 87;
					break;
			}
			r[i] ^= decryptionKey;
		}
		return new String(r).intern();
	}

}
