package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class CellEditorBase extends AbstractCellEditor implements TableCellEditor, EditorComponentProvider {

	/**
	 * Le composant graphique parent
	 */
	protected WDTable table = null;
	/**
	 * La colonne associée à l'éditeur de cellule.
	 */
	protected ChampColonne column = null;

	public CellEditorBase(WDTable table, ChampColonne column) {
		super();
		this.table = table;
		this.column = column;
	}

	/**
	 * After release the editor no longer holds the table or column; calling the other methods then
	 * is not supported.
	 */
	public void release() {
		table = null;
		column = null;
	}

	public final WDTable getTable() {
		return table;
	}

	public final ChampColonne getColumn() {
		return column;
	}

	/**
	 * Il donne le composant associé à l'éditeur de la cellule.
	 * <p>
	 * @return le composant associé à l'éditeur de la cellule.
	 */
	public abstract JComponent getEditorComponent2();

	/**
	 * Il renvoie la couleur de fond de l'éditeur.
	 * <p>
	 * @return la couleur de fond.
	 */
	public abstract Color getCellBackground();

	/**
	 * Il initialise l'éditeur de cellule pour qu'il puisse être affiché.
	 * @param value la valeur contenue dans la cellule à la position row/column.
	 * @param row le numéro de la ligne.
	 * @param column le numéro de la colonne.
	 * @param isSelected <code>true</code> si la cellule est sélectionnée.
	 */
	public abstract void configure(Object value, int row, int column, boolean isSelected);

	/**
	 * Each edit reconfigures the shared editor for the target cell before returning the component
	 * Swing displays.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		configure(value, row, column, isSelected);
		return getEditorComponent2();
	}

	/**
	 * Il active l'éditeur de cellule.
	 */
	public void requestEditorFocus() {
		// grabFocus is used so the editor takes the focus at once when editing starts.
		getComponent().grabFocus();
	}

	/**
	 * Il donne le composant de la cellule.
	 * @param className le nom de la classe qui gère le composant de la cellule.
	 * @return le composant caractéristique de la cellule.
	 */
	public abstract <T extends BaseControl> T getTypedComponent(Class<T> className);

}
