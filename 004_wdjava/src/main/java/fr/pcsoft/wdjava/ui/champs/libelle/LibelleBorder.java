/*
 * Paints a label's frame by delegating to a Cadre, moving the frame to fit around the label's text
 * field. In mode 2 the frame is painted four times, each time clipped to a band around the text
 * field, so the frame line breaks behind the text. In mode 0 the frame is moved and shortened by
 * the text height so the text sits outside it. Any other mode, or a hidden text field, paints the
 * plain frame; insets and opacity come straight from the Cadre.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.cadre.Cadre;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.border.Border;

class LibelleBorder implements Border{
	final WDLibelle libelle;
	final Cadre cadre;
	private static final int GAP=2;
	LibelleBorder(WDLibelle libelle,Cadre cadre) {
		this.libelle=libelle;
		this.cadre=cadre;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{		
		int labelW;
		int labelX,labelY;
		Insets insets = getBorderInsets(c);
		
		// Mode 2: the frame's top line runs through the middle of the text and is left out behind
		// it.
		if(libelle.modeCadre==2)
		{
			if(!libelle.textField.isVisible())
			{
				cadre.paintBorder(c, g, x, y, width, height);
				return;
			}
			int labelH=(int) Math.ceil(libelle.textField.getPreferredSize().getHeight());
			labelW=(int) Math.ceil(libelle.textField.getPreferredSize().getWidth());
			labelX=labelX(c);
			// labelY moves the frame so its top line crosses the text's vertical middle; e.g.
			// labelH 15 and insets.top 2 give 7 - 1 = 6.
			labelY=(int)Math.floor(labelH/2)-(int)Math.floor(insets.top/2);

			Rectangle clipArea;
			Rectangle r=new Rectangle(x,y,width,height);
            // Alignment 0 moves the frame top down by labelY; alignment 2 keeps the top and
            // shortens the height by labelY - 1 (5 in the example); other values keep the full
            // area.
            switch(libelle.cadrageVertical)
            {
                case 0:
                {
                	r.x=x;
                	r.y=y+labelY;
                	r.width=width;
                	r.height=height-labelY;
                	break;
                }
                case 2:
                {
                	r.x=x;
                	labelY--;
                	r.y=y;
                	r.width=width;
                	r.height=height-labelY;
                	break;
                }
            }

			clipArea = g.getClipBounds();

			// When the current clip is smaller than the border area, or starts before it, each
			// band is intersected with that clip so the four passes stay inside it.
			if (clipArea.x<x||clipArea.y<y||clipArea.width<width||clipArea.height<height) {
				// The four bands are the area above the text field, the area below it, the strip
				// left of the text ending GAP - 1 pixels before it and the strip right of it
				// starting GAP pixels after it; together they leave out only the text's box.
				Rectangle rc2=new Rectangle();
				
				// haut
				rc2.setBounds(0, 0,width, libelle.textField.getY());
				g.setClip(rc2.intersection(clipArea));
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);

				// bas
				rc2.setBounds(0, libelle.textField.getY() + labelH, width, height);
				g.setClip(rc2.intersection(clipArea));
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);

				// gauche
				rc2.setBounds(0, libelle.textField.getY(), labelX - GAP + 1, labelH);
				g.setClip(rc2.intersection(clipArea));
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);

				// droite
				rc2.setBounds(labelX + labelW + GAP, libelle.textField.getY(), width, labelH);
				g.setClip(rc2.intersection(clipArea));
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
			}
			else
			{
				g.setClip(0, 0, width, libelle.textField.getY());//haut
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
				g.setClip(0, libelle.textField.getY() + labelH, width, height);//bas
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
				g.setClip(0, libelle.textField.getY(), labelX - GAP + 1, labelH);//gauche
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
				g.setClip(labelX + labelW + GAP, libelle.textField.getY(), width, labelH);//droite
				cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
			}
			// Puts back the clip passed in, which the rest of the component's painting depends on.
			g.setClip(clipArea);
		} else if(libelle.modeCadre==0)
		{
			if(!libelle.textField.isVisible())
			{
				cadre.paintBorder(c, g, x, y, width, height);
				return;
			}
			// Here the height is truncated, while mode 2 rounds it up.
			int labelH=(int)libelle.textField.getPreferredSize().getHeight();

			Rectangle r=new Rectangle(x,y,width,height);
            // Alignment 0 starts the frame labelH below the top and alignment 2 ends it labelH
            // above the bottom, so the text lies outside the frame; other values keep the full
            // area.
            switch(libelle.cadrageVertical)
            {
                case 0:
                {
                	r.x=x;
                	r.y=y+labelH;
                	r.width=width;
                	r.height=height-labelH;
                	break;
                }
                case 2:
                {
                	r.x=x;
                	r.y=y;
                	r.width=width;
                	r.height=height-labelH;
                	break;
                }
            }
            cadre.paintBorder(c, g, r.x, r.y, r.width, r.height);
		} else
		{
			// Any other mode ignores the text field and frames the whole area.
			cadre.paintBorder(c,g,x,y,width,height);
			return;
		}
	}

	/**
	 * The insets are always the Cadre's, so layout keeps the same space whatever the mode.
	 */
	public Insets getBorderInsets(Component c) {

		return cadre.getBorderInsets(c);
	}

	public boolean isBorderOpaque() {
		return cadre.isBorderOpaque();
	}
	
	// position horizontale du libellé
	private int labelX(Component c)
	{
		// Alignment 1 centres the text's preferred width within the text field's width, e.g. width
		// 100 and preferred 41 give 59/2 = 29; alignment 2 right-aligns it less 5 and the right
		// inset, e.g. 100 - 41 - 5 - 2 = 52; other values use the text field's x.
		int labelX=libelle.textField.getX();
		if(libelle.cadrageHorizontal==1)
		{
			labelX=(int) Math.ceil((libelle.textField.getWidth() - libelle.textField.getPreferredSize().getWidth()))/2;
		}
		else if(libelle.cadrageHorizontal==2)
		{
			labelX=(int)Math.ceil((libelle.textField.getWidth()-libelle.textField.getPreferredSize().getWidth()))-5-getBorderInsets(c).right;
		}
		return labelX;
	}


}
