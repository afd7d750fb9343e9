/*
 * Background panel of a WDFenetre: after normal painting, it draws the IconCatalog.getIconV()
 * image in the bottom-right corner whenever WDFenetre.getPoignee returns non-null for its window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

// Panneau de fond d'une fenêtre, dessinant l'icône de poignée dans le coin inférieur droit
class FenetreBackgroundPanel extends JPanel
{
   private final WDFenetre wdFenetre;

   FenetreBackgroundPanel(WDFenetre a_wdFenetre)
   {
      super();
      wdFenetre = a_wdFenetre;
   }

   /** {@inheritDoc} */
	@Override
   protected void paintComponent(Graphics g)
   {
	   super.paintComponent(g);
	   if (WDFenetre.getPoignee(wdFenetre ) != null) {
		   Image image = IconCatalog.getIconV().getImage();
		   // The image's right and bottom edges sit just inside the border insets: a 200-wide
		   // panel, 16-wide image and right inset 2 give x=182.
		   g.drawImage(image,
				   getWidth() - image.getWidth(null) - getBorder().getBorderInsets(this).right,
				   getHeight() - image.getHeight(null) - getBorder().getBorderInsets(this).bottom,
				   null
		         );
	   }
   }
}
