/*
 * Positive-button handler of the yes/no dialog: writes OUI (1) into the holder, then dismisses so
 * the blocked caller resumes and reads it.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.WDEntier;

class ConfirmYesListener implements android.content.DialogInterface.OnClickListener
{
  final WDEntier           reponse;

  final AndroidMessageBox  owner;

  ConfirmYesListener(AndroidMessageBox owner,final WDEntier reponse)
  {
    this.owner = owner;
    this.reponse = reponse;
  }

  public void onClick(android.content.DialogInterface dialog, int which)
  {
    reponse.setValeur(AbstractMessageBox.OUI);
    dialog.dismiss();
  }

}
