/*
 * Factory handing out new Trait objects with type 1, thickness 0 and colour 0, held by
 * Trait.fabrique.
 */
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.allocation.IFabrique;

final class FabriqueTrait implements IFabrique<Trait>
{
    
    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.allocation.IFabrique#creer()
     */
    public Trait creer()
    {
        return new Trait();
    }
    
}
