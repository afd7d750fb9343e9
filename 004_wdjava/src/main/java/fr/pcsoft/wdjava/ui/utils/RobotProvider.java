/*
 * Hands out a lazily created Robot kept in a static field, separate from the one RobotAction
 * builds. A creation failure is logged and null is returned. The field stays null after a failure,
 * so the next call tries again.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.awt.AWTException;
import java.awt.Robot;

public class RobotProvider {
	private static Robot robot = null;
	
	/**
	 * Tag passed with the error logged when Robot creation fails.
	 */
	private static final String logTag = decodeString( decodeChars("") );

	private RobotProvider() {
	}

	public static Robot getRobot() {
		if (robot == null) {
			try {
				robot = new Robot();
			} catch (AWTException e) {
				// on log juste le probleme
				DebugAssert.logError( logTag,e);
			}
		}
		return robot;
	}
	private static char[] decodeChars(String chars) {
		char[] out=chars.toCharArray();
		if(out.length<2)
			out[0]^=106;
		return out;
	}

	private static String decodeString(char[] chars) {
		int charsLen=chars.length;
		char[] out=chars;
		char c = 'j';
		for (int i = 0; i < (charsLen=charsLen); i++) {
			switch (i%5) {
			case 0:
				c = ':';
				break;
			case 1:
				c = '!';
				break;
			case 2:
				c = (char)11;
				break;
			case 3:
				c = '.';
				break;
			case 4:
				c = 'j';
				break;
			}
			out[i] ^= c;
		}
		return new String(out).intern();
	}

}
