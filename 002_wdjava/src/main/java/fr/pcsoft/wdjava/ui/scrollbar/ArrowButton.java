package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Classe representant un bouton fleche d'une scrollbar.<br>
 * 
 *
 */
public class ArrowButton extends BasicArrowButton {

	private ColoredScrollBarUI2 owner = null;

	/**
	 * Creation d'un bouton avec le style par defaut de Java.
	 */
	protected ArrowButton( int direction, ColoredScrollBarUI2 linkColor ) {
		super( direction );
		owner = linkColor;
	}

	/**
	 * Creation d'un bouton avec des couleurs specifiques.<br>
	 */
	protected ArrowButton( int direction, Color background, Color shadow, Color darkShadow, Color highlight,
	                       ColoredScrollBarUI2 linkColor ) {
		super( direction, background, shadow, darkShadow, highlight );
		owner = linkColor;
	}

	/**
	 * Methode a invoquer pour supprimer le lien avec la classe liee a la mise en forme de la scrollbar.<br>
	 */
	public void detachOwner() {
		owner = null;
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
		if( owner.isGradient() ) {
			Graphics2D g2d = (Graphics2D)g;
			g2d.setPaint( new GradientPaint( 0, -(h * 15.0F / 100.0F), Color.white, 0, h, owner.getThumbColor(), false ) );
			g2d.fillRect( 0, 0, w, h );
		} else {
			g.fillRect( 0, 0, w, h );
		}

		if( owner.border != null ) {
			owner.border.paintBorder( this, g, 0, 0, w, h );
		}

		if( h < 5 || w < 5 ) {
			g.setColor( origColor );
			return;
		}

		int size = Math.max( Math.min( (h - 4) / 3, (w - 4) / 3 ), 2 );
		int x = (w - size) / 2;
		int y = (h - size) / 2;

		paintTriangle( g, x, y, size, direction, isEnabled );

		g.setColor( origColor );
	}

}
