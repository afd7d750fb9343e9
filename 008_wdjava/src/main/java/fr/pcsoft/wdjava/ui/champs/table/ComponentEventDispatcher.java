/*
 * Runnable that forwards a mouse event from the Swing table to a component inside it. The
 * component first gets focus. Buttons are then clicked directly, and any other component receives
 * the event translated into its own coordinates.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class ComponentEventDispatcher implements Runnable
{
   final Component component;
   final MouseEvent event;
   final WDTable table;

   ComponentEventDispatcher(WDTable table, Component component, MouseEvent event)
   {
      this.table = table;
      this.component = component;
      this.event = event;
   }
   public void run()
   {
      // Does nothing once the table's Swing component is gone.
      if(table.swingTable != null)
      {
         component.requestFocusInWindow();
         if(component instanceof AbstractButton)
         {
            ((AbstractButton)component).doClick();
         }
         else
         {
            // Rebases the event's point from table coordinates to the component's coordinates.
            MouseEvent evt = SwingUtilities.convertMouseEvent(table.swingTable,event,component);
            component.dispatchEvent(evt);
         }
      }
   }
}
