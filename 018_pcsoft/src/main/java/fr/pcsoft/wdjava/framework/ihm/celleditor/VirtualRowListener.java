package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Ecouteur qui ajoute une ligne virtuelle vide à la table lorsque la ligne en cours d'édition est la dernière ligne.
 */
class VirtualRowListener implements ItemListener {
	
	/** La référence sur l'éditeur propriétaire de cet écouteur **/
	final private CellEditorPanel panel;
	
	VirtualRowListener(CellEditorPanel panel_l) {
		panel=panel_l;
	}
	
	@Override
	public void itemStateChanged(ItemEvent event) {
		if(!CellEditorPanel.isUpdating(panel) && panel.table.isSaisieEnCascadeAutorisee()) {
			final int nr=panel.table.getTable().getEditingRow();
			if(nr==panel.table.getTableModele().getNbLignes(false)-1) {				
				panel.table.ajouterLigneVirtuelleVide();
			}
		}
	}
}
