/*
 * Standard Swing combo popup that also exposes its protected scroll pane, so ComboUI can replace
 * its vertical scroll bar.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

public class ComboPopupImpl extends BasicComboPopup {

	public ComboPopupImpl(JComboBox cb) {
		super(cb);
	}

	public JScrollPane getScrollPane() {
		return scroller;
	}
}
