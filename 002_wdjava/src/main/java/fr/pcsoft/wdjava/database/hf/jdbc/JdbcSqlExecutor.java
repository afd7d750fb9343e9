/*
 * Generates and runs SQL over a JDBC connection by placing fixed fragments from the static
 * sSqlElements table around table, column and index names taken from Table and Column.
 * buildTableSql calls getColumnDefinition once for each non-composite column and gathers key
 * clauses separately, appending them after the column list. isAutoIncrement and countRows run
 * queries on the inherited connection. On SQLException they store the driver's code and message in
 * the inherited lastErrorCode and lastErrorMessage fields, which getErrorCode later maps to
 * internal codes.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.SqlBuilder;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

public class JdbcSqlExecutor
extends AbstractSqlBuilder
implements SqlBuilder
{
	/**
	 * Fragments are addressed by index and several are shared. Entry 7 goes between columns,
	 * between key components and between a range offset and its length. Entry 5 comes before index
	 * numbers, range offsets and expected counts, so changing one entry changes every statement
	 * that uses it.
	 */
	private final static String[] sSqlElements=new String[]{
			xorDecode(toXorChars("")), //0
			xorDecode(toXorChars("")), //1
			xorDecode(toXorChars("")), //2
			xorDecode(toXorChars("")), //3
			xorDecode(toXorChars("")), //4
			xorDecode(toXorChars("")), //5
			xorDecode(toXorChars("")), //6
			xorDecode(toXorChars("")), //7
			xorDecode(toXorChars("")), //8
			xorDecode(toXorChars("")), //9
			xorDecode(toXorChars("")), //10
			xorDecode(toXorChars("")), //11
			xorDecode(toXorChars("")), //12
			xorDecode(toXorChars("")), //13
			xorDecode(toXorChars("")), //14
			xorDecode(toXorChars("")), //15
			xorDecode(toXorChars("")), //16
			xorDecode(toXorChars("")), //17
			xorDecode(toXorChars("")), //18
			xorDecode(toXorChars("")), //19
			xorDecode(toXorChars("")), //20
			xorDecode(toXorChars("")), //21
			xorDecode(toXorChars("")), //22
			xorDecode(toXorChars("")), //23
			xorDecode(toXorChars("")), //24
			xorDecode(toXorChars("")), //25
			xorDecode(toXorChars("")), //26
			xorDecode(toXorChars("")), //27
			xorDecode(toXorChars("")), //28
			xorDecode(toXorChars("")), //29
			xorDecode(toXorChars("")), //30
			xorDecode(toXorChars("")), //31
			xorDecode(toXorChars("")), //32
			xorDecode(toXorChars("")), //33
			xorDecode(toXorChars("")), //34
			xorDecode(toXorChars("")), //35
			xorDecode(toXorChars("")), //36
			xorDecode(toXorChars("")), //37
			xorDecode(toXorChars("")) //38
	};

	/**
	 * Gives entry 8, which no other method here appends.
	 */
	public String getExtraKeyword() {
		return sSqlElements[8];
	}
	@Override
	public String getKeyword() {
		return sSqlElements[2];
	}
	/**
	 * Code d'erreur
	 */
	@Override
	public int getErrorCode() {
		// Maps the last recorded driver error code to an internal code: for example 1062 yields 1
		// and 1146 yields 70018, while any other value yields 99.
		switch(lastErrorCode) {
		case 1054:
			return 3;
		case 1146:
			return 70018;
		case 1062:
			return 1;
		default:
			return 99;
		}
	}

	@Override
	public String[] buildTableSql(Table pTable)
	{
		// The statement opens with entry 38 and the table name, and each column definition is
		// followed by entry 7. Key clauses accumulate in lstkey and are attached only after the
		// column list is finished.
		StringBuffer columnSql=new StringBuffer(sSqlElements[38]);
		columnSql.append(pTable.getTableName(true,this)).append("");
		StringBuffer lstkey=new StringBuffer();
		// Only the first primary key, or a qualifying unique key, opens with entry 37; every later
		// key clause opens with entry 35.
		boolean primarykeyDefined=false;
		for(Column col:(Collection<Column>)pTable.getColumns().values())
		{
			if(!col.isCompositeKey())
			{
				columnSql.append(getColumnDefinition(pTable, col));
				columnSql.append(sSqlElements[7]);
			}
			if(col.isPrimaryKey())
			{
				if(!primarykeyDefined)
				{
						lstkey.append(sSqlElements[37]);
						primarykeyDefined=true;
				}
				else
						lstkey.append(sSqlElements[35]);
			}
			else if(col.isUniqueKey())
			{
				// A unique key takes the opening entry 37 only when no clause has opened yet and
				// the table declares no primary key. For example, if a unique column comes before
				// the primary key column in a table that has one, the unique column gets entry 35
				// and the primary key gets entry 37.
				if(!primarykeyDefined && !pTable.hasPrimaryKey())
				{
						lstkey.append(sSqlElements[37]);
						primarykeyDefined=true;
				}
				else
						lstkey.append(sSqlElements[35]);
			}
			else if(col.getKeyType()==1)
				lstkey.append(sSqlElements[35]);
			else if(col.getKeyType()==2)
					lstkey.append(sSqlElements[36]);
			// A composite key adds its own name and then its component names joined by entry 7, in
			// the map's iteration order; it never receives a column definition above.
			if(col.isCompositeKey())
			{
				lstkey.append(col.getColumnName(true,this)).append("");
				int index=0;
				for(Iterator<String> iterator = col.getComponents().keySet().iterator();iterator.hasNext();)
				{
					if(index>0)
						lstkey.append(sSqlElements[7]);
					lstkey.append(iterator.next());
					index++;
				}
				lstkey.append("");
			}
			else
				if(col.isKey() || col.isPrimaryKey())
				{
					lstkey.append("").append(col.getColumnName(true,this));
					// Types 2 and 39 with a size above 256 add the size and entry 34 after the key
					// column name. This matches getColumnDefinition, which switches those types to
					// entry 27 above that size.
					switch (col.getType()) {
						case 2:
						case 39:
							if(col.getSize()>256)
							lstkey.append("").append(col.getSize()).append(sSqlElements[34]);
							else
							lstkey.append("");
							break;
						default:
							lstkey.append("");
							break;
					}
				}			
		}
		String tmpStr=columnSql.toString().trim();

		// Drops one trailing comma, if the trimmed column list ends with one, before the key
		// clauses are attached.
		if(tmpStr.lastIndexOf(',')==tmpStr.length()-1)
			tmpStr=tmpStr.substring(0,tmpStr.length()-1);

		tmpStr=tmpStr+lstkey.toString().trim();
		// The whole definition, keys included, is returned as a single array element.
		return new String[]{tmpStr+""};
	}
	@Override
	public String getColumnDefinition(Table pTable,Column pColumn)
	{
		StringBuffer defaultClause=new StringBuffer("");
		defaultClause.append(pColumn.getColumnName(true,this)).append(" ");
		boolean useDefault=true;
		// Each internal type picks one fragment, and some types share one (4 and 37, 5 and 35, 7
		// and 41, 29 and 40); an unlisted type adds nothing after the name and space.
		switch(pColumn.getType())
		{
			case 2:
			case 39:
				int size=pColumn.getSize();
				// Above 256 the column uses entry 27 and its default value is suppressed;
				// otherwise it uses entry 29 plus the size, so size 40 gives entry 29 followed by
				// 40.
				if(size>256)
				{
					defaultClause.append(sSqlElements[27]);useDefault=false;
				}
				else
					defaultClause.append(sSqlElements[29]).append(size).append("");
				break;
			case 3:
				defaultClause.append(sSqlElements[20]);
				break;
			case 4:
				defaultClause.append(sSqlElements[13]);
				break;
			case 5:
				defaultClause.append(sSqlElements[17]);
				break;
			case 6:
				defaultClause.append(sSqlElements[25]);
				break;
			case 7:
			case 41:
				defaultClause.append(sSqlElements[23]);
				break;
			case 9:
				defaultClause.append(sSqlElements[19]);
				break;
			case 11:
				defaultClause.append(sSqlElements[31]);
				break;
			case 12:
				defaultClause.append(sSqlElements[21]);
				break;
			case 14:
				defaultClause.append(sSqlElements[14]);
				break;
			case 17:
				defaultClause.append(sSqlElements[28]);
				break;
			case 24:
				defaultClause.append(sSqlElements[15]);useDefault=false;break;
			case 25:
				defaultClause.append(sSqlElements[12]);
				break;
			case 26:
				defaultClause.append(sSqlElements[11]);
				break;
			case 27:
				defaultClause.append(sSqlElements[18]);
				break;
			case 28:
				defaultClause.append(sSqlElements[29]).append(pColumn.getSize()).append("");
				break;
			case 29:
			case 40:
				defaultClause.append(sSqlElements[24]);
				break;
			case 30:
				defaultClause.append(sSqlElements[9]);
				break;
			case 34:
				defaultClause.append(sSqlElements[26]);
				break;
			case 35:
				defaultClause.append(sSqlElements[17]);
				break;
			case 36:
				defaultClause.append(sSqlElements[22]);
				break;
			case 37:
				defaultClause.append(sSqlElements[13]);
				break;
			case 38:
				defaultClause.append(sSqlElements[16]);useDefault=false;break;
		}
		// A default is written only when an initial value exists and the type allows it, which
		// excludes types 24, 38, and types 2 and 39 above 256. Otherwise a mandatory column gets
		// entry 10; for example, a mandatory type 24 column with an initial value gets entry 10
		// and no default.
		if(pColumn.getInitialValue()!=null && useDefault) {
			defaultClause.append(sSqlElements[30]).append(formatValue(pColumn,pColumn.getInitialValue(),0));
		}
		else
			if(pColumn.isMandatory())
				defaultClause.append(sSqlElements[10]);
		return defaultClause.toString();
	}

	@Override
	public String prefixName(String pNameToPrefix) {
		// Prepends entry 3 to the given name.
		return sSqlElements[3]+pNameToPrefix;
	}

	@Override
	public String buildIndexSql(String pObjectName, String pTableName, String pKeyColumnName, String pKeyColumnAutoIncrement, int pKeyColumnTypeForStringBaseFirst) {
		StringBuffer sb=new StringBuffer("");
		// Column name and auto-increment text are appended back to back with no fragment between
		// them, so any separator must already be in the arguments.
		sb.append(sSqlElements[4]).append(pObjectName).append(sSqlElements[6]).append(pTableName).
		append(pKeyColumnName).append(pKeyColumnAutoIncrement);
		// Zero is appended; only negative values leave out the trailing entry 5 and number.
		if(pKeyColumnTypeForStringBaseFirst>-1)
			sb.append(sSqlElements[5]).append(pKeyColumnTypeForStringBaseFirst);
		return sb.toString();
	}

	@Override
	public String buildRangeSql(String pObjectName, String pTableName, String pKeyColumnName, String pKeyColumnAutoIncrement, long pOffset, long pLength, String pOrderBy, boolean pOrderDesc) {
		StringBuffer sb=new StringBuffer("");
		// Same head as buildIndexSql, followed by entry 5, the offset, entry 7 and the length:
		// offset 20 with length 10 ends in 20, entry 7, then 10. pOrderBy and pOrderDesc are
		// ignored.
		sb.append(sSqlElements[4]).append(pObjectName).append(sSqlElements[6]).append(pTableName).
		append(pKeyColumnName).append(pKeyColumnAutoIncrement).
		append(sSqlElements[5]).append(pOffset).append(sSqlElements[7]).append(pLength);
		return sb.toString();
	}

	@Override
	public boolean executeStatementWithCount(String pStatement,int pExpectedCount)
	{
		// A positive expected count is added after entry 5 before the statement reaches the
		// inherited implementation, which still gets the same count; zero or a negative count
		// leaves the statement unchanged.
		if(pExpectedCount>0)
			pStatement=pStatement+sSqlElements[5]+pExpectedCount;
		return super.executeStatementWithCount(pStatement,pExpectedCount);
	}

	/**
	 * Test si une colonne est auto-incrémentée
	 */
	@Override
	public boolean isAutoIncrement(Table pTable, Column pColumn)
	{
		Statement stmt = null;
		try
		{
			StringBuffer StringBuffer=new StringBuffer();
			// The query is built from entry 33, the column name, entry 6, the table name and entry
			// 32. The answer comes from the metadata of the first result column, not from row
			// data.
			StringBuffer.append(sSqlElements[33]).append(pColumn.getColumnName(true,this)).append(sSqlElements[6]).append(pTable.getTableName(true,this)).append(sSqlElements[32]);
			stmt=connection.createStatement();
			stmt.executeQuery(StringBuffer.toString());
			return stmt.getResultSet().getMetaData().isAutoIncrement(1);
		}
		catch (SQLException e)
		{
			// The failure is recorded for getErrorCode and reported as not auto-incremented.
			lastErrorCode=e.getErrorCode();
			lastErrorMessage=e.getLocalizedMessage();
			return false;
		}
		finally
		{
			// The statement is closed on every path, and a failure to close overwrites any error
			// already recorded by the query.
			if(stmt!=null)
			try
			{
				stmt.close();
			}
			catch (SQLException e)
			{
				lastErrorCode=e.getErrorCode();
				lastErrorMessage=e.getLocalizedMessage();
			}
		}
	}
	/**
	 * Compter les lignes
	 */
	@Override
	public long countRows(Table pTable,Column pKeyColumn) {
		long ret=0;
		Statement stmt = null;
		try
		{
			StringBuffer StringBuffer=new StringBuffer();
			StringBuffer.append(sSqlElements[0])
			.append(pKeyColumn.getColumnName(true,this))
			.append(sSqlElements[1])
			.append(pTable.getTableName(true,this));
			stmt=connection.createStatement();
			stmt.executeQuery(StringBuffer.toString());
			// An empty result leaves the count at 0, so 0 covers both a zero count and a missing
			// row, while -1 signals an SQL error.
			if(stmt.getResultSet().next())
			{
				ret=stmt.getResultSet().getLong(1);
			}
		}
		catch (SQLException e)
		{
			lastErrorCode=e.getErrorCode();
			lastErrorMessage=e.getLocalizedMessage();
			return -1;
		}
		finally
		{
			// Returning -1 from this finally block replaces any count already read, so a close
			// failure turns a successful count into -1.
			if(stmt!=null)
			try
			{
				stmt.close();
			}
			catch (SQLException e)
			{
				lastErrorCode=e.getErrorCode();
				lastErrorMessage=e.getLocalizedMessage();
				return -1;
			}
		}
		return ret;
	}

	@Override
	public boolean supportsReturningKeys() {
		// Reports that generated keys can be returned for statements built here.
		return true;
	}
	
	/**
	 * For inputs shorter than two characters, XORs the first character with the same key that
	 * xorDecode applies at every fifth position.
	 */
	private static char[] toXorChars(String pStr) {
		char tmpC[]=pStr.toCharArray();
		if(tmpC.length<2)
			tmpC[0]=(char)(tmpC[0] ^ 65);
		return tmpC;
	}
	/**
	 * XORs each character in place with one of five keys chosen by position modulo 5, then interns
	 * the string so equal fragments share one instance.
	 */
	private static String xorDecode(char pCode[]) {
		for(int i=0,n=pCode.length;n>i;i++)
			switch(i%5)
			{
				case 0:pCode[i]=(char)(pCode[i] ^ 96);break;
				case 1:pCode[i]=(char)(pCode[i] ^ 30);break;
				case 2:pCode[i]=(char)(pCode[i] ^ 87);break;
				case 3:pCode[i]=(char)(pCode[i] ^ 6);break;
				default:pCode[i]=(char)(pCode[i] ^ 65);
			}
		return new String(pCode).intern();
	}     
}
