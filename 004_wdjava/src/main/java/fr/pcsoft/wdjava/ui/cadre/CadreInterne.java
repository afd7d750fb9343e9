/*
 * Draws a border from a bitmap that can hold several states side by side, picking the column that
 * matches the state reported by a StateSource. The constructor stores the image and its layout
 * settings, which are passed unchanged to GraphicsUtil.drawImage. setStateSource must be called
 * before anything is painted. release drops every reference, so later paint calls draw nothing.
 */
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.champs.StateSource;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

/**
 * <p>
 * CADREINTERNE : Cadre "interne" (position de l'image interne à l'intérieur).
 * </p>
 */
public class CadreInterne extends BorderBase implements ImageBorder {
	private StateSource stateSource= null;
	private BufferedImage image    = null ;
	private int[] positions        = null ;
	private int horizontalAlign    = 0    ;
    private int verticalAlign      = 0    ;
    private int repeatMode         = 0    ;
    private int scaleMode          = 0    ;
	private int stateCount         = 1    ;
	private Insets borderInsets    = null ;

	/**
	 * The single inset value becomes the same margin on all four sides, which getBorderInsets
	 * returns; stateCount is the number of equal-width state columns in the image.
	 */
	public CadreInterne( int thickness, BufferedImage image , int[] positions , int horizontalAlign , int verticalAlign , int repeatMode , int scaleMode , int inset , int stateCount ) {
		super( thickness ) ;
		this.image           = image           ;
		this.positions       = positions       ;
	    this.horizontalAlign = horizontalAlign ;
	    this.verticalAlign   = verticalAlign   ;
	    this.repeatMode      = repeatMode      ;
	    this.scaleMode       = scaleMode       ;
		borderInsets         = new Insets(inset,inset,inset,inset);
		this.stateCount      = stateCount      ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		stateSource = null;
		image = null;
		positions = null;
		borderInsets = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setImage( BufferedImage image ) {
		// The previous image is flushed to free its cached resources before the new one, which may
		// be null, is stored.
		if( this.image != null ) {
			this.image.flush();
			this.image = null;
		}
		this.image = image;
	}

	/**
	 * {@inheritDoc}
	 */
	public Insets getBorderInsets( Component c ) {
		return borderInsets;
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
		// Nothing is drawn until a state source has been attached, nor after release, which clears
		// it.
		if( stateSource == null ){
			return;
		}
		if( image == null || positions == null ) {
			return;
		}
		boolean bDecale = false;
		// Moving the origin lets drawImage work in coordinates that start at zero; the translation
		// is undone at the end so the caller's Graphics is left as it was.
		if( x != 0 || y != 0 ){
			g.translate( x, y );
			bDecale = true;
		}
		if( stateCount > 1 ) {
			BufferedImage cImage = image;
			int iEtat = stateSource.getEtatInterne();
			// States are numbered from 1; any out-of-range value, such as 0 or one above
			// stateCount, falls back to the first state.
			if( iEtat < 1  || iEtat > stateCount ) {
				iEtat = 1;
			}
			int hauteurImage = image.getHeight( null );
			// Integer division: a 302-pixel-wide image with 3 states gives 100-pixel columns,
			// state 2 starts at x 100, and the 2 leftover pixels on the right are never drawn.
			int largeurImage = image.getWidth( null ) / stateCount;
			// L'image contient un état par colonne : on extrait celle de l'état courant.
			int xImage = Math.max( 0, largeurImage * (iEtat-1) );
			cImage = GraphicsUtil.getSubImage( (Image)image,xImage,0,largeurImage,hauteurImage );
			GraphicsUtil.drawImage( (Graphics2D)g, cImage, positions, width, height, horizontalAlign, verticalAlign, repeatMode, scaleMode );
			// Only the sub-image extracted for this paint is flushed; the full image stays in
			// place for later calls.
			cImage.flush();
		} else {
			GraphicsUtil.drawImage( (Graphics2D)g, image, positions, width, height, horizontalAlign, verticalAlign, repeatMode, scaleMode );
		}
		if( bDecale ){
			g.translate( -x, -y );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int getStateCount() {
		return stateCount;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setStateSource(StateSource source) {
		stateSource = source;
	}

	/**
	 * {@inheritDoc}
	 */
	public final BufferedImage getImage() {
		return image;
	}
}
