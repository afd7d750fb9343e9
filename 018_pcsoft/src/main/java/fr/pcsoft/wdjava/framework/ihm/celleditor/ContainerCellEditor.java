/*
 * Edits a container column cell whose fields sit in a null-layout panel. prepareEditor shows the
 * panel, paints the row background and has the column apply the cell value to its fields.
 * getCellEditorValue asks the column to save the model's current cell value.
 * getTableCellEditorComponent skips prepareEditor and returns the panel as it was last prepared.
 * Stopping the edit first tells the column's renderer to stop editing.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.WDColonneConteneur;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class ContainerCellEditor extends CellEditorBase
{

	private	JPanel	panel = null;

	public ContainerCellEditor(WDTable table,
			ColonneTable column,ContainerCellRenderer colorRender)
	{
		super(table,column);
		panel = new JPanel();
		// With a null layout the panel does not position its children itself.
		panel.setLayout(null);
		panel.setOpaque(true);
		Color couleurSeparateurVerticaux = table.getCouleurSeparateurVerticaux();
		if(couleurSeparateurVerticaux==null){
			panel.setBorder(new EmptyBorder(0,0,0,0));
			if(DebugFlags.debug)
				panel.setBorder(new MatteBorder(0,0,0,1,couleurSeparateurVerticaux));
		}
		else
			panel.setBorder(new MatteBorder(0,0,0,1,couleurSeparateurVerticaux));
	}


	@Override
	public void reset()
	{
		super.reset();
		panel=null;
	}
	/**
	 * Rows at or past the data count are extra display rows: with 5 data rows, editing row 5
	 * returns "".
	 */
	public Object getCellEditorValue()
	{
		// editing row beyond the data rows: nothing to save
		if (table.getTable().getEditingRow() >= table.getTableModele().getDataRowCount(false))
		{
			return "";
		}
		JTable tbl = table.getTable();
		// The view column is converted to a model index because columns can be reordered. The
		// value is read from the table model, not from the panel.
		return ((WDColonneConteneur)column).sauverValeurCellule(
				table.getTableModele().getCellValue(	tbl.getEditingRow(), tbl.convertColumnIndexToModel(tbl.getEditingColumn()), false));	
	}

	
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected,int row,int column)
	{
		return getComponent();
	}


	public void prepareEditor(Object value,int row, int col, boolean isSelected)
	{
		if (!panel.isVisible())
			panel.setVisible(true);
		Color background = table.getCouleurFondRGB(this.column, row, false);
		panel.setOpaque(true);
		panel.setBackground(background);
		((WDColonneConteneur)this.column).appliquerValeurCellule(value, row);
	}

	@Override
	public Color getBackgroundColor()
	{return panel.getBackground();}

	/**
	 * The renderer is told to stop editing before the base class notifies listeners. The cast
	 * assumes the column's renderer is a ContainerCellRenderer.
	 */
	public boolean stopCellEditing() {
		((ContainerCellRenderer)column.getCellRenderer()).stopEditing()	;
		return super.stopCellEditing();
	}

	public JComponent getComponent()
	{
		return panel;
	}


	public JComponent getEditorComponent()
	{
		return panel;
	}

	/**
	 * Focus goes to the column's first navigable field, and the panel itself gets focus only when
	 * there is none.
	 */
	public void requestEditorFocus()
	{
		WDChamp pCp = ((WDColonneConteneur)column).getPremierChampNavigable();
		if (pCp != null)
		{
			pCp.prendreFocus();
			if(!DebugFlags.debug)
				return;
		}
		panel.requestFocusInWindow();
	}
}
