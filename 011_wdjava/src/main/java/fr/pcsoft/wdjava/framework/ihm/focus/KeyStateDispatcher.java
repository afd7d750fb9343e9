package fr.pcsoft.wdjava.framework.ihm.focus;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class KeyStateDispatcher implements KeyEventDispatcher
{
	private final NavigableFocusManager owner;
	
	/**
	 * Constructeur pour le focus
	 */
	KeyStateDispatcher(NavigableFocusManager owner)
	{
		this.owner = owner;
	}

	/**
	 * Methode pour interagir suivant les manipulation
	 * des touches de type KEY_PRESSED || KEY_RELEASED
	 * 
	 * @see java.awt.KeyEventDispatcher#dispatchKeyEvent(java.awt.event.KeyEvent)
	 */
	public boolean dispatchKeyEvent(KeyEvent e)
	{
		switch (e.getID())
		{
			case KeyEvent.KEY_PRESSED:
                 // on cree une variable du type Integer qui va nous servir à stocker le code 
				// représentant la touche brute
				final Integer keyCodeObj = new Integer(e.getKeyCode()); 
                // on cherche dans la liste personnelle des touches "enfoncées", la touche que l'on vient d'appuyer 
				if (!NavigableFocusManager.getPressedKeys(owner).contains(keyCodeObj))
				{
					NavigableFocusManager.getPressedKeys(owner).add(keyCodeObj);
				}
				break;
			case KeyEvent.KEY_RELEASED:
				NavigableFocusManager.getPressedKeys(owner).remove(new Integer(e.getKeyCode()));
				break;
		}

		return false;
	}
}
