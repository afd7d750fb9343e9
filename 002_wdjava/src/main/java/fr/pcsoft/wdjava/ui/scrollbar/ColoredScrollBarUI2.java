/*
 * Swing scrollbar look that paints the track as a flat fill and the thumb as either a flat fill or
 * a white-to-thumb-colour gradient, framed by a border built by BorderFactory2. The constructor
 * stores the colours, and the style code picks both the border and the gradient mode. The arrow
 * buttons are ArrowButton instances that keep a reference back to this object and read its thumb
 * colour, gradient flag and border while painting. dispose() releases the border and detaches both
 * buttons. Thumb dragging goes through ColoredTrackDragListener, which moves the thumb with
 * getThumbBounds and setThumbBounds.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicScrollBarUI;

import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.border.BorderFactory2;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;

/**
 * Classe permettant de creer une scrollbar avec les couleurs specifiees.<br>
 * 
 *
 */
public class ColoredScrollBarUI2 extends BasicScrollBarUI implements Disposable {

	/**
	 * Shared with the arrow buttons, which paint it on their own faces; once dispose() sets it to
	 * null, paintThumb stops drawing a frame.
	 */
	protected Border border = null;
	/**
	 * Style code as passed to the constructor, also given to BorderFactory2.
	 */
	protected int kind = 1;

	private Color baseColor = null;
	/**
	 * Only true for style codes 17 and 18, and read by paintThumb and by the arrow buttons through
	 * isGradient().
	 */
	private boolean gradient = false;
	/**
	 * Thickness in pixels: getPreferredSize uses it as the width of a vertical bar or the height
	 * of a horizontal one.
	 */
	private int thumbSize = 0;

	/**
	 * Two UIManager keys built once at class load by decodeString(toCharsXor(...)); index 0 gives
	 * the arrow button background and index 1 the default thickness.
	 */
	private static final String[] UI_KEYS = new String[]{
		ColoredScrollBarUI2.decodeString(ColoredScrollBarUI2.toCharsXor("")),
		ColoredScrollBarUI2.decodeString(ColoredScrollBarUI2.toCharsXor(""))
        };

