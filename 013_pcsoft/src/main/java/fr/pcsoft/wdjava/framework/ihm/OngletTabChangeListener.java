package fr.pcsoft.wdjava.framework.ihm;

import android.widget.TabHost;

/**
 * Lorsque l'utilisateur change d'onglet, appelle le PCode 17 sur le champ Onglet
 * et sur l'onglet courant, puis marque le champ comme modifié.
 */
class OngletTabChangeListener implements TabHost.OnTabChangeListener {

    final WDOnglet onglet;
    
    OngletTabChangeListener(WDOnglet onglet) {
        this.onglet = onglet;
    }
    
    @Override
    public void onTabChanged(String arg0) {
        if(!onglet.changementEnCours) {
          onglet.appelPCode(17);
          if(onglet.ongletCourant!=null) {
            ((ComposantBase)onglet.ongletCourant).appelPCode(17);
          }
          onglet.setModifie(true);
        }
    }

}
