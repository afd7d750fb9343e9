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
 * Permet de construire une classe de gestion de barre de défilement à partir d'une image.
 */
public class ImageScrollBarUI extends AbstractScrollBarUI {

	/**
	 * Constructeur associé à cette classe de gestion.
	 *
	 * @param epaisseurBarre l'épaisseur de la barre.<br>
	 * 			Une valeur nulle signifie qu'il n'y a pas d'indication de taille imposée.
	 * @param image les différentes ressources graphiques disponible pour le rendu.
	 * @param couleurBandeau la couleur du bandeau de défilement.
	 * @param couleurFond la couleur de fond.
	 */
	public ImageScrollBarUI(int epaisseurBarre,BufferedImage image, Color couleurBandeau, Color couleurFond) {
		super(epaisseurBarre,image,couleurBandeau,couleurFond);
		size.height=image.getWidth()/24;
		size.width=image.getHeight()/3;
	}

	@Override
	protected Dimension getMinimumThumbSize() {
		Dimension dimension=super.getMinimumThumbSize();
		dimension.height=Math.max(8,dimension.height);
		dimension.width=Math.max(16,dimension.width);
		return dimension;
	}

	@Override
	protected int getThumbOffset() {
		return getWidthSize()+getTwoThirdsSize();
	}

	@Override
	protected int getMinOffset() {
		return 0;
	}

	@Override
	protected int getTrackOffset() {
		return getHeightSize()*5;
	}

	@Override
	protected int getButtonSize() {
		return getTwoThirdsSize();
	}

	@Override
	protected int getArrowSize() {
		return getWidthSize()*2/3;
	}

	@Override
	protected int getThumbSize() {
		return getWidthSize();
	}

	@Override
	protected int getThumbLength() {
		return getWidthSize()+getWidthSize()*4/3;
	}

	@Override
	protected void paintThumb(Graphics g,  JComponent c, Rectangle thumbBounds){
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}

		// On catalogue l'image en fonction de son état.
		int positionX=getThirdSize()+getFullSize()*state;
		BufferedImage subImage=ImageScaler.getSubImage(image,positionX,0,getHalfSize(),getPartWidth());
		g.translate((int)thumbBounds.getX(),(int)thumbBounds.getY());
		ImageScaler.paintScaled((Graphics2D)g,subImage,EMPTY_ARRAY,(int)thumbBounds.getWidth(),(int)thumbBounds.getHeight(),8,8,4,4);
		subImage.flush();

		// Affichage de l'icône.
		int taille=getTwoThirdsSize();
		positionX=taille*state;
		subImage=ImageScaler.getSubImage(image,positionX,getThumbOffset(),taille,taille);
		g.drawImage(subImage,(int)(thumbBounds.getWidth()-taille)/2,(int)(thumbBounds.getHeight()-taille)/2,null);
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
		BufferedImage subImage=ImageScaler.getSubImage(image,positionY,0,getHalfSize(),getPartWidth());
		g.translate((int)trackBounds.getX(),(int)trackBounds.getY());
		ImageScaler.paintScaled((Graphics2D)g,subImage,EMPTY_ARRAY,(int)trackBounds.getWidth(),(int)trackBounds.getHeight(),8,8,4,4);
		g.translate(-(int)trackBounds.getX(),-(int)trackBounds.getY());
		subImage.flush();
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		return new HorizontalArrowButton(this,orientation);
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return new HorizontalArrowButton(this,orientation);
	}
}
