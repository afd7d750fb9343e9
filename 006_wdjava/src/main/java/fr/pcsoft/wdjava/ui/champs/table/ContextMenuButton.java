/*
 * Paints a button from the table's shared skin. With a background image it draws one state slice,
 * stretched with the table's border widths. With only a gradient colour it paints a
 * white-to-colour gradient. Otherwise it uses the default Swing look. In the first two cases the
 * context menu icon is centred on top. The button does not request focus when clicked.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import fr.pcsoft.wdjava.ui.input.ImageTransforms;

class ContextMenuButton extends JButton {
	final WDTable table;

	ContextMenuButton(WDTable table, Icon icon) {
		super(icon);
		this.table = table;
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		if ( table.backgroundImage != null ) {
			// L'image de fond contient les états du bouton côte à côte
			int eTatImage = 1;
			if ( getModel().isArmed() || getModel().isPressed() ) {
				eTatImage = 2;
			}
			if ( eTatImage < 1 || eTatImage > table.backgroundImageStateCount ) {
				eTatImage = 1;
			}
			int imageHeight = table.backgroundImage.getHeight(null);
			// Example: a 300-pixel-wide image with 3 states gives 100-pixel slices, so the pressed
			// slice starts at x=100.
			int stateWidth = table.backgroundImage.getWidth(null) / table.backgroundImageStateCount;
			int stateX = Math.max(0, stateWidth * (eTatImage - 1));
			BufferedImage stateImage = ImageTransforms.crop((Image) table.backgroundImage, stateX, 0, stateWidth, imageHeight);
			ImageTransforms.drawWithBorders((Graphics2D) graphics, stateImage, table.backgroundImageMode, getWidth(), getHeight(), table.backgroundImageBorders[0], table.backgroundImageBorders[1],
					table.backgroundImageBorders[2], table.backgroundImageBorders[3]);
			// A fresh slice is cropped on every paint, so each one is flushed once drawn.
			stateImage.flush();
			ImageIcon menuIcon = table.getIconeBtnMenuCtx();
			if ( menuIcon != null ) {
				Image icon = menuIcon.getImage();
				graphics.drawImage(icon, (getWidth() - icon.getWidth(null)) / 2, (getHeight() - icon.getHeight(null)) / 2, null);
			}
		} else if ( table.gradientColor != null ) {
			// The gradient starts 15 percent of the height above the top edge, so a 20-pixel
			// button starts at y=-3 and its top row is already tinted; the previous paint is
			// restored afterwards.
			Paint oldPaint = ((Graphics2D) graphics).getPaint();
			((Graphics2D) graphics).setPaint(new GradientPaint(0, -((float) getHeight() * 15) / 100, Color.white, 0, getHeight(), table.gradientColor, false));
			((Graphics2D) graphics).fillRect(0, 0, getWidth(), getHeight());
			((Graphics2D) graphics).setPaint(oldPaint);
			// When pressed, a filled rectangle with a dark border is drawn over the gradient,
			// inset one pixel.
			if ( getModel().isPressed() ) {
				graphics.setColor(new Color(161, 171, 198));
				graphics.fillRect(1, 1, getWidth() - 3, getHeight() - 3);
				graphics.setColor(new Color(10, 36, 106));
				graphics.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
			}
			ImageIcon menuIcon = table.getIconeBtnMenuCtx();
			if ( menuIcon != null ) {
				Image icon = menuIcon.getImage();
				((Graphics2D) graphics).drawImage(icon, (getWidth() - icon.getWidth(null)) / 2, (getHeight() - icon.getHeight(null)) / 2, null);
			}
		} else {
			super.paintComponent(graphics);
		}
	}

	@Override
	public boolean isRequestFocusEnabled() {
		return false;
	}
}
