package fr.pcsoft.wdjava.framework;

/**
 * Racine des objets d'accès aux données HF (fichiers, rubriques, connexions) : des objets
 * W-Langage dont la valeur vient de la source de données.
 */
public abstract class WDDataAccess extends WDObjet
{
}
