/*
 * Resolves a value through two chained record lookups. First, the source column's current value is
 * sought in the target table's targetField column. Next, the found record's targetKey value is
 * sought in the link table's linkField column. Finally, the link record's linkKey column value is
 * returned. The source and target names are inherited from ColumnBinding and LinkBinding, and the
 * three link names are added here. Tables and queries are looked up by name in the WDHF_Contexte
 * singleton on every call. getFile, getColumn, getFieldName and setFieldName all work on the link
 * stage, not on the source.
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

public class ChainBinding extends LinkBinding {

    /**
     * Third stage of the chain: the table searched with the target key value, the column searched
     * in it, and the column whose value getValue returns.
     */
    protected String linkTable = null;
    protected String linkField = null;
    protected String linkKey = null;

    /**
     * Delimiter for the string constructor; String.split reads it as a regular expression.
     */
    private final static String separator = decodeString(xorChars(""));

    /**
     * Each level fills only if every earlier level filled. Source needs at least two chunks, and
     * target and link need at least three. Parts are lowercased and normalized, and extra chunks
     * are ignored. For example, if target splits into only two chunks, the target and link fields
     * both stay null even when link is well formed.
     */
    public ChainBinding(String source, String target, String link) {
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
                        if (link != null) {
                            final String[] chunksLink = link
                                    .split(separator);
                            if (chunksLink.length > 2) {
                                linkTable = StringUtil
                                        .normalize(chunksLink[0].toLowerCase());
                                linkField = StringUtil
                                        .normalize(chunksLink[1].toLowerCase());
                                linkKey = StringUtil
                                        .normalize(chunksLink[2].toLowerCase());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Names are stored exactly as given, without the lowercasing and normalizing that the string
     * constructor applies.
     */
    public ChainBinding(String pSourceTable, String sourceField,
                        String pTargetTable, String targetField, String targetKey,
                        String pLinkTable, String linkField, String linkKey) {
        tableName = pSourceTable;
        fieldName = sourceField;
        targetTable = pTargetTable;
        this.targetField = targetField;
        this.targetKey = targetKey;
        linkTable = pLinkTable;
        this.linkField = linkField;
        this.linkKey = linkKey;
    }

    @Override
    public void clear() {
        // The parent clears the source and target names and the alias; the link names are cleared
        // here.
        super.clear();
        linkTable = null;
        linkField = null;
        linkKey = null;
    }

    /**
     * Uses the same table-then-query lookup as LinkBinding.getFile. It is needed because getFile
     * is overridden below to return the link table instead.
     */
    private Table resolveTargetTable() {
        DataFile file = WDHF_Contexte.getInstance().getTable(targetTable);
        if (file != null) {
            return (Table) file;
        } else {
            file = WDHF_Contexte.getInstance().getQuery(targetTable);
            if (file != null) {
                return (Table) file;
            }
        }
        return null;
    }

    /**
     * Returns the link table, or a query of that name if no table matches, or null if neither
     * exists.
     */
    @Override
    public DataFile getFile() {
        DataFile file = WDHF_Contexte.getInstance().getTable(linkTable);
        if (file != null) {
            return file;
        } else {
            file = WDHF_Contexte.getInstance().getQuery(linkTable);
            if (file != null) {
                return file;
            }
        }
        return null;
    }

    /**
     * s must be non-null. linkKey gets the normalized lowercase name, but the column check uses s
     * unchanged. Clearing alias makes getDisplayKey rebuild the key from the new name.
     */
    @Override
    public void setFieldName(String s) {
        linkKey = StringUtil.normalize(s.toLowerCase());
        final Table file = (Table) getFile();
        setValid(file != null && (Column) file.getField(s) != null);
        alias = null;
    }

    /**
     * The column returned is the one getValue reads its result from.
     */
    @Override
    public DataField getColumn() {
        Table file = (Table) getFile();
        if (file != null) {
            return file.getField(linkKey);
        }
        return null;
    }

    @Override
    public String getFieldName() {
        return linkKey;
    }

    /**
     * If any table or column along the chain fails to resolve, the result is emptyValue. Example:
     * source value 12 is found in targetField, and that record's targetKey holds 5. Then 5 is
     * sought in linkField, and the found record's linkKey value is returned.
     */
    @Override
    public WDObjet getValue() {
        Object result = null;
        Table src = (Table) resolveFile();
        if (src != null) {
            Column in = (Column) src.getField(fieldName);
            if (in != null) {
                Table fTarget = resolveTargetTable();
                if (fTarget != null) {
                    Column inTarget = (Column) fTarget.getField(targetField);
                    if (inTarget != null) {
                        Column ouTarget = (Column) fTarget.getField(targetKey);
                        if (ouTarget != null) {
                            Table fLink = (Table) getFile();
                            if (fLink != null) {
                                Column lLink = (Column) fLink.getField(linkField);
                                if (lLink != null) {
                                    Column oLink = (Column) fLink.getField(linkKey);
                                    if (oLink != null) {
                                        // A handle of zero or more means a cache was acquired, and
                                        // it must be released once the search is done.
                                        int handleCacheTarget = fTarget
                                                .acquireCache(inTarget);
                                        // Both a successful seek and isFound are required before
                                        // the second lookup runs.
                                        if (fTarget.seek(inTarget,
                                                in.getValeur(), true, true,
                                                0L) && fTarget.isFound()) {
                                            // on définie le critère à partir de
                                            // la table
                                            // cible
                                            int handleCacheLink = fLink
                                                    .acquireCache(lLink);
                                            // The second search key is read from the target record
                                            // that the first seek just positioned on.
                                            if (fLink.seek(lLink,
                                                    ouTarget.getValeur(), true,
                                                    true, 0L)) {
                                                if (fLink.isFound()) {
                                                    result = oLink.getValeur();
                                                }
                                            }
                                            // on libère les caches
                                            if (handleCacheLink >= 0) {
                                                // The link cache is released before the target
                                                // cache, in reverse order of acquisition.
                                                WDHF_Manager.releaseCache(
                                                        handleCacheLink, 0);
                                            }
                                        }
                                        // on libère les caches
                                        if (handleCacheTarget >= 0) {
                                            WDHF_Manager.releaseCache(handleCacheTarget,
                                                    0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Unresolved or missing values all map to the shared emptyValue.
        return result != null ? (WDObjet) result : emptyValue;
    }

    @Override
    public boolean isComposite() {
        return true;
    }

    /**
     * Three groups separated by tabs: the source pair, the target triple and the link triple.
     * StringBuffer writes null names as "null".
     */
    @Override
    protected String buildKey() {
        final StringBuffer sb = new StringBuffer(tableName);
        sb.append("").append(fieldName)
                .append("\t");
        sb.append(targetTable).append("")
                .append(targetField).append("")
                .append(targetKey)
                .append("\t");
        sb.append(linkTable).append("")
                .append(linkField).append("")
                .append(linkKey);
        return sb.toString();
    }

    // xor
    private static char[] xorChars(String pEncoded) {
        final char[] chars = pEncoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x23;
        }
        return chars;
    }

    /**
     * XORs each char with one of five keys chosen by its index modulo 5, then interns the result.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, imax = chars.length; i < imax; i++) {
            chars[i] ^= i % 5 == 0 ? 0x37 : i % 5 == 1 ? 0x4E : i % 5 == 2
                    ? 0x6C
                    : i % 5 == 3 ? 0x63 : 0x23;
        }
        return new String(chars).intern();
    }
}
