/*
 * Holds the row being edited for RepeteeCellEditor and answers its event queries. Ending or
 * cancelling an edit is forwarded to the editor's fire methods, which notify its listeners.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import fr.pcsoft.wdjava.framework.ihm.RuptureContext;

import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

public class CellEditorDelegate
		implements Serializable {
	protected RuptureContext row;
	
	protected CellEditorDelegate(RepeteeCellEditor repeteeCellEditor) {
		editor = repeteeCellEditor;
		row = null;
	}
	
	public void clearRow() {
		row = null;
	}
	
	public RuptureContext getRow() {
		return row;
	}
	
	public void setRow(RuptureContext pRow) {
		row = pRow;
	}
	
	public boolean isStartEditEvent(EventObject anEvent) {
		// A mouse event starts editing on any click count of 1 or more, and every other event
		// starts it too.
		if (anEvent instanceof MouseEvent) {
			return ((MouseEvent) anEvent).getClickCount() >= 1;
		}
		return true;
	}
	
	public boolean isSelectableEvent(EventObject anEvent) {
		return true;
	}
	
	public boolean isEditable(EventObject anEvent) {
		return true;
	}
	
	public boolean stopEditing() {
		editor.fireEditingStopped();
		return true;
	}
	
	public void cancelEditing() {
		editor.fireEditingCanceled();
	}
	
	final RepeteeCellEditor editor;
}
