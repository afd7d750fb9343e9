/*
 * Paints one shape control's body: a plain or rounded rectangle, an ellipse, a two-pixel line, or
 * an arrow between two points, then an optional centred text label. The setters only store
 * colours, stroke, rounding, orientation and arrow style; nothing is drawn until Swing calls
 * paintComponent. That method reads the shape type, label, label visibility, anti-aliasing flag
 * and arrow points from the owning WDForme and calls one draw routine. Arrow points are held by
 * the owner in the coordinates of the owner panel's parent and converted into this component's
 * coordinates on every paint.
 */
package fr.pcsoft.wdjava.ui.champs.forme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class FormeCanvas extends JComponent {
    /**
     * Horizontal and vertical corner arc diameter, in pixels, used by drawBox when rounded is set.
     */
    private static final int ARC_SIZE = 12;
    private Color lineColor = Color.black;
    /**
     * Second colour for a line shape; when non-null, drawBar paints a two-tone line with this
     * colour along one edge.
     */
    private Color secondaryColor = null;
    /**
     * Null means no fill, so only the outline is painted and the parent shows through inside it.
     */
    private Color fillColor = null;
    /**
     * Its width sets both the outline thickness and the inset that drawBox and drawEllipse apply.
     */
    private BasicStroke stroke = new BasicStroke(1);
    private boolean rounded = false;
    private boolean horizontal = false;
    private int arrowStyle = 0;
    /**
     * Holds the shape type, label, arrow points and listener flag that painting and event handling
     * read.
     */
    final WDForme owner;

    FormeCanvas(WDForme vOwner) {
		super();
		owner = vOwner;
		// Non-opaque so the parent shows around the shape and through an unfilled interior.
		setOpaque(false);
		setFocusable(false);
	}

	FormeCanvas(WDForme vOwner, byte vTypeForme) {
		this(vOwner);
		// The shape type is stored on the owner, because paintComponent reads it from there.
		owner.typeForme = vTypeForme;
	}

	/**
	 * Drops the style references; WDForme.release calls this and then discards the canvas.
	 */
	public void release() {
		lineColor = null;
		secondaryColor = null;
		fillColor = null;
		stroke = null;
	}

	void setLineColor(Color vCouleur) {
		lineColor = vCouleur;
	}

	void setSecondaryColor(Color vCouleur) {
		secondaryColor = vCouleur;
	}

	void setFillColor(Color vCouleur) {
		fillColor = vCouleur;
	}

	void setLineWidth(int vLargeur) {
		// Widths below 1, including 0 and negatives, become 1, and a new stroke is built only when
		// the width changes: setLineWidth(0) on a 1-pixel stroke keeps the current one.
		vLargeur = Math.max(1, vLargeur);
		if (vLargeur != stroke.getLineWidth()) {
			stroke = new BasicStroke(vLargeur);
		}
	}

	void setRounded(boolean vCoinsArrondis) {
		rounded = vCoinsArrondis;
	}

	void setHorizontal(boolean vOrientation) {
		horizontal = vOrientation;
	}

	void setPoints(int vX1, int vY1, int vX2, int vY2) {
		// The points go to the owner in the coordinates of its panel's parent, as new Point
		// objects that WDForme.ancrer later shifts in place.
		owner.startPoint = new Point(vX1, vY1);
		owner.endPoint = new Point(vX2, vY2);
	}

	void setStartPoint(int vX, int vY) {
		owner.startPoint = new Point(vX, vY);
	}

	void setEndPoint(int vX, int vY) {
		owner.endPoint = new Point(vX, vY);
	}

	void setArrowStyle(int vFleche) {
		arrowStyle = vFleche;
	}

	@Override
	protected void paintComponent(Graphics vGraphics) {
		Graphics2D g2 = (Graphics2D) vGraphics;
		// Turns shape and text smoothing on or off together for this paint.
		if (owner.antiAliasing) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		} else {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		}
		g2.setStroke(stroke);
		int width = (int) stroke.getLineWidth();
		// A stroke is centred on its path, so half the width, rounded down, is inset from each
		// edge to keep the outline inside the bounds: a 5-pixel stroke gives an inset of 2.
		int adjust = width / 2;
		// Unknown shape types draw no shape but can still show the label.
		switch (owner.typeForme) {
			case WDForme.TYPE_RECTANGLE:
				drawBox(g2, adjust, width);
				break;
			case WDForme.TYPE_OVALE:
				drawEllipse(g2, adjust, width);
				break;
			case WDForme.TYPE_FLECHE:
				drawArrow(g2);
				break;
			case WDForme.TYPE_TRAIT:
				drawBar(g2);
				break;
			default:
				break;
		}
		// The label is drawn last so it sits on top of the shape; it is skipped when the owner
		// hides labels, which setTypeForme does for lines, or when it is empty.
		if (owner.libelleVisible && !owner.label.equals("")) {
			drawLabel(g2);
		}
		g2.dispose();
	}

	private void drawLabel(Graphics2D g2) {
		g2.setColor(getForeground());
		FontMetrics fm = g2.getFontMetrics();
		int largeurLibelle = fm.stringWidth(owner.label);
		if (owner.typeForme == WDForme.TYPE_FLECHE) {
			//L'affichage de la flèche est plus compliqué :
			//-il faut faire tourner le libellé dans le bon sens
			//-il faut centrer le libellé par rapport aux coordonnées de l'élément WL qui suivent le trajet de la flèche
			Point pt1 = SwingUtilities.convertPoint(owner.panneau.getParent(),
					owner.startPoint, this);
			Point pt2 = SwingUtilities.convertPoint(owner.panneau.getParent(),
					owner.endPoint, this);
			// Midpoint of the segment, as the smaller coordinate plus half the span: x from 50 to
			// 10 gives 10 + 20 = 30.
			int xCentre = Math.min(pt1.x, pt2.x)
					+ Math.abs(pt2.x - pt1.x) / 2;
			int yCentre = Math.min(pt1.y, pt2.y)
					+ Math.abs(pt2.y - pt1.y) / 2;

			// The angle is negated here and again in rotate, so the net turn follows the screen
			// slope: for an arrow from (0,0) to (10,10) the text turns 45 degrees down to the
			// right, along the shaft.
			double angle = -Math.atan2(pt2.y - pt1.y, pt2.x - pt1.x);
			g2.rotate(-angle, xCentre, yCentre);
			// Centred on the midpoint, with the baseline raised by the descent so the text sits
			// just above the shaft.
			g2.drawString(owner.label, xCentre - largeurLibelle / 2, yCentre - fm.getDescent());
		} else {
			// Other shapes centre the text in the component, with the baseline at half the height
			// plus the descent.
			g2.drawString(owner.label, (getWidth() - largeurLibelle) / 2, getHeight()
					/ 2 + fm.getDescent());
		}
	}

	private void drawEllipse(Graphics2D g2, int vAdjust, int vWidth) {
		if (fillColor != null) {
			g2.setPaint(fillColor);
			// Width and height shrink by twice the inset, plus one pixel for an odd stroke, so the
			// far edge stays inside: 100 pixels wide with a 3-pixel stroke gives x 1 and width 100
			// - 2 - 1 = 97.
			g2.fillOval(vAdjust, vAdjust, getWidth() - 2 * vAdjust - vWidth % 2, getHeight() - 2
					* vAdjust - vWidth % 2);
		}
		// The fill is painted first so the outline lies over its edge.
		g2.setColor(lineColor);
		g2.drawOval(vAdjust, vAdjust, getWidth() - 2 * vAdjust - vWidth % 2, getHeight() - 2
				* vAdjust - vWidth % 2);
	}

	private void drawBox(Graphics2D g2, int vAdjust, int vWidth) {
		// Same geometry as drawEllipse, with ARC_SIZE corners when rounded.
		if (rounded) {
			if (fillColor != null) {
				g2.setPaint(fillColor);
				g2.fillRoundRect(vAdjust, vAdjust, getWidth() - 2 * vAdjust - vWidth % 2, getHeight() - 2
						* vAdjust - vWidth % 2, ARC_SIZE, ARC_SIZE);
			}
			g2.setColor(lineColor);
			g2.drawRoundRect(vAdjust, vAdjust, getWidth() - 2 * vAdjust - vWidth % 2, getHeight() - 2
					* vAdjust - vWidth % 2, ARC_SIZE, ARC_SIZE);
		} else {
			if (fillColor != null) {
				g2.setPaint(fillColor);
				g2.fillRect(vAdjust, vAdjust, getWidth() - 2 * vAdjust - vWidth % 2, getHeight() - 2
						* vAdjust - vWidth % 2);
			}
			g2.setColor(lineColor);
			g2.drawRect(vAdjust, vAdjust, getWidth() - 2 * vAdjust - vWidth % 2, getHeight() - 2
					* vAdjust - vWidth % 2);
		}
	}

	/**
	 * Draws a 2-pixel bar across the whole length of the component, centred on the other axis,
	 * whatever the stroke width.
	 */
	private void drawBar(Graphics2D g2) {
		int largeur = getWidth();
		int hauteur = getHeight();
		int x, y, width, height, origin;
		x = y = 0;
		if (horizontal) {
			width = largeur;
			height = 2;
			// Integer division: a height of 9 gives origin 4 - 1 = 3, so the bar covers rows 3 and
			// 4, and heights below 2 put it at row 0.
			origin = Math.max(0, (int) Math.ceil(hauteur / 2) - 1);
		} else {
			width = 2;
			height = hauteur;
			origin = Math.max(0, (int) Math.ceil(largeur / 2) - 1);
		}
		// The secondary colour fills the whole bar, then lineColor is painted one pixel right and
		// down, which leaves a secondary band on the top edge of a horizontal bar or the left edge
		// of a vertical one.
		if (secondaryColor != null) {
			g2.setColor(secondaryColor);
			if (horizontal) {
				g2.fillRect(x, origin, width, height);
				g2.setColor(lineColor);
				g2.fillRect(x + 1, origin + 1, width, height - 1);
			} else {
				g2.fillRect(origin, y, width, height);
				g2.setColor(lineColor);
				g2.fillRect(origin + 1, y + 1, width - 1, height);
			}
		} else {
			g2.setColor(lineColor);
			if (horizontal) {
				g2.fillRect(x, origin, width, height);
			} else {
				g2.fillRect(origin, y, width, height);
			}
		}
	}

	private void drawArrow(Graphics2D g2) {
		g2.setColor(lineColor);
		
		//Convertit les coordonnées des points de l'élément WL relatives au panneau en coordonnées relatives au champ "forme".
		Point startPt = SwingUtilities.convertPoint(owner.panneau.getParent(),
				owner.startPoint, this);
		Point endPt = SwingUtilities.convertPoint(owner.panneau.getParent(),
				owner.endPoint, this);

		// Negated so the angle uses y-up orientation, matching drawArrowHead, which subtracts the
		// sine term from y.
		double angle = -Math.atan2(endPt.y - startPt.y, endPt.x - startPt.x);

		g2.drawLine(startPt.x, startPt.y, endPt.x, endPt.y);
		// Length in pixels of each barb of an arrow head.
		final int TAILLE = 7;
		// 0 : pointe au départ, 1 : pointe à l'arrivée, 2 : pointes aux deux extrémités
		switch (arrowStyle) {
			// At the start the shaft leaves along angle, so the barbs go at angle ± pi/4; at the
			// end they point back at angle + pi ± pi/4, which gives 5pi/4 and 3pi/4.
			case 0:
				drawArrowHead(g2, startPt.x, startPt.y, angle - Math.PI / 4, TAILLE);
				drawArrowHead(g2, startPt.x, startPt.y, angle + Math.PI / 4, TAILLE);
				break;
			case 1:
				drawArrowHead(g2, endPt.x, endPt.y, angle + 5 * Math.PI / 4, TAILLE);
				drawArrowHead(g2, endPt.x, endPt.y, angle + 3 * Math.PI / 4, TAILLE);
				break;
			case 2:
				drawArrowHead(g2, startPt.x, startPt.y, angle - Math.PI / 4, TAILLE);
				drawArrowHead(g2, startPt.x, startPt.y, angle + Math.PI / 4, TAILLE);
				drawArrowHead(g2, endPt.x, endPt.y, angle + 5 * Math.PI / 4, TAILLE);
				drawArrowHead(g2, endPt.x, endPt.y, angle + 3 * Math.PI / 4, TAILLE);
				break;
		}
	}

	/**
	 * Draws one barb from (x, y) in direction angle, y-up; a negative length reverses the
	 * direction instead. With angle 0, length 7 and start (10,10), the barb ends at (17,10), and
	 * ceil rounds fractional ends upward.
	 */
	private void drawArrowHead(Graphics2D g2, int x, int y, double angle, int taille) {
		if (taille < 0) {
			angle += Math.PI;
			taille *= -1;
		}
		int x2 = (int) Math.ceil(x + taille * Math.cos(angle));
		int y2 = (int) Math.ceil(y - taille * Math.sin(angle));
		g2.drawLine(x, y, x2, y2);
	}
}
