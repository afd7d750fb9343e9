package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

/**
 * Resize listener that turns each change in size into anchoring offsets, then refreshes the menu
 * bar and runs the resize callbacks. lastSize holds the last size handled; for applets it starts
 * from the initial width and height rather than the panel size.
 */
class SizeTrackingListener extends ComponentAdapter
{
  Dimension lastSize;
  final WDFenetre owner;
  
  SizeTrackingListener(WDFenetre feFenetre)
  {
    owner = feFenetre;
    lastSize = !owner.isApplet() ? owner.getPanel().getSize()
				 : new Dimension(owner.initialWidth,owner.initialHeight);
  }
  
  @Override
  public void componentResized(final ComponentEvent event)
  {
    // With no earlier size recorded, the current panel size becomes the reference.
    if(lastSize==null)
    {
      lastSize = owner.getPanel().getSize();
    }//if(
    
    // Récupère les variations de taille
    int ecartLargeur = event.getComponent().getWidth() - (int)lastSize.getWidth();
    int ecartHauteur = event.getComponent().getHeight()- (int)lastSize.getHeight();
    // Example: a resize from 800x600 to 820x600 gives offsets 20 and 0, so anchoring runs; an
    // unchanged size triggers nothing.
    if((ecartLargeur!=0) || (ecartHauteur!=0))
    {
      // On applique les ajustements
      owner.appliquerAncrage(ecartLargeur, ecartHauteur, 0, 0);
      // Records the panel size after anchoring, so the next event measures from it.
      lastSize.setSize(owner.getPanel().getWidth(),owner.getPanel().getHeight());
      
      owner.ajusterDimensionBarreMenu();
      
      owner.afterResize();
      owner.appelPCode(13);
      
      owner.appelPCode(5);
      // Queues a PostResizeTask for this listener to run later on the event thread.
      SwingUtilities.invokeLater(new PostResizeTask(this));
    }//if((ecartLargeur!=0) || (ecartHauteur!=0))
  }//componentResized()  
}//Class
