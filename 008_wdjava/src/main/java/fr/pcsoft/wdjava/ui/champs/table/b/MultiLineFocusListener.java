/*
 * While the pane has focus, FocusManager points at the column and is disabled; on focus loss it is
 * re-enabled before the table decides whether to stop editing.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import fr.pcsoft.wdjava.ui.focus.FocusManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MultiLineFocusListener extends FocusAdapter {
    final MultiLineCellEditor editor;

    MultiLineFocusListener(MultiLineCellEditor multiLineCellEditor) {
        this.editor = multiLineCellEditor;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        FocusManager.getInstance().setComponent(this.editor.column);
        FocusManager.getInstance().setEnabled(false);
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        // Unlike SimpleFocusListener, this one toggles the manager's enabled state.
        FocusManager.getInstance().setEnabled(true);
        this.editor.table.stopperEditionSurPerteFocus(focusEvent);
    }
}
