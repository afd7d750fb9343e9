package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Base for editors bound to one WL table and column. Listener handling comes from
 * AbstractCellEditor.
 */
public abstract class ColumnCellEditor extends AbstractCellEditor implements TableCellEditor, ColumnEditorComponentProvider {
	protected WDTable table;
	protected WDColonne column;
	
	/**
	 * Constructeur d'un éditeur de colonne.
	 * 
	 * @param table      table WL sous-jacente.
	 * @param colonne    colonne WL associée à cet éditeur.
	 */
	public ColumnCellEditor(WDTable table,WDColonne colonne) {
		this.table = table;
		this.column = colonne;
	}

    /**
     * Méthode permettant d'effacer les références à la table WL et à la colonne WL sous-jacentes
     * qui sont détenues par cet éditeur.
     */
    public void clearReferences() {
    	// After this call, getTable and getColonne return null.
    	table = null;
    	column = null;
    }

    /**
     * Méthode retournant la table WL sous-jacente à cet éditeur.
     * @return table WL.
     */
	public final WDTable getTable() {
		return table;
	}

    /**
     * Méthode retournant la colonne WL sous-jacente à cet éditeur.
     * @return colonne WL.
     */
	public final WDColonne getColonne() {
		return column;
	}
	
	/**
	 * Retourner le composant utilisé comme éditeur de cellule par cet éditeur.
	 * @return le composant sous-jacent.
	 */
	public abstract JComponent getEditorComponent();
	
	/**
	 * Retourner la couleur associée à cet éditeur.
	 * @return une couleur.
	 */
	public abstract Color getEditorBackground();
	
	public abstract void prepareEditor(Object value,int row,int column,boolean isSelected);

    /**
     * The JTable argument is not used. prepareEditor fills the editor from value, row and column
     * before the component is returned.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
       	prepareEditor(value,row,column,isSelected);
    	return getEditorComponent();
    }
    
    /**
     * Focus goes to getComponent(), which need not be the same object as getEditorComponent().
     */
    public void focusEditor() {
    	getComponent().grabFocus();
	}
    
    
    public abstract <T extends IChamp> T getFeature(Class<T> classDesignee);

}
