/*
 * Binds a value to one column of a table or query registered in the WDHF_Contexte singleton, and
 * is the base for the joined variants. Names are kept as strings, and the data source is looked up
 * again on every call: tables first, then queries, with no caching. Values are read from and
 * written to the column's current value. Subclasses override getLinkTable, getTargetColumn,
 * getColumnName, getValue and buildKey to follow links into other tables. The name setters drop
 * any alias and recompute the enabled flag from whether the target can be resolved.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.sql.WDHF_Contexte;
import fr.pcsoft.wdjava.database.sql.Table;
import fr.pcsoft.wdjava.database.sql.Column;
import fr.pcsoft.wdjava.database.sql.IDataSource;
import fr.pcsoft.wdjava.database.sql.IColumn;
import fr.pcsoft.wdjava.database.hf.requete.QueryTable;

public class ColumnLink implements IColumnLink
{
	/**
	 * Lowercased and normalized by the key constructor and by setTableName, but stored exactly as
	 * given by the two-name constructor.
	 */
	protected String								tableName			= null;
	protected String								columnName			= null;

	/**
	 * Starts true and is recomputed by setTableName and setColumnName; this class's own reads and
	 * writes never check it.
	 */
	private boolean									enabled				= true;
	/**
	 * When set, getKey returns it instead of buildKey; the name setters and clear reset it to
	 * null.
	 */
	protected String								alias;

	/**
	 * Used as a regular expression by String.split, so any regex metacharacters in it take effect;
	 * built once at class initialization.
	 */
	private static final String						SEPARATOR			= restore(prepare(""));

	public ColumnLink()
	{
	}

	/**
	 * With a null key both names stay null. A key that splits into two or more parts gives table
	 * and column from the first two parts, and extra parts are ignored. A key that does not split
	 * is resolved through WDIndirection.get2 as a Column; if that yields null, the names stay
	 * null.
	 */
	public ColumnLink(String pKey)
	{
		if(pKey != null)
		{
			String[] array = pKey.split(SEPARATOR);
			if(array.length > 1)
			{
				tableName = StringHelper.normalize((array[0]).toLowerCase());
				columnName = StringHelper.normalize((array[1]).toLowerCase());
			}
			else
			{
				Column col = (Column) WDIndirection.get2(pKey,6);
				if(col != null)
				{
					tableName = StringHelper.normalize((col.getTable().getName()).toLowerCase());
					columnName = StringHelper.normalize((col.getName()).toLowerCase());
				}
			}
		}
	}

	/**
	 * Unlike the key constructor, neither name is lowercased or normalized.
	 */
	public ColumnLink(String pTableName, String pColumnName)
	{
		tableName = pTableName;
		columnName = pColumnName;
	}

	/**
	 * Leaves the enabled flag as it is.
	 */
	@Override
	public void clear()
	{
		tableName = null;
		columnName = null;
		alias = null;
	}

	/**
	 * A value is empty when it is null, flagged as null, numeric with getInt() of 0, or has an
	 * empty string form. For example, numeric 0 and "" are empty, while numeric 5 reaches the
	 * string test and is not empty. Subclasses use this to return an empty string instead of
	 * NO_VALUE for an unset foreign key.
	 */
	final protected boolean isEmptyValue(WDObjet pValue)
	{
		boolean isEmpty = false;
		// Une valeur null, numérique à 0 ou chaîne vide est considérée comme vide
		if(pValue == null || pValue.isValeurNull())
			isEmpty = true;
		else if(pValue.isNumerique() && pValue.getInt() == 0)
			isEmpty = true;
		else
			isEmpty = (pValue.getString()).equals("");
		return isEmpty;
	}

	@Override
	final public String getTableName()
	{
		return tableName;
	}

	@Override
	final public IDataSource getTable()
	{
		// When a table and a query share a name, the table wins; null when neither is found.
		Table table = WDHF_Contexte.getInstance().getTable(tableName);
		if(table != null)
			return table;

		QueryTable requeteSimple = WDHF_Contexte.getInstance().getQuery(tableName);
		if(requeteSimple != null)
			return requeteSimple;

		return null;
	}

	/**
	 * Returns false for a null or empty name. Otherwise it resolves the name with findTable and
	 * compares the resolved table's name with the stored tableName.
	 */
	@Override
	public boolean isTable(String pTableName)
	{
		boolean isTable = false;
		if(pTableName != null && !pTableName.equals(""))
		{
			// Dans le cas ou l'on a que le nom de la table en entree
			Table table = WDHF_Contexte.getInstance().findTable(pTableName,false);
			if(table != null && StringHelper.compare(table.getName(),getTableName(),20) == 0)
				isTable = true;
		}
		return isTable;
	}

	@Override
	public void setTableName(String pTableName)
	{
		// pTableName must not be null. The alias is dropped so getKey is rebuilt from the new
		// name.
		tableName = StringHelper.normalize(pTableName.toLowerCase());
		// Mise à jour du potentiel du binding
		setEnabled(getTable() != null);
		alias = null;
	}

	/**
	 * The source that setColumnName validates against: here the same as getTable, while subclasses
	 * return the joined table.
	 */
	public IDataSource getLinkTable()
	{
		return getTable();
	}

	@Override
	public void setColumnName(String pColumnName)
	{
		// The stored name is normalized, but the existence check uses pColumnName as passed.
		columnName = StringHelper.normalize(pColumnName.toLowerCase());
		// Mise à jour du potentiel du binding
		Table table = (Table) getLinkTable();
		setEnabled(table != null && (Column) table.getColumn(pColumnName) != null);
		alias = null;
	}

	@Override
	public IColumn getColumn()
	{
		// Returns null when the table or the column cannot be resolved.
		Table table = (Table) getTable();
		if(table != null)
			return table.getColumn(columnName);
		return null;
	}

	@Override
	public IColumn getTargetColumn()
	{
		// Identical to getColumn for a plain link; joined subclasses return the column read from
		// the linked table.
		return getColumn();
	}

	@Override
	public String getColumnName()
	{
		return columnName;
	}

	@Override
	public WDObjet getValue()
	{
		// An unresolvable column yields the NO_VALUE constant rather than null.
		IColumn col = getColumn();
		if(col == null)
			return NO_VALUE;
		else
			return ((WDObjet) col).getValeur();
	}

	@Override
	public boolean matchesTable(String pTable)
	{
		return isTable(pTable);
	}

	@Override
	public void setEnabled(boolean pParam)
	{
		enabled = pParam;
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public boolean isJoined()
	{
		// False here, which lets setValue write through; both joined subclasses return true.
		return false;
	}

	public void setAlias(String pAlias)
	{
		alias = pAlias;
	}

	@Override
	public String getKey()
	{
		if(alias != null)
			return alias;
		return buildKey();
	}

	/**
	 * Concatenates table name, a fixed string and column name; a null name appears as the text
	 * "null".
	 */
	protected String buildKey()
	{
		return tableName + "" + columnName;
	}

	@Override
	public void copyValueTo(WDObjet pTarget)
	{
		// pTarget must be non-null; when the column is unresolved it receives NO_VALUE.
		pTarget.setValeur(getValue());
	}

	@Override
	public void setValue(WDObjet pValue)
	{
		// Joined links derive their value from another table, so they are read-only; an unresolved
		// column is silently ignored.
		if(!isJoined())
		{
			IColumn col = getColumn();
			if(col != null)
				((WDObjet) col).setValeur(pValue);
		}
	}

	/**
	 * Returns null when table or column cannot be resolved. A query that has not run yet is
	 * executed first with empty parameters. A range browse is used only when pRangeVal is
	 * non-empty and pRangeNb is positive, so ("A", 0) gives a full browse. The result is opened
	 * only when pOpenIfNeeded is true.
	 */
	@Override
	public IWDParcours createBrowser(boolean pAsc,String pRangeVal,int pRangeNb,boolean pOpenIfNeeded)
	{
		IWDParcours browser = null;
		Table table = (Table) getTable();
		Column col = (Column) getColumn();

		if(table != null && col != null)
		{
			if(table.isRequete() && !((QueryTable) table).isExecuted())
			{
				// Parcours sur une requête non encore exécutée : on l'exécute
				((QueryTable) table).execute("",0,null,false);
			}

			if(!StringHelper.isEmpty(pRangeVal) && pRangeNb > 0)
			{
				browser = WDParcoursFichier.pourTout(table,col,new WDChaine(pRangeVal),pRangeNb,pAsc);
			}
			else
				browser = WDParcoursFichier.pourTout(table,col,pAsc);

			if(pOpenIfNeeded)
				((WDParcoursFichier) browser).open();

		}
		return browser;
	}

	/**
	 * XORs each character in place with a key picked by index modulo 5 and returns the interned
	 * string; used only to build SEPARATOR.
	 */
	private static final String restore(char pKey[])
	{
		for(int i = 0,length = pKey.length; i < length; i++)
		{
			switch(i % 5)
			{
				case 0:
					pKey[i] ^= 0x28;
					break;
				case 1:
					pKey[i] ^= 0x1d;
					break;
				case 2:
					pKey[i] ^= 0x53;
					break;
				case 3:
					pKey[i] ^= 0x14;
					break;
				case 4:
					pKey[i] ^= 0x5a;
					break;
			}
		}
		return new String(pKey).intern();
	}

	/**
	 * Copies the characters of pValue, XORing the first one when there are fewer than two; the
	 * result feeds restore.
	 */
	private static final char[] prepare(String pValue)
	{
		char[] array = pValue.toCharArray();
		if(array.length < 2)
			array[0] ^= 0x5a;
		return array;
	}
}
