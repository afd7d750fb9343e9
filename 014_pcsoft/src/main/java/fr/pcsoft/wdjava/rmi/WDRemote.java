package fr.pcsoft.wdjava.rmi;

/**
 * Interface marqueur des objets accessibles de facon distante
 */
public interface WDRemote {

}
