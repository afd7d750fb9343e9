/*
 * Runnable that, when run, sends an empty message with the stored what id to the stored handler.
 */
package fr.pcsoft.wdandroid.file;

import android.os.Handler;
import android.os.Message;

final class MessageRunnable implements Runnable{

	final Handler handler;
	final int nIdMessage;
	
	MessageRunnable(Handler handler,int id){
		this.handler=handler;
		this.nIdMessage=id;			
	}
	
	@Override
	public void run(){
		Message.obtain(handler,nIdMessage).sendToTarget();
	}
	
}
