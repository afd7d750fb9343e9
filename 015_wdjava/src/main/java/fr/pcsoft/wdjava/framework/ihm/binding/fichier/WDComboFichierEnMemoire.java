package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;

public class WDComboFichierEnMemoire 
  extends FichierComboBinding {

  /**
   * @return Le type de remplissage du combo.
   */
  public WDEntier getTypeRemplissage() {
    // Fill type 2, the same value the other EnMemoire classes return.
    return new WDEntier(2);
  }
  
}
