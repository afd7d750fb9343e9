/*
 * Button handler of warning dialogs: only dismisses, which releases the caller blocked in
 * showDialog.
 */
package fr.pcsoft.wdjava.framework.dialog;

class OkClickListener implements android.content.DialogInterface.OnClickListener
{
  final AndroidMessageBox  owner;

  OkClickListener(AndroidMessageBox owner)
  {
    this.owner = owner;
  }

  public void onClick(android.content.DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }

}
