package fr.pcsoft.wdjava.ui.cadre;

import javax.swing.border.Border;

/**
 * API interne de cadre.
 */
public interface CadreBorder extends Border {
	/**
	 * Libération de l'instance courante (libération des ressources attachées éventuellement).
	 */
	public void release();
	
	/**
	 * Permet de définir l'épaisseur du cadre.
	 * @param thickness l'épaisseur du cadre.
	 */
	public void setThickness(int thickness);
	
	/**
	 * Permet d'obtenir l'épaisseur du trait du cadre.
	 * @return l'épaisseur du cadre.
	 */
	public int getThickness();
	
	/**
	 * Permet de savoir si le cadre a une épaisseur.
	 * @return <code>true</code> si le cadre a une épaisseur.
	 */
	public boolean hasThickness();
	
	/**
	 * Permet de savoir si le cadre est utilisé en mode "Mis en évidence"
	 * @return <code>true</code> si le cadre doit être utilisé en mode "Mis en évidence".
	 */
	public boolean isHighlighted();
	/**
	 * Permet de définir si le cadre est utilisé en mode "Mis en évidence"
	 * @param value <code>true</code> si le cadre doit être utilisé en mode "Mis en évidence".
	 */
	public void setHighlighted(boolean value);
}
