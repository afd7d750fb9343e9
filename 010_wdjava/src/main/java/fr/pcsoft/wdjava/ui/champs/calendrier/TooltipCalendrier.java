/*
 * Supplies tooltips for individual calendar days. For the mouse position, it finds the deepest
 * component under the pointer. If that component is the calendar's inner component, it converts
 * the point to that component's coordinates and maps it to a Jour through UtilitaireCalendrier. It
 * returns the label stored for that day in libellesParJour; otherwise it falls back to the
 * component's normal tooltip. Any focus change also repaints the calendar.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.champs.ChampComposant;

/**
 * Composant permettant de gérer les info bulles personnalisées
 * sur les jours du calendrier.
 */
class TooltipCalendrier extends ChampComposant {
   
   final WDCalendrier calendrier;
   
   TooltipCalendrier(WDCalendrier calendrier) {  this.calendrier = calendrier;  }

   protected void processFocusEvent(FocusEvent e) {
      super.processFocusEvent(e);
      calendrier.repeindreChamp();
   }
   
   public String getToolTipText(MouseEvent e) {
      String sRet = null;
      Point pt = e.getPoint();
      if (calendrier.libellesParJour != null) {
         Component c = SwingUtilities.getDeepestComponentAt(TooltipCalendrier.this, pt.x, pt.y);
         if (c == WDCalendrier.getComposantCalendrier(calendrier)) {
            pt = SwingUtilities.convertPoint(TooltipCalendrier.this, pt, WDCalendrier.getComposantCalendrier(calendrier));
            Jour jour = UtilitaireCalendrier.jourPourPoint(WDCalendrier.getComposantCalendrier(calendrier), pt);
            if (jour != null) {
               sRet = (String) calendrier.libellesParJour.get(jour);
               if (sRet != null) {
                  return sRet;
               }
            }            
         }
      }
      return super.getToolTipText(e);
   }
}
