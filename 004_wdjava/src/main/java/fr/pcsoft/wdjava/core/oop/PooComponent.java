package fr.pcsoft.wdjava.core.oop;

/**
 * Marque les objets de la POO (classes, structures) ; WDPooObject l'étend.
 */
public interface PooComponent
{
}
