/*
 * Declares the contract for a drawing surface that keeps a current pen and fill and answers
 * boolean tests against rectangles, points, arcs, polygons, rounded rectangles, text and shapes.
 * It also reports capabilities and validity, and hands out or builds elements and regions by
 * index, coordinates or corner pairs.
 */
package fr.pcsoft.wdjava.ui.dessin.primitives;

public interface DrawingSurface {
   /**
    * Interface fields are implicitly public static final, so these three distinct mode values are
    * compile-time constants shared by every implementer.
    */
   int MODE_SINGLE = 1;
   int MODE_MULTIPLE = 2;
   int MODE_RANGE = 3;

   void setPen(Pen pen);

   Pen getPen();

   void reset();

   void setFill(Fill fill, int mode);

   boolean hitRect(double x, double y, double width, double height, Fill fill);

   boolean hitPoint(double x, double y, Fill fill);

   boolean containsRect(double x, double y, double width, double height, Fill fill);

   boolean intersectsRect(double x, double y, double width, double height, Fill fill);

   boolean hitArc(double x, double y, double width, double height, double start, double extent, Fill fill);

   boolean hitPolygon(double[] points, Fill fill);

   boolean hitRoundRect(double x, double y, double width, double height, int arcWidth, int arcHeight, int flags, Fill fill);

   boolean hitText(double x, double y, String text, boolean option, Fill fill, int[] metrics);

   boolean hitItem(Shape shape, double x, double y, double width, double height);

   boolean hitShape(Shape shape, double x, double y, double width, double height);

   boolean hitShapeOffset(Shape shape, double offset);

   boolean supportsOpacity(int mode, double opacity);

   boolean isCompatible(int type, int width, int height);

   void setVisible(boolean visible);

   boolean isEmpty();

   void setAntialiased(boolean antialiased);

   boolean isValid();

   boolean supports(int feature);

   boolean canDraw(int type, int width, int height);

   Element getElement(int index);

   Element createElement(double size, LineStyle style, Viewer viewer, Transform transform);

   Region getRegion(int x, int y);

   /**
    * Each corner comes with its own int mode, so the two endpoints can be interpreted
    * independently.
    */
   Region createRegion(double x1, double y1, int mode1, double x2, double y2, int mode2);

   Region findRegion(int x, int y);
}
