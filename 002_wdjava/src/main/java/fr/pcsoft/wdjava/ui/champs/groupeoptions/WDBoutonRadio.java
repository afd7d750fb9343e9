/*
 * Radio-button option that creates a RadioButtonOption. When it is hidden or disabled while
 * selected, it asks the group to select the next option instead.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

public class WDBoutonRadio extends OptionsGroup {

  @Override
  protected JToggleButton creerOption() {
    return new RadioButtonOption(this);
  }

  @Override
  public void setVisible(boolean p_visible) {
    super.setVisible(p_visible);
    if (!p_visible && toggle.isSelected()) {
      groupe.selectionnerOptionSuivante();
    }
  }

  @Override
  public void setEtat(int p_nModeEtat) {
    super.setEtat(p_nModeEtat);
    if (!getCompOption().isEnabled() && toggle.isSelected()) {
      groupe.selectionnerOptionSuivante();
    }
  }
}
