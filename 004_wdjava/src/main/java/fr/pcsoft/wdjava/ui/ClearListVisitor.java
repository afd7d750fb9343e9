/*
 * Visitor that resets controls: visiterObjet does nothing and continues, while visiterChamp calls
 * raz on each control with the stored flag. The walk therefore never stops early.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;

class ClearListVisitor implements ElementVisitor {
    /**
     * Passed unchanged to Champ.raz for every visited control; ControlContainer.razChamps supplies
     * it as isListeEffacee.
     */
    final boolean emptyList;
    final ControlContainer controlContainer;

    ClearListVisitor(ControlContainer controlContainer, boolean emptyList) {
        this.controlContainer = controlContainer;
        this.emptyList = emptyList;
    }

    public boolean visiterObjet(ListItem item) {
        return true;
    }

    public boolean visiterChamp(IChamp element) {
        ((Champ) element).raz(emptyList);
        return true;
    }
}
