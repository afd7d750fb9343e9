/*
 * Keeps a sorted array of absolute selected row indices in WDTableFichier alongside Swing's
 * visible-row selection. Each absolute index is the first displayed index plus the visible index.
 * Every override but removeSelectionInterval calls super first, then updates the absolute array
 * unless the table is in adding-row mode, which the scroll listener sets while it repositions
 * rows. It then flags the selection as pending only when it was not made by program, and calls
 * ligneSelectectionne. Removal is ignored entirely while selection is disabled.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tablecell.IndexedListRow;
import fr.pcsoft.wdjava.framework.ihm.tablecell.ListRow;

import java.util.Arrays;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

/**
 * Cette classe redéfinit la selection par ligne de la JTable. Les indices
 * sélectionnés sont mémorisés en absolu (indice de la première ligne affichée +
 * indice de la ligne).
 */
class TableFichierSelectionModel extends DefaultListSelectionModel {

	private final WDTableFichier table;

	TableFichierSelectionModel(WDTableFichier table) {
		super();
		this.table = table;
	}

	// ************************************************************************
	// Description : Méthode appelée lorsque l'utilisateur ajoute un nouvel
	// intervalle de sélection.
	// ************************************************************************
	@Override
	public void addSelectionInterval(int index0, int index1) {
		super.addSelectionInterval(index0, index1);
		if(!WDTableFichier.isAddingRow(table)) {
			// New array holds the old entries plus one slot per row in the interval, e.g. 2
			// selected and interval 3..5 gives 5 slots.
			int[] selection2 = new int[WDTableFichier.getSelectedRows(table).length+(index1-index0)+1];
			System.arraycopy(WDTableFichier.getSelectedRows(table), 0, selection2, 0, WDTableFichier.getSelectedRows(table).length);
			int indiceBase = table.getFirstIndex();
			for(int i = 0; i<(index1-index0+1); ++i)
				selection2[WDTableFichier.getSelectedRows(table).length+i] = indiceBase+index0+i;
			WDTableFichier.setSelectedRows(table, selection2);
			// Kept sorted because setLeadSelectionIndex looks entries up with Arrays.binarySearch.
			Arrays.sort(WDTableFichier.getSelectedRows(table));
		}
		table.selectionEnAttente = !table.selectionParProgrammation;
		table.ligneSelectectionne(index1);
	}

	@Override
	public void setLeadSelectionIndex(int leadIndex) {
		super.setLeadSelectionIndex(leadIndex);
		if(!WDTableFichier.isAddingRow(table)) {
			// With no visible row selected, the absolute array is left untouched and no
			// notification is sent.
			if(table.table.getSelectedRowCount()==0)
				return;
			// SI SELECTION UNIQUE
			if(table.table.getSelectionModel().getSelectionMode()!=ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) {
				int indiceBase = table.getFirstIndex();
				WDTableFichier.setSelectedRows(table, new int[] { indiceBase+leadIndex });
				return;
			} else // SELECTION INTERVALLE
			{
				int anchor = getAnchorSelectionIndex();
				// Sized from the JTable's selected row count; old entries are copied first, then
				// the rows between anchor and lead that are not yet present are appended at
				// offset.
				int[] selection2 = new int[table.table.getSelectedRowCount()];
				System.arraycopy(WDTableFichier.getSelectedRows(table), 0, selection2, 0, WDTableFichier.getSelectedRows(table).length);
				int indiceBase = table.getFirstIndex();
				int offset = 0;
				// Anchor 2, lead 5 and base 10 check absolute rows 12 to 15 in ascending order.
				for(int i = 0; i<Math.abs(anchor-leadIndex)+1; ++i) {
					int indice = indiceBase+Math.min(anchor, leadIndex)+i;
					// A negative binarySearch result means the row is not yet in the absolute
					// selection.
					if(Arrays.binarySearch(WDTableFichier.getSelectedRows(table), indice)<0) {
						selection2[WDTableFichier.getSelectedRows(table).length+offset] = indice;
						++offset;
					}
				}
				WDTableFichier.setSelectedRows(table, selection2);
				Arrays.sort(WDTableFichier.getSelectedRows(table));
			}
		}
		table.selectionEnAttente = !table.selectionParProgrammation;
		table.ligneSelectectionne(leadIndex);
	}

	@Override
	public void setSelectionInterval(int index0, int index1) {
		super.setSelectionInterval(index0, index1);
		if(!WDTableFichier.isAddingRow(table)) {
			// The absolute array is rebuilt from scratch: each visible selected row shifted by the
			// first displayed index.
			int[] selection = table.table.getSelectedRows();
			WDTableFichier.setSelectedRows(table, new int[selection.length]);
			for(int i = 0; i<WDTableFichier.getSelectedRows(table).length; ++i)
				WDTableFichier.getSelectedRows(table)[i] = table.getFirstIndex()+selection[i];
		}
		// If the model row at index0 is indexed with an index other than -1, the data source is
		// told to select that index with mode 2.
		ListRow currentRow = table.tableModel.getRow(index0);
		if(currentRow.isIndexed() && ((IndexedListRow) currentRow).getIndex()!=-1)
			WDTableFichier.getSource(table).selectionner(((IndexedListRow) currentRow).getIndex(), 2);
		table.selectionEnAttente = !table.selectionParProgrammation;
		table.ligneSelectectionne(index1);
	}

	@Override
	public void removeSelectionInterval(int index0, int index1) {
		// While selection is disabled, super is not called either, so the JTable keeps its visible
		// selection too.
		if(table.selectionDesactivee)
			return;
		super.removeSelectionInterval(index0, index1);
		if(!WDTableFichier.isAddingRow(table))
			WDTableFichier.removeSelectionRange(table, index0, index1);
	}

}
