package fr.pcsoft.wdjava.ui.utils;

import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Sablier pendant un traitement long : la fenetre active prend le curseur d'attente, qu'elle rend
 * quand le traitement en cours a rendu la main.
 */
public class ProgressHelper
{
   public static void start()
   {
      final Window fenetre = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
      if (fenetre == null)
         return;
      final Cursor curseur = fenetre.getCursor();
      fenetre.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // The restore is queued on the event thread, so it runs once the current handler returns. It
      // restores the captured cursor rather than the default. With no active window, nothing
      // changes.
      SwingUtilities.invokeLater(() -> fenetre.setCursor(curseur));
   }
}
