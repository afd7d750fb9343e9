package fr.pcsoft.wdjava.core.application;

/**
 * Collection de procédures globales du projet.
 */
public abstract class WDCollProc
{
}
