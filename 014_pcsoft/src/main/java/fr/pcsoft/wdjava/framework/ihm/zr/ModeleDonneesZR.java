package fr.pcsoft.wdjava.framework.ihm.zr;

/**
 * Un modèle de zone répétée dont on supprime des éléments (la liaison fichier retire les lignes des
 * enregistrements supprimés).
 */
public interface ModeleDonneesZR extends ModeleZR
{
	/** Supprime l'élément d'indice donné (à partir de 0) ; notifier à faux : la vue n'est pas prévenue. */
	void supprimerElement(int indice, boolean notifier);
}
