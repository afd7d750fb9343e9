package fr.pcsoft.wdjava.ui.champs.html;

/**
 * Le client "chrome" du champ HTML des projets à partir d'Android 2.0 (ECLAIR) : la même progression.
 */
class ClientChromeEclair extends ClientChrome
{
  /**
   * Adds no behavior of its own to the parent's progress handling.
   */
  ClientChromeEclair(WDChampHTML champ)
  {
    super(champ);
  }
}
