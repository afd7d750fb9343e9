/*
 * Static methods that build table-creation text, column definitions and index and range
 * definitions, passing null as the dialect to getName. buildCreateScript writes each non-composite
 * column through columnDefinition and collects index statements from
 * AbstractHFSqlBuilder.buildColumnClause. It returns the table statement first, followed by those
 * index statements in column-map order. convertValue parses text into boolean, date or date-time
 * values for three type codes. keywords is set up at class initialization, before any static
 * method here runs, even though it is declared after them.
 */
package fr.pcsoft.wdjava.database.hf.script;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.database.hf.AbstractHFSqlBuilder;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Fonctions statiques de génération de scripts SQL.
 */
public class SqlGenerator
    implements DatabaseDialect {

  public static final String[] buildCreateScript(Table table) {
    // A list is used so the table statement can be inserted at position 0 once all index
    // statements are known.
    List statements = new LinkedList();

    StringBuffer tableScript = new StringBuffer(keywords[12]);
    tableScript.append(table.getName(true, null)).append("");
    Column column;
    for (Iterator it = table.getColumns().values().iterator(); it.hasNext();) {
      column = (Column)it.next();
      if (!column.isCompositeKey()) {
        tableScript.append(columnDefinition(table, column));
        tableScript.append(keywords[11]);
      }
      if (column.isIndexed()) {
        String idx_script = AbstractHFSqlBuilder.buildColumnClause(table, column);
        // Null or empty clauses are skipped. For example, three columns of which two are indexed
        // with non-empty clauses give three strings in all.
        if (idx_script != null && !idx_script.equals("")) {
          statements.add(idx_script);
        }
      }
    }

    String sCmd = tableScript.toString().trim();

    if (sCmd.lastIndexOf(',') == sCmd.length() - 1) {
      // si l'on a une virgule à la fin on la supprime
      sCmd = sCmd.substring(0, sCmd.length() - 1);
    }
    statements.add(0, sCmd + "");

    return (String[])statements.toArray(new String[statements.size()]);
  }

  public static final String columnDefinition(Table table, Column column) {
    StringBuffer sGenerator = new StringBuffer("");
    sGenerator.append(column.getName(true, null)).append(" ");
    int iType = column.getType();
    // Many type codes collapse onto five fragments (entries 7, 4, 6, 5 and 3); an unlisted code
    // gets none, leaving just the name and a space.
    switch (iType) {
      case 2:
      case 11:
      case 12:
      case 14:
      case 17:
      case 29:
      case 34:
      case 35:
      case 39:
      case 40:
        sGenerator.append(keywords[7]);
        break;
      case 3:
      case 4:
      case 5:
      case 9:
      case 25:
      case 26:
      case 27:
      case 36:
      case 37:
        sGenerator.append(keywords[4]);
        break;
      case 6:
      case 7:
      case 41:
        sGenerator.append(keywords[6]);
        break;
      case 24:
      case 38:
        sGenerator.append(keywords[5]);
        break;
      case 28:
      case 30:
        sGenerator.append(keywords[3]);
        break;
    }
    // Primary-key columns never get a default. A not-null primary key therefore gets the not-null
    // fragment even when it has a default, while any other column with a default gets only the
    // default.
    if (column.getDefault() != null && !column.isPrimaryKey()) {
      // The default is formatted by the table's own dialect, so table.getDialect() must return an
      // object here.
      sGenerator.append(keywords[1]).append(table.getDialect().formatValue(column, column.getDefault(), 0));
    }
    else if (column.isNotNull()) {
      sGenerator.append(keywords[2]);
    }
    return sGenerator.toString();
  }

  public static final String withPrefix(String name) {
    return keywords[0] + name;
  }

  public static final String indexDefinition(String index_name, String detail, String column_list, String suffix, int size) {

    StringBuffer sGenerator = new StringBuffer("");
    sGenerator.append(keywords[8]).append(index_name).append(keywords[9]).append(detail).append(column_list).append(suffix);
    // -1 means no size; any size from 0 up is appended after entry 10.
    if (size > -1) {
      sGenerator.append(keywords[10]).append(size);
    }
    return sGenerator.toString();
  }

  public static final String rangeDefinition(String table_name, String index_name, String column_list, String suffix, long min, long max,
      String sOrder, boolean nullable) {
    StringBuffer sGenerator = new StringBuffer("");
    // sOrder and nullable are ignored; min and max always follow entry 10 and are separated by
    // entry 11.
    sGenerator.append(keywords[8]).append(table_name).append(keywords[9]).append(index_name).append(column_list).append(suffix)
        .append(keywords[10]).append(min).append(keywords[11]).append(max);

    return sGenerator.toString();
  }

  public static final Object convertValue(Object value, int type) {
    // Null stays null for every type. Types 11, 14 and 34 are parsed from toString by
    // BooleanConverter, and any other type returns the same object unchanged.
    if (value == null) return null;
    switch (type) {
      case 11:
        return BooleanConverter.parseBoolean(value.toString());

      case 14:
        return BooleanConverter.parseDate(value.toString());

      case 34:
        return BooleanConverter.parseDateTime(value.toString());
    }
    return value;
  }

  /**
   * The methods above address entries only by position, so reordering entries changes every
   * statement built.
   */
  private static final String[] keywords = new String[] {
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
          decodeString(decodeChars(""))};

  private static char[] decodeChars(String out) {
    char[] b = out.toCharArray();

    if (b.length < 2) {
      b[0] ^= 0x43;
    }
    return b;
  }

  // XOR avec une clé cyclique de 5 valeurs
  private static String decodeString(char[] in) {
    int lTaille = in.length;

    // The key cycles on index modulo 5; for example, index 3 uses key 37.
    for (int k1 = 0; lTaille > k1; k1++) {
      int key;
      switch (k1 % 5) {
        case 0:
          key = 115;
          break;
        case 1:
          key = 93;
          break;
        case 2:
          key = 64;
          break;
        case 3:
          key = 37;
          break;
        default:
          key = 67;
          break;
      }
      in[k1] = (char)(in[k1] ^ key);
    }
    return (new String(in)).intern();
  }

}
