/*
 * Extends keyboard navigation of a WDListeFichier list that is in virtual mode. When the selection
 * is already on the first or last row the model holds, Up/Down and Page Up/Page Down move the
 * vertical scrollbar instead, consume the key, and keep the selection pinned to that edge row.
 * Ctrl+A selects everything through ajouterSelection.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JScrollBar;

class ListeFichierKeyAdapter extends KeyAdapter {
	private final WDListeFichier liste;

	ListeFichierKeyAdapter(WDListeFichier liste) {
		super();
		this.liste = liste;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		// Outside virtual mode, or before the scroll pane exists, keys are left to the list's
		// default handling.
		if (!WDListeFichier.isModeVirtuel(liste)) {
			return;
		}
		if (liste.scrollPane == null) {
			return;
		}
		JScrollBar b = liste.scrollPane.getVerticalScrollBar();

		switch (e.getKeyCode()) {
		case KeyEvent.VK_UP: {
			if (liste.composantListe.getSelectedIndex() == 0) {
				// One line step: with hauteurLigne 20 and the scrollbar at 100, Up on row 0 sets
				// it to 80. Consuming the key stops the list from handling it, and reselecting row
				// 0 keeps the edge row selected.
				b.setValue(b.getValue() - (liste.hauteurLigne * 1));
				e.consume();
				liste.composantListe.setSelectedIndex(0);
			}
			break;
		}
		case KeyEvent.VK_DOWN: {
			if (liste.composantListe.getSelectedIndex() == liste.modeleListe.getSize() - 1) {
				b.setValue(b.getValue() + (liste.hauteurLigne * 1));
				e.consume();
				liste.composantListe.setSelectedIndex(liste.modeleListe.getSize() - 1);
			}
			break;
		}
		case KeyEvent.VK_PAGE_DOWN: {
			if (liste.composantListe.getSelectedIndex() == liste.modeleListe.getSize() - 1) {
				// A page step moves by the model's row count times the line height. For example,
				// 10 rows at 20 px move the scrollbar down by 200.
				b.setValue(b.getValue() + (liste.hauteurLigne * liste.modeleListe.getSize()));
				e.consume();
				liste.composantListe.setSelectedIndex(liste.modeleListe.getSize() - 1);
			}
			break;
		}
		case KeyEvent.VK_PAGE_UP: {
			if (liste.composantListe.getSelectedIndex() == 0) {
				b.setValue(b.getValue() - (liste.hauteurLigne * liste.modeleListe.getSize()));
				e.consume();
				liste.composantListe.setSelectedIndex(0);
			}
			break;
		}
		case KeyEvent.VK_A: {
			// The equality check matches Ctrl alone, so Ctrl+Shift+A or other combinations are not
			// caught.
			if (e.getModifiers() == InputEvent.CTRL_MASK) {
				// On doit selectionner tout
				liste.ajouterSelection();
				e.consume();
			}
			break;
		}
		}
	}
}
