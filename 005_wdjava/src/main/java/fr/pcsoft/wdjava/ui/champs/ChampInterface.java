package fr.pcsoft.wdjava.ui.champs;

/**
 * Un champ vu par ce qu'il sait faire (les combos : ComboChamp).
 */
public interface ChampInterface
{
}
