package fr.pcsoft.wdjava.ui.champs.html;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Libération différée de la vue web d'un champ HTML libéré (après la disparition de ses boutons de zoom) :
 * elle est retirée de son conteneur et détruite.
 */
class LiberationVueWeb implements Runnable
{
  private final WebView webView;

  LiberationVueWeb(WDChampHTML champ, WebView webView)
  {
    this.webView = webView;
  }

  @Override
  public void run()
  {
    // The view is removed from its container first, then destroyed. A view without a parent goes
    // straight to destroy.
    if (webView.getParent() != null)
    {
      ((ViewGroup) webView.getParent()).removeView(webView);
    }
    webView.destroy();
  }
}
