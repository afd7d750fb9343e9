package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Classe interne permettant d'implémenter le concept d'état clavier.
 */
class KeyEventForwarder implements KeyListener
{
	/**
	 * Le champ source de l'évenement passé en paramètres.
	 */
	private final ChampAbstrait target;
	
	KeyEventForwarder( ChampAbstrait component )
	{
		this.target = component;
	}

	public void keyPressed( KeyEvent e)
	{
		this.target.toucheEnfoncee();
	}
	public void keyReleased( KeyEvent e)
	{
		this.target.toucheRelachee();
	}
	public void keyTyped( KeyEvent e )
	{
		this.target.toucheAppuyee();
	}
}
