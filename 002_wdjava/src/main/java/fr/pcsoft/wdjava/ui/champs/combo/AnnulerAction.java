package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action implémentée dans le combo pour "annuler".
 * 
 */
class AnnulerAction extends AbstractAction
{
  final WDCombo combo;
  /**
   * Constructeur de l'action.
   * @param _wdcb Combo concerné.
   * @param _strLib Label de l'action.
   */
  AnnulerAction(WDCombo _wdcb,String _strLib)
  {
    super(_strLib);
    combo=_wdcb;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent event)
  {
    combo.annulerAction();
  }
}
