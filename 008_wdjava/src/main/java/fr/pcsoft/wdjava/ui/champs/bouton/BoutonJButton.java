/*
 * Swing button whose look and mouse handling are driven by the WDBouton it is given. Font,
 * foreground, background and border are each taken from that WDBouton's per-state values. The
 * pressed state (model selected or armed) wins over rollover. A missing value falls back to the
 * normal value, then to Swing's own. While the WDBouton's etat is 1, presses and single left
 * clicks bypass Swing and go to appelPCode instead. Painting first stretches the icon-text gap to
 * fill the free space, then draws the background image, then lets Swing paint on top.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.border.Border;

class BoutonJButton extends JButton {
   
   final WDBouton bouton;
   
   /**
    * Constructeur.
    */
   BoutonJButton(WDBouton pBouton) {
      bouton = pBouton;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected void processMouseEvent(MouseEvent pEvent) {
      // In state 1 these events are consumed here and never reach super, so Swing does not arm or
      // fire the button. A single left click is swallowed without any call. Releases and every
      // other event still go through super.
      if (bouton.etat == 1 &&
            (pEvent.getID() == MouseEvent.MOUSE_PRESSED ||
             (pEvent.getID() == MouseEvent.MOUSE_CLICKED &&
                pEvent.getClickCount() == 1 &&
                pEvent.getButton() == 1
                ))) {
         
         if (pEvent.getID() == MouseEvent.MOUSE_PRESSED) {
            bouton.xSouris = pEvent.getX();
            bouton.ySouris = pEvent.getY();
            // Left, middle and right buttons map to codes 1102, 1103 and 1104. Other buttons only
            // store the coordinates.
            switch (pEvent.getButton()) {
            case MouseEvent.BUTTON1:
               bouton.appelPCode(1102);
               break;
            case MouseEvent.BUTTON2:
               bouton.appelPCode(1103);
               break;
            case MouseEvent.BUTTON3:
               bouton.appelPCode(1104);
               break;

            default:
               break;
            }
         }
      } else {
         super.processMouseEvent(pEvent);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void paintComponent(Graphics graphics) {
      if (getIcon() != null) {
         // The gap is set before super paints, so this paint already uses it. With the text beside
         // the icon the gap takes all the free width. For example, width 200, insets 5 and 5, text
         // 60 and icon 16 give 200 - (65 + 21) = 114.
         if (getHorizontalTextPosition() == javax.swing.SwingConstants.LEFT
               || getHorizontalTextPosition() == javax.swing.SwingConstants.RIGHT) {
            // L'écart icône/texte occupe toute la largeur restante
            Insets insets = null;
            // With no painted border the border's own insets count; otherwise only the left and
            // right margins do.
            if (!isBorderPainted()) {
               insets = getBorder().getBorderInsets(this);
            } else {
               insets = new Insets(0, getMargin().left, 0, getMargin().right);
            }
            FontMetrics metrics = graphics.getFontMetrics(getFont());
            double textWidth = insets.left + metrics.stringWidth(bouton.libelle.getString());
            double iconWidth = insets.right + getIcon().getIconWidth();
            setIconTextGap((int) (getWidth() - (textWidth + iconWidth)));
         } else if (getVerticalTextPosition() == javax.swing.SwingConstants.TOP
               || getVerticalTextPosition() == javax.swing.SwingConstants.BOTTOM) {
            // Ecart icône/texte réparti sur la hauteur restante
            FontMetrics metrics = graphics.getFontMetrics(getFont());
            // Example: height 80, margins 2 + 2, text height 16 and icon 32 give floor((80 - 52) /
            // 2) - 2 = 12.
            double textHeight = getMargin().top + getMargin().bottom
                  + metrics.getStringBounds(bouton.libelle.getString(), graphics).getHeight();
            double iconHeight = getIcon().getIconHeight();
            setIconTextGap((int) Math.floor(((getHeight() - (iconHeight + textHeight)) / 2.)) - 2);
         }
      }
      // The image is drawn before super so the icon and text paint over it.
      if (bouton.imageFond != null)
         graphics.drawImage(bouton.imageFond, 0, 0, getWidth(), getHeight(), null);
      super.paintComponent(graphics);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Font getFont() {
      // The null checks cover calls made while the JButton superclass constructor runs, before
      // bouton is assigned.
      if (bouton != null && bouton.composant != null) {
         Font championneFont = bouton.policeNormale;
         if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed()) {
            championneFont = bouton.policeEnfoncee;
         } else if (bouton.composant.getModel().isRollover()) {
            championneFont = bouton.policeSurvol;
         }
         if (championneFont == null) {
            if (bouton.policeNormale != null) {
               championneFont = bouton.policeNormale;
            } else {
               championneFont = super.getFont();
            }
         }
         return championneFont;
      }

      return super.getFont();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isOpaque() {
      final Color color = getBackground();
      if (color != null) {
         // A background image or a fully transparent colour makes the button non-opaque, so Swing
         // does not fill the background over the image.
         return bouton.imageFond == null && color.getAlpha() != 0;
      }
      return super.isOpaque();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Color getForeground() {
      if (bouton != null && bouton.composant != null) {
         Color championneColor = bouton.couleurNormale;
         if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed()) {
            championneColor = bouton.couleurEnfoncee;
         } else if (bouton.composant.getModel().isRollover()) {
            championneColor = bouton.couleurSurvol;
         }
         if (championneColor == null) {
            if (bouton.couleurNormale != null) {
               championneColor = bouton.couleurNormale;
            } else {
               championneColor = super.getForeground();
            }
         }
         return championneColor;
      }
      return super.getForeground();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Color getBackground() {
      if (bouton != null && bouton.composant != null) {
         Color championneColor = bouton.couleurFondNormale;
         if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed()) {
            championneColor = bouton.couleurFondEnfoncee;
         } else if (bouton.composant.getModel().isRollover()) {
            championneColor = bouton.couleurFondSurvol;
         }
         if (championneColor == null) {
            if (bouton.couleurFondNormale != null) {
               championneColor = bouton.couleurFondNormale;
            } else {
               championneColor = super.getBackground();
            }
         }
         return championneColor;
      }
      return super.getBackground();
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public Border getBorder() {
      if (bouton != null && bouton.composant != null) {
         // State borders apply only while the border is painted; otherwise Swing's border is
         // returned.
         if (isBorderPainted()) {
            Border championnePinceau = bouton.bordureNormale;
            if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed()) {
               championnePinceau = bouton.bordureEnfoncee;
            } else if (bouton.composant.getModel().isRollover()) {
               championnePinceau = bouton.bordureSurvol;
            }
            if (championnePinceau == null) {
               if (bouton.bordureNormale != null) {
                  championnePinceau = bouton.bordureNormale;
               } else {
                  championnePinceau = super.getBorder();
               }
            }
            return championnePinceau;
         }
         return super.getBorder();
      }
      return super.getBorder();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isFocusPainted() {
      // No focus ring is painted while the parent repaint is in progress, nor at any time a
      // background image is set.
      if (bouton == null || !bouton.isRepaintParentEnCours()) {
         return bouton.imageFond == null && super.isFocusPainted();
      }
      return false;
   }
}
