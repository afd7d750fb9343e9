/*
 * Visitor for ControlContainer.majPlan: each control reached through visiterChamp gets majPlan
 * with the stored plan. The walk always continues, and visiterObjet does nothing.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;

class SetPlanVisitor implements ElementVisitor {
    /**
     * Plan number from majPlan, given unchanged to every control.
     */
    final int plan;
    final ControlContainer controlContainer;

    SetPlanVisitor(ControlContainer controlContainer, int plan) {
        this.controlContainer = controlContainer;
        this.plan = plan;
    }

    public boolean visiterObjet(ListItem item) {
        return true;
    }

    public boolean visiterChamp(IChamp element) {
        ((Champ) element).majPlan(plan);
        return true;
    }
}
