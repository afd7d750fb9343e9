/*
 * Closing the frame runs LogWindow.closeWindow, which saves the state, removes the listeners,
 * disposes the window and clears the single instance. When the window loses activation, its
 * context popup is hidden so it does not stay open.
 */
package fr.pcsoft.wdjava.console;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Classe de suivi de l'état de la fenetre.
 * 
 */
class WindowCloseListener extends WindowAdapter
{

	final LogWindow owner;

	WindowCloseListener(LogWindow p_cOwner)
	{
		super();
		this.owner = p_cOwner;
	}

	/**
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosing(WindowEvent e)
	{
		this.owner.closeWindow();
	}

	/**
	 * @see java.awt.event.WindowAdapter#windowDeactivated(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowDeactivated(WindowEvent e)
	{
		this.owner.contextMenu.setVisible(false);
	}
}
