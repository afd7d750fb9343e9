package fr.pcsoft.wdjava.framework.ihm.filter;

/**
 * Type des masques de saisie ({@link InputMask}) ; aucun appelant ne passe par lui.
 */
interface Mask
{
}
// Fin de la classe Mask.
