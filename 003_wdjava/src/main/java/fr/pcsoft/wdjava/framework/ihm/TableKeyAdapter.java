package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * KeyAdapter de la table
 */
class TableKeyAdapter extends KeyAdapter {

	/**
	 * Champ Table proprietaire du Keyadapter
	 */
	private final WDTable table;

	TableKeyAdapter(WDTable table) {
		this.table = table;
	}

	public void keyPressed(KeyEvent e) {

		final int controle = ControleFlux.msPremierControle;

		// si la touche est TAB
		if (e.getKeyCode() == KeyEvent.VK_TAB) {
			// on consomme l'évènement pour empêcher JTABLE de passer au
			// composant suivant
			e.consume();

			if (controle == 0) return;
		}

		// si la touche appuyée est FLECHE BAS
		if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			// si la ligne sélectionnée est la dernière ligne sélectionnable
			if (table.getIndiceLigneSelectionnee() == table.getIndiceMaxLigneSelectionnable()) {
				// on consomme l'évènement pour empêcher JTABLE de déplacer la
				// sélection qui quitterait alors le champ
				e.consume();
				if (controle == 0) return;
			}

			// si la table n'est pas en création/modification et que la ligne
			// sélectionnée est l'avant-dernière
			if (!table.isEditable() && table.getIndiceLigneSelectionnee() == table.getIndiceMaxLigneSelectionnable() - 1) {
				// même raison que précédemment
				e.consume();
				if (controle == 0) return;
			}
		}

		if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			// lance les keybindings systèmes pour la touche appuyée ici
			SwingUtilities.processKeyBindings(e);

			// si l'indice ligne sélectionné est supérieur ou égale à la dernière
			// ligne sélectionnable
			if (WDTable.lireTable(table).getSelectedRow() >= WDTable.lireIndiceMaxLigneSelectionnable(table)) {
				table.setSelectionParProgrammation(true);
				// on sélectionne la dernière ligne (dernière ligne ou
				// avant-dernière si la table n'est pas en création/modification)
				int indiceLigneADeselectionner = table.getIndiceMaxLigneSelectionnable();

				if (!table.isEditable() && indiceLigneADeselectionner > 0) indiceLigneADeselectionner--;
				WDTable.lireTable(table).setRowSelectionInterval(indiceLigneADeselectionner, indiceLigneADeselectionner);
				WDTable.definirLigneSelectionnee(table, indiceLigneADeselectionner);
				table.setSelectionParProgrammation(false);
			}
			e.consume();
		}
	}
}
