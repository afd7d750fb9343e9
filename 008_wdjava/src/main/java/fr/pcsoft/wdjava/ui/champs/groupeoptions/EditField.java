/*
 * Single-line text field for an option's caption. It sends its mouse input to the option panel,
 * draws a dashed focus frame when the option's button has painted focus, and takes the group's
 * selection colour in Vista mode.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class EditField extends JTextField {
   final OptionChamp owner;

   EditField(OptionChamp option) {
      this.owner = option;
   }

   protected void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      if (this.owner.bouton.isFocusOwner() && this.owner.bouton.isFocusPainted()) {
         graphics.setColor(Color.black);
         // The frame uses the preferred width rather than the field's width, so it hugs the text
         // and not the whole component.
         BasicGraphicsUtils.drawDashedRect(graphics, 0, 0, (int)this.getPreferredSize().getWidth(), this.getHeight());
      }

   }

   protected void processMouseEvent(MouseEvent event) {
      // Events are converted into the panel's coordinates and not handled by the field, so
      // clicking the text acts like clicking the option.
      this.owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, this.owner.panelOption));
   }

   protected void processMouseMotionEvent(MouseEvent event) {
      this.owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, this.owner.panelOption));
   }

   public Color getForeground() {
      // owner is still null while the JTextField constructor runs, so these checks guard calls
      // made before it is set.
      if (this.owner != null && this.owner.groupe != null && this.owner.groupe.isModeVista() && this.owner.isSelectionnee()) {
         return this.owner.groupe.getCouleurSelectionOptionVista();
      } else {
         return super.getForeground();
      }

   }
}
