package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Gère la saisie clavier de la zone de recherche de la table.
 */
class SearchKeyListener extends KeyAdapter {

	final WDTable table;

	/**
	 * Search text length after the previous key; a drop in length means the user erased
	 * characters, and no search is run then.
	 */
	int lastTextLength = 0;

	SearchKeyListener(final WDTable t) {
		table = t;
	}

	public void keyTyped(KeyEvent e) {
		if (table.searchField.getText().length() <= 1) {
			// Empty or one-character text resets the reference length, so the first typed letter
			// always searches.
			lastTextLength = table.searchField.getText().length();
		}

		// Key bindings run before the switch so table shortcuts still work while typing in the
		// search field.
		SwingUtilities.processKeyBindings(e);

		// On gère le clavier de la zone de recherche
		switch (e.getKeyChar()) {

			case KeyEvent.VK_BACK_SPACE:
			case KeyEvent.VK_DELETE:
				// Deletions only record the new length; the next typed character searches again
				// from it.
				lastTextLength = table.searchField.getText().length();
				e.consume();
				break;
			case KeyEvent.VK_ENTER:
			case KeyEvent.VK_ESCAPE:
				table.hideSearchArea();
				e.consume();
				// Focus goes back to the table after the search area closes, so keyboard
				// navigation continues there.
				table.jtable.requestFocusInWindow();
				break;
			// Pour les autres caractères on recherche
			default:
				// Si l'utilisateur supprime la lettre que l'on vient de saisir ---
				// nous allons effectuer une recherche en tenant compte des
				// changements opérés par l'utilisateur
				if (lastTextLength <= table.searchField.getText().length()) {
					// On notifier la table qu'il faudra que l'on recherchera dans tous
					// les cas. L'utilisateur n'a fait que rajouter de la précision
					// par rapport à notre dernière recherche.
					// On met à jour la taille du texte
					lastTextLength = table.searchField.getText().length();

					// On effectue la recherche
					table.rechercheValeurAvecLoupe(table.searchColumn);
				}
				else {
					// Si on a effacé exactement la lettre que l'on vient de
					// saisir donc
					// que l'on revient à un état antérieur alors on ne recherche
					// pas
					// et on se place en attente.
					// On met à jour la taille du texte
					lastTextLength = table.searchField.getText().length();
				}

				// Dans tous les cas, nous consommons l'évènement
				e.consume();
				break;
		}
	}
}
