package fr.pcsoft.wdjava.ui.input;

import javax.swing.RepaintManager;

public class SafeRepaintManager extends RepaintManager {
   @Override
   public void paintDirtyRegions() {
      try {
         super.paintDirtyRegions();
      } catch (IndexOutOfBoundsException e) {
         // index errors from the base repaint are ignored
      }

   }

   @Override
   public void validateInvalidComponents() {
      try {
         super.validateInvalidComponents();
      } catch (IndexOutOfBoundsException e) {
         // index errors from the base validation are ignored
      }

   }
}
