/*
 * Static entry point to the context registries. Lookups go through currentRegistry, which picks
 * the registry carried by the current WDEventData thread in a multi-thread project and the shared
 * static registry in every other case. getRegistry always returns the shared registry, whichever
 * thread calls it.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.thread.WDEventData;

public class WDAppelContexte 

{
    private static final ContextManager	registry	= new ContextManager();

    public static final WDContexte getContexte()
    {
        return currentRegistry().findContext(WDContexte.class);
    }

    public static final <T extends Resettable> T findContextOf(Class<T> clazz)
    {
        return currentRegistry().findContext(clazz);
    }

    public static final <T extends Resettable> T getContexte(Class<T> clazz)
    {
        return currentRegistry().getContext(clazz);
    }

    public static final ContextManager getRegistry()
    {
        return registry;
    }

    // In multi-thread projects, each worker thread carries its own registry
    private static final ContextManager currentRegistry()
    {
        // With no project instance, a single-thread project or a thread that is not a WDEventData,
        // the shared static registry is used.
        final WDProjet wdApp = WDProjet.getInstance();
        if (wdApp != null && wdApp.isMultiThread())
        {
            final Thread currentThread = Thread.currentThread();
            if (currentThread instanceof WDEventData)
            {
                return ((WDEventData) currentThread).getContext();
            }
        }

        return registry;
    }

}
