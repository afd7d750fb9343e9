/*
 * Reads a column of a related table. The source column's current value is sought in linkField of
 * linkTable, and when a record is found that record's targetField value is returned.
 * getTableObject2, getColumnRef, getFieldName and setFieldName all refer to the link table and
 * targetField. getTableObject and getColumn, inherited unchanged, still refer to the source table.
 * The link table's context is saved before the seek and restored afterwards.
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

public class LinkedTableField extends TableField {
	/**
	 * The linked table or query, the column matched against the source value, and the column whose
	 * value is returned.
	 */
	protected String linkTable = null;
	protected String linkField = null;
	protected String targetField = null;

	/**
	 * Delimiter the parsing constructor uses to split its descriptor strings.
	 */
	private static final String separator = xorDecode(toXorChars(""));

	public LinkedTableField() {
		super();
	}

	/**
	 * column supplies table and field, and link supplies the three link names, each lowercased and
	 * normalized. If column is null or has fewer than two parts, nothing is set. If link is null
	 * or has fewer than three parts, the link names stay null.
	 */
	public LinkedTableField(String column, String link) {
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
					}
				}
			}
		}
	}

	/**
	 * Stores the names as given, without lowercasing or normalizing them.
	 */
	public LinkedTableField(String nomTable, String colonne, String lienTable, String colonneTable, String colonneLien) {
		super();
		table = nomTable;
		field = colonne;
		linkTable = lienTable;
		linkField = colonneTable;
		targetField = colonneLien;
	}

	@Override
	public void reset() {
		super.reset();
		this.linkTable = null;
		this.linkField = null;
		this.targetField = null;
	}

	/**
	 * Looks in tables before queries, so a table wins over a query with the same name.
	 */
	@Override
	public DataSource getTableObject2() {
		DataSource tf = WDHF_Contexte.getInstance().getTable(linkTable);
		if (tf != null) {
			return tf;
		}
		tf = WDHF_Contexte.getInstance().getQuery(linkTable);
		if (tf != null) {
			return tf;
		}
		return null;
	}

	@Override
	public void setFieldName(String colonne) {
		// Only targetField changes; the resolution check against the link table uses the raw
		// argument.
		targetField = StringComparator.normalize(colonne.toLowerCase());

		TableDefinition tf = (TableDefinition) getTableObject2();
		setResolved(tf != null && (ColumnDefinition) tf.getColumn(colonne) != null);
		alias = null;
	}

	@Override
	public Column getColumnRef() {
		TableDefinition tf = (TableDefinition) getTableObject2();
		if (tf != null) {
			return tf.getColumn(targetField);
		}
		return null;
	}

	@Override
	public String getFieldName() {
		return targetField;
	}

	/**
	 * Any unresolved table or column gives EMPTY_VALUE.
	 */
	@Override
	public WDObjet getValue() {
		TableDefinition tf = (TableDefinition) getTableObject();
		if (tf != null) {
			ColumnDefinition col = (ColumnDefinition) tf.getColumn(field);
			if (col != null) {
				tf = (TableDefinition) getTableObject2();
				if (tf != null) {
					ColumnDefinition c = (ColumnDefinition) tf.getColumn(linkField);
					if (c != null) {
						ColumnDefinition cResult = (ColumnDefinition) tf.getColumn(targetField);
						if (cResult != null) {
							WDObjet retour = null;
							WDObjet valeurLien = null;
							// Saves the link table's position so the seek below does not leave it
							// moved for other code; the restore runs only for a non-negative
							// index.
							int indice = tf.saveContext(c, 0);
							WDObjet valeur = col.getValeur();
							// Seeks the source column's current value in linkField; a hit makes
							// the found record current, so cResult then reads that record's target
							// value.
							if (tf.seek(c, valeur, true, true, 0L) && tf.isFound()) {
								valeurLien = cResult.getValeur();
								retour = valeurLien;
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
		sb.append(linkTable).append("").append(linkField).append("").append(targetField);
		return sb.toString();
	}

	private static char[] toXorChars(String encoded) {
		char[] arrayOfChar = encoded.toCharArray();
		if (arrayOfChar.length < 2) {
			arrayOfChar[0] = (char) (arrayOfChar[0] ^ 0x48);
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
					secretKey = 26;
					break;
				case 1:
					secretKey = 100;
					break;
				case 2:
					secretKey = 46;
					break;
				case 3:
					secretKey = 39;
					break;
				default:
					secretKey = 72;
			}
			arrayOfChar[i] = (char) (arrayOfChar[i] ^ secretKey);
		}
		return new String(arrayOfChar).intern();
	}

}
