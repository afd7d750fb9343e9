package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

/**
 * Composant personnalisé utilisé dans la liste.<br>
 * <br>
 * Permet de repositionner le scrolling dans tous les cas.
 *
 */
class ListViewport extends JViewport {
   /**
    * Liste associée.
    */
   private final WDListeFichier list;
   
   /**
    * Constructeur.
    * @param _list Liste à associer.
    */
   ListViewport( final WDListeFichier _list) {
      list = _list;
   }

   /* (non-Javadoc)
    * @see javax.swing.JViewport#getViewSize()
    */
   public Dimension getViewSize() {
      final Dimension d = super.getViewSize();
      d.height = WDListeFichier.getNbLignes( list) * list.hauteurLigne;
      return d;
   }
   
   /* (non-Javadoc)
    * @see javax.swing.JViewport#setViewPosition(java.awt.Point)
    */
   public void setViewPosition( final Point _p) {
      _p.y = 0;
      super.setViewPosition( _p);
   }

   /* (non-Javadoc)
    * @see javax.swing.JViewport#getViewPosition()
    */
   public Point getViewPosition() {
      final Point p = super.getViewPosition();
      if (list.defilement != null && ! list.defilement.getVerticalScrollBar().getValueIsAdjusting()) {
         p.y = list.defilement.getVerticalScrollBar().getValue();
      }
      return p;
   }

}
