/*
 * Tracks which keys are held down by recording key codes on KEY_PRESSED and dropping them on
 * KEY_RELEASED. It uses one lazily created instance, which must be registered as a
 * KeyEventDispatcher before it receives any events.
 */
package fr.pcsoft.wdjava.framework.keyboard;

import fr.pcsoft.wdjava.framework.ihm.style.DisplayUpdater;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class KeyPressTracker extends KeyStateSource implements KeyEventDispatcher {

	protected static KeyPressTracker	instance	= null;

	private ArrayList<Integer>			pressedKeys;

	private KeyPressTracker() {
		pressedKeys = new ArrayList<Integer>(5);
	}

	public static final KeyPressTracker getInstance() {
		if (instance == null) {
			instance = new KeyPressTracker();
		}
		return instance;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.keyboard.KeyStateSource#isKeyTracked(int)
	 */
	@Override
	public boolean isKeyTracked(int keyCode) {
		return pressedKeys.contains(new Integer(keyCode));
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.keyboard.KeyStateSource#isKeyPressed(int)
	 */
	@Override
	public boolean isKeyPressed(int keyCode) {
		DisplayUpdater.update(keyCode);
		return isKeyTracked(keyCode);
	}

	/**
	 * @see java.awt.KeyEventDispatcher#dispatchKeyEvent(java.awt.event.KeyEvent)
	 */
	public boolean dispatchKeyEvent(KeyEvent e) {
		switch (e.getID()) {
			case KeyEvent.KEY_PRESSED:
				Integer keyCode = new Integer(e.getKeyCode());
				// Auto-repeat sends repeated KEY_PRESSED events, and this check keeps each code
				// listed only once.
				if (!pressedKeys.contains(keyCode)) {
					pressedKeys.add(keyCode);
				}
				break;
			case KeyEvent.KEY_RELEASED:
				// Passing an Integer selects remove(Object), so the value is removed rather than
				// the element at that index.
				pressedKeys.remove(new Integer(e.getKeyCode()));
				break;
		}
		// Returning false lets the event continue to its normal target.
		return false;
	}
}
