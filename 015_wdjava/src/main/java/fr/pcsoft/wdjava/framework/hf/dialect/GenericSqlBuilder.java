/*
 * Minimal dialect on SqlBuilder that builds only table references and column lists from SQL_PARTS.
 * Its DDL, column-definition, quoting and range methods return null. Its probing methods return
 * false and 0 without touching any connection.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.SqlDialect;
import fr.pcsoft.wdjava.framework.query.TableDef;

import java.util.Iterator;

public class GenericSqlBuilder extends SqlBuilder implements SqlDialect
{
	/**
	 * Fragment table read by index by getTerminator, getSuffix and buildTableRef; entries are
	 * built once at class load and interned.
	 */
	private static final String[] SQL_PARTS={xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars("")),xorDecode(xorChars(""))};
	public GenericSqlBuilder()
	{
	}

	@Override
	public String buildColumnDef(TableDef p_table,ColumnDef p_column)
	{
		return null;
	}

	public String getTerminator()
	{
		return SQL_PARTS[4];
	}

	@Override
	public String getSuffix()
	{
		return SQL_PARTS[5];
	}

	@Override
	public int getVendorCode()
	{
		return 0;
	}

	@Override
	public String buildTableRef(String p_a,String p_1,String p_b,String p_c,int p_2)
	{
		StringBuffer bfTable=new StringBuffer("");
		// Layout: SQL_PARTS[3], p_a, SQL_PARTS[0], then p_1, p_b and p_c run together,
		// SQL_PARTS[1], the number p_2, SQL_PARTS[2]. Unlike MysqlSqlBuilder, p_2 is always
		// written.
		bfTable.append(SQL_PARTS[3]).append(p_a).append(SQL_PARTS[0]).append(p_1).append(p_b).append(p_c).append(SQL_PARTS[1]).append(p_2).append(SQL_PARTS[2]);
		return bfTable.toString();
	}

	@Override
	public String buildColumnList(TableDef p_table)
	{
		// Starts with a single space and appends each key of the column map in its iteration
		// order, with the separator written before every key but the first; an empty map returns
		// just " ".
		StringBuffer bfCols=new StringBuffer(" ");
		int nbCols=0;
		for(Iterator itCols=p_table.getColumns().keySet().iterator();itCols.hasNext();nbCols++)
		{
			if(nbCols>0)
			{
				bfCols.append("");
			}
			bfCols.append("").append(itCols.next()).append("");
		}
		return bfCols.toString();
	}

	@Override
	public String buildRangeClause(String p_a,String p_1,String p_b,String p_c,long p_3,long p_4,String p_5,boolean p_6)
	{
		return null;
	}

	@Override
	public String quoteName(String p_name)
	{
		return null;
	}

	@Override
	public String[] buildStatements(TableDef p_table)
	{
		return null;
	}

	@Override
	public boolean isAutoIncrement(TableDef p_table,ColumnDef p_column)
	{
		return false;
	}

	@Override
	public long getCurrentValue(TableDef p_table,ColumnDef p_column)
	{
		return 0;
	}

	@Override
	public boolean supportsIdentity()
	{
		return false;
	}

	private static char[] xorChars(String src){char[] c=src.toCharArray();if(c.length<2)c[0]^='x';return c;}
	private static String xorDecode(char[] c){int n=c.length;for(int i=0;i<n;i++){int k;switch(i%5){case 0:k=13;break;case 1:k=121;break;case 2:k=9;break;case 3:k=9;break;default:k=120;}c[i]=(char)(c[i]^k);}return new String(c).intern();}
}
