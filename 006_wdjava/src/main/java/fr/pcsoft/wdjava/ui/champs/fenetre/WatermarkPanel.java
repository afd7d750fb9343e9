package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import fr.pcsoft.wdjava.core.ressources.ImageResources;

class WatermarkPanel
  extends JPanel
{
  final WDFenetre owner;
  
  WatermarkPanel(WDFenetre feFenetre)
  {
    owner = feFenetre;
  }
  
  @Override 
  protected void paintComponent(Graphics graphics)
  {
    // Réalise le dessin en fond du contenu du panneau
    super.paintComponent(graphics);
    
    if(owner.watermarkSource != null)
    {
      // Dessine l'image en bas à droite, à l'intérieur des marges définies par la bordure
      Image image = ImageResources.getIcon23().getImage();
      graphics.drawImage(image, getWidth() - image.getWidth(null) - getBorder().getBorderInsets(this).right, getHeight() - image.getHeight(null) - getBorder().getBorderInsets(this).bottom, null);
    }//if(
  }
}//Class
