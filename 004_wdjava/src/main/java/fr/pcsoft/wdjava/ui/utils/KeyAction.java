/*
 * Replays one keystroke, either a virtual key code or a character, with optional Shift, Ctrl and
 * Alt held around it. execute presses the modifiers selected by bits 2, 4 and 8 of modifiers,
 * sends the key, then releases those modifiers. Codes, letters and digits go through the shared
 * Robot and are skipped when it is null. Any other character is posted as a KEY_TYPED event on the
 * system event queue, aimed at target.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

class KeyAction extends RobotAction {
	private char keyChar;

	private int modifiers;

	private JComponent target;
	/**
	 * Zero is its default when the char constructor is used, and zero sends execute down the
	 * keyChar path.
	 */
	private int keyCode;

	public KeyAction(char c, int modifiers, JComponent target) {
		super();
		this.keyChar = c;
		this.modifiers = modifiers;
		this.target = target;
	}

	public KeyAction(int keyCode, int modifiers, JComponent target) {
		super();
		this.keyCode = keyCode;
		this.modifiers = modifiers;
		this.target = target;
	}

	@Override
	public void reset() {
		this.target = null;
	}

	@Override
	public void execute() {
		boolean shift = false;
		boolean ctrl = false;
		boolean alt = false;
		// A value of zero or below skips all modifier keys; bits other than 2, 4 and 8 are
		// ignored.
		if (modifiers > 0) {
			if ((modifiers & 2) == 2) {
				pressKey(KeyEvent.VK_SHIFT);
				shift = true;
			}
			if ((modifiers & 4) == 4) {
				pressKey(KeyEvent.VK_CONTROL);
				ctrl = true;
			}
			if ((modifiers & 8) == 8) {
				pressKey(KeyEvent.VK_ALT);
				alt = true;
			}
		}
		// traitement des touches
		if (this.keyCode != 0) {
			tapKey(this.keyCode);
		} else {
			if (this.keyChar >= 'A' && this.keyChar <= 'Z')
			// gestion des caracteres majuscule
			{
				if (modifiers > 0) {
					// The char codes of 'A' to 'Z' equal VK_A to VK_Z, so the letter is tapped as
					// a key code; Shift is down only if bit 2 was set.
					tapKey(Character.toUpperCase(this.keyChar));
				} else {
					// Without modifiers the capital comes from holding Shift around the letter
					// key.
					typeShiftedKey(this.keyChar);
				}
			} else if (keyChar >= 'a' && keyChar <= 'z') {
				// 'a' to 'z' map to the codes of 'A' to 'Z', which equal VK_A to VK_Z, and are
				// tapped without Shift.
				tapKey(Character.toUpperCase(this.keyChar));
			} else if (keyChar >= '0' && keyChar <= '9') {
				// Digit char codes equal VK_0 to VK_9; the digit key is sent with Shift held.
				typeShiftedKey(this.keyChar);
			} else
			// cas des autres caracteres
			{
				// AWT events reject a null source, so this branch needs target to still be set,
				// which means running before reset.
				KeyEvent ke = new KeyEvent(target, KeyEvent.KEY_TYPED,System.currentTimeMillis(), 0,
						KeyEvent.VK_UNDEFINED, this.keyChar);
				EventQueue eq=Toolkit.getDefaultToolkit().getSystemEventQueue();
				eq.postEvent(ke);
			}
		}
		// fin traitement
		if (modifiers > 0) {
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

	private void pressKey(int valeur) {
		if (robot != null) {
			robot.keyPress(valeur);
		}
	}

	private void releaseKey(int valeur) {
		if (robot != null) {
			robot.keyRelease(valeur);
		}
	}

	private void typeShiftedKey(int valeur) {
		if (robot != null) {
			robot.keyPress(KeyEvent.VK_SHIFT);
			robot.keyPress(valeur);
			robot.keyRelease(valeur);
			robot.keyRelease(KeyEvent.VK_SHIFT);
		}
	}

	private void tapKey(int valeur) {
		if (robot != null) {
			robot.keyPress(valeur);
			robot.keyRelease(valeur);
		}
	}
}
