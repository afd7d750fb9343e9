/*
 * Generates table DDL, column definitions, table references and range clauses for one dialect, and
 * probes a live table through the inherited connection. buildStatements calls buildColumnDef for
 * each plain column and collects key and index clauses in a separate buffer, then joins both into
 * one statement. The probing methods store the driver's error code and message in inherited
 * fields. getVendorCode later translates that code into the internal codes shared with
 * DefaultSqlBuilder.mapErrorCode. All SQL text comes from SQL_PARTS by index.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.SqlDialect;
import fr.pcsoft.wdjava.framework.query.TableDef;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class MysqlSqlBuilder extends SqlBuilder implements SqlDialect
{
	/**
	 * Fragment table indexed by every builder method here; each entry is produced once at class
	 * load by xorDecode(xorChars(...)) and interned.
	 */
	private static final String[] SQL_PARTS={
		xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),
		xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),
		xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),
		xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars(""))};
	public MysqlSqlBuilder()
	{
	}

	public String getTerminator()
	{
		return SQL_PARTS[30];
	}

	@Override
	public String getSuffix()
	{
		return SQL_PARTS[29];
	}

	@Override
	public int getVendorCode()
	{
		int code;
		// Translates the driver code stored by the last failure: 1062 → 1, 1146 → 70018, 1054 → 3,
		// and anything else, including 0, → 99.
		switch(this.errorCode)
		{
			case 1062:
				code=1;
				break;
			case 1146:
				code=70018;
				break;
			case 1054:
				code=3;
				break;
			default:
				code=99;
		}
		return code;
	}

	@Override
	public String[] buildStatements(TableDef p_table)
	{
		// Columns and key clauses go into separate buffers, sql and fin, so every column
		// definition comes before every key clause in the output.
		StringBuffer sql=new StringBuffer(SQL_PARTS[38]);
		sql.append(p_table.getQualifiedName(true,this)).append("");
		StringBuffer fin=new StringBuffer();
		// firstKey keeps SQL_PARTS[33] to at most one occurrence per table; later auto-id or
		// unique columns, and every type-1 indexed column, get SQL_PARTS[34].
		boolean firstKey=false;
		for(Iterator i=p_table.getColumns().values().iterator();i.hasNext();)
		{
			ColumnDef col=(ColumnDef)i.next();
			if(!col.isComposite())
			{
				// Composite columns produce no definition of their own; they only contribute a key
				// clause further down.
				sql.append(buildColumnDef(p_table,col));
				sql.append(SQL_PARTS[37]);
			}
			if(col.isAutoId())
			{
				if(!firstKey)
				{
					fin.append(SQL_PARTS[33]);
					firstKey=true;
				}
				else
				{
					fin.append(SQL_PARTS[34]);
				}
			}
			else if(col.isUniqueKey())
			{
				// A unique column takes SQL_PARTS[33] only when no earlier column claimed it and
				// the table has no primary key. For example, auto-id column A followed by unique
				// column B gives A SQL_PARTS[33] and B SQL_PARTS[34].
				if(firstKey||p_table.hasPrimaryKey())
				{
					fin.append(SQL_PARTS[34]);
				}
				else
				{
					fin.append(SQL_PARTS[33]);
					firstKey=true;
				}
			}
			else if(col.getIndexType()==1)
			{
				fin.append(SQL_PARTS[34]);
			}
			else if(col.getIndexType()==2)
			{
				fin.append(SQL_PARTS[36]);
			}
			if(col.isComposite())
			{
				// Component names follow the iteration order of getComponents, separated by
				// SQL_PARTS[37].
				fin.append(col.getName()).append("");
				int j=0;
				for(Iterator d=col.getComponents().keySet().iterator();d.hasNext();)
				{
					if(j>0)
					{
						fin.append(SQL_PARTS[37]);
					}
					fin.append((String)d.next());
					j++;
				}
				fin.append("");
			}
			else if(col.isIndexed()||col.isAutoId())
			{
				fin.append("").append(col.getName());
				// A type-2 column over 256 gets its size and SQL_PARTS[35] after its name in the
				// key clause. This is the same threshold at which buildColumnDef switches that
				// type to SQL_PARTS[19]: size 300 adds 300, size 200 adds nothing.
				if((col.getType()==2)&&(col.getSize()>256))
				{
					fin.append("").append(col.getSize()).append(SQL_PARTS[35]);
				}
				else
				{
					fin.append("");
				}
			}
		}
		String table=sql.toString().trim();
		// If the trimmed column section ends in ',', that single character is dropped before the
		// trimmed key section is appended.
		if(table.lastIndexOf(',')==table.length()-1)
		{
			table=table.substring(0,table.length()-1);
		}
		table=table+fin.toString().trim();
		return new String[]{table+""};
	}

	@Override
	public String buildColumnDef(TableDef p_table,ColumnDef p_col)
	{
		StringBuffer def=new StringBuffer("");
		def.append(p_col.getName()).append(" ");
		// certains types n'acceptent pas de valeur par défaut
		boolean withDefault=true;
		// The type code selects the SQL type text. Several codes share a fragment (37 and 4, 5 and
		// 35, 7 and 41), and an unlisted code adds nothing after the name and space.
		switch(p_col.getType())
		{
			case 2:
				int size=p_col.getSize();
				// Sizes up to 256 are written as SQL_PARTS[14] plus the size. Above 256 the column
				// switches to SQL_PARTS[19] and loses its default, e.g. size 300 gives
				// SQL_PARTS[19].
				if(size>256)
				{
					def.append(SQL_PARTS[19]);
					withDefault=false;
				}
				else
				{
					def.append(SQL_PARTS[14]).append(size).append("");
				}
				break;
			case 17:
				def.append(SQL_PARTS[5]);
				break;
			case 6:
				def.append(SQL_PARTS[4]);
				break;
			case 37:
				def.append(SQL_PARTS[16]);
				break;
			case 3:
				def.append(SQL_PARTS[22]);
				break;
			case 4:
				def.append(SQL_PARTS[16]);
				break;
			case 38:
				def.append(SQL_PARTS[13]);
				withDefault=false;
				break;
			case 5:
				def.append(SQL_PARTS[20]);
				break;
			case 35:
				def.append(SQL_PARTS[20]);
				break;
			case 36:
				def.append(SQL_PARTS[17]);
				break;
			case 7:
			case 41:
				def.append(SQL_PARTS[21]);
				break;
			case 25:
				def.append(SQL_PARTS[6]);
				break;
			case 12:
				def.append(SQL_PARTS[11]);
				break;
			case 27:
				def.append(SQL_PARTS[2]);
				break;
			case 24:
				def.append(SQL_PARTS[10]);
				withDefault=false;
				break;
			case 9:
				def.append(SQL_PARTS[0]);
				break;
			case 26:
				def.append(SQL_PARTS[3]);
				break;
			case 28:
				// Type 28 uses the same sized form as a short type-2 column, but without the 256
				// limit.
				def.append(SQL_PARTS[14]).append(p_col.getSize()).append("");
				break;
			case 14:
				def.append(SQL_PARTS[15]);
				break;
			case 30:
				def.append(SQL_PARTS[12]);
				break;
			case 34:
				def.append(SQL_PARTS[8]);
				break;
			case 29:
				def.append(SQL_PARTS[9]);
				break;
			case 11:
				def.append(SQL_PARTS[18]);
		}
		// A default and the not-null marker exclude each other: a column with a usable default
		// never gets SQL_PARTS[1]. When the type suppresses the default (type 2 over 256, 38, 24),
		// not-null is checked instead.
		if((p_col.getDefaultValue()!=null)&&withDefault)
		{
			def.append(SQL_PARTS[7]).append(buildRangeDefault(p_col,p_col.getDefaultValue(),0));
		}
		else if(p_col.isNotNull())
		{
			def.append(SQL_PARTS[1]);
		}
		return def.toString();
	}

	@Override
	public String quoteName(String p_name)
	{
		// The name is prefixed with SQL_PARTS[28], with nothing appended after it.
		return SQL_PARTS[28]+p_name;
	}

	@Override
	public String buildTableRef(String p_a,String p_1,String p_b,String p_c,int p_2)
	{
		StringBuffer bfTable=new StringBuffer("");
		bfTable.append(SQL_PARTS[27]).append(p_a).append(SQL_PARTS[26]).append(p_1).append(p_b).append(p_c);
		// A p_2 of -1 or lower omits the trailing part; 0 and above are written, e.g. 5 gives
		// SQL_PARTS[25] followed by 5.
		if(p_2>-1)
		{
			bfTable.append(SQL_PARTS[25]).append(p_2);
		}
		return bfTable.toString();
	}

	@Override
	public String buildRangeClause(String p_a,String p_1,String p_b,String p_c,long p_3,long p_4,String p_5,boolean p_6)
	{
		StringBuffer range=new StringBuffer("");
		// Same head as buildTableRef, then SQL_PARTS[25], p_3, SQL_PARTS[37] and p_4; unlike
		// buildTableRef, both limits are always written.
		range.append(SQL_PARTS[27]).append(p_a).append(SQL_PARTS[26]).append(p_1).append(p_b).append(p_c).append(SQL_PARTS[25]).append(p_3).append(SQL_PARTS[37]).append(p_4);
		return range.toString();
	}

	@Override
	public boolean appendSize(String p_name,int p_size)
	{
		String n=p_name;
		// A positive size is appended to the name after SQL_PARTS[25] before the superclass sees
		// it; 0 or a negative size leaves the name unchanged.
		if(p_size>0)
		{
			n=n+SQL_PARTS[25]+p_size;
		}
		return super.appendSize(n,p_size);
	}

	@Override
	public boolean isAutoIncrement(TableDef p_tDef,ColumnDef p_col)
	{
		Statement statement=null;
		try
		{
			StringBuffer strReq=new StringBuffer();
			// Same probe as DefaultSqlBuilder.isAutoIncrement with this dialect's fragments. Only
			// the metadata of the first result column is read, and a failed query returns false
			// after storing the error.
			strReq.append(SQL_PARTS[31]).append(p_col.getName()).append(SQL_PARTS[26]).append(p_tDef.getQualifiedName(true,this)).append(SQL_PARTS[32]);
			statement=this.connection.createStatement();
			statement.executeQuery(strReq.toString());
			return statement.getResultSet().getMetaData().isAutoIncrement(1);
		}
		catch(SQLException e)
		{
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
			// The first row's first column is read as a long: 0 when no row comes back, -1 when
			// the query fails.
			strReq.append(SQL_PARTS[23]).append(p_col.getName()).append(SQL_PARTS[24]).append(p_tDef.getQualifiedName(true,this));
			statement=this.connection.createStatement();
			statement.executeQuery(strReq.toString());
			if(statement.getResultSet().next())
			{
				res=statement.getResultSet().getLong(1);
			}
		}
		catch(SQLException e)
		{
			this.errorCode=e.getErrorCode();
			this.errorMessage=e.getLocalizedMessage();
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
					// Returning from finally overrides the value already read, so a close failure
					// yields -1 even after a successful query.
					return-1;
				}
			}
		}
		return res;
	}

	@Override
	public boolean supportsIdentity()
	{
		return true;
	}

	private static char[] xorChars(String src){char[] c=src.toCharArray();if(c.length<2)c[0]^='\n';return c;}
	private static String xorDecode(char[] c){int n=c.length;for(int i=0;i<n;i++){int k;switch(i%5){case 0:k=53;break;case 1:k=4;break;case 2:k=37;break;case 3:k=80;break;default:k=10;}c[i]=(char)(c[i]^k);}return new String(c).intern();}
}
