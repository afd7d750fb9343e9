package fr.pcsoft.wdjava.ui.champs;

/**
 * Mode, position, dimension et visibilité d'un élément affiché.
 */
public interface ValueHolder {

  /**
   * Permet de préciser le mode
   *
   * @param pMode: le mode.
   */
  void setScaleMode(int pMode);

  /**
   * Permet de récupérer le mode.
   *
   * @return le mode.
   */
  int getScaleMode();

  /**
   * Permet de préciser la position en X.
   *
   * @param pOffSetX : la position en X.
   */
  void setOffsetX(int pOffSetX);

  /**
   * Permet de récupérer la position en X.
   *
   * @return la position en X.
   */
  int getOffsetX();

  /**
   * Permet de récupérer la position en Y.
   *
   * @return la position en Y.
   */
  int getOffsetY();

  /**
   * Permet de préciser la position en Y.
   *
   * @param pOffSetY : la position en Y.
   */
  void setOffsetY(int pOffSetY);

  /**
   * Retourne la largeur.
   *
   * @return la largeur.
   */
  int getWidth();

  /**
   * Permet d'affecter la hauteur.
   *
   * @param pHeight : la hauteur.
   */
  void setHeight(int pHeight);

  /**
   * Permet de savoir si l'élément est visible ou non.
   *
   * @return true si l'élément est visible, false sinon.
   */
  boolean isVisible();

  /**
   * Permet de préciser si l'élément est visible ou non.
   *
   * @param pVisible : true si l'élément doit être visible, false sinon.
   */
  void setVisible(boolean pVisible);
}
