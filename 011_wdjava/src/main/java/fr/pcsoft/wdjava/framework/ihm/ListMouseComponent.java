/*
 * List view for a WDListe that, while the list's etat is 1, turns left-button presses and releases
 * into numbered code calls instead of normal Swing handling and drops drag motion. Size and
 * painting fall back quietly when the list model throws index or null errors during layout or
 * repaint.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JList;

class ListMouseComponent extends JList {

	private final WDListe list;

	ListMouseComponent(WDListe list) {
		this.list = list;
	}

	
	/**
	 * If the list UI throws while measuring, the preferred size falls back to 0 by 0 so layout can
	 * go on.
	 */
	public Dimension getPreferredSize() {
		Dimension dim;
		try {
			dim = super.getPreferredSize();
		} catch (ArrayIndexOutOfBoundsException e) {
			dim = new Dimension(0, 0);
		} catch (NullPointerException e) {
			dim = new Dimension(0, 0);
		}
		return dim;
	}
	
	/**
	 * Ignores the exceptions that may be thrown while painting.
	 */
	protected void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
		} catch (ArrayIndexOutOfBoundsException e) {
		} catch (NullPointerException e) {
		}
	}


	protected void processMouseMotionEvent(MouseEvent e) {
		// In state 1, drag events are dropped so the selection does not follow the mouse; every
		// other motion event, and all motion in other states, goes to Swing.
		if (this.list.etat != 1 || e.getID() != MouseEvent.MOUSE_DRAGGED) {
			super.processMouseMotionEvent(e);
		}
	}
	
	
	protected void processMouseEvent(MouseEvent e) {

		// The condition needs BUTTON1, so the switches below take their BUTTON1 case: a press
		// calls code 102 and a release calls code 105, while a click is consumed with no call.
		if (this.list.etat == 1 && ((e.getID() == MouseEvent.MOUSE_PRESSED)
				|| (e.getID() == MouseEvent.MOUSE_CLICKED)
				|| (e.getID() == MouseEvent.MOUSE_RELEASED))
				&& e.getButton() == MouseEvent.BUTTON1) {
			int boutonSouris = e.getButton();
			WDListe liste = this.list;

			if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				// The press position is stored on the list before the code call is made.
				liste.sourisX = e.getX();
				liste.sourisY = e.getY();
				switch (boutonSouris) {
				case MouseEvent.BUTTON1:
					liste.appelPCode(102);
					break;
				case MouseEvent.BUTTON2:
					liste.appelPCode(103);
					break;
				case MouseEvent.BUTTON3:
					liste.appelPCode(104);
					break;
				}
			} else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
				liste.sourisX = e.getX();
				liste.sourisY = e.getY();
				switch (boutonSouris) {
				case MouseEvent.BUTTON1:
					liste.appelPCode(105);
					break;
				case MouseEvent.BUTTON2:
					liste.appelPCode(106);
					break;
				case MouseEvent.BUTTON3:
					liste.appelPCode(107);
					break;
				}
			}

		} else {
			super.processMouseEvent(e);
		}
	}
}
