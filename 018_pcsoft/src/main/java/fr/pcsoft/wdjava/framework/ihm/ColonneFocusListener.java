/*
 * Focus listener for one table column: gaining focus records the column as the project's focused
 * field, and losing focus asks the column's table to stop editing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ColonneFocusListener implements FocusListener {
  private final WDColonneConteneur colonne;
  ColonneFocusListener(WDColonneConteneur colonne) {
    this.colonne = colonne;
  }
  
  @Override
  public void focusGained(FocusEvent e) {
     WDProjet.getInstance().setChampFocus(colonne);
  }

  @Override
  public void focusLost(FocusEvent e) {
    colonne.wdTable.stopperEditionSurPerteFocus(e);
  }

}
