/*
 * A panel that draws IconRepository's video icon only while its WDFenetre has a non-null
 * indicateurIcone. The icon is placed inside the border's right and bottom insets, so the panel
 * expects a border to be set.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.ressources.IconRepository;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/** Panneau dessinant une icone dans son coin inférieur droit */
 class ImagePanel extends JPanel
{
	final WDFenetre owner;

	ImagePanel(WDFenetre wDFenetre)
	{
		super();
		owner = wDFenetre;
	}

	protected void paintComponent(Graphics graphics)
	{
		super.paintComponent(graphics);
		if(owner.indicateurIcone != null)
		{
			Image image = (IconRepository.getVideoIcon()).getImage();
			// With a 200x100 panel, a 16x16 image and insets of 2, the icon is drawn at (182, 82).
			graphics.drawImage(image,(getWidth()-image.getWidth(null))-(getBorder().getBorderInsets(this)).right,
                               (getHeight()-image.getHeight(null))-(getBorder().getBorderInsets(this)).bottom,null);
		}
	}
}// ImagePanel - Fin
