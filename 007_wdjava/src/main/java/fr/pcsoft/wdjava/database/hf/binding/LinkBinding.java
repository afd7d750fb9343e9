/*
 * Resolves a value through one record lookup. The source column's current value is sought in the
 * target table's targetField column, and the found record's targetKey column value is returned.
 * The source names come from ColumnBinding, and the three target names are added here. getFile,
 * getColumn, getFieldName and setFieldName are redirected to the target table, so resolveFile
 * alone still names the source. ChainBinding extends this class with a further lookup stage.
 */
package fr.pcsoft.wdjava.database.hf.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DataFile;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

public class LinkBinding extends ColumnBinding {

    /**
     * Target stage: the table searched, the column searched with the source value, and the column
     * whose value is returned.
     */
    protected String targetTable = null;
    protected String targetField = null;
    protected String targetKey = null;

    /**
     * Delimiter for the string constructor; String.split reads it as a regular expression.
     */
    private final static String separator = decodeString(xorChars(""));

    public LinkBinding() {
    }

    /**
     * Source needs at least two chunks, and target needs at least three; otherwise the later names
     * stay null. If source is too short, target is not parsed at all. Parts are lowercased and
     * normalized.
     */
    public LinkBinding(String source, String target) {
        if (source != null) {
            final String[] chunks = source.split(separator);
            if (chunks.length > 1) {
                tableName = StringUtil.normalize(chunks[0].toLowerCase());
                fieldName = StringUtil.normalize(chunks[1].toLowerCase());
                if (target != null) {
                    final String[] chunksTarget = target
                            .split(separator);
                    if (chunksTarget.length > 2) {
                        targetTable = StringUtil
                                .normalize(chunksTarget[0].toLowerCase());
                        targetField = StringUtil
                                .normalize(chunksTarget[1].toLowerCase());
                        targetKey = StringUtil.normalize(chunksTarget[2].toLowerCase());
                    }
                }
            }
        }
    }

    /**
     * Names are stored exactly as given, without normalizing.
     */
    public LinkBinding(String pSourceTable, String vSourceField,
                       String pTargetTable, String vTargetField, String vTargetKey) {
        tableName = pSourceTable;
        fieldName = vSourceField;
        targetTable = pTargetTable;
        targetField = vTargetField;
        targetKey = vTargetKey;
    }

    @Override
    public void clear() {
        super.clear();
        targetTable = null;
        targetField = null;
        targetKey = null;
    }

    /**
     * Returns the target table, or a query of that name, or null if neither exists.
     */
    @Override
    public DataFile getFile() {
        DataFile file = WDHF_Contexte.getInstance().getTable(targetTable);
        if (file != null) {
            return file;
        } else {
            file = WDHF_Contexte.getInstance().getQuery(targetTable);
            if (file != null) {
                return file;
            }
        }
        return null;
    }

    @Override
    public void setFieldName(String s) {
        targetKey = StringUtil.normalize(s.toLowerCase());
        final Table file = (Table) getFile();
        setValid(file != null && (Column) file.getField(s) != null);
        alias = null;
    }

    @Override
    public DataField getColumn() {
        Table file = (Table) getFile();
        if (file != null) {
            return file.getField(targetKey);
        }
        return null;
    }

    @Override
    public String getFieldName() {
        return targetKey;
    }

    @Override
    public WDObjet getValue() {
        Object result = null;
        Table src = (Table) resolveFile();
        if (src != null) {
            Column in = (Column) src.getField(fieldName);
            if (in != null) {
                Table fTarget = (Table) getFile();
                if (fTarget != null) {
                    Column inTarget = (Column) fTarget.getField(targetField);
                    if (inTarget != null) {
                        Column ouTarget = (Column) fTarget.getField(targetKey);
                        if (ouTarget != null) {
                            // A handle of zero or more marks an acquired cache that must be
                            // released afterwards.
                            int handleCacheInTarget = fTarget
                                    .acquireCache(inTarget);
                            // The value is returned only when the seek succeeds and isFound
                            // confirms a record.
                            if (fTarget.seek(inTarget, in.getValeur(),
                                    true, true, 0L))
                                if (fTarget.isFound()) {
                                    result = ouTarget.getValeur();
                                }
                            // on libère les caches
                            if (handleCacheInTarget >= 0) {
                                WDHF_Manager.releaseCache(handleCacheInTarget,
                                        0);
                            }
                        }
                    }
                }
            }
        }
        return result != null ? (WDObjet) result : emptyValue;
    }

    @Override
    public boolean isComposite() {
        return true;
    }

    @Override
    protected String buildKey() {
        final StringBuffer sb = new StringBuffer(tableName);
        sb.append("").append(fieldName)
                .append("\t");
        sb.append(targetTable).append("")
                .append(targetField).append("")
                .append(targetKey);
        return sb.toString();
    }

    // xor
    private static char[] xorChars(String pEncoded) {
        final char[] chars = pEncoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x5F;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        // XORs each char with one of five keys chosen by its index modulo 5, then interns the
        // result.
        for (int i = 0, imax = chars.length; i < imax; i++) {
            chars[i] ^= i % 5 == 0 ? 0x1C : i % 5 == 1 ? 0x1F : i % 5 == 2
                    ? 0x3E
                    : i % 5 == 3 ? 0x64 : 0x5F;
        }
        return new String(chars).intern();
    }
}
