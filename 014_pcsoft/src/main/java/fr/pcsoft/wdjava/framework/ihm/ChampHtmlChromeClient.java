/*
 * Passes a web view's page-load progress to the activity of the HTML field's parent window, and
 * does nothing while the field has no parent window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ChampHtmlChromeClient extends WebChromeClient
{
   final WDChampHTML champ;
   
   ChampHtmlChromeClient(WDChampHTML html)
   {
      super();
      champ = html;
   }
   
   public void onProgressChanged(WebView view,int newProgress)
   {
      // WebView reports progress from 0 to 100, and Activity.setProgress expects 0 to 10000, so
      // multiplying by 100 maps 50 to 5000.
      if (champ.getFenetreMere()!=null)
         ((WDFenetre)champ.getFenetreMere()).getActivite().setProgress(newProgress*100);
   }
}
