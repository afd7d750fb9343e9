/*
 * Visitor for ControlContainer.sourceToScreen: each control reached through visiterChamp gets
 * sourceToScreen with the stored string. The walk always continues, and visiterObjet does nothing.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;

class SourceToScreenVisitor implements ElementVisitor {
    /**
     * The format string from sourceToScreen, passed unchanged to every visited control.
     */
    final String sourceName;
    final ControlContainer controlContainer;

    SourceToScreenVisitor(ControlContainer controlContainer, String sourceName) {
        this.controlContainer = controlContainer;
        this.sourceName = sourceName;
    }

    public boolean visiterObjet(ListItem item) {
        return true;
    }

    public boolean visiterChamp(IChamp element) {
        ((Champ) element).sourceToScreen(sourceName);
        return true;
    }
}
