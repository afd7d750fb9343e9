package fr.pcsoft.wdjava.core.components;

/**
 * Marque un composant du runtime ; WDPooObject l'étend.
 */
public interface Component
{
}
