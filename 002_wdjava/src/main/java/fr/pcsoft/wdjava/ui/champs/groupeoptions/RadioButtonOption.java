/*
 * Radio button drawn for one WDBoutonRadio option, with its own UI delegate. Mouse presses in
 * state 1 become PCode calls, and focusing the button selects the option. Painting and icons
 * depend on the group's Vista mode and image zone.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JRadioButton;

class RadioButtonOption extends JRadioButton {

  final WDBoutonRadio owner;

  RadioButtonOption(WDBoutonRadio p_owner) {
    super();
    owner = p_owner;
  }




  @Override
  protected void processMouseEvent(MouseEvent e) {
    // In state 1, whether of the option or of the group, presses and single left clicks are
    // consumed so the button never toggles. For example, a left press stores its position and then
    // calls appelPCode(1102). Releases and other events go to Swing.
    if ((owner.etatInterne == 1 || owner.groupe.getEtat().getInt() == 1)
        && ((e.getID() == MouseEvent.MOUSE_PRESSED)
            || (e.getID() == MouseEvent.MOUSE_CLICKED
                && e.getClickCount() == 1
                && e.getButton() == MouseEvent.BUTTON1))) {
      if (e.getID() == MouseEvent.MOUSE_PRESSED) {
        owner.mouseX = e.getX();
        owner.mouseY = e.getY();
        switch (e.getButton()) {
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
    else {
      super.processMouseEvent(e);
    }
  }

  @Override
  protected void processKeyEvent(KeyEvent e) {
    super.processKeyEvent(e);

    if (e.getKeyCode() == KeyEvent.VK_SPACE
        && (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED)
        && owner.groupe.isModeVista()) {
      // Runs after the default handling, so the Vista internal state reflects the effect of the
      // space key.
      owner.majEtatInterneChamp(owner.etatInterne);
    }
  }






  @Override
  public void requestFocus() {
    super.requestFocus();
    // Focusing a radio option also selects it.
    owner.toggle.setSelected(true);
  }

  @Override
  protected void paintComponent(Graphics g) {
    // owner is still null while the JRadioButton constructor runs. In Vista mode nothing is
    // painted here.
    if (owner != null && !owner.groupe.isModeVista()) {
      super.paintComponent(g);
      owner.dessinerCocheOption(g);
    }
  }

  @Override
  public Icon getIcon() {
    // Shared by all five icon getters: whenever the group has an image zone, or while owner or
    // group is unset, the blank icon hides the Swing icon.
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null) {
      return super.getIcon();
    }
    return OptionsGroup.blankIcon;
  }

  @Override
  public Icon getSelectedIcon() {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null) {
      return super.getSelectedIcon();
    }
    return OptionsGroup.blankIcon;
  }

  @Override
  public Icon getRolloverIcon() {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null) {
      return super.getRolloverIcon();
    }
    return OptionsGroup.blankIcon;
  }

  @Override
  public Icon getDisabledIcon() {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null) {
      return super.getDisabledIcon();
    }
    return OptionsGroup.blankIcon;
  }

  @Override
  public Icon getDisabledSelectedIcon() {
    if (owner != null && owner.groupe != null && owner.groupe.getZoneImage() == null) {
      return super.getDisabledSelectedIcon();
    }
    return OptionsGroup.blankIcon;
  }

  @Override
  public void updateUI() {
    // The JRadioButton constructor also calls updateUI, before owner is assigned.
    setUI(RadioButtonUI.createUI(this));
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
