/*
 * Arrow button for a ColoredScrollBarUI that paints its whole face in the owner's thumb colour, or
 * as a gradient, then the owner's border, then a centred triangle. It holds two references: owner
 * supplies the colour and border, and scrollBarUI supplies the gradient flag and the gradient end
 * colour.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Classe utilisee pour mettre en forme une scrollbar.<br>
 * 
 *
 */
class TrackArrowButton extends BasicArrowButton {

	private ColoredScrollBarUI owner = null;
	final ColoredScrollBarUI scrollBarUI;

	/**
	 * Creation d'un bouton avec le style par defaut de Java.
	 */
	protected TrackArrowButton( ColoredScrollBarUI p_scrollbarui, int direction, ColoredScrollBarUI linkColor ) {
		super( direction );
		scrollBarUI = p_scrollbarui;
		owner = linkColor;
	}

	/**
	 * Creation d'un bouton avec des couleurs specifiques
	 */
	protected TrackArrowButton( ColoredScrollBarUI p_scrollbarui, int direction, Color background, Color shadow, Color darkShadow, Color highlight,
	                       ColoredScrollBarUI linkColor ) {
		super( direction, background, shadow, darkShadow, highlight );
		scrollBarUI = p_scrollbarui;
		owner = linkColor;
	}

	/** {@inheritDoc} **/
	@Override
	public void paint( Graphics g ) {
		Color origColor;
		boolean isEnabled;

		origColor = g.getColor();
		isEnabled = this.isEnabled();
		int w = this.getSize().width;
		int h = this.getSize().height;

		g.setColor( owner.getThumbColor() );
		if( scrollBarUI.gradient ) {
			Graphics2D g2d = (Graphics2D)g;
			// The gradient ends in scrollBarUI's thumbColor, not owner's, and starts 15% of the
			// height above the top edge.
			g2d.setPaint(new GradientPaint( 0, -(h*15.0F/100.0F), Color.white, 0, h, scrollBarUI.thumbColor, false ));
			g2d.fillRect( 0, 0, w, h );
		}
		else {
			g.fillRect( 0, 0, w, h );
		}
		
		// The owner's border frames the button so it matches the thumb.
		if( owner.border != null ) {
			owner.border.paintBorder( this, g, 0, 0, w, h );
		}
		
		// Below 5 pixels in either direction no triangle is drawn, but the colour is still
		// restored.
		if( h < 5 || w < 5 ) {
			g.setColor( origColor );
			return;
		}

		// Example: width 20 and height 16 give min(4, 5) = 4 for the size, drawn at x 8, y 6; the
		// size never drops below 2.
		int size = Math.max( Math.min( ((h - 4) / 3), ((w - 4) / 3) ), 2 );
		int x = (w - size) / 2;
		int y = (h - size) / 2;

		paintTriangle( g, x, y, size, direction, isEnabled );

		// Restores the caller's colour that setColor changed above.
		g.setColor( origColor );
	}

}
