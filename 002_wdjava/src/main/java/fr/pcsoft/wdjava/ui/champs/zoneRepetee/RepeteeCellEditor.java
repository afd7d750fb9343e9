/*
 * Swing cell editor for a repeated-zone list that keeps no editing component of its own.
 * getEditorComponent returns null and only records the row item, and that item is the editor's
 * value. Each decision, and the stop and cancel calls, go to a CellEditorDelegate, which fires the
 * editing events back through the two overrides at the end.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JList;

public class RepeteeCellEditor extends AbstractCellEditor implements ListCellEditor {
	private final int				clickCountToStart = 1;

	private CellEditorDelegate		delegate;

	public RepeteeCellEditor( final WDZoneRepetee zrep ) {
		delegate = new CellEditorDelegate( this );
	}

	/**
	 * After release the delegate is null, so release must be the last call made on this editor.
	 */
	public void release() {
		if( delegate != null ) {
			delegate.clear();
			delegate = null;
		}
	}

	public Component getEditorComponent( final JList l, final Object item, final boolean isSelected, final int row ) {
		delegate.setItem( (RowItem)item );
		return null;
	}

	public void setValue( final Object value ) {
		delegate.setItem( (RowItem)value );
	}

	public Object getCellEditorValue() {
		return delegate.getItem();
	}

	@Override
	public boolean isCellEditable( final java.util.EventObject event ) {
		return delegate.isMouseStartEvent( event );
	}

	public boolean shouldSelectCell( final java.util.EventObject _oEvent ) {
		return delegate.allowSelection( _oEvent );
	}

	@Override
	public boolean stopCellEditing() {
		return delegate.stopEditing();
	}

	@Override
	public void cancelCellEditing() {
		delegate.cancelEditing();
	}

	// Re-declared here so that CellEditorDelegate, in this package, may call it
	@Override
	protected void fireEditingStopped() {
		super.fireEditingStopped();
	}

	// Re-declared here so that CellEditorDelegate, in this package, may call it
	@Override
	protected void fireEditingCanceled() {
		super.fireEditingCanceled();
	}
}
