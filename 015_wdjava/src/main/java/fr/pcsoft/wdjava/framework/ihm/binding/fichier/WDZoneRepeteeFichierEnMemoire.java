/*
 * A repeated file zone that reports fill type 2 and otherwise keeps all of ZoneRepeteeFichier's
 * behaviour.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;

public class WDZoneRepeteeFichierEnMemoire 
  extends ZoneRepeteeFichier {

  /**
   * @see ZoneRepeteeFichier#getTypeRemplissage()
   */
  public WDEntier getTypeRemplissage() {
    return new WDEntier(2);
  }
  
}
