package fr.pcsoft.wdjava.core.context;

public class WDAppelContexte
{
	/**
	 * Permet d'accèder au context de la tache en cours.
	 * @return Le context de la tache en cours.
	 */
	public final static WDContexte getContexte()
	{
		return WDContexteManager.getInstance().getContexte(WDContexte.class);
	}
	/**
	 * Récupère un context personnalisée associé à la tache en cours d'exécution.
	 * 
	 * @param pClassName
	 *            La classe qui implémente {@link WDContexteState} pour la donnée de context.
	 * @return Le context de la tache en cours d'exécution respectant le type <code>pClassName</code>
	 */
    public final static <T extends WDContexteState> T getContexteByType(Class<T> pClassName)
	{
		return WDContexteManager.getInstance().getContexte(pClassName);
	}
	/**
	 * Récupère un context personnalisée associé à la tache en cours d'exécution.
	 * 
	 * @param pClassName
	 *            La classe qui implémente {@link WDContexteState} pour la donnée de context.
	 * @return le context de la tache en cours d'exécution respectant le type <code>pClassName</code>
	 */
    public final static <T extends WDContexteState> T getContexte(Class<T> pClassName)
	{
		return WDContexteManager.getInstance().findContexte(pClassName);
	}
}
