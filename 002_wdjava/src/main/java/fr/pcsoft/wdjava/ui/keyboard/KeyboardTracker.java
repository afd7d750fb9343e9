package fr.pcsoft.wdjava.ui.keyboard;

import fr.pcsoft.wdjava.ui.util.KeyboardFocusHelper;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class KeyboardTracker extends KeyState implements KeyEventDispatcher {

	protected static KeyboardTracker instance = null;

	public static final KeyboardTracker getInstance() {
		if (instance == null) {
			instance = new KeyboardTracker();
		}
		return instance;
	}

	private KeyboardTracker() {
	}

	private ArrayList pressedKeys = new ArrayList(5);

	@Override
	public boolean isPressed(int keyCode) {
		return pressedKeys.contains(new Integer(keyCode));
	}

	@Override
	public boolean checkKey(int keyCode) {
		KeyboardFocusHelper.syncKeyState(keyCode);
		return isPressed(keyCode);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		Integer key = null;
		switch (e.getID()) {
		case KeyEvent.KEY_PRESSED:
			key = new Integer(e.getKeyCode());
			if (!pressedKeys.contains(key)) {
				pressedKeys.add(key);
			}
			break;
		case KeyEvent.KEY_RELEASED:
			pressedKeys.remove(new Integer(e.getKeyCode()));
			break;
		}

		// Doit on consommer l'evenement => Ne surtout pas le consommer
		// Deja il est donne par cascade a tous les dispatcher et ensuite aucun
		// composant ne recevrait l'evenement du tout !
		return false;
	}
}
