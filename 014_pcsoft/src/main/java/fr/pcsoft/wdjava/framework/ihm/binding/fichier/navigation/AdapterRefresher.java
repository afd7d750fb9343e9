/*
 * Runnable that tells the owner's adapters that their data changed. For a repeated zone it
 * refreshes the zone model's adapter and, only if RefreshPolicy.notifyListModel is set, the data
 * model itself. Other bindings refresh the data model directly.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;

class AdapterRefresher implements Runnable {
  final PagedListeDirect owner;
  
  AdapterRefresher(PagedListeDirect owner) {
    this.owner = owner;
  }
  
  public void run() {
    if ( owner.fileBinding instanceof WDZoneRepetee){
      ((ArrayAdapter)((ModeleZR)owner.fileBinding.getModeleDonnees()).getAdaptateur()).notifyDataSetChanged();
      if (!RefreshPolicy.notifyListModel)
        return;
    } 
    ((ArrayAdapter)owner.fileBinding.getModeleDonnees()).notifyDataSetChanged();
  }
}
