package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * La colonne de table qui contient un champ (le conteneur que le champ reçoit à sa création).
 */
public interface ColonneTable
{
}
