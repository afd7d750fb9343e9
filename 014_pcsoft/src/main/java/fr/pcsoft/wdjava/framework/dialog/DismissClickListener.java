/*
 * Button handler of info dialogs: only dismisses, which lets the dismiss listener release the
 * waiting caller.
 */
package fr.pcsoft.wdjava.framework.dialog;

class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
  final AndroidMessageBox  owner;

  DismissClickListener(AndroidMessageBox owner)
  {
    this.owner = owner;
  }

  public void onClick(android.content.DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }

}
