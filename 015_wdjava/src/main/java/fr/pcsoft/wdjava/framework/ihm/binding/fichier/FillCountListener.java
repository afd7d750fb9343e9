/*
 * On each timer tick, asks the file driver how many records the combo's file holds while it fills,
 * then sizes the vertical scroll bar to that many rows. A non-negative count means filling is
 * finished, so the timer is stopped and cleared.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.exception.RemoteWDException;
import fr.pcsoft.wdjava.framework.exception.SerializableWDException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FillCountListener 
  implements ActionListener {
  
  final FichierComboBinding combo;
  
  FillCountListener(FichierComboBinding pCombo) {
    combo=pCombo;
  }
  
  public void actionPerformed(ActionEvent pEvent) {
    try {
      long nbEnr=combo.fichierAccess.getDriver().getNbEnrWhileFilling(combo.fichierAccess.getFichierId());
      // Remplissage terminé : on arrête le timer
      if(nbEnr>=0) {
        combo.timer.stop();
        combo.timer=null;
      }
      // A negative count still carries the rows so far: -250 with rowHeight 20 gives rowCount 250
      // and a maximum of 5000, and the timer keeps running.
      combo.rowCount=Math.abs((int)nbEnr);      
      combo.scrollPane.getVerticalScrollBar().setMaximum(combo.rowCount*combo.rowHeight);
    
     } catch(RemoteWDException e) {
       WDErreurManager.a(e);
     } catch(SerializableWDException e) {
       WDErreurManager.b(e);
     }
  }
  
}
