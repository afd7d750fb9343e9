package fr.pcsoft.wdjava.framework.file.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clas adapter de la fenêtre de dialogue de progression.
 */
class DialogCloseAdapter
    extends WindowAdapter
{
  /**
   * Dialogue utilisé.
   */
  private final ProgressDialog dialog;

  /**
   * Constructeur.<br>
   *
   * @param dlg ProgessDialog
   */
  DialogCloseAdapter(final ProgressDialog dlg)
  {
    dialog=dlg;
  }

  public void windowClosed(WindowEvent e)
  {
    ProgressDialog.setCancelled(dialog,true);
  }
}
