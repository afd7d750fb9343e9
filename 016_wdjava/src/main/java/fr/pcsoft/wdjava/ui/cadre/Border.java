/*
 * Declares what a frame drawer offers: copying and releasing, drawing into a view, a Rect or
 * explicit coordinates (some overloads also add the frame's outline to a caller's Path), and
 * accessors for fill and stroke colour, dash style, spacing, alpha, colour filter and bounds.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

public interface Border extends Cloneable {

	/**
	 * Dash style codes for setDashStyle; RoundedRectBorder turns 2, 3 and 4 into dash patterns
	 * scaled by the stroke width and 1 into a plain line.
	 */
	int STYLE_SOLID = 1;
	int STYLE_DASH_LONG = 2;
	int STYLE_DASH_SHORT = 3;
	int STYLE_DASH_DOT = 4;

	void release();

	Border copy();

	void drawToView(Canvas p_canvas,View p_view,Path p_outerPath);

	void drawToRect(Canvas p_canvas, Rect p_rect, Path p_outerPath);

	void drawViewWithAltPath(Canvas p_canvas,View p_view,Path p_outerPath);
	void drawRect(Canvas p_canvas, Rect p_rect);

	void drawView(Canvas p_canvas,View p_view);

	void drawRectPathAlt(Canvas canvas,int x,int y,int width,int height,Path p_elementPath);

	void drawRectWithPath(Canvas canvas,Rect rect,Path p_outerPath);

	void drawAt(Canvas canvas,int x,int y,int w,int h,Path p_elementPath);
	void drawAt(Canvas canvas,int x,int y,int w,int h);


	void setFillColor(int p_color);

	int getFillColor();
	int getStrokeColor();
	
	/**
	 * Le width max utilisée par la bordure
	 *
	 * @return
	 */
	int getMaxBorderWidth();

	/**
	 * Définit le style de trait (STYLE_SOLID, STYLE_DASH_LONG, STYLE_DASH_SHORT, STYLE_DASH_DOT)
	 *
	 * @param p_width
	 */
	void setDashStyle(int p_width);
	int getStyle();
	void setSpacing(int p_offset);
	void setAlpha(int p_alpha);

	int getOffset();

	void setColorFilter(ColorFilter p_colorFilter);

	boolean isFilled();
	
	boolean isEmpty();

	void setBounds(int p_x,int p_y,int p_w,int p_h);

	int getLeft();
	int getTop();
	int getRight();
	int getBottom();
}
