package fr.pcsoft.wdjava.ui.style;

/**
 * Un style qu'un champ Android applique à une partie de sa vue (les graduations d'une jauge...) :
 * il se libère avec le champ.
 */
public abstract class AbstractStyle
{
	/**
	 * By default nothing is freed. Subclasses drop what they hold, and the style is then not meant
	 * to be used again.
	 */
	public void release()
	{
	}
}
