package fr.pcsoft.wdjava.framework.ihm.laf;

import javax.swing.ImageIcon;

/**
 * Déclaration d'une interface permettant à ses implémentations de gérer une icône.
 */
public interface IconDecorable {
	/**
	 * Définir l'icône.
	 * @param icone l'icône source.
	 */
	public void setIcon(ImageIcon icone);
	
	/**
	 * Indication que cet élément est sélectionné ou non.
	 * @param selected <code>true</code> si l'élément est sélectionné. <code>false</code> sinon.
	 */
	public void setSelected(boolean selected);
	
	/**
	 * Réinitialiser la fonctionnalité associée à cet élément
	 */
	public void reset();
}
