package fr.pcsoft.wdjava.framework.automation;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

/**
 * Replays one keystroke through the shared Robot: any requested Shift, Control and Alt keys are
 * held, the key or character is sent, then the held keys are released. A nonzero keyCode takes
 * precedence over keyChar. Characters that are neither ASCII letters nor digits skip the Robot and
 * go as a KEY_TYPED event to component through the system event queue.
 */
class KeyPressAction extends InputAction {

	private char keyChar = '\0';
	private int modifiers = 0;

	private JComponent component = null;
	
	/**
	 * Zero means keyChar is used; only the int constructor sets it.
	 */
	private int keyCode = 0;

	public KeyPressAction(char _pcKey, int _nModifiers, JComponent _jcSource) {
		keyChar = _pcKey;
		modifiers = _nModifiers;
		component = _jcSource;
	}

	public KeyPressAction(int _nKeyCode, int _nModifiers, JComponent _jcSource) {
		keyCode = _nKeyCode;
		modifiers = _nModifiers;
		component = _jcSource;
	}

	@Override
	public void release() {
		this.component = null;
	}
	
	@Override
	public void perform() {
		boolean bShiftDown = false;
		boolean bControlDown = false;
		boolean bAltDown = false;
		
		// Modifier bits are 2 for Shift, 4 for Control and 8 for Alt; a zero or negative value
		// holds none.
		if( modifiers > 0 ) {
			if( (modifiers & 2) == 2 ) {
				bShiftDown = true;
				holdKey(KeyEvent.VK_SHIFT);
			}
			if( (modifiers & 4) == 4 ) {
				bControlDown = true;
				holdKey(KeyEvent.VK_CONTROL);
			}
			if( (modifiers & 8) == 8 ) {
				bAltDown = true;
				holdKey(KeyEvent.VK_ALT);
			}
		}
		
		if( this.keyCode != 0 ) {
			// il s'agit d'une touche spéciale
			tapKey( this.keyCode );
		} else {
		
			// il s'agit d'un caractère
			if( keyChar>='A' && keyChar<='Z' ) {
				// caractère majuscule
				if( modifiers > 0 ) {
					// Letter key codes equal the uppercase character, so 'Q' taps VK_Q; Shift is
					// down here only if bit 2 was set.
					tapKey( Character.toUpperCase(keyChar) );
				} else {
					// With no modifier, Shift is pressed around the key so the letter comes out
					// uppercase.
					typeWithShift( keyChar );
				}
			} else if( keyChar>='a' && keyChar<='z' ) {
				// caractère minuscule
				tapKey( Character.toUpperCase(keyChar) );
			} else if( keyChar>='0' && keyChar<='9') {
				// Digit key codes equal the character, and this path also wraps them in Shift.
				typeWithShift( keyChar );
			} else {
				// autre caractère : envoi d'un événement KEY_TYPED dans la file d'événements système
				KeyEvent eKeyPress = new KeyEvent(this.component,KeyEvent.KEY_TYPED,System.currentTimeMillis(),0, KeyEvent.VK_UNDEFINED, keyChar);
				// This path works even when robot is null, since it goes through the event queue.
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent( eKeyPress );
			}
		}
		
		if( modifiers > 0 ) {
			if( bShiftDown ) releaseKey(KeyEvent.VK_SHIFT);
			if( bControlDown ) releaseKey(KeyEvent.VK_CONTROL);
			if( bAltDown ) releaseKey(KeyEvent.VK_ALT);
		}
		
	}

	/**
	 * All four helpers do nothing when the Robot could not be created.
	 */
	private void holdKey(final int _keyCode) {
		if( robot != null ) {
			robot.keyPress(_keyCode);
		}
	}

	private void releaseKey(final int _keyCode) {
		if( robot != null ) {
			robot.keyRelease(_keyCode);
		}
	}

	private void typeWithShift(final int _keyCode) {
		if( robot != null ) {
			robot.keyPress(KeyEvent.VK_SHIFT);
			robot.keyPress(_keyCode);
			robot.keyRelease(_keyCode);
			robot.keyRelease(KeyEvent.VK_SHIFT);
		} 
	}

	private void tapKey(final int _keyCode) {
		if( robot != null ) {
			robot.keyPress(_keyCode);
			robot.keyRelease(_keyCode);
		} 
	}
	
}
