/*
 * Refers to one column of a table or query by name. The names are resolved through the
 * WDHF_Contexte instance on every use instead of holding the objects. The value is read from the
 * resolved column, optionally at an array index taken from the name. Writes go straight to the
 * column unless the reference is compound. Subclasses redirect getTableObject2, buildKey and the
 * field-name methods to a linked table, while getTableObject and getColumn keep naming the source
 * table. setTableName and setFieldName refresh the resolved flag and clear alias.
 */
package fr.pcsoft.wdjava.database.hf.field;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.model.Column;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.DataSource;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.requete.Query;

/**
 * Objet représentant un champ sur une colonne d'une table ou d'une requête.  
 * 
 */
public class TableField implements FieldReference {

	protected String table = null;
	protected String field = null;

	/**
	 * Element number taken from a bracket suffix in the name. 0 means no index was given.
	 */
	private int index = 0;
	/**
	 * Starts true; setTableName and setFieldName set it to whether the new name resolves. This
	 * class only stores and returns it.
	 */
	private boolean resolved = true;

	/**
	 * When set, getDisplayName returns it instead of buildKey.
	 */
	protected String alias;
	private final static String separator = xorDecode(toXorChars(""));

	public TableField() {
		super();
	}

	/**
	 * With a delimiter, the first part becomes the table and the second the column, after any
	 * index suffix is stripped. Without one, the whole string is the column name, resolved through
	 * WDIndirection.get2(field, 6). On success, both names come from the found column; otherwise
	 * field becomes null and table stays null.
	 */
	public TableField(String defaut) {
		super();
		if (defaut != null) {
			String[] t = defaut.split(separator);
			if (t.length > 1) {
				table = StringComparator.normalize(t[0].toLowerCase());
				setField(StringComparator.normalize(t[1].toLowerCase()));
			} else {
				setField(defaut);
				ColumnDefinition c = (ColumnDefinition) WDIndirection.get2(field, 6);
				if (c != null) {
					table = StringComparator.normalize(c.getTable().getName().toLowerCase());
					field = StringComparator.normalize(c.getName().toLowerCase());
				} else {
					field = null;
				}
			}
		}
	}

	public TableField(String nomTable, String colonne) {
		super();
		table = nomTable;
		setField(colonne);
	}

	public void reset() {
		this.table = null;
		this.field = null;
		this.alias = null;
	}

	/**
	 * If '[' appears after the first char, the text between it and the last char is parsed as the
	 * index and the name is cut before '['. For example, 'notes[3]' that passes the check gives
	 * index 3 and field 'notes'.
	 */
	private void setField(String champ) {
		// Indice éventuel placé après un '[' dans le nom
		int pos = champ.indexOf('[');
		if (pos > 0 && champ.endsWith("")) {
			index = CalendarFactory.toInt(champ.substring(pos + 1, champ.length() - 1));
			champ = champ.substring(0, pos);
		}
		this.field = champ;
	}

	/**
	 * null, a null-valued object and a numeric value whose int is 0 count as empty, as does a
	 * string form equal to the literal checked below. Subclasses use this when a link lookup
	 * misses.
	 */
	protected final boolean isEmptyValue(WDObjet valeur) {
		if (valeur == null || valeur.isValeurNull()) {
			return true;
		}
		if (valeur.isNumerique() && valeur.getInt() == 0) {
			return true;
		}
		if (valeur.getString().equals("")) {
			return true;
		}
		return false;
	}

	@Override
	public final String getTableName() {
		return table;
	}

	/**
	 * Tables are searched before queries, so a same-named table hides a query; returns null when
	 * neither exists.
	 */
	public final DataSource getTableObject() {
		DataSource retour = WDHF_Contexte.getInstance().getTable(table);
		if (retour != null) {
			return retour;
		}
		retour = WDHF_Contexte.getInstance().getQuery(table);
		if (retour != null) {
			return retour;
		}
		return null;
	}

