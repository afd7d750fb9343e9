package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.ComboItemPackage.ComboItem;

/**
 * Resélection de l'élément correspondant au texte de la combo.<br>
 * <br>
 * Envoyé dans la queue d'évènements pour être traité plus tard.
 *
 */
class ComboSelectRunnable implements Runnable {
   /**
    * Ecouteur de la combo surveillée.
    */
   private final ComboPopupListener popup;

   /**
    * Constructeur.
    * @param _combo Ecouteur de la combo surveillée.
    */
   ComboSelectRunnable( final ComboPopupListener _combo) {
      popup = _combo;
   }

   /* (non-Javadoc)
    * @see java.lang.Runnable#run()
    */
   public void run() {
      ComboPopupListener.getCombo( popup).setSelectionParProgrammation( true);

      final Object t = ( ComboPopupListener.getCombo( popup).composantCombo.isEditable()) ? ComboPopupListener.getCombo( popup).zoneSaisie.getText() : ComboPopupListener.getCombo( popup).composantCombo.getSelectedItem();
      for (int i = 0; i < ComboPopupListener.getCombo( popup).composantCombo.getItemCount(); i++) {
         if ( ((ComboItem) ComboPopupListener.getCombo( popup).composantCombo.getItemAt( i)).opEgal( t.toString())) {
            WDComboFichier.setElementSelectionne( ComboPopupListener.getCombo( popup), (ComboItem) ComboPopupListener.getCombo( popup).composantCombo.getItemAt( i));
            ComboPopupListener.getCombo( popup).composantCombo.setSelectedItem( WDComboFichier.getElementSelectionneObjet( ComboPopupListener.getCombo( popup)));
            WDComboFichier.getListe( ComboPopupListener.getCombo( popup)).setSelectedIndex( i);
            WDComboFichier.setIndexExclu( ComboPopupListener.getCombo( popup), WDComboFichier.getElementSelectionneObjet( ComboPopupListener.getCombo( popup)).getIndex());
            break;
         }
      }
      ComboPopupListener.getCombo( popup).setSelectionParProgrammation( false);
      
   }
}
