package fr.pcsoft.wdjava.core.application;

/**
 * Marque un composant de l'application ; WDPooObject l'étend.
 */
public interface ApplicationComponent
{
}
