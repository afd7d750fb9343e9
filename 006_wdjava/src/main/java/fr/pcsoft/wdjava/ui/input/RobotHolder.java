/*
 * Lazily creates and hands out a single Robot, separate from the one RobotAction keeps.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.AWTException;
import java.awt.Robot;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class RobotHolder {
   private static Robot robot = null;

   private RobotHolder() {
   }

   /**
    * Creates the Robot on the first call. If the constructor throws AWTException, the exception is
    * logged and null is returned, and the next call tries again. This Robot keeps the default auto
    * delay, unlike RobotAction's.
    */
   public static Robot getRobot() {
      if(robot == null) {
         try {
            robot = new Robot();
         } catch (AWTException e) {
            DebugLog.logException(errorTag, e);
         }
      }

      return robot;
   }

   private static final String errorTag = unmask(unstr(""));

   /**
    * XORs each char in place with a key chosen by index modulo 5, then interns the string.
    */
   private static String unmask(char[] buf) {
      int bufLength = buf.length;

      for(int i = 0; bufLength > i; ++i) {
         char ch = buf[i];
         int mask;
         switch(i % 5) {
         case 0:
            mask = 55;
            break;
         case 1:
            mask = 90;
            break;
         case 2:
            mask = 92;
            break;
         case 3:
            mask = 27;
            break;
         default:
            mask = 35;
         }

         buf[i] = (char)(ch ^ mask);
      }

      return (new String(buf)).intern();
   }

   private static char[] unstr(String str) {
      char[] chars = str.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 35);
      }

      return chars;
   }
}
