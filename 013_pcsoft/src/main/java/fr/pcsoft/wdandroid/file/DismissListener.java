/*
 * When a dialog is dismissed, sends a message to ModalWaiter's handler whose what is read from the
 * array's first slot at that moment.
 */
package fr.pcsoft.wdandroid.file;

import android.content.DialogInterface;
import android.os.Message;

final class DismissListener implements DialogInterface.OnDismissListener{

	final int []idMessage;
	
	DismissListener(int []id){
		idMessage=id;
	}
		
	@Override
	public void onDismiss(DialogInterface dialog){
		Message.obtain(ModalWaiter.getHandler(),idMessage[0]).sendToTarget();
	}

}
