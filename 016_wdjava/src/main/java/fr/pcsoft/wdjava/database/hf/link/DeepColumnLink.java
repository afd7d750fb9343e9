/*
 * Extends the single-hop join to a two-hop lookup. The source column's value is searched by
 * linkKey in the parent table named linkTable. That record's linkColumn value is then searched by
 * deepLinkKey in the deep table, and that record's deepLinkColumn is returned. getLinkTable,
 * getTargetColumn, getColumnName and setColumnName all refer to the deep table, while tableName
 * and columnName keep naming the source foreign key. Each read opens a pseudo cursor per lookup
 * and releases it afterwards; isJoined is true, so setValue never writes.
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

public class DeepColumnLink extends JoinedColumnLink
{

	/**
	 * The third level: deep table, key searched in it, and column read from the found record.
	 */
	protected String					deepLinkTable	= null;
	protected String					deepLinkKey		= null;
	protected String					deepLinkColumn	= null;

	/**
	 * This class's own separator, used for all three keys and treated as a regular expression by
	 * split.
	 */
	private static final String			SEPARATOR		= restore(prepare(""));

	/**
	 * Each level is parsed only when the previous one succeeded: pKey needs at least two parts,
	 * and pLink and pDeepLink at least three; extra parts are ignored. For example, if pLink has
	 * only two parts, both link and deep fields stay null even when pDeepLink is valid.
	 */
	public DeepColumnLink(String pKey,String pLink,String pDeepLink)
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

						if(pDeepLink != null)
						{
							array = pDeepLink.split(SEPARATOR);
							if(array.length > 2)
							{
								deepLinkTable = StringHelper.normalize((array[0]).toLowerCase());
								deepLinkKey = StringHelper.normalize((array[1]).toLowerCase());
								deepLinkColumn = StringHelper.normalize((array[2]).toLowerCase());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * All eight names are stored as given, without lowercasing or normalizing.
	 */
	public DeepColumnLink(String pTableName,String pColonneName,String pLinkTable,String pLinkKey,String pLinkColonne,
			String pDeepLinkTable,String pDeepLinkKey,String pDeepLinkColonne)
	{
		super();
		tableName = pTableName;
		columnName = pColonneName;
		linkTable = pLinkTable;
		linkKey = pLinkKey;
		linkColumn = pLinkColonne;
		deepLinkTable = pDeepLinkTable;
		deepLinkKey = pDeepLinkKey;
		deepLinkColumn = pDeepLinkColonne;
	}

	/**
	 * Clears all three levels and the alias; the enabled flag is left unchanged.
	 */
	@Override
	public void clear()
	{
		super.clear();
		deepLinkTable = null;
		deepLinkKey = null;
		deepLinkColumn = null;
	}

	/**
	 * Resolves the middle table from linkTable, table before query. It is kept separate because
	 * getLinkTable here points at the deep table.
	 */
	private Table getParentTable()
	{
		Table table = WDHF_Contexte.getInstance().getTable(linkTable);
		if(table != null)
			return table;

		QueryTable requeteSimple = WDHF_Contexte.getInstance().getQuery(linkTable);
		if(requeteSimple != null)
			return requeteSimple;

		return null;
	}

	/**
	 * Points at the deep table, so the enabled check in setColumnName and getTargetColumn use the
	 * last hop.
	 */
	@Override
	public IDataSource getLinkTable()
	{
		Table table = WDHF_Contexte.getInstance().getTable(deepLinkTable);
		if(table != null)
			return table;

		QueryTable requeteSimple = WDHF_Contexte.getInstance().getQuery(deepLinkTable);
		if(requeteSimple != null)
			return requeteSimple;

		return null;
	}

	@Override
	public void setColumnName(String pColumnName)
	{
		// Only the deep column changes; the source and parent names stay as they were.
		deepLinkColumn = StringHelper.normalize(pColumnName.toLowerCase());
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
			return table.getColumn(deepLinkColumn);
		return null;
	}

	@Override
	public String getColumnName()
	{
		return deepLinkColumn;
	}

	/**
	 * Returns NO_VALUE when any table or column of the chain is unresolved, or when the deep
	 * record is not found. When the parent search fails and the source value is empty, an empty
	 * WDChaine is returned instead. The deep cursor is opened only after the parent record is
	 * found, and each cursor is closed inside the branch that opened it.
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
				Table pTable = getParentTable();
				if(pTable != null)
				{
					Column pKey = (Column) pTable.getColumn(linkKey);
					if(pKey != null)
					{
						Column pColonne = (Column) pTable.getColumn(linkColumn);
						if(pColonne != null)
						{
							Table rTable = (Table) getLinkTable();
							if(rTable != null)
							{
								Column rKey = (Column) rTable.getColumn(deepLinkKey);
								if(rKey != null)
								{
									Column rColonne = (Column) rTable.getColumn(deepLinkColumn);
									if(rColonne != null)
									{
										// On pense à fermer le pseudo curseur
										// ouvert en
										// recherche enregistrement par son
										// identifiant de parent
										int parenthandle = pTable.openPseudoCursor(pKey,0);

										WDObjet parentKey = col.getValeur();

										if(pTable.search(pKey,parentKey,true,true,0) && pTable.isFound())
										{
											// On pense à fermer le pseudo
											// curseur
											// ouvert en
											// recherche enregistrement par son
											// identifiant
											int deephandle = rTable.openPseudoCursor(rKey,0);

											WDObjet deepKey = pColonne.getValeur();
											if(rTable.search(rKey,deepKey,true,true,0) && rTable.isFound())
											{
												valeur = rColonne.getValeur();
											}

											// Libération éventuelle du pseudo
											// curseur
											if(deephandle >= 0)
												WDHF_Manager.closePseudoCursor(deephandle,0);
										}
										else if(isEmptyValue(parentKey))
										{
											// An unset foreign key gives an empty string rather
											// than NO_VALUE, so the binding shows blank instead of
											// "no value".
											valeur = new WDChaine();
										}

										// Libération éventuelle du pseudo
										// curseur
										if(parenthandle >= 0)
											WDHF_Manager.closePseudoCursor(parenthandle,0);
									}
								}
							}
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
	 * Three groups joined by tabs: source, parent link and deep link, each made of names separated
	 * by a fixed string. The key therefore changes whenever any level changes.
	 */
	@Override
	protected String buildKey()
	{
		StringBuffer sb = new StringBuffer(tableName);
		((sb.append("")).append(columnName)).append("\t");
		(((((sb.append(linkTable)).append("")).append(linkKey)).append("")).append(linkColumn)).append("\t");
		((((sb.append(deepLinkTable)).append("")).append(deepLinkKey)).append("")).append(deepLinkColumn);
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
					pKey[i] ^= 0x3a;
					break;
				case 1:
					pKey[i] ^= 0x74;
					break;
				case 2:
					pKey[i] ^= 0xc;
					break;
				case 3:
					pKey[i] ^= 0x6;
					break;
				case 4:
					pKey[i] ^= 0x69;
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
			array[0] ^= 0x69;
		return array;
	}

}
