package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Video;

import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.support.DeviceInfo;

/**
 * The blocking operation class used to launch a photo or video capture activity 
 * and wait until the receiver of the capture is notified.<br>
 */
final class MediaCaptureIntentTask extends BlockingOperation {
	/**
	 * Encoded string constants.
	 */
	private static String[] mediaCaptureConstants={
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
	};

	/**
	 * The capture type (2 for a picture, otherwise a video).
	 */
	final int captureType;

	/**
	 * The Activity that started the capture.
	 */
	final Activity activity;

	final long delay;

	/**
	 * Permet de rendre bloquant la capture d'une vidéo ou d'une photo.<br>
	 * @param n Le type de capture Photo ou vidéo.
	 * @param activity L'activité de lancement de la capture.
	 * @param delay 
	 */
	MediaCaptureIntentTask(int n,Activity activity,long delay) {
		captureType=n;
		this.activity=activity;
		this.delay=delay;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.support.BlockingOperation#onExecute()
	 */
	@Override
	protected void onExecute() {
		Intent intent=new Intent(captureType==2?mediaCaptureConstants[0]:mediaCaptureConstants[2]);
		Uri uri=DeviceInfo.getExternalStorageType()==1?activity.getContentResolver().insert(captureType==2?Media.EXTERNAL_CONTENT_URI:Video.Media.EXTERNAL_CONTENT_URI,new ContentValues()):null;
		
		intent.putExtra(mediaCaptureConstants[1],uri);
		
		CaptureResultReceiver captureResultReceiver=new CaptureResultReceiver(this,uri);
		activity.registerReceiver(captureResultReceiver,new IntentFilter(captureType==2?mediaCaptureConstants[0]:mediaCaptureConstants[2]));
		activity.startActivityForResult(intent,captureType==2?4097:4098);
	}

	static void finish(MediaCaptureIntentTask mediacaptureintenttask) {
		mediacaptureintenttask.notifyFinished();
	}
	
	private static char[] toScrambledChars(String stringToScramble)	{
		char[] chars = stringToScramble.toCharArray();
		if (chars.length< 2) chars[0] ^= 14;
		return chars;
	}
	
	private static String unscramble(char[] scrambledCharArray) {
		char[] cArray = scrambledCharArray;		
		for (int i=0,l=cArray.length; i<l; i++)	{			
			char ch = cArray[i];
			switch(i%5)
			{
				case 0: ch ^= 120;break;				
				case 1: ch ^= 9;break;				
				case 2: ch ^= 13;break;
				case 3: ch ^= 114;break;
				default: ch ^= 14;
			}
			cArray[i] = ch;
		}
		return new String(cArray).intern();
	}
	
}
