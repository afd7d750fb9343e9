/*
 * Handles keys in a simple cell editor's text field, so the caret moves inside the text until it
 * reaches an edge and then control passes to the table's cell navigation. Tab and Enter move
 * between cells. Left and right change cell only at the ends of the text. Up, Down, Page Up and
 * Page Down change row, and Escape ends editing. Keys that match no branch are left to the text
 * field.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import static fr.pcsoft.wdjava.framework.ihm.table.SimpleCellEditor.getTable;
import static fr.pcsoft.wdjava.framework.ihm.table.SimpleCellEditor.getTextField;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <p>
 * Classe permettant d'adapter le clavier lorsque que l'on édite la valeur d'une cellule.
 * </p>
 * 
 *
 */
class SearchFieldKeyAdapter extends KeyAdapter {
	/**
	 * Elément propriétaire.
	 */
	private final SimpleCellEditor	owner;

	/**
	 * Constructeur.
	 * 
	 * @param owner
	 *            Propriétaire.
	 */
	SearchFieldKeyAdapter(final SimpleCellEditor owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Cette méthode surcharge la gestion des touches pressées pour ajouter la gestion de la touche TAB et celle de la
	 * touche Entrée. La touche Entrée passe à la cellule suivante.
	 */
	@Override
	public void keyPressed(final KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB) {
			// The modifiers must equal SHIFT_MASK exactly, so Shift combined with another modifier
			// goes forward.
			if (e.getModifiers() == InputEvent.SHIFT_MASK) {
				getTable(SearchFieldKeyAdapter.this.owner).selectionnerCellulePrecedente(e);
			}
			else {
				getTable(SearchFieldKeyAdapter.this.owner).selectionnerCelluleSuivante(e);
				// Only forward Tab is consumed here; Shift+Tab and Enter are left unconsumed.
				e.consume();
			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			getTable(SearchFieldKeyAdapter.this.owner).selectionnerCelluleSuivante(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_RIGHT
				&& getTextField(SearchFieldKeyAdapter.this.owner).getCaretPosition() == getTextField(	SearchFieldKeyAdapter.this.owner)
						.getText().length()
				&& getTextField(SearchFieldKeyAdapter.this.owner).getSelectedText() == null) {
			// With the text "abc", the caret must be at 3 and nothing selected; otherwise no
			// branch matches and the field moves the caret itself.
			getTable(SearchFieldKeyAdapter.this.owner).selectionnerCelluleSuivante(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_LEFT
				&& getTextField(SearchFieldKeyAdapter.this.owner).getCaretPosition() == 0
				&& getTextField(SearchFieldKeyAdapter.this.owner).getSelectedText() == null) {
			// The caret must be before the first character and nothing selected, mirroring the
			// right-arrow case.
			getTable(SearchFieldKeyAdapter.this.owner).selectionnerCellulePrecedente(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			getTable(SearchFieldKeyAdapter.this.owner).selectionnerCelluleLigneSuivante(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_UP) {
			// With no selection, Up moves to the previous row; with a selection, the key stays in
			// the cell.
			if (getTextField(SearchFieldKeyAdapter.this.owner).getSelectedText() == null) {
				getTable(SearchFieldKeyAdapter.this.owner).selectionnerCelluleLignePrecedente(e);
			}
			else {
				// Selecting from the caret to the caret collapses the selection to an empty range,
				// so a second Up then changes row.
				getTextField(SearchFieldKeyAdapter.this.owner).select(getTextField(SearchFieldKeyAdapter.this.owner)
						.getCaretPosition(),
						getTextField(SearchFieldKeyAdapter.this.owner).getCaretPosition());
				e.consume();
			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			// Page keys jump straight to the first or last row rather than by one page.
			getTable(SearchFieldKeyAdapter.this.owner).selectionnerPremiereLigne(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			getTable(SearchFieldKeyAdapter.this.owner).selectionnerDerniereLigne(e);
		}
		else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// The active editor is stopped first, then the edited row is reset to -1 and the
			// editing flag is cleared.
			getTable(SearchFieldKeyAdapter.this.owner).getTable().getCellEditor().stopCellEditing();
			getTable(SearchFieldKeyAdapter.this.owner).setLigneEditee(-1);
			getTable(SearchFieldKeyAdapter.this.owner).setLigneEnEdition(false);
		}
	}
}
