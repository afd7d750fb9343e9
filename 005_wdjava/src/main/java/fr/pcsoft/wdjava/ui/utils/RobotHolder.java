package fr.pcsoft.wdjava.ui.utils;

import java.awt.AWTException;
import java.awt.Robot;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Obtention paresseuse du robot logiciel pour la simulation des clicks souris.
 */
public class RobotHolder {
  
  /**
   * Robot logiciel pour la simulation des clicks souris.
   */
  private static Robot robot = null;
  
  /**
   * Étiquette pour le débug.
   */
  private final static String logTag = unmaskChars(prepareChars(""));
  
  
  /**
   * Obtenir le robot logiciel pour la simulation des clicks souris.
   * @return Le robot logiciel pour la simulation des clicks souris.
   */
  public static Robot getRobot(){
    if (robot==null) {
      try {
        robot = new Robot();
      } catch(AWTException e) {
        DebugLog.logException(logTag,e);
      }
    }
    return robot;
  }
    
  // Classe non instanciable (tout est statique).  
  private RobotHolder() {
    // Ne rien faire.
  }

  // Décodage des chaînes masquées.
  private static char[] prepareChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2 && chars.length > 0) {
      chars[0] ^= 0x11;
    }
    return chars;
  }

  private static String unmaskChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 65;
          break;
        case 1:
          key = 36;
          break;
        case 2:
          key = 65;
          break;
        case 3:
          key = 14;
          break;
        default:
          key = 17;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
