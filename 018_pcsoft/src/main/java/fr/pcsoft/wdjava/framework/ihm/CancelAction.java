/*
 * Swing action that, when triggered, calls annulerAction on the CurseursStandard it was built
 * with; the action name given becomes its display name.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction {
  private final CurseursStandard curseursStandard;

  CancelAction(CurseursStandard a_curseursStandard, String a_actionName) {
    super( a_actionName );
    curseursStandard = a_curseursStandard;
  }

  @Override
  public void actionPerformed( ActionEvent evt )
  {
    curseursStandard.annulerAction();
  }
}
