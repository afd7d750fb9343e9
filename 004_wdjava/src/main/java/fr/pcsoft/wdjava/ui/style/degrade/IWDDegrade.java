package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade {

	/**
	 * Le remplissage du dégradé pour une surface de la taille donnée (sur Android, un android.graphics.Shader).
	 */
	<S> S getShader(int largeur, int hauteur);

	/**
	 * La couleur qui représente le dégradé là où une seule couleur est dessinée.
	 */
	int getColor();

	IWDDegrade copy();

	void release();
}
