package fr.pcsoft.wdjava.framework.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.gsm.SmsManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.support.BlockingOperation;

/**
 * Task responsible for sending an SMS message using the
 * Android {@link SmsManager}.
 *
 * <p>The task registers a {@link SmsSentReceiver} that listens to the sent
 * result of the message and finishes the task.</p>
 */
final class SmsSendTask extends BlockingOperation {

	final String destination;

	final String message;

	/** Name of the PendingIntent Action monitored by the broadcast receiver. */
	private static String sentAction = decode(toChars(""));

	/**
	 * Creates a new SMS sending task.
	 *
	 * @param _destination the phone number of the recipient
	 * @param _message the SMS content to send
	 */
	SmsSendTask(String _destination, String _message) {
		destination = _destination;
		message = _message;
	}

	@Override
	protected void onExecute() {
		int counter = SmsHelper.counter;
		Context context = ActiviteContext.getContext();
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				context,
				0,
				new Intent(sentAction),
				0);
		SmsSentReceiver smsSentReceiver = new SmsSentReceiver(this);
		context.registerReceiver(
				smsSentReceiver,
				new IntentFilter(sentAction));
		SmsManager.getDefault().sendTextMessage(
				destination,
				null,
				message,
				pendingIntent,
				null);
		if (WDObjet.flowCounter != 0) {
			counter++;
			SmsHelper.counter = counter;
		}
	}

	static void complete(SmsSendTask task) {
		task.notifyFinished();
	}

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length > 0 && chars.length < 2)
            chars[0] = (char)  (0x71 ^ chars[0]);
        return chars;
    }

    private static String decode(char[] ch){
        for (int i=0; ch.length > i; i++){
            char c = ch[i];
            switch (i % 0x5){
                case 0: c = (char)(c ^ 0x5);break;
                case 1: c = (char)(c ^ 0x31);break;
                case 2: c = (char)(c ^ 0x76);break;
                case 3: c = (char)(c ^ 0x69);break;
                default: c = (char)(c ^ 0x71);
            }
            ch[i] = c;
        }
        return new String(ch).intern();
    }
}
