package fr.pcsoft.wdjava.ui.dessin.rendu;

/**
 * Interface de rappel.
 * <br>
 */
public interface Callback {
  public void run();
}
