/*
 * Builds the row-limit part of generated SQL for one kind of limit descriptor and rejects or
 * defers the rest. getLimitClause validates a type-1 clause, takes the row count from a
 * parameter's SQL code or from the literal count, and appends it to the first text in
 * CLAUSE_TEXTS. Types 3 and 4 fail with the second text, and every other type is left to
 * SqlGenerator.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.database.model.SchemaExtension;

public class LimitRowsParser extends SqlGenerator {
	/**
	 * Built once when the class loads: index 0 is the prefix placed before the row count, index 1
	 * is the message for unsupported limit types.
	 */
	private static final String[] CLAUSE_TEXTS = new String[]{
		decodeText(decodeChars("")),
		decodeText(decodeChars(""))
	};

	public LimitRowsParser(SchemaExtension connection) {
		super(connection);
	}

	@Override
	public String getLimitClause(WDDescRequeteWDR.Limit clause) throws WDInvalidSQLException {
		switch (clause.getType()) {
			case 1:
				validateClause((WDDescRequeteWDR.Clause) clause);
				WDDescRequeteWDR.Parametre param = clause.getParamNbEnregs();
				String value;
				// A parameter takes priority over the stored count.
				if (param != null) {
					value = param.getCodeSQL(this);
					if (StringComparator.isEmpty(value)) {
						// An empty rendering yields null, so no limit clause is emitted rather
						// than a prefix with no number after it.
						return null;
					}
				} else {
					// For example, a count of 10 with no parameter returns the first stored text
					// followed by "10".
					value = String.valueOf(clause.getNbEnregs());
				}
				return CLAUSE_TEXTS[0] + value;
			case 3:
			case 4:
				throw new WDInvalidSQLException(CLAUSE_TEXTS[1]);
			default:
				return super.getLimitClause(clause);
		}
	}

	/**
	 * A one-char array has its first char XORed with 0x79; longer input is returned unchanged for
	 * decodeText.
	 */
	private static char[] decodeChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x79);
		}
		return chars;
	}

	/**
	 * XORs each char in place with a key picked by its position modulo 5 (0x1a, 0x73, 0x5a, 0x50,
	 * 0x79), so position 7 uses 0x5a; interning lets equal texts share one instance.
	 */
	private static String decodeText(char[] data) {
		int length = data.length;
		for (int i = 0; i < length; i++) {
			char c = data[i];
			switch (i % 5) {
				case 0:
					data[i] = (char) (c ^ 0x1a);
					break;
				case 1:
					data[i] = (char) (c ^ 0x73);
					break;
				case 2:
					data[i] = (char) (c ^ 0x5a);
					break;
				case 3:
					data[i] = (char) (c ^ 0x50);
					break;
				default:
					data[i] = (char) (c ^ 0x79);
					break;
			}
		}
		return new String(data).intern();
	}
}
