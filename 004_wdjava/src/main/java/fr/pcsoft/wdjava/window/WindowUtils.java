/*
 * Groups static operations over all windows; FenetreWindowUtils inherits them.
 */
package fr.pcsoft.wdjava.window;

public class WindowUtils {

  public static final void refreshAll() {
  }

  public static final void resetAll() {
  }

  public static final void clearAll() {
  }

}
