/*
 * Records the trace window's size and position in WDAPIDivers when the window is resized or moved,
 * but only while the pending flag is set, so the saved geometry follows the window only in that
 * mode.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TraceComponentListener extends ComponentAdapter
{
   public void componentResized(ComponentEvent evt)
   {
      if (WDAPIDivers.isPending())
      {
         WDAPIDivers.setTraceWidth(WDAPIDivers.fenetreTrace.getWidth());
         WDAPIDivers.setTraceHeight(WDAPIDivers.fenetreTrace.getHeight());
      }
   }

   public void componentMoved(ComponentEvent evt)
   {
      if (WDAPIDivers.isPending())
      {
         WDAPIDivers.setTraceX(WDAPIDivers.fenetreTrace.getX());
         WDAPIDivers.setTraceY(WDAPIDivers.fenetreTrace.getY());
      }
   }
}
