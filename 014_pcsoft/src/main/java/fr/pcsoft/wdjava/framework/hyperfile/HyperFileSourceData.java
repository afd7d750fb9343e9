package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * La description d'une source de données HyperFileSQL (fichier ou requête), que rend getMaSource.
 * Ses membres sont ceux de ses appelants construits : aucun pour l'instant.
 */
public abstract class HyperFileSourceData extends WDObjet
{
}
