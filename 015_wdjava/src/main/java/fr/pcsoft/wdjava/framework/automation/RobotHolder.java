package fr.pcsoft.wdjava.framework.automation;

import java.awt.AWTException;
import java.awt.Robot;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

public class RobotHolder {

	private static Robot robot = null;
	private static final String tag = xorDecode(toXorChars(""));  //$NON-NLS-1$

	private RobotHolder() {

	}

	public static Robot getRobot() {
		if (robot == null) {
			try {
				robot = new Robot();
			} catch (AWTException e) {
				DebugLog.printException(tag, e);
			}
		}

		return robot;
	}
	private static char[] toXorChars( String s ) {
		char[] t=s.toCharArray();
		if ( t.length == 1 ) { t[0]=(char)(t[0]^'o'); }
		return t;
	}
	private static String xorDecode( char[] e ) {
		for (int i = 0,t=e.length; i < t; ++i) {
			e[i]=(char) (e[i] ^ (i%5 == 0 ? 'i' : i%5 == 1 ? '\u0006' : i%5==2 ? 'Q' : i%5==3 ? '>' : 'o'));
		}
		return new String( e ).intern();
	}
}
