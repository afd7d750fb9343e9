package fr.pcsoft.wdjava.console;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Classe permettant de lancer le menu du popup.
 * 
 */
class PopupMouseListener extends MouseAdapter
{
	/**
	 * Propriétaire des événements.
	 */
	final LogWindow owner;

	/**
	 * Constructeur.
	 * @param p_cOwner propriétaire des événements.
	 */
	PopupMouseListener(LogWindow p_cOwner)
	{
		super();
		this.owner = p_cOwner;
	}

	/**
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e)
	{
		if (SwingUtilities.isRightMouseButton(e) && e.getComponent().equals(this.owner.list))
		{
			owner.contextMenu.show(owner.list, e.getX(), e.getY());
		}
	}
}
