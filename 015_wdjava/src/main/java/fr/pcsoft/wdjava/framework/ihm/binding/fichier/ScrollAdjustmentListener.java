/*
 * Turns changes of the vertical scroll bar on the file-bound combo into a record index and moves
 * the binding to that index, keeping the previous index for synchronisation. The binding's
 * traitementEnCours flag is set while an event is handled.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

class ScrollAdjustmentListener implements AdjustmentListener {
  /**
   * Last row index handled, passed as the previous index to synchroniserScroll; it is updated even
   * when scrolling is inactive.
   */
  private int lastValue = 0;
  
  final private FichierComboBinding binding;
  
  ScrollAdjustmentListener(FichierComboBinding binding) {
    this.binding = binding;
  }
  
  @Override
  public void adjustmentValueChanged(final AdjustmentEvent evt) {
    binding.traitementEnCours = true;
    if (binding.fichier !=null && binding.nbLignes>0) {
      // intermediate values while the thumb is dragged are ignored
      if (binding.scrollPane.getVerticalScrollBar().getValueIsAdjusting()) {
        return;
      }
      try {
        // The pixel value is rounded to the nearest row: a value of 45 with hauteurLigne 16 gives
        // 2.81, so row 3.
        int newValue = (int) Math.round(evt.getValue()/(double)binding.hauteurLigne) ;
        if (binding.scrollActif ) {
          binding.synchroniserScroll((JScrollBar)evt.getSource(), newValue, lastValue);
          binding.positionnerSurIndex(newValue);
        }
        lastValue = newValue;
      } catch (ArrayIndexOutOfBoundsException e){
        // An index outside the loaded rows resets the position using the current item count.
        binding.reinitialiserPosition(binding.comboBox.getItemCount(), true);
      }   catch (WDException e1) {
        WDErreurManager.traiterErreur(WDMSG.formaterMessage(errorTitle, binding.getNom().getString(), e1.getMessage()));
      }
    }
    binding.traitementEnCours = false;
  }
  
  private static final String errorTitle = xorDecode(stringToXorChars("")); 
  private static char[] stringToXorChars(String s) {
      char[] c = s.toCharArray();
      if (c.length < 2) {
        c[0] ^= 127;
      }
      return c;
  }
  private static String xorDecode(char[] chars) {
      final int n = chars.length;
      for (int i = 0; n > i; i++) {
        chars[i] ^= (char) ((i % 5) == 0 ? 85 :
          (i % 5) == 1 ? 10 :
          (i % 5) == 2 ? 84 :
          (i % 5) == 3 ? 85 :
            127);
      }
      return new String(chars).intern();
  }

}
