package fr.pcsoft.wdjava.core;

/**
 * Marque un composant du noyau ; WDPooObject l'étend.
 */
public interface CoreComponent
{
}
