/*
 * A SQL dialect built on AbstractSqlDialect that supplies the SQL text for connections, qualified
 * names, table creation and column types. Nearly all SQL text comes from the sqlFragments table,
 * which is built once at class load by passing each literal through toXorChars and then xorDecode.
 * Methods pick entries by fixed index, so the order of that table is part of how every method
 * works. buildCreateStatements calls buildColumnDefinition and buildIndexStatement for each
 * column. queryLongValue runs its query on the inherited connection and reports failures through
 * the inherited errorCode and errorMessage fields.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.hf.requete.parsing.LimitRowsParserAlt;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implémentation de l'interface SqlDialect.
 * <br>
 */
public class SchemaSqlDialect extends AbstractSqlDialect implements SqlDialect {

  /**
   * Format pattern used only by quoteName, which passes it two arguments: the name with one pair
   * of surrounding quote characters removed, then the name as given.
   */
  private final static String quoteTemplate = xorDecode(toXorChars(""));

  /**
   * Index groups by user: 0 getSeparator; 1 to 19 buildColumnDefinition (4 before a default value,
   * 14 for the nullability clause, the rest type text); 20 to 22 buildQualifiedName; 23 and 24
   * queryLongValue; 25 and 26 buildCreateStatements; 27 and 28 getTypeName; 29 getNullKeyword; 30
   * and 31 openConnection errors; 32 to 35 buildConstraint; 36 to 41 wrapTypeFunction.
   */
  private final static String[] sqlFragments = {
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars(""))
  };

  /** 
   * {@inheritDoc}
   * <br>
   * Dans cette implémentation, le niveau d'isolation des transactions est positionné
   * au niveau READ_UNCOMMITTED.
   * 
   * @see fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect#openConnection(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public boolean openConnection(String driver,String sURL,String login,String password,String debugFileName) {
    // The isolation level is changed only when the base class reports success and has set the
    // connection field.
    boolean ok=super.openConnection(driver, sURL, login, password,debugFileName);
    if (ok && connection!=null) {
      try {
        // Checking support first leaves drivers without READ_UNCOMMITTED at their default level
        // instead of making setTransactionIsolation throw.
        if (connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
          connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
        }
      } catch (SQLException e) {
        // A failure here is only reported: ok is not changed, so the method still returns true and
        // the connection stays open at its previous isolation level.
        WDErreurManager.reportError(MessageBuilder.format(sqlFragments[30], driver, password)+"\n"+
            MessageBuilder.format(sqlFragments[31], password,String.valueOf(e.getErrorCode()),e.getMessage()));
      }
    }
    return ok;
  }
  
  /** 
   * {@inheritDoc}
   * <br>
   * Dans cette implémentation, {@link #createParser()} retourne une instance de {@link LimitRowsParserAlt}.
   */
  @Override
  public QueryParser createParser() {
    // Each call returns a new parser bound to this dialect instance.
    return new LimitRowsParserAlt(this);
  }
  
  /** 
   * {@inheritDoc}
   * @see fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect#buildQualifiedName(String, String, String, String,int)
   */
  @Override
  public String buildQualifiedName(String tableName,String columnName,String schemaName,String aliasName,int sourceType) {
    StringBuffer buffer=new StringBuffer("");
    // A non-negative sourceType is written after fragment 20, so 3 gives fragment 20 followed by
    // "3"; any negative value uses fragment 21 and no number.
    if (sourceType>-1) {
      buffer.append(sqlFragments[20]).append(sourceType);
    } else {
      buffer.append(sqlFragments[21]);
    }
    // Column, schema and alias are joined with no separator between them; a null String argument
    // is appended as the text "null" by StringBuffer.
    buffer
    .append(tableName)
    .append(sqlFragments[22])
    .append(columnName)
    .append(schemaName)
    .append(aliasName);
    return buffer.toString();
  }
  
  /** 
   * {@inheritDoc}
   * @see fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect#quoteName(java.lang.String)
   */
  @Override
  public String quoteName(String fieldName) {
    String tempName=fieldName;
    // The quote character comes from the dialect; when it is null or empty the name is passed to
    // the template unchanged.
    String chr=getQuoteChar();
    if (chr!=null && !chr.equals("")) {
      // With quote character '"', the name "\"ID\"" becomes "ID". The length check keeps a name
      // that is only the quote character from reaching substring(1, 0), which would throw.
      if (fieldName.startsWith(chr) && fieldName.endsWith(chr) && fieldName.length()>1) {
        tempName=fieldName.substring(1,fieldName.length()-1);
      }
    }
    return StringComparator.format(quoteTemplate,new String[]{tempName,fieldName});
  }
  
  /** 
   * {@inheritDoc}
   * @see fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect#buildSizedColumnSpec(String, String, String, String, long, long, String, boolean)
   */
  @Override
  public String buildSizedColumnSpec(String table,String field,String schema,
      String alias,long sourceType,long size,String decimalSep,boolean checkedSource) {
    // Only sourceType 0 gives text; size is narrowed to int, keeping its low 32 bits, and is then
    // passed as buildQualifiedName's sourceType. Any other sourceType returns an empty string.
    if (sourceType==0) return buildQualifiedName(table, field, schema, alias, (int) size);
    return "";
  }

  @Override
  public String[] buildCreateStatements(TableDefinition tableDesc) {
    // Index statements are collected first; the CREATE statement is inserted at position 0
    // afterwards, so it always comes first in the result.
    ArrayList<String> indexes=new ArrayList<String>(); 
    StringBuffer sCreateTable = new StringBuffer(sqlFragments[25]);
    sCreateTable.append(tableDesc.getSqlName(true, this)).append("");
    for (ColumnDefinition field: tableDesc.getColumns().values()) {
      // Virtual columns get no column definition, but they are still offered to
      // buildIndexStatement.
      if (!field.isVirtual()) {
        sCreateTable.append(buildColumnDefinition(tableDesc,field));
        // Fragment 26 follows every column, including the last; the final trailing comma is
        // removed after the loop.
        sCreateTable.append(sqlFragments[26]);
      }
      String s=buildIndexStatement(tableDesc,field);
      // Null or empty index statements are dropped, so the array holds only real statements.
      if (s!=null && !s.equals("")) indexes.add(s.toString());
    }
    String createTable=sCreateTable.toString().trim();
    // The text is trimmed first, so a separator that ends in a comma plus spaces still loses its
    // comma here.
    if (createTable.lastIndexOf(',')==createTable.length()-1) {
      createTable=createTable.substring(0, createTable.length()-1);
    }
    createTable+="";
    indexes.add(0,createTable);
    
    indexes.trimToSize();
    // Result order is the CREATE statement first, then the index statements in the order the
    // columns were iterated.
    String[] aSQLStatements=new String[indexes.size()];
    int nIndex=0;
    for (Iterator iter = indexes.iterator(); iter.hasNext();) {
      String element = (String) iter.next();
      aSQLStatements[nIndex]=element;
      nIndex++;
    }

    return aSQLStatements;
  }
  
  @Override
  public boolean executeStatement(String preparedStatement, Object[] params) {
    // Delegates unchanged to the base class.
    return super.executeStatement(preparedStatement, params);
  }

  @Override
  public String buildColumnDefinition(TableDefinition tableDesc,ColumnDefinition field) {
    StringBuffer buffer=new StringBuffer("");
    // The column name comes from getSqlName(true, this) and is followed by a space, then the type
    // text.
    String fldName=field.getSqlName(true, this);
    buffer.append(fldName).append(" ");
    
    // Some codes share one fragment: 3 and 9 use 17; 11, 14 and 34 use 13; 25, 27 and 35 use 19; 5
    // and 26 use 12. Codes 2, 39 and 28 also append the column size. Unlisted codes add no type
    // text, which leaves only the name and a space.
    switch (field.getType())
    {
      case 2:
      case 39:
        buffer.append(sqlFragments[6]).append(field.getSize()).append("");
        break;
      case 3:
        buffer.append(sqlFragments[17]);
        break;
      case 4:
        buffer.append(sqlFragments[10]);
        break;
      case 5:
        buffer.append(sqlFragments[12]);
        break;
      case 6:
        buffer.append(sqlFragments[3]);
        break;
      case 7:
      case 41:
        buffer.append(sqlFragments[15]);
        break;
      case 9:
        buffer.append(sqlFragments[17]);
        break;
      case 11:
        buffer.append(sqlFragments[13]);
        break;
      case 12:
        buffer.append(sqlFragments[2]);
        break;
      case 14:
        buffer.append(sqlFragments[13]);
        break;
      case 17:
        buffer.append(sqlFragments[5]);
        break;
      case 24:
        buffer.append(sqlFragments[11]);
        break;
      case 25:
        buffer.append(sqlFragments[19]);
        break;
      case 26:
        buffer.append(sqlFragments[12]);
        break;
      case 27:
        buffer.append(sqlFragments[19]);
        break;
      case 28:
        buffer.append(sqlFragments[16]).append(field.getSize()).append("");
        break;
      case 29:
      case 40:
        buffer.append(sqlFragments[1]);
        break;
      case 30:
        buffer.append(sqlFragments[18]);
        break;
      case 34:
        buffer.append(sqlFragments[13]);
        break;
      case 35:
        buffer.append(sqlFragments[19]);
        break;
      case 36:
        buffer.append(sqlFragments[9]);
        break;
      case 37:
        buffer.append(sqlFragments[7]);
        break;
      case 38:
        buffer.append(sqlFragments[8]);
        break;
      default:
        break;
    }
    // The default value is written through formatValue with mode 0, unless the column marks its
    // default as ignored.
    if (field.getDefaultValue()!=null && !field.isDefaultIgnored()) {
      buffer.append(sqlFragments[4]).append(formatValue(field,field.getDefaultValue(),0));
    }

    // Fragment 14 is added only when the column is neither nullable nor null by default.
    if (!field.isNullable() && !field.isNullByDefault()) {
      buffer.append(sqlFragments[14]);
    }
    
    return buffer.toString();
  }
  
  @Override
  protected Object readTimestamp(ColumnDefinition field,ResultSet indResult,int index) throws SQLException {
    // Reads the value straight through JDBC getTimestamp, which returns null for SQL NULL.
    return indResult.getTimestamp(index);
  }
  
  public String getSeparator() {
    // Separator text taken from fragment 0.
    return sqlFragments[0];
  }

  @Override
  public String getNullKeyword() {
    return sqlFragments[29];
  }

  @Override
  public int getPrecision() {
    // Fixed precision of 0 for this dialect.
    return 0;
  }

  @Override
  public Object getDefaultValue() {
    // No dialect-wide default value.
    return null;
  }
  /** 
   * {@inheritDoc}
   * <br>
   * Dans cette implémentation, cette méthode retourne toujours la valeur <code>FALSE</code>. 
   */
  @Override
  public boolean isAutoIncrement(TableDefinition tableDefinition,ColumnDefinition fieldDefinition) {
    // Returns false whatever table and column are passed.
    return false;
  }
  
  @Override
  public long queryLongValue(TableDefinition tableDefinition,ColumnDefinition fichierDesc) {
    // Result rules: 0 when the query returns no row, -1 after any SQLException, otherwise the
    // first column read as long, where SQL NULL also gives 0.
    long lMax=0;
    java.sql.Statement state=null;
    try {
      StringBuffer buffer =new StringBuffer();
      // Query text is fragment 23, the column's SQL name, fragment 24, then the table's SQL name.
      buffer.append(sqlFragments[23])
      .append(fichierDesc.getSqlName(true, this))
      .append(sqlFragments[24])
      .append(tableDefinition.getSqlName(true, this));
      // Uses the inherited connection field, the same one openConnection sets the isolation level
      // on.
      state = connection.createStatement();
      // The returned ResultSet is ignored; the value is read back through getResultSet on the same
      // statement.
      state.executeQuery(buffer.toString());
      if (state.getResultSet().next()) {
        lMax=state.getResultSet().getLong(1);
      }
    } catch (SQLException e) {
      errorCode=e.getErrorCode();
      errorMessage=e.getLocalizedMessage();
      lMax=-1;
    }finally {
      if (state!=null) {
        try { 
          state.close();
        } catch (SQLException err) {
          // An error on close overwrites any earlier error details and forces -1, even after a
          // successful read.
          errorCode = err.getErrorCode();
          errorMessage = err.getLocalizedMessage();
          lMax = -1;
        }
      }
    }
    return lMax;
  }
  

  /** 
   * {@inheritDoc}
   */
  @Override
  public String buildConstraint(String constraintName,String refTable) {
    // The text is built as fragment 34, refTable, fragment 32, constraintName, fragment 33,
    // refTable again, then fragment 35.
    StringBuffer buffer =new StringBuffer(sqlFragments[34]);
    buffer.append(refTable);
    buffer.append(sqlFragments[32]);
    buffer.append(constraintName);
    buffer.append(sqlFragments[33]);
    buffer.append(refTable);
    buffer.append(sqlFragments[35]);
    return buffer.toString();
  }

  /** 
   * {@inheritDoc}
   * <br>
   * Dans cette implémentation, cette méthode retourne toujours la valeur <code>FALSE</code>.
   */
  @Override
  public boolean supportsForeignKeys() {
    // Fixed value for this dialect.
    return false;
  }

  
  /** 
   * {@inheritDoc}
   * <br>
   * Dans cette implémentation, cette méthode retourne toujours la valeur <code>FALSE</code>.
   */
  @Override
  public boolean supportsIdentity() {
    // Fixed value for this dialect.
    return false;
  }
  
  
  /**
   * Encapsulation d'un champ caractère dans une fonction SQL de conversion.
   * <br>
   * @param sFieldName Le nom du champ.
   * @param nFieldType Le type logique de définition du champ.
   * @return La champ caractère avec le champ source encapsulé dans une fonction.
   */
  public static String wrapTypeFunction(String sFieldName,int nFieldType) {
    // Only codes 11, 14 and 34 are wrapped, the same codes that buildColumnDefinition maps to
    // fragment 13. Any other code returns an empty string, not the bare field name.
    StringBuffer buffer = new StringBuffer();
    switch (nFieldType) {
      case 11:
        buffer.append(sqlFragments[36])
        .append(sFieldName)
        .append(sqlFragments[37]);
        break;
      case 14:
        buffer.append(sqlFragments[41])
        .append(sFieldName)
        .append(sqlFragments[40]);
        break;
      case 34:
        buffer.append(sqlFragments[38])
        .append(sFieldName)
        .append(sqlFragments[39]);
        break;
      default:
        break;
    }
    return buffer.toString();
  }

  @Override
  public String getTypeName(int nSQLType) {
    // Codes 50 and 51 map to fragment 27, codes 54 and 55 map to fragment 28, and every other code
    // is resolved by the base class.
    switch (nSQLType) {
      case 50 :
      case 51 :
        return sqlFragments[27];
      case 54 :
      case 55 :
        return sqlFragments[28];
      default :
        return super.getTypeName(nSQLType);
    }
  }

  /** Convertit une chaîne de caractères en tableau de caractères (char[]) ; une chaîne de moins de deux caractères voit son premier caractère combiné par XOR. */
  private static char[] toXorChars(String s){
    char[] cs = s.toCharArray();
    // A one-character string has its character XORed with 0x5d before xorDecode runs; longer
    // strings pass through unchanged.
    if (cs.length < 2) cs[0]^=0x5d;
    return cs;
  }
  
  /** Décodage des caractères d'une chaîne. Chaque caractère est combiné par XOR avec une clé de position. */
  private static String xorDecode(char[] cs) {
    // Each character is XORed in place with the key character at position i % 5, so index 6 uses
    // key position 1.
    for (int i=0,n=cs.length; i<n; i++) {
      cs[i] ^= "Ccu\\]".charAt(i % 5);
    }
    // Interning makes identical decoded fragments share one String instance.
    return new String(cs).intern();
  }

}
