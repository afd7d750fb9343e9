/*
 * Contract for bindings that resolve a table or query and a column through the HF context.
 * Implementations return a value, a display key and a validity flag.
 */
package fr.pcsoft.wdjava.database.hf.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DataFile;

public interface DataBinding {
	public void clear();

	public WDObjet getValue();

	public String getDisplayKey();

	public String getTableName();

	public void setAlias(String alias);

	public DataFile resolveFile();

	public boolean hasRecord(String nomfichier);

	public DataField findColumn();

	public DataField getColumn();

	public void setFieldName(String fieldName);

	public String getFieldName();

	/**
	 * The shown code returns false for ColumnBinding and true for LinkBinding and ChainBinding.
	 */
	public boolean isComposite();

	public void setValid(boolean b);

	public boolean isValid();
}
