package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.navigation.FocusNavigator;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;
import javax.swing.JComponent;

/**
 * <pre>
 * 
 * Écouteur de focus pour une cellule avec combo en édition
 * dans une WDTable.
 * 
 * Gère les événements de focus sur la cellule combo, notamment
 * la sélection du texte contenu dans la cellule à la prise de focus.
 * 
 * </pre>
 *
 * @see java.awt.event.FocusListener
 */
class TableFocusListener extends FocusAdapter {

	/**
	 * L'éditeur de cellule auquel ce listener est associé.
	 */
	private final WDTableCellEditor editor;

	/**
	 * Constructeur du listener de focus.
	 * 
	 * @param editor L'éditeur de cellule associé.
	 */
	TableFocusListener(WDTableCellEditor editor) {
		this.editor=editor;
	}

	/**
	 * Sélectionne le texte de la combo lorsqu'elle gagne le focus.
	 * 
	 * @param event L'événement de prise de focus.
	 */
	public void focusGained(FocusEvent event) {
		((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(false);
	    WDTableCellEditor.setLigneSelectionnee(editor, WDTableCellEditor.getTableWD(editor).getTable().getEditingRow());
        WDTableCellEditor.setColonneSelectionnee(editor, WDTableCellEditor.getTableWD(editor).getTable().getEditingColumn());
        if (WDTableCellEditor.getComboBox(editor).getEditor()!=null)
        {
            // Fixe la taille préférée de l'éditeur de la combo
            ((JComponent)WDTableCellEditor.getComboBox(editor).getEditor().getEditorComponent()).setPreferredSize(new Dimension(200,20));
            // Sélectionne le texte pour la saisie de la cellule
            WDTableCellEditor.getComboBox(editor).getEditor().selectAll();
        }
	}

	/**
	 * Valide la saisie de la combo lorsqu'elle perd le focus si nécessaire.
	 * 
	 * @param e L'événement de perte de focus.
	 */
	public void focusLost(FocusEvent e) {
        if(WDTableCellEditor.getComboBox(editor).isEditable())
        {
            if (e.getOppositeComponent() == null || e.getOppositeComponent().equals(WDTableCellEditor.getComboBox(editor)) || WDTableCellEditor.getTableWD(editor).getTable().getEditingColumn()!=WDTableCellEditor.getColonneSelectionnee(editor)||WDTableCellEditor.getLigneSelectionnee(editor)!=WDTableCellEditor.getTableWD(editor).getTable().getEditingRow()||!WDTableCellEditor.getTableWD(editor).isEditable())
            {
            	((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);                	
            	return;
            }
            // Gestion de la sortie du composant
            WDTableCellEditor.getTableWD(editor).sortieSaisieLigne();
            if(!TableCell.modeCompatibilite)
            {
            	((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
            	return;
            }
        }
        if (e.getOppositeComponent() == null || e.getOppositeComponent().equals(WDTableCellEditor.getComboBox(editor).getEditor().getEditorComponent()) || WDTableCellEditor.getTableWD(editor).getTable().getEditingColumn()!=WDTableCellEditor.getColonneSelectionnee(editor)||WDTableCellEditor.getLigneSelectionnee(editor)!=WDTableCellEditor.getTableWD(editor).getTable().getEditingRow()||!WDTableCellEditor.getTableWD(editor).isEditable())
        {
            ((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
        	return;
        }
        // Gestion de la sortie du composant
        WDTableCellEditor.getTableWD(editor).sortieSaisieLigne();
        ((FocusNavigator)FocusManager.getCurrentKeyboardFocusManager()).setCustomNavigation(true);
	}
}
