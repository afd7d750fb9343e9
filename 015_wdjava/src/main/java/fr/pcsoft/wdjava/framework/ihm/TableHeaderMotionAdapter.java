package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.cell.ColumnHeaderRenderer;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Class interne gérant le survol des entêtes de colonne de la table.
 */
class TableHeaderMotionAdapter extends MouseMotionAdapter
{
	/**
	 * Table servant de support au listener.
	 */
	final WDTable	table;

	/**
	 * Constructeur de la classe.
	 * 
	 * @param wdTable Table concernée par le listener.
	 */
	TableHeaderMotionAdapter(WDTable wdTable)
	{
		table = wdTable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseMoved(MouseEvent e)
	{
		if (!table.survolEnteteInactif)
		{
			final JTableHeader header = table.entete;
			final Point point = e.getPoint();
			final int indCol = header.columnAtPoint(point);

			if (indCol == -1)
			{
				if (table.colonneSurvolee != null) ((ColumnHeaderRenderer) table.colonneSurvolee.getHeaderRenderer()).finSurvol();
			}
			else
			{
				final TableColumn column;
				column = header.getColumnModel().getColumn(indCol);

				if (table.colonneSurvolee != null && table.colonneSurvolee != column)
				{
					((ColumnHeaderRenderer) table.colonneSurvolee.getHeaderRenderer()).finSurvol();
				}
				table.colonneSurvolee = column;

				((ColumnHeaderRenderer) column.getHeaderRenderer()).survoler(e, indCol);
			}
		}
	}
}
