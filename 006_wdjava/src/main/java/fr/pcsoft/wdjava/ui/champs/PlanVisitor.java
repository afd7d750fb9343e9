package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.PropertyBase;

/**
 * Visitor changant le niveau des champs.
 *
 */
class PlanVisitor implements ChampListener {
  final int plan;
  final ChampContainerManager group;

  PlanVisitor(ChampContainerManager champGroup, int pPlan) {
    group = champGroup;
    plan = pPlan;
  }

  /**
   * Every visited component receives the same plan value.
   */
  @Override
  public void onElementAdded(IChamp pChampEvent) {
    ((ChampBase) pChampEvent).majPlan(plan);
  }

  @Override
  public void onChildAdded(PropertyBase pObject) {
    // On ne cherche pas les fenêtres
  }
}
