/*
 * Visitor for ControlContainer.restaurerValeurs: calls restaurerValeur on each element passed to
 * visiterObjet and always continues; control visits do nothing.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;

class RestoreValueVisitor implements ElementVisitor {
    final ControlContainer controlContainer;

    RestoreValueVisitor(ControlContainer controlContainer) {
        this.controlContainer = controlContainer;
    }

    public boolean visiterObjet(ListItem item) {
        item.restaurerValeur();
        return true;
    }

    public boolean visiterChamp(IChamp element) {
        return true;
    }
}
