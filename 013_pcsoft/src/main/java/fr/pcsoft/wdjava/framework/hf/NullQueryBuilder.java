/*
 * A query builder on which nothing takes effect: its bind methods and addCondition return false,
 * state checks such as isReady, isOpen and isDirty return false, most formatting and naming calls
 * return null, and counts and sizes return zero. Only convert and formatValue do real work:
 * convert hands its input back unchanged, and formatValue renders values through the escaping that
 * QueryBuilder provides. createRequest pairs the builder with a NullQueryRequest instead of the
 * base QueryRequest.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.hf.requete.NullQueryRequest;
import fr.pcsoft.wdjava.framework.hf.requete.QueryRequest;

/**
 * Requêteur vide : les opérations n'ont aucun effet.
 */
public class NullQueryBuilder extends QueryBuilder
{
	/**
	 * Constructeur
	 */
	public NullQueryBuilder() {
	}
		
	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#addCondition(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public boolean addCondition(String element1, String operande1, String comparateur, String element2, String operande2) {
		// The condition is never recorded, and false reports that to the caller.
		return false;
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isReady()
	 */
	@Override
	public boolean isReady() {
		// Reporting not ready, together with not open and not dirty below, describes a builder
		// that never holds a runnable query.
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isOpen()
	 */
	@Override
	public boolean isOpen() {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isDirty()
	 */
	@Override
	public boolean isDirty() {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getDelimiter()
	 */
	@Override
	public String getDelimiter() {
		// This is an empty string rather than null because the inherited wrapWithDelimiter calls
		// trim on it. Null would throw there, while an empty delimiter makes wrapWithDelimiter
		// return the SQL unchanged.
		return "";
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isIdentity()
	 */
	@Override
	public boolean isIdentity() {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#formatInt(java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)
	 */
	@Override
	public String formatInt(String table, String element, String operand, String fonction, int nullAutorise) {
		// No SQL fragment is produced, so callers get null instead of formatted text.
		return null;
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#formatRange(java.lang.String, java.lang.String, java.lang.String, java.lang.String, long, long, java.lang.String, boolean)
	 */
	@Override
	public String formatRange(String table, String element, String operand, String exp1, long exp2, long exp3, String comparateur, boolean parametreSpecial) {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#quoteName(java.lang.String)
	 */
	@Override
	public String quoteName(String element) {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getKeyNames(fr.pcsoft.wdjava.framework.hf.TableDef)
	 */
	@Override
	public String[] getKeyNames(TableDef table) {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getParamCount()
	 */
	@Override
	public int getParamCount() {
		// Zero parameters agrees with every bind method below refusing its value.
		return 0;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#bindBoolean(java.lang.String, boolean)
	 */
	@Override
	public boolean bindBoolean(String name, boolean val) {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#bindStrings(java.lang.String[])
	 */
	@Override
	public boolean bindStrings(String[] val) {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#bindArray(java.lang.String, java.lang.Object[])
	 */
	@Override
	public boolean bindArray(String name, Object[] val) {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#bindInt(java.lang.String,
	 *      int)
	 */
	@Override
	public boolean bindInt(String name, int val) {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#bindArrayAt(java.lang.String, int, java.lang.Object[])
	 */
	@Override
	public boolean bindArrayAt(String name, int position, Object[] val) {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getValue()
	 */
	@Override
	public Object getValue() {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#toInteger(int, boolean)
	 */
	@Override
	public Integer toInteger(int entier, boolean height) {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getName()
	 */
	@Override
	public String getName() {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#resolveIndex(fr.pcsoft.wdjava.framework.hf.TableDef, fr.pcsoft.wdjava.framework.hf.QueryOptions)
	 */
	@Override
	public int resolveIndex(TableDef table, QueryOptions index) {
		// Zero is returned for any table and options, since no index is resolved.
		return 0;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#convert(java.lang.Object, int)
	 */
	@Override
	public final Object convert(Object valeur, int type) {
		// This method is final, so subclasses cannot add type conversion. The value comes back as
		// the same object for every type code.
		return valeur;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#formatValue(fr.pcsoft.wdjava.framework.hf.ColumnDef, java.lang.Object, int)
	 */
	@Override
	public String formatValue(ColumnDef col, Object val, int arg) {
		// A null value yields this class's own nullText constant, not the literal the base
		// formatValue uses.
		if (val == null)
			return nullText;
		String value=val.toString();
		// Unlike the base version, this skips the boolean and infinite-number cases and the
		// date/time wrapping by column type. Unquoted columns get the text as is. Every other
		// column goes through the final escapeLiteral, where arg 2, 64 or 128 escape '_' and '%'
		// with a backslash, and a quote is always doubled. For example, a'b becomes a''b.
		if (col.isUnquoted()) {
			// Both branches return the value's text, so an empty string comes back unchanged
			// either way.
			if (value.equals("")) {
					return "";
			} else
				return value;
		} else
			return escapeLiteral(value, arg);
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getEscapeSuffix()
	 */
	@Override
	public String getEscapeSuffix() {
		// A null suffix means no text is added after a literal, even one in which a wildcard was
		// escaped.
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getColumnSize(fr.pcsoft.wdjava.framework.hf.TableDef, fr.pcsoft.wdjava.framework.hf.ColumnDef)
	 */
	@Override
	public long getColumnSize(TableDef table, ColumnDef col) {
		return 0;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#getColumnDefault(fr.pcsoft.wdjava.framework.hf.TableDef, fr.pcsoft.wdjava.framework.hf.ColumnDef)
	 */
	@Override
	public String getColumnDefault(TableDef table, ColumnDef col) {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isColumnNullable(fr.pcsoft.wdjava.framework.hf.TableDef, fr.pcsoft.wdjava.framework.hf.ColumnDef)
	 */
	@Override
	public boolean isColumnNullable(TableDef table, ColumnDef col) {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isReadOnly()
	 */
	@Override
	public boolean isReadOnly() {
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#joinNames(java.lang.String, java.lang.String)
	 */
	@Override
	public String joinNames(String table, String names) {
		return null;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#subArray(java.lang.Object[], int, int)
	 */
	@Override
	public Object[] subArray(Object[] dataAttendues, int i, int j) {
		return null;
	}

	/**
	 * There is nothing to release, so close is empty.
	 */
	@Override
	public void close() {}
  
	@Override
	public boolean isTransactional() {
		return false;
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isEmptyResult()
	 */
	@Override
	public boolean isEmptyResult() {
		return false;
	}
  
  /**
   * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#isBound()
   */
  @Override
  public boolean isBound()
  {
    return false;
  }

  /**
   * @see fr.pcsoft.wdjava.framework.hf.QueryBuilder#createRequest()
   */
  @Override
  public QueryRequest createRequest()
  {
    // The request is built on this builder so that it works with the same no-effect behaviour.
    return new NullQueryRequest(this);
  }
	
  /**
   * The constant is built once, when the class loads, by the two private helpers below.
   */
  private static final String nullText=unmaskString(toMaskedChars(""));
  
  private static char[] toMaskedChars(String string) {
		char[] word = string.toCharArray();
		if (word.length < 2)
			word[0] ^= 73;
		return word;
	}
	/**
	 * demasque le tableau word pour le convertir en string
	 * @param word tableau de caractere
	 * @return string
	 */
	private static String unmaskString(char[] word) {
		// Each character is XORed in place with a key chosen by its position modulo five, so the
		// caller's array is changed.
		int s = 0;
		for (int i = 0, l = word.length; i < l; i++) {
			switch (i % 5) {
				case 0:
					s = 27;
					break;
				case 1:
					s = 39;
					break;
				case 2:
					s = 17;
					break;
				case 3:
					s = 76;
					break;
				default:
					s = 73;
					break;
			}
			word[i] ^= s;
		}
		// Interning returns the canonical shared String instance for this text.
		return new String(word).intern();
	}
}
