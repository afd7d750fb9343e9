/*
 * JMenu that installs an XpMenuUI delegate when built, with or without an icon and with or without
 * the XP theme, and can release that delegate later.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Un JMenu customisé
 */
public class ThemedSubMenu extends JMenu {

	/**
	 * Delegate created by each constructor; it is null after disposeUi.
	 */
	XpMenuUI	xpUi								= null;

	public ThemedSubMenu(boolean xpTheme) {
		super();
		xpUi = new XpMenuUI(xpTheme);
		applyTheme();
	}

	public ThemedSubMenu(ImageIcon icon, boolean xpThem) {
		super();
		xpUi = new XpMenuUI(icon, xpThem);
		applyTheme();
	}

	public ThemedSubMenu(String label, boolean xpTheme) {
		super(label);
		xpUi = new XpMenuUI(xpTheme);
		applyTheme();
	}

	public ThemedSubMenu(String label, ImageIcon icon, boolean xpTheme) {
		super(label);
		xpUi = new XpMenuUI(icon, xpTheme);
		applyTheme();
	}

	public void disposeUi() {
		// The delegate's icons and theme are cleared and the field is dropped, so a second call
		// does nothing.
		if (xpUi != null) {
			xpUi.reset();
			xpUi = null;
		}
	}

	@Override
	protected Point getPopupMenuOrigin() {
		JPopupMenu menu = this.getPopupMenu();
		Insets _insets = menu.getInsets();
		// The popup origin moves by 3 less the popup insets; with an inset of 1 the shift is 2
		// pixels.
		Point p = super.getPopupMenuOrigin();
			p.x += 3 - _insets.left;
			p.y += 3 - _insets.right;
		return p;
	}

	private void applyTheme() {
		if (xpUi != null)
			setUI(xpUi);
			// Only setUI is guarded by the null test, so the white background is set whether or
			// not a delegate exists.
			setBackground(Color.WHITE);
	}
}
