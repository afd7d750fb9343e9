/*
 * Maps keys in the single-line field to table navigation using KeyEvent codes: Tab 9, Left 37,
 * Right 39, Up 38, Down 40, Page Up 33, Page Down 34, Escape 27. Enter is caught in keyTyped as a
 * newline character.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SimpleKeyListener extends KeyAdapter {
    final SimpleCellEditor editor;

    SimpleKeyListener(SimpleCellEditor simpleCellEditor) {
        this.editor = simpleCellEditor;
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == 9) {
            // Shift-Tab is left unconsumed, while plain Tab is consumed after moving on.
            if (keyEvent.getModifiers() == 1) {
                this.editor.table.editerCellulePrecedente(keyEvent);
            } else {
                this.editor.table.editerCelluleSuivante(keyEvent);
                keyEvent.consume();
            }
        } else if (keyEvent.getKeyCode() == 39 && this.editor.textField.getCaretPosition() == this.editor.textField.getText().length() && this.editor.textField.getSelectedText() == null) {
            // Right leaves the cell only with the caret after the last character and nothing
            // selected; Left mirrors this at position 0.
            this.editor.table.editerCelluleSuivante(keyEvent);
        } else if (keyEvent.getKeyCode() == 37 && this.editor.textField.getCaretPosition() == 0 && this.editor.textField.getSelectedText() == null) {
            this.editor.table.editerCellulePrecedente(keyEvent);
        } else if (keyEvent.getKeyCode() == 40) {
            // A single line has no caret movement to test, so Up and Down change row at once.
            this.editor.table.editerCelluleLigneSuivante(keyEvent);
        } else if (keyEvent.getKeyCode() == 38) {
            this.editor.table.editerCelluleLignePrecedente(keyEvent);
        } else if (keyEvent.getKeyCode() == 33) {
            // Page keys jump to the first and last rows rather than by one row.
            this.editor.table.editerCellulePremiereLigne(keyEvent);
        } else if (keyEvent.getKeyCode() == 34) {
            this.editor.table.editerCelluleDerniereLigne(keyEvent);
        } else if (keyEvent.getKeyCode() == 27) {
            this.editor.table.stopperEdition();
            this.editor.table.getTable().requestFocusInWindow();
            keyEvent.consume();
        }
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        if (keyEvent.getKeyChar() == '\n') {
            this.editor.table.editerCelluleSuivante(keyEvent);
        }
    }
}
