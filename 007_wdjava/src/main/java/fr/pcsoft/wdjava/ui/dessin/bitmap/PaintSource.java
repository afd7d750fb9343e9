/*
 * Contract for a paint that can be applied to a graphics context, with adjustable alpha, an
 * emptiness test and release.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

public interface PaintSource
{
	void release();
	boolean isEmpty();
	void setAlpha(int alpha);
	int getAlpha();
	void apply();
}
