/*
 * A visitor that copies the super field's etatCourant onto each field it visits as a Champ, and
 * does nothing for plain objects.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Applique l'état du SuperChamp à tous ses champs.
 */
class EtatChampVisitor implements ChampVisiteur {

    final SuperChampConteneur superChampConteneur;

    EtatChampVisitor(SuperChampConteneur superChampConteneur) {
        this.superChampConteneur = superChampConteneur;
    }

    @Override
    public void visiterObjet(ComposantBase c) {
    }

    @Override
    public void visiterChamp(ImageSource source) {
        Champ champ = (Champ) source;
        champ.setEtat(superChampConteneur.etatCourant);
    }
}
