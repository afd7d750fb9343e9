package fr.pcsoft.wdjava.ui.utils;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Gestion de l'automatisation des clicks de souris.
 */
class MouseClickAction extends RobotAction {
  
  /**
   * Action click : click simple (appui et relâchement).
   */
  static final int CLICK_NONE = 0;
  /**
   * Action click : click sans relachement.
   */
  static final int CLICK_PRESS = 1;
  /**
   * Action click : relachement.
   */
  static final int CLICK_RELEASE = 2;
  /**
   * Action click : double click.
   */
  static final int CLICK_DOUBLE = 3;
  /**
   * Déplacement de la souris.
   */
  static final int MOVE_ONLY = 4;
  
  /**
   * Abscisse de la souris.
   */
  private int x = 0;
  /**
   * Ordonnée de la souris.
   */
  private int y = 0;
  
  /**
   * Bouton(s) de souris transmis au robot.
   */
  private final int button;
  
  /**
   * Action a réalisée sur le click.
   */
  private int mode = 0;
  
  /**
   * Le composant pour lequel on clique.
   */
  private JComponent component = null;
  
  /**
   * Constructeur.
   * @param component Component sur lequel clicker.
   * @param button Bouton(s) de souris transmis au robot.
   * @param mode Action à réalisée (voir les constantes CLICK_XXX).
   * @param x Abscisse du click.
   * @param y Ordonnée du click.
   */
  public MouseClickAction(JComponent component,int button,int mode,int x,int y) {
    super();
    this.component = component;
    this.button = button;
    this.mode = mode;
    this.x = x;
    this.y = y;
  }
  
  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.utils.RobotAction#release()
   */
  @Override
  public void release() {
    this.component = null;
  }
  
  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.utils.RobotAction#perform()
   */
  @Override
  public void perform() {
    if (robot!=null){
      final Point point = new Point(this.x, this.y);
      SwingUtilities.convertPointToScreen(point,this.component);
      switch(this.mode) {
        case CLICK_NONE:
          robot.mouseMove(point.x,point.y);
          robot.mousePress(this.button);
          robot.mouseRelease(this.button);
          break;
      
        case CLICK_PRESS:
          robot.mouseMove(point.x,point.y);
          robot.mousePress(this.button);
          break;
      
        case CLICK_RELEASE:
          robot.mouseMove(point.x,point.y);
          robot.mouseRelease(this.button);
          break;
      
        case CLICK_DOUBLE:
          robot.mouseMove(point.x,point.y);
          robot.mousePress(this.button);
          robot.mouseRelease(this.button);
          robot.mousePress(this.button);
          robot.mouseRelease(this.button);
          break;
        
        case MOVE_ONLY:
          robot.mouseMove(point.x,point.y);
          break;
        
      }
    }
  }

}
