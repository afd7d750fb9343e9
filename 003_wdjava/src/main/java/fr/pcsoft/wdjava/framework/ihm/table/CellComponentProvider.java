/*
 * Supplies the Swing JComponent that a cell implementation exposes through getComponent.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.JComponent;

public interface CellComponentProvider {
	public JComponent getComponent();
}
