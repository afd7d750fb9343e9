/*
 * Shows HTML content or a web page in an Android WebView that the constructor creates and adds to
 * the control's container. setValeur decides whether its text is loaded as inline markup or as a
 * URL. getValeur reads back either the page title or the current URL. setValeurInitiale stores its
 * text and then goes through setValeur. JavaScript starts disabled, and setSecuriteHTML and
 * getSecuriteHTML switch and report both JavaScript settings together.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.nio.charset.Charset;

public class WDChampHTML extends ChampBase
{
  /**
   * Owned by this control and destroyed by release; the methods that dereference it must not run
   * after release.
   */
  private WebView webView = null;

  private String valeurInitiale = "";

  /**
   * Seven labels built once at class load by the two static helpers: index 0 names the type, index
   * 1 is tested by getValeur, and indexes 2 to 6 are used by setValeur.
   */
  private static String[] chaines = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                                      decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                                      decodeString(decodeChars("")) };

  public WDChampHTML()
  {
    // getCompConteneur must return a ViewGroup, or the cast on the next line fails.
    webView = new WebView(ActiviteContext.getActivite());
    ((ViewGroup) getCompConteneur()).addView(webView);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(false);
    settings.setJavaScriptCanOpenWindowsAutomatically(false);
    // Both clients receive this control so the WebView can call back into it.
    webView.setWebViewClient(new ChampHtmlViewClient(this));
    webView.setWebChromeClient(new ChampHtmlChromeClient(this));
  }

  @Override
  public void release()
  {
    super.release();
    // The null check lets release run more than once without destroying the WebView twice.
    if (webView != null)
    {
      webView.destroy();
      webView = null;
    }
    valeurInitiale = null;
  }

  @Override
  public void appuiSurBoutonGauche()
  {
    super.appuiSurBoutonGauche();
    // When _getEtat returns 0, a tap on a focusable WebView that does not yet have focus moves the
    // focus to this control.
    if (_getEtat() == 0)
    {
      if (webView.isFocusable() && !webView.hasFocus())
        prendreFocus();
    }
  }

  @Override
  public String getNomType()
  {
    return WDMSG.getErrorMessage(chaines[0]);
  }

  @Override
  public View getCompPrincipal()
  {
    return webView;
  }

  @Override
  protected boolean isChampFocusable()
  {
    return true;
  }

  @Override
  public void setValeur(WDObjet pobjValeur)
  {
    setValeur(pobjValeur.getString());
  }

  @Override
  public void setValeur(String pValeur)
  {
    // Null or empty text is replaced by chaines[5], so the steps below always have input.
    if (pValeur == null || pValeur.equals(""))
      pValeur = chaines[5];
    // The prefix tests use a lower-cased copy and so ignore case, while the loaded content keeps
    // the original text.
    String lValeur = pValeur.toLowerCase();

    // Text that starts with chaines[6] or chaines[3], or that contains a line feed (char 10), is
    // loaded as inline data. For example, "a\nb" goes to the WebView with MIME type chaines[2] and
    // the platform default charset.
    if (lValeur.startsWith(chaines[6]) || lValeur.startsWith(chaines[3])
        // On recherche dans la chaine si on trouve la chaine "\n".
        || pValeur.indexOf(10) >= 0)
    {
      webView.loadDataWithBaseURL("", pValeur, chaines[2], Charset.defaultCharset().name(), null);
      // With ElementIhm.compteur at 0 the method ends here; otherwise the same text is also loaded
      // as a URL below.
      if (ElementIhm.compteur == 0)
        return;
    }
    // Text that URLUtil rejects as a URL has chaines[4] put in front of it before loadUrl.
    if (!URLUtil.isValidUrl(pValeur))
    {
      pValeur = chaines[4] + pValeur;
    }
    webView.loadUrl(pValeur);

  }

  @Override
  public WDObjet getValeur()
  {
    String lurl = webView.getUrl();
    // getUrl can return null before any page has loaded, and that null then goes into WDChaine;
    // for a URL that starts with chaines[1], the page title is returned instead.
    if (lurl != null && lurl.startsWith(chaines[1]))
    {
      return new WDChaine(webView.getTitle());
    }
    return new WDChaine(lurl);
  }

  @Override
  public void setValeurInitiale(WDObjet pValeurInitiale)
  {
    setValeurInitiale(pValeurInitiale.getString());
  }

  @Override
  public void setValeurInitiale(String pValeurInitiale)
  {
    valeurInitiale = pValeurInitiale;
    setValeur(valeurInitiale);
  }

  @Override
  public WDObjet getValeurInitiale()
  {
    return new WDChaine(valeurInitiale);
  }

  @Override
  protected void setFenetre(WDAbstractFenetre pFenetre)
  {
    // super.setFenetre must run first because the following statement reads the inherited fenetre
    // field, and both casts require a WDFenetre.
    super.setFenetre(pFenetre);
    // afficher la progression de chargement de la
    // page si la fenetre a une barre de titre
    ((WDFenetre) pFenetre).getActivite().setProgressBarVisibility(((WDFenetre) fenetre).isAvecBarreDeTitre());
  }

  @Override
  public void setSecuriteHTML(boolean pSecuriteHTML)
  {
    WebSettings ws = webView.getSettings();
    // Security on turns off both JavaScript and its automatic window opening; security off turns
    // both on.
    ws.setJavaScriptEnabled(!pSecuriteHTML);
    ws.setJavaScriptCanOpenWindowsAutomatically(!pSecuriteHTML);
  }

  @Override
  public WDBooleen getSecuriteHTML()
  {
    WebSettings ws = webView.getSettings();
    // Reports true only when both settings are off, so a mixed state reads as false.
    return new WDBooleen(!ws.getJavaScriptCanOpenWindowsAutomatically() && !ws.getJavaScriptEnabled());
  }

  /**
   * Code 0 goes back, 1 goes forward, 3 reloads, and 2 or any other value does nothing. If
   * ElementIhm.compteur, read once at entry, is non-zero, code 0 also reloads after going back,
   * and code 1 goes forward, then back, then reloads.
   */
  public void naviguer(int pSensNavigation)
  {
    int lcompt = ElementIhm.compteur;
    switch (pSensNavigation)
    {
      case 0:
        break;
      case 1:
        webView.goForward();
        if (lcompt != 0)
          break;
        return;
      case 3:
        webView.reload();
        return;
      case 2:
      default:
        return;
    }
    webView.goBack();
    if (lcompt == 0)
      return;
    webView.reload();
  }

  @Override
  protected void appliquerCouleur(int pCouleur)
  {
    // Pas de couleur du texte pour le HTML.
  }

  @Override
  protected void appliquerTransparent()
  {
    // Pas de mode transparent.
  }

  @Override
  protected void appliquerCouleurFond(int pCouleurFond)
  {
    // The converted colour is applied to the container, not to the WebView.
    getCompConteneur().setBackgroundColor(ColorUtils.obtenirEntier(pCouleurFond));
  }

  @Override
  protected void appliquerCouleurFondTransparent()
  {
    getCompConteneur().setBackgroundDrawable(null);
  }

  private static char[] decodeChars(String pStr)
  {
    char[] result = pStr.toCharArray();
    // Only one-character input is changed: its character is XORed with 105.
    if (result.length < 2 && result.length > 0)
    {
      result[0] = (char) ((int) result[0] ^ 105);
    }
    return result;
  }

  private static String decodeString(char[] pStr)
  {
    char[] result = pStr;
    for (int i = 0, l_len = result.length; i < l_len; ++i)
    {
      // Each character is XORed with one of five constants chosen by index modulo 5. For example,
      // index 7 gives 7 % 5 = 2 and the constant 120. The result is interned.
      switch (i % 5)
      {
        case 0:
          result[i] = (char) ((int) result[i] ^ 106);
          break;
        case 1:
          result[i] = (char) ((int) result[i] ^ 126);
          break;
        case 2:
          result[i] = (char) ((int) result[i] ^ 120);
          break;
        case 3:
          result[i] = (char) ((int) result[i] ^ 13);
          break;
        case 4:
          result[i] = (char) ((int) result[i] ^ 105);
          break;
      }
    }
    return new String(result).intern();
  }
}
