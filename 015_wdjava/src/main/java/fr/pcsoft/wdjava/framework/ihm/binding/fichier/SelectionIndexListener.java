/*
 * Keeps the binding's absolute current index in step with the popup list, whose rows start at the
 * first visible record: first visible 40 plus selected 3 gives 43.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionIndexListener implements ListSelectionListener {
  final private FichierComboBinding binding;
  
  SelectionIndexListener(FichierComboBinding binding) {
    this.binding = binding ;
  }
  
  @Override
  public void valueChanged(ListSelectionEvent evt) {
    if (!binding.majSelectionEnCours) {
      binding.indexCourant = binding.getPremierIndexVisible()+binding.listePopup.getSelectedIndex();
    }
  }
}
