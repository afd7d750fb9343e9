/*
 * Implemented by objects offering a single no-argument refresh operation.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

public interface Refreshable {

  public void refresh();

}
