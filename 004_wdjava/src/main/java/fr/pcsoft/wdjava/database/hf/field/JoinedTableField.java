/*
 * Reads a value through two chained lookups. The source row's field value is sought in linkField
 * of the link table. The found row's targetField value is then sought in secondLinkField of the
 * second table, and that row's secondField is returned. The class extends LinkedTableField with
 * this second hop: getTableObject2, getColumnRef, getFieldName and setFieldName all point at the
 * second table and secondField. Each seek sits between saveContext and restoreContext, so the
 * positions in both looked-up tables are restored for other code.
 */
package fr.pcsoft.wdjava.database.hf.field;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.model.Column;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.DataSource;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;

public class JoinedTableField extends LinkedTableField {
	/**
	 * Names for the second hop: the table or query, the column matched against the link row's
	 * targetField value, and the column whose value is returned.
	 */
	protected String secondTable = null;
	protected String secondLinkField = null;
	protected String secondField = null;

	/**
	 * Delimiter the first constructor uses to split each descriptor string into its parts.
	 */
	private static final String separator = xorDecode(toXorChars(""));

	/**
	 * Parses three descriptor strings: column gives table and field, link gives linkTable,
	 * linkField and targetField, and join gives the three second-hop names. Each part is
	 * lowercased and normalized. Parsing stops at the first string that is null or has too few
	 * parts, so every later name stays null; a column with only one part sets nothing.
	 */
	public JoinedTableField(String column, String link, String join) {
		if (column != null) {
			String[] t = column.split(separator);
			if (t.length > 1) {
				table = StringComparator.normalize(t[0].toLowerCase());
				field = StringComparator.normalize(t[1].toLowerCase());
				if (link != null) {
					t = link.split(separator);
					if (t.length > 2) {
						linkTable = StringComparator.normalize(t[0].toLowerCase());
						linkField = StringComparator.normalize(t[1].toLowerCase());
						targetField = StringComparator.normalize(t[2].toLowerCase());

						if (join != null) {
							t = join.split(separator);
							if (t.length > 2) {
								secondTable = StringComparator.normalize(t[0].toLowerCase());
								secondLinkField = StringComparator.normalize(t[1].toLowerCase());
								secondField = StringComparator.normalize(t[2].toLowerCase());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Stores every name exactly as given, without the lowercasing and normalizing done by the
	 * parsing constructor.
	 */
	public JoinedTableField(String nomTable, String colonneSource, String tableLiee, String colonneTableLiee, String colonneTableCible, String lienTable, String colonneTable, String colonneLien) {
		super();
		table = nomTable;
		field = colonneSource;
		linkTable = tableLiee;
		linkField = colonneTableLiee;
		targetField = colonneTableCible;
		secondTable = lienTable;
		secondLinkField = colonneTable;
		secondField = colonneLien;
	}

	@Override
	public void reset() {
		super.reset();
		this.secondTable = null;
		this.secondLinkField = null;
		this.secondField = null;
	}

	/**
	 * Looks in tables first, then in queries, and casts the result; returns null when neither
	 * holds linkTable.
	 */
	private TableDefinition getLinkTable() {
		DataSource tf = WDHF_Contexte.getInstance().getTable(linkTable);
		if (tf != null) {
			return (TableDefinition) tf;
		}
		tf = WDHF_Contexte.getInstance().getQuery(linkTable);
		if (tf != null) {
			return (TableDefinition) tf;
		}
		return null;
	}

	/**
	 * Resolves secondTable, so the inherited setFieldName and getColumnRef logic works against the
	 * second table rather than the source table.
	 */
	@Override
	public DataSource getTableObject2() {
		DataSource tf = WDHF_Contexte.getInstance().getTable(secondTable);
		if (tf != null) {
			return tf;
		}
		tf = WDHF_Contexte.getInstance().getQuery(secondTable);
		if (tf != null) {
			return tf;
		}
		return null;
	}

	@Override
	public void setFieldName(String colonne) {
		// The stored name is lowercased and normalized, while the resolution check uses the raw
		// argument. Clearing alias makes getDisplayName fall back to buildKey.
		secondField = StringComparator.normalize(colonne.toLowerCase());

		TableDefinition tf = (TableDefinition) getTableObject2();
		setResolved(tf != null && (ColumnDefinition) tf.getColumn(colonne) != null);
		alias = null;
	}

	@Override
	public Column getColumnRef() {
		TableDefinition tf = (TableDefinition) getTableObject2();
		if (tf != null) {
			return tf.getColumn(secondField);
		}
		return null;
	}

	@Override
	public String getFieldName() {
		return secondField;
	}

	@Override
	public WDObjet getValue() {
		// Returns EMPTY_VALUE as soon as any of the three tables or five columns fails to resolve.
		TableDefinition tf = (TableDefinition) getTableObject();
		if (tf != null) {
			ColumnDefinition col = (ColumnDefinition) tf.getColumn(field);
			if (col != null) {
				TableDefinition tfLien = getLinkTable();
				if (tfLien != null) {
					ColumnDefinition c = (ColumnDefinition) tfLien.getColumn(linkField);
					if (c != null) {
						ColumnDefinition cResult = (ColumnDefinition) tfLien.getColumn(targetField);
						if (cResult != null) {
							TableDefinition tfSeconde = (TableDefinition) getTableObject2();
							if (tfSeconde != null) {
								ColumnDefinition cLiaison = (ColumnDefinition) tfSeconde.getColumn(secondLinkField);
								if (cLiaison != null) {
									ColumnDefinition cSeconde = (ColumnDefinition) tfSeconde.getColumn(secondField);
									if (cSeconde != null) {
										WDObjet retour = null;
										WDObjet valeurLien = null;
										// Saves the link table's context before seeking so its
										// previous position can be restored; the restore below
										// runs only for a non-negative index.
										int indice = tfLien.saveContext(c, 0);
										WDObjet valeur = col.getValeur();
										// The second hop runs only when the seek succeeds and a
										// record is found.
										if (tfLien.seek(c, valeur, true, true, 0L) && tfLien.isFound()) {
											int indice2 = tfSeconde.saveContext(cLiaison, 0);
											// The found link row supplies the key sought in the
											// second table.
											valeurLien = cResult.getValeur();
											if (tfSeconde.seek(cLiaison, valeurLien, true, true, 0L) && tfSeconde.isFound()) {
												retour = cSeconde.getValeur();
											}
											// The second table is restored before the link table,
											// the reverse of the order they were saved in.
											if (indice2 >= 0) {
												WDHF_Manager.restoreContext(indice2, 0);
											}
										} else if (isEmptyValue(valeur)) {
											retour = new WDChaine();
										}
										if (indice >= 0) {
											WDHF_Manager.restoreContext(indice, 0);
										}
										if (retour != null) {
											return retour;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return EMPTY_VALUE;
	}

	@Override
	public boolean isCompound() {
		return true;
	}

	@Override
	protected String buildKey() {
		StringBuffer sb = new StringBuffer(table);
		sb.append("").append(this.field).append("\t");
		sb.append(linkTable).append("").append(linkField).append("").append(targetField).append("\t");
		sb.append(secondTable).append("").append(secondLinkField).append("").append(secondField);
		return sb.toString();
	}

	private static char[] toXorChars(String encoded) {
		char[] arrayOfChar = encoded.toCharArray();
		if (arrayOfChar.length < 2) {
			arrayOfChar[0] = (char) (arrayOfChar[0] ^ 0x6);
		}
		return arrayOfChar;
	}

	/**
	 * XORs each char in place with a key chosen by its position modulo 5, then interns the result.
	 */
	private static String xorDecode(char[] chars) {
		int size = chars.length;
		char[] arrayOfChar = chars;
		for (int i = 0; i < size; i++) {
			int secretKey;
			switch (i % 5) {
				case 0:
					secretKey = 97;
					break;
				case 1:
					secretKey = 44;
					break;
				case 2:
					secretKey = 17;
					break;
				case 3:
					secretKey = 18;
					break;
				default:
					secretKey = 6;
			}
			arrayOfChar[i] = (char) (arrayOfChar[i] ^ secretKey);
		}
		return new String(arrayOfChar).intern();
	}

}
