/*
 * Contract for paints or layers whose alpha can be read, set and applied.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

public interface Translucent
{
	public void reset();
	public boolean isOpaque();
	public int getAlpha();
	public void setAlpha(int alpha);
	public void apply();
}
