/*
 * Declares what a drawing surface offers: binding to a GraphicsTarget, drawing lines, points,
 * rectangles, polylines, polygons, text and images, setting pixels, antialias and double-buffer
 * switches, and factories that hand out the pen, brush and paint states used by the draw calls.
 * Each draw call takes a DrawStyle and returns a boolean.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

/**
 * Interface définissant les fonctionnalités d'un élément contenant un tracé (fenêtre graphique, objet draw java...)
 * 
 */
public interface Canvas
{
	/**
	 * Hatch codes 0 to 5 carry the same numbers as the hatch constants in TextureFactory.
	 */
	public final static int	HATCH_HORIZONTAL		= 0;
	public final static int	HATCH_VERTICAL			= 1;
	public final static int	HATCH_DIAGONAL_60		= 2;
	public final static int	HATCH_DIAGONAL_120		= 3;
	public final static int	HATCH_CROSS				= 4;
	public final static int	HATCH_DIAGONAL_CROSS	= 5;

	/**
	 * Line style codes start at 1.
	 */
	public final static int	STYLE_DASH				= 1;
	public final static int	STYLE_DOT				= 2;
	public final static int	STYLE_DASH_DOT			= 3;


	/**
	 * The target passed here is what getGraphics later returns.
	 */
	void setGraphics(GraphicsTarget pPageHolder);


	GraphicsTarget getGraphics();


	void reset();


	void setStyle(DrawStyle pStyle, int pMask);


	boolean drawLine(int pX1, int pY1, int pX2, int pY2, DrawStyle pStyle);


	boolean drawPoint(int pX, int pY, DrawStyle pStyle);


	boolean fillRect(int pX, int pY, int pWidth, int pHeight, DrawStyle pStyle);


	boolean drawRect(int pX, int pY, int pWidth, int pHeight, DrawStyle pStyle);

	boolean drawPolyline(int[] pPoly, DrawStyle pStyle);


	/**
	 * Unlike drawPolyline, this takes a bounding box, a count, flags and a color instead of a
	 * point array.
	 */
	boolean drawPolygon(int pXMin, int pYMin, int pXMax, int pYMax, int pTotal, int pFlags, int pColor, DrawStyle pStyle);


	boolean drawText(int pX, int pY, String pText, int pSpacing, boolean pTransparent, DrawStyle pStyle, int pFlags[]);


	boolean drawImage(ImageSurface pImage, int pX, int pY, int pWidth, int pHeight);


	boolean drawImageScaled(ImageSurface pImage, int pX, int pY, int pWidth, int pHeight);


	boolean setPixel(int pX, int pY, int pColor);


	void setAntialias(boolean pAllow);


	boolean isAntialias();


	void setDoubleBuffered(boolean pDoubleBuffer);


	boolean isReady();


	boolean isFlagSet(int pX);


	boolean testBits(int pX, int pY, int pColor);


	StrokeState getPenState(int pId);


	StrokeState getBrushState(int pId, int pFlags);


	PaintState getPaintState(int pFillPattern);


	/**
	 * Builds a new paint state from a type, two colors, a size and flags, whereas the two
	 * getPaintState overloads take a fill pattern or a type with a top depth.
	 */
	PaintState createPaintState(int pType, int pColor, int pColor_2, int pWidth, int pHeight, int lFlags);


	PaintState getPaintState(int pType, int pTopDepth);
}
