package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseHandler extends MouseAdapter
{
	final WDTable table;
	
	TableMouseHandler(WDTable pTable)
	{
		table=pTable;
	}

	public void mousePressed(MouseEvent e)
	{
		if(e.getButton()==MouseEvent.BUTTON1&&!e.isControlDown()&&!e.isShiftDown())
		{				
			int iRow=table.jTable.rowAtPoint(e.getPoint());
			if(iRow<0||(table.mode==4))
			{
				// Rien \u00E0 faire
				e.consume();
				return;
			}
			
			int iCol=table.jTable.getSelectedColumn();

			// Inhibit les bords
			WDColonne colonne=table.getColonneA(iCol,false);
			Component c=table.getComposantAt(colonne,e.getPoint());								
			
			if(table.isCelluleEditable(iRow,colonne))
			{
				if(table.clicColonneSpeciale(c,colonne,iRow,iCol,e))
				{
					// On ne va pas plus loin car on arrive d'une colonne sp\u00E9ciale
				}
				else
				{
					// Red\u00E9clenchement de la peinture
					table.repeindreLigne(iRow);
					table.editCancelled=false;
					
					// Double clic : appel des traitements avant l'\u00E9dition
					if(e.getClickCount()==2)
					{
						if(table.parentControl!=null)
						{
							table.parentControl.appelPCode(18);
						}
						table.appelPCode(31);
					}
					if(!table.editCancelled)
					{
						table.editerCellule(iRow,iCol,false);
					}
				}
			}
			else
			{
				table.stopperEdition();
				
				if(table.clicColonneSpeciale(c,colonne,iRow,iCol,e))
				{
					// On ne va pas plus loin car on arrive d'une colonne sp\u00E9ciale
				}
				
				table.repeindreLigne(iRow);
			}
		}
		e.consume();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent arg0)
	{
		table.onMouseExited();
	}
}
