package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener des évènements clavier.
 */
class TypeAheadKeyListener extends KeyAdapter {

	/**
	 * Préfixe de texte mémorisé.
	 */
	private String typedPrefix = "";
	/**
	 * Dernier instant de saisi de touche.
	 */
	private long lastKeyTime = 0;

	private final FileTree aTreeBrowser;

	TypeAheadKeyListener(FileTree treeBrowser) {
		aTreeBrowser = treeBrowser;
	}

	/**
	 * Invoked when a key has been typed. See the class description for
	 * {@link KeyEvent} for a definition of a key typed event.
	 * 
	 * @param e
	 *            KeyEvent
	 */
	public void keyTyped(KeyEvent e) {
		// Seuls les lettres et les chiffres sont pris en compte
		if (!Character.isLetterOrDigit(e.getKeyChar())) {
			return;
		}
		// Les combinaisons avec Alt, Ctrl ou Meta sont ignorées
		if (e.isAltDown() || e.isControlDown() || e.isMetaDown()) {
			return;
		}
		// Les frappes rapprochées complètent le préfixe mémorisé
		long now = System.currentTimeMillis();
		if (now - lastKeyTime < 1000) { // Intervalle constant de 1s
			typedPrefix += e.getKeyChar();
		} else {
			typedPrefix = String.valueOf(e.getKeyChar());
		}
		lastKeyTime = now;
		// Recherche du noeud
		FileTreeNode root = aTreeBrowser.getSelectedNode();
		if (root == null) {
			root = (FileTreeNode) aTreeBrowser.getTreeModel().getRoot();
		}
		FileTreeNode node = aTreeBrowser.searchNode(null, root, typedPrefix);
		// Sélection du noeud si trouvé
		if (node != null) {
			try {
				aTreeBrowser.selectNode(node);
			} catch (Exception ex) {
				// Pas de notification d'erreur
			}
		}
	}

	/**
	 * Invoked when a key has been released. See the class description for
	 * {@link KeyEvent} for a definition of a key released event.
	 * 
	 * @param e
	 *            KeyEvent
	 */
	public void keyReleased(KeyEvent e) {
		// Touche libérée
		aTreeBrowser.focusSuppressed = false;
	}

	/**
	 * Invoked when a key has been pressed. See the class description for
	 * {@link KeyEvent} for a definition of a key pressed event.
	 * 
	 * @param e
	 *            KeyEvent
	 */
	public void keyPressed(KeyEvent e) {
		// Touche pressée
		aTreeBrowser.focusSuppressed = true;
	}

}
