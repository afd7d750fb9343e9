/*
 * Swing action bound to a named key that, when fired, asks its simple entry field to run
 * annulerAction.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionToucheSaisie extends AbstractAction
{
   private final WDChampSaisieSimple champ;

   ActionToucheSaisie(WDChampSaisieSimple _champ, String s)
   {
      super(s);
      champ=_champ;
   }

   public void actionPerformed(ActionEvent on)
   {
      champ.annulerAction();
   }
}
