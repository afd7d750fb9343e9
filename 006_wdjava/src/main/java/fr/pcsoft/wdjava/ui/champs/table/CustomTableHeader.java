/*
 * After normal header painting, fills the strip to the right of the last column with the table's
 * background image slice or its gradient. This strip is the part of the header that is wider than
 * the table. Nothing extra is drawn when the table is at least as wide as the header.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import fr.pcsoft.wdjava.ui.input.ImageTransforms;

class CustomTableHeader extends JTableHeader {
	final WDTable table;

	CustomTableHeader(WDTable table, TableColumnModel model) {
		super(model);
		this.table = table;
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		// Seule la zone à droite des colonnes est dessinée ici
		if ( table.tableView.getWidth() >= getWidth() ) {
			return;
		}
		if ( table.backgroundImage != null ) {
			// The header strip always uses the first state slice of the image.
			int eTatImage = 1;
			int imageHeight = table.backgroundImage.getHeight(null);
			int stateWidth = table.backgroundImage.getWidth(null) / table.backgroundImageStateCount;
			int stateX = Math.max(0, stateWidth * (eTatImage - 1));
			BufferedImage stateImage = ImageTransforms.crop((Image) table.backgroundImage, stateX, 0, stateWidth, imageHeight);
			Graphics2D graphics2d = (Graphics2D) graphics;
			int tableWidth = table.tableView.getWidth();
			// The origin is moved to the table's right edge so the image fills only the remaining
			// width; it is moved back so later painting is not offset.
			graphics2d.translate(tableWidth, 0);
			ImageTransforms.drawWithBorders(graphics2d, stateImage, table.backgroundImageMode, getWidth() - table.tableView.getWidth(), getHeight(), table.backgroundImageBorders[0], table.backgroundImageBorders[1],
					table.backgroundImageBorders[2], table.backgroundImageBorders[3]);
			graphics2d.translate(-tableWidth, 0);
			stateImage.flush();
		} else if ( table.gradientColor != null ) {
			int tableWidth = table.tableView.getWidth();
			int remainingWidth = getWidth() - table.tableView.getWidth();
			Graphics2D graphics2d = (Graphics2D) graphics;
			// The gradient starts 15 percent of the height above the top, like the button's, and
			// is laid out from the strip's left edge.
			graphics2d.setPaint(new GradientPaint(tableWidth, -((float) getHeight() * 15) / 100, Color.white, tableWidth, getHeight(), table.gradientColor, false));
			graphics2d.fillRect(tableWidth, 0, remainingWidth, getHeight());
		}
	}
}
