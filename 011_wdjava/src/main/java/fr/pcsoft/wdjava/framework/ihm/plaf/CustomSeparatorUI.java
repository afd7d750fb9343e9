/*
 * Separator UI that keeps the basic painting and records an orientation flag at construction.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import javax.swing.plaf.basic.BasicSeparatorUI;

public class CustomSeparatorUI extends BasicSeparatorUI {
	private boolean vertical = false;

	public CustomSeparatorUI(boolean vertical) {
		this.vertical = vertical;
	}
}
