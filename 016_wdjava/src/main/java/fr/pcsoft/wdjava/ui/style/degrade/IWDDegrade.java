package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.Shader;

/**
 * Dégradé de couleurs d'un cadre : il prime sur la couleur de fond.
 */
public interface IWDDegrade
{
	/**
	 * Le shader qui peint le dégradé sur une zone de cette taille.
	 */
	Shader getShader(int largeur, int hauteur);

	/**
	 * La couleur qui représente le dégradé.
	 */
	int getColor();

	IWDDegrade copy();

	void release();
}
