/*
 * Handles mouse events on a WDTable header. A left press ends any cell edit and sets the column
 * renderer to pressed; release restores it, and a click may sort by that column. A right press
 * goes to the header manager when there is more than one column, and leaving the header resets the
 * current column's renderer. Header renderers are cast to HeaderRenderer throughout.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 * MouseAdapter specifique pour gérer les évenements associés a la souris sur
 * l'entete de colonne
 */
class TableHeaderMouseAdapter extends MouseAdapter {
	private final WDTable table;

	TableHeaderMouseAdapter(WDTable table) {
		super();
		this.table = table;
	}

	public void mousePressed(MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1) {
			// Stopping the editor commits the cell before the header acts, and clears the table's
			// edited-row state.
			if(table.table.isEditing() && table.table.getCellEditor()!=null) {
				table.table.getCellEditor().stopCellEditing();
				table.setLigneEditee(-1);
				table.setLigneEnEdition(false);
			}
			// columnAtPoint returns -1 outside every column, so nothing is pressed then.
			int col = table.table.getTableHeader().columnAtPoint(e.getPoint());
			if(col!=-1) {
				TableColumn tc = table.table.getColumnModel().getColumn(col);
				if(tc!=null)
					((HeaderRenderer) tc.getHeaderRenderer()).pressed();
			}
			// Focus goes back to the table so keyboard input reaches it after a header click.
			table.table.requestFocus();
		}
		else if(SwingUtilities.isRightMouseButton(e) && table.table.getColumnCount()>1)
		{
			// Le clic droit est transmis au gestionnaire de l'entete
			if(WDTable.getGestionnaireEntete(table)!=null) {
				WDTable.getGestionnaireEntete(table).traiterClic(e);
			}
		}
	}

	public void mouseReleased(MouseEvent e) {
		if(SwingUtilities.isLeftMouseButton(e)) {
			int col = table.table.getTableHeader().columnAtPoint(e.getPoint());
			if(col!=-1) {
				TableColumn tc = table.table.getColumnModel().getColumn(col);
				if(tc!=null)
					((HeaderRenderer) tc.getHeaderRenderer()).released();
			}
		}
	}

	public void mouseClicked(MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1 && !WDTable.isZoneRechercheVisible(table)) {
			int col = table.table.getTableHeader().columnAtPoint(e.getPoint());
			if(col!=-1) {
				// View index converted to model index because columns may be reordered; search and
				// sort use model order.
				int indiceTri = table.table.getTableHeader().getTable().convertColumnIndexToModel(col);
				TableColumn tc = table.table.getColumnModel().getColumn(col);
				table.indiceColonneRecherche = indiceTri;
				// Sorting happens only when the renderer reports the click as a sort click.
				if(((HeaderRenderer) tc.getHeaderRenderer()).clicked(e, col)) {
					// Same column already ascending switches to descending; anything else sorts
					// ascending, so repeated clicks alternate ascending, descending, ascending.
					if(table.triAscendant && table.indiceColonneTriee==indiceTri)
						table.triAscendant = false;
					else table.triAscendant = true;
					table.trierTable(indiceTri);
					// conversion de l'indice clique
					table.indiceColonneTriee = table.table.convertColumnIndexToModel(col);
				}
			}
		}
	}

	/**
	 * The renderer of the current column is told the mouse left, only when the search zone is
	 * hidden.
	 */
	public void mouseExited(MouseEvent e) {
		if(!WDTable.isZoneRechercheVisible(table) && WDTable.getColonneEnCours(table)!=null)
			((HeaderRenderer) WDTable.getColonneEnCours(table).getHeaderRenderer()).exited();
	}


}
