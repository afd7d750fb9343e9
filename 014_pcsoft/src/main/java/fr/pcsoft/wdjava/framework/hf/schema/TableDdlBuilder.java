/*
 * Builds statement text for a table described by a HyperFileSourceData. buildStatements joins the
 * definitions of the visible columns into one table statement, using buildColumnDefinition for
 * each column, and adds any index statements after it. Other helpers build constraint and range
 * clauses and convert values by type code. All output is assembled from the static keyword table.
 * The static debugFlag changes how several builders behave, and buildRangeClause inverts it
 * whenever WDObjet.flowCounter, which buildStatements increments in debug mode, is nonzero.
 */
package fr.pcsoft.wdjava.framework.hf.schema;

import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.SqlDialect;
import fr.pcsoft.wdjava.framework.hyperfile.AbstractDatabase;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;

import java.util.Collection;
import java.util.LinkedList;

public class TableDdlBuilder
	implements SqlDialect {

	public static boolean debugFlag;

	/**
	 * Returns the table statement first, then each non-empty index statement in column order; for
	 * example, two indexed columns give three strings.
	 */
	public static final String[] buildStatements(final HyperFileSourceData source) {
		final boolean debug = debugFlag;
		// Created lazily, so null means no column produced an index statement.
		LinkedList<String> colCaptions = null;
		StringBuffer sb = new StringBuffer(keywords[8]);
		sb.append(source.getSqlName(true, null)).append("");
		String s = null;
		for (final ColumnDescription column : (Collection<ColumnDescription>) source.getColumns().values()) {
			// Hidden columns are left out of the table statement but are still checked for an
			// index.
			if (!column.isHidden()) {
				sb.append(buildColumnDefinition(source, column));
				sb.append(keywords[7]);
			}
			if (column.hasIndex()) {
				s = AbstractDatabase.buildIndexStatement(source, column);
				if (s != null && !s.equals("")) {
					if (colCaptions == null)
						colCaptions = new LinkedList<String>();
					colCaptions.add(s);
				}
			}
			// In debug mode the loop stops after the first column and increments the shared
			// counter that buildRangeClause reads.
			if (debug) {
				WDObjet.flowCounter++;
				break;
			}
		}
		// Trimming first lets a trailing comma be found even when whitespace follows it; only one
		// comma is removed.
		s = sb.toString().trim();
		if (s.lastIndexOf(',') == s.length() - 1) {
			s = s.substring(0, s.length() - 1);
		}
		final String[] result;
		if (colCaptions == null) {
			result = new String[] { s + "" };
		} else {
			// The table statement is placed at index 0 so callers get it before the index
			// statements.
			colCaptions.add(0, s + "");
			result = colCaptions.toArray(new String[colCaptions.size()]);
		}
		return result;
	}

	/**
	 * Builds the column name and a space, then a type fragment chosen by type code, then keyword 2
	 * with the formatted default or keyword 0 when required; type 6 adds keyword 3, while an
	 * unlisted code such as 99 adds no type fragment.
	 */
	public static final String buildColumnDefinition(final HyperFileSourceData source, final ColumnDescription column) {
		final boolean debug = debugFlag;
		final StringBuffer sb = new StringBuffer("");
		sb.append(column.getName()).append(" ");
		// in debug mode each group also appends the fragments of the groups below it
		switch (column.getType()) {
			case 3:
			case 4:
			case 5:
			case 9:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
				sb.append(keywords[4]);
				if (!debug)
					break;
			case 2:
			case 11:
			case 12:
			case 14:
			case 17:
			case 34:
			case 35:
				sb.append(keywords[6]);
				if (!debug)
					break;
			case 6:
			case 7:
				sb.append(keywords[3]);
				if (!debug)
					break;
			case 24:
			case 38:
				sb.append(keywords[1]);
				if (!debug)
					break;
			case 28:
			case 29:
			case 30:
				sb.append(keywords[5]);
				break;
			default:
				break;
		}
		// Expression defaults are skipped; outside debug mode a literal default returns early, so
		// a required column with a literal default never gets keyword 0.
		if (column.getDefaultValue() != null && !column.isDefaultExpression()) {
			sb.append(keywords[2]).append(source.formatValue(column, column.getDefaultValue()));
			if (!debug)
				return sb.toString();
		}
		if (column.isRequired()) {
			sb.append(keywords[0]);
		}
		return sb.toString();
	}

	public static final String prependKeyword(final String containId) {
		return keywords[12] + containId;
	}

	/**
	 * A hashKey of -1 or less omits the keyword 10 suffix, while 0 is still appended.
	 */
	public static final String buildConstraint(final String constaintName, final String createKeyword, final String checkKeyword, final String containId,
			final int hashKey) {
		final StringBuffer sb = new StringBuffer("");
		sb.append(keywords[11]).append(constaintName).append(keywords[9]).append(createKeyword).append(checkKeyword).append(containId);
		if (hashKey > -1) {
			sb.append(keywords[10]).append(hashKey);
		}
		return sb.toString();
	}

	/**
	 * Uses the same prefix as buildConstraint, followed by the column name, keyword 10, minVal,
	 * keyword 7 and maxVal.
	 */
	public static final String buildRangeClause(final String constaintName,final String createKeyword,final String checkKeyword, String columnName,
			final long minVal,final long maxVal,final String and1Keyword,final boolean and2Keyword) {
		final boolean debug = debugFlag;
		final StringBuffer sb = new StringBuffer("");
		sb.append(keywords[11]).append(constaintName).append(keywords[9])
				.append(createKeyword).append(checkKeyword).append(columnName)
				.append(keywords[10]).append(minVal)
				.append(keywords[7]).append(maxVal);
		final String result = sb.toString();
		// The toggle happens after the text is built, so it affects only later calls.
		if(WDObjet.flowCounter!=0)
			debugFlag=!debug;
		return result;
	}

	/**
	 * Null stays null; types 11, 14 and 34 are parsed from the value's string form, and any other
	 * type is returned unchanged.
	 */
	public static final Object convertValue(final Object value, final int type) {
		if (value == null) return null;
		final Object result;
		switch (type) {
			case 11:
				result = DatabaseNames.parseForType11(value.toString());
				break;
			case 14:
				result = DatabaseNames.parseForType14(value.toString());
				break;
			case 34:
				result = DatabaseNames.parseForType34(value.toString());
				break;
			default:
				result = value;
				break;
		}
		return result;
	}

	/**
	 * Filled once at class load; each builder indexes these entries by position.
	 */
	private static String[] keywords = new String[] { decodeString(decodeChars("")), // 0
			decodeString(decodeChars("")), // 1
			decodeString(decodeChars("")), // 2
			decodeString(decodeChars("")), // 3
			decodeString(decodeChars("")), // 4
			decodeString(decodeChars("")), // 5
			decodeString(decodeChars("")), // 6
			decodeString(decodeChars("")), // 7
			decodeString(decodeChars("")), // 8
			decodeString(decodeChars("")), // 9
			decodeString(decodeChars("")), // 10
			decodeString(decodeChars("")), // 11
			decodeString(decodeChars("")) }; // 12

	/**
	 * XORs each char in place with a value that repeats every five positions, overwriting the
	 * input array, then interns the result.
	 */
	private static String decodeString(final char[] data) {
		// désobuscation
		for (int i = 0, len = data.length; i < len; i++) {
			data[i] = (char) (data[i] ^ ((i % 5 == 0) ? 47 : (i % 5 == 1) ? 36 : (i % 5 == 2) ? 116 : (i % 5 == 3) ? 5 : 14));
		}
		return new String(data).intern();
	}

	/**
	 * A one-char array also gets its only char XORed with 14 before decodeString applies its own
	 * step.
	 */
	private static char[] decodeChars(final String data) {
		final char[] result = data.toCharArray();
		if (result.length < 2) {
			result[0] ^= 14;
		}
		return result;
	}

}
