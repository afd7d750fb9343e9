/*
 * Base class for SQL dialects that turns table and column descriptors and Java values into SQL
 * text. It supplies the shared pieces: column lists, index definitions for key columns, literal
 * formatting through formatValue and quoteValue, and a table from type codes to type keywords, all
 * built from the fragments table. Subclasses supply the dialect-specific parts through the
 * abstract methods, such as quoting names, paging, the LIKE escape clause and executing updates.
 * sqlText, count and message are kept for callers; reset clears count and message but keeps
 * sqlText, and release nulls the two strings.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.database.hf.jdbc.JdbcDialect;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

public abstract class SqlBuilder
		implements DbDialect, Cloneable
{

	/**
	 * Backslash, written by quoteValue before each % and _ in LIKE patterns.
	 */
	protected static final char escapeChar = 92;

	protected String sqlText;

	protected int count;

	protected String message;

	protected String likeEscape;

	/**
	 * SQL text pieces used by formatValue, buildColumnDefinition, getTypeKeyword and duplicate;
	 * each index has a fixed role in that code, so entries must not be reordered.
	 */
	private static final String[] fragments = new String[] {
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")),
					unscramble(toScrambledChars("")) };

	/**
	 * Starts with empty text and message, a zero count and no LIKE escape.
	 */
	public SqlBuilder()
	{
		sqlText = "";
		count = 0;
		message = "";
		likeEscape = null;
	}

	/**
	 * After this, getSqlText and getMessage return null.
	 */
	public void release()
	{
		sqlText = null;
		message = null;
	}

	public abstract boolean addCondition(String name,String field,String operator,String value,String link);

	public abstract boolean isOpen();

	public abstract boolean isConnected();

	public abstract String getTableName();

	public abstract boolean isReadOnly();

	/**
	 * Places the trimmed table name on both sides of name, so table " T " and name "x" give "TxT".
	 * The buffer is sized to that exact length, and name comes back unchanged when
	 * StringArrayUtils.isEmpty accepts the trimmed table name.
	 */
	public String qualify(String name)
	{
		String tableName = getTableName().trim();
		if (!StringArrayUtils.isEmpty(tableName))
		{
			StringBuffer sb = new StringBuffer(name.length() + tableName.length() * 2);
			sb.append(tableName).append(name).append(tableName);
			name = sb.toString();
		}
		return name;
	}

	/**
	 * Each call builds a new QueryParser bound to this builder.
	 */
	public QueryParser createParser()
	{
		return new QueryParser(this);
	}

	/**
	 * Lists column names after a leading space, in the order table.getFields().values() yields
	 * them, leaving out composite-key columns; nbCol counts the names written so far so that the
	 * separator is placed only between names.
	 */
	public String buildColumnList(DbTableDescriptor table)
	{
		StringBuffer sb = new StringBuffer(" ");
		int nbCol = 0;
		for (DbColumnDescriptor column : (Collection<DbColumnDescriptor>) table.getFields().values())
		{
			if (!column.isCompositeKey())
			{
				if (nbCol > 0)
					sb.append("");
				sb.append(column.getName());
				nbCol += 1;
			}
		}
		return sb.toString();
	}

	public abstract String buildSelect(String fields,String table,String where,String order,int limit);

	public abstract String buildLimit(String fields,String table,String where,String order,long offset,long limit,String group,boolean distinct);

	public abstract String quote(String name);

	public abstract String[] listFields(DbTableDescriptor table);

	/**
	 * Builds an index definition for a key column from fragments. A composite key takes
	 * fragments[9] when it is unique or of key type 1 and fragments[8] otherwise, then lists its
	 * component names joined by fragments[7]. A single column takes fragments[9] when it is
	 * unique, primary or of key type 1, and fragments[8] for key type 2. Any other column yields
	 * an empty string because sb stays the fresh empty buffer.
	 */
	public static String buildColumnDefinition(DbTableDescriptor table,DbColumnDescriptor column)
	{
		StringBuffer sb = new StringBuffer();
		String closeTail = table.getQualifiedName(true, null);
		String openTail = table.getQualifiedName(false, null);
		if (column.isCompositeKey())
		{
			if (column.getKeyType() != 1 && !column.isUnique())
				sb = new StringBuffer(fragments[8]);
			else
				sb = new StringBuffer(fragments[9]);
			sb.append(openTail).append("").append(column.getQualifiedName(false, null)).append(fragments[10]);
			sb.append(fragments[6]).append(closeTail).append("");
			int nbCol = 0;
			for (Iterator iterator = column.getComponents().keySet().iterator(); iterator.hasNext();)
			{
				String childName = (String) iterator.next();
				if (nbCol > 0)
					sb.append(fragments[7]);
				sb.append(childName);
				nbCol++;
			}

			sb.append("");
		}
		else
		if (column.isUnique() || column.isPrimaryKey() || column.getKeyType() == 1)
		{
			sb = new StringBuffer(fragments[9]);
			sb.append(openTail).append("").append(column.getQualifiedName(false, null)).append(fragments[10]);
			sb.append(fragments[6]).append(closeTail);
			sb.append("").append(column.getQualifiedName(true, null)).append("");
		}
		else
		if (column.getKeyType() == 2)
		{
			sb = new StringBuffer(fragments[8]);
			sb.append(openTail).append("").append(column.getQualifiedName(false, null)).append(fragments[10]);
			sb.append(fragments[6]).append(closeTail);
			sb.append("").append(column.getQualifiedName(true, null)).append("");
		}
		return sb.toString();
	}

	public abstract boolean supportsPaging();

	public abstract int getMaxLength();

	public abstract boolean addSetting(String name,boolean enabled);

	public abstract boolean addFields(String names[]);

	public abstract boolean addValues(String name,Object values[]);

	public abstract boolean addValuesAt(String name,int index,Object values[]);

	public abstract boolean addIndex(String name,int index);

	public abstract Object getValue();

	public abstract Integer mapType(int type,boolean nullable);

	public void reset()
	{
		count = 0;
		message = "";
	}

	public int getCount()
	{
		return count;
	}

	public String getMessage()
	{
		return message;
	}

	public String getSqlText()
	{
		return sqlText;
	}

	public abstract String getSeparator();

	public abstract int executeUpdate(DbTableDescriptor table,ResultCursor cursor);

	public abstract Object convertValue(Object value,int type);

	/**
	 * Turns a Java value into SQL literal text for column, and null gives fragments[4]. On numeric
	 * columns, positive and negative infinity become the column's max and min values. Other values
	 * are converted by type group through the value's own Number or WDObjet accessor, or by
	 * parsing its text with CodeFormatter. A numeric type outside the listed cases falls back to
	 * toString.
	 */
	public String formatValue(DbColumnDescriptor column,Object value,int type)
	{
		if (value == null)
			return fragments[4];
		if (column.isNumeric())
		{
			if (value instanceof Number && Double.isInfinite(((Number) value).doubleValue()))
				if (((Number) value).doubleValue() == (1.0D / 0.0D))
					return column.getMaxValue().toString();
				else
					return column.getMinValue().toString();
			// Example: an Integer 5 gives "5" in the int group and also "5" for types 6 and 7,
			// because Number.toString is used there, but "5.0" for types 17 and 41 through
			// doubleValue; a Double 2.9 in the int group is truncated to "2".
			switch (column.getType())
			{
				case 3: // '\003'
				case 4: // '\004'
				case 5: // '\005'
				case 9: // '\t'
				case 26: // '\032'
				case 36: // '$'
				case 38: // '&'
					if (value instanceof Number)
						return String.valueOf(((Number) value).intValue());
					if (value instanceof WDObjet)
						return String.valueOf(((WDObjet) value).getInt());
					else
						return String.valueOf(CodeFormatter.toInt(value.toString()));

				case 6: // '\006'
				case 7: // '\007'
					if (value instanceof Number)
						return value.toString();
					if (value instanceof WDObjet)
						return String.valueOf(((WDObjet) value).getDouble());
					else
						return String.valueOf(CodeFormatter.toDouble(value.toString()));

				case 17: // '\021'
				case 41: // ')'
					if (value instanceof Number)
						return String.valueOf(((Number) value).doubleValue());
					if (value instanceof WDObjet)
						return String.valueOf(((WDObjet) value).getMonetaire());
					else
						return String.valueOf(CodeFormatter.toDouble(value.toString()));

				case 24: // '\030'
				case 25: // '\031'
				case 27: // '\033'
					if (value instanceof Number)
						return String.valueOf(((Number) value).longValue());
					if (value instanceof WDObjet)
						return String.valueOf(((WDObjet) value).getLong());
					else
						return String.valueOf(CodeFormatter.toLong(value.toString()));

				case 37: // '%'
					boolean b = false;
					if (value instanceof Boolean)
						b = ((Boolean) value).booleanValue();
					else
					if (value instanceof WDObjet)
						b = ((WDObjet) value).getBoolean();
					else
						b = CodeFormatter.toBoolean(value.toString());
					return b ? "" : "";
			}
			return value.toString();
		}
		// On non-numeric columns, date, time and type 34 values are wrapped between a prefix
		// fragment chosen by their Java class and fragments[3], and type 34 first turns Date and
		// Time into Timestamp. Type 30 always yields the same fragment as null. Anything else,
		// including date values of other classes, goes to quoteValue.
		String stringValue = value.toString();
		switch (column.getType())
		{
			case 14: // '\016'
				if (value instanceof Date)
					return fragments[1] + stringValue + fragments[3];
				if (value instanceof Timestamp)
				{
					return fragments[2] + stringValue + fragments[3];
				}
				break;
			case 30: // '\036'
				return fragments[4];
			case 11: // '\013'
				if (value instanceof Time)
					return fragments[0] + stringValue + fragments[3];
				if (value instanceof Timestamp)
				{
					return fragments[2] + stringValue + fragments[3];
				}
				break;
			case 34: // '"'
				if (value instanceof Timestamp)
					return fragments[2] + stringValue + fragments[3];
				if (value instanceof Date)
					return fragments[2] + new Timestamp(((Date) value).getTime()) + fragments[3];
				if (value instanceof Time)
					return fragments[2] + new Timestamp(((Time) value).getTime()) + fragments[3];
				break;
		}
		stringValue = quoteValue((String) stringValue, type);
		return stringValue;
	}

	/**
	 * Copies value while escaping it: every single quote is doubled, so O'Hara becomes O''Hara.
	 * For the LIKE types 2, 64 and 128, each % and _ gets a backslash in front, so 10%_off becomes
	 * 10\%\_off. A backslash is doubled only when this builder is a JdbcDialect.
	 */
	public final String quoteValue(String value,int type)
	{
		boolean like = type == 2 || type == 64 || type == 128;
		StringBuffer sb = new StringBuffer(value.length() + 2);
		sb.append("");
		if (type == 64 || type == 128)
			sb.append("");
		int length = value.length();
		boolean escaped = false;
		for (int idx = 0; idx < length; idx++)
		{
			char c = value.charAt(idx);
			switch (c)
			{
				case 39: // '\''
					sb.append(c).append(c);
					break;

				case 37: // '%'
				case 95: // '_'
					if (like)
					{
						escaped = true;
						sb.append(escapeChar).append(c);
					}
					else
					{
						sb.append(c);
					}
					break;

				case 92: // '\\'
					if (this instanceof JdbcDialect)
					{
						sb.append(c).append(c);
						break;
					}
					else
					{
						sb.append(c);
						break;
					}

				default:
					sb.append(c);
					break;
			}
		}

		if (type == 2 || type == 64)
			sb.append("");
		sb.append("");
		value = sb.toString();
		// The dialect's escape clause is added, after a space, only when a backslash escape was
		// written; sb still holds the whole text, so the clause comes after the closing part.
		if (escaped)
		{
			String likeEscape = getLikeEscape();
			if (!StringArrayUtils.isEmpty(likeEscape))
			{
				sb.append(' ').append(likeEscape);
				value = sb.toString();
			}
		}
		return value;
	}

	/**
	 * Read by quoteValue only after it wrote an escape; a value that StringArrayUtils.isEmpty
	 * accepts adds nothing.
	 */
	public abstract String getLikeEscape();

	/**
	 * Maps a column type code to its SQL type keyword from fragments. Several codes share one
	 * keyword (72 and 110, 54 and 55, 50 and 51), and code 33 gets the same fragment that
	 * formatValue uses for null. An unknown code is logged with fragments[20] and yields an empty
	 * string.
	 */
	public String getTypeKeyword(int type)
	{
		String s;
		switch (type)
		{
			case 72: // 'H'
			case 110: // 'n'
				s = fragments[22];
				break;

			case 23: // '\027'
				s = fragments[28];
				break;

			case 59: // ';'
				s = fragments[12];
				break;

			case 68: // 'D'
				s = fragments[13];
				break;

			case 56: // '8'
				s = fragments[18];
				break;

			case 97: // 'a'
				s = fragments[21];
				break;

			case 43: // '+'
				s = fragments[27];
				break;

			case 55: // '7'
			case 54: // '6'
				s = fragments[38];
				break;

			case 57: // '9'
				s = fragments[15];
				break;

			case 33: // '!'
				s = fragments[4];
				break;

			case 42: // '*'
				s = fragments[25];
				break;

			case 50: // '2'
			case 51: // '3'
				s = fragments[17];
				break;

			case 67: // 'C'
				s = fragments[34];
				break;

			case 66: // 'B'
				s = fragments[14];
				break;

			case 46: // '.'
				s = fragments[11];
				break;

			case 24: // '\030'
				s = fragments[35];
				break;

			case 88: // 'X'
				s = fragments[36];
				break;

			case 25: // '\031'
				s = fragments[16];
				break;

			case 28: // '\034'
				s = fragments[24];
				break;

			case 26: // '\032'
				s = fragments[23];
				break;

			case 27: // '\033'
				s = fragments[37];
				break;

			case 45: // '-'
				s = fragments[33];
				break;

			case 22: // '\026'
				s = fragments[31];
				break;

			case 29: // '\035'
				s = fragments[30];
				break;

			case 32: // ' '
				s = fragments[32];
				break;

			case 44: // ','
				s = fragments[26];
				break;

			case 30: // '\036'
				s = fragments[29];
				break;

			case 31: // '\037'
				s = fragments[19];
				break;

			default:
				DebugLog.log(fragments[20]);
				s = "";
				break;
		}
		return s;
	}

	public abstract String getFieldSpec(DbTableDescriptor table,DbColumnDescriptor column);

	public abstract long getFieldSize(DbTableDescriptor table,DbColumnDescriptor column);

	public abstract boolean isNullable(DbTableDescriptor table,DbColumnDescriptor column);

	public abstract boolean hasMore();

	public abstract String concat(String left,String right);

	public abstract Object[] subArray(Object values[],int start,int end);

	public abstract void flush();

	public abstract boolean isCaseSensitive();

	public abstract boolean isAutoIncrement();

	public abstract boolean supportsBatch();

	/**
	 * Shallow clone; every field declared here is a String or an int, so the copy shares nothing
	 * mutable from this class. On CloneNotSupportedException it logs fragments[5] and returns this
	 * builder itself.
	 */
	public SqlBuilder duplicate()
	{
		SqlBuilder copy;
		try
		{
			copy = (SqlBuilder) super.clone();
		}
		catch (CloneNotSupportedException cnse)
		{
			DebugLog.logException(fragments[5], cnse);
			copy = this;
		}
		return copy;
	}

	private static char[] toScrambledChars(String s)
	{
	        char[] chars = s.toCharArray();
	        if (chars.length < 2) { chars[0] ^= 5; }
	        return chars;
	}
	/**
	 * XORs each character in place with a key picked by its index modulo 5 and returns the
	 * interned String.
	 */
	private static String unscramble(char[] chars)
	{
	        final int len = chars.length;
	        char[] out = chars;
	        for (int i = 0; i < len; i++) {
	            final int k = switch (i % 5) {
	                case 0 -> 84;
	                case 1 -> 92;
	                case 2 -> 44;
	                case 3 -> 28;
	                default -> (int) 5;
	            };
	            out[i] ^= (char) k;
	        }
	        return new String(out).intern();
	}
}
