package fr.pcsoft.wdjava.ui.champs.table.editor;

import javax.swing.JComponent;

/**
 * Interface giving the component of a cell in edition.
 */
public interface EditorComponentProvider {
	/**
	 * Return the component that is in edition.
	 * 
	 * @return Component
	 */
	public JComponent getComponent();
}
