/*
 * Replays one mouse action at a component-relative point while Shift, Control or Alt are held
 * through the shared Robot. perform presses the modifiers named by the bit set and converts the
 * point to screen coordinates. It then moves, presses, releases or double-clicks, and finally
 * releases exactly the modifier keys it pressed.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class ModifiedMouseAction extends RobotAction {
   /**
    * Action codes read by perform; a value outside 0 to 4 moves nothing but still presses and
    * releases the modifiers.
    */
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
   private int modifiers = 0;

   /**
    * button goes straight to Robot.mousePress and mouseRelease, so it must be a button mask Robot
    * accepts; x and y are in component coordinates.
    */
   public ModifiedMouseAction(JComponent component, int button, int action, int x, int y, int modifiers) {
      this.component = component;
      this.button = button;
      this.action = action;
      this.x = x;
      this.y = y;
      this.modifiers = modifiers;
   }

   @Override
   public void release() {
      this.component = null;
   }

   @Override
   public void perform() {
      // Without a Robot nothing happens, not even the modifier presses.
      if(robot != null) {
         boolean shiftPressed = false;
         boolean controlPressed = false;
         boolean altPressed = false;
         // Same bit layout as KeyAction: 2 Shift (16), 4 Control (17), 8 Alt (18); modifiers 10
         // holds Shift and Alt.
         if(this.modifiers > 0) {
            if((this.modifiers & 2) == 2) {
               shiftPressed = true;
               robot.keyPress(16);
            }

            if((this.modifiers & 4) == 4) {
               controlPressed = true;
               robot.keyPress(17);
            }

            if((this.modifiers & 8) == 8) {
               altPressed = true;
               robot.keyPress(18);
            }
         }

         Point p = new Point(this.x, this.y);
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
            robot.mouseMove(p.x, p.y);
            robot.mousePress(this.button);
            robot.mouseRelease(this.button);
            robot.mousePress(this.button);
            robot.mouseRelease(this.button);
            break;
         case 4:
            robot.mouseMove(p.x, p.y);
         }

         if(this.modifiers > 0) {
            if(shiftPressed) {
               robot.keyRelease(16);
            }

            if(controlPressed) {
               robot.keyRelease(17);
            }

            if(altPressed) {
               robot.keyRelease(18);
            }
         }
      }

   }
}
