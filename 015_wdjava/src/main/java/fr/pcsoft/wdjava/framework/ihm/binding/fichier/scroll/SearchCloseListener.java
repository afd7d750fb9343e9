package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Cache la zone de recherche de la table lors d'un clic.
 */
class SearchCloseListener extends MouseAdapter {

    final private TableFichierScroller scroller;

    SearchCloseListener(TableFichierScroller scroller) {
        super();

        this.scroller = scroller;
    }

    /*
     * Procédure de gestion du clic souris.
     *
     * @param event L'évènement souris généré par une action clic.
     */
    @Override
    public void mouseClicked(MouseEvent event) {
        ((WDTable) scroller.binding).cacherZoneDeRecherche();
    }

}
