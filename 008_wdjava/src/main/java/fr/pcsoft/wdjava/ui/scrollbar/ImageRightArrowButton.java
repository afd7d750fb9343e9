package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import fr.pcsoft.wdjava.ui.util.ImageUtil;

class ImageRightArrowButton extends HoverArrowButton
{
	final RightArrowButtonOwner owner;

	/**
	 * @param owner
	 * @param direction
	 */
	public ImageRightArrowButton(RightArrowButtonOwner owner,int direction)
	{
		super(owner, direction);
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicArrowButton#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g)
	{
		// Dessin du fond

		Color c = g.getColor();
		g.setColor(owner.background);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(c);

		BufferedImage img;
		int state = 0;
		if (!isEnabled()) {
			// Dessin avec le style grise
			state = 3;
		} else if (getModel().isSelected() || getModel().isArmed()) {
			// Dessin avec le style clique
			state = 1;
		} else if (getModel().isRollover()) {
			// Style de dessin en mode rollover (avec perso)
			state = 2;
		}
		// Verification du sens du bouton que l'on souhaite dessiner (gauche / droite)
		int xOffset = owner.getStateOffset() * state;
		if (direction == EAST) {
			xOffset += owner.getDirectionOffset();
		}
		// Dessin de la barre
		img = ImageUtil.createSubImage((Image) owner.image, xOffset, 0, owner.getFrameWidth(), owner.getFrameHeight());
		ImageUtil.drawNineSlice((Graphics2D) g, img, ArrowButtonOwner.sliceInsets, getWidth(), (int) owner.trackRect.getHeight(), 8, 8, 4, 4);
		img.flush();
		// Dessin de fleche
		xOffset = owner.getArrowWidth() * state;
		int yOffset = owner.getArrowY();
		if (direction == EAST) {
			yOffset = owner.getDirectionArrowY();
		}
		img = ImageUtil.createSubImage((Image) owner.image, xOffset, yOffset, owner.getArrowWidth(), owner.getArrowHeight());
		g.drawImage(img, (getWidth() - owner.getArrowWidth()) / 2, (getHeight() - owner.getArrowHeight()) / 2, null);
		img.flush();
	}
}
