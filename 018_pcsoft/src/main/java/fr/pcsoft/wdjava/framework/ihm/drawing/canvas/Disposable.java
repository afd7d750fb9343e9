/*
 * Contract for objects that release what they hold when dispose is called.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

public interface Disposable
{
	public void dispose();
}
