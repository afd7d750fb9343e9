/*
 * Tab layout manager for CustomTabbedPaneUI that runs the basic tab layout and swallows any
 * NullPointerException it throws, leaving the layout as far as it got.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import java.awt.Container;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

class TabbedPaneLayoutManager extends BasicTabbedPaneUI.TabbedPaneLayout {

	final private CustomTabbedPaneUI tabbedPaneUI;

	TabbedPaneLayoutManager(CustomTabbedPaneUI xiTabbedPaneUI) {
		// Inner-class construction binds the base layout to the given UI instance.
		xiTabbedPaneUI.super();
		tabbedPaneUI = xiTabbedPaneUI;
	}

	// Les NullPointerException levées pendant la mise en page sont ignorées
	@Override
	public void layoutContainer(Container c) {
		try {
			super.layoutContainer(c);
		} catch (NullPointerException e) {
		}
	}

}
