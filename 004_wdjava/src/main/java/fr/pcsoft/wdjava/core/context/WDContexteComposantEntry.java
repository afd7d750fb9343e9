/*
 * Context entry that carries a Composant and no owner; getProjet is not overridden, so the
 * inherited version returns null. clear drops the component after the base cleanup.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.Composant;

class WDContexteComposantEntry extends WDContexteEntry
{
    private Composant	composant;

    public WDContexteComposantEntry( int pId, Composant pComposant )
    {
        super(pId,null);
        composant = pComposant;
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
        
        composant = null;
    }
}
