/*
 * Keyboard handling for the multi-line pane: it resizes the edited row after typing and maps Tab,
 * Enter, arrows, Page Up/Down and Escape (KeyEvent codes 9, 10, 37 to 40, 33, 34, 27) to table
 * navigation. Vertical keys first let the pane move its caret and leave the cell only when the
 * caret stayed put.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class MultiLineKeyListener extends KeyAdapter {
    final MultiLineCellEditor editor;

    MultiLineKeyListener(MultiLineCellEditor multiLineCellEditor) {
        this.editor = multiLineCellEditor;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        // Runs on release, after the text change, so getPreferredHeight measures the new content;
        // action keys such as arrows are skipped.
        if (!keyEvent.isActionKey()) {
            this.editor.table.ajusterHauteurLigneEdition(this.editor.column.getIndiceCreation(), this.editor.getPreferredHeight(), true);
        }
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == 9) {
            // Modifiers of exactly 1 means Shift alone; Shift with another modifier goes forward.
            // Tab is not consumed here.
            if (keyEvent.getModifiers() == 1) {
                this.editor.table.editerCellulePrecedente(keyEvent);
            } else {
                this.editor.table.editerCelluleSuivante(keyEvent);
            }
        } else if (keyEvent.getKeyCode() == 10) {
            // Runs the pane's own Enter binding; consuming afterwards keeps it from running a
            // second time and keeps JTable from acting on it.
            if (this.editor.table.getRetourLigneParEntree()) {
                SwingUtilities.processKeyBindings(keyEvent);
            } else {
                this.editor.table.editerCelluleSuivante(keyEvent);
            }
            keyEvent.consume();
        } else if (keyEvent.getKeyCode() == 39 && this.editor.textPane.getCaretPosition() == this.editor.textPane.getDocument().getLength() && this.editor.textPane.getSelectedText() == null) {
            this.editor.table.editerCelluleSuivante(keyEvent);
        } else if (keyEvent.getKeyCode() == 37 && this.editor.textPane.getCaretPosition() == 0 && this.editor.textPane.getSelectedText() == null) {
            this.editor.table.editerCellulePrecedente(keyEvent);
        } else if (keyEvent.getKeyCode() == 40) {
            // An unchanged caret means the pane could not move it down, so editing moves to the
            // next row.
            int caretPosition = this.editor.textPane.getCaretPosition();
            SwingUtilities.processKeyBindings(keyEvent);
            if (caretPosition == this.editor.textPane.getCaretPosition()) {
                this.editor.table.editerCelluleLigneSuivante(keyEvent);
            }
            keyEvent.consume();
        } else if (keyEvent.getKeyCode() == 38) {
            // Handled only when the editor spans more than one row or no text is selected;
            // otherwise the event is left unconsumed.
            if (this.editor.getRowSpan() != 1 || this.editor.textPane.getSelectedText() == null) {
                int caretPosition = this.editor.textPane.getCaretPosition();
                SwingUtilities.processKeyBindings(keyEvent);
                if (caretPosition == this.editor.textPane.getCaretPosition()) {
                    this.editor.table.editerCelluleLignePrecedente(keyEvent);
                }
                keyEvent.consume();
            }
        } else if (keyEvent.getKeyCode() == 33) {
            int caretPosition = this.editor.textPane.getCaretPosition();
            SwingUtilities.processKeyBindings(keyEvent);
            if (caretPosition == this.editor.textPane.getCaretPosition()) {
                this.editor.table.editerCelluleLignePrecedente(keyEvent);
            }
            keyEvent.consume();
        } else if (keyEvent.getKeyCode() == 34) {
            int caretPosition = this.editor.textPane.getCaretPosition();
            SwingUtilities.processKeyBindings(keyEvent);
            if (caretPosition == this.editor.textPane.getCaretPosition()) {
                this.editor.table.editerCelluleLigneSuivante(keyEvent);
            }
            keyEvent.consume();
        } else if (keyEvent.getKeyCode() == 27) {
            // Escape ends editing and returns focus to the JTable; consuming keeps the key from
            // reaching later handlers.
            this.editor.table.stopperEdition();
            this.editor.table.getTable().requestFocusInWindow();
            keyEvent.consume();
        }
    }
}
