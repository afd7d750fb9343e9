/*
 * Turns a HyperFile table description into SQL text. buildStatements walks the columns and asks
 * buildColumnDefinition for each column clause. It gathers key and index clauses in a second
 * buffer, which is appended after the column list. Every SQL word comes from a static 39-entry
 * fragments table filled when the class loads. The inherited abortFlag, read at the start of both
 * builders, changes their control flow, and buildStatements raises it when WDObjet.flowFlag is
 * set. Probe queries run on the inherited connection and report failure through errorCode and
 * errorMessage, which getRowLimit maps to internal codes.
 */
package fr.pcsoft.wdjava.framework.database;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.SqlDialect;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

public class MySqlDialect extends JdbcDatabase implements SqlDialect {

	/**
	 * Entries 0 to 38 are read by index throughout, so reordering them changes the SQL produced by
	 * every method that uses them.
	 */
	private static String[] fragments = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")) };

	public String getPrefix() {
		return fragments[13];
	}

	@Override
	public String getTypeKeyword() {
		return fragments[38];
	}

	@Override
	public int getRowLimit() {
		// Maps the stored error code to an internal code: 1054 to 3, 1062 to 1, 1146 to 70018, and
		// anything else, including 0, to 99.
		switch (errorCode) {
		case 1054:
			return 3;
		case 1062:
			return 1;
		case 1146:
			return 70018;
		default:
			break;
		}
		return 99;
	}

	@Override
	public String[] buildStatements(HyperFileSourceData hfDesc) {
		String[] result = null;
		// A snapshot of abortFlag. Zero lets each labelled block below apply one branch; non-zero
		// lets later branches append as well.
		int iCpt = abortFlag;
		StringBuffer buf = new StringBuffer(fragments[10]);
		boolean createConstraint = false;

		buf.append(hfDesc.getTableName(true, this)).append("");

		StringBuffer bufConstraint = new StringBuffer();
		// Composite-key columns get no column clause and only add to the constraint buffer.
		for (ColumnDescription col : (Collection<ColumnDescription>) hfDesc.getColumns().values()) {
			if (!col.isCompositeKey()) {
				buf.append(buildColumnDefinition(hfDesc, col));
				// Every column clause is followed by fragment 12, so the list ends with a
				// separator that is handled after the loop.
				buf.append(fragments[12]);
			}

			// with a non-zero abortFlag the branches below fall through instead of stopping
			constraint: {
				// The first auto-id column seen opens the constraint buffer with fragment 8. Later
				// key columns append fragment 9.
				if (col.isAutoId()) {
					if (!createConstraint) {
						bufConstraint.append(fragments[8]);
						createConstraint = true;
						if (iCpt == 0) {
							break constraint;
						}
					}
					bufConstraint.append(fragments[9]);
					if (iCpt == 0) {
						break constraint;
					}
				}
				if (col.isPrimaryKey()) {
					// A primary key opens the constraint only when the table has no auto-id. For
					// example, with an auto-id column followed by a primary-key column, the first
					// appends fragment 8 and the second appends fragment 9.
					if (!createConstraint && !hfDesc.hasAutoId()) {
						bufConstraint.append(fragments[8]);
						createConstraint = true;
						if (iCpt == 0) {
							break constraint;
						}
					}
					bufConstraint.append(fragments[9]);
					if (iCpt == 0) {
						break constraint;
					}
				}
				// Key type 1 appends fragment 9 and key type 2 appends fragment 11. A column that
				// matches none of the tests adds nothing in this block.
				if (col.getKeyType() == 1) {
					bufConstraint.append(fragments[9]);
					if (iCpt == 0) {
						break constraint;
					}
				}
				if (col.getKeyType() == 2) {
					bufConstraint.append(fragments[11]);
				}
			}

			keyColumns: {
				// A composite key writes its own name and then its component names, joined by
				// fragment 12 in the component map's key order. With a non-zero abortFlag only the
				// first component is written.
				if (col.isCompositeKey()) {
					bufConstraint.append(col.getName()).append("");

					int iSubCpt = 0;

					Iterator<String> itKeys = col.getKeyComponents().keySet().iterator();

					while (itKeys.hasNext()) {
						if (iSubCpt > 0) {
							bufConstraint.append(fragments[12]);
						}
						bufConstraint.append(itKeys.next());
						iSubCpt++;
						if (iCpt != 0) {
							break;
						}
					}
					bufConstraint.append("");

					if (iCpt == 0) {
						break keyColumns;
					}
				}

				// Indexed and auto-id columns add an index entry naming the column. A type-2
				// column whose size is above 256 also gets its size and fragment 7; for example,
				// size 300 appends 300, while size 256 takes the other branch.
				if (col.isIndexed() || col.isAutoId()) {
					bufConstraint.append("").append(col.getName());

					if (col.getType() == 2 && col.getSize() > 256) {
						bufConstraint.append("").append(col.getSize()).append(fragments[7]);

						if (iCpt != 0) {
							bufConstraint.append("");
						}
					} else {
						bufConstraint.append("");
					}
				}
			}
			// A non-zero abortFlag ends the walk after the first column.
			if (iCpt != 0) {
				break;
			}
		}

		String currentStatement = buf.toString().trim();
		// If the trimmed text ends with a comma, that one character is removed; for example, "x,"
		// becomes "x".
		if (currentStatement.lastIndexOf(',') == currentStatement.length() - 1) {
			currentStatement = currentStatement.substring(0, currentStatement.length() - 1);
		}

		// The trimmed constraint text is appended directly after the column list.
		currentStatement += bufConstraint.toString().trim();
		result = new String[] { currentStatement + "" };

		// When WDObjet.flowFlag is non-zero, abortFlag becomes the snapshot plus one, so later
		// builder calls run with a non-zero flag.
		if (WDObjet.flowFlag != 0) {
			iCpt++;
			abortFlag = iCpt;
		}
		return result;
	}

