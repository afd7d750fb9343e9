package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * La vue web du champ HTML : un appui sur la page est l'appui sur le bouton gauche du champ.
 */
class VueWebChampHTML extends WebView
{
  private final WDChampHTML champ;

  VueWebChampHTML(WDChampHTML champ, Context context)
  {
    super(context);
    this.champ = champ;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Only the first touch of a gesture counts as a press. The event still reaches the web view
    // for scrolling and links.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      champ.appuiSurBoutonGauche();
    }
    return super.onTouchEvent(event);
  }
}
