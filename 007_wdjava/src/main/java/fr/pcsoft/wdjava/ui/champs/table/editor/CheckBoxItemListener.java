package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ItemListener on the checkbox
 */
class CheckBoxItemListener implements ItemListener {
	final CheckBoxCellEditor editor;

	CheckBoxItemListener(CheckBoxCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// On teste si un changement de valeur de la part utilisateur est autorisée.
		if (!editor.suppressItemEvents) {
			// On regarde si la saisie en cascade est autorisée sur la table et si la
			// dernière ligne de la table est actuellement en cours d'édition.
			// Si cette condition est vérifiée on engendre une ligne virtuelle.
			if (editor.table.isSaisieEnCascadeAutorisee()) {
				// On regarde s'il s'agit de la dernière ligne.
				if (editor.table.getTable().getEditingRow()==editor.table.getTableModele().getNbLignes(false)-1) {
					editor.table.ajouterLigneVirtuelleVide();
				}
			}
		}
	}
}
