/*
 * Arrow button base that keeps its owning scroll bar UI and, when built, attaches a
 * RolloverListener made from itself and that owner.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import javax.swing.plaf.basic.BasicArrowButton;

abstract class BaseArrowButton extends BasicArrowButton {
	final BaseScrollBarUI owner;
  public BaseArrowButton(BaseScrollBarUI owner, int direction) {
    super(direction);
    this.owner = owner;
    addMouseListener(new RolloverListener(this, owner));
  }
}
