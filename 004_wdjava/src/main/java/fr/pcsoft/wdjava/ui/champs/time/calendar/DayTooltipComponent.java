/*
 * Calendar container panel that repaints the calendar on every focus change and supplies per-day
 * tooltips. When the deepest component under the pointer is the day grid, the point is converted
 * to grid coordinates, mapped to a date and looked up in the calendar's dayTooltips map;
 * otherwise, or with no text, the panel's own tooltip is used.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.support.CompactDate;
import fr.pcsoft.wdjava.ui.champs.ChampPanel;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DayTooltipComponent extends ChampPanel
 {
   final WDCalendrier calendrier;

   DayTooltipComponent(WDCalendrier cal)
   {
      super();
      calendrier = cal;
   }

   @Override
   protected void processFocusEvent(FocusEvent e)
   {
      super.processFocusEvent(e);
      calendrier.repeindreChamp();
   }

   @Override
   public String getToolTipText(MouseEvent e)
   {
      Point p = e.getPoint();
      if ((calendrier.dayTooltips != null) && (SwingUtilities.getDeepestComponentAt(this, p.x, p.y) == WDCalendrier.getDayGrid(calendrier)))
      {
         Point pp = SwingUtilities.convertPoint(this, p, WDCalendrier.getDayGrid(calendrier));
         CompactDate date = WDCalendrier.getDayGrid(calendrier).getDayAt(pp);
         if (date != null)
         {
            String text = (String) calendrier.dayTooltips.get(date);
            if (text != null)
               return text;
         }
      }
      return super.getToolTipText(e);
   }

 }
