package fr.pcsoft.wdjava.ui.champs;

/**
 * Vue d'interface des champs (ChampBase l'implémente).
 */
public interface IChampBase
{
}
