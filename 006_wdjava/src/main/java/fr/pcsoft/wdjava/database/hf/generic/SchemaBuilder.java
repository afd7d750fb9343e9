/*
 * Static helpers that turn a DataSourceDef into schema statements and index text, plus a value
 * converter for three column types. buildStatements calls columnDefinition for each non-composite
 * column and collects constraint text from SqlGenerator.buildConstraint for indexed columns. It
 * returns the table statement first and the constraints after it. indexDefinition and
 * rangeDefinition assemble index text from the static fragments table, and convertValue parses
 * string forms through NumberUtils. Names are resolved with getName(true, null), so no dialect
 * object is passed in.
 */
package fr.pcsoft.wdjava.database.hf.generic;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.SaxTarget;
import fr.pcsoft.wdjava.database.sql.SqlGenerator;

import java.util.Collection;
import java.util.LinkedList;

public class SchemaBuilder implements SaxTarget {
    /**
     * Decoded once at class load through xorChars and then xorDecode; the helpers use entries by
     * index only.
     */
    private static final String[] fragments = {xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars("")),
            xorDecode(xorChars("")), xorDecode(xorChars("")),
            xorDecode(xorChars(""))
    };

    public static final String[] buildStatements(DataSourceDef source) {
        // Constraints are collected here in column order. The table statement is inserted at the
        // head afterwards, so index 0 of the result is always the table statement.
        LinkedList<String> constraints = new LinkedList<>();
        StringBuffer tempStringBuffer = new StringBuffer(fragments[3]);
        tempStringBuffer.append(source.getName(true, null)).append("");
        for (ParameterSet column : (Collection<ParameterSet>) source.getColumns().values()) {
            // An indexed composite column adds a constraint but no column definition.
            if (!column.isComposite()) {
                tempStringBuffer.append(columnDefinition(source, column));
                tempStringBuffer.append(fragments[4]);
            }
            // column constraint
            if (column.isIndexed()) {
                String constraint = SqlGenerator.buildConstraint(source, column);
                // Null or empty constraint text is dropped, so the result may hold only the table
                // statement.
                if (constraint != null && !constraint.equals("")) {
                    constraints.add(constraint);
                }
            }
        }
        String tmpStr = tempStringBuffer.toString().trim();
        // drop the trailing separator
        if (tmpStr.lastIndexOf(',') == tmpStr.length() - 1) {
            tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
        }
        // Inserted at position 0 after the loop, because the statement is complete only once every
        // column has been visited.
        constraints.add(0, tmpStr + "");

        return constraints.toArray(new String[constraints.size()]);
    }

    public static final String columnDefinition(DataSourceDef source, ParameterSet column) {
        StringBuffer tmp = new StringBuffer("");
        tmp.append(column.getName(true, null)).append(" ");

        // Type codes fall into five groups, each sharing one fragment; for example, 3, 4 and 37
        // all produce fragments[5]. Codes not listed add nothing after the name.
        switch (column.getType()) {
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
                tmp.append(fragments[6]);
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
                tmp.append(fragments[5]);
                break;
            case 6:
            case 7:
            case 41:
                tmp.append(fragments[11]);
                break;
            case 24:
            case 38:
                tmp.append(fragments[9]);
                break;
            case 28:
            case 30:
                tmp.append(fragments[8]);
                break;
            default:
                break;
        }

        // An auto-id column never gets a default clause. A default is formatted by the source's
        // own generator, and the nullable fragment is written only when no default clause is
        // written.
        if (column.getDefaultValue() != null && !column.isAutoId()) {
            tmp.append(fragments[7]).append(source.getGenerator().formatValue(column, column.getDefaultValue(), 0));
        } else if (column.isNullable()) {
            tmp.append(fragments[10]);
        }

        return tmp.toString();
    }

    public static final String prefixName(String name) {
        // Prepends fragments[12] to the name.
        return fragments[12] + name;
    }

    public static final String indexDefinition(String prefix, String temp, String indexName, String type, int size) {
        StringBuffer tempStringBuffer = new StringBuffer("");
        tempStringBuffer.append(fragments[0]).append(prefix).append(fragments[2]).append(temp).append(indexName).append(type);
        // A size of -1 or below leaves out fragments[1] and the size; for example, 10 appends
        // fragments[1] then "10".
        if (size > -1) {
            tempStringBuffer.append(fragments[1]).append(size);
        }
        return tempStringBuffer.toString();
    }

    public static final String rangeDefinition(String prefix, String temp, String indexName, String type, long lbound, long ubound,
                                               String field, boolean unique) {
        StringBuffer tempStringBuffer = new StringBuffer("");
        // Built like indexDefinition, except that both bounds always follow fragments[1],
        // separated by fragments[4].
        tempStringBuffer.append(fragments[0]).append(prefix).append(fragments[2]).append(temp).append(indexName).append(type)
                .append(fragments[1]).append(lbound).append(fragments[4]).append(ubound);
        return tempStringBuffer.toString();
    }

    public static final Object convertValue(Object value, int dataType) {
        // A null value stays null whatever the type.
        if (value == null) return null;
        Object objWD = value;
        // values of these column types are read from their string form
        switch (dataType) {
            case 11:
                objWD = NumberUtils.parseType11(value.toString());
                break;
            case 14:
                objWD = NumberUtils.parseType14(value.toString());
                break;
            case 34:
                objWD = NumberUtils.parseType34(value.toString());
                break;
        }
        // Any other type code returns the same value object unchanged.
        return objWD;
    }

    /**
     * Inputs shorter than two characters get an extra XOR of the first character with 79; longer
     * ones are returned as they are.
     */
    private static char[] xorChars(String input) {
        int index = 0;
        char[] arr = input.toCharArray();
        boolean multiKey = arr.length >= 2;
        if (!multiKey) {
            arr[index] ^= 79;
        }
        return arr;
    }

    /**
     * Keys by position modulo 5 are 34, 46, 110, 34 and 79, so index 3 uses the same key as index
     * 0. Characters are replaced in place and the result is interned.
     */
    private static String xorDecode(char[] strChars) {
        int xorKeyIdx;
        for (int i = 0, z = strChars.length; i < z; i++) {
            xorKeyIdx = i % 5;
            switch (xorKeyIdx) {
                case 0:
                    xorKeyIdx = 34;
                    break;
                case 1:
                    xorKeyIdx = 46;
                    break;
                case 2:
                    xorKeyIdx = 110;
                    break;
                case 3:
                    xorKeyIdx = 34;
                    break;
                default:
                    xorKeyIdx = 79;
                    break;
            }
            strChars[i] = (char) (strChars[i] ^ xorKeyIdx);
        }
        return new String(strChars).intern();
    }

}
