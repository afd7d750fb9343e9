/*
 * Provides a minimal dialect that needs no connection. Only index text, a column list, the driver
 * name and a default-value clause are actually produced. The other schema builders and
 * quoteIdentifier return null, countRows returns 0, auto-increment detection returns false,
 * batching is reported unsupported and the error type is fixed at 0. Code that calls the
 * null-returning methods on this dialect must handle null.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.model.TableDefinition;

import java.util.Iterator;

public class GenericSqlDialect extends AbstractSqlDialect implements SqlDialect {

    /**
     * By index, 0 is the driver name, 1 the default-value clause, and 2 to 5 the fixed pieces of
     * buildIndexSql.
     */
    private static final String[] STRINGS = new String[]{
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask(""))
    };

    @Override
    public String buildIndexSql(String idxName, String tableName,
                                String columnName, String size, int unique) {
        StringBuffer buffer = new StringBuffer("");
        // Table, column and size are appended back to back with no separator, so callers must
        // include any punctuation; unique is written as a decimal number, for example 1 becomes
        // "1".
        buffer.append(STRINGS[3]).append(idxName).append(STRINGS[2]).
                append(tableName).
                append(columnName).
                append(size).
                append(STRINGS[5]).
                append(unique).
                append(STRINGS[4]);
        return buffer.toString();
    }

    @Override
    public String buildColumnList(TableDefinition tableDef) {
        // Column names come from the keys of the table's column map, in that map's iteration
        // order; i counts appended names so the separator step is skipped before the first one.
        StringBuffer buffer = new StringBuffer(" ");
        int i = 0;
        Iterator iterator = tableDef.getColumns().keySet().iterator();
        while (iterator.hasNext()) {
            if (i > 0) {
                buffer.append("");
            }
            buffer.append("").append(iterator.next()).append("");
            i++;
        }
        return buffer.toString();
    }

    @Override
    public String buildRangeSql(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong1, long paramLong2, String paramString5, boolean paramBoolean) {
        // Returns null instead of SQL text, as buildColumnSql, buildCreateTableSql and
        // quoteIdentifier below do.
        return null;
    }

    @Override
    public String buildColumnSql(TableDefinition tableDef, ColumnDefinition colDef) {
        return null;
    }

    @Override
    public String[] buildCreateTableSql(TableDefinition tableDef) {
        return null;
    }

    @Override
    public long countRows(TableDefinition tableDef, ColumnDefinition paramColumnDefinition) {
        return 0L;
    }

    public String getDefaultValueClause() {
        return STRINGS[1];
    }

    @Override
    public int getErrorType() {
        // Fixed at 0 whatever errorCode holds.
        return 0;
    }

    @Override
    public String getDriverName() {
        return STRINGS[0];
    }

    @Override
    public boolean isAutoIncrement2(TableDefinition tableDef, ColumnDefinition colDef) {
        return false;
    }

    @Override
    public boolean isBatchSupported() {
        // Unlike the other dialects in this package, batches are reported unsupported.
        return false;
    }

    @Override
    public String quoteIdentifier(String columnName) {
        return null;
    }

    private static char[] unmask(String paramString) {
        // Only a one-character input is altered here: its char is XORed with 0x65 before decode
        // runs.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2)
            arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 0x65));
        return arrayOfChar;
    }

    // Reverses the string obfuscation with a five-value XOR key.
    private static String decode(char[] paramArrayOfChar) {
        // Key chosen by index modulo 5, for example index 3 uses 96 and index 8 also uses 96; the
        // array is modified in place and the result interned.
        char[] arrayOfChar = paramArrayOfChar;
        for (int j = 0; j < arrayOfChar.length; j++) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 96;
                    break;
                default:
                    key = 101;
                    break;
            }
            arrayOfChar[j] = ((char) (arrayOfChar[j] ^ key));
        }
        return new String(arrayOfChar).intern();
    }

}
