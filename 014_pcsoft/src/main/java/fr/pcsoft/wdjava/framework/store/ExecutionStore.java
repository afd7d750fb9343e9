package fr.pcsoft.wdjava.framework.store;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.util.ArrayList;

/**
 * Ce qu'un thread garde pour son exécution ; le premier élément (0) est le contexte d'exécution
 * (WDContexte) de qui l'a créé, auquel le thread demande son arrêt.
 */
public class ExecutionStore
{
	private final ArrayList<Object> elements = new ArrayList<Object>();

	public ExecutionStore()
	{
		elements.add(WDAppelContexte.getContexte());
	}

	public Object get(int index)
	{
		return elements.get(index);
	}

	/** Le thread a fini : il ne garde plus rien. */
	public void release()
	{
		elements.clear();
	}
}
