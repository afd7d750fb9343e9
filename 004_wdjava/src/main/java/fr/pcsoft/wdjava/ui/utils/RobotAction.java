/*
 * Base for replayable input actions. All subclasses share one Robot, created at class load with a
 * 2 ms delay after each event, or null if creation failed.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.AWTException;
import java.awt.Robot;

abstract class RobotAction {
	protected static Robot robot = null;
	static {
		try {
			robot = new Robot();
			robot.setAutoDelay(2);
		} catch (AWTException e) {
			robot = null;
		}
	}

	public abstract void execute();

	public abstract void reset();
}
