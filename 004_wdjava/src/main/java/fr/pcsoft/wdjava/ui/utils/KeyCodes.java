/*
 * Names AWT virtual key codes by aliasing the KeyEvent VK constants, so any of them can be handed
 * to Robot.keyPress or to the KeyAction constructor that takes a key code. Interface fields are
 * implicitly public, static and final, so the modifiers written here change nothing.
 */
package fr.pcsoft.wdjava.ui.utils;

public interface KeyCodes {
	/**
	 * Zero is the value KeyAction reads as no key code, which makes it fall back to its character.
	 */
	public static final int KEY_NONE = 0;

	public static final int KEY_ESCAPE = java.awt.event.KeyEvent.VK_ESCAPE;

	public static final int KEY_OPEN_BRACKET = java.awt.event.KeyEvent.VK_OPEN_BRACKET;

	public static final int KEY_CLOSE_BRACKET = java.awt.event.KeyEvent.VK_CLOSE_BRACKET;

	public static final int KEY_MINUS = java.awt.event.KeyEvent.VK_MINUS;

	public static final int KEY_PERIOD = java.awt.event.KeyEvent.VK_PERIOD;

	public static final int KEY_COMMA = java.awt.event.KeyEvent.VK_COMMA;

	public static final int KEY_BACK_SLASH = java.awt.event.KeyEvent.VK_BACK_SLASH;

	public static final int KEY_SLASH = java.awt.event.KeyEvent.VK_SLASH;

	public static final int KEY_QUOTE = java.awt.event.KeyEvent.VK_QUOTE;

	public static final int KEY_EQUALS = java.awt.event.KeyEvent.VK_EQUALS;

	public static final int KEY_SEMICOLON = java.awt.event.KeyEvent.VK_SEMICOLON;

	/**
	 * From here on the codes name symbols rather than plain keys; Robot.keyPress throws
	 * IllegalArgumentException for a code the current keyboard cannot produce, so whether these
	 * work depends on the layout.
	 */
	public static final int KEY_AMPERSAND = java.awt.event.KeyEvent.VK_AMPERSAND;

	public static final int KEY_ASTERISK = java.awt.event.KeyEvent.VK_ASTERISK;

	public static final int KEY_QUOTEDBL = java.awt.event.KeyEvent.VK_QUOTEDBL;

	public static final int KEY_LESS = java.awt.event.KeyEvent.VK_LESS;

	public static final int KEY_GREATER = java.awt.event.KeyEvent.VK_GREATER;

	public static final int KEY_BRACELEFT = java.awt.event.KeyEvent.VK_BRACELEFT;

	public static final int KEY_BRACERIGHT = java.awt.event.KeyEvent.VK_BRACERIGHT;

	public static final int KEY_BACK_QUOTE = java.awt.event.KeyEvent.VK_BACK_QUOTE;

	public static final int KEY_AT = java.awt.event.KeyEvent.VK_AT;

	public static final int KEY_COLON = java.awt.event.KeyEvent.VK_COLON;

	public static final int KEY_CIRCUMFLEX = java.awt.event.KeyEvent.VK_CIRCUMFLEX;

	public static final int KEY_DOLLAR = java.awt.event.KeyEvent.VK_DOLLAR;

	public static final int KEY_EXCLAMATION_MARK = java.awt.event.KeyEvent.VK_EXCLAMATION_MARK;

	public static final int KEY_LEFT_PARENTHESIS = java.awt.event.KeyEvent.VK_LEFT_PARENTHESIS;

	public static final int KEY_NUMBER_SIGN = java.awt.event.KeyEvent.VK_NUMBER_SIGN;

	public static final int KEY_PLUS = java.awt.event.KeyEvent.VK_PLUS;

	public static final int KEY_RIGHT_PARENTHESIS = java.awt.event.KeyEvent.VK_RIGHT_PARENTHESIS;

	public static final int KEY_UNDERSCORE = java.awt.event.KeyEvent.VK_UNDERSCORE;

}
