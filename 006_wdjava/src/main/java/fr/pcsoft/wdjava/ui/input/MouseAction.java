/*
 * Replays one mouse action through the shared Robot at a component-relative point, with no
 * modifier keys. perform converts the point to screen coordinates, moves there, then clicks,
 * presses, releases or double-clicks the button according to the action code.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class MouseAction extends RobotAction {
   static final int CLICK = 0;
   static final int PRESS = 1;
   static final int RELEASE = 2;
   static final int DOUBLE_CLICK = 3;
   static final int MOVE = 4;
   private int x = 0;
   private int y = 0;
   private final int button;
   private int action = 0;
   private JComponent component = null;

   public MouseAction(JComponent component, int button, int action, int x, int y) {
      this.component = component;
      this.button = button;
      this.action = action;
      this.x = x;
      this.y = y;
   }

   @Override
   public void release() {
      this.component = null;
   }

   @Override
   public void perform() {
      if(robot != null) {
         Point p = new Point(this.x, this.y);
         // Adds the locations of the component and its parents up to the window's screen position;
         // perform therefore has to run before release clears the component.
         SwingUtilities.convertPointToScreen(p, this.component);
         switch(this.action) {
         case 0:
            robot.mouseMove(p.x, p.y);
            robot.mousePress(this.button);
            robot.mouseRelease(this.button);
            break;
         case 1:
            robot.mouseMove(p.x, p.y);
            robot.mousePress(this.button);
            break;
         case 2:
            robot.mouseMove(p.x, p.y);
            robot.mouseRelease(this.button);
            break;
         case 3:
            // A double click is two press-release pairs separated only by the Robot's auto delay.
            robot.mouseMove(p.x, p.y);
            robot.mousePress(this.button);
            robot.mouseRelease(this.button);
            robot.mousePress(this.button);
            robot.mouseRelease(this.button);
            break;
         case 4:
            robot.mouseMove(p.x, p.y);
         }
      }

   }
}
