/*
 * Supplies the JComponent that ColumnCellEditor.focusEditor gives focus to.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import javax.swing.JComponent;

public interface ColumnEditorComponentProvider {
	JComponent getComponent();
}
