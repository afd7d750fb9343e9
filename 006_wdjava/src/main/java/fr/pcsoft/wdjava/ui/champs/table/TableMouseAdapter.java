/*
 * Handles presses on the table body. A plain left click with no Ctrl or Shift either starts
 * editing the clicked cell or is passed to the special-column handling, and every press is
 * consumed. Mouse exit is delegated to the table.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter
		extends MouseAdapter
{
	final WDTable	table;

	TableMouseAdapter(final WDTable table)
	{
		super();
		this.table = table;
	}

	@Override
	public void mousePressed(final MouseEvent event)
	{
		if(event.getButton() == MouseEvent.BUTTON1 && !event.isControlDown() && !event.isShiftDown())
		{
			Point clicPoint = event.getPoint();
			int idxLigneClick = this.table.tableView.rowAtPoint(clicPoint);
			// Presses outside any row, or while the table is in state 4, are consumed with no
			// other effect.
			if(idxLigneClick < 0 || this.table.etat==4)
			{
				event.consume();
				return;
			}
			// The column comes from the table's current selected column, not from the click point.
			int idxColClic = this.table.tableView.getSelectedColumn();
			WDColonne column = this.table.getColumnByIndex(idxColClic, false);
			Component c = this.table.getComposantAt(column, event.getPoint());
			if(this.table.isCelluleEditable(idxLigneClick, column))
			{
				// If special-column handling does not take the click, the row is repainted and
				// editionAnnulee is reset. On a double click, the click handler's PCode 18 runs
				// (when a handler exists), then the table's PCode 31. Either of these may set
				// editionAnnulee, and if it does, editing is not started.
				if(!this.table.clicColonneSpeciale(c , column , idxLigneClick , idxColClic , event))
				{
					// Lancement de l'édition sur la ligne / la colonne via appel PCode
					this.table.repeindreLigne(idxLigneClick);
					this.table.editionAnnulee = false;
					if(event.getClickCount() == 2)
					{
						if(this.table.clickHandler!=null)
						{
							this.table.clickHandler.appelPCode(18);
						}

						this.table.appelPCode(31);
					}
					// Le code PCode du double-clic peut annuler l'édition
					if(!this.table.editionAnnulee)
					{
						this.table.editerCellule(idxLigneClick , idxColClic , false);
					}
				}
			}else
			{
				// On a cell that cannot be edited, any edit in progress is stopped before the
				// special-column click is handled and the row is repainted.
				this.table.stopperEdition();
				this.table.clicColonneSpeciale(c , column , idxLigneClick , idxColClic , event);
				this.table.repeindreLigne(idxLigneClick);
			}
		}
		event.consume();
	}

	@Override
	public void mouseExited(final MouseEvent event)
	{
		this.table.handleMouseExit();
	}
}
