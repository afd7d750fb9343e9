/*
 * Runnable that first marks the owner's load as complete, then tells adapters that the data
 * changed. For a repeated zone it refreshes the zone model's adapter, and it refreshes the data
 * model itself only when RefreshPolicy.notifyListModel is set. Other bindings refresh the data
 * model directly.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;

class AdapterRefreshFlagged implements Runnable {
  final PagedListeDirect owner;
  
  AdapterRefreshFlagged(final PagedListeDirect owner) {
    this.owner = owner;
  }
  
  public void run() {
    owner.chargeComplete = true;
    if ( owner.fileBinding instanceof WDZoneRepetee){
      ((ArrayAdapter)((ModeleZR)owner.fileBinding.getModeleDonnees()).getAdaptateur()).notifyDataSetChanged();
      if (!RefreshPolicy.notifyListModel)
        return;
    } 
    ((ArrayAdapter) owner.fileBinding.getModeleDonnees()).notifyDataSetChanged();
  }
}
