package fr.pcsoft.wdjava.framework;

/**
 * Un élément du WLangage passé à une fonction (une procédure, un état) : son texte (toString) est
 * le nom de l'élément. Le code généré qui le passe n'est pas dans le dépôt.
 */
public interface IWDElement
{
}
