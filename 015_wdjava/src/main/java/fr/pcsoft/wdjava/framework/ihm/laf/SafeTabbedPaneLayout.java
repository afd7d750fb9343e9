/*
 * Wraps the basic tabbed-pane layout of a ThemedTabbedPaneUI so that a NullPointerException thrown
 * while laying out the container is swallowed and that layout pass just ends.
 */
package fr.pcsoft.wdjava.framework.ihm.laf;

import java.awt.Container;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

@SuppressWarnings("serial")
class SafeTabbedPaneLayout extends BasicTabbedPaneUI.TabbedPaneLayout {
	final ThemedTabbedPaneUI owner;

	SafeTabbedPaneLayout( ThemedTabbedPaneUI source ) {
		// TabbedPaneLayout is an inner class of BasicTabbedPaneUI, so source.super() binds this
		// layout to the given UI instance.
		source.super();
		owner = source;
	}

	@Override
	public void layoutContainer( Container parent ) {
		try {
			super.layoutContainer(parent);
		} catch (NullPointerException e) {
		}
	}
}
