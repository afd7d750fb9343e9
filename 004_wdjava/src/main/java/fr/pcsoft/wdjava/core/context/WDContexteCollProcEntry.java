/*
 * Context entry bound to a WDCollProc instead of a ListItem. It passes a null owner to the base
 * class, so getProjet is overridden to return the collection itself, and getName reads the
 * collection's name.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.ElementProjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;

public class WDContexteCollProcEntry extends WDContexteEntry
{
    private WDCollProc collProc;

    public WDContexteCollProcEntry( int pIdEntryPoint, WDCollProc pCollProc )
    {
        super(pIdEntryPoint,null);
        
        // The collection is held only until clear.
        collProc=pCollProc;
    }

    /*
     * (non-Javadoc)
     * 
     * @see fr.pcsoft.wdjava.core.context.WDContexteEntry#clear()
     */
    @Override
    public void clear()
    {
        super.clear();
        
        collProc = null;
    }

    final public String getName()
    {
        // Yields an empty string once clear has dropped the collection.
        return (collProc!=null?collProc.getName():"");
    }

    @Override
    public ElementProjet getProjet()
    {
        return collProc;
    }
}
