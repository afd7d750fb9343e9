package fr.pcsoft.wdjava.database.sqlformat;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.database.dialect.MySqlDialect;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Map;

public abstract class SqlValueFormatter implements Dialect, Cloneable
{
	protected String name = "";
	protected int errorCode = 0;
	protected String errorMessage = "";
	protected String errorDetail = null;

	public void reset()
	{
		name = null;
		errorMessage = null;
	}

	public abstract boolean updateRecord(String tableName, String name2, String name3, String name4, String name5);

	public abstract boolean isOpen();

	public abstract boolean isEmpty();

	public abstract String getQuoteChar();

	public String surround(final String name)
	{
		final String quote = getQuoteChar().trim();
		if (!TextFormat.isEmpty(quote))
		{
			return new StringBuffer(name.length() + (quote.length() * 2)).append(quote).append(name).append(quote).toString();
		}
		return name;
	}

	public abstract boolean isReadOnly();

	public abstract String buildKeyClause(String name, String name2, String name3, String name4, int equalityOp);

	public abstract String buildRangeClause(String name, String name2, String name3, String name4, long startVal, long endVal, String suffix, boolean inclusive);

	public abstract String quoteName(String name);

	public QueryParser createParser()
	{
		return new QueryParser(this);
	}

	public String buildColumnList(final Table table)
	{
		final StringBuffer sb = new StringBuffer(" ");
		final Map<String, Column> map = table.getColumns();
		int nbColonne = 0;
		final Iterator<Column> it = map.values().iterator();
		while (it.hasNext())
		{
			final Column col = it.next();
			if (!col.isComposite())
			{
				if (nbColonne > 0)
				{
					sb.append("");
				}
				sb.append(col.getQualifiedName());
				++nbColonne;
			}
		}
		return sb.toString();
	}

	public abstract String[] listColumnNames(final Table p0);

	public static String buildFieldClause(final Table table, final Column column)
	{
		String sql = "";
		final String strNomTable = table.getName(true, null);
		final String strAliasTable = table.getName(false, null);
		if (column.isComposite())
		{
			if (column.getKeyType() == 1 || column.isPrimaryKey())
			{
				sql = literals[0];
			}
			else
			{
				sql = literals[2];
			}
			sql = sql + strAliasTable + "" + column.getName(false, null) + literals[4];
			sql = sql + literals[1] + strNomTable + "";
			int i = 0;
			final Iterator<String> it = column.getComponents().keySet().iterator();
			while (it.hasNext())
			{
				if (i > 0)
				{
					sql = sql + literals[3];
				}
				sql += it.next();
				++i;
			}
			sql += "";
		}
		else if (column.isPrimaryKey() || column.isUniqueKey() || column.getKeyType() == 1)
		{
			sql = literals[0];
			sql = sql + strAliasTable + "" + column.getName(false, null) + literals[4];
			sql = sql + literals[1] + strNomTable;
			sql = sql + "" + column.getName(true, null) + "";
		}
		else if (column.getKeyType() == 2)
		{
			sql = literals[2];
			sql = sql + strAliasTable + "" + column.getName(false, null) + literals[4];
			sql = sql + literals[1] + strNomTable;
			sql = sql + "" + column.getName(true, null) + "";
		}
		return sql;
	}

	public abstract boolean isConnected();

	public abstract int getRowCount();

	public abstract boolean setFlag(final String p0, final boolean p1);

	public abstract boolean executeBatch(final String[] p0);

	public abstract boolean executeWithArgs(final String p0, final Object[] p1);

	public abstract boolean executeWithArgsAt(final String p0, final int p1, final Object[] p2);

	public abstract boolean setIntParam(final String p0, final int p1);

	public abstract Object getValue();

	public abstract Integer getTypedValue(final int p0, final boolean p1);

