package fr.pcsoft.wdjava.ui.menu;

import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * Implémentation de l'UI BasicSeparatorUI.
 */
public class ThemedSeparatorUI extends BasicSeparatorUI
{
  /**
   * Constructeur de ThemedSeparatorUI.
   * @param useXpTheme non utilisé.
   */
  public ThemedSeparatorUI(boolean useXpTheme)
  {
    super();
  }
}
