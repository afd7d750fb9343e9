/*
 * Implements the database-handler contract on top of JdbcAccess, where most operations only return
 * a fixed value (null, 0 or false). The open and close clauses and the text from buildMessage come
 * from a static fragment table, filled once at class load by passing each entry through
 * toCharArray and then decodeString. columnNames walks the column keys of a DataSource and stops
 * early when the shared JdbcAccess.stopRequested flag is set.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.DatabaseHandler;

import java.util.Iterator;

public class GenericSqlDialect extends JdbcAccess implements DatabaseHandler
{
	/**
	 * Indices 0 and 5 serve as the open and close clauses, and 1 to 4 frame the parts of
	 * buildMessage.
	 */
	private static String[] sqlFragments = {
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")) };

	public GenericSqlDialect()
	{
		super();
	}

	public String getOpenClause()
	{
		return sqlFragments[0];
	}

	public String getCloseClause()
	{
		return sqlFragments[5];
	}

	public int getUpdateCount()
	{
		return 0;
	}

	public String buildMessage(String messageType, String friendlyName, String itemName, String subItemName, int messageCode)
	{
		StringBuffer buf = new StringBuffer("");
		// Fragment 3, the type, fragment 2, the three names joined with no separator, fragment 1,
		// the code, then fragment 4.
		buf.append(sqlFragments[3]).append(messageType).append(sqlFragments[2])
				.append(friendlyName).append(itemName).append(subItemName).append(sqlFragments[1])
				.append(messageCode).append(sqlFragments[4]);
		return buf.toString();
	}

	public String buildLongDefinition(String in0, String in1, String in2, String in3, long in4, long in5, String in6,
			boolean in7)
	{
		return null;
	}

	public String[] buildCreateTable(DataSource table)
	{
		return null;
	}

	public long countRows(DataSource table, ColumnInfo column)
	{
		return 0;
	}

	public String columnNames(DataSource table)
	{
		StringBuffer buffer = new StringBuffer(" ");

		int index = 0;

		// Keys come in the iteration order of the map returned by getColumns().
		Iterator cleIterator = table.getColumns().keySet().iterator();
		while( cleIterator.hasNext() )
		{
			// The separator goes only before the second and later keys, so one column gives no
			// separator at all.
			if( index > 0 )
			{

				buffer.append("");
			}


			buffer.append("").append(cleIterator.next()).append("");

			index++;

			// The check runs after the current key is appended, so at least one key is written
			// when the map is not empty.
			if( JdbcAccess.stopRequested )
			{
				break;
			}
		}
		return buffer.toString();
	}

	public boolean isAutoIncrement(DataSource table, ColumnInfo column)
	{
		return false;
	}

	public String escapeName(String name)
	{
		return null;
	}

	public boolean isJdbc()
	{
		return false;
	}

	private static char[] toCharArray(String param)
	{
		char[] cha = param.toCharArray();
		// Only inputs shorter than two characters have their first character XORed with 0x7F.
		if( cha.length < 2 )
		{
			cha[0] ^= 0x7F;
		}
		return cha;
	}

	// Decodes an entry of the string table.
	private static String decodeString(char[] param)
	{
		int len = param.length;
		int maxindex = len;
		for( int i = 0; i < maxindex; i += 1 )
		{
			// The key cycles by position modulo 5, so position 7 gives 7 % 5 = 2 and uses 0x2B;
			// the array is changed in place.
			param[i] = (char) (param[i] ^ ((i % 5 == 0) ? 0x0E : (i % 5 == 1) ? 0x10 : (i % 5 == 2) ? 0x2B
					: (i % 5 == 3) ? 0x4C : 0x7F));
		}
		// intern() returns the shared canonical instance, so equal entries are one object.
		return new String(param).intern();
	}
}
