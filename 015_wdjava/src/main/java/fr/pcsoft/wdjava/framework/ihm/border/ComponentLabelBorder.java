/*
 * Wraps another border and paints it around a label component so the line does not cross the
 * label. With position 2 the label sits on the border's edge: the border is moved to pass through
 * the label's middle and painted four times, each time clipped to one band around the label. With
 * position 0 the border is shifted or shortened by the label's height. Any other position paints
 * the wrapped border unchanged. Insets and opacity come from the wrapped border.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Border for labelled elements.<br>
 * Label is managed as a component.
 */
public class ComponentLabelBorder implements DisposableBorder {
	//-------------------------------------------------------------------------
	// CONSTANTS

	/**
	 * Margin between label and border.
	 */
	private static final int GAP = 2;

	//-------------------------------------------------------------------------
	// MEMBERS

	/**
	 * Embedded label component.
	 */
	private JComponent label;
	/**
	 * Embedded border.
	 */
	private Border border;
	/**
	 * Position of label.
	 */
	private final int position;
	/**
	 * Alignement horizontal du label.
	 */
	private int horizontalAlignment=0;
	/**
	 * Alignement vertical du label.
	 */
	private int verticalAlignment=0;

	//-------------------------------------------------------------------------
	// CONSTRUCTORS

	/**
	 * Constructor for ComponentLabelBorder.
	 * @param borderLabel JComponent Label component.
	 * @param innerBorder Border Decorated border.
	 * @param position int Label position for border.
	 * @param positionH Alignement horizontal par rapport à la bordure
	 * @param positionV Alignement vertical par rapport à la bordure
	 */
	public ComponentLabelBorder(JComponent borderLabel, Border innerBorder, int position,int positionH,int positionV) {
		this.label = borderLabel;
		this.border = innerBorder;
		this.position = position;
		this.horizontalAlignment= positionH;
		this.verticalAlignment= positionV;
	}

	/**
	 * Cleanup border.
	 */
	public void clear() {
		// After clear, both fields are null, so any later paint or getBorderInsets call throws a
		// NullPointerException.
		this.label= null;
		if (this.border != null) {
			if (this.border instanceof DisposableBorder) {
				((DisposableBorder) this.border).clear();
			}
			this.border= null;
		}
	}

	//-------------------------------------------------------------------------
	// PUBLIC METHODS

	/**
	 * Tells whether the decorated border is an image border.
	 * @return boolean
	 */
	public boolean isImageBorder() {
		return (this.border instanceof BordureChamp);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Insets margins = getBorderInsets(c);

		if (this.position == 2) {
			if (!this.label.isVisible()) {
				border.paintBorder(c, g, x, y, width, height);
				return;
			}
			// Label size comes from its preferred size, rounded up.
			int labelH = (int)Math.ceil(label.getPreferredSize().getHeight());
			int labelW = (int)Math.ceil(label.getPreferredSize().getWidth());
		    int labelX= computeLabelX(c);

			// Half the label height minus half the top inset, using integer division; for example,
			// labelH 15 and top inset 2 give 7 - 1 = 6. Alignment 0 moves the border down by that
			// amount so its top edge runs through the label. Alignment 2 takes one less and
			// shortens the height instead, raising the bottom edge. Other alignment values keep
			// the full rectangle.
			int labelMidHeight = (int) Math.floor(labelH/2) - (int) Math.floor(margins.top / 2);

			Rectangle boundings = new Rectangle(x, y, width, height);
			switch(this.verticalAlignment){
			case 2:
				labelMidHeight--;
				boundings.x = x;
				boundings.y = y;
				boundings.width = width;
				boundings.height = height - labelMidHeight;
				break;
			case 0:
				boundings.x = x;
				boundings.y = y+labelMidHeight;
				boundings.width = width;
				boundings.height = height - labelMidHeight;
				break;
			}


			Rectangle clipping = g.getClipBounds();

			// When the clip covers the whole border area, each band is set directly; otherwise
			// each band is intersected with the current clip. Bands use the component's
			// coordinates: above the label, below it, left of it up to labelX - GAP + 1, and right
			// of it from labelX + labelW + GAP. For example, labelX 20 and labelW 40 leave columns
			// 19 to 61 unpainted across the label's rows.
			if (clipping.x >= x && clipping.y >= y
					&& clipping.width >= width && clipping.height >= height) {
				// Dessin des 4 bords
				g.setClip(0, 0, width, (int) label.getY());
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);

				g.setClip(0, (int) label.getY() + labelH, width, height);
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);

				g.setClip(0, (int) label.getY(), labelX - GAP + 1, labelH);
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);

				g.setClip(labelX + labelW + GAP, (int) label.getY(), width, labelH);
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
			} else{
				Rectangle clipRect2 = new Rectangle();
				clipRect2.setBounds(0,0,width, (int)label.getY());
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);

				clipRect2.setBounds(0, (int)label.getY()+labelH,width,height);
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);

				clipRect2.setBounds(0, (int)label.getY(), labelX - GAP+1, labelH);
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);

				clipRect2.setBounds(labelX + labelW + GAP,(int)label.getY(),width,labelH);
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);

			}
			// Restores the caller's clip, which the four bands replaced.
			g.setClip(clipping);

		} else {

			if (this.position == 0) {
				if (!this.label.isVisible()) {
					border.paintBorder(c, g, x, y, width, height);
					return;
				}
				// Here the height is truncated, not rounded up. Alignment 0 moves the border below
				// the label; alignment 2 stops it above a label placed at the bottom.
				int labelH = (int) label.getPreferredSize().getHeight();

				Rectangle boundings = new Rectangle(x, y, width, height);
				switch(verticalAlignment){
				case 2:
					boundings.x = x;
					boundings.y = y;
					boundings.width = width;
					boundings.height = height - labelH;
					break;
				case 0:
					boundings.x = x;
					boundings.y = y+labelH;
					boundings.width = width;
					boundings.height = height - labelH;
					break;
				}	

				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
			} else {
				border.paintBorder(c, g, x, y, width, height);
			}
		}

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
	 * Without a known alignment, the label's own x is used. Alignment 1 gives half the unused
	 * width inside the label: width 100 and preferred width 40.5 give ceil(59.5) = 60, then 30.
	 * Alignment 2 gives the full unused width less 5 and less the right inset; both use sizes
	 * alone, without adding the label's x.
	 */
	private int computeLabelX(Component c){
	    int result= (int)label.getX();
	    if (horizontalAlignment == 1)
		{
			result= (int) Math.ceil(label.getWidth() - label.getPreferredSize().getWidth()) / 2;
		}
		else if (horizontalAlignment == 2)
		{
			result= (int) Math.ceil(label.getWidth() - label.getPreferredSize().getWidth()) - 5 - getBorderInsets(c).right;
		}
	    return result;
	}
}
