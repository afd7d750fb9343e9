package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ZoneResizeListener implements ComponentListener
{
	private final ImagePanel zone;

	ZoneResizeListener(final ImagePanel zone)
	{
		this.zone=zone;
	}

	public void componentHidden(ComponentEvent e){}

	public void componentMoved(ComponentEvent e){}

	public void componentResized(ComponentEvent e)
	{
		// On détecte le resize uniquement si l'image n'est pas liée à un PixelMap
		if(ImagePanel.getPixelMapOf(zone)==null
		  && ImagePanel.getImageOf(zone)!=null)
		{
			zone.applyFitMode(ImagePanel.getFitModeOf(zone));
		}
	}

	public void componentShown(ComponentEvent e){}


}
