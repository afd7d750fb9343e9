package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Un attribut lié à une propriété d'un champ (l'attribut de zone répétée en est un) : le premier attribut d'un champ
 * (ChampConteneur.getPremierAttribut) est ce que désigne le champ quand un attribut est attendu.
 */
public abstract class WDAttribut extends WDObjet
{
}
