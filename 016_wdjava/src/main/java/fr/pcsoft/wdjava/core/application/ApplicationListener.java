package fr.pcsoft.wdjava.core.application;

/**
 * Un écouteur des événements de l'application (AppManager.addListener), prévenu par onEvent.
 */
public abstract class ApplicationListener
{
	public abstract void onEvent();
}
