package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le champ fenêtre interne : il contient les champs d'une fenêtre, dont il est le conteneur.
 */
public abstract class WDFenetreInterne extends ChampConteneur
{
}
