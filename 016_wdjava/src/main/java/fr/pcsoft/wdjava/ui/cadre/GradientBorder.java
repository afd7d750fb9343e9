/*
 * Fills a box with a vertical GradientDrawable that runs from white at the top to the given colour
 * at the bottom. It reports itself as filled with no stroke, so its fill colour, stroke colour,
 * width and style getters return zero and its dash, spacing and fill colour setters do nothing.
 * Only the path-taking drawAt paints anything; it also adds the plain rectangle to the caller's
 * outline.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;

public class GradientBorder extends ShapeBorder {
    private GradientDrawable gradient;

    public GradientBorder(int color) {
        gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.WHITE,color});
    }
    @Override
    public Border copy() {
        GradientBorder clone = (GradientBorder) super.copy();
        // A new drawable from the constant state gives the clone its own instance, so its bounds
        // can be set apart from the original's.
        clone.gradient = gradient != null ? (GradientDrawable) gradient.getConstantState().newDrawable() : null;
        return clone;
    }
    /**
     * The overload without a path draws nothing.
     */
    @Override
    public void drawAt(Canvas p_canvas,int p_x,int p_y,int p_w,int p_h) {
    }

    @Override
    public void drawAt(Canvas p_canvas,int p_x,int p_y,int p_w,int p_h,Path p_outerPath) {
        // Bounds are set on every call, so one drawable serves any box; e.g. x 10, y 5, w 100, h
        // 40 gives bounds (10, 5, 110, 45).
        gradient.setBounds(p_x,p_y,p_x+p_w,p_y+p_h);
        gradient.setAlpha(alpha);
        gradient.draw(p_canvas);
        if (p_outerPath!=null) {
            p_outerPath.addRect(p_x,p_y,p_x+p_w,p_y+p_h, Path.Direction.CW);
        }
    }
    @Override
    public void release() {
        gradient = null;
    }
    public Border asBorder() {
        return this;
    }

    @Override
    public void setFillColor(int p_color) {
    }

    @Override
    public int getFillColor() {
        return 0;
    }

    @Override
    public int getStrokeColor() {
        return 0;
    }
    @Override
    public boolean isFilled() {
        return true;
    }

    @Override
    public void setSpacing(int p_spacing) {
    }

    @Override
    public int getMaxBorderWidth() {
        return 0;
    }

    @Override
    public void setDashStyle(int p_width) {
    }

    @Override
    public int getStyle() {
        return 0;
    }
    @Override
    public void setColorFilter(ColorFilter p_colorFilter) {
        if (gradient!=null) {
            gradient.setColorFilter(p_colorFilter);
        }
    }
}
