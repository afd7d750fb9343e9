/*
 * Holds the increase and decrease arrows, in that order, in a zero-gap centred FlowLayout, and
 * passes borders and tooltips on to both of them instead of keeping them itself. A CadreInterne
 * border goes to the decrease arrow upside down through FlippedBorder, and in that case no dashed
 * focus ring is drawn. dispose stops both arrows' timers and drops them.
 */
package fr.pcsoft.wdjava.ui.champs.spinner;

import fr.pcsoft.wdjava.ui.cadre.CadreInterne;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class ButtonPanel extends JPanel {
  final WDSpinner spinner;
  private ArrowButton increaseButton;
  private ArrowButton decreaseButton;
  
  public ButtonPanel(WDSpinner pSpinner) {
    super();
    spinner = pSpinner;
    increaseButton = new ArrowButton(spinner, true);
    decreaseButton = new ArrowButton(spinner, false);
    setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    add(increaseButton);
    add(decreaseButton);
    setEnabled(true);
    
  }
  
  public void dispose() {
    if (increaseButton != null) {
      increaseButton.disposeTimer();
      increaseButton = null;
    }
    if (decreaseButton != null) {
      decreaseButton.disposeTimer();
      decreaseButton = null;
    }
  }
  
  /**
   * Called from WDSpinner.activerEcouteurMouvement. Until then the arrows forward no drag or move
   * events.
   */
  void registerListeners() {
    increaseButton.addMouseMotionListener(increaseButton);
    decreaseButton.addMouseMotionListener(decreaseButton);
  }
  
  @Override
  protected void processFocusEvent(FocusEvent e) {
    switch (e.getID()) {
      case FocusEvent.FOCUS_GAINED: {
        paintFocusRing(getGraphics());
        break;
      }
      case FocusEvent.FOCUS_LOST: {
        repaint();
        break;
      }
    }
    super.processFocusEvent(e);
  }
  
  @Override
  protected void paintChildren(Graphics g) {
    super.paintChildren(g);
    if (hasFocus()) {
      paintFocusRing(g);
    }
  }
  
  private void paintFocusRing(Graphics g) {
    if (increaseButton.getBorder() != null && (increaseButton.getBorder() instanceof CadreInterne)) {
      return;
    }
    g.setColor(Color.black);
    // For a 40x20 panel the ring is a 36x16 rectangle starting at (2,2).
    BasicGraphicsUtils.drawDashedRect(g, 2, 2, getWidth()-4, getHeight()-4);
  }
  
  @Override
  public void setBorder(Border b) {
    if (increaseButton != null) {
      increaseButton.setBorder(b);
    }
    if (decreaseButton != null) {
      if (b instanceof CadreInterne) {
        decreaseButton.setBorder(new FlippedBorder(this, b));
      } else {
        decreaseButton.setBorder(b);
      }
    }
  }
  
  @Override
  public void setToolTipText(String text) {
    if (increaseButton != null) {
      increaseButton.setToolTipText(text);
    }
    if (decreaseButton != null) {
      decreaseButton.setToolTipText(text);
    }
  }

  static ArrowButton getDecreaseButton(ButtonPanel pPanel) {
    return pPanel.decreaseButton;
  }

  static ArrowButton getIncreaseButton(ButtonPanel pPanel) {
    return pPanel.increaseButton;
  }
}
