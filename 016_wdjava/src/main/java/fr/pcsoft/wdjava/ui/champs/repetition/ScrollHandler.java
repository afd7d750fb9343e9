package fr.pcsoft.wdjava.ui.champs.repetition;

/**
 * Le gestionnaire du défilement d'un rendu de zone répétée (createScrollHandler) : aucun fichier ne s'en sert.
 */
abstract class ScrollHandler
{
}
