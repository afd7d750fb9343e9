package fr.pcsoft.wdjava.ui.utils;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

/**
 * Gestion de l'automatisation des appui sur des touches
 */
class KeyAction extends RobotAction {
  
  /**
   * Caractère de la touche
   */
  private char keyChar = 0;
  
  /**
   * Les touches de modifications utilisées
   * (masque : 2 = Maj, 4 = Ctrl, 8 = Alt).
   */    
  private int modifiers = 0;
  
  /**
   * Le composant pour lequel on appuie sur une touche.
   */
  private JComponent component = null;
  
  /**
   * Code de la touche.
   */
  private int keyCode = 0;
  
  /**
   * Constructeur.
   * @param keyChar Caractère de la touche.
   * @param modifiers Touche de modification utilisée (Ctrl, alt ...).
   * @param component Composant ciblé.
   */
  public KeyAction(char keyChar,int modifiers,JComponent component) {
    super();
    this.keyChar = keyChar;
    this.modifiers = modifiers;
    this.component = component;
  }
  
  /**
   * Constructeur.
   * @param keyCode Code de la touche sous la forme <code>KeyEvent.VK_XXX</code>.
   * @param modifiers Touche de modification utilisée (Ctrl, alt ...).
   * @param component Composant ciblé.
   */
  public KeyAction(int keyCode,int modifiers,JComponent component) {
    super();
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
    boolean bShift = false;
    boolean bCtrl = false;
    boolean bAlt = false;

    if (this.modifiers>0) {
      if ((this.modifiers & 2)==2) {
        bShift = true;
        pressKey(KeyEvent.VK_SHIFT);
      }
      if ((this.modifiers & 4)==4) {
        bCtrl = true;
        pressKey(KeyEvent.VK_CONTROL);
      }
      if ((this.modifiers & 8)==8) {
        bAlt = true;
        pressKey(KeyEvent.VK_ALT);
      }
    }
    
    if (this.keyCode!=0) {
      typeKey(this.keyCode);
    } else {
      if (this.keyChar>='A' && this.keyChar<='Z') {
        if (this.modifiers>0) {
          typeKey(Character.toUpperCase(this.keyChar));
        } else {
          typeWithShift((int)this.keyChar);
        }
      } else if (this.keyChar>='a' && this.keyChar<='z') {
        typeKey(Character.toUpperCase(this.keyChar));
      } else if (this.keyChar>='0' && this.keyChar<='9') {
        typeWithShift((int)this.keyChar);
      } else {
        final KeyEvent evt = new KeyEvent(this.component,KeyEvent.KEY_TYPED,System.currentTimeMillis(),0,KeyEvent.VK_UNDEFINED,this.keyChar);
        final EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        queue.postEvent(evt);
      }
    }
    
    if (this.modifiers>0) {
      if (bShift==true)
        releaseKey(KeyEvent.VK_SHIFT);
      if (bCtrl==true)
        releaseKey(KeyEvent.VK_CONTROL);
      if (bAlt==true)
        releaseKey(KeyEvent.VK_ALT);
    }
  }
  
  private void pressKey(int nKey) {
    if (robot!=null) {
      robot.keyPress(nKey);
    }
  }
  
  private void releaseKey(int nKey) {
    if (robot!=null){
      robot.keyRelease(nKey);
    }
  }
  
  private void typeWithShift(int nKey) {
    if (robot!=null){
      robot.keyPress(KeyEvent.VK_SHIFT);
      robot.keyPress(nKey);
      robot.keyRelease(nKey);
      robot.keyRelease(KeyEvent.VK_SHIFT);
    }
  }
  
  private void typeKey(int nKey) {
    if (robot!=null){
      robot.keyPress(nKey);
      robot.keyRelease(nKey);
    }
  }
}