	@Override
	public String buildColumnDefinition(HyperFileSourceData d, ColumnDescription col) {
		// A snapshot of abortFlag. Zero stops at the matching case; non-zero falls through into
		// every later case.
		int iCpt = abortFlag;

		StringBuffer buf = new StringBuffer("");
		buf.append(col.getName()).append(" ");
		// Cleared for type 24, type 38 and type-2 columns larger than 256, so their clause carries
		// no default value.
		boolean simpleConstraint = true;

		// cases are ordered so that a non-zero abortFlag falls through to the next one
		switch (col.getType()) {
		case 28:
			// Type 28 writes fragment 37 followed by the size, the same form used for short type-2
			// columns.
			buf.append(fragments[37]).append(col.getSize()).append("");
			if (iCpt == 0) {
				break;
			}
		case 37:
			buf.append(fragments[31]);
			if (iCpt == 0) {
				break;
			}
		case 12:
			buf.append(fragments[27]);
			if (iCpt == 0) {
				break;
			}
		case 2:
			int iLength = col.getSize();
			// For example, size 300 takes fragment 36 alone, while size 256 takes fragment 37
			// followed by 256.
			if (iLength > 256) {
				buf.append(fragments[36]);
				simpleConstraint = false;
				if (iCpt == 0) {
					break;
				}
			}
			buf.append(fragments[37]).append(iLength).append("");
			if (iCpt == 0) {
				break;
			}
		case 14:
			buf.append(fragments[24]);
			if (iCpt == 0) {
				break;
			}
		case 34:
			buf.append(fragments[20]);
			if (iCpt == 0) {
				break;
			}
		case 35:
			buf.append(fragments[22]);
			if (iCpt == 0) {
				break;
			}
		case 4:
			buf.append(fragments[31]);
			if (iCpt == 0) {
				break;
			}
		case 3:
			buf.append(fragments[21]);
			if (iCpt == 0) {
				break;
			}
		case 5:
			buf.append(fragments[22]);
			if (iCpt == 0) {
				break;
			}
		case 25:
			buf.append(fragments[32]);
			if (iCpt == 0) {
				break;
			}
		case 36:
			buf.append(fragments[28]);
			if (iCpt == 0) {
				break;
			}
		case 9:
			buf.append(fragments[33]);
			if (iCpt == 0) {
				break;
			}
		case 26:
			buf.append(fragments[15]);
			if (iCpt == 0) {
				break;
			}
		case 27:
			buf.append(fragments[16]);
			if (iCpt == 0) {
				break;
			}
		case 6:
			buf.append(fragments[26]);
			if (iCpt == 0) {
				break;
			}
		case 7:
			buf.append(fragments[17]);
			if (iCpt == 0) {
				break;
			}
		case 11:
			buf.append(fragments[30]);
			if (iCpt == 0) {
				break;
			}
		case 24:
			buf.append(fragments[25]);
			simpleConstraint = false;
			if (iCpt == 0) {
				break;
			}
		case 38:
			buf.append(fragments[34]);
			simpleConstraint = false;
			if (iCpt == 0) {
				break;
			}
		case 30:
			buf.append(fragments[18]);
			if (iCpt == 0) {
				break;
			}
		case 29:
			buf.append(fragments[35]);
			if (iCpt == 0) {
				break;
			}
		case 17:
			buf.append(fragments[19]);
			// Type 17 is the last case and always breaks. Unknown types add no type text but still
			// reach the default and isNotNull handling.
			break;
		default:
			break;
		}
		if (col.getDefaultValue() != null && simpleConstraint) {
			// The default value is formatted by the source data for this column. With abortFlag
			// zero the method returns here, so a column with a default never gets fragment 23.
			buf.append(fragments[29]).append(d.formatValue(col, col.getDefaultValue()));
			if (iCpt == 0) {
				return buf.toString();
			}
		}
		// Reached only when no default was written or abortFlag is non-zero.
		if (col.isNotNull()) {
			buf.append(fragments[23]);
		}
		return buf.toString();
	}

