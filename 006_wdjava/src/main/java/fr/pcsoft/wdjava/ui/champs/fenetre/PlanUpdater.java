package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.ChampEvent;
import fr.pcsoft.wdjava.ui.champs.ChampListener;

class PlanUpdater implements ChampListener
{
  final FenetreControl owner;
  final int  plan;
  
  PlanUpdater(FenetreControl feFenetreControl, int iPLan)
  {
    owner = feFenetreControl;
    plan = iPLan;
  }

  @Override
  public void visitObject(WDWindow woFenetre)
  {
  }

  @Override
  public void visitComponent(ChampEvent co)
  {
    ((BaseChamp)co).majPlan(plan);
  }

  
}//Class
