package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Moves focus to the next navigable field after cellule in the column container. When none
 * follows, it goes to the next table cell.
 */
class TableHolder extends AbstractAction {

    private final WDChamp cellule;
    private final WDColonneConteneur conteneur;

    TableHolder(WDColonneConteneur conteneur2, WDChamp cellule) {
		this.conteneur = conteneur2;
		this.cellule = cellule;
	}

	public void actionPerformed(ActionEvent e) {
		// aller jusqu'au champ actuel
		boolean ok = false;
		// Field order is the iteration order of the champs map. Fields before cellule are skipped.
		for (WDChamp champ : WDColonneConteneur.getChamps(conteneur).values()) {
			if (champ == cellule) {
				ok = true; // trouvé
			} else if (ok && champ.estNavigable(true)) {
				champ.prendreFocus();
				return;
			}
		}
		// aucun champ navigable après le champ actuel ==> cellule suivante de la table
		boolean tableFocusable=conteneur.champTable.getTable().isFocusable();
		// The table is made non-focusable while the next cell is edited, so it cannot steal focus.
		// Its previous state is restored later, even if an exception is thrown.
		try{
			//on empêche la table de prendre le focus
			//le focus est présent sur un autre champ
			conteneur.champTable.getTable().setFocusable(false);
			conteneur.champTable.editerCelluleSuivante(null);
		}finally{
			//on remet juste après l'état général du focusable de la table
			SwingUtilities.invokeLater(new TableFocusableTask(this, tableFocusable));
		}
	}

	static WDColonneConteneur getContainer(TableHolder holder) {
		return holder.conteneur;
	}
}
