package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.champs.ChampEvent;
import fr.pcsoft.wdjava.ui.champs.ChampListener;
import fr.pcsoft.wdjava.ui.champs.modelechamp.ModeleChamp;

class GlobalDeclarationsRunner implements ChampListener
{
  final FenetreControl owner;
  
  GlobalDeclarationsRunner(FenetreControl feFenetreControl)
  {
    owner = feFenetreControl;
  }

  @Override
  public void visitObject(WDWindow woFenetre)
  {
  }

  @Override
  public void visitComponent(ChampEvent co)
  {
    if(co instanceof ModeleChamp)
    {
      ((ModeleChamp)co).executerDeclarationGlobales();
    }//if(
  }
  
}//Class
