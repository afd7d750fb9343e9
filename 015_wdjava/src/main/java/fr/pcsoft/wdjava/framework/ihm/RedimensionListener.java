/*
 * Component listener that re-lays out a SuperChampPanel through ajusterDisposition each time the
 * watched component is resized; hide, move and show events are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class RedimensionListener implements ComponentListener
{
    final SuperChampPanel panel;

	RedimensionListener( SuperChampPanel superchamppanel )
	{
		panel = superchamppanel;
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentResized(ComponentEvent e)
	{
		panel.ajusterDisposition();
	}

	public void componentShown(ComponentEvent e)
	{
	}
}
