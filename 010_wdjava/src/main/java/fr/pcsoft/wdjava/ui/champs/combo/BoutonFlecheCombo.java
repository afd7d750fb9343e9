package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.l.BordureDynamique;
import fr.pcsoft.wdjava.ui.l.FabriqueBordure;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Gestion (<i>peinture notamment</i>) de la flèche pour la liste déroulante
 * de la combo.
 */
public class BoutonFlecheCombo extends BasicArrowButton {

   private final int largeurPreferee = 16;
   
   /**
    * Bordure du bouton.
    */
   protected Border bordure = null;

   
   /**
    * Couleur de la bordure.
    */
   private Color couleurBordure = null;
   /**
    * Couleur de fond.
    */
   private Color couleurFond = null;
   /**
    * Indique si le fond a un dégradé.
    */
   private boolean degradeActif = false;
   
   
   /**
    * Constructeur de bouton de combo.
    * @param direction the direction of the arrow; one of SwingConstants.NORTH, SwingConstants.SOUTH,SwingConstants.EAST, or SwingConstants.WEST
    * @param background la couleur de fond du bouton.
    * @param shadow la couleur de la base de l'ombre.
    * @param darkShadow la couleur sombre de la base de l'ombre.
    * @param highlight la couleur de la partie éclairée.
    * @param lightHighlight une seconde couleur pour la partie éclairée.
    * @param typeBordure type de bordure.
    * @param largeurBordure la largeur des filets de bordure.
    * @param espacement l'espacement entre les filets (si plusieurs filets).
    */
   public BoutonFlecheCombo(int direction, Color background, Color shadow,Color darkShadow, Color highlight, Color lightHighlight,int typeBordure,int largeurBordure,int espacement) {
      super(direction, background, shadow, darkShadow, highlight);
      couleurBordure = highlight;
      couleurFond = background;
      if( couleurFond.getAlpha() == 0 ) 
      {
         setOpaque( false );
      }
      
      bordure = FabriqueBordure.creerBordure(typeBordure, couleurBordure, lightHighlight, largeurBordure, espacement);
      // Types de bordure avec fond en dégradé
      if (typeBordure == 17 || typeBordure == 18) {
         degradeActif = true;         
      }
      setBorder(null);
   }

   /**
    * Libération mémoire du composant.
    */
   public void liberer() {
      if (bordure != null) {
         if (bordure instanceof BordureDynamique) {
            ((BordureDynamique) bordure).liberer();
         }
         bordure = null;
      }
      couleurBordure = null;
      couleurFond = null;
   }   

   /**
    * Retourne la dimension préférée du bouton.
    */
   public Dimension getPreferredSize() {
      final Dimension preferredSize = super.getPreferredSize();
      preferredSize.width = largeurPreferee;
      return preferredSize;
   }   
   
   /**
    * Peinture du bouton (<i>fond + bordure + flèche</i>).
    */
   public void paint(Graphics g) {
      Color tmp = g.getColor();
      boolean isPressed = isEnabled();
      int w = getSize().width;
      int h = getSize().height;

      g.setColor(couleurFond);
      if( degradeActif ) {
         final Graphics2D g2D = (Graphics2D) g;
         g2D.setPaint( new GradientPaint(0.0f,-(h*15.0f/100.0f),Color.white,
                                          0.0f,h,couleurFond,false));
         g2D.fillRect(0,0,w,h);
      }
      else { // Remplissage de la zone du bouton avec la couleur de fond de celui-ci
         g.fillRect(0, 0, w, h);
      }

      // Dessin de la bordure du bouton
      if (bordure != null) {
         bordure.paintBorder(this, g, 0, 0, w, h);
      }

      if (h >= 5 && w >= 5) {
         int i = Math.max(Math.min((h - 4) / 3, ((w - 4) / 3)), 2);

         paintTriangle(g, (w - i) / 2 + 1, (h - i) / 2, i, direction, isPressed);
         g.setColor(tmp);

         return;// paint
      }

      g.setColor(tmp);
   }
}
