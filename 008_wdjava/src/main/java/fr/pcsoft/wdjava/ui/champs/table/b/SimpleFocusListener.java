/*
 * Points FocusManager at the column when the text field gains focus and asks the table to stop
 * editing when it loses it; unlike the multi-line listener, it leaves the manager enabled.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import fr.pcsoft.wdjava.ui.focus.FocusManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SimpleFocusListener extends FocusAdapter {
    final SimpleCellEditor editor;

    SimpleFocusListener(SimpleCellEditor simpleCellEditor) {
        this.editor = simpleCellEditor;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        FocusManager.getInstance().setComponent(this.editor.column);
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        this.editor.table.stopperEditionSurPerteFocus(focusEvent);
    }
}
