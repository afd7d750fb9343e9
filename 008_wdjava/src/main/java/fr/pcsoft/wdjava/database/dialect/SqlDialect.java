package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.database.sqlformat.Column;
import fr.pcsoft.wdjava.database.sqlformat.Dialect;
import fr.pcsoft.wdjava.database.sqlformat.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParserImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Implémentation par défaut du dialecte SQL.
 */
public class SqlDialect extends AbstractDialect implements Dialect {

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#openConnection(java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public boolean openConnection(String serverVendor, String serverName, String userName, String databaseName,
			String password) {
		boolean bRet = super.openConnection(serverVendor, serverName, userName, databaseName, password);
		if (bRet && connection != null) {
			// On positionne le mode d'isolation pour la connexion courante.
			try {
				if (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
				}
			} catch (SQLException e) {
				WDErreurManager.reportError(ErrorMessages.formatTitle(sqlFragments[35], serverVendor, databaseName) + "\n"
						+ ErrorMessages.formatMessage(sqlFragments[34], databaseName,
								String.valueOf(e.getErrorCode()), e.getMessage()));
			}
		}
		return bRet;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#newParser()
	 */
	@Override
	public QueryParser newParser() {
		return new QueryParserImpl(this);
	}

	/**
	 * @see fr.pcsoft.wdjava.database.sqlformat.Dialect#buildIndexSql(java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, int)
	 */
	@Override
	public String buildIndexSql(String osIndex, String osInitieux, String osDef, String osColumnSort,
			int nTaille) {
		StringBuffer osTemp = new StringBuffer(""); //$NON-NLS-1$
		if (nTaille > -1) {
			osTemp.append(sqlFragments[40]).append(nTaille);
		} else {
			osTemp.append(sqlFragments[41]);
		}
		osTemp.append(osIndex).append(sqlFragments[39]).append(osInitieux).append(osDef).append(osColumnSort);
		return osTemp.toString();
	}

	/** Chaine de format de quote pour les noms. */
	private final static String formatPattern = decodeString(toCharBuffer(""));

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#quoteName(java.lang.String)
	 */
	@Override
	public String quoteName(String name) {
		String sFrom = getIdentifierQuote();
		String sTo = name;
		if (sFrom != null && !sFrom.equals("") && name.startsWith(sFrom) && name.endsWith(sFrom) && name.length() > 1) {
			sTo = name.substring(1, name.length() - 1);
		}
		return TextFormat.format(
			formatPattern,
			new String[] {
					sTo, name
			});
	}

	/**
	 * @see fr.pcsoft.wdjava.database.sqlformat.Dialect#buildIndexClause(java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, long, long, java.lang.String, boolean)
	 */
	@Override
	public String buildIndexClause(String sIndex, String sTableName, String sColonnes, String sPremierChamp,
			long nPremierValue, long nNombre, String sOrder, boolean bUnique) {
		// si nPremierValue est différent de 0, on retourne une chaîne vide.
		return nPremierValue == 0
				? buildIndexSql(sIndex, sTableName, sColonnes, sPremierChamp, (int) nNombre)
				: ""; //$NON-NLS-1$
	}

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#buildCreateTable(fr.pcsoft.wdjava.database.sqlformat.Table)
	 */
	@Override
	public String[] buildCreateTable(Table table) {
		ArrayList<String> vSql = new ArrayList<String>();

		StringBuffer sb = new StringBuffer(sqlFragments[0]);
		sb.append(table.getSqlName(true, this)).append(""); //$NON-NLS-1$
		final Collection<Column> clValues = table.getColumns().values();
		String sColumn;
		for (Column column : clValues) {
			// on vérifie que la colonne ne soit pas déjà créée
			if (!column.isAlreadyCreated()) {
				sColumn = buildColumnDefinition(table, column);
				sb.append(sColumn).append(sqlFragments[1]);
			}

			sColumn = buildColumnConstraintSql(table, column);
			if (sColumn != null && !sColumn.equals("")) { //$NON-NLS-1$
				vSql.add(sColumn.toString());
			}
		}

		String sRet = sb.toString().trim();

		// on retire la derniere virgule.
		if (sRet.lastIndexOf(',') == sRet.length() - 1) {
			sRet = sRet.substring(0, sRet.length() - 1);
		}
		vSql.add(0, sRet + "");
		vSql.trimToSize();
		String[] sRetValue = new String[vSql.size()];
		int i = 0;
		for (String s : vSql) {
			sRetValue[i++] = s;
		}
		return sRetValue;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#executeStatement(java.lang.String, java.lang.Object[])
	 */
	@SuppressWarnings("boxing")
	@Override
	public boolean executeStatement(String osSQL, Object[] varMultiples) {
		return super.executeStatement(osSQL, varMultiples);
	}

	/**
	 * @see fr.pcsoft.wdjava.database.sqlformat.Dialect#buildColumnDefinition(fr.pcsoft.wdjava.database.sqlformat.Table,
	 *      fr.pcsoft.wdjava.database.sqlformat.Column)
	 */
	@Override
	public String buildColumnDefinition(Table table, Column column) {
		StringBuffer osTemp = new StringBuffer(""); //$NON-NLS-1$
		// construction du nom de la colonne.
		osTemp.append(column.getSqlName(true, this)).append(" ");
		// Ajout de la définition de la colonne.
		switch (column.getType()) {
			case 2 :
			case 39 :
				osTemp.append(sqlFragments[23]).append(column.getSize()).append(""); //$NON-NLS-1$
				break;
			case 3 :
				osTemp.append(sqlFragments[25]);
				break;
			case 4 :
				osTemp.append(sqlFragments[21]);
				break;
			case 5 :
				osTemp.append(sqlFragments[17]);
				break;
			case 6 :
				osTemp.append(sqlFragments[11]);
				break;
			case 7 :
			case 41 :
				osTemp.append(sqlFragments[26]);
				break;
			case 9 :
				osTemp.append(sqlFragments[25]);
				break;
			case 11 :
				osTemp.append(sqlFragments[10]);
				break;
			case 12 :
				osTemp.append(sqlFragments[14]);
				break;
			case 14 :
				osTemp.append(sqlFragments[10]);
				break;
			case 17 :
				osTemp.append(sqlFragments[9]);
				break;
			case 24 :
				osTemp.append(sqlFragments[15]);
				break;
			case 25 :
				osTemp.append(sqlFragments[19]);
				break;
			case 26 :
				osTemp.append(sqlFragments[17]);
				break;
			case 27 :
				osTemp.append(sqlFragments[19]);
				break;
			case 28 :
				osTemp.append(sqlFragments[20]).append(column.getSize()).append(""); //$NON-NLS-1$
				break;
			case 29 :
			case 40 :
				osTemp.append(sqlFragments[13]);
				break;
			case 30 :
				osTemp.append(sqlFragments[18]);
				break;
			case 34 :
				osTemp.append(sqlFragments[10]);
				break;
			case 35 :
				osTemp.append(sqlFragments[19]);
				break;
			case 36 :
				osTemp.append(sqlFragments[12]);
				break;
			case 37 :
				osTemp.append(sqlFragments[24]);
				break;
			case 38 :
				osTemp.append(sqlFragments[16]);
				break;
		}

		// S'il est spécifié, traite la valeur par défaut.
		if (column.getDefaultValue() != null && !column.isDefaultIgnored()) {
			osTemp.append(sqlFragments[8]).append(
				formatValue(column, column.getDefaultValue(), 0));
		}
		// S'il est spécifié, traite le flag NULL.
		if (!column.isNullable() && !column.isOptional()) {
			osTemp.append(sqlFragments[22]);
		}

		return osTemp.toString();
	}

	/**
	 * Retourne le mot-clé d'auto-incrément.
	 * 
	 * @return Mot-clé d'auto-incrément.
	 */
	public String getAutoIncrementKeyword() {
		return sqlFragments[38];
	}

	/**
	 * Retourne le nom du moteur de la base de données.
	 * 
	 * @return Nom du moteur.
	 */
	@Override
	public String getDatabaseType() {
		return sqlFragments[33];
	}

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#getMaxIdentifierLength()
	 */
	@Override
	public int getMaxIdentifierLength() {
		// Indique que l'on ne limite pas ici la taille maximum du nom des objets.
		return 0;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#getDefaultValue()
	 */
	@Override
	public Object getDefaultValue() {
		// En standard, il n'y a pas de valeur par défaut.
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.sqlformat.Dialect#isAutoIncrement(fr.pcsoft.wdjava.database.sqlformat.Table,
	 *      fr.pcsoft.wdjava.database.sqlformat.Column)
	 */
	@Override
	public boolean isAutoIncrement(Table table, Column col) {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.sqlformat.Dialect#countRows(fr.pcsoft.wdjava.database.sqlformat.Table,
	 *      fr.pcsoft.wdjava.database.sqlformat.Column)
	 */
	@Override
	public long countRows(Table table, Column column) {
		long nRet = 0;
		Statement sttm = null;
		try {
			StringBuffer osreq = new StringBuffer();
			osreq.append(sqlFragments[36]).append(column.getSqlName(true, this)).append(
				sqlFragments[37]).append(table.getSqlName(true, this));
			sttm = connection.createStatement();
			sttm.executeQuery(osreq.toString());
			if (sttm.getResultSet().next()) {
				nRet = sttm.getResultSet().getLong(1);
			}
		} catch (SQLException e) {
			lastErrorCode = e.getErrorCode();
			lastErrorMessage = e.getLocalizedMessage();
			nRet = -1;
		} finally {
			if (sttm != null) {
				try {
					sttm.close();
				} catch (SQLException e) {
					lastErrorCode = e.getErrorCode();
					lastErrorMessage = e.getLocalizedMessage();
					nRet = -1;
				}
			}
		}
		return nRet;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.sqlformat.Dialect#buildForeignKeySql(java.lang.String, java.lang.String)
	 */
	@Override
	public String buildForeignKeySql(String sFrom, String sTo) {
		StringBuffer sRet = new StringBuffer(sqlFragments[30]);
		sRet.append(sTo).append(sqlFragments[27]).append(sFrom).append(sqlFragments[29]).append(
			sTo).append(sqlFragments[28]);
		return sRet.toString();
	}

	/**
	 * Indique si l'implémentation SQL supporte les points de sauvegarde.
	 * 
	 * @return <code>true</code> si les points de sauvegarde sont supportés, <code>false</code> sinon.
	 */
	@Override
	public boolean supportsSavepoints() {
		return false;
	}

	/**
	 * Indique si l'implémentation SQL supporte l'exécution de request multiples (delete from table1; delete from table2;
	 * ...).
	 * 
	 * @return <code>true</code> si les requêtes multiples sont supportées, <code>false</code> sinon.
	 */
	@Override
	public boolean supportsMultipleStatements() {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.dialect.AbstractDialect#readColumnValue(fr.pcsoft.wdjava.database.sqlformat.Column,
	 *      java.sql.ResultSet, int)
	 */
	@Override
	protected Object readColumnValue(Column column, ResultSet rst, int i) throws SQLException {
		return rst.getTimestamp(i);
	}

	/**
	 * Formatage des colonnes
	 * 
	 */
	public static String formatColumnType(String defaultValue, int columnType) {
		StringBuffer osColonnesql = new StringBuffer();
		switch (columnType) {
			case 11 :
				osColonnesql.append(sqlFragments[2]).append(defaultValue).append(sqlFragments[6]);
				break;
			case 14 :
				osColonnesql.append(sqlFragments[4]).append(defaultValue).append(sqlFragments[7]);
				break;
			case 34 :
				osColonnesql.append(sqlFragments[5]).append(defaultValue).append(sqlFragments[3]);
				break;
		}
		return osColonnesql.toString();
	}

	/**
	 * @see fr.pcsoft.wdjava.database.sqlformat.Dialect#getTypeName(int)
	 */
	@Override
	public String getTypeName(int columnType) {
		switch (columnType) {

			case 50 :
			case 51 :
				return sqlFragments[31];

			case 54 :
			case 55 :
				return sqlFragments[32];

		}
		return super.getTypeName(columnType);
	}

	/** Tableau des fragments SQL de la classe. */
	private static final String[] sqlFragments = new String[] {
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer(""))
	};

	/**
	 * Convertit la chaine en tableau de caractères, en masquant le caractère unique d'une chaine courte.
	 */
	private static char[] toCharBuffer(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 0x38;
		}
		return cs;
	}

	/**
	 * Décode les caractères par un XOR sur une clé tournante de 5 valeurs.
	 */
	private static String decodeString(char[] cs) {
		int length = cs.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0 :
					key = 26;
					break;
				case 1 :
					key = 56;
					break;
				case 2 :
					key = 23;
					break;
				case 3 :
					key = 4;
					break;
				default :
					key = 56;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}
}
