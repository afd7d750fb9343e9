package fr.pcsoft.wdjava.ui.utils;

import java.awt.AWTException;
import java.awt.Robot;

/**
 * Gestion de l'automatisation des actions clavier et souris.
 */
abstract class RobotAction {
    
  /**
   * Robot logiciel pour la simulation des actions clavier et souris.
   */
  protected static Robot robot;
  
  static {
    try {
      robot = new Robot();
      robot.setAutoDelay(2);
    } catch(AWTException e) {
      robot = null;
    }
  }

  /**
   * Libérer l'action.
   */
  public abstract void release();
  
  /**
   * Executer l'action.
   */
  public abstract void perform();
}
