/*
 * Builds its own SQL text instead of delegating. Every statement comes from sqlFragments entries
 * joined with names, sizes and clauses supplied by callers. After the base class connects, it
 * tries to lower the transaction isolation to read-uncommitted. Table creation turns each column
 * into a definition through getColumnDefinition and collects per-column constraint statements,
 * returning the table statement first. Range queries reuse the index builder. Query parsing goes
 * through a TransactionJdbcParser bound to this dialect. quoteTemplate and sqlFragments are built
 * once at class load by this file's toXorChars and fromXorChars, which use their own key set.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlBuilder;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.Parser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.TransactionJdbcParser;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

/**
 * JDBC dialect that builds its own SQL and opens connections with read-uncommitted isolation when the driver
 * supports it.
 */
public class TransactionJdbcDialect extends AbstractSqlBuilder implements SqlBuilder {

	/** Template used by {@link #prefixName(String)}. */
	private static final String quoteTemplate = fromXorChars(toXorChars(""));

	/** String constants used by this class. */
	private static final String[] sqlFragments = { fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")) };

	@Override
	public boolean openConnection(String url, String login, String password, String dbName, String options) {
		// The base connection is opened first; isolation is only touched when that succeeded and a
		// connection exists.
		boolean result = super.openConnection(url, login, password, dbName, options);
		if (result && connection != null) {
			// Lower the isolation level when the driver supports it.
			try {
				DatabaseMetaData meta = connection.getMetaData();
				// A driver that does not support read-uncommitted keeps its default isolation
				// level.
				if (meta.supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			} catch (SQLException ex) {
				// A metadata or isolation failure is reported through WDErreurManager as two
				// messages joined by a newline. The connection result from the base class is still
				// returned, so the connection stays open.
				WDErreurManager.reportError(MessageBundle.getMessage(sqlFragments[3], url, dbName) + '\n'
						+ MessageBundle.getMessage(sqlFragments[2], dbName,
								String.valueOf(ex.getErrorCode()), ex.getMessage()));
			}
		}
		return result;
	}

	@Override
	public Parser createParser() {
		// Each call returns a new parser bound to this dialect instance.
		return new TransactionJdbcParser(this);
	}

	@Override
	public Object getGeneratedKey() {
		// Returns null, which matches supportsReturningKeys reporting false.
		return null;
	}

	@Override
	public int getErrorCode() {
		// Returns 0 without reading the errorCode field that countRows fills.
		return 0;
	}

	@Override
	public String buildIndexSql(String index, String selectClause, String whereClause, String tableName, int unique) {
		StringBuffer query = new StringBuffer("");
		// A non-negative unique value is written as fragment 4 followed by the number, for example
		// 10 gives fragment 4 then "10". A negative value writes fragment 6 with no number.
		if (-1 < unique) {
			query.append(sqlFragments[4]).append(unique);
		} else {
			query.append(sqlFragments[6]);
		}
		// The pieces are concatenated exactly as given, with nothing inserted between
		// selectClause, whereClause and tableName.
		query.append(index).append(sqlFragments[5]).append(selectClause);
		query.append(whereClause).append(tableName);
		return query.toString();
	}

	@Override
	public String prefixName(String db) {
		String name = db;
		String q = getQuoteString();
		// Strip the surrounding quotes, if any.
		if (q != null && !q.equals("") && db.startsWith(q) && db.endsWith(q) && db.length() > 1) {
			// One char is cut from each end; for example with quote " the name "abc" becomes abc.
			// The length check keeps a lone quote char from being cut.
			name = db.substring(1, db.length() - 1);
		}
		// The stripped name and the original db are passed to LineJoiner.format with
		// quoteTemplate, in that order.
		return LineJoiner.format(quoteTemplate, new String[]{name, db});
	}

	@Override
	public String buildRangeSql(String index, String selectClause, String whereClause, String tableName, long offset,
			long maxRows, String orderBy, boolean rangeSubquery) {
		if (offset == 0) {
			// At offset 0, maxRows is passed as the unique argument. The long-to-int cast wraps
			// values outside the int range, and a wrapped negative value takes the fragment 6
			// branch.
			return buildIndexSql(index, selectClause, whereClause, tableName, (int) maxRows);
		}
		// Any nonzero offset yields an empty string.
		return "";
	}

	@Override
	public String[] buildTableSql(Table table) {
		ArrayList<String> result = new ArrayList<String>();
		// The statement starts with fragment 1 followed by the table name.
		StringBuffer sql = new StringBuffer(sqlFragments[1]);
		sql.append(table.getSqlName(true, this)).append("");
		for (Column col : (Collection<Column>) table.getColumns().values()) {
			// Build the description of the column.
			if (!col.isComputed()) {
				sql.append(getColumnDefinition(table, col));
				sql.append(sqlFragments[0]);
			}
			String constraint = getColumnConstraint(table, col);
			if (constraint != null && !constraint.equals("")) {
				result.add(constraint.toString());
			}
		}
		String query = sql.toString().trim();
		// After trimming, one trailing ',' is removed if present.
		if (query.lastIndexOf(',') == query.length() - 1) {
			query = query.substring(0, query.length() - 1);
		}
		// The table statement is inserted at index 0, so the constraint statements follow it in
		// column iteration order.
		result.add(0, query + "");
		// Return result.
		result.trimToSize();
		// The list is copied into an array of the same order.
		String[] sqls = new String[result.size()];
		int i = 0;
		for (String s : result) {
			sqls[i++] = s;
		}
		return sqls;
	}

	@Override
	public boolean executeWithParams(String query, Object[] params) {
		return super.executeWithParams(query, params);
	}

	@Override
	public String getColumnDefinition(Table table, Column column) {
		StringBuffer def = new StringBuffer("");
		def.append(column.getSqlName(true, this)).append(" ");
		// Several type codes share a fragment: 25, 27 and 35 use fragment 34, while 11, 14 and 34
		// use fragment 35. Codes 2/39 and 28 also append the column size. An unlisted code leaves
		// only the name and a space.
		switch (column.getType()) {
			case 2:
			case 39:
			{
				def.append(sqlFragments[24]).append(column.getSize()).append("");
				break;
			}
			case 17:
			{
				def.append(sqlFragments[26]);
				break;
			}
			case 5:
			case 26: {
				def.append(sqlFragments[23]);
				break;
			}
			case 4: {
				def.append(sqlFragments[30]);
				break;
			}
			case 3:
			case 9: {
				def.append(sqlFragments[25]);
				break;
			}
			case 6:
			{
				def.append(sqlFragments[29]);
				break;
			}

			case 7:
			case 41:
			{
				def.append(sqlFragments[17]);
				break;
			}
			case 12:
			{
				def.append(sqlFragments[31]);
				break;
			}
			case 30:
			{
				def.append(sqlFragments[27]);
				break;
			}
			case 34:
			case 11:
			case 14:
			{
				def.append(sqlFragments[35]);
				break;
			}
			case 35:
			{
				def.append(sqlFragments[34]);
				break;
			}
			case 25:
			{
				def.append(sqlFragments[34]);
				break;
			}
			case 37:
			{
				def.append(sqlFragments[28]);
				break;
			}
			case 27:
			{
				def.append(sqlFragments[34]);
				break;
			}
			case 29:
			case 40: {
				def.append(sqlFragments[22]);
				break;
			}
			case 28: {
				def.append(sqlFragments[21]).append(column.getSize()).append("");
				break;
			}
			case 36:
			{
				def.append(sqlFragments[33]);
				break;
			}
			case 24:
			{
				def.append(sqlFragments[32]);
				break;
			}
			case 38:
			{
				def.append(sqlFragments[19]);
				break;
			}
		}
		// A default is written only when one exists and the column is not flagged default-null. It
		// is formatted by formatValue with 0 as the third argument.
		if (column.getDefault() != null && !column.isDefaultNull()) {
			def.append(sqlFragments[18]).append(formatValue(column, column.getDefault(), 0));
		}
		if (!column.isNullable()) {
			// Identity columns skip fragment 20 even when they are not nullable.
			if (!column.isIdentity()) {
				def.append(sqlFragments[20]);
			}
		}
		return def.toString();
	}

	@Override
	public String getAutoIncrementKeyword() {
		return sqlFragments[8];
	}

	@Override
	public boolean supportsReturningKeys() {
		return false;
	}

	@Override
	public boolean supportsSavepoints() {
		return false;
	}

	public String getDefaultKeyword() {
		return sqlFragments[7];
	}

	/**
	 * Auto-increment detection is not supported by this dialect.
	 * @param t the table
	 * @param c the columns
	 * @return always false
	 */
	@Override
	public boolean isAutoIncrement2(Table t, Column c) {
		return false;
	}

	@Override
	public long countRows(Table t, Column c) {
		long count = 0;
		Statement statement = null;
		try {
			// Create the query.
			StringBuffer query = new StringBuffer();
			// The count query is fragment 10, the column name, fragment 9, then the table name.
			query.append(sqlFragments[10]).append(c.getSqlName(true, this));
			query.append(sqlFragments[9]).append(t.getSqlName(true, this));
			// Open a statement and execute the query.
			statement = connection.createStatement();
			statement.executeQuery(query.toString());
			if (statement.getResultSet().next()) {
				count = statement.getResultSet().getLong(1);
			}
		} catch (SQLException ex) {
			errorCode = ex.getErrorCode();
			errorMessage = ex.getLocalizedMessage();
			// -1 marks failure; the error details are kept in errorCode and errorMessage.
			return -1;
		} finally {
			// Always close the statement.
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException ex) {
					errorCode = ex.getErrorCode();
					errorMessage = ex.getLocalizedMessage();
					// A return inside finally replaces the try block's result, so a close failure
					// yields -1 even after a successful count.
					return -1;
				}
			}
		}
		return count;
	}

