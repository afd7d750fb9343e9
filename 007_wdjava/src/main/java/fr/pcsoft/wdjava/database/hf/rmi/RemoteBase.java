package fr.pcsoft.wdjava.database.hf.rmi;

/**
 * Objet que le moteur HF peut servir à distance (RMI).
 */
public interface RemoteBase extends java.rmi.Remote
{
}
