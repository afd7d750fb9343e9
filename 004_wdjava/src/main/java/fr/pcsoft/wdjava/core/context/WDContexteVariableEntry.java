/*
 * Context entry with a ListItem owner that also holds a WDObjet. getProjet casts that object to
 * ElementProjet instead of asking the owner, and clear drops the object after the base cleanup.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ElementProjet;
import fr.pcsoft.wdjava.ui.ListItem;

class WDContexteVariableEntry extends WDContexteEntry
{
    private WDObjet objet     = null;
    /**
     * This private field hides the base class libelle, so the base toString reads the base field,
     * not this one.
     */
    private String  libelle = "";

    public WDContexteVariableEntry( int pIdEntryPoint, ListItem pOwner )
    {
        super(pIdEntryPoint, pOwner );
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
        
        objet = null;
    }

    @Override
    public ElementProjet getProjet()
    {
        // A null object gives null; a non-null object that is not an ElementProjet throws
        // ClassCastException.
        return (ElementProjet)objet;
    }
}
