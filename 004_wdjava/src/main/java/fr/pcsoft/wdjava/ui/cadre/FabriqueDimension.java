/*
 * Factory handing out new Dimension2 objects at 0×0, held by Dimension2.fabrique.
 */
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.allocation.IFabrique;

final class FabriqueDimension implements IFabrique<Dimension2>
{
    
    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.allocation.IFabrique#creer()
     */
    public Dimension2 creer()
    {
        return new Dimension2();
    }
    
}
