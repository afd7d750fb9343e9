package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener de check
 */
class ColonneInterrupteurItemListener implements ItemListener {

	/**
	 * Colonne interrupteur concernée
	 */
	private final WDColonneInterrupteur colonne;

	ColonneInterrupteurItemListener(WDColonneInterrupteur colonne) {
		this.colonne = colonne;
	}

	/**
	 * Intercepte le check ou décheck de la case
	 */
	public void itemStateChanged(ItemEvent e) {

		// si l'indicateur de modification n'est pas levé
		if (!fr.pcsoft.wdjava.framework.ihm.table.CheckBoxCellEditor.isAdjusting(WDColonneInterrupteur.getEditeurCase(colonne))) {
			// on définie la colonne en création/modification
			colonne.modification();

			// si la fenêtre de la colonne est non null
			if (colonne.fenetre != null) {
				// on la signale aussi en création/modification
				colonne.fenetre.modification();
			}
		}
	}
}
