package fr.pcsoft.wdjava.ui.utils;

import javax.swing.RepaintManager;

/**
 * Gestionnaire de "Repaint" qui ignore les {@link IndexOutOfBoundsException}.<br>
 */
public class SafeRepaintManager extends RepaintManager {

  /* (non-Javadoc)
   * @see javax.swing.RepaintManager#paintDirtyRegions()
   */
  @Override
  public void paintDirtyRegions() {
    try {
      super.paintDirtyRegions();
    } 
    catch (IndexOutOfBoundsException e) {
      // Exception ignorée.
    } 
  }

  /* (non-Javadoc)
   * @see javax.swing.RepaintManager#validateInvalidComponents()
   */
  @Override
  public void validateInvalidComponents() {
    try {
      super.validateInvalidComponents();
    } 
    catch (IndexOutOfBoundsException e) {
      // Exception ignorée.
    } 
  }
}
