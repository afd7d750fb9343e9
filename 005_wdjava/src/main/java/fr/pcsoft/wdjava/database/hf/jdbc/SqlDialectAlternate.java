/*
 * Implements a SQL dialect on top of AbstractJdbcDriver. It opens the JDBC connection and then
 * lowers its isolation level when the driver supports it. It builds SELECT, CREATE TABLE,
 * column-definition, comment and cast text by joining entries of SQL_FRAGMENTS with
 * caller-supplied names and values, so the fragment indexes each method uses must stay in step
 * with the table filled in the static initializer. Query failures in getAutoIncrementValue are
 * stored in the inherited errorCode and errorMessage fields rather than thrown. Both static tables
 * are filled at class load by passing each literal through unmask and then decode.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.database.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.database.hyperfile.SqlDriver;
import fr.pcsoft.wdjava.database.hyperfile.TableInfo;
import fr.pcsoft.wdjava.database.hf.requete.parsing.GenericQueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

public class SqlDialectAlternate extends AbstractJdbcDriver implements SqlDriver {
	/**
	 * Format pattern for quoteIdentifier, where StringArrayUtils.format receives the stripped
	 * identifier as its first argument and the untouched identifier as its second.
	 */
	private static final String QUOTE_CHARS;
  static {
    // Static initializers run in textual order at class load, so both tables are ready before any
    // instance method or the static buildCastExpression uses them.
    QUOTE_CHARS = decode(unmask(""));
  }
  private static final String[] SQL_FRAGMENTS;
  static {
    // The size 42 covers indexes 0 to 41, and getColumnDefinition reaches the highest one, index
    // 41.
    String[] sql = new String[42];
    sql[0] = decode(unmask(""));
    sql[1] = decode(unmask(""));
    sql[2] = decode(unmask(""));
    sql[3] = decode(unmask(""));
    sql[4] = decode(unmask(""));
    sql[5] = decode(unmask(""));
    sql[6] = decode(unmask(""));
    sql[7] = decode(unmask(""));
    sql[8] = decode(unmask(""));
    sql[9] = decode(unmask(""));
    sql[10] = decode(unmask(""));
    sql[11] = decode(unmask(""));
    sql[12] = decode(unmask(""));
    sql[13] = decode(unmask(""));
    sql[14] = decode(unmask(""));
    sql[15] = decode(unmask(""));
    sql[16] = decode(unmask(""));
    sql[17] = decode(unmask(""));
    sql[18] = decode(unmask(""));
    sql[19] = decode(unmask(""));
    sql[20] = decode(unmask(""));
    sql[21] = decode(unmask(""));
    sql[22] = decode(unmask(""));
    sql[23] = decode(unmask(""));
    sql[24] = decode(unmask(""));
    sql[25] = decode(unmask(""));
    sql[26] = decode(unmask(""));
    sql[27] = decode(unmask(""));
    sql[28] = decode(unmask(""));
    sql[29] = decode(unmask(""));
    sql[30] = decode(unmask(""));
    sql[31] = decode(unmask(""));
    sql[32] = decode(unmask(""));
    sql[33] = decode(unmask(""));
    sql[34] = decode(unmask(""));
    sql[35] = decode(unmask(""));
    sql[36] = decode(unmask(""));
    sql[37] = decode(unmask(""));
    sql[38] = decode(unmask(""));
    sql[39] = decode(unmask(""));
    sql[40] = decode(unmask(""));
    sql[41] = decode(unmask(""));
    SQL_FRAGMENTS = sql;
  }
  
	/**
   * {@inheritDoc}
   */
  @Override
  public boolean openConnection(String vendeur, String utilisateur, String motDePasse, String base, String options) {
    // Isolation is only adjusted when the base class reports success and has left a connection in
    // the inherited field.
    boolean valueRetour = super.openConnection(vendeur, utilisateur, motDePasse, base, options);
    if (valueRetour && connection != null) {
      try {
        // Si le driver supporte l'isolation au niveau read uncommited on modifie l'isolation
        // sur la connection.
        if (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
          connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
        }
      } 
      catch (SQLException e) {
        // The failure is reported but does not change the result, so the connection stays open and
        // true is still returned; the message joins one formatted fragment holding vendor and base
        // with another holding base, driver error code and driver message.
        WDErreurManager.reportError(MessageFormatter.format(SQL_FRAGMENTS[7], vendeur, base) + "\n" + MessageFormatter.format(SQL_FRAGMENTS[6], base, String.valueOf(e.getErrorCode()), e.getMessage()));
      }
    }
    return valueRetour;
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public QueryParser createQueryParser() {
    // Parsing is handed to the generic parser, which is given this dialect instance.
    return new GenericQueryParser(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSelectQuery(String tableNames, String whereClause, String groupBy, String orderBy, int nbLignesMax) {
    StringBuffer requete = new StringBuffer(""); 
    // Any value of -1 or lower means no limit and selects fragment 19; 0 and above append fragment
    // 17 followed by the number, so 50 gives fragment 17 then 50.
    if (nbLignesMax > -1) {
      requete.append(SQL_FRAGMENTS[17]).append(nbLignesMax);
    } 
    else {
      requete.append(SQL_FRAGMENTS[19]);
    }
    // Fragment 18 follows the table names, but groupBy and orderBy are appended with nothing
    // between them, so each must carry its own leading spacing.
    requete.append(tableNames).append(SQL_FRAGMENTS[18]).append(whereClause).append(groupBy).append(orderBy);
    return requete.toString();
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public String quoteIdentifier(String identifier) {
    String nomIdentifier = identifier;
    // When the inherited delimiter is null or empty, no stripping happens and the identifier goes
    // to the format as given.
    String cara = getIdentifierQuote();
    if (cara != null && !cara.equals("")) {
      // Retire le délimiteur déjà présent autour de l'identifiant
      if (identifier.startsWith(cara) && identifier.endsWith(cara) && identifier.length() > 1) {
        nomIdentifier = identifier.substring(1, identifier.length() - 1);
      } 
    }
    return StringArrayUtils.format(QUOTE_CHARS, new String[]{nomIdentifier, identifier});
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public String buildRangeQuery(String listeChamp, String listeTableToUse, String sexpWhere, String groupBy, long nbLigneDemande, long nombreLigneMax, String order, boolean sensInverse) {
    // With no requested row count the range query falls back to a plain limited select; the cast
    // narrows the long limit to int.
    if (nbLigneDemande == 0) {
      return buildSelectQuery(listeChamp, listeTableToUse, sexpWhere, groupBy, (int) nombreLigneMax);
    } 
    String requeteRetour = "";

    return requeteRetour;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String[] getCreateTableStatements(TableInfo table) {
    // Gathers the per-column extra statements; the CREATE text is inserted at index 0 afterwards
    // so it comes first in the returned array.
    ArrayList<String> listeAutreCommande = new ArrayList<String>();
    StringBuffer requeteCreate = new StringBuffer(SQL_FRAGMENTS[22]);
    String nomTable = table.getName(true, this);
    requeteCreate.append(nomTable).append("");
    for (ColumnInfo colonne : (Collection<ColumnInfo>) table.getColumns().values()) {
      // Virtual columns get no definition in the CREATE text, yet their constraints from
      // buildConstraint are still collected below.
      if (!colonne.isVirtual()) {
        requeteCreate.append(getColumnDefinition(table, colonne));
        requeteCreate.append(SQL_FRAGMENTS[21]);
      } 
      String autreRequete = buildConstraint(table, colonne);
      // Null or empty constraint results are skipped so no blank statement reaches the array.
      if (autreRequete != null && !autreRequete.equals("")) {
        listeAutreCommande.add(autreRequete.toString());
      }
    }
    String srequeteCreate = requeteCreate.toString().trim();
    // Trimming first lets the check see a trailing comma even if spaces followed it; at most one
    // final comma is cut, which drops the separator left after the last column.
    if (srequeteCreate.lastIndexOf(',') == srequeteCreate.length() - 1) {
      srequeteCreate = srequeteCreate.substring(0, srequeteCreate.length() - 1);
    }
    srequeteCreate += "";

    listeAutreCommande.add(0, srequeteCreate);
    listeAutreCommande.trimToSize();

    // Order in the result is the CREATE statement, then constraints in the order the columns were
    // iterated.
    String[] tRetour = new String[listeAutreCommande.size()];
    int i = 0;
    for (String s : listeAutreCommande) {
      tRetour[i++] = s;
    }
    return tRetour;
  }
  
  @Override
  public boolean executeStatement(String sql, Object[] args) {
    return super.executeStatement(sql, args);
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public String getColumnDefinition(TableInfo table, ColumnInfo column) {
    StringBuffer valueRetour = new StringBuffer("");
    valueRetour.append(column.getName(true, this)).append(" ");
    // Maps the internal type code to a type fragment; several codes share one (5 and 26 both give
    // fragment 41, 11, 14 and 34 give fragment 24), and unlisted codes append no type at all,
    // leaving only the name.
    switch (column.getType()) {
      case 2:
      case 39:
        // Codes 2 and 39 carry a length, with the column size appended after fragment 28, so size
        // 30 appends 30 after it; code 28 does the same with fragment 31.
        valueRetour.append(SQL_FRAGMENTS[28]).append(column.getSize()).append("");
        break;
      case 3:
        valueRetour.append(SQL_FRAGMENTS[27]);
        break;
      case 4:
        valueRetour.append(SQL_FRAGMENTS[32]);
        break;
      case 5:
        valueRetour.append(SQL_FRAGMENTS[41]);
        break;
      case 6:
        valueRetour.append(SQL_FRAGMENTS[37]);
        break;
      case 7:
      case 41:
        valueRetour.append(SQL_FRAGMENTS[35]);
        break;
      case 9:
        valueRetour.append(SQL_FRAGMENTS[27]);
        break;
      case 11:
        valueRetour.append(SQL_FRAGMENTS[24]);
        break;
      case 12:
        valueRetour.append(SQL_FRAGMENTS[33]);
        break;
      case 14:
        valueRetour.append(SQL_FRAGMENTS[24]);
        break;
      case 17:
        valueRetour.append(SQL_FRAGMENTS[29]);
        break;
      case 24:
        valueRetour.append(SQL_FRAGMENTS[39]);
        break;
      case 25:
        valueRetour.append(SQL_FRAGMENTS[34]);
        break;
      case 26:
        valueRetour.append(SQL_FRAGMENTS[41]);
        break;
      case 27:
        valueRetour.append(SQL_FRAGMENTS[34]);
        break;
      case 28:
        valueRetour.append(SQL_FRAGMENTS[31]).append(column.getSize()).append("");
        break;
      case 29:
      case 40:
        valueRetour.append(SQL_FRAGMENTS[38]);
        break;
      case 30:
        valueRetour.append(SQL_FRAGMENTS[23]);
        break;
      case 34:
        valueRetour.append(SQL_FRAGMENTS[24]);
        break;
      case 35:
        valueRetour.append(SQL_FRAGMENTS[34]);
        break;
      case 36:
        valueRetour.append(SQL_FRAGMENTS[26]);
        break;
      case 37:
        valueRetour.append(SQL_FRAGMENTS[40]);
        break;
      case 38:
        valueRetour.append(SQL_FRAGMENTS[25]);
        break;
      default:
        break;
    }
		// A default clause is added only when a default exists and the column does not flag it as
		// ignored; the value text comes from formatValue.
		if (column.getDefaultValue() != null && !column.isDefaultValueIgnored()) {
      valueRetour.append(SQL_FRAGMENTS[30]).append(formatValue(column, column.getDefaultValue(), 0));
    } 
		// The not-null fragment is added only to columns that are neither nullable nor primary
		// keys, so a primary key never gets it here.
		if (! (column.isNullable() || column.isPrimaryKey())) {
      valueRetour.append(SQL_FRAGMENTS[36]);
    } 
    return valueRetour.toString();
  }

  public String getAutoIncrementKeyword() {
    return SQL_FRAGMENTS[16];
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public String getDriverName() {
    return SQL_FRAGMENTS[20];
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public int getErrorCode() {
    // Always 0; it does not read the inherited errorCode field that getAutoIncrementValue sets.
    return 0;
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public Object getNullValue() {
    return null;
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public boolean isAutoIncrement(TableInfo table, ColumnInfo column) {
    // Always false here, although getAutoIncrementValue still queries a value when called.
    return false;
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public long getAutoIncrementValue(TableInfo table, ColumnInfo column) {
    // Result is 0 when the query yields no row, -1 when the query or the closing of the statement
    // fails, otherwise the first column of the first row read as a long.
    long valueRetour = 0;
    Statement stmt = null;
    try {
      StringBuffer requete = new StringBuffer();
      // Query text is fragment 1, the quoted column name, fragment 0, then the quoted table name.
      requete.append(SQL_FRAGMENTS[1]).append(column.getName(true, this)).append(SQL_FRAGMENTS[0]).append(table.getName(true, this));
      stmt = connection.createStatement();
      stmt.executeQuery(requete.toString());
      if (stmt.getResultSet().next()) {
        valueRetour = stmt.getResultSet().getLong(1);
      } 
    } 
    catch (SQLException e1) {
      errorCode = e1.getErrorCode();
      errorMessage = e1.getLocalizedMessage();
      valueRetour = -1;
    } 
    finally {
      // Closing in finally releases the statement on every path; a close failure overwrites the
      // error fields and turns even a successful read into -1.
      if (stmt != null) {
        try {
          stmt.close();
        } 
  	    catch (SQLException e2) {
  	      errorCode = e2.getErrorCode();
          errorMessage = e2.getLocalizedMessage();
          valueRetour = -1;
        } 
      } 
    } 
    return valueRetour;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildCommentStatement(String commentaire, String nom) {
    // Wraps the name and comment in fragments 4, 5, 2 and 3, writing the name twice; both
    // arguments are inserted exactly as passed.
    StringBuffer requeteCommentaire = new StringBuffer(SQL_FRAGMENTS[4]);
    requeteCommentaire.append(nom);
    requeteCommentaire.append(SQL_FRAGMENTS[5]);
    requeteCommentaire.append(commentaire);
    requeteCommentaire.append(SQL_FRAGMENTS[2]);
    requeteCommentaire.append(nom);
    requeteCommentaire.append(SQL_FRAGMENTS[3]);
    return requeteCommentaire.toString();
  }
  
  /**
   * Ce driver ne supporte pas le concept de schéma.
   * 
   * @return false
   */  
  @Override
  public boolean supportsSchemas() {
    return false;
  }

  /**
   * Ce driver ne supporte pas les transactions
   * 
   * @return false
   */  
  @Override
  public boolean supportsTransactions() {
  	return false;
  }

  /**
   * Modification de la méthode de lecture des timestamp
   * 
   * @param infoColonne
   * 										Information sur la colonne à lire
   * @param resultset
   * 										Le résultset d'où lire la data
   * @param indiceColonne
   * 										Index de la colonne
   * @return L'objet contenant la valeur
   * @throws SQLException
   * 											En cas d'erreur...
   */
  @Override
  protected Object readTimestamp(ColumnInfo infoColonne, ResultSet resultset, int indiceColonne) throws SQLException {
  	// Returns what JDBC getTimestamp gives, which is null for an SQL NULL value.
  	return resultset.getTimestamp(indiceColonne);
  }

  /**
   * Only codes 11, 14 and 34 produce a cast, each with its own prefix and suffix fragments around
   * the field name; any other code returns the still-empty buffer rather than the bare name.
   */
  public static String buildCastExpression(String nomChamp, int type) {
    StringBuffer requete = new StringBuffer();
    switch (type) {
      case 11:
        requete.append(SQL_FRAGMENTS[8]).append(nomChamp).append(SQL_FRAGMENTS[12]);
        break;
      case 14:
        requete.append(SQL_FRAGMENTS[11]).append(nomChamp).append(SQL_FRAGMENTS[13]);
        break;
      case 34:
        requete.append(SQL_FRAGMENTS[9]).append(nomChamp).append(SQL_FRAGMENTS[10]);
        break;
      default:
        break;
    }
    return requete.toString();
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public String getTypeName(int typeDonnee) {
    // Codes 50 and 51 share fragment 14, 54 and 55 share fragment 15, and every other code uses
    // the base class name.
    switch (typeDonnee) {
    	case 50:
    	case 51:
    		return SQL_FRAGMENTS[14];
    	case 54:
    	case 55:
    		return SQL_FRAGMENTS[15];
    	default:
    		return super.getTypeName(typeDonnee);
    }
  }
  
	/**
	 * Copies the literal into a new char array; a literal shorter than two characters also has its
	 * first char XORed with 0x01 before decode runs.
	 */
	private static char[] unmask(String data) {
		char[] chars = data.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x01;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key that repeats every five positions and is chosen by i
	 * % 5, so position 7 uses the key for 7 % 5 = 2; the result is interned, so equal fragments
	 * share one String instance.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			char keyChar;
			switch (i % 5) {
				case 0:
					keyChar = 't';
					break;
				case 1:
					keyChar = 'R';
					break;
				case 2:
					keyChar = 0x04;
					break;
				case 3:
					keyChar = 'o';
					break;
				default:
					keyChar = 1;
			}
			chars[i] = (char) (chars[i] ^ keyChar);
		}
		return new String(chars).intern();
	}
}
