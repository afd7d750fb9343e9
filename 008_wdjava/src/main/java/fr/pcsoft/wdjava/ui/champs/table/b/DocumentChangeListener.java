/*
 * Reacts to text inserted in a MultiLineCellEditor's pane: when the table allows cascade entry and
 * the row being edited is the last one, it calls ajouterLigneVirtuelleVide. Changes and removals
 * are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {
    final MultiLineCellEditor editor;

    DocumentChangeListener(MultiLineCellEditor multiLineCellEditor) {
        this.editor = multiLineCellEditor;
    }

    public void changedUpdate(DocumentEvent documentEvent) {
    }

    /**
     * Example: with getRowCount(false) of 5, only insertions while editing row 4 qualify.
     */
    public void insertUpdate(DocumentEvent documentEvent) {
        if (this.editor.table.isSaisieEnCascadeAutorisee() && this.editor.table.getTable().getEditingRow() == this.editor.table.getTableModele().getRowCount(false) - 1) {
            this.editor.table.ajouterLigneVirtuelleVide();
        }
    }

    public void removeUpdate(DocumentEvent documentEvent) {
    }
}
