/*
 * On each timer tick, moves through the combo's file with the driver by a batch of rows from the
 * table model's position. The rows actually moved are added to the row count, and the scroll bar
 * is resized to match. A batch shorter than asked means the end was reached and stops the timer.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.exception.RemoteWDException;
import fr.pcsoft.wdjava.framework.exception.SerializableWDException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualMoveListener 
  implements ActionListener {
  
  final FichierComboBinding combo;
  
  VirtualMoveListener(FichierComboBinding pCombo) {
    combo=pCombo;
  }
  
  public void actionPerformed(ActionEvent pEvent) {
    // The batch is 1.5 times the rows known so far, with at least 1000 counted: 400 rows gives
    // 1500, and 2000 gives 3000.
    long offset = (long)(Math.max(1000, combo.rowCount)*1.5);
    
    try {
      long nbMovedRow = combo.fichierAccess.getDriver().tableVirtualMove(
          combo.fichierAccess.getFichierId(),           
          combo.tableModel.getPosition(),
          offset, 0);
      
      // Moins de lignes que demandé : fin du parcours
      if(nbMovedRow<offset) {
        combo.timer.stop();
        combo.timer=null;
      }
      // With 400 rows, asking for 1500 and moving 800 stops the timer and makes rowCount 1200.
      combo.rowCount += nbMovedRow;
      combo.scrollPane.getVerticalScrollBar().setMaximum(combo.rowCount*combo.rowHeight);
      
     } catch(RemoteWDException e) {
       WDErreurManager.a(e);
     } catch(SerializableWDException e) {
       WDErreurManager.b(e);
     }
  }
  
}
