/*
 * Text pane for an option's label. It hands its mouse input to the option panel and picks its text
 * colour on every paint from the selection state.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

class LabelTextPane extends JTextPane {
   final OptionChamp owner;

   LabelTextPane(OptionChamp option) {
      this.owner = option;
   }

   protected void processMouseEvent(MouseEvent event) {
      // Mouse events are converted into the panel's coordinates, so clicks on the label select the
      // option.
      this.owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, this.owner.panelOption));
   }

   protected void processMouseMotionEvent(MouseEvent event) {
      this.owner.panelOption.dispatchEvent(SwingUtilities.convertMouseEvent(this, event, this.owner.panelOption));
   }

   protected void paintComponent(Graphics graphics) {
      // In Vista mode a selected option uses the group's selection colour; otherwise the label
      // copies the panel's foreground before painting.
      if (this.owner != null && this.owner.groupe != null && this.owner.groupe.isModeVista() && this.owner.isSelectionnee()) {
         this.setForeground(this.owner.groupe.getCouleurSelectionOptionVista());
      } else {
         this.setForeground(this.owner.panelOption.getForeground());
      }
      
      super.paintComponent(graphics);
   }
}
