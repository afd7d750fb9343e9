package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Visitor changant le niveau des champs.
 *
 */
class PlanVisitor implements ChampListener {
  final int plan;
  final ChampGroup group;

  PlanVisitor(ChampGroup champGroup, int pPlan) {
    group = champGroup;
    plan = pPlan;
  }

  /**
   * Every visited component receives the same plan value.
   */
  @Override
  public void visitComponent(ChampEvent pChampEvent) {
    ((BaseChamp) pChampEvent).majPlan(plan);
  }

  @Override
  public void visitObject(WDWindow pObject) {
    // On ne cherche pas les fenêtres
  }
}
