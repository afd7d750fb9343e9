package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JViewport;

/**
 * Viewport spécial qui a la bonne taille pour représenter l'ensemble de la
 * source de la table affichée, et qui se positionne correctement lors d'un
 * scroll dans la table.
 *
 */
class TableFichierViewport extends JViewport {
	private final WDTableFichier table;

	TableFichierViewport(WDTableFichier table) {
		super();
		this.table = table;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int val = table.table.getX() - 1;
		int indice = table.table.getRowCount();
		WDTableFichier.setExtraVisibleRows(table, 0);
		int y = table.table.getHeight();
		while (y < getHeight()) {
			Color c;
			if (indice%2 == 0)
				c = table.getCouleurFondLignePaire();
			else c = table.getCouleurFondLigneImpaire();
			g.setColor(c);
			g.fillRect(0, y, table.table.getWidth(), WDTableFichier.getRowPixelHeight(table) - 1);
			WDTableFichier.incrementExtraVisibleRows(table);
			if (table.table.getShowHorizontalLines()) {
				g.setColor(table.table.getGridColor());
				g.drawLine(0, y - 1, table.table.getWidth() - 1, y - 1);
			}
			y += WDTableFichier.getRowPixelHeight(table);
			indice--;
		}
		if (table.table.getShowVerticalLines()) {
			for (int i = 0; i < table.table.getColumnCount(); i++) {
				g.setColor(table.couleurLignesVerticales);
				val += table.table.getColumnModel().getColumn(i).getWidth();
				g.drawLine(val, table.table.getHeight(), val, getHeight());
			}
		}
	}

	/**
	 * Retourne la taille de la vue : nombre total de lignes multiplié par la
	 * hauteur d'une ligne.
	 */
	public Dimension getViewSize() {
		Dimension d = super.getViewSize();
		d.height = WDTableFichier.getRowCountTotal(table)*table.table.getRowHeight();
		return d;
	}

	public void setViewPosition(Point p) {
		p.y = 0;
		super.setViewPosition(p);
	}

	public Point getViewPosition() {
		Point p = super.getViewPosition();
		// Position verticale reprise de l'ascenseur, sauf pendant son déplacement
		if(table.scroller!=null && !table.scroller.getVerticalScrollBar().getValueIsAdjusting())
			p.y = table.scroller.getVerticalScrollBar().getValue();
		return p;
	}

}
