package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnMenuItemListener implements ActionListener {
  /**
   * Parent.
   */
  final NavigationBar navigationBar;

  /**
   * Constructeur.
   */
  ColumnMenuItemListener(NavigationBar navigationBar)
  {
    this.navigationBar = navigationBar;
  }

  /**
   * Implémentation de la méthode de {@link ActionListener}.
   * @param e Evénement à traiter.
   */
  @SuppressWarnings("synthetic-access")
  public void actionPerformed(ActionEvent e)
  {
    ColumnMenuItem source = (ColumnMenuItem) e.getSource();
    if (NavigationBar.getVisibleColumnCount(navigationBar) <= 1 && source.getColumn().getVisible().getBoolean())
    {
      // On rétablit l'état du bouton
      source.setState(source.getColumn().isVisible());
    } else
    {
      source.getColumn().setVisible(!source.getColumn().isVisible());
      navigationBar.table.ancrerColonne();
    }
  }
}
