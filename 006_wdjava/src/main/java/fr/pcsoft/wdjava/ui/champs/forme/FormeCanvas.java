/*
 * Paints a shape field as a Swing component: an arrow line, a divider bar, a rectangle (plain or
 * rounded) or an oval, then an optional centered label on top. paintComponent picks the routine
 * from the type stored on the shared WDForme. It reads the label, antialiasing flag and arrow
 * endpoints from that object too. Arrow endpoints are held in the coordinates of the panel's
 * parent and converted into this component's space at paint time. The setters only store colors,
 * stroke width and flags, and repainting is left to the caller.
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
     * Corner arc width and height, in pixels, for rounded rectangles.
     */
    private static final int ARC_SIZE = 12;
	private Color couleurTrait = Color.black;
    private Color couleurSecondaire = null;
    private Color couleurFond = null;
    private BasicStroke trait = new BasicStroke(1);
    private boolean arrondi = false;
    private boolean horizontal = false;
    private int typeFleche = 0;
	
	/**
	 * Shared with WDForme, which writes the type, label, antialiasing flag and arrow points that
	 * painting reads back.
	 */
	final WDForme forme;

    FormeCanvas(WDForme forme) {
        super();
        this.forme = forme;
        setOpaque(false);
        setFocusable(false);
    }

	/**
	 * @param forme forme dessinée
	 * @param type type de forme à appliquer
	 */
	FormeCanvas(WDForme forme, byte type) {
      this(forme);
      // Writes the type straight into the forme, so every reader of typeForme sees it, not just
      // this canvas.
      this.forme.typeForme=type;
    }

	public void releaseResources() {
		couleurTrait = null;
	    couleurSecondaire = null;
	    couleurFond = null;
	    trait = null;
	}

    void setCouleurTrait(Color pColor) {
        couleurTrait = pColor;
    }

    void setCouleurSecondaire(Color pColor) {
    	couleurSecondaire = pColor;
    }
    
    void setCouleurFond(Color pColor) {
        couleurFond = pColor;
    }

    void setLargeurTrait(int pLargeur) {
    	// Width is raised to at least 1, and a new stroke is built only on change; e.g. 0 becomes
    	// 1, which keeps the current 1-pixel stroke.
    	pLargeur = Math.max(1, pLargeur);
        if (pLargeur != trait.getLineWidth())
            trait = new BasicStroke(pLargeur);
    }

    void setArrondi(boolean pArrondi) {
        arrondi = pArrondi;
    }

    void setHorizontal(boolean pHorizontal) {
    	horizontal = pHorizontal;
    }

    /**
     * The first pair becomes the start point and the second the arrival point, both in the
     * coordinates of the panel's parent.
     */
    void setPositions(int pDeltaX, int pDeltaY, int pX, int pY) {
        forme.pointDepart = new Point(pDeltaX, pDeltaY);
        forme.pointArrivee = new Point(pX, pY);
    }

    void setPositionDepart(int pX, int pY) {
        forme.pointDepart = new Point(pX, pY);
    }
    
    void setPositionArrivee(int pX, int pY) {
        forme.pointArrivee = new Point(pX, pY);
    }
    
    void setTypeFleche(int style) {
    	typeFleche = style;
    }
    
    @Override
	protected void paintComponent(Graphics pGraphics) {
        Graphics2D g = (Graphics2D) pGraphics;
        if (forme.antiAliasing) {
	        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_ON);
	        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
	                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		} else {
	        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                RenderingHints.VALUE_ANTIALIAS_OFF);
	        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
	                RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		}
        g.setStroke(trait);
        int largeur = (int) trait.getLineWidth();
        // Half the stroke width is kept inside the bounds, since a stroke is centered on the
        // outline; e.g. width 3 on a 100x50 canvas gives offset 1 and an outline of (1,1,97,47).
        int offset = largeur / 2;
        switch (forme.typeForme) {
            case WDForme.TYPE_FLECHE:
                drawLineWithArrows(g);
                break;
            case WDForme.TYPE_BARRE:
            	drawDivider(g);
                break;
            case WDForme.TYPE_RECTANGLE:
                drawRectangle(g, offset, largeur);
                break;
            case WDForme.TYPE_OVALE:
                drawEllipse(g, offset, largeur);
                break;
        }
		// The label is drawn last so it sits above the shape, and an empty label is skipped.
		if (forme.libelleVisible && !forme.libelle.equals(""))
			drawLabel(g);
		g.dispose();
    }

	private void drawLabel(Graphics2D g) {
		g.setColor(getForeground());
		FontMetrics fontMetrics = g.getFontMetrics();
		int wTexte = fontMetrics.stringWidth(forme.libelle);
		// For arrows the label is centered on the segment midpoint and rotated by atan2 of the
		// line so it runs along it; e.g. (0,0) to (100,100) puts it at (50,50) turned by π/4.
		// Raising the baseline by the descent keeps the text just above the line.
		if (forme.typeForme == WDForme.TYPE_FLECHE) {
			Point p1 = SwingUtilities.convertPoint(forme.panneau.getParent(), forme.pointDepart, this);
			Point p2 = SwingUtilities.convertPoint(forme.panneau.getParent(), forme.pointArrivee, this);
			int x = Math.min(p1.x, p2.x) + Math.abs(p2.x - p1.x) / 2;
			int y = Math.min(p1.y, p2.y) + Math.abs(p2.y - p1.y) / 2;
			double angle = -Math.atan2(p2.y - p1.y, p2.x - p1.x);
			g.rotate(-angle, x, y);
			g.drawString(forme.libelle, x - wTexte / 2, y - fontMetrics.getDescent());
		} else
			g.drawString(forme.libelle, (getWidth() - wTexte) / 2, getHeight() / 2 + fontMetrics.getDescent());
	}

	private void drawEllipse(Graphics2D g, int pOffset, int pLargeur) {
		if (couleurFond != null) {
		    g.setPaint(couleurFond);                
		    // The extra "% 2" takes one more pixel off odd widths so the outer half of the stroke
		    // is not clipped at the right and bottom edges.
		    g.fillOval(pOffset, pOffset, getWidth() - 2 * pOffset - pLargeur % 2, getHeight() - 2 * pOffset - pLargeur % 2);
		}
		g.setColor(couleurTrait);
		g.drawOval(pOffset, pOffset, getWidth() - 2 * pOffset - pLargeur % 2, getHeight() - 2 * pOffset - pLargeur % 2);
	}

	private void drawRectangle(Graphics2D g, int pOffset, int pLargeur) {
		// The background is filled before the outline, so the stroke stays visible over the fill.
		if (arrondi) {
			if (couleurFond != null) {
				g.setPaint(couleurFond);                
				g.fillRoundRect(pOffset, pOffset, getWidth() - 2 * pOffset - pLargeur % 2, getHeight() - 2 * pOffset - pLargeur % 2, ARC_SIZE, ARC_SIZE);
			}
			g.setColor(couleurTrait);
			g.drawRoundRect(pOffset, pOffset, getWidth() - 2 * pOffset - pLargeur % 2, getHeight() - 2 * pOffset - pLargeur % 2, ARC_SIZE, ARC_SIZE);
		} else {
			if (couleurFond != null) {
				g.setPaint(couleurFond);                
				g.fillRect(pOffset, pOffset, getWidth() - 2 * pOffset - pLargeur % 2, getHeight() - 2 * pOffset - pLargeur % 2);
			}
			g.setColor(couleurTrait);
			g.drawRect(pOffset, pOffset, getWidth() - 2 * pOffset - pLargeur % 2, getHeight() - 2 * pOffset - pLargeur % 2);
		}
	}

	private void drawDivider(Graphics2D g) {
		int w = getWidth();
		int x = 0;
		int h = getHeight();
		int y = 0;
		if (horizontal) {
			// The 2-pixel bar starts one row above the middle and is clamped at 0; e.g. height 10
			// gives y = 4, covering rows 4 and 5.
			y = Math.max(0, (int) Math.ceil(h / 2) - 1);
		    // With a secondary color, a 2-pixel band in that color is drawn first, then a 1-pixel
		    // line in the main color shifted one pixel right and down, giving a two-tone bar.
		    if (couleurSecondaire != null) {
		    	g.setColor(couleurSecondaire);
		    	g.fillRect(x, y, w, 2);
		    	g.setColor(couleurTrait);
		    	g.fillRect(x + 1, y + 1, w, 1);
		    } else {
		    	g.setColor(couleurTrait);
		    	g.fillRect(x, y, w, 2);
		    }
		} else {
			x = Math.max(0, (int) Math.ceil(w / 2) - 1);
		    if (couleurSecondaire != null) {
		    	g.setColor(couleurSecondaire);
		    	g.fillRect(x, y, 2, h);
		    	g.setColor(couleurTrait);
		    	g.fillRect(x + 1, y + 1, 1, h);
		    } else {
		    	g.setColor(couleurTrait);
		    	g.fillRect(x, y, 2, h);
		    }
		}
	}

	private void drawLineWithArrows(Graphics2D g) {
		g.setColor(couleurTrait);
		Point p1 = SwingUtilities.convertPoint(forme.panneau.getParent(), forme.pointDepart, this);
		Point p2 = SwingUtilities.convertPoint(forme.panneau.getParent(), forme.pointArrivee, this);
		// Negated because screen y grows downward, which gives an angle in the usual mathematical
		// orientation that drawArrowHead expects.
		double angle = -Math.atan2(p2.y - p1.y, p2.x - p1.x);
		g.drawLine(p1.x, p1.y, p2.x, p2.y);
		// Only styles 0, 1 and 2 add heads; any other value leaves the plain line.
		switch (typeFleche) {
			// Pointe au point de départ
			case 0:
				// Each head is two 7-pixel barbs at ±45° from the line direction. With p1 left of
				// p2, the angle is 0 and the barbs at p1 open toward p2, so the head points away
				// from the line.
				drawArrowHead(g, p1.x, p1.y, angle - Math.PI / 4, 7);
				drawArrowHead(g, p1.x, p1.y, angle + Math.PI / 4, 7);
				break;
			// Pointe au point d'arrivée
			case 1:
				// At the arrival point the barbs use the reverse direction (angle + 3π/4 and +
				// 5π/4), so they open back toward the start.
				drawArrowHead(g, p2.x, p2.y, angle + 5 * Math.PI / 4, 7);
				drawArrowHead(g, p2.x, p2.y, angle + 3 * Math.PI / 4, 7);
				break;
			// Pointes aux deux extrémités
			case 2:
				drawArrowHead(g, p1.x, p1.y, angle - Math.PI / 4, 7);
				drawArrowHead(g, p1.x, p1.y, angle + Math.PI / 4, 7);
				drawArrowHead(g, p2.x, p2.y, angle + 5 * Math.PI / 4, 7);
				drawArrowHead(g, p2.x, p2.y, angle + 3 * Math.PI / 4, 7);
				break;
			default:
				break;
		}
	}

	private void drawArrowHead(Graphics2D g, int x, int y, double angle, int length) {
		// A negative length is turned into the same barb pointing the opposite way.
		if (length < 0) {
			angle += Math.PI;
			length *= -1;
		}
		// The sine is subtracted because screen y points down. For example, (0,0) at angle π/4
		// with length 7 gives (5,-4) after ceil.
		int x1 = (int) Math.ceil(x + length * Math.cos(angle));
		int y1 = (int) Math.ceil(y - length * Math.sin(angle));
		g.drawLine(x, y, x1, y1);
	}
}
