/*
 * Deferred task that calls p-code 11 on the window held by the given focus listener.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreFocusTask implements Runnable
{
   private final FenetreFocusListener fenetreFocus;

   FenetreFocusTask(FenetreFocusListener listener)
   {
      fenetreFocus = listener;
   }
   
   public void run()
   {
      FenetreFocusListener.getFenetre(fenetreFocus).appelPCode(11);
   }
}
