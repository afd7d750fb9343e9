/*
 * Turns navigation keys pressed in a checkbox cell editor into selection moves on the owner's
 * table. Tab and Enter move between cells, Up and Down move between rows, and Page Up and Page
 * Down jump to the first and last rows. Escape ends editing.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import static fr.pcsoft.wdjava.framework.ihm.table.CheckBoxCellEditor.getTable;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReadOnlyCellKeyAdapter extends KeyAdapter {
	/** L'objet propri&eacute;taire. */
	private final CheckBoxCellEditor	owner;

	ReadOnlyCellKeyAdapter(final CheckBoxCellEditor owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void keyPressed(final KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB) {
			// The modifiers must equal SHIFT_MASK exactly, so Shift held together with another
			// modifier moves forward like plain Tab.
			if (e.getModifiers() == InputEvent.SHIFT_MASK) {
				getTable(this.owner).selectionnerCellulePrecedente(e);
			}
			else {
				getTable(this.owner).selectionnerCelluleSuivante(e);
			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			getTable(this.owner).selectionnerCelluleSuivante(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			getTable(this.owner).selectionnerCelluleLigneSuivante(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_UP) {
			getTable(this.owner).selectionnerCelluleLignePrecedente(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			// Left and right are consumed without moving the selection.
			e.consume();
		}
		else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			e.consume();
		}
		else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			getTable(this.owner).selectionnerPremiereLigne(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			getTable(this.owner).selectionnerDerniereLigne(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// The active editor is stopped first, then the edited row is reset to -1 and the
			// editing flag is cleared.
			getTable(this.owner).getTable().getCellEditor().stopCellEditing();
			getTable(this.owner).setLigneEditee(-1);
			getTable(this.owner).setLigneEnEdition(false);
		}
	}
}
