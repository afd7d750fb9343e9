package fr.pcsoft.wdjava.etat;

/**
 * 
 * Interface de base pour la classe d'état
 *
 */
public interface EtatMarker {

}
