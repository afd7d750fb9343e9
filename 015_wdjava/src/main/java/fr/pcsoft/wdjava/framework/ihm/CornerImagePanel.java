/*
 * Panel that first paints normally, then draws the resize-grip icon in its bottom-right corner
 * whenever the window has a poigneeRedimensionnement.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class CornerImagePanel extends JPanel
{

	CornerImagePanel(WDFenetre wdfenetre)
	{
		super();
		fenetre = wdfenetre;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if(fenetre.poigneeRedimensionnement != null)
		{
			Image image = IconFactory.getIconePoigneeRedimensionnement().getImage();
			// The icon sits inside the border insets: x = width - image width - right inset, for
			// example 200 - 16 - 2 = 182. The code requires a non-null border here.
			g.drawImage(image, getWidth() - image.getWidth(null) - getBorder().getBorderInsets(this).right, getHeight() - image.getHeight(null) - getBorder().getBorderInsets(this).bottom, null);
		}
	}

	final WDFenetre fenetre;
}
