/*
 * One-shot window listener that makes the button its root pane's default button when the window is
 * shown, then removes itself from that window.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

import javax.swing.JButton;

class DefaultButtonListener implements FenetreListener
{
   final WDBouton bouton;

   DefaultButtonListener( WDBouton bouton )
   {
      super();
      this.bouton = bouton;
   }

   @Override
   public void onFenetreHidden(FenetreChamp fenetre)
   {
   }
   
   
   @Override
   public void onFenetreShown(FenetreChamp fenetre)
   {
      // Without a root pane, nothing is set, but the listener is still removed.
      if( bouton.composant.getRootPane()!=null )
         bouton.composant.getRootPane().setDefaultButton((JButton) bouton.composant);
      fenetre.supprimerEcouteurFenetre(this);
   }
}
