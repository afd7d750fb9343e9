/*
 * Generates schema SQL in-house rather than delegating it. buildCreateTableSql builds one CREATE
 * statement: for each non-composite column it appends buildColumnSql output, and in a second
 * buffer it collects the key clauses. buildColumnSql maps numeric column type codes to type
 * fragments and decides whether a default clause may follow. The index, range and suffixed-name
 * helpers join STRINGS fragments. isAutoIncrement2 and countRows query the inherited connection
 * and store failures in the inherited errorCode and errorMessage fields, which getErrorType then
 * maps to numeric codes.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.model.TableDefinition;

import java.sql.SQLException;
import java.sql.Statement;

public class MySqlDialect extends AbstractSqlDialect implements SqlDialect {

    /**
     * 39 entries built at class load; code refers to them only by index, for example 10 precedes a
     * type size, 29 precedes a formatted default value and 13 is added for nullable columns.
     */
    private static final String[] STRINGS = new String[]{
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask("")),
            decode(unmask(""))
    };

    public String getDefaultValueClause() {
        return STRINGS[32];
    }

    @Override
    public String getDriverName() {
        return STRINGS[4];
    }

    @Override
    public int getErrorType() {
        // Translates the last recorded driver code: 1146 becomes 70018, 1054 becomes 3, 1062
        // becomes 1, and any other value, including 0, becomes 99.
        switch (errorCode) {
            case 1146:
                return 70018;
            case 1054:
                return 3;
            case 1062:
                return 1;
            default:
                return 99;
        }
    }

    @Override
    public String[] buildCreateTableSql(TableDefinition tableDef) {
        StringBuffer localStringBuffer1 = new StringBuffer(STRINGS[37]);
        localStringBuffer1.append(tableDef.getSqlName(true, this)).append("");
        StringBuffer localStringBuffer2 = new StringBuffer();
        // Records whether the opening key clause (STRINGS[36]) has been emitted; every later key
        // clause uses STRINGS[35] instead.
        boolean bool = false;
        for (ColumnDefinition localColumn : tableDef.getColumns().values()) {
            // Composite columns get no column definition, only a key clause built from their
            // components.
            if (!localColumn.isComposite()) {
                localStringBuffer1.append(buildColumnSql(tableDef, localColumn));
                localStringBuffer1.append(STRINGS[1]);
            }
            if (localColumn.isPrimaryKey()) {
                if (!bool) {
                    localStringBuffer2.append(STRINGS[36]);
                    bool = true;
                } else {
                    localStringBuffer2.append(STRINGS[35]);
                }
            } else if (localColumn.isUniqueKey()) {
                // A unique column opens the key section only if nothing has opened it yet and the
                // table has no primary key. So with a unique column B listed before a primary-key
                // column A, B gets STRINGS[35] and A still gets STRINGS[36].
                if ((!bool) && (!tableDef.hasPrimaryKey())) {
                    localStringBuffer2.append(STRINGS[36]);
                    bool = true;
                } else {
                    localStringBuffer2.append(STRINGS[35]);
                }
            } else if (localColumn.getKeyType() == 1) {
                localStringBuffer2.append(STRINGS[35]);
            } else if (localColumn.getKeyType() == 2) {
                localStringBuffer2.append(STRINGS[33]);
            }
            if (localColumn.isComposite()) {
                localStringBuffer2.append(localColumn.getSqlName(true, this)).append("");
                int i3 = 0;
                // Component names are cast to String and joined with STRINGS[1] in the component
                // map's key order.
                for (Object key : localColumn.getComponents().keySet()) {
                    if (i3 > 0) {
                        localStringBuffer2.append(STRINGS[1]);
                    }
                    localStringBuffer2.append((String) key);
                    i3++;
                }
                localStringBuffer2.append("");
            } else if ((localColumn.isKey()) || (localColumn.isPrimaryKey())) {
                localStringBuffer2.append("").append(localColumn.getSqlName(true, this));
                int type = localColumn.getType();
                // This matches buildColumnSql, where types 2 and 39 longer than 256 lose their
                // sized type; here the key part carries the size instead, for example size 300
                // appends 300 followed by STRINGS[34].
                if (((type == 2) || (type == 39)) && (localColumn.getSize() > 256)) {
                    localStringBuffer2.append("").append(localColumn.getSize()).append(STRINGS[34]);
                } else {
                    localStringBuffer2.append("");
                }
            }
        }
        String str1 = localStringBuffer1.toString().trim();
        // Drops one trailing ',' (char 44) from the trimmed column part before the key section is
        // joined to it.
        if (str1.lastIndexOf(44) == -1 + str1.length()) {
            str1 = str1.substring(0, -1 + str1.length());
        }
        str1 = str1 + localStringBuffer2.toString().trim();
        // Always a single statement, wrapped in an array for the interface.
        return new String[]{str1 + ""};
    }

    @Override
    public String buildColumnSql(TableDefinition tableDef, ColumnDefinition col) {
        StringBuffer localStringBuffer = new StringBuffer("");
        localStringBuffer.append(col.getSqlName(true, this)).append(" ");
        // Some column types accept no default value clause
        boolean bool = true;
        int i = col.getType();
        // Type codes not listed append nothing, leaving just the name and a space, and still allow
        // a default clause.
        switch (i) {
            case 38:
                localStringBuffer.append(STRINGS[18]);
                bool = false;
                break;
            case 41:
            case 17:
                localStringBuffer.append(STRINGS[26]);
                break;
            case 39:
            case 2:
                int i1 = col.getSize();
                // Up to 256 the size is written after STRINGS[10], for example size 50 gives
                // STRINGS[10] then 50; above that STRINGS[15] is used and defaults are disallowed.
                if (i1 > 256) {
                    localStringBuffer.append(STRINGS[15]);
                    bool = false;
                } else
                    localStringBuffer.append(STRINGS[10]).append(i1).append("");
                break;
            case 12:
                localStringBuffer.append(STRINGS[8]);
                break;
            case 29:
            case 40:
                localStringBuffer.append(STRINGS[16]);
                break;
            case 37:
            case 4:
                localStringBuffer.append(STRINGS[25]);
                break;
            case 3:
                localStringBuffer.append(STRINGS[22]);
                break;
            case 6:
                localStringBuffer.append(STRINGS[21]);
                break;
            case 14:
                localStringBuffer.append(STRINGS[17]);
                break;
            case 7:
                localStringBuffer.append(STRINGS[23]);
                break;
            case 11:
                localStringBuffer.append(STRINGS[24]);
                break;
            case 35:
            case 5:
                localStringBuffer.append(STRINGS[7]);
                break;
            case 25:
                localStringBuffer.append(STRINGS[11]);
                break;
            case 27:
                localStringBuffer.append(STRINGS[9]);
                break;
            case 9:
                localStringBuffer.append(STRINGS[28]);
                break;
            case 24:
                localStringBuffer.append(STRINGS[27]);
                bool = false;
                break;
            case 28:
                localStringBuffer.append(STRINGS[10]).append(col.getSize()).append("");
                break;
            case 34:
                localStringBuffer.append(STRINGS[14]);
                break;
            case 30:
                localStringBuffer.append(STRINGS[19]);
                break;
            case 36:
                localStringBuffer.append(STRINGS[12]);
                break;
            case 26:
                localStringBuffer.append(STRINGS[20]);
        }
        // The nullable marker is added only when no default clause is written, so a nullable
        // column with an allowed default gets no STRINGS[13].
        if ((col.getDefaultValue() != null) && (bool))
            localStringBuffer.append(STRINGS[29]).append(formatValue(col, col.getDefaultValue(), 0));
        else {
            if (col.isNullable()) {
                localStringBuffer.append(STRINGS[13]);
            }
        }
        return localStringBuffer.toString();
    }

    @Override
    public String quoteIdentifier(String paramString) {
        // Only a prefix is added; nothing is appended after the name.
        return STRINGS[38] + paramString;
    }

    @Override
    public String buildIndexSql(String idxName, String tableName,
                                String columnName, String size, int unique) {

        StringBuffer buffer = new StringBuffer("");
        // Table, column and size are concatenated without separators after STRINGS[3], so callers
        // supply any punctuation.
        buffer.append(STRINGS[2]).append(idxName).
                append(STRINGS[3]).
                append(tableName).
                append(columnName).
                append(size);
        // A unique value of -1 or lower omits the STRINGS[0] part; 0 is still written.
        if (unique > -1)
            buffer.append(STRINGS[0]).
                    append(unique);

        return buffer.toString();

    }

    @Override
    public String buildRangeSql(String paramString, String paramString1, String paramString2, String paramString3, long paramLong1, long paramLong2, String paramString4, boolean paramBoolean) {
        StringBuffer buffer = new StringBuffer("");
        // Shares the index header; the two long bounds follow the three name parts, joined by
        // STRINGS[0] and STRINGS[1].
        buffer.append(STRINGS[2]).
                append(paramString).
                append(STRINGS[3]).
                append(paramString1).
                append(paramString2).
                append(paramString3).
                append(STRINGS[0]).
                append(paramLong1).
                append(STRINGS[1]).
                append(paramLong2);
        return buffer.toString();
    }

    @Override
    public boolean buildSuffixedName(String paramString, int paramInt) {
        // A positive suffix is joined with STRINGS[0], for example suffix 2 appends STRINGS[0]
        // then 2; zero or negative values pass the name unchanged, and the same number still goes
        // to the base method.
        if (paramInt > 0) {
            paramString = paramString + STRINGS[0] + paramInt;
        }
        return super.buildSuffixedName(paramString, paramInt);
    }

    @Override
    public boolean isAutoIncrement2(TableDefinition paramTable, ColumnDefinition paramColumn) {
        boolean bool = false;
        Statement stmt = null;
        try {
            StringBuffer sql = new StringBuffer();
            // Only the metadata of the first column is read, so no rows are fetched; failures
            // leave false and set the error fields.
            sql.append(STRINGS[31]).append(paramColumn.getSqlName(true, this)).append(STRINGS[3]).append(paramTable.getSqlName(true, this)).append(STRINGS[30]);
            stmt = connection.createStatement();
            stmt.executeQuery(sql.toString());
            bool = stmt.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException localSQLException2) {
            errorCode = localSQLException2.getErrorCode();
            errorMessage = localSQLException2.getLocalizedMessage();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException localSQLException3) {
                    errorCode = localSQLException3.getErrorCode();
                    errorMessage = localSQLException3.getLocalizedMessage();
                }
            }
        }
        return bool;
    }

    @Override
    public long countRows(TableDefinition tableDef, ColumnDefinition colDef) {
        long l = 0L;
        Statement localStatement = null;
        try {
            StringBuffer localStringBuffer = new StringBuffer();
            localStringBuffer.append(STRINGS[5]).append(colDef.getSqlName(true, this)).append(STRINGS[6]).append(tableDef.getSqlName(true, this));
            localStatement = connection.createStatement();
            localStatement.executeQuery(localStringBuffer.toString());
            // An empty result keeps 0, while any SQL or close failure forces -1 so failure is
            // distinct from an empty count.
            if (localStatement.getResultSet().next())
                l = localStatement.getResultSet().getLong(1);
        } catch (SQLException localSQLException) {
            errorCode = localSQLException.getErrorCode();
            errorMessage = localSQLException.getLocalizedMessage();
            l = -1L;
        } finally {
            if (localStatement != null) {
                try {
                    localStatement.close();
                } catch (SQLException closeException) {
                    errorCode = closeException.getErrorCode();
                    errorMessage = closeException.getLocalizedMessage();
                    l = -1L;
                }
            }
        }
        return l;
    }

    @Override
    public boolean isBatchSupported() {
        return true;
    }

    private static char[] unmask(String paramString) {
        // Only a one-character input is altered here: its char is XORed with 0x2C before decode
        // runs.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2)
            arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 0x2C));
        return arrayOfChar;
    }

    // Reverses the string obfuscation with a five-value XOR key.
    private static String decode(char[] paramArrayOfChar) {
        // Key chosen by index modulo 5, for example index 4 uses 44 and index 5 wraps back to 28;
        // the array is modified in place and the result interned.
        char[] arrayOfChar = paramArrayOfChar;
        for (int j = 0; j < arrayOfChar.length; j++) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 44;
                    break;
            }
            arrayOfChar[j] = ((char) (arrayOfChar[j] ^ key));
        }
        return new String(arrayOfChar).intern();
    }

}
