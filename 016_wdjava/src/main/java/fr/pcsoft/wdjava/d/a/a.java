package fr.pcsoft.wdjava.d.a;

import android.webkit.WebSettings;

/**
 * Réglages de la vue web propres aux projets d'avant Android 4.3 (JELLY_BEAN_MR2) : les modules externes (plugins).
 */
public final class a
{
  /**
   * Single shared instance, created when the class loads.
   */
  private static final a instance = new a();

  public static a a()
  {
    return instance;
  }

  public void a(WebSettings ws, boolean actif)
  {
    ws.setPluginsEnabled(actif);
  }
}
