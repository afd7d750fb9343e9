/*
 * Implements SqlValueFormatter so that its connection, execution and metadata methods return fixed
 * defaults: false, zero or null, and close does nothing. Only name surrounding, value formatting
 * and parser creation do real work. formatValue renders null as a decoded literal. It returns
 * well-formed numeric text as typed, re-parses other numeric text through TextCodec, and sends
 * non-numeric values to the inherited escapeAndQuote. createParser hands this instance to a
 * NullQueryParser.
 */
package fr.pcsoft.wdjava.database.sqlformat;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.database.hf.requete.parsing.NullQueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.util.regex.Pattern;

public class NullSqlValueFormatter extends SqlValueFormatter
{
	@Override
	public boolean updateRecord(final String table, final String column, final String value, final String whereCol, final String whereVal)
	{
		return false;
	}

	@Override
	public boolean isOpen()
	{
		return false;
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}

	@Override
	public boolean isConnected()
	{
		return false;
	}

	@Override
	public String getQuoteChar()
	{
		// With an empty quote, the base surround returns the name unchanged, so surround below
		// adds only the brackets.
		return "";
	}

	@Override
	public String surround(final String name)
	{
		final String surroundedName = super.surround(name);
		// 32 is the code of the space character, so "Order Date" becomes "[Order Date]" while
		// "Total" is returned as is.
		if (surroundedName.indexOf(32) >= 0)
		{
			return new StringBuilder(2 + surroundedName.length()).append('[').append(surroundedName).append(']').toString();
		}
		return surroundedName;
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public String buildKeyClause(final String table, final String column, final String name3, final String name4, final int i)
	{
		return null;
	}

	@Override
	public String buildRangeClause(final String table, final String column, final String name3, final String name4, final long value, final long value2, final String s,
			final boolean b)
	{
		return null;
	}

	@Override
	public String quoteName(final String name)
	{
		return null;
	}

	@Override
	public String[] listColumnNames(final Table table)
	{
		return null;
	}

	@Override
	public int getRowCount()
	{
		return 0;
	}

	@Override
	public boolean setFlag(final String name, final boolean flag)
	{
		return false;
	}

	@Override
	public boolean executeBatch(final String[] array)
	{
		return false;
	}

	@Override
	public boolean executeWithArgs(final String table, final Object[] column)
	{
		return false;
	}

	@Override
	public boolean setIntParam(final String name, final int value)
	{
		return false;
	}

	@Override
	public boolean executeWithArgsAt(final String table, final int column, final Object[] array)
	{
		return false;
	}

	@Override
	public Object getValue()
	{
		return null;
	}

	@Override
	public Integer getTypedValue(final int i, final boolean flag)
	{
		return null;
	}

	@Override
	public String getTypeName()
	{
		return null;
	}

	@Override
	public int computeSize(final Table table, final QueryCondition uuid)
	{
		return 0;
	}

	@Override
	public final Object convertValue(final Object value, final int sqlQuote)
	{
		// Being final, this pass-through cannot be overridden, and the value is returned without
		// conversion.
		return value;
	}

	@Override
	public String formatValue(final Column column, final Object value, final int sqlQuote)
	{
		if (value == null)
		{
			return NullSqlValueFormatter.nullLiteral;
		}
		final String sValeur = value.toString();
		if (column.isNumeric())
		{
			// Only the exact empty string is returned here. Whitespace-only text trims to "",
			// fails the pattern and falls through to the parse below.
			if (sValeur.equals(""))
			{
				return "";
			}
			final String sNombre = sValeur.trim();
			// The whole trimmed string must match: " -1.5e3 " returns "-1.5e3", and ".5" and "1."
			// also pass, but "1,5" does not.
			if (NUMERIC_LITERAL.matcher(sNombre).matches())
			{
				return sNombre;
			}
			// This parses the untrimmed original text, not sNombre.
			return String.valueOf(TextCodec.parseDouble(sValeur));
		}
		else
		{
			// sqlQuote selects the quoting and wildcard-escaping mode used by escapeAndQuote.
			return escapeAndQuote(sValeur, sqlQuote);
		}
	}

	@Override
	public String getSuffix()
	{
		return null;
	}

	@Override
	public String describeField(final Table table, final Column column)
	{
		return null;
	}

	@Override
	public long getFieldLength(final Table table, final Column column)
	{
		return 0L;
	}

	@Override
	public boolean isFieldNullable(final Table table, final Column column)
	{
		return false;
	}

	@Override
	public boolean isAutoIncrement()
	{
		return false;
	}

	@Override
	public String joinNames(final String name, final String value)
	{
		return null;
	}

	@Override
	public Object[] sliceArray(final Object[] array, final int i, final int j)
	{
		return null;
	}

	@Override
	public void close()
	{
	}

	@Override
	public boolean isDirty()
	{
		return false;
	}

	@Override
	public boolean isEmptyResult()
	{
		return false;
	}

	@Override
	public boolean isClosed()
	{
		return false;
	}

	@Override
	public QueryParser createParser()
	{
		return new NullQueryParser(this);
	}

	/**
	 * Accepts an optional sign, then digits with an optional point and fraction, or a point
	 * followed by digits, then an optional exponent.
	 */
	private static final Pattern NUMERIC_LITERAL = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	private static final String nullLiteral;

	static
	{
		// Decoded once, when the class loads.
		nullLiteral = decodeString(decodeLiteralTable(""));
	}

	private static char[] decodeLiteralTable(final String s)
	{
		final char[] bytes = s.toCharArray();
		if (bytes.length < 2)
		{
			bytes[0] ^= 'p';
		}
		return bytes;
	}

	/**
	 * XORs each char of the given array in place with one of five key chars, chosen by index mod 5
	 * (index 7 gives 7 % 5 = 2, so 'X'), then interns the result.
	 */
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
				c = 'f';
				break;
			}
			case 1:
			{
				c = 'g';
				break;
			}
			case 2:
			{
				c = 'X';
				break;
			}
			case 3:
			{
				c = '\r';
				break;
			}
			default:
			{
				c = 'p';
				break;
			}
			}
			array2[n] ^= c;
			++i;
		}
		return new String(array).intern();
	}

}
