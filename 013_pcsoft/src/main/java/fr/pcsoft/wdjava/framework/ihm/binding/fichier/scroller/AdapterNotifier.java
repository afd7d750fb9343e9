/*
 * Runnable posted to the control's view that tells the Android ArrayAdapter behind the list to
 * redraw.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZoneRepetee;

class AdapterNotifier implements Runnable
{
	final ListFileBinding owner;
	
    AdapterNotifier(ListFileBinding pOwner)
    {
      this.owner = pOwner;
    }
    
    public void run()
    {
      // A repeated zone keeps its adapter inside its ModeleZoneRepetee. For any other control, the
      // data model is itself the adapter.
      if ((this.owner.champ instanceof WDZoneRepetee)) {
        ((ArrayAdapter) ((ModeleZoneRepetee) this.owner.champ.getModeleDonnees()).getAdapter()).notifyDataSetChanged();
      } else {
        ((ArrayAdapter) (ArrayAdapter) this.owner.champ.getModeleDonnees()).notifyDataSetChanged();
      }
    }
}
