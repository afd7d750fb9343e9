/*
 * Ends a modal wait. When the dialog closes by any route, posts a message with the awaited id to
 * MessageLoop's handler so that processMessages in showDialog can return. Does nothing unless
 * asWaiting is set.
 */
package fr.pcsoft.wdjava.framework.dialog;

import android.content.DialogInterface;
import android.os.Message;

import fr.pcsoft.wdandroid.mail.MessageLoop;

class ShowDismissListener implements DialogInterface.OnDismissListener
{

  final boolean           asWaiting;

  /**
   * One-element array shared with showDialog, holding the id chosen before the dialog was shown.
   */
  final int[]             msgId;

  final AndroidMessageBox owner;

  ShowDismissListener(final AndroidMessageBox owner,final boolean asWaiting,final int[] msgId)
  {
    this.owner = owner;
    this.asWaiting = asWaiting;
    this.msgId = msgId;
  }

  public void onDismiss(DialogInterface dialog)
  {
    if (asWaiting)
      Message.obtain(MessageLoop.getHandler(), msgId[0]).sendToTarget();
  }
}
