/*
 * A mouse-motion handler that resizes or moves a window drawn with its own decoration. mouseMoved
 * records the pointer position and picks a resize cursor from how close the pointer is to the
 * panel's edges. mouseDragged then applies that cursor type to the window bounds, where the
 * default cursor means a move. adjusting is set before setBounds and cleared later on the event
 * thread by ResetDragFlagRunnable, so drags arriving before the window settles are dropped.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

/**
 * Classe WindowResizeListener
 */
 class WindowResizeListener extends MouseMotionAdapter
{
	/**
	 * x and y are the last pointer position from mouseMoved in panel coordinates. A move uses them
	 * as the grab offset.
	 */
	int x = 0;
	int y = 0;
	/**
	 * Changes only in mouseMoved while the window can be resized, so a non-resizable window keeps
	 * the default type and is moved.
	 */
	int type = Cursor.DEFAULT_CURSOR;

	boolean adjusting = false;

	final WDFenetre owner;

	WindowResizeListener(WDFenetre wDFenetre)
	{
		super();
		owner = wDFenetre;
	}

	public void mouseMoved(MouseEvent e)
	{
		x = e.getX();
		y = e.getY();
		if(owner.decorationPerso && !owner.tailleFixe && !owner.isMaximisee())
		{
			int swidth = owner.getPanel().getWidth();
			int sheight = owner.getPanel().getHeight();
			type = Cursor.DEFAULT_CURSOR;
			// The bottom-right corner uses an 8 px zone and every other edge uses 3 px. On a
			// 400x300 panel, the point (395, 296) gives SE.
			if(x >= swidth - 8 && y >= sheight - 8)
				type = Cursor.SE_RESIZE_CURSOR;
			else
			{
				if(x <= 3)
				{
					if(y <= 3)
					{
						type = Cursor.NW_RESIZE_CURSOR;
					}
					else
					{
						if(y >= sheight - 3)
							type = Cursor.SW_RESIZE_CURSOR;
						else
							type = Cursor.W_RESIZE_CURSOR;
					}
				}
				else
				{
					if(y <= 3)
					{
						if(x >= swidth - 3)
						{
							type = Cursor.NE_RESIZE_CURSOR;
						}
						else
							type = Cursor.N_RESIZE_CURSOR;
					}
					else
					{
						if(x >= swidth - 3)
						{
							type = Cursor.E_RESIZE_CURSOR;
						}
						else
						{
							// An interior point keeps DEFAULT_CURSOR, which means a move.
							if(y >= sheight - 3)
								type = Cursor.S_RESIZE_CURSOR;
						}
					}
				}
			}
			// The cursor is replaced only when its type changes.
			if(type != owner.getPanel().getCursor().getType())
				owner.getPanel().setCursor(Cursor.getPredefinedCursor(type));
		}
	}// mouseMoved(MouseEvent e) - Fin

	public void mouseDragged(MouseEvent e)
	{
		if(adjusting)
			// Eviter re-entrance
			return;
		Window window = owner.getFenetre();
		if(window == null)
			return;
		Rectangle bounds = window.getBounds();
		Point point = new Point(0, 0);
		switch(type)
		{
			case Cursor.W_RESIZE_CURSOR:
			{
				point.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(point, owner.getPanel());
				// e.getX() is negative left of the panel. With x=100, a width of 400 and
				// e.getX()=-10, the width becomes 410 and the left edge moves to the pointer's
				// screen x, 90.
				bounds.width -= e.getX();
				clampBounds(bounds, point);
				bounds.x = point.x;
			}
			break;
			case Cursor.E_RESIZE_CURSOR:
				bounds.width = e.getX() + 1;
				clampBounds(bounds, point);
			break;
			// NE sets the width, then falls through to N to handle the top edge.
			case Cursor.NE_RESIZE_CURSOR:
				bounds.width = e.getX() + 1;
				clampBounds(bounds, point);
				// Pas break !
			case Cursor.N_RESIZE_CURSOR:
				point.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(point, owner.getPanel());
				bounds.height -= e.getY();
				clampBounds(bounds, point);
				bounds.y = point.y;
			break;
			case Cursor.NW_RESIZE_CURSOR:
			{
				point.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(point, owner.getPanel());
				bounds.width -= e.getX();
				bounds.height -= e.getY();
				clampBounds(bounds, point);
				bounds.x = point.x;
				bounds.y = point.y;
			}
			break;
			case Cursor.S_RESIZE_CURSOR:
				bounds.height = e.getY() + 1;
				clampBounds(bounds, point);
			break;
			case Cursor.SE_RESIZE_CURSOR:
				bounds.width = e.getX() + 1;
				bounds.height = e.getY() + 1;
				clampBounds(bounds, point);
			break;
			case Cursor.SW_RESIZE_CURSOR:
			  {
				point.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(point,owner.getPanel());
				bounds.width -= e.getX();
				bounds.height = e.getY() + 1;
			  }
			  clampBounds(bounds,point);
			  bounds.x = point.x;
			break;
			default:
				// A move is refused when the window is not movable or is maximized.
				if(!owner.deplacable || owner.isMaximisee())
					return;
				// The window shifts by the pointer's offset from the grab point: with window
				// x=100, grab x=30 and e.getX()=45, the new x is 115.
				bounds.x = window.getX() + e.getX() - x;
				bounds.y = window.getY() + e.getY() - y;
		}
		adjusting = true;
		window.setBounds(bounds);
		SwingUtilities.invokeLater(new ResetDragFlagRunnable(this));
	}// mouseDragged(MouseEvent e) - Fin

	/**
	 * Clamps the size to the owner's minimum and maximum, and shifts screenPoint by the clamped
	 * amount. For edges anchored to the pointer, this keeps the opposite edge fixed. For example,
	 * with a minimum height of 100 and a computed height of 80, the height becomes 100 and point.y
	 * moves up by 20. The E, S and SE cases ignore the point.
	 */
	private void clampBounds(Rectangle bounds, Point screenPoint)
	{
		if(bounds.height < owner._getHauteurMin())
		{
			screenPoint.y -= owner._getHauteurMin() - bounds.height;
			bounds.height = owner._getHauteurMin();
		}
		else if(bounds.height > owner._getHauteurMax())
		{
			screenPoint.y += bounds.height - owner._getHauteurMax();
			bounds.height = owner._getHauteurMax();
		}
		if(bounds.width < owner._getLargeurMin())
		{
			screenPoint.x -= owner._getLargeurMin() - bounds.width;
			bounds.width = owner._getLargeurMin();
		}
		else if(bounds.width > owner._getLargeurMax())
		{
			screenPoint.x += bounds.width - owner._getLargeurMax();
			bounds.width = owner._getLargeurMax();
		}
	}// clampBounds(Rectangle bounds, Point screenPoint) - Fin

}// WindowResizeListener - Fin
