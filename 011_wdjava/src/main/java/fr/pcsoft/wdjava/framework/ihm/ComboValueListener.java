package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Ecouteur du changement de valeur de la liste déroulante de la combo.<br>
 * <br>
 * Recalcule les index sélectionnés dans la liste.
 *
 */
class ComboValueListener implements ListSelectionListener {
   /**
    * Combo associée.
    */
   private final WDComboFichier combo;

   /**
    * Constructeur.
    * @param _combo Combo surveillée.
    */
   ComboValueListener( final WDComboFichier _combo) {
      combo = _combo;
   }

   /* (non-Javadoc)
    * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
    */
   public void valueChanged( final ListSelectionEvent _e) {
      if ( ! combo.selectionBloquee) {
         WDComboFichier.setIndexSelectionne( combo, combo.defilement.getVerticalScrollBar().getValue() / combo.hauteurElement +
                                                               WDComboFichier.getListe( combo).getSelectedIndex());
      }
   }


}
