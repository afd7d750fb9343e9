/*
 * Visitor that calls destroy on each element passed to visiterObjet and always continues the walk;
 * visiterChamp does nothing.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.ElementVisitor;
import fr.pcsoft.wdjava.ui.champs.IChamp;

class DestroyVisitor implements ElementVisitor {
    final ListItem owner;

    DestroyVisitor(ListItem owner) {
        this.owner = owner;
    }

    public boolean visiterObjet(ListItem item) {
        item.destroy();
        return true;
    }

    public boolean visiterChamp(IChamp element) {
        return true;
    }
}
