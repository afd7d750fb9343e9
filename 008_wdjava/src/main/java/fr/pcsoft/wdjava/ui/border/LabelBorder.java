package fr.pcsoft.wdjava.ui.border;

import fr.pcsoft.wdjava.ui.champs.LabelContainer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Bordure superposée aux autres bordures pour utiliser un label pour customiser la bordure
 */
public class LabelBorder implements ReleasableBorder
{
	private static final int LABEL_GAP= 2;

	private Border border;
  
	/** Référence vers le container de libellé */
	private LabelContainer label;
  
	public LabelBorder(LabelContainer label, Border border)
	{
		this.border = border;
		this.label = label;
		
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.border.ReleasableBorder#release()
	 */
	public void release()
	{
		if(border!=null)
		{
			if(border instanceof ReleasableBorder)
			{
				((ReleasableBorder)border).release();
			}
			border= null;
		}
		label= null;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Insets ins = getBorderInsets(c);
		JComponent lab = label.getPanelLibelle();
		switch(label.getPositionLibelle())
		{
		case 0:
				int wl= lab.getHeight();
				Rectangle r = new Rectangle(x,y,width,height);

				if (wl > 0)
				{
  					switch(label.getAlignementVerticalLibelle())
  					{
  						case 0:
  							r.x=x;
  							r.y=label.getCompConteneur().getY()-ins.top;
  							r.width=width;
  							r.height= height-label.getCompConteneur().getY()+ins.top;
  							break;
  						case 2:
  							r.x=x;
  							r.y=y;
  							r.width=width;
  							r.height= height-wl-ins.bottom;
  							break;
  						default:break;
  					}
				}
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
			break;
		case 2:
			// the label hides a part of the border: it is painted through several clips
			if(!lab.isVisible())
			{
				border.paintBorder(c,g,x,y,width,height);
				return;
			}
			int hl = (int)Math.ceil(lab.getHeight());
			int wdl = (int)Math.ceil(lab.getWidth());
			int labelPositionX= computeLabelX(c);
			// extract the part of the border that must be hidden
			int ht= (int)Math.floor(hl/2)-(int)Math.floor(ins.top/2);
			r = new Rectangle(x,y,width,height);

			switch(label.getAlignementVerticalLibelle())
			{
				case 0:
					r.x=x;
					r.y=y+ht;
					r.width= width;
					r.height= height-ht;
					break;
				case 2:
					ht--;
					r.x=x;
					r.y=y;
					r.width= width;
					r.height= height-ht;
					break;
				default:
					break;
			}

			Rectangle clip = g.getClipBounds();
			if(clip.x >= x && clip.y >= y && clip.width >= width && clip.height >= height)
			{
				g.setClip(0,0,width,lab.getY());
				// The part of the border that lies above the label
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
				// The part of the border that lies under the label
				g.setClip(0,lab.getY()+hl, width, height);
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
				// It lies on the left of the label => we clip
				g.setClip(0,lab.getY(),labelPositionX-2-1,hl);
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
				// It lies on the Right of the label => we clip
				g.setClip(labelPositionX+wdl+2-1,lab.getY(),width, hl);
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
			} else {
				Rectangle r2= new Rectangle();
				r2.setBounds(0,0,width,lab.getY());
				g.setClip(r2.intersection(clip));
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
				r2.setBounds(0,lab.getY()+hl, width, height);
				g.setClip(r2.intersection(clip));
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
				r2.setBounds(0,lab.getY(),labelPositionX-2-1,hl);
				g.setClip(r2.intersection(clip));
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
				r2.setBounds(labelPositionX+wdl+2-1,lab.getY(),width, hl);
				g.setClip(r2.intersection(clip));
				border.paintBorder(c, g, r.x,r.y,r.width,r.height);
			}
			g.setClip(clip);
			break;
		default:
			// nothing to do, we just paint the basic border
			border.paintBorder(c,g,x,y,width,height);
			break;
		}
	}
	
	public Insets getBorderInsets(Component c)
	{
		return border.getBorderInsets(c);
	}
	
	public boolean isBorderOpaque()
	{
		return border.isBorderOpaque();
	}

	private int computeLabelX(Component c)
	{
		int x = (int)label.getPanelLibelle().getX();
		if(label.getAlignementHorizontalLibelle() == 1)
		{
			x = (int)(Math.ceil(label.getPanel().getWidth()-label.getPanelLibelle().getWidth())/2);
		}
		else if(label.getAlignementHorizontalLibelle() == 2)
		{
			x = (int)Math.ceil(label.getPanel().getWidth()-label.getPanelLibelle().getWidth()) - 5 - getBorderInsets(c).right;
		}
		return x;
	}
}
