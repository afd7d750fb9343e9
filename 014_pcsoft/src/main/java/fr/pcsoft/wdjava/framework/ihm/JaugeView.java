/*
 * Gauge drawing view that fills a rectangle in proportion to the owning gauge's current value
 * between its bounds. The rectangle is painted with the configured drawable or solid colour.
 * Horizontal gauges grow from the left edge and vertical ones from the bottom. Changing the
 * drawable or colour asks the gauge to repaint.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Composant graphique encapsulé dans la jauge et affiché par cette dernière.
 */
class JaugeView extends View
{
   private Drawable fill = null;
   private Paint paint = null;
   final WDJauge jauge;
   
   public JaugeView(WDJauge parent,Context context)
   {
      super(context);
      jauge = parent;
   }
   
   /**
    * Clears both fill styles without repainting, so the next draw shows only what the base view
    * draws.
    */
   public void reset()
   {
      fill = null;
      paint = null;
   }   
   
   public final void setDrawable(Drawable drawable)
   {
      fill = drawable;
      jauge.repeindreChamp();
   }
   
   
   public final void setColor(int c)
   {
      // A colour of 0 clears the paint. When ElementIhm.compteur is 0, the gauge then repaints and
      // the method ends.
      if (c==0)
      {
         paint = null;
         if (ElementIhm.compteur == 0)
         {
            jauge.repeindreChamp();
            return;
         }
      }
      // The paint is created on first use with FILL style and reused for later colours.
      if (paint==null)
      {
         paint = new Paint();
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(c);
         if (ElementIhm.compteur != 0)
            paint.setColor(c);
      }
      else
         paint.setColor(c);
      jauge.repeindreChamp();
   }   
   


   public void draw(Canvas canvas)
   {
      super.draw(canvas);
      int xG=0,yH=0,xD,yB;
      // Right edge is width times (value minus min) over (max minus min), with the divisor floored
      // at 1 so equal bounds do not divide by zero. Example: width 200, bounds 0 to 100 and value
      // 25 give xD 50.
      xD = (WDJauge.isVerticale(jauge))?getWidth():(int)(getWidth()*((double)(WDJauge.getValeurCourante(jauge)-WDJauge.getBorneMin(jauge))/Math.max(1,WDJauge.getBorneMax(jauge)-WDJauge.getBorneMin(jauge))));
      if (WDJauge.isVerticale(jauge))
         yH = getHeight() -(int)(getHeight()*((double)(WDJauge.getValeurCourante(jauge)-WDJauge.getBorneMin(jauge))/Math.max(1,WDJauge.getBorneMax(jauge)-WDJauge.getBorneMin(jauge))));
      yB = getHeight();

      if (fill!=null)
      {               
         fill.setBounds(xG, yH, xD, yB);
         fill.draw(canvas);
         if (ElementIhm.compteur == 0)
            return;
      }
      if (paint!=null)
         canvas.drawRect(xG, yH,xD, yB, paint);
   }

}
