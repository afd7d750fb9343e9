/*
 * Draws one straight line segment with a chosen color, width, dash style and end cap. The end
 * points come from the constructor, and any end point set to the marker value is replaced at draw
 * time from the host's cursor, adjusted for the stroke width. Page fitting is delegated to the
 * host RenderContext.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

class LineShape extends DrawElement {
   /**
    * These values are passed straight to BasicStroke as the cap, where 0 is CAP_BUTT and 1 is
    * CAP_ROUND.
    */
   public static final int BOUT_ARRONDI = 1;
   public static final int BOUT_CARRE = 0;
   private final RenderContext host;
   private int x1 = 0;
   private int y1 = 0;
   private int x2 = 0;
   private int y2 = 0;
   private Color color = Color.BLACK;
   private float strokeWidth = 1.0F;
   /**
    * Styles 2, 3 and 4 choose dash patterns in draw; 1 and any other value give a solid line.
    */
   private int lineStyle = 1;
   private int cap = BOUT_CARRE;

   public LineShape(RenderContext host, int x1, int y1, int x2, int y2) {
      this.x1 = x1;
      this.x2 = x2;
      this.y1 = y1;
      this.y2 = y2;
      this.host = host;
   }

   @Override
   public void draw(Graphics2D graphics) {
      if (graphics != null) {
         // -2147483647 means "use the current cursor position"
         if (this.x1 == -2147483647) {
            // The resolved coordinate is written back into the field, so later draws reuse this
            // position instead of reading the cursor again.
            this.x1 = this.host.adjustX(this.host.getCursorX(), this.strokeWidth);
         }
         if (this.x2 == -2147483647) {
            this.x2 = this.host.adjustX(this.host.getCursorX(), this.strokeWidth);
         }
         if (this.y1 == -2147483647) {
            this.y1 = this.host.adjustY(this.host.getCursorY(), this.strokeWidth);
         }
         if (this.y2 == -2147483647) {
            this.y2 = this.host.adjustY(this.host.getCursorY(), this.strokeWidth);
         }
         graphics.setColor(this.color);
         switch (this.lineStyle) {
            case 2:
               // Join 0 is JOIN_MITER with miter limit 1.0; the dash array alternates on and off
               // lengths, here 8.5 drawn then 3 skipped.
               graphics.setStroke(new BasicStroke(this.strokeWidth, this.cap, 0, 1.0F, new float[] { 8.5F, 3.0F }, 0.0F));
               break;
            case 3:
               graphics.setStroke(new BasicStroke(this.strokeWidth, this.cap, 0, 1.0F, new float[] { 1.5F, 1.5F }, 0.0F));
               break;
            case 4:
               graphics.setStroke(new BasicStroke(this.strokeWidth, this.cap, 0, 1.0F, new float[] { 4.0F, 3.0F, 1.5F, 3.0F }, 0.0F));
               break;
            default:
               graphics.setStroke(new BasicStroke(this.strokeWidth, this.cap, 0));
         }
         graphics.drawLine(this.x1, this.y1, this.x2, this.y2);
      }
   }

   public void setColor(Color color) {
      this.color = color;
   }

   public void setStrokeWidth(float strokeWidth) {
      // Negative widths become 0 because BasicStroke rejects a negative width with
      // IllegalArgumentException.
      this.strokeWidth = Math.max(strokeWidth, 0.0F);
   }

   public void setLineStyle(int lineStyle) {
      this.lineStyle = lineStyle;
   }

   public void setCap(int cap) {
      this.cap = cap;
   }

   @Override
   public boolean fitsInPage() {
      return this.host.fits(this);
   }

   @Override
   public boolean isInline() {
      return true;
   }
}
