/*
 * Draws a rectangle with any chosen set of its four sides and an optional inner fill. When all
 * four sides are chosen, one filled area and one outline are drawn. Otherwise, each chosen side is
 * drawn as its own line. Edges are placed through the context's adjustX and adjustY using the line
 * width. The composite is reset to opaque SRC_OVER at the end.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.bitmap.LineStyle;

/**
 * Rectangle
 */
class RectItem implements DrawCommand {
	private int left		 = 0;
	private int top			 = 0;
	private int right		 = 0;
	private int bottom		 = 0;
	private Color lineColor	 = Color.BLACK;
	private float lineWidth	 = 1f;
	private LineStyle lineStyle  = LineStyle.CONTINUOUS;
	/**
	 * Bit 1 is left, bit 2 is right, bit 4 is top and bit 8 is bottom. Only the exact value
	 * 0b01111 takes the whole-rectangle path.
	 */
	private int faces		     = 0b01111;
	private Color fillColor	 = null;


	@Override
	public boolean isPageLocal() {
		return true;
	}


	@Override
	public boolean isAlwaysDrawn() {
		return false;
	}


	public RectItem(int _left, int _top, int _right, int _bottom) {
		left = _left;
		right = _right;
		top = _top;
		bottom = _bottom;
	}


	public void draw(Graphics2D _g, PrintContext _context) {
		if (_g != null) {
			_g.setColor(lineColor);
			switch(lineStyle) {
			  default:
			    _g.setStroke((new BasicStroke(lineWidth,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER)));
			    break;
			  case DOTTED:
			    _g.setStroke((new BasicStroke(lineWidth,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1,new float[]{1.5f,1.5f},0)));
			    break;
			  case DASH:
			    _g.setStroke((new BasicStroke(lineWidth,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1,new float[]{8.5f,3},0)));
			    break;
			  case DOT_AND_DASH:
			    _g.setStroke((new BasicStroke(lineWidth,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1,new float[]{4,3,1.5f,3},0)));
			    break;
			}

			// This is 1 for odd widths and 0 for even ones. It moves where the separate side lines
			// start by one pixel.
			int oddOrEven=(int) (lineWidth%2);
			
			// The fill is inset by the line width. With left 10, right 50 and width 2, it starts
			// at 12 and is |48 - 12| + 1 = 37 wide.
			if(faces==0b01111){
  			// ici, nous connaissons le rectangle complet
  			int left2=(left+(int)lineWidth);
  			int right2=(right-(int)lineWidth);
  			int top2=(top+(int)lineWidth);
  			int bottom2=(bottom-(int)lineWidth);
  			
  			// remplissage direct
  			if (fillColor != null) {
  				_g.setColor(fillColor);
  				_g.fillRect(left2,top2,Math.abs(right2-left2)+1,Math.abs(bottom2-top2)+1);
  			}
  			
  			// adjustX and adjustY get true for the near edge and false for the far edge. The fill
  			// coordinates are overwritten with the outline coordinates here.
  			left2 = _context.adjustX(left,lineWidth,true);
  			right2 = _context.adjustX(right,lineWidth,false);
  			top2 = _context.adjustY(top,lineWidth,true);
  			bottom2 = _context.adjustY(bottom,lineWidth,false);
        
  			// draw
  			_g.setColor(lineColor);
  			_g.drawRect(left2,top2,Math.abs(right2-left2),Math.abs(bottom2-top2));


  		}else{		
  			// Only the sides whose bit is set are drawn. Each side takes the adjusted coordinate
  			// of its own edge.
  			if ((faces & 0b00100)==0b00100) {
  				int top2=_context.adjustY(top,lineWidth,true);
  				// trace la ligne d'en haut
  				_g.drawLine(left+oddOrEven,top2,right,top2);
  			}

  			if ((faces & 0b01000)==0b01000) {
  				int bottom2=_context.adjustY(bottom,lineWidth,false);
  				// trace la ligne d'en bas
  				_g.drawLine(left+oddOrEven,bottom2,right,bottom2);
  			}

  			if ((faces & 0b00010)==0b00010) {
  				int right2=_context.adjustX(right,lineWidth,false);
  				// trace la ligne de droite
  				_g.drawLine(right2,top+oddOrEven,right2,bottom);
  			}

  			if ((faces & 0b00001)==0b00001) {
  				int left2=_context.adjustX(left,lineWidth,true);
  				
  				// trace la ligne de gauche
  				_g.drawLine(left2,top+oddOrEven,left2,bottom);
  			}

  			// The fill is painted after the side lines here, but before the outline in the
  			// whole-rectangle path.
  			if (fillColor != null) {
  				int left2=(left+(int)lineWidth);
  				int right2=(right-(int)lineWidth);
  				int top2=(top+(int)lineWidth);
  				int bottom2=(bottom-(int)lineWidth);

  				_g.setColor(fillColor);
  				_g.fillRect(left2,top2,Math.abs(right2-left2)+1,Math.abs(bottom2-top2)+1);
  			}
  			_g.setColor(lineColor);
			}
			// retour au mode normal
			_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
		}
	}


	public void setLineColor(Color _c) {
		lineColor = _c;
	}


	public void setLineWidth(float _lineWidth) {
		// The width is rounded to a whole pixel and kept at 0 or more. For example, 2.6 becomes 3.
		lineWidth = Math.max(Math.round(_lineWidth), 0);
	}


	public void setLineStyle(LineStyle _lineStyle) {
		lineStyle = _lineStyle;
	}


	public void setSideMask(int _faceMask) {
		faces = _faceMask;
	}


	public void setFillColor(Color _fillColor) {
		fillColor = _fillColor;
	}
}
