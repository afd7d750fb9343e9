/*
 * A repeated file zone that reports fill type 1 and shifts row indexes between model and view by
 * the file scroller's offset.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;

public class WDZoneRepeteeFichierAccesDirect
  extends ZoneRepeteeFichier {
  
  /**
   * @see ZoneRepeteeFichier#getTypeRemplissage()
   */
  public WDEntier getTypeRemplissage() {
    return new WDEntier(1);
  }  
  
  /**
   * @see ZoneRepeteeFichier#convertirIndiceModeleVersVue(int)
   */
  protected int convertirIndiceModeleVersVue(int pIndiceModele) {
    // This adds the offset and the reverse method subtracts it, so an offset of 40 maps model 3 to
    // view 43 and back.
    return pIndiceModele + getScrollerFichier().getOffset();
  }
  
  /**
   * @see ZoneRepeteeFichier#convertirIndiceVueVersModele(int)
   */
  protected int convertirIndiceVueVersModele(int pIndiceVue) {
    return pIndiceVue - getScrollerFichier().getOffset();
  }
  
}
