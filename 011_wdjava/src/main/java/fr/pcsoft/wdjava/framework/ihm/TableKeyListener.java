package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Surchage du comportement par defaut.
 */
class TableKeyListener extends KeyAdapter {

	private final WDTable table;

	TableKeyListener(WDTable t) {
		table = t;
	}

	public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_TAB) {
            // Tab is consumed so the table's default Tab handling never runs.
            e.consume();
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
        	// Si selection derniere ligne
            if((table.getIndiceLigneSelectionnee()==table.getIndiceMaxLigneSelectionnable())) {
                e.consume();
            }
            else{
                // Si selectionne avant derniere ligne et que l'on est pas en mode saisie
                if((!table.isEditable()) && (table.getIndiceLigneSelectionnee() == table.getIndiceMaxLigneSelectionnable()-1)){
                    e.consume();
                }
            }
        } else if (e.getKeyCode()==KeyEvent.VK_PAGE_DOWN && table.isMemoire()) {
            // The normal page-down binding runs first. A selection past nbLignes is then pulled
            // back to the last selectable row, or to the one before it when not editable and above
            // 0. For example, with max 9 and read-only, row 8 is selected.
            SwingUtilities.processKeyBindings(e);
            if(table.tableSwing.getSelectedRow()>=table.nbLignes) {
                // On ne peut deselectionner la ligne
                table.setSelectionParProgrammation(true);
                int indiceLigneASelectionner=table.getIndiceMaxLigneSelectionnable();
                if(!table.isEditable() && (indiceLigneASelectionner > 0)){
                    // On ne selectionne pas la derniere ligne
                    indiceLigneASelectionner--;
                }
                table.tableSwing.setRowSelectionInterval(indiceLigneASelectionner,indiceLigneASelectionner);
                table.indiceLigneCourante=indiceLigneASelectionner;
                table.setSelectionParProgrammation(false);
            }
            e.consume();
        }
	}

}
