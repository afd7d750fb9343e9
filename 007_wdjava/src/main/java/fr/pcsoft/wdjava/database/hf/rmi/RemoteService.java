package fr.pcsoft.wdjava.database.hf.rmi;

/**
 * Service qu'un serveur HF publie par RMI (voir RemoteHFService).
 */
public interface RemoteService extends java.rmi.Remote
{
}
