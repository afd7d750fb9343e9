/*
 * A minimal dialect in which most methods return null, false or 0. Only indexDefinition and
 * buildColumnList build text, both by plain concatenation: the first joins fixed keywords2 entries
 * with the caller's arguments, the second walks the key set of the table's column map. keywords2
 * is filled once at class load by passing each literal through decodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.Iterator;

/**
 * Impl&eacute;mentation minimale de la syntaxe SQL.
 */
public class DefaultSyntax
    extends BaseJdbcDialect
    implements DatabaseDialect {


  /**
   * Entries are read by fixed position (0 in getDriverName, 5 in getKeywordSuffix, 1 to 4 in
   * indexDefinition), so inserting or reordering entries changes what those methods return.
   */
  private static final String[] keywords2  = new String[] {
          decodeString(decodeChars("")),
          decodeString(decodeChars("")),
          decodeString(decodeChars("")),
          decodeString(decodeChars("")),
          decodeString(decodeChars("")),
          decodeString(decodeChars(""))
  };

  public String getKeywordSuffix() {
    return keywords2[5];
  }

  @Override
  public String getDriverName() {
    return keywords2[0];
  }

  @Override
  public String[] buildCreateScript(Table table) {
    return null;
  }

  @Override
  public int getErrorCode() {
    return 0;
  }

  @Override
  public boolean supportsSequences() {
    return false;
  }

  @Override
  public String withPrefix(String value) {
    return null;
  }

  @Override
  public String columnDefinition(Table table, Column column){
    return null;
  }

  @Override
  public boolean isAutoIncrement(Table table1, Column column1){
    return false;
  }

  @Override
  public long lookupLong(Table table1, Column column1){
    return 0;
  }

  @Override
  public String indexDefinition(String index_name, String table_name, String column_list, String order_suffix, int key_length){

    StringBuffer sGenerator = new StringBuffer("");
    // The order is fixed: entry 3, index name, entry 2, table name, column list, order suffix,
    // entry 4, key length, entry 1. The column list and suffix are appended as given, so the
    // caller supplies any separators inside them.
    sGenerator.append(keywords2[3]).append(index_name).append(keywords2[2]).append(table_name).append(column_list).append(order_suffix).append(keywords2[4]).append(key_length).append(keywords2[1]);
    return sGenerator.toString();
  }

  @Override
  public String buildColumnList(Table table){
    StringBuffer columns = new StringBuffer(" ");
    int pos = 0;
    for(Iterator it = table.getColumns().keySet().iterator();
        it.hasNext(); pos++){

      // The separator goes only before the second and later names, so a table with one column gets
      // no separator.
      if(pos > 0){
        columns.append("");
      }
      columns.append("").append(it.next()).append("");
    }
    return columns.toString();
  }

  @Override
  public String rangeDefinition(String index_name, String table_name, String column_list, String order_suffix, long min_id, long max_id, String unused_num_id, boolean nullable){
    return null;
  }
  
    private static char[] decodeChars( String out ) {
      char[] b = out.toCharArray();

      if( b.length < 2 ) {
          b[0] ^= 4;
      }

      return b;
    }

    // XOR avec une clé cyclique de 5 valeurs
    private static String decodeString( char[] in ) {

      final int lTaille = in.length;

      // Each char is XORed with a key chosen by its index modulo 5, so the key cycles every five
      // chars; for example, index 7 gives 7 % 5 = 2 and so key 23.
      for( int k1 = 0; lTaille > k1; k1++ ) {
        int key;
        switch( k1 % 5 ) {
          case 0:
            key = 127;
            break;
          case 1:
            key = 3;
            break;
          case 2:
            key = 23;
            break;
          case 3:
            key = 9;
            break;
          default:
            key = 4;
            break;
        }
        in[k1] = (char) ( in[k1] ^ key );
      }
      return ( new String( in ) ).intern();
    }

}
