package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Base class for a WDTable Cell editor.
 */
public abstract class CellEditorBase extends AbstractCellEditor implements TableCellEditor, EditorComponentProvider {
	protected WDTable   table;
	protected WDColonne column;

	public CellEditorBase(WDTable table, WDColonne column) {
		this.table  = table;
		this.column = column;
	}

	/**
	 * Drops the table and column links; subclasses extend this to release their own components,
	 * and the editor is unusable afterwards.
	 */
	public void clearReferences() {
		this.table = null;
		this.column = null;
	}

	public final WDTable getTable() {
		return table;
	}

	public final WDColonne getColumn() {
		return column;
	}

	/**
	 * Get the editor component
	 *
	 * Return JComponent to be used as the editor component
	 */
	public abstract JComponent getEditorComponent();

	/**
	 * Get editor background color
	 * @return Color
	 */
	public abstract Color getBackgroundColor();

	/**
	 * Initialize editor : put cell content on the editor
	 * @param value Cell content
	 * @param row Cell row
	 * @param column Cell column
	 */
	public abstract void prepareEditor(Object value, int row, int column, boolean isSelected);

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing .JTable, java.lang.Object, boolean, int, int)
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The editor is filled with the cell's value, colours and font before its component is
		// handed to the table, so every edit starts from the current row.
		prepareEditor(value, row, column, isSelected);
		return getEditorComponent();
	}

	public void giveFocus() {
		// Focuses the inner editing component rather than the wrapping panel.
		getComponent().grabFocus();
	}

	/**
	 * Returns the underlying field when it is assignable to the requested class, otherwise null.
	 */
	public abstract <T extends fr.pcsoft.wdjava.ui.champs.ChampBase>T getChamp(Class<T> classe);
}
