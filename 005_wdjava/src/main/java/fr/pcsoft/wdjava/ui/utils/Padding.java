package fr.pcsoft.wdjava.ui.utils;

/**
 * Marges d'affichage (toujours nulles).
 */
public class Padding {

  /**
   * Marge horizontale.
   */
  private final int paddingX;
  /**
   * Marge verticale.
   */
  private final int paddingY;

  /**
   * Instance englobante.
   */
  final PaddedComponent outer;

  /**
   * Constructeur
   * @param _superInstance Instance englobante.
   */
  public Padding(PaddedComponent _superInstance) {
    outer = _superInstance;
    paddingX = 0;
    paddingY = 0;
  }
  public final int getPaddingY() {
    return 0;
  }

  public final int getPaddingX() {
    return 0;
  }
}
