/*
 * Panel that paints a cached catalog icon in its lower-right corner whenever the window has a
 * filigrane set, inset by the border's right and bottom insets. getBorder() is dereferenced
 * without a check, so the panel must have a border.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class WatermarkPanel extends JPanel {

	private final WDFenetre fenetre;

	WatermarkPanel(WDFenetre fenetre) {
		this.fenetre = fenetre;
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		if (null != WDFenetre.getFiligrane(this.fenetre)) {
			// Image dessinee dans le coin inferieur droit du panneau
			Image image = IconCatalog.getCachedIcon21().getImage();
			g.drawImage(image, getWidth() - image.getWidth(null) - getBorder().getBorderInsets(this).right, getHeight() - image.getHeight(null) - getBorder().getBorderInsets(this).bottom, null);	
		}
	}
}
