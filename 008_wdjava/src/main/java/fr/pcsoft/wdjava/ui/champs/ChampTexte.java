package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ qui affiche un texte (libellé).
 */
public interface ChampTexte extends InputField
{
}
