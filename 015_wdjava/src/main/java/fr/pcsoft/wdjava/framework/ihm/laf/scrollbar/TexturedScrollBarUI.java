package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Permet de procéder à la gestion du rendu des barres de défilement à partir d'une image texturée.
 */
public class TexturedScrollBarUI
		extends AbstractScrollBarUI {
	/**
	 * Constructeur associé à cette classe de gestion.
	 *
	 * @param epaisseurBarre l'épaisseur de la barre.<br>
	 * 			Une valeur nulle signifie qu'il n'y a pas d'indication de taille imposée.
	 * @param image les différentes ressources graphiques disponible pour le rendu.
	 * @param couleurBandeau la couleur du bandeau de défilement.
	 * @param couleurFond la couleur de fond.
	 */
	public TexturedScrollBarUI(int epaisseurBarre,BufferedImage image, Color couleurBandeau, Color couleurFond) {
		super(epaisseurBarre,image,couleurBandeau,couleurFond);
		size.width=image.getWidth()/4;
		size.height=image.getHeight()/8;
	}

	@Override
	protected Dimension getMinimumThumbSize() {
		Dimension dimension=super.getMinimumThumbSize();
		dimension.height=Math.max(16,dimension.height);
		dimension.width=Math.max(8,dimension.width);
		return dimension;
	}

	@Override
	protected int getThumbOffset() {
		return getFullSize()+getTwoThirdsSize();
	}

	@Override
	protected int getMinOffset() {
		return 0;
	}

	@Override
	protected int getTrackOffset() {
		return getPartHeight()*5;
	}

	@Override
	protected int getButtonSize() {
		return getWidthSize()*2/3;
	}

	@Override
	protected int getArrowSize() {
		return getTwoThirdsSize();
	}

	@Override
	protected int getThumbSize() {
		return getFullSize();
	}

	@Override
	protected int getThumbLength() {
		return getFullSize()+getHalfSize()*2/3;
	}

	@Override
	protected void paintThumb(Graphics g,  JComponent c, Rectangle thumbBounds){
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}

		// On catalogue l'image en fonction de son état.
		int positionX=getPartWidth()*state;
		BufferedImage subImage=ImageScaler.getSubImage(image,positionX,getThirdSize(),getPartWidth(),getHalfSize());
		g.translate((int)thumbBounds.getX(),(int)thumbBounds.getY());
		ImageScaler.paintScaled((Graphics2D)g,subImage,EMPTY_ARRAY,(int)thumbBounds.getWidth(),(int)thumbBounds.getHeight(),4,4,8,8);
		subImage.flush();

		// Affichage de l'icône.
		int positionY=getTwoThirdsSize()*state;
		subImage=ImageScaler.getSubImage(image,positionY,getThumbOffset(),getTwoThirdsSize(),getTwoThirdsSize());
		g.drawImage(subImage,(int)(thumbBounds.getWidth()-getTwoThirdsSize())/2,(int)(thumbBounds.getHeight()-getTwoThirdsSize())/2,null);
		subImage.flush();
		g.translate(-(int)thumbBounds.getX(),-(int)thumbBounds.getY());
	}

	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds){
		if (trackBounds.isEmpty()) {
			return;
		}

		Color oldColor=g.getColor();
		g.setColor(trackColor);
		g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
		g.setColor(oldColor);

		int positionY = getHeightSize();
		BufferedImage subImage=ImageScaler.getSubImage(image,0,positionY,getPartWidth(),getHalfSize());
		g.translate((int)trackBounds.getX(),(int)trackBounds.getY());
		ImageScaler.paintScaled((Graphics2D)g,subImage,EMPTY_ARRAY,(int)trackBounds.getWidth(),(int)trackBounds.getHeight(),4,4,8,8);
		g.translate(-(int)trackBounds.getX(),-(int)trackBounds.getY());
		subImage.flush();
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		return new VerticalArrowButton(this,orientation);
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return new VerticalArrowButton(this,orientation);
	}
}
