/*
 * Added to the parent window by WDSpinner.init. On deactivation it resets both arrows, clearing
 * pressed and stopping repeats.
 */
package fr.pcsoft.wdjava.ui.champs.spinner;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowDeactivationListener extends WindowAdapter {
  final WDSpinner spinner;
  
  WindowDeactivationListener(WDSpinner pSpinner) {
    super();
    spinner = pSpinner;
  }
  
  @Override
  public void windowDeactivated(WindowEvent e) {
    // The panel is null once release has run.
    if (spinner.panel != null) {
      ButtonPanel.getDecreaseButton(spinner.panel).resetState();
      ButtonPanel.getIncreaseButton(spinner.panel).resetState();
    }
  }
}
