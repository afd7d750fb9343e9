package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

public interface DrawCommand
{
  /**
   * Dessine la commande.
   * 
   * @param g2d
   * @param _document
   */
  public void draw(Graphics2D g2d, PrintContext _document);

  /**
   * @return <code>true</code> si la commande n'est pas liée à la page en cours.
   */
  public boolean isAlwaysDrawn();  

  /**
   * @return <code>true</code> si la commande est liée à la page en cours.
   */
  public boolean isPageLocal();  
}
