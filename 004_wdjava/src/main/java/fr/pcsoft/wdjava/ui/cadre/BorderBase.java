package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.color.ColorUtils;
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
	public void setStyle( int thickness ) {
		this.thickness = thickness ;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getStyle() {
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
	public final void setAfficherOmbre( boolean active ) {
		this.active = active;
	}

	/**
	 * {@inheritDoc}
	 */
    public void setMarges( int top , int left , int bottom , int right ) {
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
    public void setCouleurFond( CachedPaint drawing ) {
		// Par défaut non géré.
	}

	/**
	 * {@inheritDoc}
	 */
    public CachedPaint getCouleurFond() {
		// Par défaut non géré.
		return null;
	}

	public boolean estAnime() {
		return false;
	}

	public void rafraichir() {
	}

	public boolean estDegrade() {
		return getDegrade() != null;
	}
}
