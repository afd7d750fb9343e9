/*
 * Acts as a SqlGenerator that reports an error when constructed and answers every operation with a
 * neutral value. The message text is decoded once into a static field, and the constructor passes
 * it to WDErreurManager.raiseError. Every override here returns null, false, 0 or an empty string,
 * except isEnabled, which returns true; clearCache does nothing.
 */
package fr.pcsoft.wdjava.database.hf.generic;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.SortField;
import fr.pcsoft.wdjava.database.sql.SqlGenerator;

/**
 * Dialect used when none is available: reports an error on creation and supports nothing.
 */
public class UnsupportedDialect extends SqlGenerator {
    /**
     * Decoded at class load by toXorChars and then decrypt, before any constructor can run.
     */
    private static final String errorMessage = decrypt(toXorChars(""));

    /**
     * Every instantiation raises the error, so creating several instances reports it each time.
     */
    public UnsupportedDialect() {
        WDErreurManager.raiseError(errorMessage);
    }

    @Override
    public boolean isNullableColumn(DataSourceDef source, ParameterSet param) {
        return false;
    }

    @Override
    public long getColumnSize(DataSourceDef source, ParameterSet param) {
        return 0;
    }

    @Override
    public boolean buildPattern(String table, String temp, String field, String comparison, String pattern) {
        return false;
    }

    @Override
    public String getQuoteChar() {
        return "";
    }

    /**
     * Returns true, unlike isSupported, which returns false; the two answers do not depend on each
     * other.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String[] getKeyColumns(DataSourceDef source) {
        // Returns null rather than an empty array, so the result must be checked before it is
        // indexed.
        return null;
    }

    @Override
    public String quoteIdentifier(String prefix) {
        return null;
    }

    @Override
    public String buildIntPredicate(String suffix, String temp, String indexName, String type, int size) {
        return null;
    }

    @Override
    public String buildRangePredicate(String suffix, String temp, String indexName, String type, long lbound, long ubound,
                                      String columns, boolean unique) {
        return null;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean bindBoolean(String table, boolean isPersistent) {
        return false;
    }

    @Override
    public boolean checkColumns(String[] columns) {
        return false;
    }

    @Override
    public boolean bindParams(String sql, Object[] params) {
        return false;
    }

    @Override
    public boolean bindParamsAt(String sql, int startIdx, Object[] params) {
        return false;
    }

    @Override
    public boolean containsOption(String suffix, int index) {
        return false;
    }

    /**
     * Returns null for every input, including non-null values, unlike SchemaBuilder.convertValue,
     * which passes most values through.
     */
    @Override
    public Object convertValue(Object value, int type) {
        return null;
    }

    @Override
    public Object getRawValue() {
        return null;
    }

    @Override
    public int getMaxLength() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getColumnExpr(DataSourceDef source, ParameterSet param) {
        return null;
    }

    @Override
    public boolean isQuoted() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void clearCache() {
    }

    @Override
    public Object[] sliceArray(Object[] arr, int start, int end) {
        return null;
    }

    @Override
    public String concatenate(String a, String b) {
        return null;
    }

    @Override
    public Integer getTypeCode(int type, boolean includeNullable) {
        return null;
    }

    /**
     * Always 0, whatever the table or field.
     */
    @Override
    public int resolveOrder(DataSourceDef table, SortField field) {
        return 0;
    }

    @Override
    public boolean supportsNulls() {
        return false;
    }

    @Override
    public String getEscapeClause() {
        return "";
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isTransactional() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    /**
     * Inputs shorter than two characters get an extra XOR of the first character with 0x53 before
     * decrypt runs.
     */
    private static char[] toXorChars(String s) {
        char[] tab = s.toCharArray();
        int value = 0;
        int xorKeyIdx = 0x53;
        if (tab.length < 2) {
            tab[value] = (char) (tab[value] ^ xorKeyIdx);
        }
        return tab;
    }

    /**
     * Keys cycle by position modulo 5 through 34, 121, 4, 5 and 83, e.g. index 9 gives 9 % 5 = 4
     * and key 83. Characters are replaced in place and the result is interned.
     */
    private static String decrypt(char[] tab) {
        int xorKeyIdx;
        for (int i = 0, z = tab.length; i < z; i++) {
            xorKeyIdx = i % 5;
            switch (xorKeyIdx) {
                case 0:
                    xorKeyIdx = 34;
                    break;
                case 1:
                    xorKeyIdx = 121;
                    break;
                case 2:
                    xorKeyIdx = 4;
                    break;
                case 3:
                    xorKeyIdx = 5;
                    break;
                default:
                    xorKeyIdx = 83;
                    break;
            }
            tab[i] = (char) (tab[i] ^ xorKeyIdx);
        }
        return new String(tab).intern();
    }
}
