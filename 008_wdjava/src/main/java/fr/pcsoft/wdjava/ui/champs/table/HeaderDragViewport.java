package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Viewport de la table qui dessine des lignes supplémentaires pendant le
 * glissement d'une colonne.
 */
public class HeaderDragViewport extends JViewport 
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	public HeaderDragViewport(WDTable wdTable)
	{
		super();

		table = wdTable;
	}

	/**
	 * Ajout des lignes de feintes si nécessaire dans le viewport afin de
	 * simuler le remplissage du viewport en cas de drag du header de la table
	 * (Header Drag).
	 */
	protected void paintComponent( Graphics g ) 
  {
  	super.paintComponent(g);
  	if (!table.headerDragActif)
  	{
  		return;
  	}
		
  	// Le HeaderDrag est actif il faut donc afficher des lignes de feintes
  	// si l'espace restant dans le viewport est suffisant
		final int numberOfRows = table.vueTable.getRowCount();
		final int tableHeight = table.vueTable.getHeight();
		final int viewportheight = getHeight();
		final JTableHeader tableHeader = table.vueTable.getTableHeader();
		final TableColumn movingColumn = tableHeader.getDraggedColumn();
		Rectangle draggedRect = null;
		if (movingColumn != null)
		{
			// Mémorisation du rectangle de la colonne déplacée
			draggedRect = tableHeader.getHeaderRect(table.vueTable.convertColumnIndexToView(movingColumn.getModelIndex()));
		}
		for(int pos=tableHeight,index=numberOfRows;pos<viewportheight;pos+=table.vueTable.getRowHeight(),index++)
    {
			if (index % 2 == 0)
			{
				g.setColor(table.getCouleurFondLignePaire());
			}
			else
			{
				g.setColor(table.getCouleurFondLigneImpaire());
			}

			// Dessin du rectangle
			if (movingColumn != null)
			{
				g.fillRect(0,pos,draggedRect.x,table.vueTable.getRowHeight()-1);
				g.fillRect(draggedRect.x+draggedRect.width,pos,table.vueTable.getWidth()-(draggedRect.x+draggedRect.width),table.vueTable.getRowHeight()-1);
				g.fillRect(draggedRect.x+tableHeader.getDraggedDistance(),pos,draggedRect.width,table.vueTable.getRowHeight()-1);

				// Dessin des lignes horizontales
				if (table.vueTable.getShowHorizontalLines())
				{
					g.setColor(table.vueTable.getGridColor());
					g.drawLine(0,pos-1,draggedRect.x-1,pos-1);
					g.drawLine(draggedRect.x+draggedRect.width,pos-1,table.vueTable.getWidth()-1,pos-1);
					g.drawLine(draggedRect.x+tableHeader.getDraggedDistance(),pos-1,draggedRect.x+tableHeader.getDraggedDistance()+draggedRect.width-1,pos-1);
				}

			}
			else
			{
				g.fillRect(0,pos,table.vueTable.getWidth(),table.vueTable.getRowHeight()-1);

				// Dessin des lignes horizontales
				if (table.vueTable.getShowHorizontalLines())
				{
					g.setColor(table.vueTable.getGridColor());
					g.drawLine(0,pos-1,table.vueTable.getWidth()-1,pos-1);
				}
			}
		}

		// Dessin des lignes verticales si nécessaire
		if (table.vueTable.getShowVerticalLines() && tableHeight < viewportheight)
		{
			g.setColor(table.couleurLignesVerticales);
			// Dessin des lignes après toutes les colonnes.
			int positionLigne = table.vueTable.getX()-1;
			final int nombreColonne = table.vueTable.getColumnCount();
			for (int i = 0; i < nombreColonne; i++)
			{
				positionLigne += table.vueTable.getColumnModel().getColumn(i).getWidth();
				if (positionLigne >= 0 && positionLigne < getWidth())
				{
					g.drawLine(positionLigne, 0, positionLigne, viewportheight);
				}
			}
			if (draggedRect != null)
			{
				// Dessin des colonnes de bords
				final int x1 = draggedRect.x + tableHeader.getDraggedDistance();
				g.drawLine(x1, 0, x1, viewportheight);
				final int x2 = x1 + draggedRect.width;
				g.drawLine(x2, 0, x2, viewportheight);
			}
		}
	}
	
	/**
	 * Mise en place de la gestion des évènements souris sur les lignes
	 * virtuelles de la tables.
	 */
	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);

		if (e.getID() == MouseEvent.MOUSE_ENTERED)
		{
			table.gererEntreeSouris();
		}
		final MouseEvent newE = SwingUtilities.convertMouseEvent(this,e,table.vueTable);
		table.vueTable.dispatchEvent(newE);
	}

	/**
	 * Mise en place de la gestion des évènements souris sur les lignes
	 * virtuelles de la tables.
	 */
	protected void processMouseMotionEvent(MouseEvent e)
	{
		super.processMouseMotionEvent(e);
		final MouseEvent newE = SwingUtilities.convertMouseEvent(this,e,table.vueTable);
		table.vueTable.dispatchEvent(newE);
	}

}
