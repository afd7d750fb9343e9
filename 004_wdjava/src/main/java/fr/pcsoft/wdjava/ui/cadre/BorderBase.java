package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.dessin.paint.CachedPaint;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * <p>
 * BORDERBASE : Classe de base des cadres.
 * </p>
 */
public abstract class BorderBase implements Cadre {
	private int thickness;
	private boolean active                       ;

	public BorderBase( int thickness ) {
		this.thickness = thickness ;
		active = false             ;
	}

	/**
	 * {@inheritDoc}
	 */
	public void release() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void setThickness( int thickness ) {
		this.thickness = thickness ;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getThickness() {
		return thickness;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasThickness() {
		return ColorUtils.getAlpha( thickness ) > 0 ;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void setActive( boolean active ) {
		this.active = active;
	}

	/**
	 * {@inheritDoc}
	 */
    public void setInsets( int top , int left , int bottom , int right ) {
		// Par défaut rien à effectuer.
	}

	/**
	 * {@inheritDoc}
	 */
    public void setDegrade( IWDDegrade degrade ) {
		// Par défaut non géré.
	}

	/**
	 * {@inheritDoc}
	 */
    public IWDDegrade getDegrade() {
		// Par défaut non géré.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
    public void setDrawing( CachedPaint drawing ) {
		// Par défaut non géré.
	}

	/**
	 * {@inheritDoc}
	 */
    public CachedPaint getDrawing() {
		// Par défaut non géré.
		return null;
	}
}
