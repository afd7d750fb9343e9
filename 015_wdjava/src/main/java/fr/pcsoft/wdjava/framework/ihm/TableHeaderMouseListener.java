/*
 * Handles mouse input on a table's column header. A left press stops editing, gives the column's
 * renderer its pressed look and focuses the table; a left release ends that look. A right press
 * opens the header menu only when the menu is enabled and present and the table has more than one
 * column. A left click that the renderer accepts as a sort click sorts by that column, unless the
 * header is locked.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.cell.ColumnHeaderRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

class TableHeaderMouseListener extends MouseAdapter {

	final WDTable table;

	TableHeaderMouseListener( WDTable p_table ){
		table = p_table;
	}

	@Override
	public void mousePressed( MouseEvent event ){
		if( event.getButton() == MouseEvent.BUTTON1 ){
			table.stopperEdition();
			// columnAtPoint gives a view index, or -1 outside any column. The cast requires every
			// header renderer to be a ColumnHeaderRenderer.
			int iVC = table.tableComponent.getTableHeader().columnAtPoint( event.getPoint() );
			if( iVC != -1 ){
				TableColumn priseColonne = table.tableComponent.getColumnModel().getColumn( iVC );
				if( priseColonne != null ){
					( (ColumnHeaderRenderer)priseColonne.getHeaderRenderer() ).pressed();
				}
			}
			table.tableComponent.requestFocus();
		} else if( SwingUtilities.isRightMouseButton( event ) ){
			if( table.headerMenuEnabled ){
				if( table.tableComponent.getColumnCount() > 1 ){
					if( table.headerMenu != null ){
						table.headerMenu.show( event );
					}
				}
			}
		}
	}

	@Override
	public void mouseReleased( MouseEvent event ){
		if( SwingUtilities.isLeftMouseButton( event ) ){
			int iVC = table.tableComponent.getTableHeader().columnAtPoint( event.getPoint() );
			if( iVC != -1 ){
				TableColumn priseColonne = table.tableComponent.getColumnModel().getColumn( iVC );
				if( priseColonne != null ){
					( (ColumnHeaderRenderer)priseColonne.getHeaderRenderer() ).released();
				}
			}
		}
	}

	@Override
	public void mouseClicked( MouseEvent event ){
		if( event.getButton() == MouseEvent.BUTTON1 ){
			if( table.headerLocked ){
				return;
			}
			int colonne = table.tableComponent.getTableHeader().columnAtPoint( event.getPoint() );
			if( colonne != -1 ){
				// The view column is converted to a model index, so sorting and lastClickedColumn
				// follow the data even if columns are reordered.
				int vraiNoColonne = table.tableComponent.getTableHeader().getTable().convertColumnIndexToModel( colonne );
				TableColumn col = table.tableComponent.getColumnModel().getColumn( colonne );
				table.lastClickedColumn = vraiNoColonne;
				if( ( (ColumnHeaderRenderer)col.getHeaderRenderer() ).isSortClick( event, colonne ) ){
					// Clicking the column already sorted ascending switches it to descending, or
					// does nothing if the table is empty. Any other click sorts ascending. For
					// example, clicking column 2 three times gives ascending, then descending,
					// then ascending again.
					if( table.sortAscending ){
						if( table.sortedColumn == vraiNoColonne ){
							if( !table._isVide() ){
								table.sortAscending = false;
							} else{
								return;
							}
						} else{
							table.sortAscending = true;
						}
					} else{
						table.sortAscending = true;
					}
					table.trierTable( vraiNoColonne );
					// sortedColumn is updated only after trierTable, so during the call it still
					// holds the previous column.
					table.sortedColumn = table.tableComponent.convertColumnIndexToModel( colonne );
				}
			}
		}
	}

	@Override
	public void mouseExited( MouseEvent e ){
		// Only the hovered column's renderer is told that the mouse left, and nothing happens
		// while the header is locked.
		if( !table.headerLocked && table.hoveredColumn != null ){
			ColumnHeaderRenderer renderer = (ColumnHeaderRenderer)table.hoveredColumn.getHeaderRenderer();
			renderer.exited();
		}
	}

}
