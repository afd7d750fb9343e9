package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Classe Listener sur la fenetre principale de l'appli (en cas d'icone dans la Taskbar).
 */
 class WindowIconListener extends WindowAdapter
{
	final FenetreDialog owner;

	WindowIconListener(FenetreDialog owner)
	{
		super();
		this.owner = owner;
	}

	public void windowDeiconified(WindowEvent e)
	{
		owner.cadreTaskbar.setState(Frame.NORMAL);
		owner.cadreTaskbar.toFront();
		owner.toFront();
	}

	public void windowIconified(WindowEvent e)
	{
		owner.cadreTaskbar.setState(Frame.ICONIFIED);
	}
}// WindowIconListener - Fin
