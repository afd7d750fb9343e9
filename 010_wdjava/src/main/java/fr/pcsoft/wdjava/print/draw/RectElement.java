package fr.pcsoft.wdjava.print.draw;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.style.LineStyle;

/**
 * Trace un rectangle.
 * <br>
 * <br>
 */
class RectElement implements PrintElement {

	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;
	private Color color = Color.BLACK;
	private Color fillColor = null;
	private float lineWidth = 1;	
	private LineStyle lineStyle = LineStyle.CONTINUOUS;
	// Bords à tracer : 1 gauche, 2 droite, 4 haut, 8 bas
	private int borderFlags = 15;
	
	/**
	 * Constructeur du rectangle d'impression.
	 * @param par_nLeft bord gauche du rectangle à tracer (en pixels).
	 * @param par_nTop bord haut du rectangle à tracer (en pixels).
	 * @param par_nRight bord droit du rectangle à tracer (en pixels).
	 * @param par_nBottom bord bas du rectangle à tracer (en pixels).
	 */
	public RectElement(int par_nLeft, int par_nTop, int par_nRight, int par_nBottom) {
		left = par_nLeft;
		right = par_nRight;
		top = par_nTop;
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
			
			
			int adjust = (int)(lineWidth%2);
			if (borderFlags == 15) {
				int x = left  + (int) lineWidth;
				int y = top + (int) lineWidth;				
				int width = right   - (int) lineWidth;
				int height = bottom - (int) lineWidth;
				
				if (fillColor!=null) {
					par_oGraphics.setColor(fillColor);
					par_oGraphics.fillRect(x,y,Math.abs(width-x)+1,Math.abs(height-y)+1);
				}
				
				// Trace le rectangle (4 lignes)
				x = par_oContext.adjustX(left, lineWidth,true);
				width = par_oContext.adjustX(right,lineWidth,false);
				
				y = par_oContext.adjustY(top,lineWidth,true);
				height = par_oContext.adjustY(bottom,lineWidth,false);
				
				par_oGraphics.setColor(color);			
				par_oGraphics.drawRect(x,y,Math.abs(width-x),Math.abs(height-y));
			}
			else {
				// Trace les lignes
				if ((borderFlags&4)==4) {
					int y = par_oContext.adjustY(top,lineWidth,true);
					par_oGraphics.drawLine(left+adjust,y,right,y);
				}
				
				if ((borderFlags&8)==8) {
					int y = par_oContext.adjustY(bottom,lineWidth,false);
					par_oGraphics.drawLine(left+adjust,y,right,y);
				}			
				
				if ((borderFlags&2)==2) {
					int x = par_oContext.adjustX(right,lineWidth,false);
					par_oGraphics.drawLine(x,top+adjust,x,bottom);
				}		
				
				if ((borderFlags&1)==1) {
					int x = par_oContext.adjustX(left,lineWidth,true);
					par_oGraphics.drawLine(x,top+adjust,x,bottom);			
				}
				
				if (fillColor!=null) {
					int x = left  + (int) lineWidth;
					int y = top + (int) lineWidth;
					
					int width = right   - (int) lineWidth;
					int height = bottom - (int) lineWidth;
					
					par_oGraphics.setColor(fillColor);
					par_oGraphics.fillRect(x,y,Math.abs(width-x)+1,Math.abs(height-y)+1);		
				}
				
				par_oGraphics.setColor(color);			
			}

			par_oGraphics.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 1.0f ) );		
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
		lineWidth = Math.max(Math.round(par_nWidth), 0);
	}
	
	/**
	 * Redéfinit le style des bords du rectangle à imprimer.
	 * @param par_oStyle le style des bords
	 */
	public void setLineStyle(LineStyle par_oStyle) {
		lineStyle = par_oStyle;
	}

	/**
	 * Redéfinit les bords du rectangle qui doivent être tracés. Lorsque tous les bords ne sont pas demandés,
	 * chaque bord est tracé par une simple ligne.
	 * @param par_nFlags les bords qui doivent être tracé.
	 */
	public void setBorderFlags(int par_nFlags) {
		borderFlags = par_nFlags;		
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
