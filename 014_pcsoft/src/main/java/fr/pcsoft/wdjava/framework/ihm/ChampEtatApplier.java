/*
 * Visitor that copies a composite field's nEtat onto each field it visits; window events are
 * ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ChampEtatApplier implements ChampVisitor {
    final WDAbstractSuperChamp champ;

    ChampEtatApplier(WDAbstractSuperChamp champ) {
        this.champ = champ;
    }

    public void onFenetreEvent(ElementIhm base) {
    }

    public void applyToChamp(ChampConteneur base) {
        base.setEtat(this.champ.nEtat);
    }
}
