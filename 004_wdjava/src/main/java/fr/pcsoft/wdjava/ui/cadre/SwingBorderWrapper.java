/*
 * Adapts an existing Swing Border to the Cadre contract by forwarding insets, opacity and painting
 * to it, while BorderBase keeps the thickness and shadow flag.
 */
package fr.pcsoft.wdjava.ui.cadre;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * <p>
 * SWINGBORDERWRAPPER : Encapsuler un cadre Swing.
 * </p>
 */
public class SwingBorderWrapper extends BorderBase {
	private Border border;

	public SwingBorderWrapper( int thickness, Border border ) {
		super( thickness );
		this.border = border;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		border = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Insets getBorderInsets( Component c ) {
		return border.getBorderInsets( c );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isBorderOpaque() {
		return border.isBorderOpaque();
	}

	/**
	 * {@inheritDoc}
	 */
	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height ) {
		// Once release has cleared the wrapped border, painting does nothing.
		if( border != null ) {
			border.paintBorder( c, g, x, y, width, height );
		}
	}

	public final Border getBorder() {
		return border;
	}
}
