/*
 * Adapts the inherited JDBC dialect to an embedded database: connect fills in or prefixes the
 * connection URL before handing off to the parent, and the table, column, index and
 * value-conversion methods pass straight through to SchemaBuilder. Only isAutoIncrement and
 * getLastValue run SQL. Each builds its query from the fragments table and opens a Statement on
 * the inherited connection, and a failure is recorded in the inherited errorCode and errorMessage
 * fields instead of being thrown. The fragments table is filled once, during class initialisation,
 * through prepare and then decode.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.SaxTarget;
import fr.pcsoft.wdjava.database.hf.generic.SchemaBuilder;

import java.sql.SQLException;
import java.sql.Statement;

public class JdbcDialect2 extends JdbcDialect implements SaxTarget {

	/**
	 * Shared SQL and URL pieces, looked up by index throughout the class, so each entry's position
	 * must stay fixed.
	 */
	private static final String[] fragments = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare(""))
	};

	public JdbcDialect2() {
	}

	// builds the connection URL from the database file name when none is given
	public boolean connect(String urlPrefix, String baseIni, String serverName, String dbName, String encoding) {
		// With no URL given, the file name becomes the URL. An empty name falls back to the
		// application name plus fragments[10], and fragments[10] is also appended to any name
		// without a '.', so "orders" gets it but "orders.db" does not.
		if (urlPrefix.equals("")) {
			if (dbName.equals("")) {
				dbName = WDProjet.getInstance().getNomApplication() + fragments[10];
			}
			if (dbName.indexOf(46) == -1)
				dbName = dbName + fragments[10];
			urlPrefix = fragments[11] + dbName;
		} else if (!urlPrefix.toLowerCase().startsWith(fragments[9]))
			urlPrefix = fragments[11] + urlPrefix;
		return super.connect(urlPrefix, baseIni, serverName, dbName, encoding);
	}

	public String[] getCreateTableStatements(DataSourceDef definition) {
		return SchemaBuilder.buildStatements(definition);
	}

	public String getColumnDefinition(DataSourceDef definition, ParameterSet colonne) {
		return SchemaBuilder.columnDefinition(definition, colonne);
	}

	public String formatTableName(String saisie) {
		return SchemaBuilder.prefixName(saisie);
	}

	public String getIndexDefinition(String nomFichier, String nomTable, String dataSource, String nomIndex, int typeIndex) {
		return SchemaBuilder.indexDefinition(nomFichier, nomTable, dataSource, nomIndex, typeIndex);
	}

	public String getRangeIndexDefinition(String nomFichier, String nomTable, String dataSource, String nomIndex, long rangeMin, long rangeMax, String alphaMin, boolean descending) {
		return SchemaBuilder.rangeDefinition(nomFichier, nomTable, dataSource, nomIndex, rangeMin, rangeMax, alphaMin, descending);
	}

	/**
	 * Runs a query on the column and reads isAutoIncrement from the metadata of its first result
	 * column. Any SQLException is stored in errorCode/errorMessage and gives false. The finally
	 * block still closes the statement after the early return.
	 */
	public boolean isAutoIncrement(DataSourceDef definition, ParameterSet colonne) {
		Statement ps = null;
		try {
			StringBuffer query = new StringBuffer();
			query.append(fragments[4]).append(colonne.getColumnName(true, this)).append(fragments[2])
				.append(definition.getTableName(true, this)).append(fragments[3]);
			ps = connection.createStatement();
			ps.executeQuery(query.toString());
			return ps.getResultSet().getMetaData().isAutoIncrement(1);
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first column of the first row as a long, or 0 when the query yields no row. It
	 * returns -1 if the query fails, and also if closing the statement fails, even after a value
	 * was read, since the return comes after the finally block.
	 */
	public long getLastValue(DataSourceDef definition, ParameterSet colonne) {
		long val = 0;
		Statement ps = null;
		try {
			StringBuffer query = new StringBuffer();
			query.append(fragments[1]).append(colonne.getColumnName(true, this)).append(fragments[0])
				.append(definition.getTableName(true, this));
			ps = connection.createStatement();
			ps.executeQuery(query.toString());
			if (ps.getResultSet().next())
				val = ps.getResultSet().getLong(1);
		} catch (SQLException e) {
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			val = -1;
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException e) {
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					val = -1;
				}
			}
		}
		return val;
	}

	public Object convertValue(Object valeur, int typeValeur) {
		return SchemaBuilder.convertValue(valeur, typeValeur);
	}

	public String getDialectName() {
		return fragments[5];
	}

	public boolean isEmbedded() {
		return true;
	}

	public boolean supportsSequences() {
		return false;
	}

	public boolean supportsSchemas() {
		return false;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Classifies a failure by its lower-cased message. The prefix test on fragments[8] is checked
	 * first and gives 70018, a message containing fragments[7] gives 1, and anything else gives
	 * 99.
	 */
	protected int getErrorType(SQLException exception) {
		String err = exception.getMessage().toLowerCase();
		if (err.startsWith(fragments[8])) {
			return 70018;
		}
		if (err.indexOf(fragments[7]) >= 0) {
			return 1;
		}
		return 99;
	}

	public String getKeyword(int type) {
		String result = null;
		switch (type) {
			// Keyword types 42 and 44 share one fragment, and all other types defer to the parent
			// dialect.
			case 42:
			case 44: {
				result = fragments[6];
				break;
			}
			default:
				result = super.getKeyword(type);
		}
		return result;
	}

	private static char[] prepare(String param1) {
		char[] charArray = param1.toCharArray();
		if (charArray.length < 2) {
			charArray[0] = (char)(charArray[0] ^ 5);
		}
		return charArray;
	}

	/**
	 * Rewrites the array in place, XOR-ing each char with one of five keys chosen by its position
	 * modulo 5. It returns the interned result, so equal entries share one String instance.
	 */
	private static String decode(char[] characters) {
		for (int index = 0, length = characters.length; length > index; ++index) {
			switch (index % 5) {
				case 0 :
					characters[index] = (char)(characters[index] ^ 119);
					continue;
				case 1 :
					characters[index] = (char)(characters[index] ^ 18);
					continue;
				case 2 :
					characters[index] = (char)(characters[index] ^ 42);
					continue;
				case 3 :
					characters[index] = (char)(characters[index] ^ 28);
					continue;
				default :
					characters[index] = (char)(characters[index] ^ 5);
			}
		}
		return new String(characters).intern();
	}
}
