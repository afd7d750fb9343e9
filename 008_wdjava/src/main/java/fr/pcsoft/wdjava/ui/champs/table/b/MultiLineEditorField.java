/*
 * Editing field whose transfererFocus moves editing to the next cell and whose modification
 * notifies the column; for this editor the cascade row check lives in DocumentChangeListener
 * instead.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class MultiLineEditorField extends WDChampSaisieMultiLigne {
    final MultiLineCellEditor editor;

    MultiLineEditorField(MultiLineCellEditor multiLineCellEditor) {
        this.editor = multiLineCellEditor;
    }

    @Override
    public void transfererFocus() {
        this.editor.table.editerCelluleSuivante(null);
    }

    @Override
    public void modification() {
        this.editor.column.notifModificationColonne();
    }
}
