package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.champs.ChampListener;

/**
 * ChampListener that gives each added element the plan number fixed at construction; child-added
 * notifications are ignored.
 */
class PlanUpdater implements ChampListener
{
  final FenetreChamp owner;
  final int  plan;
  
  PlanUpdater(FenetreChamp feFenetreControl, int iPLan)
  {
    owner = feFenetreControl;
    plan = iPLan;
  }

  @Override
  public void onChildAdded(PropertyBase woFenetre)
  {
  }

  /**
   * The cast means every added element must be a ChampBase, otherwise a ClassCastException is
   * thrown.
   */
  @Override
  public void onElementAdded(IChamp co)
  {
    ((ChampBase)co).majPlan(plan);
  }

  
}//Class
