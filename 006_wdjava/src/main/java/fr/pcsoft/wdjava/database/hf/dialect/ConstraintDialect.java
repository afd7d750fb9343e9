/*
 * Supplies a dialect for the SQL layer whose text pieces come from a static fragments table
 * decoded once at class load. buildIntPredicate and buildColumnList assemble strings from those
 * pieces and from caller values, and getSuffix and getLabel return fixed entries. Every other
 * override returns null, zero or false, so only the two builders and the two fixed-text getters
 * give real results.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.SaxTarget;

public class ConstraintDialect extends AbstractDialect implements SaxTarget {
    /**
     * Each entry passes through xorChars and then xorDecode during class initialisation. Methods
     * below refer to entries by index only, and each of the six indexes is used by some method
     * here.
     */
    private static final String[] fragments = {xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars(""))};

    @Override
    public String buildIntPredicate(String indexName, String temp, String type, String columns, int options) {
        StringBuffer returnedValue = new StringBuffer();
        // Fragments are used in descending order 3, 2, 1, 0. The index name comes after
        // fragments[3], then temp, type and columns follow back to back, and options is printed as
        // a decimal int before fragments[0].
        returnedValue.append(fragments[3]).append(indexName).append(fragments[2]).append(temp).append(type).append(columns)
                .append(fragments[1]).append(options).append(fragments[0]);
        return returnedValue.toString();
    }

    @Override
    public String buildColumnList(DataSourceDef source) {
        // The buffer starts with one space, so a source with no columns still yields " ".
        StringBuffer returnedValue = new StringBuffer(" ");
        int i = 0;
        // Iterates the keys of source.getColumns(), so the output order follows that map's
        // iteration order; i tells whether a column has already been written.
        for (Object column : source.getColumns().keySet()) {
            if (i > 0) {
                returnedValue.append("");
            }
            returnedValue.append("").append(column).append("");
            i++;
        }
        return returnedValue.toString();
    }

    @Override
    public String buildRangePredicate(String suffix, String temp, String indexName, String type, long lbound, long ubound,
                                      String options, boolean unique) {
        return null;
    }

    @Override
    public String quoteIdentifier(String indexName) {
        return null;
    }

    @Override
    public String[] getKeyColumns(DataSourceDef source) {
        return null;
    }

    @Override
    public String getColumnExpr(DataSourceDef source, ParameterSet column) {
        return null;
    }

    public String getSuffix() {
        return fragments[5];
    }

    @Override
    public String getLabel() {
        return fragments[4];
    }

    @Override
    public int getMaxLength() {
        return 0;
    }

    @Override
    public boolean isNullableColumn(DataSourceDef source, ParameterSet column) {
        return false;
    }

    @Override
    public long getColumnSize(DataSourceDef source, ParameterSet column) {
        return 0;
    }

    @Override
    public boolean supportsNulls() {
        return false;
    }


    /**
     * For arrays shorter than two characters, the first character gets an extra XOR with 101
     * before xorDecode runs; longer arrays are returned unchanged.
     */
    private static char[] xorChars(String input) {
        int index = 0;
        char[] arr = input.toCharArray();
        boolean multiKey = arr.length >= 2;
        if (!multiKey) {
            arr[index] ^= 101;
        }
        return arr;
    }

    /**
     * XORs each character with a key picked by its position modulo 5 (5, 55, 51, 114, 101), e.g.
     * index 7 gives 7 % 5 = 2 and key 51. The array is changed in place and the result is
     * interned.
     */
    private static String xorDecode(char[] strChars) {
        int xorKeyIdx;
        for (int i = 0, z = strChars.length; i < z; i++) {
            xorKeyIdx = i % 5;
            switch (xorKeyIdx) {
                case 0:
                    xorKeyIdx = 5;
                    break;
                case 1:
                    xorKeyIdx = 55;
                    break;
                case 2:
                    xorKeyIdx = 51;
                    break;
                case 3:
                    xorKeyIdx = 114;
                    break;
                default:
                    xorKeyIdx = 101;
                    break;
            }
            strChars[i] = (char) (strChars[i] ^ xorKeyIdx);
        }
        return new String(strChars).intern();
    }

}
