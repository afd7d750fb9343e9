package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.CellComponentProvider;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {

	private final WDTable table;

	TableMouseAdapter(WDTable table) {
		this.table = table;
	}

	// Clic avec le bouton gauche pour changer la sélection et lancer une saisie
	@Override
        public void mousePressed(MouseEvent _oME) {
		if  ( ! (_oME.getButton() == MouseEvent.BUTTON1 && ! _oME.isControlDown() && !_oME.isShiftDown()) )
                {
                    _oME.consume();
		    return;
		}

		// On n'autorise plus la sélection quand le curseur enleve le droit de
		// sélection ou d'édition
		if (table.curseur == 4) {
                    _oME.consume();
		    return;
		}

		// Si  modif de la ligne  sur un emplacement qui n'est pas la ligne saisie alors on valide la modif
		if (WDTable.lireLigneEnEdition(table) && WDTable.lireLigneEditee(table) != table.getIndiceLigneSelectionnee()
			&& table.isEditable() ) {
			table.sortieSaisieLigne();
		}
		
		if (  (WDTable.lireSelectionDesactivee(table) || WDTable.lireLigneSelectionnee(table) == WDTable.lireTable(table).getSelectedRow())
			&& WDTable.lireTable(table).getSelectedRow() <= WDTable.lireIndiceMaxLigneSelectionnable(table) && table.isEditable()) {
			table.setLigneEnEdition(true);
			WDTable.lireTable(table).repaint();
			int selectionRow = WDTable.lireTable(table).getSelectedRow();
			int selectionColumn = WDTable.lireTable(table).getSelectedColumn();
			WDTable.lireTable(table).addRowSelectionInterval(selectionRow, selectionRow);
			WDTable.definirLigneEditee(table,selectionRow);
			table.editerCellule(selectionRow,selectionColumn);

			WDTable.lireTable(table).setEditingRow(selectionRow);
			WDTable.lireTable(table).setEditingColumn(selectionColumn);
			CellComponentProvider test = (CellComponentProvider) WDTable.lireTable(table)
					.getCellEditor(selectionRow,
							selectionColumn);
			test.getComponent().requestFocus();
		} else {
			WDTable.definirLigneEditee(table,-1);
			table.setLigneEnEdition(false);
			if (WDTable.lireLigneSelectionnee(table) >= 0) {
				// attention le test est de sortir quand la ligne selectioné est > au max (sinon pour une table de 5
                                // lignes  l'index max  est 4)
                                if((table.isEditable() && WDTable.lireTable(table).getSelectedRow() > WDTable.lireIndiceMaxLigneSelectionnable(table)))
				{
						WDTable	.lireTable(table).setRowSelectionInterval(WDTable.lireLigneSelectionnee(table), WDTable.lireLigneSelectionnee(table));
				} else {
					if ( ( ! table.isEditable() ) && WDTable.lireTable(table).getSelectedRow() >= WDTable.lireIndiceMaxLigneSelectionnable(table)) {
						WDTable.lireTable(table).setRowSelectionInterval(WDTable.lireLigneSelectionnee(table), WDTable.lireLigneSelectionnee(table));
					}
                                }                                        
			}
		}
		WDTable.definirLigneSelectionnee(table,WDTable.lireTable(table).getSelectedRow());
		WDTable.definirSelectionAutorisee(table,true);
                _oME.consume();
	}

}
