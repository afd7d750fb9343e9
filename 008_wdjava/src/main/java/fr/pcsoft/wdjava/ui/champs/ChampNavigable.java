package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ qui peut prendre le focus (navigation par Tab).
 */
public interface ChampNavigable
{
	/**
	 * Gives this field the keyboard focus when Tab navigation lands on it.
	 */
	void prendreFocus();
}
