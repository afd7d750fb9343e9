/*
 * Paints a border, optionally filled, on a Graphics2D with a stroke built from the width and dash
 * style. When all four side bits are set it fills an inset area and strokes one rectangle whose
 * edges PrintContext adjusts for the stroke width. Otherwise it strokes each selected side as a
 * separate line and fills afterwards. The setters only store values for the next paint.
 */
package fr.pcsoft.wdjava.print.element;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import fr.pcsoft.wdjava.ui.dessin.graphics.DashStyle;

class BorderElement implements PrintElement {

	private int left = 0, top = 0, right = 0, bottom = 0;
	private Color  color = Color.BLACK;
	private float width = 1f;
	private DashStyle lineStyle = DashStyle.CONTINUOUS;
	// côtés à tracer : 0x1 gauche, 0x2 droite, 0x4 haut, 0x8 bas
	private int sides = 0x1 | 0x2 | 0x4 | 0x8;
	/**
	 * Null means no fill is drawn.
	 */
	private Color fillColor = null;

	public BorderElement(int l_left,int l_top,int l_right, int l_bottom) {
	    left = l_left;
	    right = l_right;
	    top = l_top;
	    bottom = l_bottom;
	}

	/**
	 * Rendu de l'élément.<br>
	 * Lors du paint.
	 *
	 * @param l_panel   L'objet graphique à la vol.
	 * @param l_context Le context associé.
	 */
	@Override
	public void paint(Graphics2D l_panel,PrintContext l_context) {
		if(l_panel!=null) {
	
	    l_panel.setColor(color);
	    // Dash arrays alternate on and off lengths; any style not listed, CONTINUOUS included,
	    // gives a solid stroke.
	    switch(lineStyle)
		{
	    	case DOTTED:
	    		l_panel.setStroke(new BasicStroke(width,
	                    BasicStroke.CAP_BUTT,
	                    BasicStroke.JOIN_MITER,1, new float[]{1.5f,1.5f},0));
	    		break;
	    	case DASH:
	    		l_panel.setStroke(new BasicStroke(width,
	                    BasicStroke.CAP_BUTT,
	                    BasicStroke.JOIN_MITER,1, new float[]{8.5f,3f},0));
	    		break;
	    	case DOT_AND_DASH:
	    		l_panel.setStroke(new BasicStroke(width,
	                    BasicStroke.CAP_BUTT,
	                    BasicStroke.JOIN_MITER,1, new float[]{4f,3f,1.5f,3f},0));
	    		break;
	    	default:
		    	    l_panel.setStroke(new BasicStroke(width,
	                BasicStroke.CAP_BUTT,
	                BasicStroke.JOIN_MITER));
	    		break;
		}
	    // setWidth keeps width whole, so half is 1 for odd widths and 0 for even ones (3 gives 1,
	    // 2 gives 0).
	    int half=(int)(width%2);
	    // Only exactly 0xF takes the rectangle path; a mask such as 0x1F is drawn side by side.
	    if(sides==0xF) {
	    	int ltop = top + (int) width;
		    int lleft = left + (int) width;
		    int lbottom = bottom - (int) width;
		    int lright = right - (int) width;
		    if(fillColor!=null) {
			    l_panel.setColor(fillColor);
			    // The +1 includes both inset edges: left 10, right 50 and width 2 give lleft 12,
			    // lright 48 and a fill 37 wide.
			    l_panel.fillRect(	lleft, ltop, (int)Math.abs(lright-lleft) + 1, (int)Math.abs(lbottom-ltop) + 1 );
		    }
	    	int blleft=l_context.adjustX(left, width, true);
	    	int blright=l_context.adjustX(right, width,false);
	    	int bltop=l_context.adjustY(top, width, true);
	    	int blbottom=l_context.adjustY(bottom, width, false);
	    	
	        l_panel.setColor(color);
		    l_panel.drawRect(blleft, bltop,(int) Math.abs(blright-blleft), (int)Math.abs(blbottom-bltop));
	    } else {
		    // Each set bit strokes one side at the position adjusted by the context, passing true
		    // for the left and top edges.
		    if((sides & 0x4)==0x4) {
		    	int bltop=l_context.adjustY(top, width, true); 
		    	l_panel.drawLine(left+half,bltop,right,bltop );
		    }
		    if((sides & 0x8)==0x8) {
		    	int blbottom=l_context.adjustY(bottom, width, false);
		    	l_panel.drawLine(left+half,blbottom,right,blbottom);
		    }
		    if((sides & 0x2)==0x2) {
		    	int blright=l_context.adjustX(right, width, false);
		    	l_panel.drawLine(blright,top+half,blright,bottom );
		    }
		    if((sides & 0x1)==0x1) {
		    	int blleft=l_context.adjustX(left, width, true);
		    	l_panel.drawLine(blleft,top+half,blleft,bottom);
		    }
		    // on dessine maintenant  le flo
		    if(fillColor!=null) {
		    	int ltop = top + (int) width;
			    int lleft = left + (int) width;
			    int lbottom = bottom - (int) width;
			    int lright = right - (int) width;
			    
			    l_panel.setColor(fillColor);
		    	l_panel.fillRect(	lleft, ltop, (int)Math.abs(lright-lleft) + 1, (int)Math.abs(lbottom-ltop) + 1 );
			}
		    l_panel.setColor(color);
	    }
	    // Resets the shared graphics to opaque source-over drawing; the stroke set above stays in
	    // place.
	    l_panel.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
	}
	}
	@Override
	public boolean isLayoutOnly() {
		return false;
	}
	public void setColor(Color l_color) {
		this.color=l_color;
	}
	public void setWidth(float l_width) {
		// Rounds, then clamps at zero: 2.6 becomes 3 and -1 becomes 0.
		this.width = (float) Math.max(Math.round(l_width), 0);
	}
	@Override
	public boolean isPaintable() {
		return true;
	}
	public void setLineStyle(DashStyle value) {
		this.lineStyle=value;
	}
	public void setSides(int value) {
		this.sides=value;		
	}
	public void setFillColor(Color value) {
		this.fillColor = value;
	}
}
