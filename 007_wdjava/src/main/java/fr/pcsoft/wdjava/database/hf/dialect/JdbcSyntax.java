/*
 * A JDBC dialect that builds table-creation text, column definitions and index definitions, and
 * runs two metadata queries through Statement objects from the strings field's createStatement.
 * buildCreateScript calls columnDefinition for each column and gathers key and index clauses in a
 * second buffer, which it appends after the column list. isAutoIncrement and lookupLong store any
 * SQLException's code and message in count and lastError. getErrorCode maps count to its own
 * codes, so it reflects the last failure stored by those calls. Every SQL word is taken from
 * keywords3 by index.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Impl&eacute;mentation de la syntaxe SQL pour MySQL.
 */
public class JdbcSyntax
    extends BaseJdbcDialect
    implements DatabaseDialect {

  /**
   * Built once at class load. Methods refer to entries only by index, and the trailing comments
   * give the positions they depend on, so an entry can't be moved without updating every use.
   */
  private static final String[] keywords3 = new String[]{
                               // 0
    decodeString(decodeChars("")),
                               // 1
    decodeString(decodeChars("")),
                               // 2
    decodeString(decodeChars("")),
                               // 3
    decodeString(decodeChars("")),
                               // 4
    decodeString(decodeChars("")),
                               // 5
    decodeString(decodeChars("")),
                               // 6
    decodeString(decodeChars("")),
                               // 7
    decodeString(decodeChars("")),
                               // 8
    decodeString(decodeChars("")),
                               // 9
    decodeString(decodeChars("")),
                               // 10
    decodeString(decodeChars("")),
                               // 11
    decodeString(decodeChars("")),
                               // 12
    decodeString(decodeChars("")),
                               // 13
    decodeString(decodeChars("")),
                               // 14
    decodeString(decodeChars("")),
                               // 15
    decodeString(decodeChars("")),
                               // 16
    decodeString(decodeChars("")),
                               // 17
    decodeString(decodeChars("")),
                               // 18
    decodeString(decodeChars("")),
                               // 19
    decodeString(decodeChars("")),
                               // 20
    decodeString(decodeChars("")),
                               // 21
    decodeString(decodeChars("")),
                               // 22
    decodeString(decodeChars("")),
                               // 23
    decodeString(decodeChars("")),
                               // 24
    decodeString(decodeChars("")),
                               // 25
    decodeString(decodeChars("")),
                               // 26
    decodeString(decodeChars("")),
                               // 27
    decodeString(decodeChars("")),
                               // 28
    decodeString(decodeChars("")),
                               // 29
    decodeString(decodeChars("")),
                               // 30
    decodeString(decodeChars("")),
                               // 31
    decodeString(decodeChars("")),
                               // 32
    decodeString(decodeChars("")),
                               // 33
    decodeString(decodeChars("")),
                               // 34
    decodeString(decodeChars("")),
                               // 35
    decodeString(decodeChars("")),
                               // 36
    decodeString(decodeChars("")),
                               // 37
    decodeString(decodeChars("")),
                               // 38
    decodeString(decodeChars("")),
  };

  public String getKeywordSuffix() {
    return keywords3[36];
  }

  @Override
  public String getDriverName() {
    return keywords3[12];
  }

  /**
   * Translates the stored driver code: count 1146 gives 70018, 1054 gives 3 and 1062 gives 1.
   * Anything else, including 0, gives 99.
   */
  @Override
  public int getErrorCode() {
    switch (count) {
      case 1146:
        return 70018;
      case 1054:
        return 3;
      case 1062:
        return 1;
    }
    return 99;
  }

  @Override
  public String[] buildCreateScript(Table table) {
    // Two buffers let all column definitions come first. The key and index clauses collected in
    // idxScript are appended only after the trailing comma has been removed.
    StringBuffer tableScript = new StringBuffer(keywords3[6]);
    tableScript.append(table.getName(true, this)).append("");
    StringBuffer idxScript = new StringBuffer();

    // Ensures only one column opens the primary-key clause with entry 5; later key columns get
    // entry 9 instead.
    boolean pk_defined = false;
    Column column;
    for (Iterator it = table.getColumns().values().iterator(); it.hasNext(); ) {
      column = (Column) it.next();
      if (!column.isCompositeKey()) {
        tableScript.append(columnDefinition(table, column));
        tableScript.append(keywords3[10]);
      }
      if (column.isPrimaryKey()) {
        // Example with two primary-key columns in map order: the first appends entry 5 and sets
        // pk_defined, the second appends entry 9.
        if (pk_defined == false) {
          idxScript.append(keywords3[5]);
          pk_defined = true;
        }
        else {
          idxScript.append(keywords3[9]);
        }
      }

      else if (column.isAutoId()) {
        // An auto-id column takes entry 5 only when no earlier column opened the clause and the
        // table reports no primary key; otherwise it is written with entry 9, like a plain key.
        if (pk_defined == false && !table.hasPrimaryKey()) {
          idxScript.append(keywords3[5]);
          pk_defined = true;
        }
        else {
          idxScript.append(keywords3[9]);
        }
      }
      else if (column.getKeyType() == 1) {
        idxScript.append(keywords3[9]);
      }

      else if (column.getKeyType() == 2) {
        idxScript.append(keywords3[7]);
      }

      // A composite key lists its member names after its own name, separated by entry 10. continue
      // skips the index block below, just as the column-definition step above skipped this column.
      if (column.isCompositeKey()) {
        idxScript.append(column.getName(true, this)).append("");
        int pos = 0;
        for (Iterator it_clef = column.getKeyColumns().keySet().iterator();
             it_clef.hasNext(); pos++) {

          if (pos > 0) {
            idxScript.append(keywords3[10]);
          }
          idxScript.append((String) it_clef.next());
        }
        idxScript.append("");
        continue;
      }

      // Primary-key columns are listed here even when they aren't flagged as indexed.
      if (column.isIndexed() || (column.isPrimaryKey())) {
        idxScript.append("").append(column.getName(true, this));
        int iType = column.getType();
        // For types 2 and 39 longer than 256, the length and entry 8 are appended and continue
        // skips the closing append; at 256 or less the normal closing is used.
        if (iType == 2 || iType == 39) {
          // longueur explicite au-delà de 256 caractères
          if (column.getLength() > 256) {
            idxScript.append("").append(column.getLength()).append(keywords3[8]);
            continue;
          }
        }
        idxScript.append("");
      }
    }
    // Suppression de la viregule en fin de script
    String sCmd = tableScript.toString().trim();
    // Removes one comma only if it is the last char of the trimmed text; because trim runs first,
    // a comma followed by spaces is still caught.
    if (sCmd.lastIndexOf(',') == sCmd.length() - 1) {
      sCmd = sCmd.substring(0, sCmd.length() - 1);
    }
    sCmd += idxScript.toString().trim();
    // Returns a single statement with the index clauses inside it, whereas
    // SqlGenerator.buildCreateScript returns index statements as separate array entries.
    return new String[]{sCmd + ""};
  }

  @Override
  public String columnDefinition(Table table, Column column) {
    StringBuffer sGenerator = new StringBuffer("");
    sGenerator.append(column.getName(true, this)).append(" ");
    int iType;
    // pas de valeur par défaut pour certains types
    boolean has_default = true;
    // The type code chooses the type fragment. Several codes share one (4 and 37, 5 and 35, 7 and
    // 41, 29 and 40), and an unlisted code appends nothing, leaving just the name and a space.
    switch (iType = column.getType()) {
      case 2:
      case 39: {

        int iLength = column.getLength();
        // Example: type 2 with length 300 takes entry 30 and drops any default; with length 100 it
        // takes entry 16 followed by 100.
        if (iLength > 256) {
          sGenerator.append(keywords3[30]);
          has_default = false;
        }
        else {
          sGenerator.append(keywords3[16]).append(iLength).append("");
        }
        break;
      }
      case 3:
        sGenerator.append(keywords3[14]);
        break;

      case 4:
        sGenerator.append(keywords3[24]);
        break;

      case 5:
        sGenerator.append(keywords3[28]);
        break;

      case 6:
        sGenerator.append(keywords3[34]);
        break;

      case 7:
      case 41:
        sGenerator.append(keywords3[29]);
        break;

      case 9:
        sGenerator.append(keywords3[17]);
        break;

      case 11:
        sGenerator.append(keywords3[20]);
        break;

      case 12:
        sGenerator.append(keywords3[33]);
        break;

      case 14:
        sGenerator.append(keywords3[19]);
        break;

      case 17:
        sGenerator.append(keywords3[23]);
        break;

      // Type 24, like type 38 and types 2 and 39 longer than 256, never gets a default clause.
      case 24:
        sGenerator.append(keywords3[13]);
        has_default = false;
        break;

      case 25:
        sGenerator.append(keywords3[35]);
        break;

      case 26:
        sGenerator.append(keywords3[25]);
        break;

      case 27:
        sGenerator.append(keywords3[32]);
        break;

      case 28:
        sGenerator.append(keywords3[16]).append(column.getLength()).append("");
        break;

      case 29:
      case 40:
        sGenerator.append(keywords3[31]);
        break;

      case 30:
        sGenerator.append(keywords3[21]);
        break;

      case 34:
        sGenerator.append(keywords3[27]);
        break;

      case 35:
        sGenerator.append(keywords3[28]);
        break;

      case 36:
        sGenerator.append(keywords3[22]);
        break;

      case 37:
        sGenerator.append(keywords3[24]);
        break;

      case 38:
        sGenerator.append(keywords3[26]);
        has_default = false;
        break;
    }

    // Default and not-null clauses exclude each other. The not-null clause is written only when no
    // default is written, as with a not-null type 24 column that has a default.
    if (column.getDefault() != null &&
        has_default == true) {

      sGenerator.append(keywords3[15]).append(formatValue(column, column.getDefault(), 0));
    }
    else if (column.isNotNull()) {
      sGenerator.append(keywords3[18]);
    }

    return sGenerator.toString();
  }

  @Override
  public String withPrefix(String name) {
    // Prepends entry 11 directly to the name, adding no separator of its own.
    return keywords3[11] + name;
  }

  @Override
  public String indexDefinition(String index_name, String tname, String ilist, String order, int length) {

    StringBuffer sGenerator = new StringBuffer("");
    sGenerator.append(keywords3[2]).append(index_name).append(keywords3[4]).append(tname).append(ilist).append(order);
    // -1 means no key length; any value from 0 up appends entry 3 and the number, so a length of 0
    // is still written.
    if (length > -1) {
      sGenerator.append(keywords3[3]).append(length);
    }
    return sGenerator.toString();
  }

  @Override
  public String rangeDefinition(String index_name, String tname, String ilist, String order, long min, long max, String noId, boolean nullable) {

    StringBuffer sGenerator = new StringBuffer("");
    // noId and nullable are ignored, and the range is always written as entry 3, min, entry 10,
    // max.
    sGenerator.append(keywords3[2]).append(index_name).append(keywords3[4]).append(tname).append(ilist).append(order).append(keywords3[3]).append(min).append(keywords3[10]).append(max);
    return sGenerator.toString();
  }

  @Override
  public boolean checkIndex(String index_name, int length) {
    // Only a positive length is folded into the name before the inherited check, so lengths 0 and
    // -1 both leave the name unchanged.
    if (length > 0) {
      index_name += keywords3[3] + length;
    }
    return super.checkIndex(index_name, length);
  }

  @Override
  public boolean isAutoIncrement(Table table, Column column) {
    Statement st = null;
    try {

      StringBuffer sGenerator = new StringBuffer();
      sGenerator.append(keywords3[38]).append(column.getName(true, this)).append(keywords3[4]).append(table.getName(true, this)).append(keywords3[37]);
      st = strings.createStatement();
      st.executeQuery(sGenerator.toString());
      // Only the result metadata is used: it returns the auto-increment flag of the result's first
      // column, and no row is read.
      return st.getResultSet().getMetaData().isAutoIncrement(1);
    }
    catch (SQLException _ex) {
      // On failure the driver code and message are kept and the method falls through to return
      // false, so false means either not auto-increment or an error.
      count = _ex.getErrorCode();
      lastError = _ex.getLocalizedMessage();
    }
    finally {

      if (st != null) {
        try {
          // A failing close also overwrites count and lastError, replacing any code the query
          // failure stored.
          st.close();
        }
        catch (SQLException sq) {
          count = sq.getErrorCode();
          lastError = sq.getLocalizedMessage();
        }
      }
    }
    return false;
  }

  @Override
  public long lookupLong(Table table, Column column) {

    long id = 0L;
    Statement st = null;
    try {

      StringBuffer sGenerator = new StringBuffer();
      sGenerator.append(keywords3[0]).append(column.getName(true, this)).append(keywords3[1]).append(table.getName(true, this));
      st = strings.createStatement();
      st.executeQuery(sGenerator.toString());
      // Only the first column of the first row is read; with no rows, id stays 0.
      if (st.getResultSet().next()) {
        id = st.getResultSet().getLong(1);
      }
    }
    catch (SQLException _ex) {
      count = _ex.getErrorCode();
      lastError = _ex.getLocalizedMessage();
      // -1 marks an error, which keeps it apart from the 0 of an empty result.
      return -1L;

    }
    finally {
      if (st != null) {
        try {
          st.close();
        }
        catch (SQLException sq) {
          count = sq.getErrorCode();
          lastError = sq.getLocalizedMessage();
          // A return inside finally replaces the normal outcome, so a failing close yields -1 even
          // after the query succeeded and id was read.
          return -1L;
        }
      }
    }
    return id;
  }

  @Override
  public boolean supportsSequences() {
    return true;
  }

    private static char[] decodeChars( String out ) {
      char[] b = out.toCharArray();

      if( b.length < 2 ) {
          b[0] ^= 0x2c;
      }

      return b;
    }

    // XOR avec une clé cyclique de 5 valeurs
    private static String decodeString( char[] in ) {

      final int lTaille = in.length;

      // The same cyclic XOR as the other classes, with this class's own five keys; for example,
      // index 4 uses key 44.
      for( int k1 = 0; lTaille > k1; k1++ ) {
        int key;
        switch( k1 % 5 ) {
          case 0:
            key = 66;
            break;
          case 1:
            key = 59;
            break;
          case 2:
            key = 39;
            break;
          case 3:
            key = 99;
            break;
          default:
            key = 44;
            break;
        }
        in[k1] = (char) ( in[k1] ^ key );
      }
      return ( new String( in ) ).intern();
    }

}