	public ColoredScrollBarUI2( int pb, Color trackColor, Color thumbColor, Color baseColor,
	                           Color borderColor, int borderStyle, int borderSize ) {
		super();
		this.trackColor = trackColor;
		this.thumbColor = thumbColor;
		this.baseColor = baseColor;
		this.kind = pb;
		// The border may be a ReleasableBorder, which dispose() releases.
		this.border = BorderFactory2.createBorder( pb, baseColor, borderColor, borderStyle, borderSize );
		// Styles dessines en degrade
		if( (pb == 17) || (pb == 18) ) {
			gradient = true;
		}
		// Passing 0 makes the starting thickness the UIManager default, or 16 when that default is
		// missing.
		setThumbSize(0);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.scrollbar.Disposable#dispose()
	 */
	@Override
	public void dispose() {
		// Only a ReleasableBorder needs release(); the field is cleared in both cases so later
		// painting skips it.
		if( border != null ) {
			if( border instanceof ReleasableBorder ) {
				( (ReleasableBorder)border ).release();
			}
			border = null;
		}

		// Clears each button's back-reference so the buttons no longer point at this object.
		if( incrButton != null ) {
			if( incrButton instanceof ArrowButton )
				( (ArrowButton)incrButton ).detachOwner();
		}
		if( decrButton != null ) {
			if( decrButton instanceof ArrowButton )
				( (ArrowButton)decrButton ).detachOwner();
		}

		// baseColor is read again only when buttons are created, so it must not be cleared before
		// they exist.
		baseColor = null;
	}

	/** {@inheritDoc} **/
	@Override
	public Dimension getPreferredSize( JComponent c ) {
		Dimension dd = super.getPreferredSize( c );
		// Only the cross dimension is overridden; the length along the scroll axis stays as
		// BasicScrollBarUI computes it.
		if( scrollbar.getOrientation() == JScrollBar.VERTICAL ) {
			dd.width = thumbSize;
		} else {
			dd.height = thumbSize;
		}

		return dd;
	}

	/**
	 * Retourne les dimensions de l'ascenseur relatifs aux valeurs autorisees.<br>
	 * @return le rectangle de l'ascenseur relatif.
	 */
	public Rectangle getThumbRectangle() {
		// Makes the protected thumb bounds, in scrollbar coordinates, readable from outside the
		// subclass.
		return getThumbBounds();
	}

	/**
	 * Retourne <code>true</code> si l'ascenseur est dessine en mode degrade.<br>
	 * @return <code>true</code> si l'ascenseur est dessine en mode degrade.
	 */
	public boolean isGradient() {
		return gradient;
	}

	/**
	 * Fixe l'epaisseur de la scrollbar ; 0 pour utiliser la valeur par defaut.<br>
	 */
	public void setThumbSize( int ts ) {
		// Example: UIManager.getInt returns 0 for a missing key, so thickness becomes 16;
		// setThumbSize(12) stores 12, and any non-zero value is stored unchanged.
		if( ts == 0 ) {
			thumbSize = UIManager.getInt( UI_KEYS[1] );
			if( thumbSize <= 0 )
				thumbSize = 16;
		} else {
			thumbSize = ts;
		}
	}

	/**
	 * Retourne la couleur d'affichage de l'ascenseur.<br>
	 * @return la couleur d'affichage de l'ascenseur.
	 */
	protected Color getThumbColor() {
		return thumbColor;
	}

	/** {@inheritDoc} **/
	@Override
	protected JButton createIncreaseButton( int orientation ) {
		// The shadow colour is baseColor's RGB passed twice through ColorConverter.fromRgb, the
		// highlight is baseColor and the dark shadow is black; baseColor must be non-null here.
		return new ArrowButton( orientation, UIManager.getColor( UI_KEYS[0] ),
		                        ColorConverter.fromRgb( ColorConverter.fromRgb( baseColor.getRGB() ).getRGB() ),
		                        Color.black, baseColor, this );
	}

	/** {@inheritDoc} **/
	@Override
	protected JButton createDecreaseButton( int orientation ) {
		// Same colours as the increase button, so both arrows look alike.
		return new ArrowButton( orientation, UIManager.getColor( UI_KEYS[0] ),
		                        ColorConverter.fromRgb( ColorConverter.fromRgb( baseColor.getRGB() ).getRGB() ),
		                        Color.black, baseColor, this );
	}

	/** {@inheritDoc} **/
	@Override
	protected void configureScrollBarColors() {
	}

	/** {@inheritDoc} **/
	@Override
	protected void paintThumb( Graphics g, JComponent c, Rectangle thumbBounds ) {
		// A disabled scrollbar shows only its track, and an empty thumb is not drawn.
		if( thumbBounds.isEmpty() || !scrollbar.isEnabled() ) {
			return;
		}
		int w = thumbBounds.width;
		int h = thumbBounds.height;

		g.setColor( thumbColor );
		if( gradient ) {
			Graphics2D g2d = (Graphics2D)g;
			// The gradient starts 15% of the thumb height above its top edge, so the top is
			// already tinted; for a 40-pixel thumb it runs from white at y-6 to the full thumb
			// colour at the bottom.
			g2d.setPaint( new GradientPaint( thumbBounds.x, thumbBounds.y - (thumbBounds.height * 15.0F / 100.0F),
			                                 Color.white, thumbBounds.x, thumbBounds.y + thumbBounds.height, thumbColor,
			                                 false ) );
			g2d.fillRect( thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height );
		} else {
			g.fillRect( thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height );
		}

		// Drawn after the fill so the fill cannot cover the frame.
		if( border != null ) {
			border.paintBorder( c, g, thumbBounds.x, thumbBounds.y, w, h );
		}
	}

	/** {@inheritDoc} **/
	@Override
	protected void paintTrack( Graphics g, JComponent c, Rectangle trackBounds ) {
		// The track is always a flat fill, even in gradient styles.
		g.setColor( trackColor );
		g.fillRect( trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height );
	}

	/** {@inheritDoc} **/
	@Override
	protected TrackListener createTrackListener() {
		// Replaces the default track listener so thumb drags use the clamping and value mapping of
		// ColoredTrackDragListener.
		return new ColoredTrackDragListener( this );
	}

	// Decodage des chaines de caracteres
	private static char[] toCharsXor( final String s ) {
		// Arrays shorter than two characters get their first character XORed with 0x55 before
		// decodeString runs.
		final char[] arr = s.toCharArray();
		if( arr.length < 2 ) {
			arr[0] ^= 0x55;
		}
		return arr;
	}

	private static String decodeString( final char[] arr ) {
		// Each character is XORed with a key chosen by its position modulo 5, and the result is
		// interned.
		for( int i = 0; arr.length > i; ++i ) {
			final char key;
			switch( i % 5 ) {
				case 0:
					key = 0x72;
					break;
				case 3:
					key = 0x72;
					break;
				case 1:
					key = 0x24;
					break;
				case 2:
					key = 0x74;
					break;
				default:
					key = 0x55;
			}
			arr[i] ^= key;
		}
		return new String( arr ).intern();
	}

}
