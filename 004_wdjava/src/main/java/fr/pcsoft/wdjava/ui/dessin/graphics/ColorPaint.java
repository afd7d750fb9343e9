/*
 * An effect that can also report its color as an int.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

public interface ColorPaint extends Effect {

  public int getColor();

}
