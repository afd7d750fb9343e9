/*
 * Dismiss listener for AndroidDialogs.showDialog: when blocking is set, it posts a message
 * carrying the stored id to ModalWaiter's handler, which ends the caller's wait.
 */
package fr.pcsoft.wdjava.framework.dialog;

import android.content.DialogInterface;
import android.os.Message;

import fr.pcsoft.wdandroid.file.ModalWaiter;

class BlockingDismissListener implements DialogInterface.OnDismissListener
{
	final AndroidDialogs outer;
	final boolean blocking;
	final int[] messageId;

	BlockingDismissListener(AndroidDialogs outer, boolean blocking, int[] messageId)
	{
		this.outer = outer;
		this.blocking = blocking;
		this.messageId = messageId;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if (blocking)
			Message.obtain(ModalWaiter.getHandler(), messageId[0]).sendToTarget();
	}
}
