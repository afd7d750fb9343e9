/*
 * Visitor that applies one fixed state to each field it visits and leaves plain objects unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm;

class OngletEtatListener implements VisiteurObjet {
    private final int state ;
    private final WDOnglet onglet ;
    
    OngletEtatListener(WDOnglet _onglet, int _state) {
        onglet  = _onglet ;
        state   = _state ;
    }
    
    public void visiterObjet(ObjetWDBase _obj) {
    }

    public void visiterChamp(ChampBase _obj) {
        _obj.setEtat(state) ;
    }
}
