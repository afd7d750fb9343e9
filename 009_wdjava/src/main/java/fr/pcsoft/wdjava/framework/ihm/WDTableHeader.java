/*
 * Paints the header area to the right of the last column, where the header is wider than the
 * table. It uses a nine-slice cut of the header background image when one is set, otherwise a
 * vertical gradient ending in couleurFondTitreColonne.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class WDTableHeader extends JTableHeader {
	private final WDTable table;

	WDTableHeader(WDTable table, TableColumnModel columModel) {
		super(columModel);
		this.table = table;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		if(WDTable.getImageFondHeader(table)!=null) {
			// State to draw; fixed at 1, so the first slice is always used.
			int remplissage = 1;
			int imageHeight = WDTable.getImageFondHeader(table).getHeight(null);
			int x = 0;
			int width = 0;
			int imageWidth = WDTable.getImageFondHeader(table).getWidth(null);
			int etatCourant = remplissage;

			// L'image contient plusieurs états côte à côte
			int etats = WDTable.getNbEtatImageFond(table);
			// The image holds the states side by side, e.g. 300 px with 3 states gives 100-px
			// slices and state 1 starts at x 0.
			width = imageWidth/etats;
			x = Math.max(0, width*(etatCourant-1));
			BufferedImage image = ImageTools.copySubimage(WDTable.getImageFondHeader(table), x,0, width, imageHeight);
			Graphics2D g2d = (Graphics2D) g;
			int tableWidth = table.table.getWidth();
			// Moves the origin to the table's right edge so the nine-slice drawing starts after
			// the last column; undone right after.
			g2d.translate(tableWidth, 0);
			ImageTools.drawNineSlice(g2d, image, WDTable.getParametresImagesHeader(table), getWidth()-table.table.getWidth(), getHeight(),
					WDTable.getMargesImagesHeader(table)[0],WDTable.getMargesImagesHeader(table)[1],WDTable.getMargesImagesHeader(table)[2],WDTable.getMargesImagesHeader(table)[3]);
			g2d.translate(-tableWidth, 0);
			// Releases the sub-image's resources once drawn.
			image.flush();
			image = null;
		}
		else if(table.couleurFondTitreColonne!=null)
		{
			int tableWidth = table.table.getWidth();
			// Width of the filler area past the table.
			int R = getWidth()-table.table.getWidth();

			Graphics2D g2d = (Graphics2D) g;
			// The gradient starts white 15% of the height above the top, e.g. y = -3 for height
			// 20, so the first visible row is already slightly tinted.
			GradientPaint gp = new GradientPaint(tableWidth,-(getHeight()*15f/100), Color.white, tableWidth, getHeight(), table.couleurFondTitreColonne, false);
			g2d.setPaint(gp);
			g2d.fillRect(tableWidth, 0, R, getHeight());
		}
	}
}
