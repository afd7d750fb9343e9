/*
 * Normalises the connection URL before handing it to the base class, and passes table, column,
 * index, range and value-conversion work to static SchemaSqlBuilder methods. Two methods run their
 * own queries, auto-increment detection and row counting. Each builds SQL from sqlFragments
 * entries around the column and table SQL names, runs it on the inherited connection, and stores
 * any SQLException in the inherited errorCode and errorMessage fields. sqlFragments is filled once
 * at class load by passing each literal through toXorChars and then fromXorChars.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlBuilder;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.schema.SchemaSqlBuilder;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * JDBC dialect that delegates schema SQL generation to {@link SchemaSqlBuilder}.
 */
public class BaseJdbcDialect extends AbstractSqlBuilder implements SqlBuilder {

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
			fromXorChars(toXorChars(""))};

	@Override
	public boolean openConnection(String url, String login, String password, String dbName, String options) {
		if (url.equals("")) {
			// With no URL and no database name, the name becomes the application name followed by
			// fragment 9.
			if (dbName.equals("")) {
				dbName = WDProjet.getInstance().getNomApplication() + sqlFragments[9];
			}
			// A name containing no '.' gets fragment 9 appended; a name that already has a '.' is
			// kept as given.
			if (dbName.indexOf('.') == -1) {
				dbName += sqlFragments[9];
			}
			url = sqlFragments[11] + dbName;
		} else if (!url.toLowerCase().startsWith(sqlFragments[10])) {
			// A non-empty URL whose lowercased form does not start with fragment 10 gets fragment
			// 11 prepended; one that already starts with it passes through unchanged.
			url = sqlFragments[11] + url;
		}
		// The possibly rewritten dbName is what reaches the base class, not the caller's original
		// value.
		return super.openConnection(url, login, password, dbName, options);
	}

	@Override
	public String[] buildTableSql(Table table) {
		return SchemaSqlBuilder.buildCreateTableSql(table);
	}

	@Override
	public String getColumnDefinition(Table table, Column column) {
		return SchemaSqlBuilder.buildColumnSql(table, column);
	}

	@Override
	public String prefixName(String tableName) {
		return SchemaSqlBuilder.prefixName(tableName);
	}

	@Override
	public String buildIndexSql(String index, String selectClause, String whereClause, String tableName, int unique) {
		return SchemaSqlBuilder.buildIndexSql(index, selectClause, whereClause, tableName, unique);
	}

	@Override
	public String buildRangeSql(String index, String selectClause, String whereClause, String tableName, long offset,
			long maxRows, String orderBy, boolean rangeSubquery) {
		return SchemaSqlBuilder.buildRangeSql(index, selectClause, whereClause, tableName, offset, maxRows, orderBy,
				rangeSubquery);
	}

	@Override
	public boolean isAutoIncrement2(Table table, Column column) {
		StringBuffer query = new StringBuffer();
		// The query is fragments 4, 3 and 5 placed around the column name and then the table name.
		query.append(sqlFragments[4]).append(column.getSqlName(true, this)).append(sqlFragments[3]);
		query.append(table.getSqlName(true, this)).append(sqlFragments[5]);
		Statement statement = null;
		try {
			statement = connection.createStatement();
			statement.executeQuery(query.toString());
			// Only the result set's metadata is read, so no row has to be fetched to learn whether
			// column 1 auto-increments.
			return statement.getResultSet().getMetaData().isAutoIncrement(1);
		} catch (SQLException ex) {
			// A query failure falls through to the final return false, so false can mean either
			// "not auto-increment" or "query failed"; getErrorCode tells them apart.
			errorCode = ex.getErrorCode();
			errorMessage = ex.getLocalizedMessage();
		} finally {
			// Always close the statement 
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException ex) {
					// A close failure overwrites any error recorded by the query.
					errorCode = ex.getErrorCode();
					errorMessage = ex.getLocalizedMessage();
				}
			}
		}
		return false;
	}

	@Override
	public long countRows(Table table, Column column) {
		long count = 0;
		Statement statement = null;
		try {
			StringBuffer query = new StringBuffer();
			query.append(sqlFragments[0]).append(column.getSqlName(true, this));
			query.append(sqlFragments[1]).append(table.getSqlName(true, this));
			statement = connection.createStatement();
			statement.executeQuery(query.toString());
			// An empty result leaves count at 0.
			if (statement.getResultSet().next()) {
				count = statement.getResultSet().getLong(1);
			}
		} catch (SQLException ex) {
			errorCode = ex.getErrorCode();
			errorMessage = ex.getLocalizedMessage();
			// -1 marks failure, so it cannot be mistaken for a real count of zero.
			return -1;
		} finally {
			// Always close the statement 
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
	public Object convertValue(Object value, int columnType) {
		return SchemaSqlBuilder.convertValue(value, columnType);
	}

	@Override
	public boolean supportsReturningKeys() {
		return true;
	}

	@Override
	public boolean supportsSavepoints() {
		return false;
	}

	@Override
	public String getAutoIncrementKeyword() {
		return sqlFragments[8];
	}

	@Override
	public boolean supportsBatchUpdates() {
		return false;
	}

	@Override
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	protected int mapErrorCode(SQLException sex) {
		// Matching uses the lowercased message. A prefix of fragment 6 maps to 70018 and is tested
		// first, containing fragment 7 maps to 1, and anything else maps to 99.
		String msg = sex.getMessage().toLowerCase();
		if (msg.startsWith(sqlFragments[6])) {
			return 70018;
		} else if (msg.indexOf(sqlFragments[7]) >= 0) {
			return 1;
		}
		return 99;
	}

	@Override
	public String getTypeName(int wdType) {
		switch (wdType) {
			// Type codes 42 and 44 share fragment 2; every other code is resolved by the base
			// class.
			case 42:
			case 44:
				return sqlFragments[2];
		}
		return super.getTypeName(wdType);
	}

	/**
	 * Converts the given string to an array of chars, XOR-ing the first char with 90 when the string is shorter
	 * than two chars.
	 * @param str the string to convert
	 * @return the resulting array of chars
	 */
	private static char[] toXorChars(String str) {
		char[] result = str.toCharArray();
		int len = result.length;
		// Only strings shorter than two chars get their first char XOR-ed with 90 here; longer
		// strings reach fromXorChars unchanged.
		if (len < 2) {
			result[0] = (char) (result[0] ^ 90);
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
		// The key cycles over 8, 18, 40, 127 and 90 by position; for example index 7 gives 7 % 5 =
		// 2, so that char is XOR-ed with 40.
		for (int i = 0, size = arr.length; i < size; i++) {
			int b = 0;
			switch (i % 5) {
				case 1: {
					b = 18;
					break;
				}
				case 2: {
					b = 40;
					break;
				}
				case 3: {
					b = 127;
					break;
				}
				case 4: {
					b = 90;
					break;
				}
				default: {
					b = 8;
					break;
				}
			}
			arr[i] = (char) (arr[i] ^ b);
		}
		// Interning makes equal constants share one String instance.
		return new String(arr).intern();
	}
}
