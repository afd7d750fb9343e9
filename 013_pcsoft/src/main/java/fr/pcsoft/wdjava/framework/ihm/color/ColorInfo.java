package fr.pcsoft.wdjava.framework.ihm.color;

public interface ColorInfo {
	/**
	 * @return Retourne la valeur ARGB en Android de la couleur.
	 */
	public int getArgb();

	/**
	 * @return Retourne la clarté de la couleur.
	 */
	public int getBrightness();
	
	/**
	 * @return retourne vrai si la couleur est une couleur du système.
	 */
	public boolean isSystem();
	
}
