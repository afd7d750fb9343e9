package fr.pcsoft.wdjava.ui.menu;

import java.awt.Point;

import javax.swing.JMenuBar;

/**
 * Classe de base pour les différents composant susceptibles d'être une barre de menu.
 */
public interface MenuBarHost extends MenuStyleProvider {

	/**
	 * Renvoie la barre de menu associé à la fenetre.
	 * 
	 */
	public JMenuBar getBarreMenu();

	/**
	 * Renvoie la position de pop up.
	 * 
	 * @return Point
	 */
	public Point getPositionMenu();

}