	@Override
	public String buildConstraintSql(String tableName, String columnName) {
		// The column name appears twice, once after fragment 38 and once after fragment 41, with
		// the table name between fragments 39 and 41.
		StringBuffer sql = new StringBuffer(sqlFragments[38]);
		sql.append(columnName);
		sql.append(sqlFragments[39]);
		sql.append(tableName);
		sql.append(sqlFragments[41]);
		sql.append(columnName);
		sql.append(sqlFragments[40]);
		return sql.toString();
	}

	@Override
	protected Object readColumnValue(Column column, ResultSet resultSet, int position) throws SQLException {
		// Every column read through this dialect is fetched with getTimestamp, whatever its
		// declared type.
		return resultSet.getTimestamp(position);
	}

	public static String wrapSizedType(String name, int type) {
		StringBuffer sb = new StringBuffer();
		// Types 11, 14 and 34 each wrap the name between their own prefix and suffix fragments.
		// These are the same codes that getColumnDefinition maps to fragment 35. Any other type
		// returns an empty string.
		switch (type) {
			case 11: {
				sb.append(sqlFragments[16]).append(name).append(sqlFragments[11]);
				break;
			}
			case 14: {
				sb.append(sqlFragments[15]).append(name).append(sqlFragments[13]);
				break;
			}
			case 34: {
				sb.append(sqlFragments[14]).append(name).append(sqlFragments[12]);
				break;
			}
		}
		return sb.toString();
	}

