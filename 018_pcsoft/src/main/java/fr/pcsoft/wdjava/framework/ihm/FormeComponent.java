/*
 * Paints a shape control on a transparent Swing component. The owning WDForme holds the shape
 * type, endpoints, label and antialiasing flag, while this component keeps the stroke, colors,
 * rounding, orientation and arrow style given through its package-private setters. paintComponent
 * sets rendering hints and the stroke, sends the shape type to a drawing helper, then draws the
 * label over the outline when it is visible and non-empty. Box-like shapes are inset by half the
 * stroke width so the line stays inside the bounds.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Composant d'affichage des formes sur la fenêtre.
 */
class FormeComponent extends JComponent {

	/**
	 * Corner arc width and height, in pixels, used by drawRectangle when rounded is set.
	 */
	private static final int ARC_SIZE = 12;

	/**
	 * Shape whose type, points and label are read at paint time; the point setters write into it
	 * rather than into this component.
	 */
	private final WDForme forme;
	
	private Color strokeColor = Color.black; // couleur de contour
	private Color highlightColor = null; // couleur du bord d'en haut pour le séparateur
	private Color fillColor = null; // couleur de remplissage
	/**
	 * Starts at width 1; setLineWidth replaces it only when the width actually changes.
	 */
	private BasicStroke stroke = new BasicStroke(1); // pinceau
	private boolean rounded = false; // coins arrondis ou non
	private boolean horizontal = false; // horizontal ou vertical (séparateur seulement)
	/**
	 * Read by drawArrows: 0 puts the head at the start point, 1 at the end point, 2 at both, and
	 * any other value draws no head.
	 */
	private int arrowStyle = 0; // style de pointe


	/**
	 * constructeur
	 */
	FormeComponent(WDForme pForme) {
		super();
		forme = pForme;
		// Not opaque, so the component paints no background of its own; not focusable, so the
		// shape never takes keyboard focus.
		setOpaque(false);
		setFocusable(false);
	}

	

	
	/**
	 * constructeur
	 */
	FormeComponent(WDForme pForme, byte pTypeForme) {
		this(pForme);
		// this(pForme) must run first so that forme is set before the type is stored on it.
		WDForme.affecterTypeForme(forme, pTypeForme);
	}

	
	/**
	 * Supprime les références externes.
	 */
	public void releaseResources() {
		// Call only once the component will no longer paint, since paintComponent and setLineWidth
		// both read stroke.
		strokeColor = null;
		highlightColor = null;
		fillColor = null;
		stroke = null;
	}

	
	/**
	 * Change la couleur de contour.  
	 */
	void setStrokeColor(Color pColor) {
		strokeColor = pColor;
	}

	
	/**
	 * Change la couleur du bord d'en haut.  
	 */
	void setHighlightColor(Color pColor) {
		highlightColor = pColor;
	}

	
	/**
	 * Change la couleur de remplissage.  
	 */
	void setFillColor(Color pColor) {
		fillColor = pColor;
	}

	
	/**
	 * Change l'épaisseur du pinceau.  
	 */
	void setLineWidth(int pWidth) {
		// Widths below 1 are raised to 1, so 0 or -3 both give a 1-pixel stroke.
		int w = Math.max(1, pWidth);
		if (w != stroke.getLineWidth()) {
			stroke = new BasicStroke(w);
		}
	}

	
	/**
	 * Coins arrondis ou non.  
	 */
	void setRounded(boolean pRounded) {
		rounded = pRounded;
	}

	
	/**
	 * Horizontal ou Vertical (séparateur seulement).  
	 */
	void setHorizontal(boolean pHorizontal) {
		horizontal = pHorizontal;
	}

