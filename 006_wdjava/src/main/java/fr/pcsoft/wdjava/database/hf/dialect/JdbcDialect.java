/*
 * Generates column definitions, key clauses and index predicates for a JDBC connection, and
 * queries column properties through that connection. getKeyColumns builds one statement by calling
 * getColumnExpr for each column. isNullableColumn and getColumnSize run statements on the
 * inherited connection; on SQLException they store the error code in the inherited count field and
 * the message in prefix. getMaxLength then translates the stored code, so its answer reflects
 * whichever of those two methods failed last. All SQL text pieces come from the static fragments
 * table decoded at class load.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.SaxTarget;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

/**
 * JDBC Backend dialect
 */
public class JdbcDialect extends AbstractDialect implements SaxTarget {
    /**
     * Built once when the class loads, with each literal passing through xorChars and then
     * xorDecode; methods use entries by index only.
     */
    private static final String[] fragments = {xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars(""))};

    public String getSuffix() {
        return fragments[7];
    }

    @Override
    public String getLabel() {
        return fragments[0];
    }

    @Override
    public int getMaxLength() {
        // maps the last error code
        switch (count) {
            case 1054:
                return 3;
            case 1062:
                return 1;
            case 1146:
                return 70018;
        }
        // Any code not listed in the switch returns 99, while a stored 1146, for example, returns
        // 70018.
        return 99;
    }

    @Override
    public String[] getKeyColumns(DataSourceDef source) {
        // The statement starts with fragments[3] and the table name from source.getName(true,
        // this). Column definitions build up in sb and key clauses build up separately in pk, and
        // the two are joined at the end.
        StringBuffer sb = new StringBuffer(fragments[3]);
        sb.append(source.getName(true, this)).append("");
        StringBuffer pk = new StringBuffer();
        // keyise records that fragments[6] has already been written. Later auto-id or unique
        // columns get fragments[5] instead, so at most one column opens with fragments[6].
        boolean keyise = false;
        for (ParameterSet column : (Collection<ParameterSet>) source.getColumns().values()) {
            // Composite columns have no definition of their own; they only add a key clause below.
            if (!column.isComposite()) {
                sb.append(getColumnExpr(source, column));
                sb.append(fragments[4]);
            }
            if (column.isAutoId()) {
                if (!keyise) {
                    pk.append(fragments[6]);
                    keyise = true;
                } else {
                    pk.append(fragments[5]);
                }
            } else if (column.isUniqueKey()) {
                // A unique key takes fragments[6] only when no earlier column did and the source
                // reports no primary key. For example, when hasPrimaryKey() is true, every unique
                // column gets fragments[5].
                if (!keyise && !source.hasPrimaryKey()) {
                    pk.append(fragments[6]);
                    keyise = true;
                } else {
                    pk.append(fragments[5]);
                }
            } else if (column.getKeyKind() == 1) {
                pk.append(fragments[5]);
            } else if (column.getKeyKind() == 2) {
                pk.append(fragments[1]);
            }
            // composite key: lists the names of its columns
            if (column.isComposite()) {
                pk.append(column.getName(true, this));
                pk.append("");
                int i = 0;
                // Component names are the keys of getComponents(), joined by fragments[4] in that
                // map's iteration order.
                for (Iterator iter = column.getComponents().keySet().iterator(); iter.hasNext(); ) {
                    if (i > 0) {
                        pk.append(fragments[4]);
                    }
                    pk.append((String) iter.next());
                    i++;
                }
                pk.append("");
                // Skips the indexed-column step below, so a composite column's key text ends with
                // its component list.
                continue;
            }
            if (column.isIndexed() || column.isAutoId()) {
                pk.append("").append(column.getName(true, this));
                int dataType = column.getType();
                // Types 2 and 39 with a size above 256 get the size followed by fragments[2], the
                // same threshold getColumnExpr uses to pick fragments[22]. For example, size 300
                // appends "300" and fragments[2], while size 200 appends neither.
                if ((dataType == 2 || dataType == 39) && column.getSize() > 256) {
                    pk.append("").append(column.getSize()).append(fragments[2]);
                } else {
                    pk.append("");
                }
            }
        }
        // sb is trimmed before the last-character check so that trailing whitespace does not hide
        // a final comma; the key clauses in pk are appended after that check.
        String tmp = sb.toString().trim();
        // drop the trailing separator
        if (tmp.lastIndexOf(',') == tmp.length() - 1) {
            tmp = tmp.substring(0, tmp.length() - 1);
        }
        tmp = tmp + pk.toString().trim();

        // Always returns a single-element array holding the whole statement.
        return new String[]{tmp + ""};
    }

    @Override
    public String getColumnExpr(DataSourceDef source, ParameterSet column) {
        StringBuffer tmp = new StringBuffer("");
        // The result is the column name, a space, a type fragment chosen by getType(), and then
        // either a default clause or a nullability fragment.
        tmp.append(column.getName(true, this)).append(" ");
        // suffix stays true unless the type rules out a default clause, which happens for types 2
        // or 39 above 256 and for types 24 and 38.
        boolean suffix = true;
        // Some codes share a fragment: 5 and 35, 4 and 37, 7 and 41, and 29 and 40.
        switch (column.getType()) {
            case 2:
            case 39:
                int max = column.getSize();
                // Sizes up to 256 produce fragments[34] followed by the number, so size 80 gives
                // fragments[34] then "80". Above 256, fragments[22] is used instead and no default
                // is written.
                if (max > 256) {
                    tmp.append(fragments[22]);
                    suffix = false;
                } else {
                    tmp.append(fragments[34]).append(max).append("");
                }
                break;
            case 3:
                tmp.append(fragments[35]);
                break;
            case 4:
                tmp.append(fragments[23]);
                break;
            case 5:
                tmp.append(fragments[29]);
                break;
            case 6:
                tmp.append(fragments[24]);
                break;
            case 7:
            case 41:
                tmp.append(fragments[38]);
                break;
            case 9:
                tmp.append(fragments[19]);
                break;
            case 11:
                tmp.append(fragments[33]);
                break;
            case 12:
                tmp.append(fragments[37]);
                break;
            case 14:
                tmp.append(fragments[36]);
                break;
            case 17:
                tmp.append(fragments[32]);
                break;
            case 24:
                tmp.append(fragments[27]);
                suffix = false;
                break;
            case 25:
                tmp.append(fragments[28]);
                break;
            case 26:
                tmp.append(fragments[18]);
                break;
            case 27:
                tmp.append(fragments[25]);
                break;
            case 28:
                // Type 28 reuses fragments[34] with its size but has no 256 threshold.
                tmp.append(fragments[34]).append(column.getSize()).append("");
                break;
            case 29:
            case 40:
                tmp.append(fragments[30]);
                break;
            case 30:
                tmp.append(fragments[21]);
                break;
            case 34:
                tmp.append(fragments[26]);
                break;
            case 35:
                tmp.append(fragments[29]);
                break;
            case 36:
                tmp.append(fragments[20]);
                break;
            case 37:
                tmp.append(fragments[23]);
                break;
            case 38:
                tmp.append(fragments[17]);
                suffix = false;
                break;
            // Unlisted types get no type text, only the name and the space before the default or
            // null part.
            default:
                break;
        }

        // A default is written only when one exists and the type allows it; otherwise a nullable
        // column gets fragments[16]. A column that receives a default clause therefore never also
        // gets the nullable fragment.
        if (column.getDefaultValue() == null || !suffix) {
            if (column.isNullable()) {
                tmp.append(fragments[16]);
            }
        } else {
            // The default is rendered by the inherited formatValue, with 0 as its third argument.
            tmp.append(fragments[31]).append(formatValue(column, column.getDefaultValue(), 0));
        }
        return tmp.toString();
    }

    @Override
    public String quoteIdentifier(String field) {
        // Prepends fragments[15] to the field, with nothing appended after it.
        return fragments[15] + field;
    }

    @Override
    public String buildIntPredicate(String field, String suffix, String temp, String flags, int count) {
        StringBuffer tmp = new StringBuffer("");
        tmp.append(fragments[11]).append(field).append(fragments[9]).append(suffix).append(temp).append(flags);
        // A count of -1 or below leaves out fragments[12] and the number, while 0 and above are
        // appended; for example, 5 adds fragments[12] then "5".
        if (count > -1) {
            tmp.append(fragments[12]).append(count);
        }
        return tmp.toString();
    }

    @Override
    public String buildRangePredicate(String field, String suffix, String temp, String flags, long lbound, long ubound,
                                      String uid, boolean unique) {
        StringBuffer tmp = new StringBuffer("");
        // Starts the same way as buildIntPredicate; both bounds always follow fragments[12],
        // separated by fragments[4].
        tmp.append(fragments[11]).append(field).append(fragments[9]).append(suffix).append(temp).append(flags).append(fragments[12])
                .append(lbound).append(fragments[4]).append(ubound);
        return tmp.toString();
    }

    @Override
    public boolean containsOption(String tab, int flag) {
        // A positive flag is appended to tab after fragments[12] before the superclass check; a
        // flag of 0 or below passes tab on unchanged.
        if (flag > 0) {
            tab = tab + fragments[12] + flag;
        }
        return super.containsOption(tab, flag);
    }

    @Override
    public boolean isNullableColumn(DataSourceDef source, ParameterSet column) {
        boolean autoGen = false;
        Statement st = null;
        try {
            // asks the driver whether the column is auto-incremented
            StringBuffer sb = new StringBuffer();
            sb.append(fragments[10]).append(column.getName(true, this)).append(fragments[9])
                    .append(source.getName(true, this)).append(fragments[8]);
            // Needs the inherited connection to be set before this method is called.
            st = connection.createStatement();
            st.executeQuery(sb.toString());
            // The result is read back through st.getResultSet(), and only its metadata for column
            // 1 is consulted, so no rows are fetched.
            autoGen = st.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            // On failure autoGen stays false, and the error code and message go into the inherited
            // fields, where getMaxLength later reads the code.
            count = e.getErrorCode();
            prefix = e.getLocalizedMessage();
        } finally {
            // Closing in finally releases the statement on both paths; a failure while closing
            // overwrites any earlier stored error.
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    count = e.getErrorCode();
                    prefix = e.getLocalizedMessage();
                }
            }
        }
        return autoGen;
    }

    @Override
    public long getColumnSize(DataSourceDef source, ParameterSet column) {
        // This local count shadows the inherited error-code field, which is why the catch blocks
        // write this.count.
        long count = 0;
        Statement st = null;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(fragments[14]).append(column.getName(true, this)).append(fragments[13])
                    .append(source.getName(true, this));
            st = connection.createStatement();
            st.executeQuery(sb.toString());
            // Only the first column of the first row is read, as a long; an empty result returns
            // 0.
            if (st.getResultSet().next()) {
                count = st.getResultSet().getLong(1);
            }
        } catch (SQLException e) {
            // -1 marks failure and sets it apart from the 0 of an empty result; a failing close
            // also turns an already-read value into -1.
            count = -1;
            this.count = e.getErrorCode();
            prefix = e.getLocalizedMessage();
        } finally {
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    count = -1;
                    this.count = e.getErrorCode();
                    prefix = e.getLocalizedMessage();
                }
            }
        }
        return count;
    }

    @Override
    public boolean supportsNulls() {
        return true;
    }

    /**
     * Strings shorter than two characters get an extra XOR of their first character with 14 before
     * xorDecode; longer ones pass through unchanged.
     */
    private static char[] xorChars(String input) {
        int index = 0;
        char[] arr = input.toCharArray();
        boolean multiKey = arr.length >= 2;
        if (!multiKey) {
            arr[index] ^= 14;
        }
        return arr;
    }

    /**
     * Keys cycle by position modulo 5 through 100, 22, 56, 62 and 14, e.g. index 6 gives 6 % 5 = 1
     * and key 22. Characters are replaced in place and the result is interned.
     */
    private static String xorDecode(char[] strChars) {
        int xorKeyIdx;
        for (int i = 0, z = strChars.length; i < z; i++) {
            xorKeyIdx = i % 5;
            switch (xorKeyIdx) {
                case 0:
                    xorKeyIdx = 100;
                    break;
                case 1:
                    xorKeyIdx = 22;
                    break;
                case 2:
                    xorKeyIdx = 56;
                    break;
                case 3:
                    xorKeyIdx = 62;
                    break;
                default:
                    xorKeyIdx = 14;
                    break;
            }
            strChars[i] = (char) (strChars[i] ^ xorKeyIdx);
        }
        return new String(strChars).intern();
    }

}
