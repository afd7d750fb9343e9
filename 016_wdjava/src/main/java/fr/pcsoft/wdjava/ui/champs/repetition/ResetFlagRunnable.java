/*
 * Runnable that clears the pendingFlag field of its ZoneRepeteeBase when it runs.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

class ResetFlagRunnable implements Runnable
{
   final ZoneRepeteeBase	 this$0;

   ResetFlagRunnable(ZoneRepeteeBase zoneRepetee)
   {
      this$0 = zoneRepetee;
   }

   @Override
   public void run()
   {
      this$0.pendingFlag=false;
   }
}
