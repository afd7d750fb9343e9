package fr.pcsoft.wdjava.framework.debug.trace;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Fermeture de la fenetre de Trace et fermeture du menu popup dans le cas d'une perte de focus */
class TraceWindowListener
	extends WindowAdapter
	{
	final TraceWindow window;

	TraceWindowListener(TraceWindow w) {
		window = w;
	}

	public void windowClosing(WindowEvent e)
	{
	window.closeWindow();
	}

	// Elimine le menu contextuel en cas de perte de focus.
	public void windowDeactivated(WindowEvent e)
	{
	window.popupMenu.setVisible(false);
	}
}
