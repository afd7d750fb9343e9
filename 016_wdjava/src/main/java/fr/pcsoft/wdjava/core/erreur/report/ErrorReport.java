package fr.pcsoft.wdjava.core.erreur.report;

/**
 * Le rapport d'une erreur que le gestionnaire de boîtes de message présente (reportError).
 */
public class ErrorReport
{
}
