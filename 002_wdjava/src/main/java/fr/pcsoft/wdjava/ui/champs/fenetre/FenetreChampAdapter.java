package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie2;
import fr.pcsoft.wdjava.ui.champs.ChampsContainer;

class FenetreChampAdapter extends ChampsContainer {
    final FenetreWindow fenetre;

    FenetreChampAdapter(FenetreWindow fenetreWindow) {
        super();
        this.fenetre = fenetreWindow;
    }
    @Override
    public ChampSaisie2 getFenetre(){
        return this.fenetre;
    }
}
