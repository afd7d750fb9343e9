/*
 * Implements a JDBC dialect that builds its own SQL text rather than delegating it. connect forces
 * the READ_UNCOMMITTED isolation level when the driver supports it. The class generates CREATE
 * TABLE statements, column definitions and index definitions, and getCreateTableStatements
 * combines getColumnDefinition and getColumnConstraint to produce the table statement plus one
 * extra statement per constraint. Every SQL piece comes from the static fragments table, built
 * once during class initialisation together with the textPrefix template.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.SaxTarget;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlQueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class TransactionalDialect extends JdbcDialect implements SaxTarget {

	private static final String textPrefix;
	private static final String[] fragments;

	static {
		textPrefix = decode(prepare(""));
		fragments = new String[] {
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
	}

	public TransactionalDialect() {
	}

	public boolean connect(String urlPrefix, String baseIni, String serverName,
					 String dbName, String encoding) {
		boolean bConnexion = super.connect(urlPrefix, baseIni, serverName, dbName,
				encoding);
		if (bConnexion && connection != null) {
			// force le niveau d'isolation JDBC TRANSACTION_READ_UNCOMMITTED lorsqu'il est supporté
			try {
				if (connection.getMetaData().supportsTransactionIsolationLevel(
						Connection.TRANSACTION_READ_UNCOMMITTED))
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
			} catch (SQLException e) {
				// A failure to set the isolation level is only reported. The method still returns
				// the parent's connection result, so the connection stays usable at the default
				// level.
				WDErreurManager.signalError(
						MessageFormatter.getMessage(fragments[40],
								urlPrefix, dbName)
								+ "\n"
								+ MessageFormatter
									.getMessage(fragments[41],
											dbName,
											String.valueOf(e.getErrorCode()),
											e.getMessage()));
			}
		}
		return bConnexion;
	}

	public QueryParser createQueryParser() {
		return new SqlQueryParser(this);
	}

	/**
	 * A type above -1 is written into the definition after fragments[6], so type 3 yields
	 * fragments[6] + "3" + table + ...; any negative type uses fragments[5] instead. The key name,
	 * ref and direction are then appended with no separator, so callers must supply their own
	 * spacing.
	 */
	public String getIndexDefinition(String table, String nomCle, String ref, String direction, int type) {
		StringBuffer bfIndex = new StringBuffer("");
		if (type > -1)
			bfIndex.append(fragments[6]).append(type);
		else
			bfIndex.append(fragments[5]);
		bfIndex.append(table).append(fragments[4]).append(nomCle).append(
			ref).append(direction);
		return bfIndex.toString();
	}

	public String formatTableName(String nom) {
		String nomTable = nom;
		String pf = getIdentifierDelimiter();
		// Strips one char from each end only when the name both starts and ends with the
		// delimiter. The length check stops a name that is just a single delimiter char from
		// reaching substring(1, 0). The textPrefix template then receives both the stripped and
		// the original name.
		if (pf != null && !pf.equals("") && nom.startsWith(pf)
				&& nom.endsWith(pf) && nom.length() > 1)
			nomTable = nom.substring(1, nom.length() - 1);
		return StringUtils.substitute(textPrefix, new String[]{
			nomTable, nom});
	}

	public String getRangeIndexDefinition(String table, String nomCle, String ref, String direction,
					long minVal, long maxVal, String complement, boolean isARebuilder) {
		// Only a range starting at 0 becomes an index, with maxVal narrowed to int and used as the
		// index type. Any other range yields an empty string, and the remaining arguments are
		// ignored.
		if (minVal == 0)
			return getIndexDefinition(table, nomCle, ref, direction, (int) maxVal);
		return "";
	}

	public String[] getCreateTableStatements(DataSourceDef def) {
		ArrayList<String> compo = new ArrayList<String>();
		StringBuffer bfCreateTable = new StringBuffer(fragments[11]);
		bfCreateTable.append(def.getTableName(true, this)).append("");
		ParameterSet c = null;
		// Calculated columns are left out of the table body, but their constraints are still
		// collected. Each included column is followed by fragments[12].
		for (Object aColCollection : def.getColumns().values()) {
			c = (ParameterSet)aColCollection;
			if (!c.isCalculated()) {
				bfCreateTable.append(getColumnDefinition(def, c));
				bfCreateTable.append(fragments[12]);
			}

			String g = getColumnConstraint(def, c);
			if (g != null && !g.equals("")) {
				compo.add(g.toString());
			}
		}
		String _toto = bfCreateTable.toString().trim();
		// drop the trailing comma left by the last column
		if (_toto.lastIndexOf(44) == _toto.length() - 1) {
			_toto = _toto.substring(0, _toto.length() - 1);
		}
		compo.add(0, _toto + "");
		compo.trimToSize();
		String[] v = new String[compo.size()];
		int indice = 0;
		for (String aCompo : compo) {
			v[indice] = aCompo;
			++indice;
		}
		return v;
	}

	public boolean execute(String req, Object[] param) {
		return super.execute(req, param);
	}

	public String getColumnDefinition(DataSourceDef definition, ParameterSet colonne) {
		StringBuffer str = new StringBuffer("");
		str.append(colonne.getColumnName(true, this)).append(" ");
		int taille;
		// Maps the column's type code to a type fragment. Types 2/39 and 28 also append the column
		// size, several codes share one fragment (3 and 9, 5 and 26, 11/14/34, 25/27/35), and an
		// unlisted code adds no type text at all.
		switch (colonne.getType()) {
			case 2 :
			case 39 : {
				taille = colonne.getSize();
				str.append(fragments[25]).append(taille).append("");
				break;
			}
			case 3 : {
				str.append(fragments[31]);
				break;
			}
			case 4 : {
				str.append(fragments[21]);
				break;
			}
			case 5 : {
				str.append(fragments[34]);
				break;
			}
			case 6 : {
				str.append(fragments[28]);
				break;
			}
			case 7 :
			case 41 : {
				str.append(fragments[37]);
				break;
			}
			case 9 : {
				str.append(fragments[31]);
				break;
			}
			case 11 : {
				str.append(fragments[24]);
				break;
			}
			case 12 : {
				str.append(fragments[36]);
				break;
			}
			case 14 : {
				str.append(fragments[24]);
				break;
			}
			case 17 : {
				str.append(fragments[23]);
				break;
			}
			case 24 : {
				str.append(fragments[27]);
				break;
			}
			case 25 : {
				str.append(fragments[35]);
				break;
			}
			case 26 : {
				str.append(fragments[34]);
				break;
			}
			case 27 : {
				str.append(fragments[35]);
				break;
			}
			case 28 : {
				taille = colonne.getSize();
				str.append(fragments[20]).append(taille).append("");
				break;
			}
			case 29 :
			case 40 : {
				str.append(fragments[30]);
				break;
			}
			case 30 : {
				str.append(fragments[32]);
				break;
			}
			case 34 : {
				str.append(fragments[24]);
				break;
			}
			case 35 : {
				str.append(fragments[35]);
				break;
			}
			case 36 : {
				str.append(fragments[29]);
				break;
			}
			case 37 : {
				str.append(fragments[22]);
				break;
			}
			case 38 : {
				str.append(fragments[33]);
			}
		}
		// The default clause is added only when a default exists and is not flagged as ignored.
		// The NOT NULL fragment is added only when the column is neither nullable nor optional.
		if (colonne.getDefaultValue() != null && !colonne.isDefaultIgnored())
			str.append(fragments[19]).append(formatValue(colonne, colonne.getDefaultValue(), 0));
		if (!colonne.isNullable() && !colonne.isOptional()) {
			str.append(fragments[26]);
		}
		return str.toString();
	}

	public String getQuoteCharacter() {
		return fragments[7];
	}

	public String getDialectName() {
		return fragments[8];
	}

	/**
	 * Always reports 0, even though getLastValue stores failures in the inherited errorCode.
	 */
	public int getErrorCode() {
		return 0;
	}

	public Object getSpecificData() {
		return null;
	}

	public boolean isAutoIncrement(DataSourceDef definition, ParameterSet colonne) {
		return false;
	}

	/**
	 * Returns 0 when no row comes back and -1 when either the query or the close fails, with the
	 * SQLException details kept in errorCode/errorMessage.
	 */
	public long getLastValue(DataSourceDef definition, ParameterSet colonne) {
		long val = 0;
		Statement ps = null;
		try {
			StringBuffer query = new StringBuffer();
			query.append(fragments[38]).append(colonne.getColumnName(true, this)).append(fragments[39]).append(definition.getTableName(true, this));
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

	/**
	 * The auto-increment column name appears twice in the query, once after fragments[1] and again
	 * after fragments[0] following the table name.
	 */
	public String getAutoIncrementQuery(String table, String champAuto) {
		StringBuffer sql = new StringBuffer(fragments[1]);
		sql.append(champAuto);
		sql.append(fragments[3]);
		sql.append(table);
		sql.append(fragments[0]);
		sql.append(champAuto);
		sql.append(fragments[2]);
		return sql.toString();
	}

	public boolean supportsSequences() {
		return false;
	}

	public boolean isEmbedded() {
		return false;
	}

	protected Object readDateValue(ParameterSet c, ResultSet rs, int numCol)
			throws SQLException {
		// Reads every date column as a JDBC Timestamp whatever the column settings, so any
		// time-of-day part is kept.
		return rs.getTimestamp(numCol);
	}

	/**
	 * Wraps the value in a fragment pair for type codes 11, 14 and 34, the same codes
	 * getColumnDefinition maps to fragments[24]. Any other code yields an empty string.
	 */
	public static String formatDateValue(String p1, int p2) {
		StringBuffer composition = new StringBuffer();
		switch (p2) {
			case 11 : {
				composition.append(fragments[17]).append(p1).append(fragments[15]);
				break;
			}
			case 14 : {
				composition.append(fragments[16]).append(p1).append(fragments[18]);
				break;
			}
			case 34 : {
				composition.append(fragments[13]).append(p1).append(fragments[14]);
				break;
			}
			default : {
				break;
			}
		}
		return composition.toString();
	}

	public String getKeyword(int type) {
		String result = null;
		switch (type) {
			// Types 50/51 and 54/55 each share a fragment, and every other keyword type comes from
			// the parent dialect.
			case 50 :
			case 51 : {
				result = fragments[9];
				break;
			}
			case 54 :
			case 55 : {
				result = fragments[10];
				break;
			}
			default :
				result = super.getKeyword(type);
		}
		return result;
	}

	private static char[] prepare(String param1) {
		char[] charArray = param1.toCharArray();
		if (charArray.length < 2) {
			charArray[0] = (char)(charArray[0] ^ 65);
		}
		return charArray;
	}

	/**
	 * Same in-place rewrite as JdbcDialect2's decode, but with this class's own five keys, applied
	 * by position modulo 5. The result is interned.
	 */
	private static String decode(char[] characters) {
		for (int index = 0, length = characters.length; length > index; ++index) {
			switch (index % 5) {
				case 0 :
					characters[index] = (char)(characters[index] ^ 31);
					continue;
				case 1 :
					characters[index] = (char)(characters[index] ^ 97);
					continue;
				case 2 :
					characters[index] = (char)(characters[index] ^ 35);
					continue;
				case 3 :
					characters[index] = (char)(characters[index] ^ 116);
					continue;
				default :
					characters[index] = (char)(characters[index] ^ 65);
			}
		}
		return new String(characters).intern();
	}
}
