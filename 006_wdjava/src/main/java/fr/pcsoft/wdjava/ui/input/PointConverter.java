/*
 * Converts a point from a field's component coordinates into the frame of reference picked by an
 * integer code, and returns it as a new {x, y} array. Codes 0 and 1 go through Swing's screen
 * conversion, code 3 is handed to an image field, and code 2 leaves the point as given.
 */
package fr.pcsoft.wdjava.ui.input;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.image.ChampImage;

import java.awt.Point;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class PointConverter extends ChampLookup {

	private final static String assertMessage = decode(toChars(""));

	/**
	 * Example for code 0: point (10, 20) in a component whose origin sits at screen (200, 150)
	 * becomes (210, 170), and with the window at screen (180, 100) the result is (30, 70).
	 */
	public static final int[] convertPoint(int px, int py, Champ champ, int repere) {
		int[] coord = new int[] { px, py };
		switch (repere) {
		case 0: {
			// Relative to the window holding the field
			Point pos = new Point(coord[0], coord[1]);
			SwingUtilities.convertPointToScreen(pos, champ.getCompPrincipal());
			Window win = SwingUtilities.windowForComponent(champ.getCompPrincipal());
			coord[0] = pos.x - win.getX();
			coord[1] = pos.y - win.getY();
			break;
		}
		case 1: {
			// Screen coordinates
			Point pos = new Point(coord[0], coord[1]);
			SwingUtilities.convertPointToScreen(pos, champ.getCompPrincipal());
			coord[0] = pos.x;
			coord[1] = pos.y;
			break;
		}
		case 3:
			// Position inside the image of an image field
			ChampImage champImage = champ.checkType(ChampImage.class);
			if (champImage != null) {
				champImage.convertirPositionDansImage(coord);
			} else {
				// A field that is not an image field yields (-1, -1).
				coord[0] = coord[1] = -1;
			}
			break;
		// Any other code returns the point unchanged, and the assertion expects that code to be 2.
		default:
			fr.pcsoft.wdjava.core.debug.Debug.assertTrue(repere == 2, assertMessage);
			break;
		}

		return coord;
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x3d;
		}
		return chars;
	}

	// Decodes the obfuscated string constants
	private static String decode(char[] chars) {
		// Each character is XORed with one of five keys chosen by its index modulo 5, and the
		// array is changed in place.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 1;
				break;
			case 1:
				key = 84;
				break;
			case 2:
				key = 109;
				break;
			case 3:
				key = 97;
				break;
			default:
				key = 61;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
