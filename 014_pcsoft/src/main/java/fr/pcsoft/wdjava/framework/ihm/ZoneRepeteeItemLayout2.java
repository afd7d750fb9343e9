/*
 * Row layout of a repeated zone that, while the zone's selector is active, shows a field's clone
 * over one row at a time. afficherItem copies the row's attribute values into the field's clone
 * and moves the shared selector view into the given parent. It then aligns the clone's size and
 * position with the field and records which row and field it shows. rafraichirItem writes values
 * back from the clone into that row through appliquerValeurs, clears the recorded row and field,
 * and hides the children. The index and item fields carry this state between the two calls.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

import java.util.Iterator;

class ZoneRepeteeItemLayout2 extends WDLayout
{
   final WDZoneRepetee zoneRepetee;
   
   /**
    * Zero-based row currently shown, or -1 when none. afficherItem sets it and rafraichirItem
    * resets it.
    */
   private int index=-1;
   /**
    * Field whose clone currently displays row index; null when none.
    */
   private ChampConteneur item=null;
   
   public ZoneRepeteeItemLayout2(WDZoneRepetee zone,Context context)
   {
      super(context);
      zoneRepetee = zone;
   }

   public void reset()
   {
      // Clears only the field reference; index keeps its value.
      item = null;
   }   
   
   
   void rafraichirItem()
   {
      WDAbstractZoneRepetee.WDItemZR item;
      // Does nothing while the zone's selector is inactive.
      if (WDZoneRepetee.isSelecteurActif(zoneRepetee))
      {
         item = (WDAbstractZoneRepetee.WDItemZR)zoneRepetee.modeleDonnees.getItem(index);
         // A missing row is logged and leaves the current row and field recorded.
         if (item==null)
         {
            DebugLog.logMessage(logKey); 
            return;
         }         
         appliquerValeurs(item);
         // State is cleared after the write-back, so a later afficherItem for that row does not
         // treat it as already shown.
         index = -1;
         this.item = null;
         masquerEnfants();
      }
   }
   
   private void masquerEnfants()
   {
      int iNb = getChildCount();
      for(int i=0;i<iNb;i++)
      {
         // INVISIBLE hides a child but keeps its space in the layout, unlike GONE.
         getChildAt(i).setVisibility(View.INVISIBLE);
         if (ElementIhm.compteur !=0)
            break;
      }
      
   }
   
   private void appliquerValeurs(WDAbstractZoneRepetee.WDItemZR item)
   {
      if (item==null)
         return;
      ChampConteneur clone = this.item.getCloneZR();
      // Values are copied only when the field is modifiable and has a clone, and only for
      // attributes bound to property id 1, from the clone into the row item.
      if (this.item.isModifiable() && clone!=null)
      {
         if (this.item.attributsZR!=null)
         {
            Iterator s = this.item.attributsZR.iterator();
            while(s.hasNext())
            {
               WDAttributZR attribut = (WDAttributZR)s.next();
               if (attribut!=null && attribut.getIdPropriete() == 1)
               {
                  item.setValeurAttribut(attribut.getIndiceAttribut(), clone.getValeurPropriete(attribut.getIdPropriete()));
                  if (ElementIhm.compteur == 0)
                     break;
               }              
               if (ElementIhm.compteur != 0)
                  break;
            }
         }
      }
   }
   
   void afficherItem(int position,View parent,ChampConteneur champ)
   {
      WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR)zoneRepetee.modeleDonnees.getItem(position);
      // A position with no row item is logged and nothing is shown.
      if (item==null)
      {
         DebugLog.logMessage(logKey); 
         return;
      }
      
      if (WDZoneRepetee.isSelecteurActif(zoneRepetee))
      {
         // Same row with the same field means it is already shown, so nothing happens. Same row
         // with another field first saves the recorded field's values into the row. Another row
         // first writes back and releases the previous one.
         if (position==index)
         {
            if (this.item == champ)
               return;
            if (this.item !=null)
            {
               appliquerValeurs(item);
               if (ElementIhm.compteur != 0)
                  rafraichirItem();
            }
         }
         else
            rafraichirItem();
      }

      // The selector is one view shared by all rows, and a view can have only one parent, so it is
      // removed from its current parent before being added. The -1 sizes are MATCH_PARENT, making
      // it fill the row; parent must be a ZoneRepeteeItemLayout for the cast.
      if (WDZoneRepetee.getSelecteur(zoneRepetee).getParent() != parent)
      {
         ViewParent viewParent = WDZoneRepetee.getSelecteur(zoneRepetee).getParent();
         if (viewParent!=null)
            ((ViewGroup)viewParent).removeView(WDZoneRepetee.getSelecteur(zoneRepetee));
        ((ZoneRepeteeItemLayout)parent).addView(WDZoneRepetee.getSelecteur(zoneRepetee), new FrameLayout.LayoutParams(-1, -1));
      }

      
      ChampConteneur clone = champ.getCloneZR();
      // Without a clone nothing more is shown, and index and item stay as they were.
      if (clone!=null)
      {
         if (champ.attributsZR!=null && champ.attributsZR.size()>0)
         {
            Iterator s = champ.attributsZR.iterator();
            while(s.hasNext())
            {
               WDAttributZR attribut = (WDAttributZR)s.next();
               // Each attribute pushes its row value into the clone's associated property.
               attribut.affecterValeurChampAssocie(clone, item.getValeurAttribut(attribut.getIndiceAttribut()));
               if (ElementIhm.compteur != 0)
                  break;
                 
            }
         }

         if (clone._getLargeur()!=champ._getLargeur() || clone._getHauteur() != champ._getHauteur())
            clone.setTailleChamp(champ._getLargeur(), clone._getHauteur(), false);         
         if (clone._getX()!=champ._getX() || clone._getY() != champ._getY())
            clone.setPositionChamp(champ._getX(), champ._getY(), false);
         
         index = position;
         this.item = champ;
         clone.appliquerVisibilite(true);
         // occurrenceCourante is one-based: row position 0 becomes occurrence 1.
         zoneRepetee.occurrenceCourante = position+1;
      }         
   }
   
   
   public final int getIndex()
   {
      return index;
   }
   

   
   private static String logKey = decodeXor(toXorChars(""));

   
   private static char[] toXorChars(String list)
   {
      char[] d = list.toCharArray();
      int l = d.length;
      // Only a one-character input gets an extra XOR with 71 on its first character; an empty
      // input passes through unchanged.
      if (l<2 && l > 0)
         d[0] = (char)( d[0] ^ 71);
      return d;
   }
   
   private static String decodeXor(char[] d)
   {
      int l = d.length;
      // Each character is XORed in place with one of five constants chosen by its index modulo 5,
      // and the result is interned.
      for(int i=0;i<l;i++)
         d[i]  = (char)(d[i] ^ ((i % 5 == 0)? 11: (i % 5 == 1)? 52: (i % 5 == 2)? 2: (i % 5 == 3)? 105: 71));
      return new String(d).intern();
   }  
}
