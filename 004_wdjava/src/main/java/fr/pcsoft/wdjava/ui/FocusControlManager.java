/*
 * Routes forward and backward focus traversal through the GestionnaireFocus singleton first. The
 * standard DefaultKeyboardFocusManager move runs only when focusSuivant or focusPrecedent returns
 * false.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.focus.GestionnaireFocus;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;

final class FocusControlManager extends DefaultKeyboardFocusManager {
   @Override
   public void focusNextComponent(Component aComponent) {
      if (!GestionnaireFocus.getInstance().focusSuivant()) {
         super.focusNextComponent(aComponent);
      }
   }

   @Override
   public void focusPreviousComponent(Component aComponent) {
      if (!GestionnaireFocus.getInstance().focusPrecedent()) {
         super.focusPreviousComponent(aComponent);
      }
   }


}
