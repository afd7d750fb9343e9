package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.dessin.rendu.Shape;

/**
 * <p>
 * The drawing surface abstraction on which the basic drawing operations are supported.
 * </p>
 * <p>
 * All coordinates are in pixel units.
 * </p>
 *
 */
public interface DrawSurface {

	int STYLE_NONE = 0;
	
	int STYLE_SOLID = 1;

	int STYLE_HATCH = 2;
	
	int STYLE_PATTERN = 3;

	int STYLE_GRADIENT = 4;

	int STYLE_IMAGE = 5;
	
	/**
	 * Free allocated resources. No longer use the instance after this operation.
	 */
	void dispose();
	
	/**
	 * @return <code>true</code> if this instance is no longer in use
	 */
	boolean isDisposed();

	/**
	 * Enables/disables the color shifting of the pens and fills.
	 *
	 * @param pShadowEnabled <code>true</code> if the color offset should be applied to the fills and lines
	 */
	void setShadowEnabled(boolean pShadowEnabled);

	/**
	 * @return the display target object
	 */
	DisplayPanel getPanel();
	
	/**
	 * Queries the surface width in pixel unit.
	 *
	 * @return the width / pix
	 */
	int getWidth();
	
	/**
	 * @return the height / pix
	 */
	int getHeight();
	
	/**
	 * Sets the current filling style and the color value.
	 *
	 * @param pFillColor the current fill color
	 * @param pFillStyle the fill style to apply: <b>0</b> solid, <b>1</b> no fill, <b>2</b> hatch (other values are ignored)
	 * @param pFillParam the hatch parameter (only used by the hatch style)
	 * @param pColorOffset the color shifting. This value is ignored if the shadow has been disabled.
	 */
	void setFillStyle(int pFillColor,int pFillStyle,int pFillParam,int pColorOffset);	
	
	/**
	 * Sets the current pen.
	 *
	 * @param pLineColorValue the line color to use for the lines
	 * @param pLineDashStyleKey the dash style key for the lines (<b>0</b> to <b>5</b>, other values give a continuous line)
	 * @param pLineWidth the pen width
	 * @param pColorOffset the color shifting. This value is ignored if the shadow has been disabled.
	 * @see #drawLine(int, int, int, int, int, int)
	 * @see #drawArc(int, int, int, int, int, int, int, int, int, int, int)
	 * @see #drawRect(int, int, int, int, int, int)
	 * @see #drawPolyline(int, double[], int, int)
	 */
	void setPen(int pLineColorValue,int pLineDashStyleKey, int pLineWidth,int pColorOffset);

	/**
	 * Sets the current text font parameters.
	 *
	 * @param pFontName the font name
	 * @param pFontSize the font size
	 * @param pFontStyle the font style flags
	 * @param pRotationAngle the angle in degree for rotating the text
	 * @see #drawText(int, int, String, int, boolean)
	 */
	void setFont(String pFontName, int pFontSize, int pFontStyle, int pRotationAngle);

	/**
	 * Draws an arc of the ellipse enclosed in the given area, from the direction of the start point
	 * to the direction of the end point.
	 *
	 * @param pXMin the drawing area (x1)
	 * @param pYMin the drawing area (y1)
	 * @param pXMax the drawing area (x2)
	 * @param pYMax the drawing area (y2)
	 * @param pStartX the start x coordinate
	 * @param pStartY the start y coordinate
	 * @param pEndX the end x coordinate
	 * @param pEndY the end y coordinate
	 * @param pFillColor the fill color
	 * @param pLineColorValue the line color
	 * @param pLinesStyle the arc type
	 */
	void drawArc(int pXMin,int pYMin,int pXMax,int pYMax,int pStartX,int pStartY,int pEndX,int pEndY,int pFillColor,int pLineColorValue,int pLinesStyle);						

	/**
	 * Fills a rectangular area with a gradient using a specified direction.
	 *
	 * @param pXMin the x-coordinate for the upper left corner of the area that is to be filled
	 * @param pYMin the y-coordinate for the upper left corner of the area that is to be filled
	 * @param pXMax the x-coordinate for the lower bottom corner of the area that is to be filled (if inverted points, auto-corrected)
	 * @param pYMax the y-coordinate for the lower bottom corner of the area that is to be filled (if inverted points, auto-corrected)
	 * @param pStartColor the start color value for the gradient
	 * @param pEndColor the end color value for the gradient
	 * @param pAngle the gradient angle in degree (rounded up to a multiple of 90)
	 */
	void drawGradientRect(int pXMin,int pYMin,int pXMax,int pYMax,int pStartColor,int pEndColor,int pAngle);
	
	/**
	 * Draws a shape by connecting the points (polyline).
	 *
	 * @param pNumberOfPoints the number of points in the array (same number of x/y values)
	 * @param pPoints an array containing the x/y points in the following format x1,y1,x2,y2,x3,y3,...
	 * @param pFillColor the fill color
	 * @param pLineColor the line color
	 * @see #drawLine(int, int, int, int, int, int)
	 */
	void drawPolyline(int pNumberOfPoints, double[] pPoints, int pFillColor, int pLineColor);
	
