/*
 * Cell editor contract for JList entries, returning the component that edits the entry at index.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import java.awt.Component;

import javax.swing.CellEditor;
import javax.swing.JList;

public abstract interface ListCellEditor
		extends CellEditor {
	public abstract Component getListCellEditorComponent(JList list, Object value, boolean isSelected, int index);
}
