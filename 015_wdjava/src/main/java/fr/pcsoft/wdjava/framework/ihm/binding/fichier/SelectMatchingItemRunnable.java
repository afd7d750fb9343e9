/*
 * Moves the combo's selection to the first record that matches what the user typed or picked. The
 * combo box, its popup list, the stored selected element and its file position are all set
 * together.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.ihm.EnregistrementFichier;

class SelectMatchingItemRunnable 
  implements Runnable {
  
  final ComboPopupListener popupListener;
  
  SelectMatchingItemRunnable(ComboPopupListener pListener) {
    popupListener=pListener;
  }

  public void run() {
    // On verifier l'existence d'un enreg en fonction du texte saisie
    // Ainsi on pourra placer la selection sur la ligne correspondante
    if(popupListener.combo.comboBox!=null) {
      // Marks the selection changes below as made by the program; the mark is cleared after the
      // loop.
      popupListener.combo.setSelectionParProgrammation(true);
      Object txtSaisie;
      // An editable combo is matched on its editor text, otherwise on the item already selected.
      if(popupListener.combo.comboBox.isEditable()) {
        txtSaisie=popupListener.combo.editorField.getText();
      } else {
        txtSaisie=popupListener.combo.comboBox.getSelectedItem();          
      }
      EnregistrementFichier enr;
      // A null text skips the loop, so nothing changes; with three items where the second matches,
      // index 1 is selected and the loop stops.
      for(int i=0;txtSaisie!=null && i<popupListener.combo.comboBox.getItemCount();i++) {
        enr=(EnregistrementFichier)popupListener.combo.comboBox.getItemAt(i);
        if(enr.opEgal(txtSaisie.toString())) {
          popupListener.combo.selectedElement=(EnregistrementFichier)popupListener.combo.comboBox.getItemAt(i);
          popupListener.combo.comboBox.setSelectedItem(popupListener.combo.selectedElement);
          popupListener.combo.popupList.setSelectedIndex(i);
          popupListener.combo.selectedHPosition=popupListener.combo.selectedElement.getHPosition();
          break;
        }
      }      
      popupListener.combo.setSelectionParProgrammation(false);
    }
  }
}
