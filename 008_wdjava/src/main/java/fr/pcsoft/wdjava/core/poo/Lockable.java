/*
 * Type descriptor whose locked state is set through setLocked.
 */
package fr.pcsoft.wdjava.core.poo;

/**
 * Type verrouillable
 */
public interface Lockable
	extends TypeDescriptor {
	
	public void setLocked(boolean lock);

}
