/*
 * Radio button used inside an option. It routes presses to the owner's handlers under a given
 * state, refreshes Vista state on Space, and hides its look-and-feel icons when the group uses its
 * own image. In Vista mode it paints nothing itself.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JRadioButton;

class OptionRadioButton extends JRadioButton {
   final WDBoutonRadio owner;

   OptionRadioButton(WDBoutonRadio radio) {
      this.owner = radio;
   }

   protected void processMouseEvent(MouseEvent event) {
      // When the owner's or the group's state is 1, a press (501) or a single left click (500) is
      // taken here and not passed to Swing. A press records the mouse position and calls
      // appelPCode with a code chosen by the button number; the click is dropped. Any other event
      // goes through normal processing.
      if ((this.owner.etat == 1 || this.owner.groupe.getEtat().getInt() == 1) && (event.getID() == 501 || event.getID() == 500 && event.getClickCount() == 1 && event.getButton() == 1)) {
         if (event.getID() == 501) {
            this.owner.xSouris = event.getX();
            this.owner.ySouris = event.getY();
            switch(event.getButton()) {
            case 1:
               this.owner.appelPCode(1102);
               break;
            case 2:
               this.owner.appelPCode(1103);
               break;
            case 3:
               this.owner.appelPCode(1104);
            }
         }
      } else {
         super.processMouseEvent(event);
      }

   }

   protected void processKeyEvent(KeyEvent event) {
      super.processKeyEvent(event);
      // After normal handling, a Space (32) press (401) or release (402) in Vista mode refreshes
      // the owner's internal state from its current etat.
      if (event.getKeyCode() == 32 && (event.getID() == 401 || event.getID() == 402) && this.owner.groupe.isModeVista()) {
         this.owner.majEtatInterneChamp(this.owner.etat);
      }

   }

   public void requestFocus() {
      super.requestFocus();
      // Taking focus also selects the option, so keyboard navigation changes the selection.
      this.owner.bouton.setSelected(true);
   }

   protected void paintComponent(Graphics graphics) {
      // In Vista mode the button paints nothing, and the check mark is drawn by the owner only
      // outside Vista mode.
      if (this.owner != null && !this.owner.groupe.isModeVista()) {
         super.paintComponent(graphics);
         this.owner.dessinerCocheOption(graphics);
      }

   }

   public Icon getIcon() {
       // The look-and-feel icon is used only while the group has no option image; otherwise the
       // empty icon leaves room for the custom one. The null checks cover calls made before owner
       // is assigned.
       return this.owner != null && this.owner.groupe != null && this.owner.groupe.getImageOption() == null ? super.getIcon() : OptionChamp.iconeVide;
   }
   
   public Icon getSelectedIcon() {
       return this.owner != null && this.owner.groupe != null && this.owner.groupe.getImageOption() == null ? super.getSelectedIcon() : OptionChamp.iconeVide;
    }
   
   public Icon getRolloverIcon() {
       return this.owner != null && this.owner.groupe != null && this.owner.groupe.getImageOption() == null ? super.getRolloverIcon() : OptionChamp.iconeVide;
   }

   public Icon getDisabledIcon() {
       return this.owner != null && this.owner.groupe != null && this.owner.groupe.getImageOption() == null ? super.getDisabledIcon() : OptionChamp.iconeVide;
   }

   public Icon getDisabledSelectedIcon() {
       return this.owner != null && this.owner.groupe != null && this.owner.groupe.getImageOption() == null ? super.getDisabledSelectedIcon() : OptionChamp.iconeVide;
   }

   public void updateUI() {
      // Every button gets the shared RadioButtonUI instance instead of the look-and-feel default.
      this.setUI(RadioButtonUI.createUI(this));
   }

   public boolean isFocusPainted() {
      // While the group is repainting its parent, the focus rectangle is turned off.
      return this.owner != null && this.owner.groupe != null && this.owner.groupe.isRepaintParentEnCours() ? false : super.isFocusPainted();
   }
}
