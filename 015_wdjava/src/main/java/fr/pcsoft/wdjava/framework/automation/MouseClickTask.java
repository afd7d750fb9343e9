package fr.pcsoft.wdjava.framework.automation;

import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Représente une commande d'animation de souris sous la forme d'une tâche à
 * exécuter.
 */
class MouseClickTask extends InputAction
{
  /**
   * Constantes de type de saisie de souris (clic).
   */
  static final int     TYPE_CLICK        = 0;

  /**
   * Constantes de type de saisie de souris (enfoncer).
   */
  static final int     TYPE_PRESS        = 1;

  /**
   * Constantes de type de saisie de souris (relaché).
   */
  static final int     TYPE_RELEASE      = 2;

  /**
   * Constantes de type de saisie de souris (double clic).
   */
  static final int     TYPE_DOUBLE_CLICK = 3;

  /**
   * Constantes de type de saisie de souris (déplacement).
   */
  static final int     TYPE_MOVE         = 4;

  /**
   * Coordonnée X du curseur par rapport à la zone où s'applique l'action.
   */
  private int          x                 = 0;

  /**
   * Coordonnée Y du curseur par rapport à la zone où s'applique l'action.
   */
  private int          y                 = 0;

  /**
   * Bouton qui doit être traité par l'action.
   */
  private final int    button;

  /**
   * Type de saisie à réaliser sur la zone concernée.
   */
  private int          clickType         = TYPE_CLICK;

  /**
   * Composant (zone) cible de la saisie.
   */
  private JComponent   component         = null;

  /**
   * Masque binaire des touches d'extensions à enfoncer
   * (2 : shift, 4 : ctrl, 8 : alt).
   */
  private int          modifiers         = 0;

  /**
   * Constructeur de la classe.
   */
  public MouseClickTask(JComponent p_component, int p_nButton, int p_nType, int p_nX, int p_nY, int p_nModifiers)
  {
    this.component = p_component;
    this.button = p_nButton;
    this.clickType = p_nType;
    this.x = p_nX;
    this.y = p_nY;
    this.modifiers = p_nModifiers;
  }

  /**
   * Libère la référence au composant.
   */
  @Override
  public void release()
  {
    this.component = null;
  }

  /**
   * Exécute la saisie sur la zone active.
   */
  @Override
  public void perform()
  {
    if (robot != null)
    {
      boolean bShift = false;
      boolean bCtrl = false;
      boolean bAlt = false;

      // Enfonce les touches d'extension demandées.
      if (modifiers > 0)
      {
        if ((modifiers & 2) == 2)
        {
          bShift = true;
          robot.keyPress(KeyEvent.VK_SHIFT);
        }
        if ((modifiers & 4) == 4)
        {
          bCtrl = true;
          robot.keyPress(KeyEvent.VK_CONTROL);
        }
        if ((modifiers & 8) == 8)
        {
          bAlt = true;
          robot.keyPress(KeyEvent.VK_ALT);
        }
      }

      Point p = new Point(x, y);
      SwingUtilities.convertPointToScreen(p, component);

      switch (clickType)
      {
        case TYPE_CLICK :
          robot.mouseMove(p.x, p.y);
          robot.mousePress(button);
          robot.mouseRelease(button);
					break;
        case TYPE_PRESS :
          robot.mouseMove(p.x, p.y);
					robot.mousePress(button);
					break;
        case TYPE_RELEASE :
          robot.mouseMove(p.x, p.y);
					robot.mouseRelease(button);
					break;
        case TYPE_DOUBLE_CLICK :
          robot.mouseMove(p.x, p.y);
          robot.mousePress(button);
          robot.mouseRelease(button);
          robot.mousePress(button);
					robot.mouseRelease(button);
					break;
        case TYPE_MOVE :
					robot.mouseMove(p.x, p.y);
					break;
      }

      if (modifiers > 0)
      {
        if (bShift)
        {
					robot.keyRelease(KeyEvent.VK_SHIFT);
        }
        if (bCtrl)
        {
					robot.keyRelease(KeyEvent.VK_CONTROL);
        }
        if (bAlt)
        {
					robot.keyRelease(KeyEvent.VK_ALT);
        }
      }
    }
  }
}
