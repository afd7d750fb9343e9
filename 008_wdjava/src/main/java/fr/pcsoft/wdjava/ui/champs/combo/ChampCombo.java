package fr.pcsoft.wdjava.ui.champs.combo;

/**
 * Combo d'une colonne de table.
 */
public interface ChampCombo extends ComboBase
{
}
