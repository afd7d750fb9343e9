package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/*****
 * Viewport de la table principale de WDTable. Il dessine les lignes
 * alternées dans la zone restée vide sous les lignes de la table.
 */
public class WDTable$ViewportTable extends JViewport
{
	private final WDTable table;

	public WDTable$ViewportTable(WDTable p_wdtable)
	{
		super();

		table = p_wdtable;
	}

	protected void paintComponent(Graphics p_gc)
	{
		boolean bFinBoucle = ObjetWDBase.triMultiple;

		super.paintComponent(p_gc);

		if (!WDTable.isDessinLignesVides(table))
			return;

		// Dessiner les lignes sous la dernière ligne de la table
		int iRowCount = table.jTable.getRowCount();

		int iLastRowTable = table.jTable.getHeight();
		int iCurHauteur = getHeight();

		JTableHeader header = table.jTable.getTableHeader();
		Rectangle drageRect = null;
		TableColumn draggedColumn = header.getDraggedColumn();
		// Si une colonne est entrain d'etre deplacée
		if (draggedColumn != null)
			drageRect = header.getHeaderRect(table.jTable.convertColumnIndexToView(draggedColumn.getModelIndex()));

		for (int i = iLastRowTable; i < iCurHauteur; i += table.jTable.getRowHeight(), iRowCount++)
		{
			if (iRowCount % 2 == 0)
			{
				p_gc.setColor(table.getCouleurFondLignePaire());

				if (bFinBoucle)
					p_gc.setColor(table.getCouleurFondLigneImpaire());
			}
			else
			{
				p_gc.setColor(table.getCouleurFondLigneImpaire());
			}
			if (draggedColumn != null)
			{
				// Il faut dessiner les carres sauf ou il y a la colonne en cours de drag
				p_gc.fillRect(0, i, drageRect.x, table.jTable.getRowHeight() - 1);

				p_gc.fillRect(drageRect.x + drageRect.width, i, table.jTable.getWidth() - (drageRect.x + drageRect.width), table.jTable.getRowHeight() - 1);

				// et une zone pour la colonne drage , placee à l"endroit actuel

				p_gc.fillRect(drageRect.x + header.getDraggedDistance(), i, drageRect.width, table.jTable.getRowHeight() - 1);

				if (table.jTable.getShowHorizontalLines())
				{
					p_gc.setColor(table.jTable.getGridColor());
					p_gc.drawLine(0, i - 1, drageRect.x - 1, i - 1);

					p_gc.drawLine(drageRect.x + drageRect.width, i - 1, table.jTable.getWidth() - 1, i - 1);

					p_gc.drawLine(drageRect.x + header.getDraggedDistance(), i - 1, drageRect.x + header.getDraggedDistance() + drageRect.width - 1, i - 1);
				}
			}
			else
			{

				p_gc.fillRect(0, i, table.jTable.getWidth(), table.jTable.getRowHeight() - 1);

				if (table.jTable.getShowHorizontalLines())
				{
					p_gc.setColor(table.jTable.getGridColor());
					p_gc.drawLine(0, i - 1, table.jTable.getWidth() - 1, i - 1);
				}
			}

			if (bFinBoucle)
				break;
		}
		if (table.jTable.getShowVerticalLines())
		{
			if (iLastRowTable < iCurHauteur)
			{

				p_gc.setColor(table.couleurQuadrillage);

				int iFirstLigne = table.jTable.getX() - 1;
				for (int col = 0, nc = table.jTable.getColumnCount(); col < nc; col++)
				{
					TableColumn column = table.jTable.getColumnModel().getColumn(col);

					iFirstLigne += column.getWidth();

					if (iFirstLigne >= 0 && iFirstLigne < getWidth())
						p_gc.drawLine(iFirstLigne, 0, iFirstLigne, iCurHauteur);

					if (bFinBoucle)
						break;
				}

				if (draggedColumn != null)
				{
					int iXLig = drageRect.x + header.getDraggedDistance();
					p_gc.drawLine(iXLig, 0, iXLig, iCurHauteur);
					p_gc.drawLine(iXLig + drageRect.width, 0, iXLig + drageRect.width, iCurHauteur);
				}
			}
		}
	}

	protected void processMouseEvent(MouseEvent p_e)
	{
		super.processMouseEvent(p_e);
		if (p_e.getID() == MouseEvent.MOUSE_ENTERED)
		{
			WDTable.onViewportMouseEntered(table);
		}
		MouseEvent my = SwingUtilities.convertMouseEvent(this, p_e, table.jTable);
		table.jTable.dispatchEvent(my);
	}

	protected void processMouseMotionEvent(MouseEvent p_e)
	{
		super.processMouseMotionEvent(p_e);
		MouseEvent my = SwingUtilities.convertMouseEvent(this, p_e, table.jTable);
		table.jTable.dispatchEvent(my);
	}
}
