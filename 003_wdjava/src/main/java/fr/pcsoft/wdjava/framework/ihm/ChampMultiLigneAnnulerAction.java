/*
 * Named Swing action that calls annulerAction on its multi-line entry field when triggered. The
 * name is passed to AbstractAction as the action's name.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ChampMultiLigneAnnulerAction extends AbstractAction
{
   private final WDChampSaisieMultiLigne champ;

   ChampMultiLigneAnnulerAction(WDChampSaisieMultiLigne _champ, String nom)
   {
      super(nom);
      champ=_champ;
   }

   public void actionPerformed(ActionEvent e)
   {
      champ.annulerAction();
   }
}
