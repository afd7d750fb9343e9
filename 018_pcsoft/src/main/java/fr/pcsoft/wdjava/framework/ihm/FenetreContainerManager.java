/*
 * Container manager whose container field is the window given at construction, returned unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm;

class FenetreContainerManager extends WDConteneurManager {
    private final WDAbstractFenetre fenetre ;
    
    FenetreContainerManager(WDAbstractFenetre _fenetre) {
        super() ;
        fenetre = _fenetre ;
    }
    
    /**
     * @see fr.pcsoft.wdjava.framework.ihm.WDConteneurManager#getChampConteneur()
     */
    public ChampBase getChampConteneur() {
        return fenetre;
    }
}
