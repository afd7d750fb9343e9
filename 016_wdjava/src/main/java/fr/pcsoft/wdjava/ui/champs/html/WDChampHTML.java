package fr.pcsoft.wdjava.ui.champs.html;

import android.app.Activity;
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
import fr.pcsoft.wdjava.n.n;
import fr.pcsoft.wdjava.ui.champs.fc;
import fr.pcsoft.wdjava.ui.champs.fenetre.y;

import java.nio.charset.Charset;

public class WDChampHTML
  extends fc
{
  private b webView = null;
  private String valeurInitiale = "";
  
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
    webView = new b(this,fr.pcsoft.wdjava.ui.activite.f.a());
    ((ViewGroup) getCompConteneur()).addView(webView);
    WebSettings ws = webView.getSettings();
    ws.setJavaScriptEnabled(false);
    ws.setJavaScriptCanOpenWindowsAutomatically(false);
    webView.setWebViewClient(new a(this));
    webView.setDownloadListener(new c(this));
    
    if(WDProjet.getInstance().isVersionCompatible(fr.pcsoft.wdjava.core.d.b.ECLAIR.getNumero()))
    {
    	webView.setWebChromeClient(new e(this));
    }
    else
    {
    	webView.setWebChromeClient(new f(this));
    }
  }
  
  @Override
  public void release()
  {
  	super.release();
  	if (webView != null)
    {
    	webView.setVisibility(View.GONE);
    	final b fWebView = webView;
  		n.a().postDelayed(new g(this,fWebView), ViewConfiguration.getZoomControlsTimeout() + 1000);
    }
  	
  	webView = null;
  	valeurInitiale = null;
  }
  
  @Override
  public void appuiSurBoutonGauche()
  {
    super.appuiSurBoutonGauche();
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
    if (g_2 != null)
    {
      Activity a = ((fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre) g_2).getActivite();
      if (a != null)
      {
        a.setProgress(prg * 100);
      }
    }
  }
  
  @Override
  public String getNomType()
  {
    return fr.pcsoft.wdjava.core.ressources.messages.a.e(chaines[5]);
  }
  
  @Override
  public View getCompPrincipal()
  {
    return webView;
  }
  
  @Override
  protected View getScrollableView()
  {
  	return webView;
  }
  
  @Override
  protected boolean isInterceptTouchEventForScroll()
  {
  	return super.isInterceptTouchEventForScroll() || _getEtat() == 0;
  }
  
  @Override
  protected boolean canScroll(int dx, int dy)
  {
  	if(!super.canScroll(dx, dy))
  	{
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
    if (value == null || value.equals(""))
    {
      value = chaines[2];
    }
    String t = value.toLowerCase();
    if (t.startsWith(chaines[1]) || t.startsWith(chaines[0]) || value.indexOf('\n') >= 0)
    {
      webView.loadDataWithBaseURL("", value, chaines[4], Charset.defaultCharset().name(), null);
    }
    else
    {
      String url = value;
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
    if (url == null || !url.startsWith(chaines[6]))
    {
      return new WDChaine(url);
    }
    else
    {
      return new WDChaine(webView.getTitle());
    }
  }
  
  @Override
  public void setValeurInitiale(WDObjet value)
  {
    setValeurInitiale(value.getString());
  }
  
  @Override
  public void setValeurInitiale(String value)
  {
    valeurInitiale = value;
    setValeur(value);
  }
  
  @Override
  public WDObjet getValeurInitiale()
  {
    return new WDChaine(valeurInitiale);
  }
  
  @Override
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
  public void setFenetre(y f)
  {
    super.setFenetre(f);
    ((fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre) f).setProgressBarVisible(true);
  }
  
  protected void setParamZoom(boolean montrer)
  {
    setAvecZoom(montrer);
  }
  
  @Override
  public void setSecuriteHTML(boolean actif)
  {
    WebSettings ws = webView.getSettings();
    ws.setJavaScriptEnabled(!actif);
    ws.setJavaScriptCanOpenWindowsAutomatically(!actif);
    if (!WDProjet.getInstance().isVersionCompatible(fr.pcsoft.wdjava.core.d.b.JELLY_BEAN_MR2.getNumero()))
    {
		fr.pcsoft.wdjava.d.a.a.a().a(ws,!actif);
	}
  }
  
  @Override
  public WDBooleen getSecuriteHTML()
  {
    WebSettings ws = webView.getSettings();
    return new WDBooleen(!ws.getJavaScriptCanOpenWindowsAutomatically() && !ws.getJavaScriptEnabled());
  }
  
  @Override
  public void setAvecZoom(boolean zoom)
  {
    WebSettings ws = webView.getSettings();
    if (ws != null)
    {
      ws.setSupportZoom(zoom);
      ws.setBuiltInZoomControls(zoom);
    }
  }
  
  @Override
  public WDObjet getAvecZoom()
  {
    return new WDBooleen(webView.getSettings().supportZoom());
  }
  
  public void naviguer(int direction)
  {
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
  
  private static char[] preparer(String _s)
  {
  	char[] arr = _s.toCharArray();
  	int len = arr.length;
  	if(len < 2)
  	{
  		arr[0] ^= 67;
  	}
  	return arr;
  }
  
  private static String dechiffrer( char[] _acEncrypted)
  {
  	char[] arrResult = _acEncrypted;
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
  	return new String(arrResult).intern();
  }
}
