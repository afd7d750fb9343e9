package fr.pcsoft.wdjava.framework.ihm.widget.state;

public interface WidgetState {
	/**
	 * Affectation de la profondeur du composant.
	 * 
	 * @param depth profondeur o&ugrave; placer le composant.
	 */
	void setDepth( int depth );
	
	/**
	 * Permet d'obtenir la position du composant.
	 * 
	 * @return position du composant.
	 * @see #setPosition(int)
	 */
	int getPosition();
	
	/**
	 * Affectation de la largeur du composant.
	 * @param width largeur du composant (en pixels).
	 */
	void setWidth( int width );
	
	/**
	 * Permet d'obtenir la largeur du composant.
	 * @return largeur du composant.
	 */
	int getWidth();
	
	/**
	 * Permet d'obtenir la hauteur du composant.
	 * 
	 * @return hauteur du composant.
	 */
	int getHeight();
	
	/**
	 * Changement de la hauteur du composant.
	 * 
	 * @param height hauteur du composant.
	 */
	void setHeight( int height );
	
	/**
	 * Retour de la profondeur du composant.
	 * 
	 * @return profondeur du composant.
	 * @see #setDepth(int)
	 */
	int getDepth();
	
	/**
	 * Changement de la position du composant.
	 * 
	 * @param position position du composant.
	 */
	void setPosition( int position );
		
	/**
	 * Indicateur de composant actif.
	 * 
	 * @return <code>true</code> si le composant est actif, <code>false</code> sinon.
	 */
	boolean isEnabled();
	
	/**
	 * Change l'activation du composant.
	 * 
	 * @param enable nouvel indicateur d'activation du composant.
	 */
	void setEnabled( boolean enable );	
}
