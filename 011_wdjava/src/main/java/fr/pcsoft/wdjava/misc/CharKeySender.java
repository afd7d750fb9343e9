/*
 * Sends one simulated keystroke, either a character or a raw key code, through the Robot shared
 * from KeySender. The requested modifier keys are held down first, the key is tapped, and the
 * modifiers are then released in the same order they were pressed. Letters and digits go through
 * the Robot, and every Robot call is skipped when no Robot exists. Any other character is posted
 * instead as a KEY_TYPED event to target on the system event queue, so it is delivered even
 * without a Robot.
 */
package fr.pcsoft.wdjava.misc;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

@SuppressWarnings("all")
class CharKeySender extends KeySender {

	/**
	 * Each constructor sets only one of keyChar and keyCode; the other stays 0, and a non-zero
	 * keyCode takes precedence in sendKey.
	 */
	private char keyChar=0;
	private int modifiers=0;
	private JComponent target=null;
	private int keyCode=0;
		
	public CharKeySender(char keyChar, int modifiers, JComponent target) {
		this.keyChar = keyChar;
		this.modifiers = modifiers;
		this.target = target;
	}
	
	/**
	 * Passing a char literal selects the char constructor, while an int selects this one, so the
	 * argument's type decides which field is set.
	 */
	public CharKeySender(int keyCode, int modifiers, JComponent target) {
		this.keyCode = keyCode;
		this.modifiers = modifiers;
		this.target = target;
	}
	
	public void sendKey() {

		boolean shift=false;
		boolean ctrl=false;
		boolean alt = false;
		// Modifier flags: 2 = shift, 4 = ctrl, 8 = alt
		if (modifiers>0) {
			if ((modifiers & 2)==2) {
				shift = true;
				pressKey(KeyEvent.VK_SHIFT);
			}
			if ((modifiers & 4)==4) {
				ctrl = true;
				pressKey(KeyEvent.VK_CONTROL);
			}
			if ((modifiers & 8)==8) {
				alt = true;
				pressKey(KeyEvent.VK_ALT);
			}
		}
			
		if (keyCode!=0) {
			tapKey(keyCode);
		} else if (keyChar>='A' && keyChar<='Z') {
			if (modifiers > 0) {
				// Uppercase letters already equal their VK_A..VK_Z codes, so toUpperCase changes
				// nothing here; without modifiers, shift is pressed around the key to produce the
				// capital letter.
				tapKey(Character.toUpperCase(keyChar));
			} else {
				pressWithShift(keyChar);
			}
		} else if (keyChar>='a' && keyChar<='z') {
			// 'a'..'z' are mapped to 'A'..'Z', which equal VK_A..VK_Z, and tapped without shift.
			tapKey(Character.toUpperCase(keyChar));		
		} else if (keyChar>='0' && keyChar<='9') {
			// '0'..'9' equal VK_0..VK_9 and are tapped with shift held.
			pressWithShift(keyChar);
		} else {
			// Other characters are posted as a KEY_TYPED event to the target
			int type = KeyEvent.KEY_TYPED, id = 0;
			long timeStamp = System.currentTimeMillis();
			char sourceChar = keyChar;
			// The event carries modifiers 0 and key code 0, so the modifier bits reach this path
			// only through the keys physically pressed by the Robot.
			KeyEvent event = new KeyEvent(target, type, timeStamp, 0, id, sourceChar);
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
		}
		
		if (modifiers>0) {
			if (shift) {
				releaseKey(KeyEvent.VK_SHIFT);
			}
			if (ctrl) {
				releaseKey(KeyEvent.VK_CONTROL);
			}
			if (alt) {
				releaseKey(KeyEvent.VK_ALT);
			}
		}

	}
	

	private void pressKey(int key) {
		if (robot != null) {
			robot.keyPress(key);
		}		
	}
	private void releaseKey(int key) {
		if (robot != null) {
			robot.keyRelease(key);
		}		
	}
	/**
	 * Presses shift itself, even if shift is already held because of the modifier flags.
	 */
	private void pressWithShift(int key) {
		if (robot != null) {
			robot.keyPress(KeyEvent.VK_SHIFT);
			robot.keyPress(key);
			robot.keyRelease(key);
			robot.keyRelease(KeyEvent.VK_SHIFT);
		}
	}
	private void tapKey(int key) {
		if (robot != null) {
			robot.keyPress(key);
			robot.keyRelease(key);
		}
	}
}
