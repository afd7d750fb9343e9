package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMotionTracker extends MouseMotionAdapter {
    private final ChampAbstrait champ;

    MouseMotionTracker(ChampAbstrait champ) {
        this.champ = champ;
    }

    /**
     * Evenement du mouvement de la souris sur le champ
     * @param _oME MouseEvent
     */
    @Override
    public void mouseMoved(MouseEvent _oME) {
        champ.sourisX = _oME.getX();
        champ.sourisY = _oME.getY();
        champ.survolSouris();
    }
}
