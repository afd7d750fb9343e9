/*
 * Translates a single Android key code into the module's own key-code numbering, returning 0 for
 * keys it does not handle. It is a stateless static helper: the constructor is private, so callers
 * use convertKeyCode directly. Android numbers digits, letters, numpad digits and F1–F12 as
 * contiguous runs, and the target numbering does too. So those four runs are converted by shifting
 * with an offset, and every other key is matched individually in a switch.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.view.KeyEvent;

/**
 * Classe permettant de mapper les codes touche Android avec ceux de la
 * virtuelle.
 */
public class KeyCodeMapper
{
	/**
	 * Base of the target digit block. Digit keys are converted by offset from this value, so the
	 * converted digits run from 48 upward in key order.
	 */
	private static final int CHAR_ZERO = 48;
	private static final int CHAR_NINE = 57;

	/**
	 * Base of the target letter block. Letters are offset from 65, which keeps A..Z contiguous in
	 * the result.
	 */
	private static final int CHAR_A = 65;
	private static final int CHAR_Z = 90;

	/**
	 * Base of the numpad digit block. Numpad digits get their own run, separate from the top-row
	 * digits at CHAR_ZERO.
	 */
	private static final int NUMPAD_ZERO = 96;

	private static final int KEY_BACKSLASH = 92;
	private static final int KEY_CAPS_LOCK = 20;
	private static final int KEY_CLEAR = 12;
	private static final int KEY_COMMA = 44;
	private static final int KEY_CTRL = 17;
	private static final int KEY_BACKSPACE = 8;
	private static final int KEY_EQUALS = 61;
	private static final int KEY_ESCAPE = 27;
	private static final int KEY_F1 = 112;
	private static final int KEY_PERIOD = 46;
	private static final int KEY_INSERT = 155;
	private static final int KEY_LEFT_BRACKET = 91;
	private static final int KEY_EXTENDED_A = 524;
	private static final int KEY_MINUS = 45;
	private static final int KEY_END = 35;
	private static final int KEY_HOME = 36;
	private static final int KEY_NUMLOCK = 144;
	private static final int KEY_PAGE_UP = 33;
	private static final int KEY_PAGE_DOWN = 34;
	private static final  int KEY_EXTENDED_B = 521;
	private static final int KEY_RIGHT_BRACKET = 93;
	private static final int KEY_SCROLL_LOCK = 145;
	private static final int KEY_SEMICOLON = 59;
	private static final int KEY_SHIFT = 16;
	private static final int KEY_SLASH = 47;
	private static final int KEY_SPACE = 32;
	private static final int KEY_PRINT_SCREEN = 154;
	private static final int KEY_TAB = 9;
	private static final int KEY_LEFT = 37;
	private static final int KEY_RIGHT = 39;
	private static final int KEY_UP = 38;
	private static final int KEY_DOWN = 40;
	private static final int KEY_GRAVE = 192;
	private static final int KEY_APOSTROPHE = 222;
	private static final int KEY_PAUSE = 19;
	private static final int KEY_ALT = 18;


	/**
	 * Constructeur prive
	 */
	private KeyCodeMapper() {
		// Only the private constructor exists, so the class is never instantiated.
		super();
	}

