/*
 * Context entry linked directly to an ElementProjet, with no owner. getProjet returns the stored
 * element instead of going through the owner, and clear drops it after the base cleanup.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.ElementProjet;

class WDContexteProjetEntry extends WDContexteEntry
{
    private ElementProjet projet;

    public WDContexteProjetEntry( ElementProjet pProjet )
    {
        // The id always starts at 0; setId can change it afterwards.
        super(0,null);
        
        projet=pProjet;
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
        
        projet = null;
    }

    @Override
    public ElementProjet getProjet()
    {
        return projet;
    }
}
