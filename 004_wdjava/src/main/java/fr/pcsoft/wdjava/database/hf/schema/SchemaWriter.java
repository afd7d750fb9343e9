/*
 * Builds SQL text for table creation and constraints. buildCreateStatements walks the table's
 * columns, has buildColumnDefinition render each non-id column, and collects any extra per-column
 * statements from SchemaExtension. The constraint builders join fixed BUNDLE fragments with
 * caller-supplied pieces, and convertValue turns date, time and duration text back into values.
 * All fixed text comes from BUNDLE, which is decoded once when the class is initialized.
 */
package fr.pcsoft.wdjava.database.hf.schema;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SchemaExtension;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.model.TableDefinition;

import java.util.LinkedList;

/**
 * Construction des requêtes de création de table, de colonnes et de contraintes.
 */
public class SchemaWriter implements SqlDialect {

	/**
	 * Methods refer to these fragments only by index, so inserting or reordering entries changes
	 * every statement built from them.
	 */
	private static final String[] BUNDLE = {
			unmaskString(toMaskedChars("")), // 0
			unmaskString(toMaskedChars("")), // 1
			unmaskString(toMaskedChars("")), // 2
			unmaskString(toMaskedChars("")), // 3
			unmaskString(toMaskedChars("")), // 4
			unmaskString(toMaskedChars("")), // 5
			unmaskString(toMaskedChars("")), // 6
			unmaskString(toMaskedChars("")), // 7
			unmaskString(toMaskedChars("")), // 8
			unmaskString(toMaskedChars("")), // 9
			unmaskString(toMaskedChars("")), // 10
			unmaskString(toMaskedChars("")), // 11
			unmaskString(toMaskedChars("")) // 12
	};

	/**
	 * Returns the create statement at index 0, followed by any extra statements in column order.
	 */
	public static final String[] buildCreateStatements(TableDefinition table) {
		LinkedList<String> queries = new LinkedList<String>();

		StringBuffer buf = new StringBuffer(BUNDLE[12]);
		boolean currentIsId;
		String query;
		buf.append(table.getName(true, null)).append("");
		for (ColumnDefinition column : table.getColumns().values()) {
			currentIsId = column.isId();
			// Id columns get no definition in the create statement, but they can still contribute
			// an extra statement below.
			if (!currentIsId) {
				buf.append(buildColumnDefinition(table, column));
				// Every rendered column is followed by the BUNDLE[11] separator, so the text ends
				// with a trailing separator that is cleaned up after the loop.
				buf.append(BUNDLE[11]);
			}
			if (column.hasExtraStatement()) {
				query = SchemaExtension.buildExtraStatement(table, column);
				if (query != null && !query.equals("")) {
					queries.add(query);
				}
			}
		}
		// After trimming, a final comma is cut off. For example, "x INT," becomes "x INT".
		query = buf.toString().trim();
		if (query.lastIndexOf(',') == query.length() - 1) {
			query = query.substring(0, query.length() - 1);
		}
		// Inserted at the front so that callers receive the create statement before any extra
		// statements gathered in the loop.
		queries.add(0, query + "");
		return queries.toArray(new String[queries.size()]);
	}

	public static final String buildColumnDefinition(TableDefinition table, ColumnDefinition column) {
		StringBuffer buf = new StringBuffer("");
		buf.append(column.getName(true, null)).append(' ');
		int type = column.getType();
		// Type codes that are not listed append no type fragment, so the column text holds only
		// the name.
		switch (type) {
		case 2:
		case 11:
		case 12:
		case 14:
		case 17:
		case 29:
		case 34:
		case 35:
		case 39:
		case 40:
			buf.append(BUNDLE[8]);
			break;
		case 3:
		case 4:
		case 5:
		case 9:
		case 25:
		case 26:
		case 27:
		case 36:
		case 37:
			buf.append(BUNDLE[6]);
			break;
		case 6:
		case 7:
		case 41:
			buf.append(BUNDLE[3]);
			break;
		case 28:
		case 30:
			buf.append(BUNDLE[7]);
			break;
		case 24:
		case 38:
			buf.append(BUNDLE[5]);
			break;
		}
		// A default that is present and not ignored is formatted by the table's formatter and
		// written. The nullable fragment is added only when no default is written, so a nullable
		// column with a default gets no nullable fragment.
		if (column.getDefaultValue() != null && !(column.isDefaultIgnored())) {
			buf.append(BUNDLE[9]).append(table.getFormatter().formatValue(column, column.getDefaultValue(), 0));
		} else {
			if (column.isNullable()) {
				buf.append(BUNDLE[4]);
			}
		}

		return buf.toString();
	}

	public static final String withPrefix(String tableName) {
		return BUNDLE[10] + tableName;
	}

	public static final String buildConstraint(final String CST, final String PREN, final String operator,
			final String operand, int start) {
		StringBuffer buf = new StringBuffer("");
		buf.append(BUNDLE[0]).append(CST).append(BUNDLE[1]).append(PREN).append(operator).append(operand);
		// A negative start leaves out the trailing fragment. A start of 0 or more is appended as a
		// number.
		if (start > -1) {
			buf.append(BUNDLE[2]).append(start);
		}
		return buf.toString();
	}

	public static final String buildRangeConstraint(final String CST, final String PREN, final String operator,
			final String operand, final long min, final long max, String name, boolean uniq) {
		StringBuffer buf = new StringBuffer("");
		buf.append(BUNDLE[0]).append(CST).append(BUNDLE[1]).append(PREN).append(operator).append(operand)
				.append(BUNDLE[2]).append(min).append(BUNDLE[11]).append(max);
		return buf.toString();
	}

	public static final Object convertValue(final Object din, final int typeWinDev) {
		// A null input is returned as null for any type code.
		if (din == null) return null;
		Object dout = din;
		// Only codes 11, 14 and 34 are parsed from the input's toString(). Every other code
		// returns the input object unchanged.
		switch (typeWinDev) {
		// Certains types sont reconstruits à partir de leur forme texte
		case 11:
			dout = CalendarFactory.parseDate(din.toString());
			break;
		case 14:
			dout = CalendarFactory.parseTime(din.toString());
			break;
		case 34:
			dout = CalendarFactory.parseDuration(din.toString());
			break;
		}
		return dout;
	}

	private static char[] toMaskedChars(String din) {
		char[] data = din.toCharArray();
		if (data.length < 2) {
			data[0] ^= '$';
		}
		return data;
	}

	/**
	 * Décode une chaîne masquée par un XOR cyclique.
	 */
	private static String unmaskString(char[] din) {
		char mask;
		// Each char is XORed with a key picked by its position modulo 5, so index 6 uses the key
		// for case 1. Applying the same pass twice restores the input.
		for (int i = 0, len = din.length; len > i; i++) {
			switch (i % 5) {
			case 0:
				mask = 'l';
				break;
			case 1:
				mask = '\u0018';
				break;
			case 2:
				mask = 'A';
				break;
			case 3:
				mask = 'W';
				break;
			default:
				mask = '$';
			}
			din[i] = (char) (din[i] ^ mask);
		}
		return new String(din).intern();
	}

}
