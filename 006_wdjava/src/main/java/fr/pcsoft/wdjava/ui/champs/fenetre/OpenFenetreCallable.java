package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.WaitableTask;

/**
 * WaitableTask that captures a window object, an opening mode and parameters; call opens the
 * window through FenetreControl.ouvrirFenetre and returns its FenetreOuverte.
 */
final class OpenFenetreCallable extends WaitableTask<FenetreOuverte>
{
  final WDObjet obj;
  final WindowMode windowMode;
  final WDObjet[] params;

  OpenFenetreCallable(WDObjet gWDObjet,
                         WindowMode tyModeOuvertureFenetre,
                         WDObjet[] tWDObjet)
  {
    obj = gWDObjet;
    windowMode = tyModeOuvertureFenetre;
    params = tWDObjet;
  }

  @Override
  public FenetreOuverte call() throws Exception
  {
    // Any exception thrown while opening propagates to whoever invokes call.
    return FenetreControl.ouvrirFenetre(obj, windowMode, params);
  }
}//Class
