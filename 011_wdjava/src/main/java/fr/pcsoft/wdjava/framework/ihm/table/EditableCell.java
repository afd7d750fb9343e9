package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.JComponent;

/**
 * Représente le composant d'édition d'une cellule.
 */
public interface EditableCell
{
	/**
	 * Returns the Swing component shown in the cell while it is edited.
	 */
	JComponent getComponent();
}