	public void clearError()
	{
		errorCode = 0;
		errorMessage = "";
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public String getName()
	{
		return name;
	}

	public abstract String getTypeName();

	public abstract int computeSize(final Table p0, final QueryCondition p1);

	public abstract Object convertValue(final Object p0, final int p1);

	public String formatValue(final Column column, final Object value, final int sqlQuote)
	{
		if (value == null)
		{
			return literals[10];
		}
		if (column.isNumeric())
		{
			if (value instanceof Number && Double.isInfinite(((Number) value).doubleValue()))
			{
				if (((Number) value).doubleValue() == Double.POSITIVE_INFINITY)
				{
					return column.getMaxValue().toString();
				}
				return column.getMinValue().toString();
			}
			else
			{
				switch (column.getType())
				{
				case 3:
				case 4:
				case 5:
				case 9:
				case 26:
				case 36:
				case 38:
				{
					if (value instanceof Number)
					{
						return String.valueOf(((Number) value).intValue());
					}
					if (value instanceof WDObjet)
					{
						return String.valueOf(((WDObjet) value).getInt());
					}
					return String.valueOf(TextCodec.parseInt(value.toString()));
				}
				case 6:
				case 7:
				{
					if (value instanceof Number)
					{
						return value.toString();
					}
					if (value instanceof WDObjet)
					{
						return String.valueOf(((WDObjet) value).getDouble());
					}
					return String.valueOf(TextCodec.parseDouble(value.toString()));
				}
				case 37:
				{
					boolean boolVal = false;
					if (value instanceof Boolean)
					{
						boolVal = (boolean) value;
					}
					else if (value instanceof WDObjet)
					{
						boolVal = ((WDObjet) value).getBoolean();
					}
					else
					{
						boolVal = TextCodec.parseBoolean(value.toString());
					}
					return boolVal ? "" : "";
				}
				case 41:
				case 17:
				{
					if (value instanceof Number)
					{
						return String.valueOf(((Number) value).doubleValue());
					}
					if (value instanceof WDObjet)
					{
						return String.valueOf(((WDObjet) value).getMonetaire());
					}
					return String.valueOf(TextCodec.parseDouble(value.toString()));
				}
				case 24:
				case 25:
				case 27:
				{
					if (value instanceof Number)
					{
						return String.valueOf(((Number) value).longValue());
					}
					if (value instanceof WDObjet)
					{
						return String.valueOf(((WDObjet) value).getLong());
					}
					return String.valueOf(TextCodec.parseLong(value.toString()));
				}
				default:
				{
					return value.toString();
				}
				}
			}
		}
		else
		{
			String sValeur = value.toString();
			switch (column.getType())
			{
			case 11:
			{
				if (value instanceof Time)
				{
					return literals[8] + sValeur + literals[9];
				}
				if (value instanceof Timestamp)
				{
					return literals[7] + sValeur + literals[9];
				}
				break;
			}
			case 14:
			{
				if (value instanceof Date)
				{
					return literals[6] + sValeur + literals[9];
				}
				if (value instanceof Timestamp)
				{
					return literals[7] + sValeur + literals[9];
				}
				break;
			}
			case 30:
			{
				return literals[10];
			}
			case 34:
			{
				if (value instanceof Timestamp)
				{
					return literals[7] + sValeur + literals[9];
				}
				if (value instanceof Date)
				{
					return literals[7] + new Timestamp(((Date) value).getTime()) + literals[9];
				}
				if (value instanceof Time)
				{
					return literals[7] + new Timestamp(((Time) value).getTime()) + literals[9];
				}
				break;
			}
			}
			return escapeAndQuote(sValeur, sqlQuote);
		}
	}

	public final String escapeAndQuote(final String value, final int sqlQuote)
	{
		boolean isWildcard = false;
		boolean hasWildcard = false;
		// In these modes '%' and '_' are escaped as literal characters
		if (sqlQuote == 2 || sqlQuote == 64 || sqlQuote == 128)
		{
			isWildcard = true;
		}
		final int nbChar = value.length();
		final StringBuffer sbReq = new StringBuffer(nbChar + 2);
		sbReq.append("");
		if (sqlQuote == 64 || sqlQuote == 128)
		{
			sbReq.append("");
		}
		for (int i = 0; i < nbChar; ++i)
		{
			final char c = value.charAt(i);
			switch (c)
			{
			case '\'':
			{
				sbReq.append(c).append(c);
				break;
			}
			case '%':
			case '_':
			{
				if (isWildcard)
				{
					hasWildcard = true;
					sbReq.append('\\').append(c);
					break;
				}
				sbReq.append(c);
				break;
			}
			case '\\':
			{
				if (this instanceof MySqlDialect)
				{
					sbReq.append(c).append(c);
					break;
				}
				sbReq.append(c);
				break;
			}
			default:
			{
				sbReq.append(c);
				break;
			}
			}
		}
		if (sqlQuote == 2 || sqlQuote == 64)
		{
			sbReq.append("");
		}
		sbReq.append("");
		if (hasWildcard)
		{
			final String suffixe = getSuffix();
			if (!TextFormat.isEmpty(suffixe))
			{
				sbReq.append(' ').append(suffixe);
			}
		}
		return sbReq.toString();
	}

	public abstract String getSuffix();

	public String getKeyword(final int wlType)
	{
		switch (wlType)
		{
		case 22:
		{
			return literals[34];
		}
		case 23:
		{
			return literals[19];
		}
		case 24:
		{
			return literals[33];
		}
		case 25:
		{
			return literals[23];
		}
		case 26:
		{
			return literals[24];
		}
		case 27:
		{
			return literals[29];
		}
		case 28:
		{
			return literals[13];
		}
		case 29:
		{
			return literals[37];
		}
		case 30:
		{
			return literals[17];
		}
		case 31:
		{
			return literals[18];
		}
		case 32:
		{
			return literals[16];
		}
		case 33:
		{
			return literals[10];
		}
		case 42:
		{
			return literals[28];
		}
		case 43:
		{
			return literals[20];
		}
		case 44:
		{
			return literals[38];
		}
		case 45:
		{
			return literals[32];
		}
		case 46:
		{
			return literals[30];
		}
		case 50:
		case 51:
		{
			return literals[35];
		}
		case 54:
		case 55:
		{
			return literals[27];
		}
		case 56:
		{
			return literals[12];
		}
		case 57:
		{
			return literals[11];
		}
		case 59:
		{
			return literals[25];
		}
		case 66:
		{
			return literals[26];
		}
		case 67:
		{
			return literals[21];
		}
		case 68:
		{
			return literals[15];
		}
		case 72:
		case 110:
		{
			return literals[31];
		}
		case 88:
		{
			return literals[14];
		}
		case 97:
		{
			return literals[22];
		}
		default:
		{
			DebugLog.assertFailed(literals[36]);
			return "";
		}
		}
	}

	public abstract String describeField(final Table p0, final Column p1);

	public abstract long getFieldLength(final Table p0, final Column p1);

	public abstract boolean isFieldNullable(final Table p0, final Column p1);

	public abstract boolean isAutoIncrement();

	public abstract String joinNames(final String p0, final String p1);

	public abstract Object[] sliceArray(final Object[] p0, final int p1, final int p2);

	public abstract void close();

	public abstract boolean isDirty();

	public abstract boolean isEmptyResult();

	public abstract boolean isClosed();

	public SqlValueFormatter copy()
	{
		SqlValueFormatter copy = null;
		try
		{
			copy = (SqlValueFormatter) super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			DebugLog.logException(literals[5], ex);
			copy = this;
		}
		return copy;
	}

	protected static final char escapeChar = '\\';
	private static final String[] literals;

	static
	{
		literals = new String[] { decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")),
				decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")), decodeString(decodeLiteralTable("")) };
	}

	private static char[] decodeLiteralTable(final String s)
	{
		final char[] bytes = s.toCharArray();
		if (bytes.length < 2)
		{
			bytes[0] ^= '\u0006';
		}
		return bytes;
	}

	private static String decodeString(final char[] text)
	{
		char[] array = text;
		int i = 0;
		int len = text.length;
		while (i < len)
		{
			final char[] array2 = array;
			final int n = i;
			char c;
			switch (i % 5)
			{
			case 0:
			{
				c = '\u0008';
				break;
			}
			case 1:
			{
				c = 'q';
				break;
			}
			case 2:
			{
				c = 't';
				break;
			}
			case 3:
			{
				c = '{';
				break;
			}
			default:
			{
				c = '\u0006';
				break;
			}
			}
			array2[n] ^= c;
			++i;
		}
		return new String(array).intern();
	}

}
