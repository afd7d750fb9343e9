package fr.pcsoft.wdjava.ui.champs.splitter;

import fr.pcsoft.wdjava.ui.champs.IChamp;

/**
 * Interface que doit implémenter un composant interne au splitter
 * afin de lui demande de se re-positionner après un ancrage.
 */
public interface AnchorRepositionable extends IChamp {
    /**
     * Méthode appelée quand un ancrage a été fait et que le composant
     * doit se re-positionner.
     */
    void repositionnerApresAncrage();
}
