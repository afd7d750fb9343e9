/*
 * Sets out the drawing operations a surface offers: lifecycle, size, pen and fill style, shapes,
 * text, images, clipping, flood fill and visibility. In DessinRenderer, the style setters change
 * the shared pen state that later draw calls read, so they must come before the shapes they
 * affect.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.dessin.bitmap.Bitmap;

/**
 * Classe pour dessiner.
 *
 */
public interface DessinSurface {

	int MODE_NONE = 0;
	int MODE_FILL = 1;
	int MODE_LINE = 2;
	int MODE_STROKE = 3;
	int MODE_TEXT = 4;
	int MODE_CLIP = 5;

	void dispose();

	/**
	 * In DessinRenderer this becomes true once dispose() has dropped the buffer, and the drawing
	 * calls must not be used after that.
	 */
	boolean isReleased();

	void setStrokeEnabled(boolean value);

	DrawableItem getHost();

	int getWidth();

	int getHeight();

	void setFillStyle(int fillColor, int mode, int originColor, int alpha);

	void setLineStyle(int color, int type, int thickness, int alpha);

	void drawRotatedText(String text,int size,int style,int angle);

	void drawArc(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int brushColor, int penColor, int kind);

	/**
	 * In DessinRenderer, the colour -9999 means no colour is given, and the pen or fill already
	 * set is kept.
	 */
	void drawEllipse(int x1, int y1, int x2, int y2, int fillColor, int penColor);

	void drawRectangle(int x1, int y1, int x2, int y2, int borderColor, int borderWidth);

	void drawPixel(final int x, final int y, final int color, int alpha);

	void drawPolygon(int count, final double[] params, int brushColor, int penColor);

	void fillEllipse(int x1, int y1, int x2, int y2, int fillColor, int penColor);

	void drawRotatedShape(int x1, int y1, int x2, int y2, int color1, int color2, int angle);

	void drawText(int x,int y, String text,int color,boolean wrap);

	boolean drawImageFrom(Bitmap bitmap, int x, int y, int w, int h);

	boolean drawImage(Bitmap bitmap,int x,int y,int newWidth,int newHeight);

	/**
	 * DessinRenderer treats mode 0 with width 0 and a non-zero height as a region defined by the
	 * height value alone.
	 */
	boolean setClipRegion(int mode,int width,int height);

	boolean clearIfEmpty();

	void floodFill(int x, int y, int color);

	boolean applyTransform(Bitmap source,double value);

	void setVisible(boolean visible);

	void setEnabled(boolean enabled);
}
