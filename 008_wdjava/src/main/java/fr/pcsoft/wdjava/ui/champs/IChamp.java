package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ vu d'un conteneur (superchamp).
 */
public interface IChamp
{
}
