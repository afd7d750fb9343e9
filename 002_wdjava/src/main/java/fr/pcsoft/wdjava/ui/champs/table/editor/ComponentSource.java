package fr.pcsoft.wdjava.ui.champs.table.editor;

import javax.swing.JComponent;

public interface ComponentSource
{
  /**
   * Permet de récupérer le composant associé.
   * @return le composant.
   */
  public JComponent getComponent();
}
