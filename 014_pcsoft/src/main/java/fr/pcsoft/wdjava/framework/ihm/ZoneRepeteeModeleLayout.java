package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewParent;

class ZoneRepeteeModeleLayout extends WDLayout
{
   final WDZoneRepetee.ModeleDonneesZR modele;
   
   ZoneRepeteeModeleLayout(WDZoneRepetee.ModeleDonneesZR m,Context context)
   {
      super(context);
      modele = m;
   }
   
   // Surcharges ignorant sciemment les redessins ou repositionnement sur le parent

   /**
    * @see android.view.View#invalidate()
    */
   @Override
   public void invalidate()
   {
      
   }

   /**
    * @see android.view.View#invalidate(int, int, int, int)
    */
   @Override
   public void invalidate(int l,int t,int r,int b)
   {
   }

   /**
    * @see android.view.View#invalidate(android.graphics.Rect)
    */
   @Override
   public void invalidate(Rect dirty)
   {
   }

   /**
    * @see android.view.View#invalidateChildInParent(int[], android.graphics.Rect)
    */
   @Override
   public ViewParent invalidateChildInParent(int[] location,Rect dirty)
   {
      return null;
   }

   /**
    * @see android.view.View#invalidateDrawable(android.graphics.drawable.Drawable)
    */
   @Override
   public void invalidateDrawable(Drawable drawable)
   {
   }

   /**
    * @see android.view.View#requestLayout()
    */
   @Override
   public void requestLayout()
   {
   }

   /**
    * @see android.view.View#forceLayout()
    */
   @Override
   public void forceLayout()
   {
   }
}
