package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/**
 * Classe utilitaire permettant de connaitre l'environnement d'exécution.
 */
public class WDAPIVM extends WDAPIVM_Commun
{

  /**
   * Indique si l'application tourne sur un émulateur Android
   * 
   * @return Toujours faux
   */
  public static WDBooleen enModeEmulateurAndroid()
  {
    return new WDBooleen(false);
  }

  /**
   * Indique si l'application tourne en mode VGA
   * 
   * @return Toujours faux
   */
  public static WDBooleen enModeVGA()
  {
    return new WDBooleen(false);
  }

  /**
   * Indique si l'application tourne en mode Device Owner
   *
   * @return Toujours faux
   */
  public static WDObjet enModeDeviceOwner()
  {
    return new WDBooleen(false);
  }

  /**
   * Indique si l'application est en mode kiosque
   * 
   * @return Toujours faux
   */
  public static WDObjet enModeKiosque()
  {
    return new WDBooleen(false);
  }

}
