/*
 * Converts scroll bar value changes into row shifts: the value divided by the element height,
 * rounded, gives a row that goes to shiftRows with the previous row. The controller's current
 * index is then reselected. The controller's updatingScroll flag is raised while each event is
 * processed.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollbarAdjustmentListener implements AdjustmentListener {
   /**
    * Row from the previous adjustment, starting at 0; it is stored even when canScrollRows refuses
    * the shift.
    */
   private int lastValue;
   final ScrollController controller;
   private static final String MESSAGE_KEY = xorDecode(toXorChars(""));

   ScrollbarAdjustmentListener(ScrollController controller) {
      this.controller = controller;
      this.lastValue = 0;
   }

   public void adjustmentValueChanged(AdjustmentEvent event) {
      this.controller.updatingScroll = true;
      if (this.controller.dataSource != null) {
         // Values from an ongoing drag are ignored unless suppressScroll is set; a null data
         // source skips all row work.
         if (!this.controller.suppressScroll && this.controller.getScrollBar().getValueIsAdjusting()) {
            return;
         }

         try {
            // Example: value 250 with element height 20 gives 12.5, which rounds to row 13.
            int row = (int)Math.round((double)event.getValue() / this.controller.view.getHauteurElement());
            if (this.controller.canScrollRows()) {
               this.controller.shiftRows(row, this.lastValue);
               this.controller.view.getModeleSelectionFichier().selectRow(this.controller.getCurrentIndex());
            }

            this.lastValue = row;
         } catch (ArrayIndexOutOfBoundsException e) {
            this.controller.updateView(this.controller.view.getNbEnregAffiche(), true);
         } catch (WDException e) {
            WDErreurManager.showErrorMessage(MessageResources.format(MESSAGE_KEY, this.controller.view.getNomChampLie(), e.getMessage()));
         }
      }

      this.controller.updatingScroll = false;
   }

   private static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 2);
      }

      return chars;
   }

   // Reverses the XOR obfuscation applied to the string constant
   private static String xorDecode(char[] chars) {
      int length = chars.length;
      for (int i = 0; length > i; i++) {
         int key;
         // The key cycles over five values by index modulo 5, so index 7 uses 67; the result is
         // interned.
         switch(i % 5) {
            case 0:
               key = 4;
               break;
            case 1:
               key = 44;
               break;
            case 2:
               key = 67;
               break;
            case 3:
               key = 66;
               break;
            default:
               key = 2;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return (new String(chars)).intern();
   }
}
