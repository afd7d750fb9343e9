/*
 * Sends each character of the string to the field's main component as a KEY_TYPED event with no
 * key code, all stamped with the same time, then reports true.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;

/**
 * Envoie des caractères au composant d'un champ (EnvoieTouche).
 */
public class KeySender
{
	public static boolean send(ChampBase champ, String touches)
	{
		JComponent c = champ.getCompPrincipal();
		long t = System.currentTimeMillis();
		for (char ch : touches.toCharArray())
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, ch));
		return true;
	}
}
