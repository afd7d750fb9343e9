/*
 * Abstract query for whether the key with a given key code is down.
 */
package fr.pcsoft.wdjava.framework.keyboard;

public abstract class KeyStateSource {

	public abstract boolean isKeyTracked(int keyCode);

	public abstract boolean isKeyPressed(int keyCode);
}
