/*
 * Adapts the shared AbstractDialect to an application-level database. It rewrites connection
 * parameters before handing them to the parent, and delegates table and column text, name escaping
 * and value conversion to SqlBuilder. It also runs its own small queries over the inherited
 * connection to test auto-increment and to count rows. Every literal SQL piece comes from the
 * static sqlFragments table, filled once at class load by passing each entry through decodeChars
 * and then decodeLiterals. Failed queries do not throw; they store the driver's code and message
 * in lastErrorCode and lastErrorMessage, and mapErrorCode later returns that code unchanged.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.sqlformat.Column;
import fr.pcsoft.wdjava.database.sqlformat.Dialect;
import fr.pcsoft.wdjava.database.sqlformat.Table;
import fr.pcsoft.wdjava.database.hf.builder.SqlBuilder;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class ApplicationDialect extends AbstractDialect implements Dialect {
	
	/**
	 * Entries are read by position throughout the class, so reordering them changes which piece
	 * each method uses; decodeLiterals transforms in place the array that decodeChars returns.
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
	};

	@Override
	public boolean connectToDatabase(String name, String user, String password, String server, String options) {		
		
		// An empty database name means the name is built from the server; when the server is also
		// empty, it defaults to the project's application name followed by fragment 4.
		if (name.equals("")){
			if (server.equals("")){
				server = WDProjet.getInstance().getNomApplication() + sqlFragments[4];
			}
			// A server value with no dot gets fragment 4 appended, so a value like abc is extended
			// while a.b is kept as is.
			if (server.indexOf('.')==-1){
				server = server + sqlFragments[4];
			}				
			name = sqlFragments[5]+server;			
		}else if (!name.toLowerCase().startsWith(sqlFragments[6])){
			// A given name that does not start, ignoring case, with fragment 6 gets fragment 5
			// prefixed; a name that already starts with it is passed through unchanged.
			name = sqlFragments[5]+name;
		}
		
		// The parent receives the rewritten name and the possibly rewritten server, while user,
		// password and options are passed as given.
		return super.connectToDatabase(name, user, password, server, options);
	}
	
	/**
	 * This method and the three builder methods after it hold no logic of their own; the SQL text
	 * they return is whatever SqlBuilder produces.
	 */
	@Override
	public String[] buildCreateTable(Table table) {	
		return SqlBuilder.buildCreateTable(table);
	}

	@Override
	public String buildColumnDefinition(Table table, Column column) {
		return SqlBuilder.buildColumnDefinition(table,column);
	}

	@Override
	public String escapeName(String name) {
		return SqlBuilder.escapeName(name);
	}

	@Override
	public String formatForeignKey(String tableName, String columnName, String primaryTableName, String primaryColumnName, int actionOnDelete) {
		return SqlBuilder.formatForeignKey(tableName, columnName, primaryTableName, primaryColumnName, actionOnDelete);
	}
	
	@Override
	public String formatRangeClause(String tableName, String columnName, String primaryTableName, String primaryColumnName, long sequenceNr, long countHint, String prefix, boolean ordered) {
		return SqlBuilder.formatRangeClause(tableName, columnName, primaryTableName, primaryColumnName, sequenceNr, countHint, prefix, ordered);
	}
	
	/**
	 * Answers by running a query on the column and reading the metadata of its first result
	 * column, not by inspecting the schema.
	 */
	@Override
	public boolean isAutoIncrement(Table table, Column column) {
		Statement stmt = null;
		StringBuffer cmd = null;
		try {
			cmd = new StringBuffer();
			// Column and table are written with their SQL names resolved through this dialect, so
			// any escaping it applies is included in the query.
			cmd.append(sqlFragments[11]).append(column.getSqlName(true, this)).append(sqlFragments[10]).append(table.getSqlName(true, this)).append(sqlFragments[9]);
			stmt = connection.createStatement();
			stmt.executeQuery(cmd.toString());
			ResultSetMetaData meta = stmt.getResultSet().getMetaData();
			return meta.isAutoIncrement(1);
		} catch (SQLException e) {
			// Errors are recorded rather than thrown, so a false result alone does not tell a
			// non-auto-increment column from a failed query.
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
	 * Returns the first column of the first row as a long, 0 when the query yields no row, and -1
	 * on any SQLException.
	 */
	@Override
	public long countRows(Table table, Column column) {
		long r = 0;
		Statement stmt = null;
		StringBuffer cmd = null;
		try {
			cmd = new StringBuffer();
			cmd.append(sqlFragments[8]).append(column.getSqlName(true, this)).append(sqlFragments[7]).append(table.getSqlName(true, this));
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
					// A return inside finally replaces any earlier result, so a failure while
					// closing turns even a successful count into -1.
					return -1;
				}
			}
		}
		return r;
	}

	
	@Override
	public Object convertValue(Object value, int dataType) {
		return SqlBuilder.convertValue(value,dataType);
	}
	
	@Override
	public String getDialectName(){
		return sqlFragments[3];
	}

	@Override
	public boolean supportsIdentity() {
		return true;
	}

	@Override
	public boolean supportsSchemas() {
		return false;
	}

	@Override
	public boolean supportsCatalogs() {
		return false;
	}

	/**
	 * Returns the raw code of the last recorded SQLException without translating it; message-based
	 * classification happens in classifyError instead.
	 */
	@Override
	public int mapErrorCode() {
		return lastErrorCode;
	}
	
	@Override
	protected int classifyError(SQLException e) {
		// Matching uses the lowercased message: a message starting with fragment 1 gives 70018,
		// one merely containing fragment 2 gives 1, anything else gives 99, and the prefix test
		// wins when both match.
		String eMsg = e.getMessage().toLowerCase();
		if (eMsg.startsWith(sqlFragments[1])){
			return 70018;
		}else if (eMsg.indexOf(sqlFragments[2])>=0){
			return 1;
		}
		return 99;
	}
	
	@Override
	public String getTypeName(int type) {
		// Type codes 42 and 44 both get fragment 0; every other code falls back to the parent's
		// naming.
		switch (type) {
			case 42:
			case 44:
				return sqlFragments[0];
		}
		return super.getTypeName(type);
	}		

	/**
	 * Gives a one-character entry an extra XOR with 38 before decodeLiterals runs, so that
	 * character ends up XORed with 38 and then 68, a net XOR with 98.
	 */
	private static char[] decodeChars(String sqlFragment) {
		char[] r = sqlFragment.toCharArray();
		if (r.length < 2) {
			r[0] ^= 38;
		}
		return r;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, cycling 68, 123,
	 * 76, 104, 38; position 7, for example, gives 7 % 5 = 2 and key 76.
	 */
	private static String decodeLiterals(char[] encryptedString) {
		char[] r = encryptedString;
		for (int i = 0, length = r.length; i < length; i++) {
			int decryptionKey;
			switch (i % 5) {
				case 0:
					decryptionKey = 68;
					break;
				case 1:
					decryptionKey = 123;
					break;
				case 2:
					decryptionKey = 76;
					break;
				case 3:
					decryptionKey = 104;
					break;
				default:
					decryptionKey = 38;
					break;
			}
			r[i] ^= decryptionKey;
		}
		// Interning lets equal results share one String instance.
		return new String(r).intern();
	}


}
