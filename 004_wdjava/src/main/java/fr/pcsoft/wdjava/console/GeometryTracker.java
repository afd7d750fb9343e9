/*
 * Copies the console frame's position and size into LogWindow's x, y, width and height fields
 * while rememberBounds is on, and saveState later stores these fields. Moves and resizes while the
 * option is off are ignored, so the fields keep the origin and default size that ContextMenu set.
 */
package fr.pcsoft.wdjava.console;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Classe de suivi de l'emplacement de la fenetre.
 * 
 */
class GeometryTracker extends ComponentAdapter
{

	final LogWindow owner;

	/**
	 * Constructeur.
	 */
	GeometryTracker(LogWindow p_cOwner)
	{
		super();
		this.owner = p_cOwner;
	}

	/**
	 * @see java.awt.event.ComponentAdapter#componentMoved(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentMoved(ComponentEvent e)
	{
		if (this.owner.rememberBounds)
		{
			this.owner.x = this.owner.getX();
			this.owner.y = this.owner.getY();
		}
	}

	/**
	 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentResized(ComponentEvent e)
	{
		if (this.owner.rememberBounds)
		{
			this.owner.width = this.owner.getWidth();
			this.owner.height = this.owner.getHeight();
		}
	}
}
