/*
 * Getters for stroke width, cap, join, dash and miter limit, alongside copy, alpha, reset and
 * apply operations.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

public interface StrokeStyle extends Cloneable {

  public StrokeStyle copy();

  public double getWidth();

  public CapStyle getCap();

  public JoinStyle getJoin();

  public DashStyle getDashStyle();

  public int getMiterLimit();

  public void setAlpha(int alphaArrondi);

  public void reset();

  public void apply();

}
