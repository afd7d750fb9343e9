/*
 * Paints a wrapped border around a target component placed on it, in a way chosen by layoutMode.
 * Mode 2 lines the border up with the target's vertical middle and paints it through four clip
 * regions, so the line stops short of the target. Mode 0 moves the border by the target's
 * preferred height. Other modes, or a hidden target, paint the border unchanged. Insets come from
 * the wrapped border alone.
 */
package fr.pcsoft.wdjava.ui.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class PositionedBorder implements ReleasableBorder {

	private static final int DEFAULT_GAP = 2;

	private JComponent target;

	private Border border;

	private final int layoutMode ;
	
	private int align = 0 ;
	
	private int anchor = 0;
	
	public PositionedBorder(JComponent target, Border border, int layoutMode, int align, int anchor) {
		this.target = target;
		this.border = border;
		this.layoutMode = layoutMode;
		this.align = align ; 
		this.anchor = anchor ; 
	}

	/**
	 * After release the border must not be painted or measured, since target and border are null.
	 */
	@Override
	public void release() {
		target = null;
		if( border != null) {
			if( border instanceof ReleasableBorder) {
				((ReleasableBorder)border).release();
			}
			border = null;
		}
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
	        int height) {
		Insets insets = getBorderInsets(c);
		if (layoutMode == 2) {

			if( !target.isVisible()) {
				border.paintBorder(c, g, x, y, width, height);
			} else {
				int textHeight = (int) Math.ceil(target.getPreferredSize().getHeight());
				int textWidth =  (int) Math.ceil(target.getPreferredSize().getWidth());
				int posX = getAlignedX(c);
				// This uses integer division: a preferred height of 15 and a top inset of 2 give
				// posY = 7 - 1 = 6.
				int posY = (int) Math.floor(textHeight / 2) - (int) Math.floor(insets.top/2);

				Rectangle lineBounds = new Rectangle(x, y, width,height);
				// Anchor 0 starts the border posY lower, so its top line crosses the target's
				// middle. Anchor 2 keeps the top and lifts the bottom by posY - 1. Other anchors
				// keep the full rectangle.
				switch (anchor) {
				case 0:
					lineBounds.x = x;
					lineBounds.y = y + posY ;  
					lineBounds.width = width;
					lineBounds.height = height  - posY ; 
					break;
				case 2:
					posY--;
					lineBounds.x = x;
					lineBounds.y = y; 
					lineBounds.width = width;
					lineBounds.height = height  - posY; 
					break;
				default:
					break;
				}

				Rectangle etatClip = g.getClipBounds();
				// If these tests show that the current clip may not cover the whole border area,
				// each region is intersected with it, so painting never leaves the caller's clip.
				// Otherwise the regions are set directly.
				if(etatClip.x < x || etatClip.y < y || etatClip.width < width || etatClip.height < height) {

					Rectangle zoneClip = new Rectangle();
					
					//Au dessus du texte
					zoneClip.setBounds(0,0,width,target.getY());
					g.setClip(zoneClip.intersection(etatClip));
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);
					
					//Sous le texte
					zoneClip.setBounds(0,target.getY() + textHeight,width,height);
					g.setClip(zoneClip.intersection(etatClip));
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);
					
					//A gauche du texte
					zoneClip.setBounds(0, target.getY(),posX - DEFAULT_GAP + 1,textHeight);
					// Within the target's row band, columns from posX - 1 to posX + textWidth + 1
					// stay unpainted; posX 70 and textWidth 60 leave columns 69 to 131 blank.
					g.setClip(zoneClip.intersection(etatClip));
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);
					
					//A droite du texte
					zoneClip.setBounds(posX + textWidth + DEFAULT_GAP, target.getY(),width,textHeight);
					g.setClip(zoneClip.intersection(etatClip));
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);
					
				} else {

					//Au dessus du texte
					g.setClip(0,0,width,target.getY());
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);

					//Sous le texte
					g.setClip(0,target.getY() + textHeight,width,height);
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);

					//A gauche du texte
					g.setClip(0, target.getY(),posX - DEFAULT_GAP + 1,textHeight);
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);

					//A droite du texte
					g.setClip(posX + textWidth + DEFAULT_GAP, target.getY(),width,textHeight);
					border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);
					
				}
				
				// Restores the caller's clip, which the four regions replaced.
				g.setClip(etatClip);

			}
		} else if (layoutMode == 0) {
			if( !target.isVisible()) {
				border.paintBorder(c, g, x, y, width, height);
			} else {
				// Anchor 0 starts the border below the target's full preferred height and anchor 2
				// lifts its bottom by that height, with no clipping.
				int titleHeight = (int) target.getPreferredSize().getHeight();
				Rectangle lineBounds = new Rectangle(x, y, width,height);
				switch (anchor) {
				case 0:
					lineBounds.x = x;
					lineBounds.y = y + titleHeight ;  
					lineBounds.width = width;
					lineBounds.height = height  - titleHeight ; 
					break;
				case 2:
					lineBounds.x = x;
					lineBounds.y = y; 
					lineBounds.width = width;
					lineBounds.height = height  - titleHeight; 
					break;
				default:
					break;
				}
				border.paintBorder(c, g, lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);
			}
		} else {
			border.paintBorder(c, g, x, y, width, height);
		}

	}

	/**
	 * True only when the directly wrapped border is an ImageBorder, not when one is nested in
	 * another wrapper.
	 */
	public boolean isImageBorder() {
		return border instanceof ImageBorder;
	}
	
	@Override
	public Insets getBorderInsets(Component c) {
		return border.getBorderInsets(c);
	}

	@Override
	public boolean isBorderOpaque() {
		return border.isBorderOpaque();
	}


	/**
	 * Align 1 centres the preferred width within the target's width, for example (200 - 60) / 2 =
	 * 70. Align 2 right-aligns it, less 5 and the right inset, for example 140 - 5 - 2 = 133. Any
	 * other value uses the target's own x.
	 */
	private int getAlignedX(Component c){
		int titleX;

		if (align == 1) {
			titleX = (int) Math.ceil((target.getWidth() - target
			        .getPreferredSize().getWidth()))
			        / 2;
		} else if (align == 2) {
			titleX = (int) Math.ceil((target.getWidth() - target
			        .getPreferredSize().getWidth()))
			        - 5 - getBorderInsets(c).right;
		} else {
			titleX = target.getX();
		}

		return titleX;
	}

	
}
