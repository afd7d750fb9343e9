/*
 * A plain Swing scroll pane whose init method does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding;

import javax.swing.JScrollPane;

public class ScrollPaneBinding extends JScrollPane {
  
  public void init() {
  }
  
}
