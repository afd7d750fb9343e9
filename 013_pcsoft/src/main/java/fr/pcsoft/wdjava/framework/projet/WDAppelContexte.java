package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.threading.ThreadContext;
import fr.pcsoft.wdjava.framework.contexte.ContexteBase;
import fr.pcsoft.wdjava.framework.contexte.ContexteManager;

public class WDAppelContexte
{
	private final static ContexteManager ctxManagerPrincipal = new ContexteManager();
	
	/**
	 * Retourne le contexte de la librairie (créé s'il n'existe pas encore).
	 * @return le contexte de la librairie
	 */
	public final static WDContexte getContexte()
	{
		return getCtxManager().getOrCreateContexte(WDContexte.class);
	}

	/**
	 * Retourne le contexte du type demandé, sans le créer.
	 * @return le contexte du type demandé
	 */	
	public final static <T extends ContexteBase> T getContexte(Class<T> c)
	{
		return (T)getCtxManager().getContexte(c);
	}
	
	public final static <T extends ContexteBase> T getOrCreateContexte(Class<T> c)
	{
		return (T)getCtxManager().getOrCreateContexte(c);
	}

	public static final ContexteManager getCtxManagerThreadPrincipal()
	{
		return ctxManagerPrincipal;
	}

	private final static ContexteManager getCtxManager()
	{
		WDProjet projet = WDProjet.getInstance();
		if (projet != null && projet.isMultiThread())
		{
			Thread t = Thread.currentThread();
			if (t instanceof ThreadContext)
			{
				return ((ThreadContext) t).getResourceContext();
			}
			return ctxManagerPrincipal;
		}
		else
		{
			return ctxManagerPrincipal;
		}
	}
}
