/*
 * Visitor for ControlContainer.sauverValeurs: calls sauverValeur on each element passed to
 * visiterObjet and always continues; control visits do nothing.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;

class SaveValueVisitor implements ElementVisitor {
    final ControlContainer controlContainer;

    SaveValueVisitor(ControlContainer controlContainer) {
        this.controlContainer = controlContainer;
    }

    public boolean visiterObjet(ListItem item) {
        item.sauverValeur();
        return true;
    }

    public boolean visiterChamp(IChamp element) {
        return true;
    }
}
