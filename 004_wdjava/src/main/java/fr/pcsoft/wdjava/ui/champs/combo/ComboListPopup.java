/*
 * Combo popup that exposes its protected scroll pane, so that ComboUI can replace its vertical
 * scroll bar and return the pane.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

public class ComboListPopup extends BasicComboPopup
{

  public ComboListPopup(JComboBox box)
  {
    super(box);
  }

  public JScrollPane getScroller()
  {
    return scroller;
  }
}
