/*
 * Lets a window be resized from its borders and moved by dragging its panel. mouseMoved records
 * the pointer position and, when the window is resizable, not blocked and not maximised, sorts the
 * pointer into a border zone, stores it in resizeEdge and shows the matching cursor. mouseDragged
 * reads resizeEdge to grow or shrink the window bounds within the window's min and max sizes, or
 * moves the window when no edge is active. While updatePending is set, drags are ignored; it is
 * set before each setBounds, and this listener is handed to a ResizeUpdateTask queued on the event
 * thread.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class ResizeMouseListener extends MouseMotionAdapter
{
	private final WDFenetre	window;
	/**
	 * Panel-relative pointer position from the last move; updated before the early returns, so the
	 * move case in mouseDragged still has the grab point on a window that cannot be resized.
	 */
	int						lastX;
	int						lastY;
	/**
	 * Holds a Cursor type constant; DEFAULT_CURSOR means no edge, which makes a drag move the
	 * window instead of resizing it.
	 */
	int						resizeEdge;
	boolean							updatePending;

	ResizeMouseListener(WDFenetre p_window)
	{
		window = p_window;
		lastX = 0;
		lastY = 0;
		resizeEdge = Cursor.DEFAULT_CURSOR;
		updatePending = false;
	}

	public void mouseMoved(MouseEvent p_eventSouris)
	{
		lastX = p_eventSouris.getX();
		lastY = p_eventSouris.getY();

		if (!WDFenetre.isResizable(window))
		{
			return;
		}

		if (WDFenetre.isResizeBlocked(window))
		{
			return;
		}

		if (window.isMaximisee())
		{
			return;
		}

		int w = window.getPanel().getWidth();
		int h = window.getPanel().getHeight();

		// Pick the resize cursor from the border area under the mouse
		resizeEdge = Cursor.DEFAULT_CURSOR;
		// The bottom-right corner gets an 8-pixel zone and is tested first; the other zones are 3
		// pixels. With a 400x300 panel, (395, 296) gives SE, (2, 150) gives W and (200, 1) gives
		// N.
		if (lastX >= w - 8 && lastY >= h - 8)
		{
			resizeEdge = Cursor.SE_RESIZE_CURSOR;
		}
		else if (lastX <= 3)
		{
			if (lastY <= 3)
				resizeEdge = Cursor.NW_RESIZE_CURSOR;
			else if (lastY >= h - 3)
				resizeEdge = Cursor.SW_RESIZE_CURSOR;
			else
				resizeEdge = Cursor.W_RESIZE_CURSOR;
		}
		else if (lastY <= 3)
		{
			if (lastX >= w - 3)
				resizeEdge = Cursor.NE_RESIZE_CURSOR;
			else
				resizeEdge = Cursor.N_RESIZE_CURSOR;
		}
		else if (lastX >= w - 3)
			resizeEdge = Cursor.E_RESIZE_CURSOR;
		else if (lastY >= h - 3)
			resizeEdge = Cursor.S_RESIZE_CURSOR;

		// The cursor is replaced only when its type changes, not on every move.
		if (resizeEdge != window.getPanel().getCursor().getType())
		{
			window.getPanel().setCursor(Cursor.getPredefinedCursor(resizeEdge));
		}
	}

	public void mouseDragged(MouseEvent p_eventSouris)
	{
		if (updatePending)
			return;
		Window fenetre = window.getFenetre();
		if (fenetre == null)
			return;
		// Bounds are in screen coordinates; p receives either the clamping shifts or the pointer's
		// screen position, which becomes the new left or top edge.
		Rectangle b = fenetre.getBounds();
		Point p = new Point(0, 0);

		switch (resizeEdge)
		{
		case Cursor.W_RESIZE_CURSOR:
			// Event x is relative to the panel, which still sits at the old left edge, so dragging
			// left gives a negative x and the width grows by that much: width 400 and x = -20 give
			// width 420, with b.x at the pointer's screen x.
			p.setLocation(p_eventSouris.getX(), p_eventSouris.getY());
			SwingUtilities.convertPointToScreen(p, window.getPanel());
			b.width -= p_eventSouris.getX();
			clampBounds(b, p);
			b.x = p.x;
			break;
		case Cursor.S_RESIZE_CURSOR:
			// Plus one because y is a zero-based pixel row inside the panel.
			b.height = p_eventSouris.getY() + 1;
			clampBounds(b, p);
			break;
		case Cursor.E_RESIZE_CURSOR:
			b.width = p_eventSouris.getX() + 1;
			clampBounds(b, p);
			break;
		case Cursor.N_RESIZE_CURSOR:
			p.setLocation(p_eventSouris.getX(), p_eventSouris.getY());
			SwingUtilities.convertPointToScreen(p, window.getPanel());
			b.height -= p_eventSouris.getY();
			clampBounds(b, p);
			b.y = p.y;
			break;
		case Cursor.NW_RESIZE_CURSOR:
			p.setLocation(p_eventSouris.getX(), p_eventSouris.getY());
			SwingUtilities.convertPointToScreen(p, window.getPanel());
			b.width -= p_eventSouris.getX();
			b.height -= p_eventSouris.getY();
			clampBounds(b, p);
			b.x = p.x;
			b.y = p.y;
			break;
		case Cursor.SW_RESIZE_CURSOR:
			p.setLocation(p_eventSouris.getX(), p_eventSouris.getY());
			SwingUtilities.convertPointToScreen(p, window.getPanel());
			b.width -= p_eventSouris.getX();
			b.height = p_eventSouris.getY() + 1;
			clampBounds(b, p);
			b.x = p.x;
			break;
		case Cursor.SE_RESIZE_CURSOR:
			b.width = p_eventSouris.getX() + 1;
			b.height = p_eventSouris.getY() + 1;
			clampBounds(b, p);
			break;
		case Cursor.NE_RESIZE_CURSOR:
			// The first clamp only fixes the width; p is then overwritten with the pointer's
			// screen position, so the second clamp changes only the height and p.y.
			b.width = p_eventSouris.getX() + 1;
			clampBounds(b, p);
			p.setLocation(p_eventSouris.getX(), p_eventSouris.getY());
			SwingUtilities.convertPointToScreen(p, window.getPanel());
			b.height -= p_eventSouris.getY();
			clampBounds(b, p);
			b.y = p.y;
			break;
		default:
			// Moving uses the offset from the grab point; the panel moves with the window, so
			// panel coordinates stay relative to the grab point and lastX and lastY need no update
			// during a drag.
			if (!WDFenetre.isMovable(window))
				return;
			if (window.isMaximisee())
			{
				return;
			}
			b.x = fenetre.getX() + (p_eventSouris.getX() - lastX);
			b.y = fenetre.getY() + (p_eventSouris.getY() - lastY);
		}

		// Set before setBounds, so drags that arrive before the queued task runs are dropped.
		updatePending = true;
		fenetre.setBounds(b);
		SwingUtilities.invokeLater(new ResizeUpdateTask(this));
	}

	/**
	 * Forces the size into the min and max range and shifts p by the same amount, so when p is
	 * written to x or y the opposite edge stays fixed. With a min height of 100, a height of 80
	 * gives p.y -= 20 and a height of 100.
	 */
	private void clampBounds(Rectangle b, Point p)
	{
		if (b.height < window._getHauteurMin())
		{
			p.y -= window._getHauteurMin() - b.height;
			b.height = window._getHauteurMin();
		}
		else if (b.height > window._getHauteurMax())
		{
			p.y += b.height - window._getHauteurMax();
			b.height = window._getHauteurMax();
		}
		if (b.width < window._getLargeurMin())
		{
			p.x -= window._getLargeurMin() - b.width;
			b.width = window._getLargeurMin();
		}
		else if (b.width > window._getLargeurMax())
		{
			p.x += b.width - window._getLargeurMax();
			b.width = window._getLargeurMax();
		}
	}
}
