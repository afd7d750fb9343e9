/*
 * Visitor that applies one plan index to every field it visits through majPlan; window events are
 * ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

class PlanUpdateVisitor implements ChampVisitor {
    final WDAbstractFenetre fenetre;
    final int planIndex;

    PlanUpdateVisitor(WDAbstractFenetre fenetre, int planIndex) {
        this.fenetre = fenetre;
        this.planIndex = planIndex;
    }

    public void onFenetreEvent(ElementIhm base) {
    }

    public void applyToChamp(ChampConteneur base) {
        base.majPlan(planIndex);
    }
}
