/*
 * Visitor for ControlContainer.screenToSource: each control reached through visiterChamp gets
 * screenToSource with the stored string. The walk always continues, and visiterObjet does nothing.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;

class ScreenToSourceVisitor implements ElementVisitor {
    /**
     * The format string from screenToSource, passed unchanged to every control.
     */
    final String name;
    final ControlContainer controlContainer;

    ScreenToSourceVisitor(ControlContainer controlContainer, String name) {
        this.controlContainer = controlContainer;
        this.name = name;
    }

    public boolean visiterObjet(ListItem item) {
        return true;
    }

    public boolean visiterChamp(IChamp element) {
        ((Champ) element).screenToSource(name);
        return true;
    }
}
