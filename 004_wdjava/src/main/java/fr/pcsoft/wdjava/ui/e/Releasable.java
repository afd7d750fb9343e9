/*
 * Declares a single release hook that both scroll bar UIs use to drop the borders, images and
 * colours they hold.
 */
package fr.pcsoft.wdjava.ui.e;

public interface Releasable {
  void release() ;
}
