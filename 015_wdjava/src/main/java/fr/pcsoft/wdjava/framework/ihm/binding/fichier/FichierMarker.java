package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

/**
 * Interface marqueur.
 */
public interface FichierMarker {
}
