package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;

import fr.pcsoft.wdjava.framework.ihm.navigation.FocusNavigator;

/**
 * <pre>
 * 
 * Écouteur de focus pour une cellule avec case à cocher
 * dans une WDTable.
 * 
 * Gère les événements de focus sur la cellule case à cocher,
 * notamment la gestion de la navigation et la validation du contenu.
 * 
 * </pre>
 */
class CellColors extends FocusAdapter {

	/**
	 * L'éditeur de cellule auquel ce listener est associé.
	 */
	private final CheckBoxCellEditor editor;

	/**
	 * Constructeur du listener de focus.
	 * 
	 * @param editor L'éditeur de cellule associé.
	 */
	CellColors(CheckBoxCellEditor editor) {
		this.editor=editor;
	}

	/**
	 * Déclenché lorsque la cellule gagne le focus.
	 * 
	 * @param event L'événement de prise de focus.
	 */
	public void focusGained(FocusEvent event) {
		CheckBoxCellEditor.setSavedRow(editor, CheckBoxCellEditor.getTable(editor).getTable().getEditingRow());
		CheckBoxCellEditor.setSavedColumn(editor, CheckBoxCellEditor.getTable(editor).getTable().getEditingColumn());
		((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(false);
	}

	/**
	 * Déclenché lorsque la cellule perd le focus.
	 * 
	 * @param event L'événement de perte de focus.
	 */
	public void focusLost(FocusEvent event) {
		((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
		if (CheckBoxCellEditor.getTable(editor).getTable().getEditingColumn() ==CheckBoxCellEditor.getSavedColumn(editor)&&CheckBoxCellEditor.getSavedRow(editor)==CheckBoxCellEditor.getTable(editor).getTable().getEditingRow()&&CheckBoxCellEditor.getTable(editor).isEditable())
		{
			// Gestion de la sortie du composant
			CheckBoxCellEditor.getTable(editor).sortieSaisieLigne();
		}
	}
}
