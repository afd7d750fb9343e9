/*
 * Wraps a progress gauge so native code can set its bounds and its current value. create accepts
 * the gauge itself, a progress window, or a string naming either one, and a window is always
 * replaced by the gauge it holds. When nothing resolves to a gauge, create returns null instead of
 * a wrapper.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.fenetre.ProgressWindow;
import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;

public class WDJaugeJNI
{
  private ProgressGauge progressBar;

  public WDJaugeJNI(ProgressGauge progressBar)
  {
    this.progressBar = progressBar;
  }

  public static final WDJaugeJNI create(WDObjet source)
  {
    ProgressGauge progressBar = source.checkType(ProgressGauge.class);
    ProgressWindow parentWindow= source.checkType(ProgressWindow.class);
    
    // Only a value that is neither a gauge nor a progress window is treated as a name, and an
    // empty name skips the lookup.
    if(progressBar==null && parentWindow==null)
    {
      String hChamp = source.getString();
      // recherche du champ par son nom
      if(!StringComparator.isEmpty(hChamp))
      {
        WDObjet cible=WDIndirection.get2(hChamp, 4);
        if(cible!=null)
        {
          if(cible instanceof ProgressGauge)
          {
            progressBar=(ProgressGauge)cible;
          } else if(cible instanceof ProgressWindow)
          {
            parentWindow=(ProgressWindow)cible;
          }
        }
      }
    }
    
    // A window wins over a gauge: if both checks matched, the gauge is replaced by the window's
    // own gauge.
    if(parentWindow!=null)
    {
      progressBar=parentWindow.getProgressBar();  
    }
    
    // Also null when the window's getProgressBar returns null, so callers must check before using
    // the setters.
    return progressBar!=null?new WDJaugeJNI(progressBar):null;
  }
  
  public final void setBorneMin(int val)
  {
    progressBar.setMinProgress(val);
  }
  
  public final void setBorneMax(int val)
  {
    progressBar.setMaxProgress(val);
  }

  
  public final void setValeur(int val)
  {
    progressBar.setProgressValue(val);    
  }
}
