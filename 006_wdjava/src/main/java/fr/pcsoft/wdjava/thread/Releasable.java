package fr.pcsoft.wdjava.thread;

/**
 * Interface définissant un contrat pour libérer les ressources.
 * <p>
 * Les classes implémentant cette interface doivent fournir une méthode
 * centralisée de libération des ressources allouées.
 */
public interface Releasable {
    /**
     * Libère toutes les ressources allouées par cet objet.
     */
    void release();
}
