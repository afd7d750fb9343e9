package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Visitor.
 */
public interface ChampListener {
  /**
   * Appelé à chaque fois qu'une fenêtre est visitée.
   * 
   * @param pFenetre
   *          la fenêtre à visiter.
   */
  void visitObject(WDWindow pFenetre);

  /**
   * Appelé à chaque fois qu'un composant est visité.
   * 
   * @param pChampEvent
   *          Le champ Event associé au champ visité.
   */
  void visitComponent(ChampEvent pChampEvent);
}
