/*
 * Mouse listener on a list's scroll bar that shows an info window while the thumb is held: a left
 * press inside the thumb of a Vista or Classic thumb UI creates the window on the scroll bar,
 * fills it with the first, last and total element indices and shows it near the pointer; a left
 * release schedules a ScrollBarReleaseTask on the event thread.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tooltip.InfoWindow;
import fr.pcsoft.wdjava.framework.ihm.skin.scrollbar.ThumbUIClassic;
import fr.pcsoft.wdjava.framework.ihm.skin.scrollbar.ThumbUIVista;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.ScrollBarUI;

/**
 * Listener Permettant d'afficher la bulle d'informations sur la liste. 
 * 
 * <br><br>
 */
class ScrollBarMouseHandler extends MouseAdapter
{
  private final WDAbstractChampListe2 selectionListener;
  private final ListScrollBar scrollBar;

  /**
   * Constructeur
   * 
   * @param scrollbar barre de défilement
   */
  ScrollBarMouseHandler(ListScrollBar scrollbar, WDAbstractChampListe2 oListBox)
  {
    super();
    scrollBar = scrollbar;
    selectionListener = oListBox;
  }

  /**
   * Evenement clic de souris
   * 
   * @param e MouseEvent
   */
  public void mousePressed(MouseEvent e)
  {
		if (SwingUtilities.isLeftMouseButton(e))
		{
			final ScrollBarUI ui = scrollBar.getUI();
			// With any other UI class no window is shown.
			if (((ui instanceof ThumbUIVista) && ((ThumbUIVista)ui).getThumbBounds().contains(e.getPoint()))
					|| ((ui instanceof ThumbUIClassic) && ((ThumbUIClassic)ui).getThumbBounds().contains(e.getPoint())))
			{
				scrollBar.infoWindow = new InfoWindow();
				scrollBar.infoWindow.setInfo(ListScrollBar.getListe(scrollBar).getIndicePremierElement(), 
									 ListScrollBar.getListe(scrollBar).getIndiceDernierElement(), 
									 ListScrollBar.getListe(scrollBar).getNbTotalElement());
				final Point screenPoint = e.getPoint();
				// The 16-pixel offset on each axis, applied before screen conversion, puts the
				// window below and right of the pointer, e.g. a press at (4, 30) shows it at (20,
				// 46) in scroll bar coordinates.
				screenPoint.y +=16;
				screenPoint.x +=16;
				SwingUtilities.convertPointToScreen(screenPoint,scrollBar);
				scrollBar.infoWindow.showAt(screenPoint);
				
			}
		}							   
  }
	
	/**
	 * Evenement sur relachement de bouton de souris
	 * 
	 * @param e MouseEvent
	 */
  public void mouseReleased(MouseEvent e)
  {
		if (SwingUtilities.isLeftMouseButton(e))
		{
			if (scrollBar.infoWindow!=null)
			{
				SwingUtilities.invokeLater(new ScrollBarReleaseTask(this));
			}
		}							   
  }

  static ListScrollBar getScrollBar(ScrollBarMouseHandler handler)
  {
    return handler.scrollBar;
  }
}
