/*
 * Base for key senders: one Robot, shared by all subclasses, is created at class load with a 2 ms
 * delay after each event, and is left null when the environment refuses to create one.
 */
package fr.pcsoft.wdjava.misc;

import java.awt.AWTException;
import java.awt.Robot;

abstract class KeySender {
	protected static Robot robot = null;
	static {
		try {
			robot = new Robot();
			robot.setAutoDelay(2);
		} catch (AWTException e) {
			robot = null;
		}
	}
	abstract public void sendKey() ;
	
}
