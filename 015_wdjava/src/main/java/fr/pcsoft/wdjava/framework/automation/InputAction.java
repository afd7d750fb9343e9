package fr.pcsoft.wdjava.framework.automation;

import java.awt.AWTException;
import java.awt.Robot;

/**
 * Shared base for replayed input: one static Robot with a 2 ms delay after each event, or null
 * when AWT refuses one.
 */
abstract class InputAction {
	
    protected static Robot robot;
	static {
		try {
			robot = new Robot();
		    robot.setAutoDelay(2);
		} catch (AWTException e) {
			robot = null;
		}
	}

	public abstract void perform(); 
	public abstract void release();
}