	@Override
	public boolean matchesTable(String compatibleTableNames) {
		// A null argument, or one that findTable cannot resolve, gives false. Otherwise the found
		// table's name is compared with table using StringComparator.compare with flags 20.
		if (!(compatibleTableNames == null || compatibleTableNames.equals(""))) {
			TableDefinition td = WDHF_Contexte.getInstance().findTable(compatibleTableNames, false);
			if (td != null && StringComparator.compare(td.getName(), getTableName(), 20) == 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setTableName(String nomtable) {
		table = StringComparator.normalize(nomtable.toLowerCase());
		// Resolution is checked right away, so getResolved reflects the new name.
		setResolved(getTableObject() != null);
		alias = null;
	}

	/**
	 * Here the same as getTableObject; subclasses override it to point at their linked table.
	 */
	public DataSource getTableObject2() {
		return getTableObject();
	}

	@Override
	public void setFieldName(String nomcolonne) {
		field = StringComparator.normalize(nomcolonne.toLowerCase());
		TableDefinition tf = (TableDefinition) getTableObject2();
		setResolved(tf != null && (ColumnDefinition) tf.getColumn(nomcolonne) != null);
		alias = null;
	}

	@Override
	public Column getColumn() {
		TableDefinition tf = (TableDefinition) getTableObject();
		if (tf != null) {
			return tf.getColumn(field);
		}
		return null;
	}

	@Override
	public Column getColumnRef() {
		return getColumn();
	}

	@Override
	public String getFieldName() {
		return field;
	}

	/**
	 * An unresolved column gives EMPTY_VALUE. A positive index reads that element: 'notes[2]'
	 * reads get(2). An array column named without an index reads element 1. Anything else reads
	 * the plain value.
	 */
	@Override
	public WDObjet getValue() {
		Column c = getColumn();
		if (c == null) {
			return EMPTY_VALUE;
		}

		if (index > 0 || c.isArray()) {
			return ((WDObjet) c).get(index > 0 ? index : 1);
		} else {
			return ((WDObjet) c).getValeur();
		}
	}

	public boolean hasTableNamed(String alias) {
		return matchesTable(alias);
	}

	public void setResolved(boolean bTrouve) {
		resolved = bTrouve;
	}

	public boolean getResolved() {
		return resolved;
	}

	public boolean isCompound() {
		return false;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Prefers an explicit alias; otherwise the subclass-specific key.
	 */
	public String getDisplayName() {
		if (this.alias != null) {
			return this.alias;
		} else {
			return buildKey();
		}
	}

	/**
	 * Concatenates the two names around a literal; a null name becomes "null" through string
	 * concatenation.
	 */
	protected String buildKey() {
		return table + "" + field;
	}

	public void fetchValueInto(WDObjet valeur) {
		valeur.setValeur(getValue());
	}

	/**
	 * Compound references return without writing, and an unresolved column is skipped silently.
	 */
	public void writeValue(WDObjet valeur) {
		if (isCompound()) {
			return;
		}
		Column c = getColumn();
		if (c != null) {
			((WDObjet) c).setValeur(valeur);
		}
	}

	/**
	 * Returns null when the source table or column does not resolve. A query that has not been
	 * executed is run first. A non-empty champ with a positive cle gives a browse filtered on that
	 * value and key; otherwise the whole table is browsed on column c. With premier_tour, the
	 * browse is moved to its first record before being returned.
	 */
	@Override
	public IWDParcours createBrowser(boolean lecture_seule, String champ, int cle, boolean premier_tour) {
		TableDefinition tf = (TableDefinition) getTableObject();
		ColumnDefinition c = (ColumnDefinition) getColumn();
		if (tf != null && c != null) {
			if (tf.isRequete() && !((Query) tf).isExecuted()) {
				((Query) tf).execute("", 0, null, false);
			}
			IWDParcours parcours;
			if (!(StringComparator.isEmpty(champ) || cle <= 0)) {
				parcours = WDParcoursFichier.pourTout(tf, c, new WDChaine(champ), cle, lecture_seule);
			} else {
				parcours = WDParcoursFichier.pourTout(tf, c, lecture_seule);
			}
			if (premier_tour) {
				((WDParcoursFichier) parcours).first();
			}
			return parcours;
		}
		return null;
	}

	private static char[] toXorChars(String encoded) {
		char[] arrayOfChar = encoded.toCharArray();
		if (arrayOfChar.length < 2) {
			arrayOfChar[0] = (char) (arrayOfChar[0] ^ 0x51);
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
					secretKey = 5;
					break;
				case 1:
					secretKey = 14;
					break;
				case 2:
					secretKey = 27;
					break;
				case 3:
					secretKey = 55;
					break;
				default:
					secretKey = 81;
			}
			arrayOfChar[i] = (char) (arrayOfChar[i] ^ secretKey);
		}
		return new String(arrayOfChar).intern();
	}
}
