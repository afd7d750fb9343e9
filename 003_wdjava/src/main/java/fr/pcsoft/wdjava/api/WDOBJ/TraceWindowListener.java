/*
 * Ends tracing through WDAPIDivers.traceFin when the trace window is closing or closed, and hides
 * the popup menu when the window loses focus.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TraceWindowListener extends WindowAdapter
{
   public void windowClosing(WindowEvent evt)
   {
      WDAPIDivers.traceFin();
   }

   public void windowClosed(WindowEvent evt)
   {
      WDAPIDivers.traceFin();
   }

   public void windowDeactivated(WindowEvent evt)
   {
      WDAPIDivers.getPopupMenu().setVisible(false);
   }
}
