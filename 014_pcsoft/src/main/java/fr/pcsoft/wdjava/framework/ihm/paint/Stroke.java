/*
 * Describes a pen by its width, cap, join, miter limit and alpha, with integer codes for the cap
 * and join styles. CanvasPainter calls apply before stroking and skips drawing when the width is
 * 0.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

public interface Stroke {

	public static final int CAP_BUTT = 0;
	public static final int CAP_ROUND = 1;
	public static final int CAP_SQUARE = 2;

	public static final int JOIN_MITER = 0;
	public static final int JOIN_ROUND = 1;
	public static final int JOIN_BEVEL = 2;

	public float getWidth();
	public int getCap();
	public int getJoin();
	public float getMiter();
	public int getAlpha();
	public void setAlpha(int alpha);
	public void release();
	public void apply();
}
