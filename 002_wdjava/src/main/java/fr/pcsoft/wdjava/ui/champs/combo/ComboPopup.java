/*
 * A BasicComboPopup whose only addition is a public getter for its protected scroll pane.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Popup du ComboBox
 * 
 */
public class ComboPopup extends BasicComboPopup
{
  public ComboPopup(JComboBox _cb)
  {
    super(_cb);
  }
  public JScrollPane getScroller()
  {
    return scroller;
  }
}
