/*
 * Keeps the set of key codes currently held down, filled by a global KeyEventDispatcher that the
 * single instance installs.
 */
package fr.pcsoft.wdjava.ui.keyboard;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * Les touches enfoncées dans l'application (ToucheEnfoncée), suivies par les événements clavier.
 */
public class KeyTracker
{
	private static KeyTracker instance;
	private final Set<Integer> enfoncees = new HashSet<Integer>();

	private KeyTracker()
	{
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
			synchronized (enfoncees)
			{
				if (e.getID() == KeyEvent.KEY_PRESSED)
					enfoncees.add(e.getKeyCode());
				else if (e.getID() == KeyEvent.KEY_RELEASED)
					enfoncees.remove(e.getKeyCode());
			}
			// Returning false lets each key event go on to normal dispatch.
			return false;
		});
	}

	/**
	 * Synchronized so that only one instance, and therefore only one dispatcher, is ever created.
	 */
	public static synchronized KeyTracker getInstance()
	{
		if (instance == null)
			instance = new KeyTracker();
		return instance;
	}

	public boolean isKeyDown(int code)
	{
		synchronized (enfoncees)
		{
			return enfoncees.contains(code);
		}
	}
}
