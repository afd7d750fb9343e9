/*
 * Neutral-button handler of the yes/no/cancel dialog: stores ANNULER (2) in the holder, then
 * dismisses, which releases the caller waiting in showDialog.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.WDEntier;

class CancelClickListener implements android.content.DialogInterface.OnClickListener
{
  final WDEntier reponse;

  final AndroidMessageBox  owner;

  CancelClickListener(AndroidMessageBox owner,final WDEntier reponse)
  {
    this.owner = owner;
    this.reponse = reponse;
  }

  public void onClick(android.content.DialogInterface dialog, int which)
  {
    reponse.setValeur(AbstractMessageBox.ANNULER);
    dialog.dismiss();
  }

}
