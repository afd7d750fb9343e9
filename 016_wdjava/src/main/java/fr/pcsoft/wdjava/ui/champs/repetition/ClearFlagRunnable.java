/*
 * Runnable that clears the pendingFlag field of the ZREditor it was built with when it runs.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

class ClearFlagRunnable implements Runnable
{
   final ZREditor	 this$0;

   ClearFlagRunnable(ZREditor editor)
   {
      this$0 = editor;
   }

   @Override
   public void run()
   {
      this$0.pendingFlag=false;
   }
}
