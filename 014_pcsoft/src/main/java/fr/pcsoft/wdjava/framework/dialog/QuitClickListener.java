/*
 * Fatal-error button handler: dismisses the dialog, which posts the wake-up message, then asks
 * WDProjet to end the application.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

class QuitClickListener implements android.content.DialogInterface.OnClickListener
{
  final AndroidMessageBox owner;

  QuitClickListener(AndroidMessageBox owner)
  {
    this.owner = owner;
  }

  public void onClick(android.content.DialogInterface dialog, int which)
  {
    dialog.dismiss();
    WDProjet.getInstance().terminerApplication();
  }

}
