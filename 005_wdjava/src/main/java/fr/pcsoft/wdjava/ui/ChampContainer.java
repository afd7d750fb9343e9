package fr.pcsoft.wdjava.ui;

/**
 * Un élément contenu dans un champ (une colonne dans sa table) : son champ père.
 */
public interface ChampContainer
{
	Object getPere();
}
