package fr.pcsoft.wdjava.framework.ihm;

/**
 * Un champ qui contient d'autres champs (fenêtre interne, onglet...), que les visiteurs de champs parcourent.
 */
public abstract class ChampConteneur extends ChampAbstrait implements ObjetContainer
{
}
