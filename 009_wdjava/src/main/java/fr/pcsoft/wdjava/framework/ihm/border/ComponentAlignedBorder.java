/*
 * Wraps another border and paints it so it makes room for a target component placed on it. In mode
 * 2 the border is clipped into four regions, leaving a gap around the target and centering the top
 * or bottom line on it. In mode 0 the border is shifted or shortened by the target's preferred
 * height. Any other mode delegates unchanged. Insets and opacity always come from the inner
 * border, and an invisible target makes the border paint whole.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class ComponentAlignedBorder implements Border
{
	// Mode où la bordure est interrompue autour du composant cible
	private final static int COMPOSITE_SEPARATE_LAYOUT = 2;
	
	private JComponent target = null;

	private Border innerBorder = null;
	
	private int layoutMode = 0;
	
	/**
	 * 1 centers the gap, 2 right-aligns it, and any other value uses target.getX().
	 */
	private int horizontalAlign = 0;
	
	/**
	 * 0 means top and 2 means bottom. Any other value leaves the inner border on the full
	 * rectangle.
	 */
	private int verticalAlign = 0;
	
	public ComponentAlignedBorder( JComponent target, Border anchorBorder, int layoutMode, int _horizontalAlign, int _verticalAlign) {
		this.target = target;
		this.innerBorder = anchorBorder;
		this.layoutMode = layoutMode;
		this.horizontalAlign = _horizontalAlign;
		this.verticalAlign = _verticalAlign;
	}
	
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		
		Insets insets = getBorderInsets(c);
		
		if (layoutMode == COMPOSITE_SEPARATE_LAYOUT) {
			
			if (!target.isVisible()) {
				
				this.innerBorder.paintBorder(c, g, x, y, width, height);
				// La cible n'est pas visible
				return;
			}
			
			int h = (int) Math.ceil(target.getPreferredSize().getHeight());
			int w = (int) Math.ceil(target.getPreferredSize().getWidth());
			
			int horBord = computeOffsetX(c);

			// Places the line through the target's middle. For example, h = 20 and insets.top = 2
			// give 10 - 1 = 9.
			int verBord = (int) Math.floor(h / 2) - (int) Math.floor(insets.top / 2); 
			
			Rectangle bounds = new Rectangle(x, y, width, height);
			
			switch (verticalAlign) {
				
				case 0: // haut
					
					bounds.x = x;
					bounds.y = y + verBord;
					bounds.width = width;
					bounds.height = height - verBord;
					break;
				
				case 2: // bas
					
					// For h = 20 and insets.top = 2, verBord becomes 8 and only the height is
					// reduced.
					verBord -= 1;

					bounds.x = x;
					bounds.y = y;
					bounds.width = width;
					bounds.height = height - verBord;
					break;
			}
			
			// Each setClip replaces the caller's clip, so it is restored at the end. The four
			// clips use component coordinates from 0 and skip the band from target.getY() to
			// target.getY() + h, between horBord - 1 and horBord + w + 2.
			Rectangle clipInit = g.getClipBounds();
			
			// Partie 1
			g.setClip(0, 0, width, target.getY());
			this.innerBorder.paintBorder(c, g, bounds.x, bounds.y, bounds.width, bounds.height);
			// Partie 2
			g.setClip(0, target.getY() + h, width, height);
			this.innerBorder.paintBorder(c, g, bounds.x, bounds.y, bounds.width, bounds.height);
			// Partie 3
			g.setClip(0, target.getY(), horBord - 2 + 1, h);
			this.innerBorder.paintBorder(c, g, bounds.x, bounds.y, bounds.width, bounds.height);
			// Partie 4
			g.setClip(horBord + w + 2, target.getY(), width, h);
			this.innerBorder.paintBorder(c, g, bounds.x, bounds.y, bounds.width, bounds.height);
			// On remet le clip initial
			g.setClip(clipInit);

		}
		else if (layoutMode == 0) {

			if (!target.isVisible()) {
				
				this.innerBorder.paintBorder(c, g, x, y, width, height);
				// La cible n'est pas visible
				return;
			}
			
			// With a target height of 16, top alignment starts the border at y + 16. Both
			// alignments shorten it by 16.
			int targetHeight = (int) target.getPreferredSize().getHeight();
			
			Rectangle bounds = new Rectangle(x, y, width, height);
			
			switch (verticalAlign) {
				
				case 0: // haut
					
					bounds.x = x;
					bounds.y = y + targetHeight;
					bounds.width = width;
					bounds.height = height - targetHeight;
					break;
				
				case 2: // bas

					bounds.x = x;
					bounds.y = y;
					bounds.width = width;
					bounds.height = height - targetHeight;
					break;
			}
			
			this.innerBorder.paintBorder(c, g, bounds.x, bounds.y, bounds.width, bounds.height);
		}
		else {
			
			this.innerBorder.paintBorder(c, g, x, y, width, height);
		}
	}
	
	public boolean isImageBorder() {
		
		return this.innerBorder instanceof ImageBorder; 
	}

	public Insets getBorderInsets(Component c) {
		
		return this.innerBorder.getBorderInsets(c);
	}

	public boolean isBorderOpaque() {
		
		return this.innerBorder.isBorderOpaque();
	}

	private int computeOffsetX(Component c) {
		
		int x = target.getX();
		
		if (horizontalAlign == 1) { // centré
			// Ceiling is applied before the integer division, and the target's own X is not added.
			// For width 101 and preferred width 40, the result is 61 / 2 = 30.
			x = (int) Math.ceil((double) target.getWidth() - target.getPreferredSize().getWidth()) / 2;
		}
		else if (horizontalAlign == 2) { // à droite
			
			Insets insets = getBorderInsets(c);
			// For width 100, preferred width 40 and insets.right 2, the result is 60 - 5 - 2 = 53.
			x =(int) Math.ceil((double) target.getWidth() - target.getPreferredSize().getWidth()) - 5 - insets.right;
		}
		return x;
	}
}
