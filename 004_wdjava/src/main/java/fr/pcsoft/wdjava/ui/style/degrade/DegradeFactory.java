/*
 * Fabrique implementation that builds a new Degrade, with every field zeroed, on each create call.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import fr.pcsoft.wdjava.core.allocation.Fabrique;

final class DegradeFactory
    implements Fabrique<Degrade>
{
    @Override
    public Degrade create()
    {
        return new Degrade();
    }

    DegradeFactory()
    {
    }
}
