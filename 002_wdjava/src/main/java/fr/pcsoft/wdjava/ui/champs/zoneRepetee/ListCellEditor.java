/*
 * Cell editor for a JList that returns the component used to edit the value at a given list index.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.awt.Component;

import javax.swing.CellEditor;
import javax.swing.JList;

public interface ListCellEditor extends CellEditor {

	public Component getEditorComponent( final JList list, final Object value, final boolean isSelected, final int index );	
}
