package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import fr.pcsoft.wdjava.ui.util.ImageUtil;

class ImageDownArrowButton extends HoverArrowButton
{
	final DownArrowButtonOwner owner;
	/**
	 * @param owner
	 * @param direction
	 */
	public ImageDownArrowButton(DownArrowButtonOwner owner,int direction)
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
		int hOffset = 0;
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
		// Verification du sens du bouton que l'on souhaite dessiner (haut / bas)
		int yOffset = owner.getBaseY();
		if (direction == SOUTH) {
			yOffset = owner.getDirectionOffset();
		}
		// Dessin de la barre
		hOffset = owner.getFrameWidth() * state;
		img = ImageUtil.createSubImage((Image) owner.image, hOffset, yOffset, owner.getFrameWidth(), owner.getFrameHeight());
		ImageUtil.drawNineSlice((Graphics2D) g, img, ArrowButtonOwner.sliceInsets, (int) owner.trackRect.getWidth(), getHeight(), 4, 4, 8, 8);
		img.flush();
		// Dessin de fleche
		hOffset = owner.getArrowWidth() * state;
		yOffset = owner.getArrowY();
		if (direction == SOUTH) {
			yOffset = owner.getDirectionArrowY();
		}
		img = ImageUtil.createSubImage((Image) owner.image, hOffset, yOffset, owner.getArrowWidth(), owner.getArrowHeight());
		g.drawImage(img, (getWidth() - owner.getArrowWidth()) / 2, (getHeight() - owner.getArrowHeight())/2, null);
		img.flush();
	}
}
