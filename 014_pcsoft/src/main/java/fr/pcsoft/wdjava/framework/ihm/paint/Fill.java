/*
 * Brush contract used by CanvasPainter, which calls apply just before filling.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

public interface Fill {
	public void release();
	public boolean isOpaque();
	public int getAlpha();
	public void setAlpha(int a);
	public void apply();
}
