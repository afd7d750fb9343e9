/*
 * Forwards every expand and collapse of a tree node to the WDArbre's enrouleDeroule, unless
 * WDArbre.isCollapseByProgram reports the change as made by the program; both events take the same
 * path.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

class ArbreExpansionListener implements TreeExpansionListener {

  private final WDArbre arbre;

  ArbreExpansionListener(WDArbre arbreP) {
    super();
    arbre = arbreP;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void treeCollapsed(TreeExpansionEvent event) {
    if (!WDArbre.isCollapseByProgram(arbre))
      arbre.enrouleDeroule();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void treeExpanded(TreeExpansionEvent event) {
    if (!WDArbre.isCollapseByProgram(arbre))
      arbre.enrouleDeroule();
  }
}
