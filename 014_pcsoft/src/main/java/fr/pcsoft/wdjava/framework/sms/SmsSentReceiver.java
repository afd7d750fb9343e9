package fr.pcsoft.wdjava.framework.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that detects the completion of an SMS send operation.
 *
 * <p>Upon reception of the broadcast, the result code returned by
 * {@link #getResultCode()} is stored in the associated
 * {@link SmsSendTask}, the receiver is unregistered and the task is
 * marked as finished.</p>
 */
class SmsSentReceiver extends BroadcastReceiver {

	final SmsSendTask task;

	SmsSentReceiver(SmsSendTask _smsTask) {
		task = _smsTask;
	}

	public void onReceive(Context context, Intent intent) {
		task.setResult(new Integer(getResultCode()));
		context.unregisterReceiver(this);
		SmsSendTask.complete(task);
	}

}