	@Override
	public String quoteIdentifier(String prefix) {
		return fragments[14] + prefix;
	}

	@Override
	public String formatSqlText(String left, String op, String max, String min, int length) {
		StringBuffer result = new StringBuffer("");
		result.append(fragments[2]).append(left).append(fragments[4]).append(op).append(max).append(min);
		// A negative length omits the suffix. A length of 0 or more appends fragment 3 and then
		// the number; for example, length 10 adds fragment 3 and then 10.
		if (length > -1) {
			result.append(fragments[3]).append(length);
		}
		return result.toString();
	}

	@Override
	public String formatRangeSpec(String leftAlias, String leftColumn, String leftOp, String rightAlias,
			long rightValue, long range, String rightColumn, boolean negate) {
		StringBuffer result = new StringBuffer("");
		// The tail is always appended. For example, rightValue 20 and range 10 give fragment 3,
		// 20, fragment 12, 10.
		result.append(fragments[2]).append(leftAlias).append(fragments[4]).append(leftColumn).append(leftOp)
				.append(rightAlias).append(fragments[3]).append(rightValue).append(fragments[12]).append(range);
		return result.toString();
	}

	@Override
	public boolean executeUpdate(String sql, int size) {
		// A positive size appends fragment 3 and the size before the superclass runs the
		// statement. Zero or a negative size leaves the statement unchanged.
		if (size > 0) {
			sql += fragments[3] + size;
		}
		return super.executeUpdate(sql, size);
	}

	@Override
	public boolean isAutoIncrement(HyperFileSourceData d, ColumnDescription column) {
		boolean res = false;
		Statement s = null;
		// Queries the column on the table and reads the auto-increment flag of result column 1. On
		// failure the error is stored and false is returned.
		try {
			StringBuffer buf = new StringBuffer();
			buf.append(fragments[5]).append(column.getName()).append(fragments[4]).append(d.getTableName(true, this))
					.append(fragments[6]);

			s = connection.createStatement();
			s.executeQuery(buf.toString());

			ResultSetMetaData rsmd = s.getResultSet().getMetaData();
			res = rsmd.isAutoIncrement(1);
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		} finally {
			if (s != null) {
				try {
					s.close();
				} catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
				}
			}
		}
		return res;
	}

	@Override
	public long countRows(HyperFileSourceData source, ColumnDescription col) {
		long rowCount = 0;
		Statement s = null;
		try {
			StringBuffer buf = new StringBuffer();
			buf.append(fragments[0]).append(col.getName()).append(fragments[1]).append(source.getTableName(true, this));

			s = connection.createStatement();
			s.executeQuery(buf.toString());

			// Reads column 1 of the first row. No rows leaves the count at 0.
			if (s.getResultSet().next()) rowCount = s.getResultSet().getLong(1);
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return -1;
		} finally {
			if (s != null) {
				try {
					s.close();
				} catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					// A return inside finally replaces the pending result, so a failed close
					// yields -1 even after a successful count.
					return -1;
				}
			}
		}
		return rowCount;
	}

	@Override
	public boolean supportsRowLimit() {
		return true;
	}

	@SuppressWarnings("unused")
	private static char[] toXorChars(String s) {
		char[] c = s.toCharArray();
		// Arrays shorter than two characters have element 0 XORed with 96.
		if (c.length < 2) c[0] ^= 96;
		return c;
	}

	private static String xorDecode(char[] enc) {
		char[] out = enc;
		for (int i = 0; i < out.length; i++) {
			int k;
			// The key repeats every five positions: 43, 106, 47, 68, 96. For example, index 3 uses
			// 68.
			switch (i % 5) {
			case 0:
				k = 43;
				break;
			case 1:
				k = 106;
				break;
			case 2:
				k = 47;
				break;
			case 3:
				k = 68;
				break;
			default:
				k = 96;
				break;
			}
			out[i] ^= (char) k;
		}
		// The string is interned, so equal fragments share one instance.
		return new String(out).intern();
	}

}
