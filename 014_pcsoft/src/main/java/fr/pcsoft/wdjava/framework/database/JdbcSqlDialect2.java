/*
 * Builds SQL text and sets connection options for one JDBC database as a SqlDialect, using the
 * connection and error fields inherited from JdbcDatabase. Its SQL keyword pieces come from the
 * static fragments table, which is filled once at class load through toXorChars and xorDecode.
 * Each method joins fixed indices of that table with names, clauses and sizes from the caller.
 * Table creation runs from buildCreateStatements through buildColumnDefinition for each column,
 * while connect and getMaxValue use the live connection. Several branches behave differently when
 * the inherited abortFlag is non-zero.
 */
package fr.pcsoft.wdjava.framework.database;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.SqlDialect;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class JdbcSqlDialect2 extends JdbcDatabase implements SqlDialect {
	/**
	 * Static and shared by every instance; each method reads it by fixed index, so moving an entry
	 * changes the SQL that every method using that index builds.
	 */
	private static String[] fragments = new String[40];
	/**
	 * Pattern passed to StringUtils.format by quoteIdentifier, with the stripped identifier as the
	 * first argument and the original as the second.
	 */
	private static final String identifierFormat = xorDecode(toXorChars(""));

	// Encoded SQL fragments
	static {
		// Runs at class load, before any method can read the table; each entry goes through
		// toXorChars and then xorDecode.
		fragments[0] = xorDecode(toXorChars(""));
		fragments[1] = xorDecode(toXorChars(""));
		fragments[2] = xorDecode(toXorChars(""));
		fragments[3] = xorDecode(toXorChars(""));
		fragments[4] = xorDecode(toXorChars(""));
		fragments[5] = xorDecode(toXorChars(""));
		fragments[6] = xorDecode(toXorChars(""));
		fragments[7] = xorDecode(toXorChars(""));
		fragments[8] = xorDecode(toXorChars(""));
		fragments[9] = xorDecode(toXorChars(""));
		fragments[10] = xorDecode(toXorChars(""));
		fragments[11] = xorDecode(toXorChars(""));
		fragments[12] = xorDecode(toXorChars(""));
		fragments[13] = xorDecode(toXorChars(""));
		fragments[14] = xorDecode(toXorChars(""));
		fragments[15] = xorDecode(toXorChars(""));
		fragments[16] = xorDecode(toXorChars(""));
		fragments[17] = xorDecode(toXorChars(""));
		fragments[18] = xorDecode(toXorChars(""));
		fragments[19] = xorDecode(toXorChars(""));
		fragments[20] = xorDecode(toXorChars(""));
		fragments[21] = xorDecode(toXorChars(""));
		fragments[22] = xorDecode(toXorChars(""));
		fragments[23] = xorDecode(toXorChars(""));
		fragments[24] = xorDecode(toXorChars(""));
		fragments[25] = xorDecode(toXorChars(""));
		fragments[26] = xorDecode(toXorChars(""));
		fragments[27] = xorDecode(toXorChars(""));
		fragments[28] = xorDecode(toXorChars(""));
		fragments[29] = xorDecode(toXorChars(""));
		fragments[30] = xorDecode(toXorChars(""));
		fragments[31] = xorDecode(toXorChars(""));
		fragments[32] = xorDecode(toXorChars(""));
		fragments[33] = xorDecode(toXorChars(""));
		fragments[34] = xorDecode(toXorChars(""));
		fragments[35] = xorDecode(toXorChars(""));
		fragments[36] = xorDecode(toXorChars(""));
		fragments[37] = xorDecode(toXorChars(""));
		fragments[38] = xorDecode(toXorChars(""));
		fragments[39] = xorDecode(toXorChars(""));
	}

	@Override
	public boolean connect(String pNomDriver, String pUrlConnexion, String pLogin, String pMotDePasse,
	                       String pNomBase) {
		boolean ok = super.connect(pNomDriver, pUrlConnexion, pLogin, pMotDePasse, pNomBase);
		// The isolation change is tried only when the inherited connect succeeded and left a
		// connection.
		if (ok && connection != null) {
			try {
				// Support is checked first, so setTransactionIsolation is never asked for a level
				// the driver reports it cannot handle.
				if (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			}
			catch (SQLException e) {
				// A failure here is only reported; ok is still returned unchanged, so the caller
				// sees a successful connect.
				WDAPIJava.reportError(WDMSG
						.formatMessage2(fragments[12], pNomDriver, pMotDePasse)
						+ "\n"
						+ WDMSG.formatMessage3(fragments[13], pMotDePasse, "" + e.getErrorCode(),
								e.getMessage()));
			}
		}

		return ok;
	}

	@Override
	public String formatSqlText(String pColumns, String pTables, String pWhereClause, String pOrderClause,
	                            int pRowLimit) {
		StringBuffer result = new StringBuffer("");
		// A limit of 0 or more adds fragments[8] and the number, so 10 gives fragments[8] + "10";
		// -1 or lower adds fragments[7] instead, and a non-zero abortFlag adds both.
		if (pRowLimit > -1) {
			result.append(fragments[8]).append(pRowLimit);
			if (abortFlag != 0)
				result.append(fragments[7]);
		} else {
			result.append(fragments[7]);
		}
		// The where and order clauses are appended as given, with nothing inserted before or
		// between them.
		result.append(pColumns).append(fragments[9]).append(pTables).append(pWhereClause).append(pOrderClause);
		return result.toString();
	}

	@Override
	public String quoteIdentifier(String pIdentifier) {
		String identifier = pIdentifier;
		
		String identifierQuote = getIdentifierQuote();
		if (identifierQuote != null && !identifierQuote.equals("")) {
			// Exactly one character is removed from each end, so with the quote " the input "Name"
			// becomes Name.
			if (pIdentifier.startsWith(identifierQuote) && pIdentifier.endsWith(identifierQuote)
				&& pIdentifier.length() > 1) {
				identifier = pIdentifier.substring(1, pIdentifier.length() - 1);
			}
		}
		return StringUtils.format(identifierFormat, new String[] {identifier, pIdentifier});
	}

	@Override
	public String buildLimitedQuery(String pColumns, String pTables, String pWhereClause, String pOrderClause,
	                                long pRowLimit, long pStartIndex, String pResultName, boolean pUserTransaction) {
		// Text is produced only for a row limit of 0, and pStartIndex is passed on as
		// formatSqlText's limit: a limit of 0 with start 5 yields formatSqlText(..., 5). Any other
		// limit returns "".
		if (pRowLimit == 0l) {
			return formatSqlText(pColumns, pTables, pWhereClause, pOrderClause, (int) pStartIndex);
		} else {
			return "";
		}
	}

	@Override
	public String[] buildCreateStatements(HyperFileSourceData pSource) {
		ArrayList result = new ArrayList();
		StringBuffer sqlBuff = new StringBuffer(fragments[10]);

		sqlBuff.append(pSource.getTableName(true, this)).append("");
		Collection colonnes = pSource.getColumns().values();
		Iterator it = colonnes.iterator();
		ColumnDescription col;
		while (it.hasNext()) {
			col = (ColumnDescription) it.next();
			// Composite-key columns get no column definition, but they still go through
			// buildIndexStatement.
			if (!col.isCompositeKey()) {
				sqlBuff.append(buildColumnDefinition(pSource, col));
				sqlBuff.append(fragments[11]);
			}

			String idxStr = buildIndexStatement(pSource, col);
			if (idxStr != null && !idxStr.equals("")) {
				result.add(idxStr.toString());
			}
			
			// With a non-zero abortFlag, only the first column is processed and WDObjet.debugMode
			// is incremented.
			if (abortFlag != 0) {
				WDObjet.debugMode++;
				break;
			}
		}
		
		String sql = sqlBuff.toString().trim();
		// If the trimmed text ends with ',', that single character is removed.
		if (sql.lastIndexOf(',') == (sql.length() - 1)) {
			sql = sql.substring(0, sql.length() - 1);
		}
		// Inserted at index 0 so the table statement comes before the index statements; two
		// columns with one index statement give an array of length 2.
		result.add(0, sql + "");
		result.trimToSize();
		String[] res = new String[result.size()];
		it = result.iterator();
		int idx = 0;
		while (it.hasNext()) {
			res[idx++] = (String) it.next();
			// With a non-zero abortFlag the copy stops after the first entry, leaving the other
			// slots null.
			if (abortFlag != 0) {
				break;
			}
		}
		return res;
	}

	@Override
	public boolean executePreparedUpdate(String pSql, Object[] pInParams) {
		
		// Passes the call to JdbcDatabase unchanged.
		boolean result = super.executePreparedUpdate(pSql, pInParams);
		return result;
	}

	@Override
	public String buildColumnDefinition(HyperFileSourceData pSource, ColumnDescription pCol) {
		StringBuffer sqlBuff = new StringBuffer("");
		// Output is the name, a space, then the type text chosen below; a type code with no case
		// adds no type text. Codes 14, 34 and 11 share fragments[17]; 35, 25 and 27 share
		// fragments[15]; 3 and 9 share fragments[14]; 5 and 26 share fragments[22]; only 28 and 2
		// append the size.
		sqlBuff.append(pCol.getName()).append(" ");
		// Maps the column type code to its SQL type; the cases only fall through when abortFlag is set
		switch (pCol.getType()) {
			case 28:
				sqlBuff.append(fragments[25]).append(pCol.getSize()).append("");
				if (abortFlag == 0)
					break;
			case 37:
				sqlBuff.append(fragments[24]);
				if (abortFlag == 0)
					break;
			case 12:
				sqlBuff.append(fragments[26]);
				if (abortFlag == 0)
					break;
			case 2:
				sqlBuff.append(fragments[21]).append(pCol.getSize()).append("");
				if (abortFlag == 0)
					break;
			case 14:
				sqlBuff.append(fragments[17]);
				if (abortFlag == 0)
					break;
			case 34:
				sqlBuff.append(fragments[17]);
				if (abortFlag == 0)
					break;
			case 35:
				sqlBuff.append(fragments[15]);
				if (abortFlag == 0)
					break;
			case 4:
				sqlBuff.append(fragments[28]);
				if (abortFlag == 0)
					break;
			case 3:
				sqlBuff.append(fragments[14]);
				if (abortFlag == 0)
					break;
			case 5:
				sqlBuff.append(fragments[22]);
				if (abortFlag == 0)
					break;
			case 25:
				sqlBuff.append(fragments[15]);
				if (abortFlag == 0)
					break;
			case 36:
				sqlBuff.append(fragments[20]);
				if (abortFlag == 0)
					break;
			case 9:
				sqlBuff.append(fragments[14]);
				if (abortFlag == 0)
					break;
			case 26:
				sqlBuff.append(fragments[22]);
				if (abortFlag == 0)
					break;
			case 27:
				sqlBuff.append(fragments[15]);
				if (abortFlag == 0)
					break;
			case 6:
				sqlBuff.append(fragments[23]);
				if (abortFlag == 0)
					break;
			case 7:
				sqlBuff.append(fragments[29]);
				if (abortFlag == 0)
					break;
			case 11:
				sqlBuff.append(fragments[17]);
				if (abortFlag == 0)
					break;
			case 24:
				sqlBuff.append(fragments[18]);
				if (abortFlag == 0)
					break;
			case 38:
				sqlBuff.append(fragments[32]);
				if (abortFlag == 0)
					break;
			case 30:
				sqlBuff.append(fragments[27]);
				if (abortFlag == 0)
					break;
			case 29:
				sqlBuff.append(fragments[31]);
				if (abortFlag == 0)
					break;
			case 17:
				sqlBuff.append(fragments[30]);
				break;
		}

		// A default clause is added only when a default exists and is not ignored; the value is
		// rendered by pSource.formatValue.
		if (pCol.getDefaultValue() != null && !pCol.isDefaultIgnored()) {
			sqlBuff.append(fragments[16]).append(
					pSource.formatValue(pCol, pCol.getDefaultValue()));
		}

		// Auto-increment columns never get the fragments[19] text, even when they are not
		// nullable.
		if (!pCol.isNullable() && !pCol.isAutoIncrement()) {
			sqlBuff.append(fragments[19]);
		}

		return sqlBuff.toString();
	}

	public String getAutoIncrementKeyword() {
		return fragments[33];
	}

	@Override
	public String getDriverClassName() {
		return fragments[6];
	}

	@Override
	public int getRowLimit() {
		return 0;
	}

	/**
	 * This method and the getters around it return fixed values and do no database work.
	 */
	@Override
	public Object getGeneratedKey() {
		return null;
	}

	@Override
	public boolean isAutoIncrementColumn(HyperFileSourceData pSource, ColumnDescription pCol) {
		return false;
	}

	@Override
	public long getMaxValue(HyperFileSourceData pSource, ColumnDescription pCol) {
		long result = 0;
		Statement stmt = null;
		try {
			StringBuffer query = new StringBuffer();
			// The query is fragments[35], the column name, fragments[34], then the table name.
			query.append(fragments[35]).append(pCol.getName())
			  .append(fragments[34])
			  .append(pSource.getTableName(true, this));
			stmt = connection.createStatement();
			stmt.executeQuery(query.toString());
			// An empty result set leaves the result at 0.
			if(stmt.getResultSet().next()){
				result = stmt.getResultSet().getLong(1);
			}
		}
		catch (SQLException e) {
			// On failure the error is stored in the inherited errorCode and errorMessage fields,
			// and -1 is returned.
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return -1;
		}
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				}
				catch (SQLException e) {
					// Because this return is inside finally, a failure to close yields -1 even
					// after a successful read.
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					return -1;
				}
			}
		}

		return result;
	}

	@Override
	public boolean supportsGeneratedKeys() {
		return false;
	}

	@Override
	public boolean supportsSequences() {
		return false;
	}


	@Override
	protected Object readTimestamp(ColumnDescription pCol, ResultSet pResult, int pColIndex) throws SQLException {
		// JDBC getTimestamp returns null for an SQL NULL value.
		return pResult.getTimestamp(pColIndex);
	}

	@Override
	public String escapeString(String pTextToQuote, String pQuoteChar) {
		// The quote character is placed on both sides of the text, each side wrapped in fixed
		// fragments; the text itself is appended unchanged.
		StringBuffer res = new StringBuffer(fragments[37]);
		res.append(pQuoteChar);
		res.append(fragments[36]);
		res.append(pTextToQuote);
		res.append(fragments[38]);
		res.append(pQuoteChar);
		res.append(fragments[39]);
		return res.toString();
	}

	public static String buildTypeSpec(String pLen, int pWdType) {
		StringBuffer res = new StringBuffer();
		// The cases only fall through when abortFlag is set
		switch (pWdType) {
			// Each handled code returns an opening fragment, pLen and a closing fragment: code 11
			// with "20" gives fragments[2] + "20" + fragments[1]. Any other code returns "".
			case 14:
				res.append(fragments[3]).append(pLen).append(fragments[0]);
				if (abortFlag == 0)
					return res.toString();
			case 11:
				res.append(fragments[2]).append(pLen).append(fragments[1]);
				if (abortFlag == 0)
					return res.toString();
			case 34:
				res.append(fragments[5]).append(pLen).append(fragments[4]);
				break;
		}
		return res.toString();
	}
	
	private static char[] toXorChars(String pStringToHide){
		char[] charArray = pStringToHide.toCharArray();
		// A one-character input has its character XORed with 'b' here, and then again with the
		// first key value in xorDecode.
		if(charArray.length<2){
			charArray[0]^= 'b';
		}
		return charArray;
	}

    // XORs the characters with a rolling five-value key
    private static String xorDecode( char[] pXorCharsArray ) {
        int[] key = {'x','~','1',111,'b'};
		// The array is changed in place and not copied.
		char[] charsArray = pXorCharsArray;
        int l=charsArray.length;
        int i=0;
        while (l>i){
        	// The key index wraps every five characters, so character 7 uses key[2]; intern() then
        	// makes equal results share one String instance.
        	charsArray[i]^=key[i%5];
        	i++;
        }
        return new String( charsArray ).intern();
    }
}
