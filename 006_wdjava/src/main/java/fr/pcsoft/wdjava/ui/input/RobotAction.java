/*
 * Base for replayable input actions that share one Robot. The Robot is created at class load with
 * a 2 ms delay after each event, or left null if that fails.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.AWTException;
import java.awt.Robot;

abstract class RobotAction {
   protected static Robot robot;

   public abstract void perform();

   public abstract void release();

   static {
      try {
         robot = new Robot();
         robot.setAutoDelay(2);
      } catch (AWTException e) {
         robot = null;
      }

   }
}
