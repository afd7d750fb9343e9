/*
 * Adapts SQL generation for a default dialect on top of SqlBuilder. Schema qualification and two
 * probing queries are done here, while DDL, column definitions, name prefixing, index and range
 * clauses and value conversion go to TableSqlBuilder's static helpers. The probing methods run on
 * the inherited connection. On failure they store the driver's code and message in the inherited
 * errorCode and errorMessage fields, which getVendorCode then reports as is. All SQL text comes
 * from the SQL_PARTS table, picked by index.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.SqlDialect;
import fr.pcsoft.wdjava.framework.query.TableDef;
import fr.pcsoft.wdjava.framework.query.sql.TableSqlBuilder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.sql.SQLException;
import java.sql.Statement;

public class DefaultSqlBuilder extends SqlBuilder implements SqlDialect
{
	/**
	 * Fragment table the methods below read by index; each entry is built once at class load
	 * through xorDecode(xorChars(...)) and interned.
	 */
	private static final String[] SQL_PARTS={xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars(""))};
	public DefaultSqlBuilder()
	{
	}

	@Override
	public boolean qualifySchema(String p_nomCol,String p_table,String p_alias,String p_base,String p_query)
	{
		String nomCol=p_nomCol;
		// An empty column name is replaced by one derived from the base. An empty base first
		// becomes the application name plus SQL_PARTS[6]. A base with no '.' then gets
		// SQL_PARTS[6] appended, and the result is prefixed with SQL_PARTS[7].
		if(nomCol.equals(""))
		{
			if(p_base.equals(""))
			{
				p_base=WDProjet.getInstance().getNomApplication()+SQL_PARTS[6];
			}
			if(p_base.indexOf('.')==-1)
			{
				p_base=p_base+SQL_PARTS[6];
			}
			nomCol=SQL_PARTS[7]+p_base;
		}
		else if(!nomCol.toLowerCase().startsWith(SQL_PARTS[5]))
		{
			// Reached only when the lowercased name does not start with SQL_PARTS[5]; a name that
			// already does goes to the superclass unchanged.
			nomCol=SQL_PARTS[7]+nomCol;
		}
		return super.qualifySchema(nomCol,p_table,p_alias,p_base,p_query);
	}

	@Override
	public String[] buildStatements(TableDef p_table)
	{
		return TableSqlBuilder.buildCreateStatements(p_table);
	}

	@Override
	public String buildColumnDef(TableDef p_table,ColumnDef p_col)
	{
		return TableSqlBuilder.buildColumnDefinition(p_table,p_col);
	}

	@Override
	public String quoteName(String p_name)
	{
		return TableSqlBuilder.withPrefix(p_name);
	}

	@Override
	public String buildTableRef(String p_a,String p_1,String p_b,String p_c,int p_2)
	{
		return TableSqlBuilder.buildIndexClause(p_a,p_1,p_b,p_c,p_2);
	}

	@Override
	public String buildRangeClause(String p_a,String p_1,String p_b,String p_c,long p_3,long p_4,String p_5,boolean p_6)
	{
		return TableSqlBuilder.buildRangeClause(p_a,p_1,p_b,p_c,p_3,p_4,p_5,p_6);
	}

	@Override
	public boolean isAutoIncrement(TableDef p_tDef,ColumnDef p_col)
	{
		Statement statement=null;
		try
		{
			StringBuffer strReq=new StringBuffer();
			// Only the result-set metadata of this query is used, never a row; isAutoIncrement(1)
			// checks the first column of that result.
			strReq.append(SQL_PARTS[1]).append(p_col.getName()).append(SQL_PARTS[0]).append(p_tDef.getQualifiedName(true,this)).append(SQL_PARTS[2]);
			statement=this.connection.createStatement();
			statement.executeQuery(strReq.toString());
			return statement.getResultSet().getMetaData().isAutoIncrement(1);
		}
		catch(SQLException e)
		{
			// A failed query returns false, which looks the same as a column that is not
			// auto-increment; errorCode and errorMessage keep the cause.
			this.errorCode=e.getErrorCode();
			this.errorMessage=e.getLocalizedMessage();
			return false;
		}
		finally
		{
			if(statement!=null)
			{
				try
				{
					statement.close();
				}
				catch(SQLException f)
				{
					// A close failure overwrites the recorded error but leaves the return value
					// already decided by the try block.
					this.errorCode=f.getErrorCode();
					this.errorMessage=f.getLocalizedMessage();
				}
			}
		}
	}

	@Override
	public long getCurrentValue(TableDef p_tDef,ColumnDef p_col)
	{
		long res=0;
		Statement statement=null;
		try
		{
			StringBuffer strReq=new StringBuffer();
			strReq.append(SQL_PARTS[10]).append(p_col.getName()).append(SQL_PARTS[9]).append(p_tDef.getQualifiedName(true,this));
			statement=this.connection.createStatement();
			statement.executeQuery(strReq.toString());
			// Only the first column of the first row is read as a long; an empty result leaves res
			// at 0.
			if(statement.getResultSet().next())
			{
				res=statement.getResultSet().getLong(1);
			}
		}
		catch(SQLException e)
		{
			this.errorCode=e.getErrorCode();
			this.errorMessage=e.getLocalizedMessage();
			// -1 marks a failed query, so callers can tell failure apart from the 0 of an empty
			// result.
			return-1;
		}
		finally
		{
			if(statement!=null)
			{
				try
				{
					statement.close();
				}
				catch(SQLException f)
				{
					this.errorCode=f.getErrorCode();
					this.errorMessage=f.getLocalizedMessage();
					// Returning from finally replaces any pending result, so a close failure also
					// yields -1 even after a successful read.
					return-1;
				}
			}
		}
		return res;
	}

	@Override
	public Object convertValue(Object p_o,int p_type)
	{
		return TableSqlBuilder.convertValue(p_o,p_type);
	}

	@Override
	public String getSuffix()
	{
		return SQL_PARTS[8];
	}

	/**
	 * Capability flags reported through SqlDialect: identity columns supported, batch and
	 * savepoints not.
	 */
	@Override
	public boolean supportsIdentity()
	{
		return true;
	}

	@Override
	public boolean supportsBatch()
	{
		return false;
	}

	@Override
	public boolean supportsSavepoints()
	{
		return false;
	}

	@Override
	public int getVendorCode()
	{
		// Returns the raw driver code stored by the last failure, not the internal code that
		// mapErrorCode produces.
		return errorCode;
	}

	@Override
	protected int mapErrorCode(SQLException p_e)
	{
		int code;
		// Classifies by message text. A message starting with SQL_PARTS[3] gives 70018, one
		// containing SQL_PARTS[4] anywhere gives 1, and any other gives 99; the prefix test wins
		// when both match. These are the same internal codes MysqlSqlBuilder.getVendorCode
		// produces.
		String err=p_e.getMessage().toLowerCase();
		if(err.startsWith(SQL_PARTS[3]))
		{
			code=70018;
		}
		else if(err.indexOf(SQL_PARTS[4])>=0)
		{
			code=1;
		}
		else
		{
			code=99;
		}
		return code;
	}

	private static char[] xorChars(String src){char[] c=src.toCharArray();if(c.length<2)c[0]^='w';return c;}
	private static String xorDecode(char[] c){int n=c.length;for(int i=0;i<n;i++){int k;switch(i%5){case 0:k=123;break;case 1:k=53;break;case 2:k=63;break;case 3:k=50;break;default:k=119;}c[i]=(char)(c[i]^k);}return new String(c).intern();}
}
