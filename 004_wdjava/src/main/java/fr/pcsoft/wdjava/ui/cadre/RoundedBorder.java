/*
 * Paints a one-pixel rounded rectangle in a single colour around a component, restoring the
 * Graphics colour afterwards.
 */
package fr.pcsoft.wdjava.ui.cadre;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * <p>
 * ROUNDEDBORDER : Gestion d'un cadre arrondi simple.
 * </p>
 * 
 */
public class RoundedBorder extends BorderBase {
	private int arcWidth  = 0          ;
	private int arcHeight = 0          ;
	private Color color   = Color.black;

	public RoundedBorder( int thickness, double arcW, double arcH, Color col ) {

		super( thickness );
		// The cast binds before the multiplication, so the radius is truncated and then doubled
		// into an arc diameter: 3.7 gives 3, then 6.
		arcWidth = (int) arcW * 2;
		arcHeight = (int) arcH * 2;
		color = col;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		color = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isBorderOpaque() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height ) {
		Color col = g.getColor();
		g.setColor( color );

		// Width and height are reduced by one so the right and bottom edges fall inside the
		// component bounds.
		g.drawRoundRect( x, y, width - 1, height - 1, arcWidth, arcHeight );

		g.setColor( col );
	}

	/**
	 * {@inheritDoc}
	 */
	public Insets getBorderInsets( Component c ) {
		// A new one-pixel inset on every side, whatever the thickness.
		return new Insets( 1, 1, 1, 1 );
	}
}
