/*
 * Mouse handling for a table's column header. A left press ends any cell edit and gives the table
 * focus. A right press opens the header popup menu when the table has more than one column and a
 * menu exists. A left click on a column, unless the search zone is shown, records that column for
 * the search zone and, if its header renderer accepts the click, sorts rows by it. Leaving the
 * header resets the filter icon of the column under the pointer.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.HeaderRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

class TableHeaderMouseAdapter extends MouseAdapter {
	private final WDTable table;

	TableHeaderMouseAdapter(WDTable table) {
		this.table = table;
	}

	@Override
        public void mousePressed(MouseEvent _oME) {
		if (_oME.getButton() == MouseEvent.BUTTON1) {
			// Arrêt de l'édition en cours
			if (WDTable.lireTable(table).getTableHeader().getTable().isEditing())
			{
				// Stopping the editor commits the pending cell value before the header
				// interaction, so sorting or searching works on saved data.
				WDTable.lireTable(table).getTableHeader().getTable().getCellEditor().stopCellEditing();
			}
			WDTable.lireTable(table).repaint();
			WDTable.lireTable(table).validate();
			WDTable.lireTable(table).requestFocus();

			if(ChampAbstrait.drapeau == 0)
				return;
		}

		if (SwingUtilities.isRightMouseButton(_oME) && WDTable.lireTable(table).getColumnCount() > 1 && WDTable.lireMenuPopup(table) != null) {
			TableContextMenu.showContextMenuAt(WDTable.lireMenuPopup(table), _oME);
		}
	}

	@Override
        public void mouseClicked(MouseEvent _oME) {
		if (_oME.getButton() == MouseEvent.BUTTON1) {
			// While the search zone is visible, header clicks neither sort nor move the search
			// column.
			if (WDTable.lireZoneRechercheVisible(table))
				return;

			// columnAtPoint gives a view index, -1 off any column. The model index is used for the
			// search zone and sortRows, the view index for the renderer and the stored sort
			// column.
			int iColumnViewIndex = WDTable.lireTable(table).getTableHeader().columnAtPoint(_oME.getPoint());
			if (iColumnViewIndex == -1)
				return;
			
			int iColumnModelIndex = WDTable.lireTable(table).getTableHeader().getTable().convertColumnIndexToModel(iColumnViewIndex);

			TableColumn tcEntetePressee = WDTable.lireTable(table).getColumnModel().getColumn(iColumnViewIndex);
			WDTable.definirIndiceColonneZoneRecherche(table,iColumnModelIndex);

			// The cast assumes every header renderer is a HeaderRenderer; its onMouseClicked
			// decides whether this click triggers a sort.
			HeaderRenderer hr = (HeaderRenderer) tcEntetePressee.getHeaderRenderer();
			if (hr.onMouseClicked(_oME, iColumnViewIndex)) {
				// Compared in view indices, matching what definirIndiceColonneTriee stores below;
				// a click on the column already sorted ascending clears the ascending flag, any
				// other click sets it.
				if (WDTable.lireTriAscendant(table) && WDTable.lireIndiceColonneTriee(table) == iColumnViewIndex) {
					WDTable.definirTriAscendant(table,false);
                                        if(ChampAbstrait.drapeau != 0)
                                            WDTable.definirTriAscendant(table,true);
				} else {
					WDTable.definirTriAscendant(table,true);
				}

				WDTable.lireTableModele(table).sortRows(iColumnModelIndex);

				// On note le numéro de la colonne tirée pour pouvoir
				// décorer
				// l'endroit idoine
				WDTable.definirIndiceColonneTriee(table,iColumnViewIndex);
			}
		}
	}

	@Override
        public void mouseExited(MouseEvent _oME)
	{
		// Le champ de recherche est affiché - on ne traite pas les mouvements au niveau de l'en-tête des colonnes
		if (!WDTable.lireZoneRechercheVisible(table))
		{
			// The header event's point is checked against the table's columns; off any column
			// nothing is reset.
			int iColumn = WDTable.lireTable(table).columnAtPoint(_oME.getPoint());	
			if(iColumn == -1)
				return;
			
			TableColumn tc = WDTable.lireTable(table).getColumnModel().getColumn(iColumn);
			HeaderRenderer hr = ((HeaderRenderer) tc
					.getHeaderRenderer());
			
			hr.resetFilterIcon();
		}
	}

}
