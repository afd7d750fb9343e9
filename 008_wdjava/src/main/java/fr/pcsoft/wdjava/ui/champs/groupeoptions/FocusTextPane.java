/*
 * Styled text pane for an option's caption. It forwards mouse input to the option panel, recolours
 * itself on each paint according to the selection state, and draws a dashed focus frame when the
 * option's button has painted focus.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class FocusTextPane extends JTextPane {
   final OptionChamp owner;

   FocusTextPane(OptionChamp option) {
      this.owner = option;
   }

   protected void paintComponent(Graphics graphics) {
      // The foreground is reset before every paint. It takes the Vista selection colour when the
      // option is selected, and otherwise copies the option panel's foreground.
      if (this.owner != null && this.owner.groupe != null && this.owner.groupe.isModeVista() && this.owner.isSelectionnee()) {
         this.setForeground(this.owner.groupe.getCouleurSelectionOptionVista());
      } else {
         this.setForeground(this.owner.panelOption.getForeground());
      }

      super.paintComponent(graphics);
      if (this.owner.bouton.isFocusOwner() && this.owner.bouton.isFocusPainted()) {
         graphics.setColor(Color.black);
         // The frame width is the preferred width, so it wraps the text rather than the full pane.
         BasicGraphicsUtils.drawDashedRect(graphics, 0, 0, (int)this.getPreferredSize().getWidth(), this.getHeight());
      }

   }

   protected void processMouseEvent(MouseEvent event) {
      // Mouse input is converted into the option panel's coordinates and handled there instead of
      // in the pane.
      this.owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, this.owner.panelOption));
   }

   protected void processMouseMotionEvent(MouseEvent event) {
      this.owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, this.owner.panelOption));
   }
}
