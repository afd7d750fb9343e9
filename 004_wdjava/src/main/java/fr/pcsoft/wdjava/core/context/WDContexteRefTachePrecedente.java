/*
 * Reference proxy that resolves, on every access, to the value returned by the previous parallel
 * task. It reports itself as an internal variable, and release does nothing.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDRefProxy;

final class WDContexteRefTachePrecedente extends WDRefProxy
{

    @Override
    public WDObjet getRefProxy()
    {
        // Looked up again on each call, so the value is never cached here.
        return WDContexte.getMaTacheParallelePrecedente().getValeurRenvoyee();
    }

    @Override
    public void release()
    {

    }

    @Override
    public boolean isVariableInterne()
    {
        return true;
    }
}
