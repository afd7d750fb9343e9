package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Recalcule la position de l'image quand le panneau change de taille.
 */
class ImagePanelComponentListener extends ComponentAdapter
{
   /**
    * Kept so each resize recomputes and repaints this one panel.
    */
   private final ImagePanel panneau;

   ImagePanelComponentListener(ImagePanel _panneau)
   {
      panneau=_panneau;
   }

   /**
    * The position is recomputed before repaint so that the paint uses the new size.
    */
   public void componentResized(ComponentEvent e)
   {
      panneau.calculerPosition();
      panneau.repaint();
   }
}
