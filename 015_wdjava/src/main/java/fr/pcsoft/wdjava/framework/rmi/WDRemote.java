package fr.pcsoft.wdjava.framework.rmi;

import java.rmi.Remote;

/**
 * Interface qui permet de différencier une classe remotable d'une classe qui ne l'est pas
 * 
 */
public interface WDRemote extends Remote {

}
