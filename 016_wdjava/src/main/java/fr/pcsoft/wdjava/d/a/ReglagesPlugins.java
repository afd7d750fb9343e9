package fr.pcsoft.wdjava.d.a;

import android.webkit.WebSettings;

/**
 * Réglages de la vue web propres aux projets d'avant Android 4.3 (JELLY_BEAN_MR2) : les modules externes (plugins).
 */
public final class ReglagesPlugins
{
  /**
   * A single shared instance; it holds no state.
   */
  private static final ReglagesPlugins instance = new ReglagesPlugins();

  public static ReglagesPlugins getInstance()
  {
    return instance;
  }

  public void setPluginsActifs(WebSettings ws, boolean actif)
  {
    ws.setPluginsEnabled(actif);
  }
}
