/*
 * Base for Swing table cell editors tied to one WDTable and one column. When Swing asks for the
 * editing component, the subclass's prepareEditor first styles and fills its component for the
 * row, and then getComponent returns it. reset drops both references, so the editor cannot be used
 * after it.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class CellEditorBase extends AbstractCellEditor 
implements TableCellEditor, CellEditorSupport
{

	protected WDTable table;

	protected ColonneTable column;

	public CellEditorBase(WDTable wdTable,ColonneTable colonneHFSQL)
	{
		table = wdTable;
		column = colonneHFSQL;
	}

	public void reset()
	{
		table = null;
		column = null;
	}

	public final WDTable getTable()
	{
		return table;
	}

	public final ColonneTable getColumn()
	{
		return column;
	}

	public abstract JComponent getComponent();

	public abstract Color getBackgroundColor();

	public abstract void prepareEditor(Object value, int row, int column, boolean isSelected);



	public Component getTableCellEditorComponent(JTable jtable, Object aValue, boolean aIsSelected, int aRow, int aColumn)
	{
		prepareEditor(aValue, aRow, aColumn, aIsSelected);
		return getComponent();
	}

	/**
	 * Focus goes to the editor component, which can differ from the one handed to the table; the
	 * combo editor, for example, returns its wrapper panel to the table but focuses the combo.
	 */
	public void requestEditorFocus()
	{
		getEditorComponent().grabFocus();
	}

}
