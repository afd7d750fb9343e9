/*
 * Base type for shapes that paint onto a Graphics2D and report whether they are valid and visible.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

abstract class Primitive
{
	public abstract void paint(Graphics2D _graphics);

	public abstract boolean isValid();

	public abstract boolean isVisible();
}
