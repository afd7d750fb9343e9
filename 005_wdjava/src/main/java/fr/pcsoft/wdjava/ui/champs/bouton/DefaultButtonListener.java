package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.fenetre.EcouteurFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import javax.swing.JButton;

class DefaultButtonListener implements EcouteurFenetre
{
   final WDBouton bouton;

   DefaultButtonListener( WDBouton bouton )
   {
      super();
      this.bouton = bouton;
   }

   @Override
   public void onFermeture(Fenetre fenetre)
   {
   }
   
   
   @Override
   public void onOuverture(Fenetre fenetre)
   {
      if( bouton.composant.getRootPane()!=null )
         bouton.composant.getRootPane().setDefaultButton((JButton) bouton.composant);
      fenetre.supprimerEcouteurFenetre(this);
   }
}
