/*
 * Renders a container column's cell by hosting the column's editor component (getEditorComponent2)
 * in this BorderLayout panel. While the column is edited, prepareComponent only resizes that
 * component to the cell, and paintComponent draws its children onto this panel when it has none of
 * its own. Otherwise the component is added once and hidden on rows past the data count unless
 * edited. getTableCellRendererComponent records the row that paintComponent checks.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDColonneConteneur;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Gestion du rendu d'une cellule de colonne de control pour un tableau.
 */
public class ComponentCellEditor extends AbstractCellRenderer {
	/**
	 * Indice de la dernière ligne rendue
	 */
	private int rowIndex=-1;
	/**
	 * Constructeur de ComponentCellEditor.
	 * @param table
	 * @param column
	 */
	public ComponentCellEditor(WDTable table, ChampColonne column) {
		super(table,column);
		reset();
	}

	protected void reset() {
		setLayout(new BorderLayout());
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		final JTable ijc= table.getTable();
		// rowIndex below 0 means no row has been rendered yet, which counts as showable, like data
		// rows and the row being edited.
		if(table.isColonneEditee(column.getIndiceCourant(),false) && getComponentCount()==0 && 
				(rowIndex<0 || (rowIndex < table.getTableModele().getDataRowCount(false) || rowIndex==ijc.getEditingRow()))){
				column.getCellEditor().getEditorComponent2().paintComponents(g);
		}
	}

	/**
	 * Delegates to the column, which must be a WDColonneConteneur for the cast to hold.
	 */
	public void setValue(Object value, int row, boolean isSelected) {
		((WDColonneConteneur)column).appliquerValeurCellule(value,row);
	}

	public WDObjet getValue(int row, int column, boolean isSelected) {
		return null;
	}

	public void addEditorComponent() {
		// The panel holds at most this one child, so the component is added only when the panel is
		// empty.
		if(getComponentCount()==0) {
			final JComponent jc=column.getCellEditor().getEditorComponent2();			
			add(jc);
			jc.revalidate();
			jc.setOpaque(false);
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Stored for paintComponent, which decides visibility from the last rendered row.
		rowIndex = row;
		final Component jcomp= super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);			
		return jcomp;
	}

	public void prepareComponent(
			JComponent component,
			Object value,
			int row,
			int column,
			boolean isSelected) {		
		final JComponent jc;
		Rectangle r;
		final JTable ijc;
		if(table.isColonneEditee(this.column.getIndiceCourant(),false)){

			jc=this.column.getCellEditor().getEditorComponent2();

			ijc= table.getTable();
			// Ajustement
			r=ijc.getCellRect(row,column,false);
			jc.setSize(r.width,r.height);

			jc.validate();
		}else{
			jc=this.column.getCellEditor().getEditorComponent2();
			if(getComponentCount()==0) {
				jc.setOpaque(false);
				add(jc);
			}
			
			// A negative row is treated as showable, like a data row or the row being edited.
			if(row<0 || (row < table.getTableModele().getDataRowCount(false) || row==table.getTable().getEditingRow())){
				if(!jc.isVisible()){
					jc.setVisible(true);
				}
			}else{
				jc.setVisible(false);
			}
		}

		final Color cfi=table.getCouleurFondRGB(this.column,row,false);
		component.setOpaque(!table.isFondLigneTransparent(row));
		if(isSelected && !table.getTable().isEditing() && table.afficherBandeauSelection()) {
			component.setBackground(table.getCouleurFondSelectionRGB(this.column, row, false));
		}else {
			component.setBackground(cfi);
		}
		setValue(value,row,false);
	}

	public JComponent getComponent() {
		// Returns this panel, not the hosted editor component.
		return this; 
	}

	/**
	 * No BaseControl is exposed for this cell, so it always returns null.
	 */
	public <T extends BaseControl> T getFieldOfType(Class<T> c) {
		return null;
	}

}
