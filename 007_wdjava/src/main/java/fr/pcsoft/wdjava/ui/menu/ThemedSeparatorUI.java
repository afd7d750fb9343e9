package fr.pcsoft.wdjava.ui.menu;

import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * Separator UI with the basic Swing look, built from a boolean.
 */
public class ThemedSeparatorUI extends BasicSeparatorUI {
	public ThemedSeparatorUI( boolean theme) {

		super();
	}
}
