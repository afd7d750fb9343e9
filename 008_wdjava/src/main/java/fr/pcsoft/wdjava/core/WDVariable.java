package fr.pcsoft.wdjava.core;

/**
 * Variable du code : porte une valeur (getRefProxy donne la valeur référencée).
 */
public abstract class WDVariable extends WDObjet
{
}
