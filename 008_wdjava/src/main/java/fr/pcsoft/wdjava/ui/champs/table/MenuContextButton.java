/*
 * Paints the table's context-menu button in one of three ways, chosen in paintComponent: from a
 * strip image holding several button states, from a vertical white-to-colour gradient, or by the
 * look and feel. In both custom modes the table's menu icon is drawn centred over the background.
 * The button never requests focus when clicked.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.image.ImageUtil;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;

class MenuContextButton extends JButton
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	MenuContextButton(WDTable wdTable, Icon icone)
	{
		super(icone);

		table = wdTable;
	}	
	
	protected void paintComponent(Graphics g)
	{
		if (table.imageBoutonMenuCtx != null)
		{
			int index = 1;
			final ButtonModel model = getModel();
			// Frame 1 is the normal state and frame 2 is used while the button is armed or
			// pressed.
			if (model.isArmed() || model.isPressed()) index++;
			// A strip with fewer states than the chosen index falls back to frame 1, so a
			// one-state strip always shows its only frame.
			if (index < 1 || index > table.nbEtatsImageBouton)
			{
				index = 1;
			}
			
			final int h = table.imageBoutonMenuCtx.getHeight(null);
			// Each frame is an equal slice of the strip, e.g. a 90 px strip with 3 states gives w
			// = 30, and a pressed button reads from left = 30.
			final int w = table.imageBoutonMenuCtx.getWidth(null)/table.nbEtatsImageBouton;
			final int left = Math.max(0,(index-1)*w);
			final BufferedImage tmp = ImageUtil.extraireZone(table.imageBoutonMenuCtx, left, 0, w, h);

			final Graphics2D gr2d = (Graphics2D)g;
			ImageUtil.dessinerImage(gr2d, tmp, table.modeAffichageImage, getWidth(), getHeight(), table.margesImage[0], table.margesImage[1], table.margesImage[2], table.margesImage[3]);
			// The extracted frame is a temporary image, so its resources are released once it has
			// been drawn.
			tmp.flush();
			
			// Dessin de l'image au dessus.
			final Image monImage = table.getIconeBtnMenuCtx().getImage();
			g.drawImage(monImage,(getWidth()-monImage.getWidth(null))/2,(getHeight()-monImage.getHeight(null))/2,null);
		}
		else if (table.couleurDegradeBouton != null)
		{
			final Graphics2D graphics2D = (Graphics2D)g;
			final Paint paint = graphics2D.getPaint();
			// The gradient starts 15% of the height above the top edge, e.g. y = -3 for a 20 px
			// button, so the first visible row is already slightly tinted.
			graphics2D.setPaint(new GradientPaint(0f, -15f*getHeight()/100f, Color.white, 0f, getHeight(), table.couleurDegradeBouton,false));
			graphics2D.fillRect(0,0,getWidth(),getHeight());
			graphics2D.setPaint(paint);
			// A pressed button gets a filled and outlined rectangle inset by one pixel over the
			// gradient.
			if (getModel().isPressed())
			{
				g.setColor(new Color(161, 171, 198));
				g.fillRect(1, 1, getWidth() - 3, getHeight() - 3);
				g.setColor(new Color(10, 36, 106));
				g.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
			}
			
			// Dessin de l'image au dessus.
			final Image monImage = table.getIconeBtnMenuCtx().getImage();
			graphics2D.drawImage(monImage,(getWidth()-monImage.getWidth(null))/2,(getHeight()-monImage.getHeight(null))/2,null);
		}
		else 
		{
			// gestion de l'image par le lookAndFeel
			super.paintComponent(g);
		}
	}

	public boolean isRequestFocusEnabled()
	{
		return false;
	}
}
