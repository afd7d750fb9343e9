/*
 * Adapts any Swing Border to CadreBorder. Insets, opacity and painting go to the wrapped border,
 * while thickness and highlight state come from AbstractCadre.
 */
package fr.pcsoft.wdjava.ui.cadre;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

public class WrappedCadre extends AbstractCadre {
	private Border border;
	public WrappedCadre(int thickness,Border border) {
		super(thickness);
		this.border = border;
	}
	
	@Override		
	public void release() {
		this.border = null;
	}
	
	public Insets getBorderInsets(Component c) {
		return border.getBorderInsets(c);
	}

	public boolean isBorderOpaque() {
		return border.isBorderOpaque();
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		border.paintBorder(c, g, x, y, width, height);		
	}
	
	public final Border getBorder() {
		return border;
	}
}
