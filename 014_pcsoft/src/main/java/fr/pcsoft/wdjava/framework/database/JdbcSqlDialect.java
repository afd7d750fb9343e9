/*
 * Adapts the inherited JDBC database to the SqlDialect contract. Connection names are normalised
 * before the superclass connect runs, and DDL and SQL text building is passed to TableDdlBuilder.
 * Two methods run probe queries on the inherited connection, using text built from a static
 * fragments table that is filled when the class loads. SQL failures are not thrown: they are
 * written to the inherited errorCode and errorMessage fields, which getRowLimit returns and
 * errorCodeOf classifies.
 */
package fr.pcsoft.wdjava.framework.database;

import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.SqlDialect;
import fr.pcsoft.wdjava.framework.hf.schema.TableDdlBuilder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class JdbcSqlDialect extends JdbcDatabase implements SqlDialect {

	/**
	 * Eleven strings shared by all instances. Indexes 8 to 10 shape connection names, 3 to 7 build
	 * probe queries, 2 is the type keyword, and 0 and 1 are used for error matching.
	 */
	private static String[] fragments = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

	@Override
	public boolean connect(String db, String password, String user, String host, String mode) {
		// An empty database name means a name is built from the host. If the host is also empty,
		// it falls back to the application name from the WDProjet singleton followed by fragment
		// 10.
		if (db.equals("")) {
			if (host.equals("")) {
				host = WDProjet.getInstance().getNomApplication() + fragments[10];
			}

			// A host with no '.' gets fragment 10 appended. Fragment 9 is then prefixed to form
			// the name passed to the superclass.
			if (host.indexOf('.') == -1) {
				host += fragments[10];
			}

			db = fragments[9] + host;
			// When abortFlag is zero the method returns here. Otherwise the built name also goes
			// through the prefix check below.
			if (abortFlag == 0) {
				return super.connect(db, password, user, host, mode);
			}
		}
		// The check lower-cases the name first. A name that does not start with fragment 8 gets
		// fragment 9 prefixed.
		if (!db.toLowerCase().startsWith(fragments[8])) {
			db = fragments[9] + db;
		}

		return super.connect(db, password, user, host, mode);
	}

	@Override
	public String[] buildStatements(HyperFileSourceData hfDesc) {
		return TableDdlBuilder.buildStatements(hfDesc);
	}

	@Override
	public String buildColumnDefinition(HyperFileSourceData d, ColumnDescription col) {
		return TableDdlBuilder.buildColumnDefinition(d, col);
	}

	@Override
	public String quoteIdentifier(String prefix) {
		return TableDdlBuilder.prependKeyword(prefix);
	}

	@Override
	public String formatSqlText(String left, String op, String max, String min, int length) {
		return TableDdlBuilder.buildConstraint(left, op, max, min, length);
	}

	@Override
	public String formatRangeSpec(String leftAlias, String leftColumn, String leftOp, String rightAlias,
			long rightValue, long range, String rightColumn, boolean negate) {
		return TableDdlBuilder.buildRangeClause(leftAlias, leftColumn, leftOp, rightAlias, rightValue, range,
				rightColumn, negate);
	}

	@Override
	public boolean isAutoIncrement(HyperFileSourceData d, ColumnDescription col) {
		boolean res = false;
		Statement s = null;
		// Runs a probe query built from the column name and the table name, then reads the
		// auto-increment flag of result column 1. On SQLException the error is stored and false is
		// returned.
		try {
			StringBuffer buf = new StringBuffer();
			buf.append(fragments[4]).append(col.getName()).append(fragments[5]).append(d.getTableName(true, this))
					.append(fragments[3]);

			s = connection.createStatement();
			s.executeQuery(buf.toString());

			ResultSetMetaData rsmd = s.getResultSet().getMetaData();
			res = rsmd.isAutoIncrement(1);
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		} finally {
			// The statement is closed in finally, whether or not the query failed. A close failure
			// overwrites any error already stored.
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

			buf.append(fragments[7]).append(col.getName()).append(fragments[6]).append(source.getTableName(true, this));

			s = connection.createStatement();
			s.executeQuery(buf.toString());
			// Only the first row is read. An empty result leaves the count at 0.
			if (s.getResultSet().next()) rowCount = s.getResultSet().getLong(1);
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			// -1 marks failure, as distinct from a real zero count.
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
	public Object convertValue(Object value, int type) {
		return TableDdlBuilder.convertValue(value, type);
	}

	@Override
	public String getTypeKeyword() {
		return fragments[2];
	}

	@Override
	public boolean supportsRowLimit() {
		return true;
	}

	@Override
	public boolean supportsGeneratedKeys() {
		return false;
	}

	@Override
	public boolean usesBinaryStreams() {
		return false;
	}

	@Override
	public int getRowLimit() {
		// Returns the last stored SQL error code, so the value depends on which call most recently
		// failed.
		return errorCode;
	}

	@Override
	protected int errorCodeOf(SQLException e) {

		// Matching uses the lower-cased message. A message starting with fragment 1 maps to 70018,
		// one containing fragment 0 anywhere maps to 1, and any other maps to 99.
		String msg = e.getMessage().toLowerCase();
		if (msg.startsWith(fragments[1])) {
			return 70018;
		}

		if (msg.indexOf(fragments[0]) >= 0) {
			return 1;
		}

		return 99;
	}

	@SuppressWarnings("unused")
	private static char[] toXorChars(String s) {
		char[] c = s.toCharArray();
		// Arrays shorter than two characters have element 0 XORed with 19 before xorDecode runs.
		if (c.length < 2) c[0] ^= 19;
		return c;
	}

	private static String xorDecode(char[] enc) {
		char[] out = enc;
		for (int i = 0; i < out.length; i++) {
			int k;
			// The key repeats every five positions: 98, 4, 7, 5, 19. For example, index 6 gives 6
			// % 5 = 1, so key 4.
			switch (i % 5) {
			case 0:
				k = 98;
				break;
			case 1:
				k = 4;
				break;
			case 2:
				k = 7;
				break;
			case 3:
				k = 5;
				break;
			default:
				k = 19;
				break;
			}
			out[i] ^= (char) k;
		}
		// The string is interned, so equal fragments share one instance.
		return new String(out).intern();
	}
}
