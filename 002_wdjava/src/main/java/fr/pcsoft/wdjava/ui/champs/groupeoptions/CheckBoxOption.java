/*
 * Check box drawn for one WDCaseACocher option. Tab traversal first moves between the group's
 * options. Mouse presses in state 1 become PCode calls instead of toggling the box. Painting and
 * icons depend on the group's Vista mode and on its image zone.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

class CheckBoxOption extends JCheckBox {
  final WDCaseACocher owner;
  
  CheckBoxOption(WDCaseACocher p_owner) {
    super();
    owner=p_owner;
  }
  
  @Override
  public void transferFocus() 
  {
    // Falls back to normal focus traversal only when the group reports that it could not focus a
    // following option.
    if (!owner.groupe.donnerFocusOptionSuivante())
      super.transferFocus();
  }

  @Override
  public void transferFocusBackward() 
  {
    if (!owner.groupe.donnerFocusOptionPrecedente())
      super.transferFocusBackward();
  }

  @Override
  protected void processMouseEvent(MouseEvent e) 
  {
    // When the option or its group is in state 1, presses and single left clicks are consumed
    // here, so Swing never toggles the box. For example, a right-button press stores its position
    // and then calls appelPCode(1104). Releases and other events go to Swing as usual.
    if ((owner.etatInterne == 1 || owner.groupe.getEtat().getInt() == 1)
        && ((e.getID() == MouseEvent.MOUSE_PRESSED)
            || (e.getID() == MouseEvent.MOUSE_CLICKED
                && e.getClickCount() == 1
                && e.getButton() == MouseEvent.BUTTON1)))
    {
      if (e.getID() == MouseEvent.MOUSE_PRESSED)
      {
        owner.mouseX = e.getX();
        owner.mouseY = e.getY();
        switch(e.getButton())
        {
        case MouseEvent.BUTTON1:
          owner.appelPCode(1102);
          break;
        case MouseEvent.BUTTON2:
          owner.appelPCode(1103);
          break;
        case MouseEvent.BUTTON3:
          owner.appelPCode(1104);
          break;
        }
      }
    }
    else
    {
      super.processMouseEvent(e);
    }
  }
  
  @Override
  protected void processKeyEvent(KeyEvent e) {
    super.processKeyEvent(e);
    
    if (e.getKeyCode() == KeyEvent.VK_SPACE && (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED) && owner.groupe.isModeVista())
    {
      // Runs after the default handling, so in Vista mode the internal state is refreshed once the
      // space key has already changed the selection.
      owner.majEtatInterneChamp(owner.etatInterne);
    }
  }


  @Override
  protected void paintComponent(Graphics g)
  {
    // owner is still null while the JCheckBox constructor runs. In Vista mode the box paints
    // nothing itself.
    if (owner!=null && !owner.groupe.isModeVista())
    {
      super.paintComponent(g);
      owner.dessinerCocheOption(g);
    }
  }


  
  @Override
  public Icon getIcon()
  {
    // The same rule holds for all five icon getters: the shared blank icon replaces the Swing icon
    // whenever the group has an image zone, or while owner or group is not yet set.
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null)
      return super.getIcon();
    else
      return OptionsGroup.blankIcon;
  }
  
  @Override
  public Icon getSelectedIcon()
  {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null)
      return super.getSelectedIcon();
    else
      return OptionsGroup.blankIcon;
  }
  
  @Override
  public Icon getRolloverIcon()
  {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null)
      return super.getRolloverIcon();
    else
      return OptionsGroup.blankIcon;
  }
  
  @Override
  public Icon getDisabledIcon()
  {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null)
      return super.getDisabledIcon();
    else
      return OptionsGroup.blankIcon;
  }
  
  @Override
  public Icon getDisabledSelectedIcon()
  {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null)
      return super.getDisabledSelectedIcon();
    else
      return OptionsGroup.blankIcon;
  }

  @Override
  public boolean isFocusPainted() {
    // No focus ring is drawn while the group repaints its parent.
    if (owner != null && owner.groupe != null && owner.groupe.isRepaintParentEnCours()) {
      return false;
    }
    return super.isFocusPainted();
  }
}
