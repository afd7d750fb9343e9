/*
 * Holds no state; its constructor only calls Object's constructor.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

public class EmptyHolder {

	public EmptyHolder() {
		super();
	}

}
