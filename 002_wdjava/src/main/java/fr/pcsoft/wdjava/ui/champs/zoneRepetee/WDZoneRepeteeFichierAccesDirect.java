package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Classe WDZoneRepeteeFichierAccesDirect.<br>
 * Zone répétée fichier dont les indices du modèle sont décalés de la position du scroller fichier.
 */
public class WDZoneRepeteeFichierAccesDirect
    extends WDZoneRepeteeFichier
{

  /**
   * Constructeur par défaut.
   */
  public WDZoneRepeteeFichierAccesDirect()
  {
    super();
  }

  @Override
  public WDEntier getTypeRemplissage()
  {
    return new WDEntier(1);
  }

  @Override
  protected int convertirIndiceModeleVersVue(int p_indice)
  {
    return p_indice+getScrollerFichier().getOffset();
  }

  @Override
  protected int convertirIndiceVueVersModele(int p_indice)
  {
    return p_indice-getScrollerFichier().getOffset();  
  }

}
