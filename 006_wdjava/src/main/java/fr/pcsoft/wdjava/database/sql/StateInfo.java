/*
 * Read-only view of a state: a label, remote or local, an open flag and a count.
 */
package fr.pcsoft.wdjava.database.sql;

public interface StateInfo {
	String getLabel();
	boolean isDistant();
	boolean isOpen();
	int getCount();
}