	/**
	 * Fills a rectangular area.
	 *
	 * @param pXMin the x-coordinate for the upper left corner of the area that is to be filled
	 * @param pYMin the y-coordinate for the upper left corner of the area that is to be filled
	 * @param pXMax the x-coordinate for the lower bottom corner of the area that is to be filled (if inverted points, auto-corrected)
	 * @param pYMax the y-coordinate for the lower bottom corner of the area that is to be filled (if inverted points, auto-corrected)
	 * @param pFillColor the fill color
	 * @param pLineColor the border line color
	 */
	void fillRect(int pXMin,int pYMin,int pXMax,int pYMax,int pFillColor,int pLineColor);
	
	/**
	 * Draws a rectangle.
	 *
	 * @param pXMin the x-coordinate for the upper left corner
	 * @param pYMin the y-coordinate for the upper left corner
	 * @param pXMax the x-coordinate for the lower bottom corner (if inverted points, auto-corrected)
	 * @param pYMax the y-coordinate for the lower bottom corner (if inverted points, auto-corrected)
	 * @param pFillColor the fill color for the rectangle
	 * @param pLineColor the rectangle border line color
	 * @see #fillRect(int, int, int, int, int, int)
	 */
	void drawRect(int pXMin,int pYMin,int pXMax,int pYMax,int pFillColor,int pLineColor);
	
	/**
	 * Draws a single line (segment).
	 *
	 * @param pXMin the start x coordinate
	 * @param pYMin the start y coordinate
	 * @param pXMax the end x coordinate
	 * @param pYMax the end y coordinate
	 * @param pLineColor the line color (<b>-9999</b> for the current one)
	 * @param pLineWidth the line width for the line (if <b>&lt;= 0</b> then the current width will be used)
	 * @see #setPen(int, int, int, int)
	 */
	void drawLine(int pXMin,int pYMin,int pXMax,int pYMax,int pLineColor,int pLineWidth);
	
	/**
	 * Draws a single pixel in the given color.
	 *
	 * @param pX the x position of the pixel
	 * @param pY the y position of the pixel
	 * @param pColor the color to draw the pixel in (<b>-9999</b> for the current one)
	 * @param pColorOffset a color value offset to shift the color
	 */
	void drawPoint(int pX,int pY,int pColor,int pColorOffset);
		
	/**
	 * Uses the area as the clipping region for any further operations.
	 *
	 * @param pShape the shape that defines the clipping
	 * @param pSanityBoundClip the clipping parameter
	 * @return <code>true</code> if the clipping could be applied, otherwise <b>false</b>
	 */
	boolean setClip(Shape pShape, double pSanityBoundClip);
	
	/**
	 * Fills any enclosed area.
	 *
	 * @param pStartX the x-start value for starting the algorithm
	 * @param pStartY the y-start value for starting the algorithm
	 * @param pPaintStyle the fill color (<b>-9999</b> for the default one)
	 */
	void floodFill(int pStartX, int pStartY, int pPaintStyle);
	
	/**
	 * Renders a string.
	 *
	 * @param pStartX the x-start position for drawing the text
	 * @param pStartY the y-start position for drawing the text
	 * @param pText the text to draw
	 * @param pColor the text color (<b>-9999</b> for the current one)
	 * @param pUseBox the box drawing flag
	 */
	void drawText(int pStartX, int pStartY, String pText, int pColor, boolean pUseBox);
	
	/**
	 * Fill the surface with the given shape.
	 * 
	 * @param pShape the shape to be rendered
	 * @param pXMin a horizontal offset which should be used
	 * @param pYMin a vertical offset which should be used
	 * @param pWidth the width which should be used
	 * @param pHeight the height which should be used
	 * @return <code>true</code> if a visible change happened
	 */
	boolean fillShape(Shape pShape,int pXMin,int pYMin,int pWidth,int pHeight);
	
	/**
	 * Draws a shape outline.
	 *
	 * @param pShape the shape to be rendered
	 * @param pXMin a horizontal offset which should be used
	 * @param pYMin a vertical offset which should be used
	 * @param pWidth the width which should be used
	 * @param pHeight the height which should be used
	 * @return <code>true</code> if a visible change happened
	 * @see #fillShape(Shape, int, int, int, int)
	 */
	boolean drawShape(Shape pShape,int pXMin,int pYMin,int pWidth,int pHeight);
	
	/**
	 * Clear the canvas with the given color.
	 *
	 * @param pX the start x position (<b>0</b> for starting from the very beginning)
	 * @param pY the start y position (<b>0</b> for starting from the very beginning)
	 * @param pColorValue the color value which should be used for clearing
	 * @return <code>true</code> if the surface has been changed
	 */
	boolean clearRect(int pX,int pY,int pColorValue);
	
	
	/**
	 * Apply all changes to the output device.
	 *
	 * @return <code>true</code> in case the target device has been refreshed after this operation
	 */
	boolean flush();
	
	/**
	 * Enable the (anti-alias) drawing mechanism.
	 *
	 * @param pEnableAntiAliasing <code>true</code> to enable the anti-aliasing
	 */
	void setAntialiasing(boolean pEnableAntiAliasing);

	/**
	 * Specifies whether the drawing surface might be transparent.
	 *
	 * @param pTransparentDrawing <code>true</code> if a transparent drawing surface can happen.
	 */
	void setTransparent(boolean pTransparentDrawing);
	
}
