package fr.pcsoft.wdjava.framework.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for the sent-SMS action. It hands the broadcast's result code to its
 * SmsSender, unregisters itself and then finishes the sender's task, so the result is set before
 * the task completes.
 */
class SmsSentReceiver extends BroadcastReceiver {
    final SmsSender smsSender;

    SmsSentReceiver(SmsSender sender) {
        this.smsSender = sender;
    }

    public void onReceive(Context context, Intent intent) {
        this.smsSender.setResult(new Integer(this.getResultCode()));
        context.unregisterReceiver(this);
        this.smsSender.finish();
    }
}
