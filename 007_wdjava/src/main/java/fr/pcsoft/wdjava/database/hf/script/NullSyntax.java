/*
 * A builder that does nothing. Its constructor reports errorMessage through
 * WDErreurManager.raiseError, and every overridden method returns a fixed neutral result. The
 * readiness, support and capability checks return false and isReadOnly alone returns true, so
 * callers testing these flags see it as unusable and read-only. Text builders return null, except
 * getPrefix and getSeparator, which return an empty string, so callers must handle both.
 */
package fr.pcsoft.wdjava.database.hf.script;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.AbstractHFSqlBuilder;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.HFJoinOptions;
import fr.pcsoft.wdjava.database.hf.Table;

/**
 * Syntaxe "nulle" : signale une erreur à la création et n'effectue aucune opération.
 */
public class NullSyntax
    extends AbstractHFSqlBuilder {

  /**
   *  Message d'erreur lors de la mise en route.
   */
  private static final String errorMessage = decodeString(decodeChars(""));

  /**
   * The error is raised on every construction, before any method can be called; the message itself
   * is built once at class load.
   */
  public NullSyntax() {
    WDErreurManager.raiseError(errorMessage);
  }

  @Override
  public boolean isAutoIncrement(Table table1, Column column1) {
    return false;
  }

  @Override
  public long lookupLong(Table table1, Column column1) {
    return 0;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public boolean isSupported() {
    return false;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  @Override
  public Integer resolveType(int dialect_type, boolean read_only) {
    // Returns null for every type and flag, so callers get no type mapping from this builder.
    return null;
  }

  @Override
  public boolean supportsSequences() {
    return false;
  }

  @Override
  public boolean supportsAutoCommit() {
    return false;
  }

  @Override
  public boolean isCaseSensitive() {
    return false;
  }

  @Override
  public Object getDefaultValue() {
    return null;
  }

  @Override
  public String buildAlterColumn(String table_name, String column_definition){
    return null;
  }

  @Override
  public int getErrorCode() {
    return 0;
  }

  @Override
  public boolean supportsCascade() {
    return false;
  }

  @Override
  public int countJoins(Table table1, HFJoinOptions join_options) {
    return 0;
  }

  @Override
  public Object[] subArray(Object[] values, int offset, int length) {
    return null;
  }

  /**
   * Returns false without using any argument, so no connection can be opened through this builder,
   * and close has nothing to release.
   */
  @Override
  public boolean openConnection(String host, String login, String password, String base, String TCP_ID) {
    return false;
  }

  @Override
  public void close() {
  }

  @Override
  public String getDriverName() {
    return null;
  }

  @Override
  public String getPrefix() {
    return "";
  }

  @Override
  public String getSeparator() {
    return "";
  }

  @Override
  public String[] buildCreateScript(Table table) {
    return null;
  }

  @Override
  public String columnDefinition(Table table, Column column) {
    return null;
  }

  @Override
  public String withPrefix(String name) {
    return null;
  }

  /**
   * Batch, single and counted execution all return false whatever the input.
   */
  @Override
  public boolean executeBatch(String[] sqlStatements) {
    return false;
  }

  @Override
  public boolean executeStatement(String sql, Object[] params) {
    return false;
  }

  @Override
  public boolean executeWithCount(String sql, int expected, Object[] params) {
    return false;
  }

  @Override
  public String indexDefinition(String index_name, String table_name, String column_list, String order_suffix, int key_length) {
    return null;
  }

  @Override
  public String rangeDefinition(String table_name, String index_name, String column_list, String order_suffix, long min_id, long max_id, String unused_num_id, boolean nullable) {
    return null;
  }

  @Override
  public boolean checkIndex(String index_name, int key_length) {
    return false;
  }

  @Override
  public Object convertValue(Object value, int column_type) {
    // Returns null for any input, including non-null values, whereas SqlGenerator.convertValue
    // passes most values through unchanged.
    return null;
  }

  @Override
  public boolean setFlag(String flag, boolean status) {
    return false;
  }

  private static char[] decodeChars(String out) {
    char[] b = out.toCharArray();

    if (b.length < 2) {
      b[0] ^= 0xc;
    }
    return b;
  }

  // XOR avec une clé cyclique de 5 valeurs
  private static String decodeString(char[] in) {
    int lTaille = in.length;

    // Each char is XORed with a key cycling on index modulo 5; index 5 wraps back to key 15.
    for (int k1 = 0; lTaille > k1; k1++) {
      int key;
      switch (k1 % 5) {
        case 0:
          key = 15;
          break;
        case 1:
          key = 9;
          break;
        case 2:
          key = 122;
          break;
        case 3:
          key = 48;
          break;
        default:
          key = 12;
          break;
      }
      in[k1] = (char)(in[k1] ^ key);
    }
    return (new String(in)).intern();
  }

}
