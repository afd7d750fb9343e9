package fr.pcsoft.wdjava.core.context;

/**
 * Cette interface définit un objet pouvant être libérée via la méthode release
 *
 */
public interface Releasable {
/**
 * libérer toutes les ressources allouées pour fonctionner
 */
public void release();
}
