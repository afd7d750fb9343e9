package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * MouseWheelListener qui transmet le mouvement de la molette au champ.
 */
class MouseWheelForwarder implements MouseWheelListener
{
	final private WDChamp target;
	
	MouseWheelForwarder(WDChamp champ)
	{
		target = champ;
	}
	
	public void mouseWheelMoved(MouseWheelEvent e)
	{
		target.appelPCode(1112);
	}
	
}
