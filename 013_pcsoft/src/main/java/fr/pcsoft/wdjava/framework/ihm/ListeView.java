package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.ListView;

/**
 *          La ListView de la WDListe<br/>
 *                  Dont le getMaxScrollAmount n'est pas limité.<br/>
 *
 */
class ListeView extends ListView {
    
    final WDListe liste;
    
    ListeView(WDListe liste, Context context) {
        super(context);
        this.liste=liste;
    }
    
    
    
    public int getMaxScrollAmount() {
        return Integer.MAX_VALUE;
    }
    
}
