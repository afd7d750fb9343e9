/*
 * Swing cell editor for repeated zone lists whose edited value is a RuptureContext row kept in a
 * CellEditorDelegate. Every query, and every stop or cancel request, is passed to the delegate.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.RuptureContext;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JList;

public class RepeteeCellEditor
		extends AbstractCellEditor
		implements ListCellEditor {
	private final int clickCount = 1;
	
	private CellEditorDelegate delegate = new CellEditorDelegate(this);
	
	public RepeteeCellEditor(WDZoneRepetee pZoneRepetee) {
	}
	
	/**
	 * After dispose the delegate is null, so no other method may be called on this editor.
	 */
	public void dispose() {
		if (delegate != null) {
			delegate.clearRow();
			delegate = null;
		}
	}
	
	@Override
	public Component getListCellEditorComponent(JList pList, Object pValue, boolean isSelected, int pRowNum) {
		// Only records the row; no editor component is returned.
		delegate.setRow((RuptureContext) pValue);
		return null;
	}
	
	public void setRowValue(Object value) {
		delegate.setRow((RuptureContext) value);
	}
	
	@Override
	public Object getCellEditorValue() {
		return delegate.getRow();
	}
	
	@Override
	public boolean isCellEditable(EventObject anEvent) {
		return delegate.isStartEditEvent(anEvent);
	}
	
	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		return delegate.isSelectableEvent(anEvent);
	}
	
	@Override
	public boolean stopCellEditing() {
		return delegate.stopEditing();
	}
	
	@Override
	public void cancelCellEditing() {
		delegate.cancelEditing();
	}
}
