/*
 * Contract for a drawing surface: shape, text and image drawing calls that return a boolean
 * result, clipping and antialias settings, state queries, and factories for the Stroke and
 * PaintShader objects that style those calls. BitmapImage gets one from createDrawTarget as a
 * ShapeRenderer over its bitmap, and forwards drawImage, drawWithScale and drawWithAlpha to a new
 * one on each call.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

/**
 * The main interface for any drawable manipulation.<br>
 * This object is the main user interface of the framework for a drawing environment.
 *
 */
public interface PaintFactory {
   int MODE_ONE = 1;
   int MODE_TWO = 2;
   int MODE_THREE = 3;
   void run(Task task);
   Task getTask();
   void reset();
   void setPaint(PaintState gstate, int copy);
   boolean strokeRect(double x, double y, double width, double height, PaintState outline_gstate);
   boolean drawPoint(double x, double y, PaintState gstate);
   boolean fillRect(double x, double y, double width, double height, PaintState outline_gstate);
   boolean drawRect(double x, double y, double width, double height, PaintState gstate);
   boolean drawCurve(double x0, double y0, double x1, double y1, double angle, double width, PaintState gstate);
   boolean drawPolyline(double[] path, boolean bCloseLine, PaintState gstate);
   boolean drawOval(double x, double y, double width, double height, int startAngle, int sweepAngle, int fillMode, PaintState gstate);
   boolean drawText(double x, double y, String text, boolean clock, PaintState gstate, int[] fixed_margin);
   boolean drawImage(Image image, double x, double y, double width, double height);
   boolean tileImage(Image image, double width, double height, double x0, double y0);
   /**
    * BitmapImage.drawImage(Image, int) reaches this overload, with its int flag widened to the
    * double parameter.
    */
   boolean drawImage(Image image, double height);
   boolean drawWithScale(int image, double pct_value);
   boolean clip(int x, int y, int width, int height);
   void setAntialias(boolean state);
   boolean hasContent();
   void setVisible(boolean content);
   boolean isDirty();
   boolean hasFlag(int mode);
   /**
    * BitmapImage.drawWithAlpha forwards its x, y and alpha into these three int parameters in that
    * order.
    */
   boolean drawWithAlpha(int ialpha, int alpha, int fillMode);
   Stroke createStroke(int color);
   Stroke createStroke(double width, Visibility visibility, Point2 point, Join join);
   PaintShader createPattern(int channel, int color);
   PaintShader createGradient(double x0, double y0, int color0, double x1, double y1, int color1);
   PaintShader createColorShader(int color0, int color1);
}
