/*
 * Adapts a generic SQL dialect to a JDBC connection. It builds SELECT, paged, join, CREATE and
 * row-count statements by joining caller-supplied pieces with fixed fragments from the static
 * SQL_STRINGS table, maps numeric column type codes to type text, and quotes identifiers through a
 * pattern. The identifier pattern and every fragment are produced once by the static initializer
 * through decodeString, so that block must finish before any method runs. The connection and the
 * error code and message fields are inherited; connect and countRows write to them, and countRows
 * needs an open connection.
 */
package fr.pcsoft.wdjava.framework.hf.sql;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.ColumnDef;
import fr.pcsoft.wdjava.framework.hf.QueryComponent;
import fr.pcsoft.wdjava.framework.hf.TableDef;
import fr.pcsoft.wdjava.framework.hf.requete.JdbcRequest;
import fr.pcsoft.wdjava.framework.hf.requete.QueryRequest;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class JdbcDialect extends AbstractSqlDialect implements QueryComponent {
	/**
	 * Pattern used by formatIdentifier, filled with the unquoted name as first argument and the
	 * raw name as second.
	 */
	private static final String IDENTIFIER_PATTERN;
	/**
	 * Table of 42 fragments addressed by fixed index throughout the class, so reordering entries
	 * in the static block changes the SQL every method emits.
	 */
	private static final String[] SQL_STRINGS;

	@Override
	public boolean connect(String pDriver, String pLogin, String pDb, String pUrl, String pPassword) {
		// The superclass opens the connection; the isolation level is adjusted only afterwards and
		// only when it reports success.
		boolean retourConnect = super.connect(pDriver, pLogin, pDb, pUrl, pPassword);

		if (retourConnect && connection != null) {

			try {
				// The metadata check comes first so that drivers without read-uncommitted support
				// keep their default level instead of failing in setTransactionIsolation.
				if (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			} catch (SQLException e) {
				// This failure is reported but does not change the result: the connection stays
				// open and connect still returns the superclass value.
				WDErreurManager.reportError(WDMSG.getMessage(SQL_STRINGS[38], pDriver, pUrl) + '\n' + WDMSG.getErrorDetailMessage(SQL_STRINGS[39], pUrl, String.valueOf(e.getErrorCode()), e.getMessage()));
			}
		}

		return retourConnect;
	}

	@Override
	public QueryRequest createRequest() {
		return new JdbcRequest(this);
	}

	@Override
	public String buildQuery(String pFullRequest, String pColumns, String pFrom, String pWhere, int pMaxRecord) {

		StringBuffer sRequete = new StringBuffer("");

		// A value of -1 or lower means no limit and uses fragment 35; 0 or above appends fragment
		// 34 and then the number, so 50 gives fragment 34 followed by "50", and 0 is a limit of
		// zero rows rather than unlimited.
		if (pMaxRecord > -1) {
			sRequete.append(SQL_STRINGS[34]).append(pMaxRecord);
		} else {
			sRequete.append(SQL_STRINGS[35]);
		}

		// Only fragment 36 is inserted between pieces, so spacing inside pColumns, pFrom and
		// pWhere must come from the caller.
		sRequete.append(pFullRequest).append(SQL_STRINGS[36]).append(pColumns).append(pFrom).append(pWhere);

		return sRequete.toString();
	}

	@Override
	public String formatIdentifier(String pName) {
		String sName = pName;
		String sQuote = getQuoteString();
		// strip the surrounding quote characters, if any
		if (sQuote != null && !sQuote.equals("") && pName.startsWith(sQuote) && pName.endsWith(sQuote) && pName.length() > 1) {
			sName = pName.substring(1, pName.length() - 1);
		}
		return StringUtils.format(IDENTIFIER_PATTERN, new String[] { sName, pName });
	}

	public String getClause() {
		return SQL_STRINGS[37];
	}

	@Override
	public String buildPagedQuery(String pIdentifier, String pColumns, String pFrom, String pWhere, long pStart, long pCount, String pSelectClause, boolean pFullRequest) {
		// Only a first page is built: a start of 0 becomes a limited query, and any other start
		// returns an empty string. The cast to int wraps large counts, so 2147483648 becomes
		// -2147483648 and yields an unlimited query.
		if (pStart == 0) {
			return buildQuery(pIdentifier, pColumns, pFrom, pWhere, (int) pCount);
		}
		return "";
	}

	@Override
	public String[] buildCreateStatements(TableDef pTableDef) {
		ArrayList<String> requetes = new ArrayList<String>();

		StringBuffer sbCreate = new StringBuffer(SQL_STRINGS[1]);
		sbCreate.append(pTableDef.getQualifiedName(true, this)).append("");
		Iterator<ColumnDef> itCols = pTableDef.getColumns().values().iterator();
		String sDefaultValue = null;
		while (itCols.hasNext()) {
			ColumnDef colDef = itCols.next();
			// Virtual columns are left out of the table body, but buildColumnStatement below still
			// runs for every column, virtual ones included.
			if (!colDef.isVirtual()) {
				sbCreate.append(buildColumnDefinition(pTableDef, colDef));
				sbCreate.append(SQL_STRINGS[2]);
			}

			// Each non-empty extra statement for the column is collected to run after the CREATE
			// statement.
			sDefaultValue = buildColumnStatement(pTableDef, colDef);
			if (sDefaultValue != null && !sDefaultValue.equals("")) {
				requetes.add(sDefaultValue.toString());
			}

		}

		// Each column was followed by fragment 2; the text is trimmed and one final comma, if
		// present, is removed.
		String sRequeteCreate = sbCreate.toString().trim();
		if (sRequeteCreate.lastIndexOf(',') == sRequeteCreate.length() - 1) {
			sRequeteCreate = sRequeteCreate.substring(0, sRequeteCreate.length() - 1);
		}
		// The CREATE statement is placed first, ahead of the per-column statements, so the table
		// exists before they run.
		requetes.add(0, sRequeteCreate + "");
		requetes.trimToSize();
		String[] retCreateStatements = new String[requetes.size()];
		Iterator<String> iti = requetes.iterator();
		for (int i = 0; iti.hasNext(); i++) {
			retCreateStatements[i] = iti.next();
		}
		return retCreateStatements;
	}

	@Override
	public boolean executeUpdate(String pSqlRequest, Object[] pListeInserts) {
		return super.executeUpdate(pSqlRequest, pListeInserts);
	}

	@Override
	public String buildColumnDefinition(TableDef pTableDef, ColumnDef pColumnDef) {
		StringBuffer sbDef = new StringBuffer("");

		sbDef.append(pColumnDef.getName()).append(' ');
		// Codes without a case append nothing, leaving the name and a space. Several codes share a
		// fragment: 3 and 9 use 16; 11, 14 and 34 use 27; 25, 27 and 35 use 12; 5 and 26 use 26; 7
		// and 41 use 15. Only codes 2 and 28 append the column size.
		switch (pColumnDef.getType()) {
		case 2:
			sbDef.append(SQL_STRINGS[21]).append(pColumnDef.getSize()).append("");
			break;
		case 3:
			sbDef.append(SQL_STRINGS[16]);
			break;
		case 4:
			sbDef.append(SQL_STRINGS[10]);
			break;
		case 5:
			sbDef.append(SQL_STRINGS[26]);
			break;
		case 6:
			sbDef.append(SQL_STRINGS[23]);
			break;
		case 7:
		case 41:
			sbDef.append(SQL_STRINGS[15]);
			break;
		case 9:
			sbDef.append(SQL_STRINGS[16]);
			break;
		case 11:
			sbDef.append(SQL_STRINGS[27]);
			break;
		case 12:
			sbDef.append(SQL_STRINGS[22]);
			break;
		case 14:
			sbDef.append(SQL_STRINGS[27]);
			break;
		case 17:
			sbDef.append(SQL_STRINGS[18]);
			break;
		case 24:
			sbDef.append(SQL_STRINGS[14]);
			break;
		case 25:
			sbDef.append(SQL_STRINGS[12]);
			break;
		case 26:
			sbDef.append(SQL_STRINGS[26]);
			break;
		case 27:
			sbDef.append(SQL_STRINGS[12]);
			break;
		case 28:
			sbDef.append(SQL_STRINGS[24]).append(pColumnDef.getSize()).append("");
			break;
		case 29:
			sbDef.append(SQL_STRINGS[19]);
			break;
		case 30:
			sbDef.append(SQL_STRINGS[25]);
			break;
		case 34:
			sbDef.append(SQL_STRINGS[27]);
			break;
		case 35:
			sbDef.append(SQL_STRINGS[12]);
			break;
		case 36:
			sbDef.append(SQL_STRINGS[11]);
			break;
		case 37:
			sbDef.append(SQL_STRINGS[17]);
			break;
		case 38:
			sbDef.append(SQL_STRINGS[13]);
			break;
		default:
			break;
		}

		// A literal default is appended through formatValue with mode 0; computed defaults get no
		// clause here.
		if (pColumnDef.getDefaultValue() != null && !pColumnDef.hasComputedDefault()) {
			sbDef.append(SQL_STRINGS[9]).append(formatValue(pColumnDef, pColumnDef.getDefaultValue(), 0));
		}
		// The constraint fragment is added only when the column is neither nullable nor optional.
		if (!pColumnDef.isNullable() && !pColumnDef.isOptional()) {
			sbDef.append(SQL_STRINGS[20]);
		}
		return sbDef.toString();
	}

	@Override
	public Object getDefaultValue() {
		return null;
	}

	@Override
	public String getPrefix() {
		return SQL_STRINGS[0];
	}

	@Override
	public int getMaxNameLength() {
		return 0;
	}

	@Override
	public boolean supportsUnicode() {
		return false;
	}

	@Override
	public boolean supportsSavepoints() {
		return false;
	}

	@Override
	public long countRows(TableDef pTableDef, ColumnDef pIdentifiant) {
		long lReturn = 0;

		Statement stRowCount = null;

		try {
			StringBuffer query = new StringBuffer();
			// The query is fragment 41, the identifier column name, fragment 40 and the qualified
			// table name.
			query.append(SQL_STRINGS[41]).append(pIdentifiant.getName()).append(SQL_STRINGS[40]).append(pTableDef.getQualifiedName(true, this));

			stRowCount = connection.createStatement();
			stRowCount.executeQuery(query.toString());

			// Only the first column of the first row is read; an empty result leaves the count at
			// 0.
			if (stRowCount.getResultSet().next()) {
				lReturn = stRowCount.getResultSet().getLong(1);
			}

		} catch (SQLException e) {
			// Failures store the code and message in the inherited fields and return -1, which
			// sets errors apart from an empty table's 0.
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return -1;
		} finally {
			if (stRowCount != null) {
				try {
					// A failure while closing returns -1 from the finally block, replacing a count
					// that was read successfully.
					stRowCount.close();
				} catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					return -1;
				}
			}
		}

		return lReturn;
	}

	@Override
	public boolean supportsSequence(TableDef pTableDef, ColumnDef pColumnDef) {
		return false;
	}

	@Override
	public String buildJoinCondition(String pTableName, String pJoinTableName) {
		StringBuffer sCondition = new StringBuffer(SQL_STRINGS[31]);
		sCondition.append(pJoinTableName);
		sCondition.append(SQL_STRINGS[33]);
		sCondition.append(pTableName);
		sCondition.append(SQL_STRINGS[32]);
		sCondition.append(pJoinTableName);
		sCondition.append(SQL_STRINGS[30]);
		return sCondition.toString();
	}

	@Override
	public String getTypeName(int pType) {

		String sTypeName;

		// Codes 50 and 51 map to fragment 29, and codes 54 and 55 to fragment 28; every other code
		// is resolved by the superclass.
		switch (pType) {
		case 50:
		case 51:
			sTypeName = SQL_STRINGS[29];
			break;
		case 54:
		case 55:
			sTypeName = SQL_STRINGS[28];
			break;

		default:
			sTypeName = super.getTypeName(pType);
		}
		return sTypeName;
	}

	@Override
	protected Object readTimestamp(ColumnDef pColumnDef, ResultSet pResultSet, int pNumCol) throws SQLException {
		// The column is read as a JDBC timestamp, whatever the column definition says.
		return pResultSet.getTimestamp(pNumCol);
	}

	/**
	 * Surrounds the input with a prefix and suffix chosen by type: 11 uses fragments 7 and 8, 14
	 * uses 4 and 5, 34 uses 3 and 6. Any other type returns an empty string, not the input.
	 */
	public static String wrapByType(String pString, int pType) {
		StringBuffer sbReturn = new StringBuffer();

		switch (pType) {
		case 11:
			sbReturn.append(SQL_STRINGS[7]).append(pString).append(SQL_STRINGS[8]);
			break;
		case 14:
			sbReturn.append(SQL_STRINGS[4]).append(pString).append(SQL_STRINGS[5]);
			break;
		case 34:
			sbReturn.append(SQL_STRINGS[3]).append(pString).append(SQL_STRINGS[6]);
			break;
		default:
			break;
		}

		return sbReturn.toString();
	}

	/**
	 * create a XOR encoded char array
	 * 
	 * @return a XOR encoded char array
	 */
	private static char[] toXorChars(String pString) {
		char[] chars = pString.toCharArray();
		// Only a one-character array has its character XORed with 0x66; longer inputs pass through
		// unchanged.
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x66);
		}
		return chars;
	}

	/**
	 * Decode a XOR encoded char array
	 * 
	 * @param pCharArray : encoded char array
	 * @return an immutable string
	 */
	private static String decodeString(char[] pCharArray) {
		int length = pCharArray.length;
		// Each character is XORed in place with a key chosen by its position modulo 5, so position
		// 7 uses the key for remainder 2. The caller's array is modified, and the result is
		// interned.
		for (int k = 0; k < length; k++) {
			char c = 0;
			switch (k % 5) {
			case 0:
				c = 4;
				break;
			case 1:
				c = 123;
				break;
			case 2:
				c = 76;
				break;
			case 3:
				c = 40;
				break;
			default:
				c = 102;
			}
			pCharArray[k] = (char) (pCharArray[k] ^ c);
		}
		return new String(pCharArray).intern();
	}

	static {
		// Entries are filled in a local array and assigned to the final field only after all 42
		// are set.
		String[] strings = new String[42];
		IDENTIFIER_PATTERN = decodeString(toXorChars(""));
		strings[0] = decodeString(toXorChars(""));
		strings[1] = decodeString(toXorChars(""));
		strings[2] = decodeString(toXorChars(""));
		strings[3] = decodeString(toXorChars(""));
		strings[4] = decodeString(toXorChars(""));
		strings[5] = decodeString(toXorChars(""));
		strings[6] = decodeString(toXorChars(""));
		strings[7] = decodeString(toXorChars(""));
		strings[8] = decodeString(toXorChars(""));
		strings[9] = decodeString(toXorChars(""));
		strings[10] = decodeString(toXorChars(""));
		strings[11] = decodeString(toXorChars(""));
		strings[12] = decodeString(toXorChars(""));
		strings[13] = decodeString(toXorChars(""));
		strings[14] = decodeString(toXorChars(""));
		strings[15] = decodeString(toXorChars(""));
		strings[16] = decodeString(toXorChars(""));
		strings[17] = decodeString(toXorChars(""));
		strings[18] = decodeString(toXorChars(""));
		strings[19] = decodeString(toXorChars(""));
		strings[20] = decodeString(toXorChars(""));
		strings[21] = decodeString(toXorChars(""));
		strings[22] = decodeString(toXorChars(""));
		strings[23] = decodeString(toXorChars(""));
		strings[24] = decodeString(toXorChars(""));
		strings[25] = decodeString(toXorChars(""));
		strings[26] = decodeString(toXorChars(""));
		strings[27] = decodeString(toXorChars(""));
		strings[28] = decodeString(toXorChars(""));
		strings[29] = decodeString(toXorChars(""));
		strings[30] = decodeString(toXorChars(""));
		strings[31] = decodeString(toXorChars(""));
		strings[32] = decodeString(toXorChars(""));
		strings[33] = decodeString(toXorChars(""));
		strings[34] = decodeString(toXorChars(""));
		strings[35] = decodeString(toXorChars(""));
		strings[36] = decodeString(toXorChars(""));
		strings[37] = decodeString(toXorChars(""));
		strings[38] = decodeString(toXorChars(""));
		strings[39] = decodeString(toXorChars(""));
		strings[40] = decodeString(toXorChars(""));
		strings[41] = decodeString(toXorChars(""));
		SQL_STRINGS = strings;
	}
}
