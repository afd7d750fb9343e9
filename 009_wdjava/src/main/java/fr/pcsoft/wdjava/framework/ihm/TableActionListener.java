package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

	/**
	 * permet de transmettre une action au gestionnaire de colonnes de la table
	 *
	 */
	class TableActionListener implements ActionListener {
		private final WDTable table;

		TableActionListener(WDTable p_table) {
			table = p_table;
		}

		@Override
		public void actionPerformed(ActionEvent pEvent) {
			WDTable.getGestionnaireColonnes(table).traiterEvenementSouris((MouseEvent) null);
		}
	}
