/*
 * Handles left-button drags on a combo's scroll bar, when that scroll bar has a handler, by
 * queuing a DragRunnable that holds this listener and the event.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class DragMotionListener extends MouseMotionAdapter
{
	final ListenedScrollBar scrollBar;
	final ChampCombo combo;
	
	DragMotionListener(ListenedScrollBar p_scrollBar,ChampCombo p_combo)
	{
		scrollBar=p_scrollBar;
		combo=p_combo;
	}
	
	@Override
	public void mouseDragged(MouseEvent p_e)
	{
		// On réagit qu'avec le bouton gauche
		if(SwingUtilities.isLeftMouseButton(p_e)&&scrollBar.handler!=null)
		{
			// Runs later on the event thread, once the current event has been dispatched.
			SwingUtilities.invokeLater(new DragRunnable(this,p_e));
		}
	}
}
