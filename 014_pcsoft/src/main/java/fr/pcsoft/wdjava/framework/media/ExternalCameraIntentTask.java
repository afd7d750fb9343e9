/*
 * Runs an external activity for result as a blocking operation. onExecute builds an intent from
 * the constant table, adds extraText as an extra when it is not empty, starts the activity with
 * request code 4099 and registers a BarcodeReceiver for the same action. If no activity handles
 * the intent, a dialog may open a second intent, and the task then records a MediaException. fail
 * and finish let callbacks end the wait.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.dialog.AbstractMessageBox;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.BlockingOperation;

/**
 * The blocking operation used to launch an activity for result and wait 
 * until its receiver is notified.<br>
 */
final class ExternalCameraIntentTask extends BlockingOperation {
	/**
	 * Textes constants encodés.
	 */
	private static String[] cameraTaskConstants={
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
	};
	
	/**
	 * The Activity that started the intent.
	 */
	final Activity activity;

	/**
	 * Texte ajouté en extra de l'intent lorsqu'il n'est pas vide.
	 */
	final String extraText;

	/**
	 * Permet de tenter le lancement de l'application externe.<br>
	 * @param b 
	 * @param activitystart 
	 */
	ExternalCameraIntentTask(String b, Activity activitystart) {
		extraText=b;
		activity=activitystart;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.support.BlockingOperation#onExecute()
	 */
	@Override
	protected void onExecute() {
		BarcodeReceiver activityResultReceiver;
		Intent intent=new Intent(cameraTaskConstants[0]);
		intent.addCategory(cameraTaskConstants[5]);
		
		// extraText must not be null; an empty text means no extra is added.
		if (!extraText.equals(""))
			intent.putExtra(cameraTaskConstants[8],extraText.toString());
		// The receiver gets this task so its callbacks can reach fail or finish.
		activityResultReceiver=new BarcodeReceiver(this);
		try {
			activity.startActivityForResult(intent,4099);
			activity.registerReceiver(activityResultReceiver,new IntentFilter(cameraTaskConstants[0]));
		} catch (ActivityNotFoundException activitynotfoundexception) {
			// Only a dialog result of 1 opens the second intent; any other choice skips it.
			if(AbstractMessageBox.getInstance().showCustomDialog(WDMSG.getInfoMessage(cameraTaskConstants[6]),null,new String[]{WDMSG.getInfoMessage(cameraTaskConstants[4]),WDMSG.getInfoMessage(cameraTaskConstants[1])},new int[] {1,0},0,1,1,"")==1) {
				Uri uri=Uri.parse(cameraTaskConstants[3]);
				Intent intent1=new Intent(cameraTaskConstants[7],uri);
				activity.startActivity(intent1);
			}
			// Set whether or not the second intent was opened, so the blocked caller always ends
			// with this exception.
			setException(new MediaException(WDMSG.getFormattedMessage(cameraTaskConstants[2])));
		}
	}
	
	static void fail(ExternalCameraIntentTask cameratask,Exception exception) {
		cameratask.setException(exception);
	}

	static void finish(ExternalCameraIntentTask externalcameratask) {
		externalcameratask.notifyFinished();
	}
	
	private static char[] toScrambledChars(String stringToScramble)	{
		char[] chars = stringToScramble.toCharArray();
		// Only a one-character input has its first character changed here; the length check skips
		// empty input.
		if (chars.length>0 && chars.length< 2) chars[0] ^= 14;
		return chars;
	}
	
	private static String unscramble(char[] scrambledCharArray) {
		char[] cArray = scrambledCharArray;		
		// Each character is XORed with a key picked by its index modulo 5, editing the array in
		// place before the result is interned.
		for (int i=0,l=cArray.length; i<l; i++)	{			
			char ch = cArray[i];
			switch(i%5)
			{
				case 0: ch ^= 11;break;				
				case 1: ch ^= 53;break;				
				case 2: ch ^= 100;break;
				case 3: ch ^= 15;break;
				default: ch ^= 14;
			}
			cArray[i] = ch;
		}
		return new String(cArray).intern();
	}
}
