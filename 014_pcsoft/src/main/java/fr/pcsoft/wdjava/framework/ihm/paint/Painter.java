/*
 * Drawing contract covering target management, shape, text and image drawing, whole-bitmap pixel
 * effects, and factories for pens and brushes. Draw methods return whether anything was drawn. In
 * CanvasPainter, false also comes from a state with nothing visible to draw.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

public interface Painter {

	/**
	 * These constants differ from the bit flags that CanvasPainter.applyPaint reads (1 colour, 2
	 * pen, 4 brush, 8 font). FILL here is 3, which there means pen plus colour.
	 */
	public static final int NONE = 0;

	public static final int COLOR = 1;

	public static final int STROKE = 2;

	public static final int FILL = 3;

	public static final int TEXT = 4;

	public static final int SHADER = 5;

	public static final int OPTION_ONE = 1;

	public static final int OPTION_TWO = 2;

	public static final int OPTION_THREE = 3;



	public void setTarget(Releasable target);

	public Releasable getTarget();

	public void release();

	public void applyPaint(PaintState state, int operation);

	public boolean drawLine(int xa, int ya, int xb, int yb, PaintState pen);
	public boolean drawPoint(int x, int y, PaintState pen);

	public boolean drawOval(int x, int y, int width, int height, PaintState pen);
	public boolean drawRect(int x, int y, int width, int height, PaintState pen);

	/**
	 * x_points holds interleaved x and y values, not x values only.
	 */
	public boolean drawPolygon(int[] x_points, PaintState state);

	public boolean drawArc(int x, int y, int width, int height, int angles, int degrees, int mode, PaintState pen);

	/**
	 * bounds is an output array of at least four ints.
	 */
	public boolean drawText(int x, int y, String text, int options, boolean raw, PaintState state, int[] bounds);
	public boolean drawImage(ImageSource img, int src_x, int src_y, int src_w, int src_h);
	public boolean drawImageScaled(ImageSource img, int dst_x, int dst_y, int dst_w,  int dst_h);
	public boolean drawRegion(int rx, int ry, int rw);

	public void setAntiAlias(boolean antialias);
	public boolean isAntiAlias();

	public void setXor(boolean xor);
	public boolean invertPixels();
	public boolean applyAlpha(int a);
	public boolean adjustColor(int h, int s, int l);

	public Stroke createStroke(int width);

	public Stroke createDashedStroke(int width, int style);

	public Fill createColorFill(int color);
	public Fill createGradientFill(int x0, int y0, int color0, int x1, int y1, int color1);
	public Fill createPatternFill(int pattern, int color);

}
