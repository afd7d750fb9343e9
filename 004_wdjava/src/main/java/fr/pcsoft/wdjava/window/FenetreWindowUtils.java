/*
 * Adds a helper that takes a WDFenetre window to the inherited window helpers.
 */
package fr.pcsoft.wdjava.window;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class FenetreWindowUtils extends WindowUtils {

  public static final void applyToWindow(WDFenetre window) {
  }
}
