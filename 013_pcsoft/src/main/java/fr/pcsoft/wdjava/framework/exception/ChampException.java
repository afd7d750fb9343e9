package fr.pcsoft.wdjava.framework.exception;

/**
 * Le champ donné à une fonction n'est pas du type qu'elle attend.
 */
public class ChampException extends WDException2
{
	public ChampException(String mess)
	{
		super(mess);
	}
}