	/**
	 * Converti un code touche Android en un code utilise par la virtuelle
	 *
	 * @param iKeyCode_p
	 *          Le code touche Android
	 * @return <code>int</code> le code converti, 0 si la touche n'est pas geree
	 */
	public static int convertKeyCode(int iKeyCode_p) {
		int iKeyCode;

		// Each range test relies on the Android constants being contiguous. For example, KEYCODE_5
		// (12) gives 12 - 7 + 48 = 53.
		if (iKeyCode_p >= KeyEvent.KEYCODE_0 && iKeyCode_p <= KeyEvent.KEYCODE_9) {
			iKeyCode = iKeyCode_p - KeyEvent.KEYCODE_0 + CHAR_ZERO;
		}
		else if (iKeyCode_p >= KeyEvent.KEYCODE_A && iKeyCode_p <= KeyEvent.KEYCODE_Z) {
			// KEYCODE_C (31) gives 31 - 29 + 65 = 67. Lower and upper case share one key code,
			// because the shift state is not part of the value.
			iKeyCode = iKeyCode_p - KeyEvent.KEYCODE_A + CHAR_A;
		}
		else if (iKeyCode_p >= KeyEvent.KEYCODE_NUMPAD_0 && iKeyCode_p <= KeyEvent.KEYCODE_NUMPAD_9) {
			// KEYCODE_NUMPAD_3 (147) gives 147 - 144 + 96 = 99, which is distinct from top-row 3
			// (51).
			iKeyCode = iKeyCode_p - KeyEvent.KEYCODE_NUMPAD_0 + NUMPAD_ZERO;
		}
		else if (iKeyCode_p >= KeyEvent.KEYCODE_F1 && iKeyCode_p <= KeyEvent.KEYCODE_F12) {
			// Only F1 to F12 are covered. KEYCODE_F3 (133) gives 133 - 131 + 112 = 114.
			iKeyCode = iKeyCode_p - KeyEvent.KEYCODE_F1 + KEY_F1;
		}
		else {
			// The four ranges above are disjoint, so any key that reaches this switch is outside
			// all of them and is matched by its exact code.
			switch (iKeyCode_p) {
				case KeyEvent.KEYCODE_DPAD_UP:
					iKeyCode = KEY_UP;
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					iKeyCode = KEY_DOWN;
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					iKeyCode = KEY_LEFT;
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					iKeyCode = KEY_RIGHT;
					break;
				case KeyEvent.KEYCODE_CLEAR:
					iKeyCode = KEY_CLEAR;
					break;
				case KeyEvent.KEYCODE_COMMA:
					iKeyCode = KEY_COMMA;
					break;
				case KeyEvent.KEYCODE_PERIOD:
					iKeyCode = KEY_PERIOD;
					break;
				// The left and right variants of a modifier collapse to one target code, so
				// callers cannot tell which side was pressed.
				case KeyEvent.KEYCODE_ALT_LEFT:
				case KeyEvent.KEYCODE_ALT_RIGHT:
					iKeyCode = KEY_ALT;
					break;
				case KeyEvent.KEYCODE_SHIFT_LEFT:
				case KeyEvent.KEYCODE_SHIFT_RIGHT:
					iKeyCode = KEY_SHIFT;
					break;
				case KeyEvent.KEYCODE_TAB:
					iKeyCode = KEY_TAB;
					break;
				case KeyEvent.KEYCODE_SPACE:
					iKeyCode = KEY_SPACE;
					break;
				case KeyEvent.KEYCODE_ENTER:
					iKeyCode = 13;
					break;
				case KeyEvent.KEYCODE_DEL:
					iKeyCode = KEY_BACKSPACE;
					break;
				case KeyEvent.KEYCODE_GRAVE:
					iKeyCode = KEY_GRAVE;
					break;
				case KeyEvent.KEYCODE_MINUS:
					iKeyCode = KEY_MINUS;
					break;
				case KeyEvent.KEYCODE_EQUALS:
					iKeyCode = KEY_EQUALS;
					break;
				case KeyEvent.KEYCODE_LEFT_BRACKET:
					iKeyCode = KEY_LEFT_BRACKET;
					break;
				case KeyEvent.KEYCODE_RIGHT_BRACKET:
					iKeyCode = KEY_RIGHT_BRACKET;
					break;
				case KeyEvent.KEYCODE_BACKSLASH:
					iKeyCode = KEY_BACKSLASH;
					break;
				case KeyEvent.KEYCODE_SEMICOLON:
					iKeyCode = KEY_SEMICOLON;
					break;
				case KeyEvent.KEYCODE_APOSTROPHE:
					iKeyCode = KEY_APOSTROPHE;
					break;
				case KeyEvent.KEYCODE_SLASH:
					iKeyCode = KEY_SLASH;
					break;
				case KeyEvent.KEYCODE_PAGE_UP:
					iKeyCode = KEY_PAGE_UP;
					break;
				case KeyEvent.KEYCODE_PAGE_DOWN:
					iKeyCode = KEY_PAGE_DOWN;
					break;
				case KeyEvent.KEYCODE_ESCAPE:
					iKeyCode = KEY_ESCAPE;
					break;
				case KeyEvent.KEYCODE_FORWARD_DEL:
					iKeyCode = KEY_PERIOD;
					break;
				case KeyEvent.KEYCODE_CTRL_LEFT:
				case KeyEvent.KEYCODE_CTRL_RIGHT:
					iKeyCode = KEY_CTRL;
					break;
				case KeyEvent.KEYCODE_CAPS_LOCK:
					iKeyCode = KEY_CAPS_LOCK;
					break;
				case KeyEvent.KEYCODE_SCROLL_LOCK:
					iKeyCode = KEY_SCROLL_LOCK;
					break;
				case KeyEvent.KEYCODE_META_LEFT:
				case KeyEvent.KEYCODE_META_RIGHT:
					iKeyCode = KEY_EXTENDED_A;
					break;
				case KeyEvent.KEYCODE_SYSRQ:
					iKeyCode = KEY_PRINT_SCREEN;
					break;
				case KeyEvent.KEYCODE_BREAK:
					iKeyCode = KEY_PAUSE;
					break;
				case KeyEvent.KEYCODE_MOVE_HOME:
					iKeyCode = KEY_HOME;
					break;
				case KeyEvent.KEYCODE_MOVE_END:
					iKeyCode = KEY_END;
					break;
				case KeyEvent.KEYCODE_INSERT:
					iKeyCode = -1;
					break;
				case KeyEvent.KEYCODE_NUM_LOCK:
					iKeyCode = KEY_NUMLOCK;
					break;
				// Any key without a case, such as volume or media keys, yields 0. This is the
				// documented "not handled" result that callers should test for.
				default:
					iKeyCode = 0;
					break;
			}
		}
		return iKeyCode;
	}
}
