/*
 * A basic combo popup that exposes its protected scroll pane, so UiComboBox can replace the
 * vertical scroll bar and reach the list's scroller.
 */
package fr.pcsoft.wdjava.framework.ihm.laf;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

@SuppressWarnings("serial")
public class ThemedComboPopup extends BasicComboPopup {

	public ThemedComboPopup( JComboBox combo) {
		super(combo);
	}

	public JScrollPane getScrollPane() {
		return scroller;
	}
}
