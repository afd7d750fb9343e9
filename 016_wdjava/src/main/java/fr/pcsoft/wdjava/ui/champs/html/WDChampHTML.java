/*
 * Shows HTML content or a web page in an Android web view that the constructor creates and adds to
 * the field's container. JavaScript and automatic window opening stay off until
 * setSecuriteHTML(false) is called. setValeur either loads the value as inline markup or loads it
 * as a URL, and getValeur reads back the current URL or the page title. Scrolling and touch
 * interception defer to the web view's own ability to scroll. Page progress goes to the current
 * activity's progress bar, which setFenetre makes visible, and release posts the web view's
 * disposal to the UI thread with a delay.
 */
package fr.pcsoft.wdjava.ui.champs.html;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.thread.UiThreadPoster;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreInterface;

import java.nio.charset.Charset;

public class WDChampHTML
  extends ChampPrincipal
{
  /**
   * Created in the constructor and returned by createView, getCompPrincipal and getScrollableView;
   * release sets it to null.
   */
  private VueWebChampHTML webView = null;
  /**
   * Last value passed to setValeurInitiale; getValeurInitiale wraps it in a new WDChaine on each
   * call.
   */
  private String valeurInitiale = "";
  
  /**
   * Built once when the class loads by passing each literal through preparer and then dechiffrer;
   * getNomType, setValeur and getValeur use indexes 0 to 6.
   */
  private static final String[] chaines = {
  	dechiffrer(preparer("")),
  	dechiffrer(preparer("")),
  	dechiffrer(preparer("")),
  	dechiffrer(preparer("")),
  	dechiffrer(preparer("")),
  	dechiffrer(preparer("")),
  	dechiffrer(preparer("")),
  };
  
  
  /**
   * Constructeur par défaut de la classe WDChampHTML.
   */
  public WDChampHTML()
  {
    webView = new VueWebChampHTML(this,ActivityProvider.getCurrentActivity());
    ((ViewGroup) getCompConteneur()).addView(webView);
    WebSettings ws = webView.getSettings();
    // Both settings start disabled, so getSecuriteHTML reports true until setSecuriteHTML(false)
    // is called.
    ws.setJavaScriptEnabled(false);
    ws.setJavaScriptCanOpenWindowsAutomatically(false);
    webView.setWebViewClient(new ClientVueWeb(this));
    webView.setDownloadListener(new EcouteurTelechargement(this));
    
    // The chrome client class depends on whether the project is compatible with the Eclair version
    // number.
    if(WDProjet.getInstance().isVersionCompatible(AndroidVersion.ECLAIR.getNumero()))
    {
    	webView.setWebChromeClient(new ClientChromeEclair(this));
    }
    else
    {
    	webView.setWebChromeClient(new ClientChrome(this));
    }
  }
  
  @Override
  public void release()
  {
  	super.release();
  	if (webView != null)
    {
    	// The view is hidden at once, but its release is posted to the UI thread handler after the
    	// system zoom-controls timeout plus 1000 ms; the final local keeps the reference after the
    	// field is set to null below.
    	webView.setVisibility(View.GONE);
    	final VueWebChampHTML fWebView = webView;
  		UiThreadPoster.getHandler().postDelayed(new LiberationVueWeb(this,fWebView), ViewConfiguration.getZoomControlsTimeout() + 1000);
    }
  	
  	webView = null;
  	valeurInitiale = null;
  }
  
  @Override
  public void appuiSurBoutonGauche()
  {
    super.appuiSurBoutonGauche();
    // Takes focus only in state 0, and only when the web view can take focus but does not hold it
    // yet.
    if (_getEtat() == 0 && webView.isFocusable() && !webView.hasFocus())
    {
      prendreFocus();
    }
  }
  
  /**
   * Modifie la progression de la page dans la barre de progression.
   * @param prg Progression.
   */
  final void setProgression(int prg)
  {
    Activity a = ActivityProvider.getCurrentActivity();
    if (a != null)
    {
      // Activity.setProgress uses a 0 to 10000 scale, so a prg of 0 to 100 is multiplied by 100;
      // for example 45 becomes 4500.
      a.setProgress(prg * 100);
    }
  }
  
  @Override
  public String getNomType()
  {
    return ErrorMessages.getText(chaines[5]);
  }
  
  @Override
  protected View createView(Context c)
  {
    return webView;
  }

  @Override
  public View getCompPrincipal()
  {
    return webView;
  }
  
  protected View getScrollableView()
  {
  	return webView;
  }
  
  @Override
  protected boolean isInterceptTouchEventForScroll()
  {
  	// Touch events are also intercepted whenever the field state is 0.
  	return super.isInterceptTouchEventForScroll() || _getEtat() == 0;
  }
  
  @Override
  protected boolean canScroll(int dx, int dy)
  {
  	if(!super.canScroll(dx, dy))
  	{
			// Picks the dominant axis, with horizontal only when |dx| is strictly larger: dx=4,
			// dy=-4 tests vertical, and dx=dy=0 runs neither branch and returns false.
			if (Math.abs(dx) > Math.abs(dy))
      {
          return ViewCompat.canScrollHorizontally(webView, dx);
      }
			else if (dy != 0)
      {
        return ViewCompat.canScrollVertically(webView, dy);
      }
  	}
  	else
  	{
  		return true;
  	}

  	return false;
  }
  
  @Override
  public boolean isChampFocusable()
  {
    return true;
  }
  
  @Override
  public void setValeur(WDObjet value)
  {
    setValeur(value.getString());
  }
  
  @Override
  public void setValeur(String value)
  {
    // A null or empty value is replaced by chaines[2] before the tests below.
    if (value == null || value.equals(""))
    {
      value = chaines[2];
    }
    String t = value.toLowerCase();
    // The prefixes are tested on a lowercase copy, but the original value is loaded. Any value
    // containing a newline is loaded as inline data with an empty base URL, MIME type chaines[4]
    // and the platform's default charset.
    if (t.startsWith(chaines[1]) || t.startsWith(chaines[0]) || value.indexOf('\n') >= 0)
    {
      webView.loadDataWithBaseURL("", value, chaines[4], Charset.defaultCharset().name(), null);
    }
    else
    {
      String url = value;
      // A value that URLUtil rejects as a URL gets chaines[3] put in front of it before loading.
      if (!URLUtil.isValidUrl(url))
      {
        url = chaines[3] + value;
      }
      webView.loadUrl(url);
    }
  }
  
  @Override
  public WDObjet getValeur()
  {
    String url = webView.getUrl();
    // A null URL is returned as is inside the WDChaine; only URLs beginning with chaines[6] return
    // the page title instead.
    if (url == null || !url.startsWith(chaines[6]))
    {
      return new WDChaine(url);
    }
    else
    {
      return new WDChaine(webView.getTitle());
    }
  }
  
  public void setValeurInitiale(WDObjet value)
  {
    setValeurInitiale(value.getString());
  }
  
  public void setValeurInitiale(String value)
  {
    valeurInitiale = value;
    // Loads the value at once, following the same rules as setValeur.
    setValeur(value);
  }
  
  public WDObjet getValeurInitiale()
  {
    return new WDChaine(valeurInitiale);
  }
  
  public void ecranVersFichier(String _sNomFic)
  {
    return;
  }
  
  @Override
  protected void appliquerCouleur(int col)
  {
    return;
  }
  
  @Override
  protected void appliquerTransparent()
  {
    return;
  }
  
  @Override
  public void setFenetre(FenetreInterface f)
  {
    super.setFenetre(f);
    // Makes the activity's progress bar visible, so the values from setProgression are shown.
    ActivityProvider.getCurrentActivity().setProgressBarVisibility(true);
  }
  
  protected void setParamZoom(boolean montrer)
  {
    setAvecZoom(montrer);
  }
  
  public void setSecuriteHTML(boolean actif)
  {
    WebSettings ws = webView.getSettings();
    // Turning security on disables JavaScript and automatic window opening; turning it off enables
    // both.
    ws.setJavaScriptEnabled(!actif);
    ws.setJavaScriptCanOpenWindowsAutomatically(!actif);
    // Plugins are toggled only when the project is not compatible with the JELLY_BEAN_MR2 version
    // number.
    if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.JELLY_BEAN_MR2.getNumero()))
    {
		fr.pcsoft.wdjava.d.a.ReglagesPlugins.getInstance().setPluginsActifs(ws,!actif);
	}
  }
  
  public WDBooleen getSecuriteHTML()
  {
    WebSettings ws = webView.getSettings();
    // True only when both settings are off; a mixed state reads as false.
    return new WDBooleen(!ws.getJavaScriptCanOpenWindowsAutomatically() && !ws.getJavaScriptEnabled());
  }
  
  public void setAvecZoom(boolean zoom)
  {
    WebSettings ws = webView.getSettings();
    if (ws != null)
    {
      ws.setSupportZoom(zoom);
      ws.setBuiltInZoomControls(zoom);
    }
  }
  
  public WDObjet getAvecZoom()
  {
    return new WDBooleen(webView.getSettings().supportZoom());
  }
  
  public void naviguer(int direction)
  {
    // 0 goes back, 1 goes forward and 3 reloads; 2 and any other value do nothing.
    switch (direction)
    {
      case 0:
        webView.goBack();
        break;
      case 1:
        webView.goForward();
        break;
      case 3:
        webView.reload();
        break;
    }
  }
  
  /**
   * Changes only a one-character array, XORing that character with 67; empty or longer inputs come
   * back unchanged.
   */
  private static char[] preparer(String _s)
  {
  	char[] arr = _s.toCharArray();
  	int len = arr.length;
  	if(len == 1)
  	{
  		arr[0] ^= 67;
  	}
  	return arr;
  }
  
  private static String dechiffrer( char[] _acEncrypted)
  {
  	char[] arrResult = _acEncrypted;
  	// Each character is XORed in place with a key chosen by its index modulo 5, cycling 121, 93,
  	// 97, 94, 67, so index 5 uses 121 again.
  	for (int i = 0, len = arrResult.length; i < len; ++i)
    {
    	int cle;
      switch (i%5)
      {
        case 0:cle = 121;break;
        case 1:cle = 93;break;
        case 2:cle = 97;break;
        case 3:cle = 94;break;
        default:cle = 67;break;
      }
      arrResult[i] ^= cle;
    }
  	// intern returns the shared canonical instance of the resulting string.
  	return new String(arrResult).intern();
  }
}
