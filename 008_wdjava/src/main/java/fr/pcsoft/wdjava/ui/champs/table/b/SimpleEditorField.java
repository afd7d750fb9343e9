/*
 * Editing field for SimpleCellEditor: transfererFocus moves editing to the next cell, and each
 * modification may call ajouterLigneVirtuelleVide before always notifying the column.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

class SimpleEditorField extends WDChampSaisieSimple {
    final SimpleCellEditor editor;

    SimpleEditorField(SimpleCellEditor simpleCellEditor) {
        this.editor = simpleCellEditor;
    }

    @Override
    public void transfererFocus() {
        this.editor.table.editerCelluleSuivante(null);
    }

    @Override
    public void modification() {
        // suppressCascade skips the row check for a single modification and is reset at once, so
        // the following change is checked again.
        if (!this.suppressCascade) {
            // Editing the last row appends a new empty virtual row
            if (this.editor.table.isSaisieEnCascadeAutorisee() && this.editor.table.getTable().getEditingRow() == this.editor.table.getTableModele().getRowCount(false) - 1) {
                this.editor.table.ajouterLigneVirtuelleVide();
            }
        } else {
            this.suppressCascade = false;
        }
        this.editor.column.notifModificationColonne();
    }
}
