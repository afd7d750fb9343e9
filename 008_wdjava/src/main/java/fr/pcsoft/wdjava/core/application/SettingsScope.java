package fr.pcsoft.wdjava.core.application;

/**
 * Portée d'un réglage : propriété système ou variable d'environnement.
 */
public enum SettingsScope
{
	/**
	 * SettingsReader reads System.getProperty for SYSTEM and System.getenv for every other scope.
	 */
	SYSTEM, ENVIRONMENT
}
