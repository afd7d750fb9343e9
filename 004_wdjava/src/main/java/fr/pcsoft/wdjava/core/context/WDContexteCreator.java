package fr.pcsoft.wdjava.core.context;

public interface WDContexteCreator<T extends WDContexteState>
{
	/**
	 * Retourne une nouvelle instance d'une donnée de context.
	 * 
	 * @return Une nouvelle instance de donnée de context
	 */
	public T create();
}
