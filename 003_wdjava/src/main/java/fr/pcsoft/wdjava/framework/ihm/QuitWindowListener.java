/*
 * Closing the message dialog unloads the HF library through WDAPISQL.dechargerDLL_HF, then ends
 * the JVM with status 0, so the application stops instead of returning to the caller.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class QuitWindowListener extends WindowAdapter
{
   private final MessageDialog dialog;

   QuitWindowListener(MessageDialog _dialog)
   {
      dialog=_dialog;
   }

   public void windowClosing(WindowEvent e)
   {
      WDAPISQL.dechargerDLL_HF();
      System.exit(0);
   }
}
