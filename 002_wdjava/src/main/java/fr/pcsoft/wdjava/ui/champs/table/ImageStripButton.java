/*
 * Paints a button from the owning table's theme. It uses a horizontal strip image holding
 * nbEtatsImage equal-width states if one is set, otherwise a white-to-couleurRelief gradient,
 * otherwise the default look. The table's context-menu icon is drawn centred on top. All
 * appearance settings are read from the shared WDTable at each paint.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import fr.pcsoft.wdjava.ui.image.AffichageEllipse;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

class ImageStripButton extends JButton {

	final WDTable table;

	ImageStripButton(WDTable addTable, Icon icon) {
		super(icon);
		table = addTable;
	}

	protected void paintComponent(Graphics g) {
		if (table.imageTheme != null) {
			// State 1 is the normal slice and state 2 the armed or pressed one. A strip with only
			// one state falls back to slice 1.
			int etat = 1;
			if (getModel().isArmed() || getModel().isPressed()) {
				etat = 2;
			}
			// Chargement de l'état dans une limite de validité
			if (etat < 1 || etat > table.nbEtatsImage) {
				etat = 1;
			}
			// On charge le morceau d'image et on le dessine
			final int imgH = table.imageTheme.getHeight(null);
			final int imgW = table.imageTheme.getWidth(null) / table.nbEtatsImage;
			// Example: a 90-pixel strip with 3 states gives 30-pixel slices, so the pressed slice
			// starts at x = 30.
			final int decalage = Math.max(0, imgW * (etat-1));
			final BufferedImage image = AffichageEllipse.decouperImage(table.imageTheme, decalage, 0, imgW, imgH);
			AffichageEllipse.dessinerImage((Graphics2D) g, image, table.modeImage, getWidth(), getHeight(), table.margesImage[0], table.margesImage[1], table.margesImage[2], table.margesImage[3]);
			image.flush();
			// On dessine l'image qui va bien au milieu du bouton
			final Image cloche = table.getIconeBtnMenuCtx().getImage();
			g.drawImage(cloche, (getWidth() - cloche.getWidth(null)) / 2, (getHeight() - cloche.getHeight(null)) / 2, null);
		} else if (table.couleurRelief != null) {
			// Relief
			Graphics2D g2d = (Graphics2D) g;
			Paint oldPaint = g2d.getPaint();
			// The gradient begins 15% of the height above the top edge, so the top row is already
			// slightly tinted.
			g2d.setPaint(new GradientPaint(0, -(15f * getHeight() / 100), Color.white, 0, getHeight(), table.couleurRelief, false));
			g2d.fillRect(0, 0, getWidth(), getHeight());
			g2d.setPaint(oldPaint);
			// appuyé
			if (getModel().isPressed()) {
				g.setColor(new Color(161, 171, 198));
				g.fillRect(1, 1, getWidth() - 3, getHeight() - 3);
				g.setColor(new Color(10, 36, 106));
				g.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
			}
			// image
			final ImageIcon icon = table.getIconeBtnMenuCtx();
			if (icon != null) {
				final Image cloche = icon.getImage();
				g2d.drawImage(cloche, (getWidth() - cloche.getWidth(null)) / 2, (getHeight() - cloche.getHeight(null)) / 2, null);
			}
		} else {
			super.paintComponent(g);
		}
	}

	
	/**
	 * Returning false keeps a mouse click from moving focus onto this button.
	 */
	public boolean isRequestFocusEnabled() {
		return false;
	}
}