	@Override
	public String getTypeName(int wdType) {
		switch (wdType) {
			// Codes 50 and 51 map to fragment 37, and codes 54 and 55 map to fragment 36. Other
			// codes go to the base class.
			case 50:
			case 51: {
				return sqlFragments[37];
			}
			case 54:
			case 55: {
				return sqlFragments[36];
			}
		}
		return super.getTypeName(wdType);
	}
	
	/**
	 * Converts the given string to an array of chars, XOR-ing the first char with 58 when the string is shorter
	 * than two chars.
	 * @param str the string to convert
	 * @return the resulting array of chars
	 */
	private static char[] toXorChars(String str) {
		char[] result = str.toCharArray();
		int len = result.length;
		// Only strings shorter than two chars get their first char XOR-ed with 58 here.
		if (len < 2) {
			result[0] = (char) (result[0] ^ 58);
		}
		return result;
	}

	/**
	 * Converts a sequence of characters to an interned String, XOR-ing each char with a key chosen by its
	 * index modulo 5.
	 * @param arr the sequence of chars to convert to a string
	 * @return the resulting string
	 */
	private static String fromXorChars(char[] arr) {
		// The key cycles over 13, 75, 31, 91 and 58 by position; for example index 9 gives 9 % 5 =
		// 4, so that char is XOR-ed with 58.
		for (int i = 0, size = arr.length; i < size; i++) {
			int b = 0;
			switch (i % 5) {
				case 1: {
					b = 75;
					break;
				}
				case 2: {
					b = 31;
					break;
				}
				case 3: {
					b = 91;
					break;
				}
				case 4: {
					b = 58;
					break;
				}
				default: {
					b = 13;
					break;
				}
			}
			arr[i] = (char) (arr[i] ^ b);
		}
		// Interning makes equal constants share one String instance.
		return new String(arr).intern();
	}
}
