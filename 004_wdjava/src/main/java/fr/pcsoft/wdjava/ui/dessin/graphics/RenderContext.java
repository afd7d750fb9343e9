/*
 * Drawing back end that DrawState relies on: it creates the stroke and effect objects that
 * DrawState stores and takes the antialias flag from DrawState.load. The draw methods take a
 * DrawState for their attributes and report success as a boolean, while setTarget, copy and flush
 * manage the target being drawn.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.ui.cadre.Cadre;

public interface RenderContext {
    int STATE_NONE = -1;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    void setTarget(Refreshable target);

    Refreshable getTarget();

    void flush();

    RenderContext copy();

    void applyState(DrawState state, int flags);

    boolean drawRect(double x, double y, double width, double height, DrawState state);

    boolean drawPoint(double x, double y, DrawState state);

    boolean drawEllipse(double x, double y, double width, double height, DrawState state);

    boolean drawArc(double x, double y, double width, double height, DrawState state);

    boolean drawCurve(double x1, double y1, double x2, double y2, double x3, double y3, DrawState state);

    boolean drawPolygon(double[] coords, boolean dimensions, DrawState state);

    boolean drawShape(double x, double y, double width, double height, int borderSize, int orientation, int cornerRadius, DrawState state);

    boolean drawText(double x, double y, String text, boolean includeDescent, DrawState state, int[] outMetrics);

    boolean drawImage(Painter painter, double x, double y, double width, double height);

    boolean drawImageScaled(Painter painter, double x, double y, double width, double height);

    void drawFrame(Cadre cadre, int x, int y, int width, int height);

    boolean setImageAlpha(Painter painter, double alpha);

    boolean setAlphaValue(int sourceWidth, double sourceHeight);

    boolean setRegion(int x, int y, int width, int height);

    void setAntialias(boolean enabled);

    boolean isAntialias();

    void setFilled(boolean includeDescent);

    boolean isFilled();

    boolean isEnabled(int stateType);

    boolean setColorRgb(int r, int g, int b);

    StrokeStyle getStroke(int scale);

    /**
     * DrawState.applyStroke calls this only after raising the width to at least 1 and finding that
     * the current stroke differs.
     */
    StrokeStyle createStroke(double lineWidth, DashStyle dashStyle, CapStyle lineCap, JoinStyle lineJoin, float miterLimit);

    /**
     * DrawState.applyEffect passes a colour and an opacity here, in that order.
     */
    Effect createEffect(int type, int element);

    Effect createEffectShape(double x, double y, int width, double height, double r, int rx);

    /**
     * DrawState.loadEffect passes the colour and a pattern number already remapped to the range
     * 0–5.
     */
    Effect createEffectFor(int ry, int shape);
}
