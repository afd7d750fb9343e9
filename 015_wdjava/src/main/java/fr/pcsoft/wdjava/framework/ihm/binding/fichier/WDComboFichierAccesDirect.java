/*
 * A file combo that reports fill type 1 and otherwise keeps FichierComboBinding's behaviour.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;

public class WDComboFichierAccesDirect 
  extends FichierComboBinding {

  public WDEntier getTypeRemplissage() {
    return new WDEntier(1);
  }

}
