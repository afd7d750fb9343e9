package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;

/**
 * Classe de base pour la gestion des éditeurs de cellule (saisie) de la table.
 */
@SuppressWarnings("serial")
public abstract class CellEditor extends javax.swing.AbstractCellEditor implements
		TableCellEditor,EditorComponentProvider
{
	/**
	 * Référence à la table parent.
	 */
	protected WDTable	table;

	/**
	 * Référence à la colonne de la table à laquelle est associé l'éditeur.
	 */
	protected WDColonne	column;

	/**
	 * Constructeur de l'éditeur de cellule.
	 * 
	 * @param p_table
	 *          La table à laquelle appartient la cellule.
	 * @param p_colonne
	 *          La colonne associée à la cellule.
	 */
	public CellEditor(WDTable p_table,WDColonne p_colonne)
	{
		table = p_table;
		column = p_colonne;
	}

	/**
	 * Suppression des références.
	 */
	public void release()
	{
		table = null;
		column = null;
	}

	/**
	 * Retourne la table dans laquelle l'éditeur est utilisé.
	 * 
	 * @return la table à laquelle appartient la cellule.
	 */
	public final WDTable getTable()
	{
		return table;
	}

	/**
	 * Retourne la colonne de la table associée à l'éditeur.
	 * 
	 * @return La colonne.
	 */
	public final WDColonne getColumn()
	{
		return column;
	}

	/**
	 * Construction du composant graphique à utiliser.<br>
	 * Doit retourner un composant qui permet d'éditer la valeur de la cellule.
	 * 
	 * @return le composant utilisé pour la saisie
	 * @see javax.swing.table.TableCellEditor
	 */
	public abstract JComponent buildComponent();

	/**
	 * Donne la couleur de fond à appliquer au composant.
	 * 
	 * @return la couleur de fond
	 */
	public abstract Color getBackgroundColor();

	/**
	 * Initialisation du composant avec les valeurs issues de la table.
	 * 
	 * @param p_oValue
	 *          la valeur à éditer
	 * @param p_iRow
	 *          l'index de la ligne
	 * @param p_iColumn
	 *          l'index de la colonne
	 * @param p_bIsSelected
	 *          true si la ligne est sélectionnée
	 * @see CellEditor#buildComponent()
	 */
	public abstract void prepareEditor(Object p_oValue,int p_iRow,int p_iColumn,
			boolean p_bIsSelected);

	// javax.swing.table.TableCellEditor
	@Override
	public Component getTableCellEditorComponent(javax.swing.JTable p_table,
			Object p_oValue,boolean p_bIsSelected,int p_iRow,int p_iColumn)
	{
		prepareEditor(p_oValue,p_iRow,p_iColumn,p_bIsSelected);
		return buildComponent();
	}

	/**
	 * Donne le focus au composant d'édition.
	 */
	public void focusEditor()
	{
		getComponent().grabFocus();
	}

	public abstract <T extends ChampBase> T getChampOfType(Class<T> p_class);
}
