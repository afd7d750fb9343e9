/*
 * Timer action for one arrow's auto-repeat: each tick steps the spinner up or down, by that
 * arrow's direction, just as the initial press did.
 */
package fr.pcsoft.wdjava.ui.champs.spinner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepListener implements ActionListener {
  final WDSpinner spinner;
  final ArrowButton arrowButton;
  
  StepListener(ArrowButton pArrowButton, WDSpinner pSpinner) {
    arrowButton = pArrowButton;
    spinner = pSpinner;
  }
  
  public void actionPerformed(ActionEvent e) {
    if (ArrowButton.isIncrease(arrowButton)) {
      arrowButton.spinner.incrementer();
    } else {
      arrowButton.spinner.decrementer();
    }
  }
}