	/**
	 * Change les deux points utilisés par les formes filaires
	 */
	void setPoints(int pX1, int pY1, int pX2, int pY2) {
		// Points are taken in the coordinate space of the shape component's parent; drawArrows and
		// drawLabel convert them into this component's space at paint time.
		WDForme.affecterPointDepart(forme, new Point(pX1, pY1));
		WDForme.affecterPointArrivee(forme, new Point(pX2, pY2));
	}

	
	/**
	 * Change le premier point d'une forme filaire.  
	 */
	void setStartPoint(int pX, int pY) {
		WDForme.affecterPointDepart(forme, new Point(pX, pY));
	}

	
	/**
	 * Change le second point d'une forme filaire.  
	 */
	void setEndPoint(int pX, int pY) {
		WDForme.affecterPointArrivee(forme, new Point(pX, pY));
	}

	
	/**
	 * Change le style de pointe.  
	 */
	void setArrowStyle(int pStyle) {
		arrowStyle = pStyle;
	}

	
	/**
	 * Affiche le contenu de la forme.  
	 */
	@Override
	protected void paintComponent(Graphics pGraphics) {
		final boolean triMultiple=ObjetWDBase.isTriMultiple;
		Graphics2D g2 = (Graphics2D) pGraphics;
		if (WDForme.isAntiAliasing(forme)) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			if(triMultiple){
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);					
			}
		} else {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		}
		g2.setStroke(stroke);
		// delta is the stroke width in whole pixels and d2 is half of it, rounded down. For width
		// 3, d2 is 1 and the box helpers draw at (1,1) with size width-3 by height-3.
		int delta = (int) stroke.getLineWidth();
		int d2 = delta / 2;
		// Types 3, 4, 2 and 1 go to drawRectangle, drawCircle, drawSeparators and drawArrows. Any
		// other type draws no outline but can still show a label.
		switch (WDForme.getTypeForme(forme)) {
			case 3 :
				drawRectangle(g2, d2, delta);
				if(!triMultiple){
					break;
				}
			case 4 :
				drawCircle(g2, d2, delta);
				if(!triMultiple){
					break;
				}
			case 2 :
				drawSeparators(g2);
				if(!triMultiple){
					break;
				}
			case 1 :
				drawArrows(g2);
			default :
				// pas de trace
		}
		
			// affichage du libellé normal
		
		if (forme.libelleVisible && !WDForme.getLibelleBrut(forme).equals(""))
		{
			// Drawn after the outline so the text sits on top of it.
			drawLabel(g2);
		}
		g2.dispose();
	}

	
	/**
	 * For type 1 the text is rotated about the midpoint of the two endpoints so it runs along the
	 * line. For other types it is centered in the component, with the baseline one descent below
	 * the vertical middle.
	 */
	private void drawLabel(Graphics2D pGraphics2D) {
		final boolean triMultiple = ObjetWDBase.isTriMultiple;
		pGraphics2D.setColor(getForeground());
		FontMetrics fm = pGraphics2D.getFontMetrics();
		int w = fm.stringWidth(WDForme.getLibelleBrut(forme));
		if (WDForme.getTypeForme(forme) == 1) {
			Point p1 = SwingUtilities.convertPoint(forme.composant.getParent(), WDForme.getPointDepart(forme), this);
			Point p2 = SwingUtilities.convertPoint(forme.composant.getParent(), WDForme.getPointArrivee(forme), this);
			// Midpoint of the segment: points (10,40) and (50,20) give the center (30,30).
			int centerX = Math.min(p1.x, p2.x) + Math.abs(p2.x - p1.x) / 2;
			int centerY = Math.min(p1.y, p2.y) + Math.abs(p2.y - p1.y) / 2;
			// angle is the slope with y pointing up; rotating by -angle turns it back into Swing's
			// downward-y space. For (10,40) to (50,20), atan2(-20,40) is about -0.46, so the text
			// tilts up to the right like the line.
			double angle = -Math.atan2(p2.y - p1.y, p2.x - p1.x);
			pGraphics2D.rotate(-angle, centerX, centerY);
			// Centered horizontally on the midpoint and raised by the font descent so the text
			// sits just above the line.
			pGraphics2D.drawString(WDForme.getLibelleBrut(forme), centerX - (w / 2), centerY - fm.getDescent());
			if(!triMultiple){
				return;
			}
		}
		pGraphics2D.drawString(WDForme.getLibelleBrut(forme), (getWidth() - w) / 2, (getHeight() / 2) + fm.getDescent());
	}

	/**
	 * Fills first and then strokes the same inset ellipse, so the border is drawn over the fill.
	 * The fill is skipped when fillColor is null.
	 */
	private void drawCircle(Graphics2D pGraphics2D, int d2, int pDelta) {
		if (fillColor != null) {
			pGraphics2D.setPaint(fillColor);
			pGraphics2D.fillOval(d2, d2, getWidth() - (2 * d2) - (pDelta % 2), getHeight() - (2 * d2) - (pDelta % 2));
		}
		pGraphics2D.setColor(strokeColor);
		pGraphics2D.drawOval(d2, d2, getWidth() - (2 * d2) - (pDelta % 2), getHeight() - (2 * d2) - (pDelta % 2));
	}

	/**
	 * Draws one arrowhead segment from (pX,pY) toward pAngle, measured with y pointing up, which
	 * is why the sine term is subtracted. A negative length turns the angle by pi and uses its
	 * absolute value.
	 */
	private void drawSpoke(Graphics2D pGraphics2D, int pX, int pY, double pAngle, int pLength) {
		double angle = pAngle;
		int length = pLength;
		if (length < 0) {
			angle += Math.PI;
			length *= -1;
		}
		// Ends are rounded up: length 7 at angle 0 from (10,10) ends at (17,10).
		pGraphics2D.drawLine(pX, pY, (int) Math.ceil(pX + length * Math.cos(angle)), (int) Math.ceil(pY - length * Math.sin(angle)));
	}

	/**
	 * Same fill-then-stroke order as drawCircle, with ARC_SIZE corners when rounded. The rounded
	 * branch returns, so the square rectangle is not drawn over it.
	 */
	private void drawRectangle(Graphics2D pGraphics2D, int d2, int pDelta) {
		final boolean triMultiple = ObjetWDBase.isTriMultiple;
		if (rounded) {
			if (fillColor != null) {
				pGraphics2D.setPaint(fillColor);
				pGraphics2D.fillRoundRect(d2, d2, getWidth() - (2 * d2) - (pDelta % 2), getHeight() - (2 * d2) - (pDelta % 2), ARC_SIZE, ARC_SIZE);
			}
			pGraphics2D.setColor(strokeColor);
			pGraphics2D.drawRoundRect(d2, d2, getWidth() - (2 * d2) - (pDelta % 2), getHeight() - (2 * d2) - (pDelta % 2), ARC_SIZE, ARC_SIZE);
			if(!triMultiple){
				return;
			}
		}
		if (fillColor != null) {
			pGraphics2D.setPaint(fillColor);
			pGraphics2D.fillRect(d2, d2, getWidth() - (2 * d2) - (pDelta % 2), getHeight() - (2 * d2) - (pDelta % 2));
		}
		pGraphics2D.setColor(strokeColor);
		pGraphics2D.drawRect(d2, d2, getWidth() - (2 * d2) - (pDelta % 2), getHeight() - (2 * d2) - (pDelta % 2));
	}

	/**
	 * Draws a 2-pixel bar through the middle. The bar spans the full width when horizontal is set,
	 * and otherwise the full height. With highlightColor set, the bar takes that color and a
	 * 1-pixel stroke-colored line is drawn one pixel right and one down inside it.
	 */
	private void drawSeparators(Graphics2D pGraphics2D) {
		final boolean triMultiple = ObjetWDBase.isTriMultiple;
		int w = getWidth();
		int h = getHeight();
		int x = 0;
		int y = 0;
		
		if (horizontal) {
			// h / 2 is already integer division, so ceil has no effect. Height 9 gives y 3, and
			// heights 0 or 1 clamp to 0.
			y = Math.max(0, (int) Math.ceil(h / 2) - 1);
			if (highlightColor != null) {
				pGraphics2D.setColor(highlightColor);
				pGraphics2D.fillRect(x, y, w, 2);
				pGraphics2D.setColor(strokeColor);
				pGraphics2D.fillRect(x + 1, y + 1, w, 1);
				if(!triMultiple){
					return;
				}
			}
			pGraphics2D.setColor(strokeColor);
			pGraphics2D.fillRect(x, y, w, 2);
			if(!triMultiple){
				return;
			}
		}
		// Same centering applied to the width; y stays 0, so the bar starts at the top edge.
		x = Math.max(0, (int) Math.ceil(w / 2) - 1);
		if (highlightColor != null) {
			pGraphics2D.setColor(highlightColor);
			pGraphics2D.fillRect(x, y, 2, h);
			pGraphics2D.setColor(strokeColor);
			pGraphics2D.fillRect(x + 1, y + 1, 1, h);
					if(!triMultiple){
						return;
					}
		}
		pGraphics2D.setColor(strokeColor);
		pGraphics2D.fillRect(x, y, 2, h);
	}

	
	/**
	 * Draws the line between the shape's endpoints after converting them from the parent's
	 * coordinates, then adds two 7-pixel spokes at the end or ends chosen by arrowStyle.
	 */
	private void drawArrows(Graphics2D pGraphics2D) {
		final boolean triMultiple = ObjetWDBase.isTriMultiple;
		final int ARROW_SIZE = 7;
		pGraphics2D.setColor(strokeColor);
		Point p1 = SwingUtilities.convertPoint(forme.composant.getParent(), WDForme.getPointDepart(forme), this);
		Point p2 = SwingUtilities.convertPoint(forme.composant.getParent(), WDForme.getPointArrivee(forme), this);
		// Line direction with y pointing up, the convention drawSpoke expects.
		double angle = -Math.atan2(p2.y - p1.y, p2.x - p1.x);
		pGraphics2D.drawLine(p1.x, p1.y, p2.x, p2.y);
		switch (arrowStyle) {
			// Spokes leave p1 at 45 degrees on either side of the direction toward p2, forming the
			// head at the start point.
			case 0 :
				// pointe au point de départ
				drawSpoke(pGraphics2D, p1.x, p1.y, angle - (Math.PI / 4), ARROW_SIZE);
				drawSpoke(pGraphics2D, p1.x, p1.y, angle + (Math.PI / 4), ARROW_SIZE);
				if(!triMultiple){
					break;
				}
			case 1 :
				// pointe au point d'arrivée
				drawSpoke(pGraphics2D, p2.x, p2.y, angle + 3.9269908169872414, ARROW_SIZE);
				drawSpoke(pGraphics2D, p2.x, p2.y, angle + 2.356194490192345, ARROW_SIZE);
				if(!triMultiple){
					break;
				}
			case 2 :
				// pointes aux deux extrémités
				drawSpoke(pGraphics2D, p1.x, p1.y, angle - (Math.PI / 4), ARROW_SIZE);
				drawSpoke(pGraphics2D, p1.x, p1.y, angle + (Math.PI / 4), ARROW_SIZE);
				drawSpoke(pGraphics2D, p2.x, p2.y, angle + 3.9269908169872414, ARROW_SIZE);
				drawSpoke(pGraphics2D, p2.x, p2.y, angle + 2.356194490192345, ARROW_SIZE);
			default :
				// pas de pointes
		}
	}
}
