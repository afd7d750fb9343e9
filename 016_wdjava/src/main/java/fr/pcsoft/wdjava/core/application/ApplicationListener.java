package fr.pcsoft.wdjava.core.application;

/**
 * Un écouteur des événements de l'application (AppManager.addListener) : aucun fichier ne dit lesquels.
 */
public abstract class ApplicationListener
{
}
