/*
 * Swing timer tied to a button that saves the label at creation and puts it back on stop, so a
 * countdown label does not stay after the timer ends.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionListener;

import javax.swing.Timer;

class LibelleTimer extends Timer
{
   final WDBouton bouton;
   private final String libelleInitial;

   
   LibelleTimer(WDBouton bouton, int iDelay, ActionListener listener)
   {
      super(iDelay, listener);
      this.bouton = bouton;
      this.libelleInitial = bouton.getLibelle().getString();
   }


   @Override
   public void stop()
   {
      // The label is not restored once the component has been released, but the timer still stops.
      if( bouton.composant!=null )
         bouton.setLibelle(libelleInitial);
      super.stop();
   }
}
