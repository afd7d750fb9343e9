/*
 * Listener that turns window size changes into anchoring deltas. It compares the new size with the
 * last recorded one and applies the difference. It then updates the menu bar and layout, fires
 * PCode events 13 and 5, and queues a repaint on the event thread.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

class WindowResizeHandler extends ComponentAdapter
{

	WindowResizeHandler(WDFenetre wdfenetre)
	{
        fenetre = wdfenetre;
        // An applet starts from its declared largeur and hauteur instead of its panel size.
        lastSize = !wdfenetre.isApplet() ? wdfenetre.getPanel().getSize() : new Dimension(wdfenetre.largeur, wdfenetre.hauteur);
	}

	@Override
	public void componentResized(ComponentEvent componentevent)
	{
		// If no size was recorded yet, the panel's current size is used, which gives a zero delta.
		if(lastSize == null)
			lastSize = fenetre.getPanel().getSize();
		// The delta is new minus last: a width going from 800 to 820 gives i = 20.
		int i = componentevent.getComponent().getWidth() - (int)lastSize.getWidth();
		int j = componentevent.getComponent().getHeight() - (int)lastSize.getHeight();
		if(i != 0 || j != 0)
		{
            fenetre.appliquerAncrage(i, j, 0, 0);
            // lastSize is updated in place from the panel after anchoring, so the next delta is
            // measured from this size.
            lastSize.setSize(fenetre.getPanel().getWidth(), fenetre.getPanel().getHeight());
            fenetre.ajusterDimensionBarreMenu();
            fenetre.rafraichirDisposition();
            // The two events fire in this order, after the layout has been refreshed.
            fenetre.appelPCode(13);
            fenetre.appelPCode(5);
			// The repaint is deferred through invokeLater, so it runs after the current event
			// finishes.
			SwingUtilities.invokeLater(new RepaintTask(this));
		}
	}

	Dimension lastSize;
	final WDFenetre fenetre;
}
