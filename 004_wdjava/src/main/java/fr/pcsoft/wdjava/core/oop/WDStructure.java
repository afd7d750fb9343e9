package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Classe de base pour les structures WL. Les structures WL sont gérées comme des
 * classes classiques à ceci près que le type retourné est un type structure et
 * non un type classe.
 */
public abstract class WDStructure extends WDClasse implements ClassInstanceMarker {

    @Override
    public int getTypeVar() {
        return 36;
    }

    public WDProjet getProjet() {
        return null;
    }

    public IWDEnsembleElement getEnsemble() {
        return null;
    }

    public int getModeContexteHF() {
        return 1;
    }

}
