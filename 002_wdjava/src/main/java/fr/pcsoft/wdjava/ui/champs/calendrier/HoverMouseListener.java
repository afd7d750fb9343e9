package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Ecouteur sur les mouvements de souris sur le calendrier.
 * 
 */
class HoverMouseListener extends MouseAdapter
{
  final WDCalendrier calendrier;
  
  final CelluleBaseCalendrier cellule;
  /**
   * Constructeur de l'écouteur.
   * @param _cellAppele Cellule appelée.
   * @param _cal Calendrier parent de la cellule.
   */
  HoverMouseListener(CelluleBaseCalendrier _cellAppele,WDCalendrier _cal)
  {
    super();
    cellule=_cellAppele;
    calendrier=_cal;
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent)
   */
  public void mouseEntered(MouseEvent e)
  {
    cellule.estRentre = true;    
    cellule.repaint();
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
   */
  public void mouseExited(MouseEvent event)
  {
    cellule.estRentre = false;
    cellule.repaint();
  }
  
  /*
   * (non-Javadoc)
   * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
   */
  public void mousePressed(MouseEvent e)
  {
    if (SwingUtilities.isLeftMouseButton(e))
    {
      cellule.estEnfonce = true;
      cellule.repaint();
    }
  }
  
  @Override
  /*
   * (non-Javadoc)
   * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
   */
  public void mouseReleased(MouseEvent e)
  {
    if (SwingUtilities.isLeftMouseButton(e))
    {
      cellule.estEnfonce = false;
      cellule.repaint();
    }
  }
}
