/*
 * The Swing combo used by WDCombo. When not editable, it paints a BordureSpeciale border as a
 * background behind the content instead of as a border. It sets combo.selectionEnCours around
 * programmatic selection changes. In mode 1 it routes mouse presses to the combo's code, it closes
 * the popup on Enter, and it installs the combo's own editor under ComboUI.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.border.BordureSpeciale;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

/**
 * Composant surchargé pour le combo.
 * 
 */
class WDComboBox extends JComboBox
{    
  final WDCombo combo;
  
  WDComboBox(WDCombo _wdcb,ComboBoxModel _model)
  {
    super(_model);    
    combo=_wdcb;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#paintBorder(java.awt.Graphics)
   */
  protected void paintBorder(Graphics g)
  {
    // The normal border pass skips a BordureSpeciale when not editable, because paintComponent has
    // already drawn it.
    if(!this.isEditable())
    {
      Border border=this.getBorder();
      if(border instanceof BordureSpeciale)
        return;
    }
    super.paintBorder(g);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
   */
  protected void paintComponent(Graphics g)
  {
    // The special border is drawn before the content so the content paints over it.
    if(!this.isEditable() && this.getBorder() instanceof BordureSpeciale)
    {
      Border border=this.getBorder();
      if(border!=null)
        border.paintBorder(this,g,0,0,getWidth(),getHeight());
    }
    super.paintComponent(g);
  }
  
  /*
   * (non-Javadoc)
   * @see javax.swing.JComboBox#setSelectedIndex(int)
   */
  public void setSelectedIndex(int anIndex)
  {
    // The flag is true only during the super call, so listeners fired by this change can tell it
    // came from code. setSelectedItem does the same.
    combo.selectionEnCours=true;
    super.setSelectedIndex(anIndex);
    combo.selectionEnCours=false;
  }
  
  /*
   * (non-Javadoc)
   * @see javax.swing.JComboBox#fireItemStateChanged(java.awt.event.ItemEvent)
   */
  protected void fireItemStateChanged(ItemEvent e)
  {
    super.fireItemStateChanged(e);
  }
  
  /*
   * (non-Javadoc)
   * @see javax.swing.JComboBox#setSelectedItem(java.lang.Object)
   */
  public void setSelectedItem(Object anObject)
  {
    combo.selectionEnCours=true;
    super.setSelectedItem(anObject);
    combo.selectionEnCours=false;
  }
  
  /*
   * (non-Javadoc)
   * @see javax.swing.JComboBox#processMouseEvent(java.awt.event.MouseEvent)
   */
  protected void processMouseEvent(MouseEvent _e)
  { 
    // In mode 1, presses and single left clicks stop here and never reach super or the registered
    // mouse listeners. A press records its coordinates and calls appelPCode with 1102, 1103 or
    // 1104 for buttons 1, 2 or 3. Releases and other events pass through.
    if (combo.mode==1 &&
      (_e.getID()==MouseEvent.MOUSE_PRESSED || 
       (_e.getID()==MouseEvent.MOUSE_CLICKED && _e.getClickCount()==1 && _e.getButton()==MouseEvent.BUTTON1 )))
    {
      if(_e.getID()==MouseEvent.MOUSE_PRESSED)
      {
        combo.mouseX=_e.getX();
        combo.mouseY=_e.getY();
        switch(_e.getButton())
        {
          case MouseEvent.BUTTON1: combo.appelPCode(1102);break;
          case MouseEvent.BUTTON2: combo.appelPCode(1103);break;
          case MouseEvent.BUTTON3: combo.appelPCode(1104);break;
        }
        
      }
      return;
    }
    super.processMouseEvent(_e);
  }
  public void processKeyEvent(KeyEvent e)
  {
    // Enter closes the popup before normal key handling.
    if(e.getKeyCode()==KeyEvent.VK_ENTER)
      hidePopup();
    super.processKeyEvent(e);
  }
  /*
   * (non-Javadoc)
   * @see javax.swing.JComboBox#setEditor(javax.swing.ComboBoxEditor)
   */
  public void setEditor(ComboBoxEditor _e)
  {
    // A null editor is ignored. Under ComboUI, the combo's editor replaces the one passed in.
    if(_e==null)
      return;
    // Avec l'UI du combo, on utilise l'éditeur du combo
    if(getUI() instanceof ComboUI)
      super.setEditor(combo.editeurCombo.getEditor());
    else
      super.setEditor(_e);
  }  
}
