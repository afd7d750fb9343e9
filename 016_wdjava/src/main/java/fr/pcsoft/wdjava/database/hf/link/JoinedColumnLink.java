/*
 * Follows one link: the source column's value is searched by linkKey in the table named linkTable,
 * and that record's linkColumn is returned. getColumnName, setColumnName and getTargetColumn refer
 * to the linked column, while tableName and columnName keep naming the source foreign key. Each
 * read opens a pseudo cursor on the link key and releases it afterwards; isJoined is true, so
 * inherited setValue never writes.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.database.sql.WDHF_Contexte;
import fr.pcsoft.wdjava.database.sql.WDHF_Manager;
import fr.pcsoft.wdjava.database.sql.Table;
import fr.pcsoft.wdjava.database.sql.Column;
import fr.pcsoft.wdjava.database.sql.IDataSource;
import fr.pcsoft.wdjava.database.sql.IColumn;
import fr.pcsoft.wdjava.database.hf.requete.QueryTable;

public class JoinedColumnLink extends ColumnLink
{

	/**
	 * The joined table, the key searched in it, and the column read from the found record.
	 */
	protected String					linkTable	= null;
	protected String					linkKey		= null;
	protected String					linkColumn	= null;

	private static final String			SEPARATOR	= restore(prepare(""));

	/**
	 * Leaves every name null; used by DeepColumnLink, which fills the fields itself.
	 */
	public JoinedColumnLink()
	{
	}

	/**
	 * The link part is parsed only when pKey splits into at least two parts and pLink into at
	 * least three; otherwise the link fields stay null.
	 */
	public JoinedColumnLink(String pKey,String pLink)
	{
		super();
		if(pKey != null)
		{
			String[] array = pKey.split(SEPARATOR);
			if(array.length > 1)
			{
				tableName = StringHelper.normalize((array[0]).toLowerCase());
				columnName = StringHelper.normalize((array[1]).toLowerCase());

				if(pLink != null)
				{
					array = pLink.split(SEPARATOR);
					if(array.length > 2)
					{
						linkTable = StringHelper.normalize((array[0]).toLowerCase());
						linkKey = StringHelper.normalize((array[1]).toLowerCase());
						linkColumn = StringHelper.normalize((array[2]).toLowerCase());
					}
				}
			}
		}
	}

	/**
	 * Names are stored as given, without lowercasing or normalizing.
	 */
	public JoinedColumnLink(String pTableName,String pColonneName,String pLinkTable,String pLinkKey,String pLinkColonne)
	{
		super();
		tableName = pTableName;
		columnName = pColonneName;
		linkTable = pLinkTable;
		linkKey = pLinkKey;
		linkColumn = pLinkColonne;
	}

	@Override
	public void clear()
	{
		super.clear();
		linkTable = null;
		linkKey = null;
		linkColumn = null;
	}

	@Override
	public IDataSource getLinkTable()
	{
		// Table before query with the same name; null when neither exists.
		Table table = WDHF_Contexte.getInstance().getTable(linkTable);
		if(table != null)
			return table;

		QueryTable requeteSimple = WDHF_Contexte.getInstance().getQuery(linkTable);
		if(requeteSimple != null)
			return requeteSimple;

		return null;
	}

	@Override
	public void setColumnName(String pColumnName)
	{
		// Changes only the linked column; existence is checked with pColumnName as passed, not
		// normalized.
		linkColumn = StringHelper.normalize(pColumnName.toLowerCase());
		// Mise à jour du potentiel du binding
		Table table = (Table) getLinkTable();
		setEnabled(table != null && (Column) table.getColumn(pColumnName) != null);
		alias = null;
	}

	@Override
	public IColumn getTargetColumn()
	{
		Table table = (Table) getLinkTable();
		if(table != null)
			return table.getColumn(linkColumn);
		return null;
	}

	@Override
	public String getColumnName()
	{
		return linkColumn;
	}

	/**
	 * Any unresolved table or column yields NO_VALUE. If the search fails and the source value is
	 * empty, for example 0 or "", an empty WDChaine is returned; a failed search with a non-empty
	 * value yields NO_VALUE.
	 */
	@Override
	public WDObjet getValue()
	{
		WDObjet valeur = null;

		Table table = (Table) getTable();
		if(table != null)
		{
			Column col = (Column) table.getColumn(columnName);
			if(col != null)
			{
				Table rTable = (Table) getLinkTable();
				if(rTable != null)
				{
					Column rKey = (Column) rTable.getColumn(linkKey);
					if(rKey != null)
					{
						Column rColonne = (Column) rTable.getColumn(linkColumn);
						if(rColonne != null)
						{
							// On pense à fermer le pseudo curseur ouvert en
							// recherche enregistrement par son identifiant
							int handle = rTable.openPseudoCursor(rKey,0);

							WDObjet parentKey = col.getValeur();

							if(rTable.search(rKey,parentKey,true,true,0) && rTable.isFound())
							{
								valeur = rColonne.getValeur();
							}
							else if(isEmptyValue(parentKey))
								valeur = new WDChaine();

							// Libération éventuelle du pseudo curseur
							if(handle >= 0)
								WDHF_Manager.closePseudoCursor(handle,0);
						}
					}
				}
			}

		}
		if(valeur == null)
			return NO_VALUE;
		else
			return valeur;
	}

	@Override
	public boolean isJoined()
	{
		return true;
	}

	/**
	 * Source group and link group joined by a tab, with names inside each group separated by a
	 * fixed string.
	 */
	@Override
	protected String buildKey()
	{
		StringBuffer sb = new StringBuffer(tableName);
		((sb.append("")).append(columnName)).append("\t");
		((((sb.append(linkTable)).append("")).append(linkKey)).append("")).append(linkColumn);
		return sb.toString();
	}

	/**
	 * Same in-place XOR scheme as the base class, with this class's own key set; used only for
	 * SEPARATOR.
	 */
	private static final String restore(char pKey[])
	{
		for(int i = 0,length = pKey.length; i < length; i++)
		{
			switch(i % 5)
			{
				case 0:
					pKey[i] ^= 0x73;
					break;
				case 1:
					pKey[i] ^= 0x21;
					break;
				case 2:
					pKey[i] ^= 0x55;
					break;
				case 3:
					pKey[i] ^= 0x50;
					break;
				case 4:
					pKey[i] ^= 0x6d;
					break;
			}
		}
		return new String(pKey).intern();
	}

	/**
	 * Copies pValue's characters, XORing the first one when there are fewer than two; feeds
	 * restore.
	 */
	private static final char[] prepare(String pValue)
	{
		char[] array = pValue.toCharArray();
		if(array.length < 2)
			array[0] ^= 0x6d;
		return array;
	}

}
