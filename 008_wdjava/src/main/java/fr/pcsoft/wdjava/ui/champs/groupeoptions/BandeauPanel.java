/*
 * Background strip behind one option. It passes mouse input on to the option's button and to its
 * parent, caps its height, and in Vista mode paints a selection band. The band is filled with a
 * solid colour or a gradient and then framed with the group's border.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.PanelChamp;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class BandeauPanel extends PanelChamp {
   final OptionChamp owner;

   BandeauPanel(OptionChamp option) {
      this.owner = option;
   }

   protected void processMouseEvent(MouseEvent event) {
      // The copy sent to the button has coordinates 0,0, so the button still gets pressed and
      // rollover changes. The parent then gets the same event converted into its own coordinates.
      this.owner.bouton.dispatchEvent(new MouseEvent(this.owner.bouton, event.getID(), event.getWhen(), event.getModifiers(), 0, 0, event.getClickCount(), event.isPopupTrigger(), event.getButton()));
      Container parent = this.getParent();
      if (parent != null) {
         parent.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, parent));
      }

   }

   protected void processMouseMotionEvent(MouseEvent event) {
      this.owner.bouton.dispatchEvent(new MouseEvent(this.owner.bouton, event.getID(), event.getWhen(), event.getModifiers(), 0, 0, event.getClickCount(), event.isPopupTrigger(), event.getButton()));
      Container parent = this.getParent();
      if (parent != null) {
         parent.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, parent));
      }

   }

   public Dimension getMaximumSize() {
      Dimension size = super.getMaximumSize();
      // The maximum height is pinned to the preferred height, so a layout that honours maximum
      // size cannot stretch the strip taller.
      size.height = (int)this.getPreferredSize().getHeight();
      return size;
   }

   public Dimension getPreferredSize() {
      Dimension size = super.getPreferredSize();
      // A fixed height applies only when the group's automatic option height is off and
      // hauteurOption is positive. A zero or negative value keeps the inherited height.
      if (!this.owner.groupe.isHauteurOptionAuto() && this.owner.hauteurOption > 0) {
         size.height = this.owner.hauteurOption;
      }

      return size;
   }

   public void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      // The band is drawn only in Vista mode, and only when the button is selected, or hovered
      // while the group enables a band on hover.
      if (this.owner.groupe.isModeVista() && (this.owner.bouton.isSelected() || this.owner.bouton.getModel().isRollover() && this.owner.groupe.isDessinerBandeauSelectionVistaEnSurvol())) {
         // The option's internal state is pushed to the group before the group's band colour and
         // border are read below.
         this.owner.groupe.setEtatInterne(this.owner.etatInterne);
         int x = 0;
         int y = 0;
         int height = this.getHeight();
         int width = this.getWidth();
         // In partial-height mode the band is as tall as the larger of the image (plus 2 if it
         // still fits) and the bottom of the sub-label, or the label's height. Example: a 16 px
         // image in a 40 px strip gives 18; a sub-label at y 20 with height 14 gives 34; so the
         // band is 34.
         if (!this.owner.groupe.isBandeauSelectionVistaSurHauteurTotale()) {
            int imageHeight = 0;
            if (this.owner.zoneImage != null) {
               imageHeight = this.owner.zoneImage.getHeight();
               if (imageHeight + 2 <= height) {
                  imageHeight += 2;
               }
            }

            if (this.owner.sousLibelle != null) {
               height = (int)Math.max((double)imageHeight, this.owner.sousLibelle.getY() + this.owner.sousLibelle.getPreferredSize().getHeight());
            } else {
               height = (int)Math.max((double)imageHeight, this.owner.libelle.getPreferredSize().getHeight());
            }
         }

         // The band is inset 2 px on the left and on the right.
         x += 2;
         width -= 4;
         Color couleurFond = this.owner.groupe.getCouleurFondBandeauSelectionVista();
         Paint gradient;
         // The gradient falls back to SystemColor.control when no colour is set. Without a
         // gradient, a null colour means no fill at all, only the border.
         if (this.owner.groupe.isBandeauSelectionVistaDegrade()) {
            if (couleurFond == null) {
               couleurFond = SystemColor.control;
            }

            // The gradient runs from the colour blended with white (weight 90) down to the colour
            // itself, across the band height.
            gradient = (Paint)fr.pcsoft.wdjava.ui.dessin.degrade.PaintFactory.createGradient(6, fr.pcsoft.wdjava.ui.couleur.ColorShades.blend(Color.white.getRGB(), couleurFond.getRGB(), 90).getRGB(), couleurFond.getRGB(), height);
            ((Graphics2D)graphics).setPaint(gradient);
            graphics.fillRect(x, y, width, height);
         } else if (couleurFond != null) {
            graphics.setColor(couleurFond);
            graphics.fillRect(x, y, width, height);
         }

         Border cadre = this.owner.groupe.getCadreBandeauSelectionVista();
         if (cadre != null) {
            cadre.paintBorder(this, graphics, x, y, width, height);
         }
      }

   }
}
