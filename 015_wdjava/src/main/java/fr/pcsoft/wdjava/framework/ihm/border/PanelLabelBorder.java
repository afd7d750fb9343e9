/*
 * Paints a wrapped border around a label panel supplied by a LabelledControl, reading the label's
 * position and alignments from it on every paint. Position 0 shifts or shortens the border using
 * the container component's y or the label height. Position 2 passes the border through the label
 * and paints it in four clipped bands that skip the label. Other positions paint the wrapped
 * border unchanged. Label sizes come from the panel's actual bounds, not its preferred size.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import fr.pcsoft.wdjava.framework.ihm.LabelledControl;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Border for labelled elements.<br>Label is managed as a label panel
 * component.
 */
public class PanelLabelBorder implements DisposableBorder {
	// -------------------------------------------------------------------------
	// CONSTANTS

	/**
	 * Margin between label and border.
	 */
	private static final int GAP = 2;

	// -------------------------------------------------------------------------
	// MEMBERS

	/**
	 * Embedded border.
	 */
	private Border border;

	/**
	 * Supplies the label panel, its outer panel, the container component, and the position and
	 * alignment codes. It must be non-null while the border is painted.
	 */
	private LabelledControl labelPanelSettings;

	// -------------------------------------------------------------------------
	// CONSTRUCTORS

	/**
	 * Constructor for PanelLabelBorder.
	 * 
	 * @param _labelPanelSettings LabelledControl Provides the label panel and its settings.
	 * @param innerBorder Border Decorated border.
	 */
	public PanelLabelBorder(LabelledControl _labelPanelSettings, Border innerBorder) {
		this.border= innerBorder;
		this.labelPanelSettings = _labelPanelSettings;
	}

	/**
	 * Cleanup border.
	 */
	public void clear(){
		if(this.border!=null){
			if(this.border instanceof DisposableBorder){
				((DisposableBorder)this.border).clear();
			}
			this.border= null;
		}
		// Both references are null after this, so the border must not be painted or measured
		// again.
		labelPanelSettings = null;
	}

	// -------------------------------------------------------------------------
	// PUBLIC METHODS

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Insets margins= getBorderInsets(c);
		int labelH=0;
		JComponent label = null;

		// Fetched before the switch; every case except the default dereferences it.
		label= this.labelPanelSettings.getPanelLibelle();

		switch(this.labelPanelSettings.getPositionLibelle())
		{
		case 0:
		{ 
			labelH=label.getHeight();
			Rectangle boundings= new Rectangle(x, y, width, height);

			// A zero-height label leaves the full rectangle.
			if(labelH>0){
				switch(this.labelPanelSettings.getAlignementVerticalLibelle()){
				case 0:
					boundings.x= x;
					// Starts the border one top inset above the container component. For example,
					// container y 20 and top inset 2 give y 18 and a height of height - 18.
					boundings.y= this.labelPanelSettings.getCompConteneur().getY() - margins.top;
					boundings.width= width;
					boundings.height= height - this.labelPanelSettings.getCompConteneur().getY() + margins.top;
					break;
				case 2:
					boundings.x= x;
					boundings.y= y;
					boundings.width= width;
					// The label is below, so the height drops by the label height plus the bottom
					// inset.
					boundings.height= height - labelH - margins.bottom;
					break;
				}
			}
			this.border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
			break;
		}
		case 2:
		{
			if (!label.isVisible()) {
				border.paintBorder(c, g, x, y, width, height);
				return;
			}
			labelH= (int) Math.ceil(label.getHeight());
			int labelW= (int) Math.ceil(label.getWidth());
			int labelX= computeLabelX(c);
			// Uses integer halves; for example, height 16 and top inset 4 give 8 - 2 = 6.
			int labelMidHeight= (int) Math.floor(labelH / 2) - (int) Math.floor(margins.top / 2);
			Rectangle boundings= new Rectangle(x, y, width, height);
			switch (this.labelPanelSettings.getAlignementVerticalLibelle()){
			case 2:
				labelMidHeight--;
				boundings.x= x;
				boundings.y= y;
				boundings.width= width;
				boundings.height= height - labelMidHeight;
				break;
			case 0:
				boundings.x= x;
				boundings.y= y + labelMidHeight;
				boundings.width= width;
				boundings.height= height - labelMidHeight;
				break;
			}
			Rectangle clipping= g.getClipBounds();
			// Bands leave a wider gap on the left than on the right. With labelX 70 and labelW 60,
			// the left band ends at column 66 and the right band starts at 131, leaving 67 to 130
			// unpainted. When the clip does not cover the whole area, each band is intersected
			// with it.
			if (clipping.x >= x && clipping.y >= y && clipping.width >= width && clipping.height >= height) {
				// Dessin des 4 bords
				g.setClip(0, 0, width, (int)label.getY());
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
				g.setClip(0, (int)label.getY() + labelH, width, height);
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
				g.setClip(0, (int)label.getY(), labelX - GAP - 1, labelH);
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
				g.setClip(labelX + labelW + GAP - 1, (int)label.getY(), width, labelH);
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
			}
			else {
				Rectangle clipRect2= new Rectangle();
				clipRect2.setBounds(0, 0, width, (int)label.getY());
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
				clipRect2.setBounds(0, (int)label.getY() + labelH, width, height);
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
				clipRect2.setBounds(0, (int)label.getY(), labelX - GAP - 1, labelH);
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
				clipRect2.setBounds(labelX + labelW + GAP - 1, (int)label.getY(), width, labelH);
				g.setClip(clipRect2.intersection(clipping));
				border.paintBorder(c, g, boundings.x, boundings.y, boundings.width, boundings.height);
			}
			// Restores the caller's clip, which the bands replaced.
			g.setClip(clipping);
			break;
		}
		default :
		{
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
	 * Alignment 1 centers the label panel in the outer panel: widths 200 and 60 give 70. Alignment
	 * 2 gives 140 - 5 - right inset. Otherwise the label panel's own x is used; Math.ceil receives
	 * an int here, so no rounding happens.
	 */
	private int computeLabelX(Component c){
		int result= (int)labelPanelSettings.getPanelLibelle().getX();
		if(labelPanelSettings.getAlignementHorizontalLibelle()==1 ){
			result= (int)Math.ceil(labelPanelSettings.getPanel().getWidth()- labelPanelSettings.getPanelLibelle().getWidth())/2;
		}
		else if(labelPanelSettings.getAlignementHorizontalLibelle()==2 ){
			result= (int)Math.ceil(labelPanelSettings.getPanel().getWidth()- labelPanelSettings.getPanelLibelle().getWidth()) - 5 - getBorderInsets(c).right;
		}
		return result;
	}
}
