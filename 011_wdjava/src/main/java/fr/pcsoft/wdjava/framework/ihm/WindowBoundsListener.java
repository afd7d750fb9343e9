package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Ecouteur des évènements de changements de place, de taille sur la fenêtre.<br>
 * <br>
 * Met à jour les informations dans le composant associé.
 *
 */
class WindowBoundsListener extends ComponentAdapter {
   /**
    * Fenêtre surveillée.
    */
   private final WDFenetre window;

   /**
    * Constructeur.
    * @param _window fenêtre surveillée.
    */
   WindowBoundsListener( final WDFenetre _window) {
      window = _window;
   }

   /* (non-Javadoc)
    * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
    */
   public void componentResized( final ComponentEvent _e) {
      // Si la fenêtre n'est pas maximisée, on mémorise sa taille
      if ( WDFenetre.getCadre( window).getExtendedState() != Frame.MAXIMIZED_BOTH) {
         WDFenetre.setTailleNormale( window, WDFenetre.getCadre( window).getSize());
      }
   }
   
   /* (non-Javadoc)
    * @see java.awt.event.ComponentAdapter#componentMoved(java.awt.event.ComponentEvent)
    */
   public void componentMoved( final ComponentEvent _e) {
      // Si la fenêtre n'est pas maximisée, on mémorise sa place
      if ( WDFenetre.getCadre( window).getExtendedState() != Frame.MAXIMIZED_BOTH) {
         WDFenetre.setPositionNormale( window, WDFenetre.getCadre( window).getLocation());
      }
   }

}
