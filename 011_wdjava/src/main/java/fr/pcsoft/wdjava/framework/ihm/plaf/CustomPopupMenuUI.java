/*
 * Popup menu UI whose factory returns a fresh instance per component and whose popup creation
 * passes straight through to the basic implementation.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.Popup;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class CustomPopupMenuUI extends BasicPopupMenuUI {

	public static ComponentUI createUI(JComponent c) {
		return new CustomPopupMenuUI();
	}

	public Popup getPopup(JPopupMenu popup, int x, int y) {
		return super.getPopup(popup, x, y);
	}
}
