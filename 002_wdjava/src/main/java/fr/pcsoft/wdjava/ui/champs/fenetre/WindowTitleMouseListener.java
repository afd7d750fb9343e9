package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Classe WindowTitleMouseListener
 */
class WindowTitleMouseListener extends MouseAdapter
{
	final WDFenetre owner;

	WindowTitleMouseListener(WDFenetre wDFenetre)
	{
		super();
		owner = wDFenetre;
	}

	public void mouseClicked(MouseEvent e)
	{
		if(SwingUtilities.isLeftMouseButton(e))
		{
			if(e.getClickCount() == 2)
			{
				// Maximisation ?
				if(e.getY() <= owner.marges.top && owner.decorationPerso && !owner.tailleFixe)
				{
					if(owner.isMaximisee())
						owner.restaure();
					else
						owner.maximise();
				}
			}
		}
	}

	/**
	 * Si la souris sort de la fenetre alors que
	 * le curseur est en mode dimensionnement, alors
	 * on le repasse en curseur par défaut.
	 */
	public void mouseExited(MouseEvent mouseeventmouseevent)
	{
		if(owner.decorationPerso && !owner.tailleFixe && owner.getPanel().getCursor().getType() != Cursor.DEFAULT_CURSOR)
			owner.getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}// WindowTitleMouseListener - Fin
