/*
 * Container manager tied to one WDFenetreInterne, which creates it in initConteneurManager and is
 * returned as its container.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.AbstractConteneurManager;

class ConteneurManager extends AbstractConteneurManager {
    final WDFenetreInterne fenetreInterne;

    ConteneurManager(WDFenetreInterne wdFenetreInterne) {
        super();
        this.fenetreInterne = wdFenetreInterne;
    }

    @Override
    public WDFenetreInterne getConteneur() {
        return this.fenetreInterne;
    }
}
