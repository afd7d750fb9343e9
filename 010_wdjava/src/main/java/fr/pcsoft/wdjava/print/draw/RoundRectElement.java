package fr.pcsoft.wdjava.print.draw;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.style.LineStyle;

/**
 * Trace un rectangle avec des arcs en guise de coin.
 * <br>
 * <br>
 */
class RoundRectElement implements PrintElement {

	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;
	private Color color = Color.BLACK;
	private Color fillColor = null;
	private float lineWidth = 1;	
	private LineStyle lineStyle = LineStyle.CONTINUOUS;
	private int arcWidth = 0;
	private int arcHeight = 0;
	
	/**
	 * Constructeur de l'objet d'impression.
	 * @param par_nLeft bord gauche du rectangle à tracer (en pixels).
	 * @param par_nTop bord haut du rectangle à tracer (en pixels).
	 * @param par_nRight bord droit du rectangle à tracer (en pixels).
	 * @param par_nBottom bord bas du rectangle à tracer (en pixels).
	 */
	public RoundRectElement(int par_nLeft, int par_nTop, int par_nRight, int par_nBottom) {
		left = par_nLeft;
		top = par_nTop;
		right = par_nRight;
		bottom = par_nBottom;
	}
	
	public void draw(Graphics2D par_oGraphics,PaintContext par_oContext) {
		if (par_oGraphics!=null) {
			par_oGraphics.setColor(color);
			switch (lineStyle) {
				case DASHDOT : {
					par_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 1.5f, 1.5f }, 0));
					break;
				}
				case DOT : {
					par_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 8.5f, 3f }, 0));
					break;
				}
				case DASHDOTDOT : {
					par_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 4f, 3f,1.5f,3f }, 0));
					break;
				}
				default : {
					par_oGraphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				}
			}

			int adjust = 0;
			if (lineWidth > 1 && lineWidth%2==0) {
				adjust = 1;
			}
			
			if (fillColor!=null) {		
				int x = left  + (int) lineWidth-adjust;
				int y = top + (int) lineWidth-adjust;				
				int width = right   - (int) lineWidth;
				int height = bottom - (int) lineWidth;
				
				par_oGraphics.setColor(fillColor);
				par_oGraphics.fillRoundRect(x,y,Math.abs(width-x)+1,Math.abs(height-y)+1, arcWidth, arcHeight);
			}
			
			par_oGraphics.setColor(color);			
			
			// Trace le contour du rectangle
			par_oGraphics.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 1.0f ) );		
			int x = par_oContext.adjustX(left, lineWidth,true);
			int width = par_oContext.adjustX(right,lineWidth,false)-1;
			
			int y = par_oContext.adjustY(top,lineWidth,true);
			int height = par_oContext.adjustY(bottom,lineWidth,false)-1;
			
			par_oGraphics.drawRoundRect(x,y,Math.abs(width-x)+1,Math.abs(height-y)+1, arcWidth, arcHeight);
		}
	}
	
	/**
	 * Redéfinit la couleur des trait du rectangle à imprimer.
	 * @param par_oColor la nouvelle couleur des traits
	 */
	public void setColor(Color par_oColor) {
		color = par_oColor;
	}

	/**
	 * Redéfinit l'épaisseur des bords du rectangle à imprimer
	 * @param par_nWidth l'épaisseur des bords
	 */
	public void setLineWidth(float par_nWidth) {
		lineWidth = Math.max(par_nWidth, 0);
	}
	
	/**
	 * Redéfinit le style des bords du rectangle à imprimer.
	 * @param par_oStyle le style des bords
	 */
	public void setLineStyle(LineStyle par_oStyle) {
		lineStyle = par_oStyle;
	}
	
	/**
	 * Redéfinit l'arrondi des coins du traits du rectangle.
	 * @param par_nWidth
	 * @param par_nHeight
	 */
	public void setArc(int par_nWidth, int par_nHeight) {
		arcWidth = par_nWidth;
		arcHeight = par_nHeight;
	}

	/**
	 * Redéfinit la couleur de remplissage du rectangle.
	 * @param par_oFillColor la couleur de remplissage.
	 */
	public void setFillColor(Color par_oFillColor) {
		fillColor = par_oFillColor;
	}


	public boolean isSkippable() {
		return false;
	}

	public boolean isPrintable() {
		return true;		
	}

}
