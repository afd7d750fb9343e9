/*
 * Holds one persisted entry as a plain mutable record of a name, an integer index, a long stamp
 * and a string value, which start as an empty name, zero, zero and "0" until their setters change
 * them.
 */
package fr.pcsoft.wdjava.framework.persistence;

public class PersistenceInfo {

	private String	name	= "";
	private int		index	= 0;
	private long	stamp	= 0;
	private String	value	= "0";

	public PersistenceInfo() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public long getStamp() {
		return stamp;
	}

	public void setStamp(long stamp) {
		this.stamp = stamp;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
