/*
 * Positive handler of OK/cancel dialogs: sets the shared boolean to true, then dismisses, which
 * ends the caller's wait.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.WDBooleen;

class TrueClickListener implements android.content.DialogInterface.OnClickListener
{
  final WDBooleen          reponse;

  final AndroidMessageBox  owner;

  TrueClickListener(AndroidMessageBox owner,final WDBooleen reponse)
  {
    this.owner = owner;
    this.reponse = reponse;
  }

  public void onClick(android.content.DialogInterface dialog, int which)
  {
    reponse.setValeur(true);
    dialog.dismiss();
  }

}
