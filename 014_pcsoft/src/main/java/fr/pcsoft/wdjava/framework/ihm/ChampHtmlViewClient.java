/*
 * Web view client for an HTML field. It keeps the default URL handling, and when a load error
 * occurs it shows a toast built from errorKey, the failing URL and the error description.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.pcsoft.wdjava.framework.ihm.toast.ToastUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class ChampHtmlViewClient extends WebViewClient
{
   final WDChampHTML champ;
   
   ChampHtmlViewClient(WDChampHTML html)
   {
      super();
      champ = html;

   }
   
   public boolean shouldOverrideUrlLoading(WebView view,String url)
   {
      return super.shouldOverrideUrlLoading(view, url);
   }
   
   public void onReceivedError(WebView view,int errorCode,String desc,String frauUrl)
   {
      super.onReceivedError(view, errorCode, desc, frauUrl);
      // The base handler runs first. The URL is passed once as is and once through String.valueOf,
      // which turns a null URL into the text "null".
      ToastUtils.show(WDMSG.formatMessage3(errorKey, frauUrl, String.valueOf(frauUrl), desc),0,2,1);
   }
   
   private static String errorKey = decodeXor(toXorChars(""));
   
   private static char[] toXorChars(String list)
   {
      char[] d = list.toCharArray();
      int l = d.length;
      // Only a one-character input gets an extra XOR with 13 on its first character. An empty
      // input passes through unchanged.
      if (l<2 && l>0)
         d[0] = (char)( d[0] ^ 13);
      return d;
   }
   
   private static String decodeXor(char[] d)
   {
      int l = d.length;
      // Each character is XORed in place with one of five constants, picked by its index modulo 5.
      // The interned result is then shared with equal strings.
      for(int i=0;i<l;i++)
         d[i]  = (char)(d[i] ^ ((i % 5 == 0)? 118: (i % 5 == 1)? 67: (i % 5 == 2)? 115: (i % 5 == 3)? 19: 13));
      return new String(d).intern();
   }
   
   
}
