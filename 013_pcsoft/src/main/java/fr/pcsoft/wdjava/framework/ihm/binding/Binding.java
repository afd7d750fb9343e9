/*
 * Base binding type whose release method is an empty no-op hook.
 */
package fr.pcsoft.wdjava.framework.ihm.binding;

public class Binding {
	public void release() {
		
	}

}
