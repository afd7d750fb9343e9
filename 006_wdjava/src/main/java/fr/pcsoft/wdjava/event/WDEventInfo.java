package fr.pcsoft.wdjava.event;

/**
 * Interface décrivant l'envoie d'information à un
 * service.
 */
public interface WDEventInfo
{
}
