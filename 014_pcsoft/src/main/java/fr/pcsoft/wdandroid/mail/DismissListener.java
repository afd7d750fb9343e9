package fr.pcsoft.wdandroid.mail;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Sends only messageIds[0] to the MessageLoop handler of the thread running onDismiss, so the
 * array must hold at least one entry.
 */
final class DismissListener implements DialogInterface.OnDismissListener
{
  final int[] messageIds;

  DismissListener(int[] messageIds)
  {
    this.messageIds = messageIds;
  }

  @Override
  public void onDismiss(DialogInterface dialog)
  {
   Message msg = Message.obtain(MessageLoop.getHandler(), messageIds[0]);
   msg.sendToTarget();
  }
}
