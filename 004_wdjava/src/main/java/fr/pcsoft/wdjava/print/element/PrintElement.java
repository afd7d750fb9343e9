package fr.pcsoft.wdjava.print.element;

import java.awt.Graphics2D;

public interface PrintElement {

	/**
	 * Rendu de l'élément.<br>
	 * Lors du paint.
	 * 
	 * @param l_panel L'objet graphique à la vol.
	 * @param l_context Le context associé.
	 */
	public void paint(Graphics2D l_panel,PrintContext l_context);
	
	/**
	 * Indique si c'est uniquement un objet qui sert pour le calcul
	 * de la mise en page.
	 * @return true si uniquement pour la mise en page.
	 */
	public boolean isLayoutOnly();
	
	/***
	 * Indique si l'objet est dessinable.
	 * @return true si dessinable,false sinon.
	 */
	public boolean isPaintable();
}
