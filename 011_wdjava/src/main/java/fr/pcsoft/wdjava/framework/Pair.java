/*
 * Holds one key/value entry of a PairCursorList, with both parts as WDObjet and read-only
 * accessors.
 */
package fr.pcsoft.wdjava.framework;

/**
 * 
 * @see PairCursorList
 */
class Pair
{
	private final PairCursorList oThis;
	private WDObjet key;
	private WDObjet value;

	public Pair(PairCursorList _this, WDObjet key, WDObjet value)
	{
		oThis = _this;
		this.key = key;
		this.value = value;
	}

	public WDObjet getKey()
	{
		return key;
	}

	public WDObjet getValue()
	{
		return value;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// A key of 3 and a value of abc give "3 abc".
		return new StringBuffer().append(key.getString()).append(" ").append(value.getString()).toString();
	}
}
