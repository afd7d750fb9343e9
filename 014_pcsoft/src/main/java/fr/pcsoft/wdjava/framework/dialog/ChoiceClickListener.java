/*
 * Button handler of the custom dialog: stores the value fixed at construction in the holder, then
 * dismisses so the waiting caller can read it.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.WDEntier;

class ChoiceClickListener implements android.content.DialogInterface.OnClickListener
{
  final WDEntier reponse;

  /**
   * Value this button returns; 0 when the caller supplied no choix_p entry for it.
   */
  final int                tempo;

  final AndroidMessageBox  owner;

  ChoiceClickListener(AndroidMessageBox owner,final WDEntier reponse,final int tempo)
  {
    this.owner = owner;
    this.reponse = reponse;
    this.tempo = tempo;
  }

  public void onClick(android.content.DialogInterface dialog, int which)
  {
    reponse.setValeur(tempo);
    dialog.dismiss();
  }

}
