package fr.pcsoft.wdjava.framework.ihm.table;

import static fr.pcsoft.wdjava.framework.ihm.table.MultiLineCellEditor.getTable;
import static fr.pcsoft.wdjava.framework.ihm.table.MultiLineCellEditor.getTableContext;
import static fr.pcsoft.wdjava.framework.ihm.table.MultiLineCellEditor.getTextPane;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class CellEditorKeyAdapter extends KeyAdapter {
	private final MultiLineCellEditor	owner;

	CellEditorKeyAdapter(final MultiLineCellEditor owner) {
		this.owner = owner;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		getTable(this.owner).ajusterHauteurLigneEdition(getTableContext(this.owner).getIndiceCreation(),
				this.owner.getPreferredHeight(), true);
		getTable(this.owner).ajouterLigneVirtuelle();
	}

	/**
	 * Cette méthode surcharge la gestion des touches pressées pour ajouter la gestion de la touche TAB et celle de la
	 * touche Entrée. La touche Entrée déplace dans les cases sauf si le retour à la ligne par Entrée est actif.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB) {
			if (e.getModifiers() == InputEvent.SHIFT_MASK) {
				getTable(this.owner).selectionnerCellulePrecedente(e);
			} else {
				getTable(this.owner).selectionnerCelluleSuivante(e);
			}
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (getTable(this.owner).getRetourLigneParEntree()) {
				SwingUtilities.processKeyBindings(e);
			} else {
				getTable(this.owner).selectionnerCelluleSuivante(e);
			}
			// Evite l'insertion d'un retour à la ligne suite à l'appui sur entrée (ne pas enlevé !)
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_RIGHT && getTextPane(this.owner).getCaretPosition() == getTextPane(this.owner).getDocument().getLength() && getTextPane(this.owner).getSelectedText() == null) {
			getTable(this.owner).selectionnerCelluleSuivante(e);
		} else if (e.getKeyCode() == KeyEvent.VK_LEFT && getTextPane(this.owner).getCaretPosition() == 0 && getTextPane(this.owner).getSelectedText() == null) {
			getTable(this.owner).selectionnerCellulePrecedente(e);
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			int iPosition = getTextPane(this.owner).getCaretPosition();
			SwingUtilities.processKeyBindings(e);
			if (iPosition == getTextPane(this.owner).getCaretPosition()) {
				getTable(this.owner).selectionnerCelluleLigneSuivante(e);
			}
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_UP) {
			// Dans le cas d'une ligne et d'un texte sélectionné, on reste sur la case en enlevant le déplacement au
			// dessus à la touche haut
			if ((this.owner.getRowSpan() != 1) || (getTextPane(this.owner).getSelectedText() == null)) {
				int iPosition = getTextPane(this.owner).getCaretPosition();
				SwingUtilities.processKeyBindings(e);
				if (iPosition == getTextPane(this.owner).getCaretPosition()) {
					getTable(this.owner).selectionnerCelluleLignePrecedente(e);
				}
				e.consume();
			}
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			int iPosition = getTextPane(this.owner).getCaretPosition();
			SwingUtilities.processKeyBindings(e);
			if (iPosition == getTextPane(this.owner).getCaretPosition()) {
				getTable(this.owner).selectionnerCelluleLignePrecedente(e);
			}
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			int iPosition = getTextPane(this.owner).getCaretPosition();
			SwingUtilities.processKeyBindings(e);
			if (iPosition == getTextPane(this.owner).getCaretPosition()) {
				getTable(this.owner).selectionnerCelluleLigneSuivante(e);
			}
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			getTable(this.owner).getTable().getCellEditor().stopCellEditing();
			getTable(this.owner).setLigneEditee(-1);
			getTable(this.owner).setLigneEnEdition(false);
		}
	}
}
