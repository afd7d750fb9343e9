/*
 * Holds the row item being edited for a RepeteeCellEditor and answers its editing questions.
 * Editing starts on any non-mouse event, or on a mouse event with at least one click. Selection
 * and editing are always allowed, and stop and cancel are passed back to the editor so it notifies
 * its listeners.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.awt.event.MouseEvent;
import java.io.Serializable;

public class CellEditorDelegate implements Serializable {
	protected RowItem		item;

	final RepeteeCellEditor	editor;

	protected CellEditorDelegate( final RepeteeCellEditor editor ) {
		this.editor = editor;
		item = null;
	}

	public void clear() {
		item = null;
	}

	public RowItem getItem() {
		return item;
	}

	public void setItem( final RowItem item ) {
		this.item = item;
	}

	public boolean isMouseStartEvent( final java.util.EventObject _oEvent ) {
		boolean returnValue = true;
		if( _oEvent instanceof MouseEvent ) {
			int nNbreClick = ( (MouseEvent)_oEvent ).getClickCount();
			return ( nNbreClick >= 1 );
		}
		return returnValue;
	}

	public boolean allowSelection( final java.util.EventObject _oEvent ) {
		return true;
	}

	public boolean allowEdit( final java.util.EventObject _oEvent ) {
		return true;
	}

	/**
	 * Always reports success once the editor's listeners are told editing stopped.
	 */
	public boolean stopEditing() {
		editor.fireEditingStopped();
		return true;
	}

	public void cancelEditing() {
		editor.fireEditingCanceled();
	}
}
