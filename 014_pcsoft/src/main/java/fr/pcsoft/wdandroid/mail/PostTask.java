package fr.pcsoft.wdandroid.mail;

import android.os.Handler;
import android.os.Message;

/**
 * Sends an empty message with the stored id to the stored handler; MessageLoop posts it delayed to
 * end a wait on timeout.
 */
final class PostTask implements Runnable{
    final Handler handler;
    final int messageId;

    PostTask(Handler handler, int messageId){
      this.handler = handler;
      this.messageId = messageId;
    }
    @Override
    public void run(){
      Message.obtain(handler, messageId).sendToTarget();
    }
  }
