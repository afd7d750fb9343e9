/*
 * Progress bar that handles none of its own mouse or motion events: each one is converted to the
 * coordinates of the parent of the owner's layered pane and dispatched there, so that parent
 * receives the clicks; with no parent the event is dropped.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import java.awt.event.MouseEvent;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

class MouseForwardingBar extends JProgressBar
{
   final WDJauge owner;

   MouseForwardingBar(WDJauge _owner)
   {
      owner = _owner;
   }

   @Override
   protected void processMouseEvent(final MouseEvent _evt)
   {
      if (owner.layeredPane.getParent() != null)
      {
         owner.layeredPane.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(this, _evt, owner.layeredPane.getParent()));
      }
   }

   @Override
   protected void processMouseMotionEvent(final MouseEvent _evt)
   {
      if (owner.layeredPane.getParent() != null)
      {
         owner.layeredPane.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(this, _evt, owner.layeredPane.getParent()));
      }
   }
}
