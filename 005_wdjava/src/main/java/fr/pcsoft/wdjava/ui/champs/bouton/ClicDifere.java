/*
 * Deferred task that makes call 18 on the countdown's button, unless its component was released in
 * the meantime.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

class ClicDifere implements Runnable
{
   final DelaiActionListener listener;
   ClicDifere( DelaiActionListener listener )
   {
      this.listener = listener;
   }   
   public void run()
   {
      if( listener.bouton.composant!=null )
         listener.bouton.appelPCode(18);
   }
}
