/*
 * Implements SqlDialect on top of AbstractSqlDialect for one database backend. openConnection
 * rewrites the connection target before handing it to the base class, and most schema text (CREATE
 * statements, column definitions, identifier prefixing, constraints, value conversion) is
 * delegated to SchemaWriter. isAutoIncrement2 and countRows run live queries over the inherited
 * connection. They record any SQLException in the inherited errorCode and errorMessage fields
 * instead of throwing, so callers must read those fields or the sentinel results. mapErrorCode
 * turns driver messages into numeric codes by text matching.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.hf.schema.SchemaWriter;

import java.sql.SQLException;
import java.sql.Statement;

public class AccessSqlDialect extends AbstractSqlDialect implements SqlDialect {

    /**
     * Built once at class load, each entry passed through unmask then decode; by index, 0 to 2
     * serve openConnection, 3 and 4 countRows, 5 and 6 mapErrorCode, 7 to 9 isAutoIncrement2, 10
     * the driver name and 11 getErrorText.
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
            decode(unmask(""))
    };

    @Override
    public boolean openConnection(String urlOrFile, String paramString2, String userName, String paramString4, String paramString5) {
        // With no target given, the name comes from paramString4: an empty value becomes the
        // application name plus STRINGS[2], a value lacking a '.' (char 46) gets STRINGS[2]
        // appended, and the result is prefixed with STRINGS[0].
        if (urlOrFile.equals("")) {
            if (paramString4.equals(""))
                paramString4 = Application.getInstance().getName() + STRINGS[2];
            if (paramString4.indexOf(46) == -1)
                paramString4 = paramString4 + STRINGS[2];
            urlOrFile = STRINGS[0] + paramString4;
        } else if (!urlOrFile.toLowerCase().startsWith(STRINGS[1])) {
            urlOrFile = STRINGS[0] + urlOrFile;
        }
        // paramString4 is forwarded as rewritten above, so the base class sees the completed name.
        return super.openConnection(urlOrFile, paramString2, userName, paramString4, paramString5);
    }

    @Override
    public String getDriverName() {
        return STRINGS[10];
    }

    @Override
    public int getErrorType() {
        // Returns the raw driver code from the last recorded SQLException, not a code mapped by
        // mapErrorCode.
        return errorCode;
    }

    @Override
    public String[] buildCreateTableSql(TableDefinition tableDef) {
        return SchemaWriter.buildCreateStatements(tableDef);
    }

    @Override
    public String buildColumnSql(TableDefinition table, ColumnDefinition column) {
        return SchemaWriter.buildColumnDefinition(table, column);
    }

    @Override
    public String quoteIdentifier(String ident) {
        return SchemaWriter.withPrefix(ident);
    }

    @Override
    public String buildIndexSql(String idxName, String tableName,
                                String columnName, String size, int unique) {
        return SchemaWriter.buildConstraint(idxName, tableName, columnName, size, unique);
    }

    @Override
    public String buildRangeSql(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong1, long paramLong2, String paramString5, boolean paramBoolean) {
        return SchemaWriter.buildRangeConstraint(paramString1, paramString2, paramString3, paramString4, paramLong1, paramLong2, paramString5, paramBoolean);
    }

    @Override
    public boolean isAutoIncrement2(TableDefinition table, ColumnDefinition column) {
        boolean bool = false;
        Statement stmt = null;
        try {
            StringBuffer sql = new StringBuffer();
            // No rows are needed: the query is built only so the result-set metadata of its first
            // column can be inspected.
            sql.append(STRINGS[9]).append(column.getSqlName(true, this)).append(STRINGS[7]).append(table.getSqlName(true, this)).append(STRINGS[8]);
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
    public long countRows(TableDefinition table, ColumnDefinition column) {
        long l = 0L;
        Statement stmt = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(STRINGS[3]).append(column.getSqlName(true, this)).append(STRINGS[4]).append(table.getSqlName(true, this));
            stmt = connection.createStatement();
            stmt.executeQuery(sql.toString());
            // An empty result set leaves the count at 0.
            if (stmt.getResultSet().next())
                l = stmt.getResultSet().getLong(1);
        } catch (SQLException localSQLException) {
            errorCode = localSQLException.getErrorCode();
            errorMessage = localSQLException.getLocalizedMessage();
            // -1 marks failure so it cannot be confused with a genuine count of 0.
            l = -1L;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException localSQLException2) {
                    errorCode = localSQLException2.getErrorCode();
                    errorMessage = localSQLException2.getLocalizedMessage();
                    // Even after a successful read, a failure to close the statement turns the
                    // result into -1.
                    l = -1L;
                }
            }
        }
        return l;
    }

    @Override
    public Object convertValue(Object value, int type) {
        return SchemaWriter.convertValue(value, type);
    }

    @Override
    public boolean isBatchSupported() {
        return true;
    }

    @Override
    public boolean isSequenceSupported() {
        return false;
    }

    @Override
    public boolean isViewSupported() {
        return false;
    }

    @Override
    protected int mapErrorCode(SQLException ex) {
        // Lowercasing makes both checks case-insensitive, provided the STRINGS entries are
        // lowercase.
        String str = ex.getMessage().toLowerCase();
        // The prefix test runs first, so a message matching both patterns maps to 70018; a
        // substring match gives 1 and anything else 99.
        if (str.startsWith(STRINGS[6])) {
            return 70018;
        }
        if (str.indexOf(STRINGS[5]) >= 0) {
            return 1;
        }
        return 99;
    }

    @Override
    public String getErrorText(int code) {
        // Codes 42 and 44 share one message; every other code uses the base class text.
        switch (code) {
            case 42:
            case 44:
                return STRINGS[11];
        }
        return super.getErrorText(code);
    }

    private static char[] unmask(String paramString) {
        // Only a one-character input is altered here: its single char is XORed with 0xC before
        // decode applies its own key.
        char[] arrayOfChar = paramString.toCharArray();
        if (arrayOfChar.length < 2)
            arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 0xC));
        return arrayOfChar;
    }

    // Reverses the string obfuscation with a five-value XOR key.
    private static String decode(char[] paramArrayOfChar) {
        // The key cycles with the index modulo 5, for example index 7 gives 7 % 5 = 2 and key 126.
        // The incoming array is overwritten in place, and the result is interned so equal strings
        // share one instance.
        char[] arrayOfChar = paramArrayOfChar;
        for (int j = 0; j < arrayOfChar.length; j++) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 72;
                    break;
                default:
                    key = 12;
                    break;
            }
            arrayOfChar[j] = ((char) (arrayOfChar[j] ^ key));
        }
        return new String(arrayOfChar).intern();
    }

}
