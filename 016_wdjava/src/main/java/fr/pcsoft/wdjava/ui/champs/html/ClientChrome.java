package fr.pcsoft.wdjava.ui.champs.html;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Le client "chrome" de la vue web du champ HTML : la progression du chargement de la page va au champ.
 */
class ClientChrome extends WebChromeClient
{
  private final WDChampHTML champ;

  ClientChrome(WDChampHTML champ)
  {
    this.champ = champ;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    // Every progress step, from 0 to 100, goes to the control.
    champ.setProgression(newProgress);
  }
}
