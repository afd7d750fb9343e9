package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;

import fr.pcsoft.wdjava.framework.ihm.navigation.FocusNavigator;

/**
 * <pre>
 * 
 * Écouteur de focus pour l'éditeur de lignes d'une table.
 * 
 * Ce listener gère les événements de focus sur la cellule en cours
 * d'édition, notamment :
 * - Le positionnement du focus de navigation
 * - La mémorisation de la hauteur, de la ligne et de la colonne éditées
 * - La validation de la saisie si nécessaire
 * 
 * </pre>
 *
 * @see java.awt.event.FocusListener
 */
class RowEditorFocusListener extends FocusAdapter {

	/**
	 * L'éditeur de cellules auquel ce listener est associé.
	 */
	private final MultiLineCellEditor editor;

	/**
	 * Constructeur du listener de focus.
	 * 
	 * @param editor L'éditeur de cellules associé.
	 */
	RowEditorFocusListener(MultiLineCellEditor editor) {
		this.editor=editor;
	}

	/**
	 * Déclenché lorsque le composant gagne le focus.
	 * 
	 * @param event L'événement de prise de focus.
	 */
	public void focusGained(FocusEvent event) {
		MultiLineCellEditor.setHauteurLigne(editor, MultiLineCellEditor.getTable(editor).getHauteurLigneSelectionnee());
        MultiLineCellEditor.setLigneSelectionnee(editor,MultiLineCellEditor.getTable(editor).getTable().getEditingRow());
        MultiLineCellEditor.setColonneSelectionnee(editor,MultiLineCellEditor.getTable(editor).getTable().getEditingColumn());
        // Positionne le focus de navigation
        ((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(false);
	}

	/**
	 * Déclenché lorsque le composant perd le focus.
	 * 
	 * @param e L'événement de perte de focus.
	 */
	public void focusLost(FocusEvent e) {
		// Gestion de la sortie du composant
		((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
		if (MultiLineCellEditor.getTable(editor).getTable().getEditingColumn() ==MultiLineCellEditor.getColonneSelectionnee(editor)&&MultiLineCellEditor.getLigneSelectionnee(editor)==MultiLineCellEditor.getTable(editor).getTable().getEditingRow()&&MultiLineCellEditor.getTable(editor).isEditable()) MultiLineCellEditor.getTable(editor).sortieSaisieLigne();
	}
}
