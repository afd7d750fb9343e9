/*
 * Paints the header normally, then fills the area to the right of the last column with the table's
 * theme image or relief gradient whenever the header is wider than the grid.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import fr.pcsoft.wdjava.ui.image.AffichageEllipse;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class WDTableHeader extends JTableHeader {

	final WDTable table;

	WDTableHeader(WDTable addTable, TableColumnModel cm) {
		super(cm);
		table = addTable;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Remplissage de la partie de l'entête située au-delà des colonnes
		if (table.jTable.getWidth() < getWidth()) {
			if (table.imageTheme != null) {
				// Only the first slice of the state strip is used here.
				int etat = 1;
				// On charge le morceau d'image et on le dessine
				final int imgH = table.imageTheme.getHeight(null);
				final int imgW = table.imageTheme.getWidth(null) / table.nbEtatsImage;
				final int decalage = Math.max(0, imgW * (etat-1));
				final BufferedImage image = AffichageEllipse.decouperImage(table.imageTheme, decalage, 0, imgW, imgH);
				Graphics2D g2d = (Graphics2D) g;
				int gap = table.jTable.getWidth();
				// Shifts the origin to the end of the columns so the image fills only the
				// remaining width, then restores it.
				g2d.translate(gap, 0);
				AffichageEllipse.dessinerImage((Graphics2D) g2d, image, table.modeImage,
						getWidth() - table.jTable.getWidth(), getHeight(), table.margesImage[0], table.margesImage[1],
						table.margesImage[2], table.margesImage[3]);
				g2d.translate(-gap, 0);
				image.flush();
				g2d = null;
			} else if (table.couleurRelief != null) {
				int gapX = table.jTable.getWidth();
				int gapY = getHeight();
				Graphics2D g2d = (Graphics2D) g;
				// The gradient starts 15% of the height above the top, anchored at the filler's
				// left edge.
				g2d.setPaint(new GradientPaint(gapX, -(15f * gapY / 100), Color.white, gapX, getHeight(), table.couleurRelief, false));
				g2d.fillRect(gapX, 0, getWidth() - table.jTable.getWidth(), getHeight());
			}
		}
	}
}
