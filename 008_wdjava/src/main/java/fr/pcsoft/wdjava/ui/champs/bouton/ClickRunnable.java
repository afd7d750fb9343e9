/*
 * Click posted by CountdownListener to run later on the event thread; it calls appelPCode(18) only
 * if the button still has a component.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

class ClickRunnable implements Runnable {
   final CountdownListener countdown;

   ClickRunnable(CountdownListener countdown) {
      this.countdown = countdown;
   }

   public void run() {
      if (countdown.bouton.composant != null) {
         countdown.bouton.appelPCode(18);
      }
   }
}
