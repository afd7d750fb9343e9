/*
 * Field container whose getFenetre override returns the FenetreWindow passed at construction, so
 * fields held here resolve their window through it.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.ChampsContainer;

class FenetreChampAdapter extends ChampsContainer {
    final FenetreWindow fenetre;

    FenetreChampAdapter(FenetreWindow fenetreWindow) {
        super();
        this.fenetre = fenetreWindow;
    }
    @Override
    public ChampNavigable getFenetre(){
        return this.fenetre;
    }
}
