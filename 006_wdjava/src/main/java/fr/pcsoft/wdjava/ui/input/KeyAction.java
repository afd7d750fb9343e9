/*
 * Replays one keystroke, given as a character or as a key code, with optional Shift, Control and
 * Alt held. perform presses the requested modifiers through the shared Robot, sends the key, then
 * releases the same modifiers. release drops the component reference, which is used only as the
 * source of a posted KEY_TYPED event.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

class KeyAction extends RobotAction {
   private char keyChar = 0;
   private int modifiers = 0;
   private JComponent component = null;
   private int keyCode = 0;

   /**
    * Leaves keyCode at 0, so perform takes the character path; a char literal argument selects
    * this constructor over the int one.
    */
   public KeyAction(char c, int modifiers, JComponent component) {
      this.keyChar = c;
      this.modifiers = modifiers;
      this.component = component;
   }

   public KeyAction(int keyCode, int modifiers, JComponent component) {
      this.keyCode = keyCode;
      this.modifiers = modifiers;
      this.component = component;
   }

   @Override
   public void release() {
      this.component = null;
   }

   @Override
   public void perform() {
      boolean controlPressed = false;
      boolean altPressed = false;
      boolean shiftPressed = false;
      // Bit 2 means Shift (key code 16), bit 4 Control (17) and bit 8 Alt (18). For example,
      // modifiers 6 presses Shift and then Control, and only keys pressed here are released
      // afterwards.
      if (this.modifiers > 0) {
         if ((this.modifiers & 2) == 2) {
            shiftPressed = true;
            this.pressKey(16);
         }

         if ((this.modifiers & 4) == 4) {
            controlPressed = true;
            this.pressKey(17);
         }

         if ((this.modifiers & 8) == 8) {
            altPressed = true;
            this.pressKey(18);
         }
      }

      if (this.keyCode != 0) {
         this.tapKey(this.keyCode);
      } else if (this.keyChar >= 'A' && this.keyChar <= 'Z') {
         if (this.modifiers > 0) {
            this.tapKey(Character.toUpperCase(this.keyChar));
         } else {
            this.typeWithShift(this.keyChar);
         }
      } else if (this.keyChar >= 'a' && this.keyChar <= 'z') {
         this.tapKey(Character.toUpperCase(this.keyChar));
      } else if (this.keyChar >= '0' && this.keyChar <= '9') {
         this.typeWithShift(this.keyChar);
      } else {
         // Any other character becomes a KEY_TYPED (400) event with key code 0, posted to the
         // system queue rather than dispatched here. It is sent even when no Robot exists.
         KeyEvent event = new KeyEvent(this.component, 400, System.currentTimeMillis(), 0, 0, this.keyChar);
         Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
      }

      if (this.modifiers > 0) {
         if (shiftPressed) {
            this.releaseKey(16);
         }

         if (controlPressed) {
            this.releaseKey(17);
         }

         if (altPressed) {
            this.releaseKey(18);
         }
      }

   }

   /**
    * This helper and the two below do nothing when the Robot could not be created.
    */
   private void pressKey(int keyCode) {
      if (robot != null) {
         robot.keyPress(keyCode);
      }

   }

   private void releaseKey(int keyCode) {
      if (robot != null) {
         robot.keyRelease(keyCode);
      }

   }

   private void typeWithShift(int keyCode) {
      if (robot != null) {
         robot.keyPress(16);
         robot.keyPress(keyCode);
         robot.keyRelease(keyCode);
         robot.keyRelease(16);
      }

   }

   private void tapKey(int keyCode) {
      if (robot != null) {
         robot.keyPress(keyCode);
         robot.keyRelease(keyCode);
      }

   }
}
