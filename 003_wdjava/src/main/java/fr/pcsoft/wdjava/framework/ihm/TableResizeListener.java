/*
 * On each resize, if WDTable.lireRechercheActive and WDTable.lireDefilementVertical differ for the
 * table, this hides its search zone, re-anchors the column and passes the scroll value to
 * definirLargeurViewportPrecedente; otherwise the resize is ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableResizeListener extends ComponentAdapter {

  private final WDTable table;

  TableResizeListener(WDTable tableP) {
    super();
    table = tableP;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void componentResized(ComponentEvent e) {
    // Valeur changee depuis le dernier redimensionnement
    if (WDTable.lireRechercheActive(table) != WDTable.lireDefilementVertical(table)) {
      table.cacherZoneDeRecherche();
      table.ancrerColonne();
      WDTable.definirLargeurViewportPrecedente(table, WDTable.lireDefilementVertical(table));
    }
  }
}
