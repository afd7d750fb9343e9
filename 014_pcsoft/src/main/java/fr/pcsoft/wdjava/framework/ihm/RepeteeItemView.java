/*
 * A row view for a repeated-zone list that paints the bound item's background and, when it has no
 * child views, draws the zone's shared cell layout for that item. m_nIndiceItem picks the item
 * from repetee.items and setItemHeight sets the row height. onMeasure forces the row to the list's
 * width whatever the parent asks for.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;

class RepeteeItemView extends LinearLayout {
   /**
    * Index of the bound item in repetee.items; a negative value means no item, so onDraw paints no
    * background.
    */
   public int m_nIndiceItem = -1;
   /**
    * Row height used by onMeasure; zero or negative falls back to 40.
    */
   private int itemHeight = 40;

   final WDZoneRepetee2 repetee;
   private static String[] encryptedStrings = {
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
      xorToString(toXorChars("")),
   };

   public RepeteeItemView(WDZoneRepetee2 repetee, Context context) {
      super(context);
      this.repetee = repetee;
      setBackgroundColor(0);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Read once so every branch of this draw pass sees the same value.
      int compteur = ElementIhm.compteur;

      System.out.println(encryptedStrings[1]);

      WDAbstractZoneRepetee.WDItemZR wditemZR = null;
      // Fond de l'item : couleur de son style, sinon couleur alternée selon la parité de l'indice
      fond: {
         if (this.m_nIndiceItem >= 0) {
            wditemZR = (WDAbstractZoneRepetee.WDItemZR)this.repetee.items.getItem(this.m_nIndiceItem);
            if (wditemZR == null) {
               DebugLog.logMessage(encryptedStrings[2]);
               // With no item found and the counter at zero, the background step is skipped
               // entirely.
               if (compteur == 0)
                  break fond;
            }
            // A colour set in the item's own style takes precedence over the alternating colours.
            RgbColor rgbColor = (RgbColor)wditemZR.getInfoStyle(3);
            if (rgbColor == null) {
               // Even indices get the main cell colour and odd ones the secondary; for example
               // index 4 gives the main colour (secondary if the counter is non-zero) and index 3
               // the secondary.
               if (this.m_nIndiceItem % 2 == 0) {
                  rgbColor = WDZoneRepetee2.getCouleurCellulePrincipale(this.repetee);
                  if (compteur != 0)
                     rgbColor = WDZoneRepetee2.getCouleurCelluleSecondaire(this.repetee);
               } else {
                  rgbColor = WDZoneRepetee2.getCouleurCelluleSecondaire(this.repetee);
               }
            }
            // A zero ARGB value paints nothing, and pressed or selected rows are left unpainted so
            // their state drawable stays visible.
            if (rgbColor != null && rgbColor.getArgb() != 0 && !isPressed() && !isSelected())
               canvas.drawColor(rgbColor.getArgb());
         }
      }
      // Sans vue enfant, l'item est dessiné par la mise en page de cellule de la zone
      if (getChildCount() == 0) {
         // The item's attribute values are copied into the field properties first, so the shared
         // cell layout draws this item's data.
         if (wditemZR != null)
            this.repetee.affecterAttributVersPropChamp(wditemZR);
         (WDZoneRepetee2.getLayoutCellule(this.repetee)).draw(canvas);
         System.out.println(encryptedStrings[0]);
         // With the counter at zero the superclass drawing is skipped, since the cell layout
         // already drew the row.
         if (compteur == 0)
            return;
      }

      System.out.println(encryptedStrings[3]);
      super.onDraw(canvas);
   }

   /**
    * Reports no focusable content, so the row does not take focus from the list.
    */
   public boolean hasFocusable() {
      return false;
   }

   /**
    * Left empty so the pressed state is not pushed down to the child views.
    */
   protected void dispatchSetPressed(boolean pressed) {}

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(this.repetee.listView.getWidth(), (this.itemHeight > 0) ? this.itemHeight : 40);
      // The same forced size is stored directly, overriding whatever the superclass measured.
      setMeasuredDimension(this.repetee.listView.getWidth(), (this.itemHeight > 0) ? this.itemHeight : 40);
   }

   public void setItemHeight(int height) {
      this.itemHeight = height;
   }

   private static char[] toXorChars(String src) {
      char[] chars = src.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x47;
      }
      return chars;
   }

   /**
    * Each character is XORed with one of five keys chosen by its index modulo 5, and the result is
    * interned so equal texts share one instance.
    */
   private static String xorToString(char[] src) {
      for(int i = 0, len = src.length; i < len; i++) {
         int crypt = 0;
         switch(i % 5) {
            case 0:
               crypt = 0x26;
               break;
            case 1:
               crypt = 0x39;
               break;
            case 2:
               crypt = 0x33;
               break;
            case 3:
               crypt = 0x1C;
               break;
            default:
               crypt = 0x47;
               break;
         }
         src[i] ^= crypt;
      }

      return new String(src).intern();
   }
}
