/*
 * Lets the user resize an undecorated window by dragging near its panel edges, or move it by
 * dragging its background. mouseMoved records the pointer position and picks a resize cursor from
 * how close the pointer is to an edge. mouseDragged then reads that cursor type to decide which
 * sides of the window bounds follow the pointer, and clampBounds keeps the size within the
 * window's min and max. The shared fields x, y, cur and isResized carry state from move events to
 * drag events, so a drag depends on the last move having set cur.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class FenetreResizeMouseListener extends MouseMotionAdapter {

	/**
	 * Pointer position in panel coordinates at the last move; a background drag shifts the window
	 * by the pointer's offset from this point.
	 */
	int x = 0;
	int y = 0;
	/**
	 * Cursor type chosen by mouseMoved; it selects the branch taken in mouseDragged.
	 */
	int cur = Cursor.DEFAULT_CURSOR;
	/**
	 * True while a setBounds is pending, so further drag events are dropped until the posted reset
	 * task has run.
	 */
	boolean isResized = false;

	private final WDFenetre fenetre;

	FenetreResizeMouseListener(WDFenetre fenetre){
		this.fenetre = fenetre;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		x = e.getX();
		y = e.getY();
		// Edge cursors apply only to resizable windows without a title bar that are not maximised;
		// otherwise x and y are still updated but cur keeps its last value.
		if (WDFenetre.isRedimensionnable(fenetre) && !WDFenetre.isBarreDeTitre(fenetre) && !fenetre.isMaximisee()) {
			int width = fenetre.getPanel().getWidth();
			int height = fenetre.getPanel().getHeight();

			cur = Cursor.DEFAULT_CURSOR;
			// The bottom-right corner has an 8-pixel grab zone and the other edges 3 pixels. On a
			// 400x300 panel, (395, 296) gives SE and (2, 150) gives W.
			if (x >= width - 8 && y >= height - 8) {
				cur = Cursor.SE_RESIZE_CURSOR;
			} else if (x <= 3) {
				if (y <= 3) {
					cur = Cursor.NW_RESIZE_CURSOR;
				} else if (y >= height - 3) {
					cur = Cursor.SW_RESIZE_CURSOR;
				} else {
					cur = Cursor.W_RESIZE_CURSOR;
				}
			} else if (y <= 3) {
				if (x >= width - 3) {
					cur = Cursor.NE_RESIZE_CURSOR;
				} else {
					cur = Cursor.N_RESIZE_CURSOR;
				}
			} else if (x >= width - 3) {
				cur = Cursor.E_RESIZE_CURSOR;
			} else if (y >= height - 3) {
				cur = Cursor.S_RESIZE_CURSOR;
			}

			// The cursor is replaced only when its type differs, so no new cursor is set on every
			// move.
			if (cur != fenetre.getPanel().getCursor().getType()) {
				fenetre.getPanel().setCursor(Cursor.getPredefinedCursor(cur));
			}
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (isResized) {
			return;
		}
		Window parent = fenetre.getFenetre();
		if (parent == null) {
			return;
		}
		Rectangle r = parent.getBounds();
		// location starts at (0,0); for top and left edges it becomes the pointer in screen
		// coordinates. clampBounds shifts it when the size is clamped, so the opposite edge stays
		// fixed.
		Point location = new Point(0, 0);

		switch (cur) {
			case Cursor.E_RESIZE_CURSOR:
				// For right and bottom edges, the pointer's panel coordinate plus one becomes the
				// new width or height; dragging to x=499 gives width 500. The window origin is
				// unchanged.
				r.width = e.getX() + 1;
				clampBounds(r, location);
				break;
			case Cursor.SE_RESIZE_CURSOR:
				r.width = e.getX() + 1;
				r.height = e.getY() + 1;
				clampBounds(r, location);
				break;
			case Cursor.S_RESIZE_CURSOR:
				r.height = e.getY() + 1;
				clampBounds(r, location);
				break;
			// Width is clamped first while location is still (0,0). Location is then set to the
			// pointer, so the height clamp adjusts only the y that becomes the new top.
			case Cursor.NE_RESIZE_CURSOR:
				r.width = e.getX() + 1;
				clampBounds(r, location);
				location.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(location, fenetre.getPanel());
				r.height -= e.getY();
				clampBounds(r, location);
				r.y = location.y;
				break;
			case Cursor.N_RESIZE_CURSOR:
				location.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(location, fenetre.getPanel());
				// Dragging above the panel gives a negative e.getY(), which grows the height. With
				// y=-20, a 300-high window becomes 320 high and its top moves up 20 pixels.
				r.height -= e.getY();
				clampBounds(r, location);
				r.y = location.y;
				break;
			case Cursor.NW_RESIZE_CURSOR:
				location.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(location, fenetre.getPanel());
				r.width -= e.getX();
				r.height -= e.getY();
				clampBounds(r, location);
				r.x = location.x;
				r.y = location.y;
				break;
			case Cursor.W_RESIZE_CURSOR:
				location.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(location, fenetre.getPanel());
				r.width -= e.getX();
				clampBounds(r, location);
				r.x = location.x;
				break;
			case Cursor.SW_RESIZE_CURSOR:
				location.setLocation(e.getX(), e.getY());
				SwingUtilities.convertPointToScreen(location, fenetre.getPanel());
				r.width -= e.getX();
				r.height = e.getY() + 1;
				clampBounds(r, location);
				r.x = location.x;
				break;
			// No edge cursor: the whole window moves by the pointer's offset from the last move
			// position, unless background moving is off or the window is maximised.
			default:
				if (!WDFenetre.isDeplacementParLeFond(fenetre) || fenetre.isMaximisee()) {
					return;
				}
				r.x = parent.getX() + (e.getX() - x);
				r.y = parent.getY() + (e.getY() - y);
		}
		// The flag blocks further drags until the task posted with invokeLater runs after the
		// events already queued, which allows one setBounds per pass.
		isResized = true;
		parent.setBounds(r);
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				isResized = false;
			}
		});
	}

	// borne la taille entre le min et le max de la fenêtre et décale la position d'autant
	private void clampBounds(Rectangle r, Point location) {
		// With a minimum height of 100, a computed height of 80 becomes 100 and location.y moves
		// up by 20. A height above the max shrinks to the max and moves location down by the
		// excess.
		if (r.height < fenetre._getHauteurMin()) {
			location.y -= fenetre._getHauteurMin() - r.height;
			r.height = fenetre._getHauteurMin();
		}
		else if (r.height > fenetre._getHauteurMax()) {
			location.y += r.height - fenetre._getHauteurMax();
			r.height = fenetre._getHauteurMax();
		}
		if (r.width < fenetre._getLargeurMin()) {
			location.x -= fenetre._getLargeurMin() - r.width;
			r.width = fenetre._getLargeurMin();
		}
		else if (r.width > fenetre._getLargeurMax()) {
			location.x += r.width - fenetre._getLargeurMax();
			r.width = fenetre._getLargeurMax();
		}
	}
}
