package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Rectangle.<br>
 * L'origine du rectangle est en haut à gauche.<br>
 * Le rectangle est défini par 4 nombres : 2 points opposés du rectangle.<br>
 */
public final class Rect implements Cloneable {
  
  /**
   * Abscisse du coin supérieur gauche du rectangle (en pixels).
   */
  private int left = 0;

  /**
   * Ordonnée du coin supérieur gauche du rectangle (en pixels).
   */
  private int top = 0;

  /**
   * Abscisse du coin inférieur droit du rectangle (en pixels).
   */
  private int right = 0;

  /**
   * Ordonnée du coin inférieur droit du rectangle (en pixels).
   */
  private int bottom = 0;

  /**
   * Étiquette pour le débug.
   */
  private final static String logTag = unmaskChars(prepareChars(""));

  /**
   * Constructeur par défaut pour un rectangle nul.
   */
  public Rect() {
     super();
  }
  
  /**
   * Constructeur pour un rectangle qui a la même taille que <code>rectangle</code>.
   * @param rectangle Rectangle de référence.
   */
  public Rect(Rect rectangle) {
    super();
    copyFrom(rectangle);
  }

  /**
   * Constructeur.
   * @param left Abscisse de l'origine du rectangle.
   * @param top Ordonnée de l'origine du rectangle.
   * @param right Abscisse du coin inférieur droit du rectangle.
   * @param bottom Ordonnée du coin inférieur droit du rectangle.
   */
  public Rect(int left, int top, int right, int bottom) {
    super();
    setBounds(left, top, right, bottom);
  }

  /**
   * Cloner le rectangle.
   * @return Clone de ce rectangle.
   */
  @Override
  public Rect clone() {
    try {
      return (Rect)super.clone();
    } catch(CloneNotSupportedException e) {
      DebugLog.logError(logTag,e);
    }
    return this;
  }

  public final int getLeft() {
    return left;
  }

  public final void setLeft(int left) {
    this.left = left;
  }

  public final int getTop() {
    return top;
  }

  public final void setTop(int top) {
    this.top = top;
  }

  public final int getRight() {
    return right;
  }

  public final void setRight(int right) {
    this.right = right;
  }

  public final int getBottom() {
    return bottom;
  }

  public final void setBottom(int bottom) {
    this.bottom = bottom;
  }

  public final int getWidth() {
    return this.right - this.left;
  }

  public final int getHeight() {
    return this.bottom - this.top;
  }

  /**
   * Affecter les coordonnées du rectangle.
   * @param left Abscisse de l'origine du rectangle.
   * @param top Ordonnée de l'origine du rectangle.
   * @param right Abscisse du coin inférieur droit du rectangle.
   * @param bottom Ordonnée du coin inférieur droit du rectangle.
   */
  public final void setBounds(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final void copyFrom(Rect rect) {
    this.left   = rect.left;
    this.top    = rect.top;
    this.right  = rect.right;
    this.bottom = rect.bottom;
  }

  /**
   * Change la position et la taille du rectangle.
   * @param x Abscisse de l'origine.
   * @param y Ordonnée de l'origine.
   * @param width Largeur.
   * @param height Hauteur.
   */
  public final void setPositionAndSize(int x, int y, int width, int height) {
    this.left = x;
    this.top = y;
    this.right = this.left + width;
    this.bottom = this.top + height;
  }

  /**
   * Déplace le rectangle à une position spécifiée.
   * @param destX Position X destination.
   * @param destY Position Y destination.
   * @param moveSize Conserve la taille du rectangle si true.
   */
  public final void moveTo(int destX, int destY, boolean moveSize) {
    if (moveSize) {
      this.right += (destX - this.left);
      this.bottom += (destY - this.top);
    }
    this.left = destX;
    this.top = destY;
  }

  /**
   * Définit la taille du rectangle.
   * @param width Largeur.
   * @param height Hauteur.
   */
  public final void setSize(int width, int height) {
    this.right = left + width;
    this.bottom = top + height;
  }

  /**
   * Abscisse du centre du rectangle.
   * @return Abscisse du centre du rectangle.
   */
  public final int getCenterX() {
    return (this.left + this.right) >> 1;
  }

  /**
   * Ordonnée du centre du rectangle.
   * @return Ordonnée du centre du rectangle.
   */
  public final int getCenterY() {
    return (this.top + this.bottom) >> 1;
  }

  /**
   * Les rectangles intersecte t'il ?
   * @param r1 Premier rectangle.
   * @param r2 Deuxième rectangle.
   * @return true si les 2 rectangles intersectent.
   */
  public static final boolean intersects(Rect r1, Rect r2) {
    return (r1.left < r2.right && r2.left < r1.right && r1.top < r2.bottom && r2.top < r1.bottom);
  }

  /**
   * Vérifie si ce rectangle contient le point x, y en paramètre. 
   * @param x Position X à tester.
   * @param y Position Y à tester.
   * @return true si (x,y) est dans le rectangle.
   */
  public final boolean contains(float x, float y) {
    return (this.left < this.right && this.top < this.bottom && x >= this.left && x < this.right && y >= this.top && y < this.bottom);
  }

  // Décodage des chaînes masquées.
  private static char[] prepareChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2 && chars.length > 0) {
      chars[0] ^= 0x10;
    }
    return chars;
  }

  private static String unmaskChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 13;
          break;
        case 1:
          key = 123;
          break;
        case 2:
          key = 38;
          break;
        case 3:
          key = 63;
          break;
        default:
          key = 16;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
