package fr.pcsoft.wdjava.framework.debug.trace;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Gestion du popup menu contextuel pour les fonctionnalites de la Trace. */
class TraceMouseListener
	extends MouseAdapter
	{
	final TraceWindow window;

	TraceMouseListener(TraceWindow w) {
		window = w;
	}

	public void mouseReleased(MouseEvent e)
	{
	if (javax.swing.SwingUtilities.isRightMouseButton(e))
		{
		if (e.getComponent().equals(window.m_trace))
			{
			window.popupMenu.show(window.m_trace,e.getX(),e.getY());
			}
		}
	}
}
