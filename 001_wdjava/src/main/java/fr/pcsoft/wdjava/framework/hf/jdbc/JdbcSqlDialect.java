/*
 * Implements the database-handler contract over a JDBC connection inherited from JdbcAccess. It
 * builds table-definition, message and limited-update text from a static fragment table, and runs
 * queries to count rows and to test whether a column auto-increments. A failed query stores the
 * SQL error code and message in the inherited errorCode and errorMessage fields. getUpdateCount
 * then turns that code into a result code. buildCreateTable both reads and may rewrite the static
 * JdbcAccess.stopRequested flag, so its result depends on that shared state.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.DatabaseHandler;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

public class JdbcSqlDialect extends JdbcAccess implements DatabaseHandler
{
	/**
	 * Entries by use: 0–2 message parts, 3 name prefix, 4–5 row count, 6 separator, 7 and 14
	 * clauses, 8 statement start, 9–11 key parts, 12–13 auto-increment query.
	 */
	private static String[] sqlFragments = {
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")) };

	public String getOpenClause()
	{
		return sqlFragments[7];
	}

	public String getCloseClause()
	{
		return sqlFragments[14];
	}

	// Maps the SQL error code of the last failure to a result code.
	public int getUpdateCount()
	{
		// Reads the errorCode left by the last failed call: 1054 gives 3, 1062 gives 1, 1146 gives
		// 70018, and any other code gives 99.
		switch( errorCode )
		{
			case 1054:
				return 3;
			case 1062:
				return 1;
			case 1146:
				return 70018;
			default:
				return 99;
		}
	}

	public String[] buildCreateTable(DataSource aTable)
	{
		// The flag is sampled once at entry; when it is false, the first key piece appended for a
		// column leaves the keys block.
		boolean actif = JdbcAccess.stopRequested;
		StringBuffer stBuffer = new StringBuffer(sqlFragments[8]);
		stBuffer.append(aTable.getTableName()).append("");
		StringBuffer sbPlus = new StringBuffer();
		boolean firstKey = false;
		// Column definitions go to stBuffer, and key and index text goes to sbPlus, which is
		// appended after the trailing comma is cut.
		for( ColumnInfo aColumn : (Collection<ColumnInfo>) aTable.getColumns().values() )
		{
			if( !aColumn.isComposite() )
			{
				stBuffer.append(buildColumnDefinition(aTable, aColumn));
				stBuffer.append(sqlFragments[6]);
			}
			keys:
			{
				// Example with actif false: the first primary-key column adds fragment 11 and
				// leaves the block, and a later primary-key column adds fragment 9.
				if( aColumn.isPrimaryKey() )
				{
					if( !firstKey )
					{
						sbPlus.append(sqlFragments[11]);
						firstKey = true;
						if( !actif )
						{
							break keys;
						}
					}
					sbPlus.append(sqlFragments[9]);
					if( !actif )
					{
						break keys;
					}
				}

				if( aColumn.isUniqueKey() )
				{
					// A unique key opens the key list with fragment 11 only when nothing opened it
					// yet and the table has no primary key.
					if( !firstKey && !aTable.hasPrimaryKey() )
					{
						sbPlus.append(sqlFragments[11]);
						firstKey = true;
						if( !actif )
						{
							break keys;
						}
					}
					sbPlus.append(sqlFragments[9]);
					if( !actif )
					{
						break keys;
					}
				}
				if( aColumn.getIndexType() == 1 )
				{
					sbPlus.append(sqlFragments[9]);
					if( !actif )
					{
						break keys;
					}
				}
				if( aColumn.getIndexType() == 2 )
				{
					sbPlus.append(sqlFragments[10]);

				}
			}

			// A composite column writes its name, then its component keys separated by fragment 6;
			// when actif is true, only the first component is written.
			if( aColumn.isComposite() )
			{
				sbPlus.append(aColumn.getName()).append("");
				int index = 0;
				Iterator iterator = aColumn.getComponents().keySet().iterator();
				while( iterator.hasNext() )
				{
					if( index > 0 )
					{
						sbPlus.append(sqlFragments[6]);
					}
					String valeur = (String) iterator.next();
					sbPlus.append(valeur);
					index++;
					if( actif )
					{
						break;
					}
				}
				sbPlus.append("");

				// With actif false, continue skips the index step below for composite columns.
				if( !actif )
				{
					continue;
				}
			}

			// With actif true, break leaves the whole column loop, so later columns add neither
			// definitions nor keys.
			if( aColumn.isIndexed() || aColumn.isPrimaryKey() )
			{
				sbPlus.append("");
				sbPlus.append(aColumn.getName()).append("");
				if( actif )
				{
					break;
				}
			}
		}

		String sCreate = stBuffer.toString().trim();
		// Cuts one trailing comma, so "a INT," becomes "a INT".
		if( sCreate.lastIndexOf(',') == sCreate.length() - 1 )
		{
			sCreate = sCreate.substring(0, sCreate.length() - 1);
		}
		sCreate += sbPlus.toString().trim();
		String[] result = {sCreate + ""};
		// Only when WDObjet.counter is non-zero is the shared stop flag set to the opposite of its
		// value at entry, which changes later calls of this method and of columnNames.
		if( WDObjet.counter != 0 )
		{
			JdbcAccess.stopRequested = (!actif);
		}
		return result;
	}

	public String escapeName(String in0)
	{
		// Prefixes the given name with fragment 3.
		return sqlFragments[3] + in0;
	}

	public String buildMessage(String in0, String in1, String in2, String in3, int in4)
	{
		StringBuffer buf = new StringBuffer("");
		buf.append(sqlFragments[0]).append(in0).append(sqlFragments[2]).append(in1).append(in2)
				.append(in3);
		// A negative code such as -1 leaves out fragment 1 and the code.
		if( in4 > -1 )
		{
			buf.append(sqlFragments[1]).append(in4);
		}
		return buf.toString();
	}

	public String buildLongDefinition(String in0, String in1, String in2, String in3, long in4, long in5, String in6,
			boolean in7)
	{
		StringBuffer buf = new StringBuffer("");
		// Starts the same way as buildMessage, then appends in4 and in5 with fragment 6 between
		// them.
		buf.append(sqlFragments[0]).append(in0).append(sqlFragments[2]).append(in1).append(in2)
				.append(in3).append(sqlFragments[1]).append(in4).append(sqlFragments[6]).append(in5);
		return buf.toString();
	}

	public boolean executeUpdate(String sQuery, int iLimite)
	{
		// A positive limit such as 10 appends fragment 1 and "10"; zero or a negative limit leaves
		// the query unchanged.
		if( iLimite > 0 )
		{
			sQuery += sqlFragments[1] + iLimite;
		}
		return super.executeUpdate(sQuery, iLimite);
	}

	public long countRows(DataSource aTable, ColumnInfo aColumn)
	{
		long count = 0;
		Statement st = null;

		try
		{
			StringBuffer sbTemp = new StringBuffer();
			// The query is fragment 4, the column name, fragment 5, then the table name.
			sbTemp.append(sqlFragments[4]).append(aColumn.getName()).append(sqlFragments[5])
					.append(aTable.getTableName());
			st = connection.createStatement();
			st.executeQuery(sbTemp.toString());

			// Reads column 1 of the first row as a long; with no row the count stays 0.
			if( st.getResultSet().next() )
			{
				count = st.getResultSet().getLong(1);
			}

		}
		catch( SQLException e )
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			// Any SQLException, including one from close, makes the result -1 and records the code
			// and message for getUpdateCount.
			count = -1;
		}
		finally
		{
			if( st != null )
			{
				try
				{
					st.close();
				}
				catch( SQLException e )
				{
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					count = -1;
				}
			}
		}
		return count;
	}

	public boolean isAutoIncrement(DataSource aTable, ColumnInfo aColumn)
	{
		Statement st = null;
		boolean result = false;
		try
		{
			StringBuffer sbTemp = new StringBuffer();
			sbTemp.append(sqlFragments[12]).append(aColumn.getName()).append(sqlFragments[2])
					.append(aTable.getTableName()).append(sqlFragments[13]);
			st = connection.createStatement();
			st.executeQuery(sbTemp.toString());

			// Asks the metadata of the first result column; on any SQLException the result stays
			// false.
			ResultSetMetaData rsmd = st.getResultSet().getMetaData();
			result = rsmd.isAutoIncrement(1);
		}
		catch( SQLException e )
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			if( st != null )
			{
				try
				{
					st.close();
				}
				catch( SQLException e )
				{
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
				}
			}
		}
		return result;
	}

	public boolean isJdbc()
	{
		return true;
	}

	private static char[] toCharArray(String param)
	{
		char[] cha = param.toCharArray();
		// Only inputs shorter than two characters have their first character XORed with 0x3B.
		if( cha.length < 2 )
		{
			cha[0] ^= 0x3B;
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
			// Five XOR keys cycle by position, so position 5 uses 0x5C again; the array is changed
			// in place.
			param[i] = (char) (param[i] ^ ((i % 5 == 0) ? 0x5C : (i % 5 == 1) ? 0x67 : (i % 5 == 2) ? 0x63
					: (i % 5 == 3) ? 0x5B : 0x3B));
		}
		return new String(param).intern();
	}
}
