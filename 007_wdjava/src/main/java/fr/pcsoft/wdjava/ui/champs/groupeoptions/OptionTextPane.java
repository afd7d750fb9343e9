package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Zone de texte d'une option qui fait passer ses évènements souris au composant de l'option.
 */
class OptionTextPane extends JTextPane {

	/**
	 * Objet Option associé.
	 */
	final ChampOptionBase champOption;

	/**
	 * Constructeur.<br>
	 * Un TextPane pour normaliser la MAJ de la couleur de texte pour tous les Textpane.
	 * 
	 * @param option
	 *            Option associé.
	 */
	OptionTextPane(ChampOptionBase option) {
		super();
		champOption = option;
	}

	/**
	 * Redéfinie pour forcer la propagation des évènements souris sur le composant option.
	 */
	@Override
	protected void processMouseEvent(MouseEvent e) {
		// The event is not handled by the text pane itself: it is converted to the option
		// component's coordinates and redispatched there, so clicks on the text act on the option.
		champOption.composant.dispatchEvent(SwingUtilities.convertMouseEvent(this,
				e, champOption.composant));
	}

	/**
	 * Redéfinie pour forcer la propagation d'un déplacement de souris sur le composant option à partir du TexteField de l'OptionVista
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		champOption.composant.dispatchEvent(SwingUtilities.convertMouseEvent(this,
				e, champOption.composant));
	}

	// On met à jour la couleur du texte avant de dessiner.
	@Override
	protected void paintComponent(Graphics g) {
		// The null checks on champOption fall through to this branch, which then dereferences
		// champOption.composant; only a non-null option with a group is really handled.
		if (champOption == null
				|| champOption.groupe == null
				|| (!champOption.groupe.isModeVista() || !champOption.isSelectionnee())) {
			setForeground(champOption.composant.getForeground());
		}
		else {
			// Only a selected option in Vista mode takes the group's selection colour; otherwise
			// the text follows the option component's foreground.
			setForeground(champOption.groupe.getCouleurSelectionOptionVista());
		}
		// The foreground must be set before painting so the text is drawn with the colour of the
		// current state.
		super.paintComponent(g);
	}

}
