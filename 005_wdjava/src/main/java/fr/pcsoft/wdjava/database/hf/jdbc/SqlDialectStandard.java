/*
 * Implements the standard SQL dialect. It normalises the connection URL before the base class
 * opens it and hands most query and DDL building to SqlUtils. Auto-increment checks and values
 * come from small queries assembled from the FRAGMENTS table. SQL failures are stored in the
 * inherited errorCode and errorMessage fields, which getErrorCode exposes, while mapErrorCode
 * turns driver messages into internal codes by matching their text.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.database.hyperfile.SqlDriver;
import fr.pcsoft.wdjava.database.hyperfile.TableInfo;
import fr.pcsoft.wdjava.database.hf.sql.SqlUtils;

import java.sql.SQLException;
import java.sql.Statement;

public class SqlDialectStandard extends AbstractJdbcDriver implements SqlDriver {	
  /**
   * Each entry is built at class load through unmask then decode, and the indexes 0 to 11 used
   * below depend on this order.
   */
  private static final String[] FRAGMENTS = {
		decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
		decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
		decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask(""))
  };

	/**
   * {@inheritDoc}
   */
  @Override
  public boolean openConnection(String vendeur, String utilisateur, String motDePasse, String base, String options) {
    // With an empty vendor the URL is built from the base: an empty base first becomes the
    // application name plus fragment 8, a base with no dot then gets fragment 8 appended, and
    // fragment 7 is put in front.
    if (vendeur.equals("")) {
      // Sans URL, la base (ou à défaut le nom de l'application) sert à la construire
      if (base.equals("")) {
        base = WDProjet.getInstance().getNomApplication() + FRAGMENTS[8];
      }
      if (base.indexOf('.') == -1) {
        base += FRAGMENTS[8];
      } 
      vendeur = FRAGMENTS[7] + base;
    } 
    else {
      // The vendor is lowercased only for the prefix test; when it lacks fragment 6, fragment 7 is
      // prefixed and the original casing is passed on.
      if (!vendeur.toLowerCase().startsWith(FRAGMENTS[6])) {
        vendeur = FRAGMENTS[7] + vendeur;
      } 
    }
    return super.openConnection(vendeur, utilisateur, motDePasse, base, options);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String[] getCreateTableStatements(TableInfo table) {
    return SqlUtils.getCreateTableStatements(table);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getColumnDefinition(TableInfo table, ColumnInfo column) {
    return SqlUtils.getColumnDefinition(table, column);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String quoteIdentifier(String identifier) {
    return SqlUtils.quoteIdentifier(identifier);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSelectQuery(String tableNames, String whereClause, String groupBy, String orderBy, int nbLignesMax) {
    return SqlUtils.buildSelectQuery(tableNames, whereClause, groupBy, orderBy, nbLignesMax);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildRangeQuery(String listeChamp, String listeTableToUse, String sexpWhere, String groupBy, long nbLigneDemande, long nombreLigneMax, String order, boolean sensInverse) {
    return SqlUtils.buildRangeQuery(listeChamp, listeTableToUse, sexpWhere, groupBy, nbLigneDemande, nombreLigneMax, order, sensInverse);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isAutoIncrement(TableInfo table, ColumnInfo column) {
    Statement stmt = null;
    try {
      StringBuffer requete = new StringBuffer();
      // The query is fragments 10, 9 and 11 around the quoted column and table names; only the
      // result-set metadata is inspected, never a row.
      requete.append(FRAGMENTS[10]).append(
          column.getName(true, this)).append(FRAGMENTS[9]).append(
          table.getName(true, this))
          .append(FRAGMENTS[11]);
      stmt = connection.createStatement();
      stmt.executeQuery(requete.toString());
      // Returning from inside try still runs finally, so the statement is closed first; any
      // SQLException records the error and falls through to false.
      return stmt.getResultSet().getMetaData().isAutoIncrement(1);
    } 
    catch (SQLException e1) {
      errorCode = e1.getErrorCode();
      errorMessage = e1.getLocalizedMessage();
    } 
    finally {
      if (stmt != null) {
        try {
          stmt.close();
        } 
        catch (SQLException e2) {
          errorCode = e2.getErrorCode();
          errorMessage = e2.getLocalizedMessage();
        } 
      } 
    } 
    return false;

  }

	/**
   * {@inheritDoc}
   */
  @Override
  public long getAutoIncrementValue(TableInfo table, ColumnInfo column) {
    // Same contract as the other dialect: 0 when there is no row, -1 on any query or close
    // failure.
    long valueRetour = 0;
    Statement stmt = null;
    try {
      StringBuffer requete = new StringBuffer();
      requete.append(FRAGMENTS[1]).append(column.getName(true, this)).append(FRAGMENTS[0]).append(table.getName(true, this));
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
  public Object convertValue(Object valueIn, int typeInitialBrut) {
  	return SqlUtils.convertValue(valueIn, typeInitialBrut);  
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDriverName() {
    return FRAGMENTS[4];
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean supportsTransactions() {
    // Unlike the alternate dialect, this one reports transactions as supported.
    return true;
  }

  /**
   * Les schémas ne sont pas supportés par ce driver
   * 
   * @return false
   */
  @Override
  public boolean supportsSchemas() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean supportsCatalogs() {
    return false;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public int getErrorCode() {
    // Returns the inherited errorCode field as last set, for example by isAutoIncrement or
    // getAutoIncrementValue.
    return errorCode;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int mapErrorCode(SQLException ex) {
    int errorCodeM;
    // Matching works on the lowercased message: a prefix match on fragment 2 gives 70018, else a
    // substring match on fragment 3 gives 1, else 99; since the prefix test runs first, a message
    // matching both yields 70018.
    String messageErreur = ex.getMessage().toLowerCase();
    if (messageErreur.startsWith(FRAGMENTS[2])) {
      errorCodeM = 70018;
    } 
    else {
      if (messageErreur.indexOf(FRAGMENTS[3]) >= 0) {
        errorCodeM = 1;
      } 
      else {
        errorCodeM = 99;
      } 
    }
    return errorCodeM;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTypeName(int codeType) {
    // Codes 42 and 44 share fragment 5, and the rest use the base class name.
    switch (codeType) {
      case 42:
      case 44:
        return FRAGMENTS[5];
      default:
        return super.getTypeName(codeType);
    }
  }

	/**
	 * Same scheme as the alternate dialect, but a literal shorter than two characters has its
	 * first char XORed with 0x1B.
	 */
	private static char[] unmask(String data) {
		char[] chars = data.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x1B;
		}
		return chars;
	}

	/**
	 * Five-position repeating XOR with its own key set, applied in place, so position 9 uses the
	 * key for 9 % 5 = 4 before the result is interned.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			char keyChar;
			switch (i % 5) {
				case 0:
					keyChar = 'E';
					break;
				case 1:
					keyChar = '6';
					break;
				case 2:
					keyChar = ';';
					break;
				case 3:
					keyChar = 12;
					break;
				default:
					keyChar = 0x1B;
			}
			chars[i] = (char) (chars[i] ^ keyChar);
		}
		return new String(chars).intern();
	}
}
