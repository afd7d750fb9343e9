package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.ContratChamp;

/**
 * <p>
 * Description des méthodes de base dédiées à la gestion des champs de saisies.
 *
 */
public interface SaisieChampContract extends ContratChamp
{
}
