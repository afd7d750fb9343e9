/*
 * Runs a nested message loop on the current thread. processMessages takes messages straight from
 * the thread's MessageQueue and dispatches those meant for other handlers or for ids nobody
 * awaits. It stops when its end id arrives, which can come from a PostTask timeout. Each thread
 * gets its own Handler through a ThreadLocal, created by getHandler after ensureLooper. Ids come
 * from nextMessageId, a static counter, and the static pendingMessages records end ids awaited by
 * nested calls.
 */
package fr.pcsoft.wdandroid.mail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.SparseArray;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDErreurSilencieuse;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Method;

public class MessageLoop
{

   
   static private String[] strings = {
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")), 
      fromXorChars(toXorChars("")) 
   };
   
   public static final int ID_MESSAGE_VIDE = 3183;

   public static final int ID_FIRST_MESSAGE_LOOP = 5500;

   public static final int ID_MESSAGE_OUVERTURE_FENETRE = 5182;

   /**
    * One Handler per thread, filled lazily by getHandler.
    */
   public static final ThreadLocal ms_handler = new ThreadLocal();

   public static int ms_nIdLastMessage = ID_FIRST_MESSAGE_LOOP;

   /**
    * Keys are end ids registered by processMessages; every value is the same lock object, so only
    * the keys are used.
    */
   private static final SparseArray pendingMessages = new SparseArray();

   public static boolean loopFlag = false;

   private static final Object lock = new Object();

   /**
    * new Handler() needs a Looper on the calling thread, so ensureLooper runs before the first
    * Handler is created.
    */
   public static final synchronized Handler getHandler()
   {
      Handler ms_handler_L = (Handler) ms_handler.get();
      if (ms_handler_L == null)
      {
         ensureLooper();
         ms_handler_L = new Handler();
         ms_handler.set(ms_handler_L);
      }
      return ms_handler_L;
   }

   /**
    * Starting from 5500, the first call returns 5501. At Integer.MAX_VALUE the counter wraps back
    * to 5500, or to 5501 if loopFlag is set.
    */
   public static final int nextMessageId()
   {
      if (ms_nIdLastMessage == Integer.MAX_VALUE)
      {
         ms_nIdLastMessage = ID_FIRST_MESSAGE_LOOP;
         if (loopFlag)
            ms_nIdLastMessage += 1;
      }
      else
         ms_nIdLastMessage += 1;
      return ms_nIdLastMessage;
   }

   public static void processMessages(long aDelay, int aEndId)
   {
      boolean pbJump = loopFlag;

      // Registered before looping, so this end id, and those of outer calls, are held back and not
      // dispatched normally.
      pendingMessages.put(aEndId, lock);

      // get the one and only handler & queue for this thread
      Handler handler = getHandler();
      MessageQueue queue = Looper.myQueue();

      Method getNextMessage = null;

      try
      {
         // méthode de la file des messages obtenue par réflexion
         getNextMessage = MessageQueue.class.getDeclaredMethod(strings[2]);
         getNextMessage.setAccessible(true);
      }
      catch (NoSuchMethodException nsme)
      {
         ErrorHandler.raise(WDMSG.getFormattedMessage(strings[1]));
      }

      // A nonzero delay posts a PostTask that sends aEndId after |aDelay| ms, ending the wait on
      // timeout; a delay of 0 waits with no timeout.
      if (aDelay != 0)
         handler.postDelayed(new PostTask(handler, aEndId), Math.abs(aDelay));

      while (true)
      {
         Message message = null;
         try
         {
            // An exception here is reported, and the loop carries on with a null message.
            message = (Message) getNextMessage.invoke(queue);
         }
         catch (Exception e)
         {
            WDAPIJava.reportErrorWithTrace(e.getMessage(), e.getStackTrace());
         }

         if (message != null)
         {
            int iIndice = -1;

            // Messages for another handler, or for this handler with an id that is not awaited,
            // are dispatched and recycled. A message with no target skips this branch and reaches
            // the final return.
            if (message.getTarget() != null
                  && (message.getTarget() != handler || (iIndice = pendingMessages.indexOfKey(message.what)) < 0))
            {
               try
               {
                  message.getTarget().dispatchMessage(message);
               }
               catch (StackOverflowError ex)
               {
                  DebugLog.logError(strings[3], null);
               }
               catch (WDErreurSilencieuse silentError)
               {
                  DebugLog.logError(strings[0], null);
               }
               message.recycle();
               continue;
            }

            if (iIndice >= 0)
            {
               // Only this call's own end id is removed; with loopFlag clear the loop returns on
               // it at once.
               if (message.what == aEndId)
               {
                  // it's the endID, remove it
                  pendingMessages.remove(message.what);
                  if (!pbJump)
                     return;
               }
               // A copy is sent back to the handler so an outer loop awaiting that id can still
               // receive it; the original is then recycled.
               handler.sendMessage(Message.obtain(message));
               message.recycle();

               // With loopFlag clear the loop keeps waiting; with it set it returns after the
               // first awaited id.
               if (!pbJump)
                  continue;
            }
            return;
         }
      }
   }

   /**
    * Prepares a Looper only when the thread has none and ViewLayoutHelper.isOffUiThread returns
    * false.
    */
   public static final void ensureLooper()
   {
      if (!ViewLayoutHelper.isOffUiThread())
         if (Looper.myLooper() == null)
            Looper.prepare();
   }
   
   /**
    * XORs the first character with 0x3 only for a one-character string.
    */
   private static char[] toXorChars(String string)
   {
       char[] chars = string.toCharArray();
       if (chars.length < 2 && chars.length > 0)
           chars[0] ^= 0x3;
       return chars;
   }

   /**
    * XORs each character in place with a five-entry key, using key[i % 5], and interns the result.
    */
   private static String fromXorChars(final char[] xorChars)
   {
       char key[] = {0x18, 0x36, 0x5b, 0x1c, 0x3};
       char[] data = xorChars;
       for (int i = 0, dataLength = data.length; i < dataLength; i++)
           data[i] ^= key[i % 5];
       return new String(data).intern();
   }   
}
