/*
 * Same adapter refresh as AdapterNotifier, but it first marks the owner's display as current.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZoneRepetee;

class AdapterNotifierFlagged implements Runnable
{
	final ListFileBinding owner;
	
    AdapterNotifierFlagged(ListFileBinding pOwner)
    {
    	owner = pOwner;
    }
    
    public void run()
    {
      // ListFileBinding.displayFrom clears this flag before posting, so it reads false until the
      // posted task runs.
      owner.displayUpToDate = true;
      if ((this.owner.champ instanceof WDZoneRepetee)) {
        ((ArrayAdapter) ((ModeleZoneRepetee) this.owner.champ.getModeleDonnees()).getAdapter()).notifyDataSetChanged();
      } else {
        ((ArrayAdapter) (ArrayAdapter) this.owner.champ.getModeleDonnees()).notifyDataSetChanged();
      }
    }
}
