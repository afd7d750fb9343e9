/*
 * Adapts the shared JDBC dialect base to one database by supplying its own SQL text for table
 * creation, column definitions, top-N queries, column alteration and max-value lookups. Each
 * builder concatenates entries of a static string table with names and sizes taken from the Table
 * and Column models. openConnection delegates to the base class and then lowers the transaction
 * isolation level when the driver allows it. The string table and identifier template are filled
 * once in the static initializer, so every builder depends on that initializer having finished.
 * Failures of the max-value query are kept in the inherited lastErrorCode and lastErrorMessage
 * fields.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.DialectSqlParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

public class AltJdbcDialect
		extends BaseJdbcDialect
		implements DatabaseDialect {

	@Override
	public boolean openConnection(final String _url, final String _user, final String _mdp, final String _nom, final String _numeroPort) {

		// The base class opens the connection; isolation is tuned only when that succeeded and
		// left a non-null connection.
		boolean isOk = super.openConnection(_url, _user, _mdp, _nom, _numeroPort);

		if(isOk && connection != null) {
			try {
				// use the lowest isolation level when the driver supports it
				if(connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			}
			catch(SQLException x) {
				// A failure here is only reported, with the two messages joined by a newline; the
				// method still returns the base result, so the open does not fail.
				WDErreurManager.reportError(MessageBundle.getMessage(STRINGS[37], _url, _nom) + '\n'
						+ MessageBundle.getMessage(STRINGS[36], _nom, String.valueOf(x.getErrorCode()), x.getMessage()));
			}
		}
		return isOk;
	}

	/**
	 * Create a custom parser for the dialect.
	 */
	@Override
	public SqlParser createParser() {
		return new DialectSqlParser(this);
	}

	/**
	 * A _topN of -1 or below starts the text with STRINGS[39]; 0 or more starts it with
	 * STRINGS[40] and the number, e.g. 10 gives STRINGS[40] + "10". _where and _order are appended
	 * verbatim, so callers supply any separators they need.
	 */
	@Override
	public String buildQuery(final String _selectList, final String _from, final String _where, final String _order, final int _topN) {
		StringBuffer sb = new StringBuffer("");

		if(_topN > -1) {
			sb.append(STRINGS[40]).append(_topN);
		}
		else {
			sb.append(STRINGS[39]);

		}
		sb.append(_selectList).append(STRINGS[41]).append(_from).append(_where).append(_order);
		return sb.toString();
	}

	/**
	 * Only a start position of 0 is built, by passing _rowCount cast to int as the top-N count to
	 * buildQuery; _sort and _getAllTopRows are not read, and any other _rowID yields an empty
	 * string.
	 */
	@Override
	public String buildQueryWithLimit(final String _selectList, final String _from, final String _where, final String _order, final long _rowID,
			final long _rowCount, final String _sort, final boolean _getAllTopRows) {
		if(_rowID == 0) {
			return buildQuery(_selectList, _from, _where, _order, (int)_rowCount);
		}
		return "";
	}

	/**
	 * Returns the CREATE TABLE text at index 0, followed by one index statement per column that
	 * buildCreateIndex produced, in column order.
	 */
	@Override
	public String[] buildCreateTable(final Table _models) {
		final ArrayList vreturn = new ArrayList();

		StringBuffer sbColumns = new StringBuffer(STRINGS[13]);
		sbColumns.append(_models.getSqlName(true, this)).append("");

		for(final Column column : (Collection<Column>)_models.getColumns().values()) {
			// Virtual columns get no definition, but the index check below still runs for them.
			if(column.isVirtual() == false) {
				sbColumns.append(buildColumnDefinition(_models, column));
				sbColumns.append(STRINGS[14]);
			}
			String indexSql = buildCreateIndex(_models, column);
			if(indexSql != null && !indexSql.equals("")) {
				vreturn.add(indexSql.toString());
			}
		}
		String sql = sbColumns.toString().trim();

		// Only one trailing comma, checked after trimming, is cut from the assembled text.
		if(sql.lastIndexOf(',') == sql.length() - 1) {
			sql = sql.substring(0, sql.length() - 1);

		}
		// first of the list will be the CREATE TABLE request
		vreturn.add(0, sql + "");
		vreturn.trimToSize();

		// Copies the list into a String array; e.g. a table with two indexed columns gives a
		// length of 3, with the table statement first.
		String sqls[] = new String[vreturn.size()];

		int index = 0;
		for(Object s : vreturn) {
			sqls[index] = (String)s;
			index++;
		}
		return sqls;
	}

	@Override
	public boolean executeStatement(final String _request, final Object[] _params) {

		return super.executeStatement(_request, _params);
	}

	/**
	 * Produces the column name, a space, a type clause chosen by the column's type code, then
	 * optional default and not-null clauses.
	 */
	@Override
	public String buildColumnDefinition(final Table _model, final Column _column) {
		StringBuffer sbSQL = new StringBuffer("");

		sbSQL.append(_column.getSqlName(true, this)).append(" ");

		// Several codes share one clause (3 and 9; 11, 14 and 34; 25, 27 and 35; 5 and 26). A code
		// not listed adds no type text at all.
		switch(_column.getType()) {
			case 2:
			case 39:
				// Codes 2 and 39 append the column size, e.g. size 50 gives STRINGS[29] + "50";
				// code 28 below does the same with STRINGS[22].
				sbSQL.append(STRINGS[29]).append(_column.getSize()).append("");
				break;
			case 3:
				sbSQL.append(STRINGS[19]);
				break;
			case 4:
				sbSQL.append(STRINGS[33]);
				break;
			case 5:
				sbSQL.append(STRINGS[18]);
				break;
			case 6:
				sbSQL.append(STRINGS[31]);
				break;
			case 7:
			case 41:
				sbSQL.append(STRINGS[25]);
				break;
			case 9:
				sbSQL.append(STRINGS[19]);
				break;
			case 11:
				sbSQL.append(STRINGS[21]);
				break;
			case 12:
				sbSQL.append(STRINGS[27]);
				break;
			case 14:
				sbSQL.append(STRINGS[21]);
				break;
			case 17:
				sbSQL.append(STRINGS[17]);
				break;
			case 24:
				sbSQL.append(STRINGS[28]);
				break;
			case 25:
				sbSQL.append(STRINGS[26]);
				break;
			case 26:
				sbSQL.append(STRINGS[18]);
				break;
			case 27:
				sbSQL.append(STRINGS[26]);
				break;
			case 28:
				sbSQL.append(STRINGS[22]).append(_column.getSize()).append("");
				break;
			case 29:
			case 40:
				sbSQL.append(STRINGS[15]);
				break;
			case 30:
				sbSQL.append(STRINGS[23]);
				break;

			case 34:
				sbSQL.append(STRINGS[21]);

				break;
			case 35:
				sbSQL.append(STRINGS[26]);
				break;
			case 36:
				sbSQL.append(STRINGS[20]);
				break;
			case 37:
				sbSQL.append(STRINGS[32]);
				break;
			case 38:
				sbSQL.append(STRINGS[24]);
				break;
		}
		// A default is written only when one is set and not flagged as ignored, formatted by
		// formatValue with 0 as its last argument.
		if(_column.getDefaultValue() != null && _column.isDefaultIgnored() == false) {
			sbSQL.append(STRINGS[30]).append(formatValue(_column, _column.getDefaultValue(), 0));
		}
		// Identity columns never get the STRINGS[16] clause, even when they are not nullable.
		if(_column.isNullable() == false && _column.isIdentity() == false) {
			sbSQL.append(STRINGS[16]);
		}
		return sbSQL.toString();
	}

	public String getIdentitySuffix() {
		return STRINGS[38];
	}

	@Override
	public String getDriverName() {
		return STRINGS[2];
	}

	@Override
	public int getErrorCode() {
		return 0;
	}

	@Override
	public Object getDefaultValue() {
		return null;
	}

	/**
	 * Strips one enclosing pair of quotes, then builds the result by passing the bare name and the
	 * original identifier to StringUtil.join with IDENTIFIER_TEMPLATE.
	 */
	@Override
	public String escapeIdentifier(final String _identifier) {
		String name = _identifier;
		String quote = getIdentifierQuote();
		// an identifier that is already quoted is unquoted first
		if(quote != null && !quote.equals("") && _identifier.startsWith(quote) && _identifier.endsWith(quote) && _identifier.length() > 1) {
			// One character is removed from each end, so this assumes a one-character quote: with
			// quote " the input "Id" gives Id. A lone " has length 1 and is kept.
			name = _identifier.substring(1, _identifier.length() - 1);
		}
		return StringUtil.join(IDENTIFIER_TEMPLATE, new String[] {name, _identifier});
	}

	/**
	 * No column is ever reported as auto-increment, and no query is run.
	 */
	@Override
	public boolean isAutoIncrement(final Table _definition, final Column _colonne) {

		return false;
	}

	/**
	 * Runs a query built from STRINGS[1], the column name, STRINGS[0] and the table name, and
	 * returns the first column of the first row.
	 */
	@Override
	public long getMaxValue(final Table _definition, final Column _colonne) {
		long isRequest = 0;
		Statement statement = null;
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(STRINGS[1]).append(_colonne.getSqlName(true, this)).append(STRINGS[0])
					.append(_definition.getSqlName(true, this));

			statement = connection.createStatement();
			statement.executeQuery(sb.toString());
			// An empty result leaves the value at 0.
			if(statement.getResultSet().next()) {
				isRequest = statement.getResultSet().getLong(1);
			}
		}
		catch(SQLException _e) {
			// Any SQL failure is recorded in lastErrorCode and lastErrorMessage and returns -1.
			lastErrorCode = (_e.getErrorCode());
			lastErrorMessage = (_e.getLocalizedMessage());
			return -1;
		}
		finally {
			if(statement != null) {
				try {
					statement.close();
				}
				catch(SQLException _e) {
					// A failure to close also returns -1, replacing a value that was already read.
					lastErrorCode = (_e.getErrorCode());
					lastErrorMessage = (_e.getLocalizedMessage());
					return -1;
				}
			}
		}
		return isRequest;
	}

	/**
	 * The table name appears twice, interleaved as STRINGS[6], table, STRINGS[4], column,
	 * STRINGS[5], table, STRINGS[3].
	 */
	@Override
	public String buildAlterColumn(final String _name, final String _tableName) {

		StringBuffer request = new StringBuffer(STRINGS[6]);
		request.append(_tableName);
		request.append(STRINGS[4]);
		request.append(_name);
		request.append(STRINGS[5]);
		request.append(_tableName);
		request.append(STRINGS[3]);
		return request.toString();
	}

	@Override
	public boolean supportsSchemas() {
		return false;
	}

	@Override
	public boolean supportsSequences() {
		return false;
	}

	/**
	 * Every column is read as a JDBC Timestamp at the given index, whatever its type.
	 */
	@Override
	protected Object readValue(Column _column, ResultSet _resultSet, int _index)
			throws SQLException {
		return _resultSet.getTimestamp(_index);
	}

	/**
	 * Only type codes 11, 14 and 34 wrap the column name between a prefix and a suffix; any other
	 * code returns an empty string.
	 */
	public static String wrapWithFunction(final String _columnName,
			final int _type) {
		StringBuffer sb = new StringBuffer();

		switch(_type) {
			case 11:
				sb.append(STRINGS[8]).append(_columnName).append(STRINGS[9]);

				break;
			case 14:
				sb.append(STRINGS[11]).append(_columnName).append(STRINGS[12]);
				break;
			case 34:
				sb.append(STRINGS[10]).append(_columnName).append(STRINGS[7]);
				break;
		}
		return sb.toString();
	}

	/**
	 * Codes 50 and 51 map to STRINGS[35], and 54 and 55 map to STRINGS[34]; all others fall back
	 * to the base mapping.
	 */
	@Override
	public String getTypeName(final int _typeWinDev) {

		switch(_typeWinDev) {
			case 50:
			case 51:

				return STRINGS[35];

			case 54:
			case 55:
				return STRINGS[34];
		}
		return super.getTypeName(_typeWinDev);
	}

	private static final String IDENTIFIER_TEMPLATE;
	/**
	 * Indexed constant text shared by every builder above.
	 */
	private static final String[] STRINGS;

	static {
		// All 42 slots are filled before STRINGS is assigned, so no method sees a partly built
		// table.
		String[] strings = new String[42];
		IDENTIFIER_TEMPLATE = decode(prepare(""));
		strings[0] = decode(prepare(""));
		strings[1] = decode(prepare(""));
		strings[2] = decode(prepare(""));
		strings[3] = decode(prepare(""));
		strings[4] = decode(prepare(""));
		strings[5] = decode(prepare(""));
		strings[6] = decode(prepare(""));
		strings[7] = decode(prepare(""));
		strings[8] = decode(prepare(""));
		strings[9] = decode(prepare(""));
		strings[10] = decode(prepare(""));
		strings[11] = decode(prepare(""));
		strings[12] = decode(prepare(""));
		strings[13] = decode(prepare(""));
		strings[14] = decode(prepare(""));
		strings[15] = decode(prepare(""));
		strings[16] = decode(prepare(""));
		strings[17] = decode(prepare(""));
		strings[18] = decode(prepare(""));
		strings[19] = decode(prepare(""));
		strings[20] = decode(prepare(""));
		strings[21] = decode(prepare(""));
		strings[22] = decode(prepare(""));
		strings[23] = decode(prepare(""));
		strings[24] = decode(prepare(""));
		strings[25] = decode(prepare(""));
		strings[26] = decode(prepare(""));
		strings[27] = decode(prepare(""));
		strings[28] = decode(prepare(""));
		strings[29] = decode(prepare(""));
		strings[30] = decode(prepare(""));
		strings[31] = decode(prepare(""));
		strings[32] = decode(prepare(""));
		strings[33] = decode(prepare(""));
		strings[34] = decode(prepare(""));
		strings[35] = decode(prepare(""));
		strings[36] = decode(prepare(""));
		strings[37] = decode(prepare(""));
		strings[38] = decode(prepare(""));
		strings[39] = decode(prepare(""));
		strings[40] = decode(prepare(""));
		strings[41] = decode(prepare(""));
		STRINGS = strings;
	}

	// first step of the string constant decoding
	private static char[] prepare(String _value) {
		char[] chars = _value.toCharArray();
		// The first character is XORed with 0x45 only when the input has fewer than two
		// characters; longer inputs pass through unchanged.
		if(chars.length < 2) {
			chars[0] ^= 0x45;
		}
		return chars;
	}

	// decodes the string constants with a repeating five-value xor key
	private static String decode(char[] _chars) {
		for(int i = 0; i < _chars.length; i++) {
			int key;
			// The key cycles with the position, e.g. index 7 gives 7 % 5 = 2 and key 24, and index
			// 10 gives key 83.
			switch(i % 5) {
				case 0:
					key = 83;
					break;
				case 1:
					key = 7;
					break;
				case 2:
					key = 24;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 69;
					break;
			}
			_chars[i] = (char)(_chars[i] ^ key);
		}
		// Interning makes equal constants share one String instance.
		return new String(_chars).intern();
	}
}
