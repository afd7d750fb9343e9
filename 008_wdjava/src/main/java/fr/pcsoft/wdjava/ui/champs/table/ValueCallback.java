package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Cell value that receives new values through a callback instead of being replaced in the row.
 */
public interface ValueCallback
{
   /**
    * Called by TableRow.setValue with a WDObjet, or with a non-WDObjet value wrapped in a
    * WDChaine.
    */
   public void accept(WDObjet value);
}
