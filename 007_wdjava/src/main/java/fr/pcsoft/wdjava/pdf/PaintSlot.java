package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.print.Disposable;
import fr.pcsoft.wdjava.ui.color.RgbColor;

/**
 * Cette classe permet de stocker un pinceau.
 */
public class PaintSlot implements Disposable
{
  /**
   * Le propriétaire du pinceau.
   */
  private TextFont owner;

  /**
   * La couleur du pinceau.
   */
  private RgbColor brush = RgbColor.black();

  /**
   * L'index du pinceau.
   */
  private int index;

  PaintSlot(final TextFont font)
  {
    owner = font;
  }

  /**
   * Permet de libérer les ressources de l'objet.
   */
  @Override
  public void release()
  {
    this.owner = null;
    this.brush = null;
  }

  /**
   * Retourne le propriétaire du pinceau.
   * 
   * @return La fonte propriétaire du pinceau.
   */
  public TextFont getOwner()
  {
    return owner;
  }

  /**
   * Initialise l'index du pinceau.
   * 
   * @param i
   *          L'index du pinceau.
   */
  public void setIndex(final int i)
  {
    index = i;
  }

  /**
   * Retourne l'index du pinceau.
   * 
   * @return L'index du pinceau.
   */
  public int getIndex()
  {
    return index;
  }

  /**
   * Permet d'initialiser la couleur du pinceau.
   * 
   * @param c
   *          La couleur du pinceau.
   */
  public void setBrush(final RgbColor c)
  {
    brush = c;
  }

  /**
   * Retourne la couleur du pinceau.
   * 
   * @return La couleur du pinceau.
   */
  public RgbColor getBrush()
  {
    return brush;
  }
}
