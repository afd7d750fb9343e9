/*
 * Binds a table-or-query name and a column name to that column's current value. Each call resolves
 * the name through WDHF_Contexte, trying tables first and then queries. setAlias and setFieldName
 * recompute the validity flag, and isValid only reads it back. An alias set with setAlias2
 * replaces the built display key until setAlias or setFieldName clears it. Subclasses redirect
 * getFile, getColumn, getValue and buildKey to other tables. resolveFile and getTableName are
 * final and always refer to the source table.
 */
package fr.pcsoft.wdjava.database.hf.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DataFile;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

public class ColumnBinding implements DataBinding {
	protected String tableName = null;
	protected String fieldName = null;
	private boolean valid = true;
	protected String alias;

	/**
	 * Delimiter for the key constructor; String.split reads it as a regular expression.
	 */
	private final static String separator = decodeString(
			xorChars(""));

	/**
	 * Shared value returned here and by subclasses whenever no column or record resolves.
	 */
	protected final static WDChaine emptyValue = new WDChaine(
			decodeString(xorChars("")));

	public ColumnBinding() {
	}

	/**
	 * The key must split into at least two chunks; otherwise both names stay null.
	 */
	public ColumnBinding(String key) {
		if (key != null) {
			final String[] chunks = key.split(separator);
			if (chunks.length > 1) {
				tableName = StringUtil.normalize(chunks[0].toLowerCase());
				fieldName = StringUtil.normalize(chunks[1].toLowerCase());
			}
		}
	}

	/**
	 * Stored as given, with no lowercasing or normalizing.
	 */
	public ColumnBinding(String tableName, String fieldName) {
		this.tableName = tableName;
		this.fieldName = fieldName;
	}

	@Override
	public void clear() {
		tableName = null;
		fieldName = null;
		alias = null;
	}

	@Override
	public final String getTableName() {
		return tableName;
	}

	@Override
	public final DataFile resolveFile() {
		DataFile file = WDHF_Contexte.getInstance().getTable(tableName);
		if (file != null) {
			return file;
		} else {
			file = WDHF_Contexte.getInstance().getQuery(tableName);
			if (file != null) {
				return file;
			}
		}
		return null;
	}

	@Override
	public boolean hasRecord(String nomfichier) {
		if (nomfichier != null && !nomfichier.equals("")) {
			Table tre = WDHF_Contexte.getInstance().findTable(nomfichier, false);
			if (tre != null
					&& StringUtil.compare(tre.getLogicalName(), getTableName(),
					20) == 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setAlias(String s) {
		tableName = StringUtil.normalize(s.toLowerCase());
		setValid(resolveFile() != null);
		alias = null;
	}

	/**
	 * Defaults to the source file; subclasses return the target or link file instead.
	 */
	public DataFile getFile() {
		return resolveFile();
	}

	@Override
	public void setFieldName(String s) {
		fieldName = StringUtil.normalize(s.toLowerCase());
		final Table file = (Table) getFile();
		setValid(file != null && (Column) file.getField(s) != null);
		alias = null;
	}

	@Override
	public DataField findColumn() {
		Table file = (Table) resolveFile();
		if (file != null) {
			return file.getField(fieldName);
		}
		return null;
	}

	@Override
	public DataField getColumn() {
		return findColumn();
	}

	@Override
	public String getFieldName() {
		return fieldName;
	}

	@Override
	public WDObjet getValue() {
		// The column object is itself the WDObjet whose getValeur gives the stored value.
		DataField col = findColumn();
		return col == null ? emptyValue : ((WDObjet) col).getValeur();
	}

	@Override
	public void setValid(boolean b) {
		valid = b;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public boolean isComposite() {
		return false;
	}

	/**
	 * The only setter of alias, which getDisplayKey then returns unchanged.
	 */
	public void setAlias2(String alias) {
		this.alias = alias;
	}

	@Override
	public String getDisplayKey() {
		if (alias != null) {
			return alias;
		}
		return buildKey();
	}

	/**
	 * Concatenates the table and field names, and subclasses extend this with further groups.
	 */
	protected String buildKey() {
		final StringBuffer sb = new StringBuffer(tableName);
		sb.append("").append(fieldName);
		return sb.toString();
	}

	// xor
	private static char[] xorChars(String pEncoded) {
		final char[] chars = pEncoded.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x33;
		}
		return chars;
	}

	/**
	 * XORs each char with one of five keys chosen by its index modulo 5, then interns the result.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, imax = chars.length; i < imax; i++) {
			chars[i] ^= i % 5 == 0 ? 0x4C : i % 5 == 1 ? 0x09 : i % 5 == 2 ? 0x1C
					: i % 5 == 3 ? 0x72 : 0x33;
		}
		return new String(chars).intern();
	}
}
