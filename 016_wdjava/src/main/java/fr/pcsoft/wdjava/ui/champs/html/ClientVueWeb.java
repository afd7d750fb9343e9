package fr.pcsoft.wdjava.ui.champs.html;

import android.webkit.WebViewClient;

/**
 * Le client de la vue web du champ HTML : les liens suivis s'ouvrent dans le champ (et non dans le navigateur).
 */
class ClientVueWeb extends WebViewClient
{
  /**
   * The control is not kept; the default WebViewClient handling loads followed links in the view.
   */
  ClientVueWeb(WDChampHTML champ)
  {
  }
}
